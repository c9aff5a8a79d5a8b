/*
 * Hosts the subtitle search screen around a single SrtSearchFragment. createJump builds an
 * OriginJump that carries the match word and the jump source. On creation, the activity hides its
 * toolbar and wires a SrtSearchPresenter to the fragment with a ClassModel and the match word.
 */
package com.fz.childmodule.mclass.ui.search_srt;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * @description: 搜索列表页面
 */
public class SrtSearchActivity extends FZBaseFragmentActivity {
    /** 匹配词 */
    @Autowired(name = "KEY_MATCH_WORD")
    public String mMatchWord;

    /** 跳转方法 */
    public static OriginJump createJump(Context context, String originalId) {
        // Passes a null match word; the second argument becomes the "key_jump_from" extra.
        return createJump(context, null, originalId);
    }

    /** 跳转方法 */
    public static OriginJump createJump(Context context, String matchWord, String jumpFrom) {
        // The match word goes under "KEY_MATCH_WORD", the same key the Autowired field reads back
        // on injection.
        return CommonHelper.originJumpWithString(context, SrtSearchActivity.class, "KEY_MATCH_WORD", matchWord).putExtra("key_jump_from", jumpFrom);
    }

    @Override
    public Fragment createFragment() {
        return new SrtSearchFragment();
    }

    @Override
    public void initData() {
        super.initData();
        // Fills mMatchWord from the intent extra; mMatchWord stays null until this runs.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        // mFragment is cast to the contract view, so the fragment must implement
        // SrtSearchContract.View or this throws ClassCastException. The presenter is not stored in
        // a field here, and the match word is passed as it stands at this moment.
        new SrtSearchPresenter((SrtSearchContract.View) mFragment, new ClassModel(), mMatchWord);
    }

    @Override
    public String getTrackName() {
        return "字幕搜索";
    }


}
