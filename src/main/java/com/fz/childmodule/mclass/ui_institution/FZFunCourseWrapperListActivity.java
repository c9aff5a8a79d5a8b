/*
 * Hosts either the dubs of one dub list (type 0) or an editable album (type 1) for an institution,
 * and picks its fragment and presenter from the type extra. createJump builds the launch with the
 * matching type, initData asks ARouter to fill the fields from the extras, and createFragment and
 * onCreate then branch on type. In album mode the title-bar button toggles editMode, which the
 * presenter and the fragment's task bar and delete button follow, and which FZFunDubListFragment
 * reads on item clicks. While the activity lives it listens on EventBus and closes itself when a
 * successful task event arrives.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunDubListContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZFunCourseListPresenter;
import com.fz.childmodule.mclass.ui_institution.presenter.FZFunDubListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:机构-配音课/配音单/专辑
 */
public class FZFunCourseWrapperListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(required = true)
    public String instituteId;

    @Autowired
    public String title;

    @Autowired
    public String dubListId;

    @Autowired//0-配音单中的配音，1-专辑，
    public int type;

    /**
     * Shared with the hosted FZFunDubListFragment, whose onItemClick selects rows instead of
     * opening a preview while this is true; only the album title button changes it.
     */
    public boolean editMode = false;


    /**
     * Any FZEventTask posted while this screen is registered finishes it when isSuccess is true;
     * failed tasks are ignored.
     */
    @Subscribe
    public void onEvent(FZEventTask eventTask) {
        if (PatchProxy.proxy(new Object[]{eventTask}, this, changeQuickRedirect, false, 14206, new Class[]{FZEventTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (eventTask.isSuccess) {
            finish();
        }
    }

    public FZFunCourseWrapperListActivity() {
    }

    @Override
    public Fragment createFragment() {
        // Each PatchProxy check returns the patched result in place of the body when the patch
        // handles the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14207, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult listResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14205, new Class[0], FZFunDubListFragment.class);
        if (listResult.isSupported) {
            return (FZFunDubListFragment) listResult.result;
        }
        FZFunDubListFragment fragment = null;
        // Type 0 gives a dub-list fragment and type 1 an album fragment, matching the extras set
        // by the two createJump overloads; any other type returns null.
        if (type == 0) {
            fragment = FZFunDubListFragment.newInstance();
        } else if (type == 1) {
            fragment = FZFunCourseListFragment.getInstance();
        }
        return fragment;
    }


    /**
     * 打开配音单中的配音（type为0）
     */
    public static OriginJump createJump(Context context, @NonNull String instituteId, @NonNull String dubListId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId, dubListId}, null, changeQuickRedirect, true, 14201, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Marks the launch as type 0 and carries the dub list id, which onCreate passes on to the
        // dub-list presenter.
        return CommonHelper.originJumpWithString(context, FZFunCourseWrapperListActivity.class, "instituteId", instituteId).
                putExtra("dubListId", dubListId).
                putExtra("type", 0);//0配音单，1专辑
    }

    public static OriginJump createJump(Context context, @NonNull String instituteId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId}, null, changeQuickRedirect, true, 14200, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // This form sends no dubListId, so that field stays null, and type 1 selects the album
        // branch.
        return CommonHelper.originJumpWithString(context, FZFunCourseWrapperListActivity.class, "instituteId", instituteId).putExtra("type", 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14203, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Everything below reads type, title, dubListId and instituteId, so they must hold the
        // injected extras by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        if (type == 0) {//配音单
            mTvTitle.setText(title != null ? title : "配音单");
            // The presenter gets mFragment cast to the contract view, so mFragment must already be
            // the type 0 fragment when this runs.
            new FZFunDubListPresenter((FZFunDubListContract.View) mFragment, new ClassModel(), dubListId, instituteId);

        } else if (type == 1) {//专辑，可编辑

            //这里面有编辑功能
            FZFunCourseListPresenter courseListPresenter = new FZFunCourseListPresenter((FZFunDubListContract.View) mFragment, new ClassModel(), null, instituteId);
            // Album mode always shows this fixed title; the title extra is not used in this
            // branch.
            mTvTitle.setText("默认专辑");
            mTvTitleRight.setText("编辑");
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setTextColor(ContextCompat.getColor(mActivity, R.color.c1));
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // When patched, only click tracking runs, so both exit paths still report the
                    // click.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14209, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Each tap flips editMode; the label reads 取消 while editing and 编辑 otherwise,
                    // and the presenter learns the new mode before the fragment swaps its bottom
                    // views. The casts below rely on mFragment being an FZFunDubListFragment.
                    editMode = !editMode;
                    mTvTitleRight.setText(editMode ? "取消" : "编辑");
                    courseListPresenter.setEditModel(editMode);
                    //编辑时隐藏任务栏并显示删除按钮，否则反之
                    if (editMode) {
                        ((FZFunDubListFragment) mFragment).hideTaskView();
                        ((FZFunDubListFragment) mFragment).showDeleteButton();
                    } else {
                        ((FZFunDubListFragment) mFragment).showTaskView();
                        ((FZFunDubListFragment) mFragment).hideDeleteButton();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Paired with the unregister in onDestroy; without it the bus would keep delivering events
        // to a destroyed activity.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills the @Autowired fields from the Intent extras; a missing instituteId only logs an
        // error.
        ARouter.getInstance().inject(this);
    }
}
