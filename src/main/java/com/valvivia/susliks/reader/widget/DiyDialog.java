/*
 * Base dialog that shows a given layout with no title, using the NoBackgroundDialog style, and
 * closes when the user touches outside it.
 */
package com.valvivia.susliks.reader.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.Window;

import com.valvivia.susliks.reader.R;

/**
 * 自定义通用Dialog
 */
public class DiyDialog extends Dialog {

    private int mLayoutID;
    private Resources mRes;
    public static final String TAG = "DiyDialog";
    public static final boolean DEG = true;

    public DiyDialog(Activity ct, int layoutID) {
        super(ct, R.style.NoBackgroundDialog);
        // This must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        setContentView(layoutID);
        setCanceledOnTouchOutside(true); // 设置点击空白处取消弹出窗口
    }
}
