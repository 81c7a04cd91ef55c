/*
 * Robolectric tests that attach AppUtilPlugin to a stand-alone binding, invoke its registered
 * handler directly and compare one string built from the Result callback and the next activity the
 * app started. The class is its own Result, so each send reads back whatever callback the plugin
 * made.
 */
package io.flutter.plugins;

import android.app.Application;
import android.content.Intent;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 应用工具插件测试
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilPluginTest implements Result {

    /**
     * Not cleared between sends, so a call whose handler answers nothing would report the previous
     * reply.
     */
    private String reply;

    String send(String method, String filePath) {
        Application app = RuntimeEnvironment.getApplication();
        FlutterPluginBinding binding = new FlutterPluginBinding(app);
        new AppUtilPlugin().onAttachedToEngine(binding);
        // Looks up the handler the plugin registered under AppUtilPlugin.CHANNEL; the arguments
        // map holds only filePath, which may be null.
        binding.getBinaryMessenger().handlers.get(AppUtilPlugin.CHANNEL).onMethodCall(new MethodCall(method, Collections.singletonMap("filePath", filePath)), this);
        Intent started = shadowOf(app).getNextStartedActivity();
        return reply + " " + (started == null ? null : started.toUri(0));
    }

    public void success(Object result) {
        reply = String.valueOf(result);
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        reply = errorCode + " " + errorMessage;
    }

    public void notImplemented() {
        reply = "notImplemented";
    }

    @Test
    public void installApk() throws Exception {
        String path = File.createTempFile("app", ".apk").getPath();
        assertEquals("null file://" + path + "#Intent;type=application/vnd.android.package-archive;launchFlags=0x10000000;end", send("installApk", path));
        // A path with an extra character does not exist, so the expected reply is error code -1
        // and no started activity.
        assertEquals("-1 文件不存在 null", send("installApk", path + "x"));
    }

    @Test
    public void gotoUnknownAppSources() {
        assertEquals("false package:org.robolectric.default#Intent;action=android.settings.MANAGE_UNKNOWN_APP_SOURCES;launchFlags=0x10000000;end", send("gotoUnknownAppSources", null));
        // Once install permission is reported as granted, no settings screen is expected to open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals("true null", send("gotoUnknownAppSources", null));
        assertEquals("notImplemented null", send("other", null));
    }
}
