/*
 * Android side of a Flutter method channel that offers two native actions: installing an APK from
 * a file path and checking, or asking the user for, permission to install apps from unknown
 * sources. onAttachedToEngine stores the application context and registers this object as the
 * handler, so it must run before any call arrives; onMethodCall then dispatches by method name.
 */
package io.flutter.plugins;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.csnt.util.UriUtil;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.util.Map;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

/**
 * 应用工具插件
 */
public class AppUtilPlugin implements FlutterPlugin, MethodCallHandler {


    public static final String CHANNEL = "com.csnt.native/AppUtil";
    /**
     * Application context, null until onAttachedToEngine runs.
     */
    private Context mContext;

    public AppUtilPlugin(){

    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        mContext = binding.getApplicationContext();

        // The channel name must match the one used on the Dart side.
        final MethodChannel channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        if (call.method.equals("installApk")) {
            // Expects a map holding "filePath"; a non-map argument throws ClassCastException.
            Map arguments = (Map)call.arguments;
            String filePath = (String)arguments.get("filePath");
            installApk(filePath,result);
        } else if (call.method.equals("gotoUnknownAppSources")) {
            // canRequestPackageInstalls exists from API 26 (O); older versions have no per-app
            // setting, so they reply true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean value = mContext.getPackageManager().canRequestPackageInstalls();
                if(!value){
                    // Opens the settings screen; replies false
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.getPackageName()));
                    // Required because the application context is not an Activity.
                    intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    // Replies at once without waiting for the user's choice in settings, so Dart
                    // must call again to see the new state.
                    result.success(value);
                }else {
                    result.success(value);
                }
            } else {
                result.success(true);
            }

        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }

    public void installApk(String filePath,Result result) {
        File file = new File(filePath);
        // A missing file replies with error code "-1" and launches nothing.
        if(!file.exists()){
            result.error("-1","文件不存在","文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
        String type = "application/vnd.android.package-archive";
        Uri uri = UriUtil.getUriFromFile(file,intent,mContext);
        intent.setDataAndType(uri, type);
        mContext.startActivity(intent);
        // Success only means the installer screen was started, not that installation finished.
        result.success(null);
    }

}
