/*
 * Walks a new user from a swipeable guide into the app through one of several sign-in routes:
 * phone login, a visitor account, or QQ, Weibo or WeChat authorization. Every route except phone
 * login ends by caching the mobile number, starting the message service for the user's uid and
 * replacing this screen with the main screen. The third-party routes share the openId, nickName,
 * avatar, sex and thirdLogType fields: a provider callback fills them, then ThirdLoginTask sends
 * them to the server. The thirdLoginComplete flag blocks a second authorization while one is
 * pending, and the shared task field gates each new login task.
 */
package com.prilavex.child.peiyin.login;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.security.Md5EncodeUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.WeChatUserInfo;
import com.prilavex.child.peiyin.model.WeiboUserInfo;
import com.prilavex.child.peiyin.services.message.MessageService;
import com.prilavex.child.peiyin.setting.DisclaimActivity;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.SimpleTipDialog;
import com.prilavex.child.peiyin.view.adapter.MyViewPagerAdapter;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginGuideActivity extends BaseActivity2 implements BroadCastReceiverUtil.OnReceiveBroadcast, View.OnTouchListener{ 
	private AsyncTask<?, ?, ?> task;
	private List<View> viewList = new ArrayList<View>();
	private ViewPager viewPager;
	/**
	 * Fixes the length of the indicators array; setView reads this many children from the
	 * indicator layout.
	 */
	private final int PAGE_NUM = 5;
	private View[] indicators = new View[PAGE_NUM];
	/**
	 * Index of the page whose indicator is green; starts at 0, matching the pager's first page.
	 */
	private int curTab;
	private AuthInfo authInfo;
	private SsoHandler mSsoHandler;
	private String openId,nickName,avatar,sex;
	private BroadcastReceiver broadcastReceiver;
	private Tencent mTencent;
	/**
	 * Sent to the server as a string: 1 after QQ authorization, 2 after Weibo or WeChat.
	 */
	private int thirdLogType;
	/**
	 * Toggled by the accept button; while false, each login button shows tipDialog instead of
	 * logging in.
	 */
	private boolean isAccept = true;
	private SimpleTipDialog tipDialog;
	private SimpleTipDialog.onButtonClick tipButtonClick = new SimpleTipDialog.onButtonClick() {
		
		@Override
		public void onPosBtnClick() {
		}
		
		@Override
		public void onNegBtnClick() {
		}
	};
	/**
	 * False from the moment a QQ, Weibo or WeChat authorization starts until one of its callbacks
	 * ends it, so repeated taps in between only show a toast.
	 */
	private boolean thirdLoginComplete = true;
	
	/** 微信的api接口 */
	private IWXAPI api;
	/**
	 * Handles the Weibo SSO result that onActivityResult forwards through mSsoHandler.
	 */
	private WeiboAuthListener weiboAuthListener = new WeiboAuthListener() {

		@Override
		public void onWeiboException(WeiboException arg0) {
			ToastUtils.show(context, R.string.intl_empower_failed);
			thirdLoginComplete = true;
		}

		@Override
		public void onComplete(Bundle arg0) {
			// Clears the pending flag first, so the user can retry whether or not a token came
			// back.
			thirdLoginComplete = true;
			
			if (arg0 == null) {
				ToastUtils.show(context, R.string.intl_empower_failed);
			} else {
				ToastUtils.show(context, R.string.intl_empower_succeed);
				openId = arg0.getString("uid");
				final String authToken = arg0.getString("access_token");
				
				// The user-info request is a blocking network call, so it runs on a new thread and
				// posts each UI effect back with runOnUiThread.
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						WeiboUserInfo weiboUserInfo = null;
						try {
							weiboUserInfo = netInterface.getWeiboUserInfo(openId, authToken);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if(weiboUserInfo == null) {
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									ToastUtils.show(context, R.string.intl_getmessage_failed);
								}
							});
						} else {
							// The Weibo uid is hashed together with a fixed prefix before it is
							// used as the openId sent to the server.
							openId = Md5EncodeUtil.getMD5Str("funpeiyin" + openId);
							nickName = weiboUserInfo.screen_name;
							avatar = weiboUserInfo.profile_image_url;
							// 性别：m 为男，其余按女处理
							sex = weiboUserInfo.gender.equalsIgnoreCase("m") ? "1" : "2";
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									// Starts the login only when TaskUtils reports the previous
									// task finished, so a second token cannot launch a parallel
									// login.
									if (TaskUtils.checkIfFinished(task)) {
										task = new ThirdLoginTask(context).execute();
									}
								}
							});
						}
					}
				}).start();
			}
			
		}

		@Override
		public void onCancel() {
			ToastUtils.show(context, R.string.intl_empower_cancel);
			thirdLoginComplete = true;
		}
		
	};

	@Override
	protected boolean initParams() {
		authInfo = new AuthInfo(getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", 
				getApplicationContext());
		mSsoHandler = new SsoHandler(context, authInfo);

		((IShowDubbingApplication)getApplication()).setLoginGuideActivity(this);
		
		// Marks the guide as shown by storing "1" under key_is_first.
		CacheUtils.saveStringToSharePrefs(context, "file_setting", "key_is_first", "1");
		registerWeChat();
		
		String[] actionString = {"com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO"};
		// Routes broadcasts with the WeChat user-info action to onReceive; onDestroy unregisters
		// this receiver.
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, actionString, this);
		
		// 获取游客账号
		User.getVisitor(this);
		return true;
	}
	
	/**
	 * 把IWXAPI注册到微信
	 */
	private void registerWeChat() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true); 
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.login_guide);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void setView() {
		getLayoutInflater();
		LayoutInflater lf = LayoutInflater.from(this);

		viewList.add(lf.inflate(R.layout.guide1, null));
		viewList.add(lf.inflate(R.layout.guide3, null));
		
		LinearLayout llLayout = (LinearLayout) findViewById(R.id.ll_indicators);
		// Maps each indicator slot to the child view at the same index in ll_indicators.
		for(int i=0;i<PAGE_NUM;i++) 
		indicators[i] = llLayout.getChildAt(i);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// viewList holds two inflated guide pages, so the last page index that onTouch checks for
		// is 1.
		PagerAdapter pagerAdapter = new MyViewPagerAdapter(viewList);
		viewPager.setOnTouchListener(this);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int arg0) {
				changeTab(arg0);
				
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
				
			}
		});
		
		// Built once here and shown by each login handler while the terms are not accepted.
		tipDialog = new SimpleTipDialog(this, tipButtonClick, getResources().getString(R.string.intl_point), getResources().getString(R.string.intl_read_protocal));
	}
	
	/**
	 * Paints the new page's dot green, then the previous one grey, and records the new index for
	 * the next call and for onTouch.
	 */
	private void changeTab(int position) {
		indicators[position].setBackgroundResource(R.drawable.point_green);
		indicators[curTab].setBackgroundResource(R.drawable.point_grey);
		curTab = position;
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.mobile_login:
			handleMobileLogin();
			break;
		case R.id.accet_btn:
			handleAccept();
			break;
		case R.id.tiao_kuan_tv:
			handleTiaoKuan();
			break;
		case R.id.sign:
			startActivity(new Intent(context,SignActivity.class));
			break;
		case R.id.quick_login:
			handleQiuckLogin();
			break;
		case R.id.qq_login:
			handleQqLogin();
			break;
		case R.id.weibo_login:
			handleWeiboLogin();
			break;
		case R.id.wechat_login:
			handleWeChatLogin();
			break;
		default:
			break;
		}
	}
	
	private void handleTiaoKuan() {
		startActivity(new Intent(context,DisclaimActivity.class));		
	}

	private void handleWeiboLogin() {
		if(!isAccept){
			tipDialog.show();
		}else{
			if(thirdLoginComplete){
				thirdLogType = 2;
				thirdLoginComplete = false;				
				mSsoHandler.authorize(weiboAuthListener);
			} else {
				ToastUtils.show(context, R.string.intl_jump_thirdparty);
			}
		}
	}
	
	private void handleWeChatLogin(){
		if(!isAccept){
			tipDialog.show();
		}else{
			if(thirdLoginComplete){
				thirdLogType = 2;
				thirdLoginComplete = false;				
				// Nothing in this method handles a reply; onReceive later builds the login from
				// the WeChat user info it receives by broadcast.
				sendWeChatRequest();
			} else {
				ToastUtils.show(context, R.string.intl_jump_thirdparty);
			}
		}
	}
	
	private void sendWeChatRequest(){
		SendAuth.Req req = new SendAuth.Req();  
		req.scope = "snsapi_userinfo";  
		req.state = "third_login";  
		api.sendReq(req);   
	}

	private void handleQqLogin(){
		if(!isAccept){
			tipDialog.show();
		}else{
			if(thirdLoginComplete){
				thirdLogType = 1;
				thirdLoginComplete = false;				
				loginQQ();
			} else {
				ToastUtils.show(context, R.string.intl_jump_thirdparty);
			}
		}
	}	
	
	private void handleMobileLogin() {
		if(!isAccept){
			tipDialog.show();
		}else{
			startActivity(new Intent(context,LoginActivity.class));			
		}
	}

	private void handleQiuckLogin(){
		if(!isAccept){
			tipDialog.show();
		}else{
			// Starts a visitor login only when no login task is still running.
			if (TaskUtils.checkIfFinished(task)) {
				createVisitorAccount();
			}			
		}
	}
	
	private void createVisitorAccount() {
		// Uses the visitor returned by User.getVisitor directly, without a network task; its
		// mobile and uid feed the same cache and service start as a third-party login.
		User u = User.getVisitor(context);
		CacheUtils.saveStringToSharePrefs(context, "file_setting", "key_mobile_num", u.mobile);
		startMessageService(u.uid);
		startActivity(new Intent(context, MainActivity.class));
		this.finish();
	}
	
	private void handleAccept() {
		// Each tap flips acceptance, so an even number of taps leaves the terms accepted.
		isAccept = !isAccept;
	}
	
	private void loginQQ(){
		// BaseUiListener receives the result of this QQ login.
		mTencent.login(this, "all", new BaseUiListener());
	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result so a Weibo SSO login that returns through an activity result reaches
		// weiboAuthListener.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	private void startMessageService(int uid) {
		startService(MessageService.createIntent(LoginGuideActivity.this, String.valueOf(uid)));
	}
	
	@Override
	public void onReceive(Context arg0, Intent arg1) {
		if (arg0 == null||arg1 == null) {
			return;
		}
		String action = arg1.getAction();
		if(action!=null){
			if(arg1.getAction().equals("com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")){
				// Copies openid, nickname and sex from the received object; the login then starts
				// only if no other login task is running.
				WeChatUserInfo weChatInfo = (WeChatUserInfo) arg1.getSerializableExtra("wechat_user_info");
				if(weChatInfo!=null&&TaskUtils.checkIfFinished(task)){
					openId = weChatInfo.openid;
					nickName = weChatInfo.nickname;
					sex = weChatInfo.sex;
					
					if (TaskUtils.checkIfFinished(task)) {
						task = new ThirdLoginTask(arg0).execute();
					}
				}
			}else if(arg1.getAction().equals("com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")){
				// A cancel broadcast lets the user start another third-party login.
				thirdLoginComplete = true;
			}
		}
	}
	
	private class ThirdLoginTask extends ProgressTask<User> {

		protected ThirdLoginTask(Context context){
			super(context);
			setProgressDialog(R.string.intl_logining_too);
		}
		
		@Override
		protected User getData() throws Exception {
			// Sends whatever the last provider callback stored in the shared fields, with
			// thirdLogType turned into "1" or "2".
			return netInterface.thirdLogin(context, openId, thirdLogType + "", nickName, avatar, 
					sex, "");
		}

		@Override
		protected void onLoadFinished(User result) {
			if (result == null) {
				ToastUtils.show(context, R.string.intl_longining_failed);
			} else {
				//缓存sharepreference
				if(result.mobile != null){
					CacheUtils.saveStringToSharePrefs(context, "file_setting", "key_mobile_num", result.mobile);
				}
				// The uid starts the message service before this screen is replaced by the main
				// screen.
				startMessageService(result.uid);
				
				startActivity(new Intent(context, MainActivity.class));
				LoginGuideActivity.this.finish();
			}
			
		}
		
	}

	@Override
	protected void onDestroy() {
		// Unregisters the receiver from initParams before the activity is torn down.
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
		super.onDestroy();
	}
	
	/**
	 * Fetches a visitor account in the background and, on a non-null result, follows the same
	 * cache, service and navigation steps as ThirdLoginTask.
	 */
	private class GetVisitorTask extends ProgressTask<User> {

		public GetVisitorTask(Context context) {
			super(context);
			setProgressDialog(getResources().getString(R.string.logining));
		}

		@Override
		protected User getData() throws Exception {
			return getNetInterface().getVisitor(context);
		}

		@Override
		protected void onLoadFinished(User result) {
			if (result != null) {
				CacheUtils.saveStringToSharePrefs(context, 
						"file_setting", "key_mobile_num", result.mobile);
				startMessageService(result.uid);
				startActivity(new Intent(context, MainActivity.class));
				LoginGuideActivity.this.finish();
			}
		}
		
	}
	
	/**
	 * Receives the QQ login result, reads the openid from it, then requests the profile fields
	 * that ThirdLoginTask needs.
	 */
	private class BaseUiListener implements IUiListener {
		@Override
		public void onCancel() {
			thirdLoginComplete = true;
			
		}
		@Override
		public void onComplete(Object arg0) {
			ToastUtils.show(context, R.string.intl_empower_succeed);
			JSONObject response;			
			try {
				response = (JSONObject) arg0;
				// A missing openid ends the attempt here and allows another one.
				openId = response.getString("openid");
			} catch (JSONException e) {
				thirdLoginComplete = true;				
				return;
			}
			// The profile request uses the token the QQ SDK kept from this login.
			QQToken qttoken = mTencent.getQQToken();
			UserInfo info = new UserInfo(getApplicationContext(), qttoken);
			info.getUserInfo(new IUiListener() {

				@Override
				public void onCancel() {
					thirdLoginComplete = true;
				}

				@Override
				public void onComplete(Object arg0) {
					JSONObject response =  (JSONObject) arg0;
					try {
						avatar = response.getString("figureurl_qq_2");
						nickName = response.getString("nickname");
						
						// Gender is compared with the localized "man" string: a match gives "1",
						// anything else "2".
						sex = response.getString("gender").equals(getString(R.string.intl_man)) ? "1" : "2";
						if (TaskUtils.checkIfFinished(task)) {
							new ThirdLoginTask(context).execute();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onError(UiError arg0) {
					thirdLoginComplete = true;
				}
				
			});
			
			// The pending flag is cleared as soon as the profile request is sent, not when its
			// answer arrives.
			thirdLoginComplete = true;
		}
		@Override
		public void onError(UiError arg0) {
			thirdLoginComplete = true;
		}
		
	}

	/** 在最后一页继续向左滑动时进入主页 */
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// Example: a press at x=400 followed by a move to x=290 gives 110, more than 100, so on
		// the last page the main screen opens.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if(lastX-event.getX()>100&&curTab==viewList.size()-1){				
				startActivity(new Intent(LoginGuideActivity.this,MainActivity.class));
				this.finish();
			}
			break;

		case MotionEvent.ACTION_UP:
			break;
		default:
			break;
		}
		// Returning false leaves the event to the ViewPager, so normal swiping still works.
		return false;
	}
	/**
	 * X of the last ACTION_DOWN in pixels, compared against on each ACTION_MOVE.
	 */
	private int lastX;
}
