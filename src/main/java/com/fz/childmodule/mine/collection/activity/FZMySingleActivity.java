/*
 * Shows one dubbing list in a FZMySingleFragment, titled by singleName, with a FZMySinglePresenter
 * built on singleId. Both values arrive as intent extras from createJump and are injected by
 * ARouter in initData, and onCreate reads them after super.onCreate. The title-right button
 * refreshes the rows and toggles editMode directly for the default list. For other lists it goes
 * through FZDubbingSinglePopup, whose listener also offers folder editing.
 */
package com.fz.childmodule.mine.collection.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.FZDubbingSinglePopup;
import com.fz.childmodule.mine.collection.contract.FZMySingleContract;
import com.fz.childmodule.mine.collection.presenter.FZMySinglePresenter;
import com.fz.childmodule.mine.collection.view.FZMySingleFragment;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZUtils;

public class FZMySingleActivity extends FZBaseFragmentActivity {

    @Autowired
    public String singleId;
    @Autowired
    public String singleName;
    /**
     * Starts false and is flipped only by toggleEditMode, which keeps the button label in step.
     */
    public boolean editMode; //是否处于编辑模式

    public static OriginJump createJump(Context context, String pageId, String pageName) {
        // These extra keys must match the names the ARouter injector reads.
        return new OriginJump(context, FZMySingleActivity.class).putString("singleId", pageId).putString("singleName", pageName);
    }

    @Override
    public Fragment createFragment() {
        return new FZMySingleFragment();
    }

    @Override
    public void initData() {
        super.initData();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitleRight.setText("管理");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));

        mTvTitle.setText(singleName);
        // The fragment is passed as the presenter's view, and the presenter is not kept in a field
        // here.
        new FZMySinglePresenter((FZMySingleContract.IView) mFragment, new MineModel(), singleId);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default list is recognised by its name, and a null singleName fails this
                // test and takes the other branch.
                if ("默认配音单".equals(singleName)) {
                    //默认配音单
                    FZMySingleFragment singleFragment = (FZMySingleFragment) mFragment;
                    if (singleFragment != null) {
                        singleFragment.refreshList();
                        toggleEditMode();
                    }
                } else {
                    // Outside edit mode a tap opens the popup, while in edit mode it refreshes the
                    // rows and leaves edit mode.
                    if (!editMode) {
                        showSinglePopup();
                    } else {
                        FZMySingleFragment singleFragment = (FZMySingleFragment) mFragment;
                        singleFragment.refreshList();
                        toggleEditMode();
                    }
                }
            }
        });
    }

    /**
     * Static bridge that lets the popup listener reach the private startFolderEdit.
     */
    public static void startFolderEdit(FZMySingleActivity activity) {
        activity.startFolderEdit();
    }

    private void startFolderEdit() {
        mActivity.startActivity(FZDubFolderEditActivity.createIntent(mActivity, singleId, singleName));
    }

    //在右上角弹出配音单操作菜单
    private void showSinglePopup() {
        if (mFragment != null) {
            // The popup is placed 105 dp left of the screen's right edge and 80 dp down, with both
            // offsets converted to pixels by FZUtils.
            new FZDubbingSinglePopup(mActivity, new FZMySingleActivity$3(this))
                    .showAtLocation(mImgTitleRight, Gravity.NO_GRAVITY,
                            FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 105),
                            FZUtils.dpToPx(mActivity, 80));
        }
    }

    public void toggleEditMode() {
        editMode = !editMode;
        mTvTitleRight.setText(editMode ? R.string.module_mine_app_finish : R.string.module_mine_manage);
    }

}
