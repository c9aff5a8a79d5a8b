/*
 * Shows a bottom share panel and sends one piece of content to WeChat chat, WeChat Moments, QQ,
 * Qzone or Weibo, copies its link, or downloads its video for VIP users. onCreate creates the SDK
 * clients and reads a ShareParams bundle from the intent. shareType and ownsWork then decide which
 * title, description, link and thumbnail are built and how the panel is laid out. Each channel
 * button reports the channel with status 0 and hands off to its SDK. The success callbacks (QQ,
 * Qzone, Weibo's onResponse and the broadcast in onReceive) show the red package, report again
 * with status 1 and call exitToMain. The share text, the thumbBitmap, selectedChannel and
 * downloadState are fields shared by these steps, so they must be set before a button is tapped.
 */
package com.prilavex.child.peiyin.activity.Room.Share.weiboshare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.DisplayUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.image.ImageLoader;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.activity.Room.RoomManager;
import com.prilavex.child.peiyin.activity.space.webview.ShareInfo;
import com.prilavex.child.peiyin.activity.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.config.share.ShareParams;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.entity.PrivateVideoInfo;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.ShowGiftEntity;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.GetIfShowGiftTask;
import com.prilavex.child.peiyin.model.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.StatisticsShareChannelsTask;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import refactor.business.me.vip_pay.FZVipPayActivity;
import refactor.common.baseUi.ConfirmDialog;
import refactor.thirdParty.analytics.EventTracker;
import refactor.thirdParty.image.ImageLoadListener;
import refactor.thirdParty.image.ImageLoader2;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 分享页面
 */
@ContentView(R.layout.activity_share)
public class ShareActivity extends BaseActivity implements View.OnClickListener, BroadcastUtils.BroadcastListener, OnLoadFinishListener, IWeiboHandler.Response {

