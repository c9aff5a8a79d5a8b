/*
 * Shows one course as a video player with introduction and ranking panels below it, and handles
 * switching the player to full screen and back. The course comes either as a Course object in the
 * intent or, when only an id is given, from GetCourseTask, whose result arrives in OnLoadFinished.
 * Once the course is known, onDatePrepared sends the same data bundle to every hosted fragment and
 * then configures the player. In full screen the whole content frame is swapped for the player
 * view and the screen turns to landscape, and onCancelWholeScreen puts the saved root layout back.
 * When the screen was opened from a push notification, leaving it starts MainActivity.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.welvonor.publicutils.FileUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.PlayerFragment.OnScreenSizeChangeListener;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.download.CacheCourseService;
import com.prilavex.child.peiyin.dubHome.MainActivity;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.task.GetCourseTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.thirdparty.UmengPushHelper;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;

/**
 * The layout must contain the player_ryt, introduction_ryt_sub, introduction_ryt and
 * ranking_course_rty containers, because initView adds a fragment into each one, and player_ryt
 * must use LinearLayout params because setPlayerContainerLayout casts them.
 */
@ContentView(R.layout.activity_course)
public class CourseActivity extends BaseFragmentActivity implements OnLoadFinishListener,OnClickListener,OnScreenSizeChangeListener{
	
	private static final String TAG = "CourseActivity";

	/**
	 * Root of the normal layout, captured before any full-screen swap so onCancelWholeScreen can
	 * set it as the content view again.
	 */
	private View vRoot;

	/**
	 * Album id and level come from the intent (0 when absent) and are copied onto a course fetched
	 * over the network.
	 */
	private long albumId;

	private int level;

	private String groupId,gotyeGroupId,taskId;

	/**
	 * Chooses local cache file paths instead of URLs when the play info is built.
	 */
	private boolean isLocal;

	/**
	 * Player view handed over by onWholeScreen; it stays null until the first full-screen switch,
	 * and onCancelWholeScreen stops early while it is null.
	 */
	private View playView;

	/**
	 * Set once the state has been saved, so a later fragment commit uses commitAllowingStateLoss
	 * instead of commit.
	 */
	private boolean isSaveStateed = false;

	private UmengPushHelper mUmengPushHelper;

	/**
	 * With only a course id, onCreate finds no Course extra and loads the course through getData.
	 */
	public static Intent createIntent(Context context,long id){
		Intent intent = new Intent(context, CourseActivity.class);
		intent.putExtra("course_id", id);
		return intent;
	}

	public static Intent createIntent(Context context,long id,long albumId,int level){
		Intent intent = new Intent(context, CourseActivity.class);
		intent.putExtra("course_id", id);
		intent.putExtra("album_id", albumId);
		intent.putExtra("level", level);
		return intent;
	}

	/**
	 * The group id is stored under "gyto_group_id", and initParams and the fragments read that
	 * same key.
	 */
	public static Intent createIntent(Context context, long id, String gid,String gotyeGroupId,String tid) {
		Intent intent = new Intent(context, CourseActivity.class);
		intent.putExtra("course_id", id);
		intent.putExtra("group_id", gid);
		intent.putExtra("gyto_group_id", gotyeGroupId);
        intent.putExtra("task_id", tid);
		return intent;
	}

	/**
	 * Passes the whole Course, so onCreate skips the network load and prepares the data at once.
	 */
	public static Intent createIntentFromLocal(Context context, Course course){
		Intent intent = new Intent(context, CourseActivity.class);
		intent.putExtra("Course", course).putExtra("is_local", true);
		return intent;
	}

	/**
	 * Null until supplied by the intent or by OnLoadFinished; every method that reads its fields
	 * runs only after that.
	 */
	private Course mCourse;

	private PlayerFragment playerFragment;

	/**
	 * Filled in initView in the order player, ranking, short introduction, introduction;
	 * onDatePrepared sends the data to each of them.
	 */
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//观看视频事件统计
		IShowDubbingApplication.getInstance().youmengEvent("event_id_source_play");

