/*
 * Runs one plugin call from the command line, taking method and filePath from system properties
 * and printing the combined reply.
 */
package io.flutter.plugins;

import org.junit.Test;

/**
 * 示例：代替Flutter引擎调用插件
 */
public class AppUtilExample extends AppUtilPluginTest {

    @Test
    public void run() {
        System.out.println(send(System.getProperty("method"), System.getProperty("filePath")));
    }
}
