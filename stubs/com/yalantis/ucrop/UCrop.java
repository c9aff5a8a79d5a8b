// Stand-in for uCrop's com.yalantis.ucrop.UCrop: the request code and intent extras of a crop, and the
// Options bundle of extra settings.
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private UCrop() {
    }

    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        public Options() {
        }

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }
    }
}
