package com.csnt.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 文件Uri工具
 */
public class UriUtil {

    /**
     * The intent and context go unused; the result is always a file Uri.
     */
    public static Uri getUriFromFile(File file, Intent intent, Context context) {
        return Uri.fromFile(file);
    }
}
