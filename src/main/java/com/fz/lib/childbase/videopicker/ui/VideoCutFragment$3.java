/*
 * Success handler for the fragment's next step. On the main thread it hides the progress, hands
 * the output path to the host activity under KEY_OUTPUT_PATH with RESULT_OK, and then finishes.
 */
package com.fz.lib.childbase.videopicker.ui;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.functions.Consumer;

public class VideoCutFragment$3 implements Consumer<String> {
    public final VideoCutFragment fragment;

    public VideoCutFragment$3(VideoCutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String s) throws Exception {
        fragment.hideProgress();

        Intent data = new Intent();
        data.putExtra("KEY_OUTPUT_PATH", s);
        VideoCutFragment.getResultActivity(fragment).setResult(Activity.RESULT_OK, data);

        fragment.finish();
    }
}
