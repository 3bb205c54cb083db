/*
 * Holds app-wide paths, flags and keys as static fields that are filled in once, when the class is
 * first loaded. Most folder paths come from the platform `Environment` API or from
 * `DirectoryManager.getInstance()`, so those calls run during class initialization. Because Java
 * runs static initializers in source order, `rootFolder` can safely use `mediaFolderPath` declared
 * above it. `currentFolder` starts at that same root object. The boxed and plain flags are mutable
 * shared state that any caller can read or change.
 */
package com.obroria.playerxtreme;

import android.os.Environment;

import com.obroria.playerxtreme.model.bl.DirectoryManager;
import com.obroria.playerxtreme.model.bo.Folder;

import java.util.ArrayList;

public class Constants {


    public static final int SHOW_AD_VIDEO_COUNT = 2;

    public static final String EXTERNAL_PUBLIC_DIRECTORY = Environment.getExternalStorageDirectory().getPath();
    public static final String internalStoragePath = "/storage/emulated/0";
    public static final String externalStoragePath = DirectoryManager.getInstance().getExternalStoragePath();
    public static final String deviceFolderPath = Environment.getRootDirectory().getPath();
    public static final String homeFolderPath = "/sdcard";
    public static final String mediaFolderPath = DirectoryManager.getInstance().getRelativePath("/media");
    public static final String downloadFolderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getPath();
    public static final String picturesFolderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getPath();
    public static final String moviesFolderPath =
            DirectoryManager.getInstance().getRelativePath("/Movies");
    public static final String musicFolderPath = DirectoryManager.getInstance().getRelativePath("/music");
    public static final String notificationsFolderPath = DirectoryManager.getInstance().getRelativePath("/Notifications");
    public static final String ringtoneFolderPath = DirectoryManager.getInstance().getRelativePath("/Ringtones");
    public static final String alarmsFolderPath = DirectoryManager.getInstance().getRelativePath("/Alarms");
    public static final String videosFolderPath = DirectoryManager.getInstance().getRelativePath("/Videos");
    /**
     * The path string passed here begins with a double slash and is handed to `getRelativePath`
     * exactly as written.
     */
    public static final String whatsAppFolderPath = DirectoryManager.getInstance().getRelativePath("//whatsapp/media/whatsapp video");
    public static final String cameraFolderPath = DirectoryManager.getInstance().getRelativePath("/DCIM/Camera");

    /**
     * These are boxed `Boolean`s, so assigning null is allowed; reading one into a plain `boolean`
     * would then throw a `NullPointerException`.
     */
    public static Boolean isRecursiveScan = false;
    public static Boolean isNetworkBuild = true;
    public static Boolean reviewFlag = false;
    // Folder tree data objects.
    public static Folder rootFolder = new Folder("Media", mediaFolderPath);
    /**
     * Starts as the very same object as `rootFolder`, not a copy, so changes made through either
     * name show up in both.
     */
    public static Folder currentFolder = rootFolder;


    // Selected playlist
    public static ArrayList selectedPlayList = null;
    public static boolean authenticationFailure = false;
    public static boolean showPlayer = false;
    public static boolean resumePlayer = false;
    public static final String OFFER_TOKEN = "YOUR_OFFER_TOKEN";
    public static final String OFFER_ENCRYPTION_KEY = "YOUR_OFFER_ENCRYPTION_KEY";

    /**
     * Lists letters, digits and the unreserved and reserved characters that RFC 3986 allows in a
     * URI.
     */
    public static final String VALID_URI_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=";


    public static final String MONTHLY_SUBSCRIPTION_KEY = "com.xtreme.px.montly";
    public static final String YEARLY_SUBSCRIPTION_KEY = "com.xtreme.px.yearly";

}
