/*
 * Robolectric test that running ShowNetLibraryAction on a set-up FBReader screen, with a plain
 * FBReaderApp, shows a short toast holding the net_library string.
 */
package org.geometerplus.android.fbreader;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import com.valvivia.susliks.reader.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowNetLibraryActionTest {

    @Test
    public void runShowsTheNetLibraryToast() {
        // The reader engine runs its actions; here the test does the host's part.
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        new ShowNetLibraryAction(reader, new FBReaderApp()).run();

        assertEquals(reader.getString(R.string.net_library), ShadowToast.getTextOfLatestToast());
        // The duration is checked as well, so a long toast fails the test.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
