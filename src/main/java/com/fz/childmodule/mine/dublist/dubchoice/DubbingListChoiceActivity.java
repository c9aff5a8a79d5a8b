/*
 * Hosts the dubbing-choice list fragment and a presenter for one user's works, and turns the title
 * bar's right button into a confirm action. The user id travels as the "uid" int extra built by
 * newIntent, is read in initData and is handed to the presenter as a string. Confirming returns
 * the selected DubbingArt under "dubbing_art" with RESULT_OK.
 */
package com.fz.childmodule.mine.dublist.dubchoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Lets the user pick one of their dubbing works and returns it as the activity result.
 */
public class DubbingListChoiceActivity extends FZBaseFragmentActivity {

    private DubbingListChoicePresenter presenter;
    private int userId;

    @Override
    protected Fragment createFragment() {
        return createChoiceFragment();
    }

    public static Intent newIntent(Context context, int userId) {
        Intent intent = new Intent(context, DubbingListChoiceActivity.class);
        intent.putExtra("uid", userId);
        return intent;
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra yields 0, which reaches the presenter as the string "0".
        userId = getIntent().getIntExtra("uid", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on mFragment being the fragment from createFragment, so an override of
        // createChoiceFragment must still return a DubbingListChoiceFragment.
        presenter = new DubbingListChoicePresenter((DubbingListChoiceFragment) mFragment, new MineModel(), userId + "");
        mTvTitle.setText("我的配音");
        mTvTitleRight.setText("确定");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DubbingArt music = presenter.getSelectedArt();
                // With nothing selected the tap is ignored and the activity stays open.
                if (music == null) return;
                Intent result = new Intent();
                result.putExtra("dubbing_art", music);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }

    protected DubbingListChoiceFragment createChoiceFragment() {
        return DubbingListChoiceFragment.newInstance();
    }
}
