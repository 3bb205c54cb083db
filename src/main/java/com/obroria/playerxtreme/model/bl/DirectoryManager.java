package com.obroria.playerxtreme.model.bl;

import android.os.Environment;

import java.io.File;

/**
 * Works out storage paths. One instance, made on first call; it needs no set-up.
 */
public class DirectoryManager {
    private static DirectoryManager instance;

    public static synchronized DirectoryManager getInstance() {
        if (instance == null) {
            instance = new DirectoryManager();
        }
        return instance;
    }

    /**
     * The primary shared storage root followed by path as given.
     */
    public String getRelativePath(String path) {
        return Environment.getExternalStorageDirectory().getPath() + path;
    }

    /**
     * The root of a removable volume mounted under /storage, or null when there is none.
     */
    public String getExternalStoragePath() {
        File[] volumes = new File("/storage").listFiles();
        if (volumes != null) {
            for (File volume : volumes) {
                if (volume.isDirectory() && !volume.getName().equals("emulated") && !volume.getName().equals("self")) {
                    return volume.getPath();
                }
            }
        }
        return null;
    }
}
