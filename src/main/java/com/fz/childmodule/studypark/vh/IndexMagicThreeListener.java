/*
 * Callback pair for showing and hiding a progress view, kept by @Keep.
 */
package com.fz.childmodule.studypark.vh;

import androidx.annotation.Keep;

@Keep
public interface IndexMagicThreeListener {

    void showProgressView();

    void hideProgressView();

}
