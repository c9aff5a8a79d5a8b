/*
 * Hosts the teacher search screen. createFragment supplies a SearchTeacherFragment, and onCreate
 * hides the toolbar and builds a SearchTeacherPresenter from that fragment and a new
 * JustalkNetApi. createJump returns a launch jump that carries the caller's origin under
 * "key_jump_from".
 */
package com.fz.childmodule.justalk.ui;

import android.content.Context;
import android.os.Bundle;

import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.childmodule.justalk.ui.presenter.SearchTeacherPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class SearchTeacherActivity extends FZBaseFragmentActivity<SearchTeacherFragment> {

    public static OriginJump createJump(Context context, String jumpFrom) {
        OriginJump jump = new OriginJump(context, SearchTeacherActivity.class);
        jump.putExtra("key_jump_from", jumpFrom);
        return jump;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        new SearchTeacherPresenter(mFragment, new JustalkNetApi());
    }

    @Override
    protected SearchTeacherFragment createFragment() {
        return SearchTeacherFragment.newInstance();
    }

    @Override
    public String getTrackName() {
        // The tracking name reads "foreign teacher search".
        return "外教搜索";
    }
}
