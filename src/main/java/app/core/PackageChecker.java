/*
 * Reports whether a package is installed by asking the app-wide context's PackageManager for its
 * info and treating NameNotFoundException as absent.
 */
package app.core;

import android.content.pm.PackageManager;

import com.tiktok.video.downloader.App;

public class PackageChecker {

    public static boolean isPackageInstalled(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
