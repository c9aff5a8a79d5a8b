/*
 * Back-button click handler attached in PassActiviy.initListener. Any click finishes the held
 * activity, whose onDestroy then clears uploadBeans.
 */
package com.fz.childmodule.stage.dubpass;

import android.view.View;

public class PassActiviy$1 implements View.OnClickListener {
    public final PassActiviy activity;

    public PassActiviy$1(PassActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
