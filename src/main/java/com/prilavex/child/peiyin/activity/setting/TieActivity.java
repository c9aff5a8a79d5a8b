/*
 * Lets the signed-in user bind a phone number or a QQ, Weibo or WeChat account to their account.
 * Phone binding is handed to SignActivity with request code 17, and a successful result sets
 * mobileBound. Each third-party flow puts an id and a nickname into the shared fields
 * thirdPartyUid and thirdPartyNickname and sets bindType (1 QQ, 2 Weibo, 3 WeChat), then starts
 * BindTask, which sends them to the server and caches the returned User. The canAuthorize flag
 * blocks a second authorization until a listener callback or broadcast resets it. WeChat results
 * arrive as broadcasts, registered in initHelpers and unregistered in onDestroy.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.welvonor.publicutils.crypto.Md5Hasher;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.login.SignActivity;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.entity.WeChatUserInfo;
import com.prilavex.child.peiyin.model.entity.WeiboUserInfo;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.thirdparty.QqAuthHelper;
import com.prilavex.child.peiyin.thirdparty.WeChatThirdAuthHelper;
import com.prilavex.child.peiyin.thirdparty.WeiboAuthHelper;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机、第三方账号
 * 
 */
public class TieActivity extends BaseActivity implements
		View.OnClickListener,BroadcastUtils.BroadcastListener,TitleBar.TitleBarListener{
	
	//绑定手机无三方，其他走三方
	private TieActivity activity;
	/**
	 * Kept so that onDestroy can unregister the same receiver that initHelpers registered.
	 */
	private BroadcastReceiver receiver;
	private TitleBar titleBar;
	/**
	 * Checked with TaskUtils.isIdle before each new BindTask, so a second bind cannot start while
	 * one is still running.
	 */
	private AsyncTask<?, ?, ?> bindTask;

	/**
	 * Set by a successful phone bind or by the first successful third-party bind; while it is
	 * true, onTieUpResult skips the nickname-only cache update.
	 */
	private boolean mobileBound = false;
	
	/**
	 * Must run before initViews and before any click, because it sets the activity field that
	 * initViews uses and creates the helpers that onClick calls.
	 */
	protected boolean initHelpers(){
		activity=this;
		weiboHelper=new WeiboAuthHelper(activity);
		wechatHelper=new WeChatThirdAuthHelper(activity);
		qqHelper=new QqAuthHelper(activity);
		// The two WeChat actions are delivered to onReceive, which is the only path by which a
		// WeChat authorization reaches BindTask.
		receiver=BroadcastUtils.register(activity,
				new String[]{"com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO",
							"com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR"},
				this);
		return true;
	}
	protected void initViews(){
		titleBar=new TitleBar(activity,
				getActionBar(),
				this,
				getString(R.string.bind_account),
				R.drawable.back,
				0,
				null,
				null);
		titleBar.show();
		
		ViewUtils.setClickListeners(new int[]{R.id.tie_mobile,
				R.id.tie_qq,
				R.id.tie_weibo,
				R.id.tie_wechat},
				activity,
				activity);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tie);
		
		// The order matters: initViews passes the activity field, which is still null until
		// initHelpers has set it.
		initHelpers();
		initViews();
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tie_mobile://绑定手机号
			// Request code 17 is the value onActivityResult checks to detect a completed phone
			// bind.
			startActivityForResult(new Intent(activity,SignActivity.class).putExtra("type",1), 17);
			break;
		case R.id.tie_qq:
			// The flag is cleared before the login starts, so a repeated tap shows a toast instead
			// of opening a second authorization.
			if(canAuthorize){
				bindType=1;
				canAuthorize=false;
				qqHelper.login(new QqLoginListener());
			}else{
				ToastUtils2.show(activity, R.string.intl_jump_thirdparty);
			}
			break;
		case R.id.tie_weibo:
			if(canAuthorize){
				bindType=2;
				canAuthorize=false;
				weiboHelper.authorize(weiboListener);
			}else{
				ToastUtils2.show(activity, R.string.intl_jump_thirdparty);
			}
			break;
		case R.id.tie_wechat:
			if(canAuthorize){
				bindType=3;
				canAuthorize=false;
				// No listener is passed here; the reply comes back later as a GET_WECHAT_USER_INFO
				// or CANCEL_WECHAT_AUTHOR broadcast.
				wechatHelper.sendAuthRequest();
			}else{
				ToastUtils2.show(activity, R.string.intl_jump_thirdparty);
			}
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded to the Weibo helper before the request code is checked, so its
		// authorization flow can complete.
		weiboHelper.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK && requestCode==17){//绑定手机成功
			mobileBound=true;
		} 
	}
	@Override
	protected void onDestroy() {
		BroadcastUtils.unregister(activity,receiver);
		// The QQ helper is released before super.onDestroy, after the receiver is gone.
		qqHelper.release();
		super.onDestroy();
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(context!=null && intent!=null && intent.getAction()!=null){
			if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.GET_WECHAT_USER_INFO")){
				WeChatUserInfo weChatUserInfo=(WeChatUserInfo) intent.getSerializableExtra("wechat_user_info");
				// Only a WeChat result may start a bind; canAuthorize is reset here as on the
				// cancel broadcast.
				canAuthorize=true;
				if(weChatUserInfo!=null && TaskUtils.isIdle(bindTask)){
					thirdPartyUid=weChatUserInfo.openid;
					thirdPartyNickname=weChatUserInfo.nickname;
					bindTask=new BindTask(context).execute();
				}
			}else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CANCEL_WECHAT_AUTHOR")){
				canAuthorize=true;
			}
		}
	}
	
	/***************************qq start********************************/
			private QqAuthHelper qqHelper;
			
			/**
			 * First QQ stage: takes the openid from the login JSON and then requests the profile
			 * with the helper's token; the nickname arrives in qqListener, which starts the bind.
			 */
			private class QqLoginListener implements IUiListener{

				@Override
				public void onCancel() {
					canAuthorize=true;
				}

				@Override
				public void onComplete(Object arg0) {
					ToastUtils2.show(activity, R.string.intl_empower_succeed);
					try {
						JSONObject jsonObject=(JSONObject) arg0;
						thirdPartyUid=jsonObject.getString("openid");
						
						UserInfo userInfo=new UserInfo(getApplicationContext(), qqHelper.getQQToken());  
				        userInfo.getUserInfo(qqListener);
				        canAuthorize=true;
					} catch (JSONException e) {
						// With no openid, requestTieUp returns null and onTieUpResult then does
						// nothing.
						thirdPartyUid=null;
						canAuthorize=true;
					}
					canAuthorize=true;
				}

				@Override
				public void onError(UiError arg0) {
					canAuthorize=true;
				}
			}
	
			/**
			 * Second QQ stage: a bind starts only if the profile JSON contains a nickname and no
			 * BindTask is running.
			 */
			private IUiListener qqListener=new IUiListener() {
				
				@Override
				public void onError(UiError arg0) {
					canAuthorize=true;
				}
				
				@Override
				public void onComplete(Object arg0) {
					JSONObject jsonObject=(JSONObject) arg0;
					try {
						thirdPartyNickname=jsonObject.getString("nickname");
						
						if(TaskUtils.isIdle(bindTask)){
							bindTask=new BindTask(activity).execute();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onCancel() {
					canAuthorize=true;
				}
			};
	/***************************qq end******************************/

	/***************************wechat start******************************/
			private WeChatThirdAuthHelper wechatHelper;
	/***************************wechat end****************************/

	/***************************weibo start************************/
			private WeiboAuthHelper weiboHelper;
			private WeiboAuthListener weiboListener=new WeiboAuthListener() {
				
				@Override
				public void onWeiboException(WeiboException arg0) {
					ToastUtils2.show(activity, R.string.intl_empower_failed);
					canAuthorize=true;
				}
				
				@Override
				public void onComplete(Bundle arg0) {
					canAuthorize=true;
					if(arg0==null){
						ToastUtils2.show(activity, R.string.intl_empower_failed);
					}else{
						// The uid and access_token come from the authorization bundle; the profile
						// request runs on a new thread, and BindTask is then started back on the
						// UI thread.
						thirdPartyUid=arg0.getString("uid");
						final String accessToken=arg0.getString("access_token");
						
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								WeiboUserInfo weiboUserInfo=null;
								try {
									weiboUserInfo = NetInterface.getInstance().getWeiboUserInfo(thirdPartyUid,accessToken);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if(weiboUserInfo==null){//获取用户昵称出错
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											ToastUtils2.show(activity, R.string.intl_getmessage_failed);
										}
									});
								}else{
									// For Weibo, the uid that is sent is the MD5 hash of a fixed
									// prefix joined to the raw uid, not the raw uid itself.
									thirdPartyUid=Md5Hasher.hash("funpeiyin"+thirdPartyUid);
									thirdPartyNickname=weiboUserInfo.screen_name;
									runOnUiThread(new Runnable() {
										
										@Override
										public void run() {
											if(TaskUtils.isIdle(bindTask)){
												bindTask=new BindTask(activity).execute();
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
					ToastUtils2.show(activity, R.string.intl_empower_cancel);
					canAuthorize=true;
				}
			};
	/***************************weibo end************************/
			
	/***************************with server start**********************************/
			private String thirdPartyUid;
			private String thirdPartyNickname;
			private int bindType;
			private boolean canAuthorize=true;
			
			/**
			 * The ProgressTask base shows a dialog with the binding message, gets its data from
			 * getData, which calls requestTieUp, and passes the result to onTieUpResult.
			 */
			private class BindTask extends ProgressTask {

				protected BindTask(Context context) {
					super(context);
					setProgressDialog(getResources().getString(R.string.intl_binding_ing));
				}

				@Override
				protected Object getData() throws Exception {
					return requestTieUp();
				}

				@Override
				protected void onTaskFinishedBase(Object result) {
					onTieUpResult((User)result);
				}
				
				/**
				 * 上传第三方uid,绑定；注意上传第三方nickname
				 */
				protected User requestTieUp() throws Exception{
					// A missing uid gives a null result, so no request is sent and no success
					// toast is shown.
					if(null == thirdPartyUid){
						return null;
					}
					return NetInterface.getInstance().tieupThirdLogin(context,thirdPartyUid,bindType,thirdPartyNickname);
				}
				
				/**
				 * 绑定三方后，处理返回的用户信息
				 */
				protected void onTieUpResult(User user){
					if(user!=null){
						if(!mobileBound){//如果绑定手机成功，则不需要更新缓存；否则才更新缓存，表示绑定过程完成
							// On the first bind without a phone, the cached user gets the
							// third-party nickname, is saved, and USER_DATA is broadcast;
							// mobileBound is then set so later binds skip this step.
							User oldUser=UserProxy.getInstance().getUser();
							oldUser.nickname=thirdPartyNickname;
							JsonCacheUtils.save(context, "file_json_cache", "key_user", oldUser);
							
							BroadcastUtils.send(context,"com.prilavex.child.peiyin.intent.action.USER_DATA");
							
							mobileBound=true;
						}
						ToastUtils2.show(context, R.string.intl_binding_succeed);
						// The server's User replaces the current user in UserProxy and in the
						// network params, and its save overwrites the earlier cache entry under
						// the same key.
						UserProxy.getInstance().setUser(user);
						NetInterface.getInstance().refreshNetParams(user);
						JsonCacheUtils.save(context, "file_json_cache", "key_user", user);
						
						Logger.log("tieup","sendBroadcast");

						BroadcastUtils.send(context, "com.prilavex.child.peiyin.intent.action.TIE_UP_SUCCESS");
						
					}
				}
				
			}
			
	/***************************with server end*************************************/
}
