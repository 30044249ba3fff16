/*
 * Robolectric tests of MoreActivity's screen: the name and version texts, the market intent from
 * the support item, and the WeChat item, whose intent depends on the installed WeChat's version
 * and activities. Each test starts a fresh activity. installWeixin registers a fake WeChat package
 * with the shadow package manager before the click, and clickWeixin returns the next started
 * intent, or null when nothing started.
 */
package com.valvivia.susliks.reader.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.valvivia.susliks.reader.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    private static final String WEIXIN = "com.tencent.mm";

    private MoreActivity more;

    @Before
    public void start() {
        more = Robolectric.buildActivity(MoreActivity.class).setup().get();
    }

    /** Installs WeChat with an activity that shows http links, and a launcher activity if asked. */
    private void installWeixin(String versionName, boolean withLauncher) {
        ShadowPackageManager packages = shadowOf(more.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = WEIXIN;
        info.versionName = versionName;
        packages.installPackage(info);

        // The VIEW filter with the browsable category and the http scheme lets a VIEW intent for
        // an http link resolve to this activity.
        ComponentName card = new ComponentName(WEIXIN, WEIXIN + ".CardActivity");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        packages.addActivityIfNotPresent(card);
        packages.addIntentFilterForActivity(card, links);
        // Without the launcher filter the package has no launch intent, so
        // getLaunchIntentForPackage returns null.
        if (withLauncher) {
            ComponentName launcher = new ComponentName(WEIXIN, WEIXIN + ".LauncherUI");
            IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addActivityIfNotPresent(launcher);
            packages.addIntentFilterForActivity(launcher, main);
        }
    }

    private Intent clickWeixin() {
        more.findViewById(R.id.to_weixin_item).performClick();
        return shadowOf(more).getNextStartedActivity();
    }

    @Test
    public void showsNameAndVersion() {
        assertEquals(more.getString(R.string.app_name), ((TextView) more.findViewById(R.id.app_name_tv)).getText().toString());
        assertEquals("v1.0", ((TextView) more.findViewById(R.id.app_version)).getText().toString());
    }

    @Test
    public void supportOpensTheMarketPage() {
        more.findViewById(R.id.support_item).performClick();
        Intent started = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.valvivia.susliks.reader", started.getDataString());
    }

    @Test
    public void supportWithoutAMarketSaysNotSupported() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
        // resolves, as on a device with no market app.
        shadowOf(more.getApplication()).checkActivities(true);
        more.findViewById(R.id.support_item).performClick();
        assertEquals("不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weixinBelow5IsSentTheBusinessCard() {
        // The major number of 4.5.1 is 4, which is below 5, so the business-card path is expected
        // rather than the launcher.
        installWeixin("4.5.1", true);
        Intent started = clickWeixin();
        assertEquals(WEIXIN, started.getPackage());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(more.WEIXIN_BUSINESS_CARD, started.getDataString());
        // getFlags is compared whole, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started.getFlags());
    }

    @Test
    public void weixin5IsOpened() {
        // A major number of 6 is 5 or more, so the launcher activity is expected to open.
        installWeixin("6.0.2", true);
        Intent started = clickWeixin();
        assertEquals(new ComponentName(WEIXIN, WEIXIN + ".LauncherUI"), started.getComponent());
    }

    @Test
    public void weixin5WithoutLauncherSaysNotSupported() {
        // With no launcher activity the launch intent is null, so the not-supported toast is
        // expected instead of a start.
        installWeixin("5.0", false);
        assertNull(clickWeixin());
        assertEquals("不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWeixinNothingStarts() {
        // No package is installed, so neither branch is expected to start anything or show a
        // toast.
        assertNull(clickWeixin());
        assertNull(ShadowToast.getLatestToast());
    }
}
