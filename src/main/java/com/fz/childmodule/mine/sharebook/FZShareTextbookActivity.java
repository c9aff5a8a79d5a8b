/*
 * Hosts a list where the user picks fans or followed users to share a textbook with. onCreate
 * reads the extra and closes the screen for guest users or a missing extra. It then builds the
 * fans or follow presenter from shareToWitch around the hosted fragment. The activity passes
 * itself to that presenter as the ViewCount whose showCount drives the title-bar confirm button.
 * Clicking the button shares to the selection and finishes with RESULT_OK.
 */
package com.fz.childmodule.mine.sharebook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.sharebook.presenter.FZFansSelectListPresenter;
import com.fz.childmodule.mine.sharebook.presenter.FZFollowSelectListPresenter;
import com.fz.childmodule.mine.sharebook.presenter.FZShareTextBookPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZShareTextbookActivityExtra;

public class FZShareTextbookActivity extends FZBaseFragmentActivity implements FZShareTextbookContract.ViewCount {
    public FZShareTextBookPresenter presenter;
    @Autowired(name = "KEY_EXTRA")
    public FZShareTextbookActivityExtra mExtra;

    /**
     * Builds a launch for this screen with the extra under "KEY_EXTRA", the key that onCreate
     * reads back.
     */
    public static OriginJump createJump(Context from, FZShareTextbookActivityExtra extra) {
        return new OriginJump(from, FZShareTextbookActivity.class)
                .putExtra("KEY_EXTRA", extra);
    }

    @Override
    public void addFragment() {
        // Attaches the list fragment only for users that isGuesterUser does not report as guests.
        if (!MineProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            super.addFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Reads mExtra again, directly as a Serializable extra, which replaces whatever inject set
        // above.
        mExtra = (FZShareTextbookActivityExtra) getIntent().getSerializableExtra("KEY_EXTRA");
        if (MineProviderManager.getInstance().mLoginProvider.isGeusterUser(true) || mExtra == null) {
            finish();
            return;
        }
        // 1: share to fans, 2: share to followed users
        switch (mExtra.shareToWitch){
            case 1:
                mTvTitle.setText("分享给粉丝");
                // mFragment is cast to the contract View, so createFragment must return a
                // FZShareTextbookFragment subclass.
                presenter = new FZFansSelectListPresenter((FZShareTextbookContract.View) mFragment, new MineModel(),this,mExtra);
                break;
            case 2:
                mTvTitle.setText("分享给关注");
                presenter = new FZFollowSelectListPresenter((FZShareTextbookContract.View) mFragment, new MineModel(),this,mExtra);
                break;
            default:
                finish();
                break;
        }
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.shareToSelected();
                FZToast.showShortToast(mActivity, "已分享");
                setResult(RESULT_OK);
                mActivity.finish();
            }
        });
        // Starting at zero leaves the confirm button disabled until an item is selected.
        showCount(0);
    }

    @Override
    public void showCount(int count) {
        // Example: a count of 0 shows the plain label and disables the button, while a count of 3
        // enables it and shows 确定(3).
        if (count <= 0) {
            mTvTitleRight.setText("确定");
            mTvTitleRight.setEnabled(false);
        } else {
            mTvTitleRight.setEnabled(true);
            mTvTitleRight.setText("确定" + "(" + count + ")");
        }
    }

    @Override
    public Fragment createFragment() {
        // Values other than 1 and 2 fall back to the fans list.
        switch (mExtra.shareToWitch){
            case 1:
                return new FZFansSelectListFragment();
            case 2:
                return new FZFollowSelectListFragment();
        }
        return new FZFansSelectListFragment();
    }
}
