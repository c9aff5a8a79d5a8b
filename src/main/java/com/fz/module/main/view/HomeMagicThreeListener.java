/*
 * Callbacks for showing and hiding a progress view; kept by @Keep.
 */
package com.fz.module.main.view;

import androidx.annotation.Keep;

@Keep
public interface HomeMagicThreeListener {

    void showProgressView();

    void hideProgressView();
}
