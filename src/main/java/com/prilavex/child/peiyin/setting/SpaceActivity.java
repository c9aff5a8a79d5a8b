/*
 * Shows a user's personal page by hosting an OthersSpaceFragment for the uid in the launch intent,
 * or the current user's uid if no uid extra is present. The static start methods and createIntent
 * build that intent, and onCreate reads it and attaches the fragment. The back key and the
 * action-bar home button open MainActivity instead of only closing when the push helper reports
 * the screen was opened from a push receiver. Touch dispatch blocks all touches until the
 * fragment's animation ends, then turns long vertical drags into fragment flips.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.activity.space.OthersSpaceFragment;
import com.prilavex.child.peiyin.thirdparty.UmengPushHelper;
import com.prilavex.child.peiyin.util.AppUtils;

public class SpaceActivity extends BaseFragmentActivity implements View.OnClickListener{
	private Context context;
	private OthersSpaceFragment spacefragment;
	private int uid;
	private String nickname;
	private UmengPushHelper mUmengPushHelper;
	/**
	 * Launches only for a positive uid; for zero or a negative uid nothing starts and no error is
	 * raised.
	 */
	public static void start(Context context,int uid,String nickname){
		if(uid>0){
			Intent it = new Intent(context,SpaceActivity.class)
			.putExtra("uid",uid)
			.putExtra("nickname", nickname);
			context.startActivity(it);
		}
	}
	/**
	 * setFlags replaces any flags on the intent with the given value rather than adding to them.
	 */
	public static void start(Context context,int uid,String nickname, int flags){
		if (uid > 0){
			Intent it = new Intent(context, SpaceActivity.class)
			.putExtra("uid",uid)
			.putExtra("nickname", nickname)
			.setFlags(flags);
			context.startActivity(it);
		}
	}
	/**
	 * Unlike start, this does not check the uid, and because the extra is always present, onCreate
	 * uses this value rather than its fallback.
	 */
	public static Intent createIntent(Context context,int uid,String nickname){
		Intent intent = new Intent(context,SpaceActivity.class);
		intent.putExtra("uid",uid);
		intent.putExtra("nickname",nickname);
		return intent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_main_page);
		context = this;
		// The current user's uid applies only when the extra is missing entirely.
		uid = getIntent().getIntExtra("uid", NetInterface.getInstance().getUid());
		mUmengPushHelper = IShowDubbingApplication.getInstance().getUmengPushHelper();
		spacefragment = OthersSpaceFragment.newInstance(uid);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, spacefragment).commit();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_btn:
			// The push flag is cleared after opening MainActivity so later presses just finish
			// this screen.
			if (mUmengPushHelper.isFromReceiver()) {
				context.startActivity(new Intent(context, MainActivity.class));
				mUmengPushHelper.setFromReceiver(false);
			} else {
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// When the screen was not opened from a push, this falls through to the default handling,
		// which normally finishes the activity.
		if(KeyEvent.KEYCODE_BACK==keyCode&&event.getAction()==KeyEvent.ACTION_DOWN){
			if (mUmengPushHelper.isFromReceiver()) {
				context.startActivity(new Intent(context, MainActivity.class));
				mUmengPushHelper.setFromReceiver(false);
				finish();
				result = true;
				return result;
			}
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}
	public void setUserName(String userName){
		TextView customTitleText = (TextView)findViewById(R.id.actionbar_title_layout);
		customTitleText.setText(userName+ getResources().getString(R.string.intl_de_homepage));
	}
	/**
	 * Y positions of the current gesture, used to measure the vertical drag distance.
	 */
	private int moveY;
	private int downY;
	public boolean dispatchTouchEvent(MotionEvent event) {
		//结束动画播放之前都拦截触摸事件
		if (spacefragment == null || spacefragment.isAnimationFinished()){
			switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
				downY = (int)event.getY();
				break;
				
			case MotionEvent.ACTION_MOVE:
				moveY = (int)event.getY();
				// Example: downY 300 and moveY 240 give -60; once its absolute value passes
				// AppUtils.getPx(20), startFlip(true) is asked to flip for an upward drag.
				if(Math.abs(moveY - downY) > AppUtils.getPx(20)){
					if (spacefragment != null && spacefragment.isVisible()){
						// If the fragment declines the flip, the event continues to normal
						// dispatch below.
						if(spacefragment.startFlip(moveY - downY < 0)){
							return true;
						}
					}else{
						return super.dispatchTouchEvent(event);
					}	
				}
				break;
			}
			return super.dispatchTouchEvent(event);	
		}else{
			return true;
		}
	}
}
