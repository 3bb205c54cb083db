/*
 * Checks the storage fields of Constants: the media folder sits under the shared storage root, no
 * removable volume is found, and the current folder starts as the root folder.
 */
package com.obroria.playerxtreme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    @Test
    public void storagePathsComeFromTheStorageRoot() {
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/media", Constants.mediaFolderPath);
        assertNull(Constants.externalStoragePath);
        assertSame(Constants.rootFolder, Constants.currentFolder);
    }
}
