/*
 * Plays a course's video next to a share panel. onCreate builds one argument bundle from the
 * intent's Course and its group and task ids, and hands that bundle to both a PlayerFragment and a
 * ShowFragment. When the activity is recreated, it finds the existing fragments by tag instead of
 * adding new ones. Share clicks pause the player, and activity results are passed on to the share
 * fragment.
 */
package com.prilavex.child.peiyin.Room.Share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.child.peiyin.Room.Course.PlayerFragment;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.view.CLog;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_video_show)
public class ShowActivity extends BaseFragmentActivity implements View.OnClickListener, OnShowFragmentObserver {
	private final static String TAG = "ShowActivity";
	private ShowFragment shareFragment;
	private String groupId, gytoGroupId, taskId;

	/**
	 * Only the course is put in; the group and task extras read in onCreate stay null unless the
	 * caller adds them.
	 */
	public static Intent createIntent(Context ct, Course course){
		Intent tempIntent = new Intent(ct, ShowActivity.class);
		tempIntent.putExtra("Course", course);
		return tempIntent;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CLog.d(TAG, "onCreate");
		Intent intent = getIntent();
		
		// The Course extra is required, because its fields are read on the next lines and a
		// missing extra throws NullPointerException.
		Course course = (Course)intent.getSerializableExtra("Course");
		groupId = intent.getStringExtra("group_id");
		gytoGroupId = intent.getStringExtra("gyto_group_id");
		taskId = intent.getStringExtra("task_id");
		Bundle playerBundle = new Bundle();
		playerBundle.putSerializable("Course", course);
		PlayMediaInfo playerInfo = new PlayMediaInfo(true, null, course.video, null, course.subtitle_en, course.pic);
		playerBundle.putSerializable("play_media_info", playerInfo);
		
		playerBundle.putString("group_id", groupId);
		playerBundle.putString("gyto_group_id", gytoGroupId);
		playerBundle.putString("task_id", taskId);
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		
	
		// Runs before the restore check, because the container's height is set on the view and the
		// view is rebuilt on every create.
		setPlayerContainerLayout();
		
		if (savedInstanceState != null) {
			// The restored player keeps its arguments but not these settings, so they are set again.
			PlayerFragment restoredPlayer = (PlayerFragment) fm.findFragmentByTag("playerFragment");
			if (restoredPlayer != null) {
				restoredPlayer.setTitle(course.title);
				restoredPlayer.showToHome();
				restoredPlayer.setIfShowWhole(false);
			}
			// Keeping this reference after recreation lets onActivityResult keep forwarding
			// results.
			shareFragment = (ShowFragment) fm.findFragmentByTag("shareFragment");
			return;
		}
		
		PlayerFragment playerFragment = new PlayerFragment();
		playerFragment.setTitle(course.title);
		playerFragment.showToHome();
		playerFragment.setIfShowWhole(false);
		playerFragment.setArguments(playerBundle);
		// These tags must match the ones looked up in the restore branch.
		ft.add(R.id.player_ryt, playerFragment, "playerFragment");
		
		shareFragment = new ShowFragment();
		// Gets the same bundle as the player, so both fragments see the same course and ids.
		shareFragment.setArguments(playerBundle);

		ft.add(R.id.share_ryt, shareFragment, "shareFragment");
		ft.commit();


	}
	private void setPlayerContainerLayout(){
        //set video player's layout
        View playerContainer = findViewById(R.id.player_ryt);
        RelativeLayout.LayoutParams playercontainerParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        // Keeps a 464:260 width-to-height ratio, for example a width of 1080 gives 1080*260/464 =
        // 605 after integer division; multiplying first stops 260/464 from truncating to 0.
        playercontainerParams.height = IShowDubbingApplication.getInstance().getScreenWidth() *260/464;
        playerContainer.setLayoutParams(playercontainerParams);
    }
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_btn:
			finish();
			break;
		case R.id.to_home:
			// CLEAR_TOP removes the activities above MainActivity when it is already in the task,
			// and finish then closes this one as well.
			startActivity(new Intent(ShowActivity.this, MainActivity.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			break;
		}
		
	}
	@Override
	public void onShareClicked() {
		// Looked up by container id, so it is null if no player is attached.
		PlayerFragment playerFragment = (PlayerFragment) getSupportFragmentManager().findFragmentById( R.id.player_ryt);
		if( playerFragment != null)
			playerFragment.pausePlayer();		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result on unchanged, whatever its request code.
		if( shareFragment != null)
			shareFragment.onActivityResult(requestCode, resultCode, data);
	}

}
