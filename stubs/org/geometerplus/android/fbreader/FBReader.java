// Stand-in for the reader engine's reading screen (a whole host program): a plain Activity.
package org.geometerplus.android.fbreader;

import android.app.Activity;

public class FBReader extends Activity {

    public static final String BOOK_PATH_KEY = "BookPath";
}
