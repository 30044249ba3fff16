/*
 * Robolectric tests of the dialog that new r().a(link, page, null) leaves behind for an ad link.
 * They check its title and items, and which handler of the page receives which link when an item
 * is clicked. The setup builds a page over a fresh activity and puts two handlers in its map that
 * only record each Uri in handed, keyed by path. One test changes the SDK level in
 * com.qq.e.b.a.a_3, which is reset after every test.
 */
package com.qq.e.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class rTest {

    /**
     * The tests expect the dialog to use the query parameters title, detailurl and downloadurl;
     * the inner URLs here carry no query of their own, so this plain string parses without
     * ambiguity.
     */
    private static final Uri LINK = Uri.parse("gdtmsg://e.qq.com/link?title=Book&detailurl=http://d.example/a"
            + "&downloadurl=http://d.example/a.apk");

    /**
     * A later call for the same path overwrites the entry, so each assertion sees the latest link.
     */
    private final Map<String, Uri> handed = new HashMap<String, Uri>();
    private b page;

    @Before
    public void setUpAdPage() {
        // The SDK's ad page registers the link handlers; here the test does the host's part.
        page = new b(Robolectric.buildActivity(Activity.class).setup().get());
        page.l().put("/appdownload", (uri, context, view) -> handed.put("/appdownload", uri));
        page.l().put("/choosebroswer", (uri, context, view) -> handed.put("/choosebroswer", uri));
    }

    @After
    public void restoreSdkLevel() {
        // a_3 is static, so a level set by one test would otherwise carry into the next.
        com.qq.e.b.a.a_3 = Build.VERSION.SDK_INT;
    }

    private ShadowAlertDialog open(Uri link) {
        new r().a(link, page, null);
        // Null when no alert dialog was shown, which linkWithoutTitleShowsNothing relies on.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog);
    }

    @Test
    public void linkOffersDownloadAndDetails() {
        ShadowAlertDialog dialog = open(LINK);
        assertEquals("Book", dialog.getTitle().toString());
        assertArrayEquals(new CharSequence[] {"下载", "详情", "取消"}, dialog.getItems());

        dialog.clickOnItem(0);
        assertEquals("gdtmsg://e.qq.com/download?url=http%3A%2F%2Fd.example%2Fa.apk&apptitle=Book",
                handed.get("/appdownload").toString());

        open(LINK).clickOnItem(1);
        assertEquals("gdtmsg://e.qq.com/a?url=http%3A%2F%2Fd.example%2Fa", handed.get("/choosebroswer").toString());
    }

    @Test
    public void linksWithQueriesAndTitlesWithAmpersandsArriveWhole() {
        // appendQueryParameter encodes each & that sits inside a value; the asserts below expect
        // getQueryParameter to return each value whole, not cut at that inner &.
        Uri link = new Uri.Builder().scheme("gdtmsg").authority("e.qq.com").path("link")
                .appendQueryParameter("title", "Tom & Jerry")
                .appendQueryParameter("detailurl", "http://d.example/a?id=7&from=ad")
                .appendQueryParameter("downloadurl", "http://d.example/get?id=7&v=2").build();
        open(link).clickOnItem(0);
        assertEquals("http://d.example/get?id=7&v=2", handed.get("/appdownload").getQueryParameter("url"));
        assertEquals("Tom & Jerry", handed.get("/appdownload").getQueryParameter("apptitle"));

        open(link).clickOnItem(1);
        assertEquals("http://d.example/a?id=7&from=ad", handed.get("/choosebroswer").getQueryParameter("url"));
    }

    @Test
    public void linkWithoutTitleShowsNothing() {
        assertNull(open(Uri.parse("gdtmsg://e.qq.com/link?detailurl=http://d.example/a")));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void belowSdk8OnlyDetailsAreOffered() {
        // 7 is below the level 8 named in the test, so the download item is expected to be missing
        // and index 0 becomes the details item.
        com.qq.e.b.a.a_3 = 7;
        ShadowAlertDialog dialog = open(LINK);
        assertArrayEquals(new CharSequence[] {"详情", "取消"}, dialog.getItems());

        dialog.clickOnItem(0);
        assertEquals("gdtmsg://e.qq.com/a?url=http%3A%2F%2Fd.example%2Fa", handed.get("/choosebroswer").toString());
        assertNull(handed.get("/appdownload"));
    }
}
