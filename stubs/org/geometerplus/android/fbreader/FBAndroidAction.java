// Stand-in for the reader engine's action base (a whole host program): the engine runs its actions.
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

abstract class FBAndroidAction {

    protected final FBReader BaseActivity;

    /**
     * Ignores fbreader, which the engine's own base class keeps as its application.
     */
    FBAndroidAction(FBReader baseActivity, FBReaderApp fbreader) {
        BaseActivity = baseActivity;
    }

    protected abstract void run(Object... params);
}
