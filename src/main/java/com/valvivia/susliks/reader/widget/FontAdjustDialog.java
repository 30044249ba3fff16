/*
 * Dialog that shows the given layout, adding nothing to DiyDialog.
 */
package com.valvivia.susliks.reader.widget;

import android.app.Activity;

public class FontAdjustDialog extends DiyDialog{

    public FontAdjustDialog(Activity ct, int layoutID) {
        super(ct, layoutID);
        
    }
}
