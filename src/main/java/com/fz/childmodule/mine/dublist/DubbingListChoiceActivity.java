/*
 * Lets the user pick one of their dubbing works and returns it to the caller. It reads the user id
 * from the start intent, then builds a DubbingListChoicePresenter over the hosted fragment and a
 * MineModel. It also turns the title bar's right button into a confirm action. On confirm, the
 * presenter's selected DubbingArt goes back as the "dubbing_art" result extra, so callers should
 * start this page for a result.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mine.dublist.presenter.DubbingListChoicePresenter;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Description：配音列表-选择配音页面
 */
public class DubbingListChoiceActivity extends FZBaseFragmentActivity {

    public int uid;
    public DubbingListChoicePresenter presenter;

    public static Intent getStartIntent(Context context, int uid) {
        Intent intent = new Intent(context, DubbingListChoiceActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra yields 0, which the presenter then receives as the string "0".
        uid = getIntent().getIntExtra("uid", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on createFragment returning a DubbingListChoiceFragment, and uid is
        // turned into text, e.g. 123 becomes "123".
        presenter = new DubbingListChoicePresenter(
                (DubbingListChoiceFragment) mFragment,
                new MineModel(),
                CommonHelper.newBuilderOf("").append(uid).toString());
        mTvTitle.setText("我的配音");
        mTvTitleRight.setText("确定");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DubbingArt dubbingArt = presenter.getSelected();
                // With nothing selected the tap is ignored, so no result is set and the page stays
                // open.
                if (dubbingArt == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("dubbing_art", dubbingArt);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public Fragment createFragment() {
        return DubbingListChoiceFragment.newInstance();
    }
}
