/*
 * Shows one course album by reading the album id from the launching intent and fetching the album
 * detail and its course list with two background tasks. Both results come back through
 * OnLoadFinished and are told apart by task name. The detail fills the cover, titles, difficulty
 * bars and description. The courses go into a grid whose items open a course only when unlocked. A
 * broadcast for a successful upload records the position after the uploaded course, and the grid
 * then unlocks every course up to that position.
 */
package com.prilavex.child.peiyin.CourseAlbum;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.observer.ViewObserver;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.model.CourseAlbum;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.List;

public class AlbumActivity extends BaseActivity2 implements OnLoadFinishListener,AdapterView.OnItemClickListener,BroadCastReceiverUtil.OnReceiveBroadcast,ViewObserver.UpdateViewCallback,ActionBarViewHelper.OnActionBarButtonClick{
	/**
	 * Intent extra key read in initParams; createIntent is where callers set it.
	 */
	public static final String ALBUM_ID = "album_id";
	private NetworkImageView ivPic;
	private View detailTop;//课程专辑盖信息
	private View detailButtom;
	private TextView tvTitle1;//课程专辑盖信息
	private TextView tvTitle;//课程专辑标题
	private RatingBar rbDiffculty,rbDiffculty1;//课程专辑难度
	private TextView tvDetail;//课程专辑详细介绍
	private View flDetail;
	private GridView gvCourses;//专辑里面课程
	private AlbumCourseAdapter adapter;
	private int albumId;
	private ActionBarViewHelper actionBarViewHelper;
	/**
	 * Builds the launch intent carrying the album id, which initParams requires to be
	 * non-negative.
	 */
	public static Intent createIntent(Context context,int album_id){
		return new Intent(context, AlbumActivity.class).putExtra(AlbumActivity.ALBUM_ID, album_id);
	}
	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_album_detail_2);
	}

	@Override
	protected boolean initParams() {
		// Any negative id, including the -1 default when the extra is absent, shows a not-found
		// toast and returns false before the receiver is registered.
		albumId = getIntent().getIntExtra(ALBUM_ID, -1);
		if(albumId < 0){
			ToastUtils.show(context, getResources().getString(R.string.intl_special_noexist));
			return false;
		}
		// Registered only after the id check passes, and released in onDestroy.
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, new String[]{"com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, this);
		return true;
	}
	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.album), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();
		ivPic = (NetworkImageView) findViewById(R.id.album_cover);
		tvTitle = (TextView) findViewById(R.id.title);
		tvTitle1 = (TextView) findViewById(R.id.title1);
		rbDiffculty = (RatingBar) findViewById(R.id.diffcult_rating);
		rbDiffculty1 = (RatingBar) findViewById(R.id.diffcult_rating1);
		gvCourses = (GridView) findViewById(R.id.gridview);
		tvDetail = (TextView) findViewById(R.id.detail);
		detailTop = findViewById(R.id.rl_detail_title);
		detailButtom = findViewById(R.id.scrollview);
		flDetail = findViewById(R.id.fl_info);
	}

	@Override
	protected void setView() {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flDetail.getLayoutParams();
		// The info panel is half the screen width tall, e.g. 540 px on a 1080 px wide screen.
		layoutParams.height = IShowDubbingApplication.getInstance().getScreenWidth() / 2;
		flDetail.setLayoutParams(layoutParams);
		ivPic.setDefaultImageResId(R.drawable.default_pic);
		adapter = new AlbumCourseAdapter(context);
		gvCourses.setAdapter(adapter);
		gvCourses.setOnItemClickListener(this);
		
		int ids[] =new int[]{ R.id.iv_detail ,R.id.cancel,R.id.course_cache,R.id.album_cover};
		AppUtils.setViewsOnclickListener(ids, context);
	}

	@Override
	protected void getData() {
		// Both tasks share this activity as listener, and their names "getDetail" and
		// "getCourseList" are how OnLoadFinished separates the results.
		new GetAlbumDetailTask(context, "getDetail",albumId, this).execute();
		new GetAlbumCourseListTask(context, "getCourseList", albumId, this).execute();
	}
	@Override
	public void OnLoadFinished(String taskName, Object params) {
		// A null result from either task is dropped without touching the views.
		if(taskName == null || params == null)
			return;
		if(taskName.equals("getDetail")){
			setAlbumDetail((CourseAlbum)params);
		}else{
			List<Course> courses = (List<Course>) params;
			// Stamps each course with this album's id, which onItemClick later passes on through
			// getAlbum_id.
			for (Course course : courses) {
				course.album_id = albumId;
			}
			adapter.addList(courses);
		}
	}
	
	private void setAlbumDetail(CourseAlbum albumDetail){
		ivPic.setDefaultBitmap(IShowDubbingApplication.getInstance().getPicBitmap());
		ivPic.setImageUrl(albumDetail.pic,IShowDubbingApplication.getInstance().getImageLoader());
		tvTitle.setText(albumDetail.album_title);
		tvTitle1.setText(getResources().getString(R.string.intl_special_name)+albumDetail.album_title);
		tvDetail.setText(albumDetail.description);//专辑描述
		rbDiffculty.setRating(albumDetail.dif_level);
		rbDiffculty1.setRating(albumDetail.dif_level);
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		// Tapping the cover or the cancel button toggles both detail panels together, so they are
		// either both shown or both hidden.
		case R.id.album_cover:
		case R.id.cancel:
			if(detailTop.getVisibility()!=View.VISIBLE){
				detailTop.setVisibility(View.VISIBLE);
				detailButtom.setVisibility(View.VISIBLE);
				
			}else{
				detailTop.setVisibility(View.GONE);
				detailButtom.setVisibility(View.GONE);
			}
			break;
		case R.id.iv_detail:
			if(detailTop.getVisibility()!=View.VISIBLE){
				detailTop.setVisibility(View.VISIBLE);
				detailButtom.setVisibility(View.VISIBLE);
				
			}else{
				detailTop.setVisibility(View.GONE);
				detailButtom.setVisibility(View.GONE);
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Course course = adapter.getItem(position);
		// Only courses whose is_unlock equals 1 open a course screen; locked or missing items show
		// a hint toast instead.
		if(course != null && course.is_unlock == 1)
			startActivity(CourseActivity.createIntent(context, course.getId(), course.getAlbum_id(),course.getLevel()));
		else
			ToastUtils.show(context, R.string.intl_learn_before);
	}
	private BroadcastReceiver broadcastReceiver;
	@Override
	protected void onDestroy() {
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
		super.onDestroy();
	}
	/**
	 * Index of the last course to unlock, or -1 while no upload has been reported.
	 */
	int highestLevel = -1;
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction() == null || !intent.getAction().equals("com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS"))
			return;
		// Finds the uploaded course in the grid and records the next position. If that course is
		// the last one, nothing is recorded. For example, an upload of the course at index 2 in a
		// list of 5 sets highestLevel to 3.
		long courseId = intent.getBundleExtra("course").getLong("course_id");
		if(adapter != null)
			for (int i = 0; i < adapter.getDatas().size(); i++) {
				Course course = adapter.getDatas().get(i);
				if(course.id == courseId && i+1 < adapter.getDatas().size()){
					highestLevel = i+1;
					// The unlock is not applied here: a ViewObserver on the grid, with this
					// activity as its callback, leads into onDataChanged.
					ViewObserver viewObserver = new ViewObserver(gvCourses,this);
					addViewChangedObserver(viewObserver);
					break;
				}
			}
	}
	@Override
	public void onDataChanged(View v) {
		switch(v.getId()){
		case R.id.gridview:
			if(highestLevel != -1){
				// Unlocks every course from index 0 through highestLevel, then refreshes the grid.
				// With highestLevel 3, the first four courses become tappable.
				for (int i = 0,size = adapter.getDatas().size(); i < size; i++) {
					if(i <= highestLevel)
						adapter.getItem(i).is_unlock = 1;
				}
				adapter.notifyDataSetChanged();
			}
			break;
		}
	}
	@Override
	public void onLeftButtonClick() {
		finish();
	}
	@Override
	public void onRightButtonClick() {
		
	}
}
