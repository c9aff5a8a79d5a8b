package com.fz.lib.childbase.photopicker;

/**
 * Aspect ratio (x, y) for the system crop screen: square by default.
 */
public class SimpleCropDefaultOptions {
    public int[] getAspectRatio() {
        return new int[]{1, 1};
    }
}
