/*
 * A loop walks the chain of started screens. Each intent's component class is loaded by name, then
 * built, set up and printed. The main looper is then advanced three seconds so that a delayed
 * hand-over can run, and the next started intent, if there is one, feeds the next round. The walk
 * ends at the first screen that starts nothing.
 */
package com.valvivia.susliks.reader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.geometerplus.fbreader.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric: starts the launcher activity that the manifest names, runs
 * the main looper until it hands over, starts the screen it asked for, and prints each screen with
 * its texts, then the book that the splash copied to the card. Run it with the README's start
 * command; a plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, and the loop then never runs.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist before printing.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
            // A hand-over posted more than three seconds ahead is not seen, and the walk stops at
            // this screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                System.out.println("-> " + intent.getComponent().getShortClassName());
            }
        }
        File book = new File(Paths.cardDirectory(), "Books/1000.epub");
        System.out.println("book: " + book + " (" + book.length() + " bytes)");
    }

    private static void print(View view) {
        // Hidden TextViews are skipped and no TextView is descended into; Button extends TextView,
        // so button labels print as well.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
