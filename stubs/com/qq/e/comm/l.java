// Stand-in for the ad SDK's link handler type (an ad service).
package com.qq.e.comm;

import android.net.Uri;
import android.webkit.WebView;

public interface l {

    void a(Uri uri, f context, WebView view);
}
