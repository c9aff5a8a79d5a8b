package com.fz.childmodule.magic.ui;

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

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.R;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.childmodule.magic.ui.contract.MagicReportContract;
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

import java.util.Map;

/**
 * Magic-school report: shows the report page (share_html) in a web view, opens the prop popup for
 * the props won, and offers back, share and retry/keep-going.
 */
public class MagicReportFragment extends FZBaseFragment<MagicReportContract.Presenter> implements MagicReportContract.View,
        View.OnClickListener {
    public ChildPlaceHolderView mPlaceHolderView;
    public FZWebView mWebView;
    public ImageView mImageBack;
    public Button mBtnShare;
    public Button mBtnKeepGoing;
    /**
     * Channel picked last in the share dialog, reported with the share result.
     */
    public String mShareTypeString = null;

    public static MagicReportFragment newInstance() {
        return new MagicReportFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magic_report, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        mPlaceHolderView = new ChildPlaceHolderView(mActivity);
        mPlaceHolderView.addIfGroup(view);
        mPlaceHolderView.showLoading();

        mImageBack = (ImageView) view.findViewById(R.id.imgb_back);
        mImageBack.setOnClickListener(this);
        mWebView = (FZWebView) view.findViewById(R.id.webView);
        mBtnShare = (Button) view.findViewById(R.id.btn_share);
        mBtnShare.setOnClickListener(this);
        mBtnKeepGoing = (Button) view.findViewById(R.id.btn_keep_going);
        mBtnKeepGoing.setOnClickListener(this);

        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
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
                mPlaceHolderView.hide();
                // 查看道具
                if (mPresenter.getMagicReport().getProps() != null) {
                    new OriginJump(mActivity, PropGetActivity.createIntent(mActivity, 0, mPresenter.getMagicReport().getProps())).start();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mPlaceHolderView.showError();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mWebView.loadUrl(mPresenter.getMagicReport().share_html);
        // Below 3 stars the button offers a retry, otherwise to go on.
        mBtnKeepGoing.setText(mPresenter.getTotalStars() < 3 ? "重新闯关" : "继续闯关");
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        mWebView.resumeTimers();
        mWebView.destroy();
        super.onDestroy();
    }

    private void track(String event, String key, String value) {
        try {
            Map<String, Object> map = ((MagicReportActivity) getActivity()).buildTrackMap();
            map.put(key, value);
            MagicProviderManager.getInstance().mTrackProvider.track(event, map);
        } catch (Exception e) {
            // tracking errors are ignored
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mImageBack) {
            track("magic_studyreport_click", "click_location", "返回");
            finish();
        } else if (v == mBtnShare) {
            track("magic_studyreport_share", "click_location", "分享");
            new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    int shareType = 3;
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.title = mPresenter.getMagicReport().share_title;
                    shareEntity.text = mPresenter.getMagicReport().share_desc;
                    shareEntity.coverUrl = mPresenter.getMagicReport().share_pic;
                    shareEntity.url = mPresenter.getMagicReport().share_html;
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
                    track("magic_studyreport_share", "share_channels", mShareTypeString);
                    ShareProxy.getInstance().share(mActivity, shareType, shareEntity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                            track("magic_studyreport_share", "share_is_success", "1");
                            FZToast.showShortToast(mActivity, "分享成功");
                        }

                        @Override
                        public void onError(String error, String reason) {
                        }

                        @Override
                        public void onCancel() {
                            track("magic_studyreport_share", "share_is_success", "0");
                            FZToast.showShortToast(mActivity, "分享取消");
                        }
                    });
                }
            }).show();
        } else if (v == mBtnKeepGoing) {
            track("magic_studyreport_click", "click_location", mBtnKeepGoing.getText().toString());
            // Below 3 stars the child goes back to the knowledge cards of the same training.
            if (mPresenter.getTotalStars() < 3) {
                MagicSensorData sensorData = mPresenter.getMagicExtra().sensorData;
                if (sensorData != null) {
                    sensorData.is_first_access = 0;
                }
                OriginJump jump = KnowledgeCardActivity.createJump(mActivity, mPresenter.getRewardCount(), mPresenter.getLevelCount(), sensorData);
                if (jump != null) {
                    jump.start();
                }
            }
            finish();
        }
    }
}
