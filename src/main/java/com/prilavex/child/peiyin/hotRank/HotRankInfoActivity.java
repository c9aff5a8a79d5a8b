/*
 * Plays one dubbing work inside a HotRankInfoFragment and moves its player between the normal
 * layout and full screen. The work comes either serialized in the intent or as an id; with an id,
 * the fragment starts without data, and GetDetailTask later fetches the work and passes it to the
 * fragment in a bundle, or closes the screen when nothing comes back. For full screen, the player
 * view from PlayerFragment replaces the whole content and the screen is forced to landscape;
 * cancelling restores the saved root, moves the player back into the given container and returns
 * to portrait. The back key first leaves full screen, then closes the comment layout, before
 * default handling.
 */
package com.prilavex.child.peiyin.hotRank;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.CLog;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_container)
public class HotRankInfoActivity extends BaseFragmentActivity implements View.OnClickListener, PlayerFragment.OnScreenSizeChangeListener{
	private static final String TAG = "HotRankInfoActivity";
	private HotRankInfoFragment fragment;
	private DubbingArt dubbingArt;
	private int artId;
	/**
	 * Original layout root, saved in onCreate so it can be put back after full screen has replaced
	 * the content view.
	 */
	private View vRoot;
	/**
	 * Player view kept while in full screen so onCancelWholeScreen can reattach it.
	 */
	private View playerFragmentView;
	
	public static Intent createIntent(Context context, DubbingArt dubbingArt) {
		Intent intent = new Intent(context, HotRankInfoActivity.class);
		intent.putExtra("DubbingArt", dubbingArt);
		return intent;
	}
	
	public static Intent createIntent(Context context, int dubbingArtId) {
		Intent intent = new Intent(context, HotRankInfoActivity.class);
		intent.putExtra("DubbingArt_id", dubbingArtId);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbingart_play");
		
		vRoot = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		
		//保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		Intent intent = getIntent();
		dubbingArt = (DubbingArt) intent.getSerializableExtra("DubbingArt");
		
		// The fragment is created before the data check, so with an id it starts with a null work
		// and gets it later through onActivityDataPrepared.
		initFragment();
		
		if(dubbingArt == null){
			// 0 is the default when the intent carries neither extra.
			artId = intent.getIntExtra("DubbingArt_id", 0);
			new GetDetailTask(this).execute();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if(fragment != null){
			fragment.stop();
		}
	}

	private void initFragment() {
		fragment = HotRankInfoFragment.newInstance(dubbingArt, this);

		// commitAllowingStateLoss lets the transaction run even after state has been saved, in
		// which case it is not kept on restore.
		getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.container, fragment)
				.commitAllowingStateLoss();
	}
	
	private class GetDetailTask extends ProgressTask<DubbingArt>{
		
		protected GetDetailTask(Context context) {
			super(context);
			setProgressDialog(R.string.loading_data_ing);
		}

		@Override
		protected DubbingArt getData() throws Exception {
			return NetInterface.getInstance().getDubbingArt(artId);
		}

		@Override
		protected void onLoadFinished(DubbingArt t) {
			if(t != null){
				dubbingArt = t;
				Bundle bundle = new Bundle();
				// The fragment receives the work under "dubbing_art", a different key from the
				// intent extras.
				bundle.putSerializable("dubbing_art", dubbingArt);
				fragment.onActivityDataPrepared(bundle);
			}else{
				// A null result closes the activity, since it has no work to show.
				finish();
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_home_btn:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		CLog.d("HotRankInfo", "Fragment onActivityResult:" + requestCode + "," + resultCode + "commentString: " + data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// A non-portrait orientation means the player is in full screen, so back leaves full
			// screen instead of closing the screen.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
				fragment.playerFragment.cancelWholeScreen();
				return true;
			}
			if (fragment != null && fragment.isCommentLayoutShow()) {
				fragment.hideCommentLayout();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}  
	
	@Override
	public void onWholeScreen(View fragmentView) {
		playerFragmentView = fragmentView;
		((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
		// The content frame is emptied first, so the player view becomes the only content.
		setContentView(playerFragmentView);
		//横竖屏切换
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			// Landscape and the fullscreen flag are applied only when starting from portrait.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			//隐藏状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		IShowDubbingApplication.getInstance().youmengEvent("event_id_dubingart_fullscreen");
	}
	
	@Override
	public void onCancelWholeScreen(ViewGroup playerViewContainer) {
		((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
		// Restores the saved root and moves the player into the container PlayerFragment passes
		// in; this needs onWholeScreen to have stored playerFragmentView first.
		setContentView(vRoot);
		playerViewContainer.addView(playerFragmentView);
		
		//横竖屏切换
		if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
			//非全屏模式
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// The fullscreen flag is cleared before portrait is requested, undoing the steps
			// onWholeScreen took.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		IShowDubbingApplication.getInstance().youmengEvent("event_id_dubingart_cancelfullscreen");
		
	}
}
