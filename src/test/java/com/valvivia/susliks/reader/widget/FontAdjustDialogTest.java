/*
 * Robolectric test of FontAdjustDialog, shown over a plain activity with the font-adjust layout.
 * It checks for a window without a title, a transparent window background from the dialog's theme,
 * the layout's first child showing the title string, and dismissal on a touch outside.
 */
package com.valvivia.susliks.reader.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valvivia.susliks.reader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontAdjustDialogTest {

    @Test
    public void showsItsLayoutWithNoTitleAndCancelsOnATouchOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FontAdjustDialog dialog = new FontAdjustDialog(activity, R.layout.dialog_font_adjust);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        TypedArray style = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        // Black is the fallback value, so a theme without windowBackground fails this check.
        assertEquals(Color.TRANSPARENT, style.getColor(0, Color.BLACK));
        style.recycle();
        TextView title = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.font_adjust_title), title.getText().toString());

        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -100, -100, 0));
        // Runs anything the touch posted to the main looper before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
