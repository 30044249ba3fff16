// Stand-in for the reader engine's paths (a whole host program): the card is the device's external storage.
package org.geometerplus.fbreader;

import android.os.Environment;

public abstract class Paths {

    public static String cardDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
