/*
 * Hosts the code activation screen: it supplies FZCdKeyActivateFragment as its content, sets the
 * title and builds the presenter that joins that fragment to a MineModel and an optional preset
 * code. The code comes from the launching intent's "code" extra and goes to the presenter so the
 * fragment can prefill its input. The back icon hides the keyboard before closing.
 */
package com.fz.childmodule.mine.cdkey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZCdKeyActivateActivity extends FZBaseFragmentActivity {
    /**
     * Stays empty when the intent has no "code" extra, and the fragment prefills its input only
     * for a non-empty value.
     */
    public String cdKey = "";

    public static Intent createIntent(Context context){
        return new Intent(context,FZCdKeyActivateActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return new FZCdKeyActivateFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("激活兑换码");
        if (getIntent()!= null && getIntent().getStringExtra("code")!=null){
            cdKey = getIntent().getStringExtra("code");
        }
        // Runs after super.onCreate because it reads mFragment, and the cast requires that
        // fragment to implement the View contract. The fragment calls mPresenter in onCreateView,
        // so the presenter has to be in place before that view is built.
        new FZCdKeyActivatePresenter((FZCdKeyActivateContract.View) mFragment,new MineModel(),cdKey);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tapped view's window token to hide any soft keyboard left open from the
                // input field before finish() closes the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
            }
        });
    }
}
