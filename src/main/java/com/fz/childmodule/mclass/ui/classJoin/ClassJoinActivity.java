/*
 * Hosts the class-join fragment and sets the screen title. It closes itself once the fragment
 * reports a successful join. A failed join leaves the screen open so the user can try again.
 */
package com.fz.childmodule.mclass.ui.classJoin;

import android.content.Context;
import android.os.Bundle;

import com.fz.childmodule.mclass.data.impl.JoinClassListener;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class ClassJoinActivity extends FZBaseFragmentActivity<ClassJoinFragment> {
    /**
     * Builds the jump to this screen, carrying the caller's source label under key_jump_from.
     */
    public static OriginJump createJump(Context context, String from) {
        OriginJump jump = new OriginJump(context, ClassJoinActivity.class);
        jump.putExtra("key_jump_from", from);
        return jump;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("加入班级");

        // Any success type ends the activity; the type value is not checked.
        mFragment.setJoinClassListener(new JoinClassListener() {
            @Override
            public void onJoinSuccess(int type) {
                finish();
            }

            @Override
            public void onJoinFail() {

            }
        });
    }

    @Override
    protected ClassJoinFragment createFragment() {
        return ClassJoinFragment.newInstance();
    }
}
