// Stand-in for the ad SDK's link host type (an ad service): the context that its dialogs open on.
package com.qq.e.comm;

import android.content.Context;

public interface f {

    Context j();
}
