/*
 * Hosts the album list fragment under a title bar whose right-hand action opens the album chooser
 * for a result, and refreshes the list through the presenter when that result is RESULT_OK. The
 * presenter is built in onCreate from the hosted fragment (cast to the contract view), a new
 * ClassModel and the instituteId that ARouter injects in initData. The activity is registered with
 * EventBus from onCreate until onDestroy and closes itself when a successful FZEventTask arrives.
 * trackElementClick is shared with the fragment and its menu listeners, so each click report
 * carries the same page fields.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.institute.InstituteTeacherFragment;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumListContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZFunAlbumListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FZFunAlbumListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below; each method of this activity opens with this guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14183, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // The fragment returned here becomes mFragment, which onCreate casts to the contract view,
        // so it must implement FZFunAlbumListContract.View.
        return createAlbumListFragment();
    }

    private FZFunAlbumListFragment createAlbumListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14179, new Class[0], FZFunAlbumListFragment.class);
        if (result.isSupported) {
            return (FZFunAlbumListFragment) result.result;
        }
        return FZFunAlbumListFragment.newInstance();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Fills the @Autowired fields, including instituteId, from the extras this activity was
        // launched with.
        ARouter.getInstance().inject(this);
    }

    /**
     * Builds the launch jump: instituteId is stored under the "instituteId" key so ARouter can
     * inject the field of that name, and from is stored under "key_jump_from".
     */
    public static OriginJump createJump(Context context, String instituteId,String from) {
        // A static method, so the guard passes null as the target and true as the static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, instituteId,from}, null, changeQuickRedirect, true, 14175, new Class[]{Context.class, String.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper
                .originJumpWithString(context, FZFunAlbumListActivity.class, "instituteId", instituteId).putString("key_jump_from",from);
    }

    /**
     * Marked required, so ARouter injection treats a missing "instituteId" extra as an error
     * rather than skipping it.
     */
    @Autowired(required = true)
    public String instituteId;

    /**
     * Public so the chooser's result callback can call refresh on it.
     */
    public FZFunAlbumListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14177, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        mTvTitle.setText("趣备课");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("添加");
        mTvTitleRight.setTextColor(ContextCompat.getColor(this, R.color.c1));
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Even when the patched path takes over, the click is still reported to the
                // analytics helper before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14185, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The chooser is opened before the click is tracked; the title click sends no
                // relational content.
                FZFunAlbumListActivity.this.startChooseAlbum();
                trackElementClick("添加", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // instituteId is read here, so it must already be injected when this line runs.
        presenter = new FZFunAlbumListPresenter((FZFunAlbumListContract.View) mFragment, new ClassModel(), instituteId);
        // Paired with the unregister in onDestroy; registering twice without it would throw from
        // EventBus.
        EventBus.getDefault().register(this);
    }

    /**
     * Called both from the title action and from the fragment's empty-state button.
     */
    public void startChooseAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Request code 100 is passed with a callback, so the result comes back through
        // ActivityOnResult rather than an onActivityResult override.
        FZFunAlbumChooseActivity.createJump(this, instituteId)
                .startForResult(this, 100, new ActivityOnResult.Callback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 14186, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Any other result code, such as a cancel, leaves the current list
                        // untouched.
                        if (resultCode == RESULT_OK) {
                            presenter.refresh();
                        }
                    }
                });
    }

    @Subscribe
    public void onEvent(FZEventTask fzEventTask) {
        if (PatchProxy.proxy(new Object[]{fzEventTask}, this, changeQuickRedirect, false, 14180, new Class[]{FZEventTask.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a successful task closes the page; a failed one is ignored.
        if (fzEventTask.isSuccess) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the module-wide shared data when this page is destroyed.
        ModuleClassGlobalData.getInstance().reset();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends an "app_page_click" event; elements_relational_content is optional and is left out of
     * the map when null or empty.
     */
    public void trackElementClick(String elements_content, String elements_relational_content) {
        if (PatchProxy.proxy(new Object[]{elements_content, elements_relational_content}, this, changeQuickRedirect, false, 14182, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        final HashMap<String, Object> trackParams = CommonHelper.hashMapOfTwo("event_type", "点击",
                "page", "趣备课首页");
        // page_from takes the first label only when the jump source equals the simple name
        // "InstituteTeacherFragment"; any other source, including null, takes the second label.
        trackParams.put("page_from", InstituteTeacherFragment.class.getSimpleName().equals(getJumpFrom()) ? "机构首页" : "班级首页");
        trackParams.put("elements_type", "按钮");
        trackParams.put("elements_content", elements_content);
        // The title click passes null here, so its event has no relational field, while the menu
        // dismiss passes the album title.
        if (!TextUtils.isEmpty(elements_relational_content)) {
            trackParams.put("elements_relational_content", elements_relational_content);
        }
        ClassProviderManager.getInstance().mTrackProvider.track("app_page_click", trackParams);
    }
}
