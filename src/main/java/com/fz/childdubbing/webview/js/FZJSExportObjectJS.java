/*
 * Lets a web page drive native Android features: the page passes a JSON string to jsCallback,
 * which parses it into an action object and dispatches on its numeric action code to screen jumps,
 * login and logout, broadcasts, preference flags and sharing. Sharing state (picture, link, audio
 * URL, decoded bitmap, dialog) sits in mutable fields that the action handlers fill and that
 * share, shareNew and shareSingle later read to build a ShareEntity. When a cover must be
 * downloaded first, downloadImage decodes it into mBitmap and, for action 27 with isDownLoading
 * set, starts the share through initObservable only once the file arrives. Results go back to the
 * page through loadUrl calls that run page functions with an APP-VERSION header. The host must
 * call onResume and onDestory so the back-refresh reload runs and the activity reference is
 * dropped.
 */
package com.fz.childdubbing.webview.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arthenica.mobileffmpeg.R;
import com.fz.childdubbing.ProviderManager;
import com.fz.childdubbing.main.MainActivity;
import com.fz.childdubbing.webview.bean.FZJsAction;
import com.fz.childdubbing.webview.bean.FZJsActionModule;
import com.fz.childmodule.login.bind_phone.BindPhoneActivity;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.eventbus.FZEventLogin;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.FZShareDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;
import com.google.gson.Gson;
import com.milo.rxactivitylib.ActivityOnResult;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * Bridge object handed to the web view; its fields are public and mutable and are read and written
 * by the JavaScript callback, by runnables posted to the UI thread and by download callbacks.
 */
@Deprecated
@Keep
public class FZJSExportObjectJS implements IJavaScriptInterface {

    public static final String TAG = "FZJSExportObjectJS";
    /**
     * Receives the nativeCallJs and WebShareSuccess scripts and is reloaded after the VIP screen
     * returns and on back-refresh.
     */
    public FZWebView mWebView;
    public AppCompatActivity mActivity;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Most recently parsed action, overwritten on every jsCallback; runnables and the download
     * callback read this field when they run, so they see whatever action is current at that
     * moment.
     */
    public FZJsAction mJsAction;
    /**
     * Copy of the reference to an action-5 request, so share() keeps reading that request even
     * after later actions replace mJsAction.
     */
    public FZJsAction mShareJsAction;
    /**
     * Reassigned each time share or shareNew opens a dialog; the shareNew callbacks dismiss
     * whichever dialog this field holds when they fire.
     */
    public FZShareDialog mShareDialog;
    public ImageView mShareView;
    /**
     * Cover source for sharing: a picture URL, a base64 data URI when the page sends base64Url, or
     * the default logo URL.
     */
    public String mSharePic;
    public String mShareUrl;
    /**
     * Audio URL placed in musicDataUrl when the share type is 3.
     */
    public String mShareMusicUrl;
    /**
     * Stored from action 14; not read anywhere in this class.
     */
    public String mScheme;
    /**
     * Decoded cover image; replaced by each base64 decode and by each finished download, and kept
     * between actions otherwise.
     */
    public Bitmap mBitmap;
    /**
     * Set from backRefresh on every action; onResume consumes it once.
     */
    public boolean mBackRefresh;

