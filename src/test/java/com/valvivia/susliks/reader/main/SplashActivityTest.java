/*
 * Robolectric tests of the first start. SplashActivity is expected to open help on a first start
 * and the reader on later starts, while a background copy puts the bundled book on the card and
 * records a version. HelpActivity's button and the values ConfigManager stores are tested here
 * too. startSplash runs the splash through its delayed hand-over and returns the intent it
 * started.
 */
package com.valvivia.susliks.reader.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.valvivia.susliks.reader.R;
import com.valvivia.susliks.reader.utils.ConfigManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void freshPreferences() {
        // ConfigManager is a singleton; each test has its own application and preferences.
        ReflectionHelpers.setStaticField(ConfigManager.class, "configManager", null);
    }

    private static Intent startSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of virtual time let a delayed hand-over run; after that the splash is
        // expected to have finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartCopiesTheBookAndOpensHelp() throws Exception {
        Intent next = startSplash();
        assertEquals(HelpActivity.class.getName(), next.getComponent().getClassName());

        byte[] asset;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("data/book/1000.epub")) {
            asset = in.readAllBytes();
        }
        // The copy thread records the version once the book is whole.
        ConfigManager config = ConfigManager.getInstanse(RuntimeEnvironment.getApplication());
        // Polls up to 50 times at 100 ms, five seconds in all, because the copy runs off the main
        // looper that idleFor drives; the loop ends as soon as the list is non-empty.
        for (int i = 0; i < 50 && config.getWhiteList().isEmpty(); i++) {
            Thread.sleep(100);
        }
        File book = new File(Paths.cardDirectory() + "/Books/1000.epub");
        assertArrayEquals(asset, Files.readAllBytes(book.toPath()));
        // The recorded version is expected to be "1", with the new-install flag cleared at the
        // same time.
        assertEquals(Arrays.asList("1"), config.getWhiteList());
        assertFalse(config.getIsNewInstalled());
    }

    @Test
    public void laterStartOpensTheReader() {
        // The flag is set beforehand so that the splash takes the later-start path and skips help.
        ConfigManager.getInstanse(RuntimeEnvironment.getApplication()).putInstalledFlag();
        assertEquals(FBReader.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void helpButtonOpensTheReader() {
        Activity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.btn_ok).performClick();
        assertEquals(FBReader.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void configManagerRules() {
        ConfigManager config = ConfigManager.getInstanse(RuntimeEnvironment.getApplication());
        // Defaults on fresh preferences are a brightness of 80 and a background of 0.
        assertEquals(80, config.getReadingPageBrightness());
        assertEquals(0, config.getReadingPageBackground());
        assertTrue(config.getIsNewInstalled());
        assertTrue(config.getWhiteList().isEmpty());

        config.putWhiteList(RuntimeEnvironment.getApplication(), new ArrayList<String>(Arrays.asList("a", "b")));
        // The list is stored as one string joined with | under the key wirted_version.
        assertEquals("a|b", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("wirted_version", null));
        config.putWhiteList(RuntimeEnvironment.getApplication(), new ArrayList<String>(Arrays.asList("a", "b", "a")));
        // Storing a, b, a reads back as a, b: duplicates are expected to be dropped, keeping first
        // order.
        assertEquals(Arrays.asList("a", "b"), config.getWhiteList());
        config.putWhiteList(RuntimeEnvironment.getApplication(), new ArrayList<String>());
        // An empty list reads back as empty, not as one empty entry.
        assertTrue(config.getWhiteList().isEmpty());
    }
}
