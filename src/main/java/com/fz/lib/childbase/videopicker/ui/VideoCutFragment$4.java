/*
 * Error handler for the fragment's next step. It hides the progress and shows the throwable's
 * message as a short toast, and it does not finish the screen.
 */
package com.fz.lib.childbase.videopicker.ui;

import com.fz.lib.childbase.compat.FZToast;

import io.reactivex.functions.Consumer;

public class VideoCutFragment$4 implements Consumer<Throwable> {
    public final VideoCutFragment fragment;

    public VideoCutFragment$4(VideoCutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        fragment.hideProgress();
        FZToast.showShortToast(VideoCutFragment.getHostActivity(fragment), throwable.getMessage());
    }
}
