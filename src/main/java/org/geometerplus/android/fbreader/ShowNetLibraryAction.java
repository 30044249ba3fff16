/*
 * Reader action that answers its trigger by briefly showing the net library text in a toast.
 */
package org.geometerplus.android.fbreader;

import android.widget.Toast;

import com.valvivia.susliks.reader.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

class ShowNetLibraryAction extends FBAndroidAction {

    ShowNetLibraryAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    /**
     * The toast uses the application context rather than the activity itself.
     */
    @Override
    protected void run(Object... params) {
        // Only shows a toast with the net_library string.
        Toast.makeText(BaseActivity.getApplicationContext(), BaseActivity.getString(R.string.net_library), Toast.LENGTH_SHORT).show();
    }

}