    /**
     * Packs the parameters into the "shareBundle" extra, which readIntentExtras unpacks with the
     * ShareParams(Bundle) constructor.
     */
    public static Intent createIntent(Context context, ShareParams shareParams) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("shareBundle", shareParams.toBundle());
        return intent;
    }

    /**
     * Same as createIntent, but also stores finishAfterDelay under the extra key that
     * readIntentExtras reads back into the finishAfterDelay field; onCreate uses it to close the
     * panel on its own.
     */
    public static Intent createIntentWithFlag(Context context, ShareParams shareParams, boolean finishAfterDelay) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("shareBundle", shareParams.toBundle());
        intent.putExtra("", finishAfterDelay);
        return intent;
    }

    /**
     * Builds parameters with shareType 2 and the given topic, then delegates to createIntent.
     */
    public static Intent createIntentForTopic(Context context, String topic) {
        ShareParams shareParams = new ShareParams.ShareParamsBuilder().setShareType(2).setTopic(topic).build();
        return createIntent(context, shareParams);
    }

    private Activity activity;

    @InjectView(R.id.main)
    private View mainView;
    @InjectView(R.id.ll_wrapper)
    private View contentWrapper;
    @InjectView(R.id.download)
    private View downloadView;
    @InjectView(R.id.copy_share)
    private View copyShareView;
    @InjectView(R.id.cancel)
    private View cancelView;
    @InjectView(R.id.layout_foreign)
    private View foreignLayout;
    @InjectView(R.id.img_title)
    private ImageView titleImage;
    @InjectView(R.id.tv_title)
    private TextView titleText;
    @InjectView(R.id.line1)
    private View line1View;
    @InjectView(R.id.line2)
    private View line2View;
    @InjectView(R.id.layout_bottom)
    private RelativeLayout bottomLayout;
    @InjectView(R.id.iv_gift)
    private ImageView giftImage;
    @InjectView(R.id.iv_redpackage)
    private ImageView redPackageImage;
    @InjectView(R.id.iv_gift_1)
    private ImageView giftImage1;
    @InjectView(R.id.tv_gift)
    private TextView giftText;
    @InjectView(R.id.ll_gift_desc)
    private LinearLayout giftDescLayout;

    /**
     * Index into shareChannelTypes. Each channel button sets it (Weibo 0, WeChat 1, Moments 2, QQ
     * 3, Qzone 4), showGiftInfo sets it to the gift's position, and the statistics tasks look up
     * the channel type with it.
     */
    private int selectedChannel;
    private static final int[] shareChannelTypes = new int[]{};

    /**
     * xUtils client used by downloadVideo for both the direct-URL and the resolved-URL download
     * paths.
     */
    private HttpUtils downloader;
    /**
     * When true, and this is shareType 0 for a work the user does not own, onCreate closes the
     * activity after about three seconds.
     */
    private boolean finishAfterDelay;
    /**
     * Target file of the current download, rebuilt on each downloadVideo call and passed to the
     * media scanner on success.
     */
    private String savePath;
    private int downloadState; //-1: download error 0:to download ，1:download, 2 download finishe
    private DubbingArt dubbingArt;
    private Course course;
    private String shareTitle, shareDesc, nickname, productName, targetUrl, imageUrl, inviteUrl, videoUrl, extraText;
    /**
     * Optional local file decoded as a first thumbnail before the imageUrl load completes.
     */
    private String localImagePath;
    private boolean ownsWork, hasComment;
    /**
     * Gift banner data; it comes from ShareParams first and can be replaced later by the
     * GetIfShowGiftTask result in onLoadFinished.
     */
    private ShowGiftEntity giftInfo;
    /**
     * Analytics parameters read from the bundle key "ss"; they exist only for shareType 0, so the
     * channel clicks wrap their use in try blocks.
     */
    private HashMap trackParams;

    /**
     * Non-zero only when ShareParams supplied a channel; it gates reportShareChannel and the
     * RoomManager release in finish.
     */
    private int channelId = 0;
    private String topic;
    private int shareType = 0; //0:被分享 1:推荐应用 2:邀请

    /**
     * Thumbnail shared by every channel: WeChat thumb, Weibo image, and the PNG file for QQ and
     * Qzone. onDestroy recycles it.
     */
    private Bitmap thumbBitmap;
    private IWXAPI wxApi;

    protected Tencent tencent;
    private QQAuth qqAuth;
    private QQShare qqShare;
    private IWeiboShareAPI weiboShareApi;
    private ConfirmDialog vipDialog;

    /**
     * Order matters here. initComponents creates the SDK clients before readIntentExtras fills
     * shareType and ownsWork. updateLayout and fetchShowGift rely on those two fields, and
     * handleWeiboAction needs weiboShareApi to exist already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        updateLayout();
        handleWeiboAction();
        fetchShowGift();
        Log.e("llllllllllllll", "" + finishAfterDelay);
        // Registers this activity as a BroadcastListener; onReceive treats any delivered broadcast
        // as a completed share.
        BroadcastUtils.register(ShareActivity.this, new String[]{}, this);
        // Auto-close applies only to another user's work of shareType 0. In that case the back key
        // is swallowed and the cancel and close views are hidden, so this delayed finish is one of
        // the few exits.
        if (shareType == 0 && ownsWork != true && finishAfterDelay == true) {

            // Sleeps on a worker thread so the UI is not blocked, then posts finish() back to the
            // main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                }
            }.start();

        }
    }

    /**
     * Asks the server for gift data only for the user's own work of shareType 0; the result
     * arrives in onLoadFinished, which re-runs showGiftInfo.
     */
    private void fetchShowGift() {
        if (shareType == 0 && ownsWork == true)
            new GetIfShowGiftTask(this, this).execute();
    }

    /**
     * When the activity is launched by the Weibo client (the action contains the Weibo package
     * name), it passes the intent to the SDK, which calls onResponse, and then closes the panel.
     */
    private void handleWeiboAction() {
        String action = getIntent().getAction();
        if (action != null && action.contains(getString(R.string.weibo_package_name))) {
            weiboShareApi.handleWeiboResponse(getIntent(), this);
            finish();
        }
    }

    /**
     * Lays out the panel from shareType and ownsWork. The first branch covers another user's work:
     * a white full panel with a success title, the foreign and bottom sections shown, and cancel
     * and close hidden.
     */
    private void updateLayout() {
        showGiftInfo();
        if (shareType == 0 && ownsWork == false) {
            mainView.setBackgroundColor(0xFFFFFFFF);
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
            foreignLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.INVISIBLE);
            titleText.setText(R.string.text_post_success);
            titleImage.setImageResource(R.drawable.ic_share_post_success);
            findViewById(R.id.img_close).setVisibility(View.INVISIBLE);
            adjustContentMargin();
            ViewUtils.setOnClickListeners(new int[]{}, this, this);
        } else if (shareType == 1 || shareType == 2 || shareType == 4) {
            downloadView.setVisibility(View.INVISIBLE);
        } else if (shareType == 3) {
            mainView.setBackgroundColor(0xFFFFFFFF);
            downloadView.setVisibility(View.INVISIBLE);
            line1View.setVisibility(View.GONE);
            line2View.setVisibility(View.GONE);
            foreignLayout.setVisibility(View.VISIBLE);

            cancelView.setVisibility(View.INVISIBLE);
            copyShareView.setVisibility(View.INVISIBLE);

            adjustContentMargin();
        }
        // Type 3 and the user's own type-0 work get no slide-in animation and no red-package click
        // handler; all other cases slide in from the bottom.
        if (shareType == 3 || (shareType == 0 && ownsWork == true)) {

        } else {
            mainView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
            redPackageImage.setOnClickListener(this);
            // Even in the own-work case, download stays available only when dubbingArt is present
            // and its uid matches the logged-in user.
            if (ownsWork && (dubbingArt == null || dubbingArt.uid != UserProxy.getInstance().getUser().uid))
                downloadView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs only when giftInfo says if_show == 1. It places the gift icon over the grid cell of the
     * gift's channel and fills the gift images and text.
     */
    private void showGiftInfo() {
        if (giftInfo != null && giftInfo.if_show == 1) {
            giftImage.setVisibility(View.VISIBLE);
            giftDescLayout.setVisibility(View.VISIBLE);

            selectedChannel = findGiftTypeIndex();
            // Layout uses four cells per row, 80dp apart, starting at 40dp. For example, with
            // index 5 on a 1080px-wide screen, top = 1*80dp + 40dp = 120dp and the left margin =
            // (5%4+1)*1080/4 - 1080/10 = 540 - 108 = 432px.
            int top = (selectedChannel / 4) * ViewUtils.dp2px(80) + ViewUtils.dp2px(40);
            int right = (selectedChannel % 4 + 1) * DisplayUtils.getScreenWidth(this) / 4 - DisplayUtils.getScreenWidth(this) / 10;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftImage.getLayoutParams();
            layoutParams.topMargin = top;
            layoutParams.leftMargin = right;
            giftImage.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(giftImage, giftInfo.pic, R.drawable.sharedport_gift, R.drawable.sharedport_gift);
            ImageLoader.getInstance().displayImage(giftImage1, giftInfo.pic, R.drawable.sharedport_gift, R.drawable.sharedport_gift);

            ImageLoader.getInstance().displayImage(redPackageImage, giftInfo.gift_pic, R.drawable.default_pic, R.drawable.default_pic);
            giftText.setText(giftInfo.show_txt);
        }
    }

    /**
     * Linear search for the gift's show_type among the channel types; returns 0 when there is no
     * match, so the icon then sits over the first cell.
     */
    private int findGiftTypeIndex() {
        for (int i = 0; i < shareChannelTypes.length; i++) {
            if (shareChannelTypes[i] == giftInfo.show_type)
                return i;
        }
        return 0;
    }

    /**
     * Moves the share grid below the foreign section with a 12dp gap; used by both full-panel
     * layouts.
     */
    private void adjustContentMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentWrapper.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.layout_foreign);
        layoutParams.topMargin = ViewUtils.dp2px(12);
        contentWrapper.setLayoutParams(layoutParams);
    }

    /**
     * A Weibo share returning to an existing instance arrives here, and the SDK then dispatches
     * the result to onResponse.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (weiboShareApi != null)
            weiboShareApi.handleWeiboResponse(intent, this);
    }

    /**
     * activity must be set first, because layout and toast code later uses it as the Context.
     */
    private void initComponents() {
        activity = this;
        initShareSdks();
        readIntentExtras();
    }

    /**
     * Creates the WeChat, QQ/Tencent and Weibo clients and registers the app with WeChat and
     * Weibo. Every share method depends on these fields being non-null.
     */
    private void initShareSdks() {
        downloader = new HttpUtils();
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        tencent = Tencent.createInstance("", this);
        qqAuth = QQAuth.createInstance("", this);
        qqShare = new QQShare(this, qqAuth.getQQToken());
        weiboShareApi = WeiboShareSDK.createWeiboAPI(this, "");
        weiboShareApi.registerApp();
    }

    /**
     * Fills the share fields from the bundle according to shareType. Each branch ends by building
     * texts or the thumbnail, so shareTitle, shareDesc, targetUrl and thumbBitmap are prepared
     * before any button is used. An unknown type leaves them unset.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        finishAfterDelay = intent.getBooleanExtra("", false);
        Bundle bundle = intent.getBundleExtra("shareBundle");
        ShareParams shareParams = new ShareParams(bundle);
        if (intent != null) {
            localImagePath = shareParams.getLocalImagePath();
            imageUrl = shareParams.getImageUrl();
            giftInfo = shareParams.getGiftInfo();
            shareType = shareParams.getShareType();
            // Type 0 is a dubbing work, and it is the only type that reads nickname, product,
            // video URL, ownership, channel, topic and tracking data.
            if (shareType == 0) {
                nickname = shareParams.getNickname();
                targetUrl = shareParams.getTargetUrl();
                videoUrl = shareParams.getVideoUrl();
                productName = shareParams.getProductName();
                ownsWork = shareParams.isOwnsWork();
                channelId = shareParams.getChannelId();
                imageUrl = shareParams.getImageUrl();
                course = shareParams.getCourse();
                extraText = shareParams.getExtraText();
                topic = shareParams.getTopic();
                dubbingArt = shareParams.getDubbingArt();
                dubbingArt = shareParams.getDubbingArt();
                shareTitle = shareParams.getShareTitle();
                shareDesc = shareParams.getShareDesc();
                trackParams = (HashMap) shareParams.toBundle().getSerializable("ss");
                buildDefaultTexts();
            } else if (shareType == 1) {
                targetUrl = shareParams.getTargetUrl();
                setupLoveShare();
            } else if (shareType == 2) {
                inviteUrl = shareParams.getInviteUrl();
                setupInviteShare();
            } else if (shareType == 3) {
                targetUrl = shareParams.getTargetUrl();
                shareTitle = shareParams.getProductName();
                shareDesc = shareParams.getTopic();
                hasComment = shareParams.hasComment();
                // setupCommentShare changes titleImage and titleText, so the injected views must
                // already exist at this point, which they do after super.onCreate.
                setupCommentShare();
            } else if (shareType == 4) {
                targetUrl = shareParams.getTargetUrl();

                shareTitle = shareParams.getShareTitle();
                shareDesc = shareParams.getShareDesc();
                loadShareImage();
            }
        } else {
            finish();
        }
    }

    /**
     * Fills in defaults when the caller gave no title or description. The description joins string
     * resources around the nickname and productName. For another user's work, the current user's
     * nickname replaces the one passed in.
     */
    private void buildDefaultTexts() {
        if (TextUtils.isEmpty(shareTitle))
            shareTitle = getResources().getString(R.string.intl_for_film);
        if (TextUtils.isEmpty(shareDesc)) {
            if (!ownsWork)
                nickname = UserProxy.getInstance().getUser().nickname;
            shareDesc = getResources().getString(R.string.intl_my_share) + nickname + getResources().getString(R.string.intl_peiyinde) + "" + productName + getResources().getString(R.string.intl_prodouct_left);
        }
        loadShareImage();
    }

    /**
     * Two-stage thumbnail. A local file, if given, is decoded right away; the asynchronous load of
     * imageUrl later overwrites thumbBitmap. A share tapped before that callback uses whatever is
     * in thumbBitmap at that moment.
     */
    private void loadShareImage() {
        if (localImagePath != null) {
            try {
                thumbBitmap = BitmapFactory.decodeFile(localImagePath);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ImageLoader2.getInstance().loadBitmap(this, imageUrl, new ImageLoadListener.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(@Nullable Bitmap bitmap) {
                try {
                    thumbBitmap = bitmap;
                    if (thumbBitmap == null) {
                        // Falls back to the launcher icon when the remote image fails or imageUrl
                        // yields nothing, so the callback never leaves a null thumbnail behind.
                        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    }
                    // Shrinks the loaded image to the 99x99 size produced by scaleThumbnail before
                    // it is stored for sharing.
                    thumbBitmap = scaleThumbnail(thumbBitmap);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * shareType 1: fixed title resource, and a description built from the current user's nickname
     * plus a resource string.
     */
    private void setupLoveShare() {
        shareTitle = getResources().getString(R.string.intl_love_qupeiyin);
        shareDesc = UserProxy.getInstance().getUser().nickname + getResources().getString(R.string.intl_recommend_shenqi);
        loadShareImage();
    }

    /**
     * shareType 2: the invite URL becomes the shared link, with fixed title and description
     * resources.
     */
    private void setupInviteShare() {
        targetUrl = inviteUrl;
        shareTitle = getResources().getString(R.string.intl_for_film);
        shareDesc = getString(R.string.words_invite_student);
        loadShareImage();
    }

    /**
     * shareType 3: when hasComment is false, it swaps in the no-comment image and hides the title
     * text.
     */
    private void setupCommentShare() {
        if (!hasComment) {
            titleImage.setImageResource(R.drawable.ic_share_no_comment);
            titleText.setVisibility(View.GONE);
        }
        loadShareImage();
    }

    /**
     * Scales each axis on its own to exactly 99 pixels, so the aspect ratio is not kept. For
     * example, 400x300 gives factors 0.2475 and 0.33 and comes out as 99x99. bmp must be non-null.
     */
    public Bitmap scaleThumbnail(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int size = 99;
        float scaleWidth = (float) size / width;
        float scaleHeight = (float) size / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
        return bmp;
    }

    /**
     * Dispatches panel taps. The channel buttons log analytics, set selectedChannel, report the
     * channel, then call the SDK share. Other buttons copy, download, navigate or close. Every
     * case that sets eventName is logged through trackEvent at the end.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        String eventName = null;
        switch (v.getId()) {
            case R.id.wechat_share:
                try {
                    // The try block keeps an analytics failure, including a null trackParams
                    // outside shareType 0, from stopping the share that follows.
                    trackParams.put("share_manner","");
                    EventTracker.track("share",trackParams);
                }catch (Exception e){}
                selectedChannel = 1;
                // selectedChannel is assigned on the line before, and reportShareChannel uses it
                // to pick the channel type, so the order of these two lines matters.
                reportShareChannel();
                reportEvaluateShare();
                eventName = "share_wechat";
                shareWeChatSession();
                break;
            case R.id.moments_share:
                try {
                    trackParams.put("share_manner","");
                    EventTracker.track("share",trackParams);
                }catch (Exception e){}
                selectedChannel = 2;
                reportShareChannel();
                reportEvaluateShare();
                eventName = "share_friend";
                shareWeChatMoments();
                break;
            case R.id.qq_share:
                try {
                    trackParams.put("share_manner","QQ");
                EventTracker.track("share","share_manner","QQ",trackParams);}catch (Exception e){}
                selectedChannel = 3;
                reportShareChannel();
                reportEvaluateShare();
                eventName = "share_qq";
                shareToQQ();
                break;
            case R.id.qq_zone_share:
                try {
                    trackParams.put("share_manner","");
                    EventTracker.track("share",trackParams);
                }catch (Exception e){}
                selectedChannel = 4;
                reportShareChannel();
                reportEvaluateShare();
                eventName = "share_qzone";
                shareQzoneEntry();
                break;
            case R.id.weibo_share:
                try {
                    trackParams.put("share_manner","");
                    EventTracker.track("share",trackParams);
                }catch (Exception e){}
                selectedChannel = 0;
                reportShareChannel();
                reportEvaluateShare();
                eventName = "share_weibo";
                shareToWeibo();
                break;
            // Copies targetUrl as plain text to the clipboard and confirms with a toast; the panel
            // stays open.
            case R.id.copy_share:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, targetUrl));
                ToastUtils2.show(activity, R.string.intl_copy_pasteboard);
                break;
            case R.id.download:
                // Non-VIP users get a purchase dialog instead of a download. Both dialog buttons
                // close the share panel.
                boolean isvip = UserProxy.getInstance().getUser().isVip();
                if (isvip) {

                    if (!ViewUtils.hasSdCard()) {
                        ToastUtils2.show(activity, R.string.has_no_sd_card);
                        return;
                    }
                    // downloadState blocks a second download while one runs (1) or after one has
                    // finished (2). After an error (-1) or before any attempt (0), tapping starts
                    // a new download.
                    if (downloadState == 1) {
                        ToastUtils2.show(activity, R.string.downloading);
                        return;
                    } else if (downloadState == 2) {
                        String tip = getResources().getString(R.string.save_video_success) + AppPaths.VIDEO_DIR + getResources().getString(R.string.watch);
                        ToastUtils2.show(activity, tip);
                        return;
                    }
                    downloadVideo();
                } else {
                    if (vipDialog == null) {
                        vipDialog = new ConfirmDialog(this,
                                "想要下载配音视频，请购买VIP会员。",
                                getResources().getString(R.string.cancel),
                                getResources().getString(R.string.buy_vip_ok),
                                new ConfirmDialog.ConfirmDialogListener() {
                                    @Override
                                    public void onCancel() {
                                        vipDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onConfirm() {
                                        startActivity(FZVipPayActivity.createIntent(ShareActivity.this));
                                        vipDialog.dismiss();
                                        finish();
                                    }
                                });
                        // Auto-dismiss and cancel are disabled, so the dialog closes only through
                        // its two buttons, each of which dismisses it and finishes the activity.
                        vipDialog.setAutoDismiss(false);
                        vipDialog.setCancelable(false);
                        vipDialog.setCanceledOnTouchOutside(false);
                    }
                    vipDialog.show();
                }
                break;
            case R.id.main:
                // Tapping the backdrop closes the panel, except in the type-3 and own-work
                // layouts, which have no slide-in animation either.
                if (shareType != 3 && !(shareType == 0 && ownsWork)) {
                    finish();
                }
                break;
            // Returns instead of breaking because trackEvent has already been called here, and
            // eventName stays null.
            case R.id.cancel:
                trackEvent("share_cancel", null);
                finish();
                return;
            case R.id.tv_home:
            case R.id.img_home:
                eventName = "share_backtomainpage";
                back2Home();
                finish();
                break;
            case R.id.tv_video:
            case R.id.img_video:
                eventName = "share_seedub";
                startActivity(MainActivity.newIntent(activity, 12));
                finish();
                break;
            // Opens the gift page in the web view with its own share info. Without giftInfo the
            // method returns and nothing is tracked.
            case R.id.iv_redpackage:
                if (giftInfo != null) {
                    eventName = "";
                    startActivity(WebViewActivity.createIntent(activity, giftInfo.gift_url, giftInfo.gift_txt, new ShareInfo(giftInfo.is_share, giftInfo.gift_url, giftInfo.gift_txt)));
                } else {
                    return;
                }
                break;
            case R.id.img_close:
                finish();
                break;
        }
        if (eventName != null) {
            trackEvent(eventName, null);
        }
        if (shareType != 3) {
            if (shareType == 0) {
                if (ownsWork) {

                } else {

                }
            }
        }
    }

    /**
     * Returns through the app Navigator to the home screen; the home-button case then finishes
     * this panel.
     */
    private void back2Home() {

        Navigator.getInstance().backToHome(this);

    }

    /**
     * Reports the chosen channel with status 0 at tap time; the SDK success callbacks send the
     * same report with status 1. Nothing is sent when channelId is 0.
     */
    private void reportShareChannel() {
        if (channelId != 0) {
            new StatisticsShareChannelsTask(this, channelId, shareChannelTypes[selectedChannel], 0).execute();
        }
    }

    /**
     * Adds an extra event for type-3 shares on top of the channel event.
     */
    private void reportEvaluateShare() {
        if (shareType == 3) {
            trackEvent("evaluate_share", null);
        }
    }

    /**
     * Sets the progress dialog and downloadState = 1 first. The callbacks then move the state to 2
     * on success or -1 on failure, and both paths dismiss the dialog.
     */
    private void downloadVideo() {

        showProgressDialog("");
        downloadState = 1;
        // The file name is the current millisecond timestamp with no extension, so repeated
        // downloads never overwrite each other.
        savePath = AppPaths.VIDEO_DIR + File.separator + System.currentTimeMillis() + "";
        // A video id without a scheme must first be resolved to a downloadable URL
        if (!videoUrl.contains("http://") && !videoUrl.contains("https://")) {

            // The network lookup runs in doInBackground. onPostExecute runs on the main thread,
            // which lets it update the UI and start the download.
            new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    PrivateVideoInfo videoInfo = null;
                    try {
                        videoInfo = NetInterface.getInstance().getPrivateVideoUrl(null, videoUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed or thrown lookup yields null, and onPostExecute turns that into the
                    // save-failed path.
                    return videoInfo != null ? videoInfo.video_url : null;
                }

                @Override
                protected void onPostExecute(String videoUrl) {
                    super.onPostExecute(videoUrl);
                    if (videoUrl == null) {
                        ToastUtils2.show(activity, R.string.save_video_failed);
                        dismissProgressDialog();
                        downloadState = -1;
                        return;
                    }

                    Logger.debug("ShareActivity", videoUrl);
                    // The 200 passed to RequestCallBack sets how often onLoading reports progress,
                    // which drives the percentage text.
                    downloader.download(videoUrl, savePath, new RequestCallBack<File>(200) {

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            notifyMediaScanner(savePath);
                        }

                        @Override
                        public void onLoading(long total, long current, boolean
                                isUploading) {
                            super.onLoading(total, current, isUploading);
                            updateDownloadProgress(total, current);
                        }

                        @Override
                        public void onFailure(HttpException error, String
                                msg) {
                            ToastUtils2.show(activity, R.string.save_video_failed);
                            dismissProgressDialog();
                            downloadState = -1;
                        }
                    });
                }
            }.execute();
        } else {
            // A value that already has an http or https scheme is downloaded directly, with the
            // same callbacks as the resolved path.
            downloader.download(videoUrl, savePath, new RequestCallBack<File>(200) {

                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    notifyMediaScanner(savePath);
                }

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    super.onLoading(total, current, isUploading);
                    updateDownloadProgress(total, current);
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ToastUtils2.show(activity, R.string.save_video_failed);
                    dismissProgressDialog();
                    downloadState = -1;
                }
            });
        }
    }

    /**
     * Runs when the download finishes. It tells the user the folder, dismisses the dialog, marks
     * the state as done, and broadcasts a media-scan request so the gallery can see the file.
     */
    private void notifyMediaScanner(String savePath) {
        try {
            String tip = getResources().getString(R.string.save_video_to) + AppPaths.VIDEO_DIR;
            ToastUtils2.show(activity, tip);
            dismissProgressDialog();
            downloadState = 2;
            Uri uri = Uri.parse("file://" + savePath);
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanIntent.setData(uri);
            IShowDubbingApplication.getInstance().getContext().sendBroadcast(scanIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Download callbacks may not run on the UI thread, so the percentage is posted to mainView.
     * For example, current 512000 of total 2048000 gives 25, shown as "25%".
     */
    private void updateDownloadProgress(final long total, final
    long current) {
        try {
            mainView.post(new Runnable() {

                @Override
                public void run() {
                    long progress = (long) ((double) current / (double) total *
                            100f);
                    updateProgressText("" + progress + "%");
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Sends to a WeChat chat; it does nothing beyond a toast when the installed WeChat is too old.
     */
    public void shareWeChatSession() {
        if (isWeChatSupported()) {
            sendWeChatMessage(false);
        }
    }

    public void shareWeChatMoments() {
        if (isWeChatSupported()) {
            sendWeChatMessage(true);
        }
    }

    /**
     * Compares the API level of the installed WeChat with the timeline-support level. Both chat
     * and Moments sharing use this one check, and it shows the tip toast when it fails.
     */
    private boolean isWeChatSupported() {
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        if (wxSdkVersion >= com.tencent.mm.sdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
            return true;
        } else {
            ToastUtils2.show(ShareActivity.this, getString(R.string.no_weixin_tip));
            return false;
        }
    }

    public void shareQzoneEntry() {
        shareToQzone();
    }

    /**
     * Builds a web-page message with thumbBitmap as its thumbnail. Moments puts shareDesc in the
     * title field; a chat uses shareTitle. The scene flag then routes the message to the timeline
     * or to a chat.
     */
    private void sendWeChatMessage(boolean moments) {
        try {
            EventTracker.track("share_total","share_manner","","share_title",shareTitle);
        }catch (Exception e){}
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.setThumbImage(thumbBitmap);
        msg.description = shareDesc;
        msg.title = moments ? shareDesc : shareTitle;
        if (moments){
            try {
                EventTracker.track("share_total","share_manner","","share_title",shareTitle);
            }catch (Exception e){}
        }else{
            try {
                EventTracker.track("share_total","share_manner","","share_title",shareTitle);
            }catch (Exception e){}
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransactionId("webpage");
        req.message = msg;
        req.scene = moments ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);

    }

    /**
     * Makes a transaction id from the type and the current millis, for example "webpage123456";
     * with a null type it is just the millis.
     */
    private String buildTransactionId(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * Requires a QQ client that supports SSO. The thumbnail is written to a file first because
     * Qzone gets its image as a list holding that one path.
     */
    public void shareToQzone() {
        if (tencent == null) {
            return;
        }
        if (tencent.isSupportSSOLogin(ShareActivity.this)) {
            saveThumbnailFile(thumbBitmap);
            Bundle bundle = new Bundle();
            bundle.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            bundle.putString(QzoneShare.SHARE_TO_QQ_TITLE, shareTitle);
            bundle.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, shareDesc);
            bundle.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(sharedImagePath);
            bundle.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
            tencent.shareToQzone(ShareActivity.this, bundle, new IUiListener() {
                @Override
                public void onCancel() {
                    Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_cancel), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onComplete(Object o) {
                    // On success it shows the red package, reports the channel with status 1, and
                    // leaves through exitToMain.
                    showRedPackage();
                    new StatisticsShareChannelsTask(ShareActivity.this,
                            channelId,
                            shareChannelTypes[selectedChannel], 1).execute();
                    Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_SHORT).show();
                    try {
                        EventTracker.track("share_total","share_manner","","share_title",shareTitle);
                    }catch (Exception e){}
                    exitToMain();
                }

                @Override
                public void onError(UiError uiError) {
                    Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_exception) + uiError.errorMessage, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ToastUtils2.show(ShareActivity.this, R.string.intl_no_qq);
        }
    }

    /**
     * The red package appears only for another user's type-0 work; every success path calls this.
     */
    private void showRedPackage() {
        if (shareType == 0 && ownsWork != true) {
            redPackageImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set by saveThumbnailFile and read right after by the QQ and Qzone shares.
     */
    private String sharedImagePath;

    /**
     * Always writes the same share_pic.png, overwriting the previous one. The path is assigned
     * before writing, so it is set even when the write fails, and a null bitmap is caught as a
     * NullPointerException.
     */
    public void saveThumbnailFile(Bitmap bitmap) {
        sharedImagePath = AppPaths.IMAGE_DIR + File.separator + "share_pic.png";
        File file = new File(sharedImagePath);
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers the remote imageUrl. Only when it is null does it write thumbBitmap to a file and
     * pass the local path.
     */
    private void shareToQQ() {
        final Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDesc);
        if (imageUrl != null) {
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        } else {
            saveThumbnailFile(thumbBitmap);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,
                    sharedImagePath);
        }
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, getResources().getString(R.string.app_name));
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, 0x02);
        final ShareActivity shareActivity = this;
        // The SDK call runs on a worker thread, so each listener callback posts its toast and
        // state changes back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                qqShare.shareToQQ(shareActivity, bundle, new IUiListener() {
                    @Override
                    public void onCancel() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_cancel), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                    @Override
                    public void onComplete(Object response) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showRedPackage();
                                new StatisticsShareChannelsTask(ShareActivity.this,
                                        channelId,
                                        shareChannelTypes[selectedChannel], 1).execute();
                                Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_SHORT).show();
                                try {
                                    EventTracker.track("share_total","share_manner","QQ","share_title",shareTitle);
                                }catch (Exception e){}
                                exitToMain();
                            }
                        });
                    }

                    @Override
                    public void onError(final UiError e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_exception) + e.errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }).start();


    }

    /**
     * Builds a text and image message and sends it through the Weibo SDK with any saved access
     * token. The share result itself arrives later through onNewIntent or handleWeiboAction and
     * then onResponse, not through the auth listener below.
     */
    private void shareToWeibo() {
        WeiboMultiMessage msg = new WeiboMultiMessage();
        msg.textObject = createWeiboText();
        msg.imageObject = createWeiboImage();
        SendMultiMessageToWeiboRequest message = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        message.transaction = String.valueOf(System.currentTimeMillis());
        message.multiMessage = msg;
        AuthInfo authInfo = new AuthInfo(this, "",
                "https://api.weibo.com/oauth2/default.html", "all");
        // 读取已保存的AccessToken，首次使用时可能为空
        Oauth2AccessToken mAccessToken = AccessTokenKeeper
                .readAccessToken(this);
        // Without the Weibo app installed, it shows a toast and sends nothing.
        if (!ViewUtils.isAppInstalled(this, getString(R.string.weibo_package_name))) {
            ToastUtils2.show(activity, R.string.no_weibo);
        } else {
                String token = "";
                // An empty token is passed when nothing is stored yet, and the SDK then runs its
                // authorization.
                if (mAccessToken != null && !TextUtils.isEmpty(mAccessToken.getToken())) {
                    token = mAccessToken.getToken();
                }
                weiboShareApi.sendRequest(this, message, authInfo, token, new WeiboAuthListener() {

                    @Override
                    public void onWeiboException(WeiboException e) {
                        ToastUtils2.show(activity, "onWeiboException");
                    }

                    @Override
                    public void onComplete(Bundle values) {
                        ToastUtils2.show(activity, "onComplete");
                        Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
                        // Saves the token from a completed authorization so the next share can
                        // reuse it.
                        AccessTokenKeeper.writeAccessToken(ShareActivity.this, newToken);

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils2.show(activity, "onCancel");
                    }
                });
            }
    }


    /**
     * For type 0, it optionally prefixes "#topic#" and the share word, then joins the nickname,
     * product name and link with fixed resource strings.
     */
    private TextObject createWeiboText() {
        TextObject textObject = new TextObject();
        StringBuilder stringBuilder = new StringBuilder();
        if (shareType == 0) {
            stringBuilder.append(TextUtils.isEmpty(topic) ? getResources().getString(R.string.intl_my_shared) : ("#" + topic + "#" + getString(R.string.i_share)))
                    .append(nickname).append(getResources().getString(R.string.intl_peiyinde_left))
                    .append(productName).append(getResources().getString(R.string.intl_prodouct_left))
                    .append(targetUrl).append(getResources().getString(R.string.intl_english_qupei));
            textObject.text = stringBuilder.toString();

        } else {
            // Other types use "#title#" followed by the description and the URL, with no spaces;
            // for example, title A, description B and url u give "#A#Bu".
            textObject.text = "#" + shareTitle + "#" + shareDesc + targetUrl;
        }
        return textObject;
    }

    /**
     * Attaches the current thumbBitmap, which may be the scaled remote image, the local decode or
     * the launcher fallback.
     */
    private ImageObject createWeiboImage() {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(thumbBitmap);
        return imageObject;
    }


    /**
     * Called by the Weibo SDK from handleWeiboResponse. Only success reports status 1 and leaves
     * the panel.
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0: success, 1: cancelled, 2: failed
        switch (baseResp.errCode) {
            case 0:
                showRedPackage();
                new StatisticsShareChannelsTask(ShareActivity.this,
                        channelId,
                        shareChannelTypes[selectedChannel], 1).execute();
                Toast.makeText(this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_LONG).show();
                try {
                    EventTracker.track("share_total","share_manner","","share_title",shareTitle);
                }catch (Exception e){}
                exitToMain();
                break;
            case 1:
                Toast.makeText(this, getResources().getString(R.string.intl_shared_cancel), Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, getResources().getString(R.string.intl_shared_failed) + "Error Message: " + baseResp.errMsg, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Every exit path ends here. It releases the RoomManager when a channel was set, starts the
     * slide-out animation, then replaces the window transition with a fade.
     */
    @Override
    public void finish() {
        if (channelId != 0) {
            RoomManager.getInstance().release();
        }
        contentWrapper.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_bottom));
        super.finish();
        overridePendingTransition(R.anim.fading_in_1_0, R.anim.fading_in_1_0);
    }

    /**
     * Receives async task results. "suggestArt" results only show a success toast; any other
     * non-null result is treated as gift data and re-laid out through showGiftInfo.
     */
    @Override
    public void onLoadFinished(String method, Object result) {
        if (result != null) {
            if ("suggestArt".equals(method)) {
                if (Result.CheckResult((Result) result, activity)) {
                    ToastUtils2.show(activity, getResources().getString(R.string.intl_recommend_succeed));
                }
            } else {
                giftInfo = (ShowGiftEntity) result;
                showGiftInfo();
            }
        }
    }

    /**
     * Frees the thumbnail bitmap's pixels when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (thumbBitmap != null) {
            thumbBitmap.recycle();
            thumbBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Swallows the back key for another user's type-0 work, so that panel closes only through its
     * own buttons or the delayed finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && shareType == 0 && ownsWork == false) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any broadcast received is handled like a share success: red package, status-1 report, then
     * exit.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        showRedPackage();
        new StatisticsShareChannelsTask(ShareActivity.this,
                channelId,
                shareChannelTypes[selectedChannel], 1).execute();
        exitToMain();
    }

    /**
     * Opens the main screen (index 12) only when the bottom section is showing, which updateLayout
     * sets for another user's type-0 work. It closes the panel in every case.
     */
    private void exitToMain() {
        if (bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE) {
            startActivity(MainActivity.newIntent(activity, 12));
        }
        finish();
    }
}