    /**
     * Only stores the collaborators; nothing is registered or loaded until the page calls in.
     */
    public FZJSExportObjectJS(AppCompatActivity activity, SwipeRefreshLayout swipeRefreshLayout, FZWebView webView, ImageView shareView) {
        mActivity = activity;
        mWebView = webView;
        mShareView = shareView;
        mSwipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public String getJsName() {
        // Name under which this bridge is exposed to page scripts; the page must use exactly this
        // name.
        return "fZJSExportObject";
    }

    @Override
    public JavaScriptJump getJavaScriptJump() {
        // A new jump handler is created per call, bound to the activity held at that moment.
        return new ClientInterfaceJSJump(mActivity);
    }

    // Handles the JSON actions posted by the web page
    public class ClientInterfaceJSJump extends JavaScriptJump {

        public ClientInterfaceJSJump(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public void jsCallback(String action) {
            if (TextUtils.isEmpty(action)) {
                return;
            }
            try {
                // Gson throws on malformed JSON; the catch logs it and returns, so no field other
                // than mJsAction is touched.
                mJsAction = new Gson().fromJson(action, FZJsAction.class);
            } catch (Exception e) {
                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "jsAction-error: " + e.getMessage());
                return;
            }
            if (mJsAction != null){
                // SwipeRefreshLayout is a view, so its enabled state is changed on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // refresh 1 always enables pull-to-refresh; otherwise only action 0
                        // disables it. Example: {"action":0,"refresh":0} disables it, while
                        // {"action":5,"refresh":0} leaves it as it was.
                        if (mJsAction.refresh == 1){
                            mSwipeRefreshLayout.setEnabled(true);
                        }else if (mJsAction.action == 0){
                            mSwipeRefreshLayout.setEnabled(false);
                        }
                    }
                });

                // Every action overwrites the flag, so only the latest action decides whether
                // onResume reloads the page.
                mBackRefresh =  mJsAction.backRefresh == 1;

                FZLogger.error(ClientInterfaceJSJump.class.getSimpleName(), "mJsAction: " + action);
                // Any exception thrown while dispatching, such as a null provider result, is
                // caught and logged below; the page is not told.
                try {
                    if (mJsAction != null){
                        // Codes not listed here do nothing beyond the refresh and backRefresh
                        // handling above.
                        switch (mJsAction.action) {
                            // Opens the phone-binding screen directly by class.
                            case 2://绑定
                                Intent intent = new Intent(mActivity, BindPhoneActivity.class);
                                mActivity.startActivity(intent);
                                break;
                            // Builds the code-login intent from the login provider and starts it
                            // through OriginJump.
                            case 7:
                                Intent loginIntent = ProviderManager.getInstance().mLoginProvider
                                        .startLoginWithCode(mActivity, true);
                                OriginJump loginJump = new OriginJump(mActivity, loginIntent);
                                loginJump.jump();
                                break;
                            // Opens the VIP payment screen with request code 100; the callback
                            // reloads the page for any result code, cancel included, so the page
                            // shows the current membership state.
                            case 8:
                                Intent vipIntent = ProviderManager.getInstance().mVipProvider
                                        .getVipPayIntent(mActivity, "scheme", null, null);
                                new OriginJump(mActivity, vipIntent).jumpForResult(mActivity, 100, new ActivityOnResult.Callback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        mWebView.reload();
                                    }
                                });
                                break;
                            // Sends the current user as JSON to the page's nativeCallJs; loadUrl
                            // must run on the UI thread, hence the post.
                            case 1:
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TreeMap<String, String> headers = new TreeMap<>();
                                        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                                        if (mWebView != null) {
                                            String userInfo = getUserInfo();
                                            FZLogger.debug(TAG, "userInfo == " + userInfo);
                                            // The JSON text is placed between single quotes, so
                                            // the page receives it as one string argument and must
                                            // parse it itself.
                                            mWebView.loadUrl("javascript:nativeCallJs('" + userInfo + "')", headers);
                                        }
                                    }
                                });
                                break;
                            // Closes the hosting screen.
                            case 6://返回
                                mActivity.finish();
                                break;
                            // Opens the album named by albumId.
                            case 3:
                                Intent albumIntent = ProviderManager.getInstance().mDubProvider.openAlbum(mActivity, mJsAction.albumId);
                                OriginJump mOriginJump = new OriginJump(mActivity,albumIntent);
                                mOriginJump.jump();
                                break;
                            // Opens the show page for dubbingId.
                            case 4:
                                Intent dubMatchShow = ProviderManager.getInstance().mDubProvider
                                        .openShow(mActivity, mJsAction.dubbingId);
                                new OriginJump(mActivity, dubMatchShow).jump();
                                break;
                            // Stores a per-user flag keyed by uid; if getUser returns null the
                            // dereference throws and the outer catch only logs it.
                            case 20:
                                User user = ProviderManager.getInstance().mLoginProvider.getUser();
                                PreferenceHelper.getInstance(mActivity).putWithUid(user.uid, "is_add_teaher", true);
                                FZLogger.debug(TAG, "收到添加老师action  == 20");
                                break;
                            // Announces a successful join through a system broadcast so other app
                            // components can react.
                            case 19:
                                FZLogger.debug(TAG, "收到成功加入机构的action  == 19");
                                Intent insIntent = new Intent(IBroadCastConstants.ACTION_INS_ADD_SUCCESS);
                                mActivity.sendBroadcast(insIntent);
                                break;
                            // Both codes finish the screen with RESULT_OK, so a caller that used
                            // startActivityForResult sees success.
                            case 12:
                            case 13:
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                                break;
                            // Only remembers the scheme; nothing is opened here.
                            case 14:
                                mScheme = mJsAction.scheme;
                                break;
                            // Without matchId the plain course page opens; with matchId the course
                            // opens in match mode, passing "0" plus matchId and groupId, and the
                            // web view then steps back one page.
                            case 10:
                                if (TextUtils.isEmpty(mJsAction.matchId)) {
                                    Intent detailIntent = ProviderManager.getInstance().mDubProvider
                                            .openCourse(mActivity, mJsAction.courseId);
                                    new OriginJump(mActivity, detailIntent).jump();
                                } else {
                                    Intent courseIntent = ProviderManager.getInstance().mDubProvider
                                            .openCourseGameMark(mActivity, mJsAction.courseId, "0",
                                                    mJsAction.matchId, mJsAction.groupId);
                                    new OriginJump(mActivity, courseIntent).jump();
                                    // goBack is a WebView call and must run on the UI thread.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mWebView.goBack();
                                        }
                                    });
                                }
                                break;
                            // The share settings arrive as nested JSON in content; empty content
                            // returns at once, leaving the share button as it was.
                            case 27:
                                if (TextUtils.isEmpty(mJsAction.content)){
                                    return;
                                }
                                // Kept in a field because shareNew, shareSingle and initObservable
                                // read it later, possibly after a download completes.
                                fzJsActionModule = new Gson().fromJson(mJsAction.content, FZJsActionModule.class);

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // app_share 1 shows the share button and waits for a tap;
                                        // downloads started here leave isDownLoading false, so
                                        // their completion only refreshes mBitmap and does not
                                        // share.
                                        if (fzJsActionModule.app_share == 1){
                                            mShareView.setVisibility(View.VISIBLE);
                                            FZLogger.debug(TAG, "fzJsActionModule.app_share == 1, type == " + fzJsActionModule.type);
                                            mSharePic = fzJsActionModule.pic;
                                            mShareUrl = fzJsActionModule.url;

                                            // Type 3 is an audio share: the cover comes from the
                                            // pic URL, or from base64Url when pic is empty, and
                                            // the audio URL is kept for musicDataUrl.
                                            if (fzJsActionModule.type == 3){
                                                if (!TextUtils.isEmpty(fzJsActionModule.pic)){
                                                    downloadImage(fzJsActionModule.pic);
                                                }else {
                                                    mSharePic = fzJsActionModule.base64Url;
                                                    mBitmap = base64ToBitmap(mSharePic);
                                                }
                                                mShareMusicUrl = fzJsActionModule.audioUrl;
                                            } else if (fzJsActionModule.type == 2){
                                                if (!TextUtils.isEmpty(fzJsActionModule.pic)){
                                                    downloadImage(fzJsActionModule.pic);
                                                }else {
                                                    mSharePic = fzJsActionModule.base64Url;
                                                    mBitmap = base64ToBitmap(mSharePic);
                                                }
                                            } else {
                                                // Any other type is a link share; the cover is
                                                // downloaded from pic, and downloadImage ignores an
                                                // empty URL.
                                                if (fzJsActionModule.url != null){
                                                    mShareUrl = fzJsActionModule.url;
                                                    downloadImage(mSharePic);
                                                }
                                            }

                                            // The click handler opens the platform-picker dialog
                                            // built by shareNew from the values stored above.
                                            mShareView.setBackgroundResource(R.drawable.ic_share_icon_choose);
                                            mShareView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    shareNew();
                                                }
                                            });

                                        }else if (fzJsActionModule.app_share == 0){
                                            // app_share 0 hides the button and shares at once, or
                                            // as soon as the cover download finishes; choose 0
                                            // shows the platform picker, any other value shares
                                            // straight to one platform.
                                            mShareView.setVisibility(View.GONE);

                                            FZLogger.debug(TAG, "fzJsActionModule.app_share == 0, type == "
                                                    + fzJsActionModule.type);
                                            if (fzJsActionModule.choose == 0) {
                                                mSharePic = fzJsActionModule.pic;
                                                mShareUrl = fzJsActionModule.url;

                                                if (fzJsActionModule.type == 3) {
                                                    if (!TextUtils.isEmpty(fzJsActionModule.pic)){
                                                        mShareMusicUrl = fzJsActionModule.audioUrl;
                                                        // isDownLoading is set before the download starts so
                                                        // onDone calls initObservable, which picks shareNew
                                                        // because choose is 0.
                                                        isDownLoading = true;
                                                        downloadImage(fzJsActionModule.pic);
                                                    }else {
                                                        mSharePic = fzJsActionModule.base64Url;
                                                        mBitmap = base64ToBitmap(mSharePic);
                                                        mShareMusicUrl = fzJsActionModule.audioUrl;
                                                        // A base64 cover is decoded synchronously, so the
                                                        // share can start immediately without waiting for a
                                                        // download.
                                                        shareNew();
                                                    }
                                                } else if (fzJsActionModule.type == 2) {
                                                    if (TextUtils.isEmpty(fzJsActionModule.pic)){
                                                        mSharePic = fzJsActionModule.base64Url;
                                                        mBitmap = base64ToBitmap(mSharePic);
                                                        shareNew();
                                                    }else {
                                                        isDownLoading = true;
                                                        downloadImage(fzJsActionModule.pic);
                                                    }
                                                } else {
                                                    if (fzJsActionModule.url != null){
                                                        mShareUrl = fzJsActionModule.url;
                                                        isDownLoading = true;
                                                        // A default logo URL is used when pic is empty, so a
                                                        // link share in this branch still has a cover to
                                                        // download before sharing.
                                                        if (TextUtils.isEmpty(mSharePic)){
                                                            mSharePic = "http://cdn.example/share_logo.png";
                                                        }
                                                        downloadImage(mSharePic);
                                                    }
                                                }

                                            } else {
                                                // choose other than 0 goes to shareSingle, which
                                                // maps choose to one platform instead of showing the
                                                // picker.
                                                mSharePic = fzJsActionModule.pic;
                                                mShareUrl = fzJsActionModule.url;

                                                if (fzJsActionModule.type == 3) {
                                                    if (TextUtils.isEmpty(fzJsActionModule.pic)){
                                                        mSharePic = fzJsActionModule.base64Url;
                                                        mBitmap = base64ToBitmap(mSharePic);
                                                        mShareMusicUrl = fzJsActionModule.audioUrl;
                                                        // Synchronous base64 cover, so the direct share
                                                        // starts now.
                                                        shareSingle();
                                                    }else {
                                                        mShareMusicUrl = fzJsActionModule.audioUrl;
                                                        isDownLoading = true;
                                                        // mSharePic equals pic here, so this downloads the
                                                        // page's picture and shares when it arrives.
                                                        downloadImage(mSharePic);
                                                    }
                                                } else if (fzJsActionModule.type == 2) {
                                                    if (TextUtils.isEmpty(fzJsActionModule.pic)){
                                                        mSharePic = fzJsActionModule.base64Url;
                                                        mBitmap = base64ToBitmap(mSharePic);
                                                        shareSingle();
                                                    }else {
                                                        isDownLoading = true;
                                                        downloadImage(mSharePic);
                                                    }
                                                } else {
                                                    // Same default-logo fallback as the choose 0 link
                                                    // branch, followed by a direct share after the
                                                    // download.
                                                    if (fzJsActionModule.url != null){
                                                        mShareUrl = fzJsActionModule.url;
                                                        if (TextUtils.isEmpty(mSharePic)){
                                                            mSharePic = "http://cdn.example/share_logo.png";
                                                        }
                                                        isDownLoading = true;
                                                        downloadImage(mSharePic);
                                                    }
                                                }

                                            }

                                        }else {
                                            // Any other app_share value only hides the button.
                                            mShareView.setVisibility(View.GONE);
                                        }
                                    }
                                });
                                break;
                            case 5:
                                // Action 5 carries the share fields on the action itself; holding
                                // it separately keeps share() on this request if later actions
                                // replace mJsAction.
                                mShareJsAction = mJsAction;

                                FZLogger.debug(TAG, "action share url == " + mShareJsAction.url);
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Mirrors action 27's app_share 1 branch but with the
                                        // share() path; pic is treated as base64 data for type 2.
                                        if (mShareJsAction.app_share == 1){
                                            FZLogger.debug(TAG, "mShareJsAction.app_share == 1, type == " + mShareJsAction.type);
                                            mSharePic = mShareJsAction.pic;
                                            mShareUrl = mShareJsAction.url;
                                            if (mShareJsAction.type == 3){
                                                mShareMusicUrl = mShareJsAction.audioUrl;
                                            } else if (mShareJsAction.type == 2){
                                                mBitmap = base64ToBitmap(mSharePic);
                                            } else {
                                                // Link share: the download only refreshes mBitmap,
                                                // because onDone triggers a share solely for action
                                                // 27.
                                                if (mShareJsAction.url != null){
                                                    mShareUrl = mShareJsAction.url;
                                                    downloadImage(mSharePic);
                                                }
                                            }

                                            // Tapping the button opens the share() dialog with the
                                            // values stored above.
                                            mShareView.setVisibility(View.VISIBLE);
                                            mShareView.setBackgroundResource(R.drawable.ic_share_icon_choose);
                                            mShareView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    share();
                                                }
                                            });

                                        }else if (mShareJsAction.app_share == 0){
                                            // app_share 0 opens the share() dialog right away; for
                                            // a link share share() uses the mSharePic URL as
                                            // cover, so it does not wait for the download started
                                            // just before.
                                            FZLogger.debug(TAG, "mShareJsAction.app_share == 0, type == " + mShareJsAction.type);
                                            mShareView.setVisibility(View.GONE);
                                            mSharePic = mShareJsAction.pic;
                                            mShareUrl = mShareJsAction.url;

                                            if (mShareJsAction.type == 3) {
                                                mShareMusicUrl = mShareJsAction.audioUrl;
                                            } else if (mShareJsAction.type == 2) {
                                                mBitmap = base64ToBitmap(mSharePic);
                                            } else {
                                                if (mShareJsAction.url != null){
                                                    mShareUrl = mShareJsAction.url;
                                                    downloadImage(mSharePic);
                                                }
                                            }

                                            // Runs on the UI thread, which the dialog requires.
                                            share();
                                        }else {
                                            mShareView.setVisibility(View.GONE);
                                        }

                                    }
                                });

                                break;

                            // Starts a mini program through the share library, using the page's
                            // path and mini_id with program type 0.
                            case 15:
                                WechatShare wechatShare = new WechatShare();
                                wechatShare.init(mActivity, ShareProxy.getInstance().getShareConfig());
                                WechatShare.LaunchMiniProgramParams mMiniProgramParam = new WechatShare.LaunchMiniProgramParams();
                                mMiniProgramParam.path = mJsAction.path;
                                mMiniProgramParam.userName = mJsAction.mini_id;
                                mMiniProgramParam.type = 0;
                                wechatShare.launchMiniProgram(mMiniProgramParam);
                                break;
                            case 18:
                                // Replaces the saved user with the guest user before broadcasting,
                                // notifying tracking and the login module and posting a logged-out
                                // event, so those steps run after the stored user has changed.
                                ProviderManager.getInstance().mLoginProvider.saveUser(ProviderManager.getInstance().mLoginProvider.getGuesterUser());
                                Intent logout = new Intent(IBroadCastConstants.ACTION_LOGOUT_SUCCESS);
                                mActivity.sendBroadcast(logout);
                                MineProviderManager.getInstance().mTrackProvider.logout();
                                MineProviderManager.getInstance().mLoginProvider.logOut();
                                EventBus.getDefault().post(new FZEventLogin(false));
                                AppCompatActivity activity = mActivity;
                                // Restarts the main screen on tab index 0 and closes this one.
                                mActivity.startActivity(MainActivity.createJump(mActivity,0).intent);
                                mActivity.finish();
                                break;
                        }

                    }
                }catch (Exception e){
                    // Logs the error; the page gets no reply for a failed action.
                    String simpleName = ClientInterfaceJSJump.class.getSimpleName();
                    FZLogger.error(simpleName, "jsAction-error: " + e.getMessage());
                }
            }

        }
    }

    /**
     * Last action-27 share payload, read by shareSingle, shareNew and initObservable; null until
     * the first action 27 with content arrives.
     */
    public FZJsActionModule fzJsActionModule;

    /**
     * Marks a pending download whose completion must start the share; set only on app_share 0
     * paths of action 27 and cleared in onDone after the share starts.
     */
    public boolean isDownLoading = false;

    /**
     * Shares straight to the platform picked by choose, with no dialog. The entity takes url from
     * mShareUrl and title and text from the action-27 payload; the cover and entity type are
     * chosen below.
     */
    private void shareSingle() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = fzJsActionModule.desc;
        shareEntity.title = fzJsActionModule.title;
        FZLogger.debug(TAG, new StringBuilder("调起分享, title == ").append(fzJsActionModule.title)
                .append("\n text == ").append(fzJsActionModule.desc)
                .append("\n url == ").append(mShareUrl).toString());

        // Type 3 becomes an audio entity (type 2) with musicDataUrl set; the cover is the bitmap
        // if present, else the picture URL, else the launcher icon plus the default logo URL.
        if (fzJsActionModule.type == 3){
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null){
                FZLogger.debug(TAG, "分享bitmap");
                shareEntity.coverBitmap = mBitmap;
            }else if (!TextUtils.isEmpty(mSharePic)){
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            }else {
                FZLogger.debug(TAG, "默认分享");
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        } else if (mBitmap != null && fzJsActionModule.type == 2){
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else {
            if (!TextUtils.isEmpty(mSharePic)){
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            }else {
                FZLogger.debug(TAG, "默认分享");
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        }

        // Uses the same platform codes as the shareNew dialog, so choose 1 matches WECHAT (3), 2
        // FRIENDS (4), 3 QQ (1), 4 QZONE (2) and 5 WEIBO (5); any other value leaves 0.
        int type = 0;
        if (fzJsActionModule.choose == 1) {
            type = 3;
        } else if (fzJsActionModule.choose == 2) {
            type = 4;
        } else if (fzJsActionModule.choose == 3){
            type = 1;
        } else if (fzJsActionModule.choose == 4){
            type = 2;
        } else if (fzJsActionModule.choose == 5){
            type = 5;
        }
        // On success the page's WebShareSuccess() runs with no arguments, then again through
        // doJavascript with status 1; on error it gets status 0 and the message; cancel only shows
        // a toast.
        ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
            @Override
            public void onSuccess() {
                FZToast.showShortToast(mActivity, "分享成功");
                TreeMap<String, String> headers = new TreeMap<>();
                headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                mWebView.loadUrl("javascript:WebShareSuccess()", headers);

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("status", "1");
                stringStringHashMap.put("msg", "");
                stringStringHashMap.put("data", "");
                doJavascript(" WebShareSuccess", stringStringHashMap);
            }

            @Override
            public void onError(String msg, String code) {
                FZToast.showShortToast(mActivity, "分享错误");
                FZLogger.error(TAG, "msg == " + msg + ", code == " + code );

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("status", "0");
                stringStringHashMap.put("msg", msg);
                stringStringHashMap.put("data", "");
                doJavascript(" WebShareSuccess", stringStringHashMap);
            }

            @Override
            public void onCancel() {
                FZToast.showShortToast(mActivity,"分享取消");
            }
        });
    }


    /**
     * Builds the same entity as shareSingle from the action-27 payload, then lets the user pick
     * the platform in a dialog.
     */
    private void shareNew() {

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = fzJsActionModule.desc;
        shareEntity.title = fzJsActionModule.title;
        FZLogger.debug(TAG, new StringBuilder("调起分享, title == ").append(fzJsActionModule.title)
                .append("\n text == ").append(fzJsActionModule.desc)
                .append("\n url == ").append(mShareUrl).toString());

        // Same cover preference as shareSingle for audio shares: bitmap, then picture URL, then
        // launcher icon plus default logo URL.
        if (fzJsActionModule.type == 3){
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null){
                shareEntity.coverBitmap = mBitmap;
            }else if (!TextUtils.isEmpty(mSharePic)){
                shareEntity.coverUrl = mSharePic;
            }else {
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        } else if (mBitmap != null && fzJsActionModule.type == 2){
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else {
            if (!TextUtils.isEmpty(mSharePic)){
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            }else {
                FZLogger.debug(TAG, "默认分享");
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        }

        // The dialog is kept in a field so the share callbacks can dismiss it; a cancelled share
        // leaves it open for another choice.
        mShareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem item) {
                // Starts at 3, so an item not listed below shares to the WECHAT code.
                int type = 3;
                switch (item) {
                    case WECHAT:
                        type = 3;
                        break;
                    case FRIENDS:
                        type = 4;
                        break;
                    case QQ:
                        type = 1;
                        break;
                    case QZONE:
                        type = 2;
                        break;
                    case WEIBO:
                        type = 5;
                        break;
                }
                // The entity was built before the dialog opened, so a bitmap decoded after that is
                // not included.
                ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        FZToast.showShortToast(mActivity, "分享成功");
                        TreeMap<String, String> headers = new TreeMap<>();
                        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                        mWebView.loadUrl("javascript:WebShareSuccess()", headers);

                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("status", "1");
                        stringStringHashMap.put("msg", "");
                        stringStringHashMap.put("data", "");
                        doJavascript(" WebShareSuccess", stringStringHashMap);
                        mShareDialog.dismiss();
                    }

                    @Override
                    public void onError(String msg, String code) {
                        FZToast.showShortToast(mActivity, "分享错误");
                        FZLogger.error(TAG, "msg == " + msg + ", code == " + code );

                        HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("status", "0");
                        stringStringHashMap.put("msg", msg);
                        stringStringHashMap.put("data", "");
                        doJavascript(" WebShareSuccess", stringStringHashMap);
                        mShareDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        FZToast.showShortToast(mActivity,"分享取消");
                    }
                });
            }
        });
        mShareDialog.show();
    }

    /**
     * Share path for action 5: same cover and type rules as shareNew, but reads mShareJsAction. On
     * success only WebShareSuccess() is called, with no JSON status, and no callback dismisses the
     * dialog.
     */
    private void share() {
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.url = mShareUrl;
        shareEntity.text = mShareJsAction.desc;
        shareEntity.title = mShareJsAction.title;
        FZLogger.debug(TAG, new StringBuilder("调起分享, title == ").append(mShareJsAction.title)
                .append("\n text == ").append(mShareJsAction.desc)
                .append("\n url == ").append(mShareUrl).toString());

        if (mShareJsAction.type == 3){
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 2;
            shareEntity.musicDataUrl = mShareMusicUrl;
            if (mBitmap != null){
                shareEntity.coverBitmap = mBitmap;
            }else if (!TextUtils.isEmpty(mSharePic)){
                shareEntity.coverUrl = mSharePic;
            }else {
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        } else if (mBitmap != null && mShareJsAction.type == 2){
            FZLogger.debug(TAG, "分享bitmap");
            shareEntity.type = 1;
            shareEntity.coverBitmap = mBitmap;
        } else {
            if (!TextUtils.isEmpty(mSharePic)){
                FZLogger.debug(TAG, "分享图片地址");
                shareEntity.coverUrl = mSharePic;
            }else {
                FZLogger.debug(TAG, "默认分享");
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
                shareEntity.coverUrl = "http://cdn.example/share_logo.png";
                shareEntity.coverBitmap = bitmap;
            }
        }

        mShareDialog = new FZShareDialog(mActivity, new ShareDialog.ShareListener() {
            @Override
            public void onShare(ShareDialog.ShareItem item) {
                int type = 3;
                switch (item) {
                    case WECHAT:
                        type = 3;
                        break;
                    case FRIENDS:
                        type = 4;
                        break;
                    case QQ:
                        type = 1;
                        break;
                    case QZONE:
                        type = 2;
                        break;
                    case WEIBO:
                        type = 5;
                        break;
                }
                ShareProxy.getInstance().share(mActivity, type, shareEntity, new ShareCallback() {
                    @Override
                    public void onSuccess() {
                        FZToast.showShortToast(mActivity, "分享成功");
                        TreeMap<String, String> headers = new TreeMap<>();
                        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
                        mWebView.loadUrl("javascript:WebShareSuccess()", headers);
                    }

                    @Override
                    public void onError(String msg, String code) {
                        FZToast.showShortToast(mActivity, "分享错误");
                        FZLogger.error(TAG, "msg == " + msg + ", code == " + code );
                    }

                    @Override
                    public void onCancel() {
                        FZToast.showShortToast(mActivity,"分享取消");
                    }
                });
            }
        });
        mShareDialog.show();
    }

    /**
     * Dropping the activity lets onResume's delayed reload see null and skip itself.
     */
    public void onDestory() {
        mActivity = null;
    }

    /**
     * Reloads once after returning to the screen when the last action asked for it; the flag is
     * cleared before posting, so repeated resumes do not reload again.
     */
    public void onResume() {
        if (mBackRefresh) {
            mBackRefresh = false;
            if (mWebView != null) {
                // Waits 800 ms, then checks mActivity so no reload happens after onDestory has
                // run.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity != null) {
                            mWebView.reload();
                        }
                    }
                }, 800);

            }
        }
    }

    /**
     * Serializes the current user with Gson; a null user yields the text "null".
     */
    private String getUserInfo(){
        return new Gson().toJson(ProviderManager.getInstance().getUser());
    }

    /**
     * Downloads a cover picture to a fixed cache file and decodes it into mBitmap; an empty URL is
     * ignored. Pending, progress, pause, cancel and error callbacks do nothing, so a failed
     * download leaves mBitmap unchanged and starts no share.
     */
    public void downloadImage(String url){
        if (TextUtils.isEmpty(url)){
            return;
        }
        // Every download uses this one path; deleting the old file first keeps a finished callback
        // from decoding the previous picture.
        final File file = new File(IFileConstants.APP_GENERATE_CACHE_DIR + "/share_pic");
        if (file.exists()) {
            file.delete();
        }
        FZTransManager.getInstance().download(url,
                file.getPath()).setListener(new IDownloadListener() {
            @Override
            public void onPending() {

            }

            @Override
            public void onDownloading(long total, int progress) {

            }

            @Override
            public void onDone(String downloadInfo) {
                // Decode failures are caught and printed, and no share starts for that request.
                try {
                    FZLogger.debug(TAG, "图片下载成功");
                    FileInputStream fileInputStream = new FileInputStream(file);
                    mBitmap = BitmapFactory.decodeStream(fileInputStream);
                    // Shares only for a pending action-27 request; mJsAction is read at completion
                    // time, so a newer non-27 action that arrives during the download stops the
                    // share.
                    if (mJsAction != null && mJsAction.action == 27 && isDownLoading){
                        initObservable();
                        // initObservable runs the share synchronously, so the flag is cleared only
                        // after the share has started.
                        isDownLoading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel(boolean pause, String downloadedSize) {

            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {

            }
        }).start();
    }

    /**
     * The observable completes as soon as it is subscribed, with no scheduler, so onCompleted runs
     * immediately on the calling thread; it opens the picker for choose 0 and otherwise shares
     * directly.
     */
    private void initObservable() {

        Observable<Boolean> objectObservable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onCompleted();
            }
        });
        objectObservable.subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                if (fzJsActionModule.choose == 0){
                    shareNew();
                }else {
                    shareSingle();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean bitmap) {

            }
        });
    }

    /**
     * 将base64格式的字符串转化为Bitmap对象
     */
    private Bitmap base64ToBitmap(String base64String) {
        // Removes one known data-URI prefix and decodes the rest; a string with another prefix is
        // decoded as is. A null string, invalid base64 or non-image bytes all end with null.
        try {
            String base64 = base64String;
            // Only the first matching prefix is removed, e.g. "data:image/png;base64,AAAA" becomes
            // "AAAA"; the listed prefixes include the "jepg" spelling as written.
            if (base64.startsWith("data:image/png;base64,")) {
                base64 = base64.replace("data:image/png;base64,", "");
            } else if (base64.startsWith("data:image/jpg;base64,")) {
                base64 = base64.replace("data:image/jpg;base64,", "");
            } else if (base64.startsWith("data:image/jepg;base64,")) {
                base64 = base64.replace("data:image/jepg;base64,", "");
            } else if (base64.startsWith("data:image/jpeg;base64,")) {
                base64 = base64.replace("data:image/jpeg;base64,", "");
            }
            // DEFAULT accepts standard base64 with line breaks; characters outside the alphabet
            // make decode throw, which the catch turns into null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }catch (Exception  e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns the map into a JSON object and passes its text to the page method. Example: status 1
     * with empty msg and data runs jsMethod('{"status":"1","msg":"","data":""}'), key order
     * depending on the JSON library.
     */
    public void doJavascript(String jsMethod, Map<String, String> data) {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            try {
                // A value that JSONObject rejects is skipped and the remaining entries are still
                // added.
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        TreeMap<String, String> headers = new TreeMap<>();
        headers.put("APP-VERSION", FZUtils.getVersionName(mActivity));
        // The JSON text goes inside single quotes and parentheses, so the page method receives it
        // as one string argument.
        String params = new StringBuilder("('").append(jsonObject.toString()).append("')").toString();

        // jsMethod is used as given, including any leading space, e.g. " WebShareSuccess".
        mWebView.loadUrl("javascript:" + jsMethod + params, headers);
    }

}
