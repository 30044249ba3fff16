// Stand-in for the ad SDK's platform info (an ad service): a_3 is the SDK level.
package com.qq.e.b;

import android.os.Build;

public final class a {

    public static int a_3 = Build.VERSION.SDK_INT;
}
