// Stand-in for the Flutter engine.
package io.flutter.plugin.common;

import java.util.HashMap;

public class BinaryMessenger {
    /**
     * Handlers are called directly, without Flutter's message encoding.
     */
    public final HashMap<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
}
