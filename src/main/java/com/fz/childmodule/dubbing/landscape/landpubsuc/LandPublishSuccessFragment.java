/*
 * Landscape publish-success fragment on top of PublishSuccessFragment: it inflates its own layout,
 * runs the base init, hides the prop container, and wires sharing and the skip button so both can
 * lead into LandShowDetailActivity. Every share detail (type, entity, channel, preview, origin
 * flag) is read from the presenter in mPresenter, so a presenter must be attached before
 * onCreateView or shareResult runs. A successful share toasts, reports to the presenter and tracks
 * success; an error or cancel only tracks a failed share on the same channel.
 */
package com.fz.childmodule.dubbing.landscape.landpubsuc;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.landscape.landshow.LandShowDetailActivity;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessContract;
import com.fz.childmodule.dubbing.pubsuc.PublishSuccessFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class LandPublishSuccessFragment extends PublishSuccessFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isLandscape() {
        return true;
    }

    @Override
    public void init(View rootView) {
        // When PatchProxy supports the call, the patched code replaces the whole body and
        // super.init is skipped as well.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 4134, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.init(rootView);
        // Runs after super.init, so this hide is the final visibility the container gets during
        // init.
        this.propContainer.setVisibility(View.GONE);
    }

    @Override
    public void shareResult() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4133, new Class[0], Void.TYPE).isSupported) {
            // The share type and entity come from the presenter; the anonymous callback below
            // handles the three outcomes.
            ShareProxy.getInstance().share(this.mActivity, ((PublishSuccessContract.Presenter) this.mPresenter).getShareType(), ((PublishSuccessContract.Presenter) this.mPresenter).getShareEntity(), new ShareCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4141, new Class[0], Void.TYPE).isSupported) {
                        FZToast.showShortToast(LandPublishSuccessFragment.this.mActivity, "分享成功!");
                        ((PublishSuccessContract.Presenter) LandPublishSuccessFragment.this.mPresenter).reportShare();
                        // The channel passed with the success flag is the presenter's share
                        // channel, the same value the failure paths use.
                        LandPublishSuccessFragment.this.trackShare(true, ((PublishSuccessContract.Presenter) LandPublishSuccessFragment.this.mPresenter).getShareChannle());
                        // Only an origin publish leaves this screen after sharing; otherwise the
                        // user stays here after the toast.
                        if (((PublishSuccessContract.Presenter) LandPublishSuccessFragment.this.mPresenter).isOriginPublish()) {
                            LandPublishSuccessFragment landPublishSuccessFragment = LandPublishSuccessFragment.this;
                            Activity activity = landPublishSuccessFragment.mActivity;
                            // Opens the show with grade-free fixed to false and the report flag
                            // true, unlike the skip button, which passes the preview's own
                            // free-grade flag.
                            activity.startActivity(LandShowDetailActivity.newShowIntentWithReport(activity, ((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getDubPreview().showId, false, true));
                            LandPublishSuccessFragment.this.finish();
                        }
                    }
                }

                @Override
                public void onError(String error, String showName) {
                    if (PatchProxy.proxy(new Object[]{error, showName}, this, changeQuickRedirect, false, 4140, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LandPublishSuccessFragment landPublishSuccessFragment = LandPublishSuccessFragment.this;
                    landPublishSuccessFragment.trackShare(false, ((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getShareChannle());
                    // Any exception from showing the toast is swallowed, so the callback still
                    // returns normally after the failure was tracked.
                    try {
                        FZToast.showShortToast(LandPublishSuccessFragment.this.mActivity, error);
                    } catch (Exception unused) {
                    }
                }

                @Override
                public void onCancel() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4139, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LandPublishSuccessFragment landPublishSuccessFragment = LandPublishSuccessFragment.this;
                    // A cancelled share is tracked exactly like an error, with the success flag
                    // false, but shows no toast.
                    landPublishSuccessFragment.trackShare(false, ((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getShareChannle());
                }
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 4132, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment returns the view and the container attaches
        // it.
        View inflate = inflater.inflate(R.layout.m_dub_fragment_land_publish_suc, container, false);
        // init runs on the fresh view before the guide dialog, the VIP check and the listener set
        // up below.
        init(inflate);
        showGuideDialog();
        // The isRegistered check keeps a second onCreateView from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Previews from a free-grade class task hide the VIP layout; others leave it as init left
        // it.
        if (((PublishSuccessContract.Presenter) this.mPresenter).getDubPreview().isClassTaskFreeGrade) {
            this.vipLayout.setVisibility(View.GONE);
        }
        this.unShareButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // When patched, the click is still reported to the Sensors tracker before
                // returning, so both paths log it.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4138, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                LandPublishSuccessFragment landPublishSuccessFragment = LandPublishSuccessFragment.this;
                // TextUtils.isEmpty is true for null or an empty string; only then is the show
                // detail opened, with the preview's free-grade flag and the report flag true. With
                // a non-empty punch_day_num the screen simply closes.
                if (TextUtils.isEmpty(((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getDubPreview().punch_day_num)) {
                    Activity activity = landPublishSuccessFragment.mActivity;
                    activity.startActivity(LandShowDetailActivity.newShowIntentWithReport(activity, ((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getDubPreview().showId, ((PublishSuccessContract.Presenter) landPublishSuccessFragment.mPresenter).getDubPreview().isClassTaskFreeGrade, true));
                }
                landPublishSuccessFragment.finish();
                // Click tracking runs after finish, which only schedules the close, so the view is
                // still valid here.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return inflate;
    }
}
