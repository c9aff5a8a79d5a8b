package com.fz.lib.childbase.photopicker;

import android.app.Activity;

import java.io.Serializable;

/**
 * What a long press on a picture in the picture viewer offers (for example saving or
 * reporting it); handed to the viewer in its intent.
 */
public interface FZIOperation extends Serializable {
    void showOperation(Activity activity, String picturePath);
}