		initParams();
		initView();
		// A course already in the intent is prepared now; otherwise the screen waits for the task
		// result.
		if(mCourse!=null){
			onDatePrepared();
		}else{
			getData();
		}
	}

	private void initParams() {
		Intent intent = getIntent();
		albumId = intent.getLongExtra("album_id", 0);
		level = intent.getIntExtra("level", 0);
		isLocal = getIntent().getBooleanExtra("is_local",false);
		groupId = getIntent().getStringExtra("group_id");
		gotyeGroupId = getIntent().getStringExtra("gyto_group_id");
		taskId = getIntent().getStringExtra("task_id");

		// getSerializableExtra gives null when the extra is missing, which sends onCreate down the
		// fetch path.
		mCourse = (Course) intent.getSerializableExtra("Course");

		mUmengPushHelper = IShowDubbingApplication.getInstance().getUmengPushHelper();
	}

	private void initView() {
		// Taken before any full-screen change, while the content frame still holds the inflated
		// layout.
		vRoot = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		setPlayerContainerLayout();
		Bundle bundle = prepareBundle();
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();

		// After the activity is recreated, the fragment manager has already restored the tagged
		// fragments, so they are reused and not added a second time; reused fragments keep their
		// earlier arguments.
		playerFragment = (PlayerFragment) manager.findFragmentByTag("playerFragment");
		if(playerFragment == null){
			playerFragment = new PlayerFragment();
			playerFragment.setArguments(bundle);
			transaction.add(R.id.player_ryt, playerFragment, "playerFragment");
		}

		CourseIntroductionFragmentSub courseIntroductionFragmentSub = (CourseIntroductionFragmentSub) manager.findFragmentByTag("courseIntroductionFragmentSub");
		if(courseIntroductionFragmentSub == null){
			courseIntroductionFragmentSub = new CourseIntroductionFragmentSub();
			courseIntroductionFragmentSub.setArguments(bundle);
			transaction.add(R.id.introduction_ryt_sub, courseIntroductionFragmentSub, "courseIntroductionFragmentSub");
		}

		CourseIntroductionFragment courseIntroductionFragment = (CourseIntroductionFragment) manager.findFragmentByTag("courseIntroductionFragment");
		if(courseIntroductionFragment == null){
			courseIntroductionFragment = new CourseIntroductionFragment();
			courseIntroductionFragment.setArguments(bundle);
			transaction.add(R.id.introduction_ryt, courseIntroductionFragment, "courseIntroductionFragment");
		}

		RankingCourseFragment rankingCourseFragment = (RankingCourseFragment) manager.findFragmentByTag("rankingCourseFragment");
		if(rankingCourseFragment == null){
			rankingCourseFragment = new RankingCourseFragment();
			rankingCourseFragment.setArguments(bundle);
			transaction.add(R.id.ranking_course_rty,rankingCourseFragment,"rankingCourseFragment");
		}
		if(isSaveStateed)
			transaction.commitAllowingStateLoss();
		else
			transaction.commit();

		// Every fragment goes into the list, new or reused, so all of them get
		// onActivityDataPrepared.
		fragments.add(playerFragment);
		fragments.add(rankingCourseFragment);
		fragments.add(courseIntroductionFragmentSub);
		fragments.add(courseIntroductionFragment);
	}

	private void setPlayerContainerLayout(){
		View playerContainer = findViewById(R.id.player_ryt);
		LinearLayout.LayoutParams playercontainerParams = (LayoutParams) playerContainer.getLayoutParams();
		// The height keeps a 464:260 shape from the screen width, using integer division; for a
		// width of 1080 this gives 1080*260/464 = 605 pixels.
		playercontainerParams.height = IShowDubbingApplication.getInstance().getScreenWidth()*260/464;
		playerContainer.setLayoutParams(playercontainerParams);
	}

	private Bundle prepareBundle() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("is_local",isLocal);
		bundle.putString("group_id",groupId);
		bundle.putString("gyto_group_id",gotyeGroupId);
        bundle.putString("task_id", taskId);
		// Course fields go into the arguments only when the course is already known; a fetched
		// course arrives later through onDatePrepared.
		if(mCourse!=null){
			prepareCourseData(bundle);
		}
		return bundle;
	}

	private void prepareCourseData(Bundle bundle) {
		// A non-empty video_srt replaces video on the shared Course object, so both the serialized
		// course and the play info use that address.
		if(mCourse.video_srt!=null&& mCourse.video_srt.length()!=0)
			mCourse.video = mCourse.video_srt;
		bundle.putSerializable("Course", mCourse);
		PlayMediaInfo info;
		// A local course plays files under the cache directory, named after the file names in the
		// video and subtitle URLs; a remote course passes the URLs and the video100 and video300
		// fields.
		if(isLocal){
			info = new PlayMediaInfo(true, null, getLocalFilePathFromUrl(mCourse.video), null, getLocalFilePathFromUrl(mCourse.subtitle_en), mCourse.pic);
		}else{
			info = new PlayMediaInfo(true, mCourse.video, null, mCourse.subtitle_en, null, mCourse.pic,mCourse.video100,mCourse.video300);
		}
		bundle.putSerializable("play_media_info", info);
	}

	/**
	 * Reached from onCreate for a local course or from OnLoadFinished. When it runs from onCreate
	 * the fragment transaction may not have run yet, so the fragments also hold the same course in
	 * their arguments.
	 */
	private void onDatePrepared() {
		Bundle bundle = new Bundle();
		prepareCourseData(bundle);
		for (BaseFragment fragment : fragments) {
			fragment.onActivityDataPrepared(bundle);
		}
		setPlayerFragment();
	}

	/**
	 * Registers this activity as the screen-size listener only here, so full-screen callbacks
	 * begin once the course data is ready.
	 */
	private void setPlayerFragment() {
		playerFragment.setTitle(mCourse.title);
		// The correction URL is built once from the course id and captured by the click listener,
		// which opens it in a web view.
		final String errorCorrectionUrl = NetInterface.getInstance().getErrorCorrectionUrl(mCourse.id);
		playerFragment.setToShowErrrorCorrection(true,new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(WebViewActivity.createIntent(CourseActivity.this,errorCorrectionUrl,getString(R.string.course_correction)));
			}
		});
		playerFragment.setChangeListener(this);
	}

	private void getData() {
		long id = getIntent().getLongExtra("course_id", 0);
		// This activity acts as both the context and the listener, so the result comes back
		// through OnLoadFinished.
		GetCourseTask getCourseHomwWordTask = new GetCourseTask(this, this, id);
		getCourseHomwWordTask.execute();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		isSaveStateed = true;
	}


	/**
	 * 根据网络路径获取本地文件路径
	 */
	public static String getLocalFilePathFromUrl(String url){
		String filename = CacheCourseService.BASE_DIR +
				FileUtils.getFileNameFromUrl(url);
		return filename;
	}

	@Override
	public void onClick(View arg0) {
		// When the screen was opened from a push notification, MainActivity is started before
		// finishing so the user has a screen to return to, and the push flag is cleared.
		if(arg0.getId() == R.id.actionbar_home_btn){
			if(mUmengPushHelper.isFromReceiver()){
				startActivity(new Intent(CourseActivity.this,MainActivity.class));
				mUmengPushHelper.setFromReceiver(false);
			}
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back in landscape only leaves full screen and consumes the key. Back in portrait after a
		// push launch goes to MainActivity. Any other key press gets the default handling.
		if(keyCode == android.view.KeyEvent.KEYCODE_BACK){
			if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_PORTRAIT) {
				playerFragment.cancelWholeScreen();
				return true;
			}else if(mUmengPushHelper.isFromReceiver()){
				startActivity(new Intent(this,MainActivity.class));
				mUmengPushHelper.setFromReceiver(false);
				finish();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWholeScreen(View playView) {
		// Kept so onCancelWholeScreen can put the player back into its container.
		this.playView = playView;
		((ViewGroup)findViewById(android.R.id.content)).removeAllViews();
		setContentView(playView);
		// Only a portrait screen is rotated and made full screen; if it is already landscape, only
		// the view swap happens.
		if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		//全屏统计
		IShowDubbingApplication.getInstance().youmengEvent("event_id_course_fullscreen");
	}

	@Override
	public void onCancelWholeScreen(ViewGroup playerContainer) {
		((ViewGroup)findViewById(android.R.id.content)).removeAllViews();
		setContentView(vRoot);
		// vRoot is restored even when there is nothing to reinsert; only the reinsertion and
		// orientation reset are skipped.
		if(playerContainer == null||playView==null){
			return;
		}
		playerContainer.addView(playView);
		// Mirrors onWholeScreen: clears full screen and forces portrait only when the screen is
		// not already portrait.
		if(this.getResources().getConfiguration().orientation!=Configuration.ORIENTATION_PORTRAIT){
			getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		//关闭全屏统计
		IShowDubbingApplication.getInstance().youmengEvent("event_id_course_cancelfullscreen");
	}


	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// A null result means the load failed, and the whole screen is replaced by the no-content
		// layout. A loaded course gets the intent's album id and level and is marked unlocked
		// before it is shared.
		if(result!=null){
			mCourse = (Course) result;
			mCourse.album_id = albumId;
			mCourse.level = level;
			mCourse.is_unlock = 1;
			onDatePrepared();
		}else{
			setContentView(R.layout.view_no_content);
		}
	}
}
