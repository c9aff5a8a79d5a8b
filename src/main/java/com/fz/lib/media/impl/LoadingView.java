/*
 * A loading indicator that is shown or hidden inside a given parent layout.
 */
package com.fz.lib.media.impl;

import android.view.ViewGroup;

public interface LoadingView {
    void show(ViewGroup root);

    void hide(ViewGroup root);
}
