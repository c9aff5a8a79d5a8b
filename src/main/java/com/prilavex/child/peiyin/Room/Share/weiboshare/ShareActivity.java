/*
 * Shows a share panel that slides up from the bottom for a dubbing video, or for the app itself.
 * It sends the share link to WeChat chat or Moments, QQ, Qzone or Weibo, and it can also copy the
 * link, recommend the work, post it to a group or download the video. onCreate runs init, which
 * first builds every SDK client and then reads the intent extras; the soft extra then prepares the
 * share text and pictures (0 for a user's dubbing work, 1 for the app). Every share method reads
 * the fields prepared here: shareTitle, shareTextDesc, sharePicBitmap and oriBitmap. Weibo results
 * come back through onCreate or onNewIntent into onResponse, and the recommend task reports
 * through OnLoadFinished.
 */
package com.prilavex.child.peiyin.Room.Share.weiboshare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.PrivateVideoInfo;
import com.prilavex.child.peiyin.net.util.HttpException;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.lidroid.xutils.HttpUtils;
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
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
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

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_share)
public class ShareActivity extends BaseActivity implements View.OnClickListener
        ,IWeiboHandler.Response, OnLoadFinishListener{
	private static final String TAG = "ShareActivity";
	/**
	 * checkVersion compares the installed WeChat client's getWXAppSupportAPI() value with this
	 * before either WeChat share is sent.
	 */
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI mIWXAPI;
	protected Tencent mTencent;
	private IWeiboShareAPI mWeiboShareAPI;
	private QQShare mQQShare;
	private QQAuth mQQAuth;
	/**
	 * Web link used as the target URL by every share channel and put on the clipboard by
	 * copy_share; it comes from the video_share extra.
	 */
	private String shareVideo;
	/**
	 * Source for download(): either a full http(s) address or a value that the server turns into
	 * one.
	 */
	private String videoUrl;
	/**
	 * Full-size share picture, used as the Weibo image; sharePicBitmap holds the 99x99 thumbnail
	 * used by WeChat and QQ. onDestroy recycles both.
	 */
	private Bitmap oriBitmap;
	private Bitmap sharePicBitmap;
	@InjectView(R.id.ll_wrapper) private View llWrapper;

	private String title;
	private String name;
	/**
	 * Loaded from resources in onCreate before init runs, because setShareData2 and getTextObj
	 * read them.
	 */
	private String SHARE_TEXT;
	private String SHARE_TITLE;
	private String shareTitle;
	private String shareTextDesc;
	private String localCoverPath;
	private boolean isFromShow;
	private int dubbingArtId;
	/**
	 * Set by saveBitmap; the QQ and Qzone shares read it right after calling saveBitmap.
	 */
	private String mPhotoPath;
	private String sharePicUrl;
	/**
	 * 0 (the default when the extra is missing) shares a dubbing work, 1 shares the app; onStart
	 * also hides some panel rows when it is 1.
	 */
	private int soft;
	private Long course_id;
	 
	@InjectView(R.id.suggest)private LinearLayout suggestlayout;
	
	@InjectView(R.id.copy_share)private View copyShare;

	@InjectView(R.id.download)private LinearLayout downloadlayout;

	private HttpUtils utils ;
	/**
	 * Download state: 0 means not started, 1 in progress, 2 done, -1 failed. onClick blocks only 1
	 * and 2, so a failed download can be started again.
	 */
	private int isSaved;
	private String target;
	private Course mCourse;
	
	@InjectView(R.id.share_to_group)private View shareToGroup;
	private Context context;
	private String groupId;
	private String shareTalk;
	private DubbingArt dubbingArt;
	/**
	 * Builds the launch intent for a course dubbing; courseAudioId is stored under dubbing_art_id
	 * and is later used with course to build a DubbingArt for group sharing.
	 */
	public static Intent createIntent(Context context, String name, String video, String title, String coverPath, boolean isFromShow, String picWebUrl,
	                                  int courseAudioId, Long courseId, String videoUrl, Course course, String groupId, String shareTalk){
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("video_share", video);
		intent.putExtra("title", title);
		intent.putExtra("name", name);
		intent.putExtra("is_show", isFromShow);
		intent.putExtra("local_cover_path", coverPath);
		intent.putExtra("pic_web_url", picWebUrl);
		intent.putExtra("dubbing_art_id", courseAudioId);
		intent.putExtra("course_id", courseId);
		intent.putExtra("video_url", videoUrl);
		intent.putExtra("course", course);
		intent.putExtra("GroupId", groupId);
		intent.putExtra("share_talk",shareTalk);
		return intent;
	}
	
	/**
	 * Same as the course variant, but carries a ready DubbingArt instead of a Course and passes no
	 * group id.
	 */
	public static Intent createIntent(Context context, String name, String video, String title, String coverPath,
									  boolean isFromShow, String picWebUrl, int courseAudioId, Long courseId,
									  String videoUrl, DubbingArt dubbingArt, String shareTalk){
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("video_share", video);
		intent.putExtra("title", title);
		intent.putExtra("name", name);
		intent.putExtra("is_show", isFromShow);
		intent.putExtra("local_cover_path", coverPath);
		intent.putExtra("pic_web_url", picWebUrl);
		intent.putExtra("dubbing_art_id", courseAudioId);
		intent.putExtra("course_id", courseId);
		intent.putExtra("video_url", videoUrl);
		intent.putExtra("DubbingArt", dubbingArt);
		intent.putExtra("share_talk",shareTalk);
		return intent;
	}
	
	/**
	 * Builds the intent for sharing the app; every other extra is absent, so initIntentParam falls
	 * back to its defaults.
	 */
	public static Intent createIntent(Context context,String video,int soft) {
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("video_share", video);
		intent.putExtra("soft", soft);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SHARE_TEXT=getResources().getString(R.string.intl_recommend_shenqi);
		SHARE_TITLE=getResources().getString(R.string.intl_love_qupeiyin);
		context=this;
		 
		init();
		iniView();
		// On recreation the launching intent may carry a Weibo result; this only works after init
		// has created mWeiboShareAPI.
		if (savedInstanceState != null) {  
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);  
        }  
	}
	/**
	 * The share title row is shown only for shares that did not come from the show flow.
	 */
	void iniView(){
		if(!isFromShow){
			findViewById(R.id.share_title).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStart() {
		// In app-share mode the recommend and download rows are removed; the group entry is made
		// INVISIBLE so it keeps its space, and the blank view is shown.
		if (soft == 1) {
			suggestlayout.setVisibility(View.GONE);
			downloadlayout.setVisibility(View.GONE);
			shareToGroup.setVisibility(View.INVISIBLE);
			findViewById(R.id.blank).setVisibility(View.VISIBLE);
		}
		
		llWrapper.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom));
		super.onStart();
	}


	protected void onNewIntent(Intent intent) { 
        super.onNewIntent(intent);  
        if (mWeiboShareAPI != null) {  
            // 需要调用 {@link IWeiboShareAPI#handleWeiboResponse} 来接收微博客户端返回的数据。
            // 执行成功，返回 true，并调用 {@link IWeiboHandler.Response#onResponse}；  
            // 失败返回 false，不调用上述回调  
            mWeiboShareAPI.handleWeiboResponse(intent, this);  
        }  
    }
	
	/**
	 * The order matters: the SDK clients must exist before the extras are read, because onCreate
	 * uses mWeiboShareAPI right after init.
	 */
	private void init() {
		initObject();
		initIntentParam();
	}

	private void initObject() {
		utils = new HttpUtils();
		mIWXAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
		mIWXAPI.registerApp("WECHAT_APP_ID");
		mTencent = Tencent.createInstance("QQ_APP_ID", this);
		mQQAuth = QQAuth.createInstance("QQ_APP_ID", this);
		mQQShare = new QQShare(this, mQQAuth.getQQToken());
		
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY"); 
		mWeiboShareAPI.registerApp();
	}

	/**
	 * Missing extras give null strings, 0 for dubbing_art_id, soft and course_id, and false for
	 * is_show.
	 */
	private void initIntentParam() {
		Intent intent = getIntent();
		if (intent != null) {
			localCoverPath = intent.getStringExtra("local_cover_path");
			name = intent.getStringExtra("name");
			shareVideo = intent.getStringExtra("video_share");
			videoUrl = intent.getStringExtra("video_url");
			title = intent.getStringExtra("title");
			isFromShow = intent.getBooleanExtra("is_show", false);
			dubbingArtId = intent.getIntExtra("dubbing_art_id", 0);
			sharePicUrl = intent.getStringExtra("pic_web_url");
			soft = intent.getIntExtra("soft", 0);
			course_id = intent.getLongExtra("course_id", 0);
			mCourse = (Course) intent.getSerializableExtra("course");
			groupId = intent.getStringExtra("GroupId");
			shareTalk = intent.getStringExtra("share_talk");
			dubbingArt = (DubbingArt) intent.getSerializableExtra("DubbingArt");
			// A soft value other than 0 or 1 prepares nothing, so the share title, text and
			// pictures stay null.
			if (soft == 0)
				setShareData();
			else if (soft == 1)
				setShareData2();
		}else{
			finish();
		}
	}
	
	/**
	 * When isFromShow is false, the name extra is replaced by the current user's nickname. The
	 * description is built as resource text + name + resource text + 《 + title + resource text.
	 */
	private void setShareData() {
		shareTitle=getResources().getString(R.string.intl_for_film);
		if(!isFromShow)
		{   
		     name=IShowDubbingApplication.getInstance().getUser_2().nickname;
		}
		shareTextDesc=getResources().getString(R.string.intl_my_share)+name+getResources().getString(R.string.intl_peiyinde)
				+"《"+title+getResources().getString(R.string.intl_prodouct_left);
        // decodeFile returns null for a missing or unreadable path, and a caught OutOfMemoryError
        // also leaves the field null; both cases fall back to the bundled logo.
        try {
            sharePicBitmap = BitmapFactory.decodeFile(localCoverPath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (sharePicBitmap == null) {
            sharePicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ishow_logo);
        }
        // Keeps the full-size picture before sharePicBitmap is replaced by its thumbnail.
        oriBitmap = sharePicBitmap;
		sharePicBitmap=createBitmapThumbnail(sharePicBitmap);
	}

	private void setShareData2() {
		
		shareTitle=SHARE_TITLE;
		shareTextDesc=SHARE_TEXT;
		// On the soft 1 path nothing has set sharePicBitmap yet, so the bundled share picture is
		// decoded.
		if (sharePicBitmap == null) {
			sharePicBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ishow_share);
		}
		oriBitmap = sharePicBitmap;
		sharePicBitmap=createBitmapThumbnail(sharePicBitmap);
	}
	
	/**
	 * Scales each axis on its own to exactly 99x99, so the aspect ratio is not kept. For example,
	 * 640x360 uses scale factors 99/640≈0.155 and 99/360=0.275 and gives a 99x99 bitmap.
	 */
	public Bitmap createBitmapThumbnail(Bitmap bitMap) { 
		int width = bitMap.getWidth();
		int height = bitMap.getHeight();
		int newWidth = 99;
		int newHeight = 99;
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true); 
		return newBitMap; 
	}

	 
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel:
			case R.id.main:
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_cancel");
				finish();
				break;
			case R.id.wechat_share:
				onClickWeiXinBtn();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_weixin");
				break;
			case R.id.moments_share:
				onClickFrientBtn();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_friend");
				break;
			case R.id.qq_share:
				QQShare();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_qq");
				break;
			case R.id.qq_zone_share:
				onClickQzonBtn();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_qzon");
				break;
			case R.id.weibo_share:
				weiboShare();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_weibo");
				break;
			case R.id.suggest:
					// The result comes back to OnLoadFinished under the task name "suggestArt".
					new SuggestArtTask(context, "suggestArt", this,dubbingArtId).execute();
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_suggest");
				break;
			case R.id.copy_share:
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// Copies only the share link, with no label.
				ClipData clip = ClipData.newPlainText(null, shareVideo);
				clipboard.setPrimaryClip(clip);
				ToastUtils.show(context, R.string.intl_copy_pasteboard);
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_copy");
				break;
			case R.id.share_to_group:
				// A DubbingArt passed in is used first. Otherwise one is built from mCourse and
				// dubbingArtId, and its sender fields are set to the current user. The panel
				// finishes in every case, even when no group screen was started.
				if (dubbingArt != null) {
					startActivity(GroupListShareActivity.createIntent(context, dubbingArt));
				}else if (mCourse !=null){
					User myself = IShowDubbingApplication.getInstance().getUser_2();;
					DubbingArt dubbingArt = DubbingArt.getDubbingArtFromCourse(mCourse, dubbingArtId);
					if (dubbingArt != null){
						dubbingArt.nickname = myself.nickname;
						dubbingArt.uid = myself.uid;
						startActivity(GroupListShareActivity.createIntent(context, dubbingArt));
					}
				}
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_to_group");
				finish();
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				break;
			case R.id.download:
				// The download is blocked when there is no SD card, while a download is already
				// running (state 1), and after it has succeeded (state 2, which shows the save
				// folder again).
				if(!AppUtils.existSDCard()){
					ToastUtils.show(context, R.string.has_no_sd_card);
					break;
				}
				if(isSaved == 1)
				{
					ToastUtils.show(context, R.string.downloading);
					break;
				}
				else if(isSaved == 2)
				{
					String info=getResources().getString(R.string.save_video_success)+Constants.APP_COURSE_DOWNLOAD_VIDEO_DIR+getResources().getString(R.string.watch);
					
					ToastUtils.show(context, info);
					break;
				}
				IShowDubbingApplication.getInstance().youmengEvent("event_id_share_download");
				download();
				break;
		}
	}
	
	private void download() {
		ToastUtils.show(context, R.string.downloading);
		// Set before any request starts, so taps during the download only show the in-progress
		// toast. The file name is the current time in milliseconds plus .mp4, in the course
		// download folder.
		isSaved = 1;
		CLog.v("download",videoUrl);
		target = Constants.APP_COURSE_DOWNLOAD_VIDEO_DIR + File.separator
				+ System.currentTimeMillis() + ".mp4";
		// 非 http(s) 地址需先向服务器换取实际的视频地址
		if(!videoUrl.contains("http://") && !videoUrl.contains("https://")) {
			// The server lookup runs in doInBackground, off the main thread. A caught
			// HttpException or a null response gives null, and onPostExecute treats that as a
			// failed save.
			new AsyncTask<Void, Integer, String>() {
				@Override
				protected String doInBackground(Void... params) {
					PrivateVideoInfo privateVideoInfo = null;
					try {
						privateVideoInfo = NetInterface.getInstance().getPrivateVideoUrl(null, videoUrl);
					} catch (HttpException e) {
						e.printStackTrace();
					}
					return privateVideoInfo != null ? privateVideoInfo.video_url : null;
				}

				@Override
				protected void onPostExecute(String s) {
					super.onPostExecute(s);
					if (s == null) {
						ToastUtils.show(context, R.string.save_video_failed);
						// Resetting to -1 lets the user tap download again.
						isSaved = -1;
						return;
					}
					// Starts the real download from onPostExecute, on the main thread, with the
					// same callbacks as the direct branch below.
					utils.download(s, target, new RequestCallBack<File>() {
						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							String info = getResources().getString(R.string.save_video_to) + Constants.APP_COURSE_DOWNLOAD_VIDEO_DIR;
							ToastUtils.show(context, info);
							isSaved = 2;
							IShowDubbingApplication.getInstance().youmengEvent("event_id_course_download");

						}

						@Override
						public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
							ToastUtils.show(context, R.string.save_video_failed);
							isSaved = -1;
						}
					});
				}
			}.execute();
		} else {
			utils.download(videoUrl, target, new RequestCallBack<File>() {
				@Override
				public void onSuccess(ResponseInfo<File> responseInfo) {
					String info = getResources().getString(R.string.save_video_to) + Constants.APP_COURSE_DOWNLOAD_VIDEO_DIR;
					ToastUtils.show(context, info);
					isSaved = 2;
					IShowDubbingApplication.getInstance().youmengEvent("event_id_course_download");

				}

				@Override
				public void onFailure(com.lidroid.xutils.exception.HttpException e, String s) {
					ToastUtils.show(context, R.string.save_video_failed);
					isSaved = -1;
				}
			});
		}
	}
	
	/**
	 * Shares to a WeChat chat; the Moments button below calls the same method with true.
	 */
	public void onClickWeiXinBtn() {
		if (checkVersion()) {
			weChatShare(false);
		}
	}

	public void onClickFrientBtn() {
		if (checkVersion()) {
			weChatShare(true);
		}
	}

	/**
	 * Both WeChat buttons use the same threshold. A client below it, or no client, gets a tip
	 * toast and no request is sent.
	 */
	private boolean checkVersion() {
		if (mIWXAPI.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
			return true;
		} else {
			ToastUtils.show(this, getString(R.string.no_weixin_tip));
			return false;
		}
	};

	public void onClickQzonBtn() {
		qZoneShare();
	}

	// ------------微信-----------
	private void weChatShare(boolean choice) {
		// 初始化一个WXWebpageObject，填写url
		WXWebpageObject webpage = new WXWebpageObject();
		// Both WeChat scenes share a web page whose URL is the share link.
		webpage.webpageUrl = shareVideo;

		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.thumbData = Util.bmpToByteArray(sharePicBitmap, true);
		msg.description = shareTextDesc;
		// For Moments (choice true) the description is also used as the title; for chat the title
		// is shareTitle. The scene below follows the same flag.
		msg.title = choice ? shareTextDesc : shareTitle;
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("webpage");// transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = choice ? SendMessageToWX.Req.WXSceneTimeline
				: SendMessageToWX.Req.WXSceneSession;

		mIWXAPI.sendReq(req);
		// The panel closes right after the request is handed to WeChat; WeChat's reply is not
		// handled here.
		finish();
	}
	
	/**
	 * Makes the request id from the type plus the current time in milliseconds, or only the time
	 * when type is null.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
		} 
	// ---------微信结束-----------

	// ------------QQ-----------
	public void qZoneShare() {
		// Without a QQ client that supports SSO login, only a toast is shown. Otherwise the
		// thumbnail is written to disk first so that mPhotoPath is filled before it goes into the
		// imageUrl list.
		if (null != mTencent) {
			if (!mTencent.isSupportSSOLogin(this)) {
				 ToastUtils.show(this, R.string.intl_no_qq);
				return;
			} else {
				saveBitmap(sharePicBitmap);
				// 处理分享内容
				final Bundle params = new Bundle();
				params.putInt("req_type", 1);
				params.putString("title",shareTitle);
				params.putString("summary",shareTextDesc);
				params.putString("targetUrl",shareVideo);
				ArrayList<String> imageUrls = new ArrayList<String>();
				imageUrls.add(mPhotoPath);
				params.putStringArrayList("imageUrl",imageUrls);
				mTencent.shareToQzone(this, params, new IUiListener() {
					public void onCancel() {
						Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_cancel), Toast.LENGTH_SHORT).show();
					}

					public void onError(UiError e) {
						Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_exception) + e.errorMessage, Toast.LENGTH_SHORT).show();
					}

					public void onComplete(Object response) {
						Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_SHORT).show();
						
					}
				});
			}
		}
	}
	/**
	 * Each call overwrites the same share_pic.png in the image cache folder. On a write failure
	 * the exception is only printed, and mPhotoPath still points to the path.
	 */
	public void saveBitmap(Bitmap icon) {
		mPhotoPath = Constants.APP_IMAGE_CACHE_DIR + File.separator
				+ "share_pic.png";
		File file = new File(mPhotoPath);
		FileOutputStream fout;
		try {
			fout = new FileOutputStream(file);
			icon.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.flush();
			fout.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Uses the remote picture URL when one was passed in; otherwise it saves the thumbnail and
	 * sends its local path. shareToQQ is called on a new thread, so each callback shows its toast
	 * through runOnUiThread.
	 */
	private void QQShare() {
		final Bundle params = new Bundle();
		params.putString("title", shareTitle);
		params.putString("targetUrl", shareVideo);
		params.putString("summary", shareTextDesc);
		if (sharePicUrl != null) {
			params.putString("imageUrl", sharePicUrl);
		} else {
			saveBitmap(sharePicBitmap);
			params.putString("imageLocalUrl", mPhotoPath);
		
		}
		
		params.putString("appName",getResources().getString(R.string.app_name));
		params.putInt("req_type", 1);
		params.putInt("cflag", 2);
		final Activity activity = this;
		new Thread(new Runnable() {
			
			@Override
			public void run() {  
				mQQShare.shareToQQ(activity, params,new IUiListener() {
					public void onCancel() {
						runOnUiThread(new Runnable() {
							
							public void run() {
								Toast.makeText(
										ShareActivity.this,
										getResources().getString(R.string.intl_shared_cancel),
										Toast.LENGTH_SHORT).show();
							}
							
						});
					}
					
					public void onError(final UiError e) {
						runOnUiThread(new Runnable() {
							
							public void run() {
								Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_exception) + e.errorMessage, Toast.LENGTH_SHORT).show();
							}
							
						});
						
					}
					
					public void onComplete(Object response) {
						runOnUiThread(new Runnable() {
							
							public void run() {
								Toast.makeText(ShareActivity.this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_SHORT).show();
							}
							
						});
					}
				});

			}  
		}).start();  
	}
	/**
	 * Sends the full-size picture and the text built by getTextObj in one message. The request id
	 * is the current time in milliseconds, and an empty token is passed with the AuthInfo.
	 */
	private void weiboShare(){
		// 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = getImageObj();
        weiboMessage.textObject =  getTextObj();
       
        // 2. 初始化从第三方到微博的消息请求  
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求  
        request.transaction = String.valueOf(System.currentTimeMillis());  
        request.multiMessage = weiboMessage;  
          
        // 3. 发送请求消息到微博，唤起微博分享界面  
        AuthInfo authInfo = new AuthInfo(this, "WEIBO_APP_KEY",  "https://api.weibo.com/oauth2/default.html", "all");
        String token = "";
        mWeiboShareAPI.sendRequest(this, request, authInfo, token,  
                new WeiboAuthListener() {
					
					@Override
					public void onWeiboException(WeiboException arg0) {
						
						ToastUtils.show(context,"onWeiboException");
					}
					
					@Override
					public void onComplete(Bundle arg0) {
						
						ToastUtils.show(context,"onComplete");
					}
					
					@Override
					public void onCancel() {
						
						ToastUtils.show(context,"onCancel");
					}
				});  
	}
	/**
	 * For soft 0 the text starts either with a default phrase or with #shareTalk# and a phrase,
	 * then adds the name, the title and the link. Any other soft value gets #SHARE_TITLE# +
	 * SHARE_TEXT + link.
	 */
	private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        if (soft == 0) 
        textObject.text = (TextUtils.isEmpty(shareTalk) ? getResources().getString(R.string.intl_my_shared) : "#"+shareTalk+"#"+getString(R.string.i_share)) + 
        		name +
        		getResources().getString(R.string.intl_peiyinde_left)
				+title + getResources().getString(R.string.intl_prodouct_left)+
				shareVideo +getResources().getString(R.string.intl_english_qupei);
        else{
        	textObject.text = "#"+SHARE_TITLE+"#"+SHARE_TEXT+shareVideo;
        }
        return textObject;  
    }
	
	private ImageObject getImageObj() {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(oriBitmap);
        return imageObject;
    } 

	/**
	 * Error codes 0, 1 and 2 show success, cancel and failure toasts (failure also shows errMsg);
	 * any other code shows nothing.
	 */
	public void onResponse(BaseResponse baseResp) {
        switch (baseResp.errCode) {  
        case 0:  
            Toast.makeText(this, getResources().getString(R.string.intl_shared_succeed), Toast.LENGTH_LONG).show();  
            break;  
        case 1:  
            Toast.makeText(this, getResources().getString(R.string.intl_shared_cancel), Toast.LENGTH_LONG).show();  
            break;  
        case 2:  
            Toast.makeText(this,  
            		getResources().getString(R.string.intl_shared_failed) +  
                    "Error Message: " + baseResp.errMsg,  
                    Toast.LENGTH_LONG).show();  
            break;  
        }  
	}

	@Override
	public void finish() {
		// Starts the slide-out animation on the panel before finishing; overridePendingTransition
		// after super.finish sets the activity's exit transition.
		llWrapper.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_to_bottom));
		super.finish();
		overridePendingTransition(R.anim.fading_in_1_0, R.anim.fading_in_1_0);
	}

	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// Only the recommend task is handled; the success toast appears only when
		// Result.CheckResult returns true.
		if (result!=null && "suggestArt".equals(taskName)) {
			Result ret=(Result)result;
	        	if(Result.CheckResult(ret, context)){
	        		ToastUtils.show(context, getResources().getString(R.string.intl_recommend_succeed));
	        	}
		}
	}

	@Override
	protected void onDestroy() {
		// Both bitmaps are recycled and set to null when the activity is destroyed.
		if(sharePicBitmap!=null){
			sharePicBitmap.recycle();
			sharePicBitmap=null;
		}
		if (oriBitmap != null) {
			oriBitmap.recycle();
			oriBitmap = null;
		}
		super.onDestroy();
	}
}
