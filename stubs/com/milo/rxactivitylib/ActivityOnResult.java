// Stand-in for rxactivitylib's com.milo.rxactivitylib.ActivityOnResult: the app starts activities for a
// result through its own OriginJump.ResultFragment and uses only this library's callback type.
package com.milo.rxactivitylib;

import android.content.Intent;

public final class ActivityOnResult {
    private ActivityOnResult() {
    }

    public interface Callback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
