/*
 * Static helpers around the package manager and the asset store: reading version names and codes,
 * copying a bundled asset to a file, building and testing intents limited to one package, and
 * finding and opening WeChat. None keeps state, and each call asks the package manager afresh.
 * hasActivity and startActivity build the same intent through buildIntent, so a check with the
 * first tests exactly what the second will start.
 */
package com.valvivia.susliks.reader.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonUtil {

    /**
     * The package that isWeixinVerLess5 and startActivityForWeixinV5 look up.
     */
    private static final String WEIXIN_PACKAGENAME = "com.tencent.mm";

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the app's own package can't be found.
            return "";
        }
    }

    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 stands for a package that is not installed.
            return -1;
        }
    }

    /**
     * Copies the asset at assetPath to destPath, making the folders that are missing. The copy is
     * written to destPath + ".part" and renamed once whole, so a copy cut short leaves no destPath.
     */
    public static boolean exportAssertFile(Context context, String assetPath, String destPath) {
        File dest = new File(destPath);
        File part = new File(destPath + ".part");
        // The result of mkdirs is not checked; a folder that can't be made shows up as an
        // IOException when the stream opens, and the method then returns false.
        dest.getParentFile().mkdirs();
        // Both streams close when the block ends, even on an exception, so the rename below only
        // runs on a closed, whole .part file; after a failure the .part file may be left behind.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return false;
        }
        // True only when both the copy and the rename succeed.
        return part.renameTo(dest);
    }

    private static Intent buildIntent(String packageName, String action, String[] categories, String uri, int flags) {
        // Uri.parse does not check the text, so the uri is kept as given; categories must not be
        // null, but an empty array adds none.
        Intent intent = new Intent(action, Uri.parse(uri));
        intent.setPackage(packageName);
        for (String category : categories) {
            intent.addCategory(category);
        }
        // setFlags replaces rather than adds, so the intent carries exactly the flags passed in.
        intent.setFlags(flags);
        return intent;
    }

    /**
     * Whether an activity of the package answers the intent made of the action, the categories
     * and the uri.
     */
    public static boolean hasActivity(Context context, String packageName, String action, String[] categories,
            String uri, int flags) {
        Intent intent = buildIntent(packageName, action, categories, uri, flags);
        // Query flags 0 do not limit the match to activities in the default category.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static void startActivity(Context context, String packageName, String action, String[] categories,
            String uri, int flags) {
        // Throws ActivityNotFoundException when nothing answers; hasActivity is the check to make
        // first.
        context.startActivity(buildIntent(packageName, action, categories, uri, flags));
    }

    /**
     * Whether the installed WeChat is below version 5, by the major number of its versionName.
     */
    public static boolean isWeixinVerLess5(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(WEIXIN_PACKAGENAME, 0).versionName;
            // Example: "4.5.1" splits to "4", which parses to 4, so the result is true; "6.0.2"
            // gives 6 and false. A name that doesn't start with a number gives false through the
            // NumberFormatException.
            return Integer.parseInt(versionName.split("\\.")[0].trim()) < 5;
        } catch (PackageManager.NameNotFoundException | NumberFormatException e) {
            return false;
        }
    }

    /**
     * Opens WeChat through its launch intent; false when it has none or it can't start.
     */
    public static boolean startActivityForWeixinV5(Context context) {
        // Null when WeChat is missing or has no launcher activity, and both cases give false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WEIXIN_PACKAGENAME);
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
