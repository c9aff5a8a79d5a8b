/*
 * Screen shown after a class task is published: it reads the class names, an end time and a
 * FZReleaseTaskSucBean from the Intent that createIntent builds, shows the names and the formatted
 * time, and offers sharing. onCreate binds the views, sets up the title bar, wires two click
 * listeners, fills the views and finally calls initShare, which copies the bean's share fields
 * into shareEntity and builds the share dialog. The title-bar "done" button and the back key both
 * open the main activity intent from ClassProviderManager with argument 2 and then finish this
 * screen.
 */
package com.fz.childmodule.mclass.ui.publishwork;

import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.ui.publishwork.contract.FZReleaseSuccessContract;
import com.fz.childmodule.mclass.ui.publishwork.presenter.FZReleaseSuccessPresenter;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FZReleaseSuccessActivity extends FZBaseActivity implements FZReleaseSuccessContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The extra keys written here ("clazzNames", "endTime", "taskSucBean") must match the keys
     * onCreate reads, or the screen gets empty values.
     */
    public static Intent createIntent(Context context, FZReleaseTaskSucBean taskSucBean, String clazzNames, long endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, taskSucBean, clazzNames, new Long(endTime)}, null,
                changeQuickRedirect, true, 12011,
                new Class[]{Context.class, FZReleaseTaskSucBean.class, String.class, long.class}, Intent.class);
        // When the PatchProxy check reports isSupported, its result is returned in place of the
        // built Intent.
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZReleaseSuccessActivity.class);
        intent.putExtra("clazzNames", clazzNames);
        intent.putExtra("endTime", endTime);
        intent.putExtra("taskSucBean", taskSucBean);
        return intent;
    }

    @BindView(R2.id.textClazzName)
    public TextView textClazzName;
    @BindView(R2.id.textTime)
    public TextView textTime;
    @BindView(R2.id.btnNotification)
    public TextView btnNotification;

    /**
     * Stays null when the Intent carries no taskSucBean extra.
     */
    public FZReleaseTaskSucBean taskSucBean;

    /**
     * Channel label written by the share listener once the user picks a platform.
     */
    public String shareChannel;
    /**
     * Created at the end of onCreate by initShare and shown by the btnNotification click.
     */
    public FZShareDialog shareDialog;

    /**
     * Final, so the listener and the dialog always see this one instance; initShare only
     * overwrites its fields.
     */
    public final ShareEntity shareEntity = new ShareEntity();
    /**
     * Written by the share callback on success under the key share_is_success.
     */
    public Map<String, Object> shareData = new HashMap<>();
    @Override
    public void setPresenter(FZReleaseSuccessContract.IPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 12018, new Class[]{Object.class},
                void.class).isSupported) {
            return;
        }
        presenter = (FZReleaseSuccessContract.IPresenter) presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12012, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_activity_release_success);
        ButterKnife.bind(this);
        new FZReleaseSuccessPresenter(this);
        mTvTitle.setText("发布成功");
        mImgTitleLeft.setVisibility(View.GONE);
        mTvTitleRight.setText("完成");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12019,
                        new Class[]{View.class}, void.class).isSupported) {
                    // Click tracking runs on both paths, whether or not the patch check
                    // short-circuits the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startActivity(ClassProviderManager.getInstance().mGlobalProvider.getMainActivityIntent(2));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnNotification.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12020,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Clicks arrive only after onCreate has returned, and by then initShare has
                // already assigned shareDialog.
                shareDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        String clazzNames = getIntent().getStringExtra("clazzNames");
        // A missing endTime falls back to 0, which formats as the epoch instant rather than
        // failing.
        long endTime = getIntent().getLongExtra("endTime", 0);
        // The null check keeps taskSucBean null when the extra is absent, and initShare then
        // leaves shareEntity's text fields unset.
        if (getIntent().getSerializableExtra("taskSucBean") != null) {
            taskSucBean = (FZReleaseTaskSucBean)getIntent().getSerializableExtra("taskSucBean");
        }

        Date date = new Date(endTime);
        // The pattern formats in the device's default time zone, with a 24-hour HH clock.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        textTime.setText(simpleDateFormat.format(date));
        textClazzName.setText(clazzNames);
        // Must run after taskSucBean is loaded, because initShare copies its share fields.
        initShare();
    }

    /**
     * The resource-id variant has an empty body, so only the String variant ever shows a toast.
     */
    @Override
    public void showToast(int strRes) {}

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12016, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        FZToast.showShortToast(FZReleaseSuccessActivity.this, msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12014, new Class[0], void.class).isSupported) {
            return;
        }
        showProgressDialog(null);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12015, new Class[0], void.class).isSupported) {
            return;
        }
        dimissProgressDialog();
    }

    private void initShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12013, new Class[0], void.class).isSupported) {
            return;
        }
        // Copies the share fields from taskSucBean, when onCreate loaded one.
        if (taskSucBean != null) {
            shareEntity.coverUrl = taskSucBean.share_img;
            shareEntity.url = taskSucBean.share_url;
            shareEntity.text = taskSucBean.share_desc;
            shareEntity.title = taskSucBean.share_title;
        }
        // The type is set to 0 whether or not a bean was loaded.
        shareEntity.type = 0;
        // The listener keeps this activity so it can update shareChannel and shareData and show
        // toasts.
        shareDialog = new FZShareDialog(mActivity, new FZReleaseSuccessActivity$3(this));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12017, new Class[0], void.class).isSupported) {
            return;
        }
        // The default back handling runs first, and then the main activity intent is started, as
        // the "done" button does.
        super.onBackPressed();
        startActivity(ClassProviderManager.getInstance().mGlobalProvider.getMainActivityIntent(2));
        finish();
    }
}
