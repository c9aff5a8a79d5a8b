/*
 * Shows a lesson's result report in a web view and offers three ways to leave the screen. The page
 * address, star count and lesson ids all come from mPresenter, so the presenter must be attached
 * before onViewCreated runs. A placeholder covers the page until the load finishes or fails. The
 * back button closes the screen. The share button opens a channel dialog and passes the report's
 * title, text, cover and page to ShareProxy. The continue button reopens the lesson's knowledge
 * card when there are under three stars, otherwise it only closes. Each click and share outcome is
 * sent as a tracking event built on the host activity's common map.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.R;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

public class MagicReportFragment extends FZBaseFragment<MagicReportContract.Presenter> implements MagicReportContract.View,
        View.OnClickListener {
    /**
     * Every method below first asks PatchProxy with this field; when the returned result is
     * supported, that result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ChildPlaceHolderView mPlaceHolderView;
    public FZWebView mWebView;
    public ImageView mImageBack;
    public Button mBtnShare;
    public Button mBtnKeepGoging;
    /**
     * Label of the last chosen share channel. It is set in onShare and read later by the
     * ShareProxy callbacks, so it keeps its previous value (null before any share) when a picked
     * item matches no case.
     */
    public String mShareTypeString = null;

    /**
     * Takes no arguments, because everything the fragment shows comes from the presenter attached
     * to it later.
     */
    public static MagicReportFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1037, new Class[0], MagicReportFragment.class);
        if (result.isSupported) {
            return (MagicReportFragment) result.result;
        }
        MagicReportFragment fragment = new MagicReportFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 1038, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflating with attachToRoot false leaves adding the view to the container to the
        // framework; init binds the children before the view is returned.
        View view = inflater.inflate(R.layout.fragment_magic_report, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1044, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The placeholder wraps the inflated layout and shows loading until onPageFinished hides
        // it or onReceivedError switches it to the error state.
        mPlaceHolderView = new ChildPlaceHolderView(mActivity);
        mPlaceHolderView.addIfGroup(view);
        mPlaceHolderView.showLoading();

        mImageBack = (ImageView) view.findViewById(R.id.imgb_back);
        mImageBack.setOnClickListener(this);

        mWebView = (FZWebView) view.findViewById(R.id.webView);

        mBtnShare = (Button) view.findViewById(R.id.btn_share);
        mBtnShare.setOnClickListener(this);

        mBtnKeepGoging = (Button) view.findViewById(R.id.btn_keep_going);
        mBtnKeepGoging.setOnClickListener(this);

        // Lets the report page start media playback without a user tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Of these callbacks only onPageFinished and onReceivedError act; the others are empty or
        // return false.
        mWebView.setLoadingListener(new IWebViewLoadingListener() {
            @Override
            public void onFirstTimeLoad() {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return false;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url, boolean canGoBack, boolean canGoForward) {
                if (PatchProxy.proxy(new Object[]{view, url, new Byte(canGoBack ? (byte) 1 : (byte) 0), new Byte(canGoForward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1048, new Class[]{WebView.class, String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // This runs on every finished load the listener reports, and each call with
                // non-null props opens PropGetActivity with 0 and those props.
                mPlaceHolderView.hide();
                //查看道具
                if (mPresenter.getMagicReport().getProps() != null) {
                    new OriginJump(mActivity, PropGetActivity.openProp(mActivity, 0, mPresenter.getMagicReport().getProps())).start();
                }

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 1049, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error state replaces the loading state, so the user never sees the partly
                // loaded page behind it.
                mPlaceHolderView.showError();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 1039, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // mWebView was bound by init in onCreateView, and mPresenter must already be set here.
        // share_html is both the page shown and the link that is later shared.
        mWebView.loadUrl(mPresenter.getMagicReport().share_html);
        // Fewer than three stars picks the first label, otherwise the second. The continue handler
        // checks the same bound and tracks whichever label is shown; for example, star 2 shows the
        // first label, and a click jumps to the knowledge card.
        mBtnKeepGoging.setText(mPresenter.getStar() < 3 ? "重新闯关" : "继续闯关");
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1040, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Only resume is forwarded to the web view; onPause below calls just the superclass.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Timers are resumed before destroy, and both calls run before super.onDestroy().
        mWebView.resumeTimers();
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1043, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still reported to the auto-tracker on this early return, just as it is
            // at the end of the method.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Branches compare the clicked view with the stored views by identity; a click on any
        // other view only reaches the auto-track call at the end.
        if (v == mImageBack) {
            try {
                // The cast fails if the host is not a MagicReportActivity, and getActivity() is
                // null once the fragment is detached. The catch absorbs these along with any
                // tracking failure, so finish() still runs.
                Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                map.put("click_location", "返回");
                ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_click", map);
            } catch (Exception e) {
                // tracking errors are ignored
            }
            finish();
        } else if (v == mBtnShare) {
            try {
                Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                map.put("click_location", "分享");
                ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_share", map);
            } catch (Exception e) {
                // tracking errors are ignored
            }
            // The listener fires when the user picks a channel; every entity field comes from the
            // same MagicReport the page was loaded from.
            new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1045, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // share channel codes passed to ShareProxy
                    int shareType = 3;
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.title = mPresenter.getMagicReport().share_title;
                    shareEntity.text = mPresenter.getMagicReport().share_desc;
                    shareEntity.coverUrl = mPresenter.getMagicReport().share_pic;
                    shareEntity.url = mPresenter.getMagicReport().share_html;
                    // Only these five items set the channel. Any other item keeps shareType at 3
                    // and leaves mShareTypeString unchanged; for example, QZONE gives type 2 with
                    // the QQ-space label.
                    switch (item) {
                        case WECHAT:
                            shareType = 3;
                            mShareTypeString = "微信好友";
                            break;
                        case FRIENDS:
                            shareType = 4;
                            mShareTypeString = "微信朋友圈";
                            break;
                        case QQ:
                            shareType = 1;
                            mShareTypeString = "QQ好友";
                            break;
                        case QZONE:
                            shareType = 2;
                            mShareTypeString = "QQ空间";
                            break;
                        case WEIBO:
                            shareType = 5;
                            mShareTypeString = "微博";
                            break;
                    }

                    try {
                        Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                        map.put("share_channels", mShareTypeString);
                        ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_share", map);
                    } catch (Exception e) {
                        // tracking errors are ignored
                    }

                    // The callback can run after onShare returns, so it reads mShareTypeString
                    // from the field. onError is empty, so a failed share shows no toast and sends
                    // no event.
                    ShareProxy.getInstance().share(mActivity, shareType, shareEntity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1047, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Success and cancel send the same event name; only share_is_success
                            // differs, "1" here and "0" on cancel.
                            try {
                                Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                                map.put("share_is_success", "1");
                                map.put("share_channels", mShareTypeString);
                                ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_share", map);
                            } catch (Exception e) {
                                // tracking errors are ignored
                            }

                            FZToast.showShortToast(mActivity, "分享成功");
                        }

                        @Override
                        public void onError(String error, String reason) {
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                                map.put("share_is_success", "0");
                                map.put("share_channels", mShareTypeString);
                                ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_share", map);
                            } catch (Exception e) {
                                // tracking errors are ignored
                            }

                            FZToast.showShortToast(mActivity, "分享取消");
                        }
                    });
                }
            }).show();
        } else if (v == mBtnKeepGoging) {

            try {
                Map<String, Object> map = ((MagicReportActivity) getActivity()).getCommonSensorMap();
                map.put("click_location", mBtnKeepGoging.getText().toString());
                ProviderManager.getInstance().mTrackProvider.track("magic_studyreport_click", map);
            } catch (Exception e) {
                // tracking errors are ignored
            }

            // This uses the same bound as the button label: under three stars it returns to the
            // knowledge card, while three or more only closes the screen.
            if (mPresenter.getStar() < 3) {
                MagicSensorData sensorData = mPresenter.getMagicExtra().sensorData;
                if (sensorData != null) {
                    // Marks the data as not a first visit before passing it on; when the extra
                    // carries no sensor data, null is passed instead.
                    sensorData.is_first_access = 0;
                }
                // getTransId and getCourseId parse strings from MagicExtra and throw if those
                // strings are not integers.
                OriginJump jump = KnowledgeCardActivity.createJump(mActivity, mPresenter.getTransId(), mPresenter.getCourseId(), sensorData);
                // createJump may return null, in which case no screen opens but finish() still
                // runs.
                if (jump != null) {
                    jump.start();
                }
            }
            // Runs in both cases, after any jump has started.
            finish();
        }
        // Reached after all three branches and after clicks on any other view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
