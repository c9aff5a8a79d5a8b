/*
 * Keeps a course's download, favourite and difficulty controls in step with local database records
 * and two server checks. Once a course is known, setView starts a privilege check (skipped for
 * local courses) and a favourite check in the background, marks the download button if a cached
 * record exists, and wires the click handlers. Clicks read the shared flags canDubbing,
 * hasCollected and hasCache. A download saves the course to the database before starting
 * CacheCourseService, and a favourite toggle updates the views first and then sends the set or
 * cancel request.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.download.CacheCourseService;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.Collect;
import com.prilavex.child.peiyin.task.SetFavTask;
import com.prilavex.child.peiyin.task.cancelFavTask;
import com.prilavex.child.peiyin.util.ExceptionUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.Date;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * Course detail panel with a download button, a favourite toggle and a difficulty rating. The
 * course comes either from the fragment arguments or from onActivityDataPrepared; arguments
 * without a course keep one that arrived before the view existed.
 */
public class CourseIntroductionFragmentSub extends BaseFragment implements
		View.OnClickListener {

	@InjectView(R.id.iv_fav)
	private ImageView ivFav;

	@InjectView(R.id.iv_download)
	private ImageView ivDownload;

	@InjectView(R.id.ll_fav)
	private View mFav;

	@InjectView(R.id.ll_download)
	private View mDownload;

	@InjectView(R.id.tv_fav)
	private TextView tvFav;

	@InjectView(R.id.tv_download)
	private TextView tvDownload;

	@InjectView(R.id.fever_rat)
	private RatingBar mHotRating;

	private static final String TAG = "CourseIntroductionFragment";

	/**
	 * Null until the arguments or onActivityDataPrepared supply a course; onClick does nothing
	 * while it is null.
	 */
	private Course mCourse;

	/**
	 * Starts as the network-check text from onCreate; a failed privilege request replaces it with
	 * the formatted exception message, and a download click shows it when the privilege check
	 * failed.
	 */
	private String errorMsg;

	/**
	 * Mirrors the favourite icon: set by GetIfCollectTask when the server reports is_collect == 1,
	 * and flipped by each favourite click before the request is sent.
	 */
	private boolean hasCollected;

	private boolean hasCache;
	
	/**
	 * Lets onActivityDataPrepared tell whether the views exist; before onViewCreated it only
	 * stores the course.
	 */
	private boolean hasViewBeenCreated;

	private boolean isLocal;

	/**
	 * 0 while unknown, 1 when the course is local or the privilege check succeeded, -1 when it
	 * failed; only -1 blocks the download, so a click before the check returns still downloads.
	 */
	private int canDubbing = 0;

	/**
	 * Set in onDestroy so GetIfCanDubbing ignores a result that arrives after the fragment is
	 * gone.
	 */
	private boolean isDestory;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorMsg = getResources().getString(R.string.intl_check_net);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_course_introduction_sub, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasViewBeenCreated = true;
		getBundleData();
		if(mCourse != null){
			setView();
		}
	}

	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			Course course = (Course) bundle.getSerializable("Course");
			if (course != null) {
				mCourse = course;
			}
			isLocal = bundle.getBoolean("is_local", false);
		}
	}

	private void setView() {
		
		// Local courses count as allowed without asking the server; otherwise the answer arrives
		// later in GetIfCanDubbing.
		if(isLocal){
			canDubbing = 1;
		}else{
			GetIfCanDubbing getIfCanDubbing = new GetIfCanDubbing();
			getIfCanDubbing.execute((Void) null);
		}
		
		// 是否收藏
		GetIfCollectTask getIfCollectTask = new GetIfCollectTask();
		getIfCollectTask.execute((Void) null);
		// 是否已缓存
		if (checkIfCached()) {
			tvDownload.setTextColor(0xff8ec31f);
			ivDownload.setImageResource(R.drawable.download_icon_b);
		}

		mDownload.setOnClickListener(this);
		mFav.setOnClickListener(this);

		if (mCourse != null) {
			mHotRating.setRating(mCourse.dif_level);
		}
	}

	@Override
	public void onClick(View v) {
		if (mCourse == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.ll_download:
			if (canDubbing == -1) {
				ToastUtils.show(getActivity(), errorMsg);
				break;
			}
			// The button is painted as cached before the cache check, so it takes this look even
			// when the course was already cached and only the toast follows.
			tvDownload.setTextColor(0xff8ec31f);
			ivDownload.setImageResource(R.drawable.download_icon_b);
			// Either flag counts as cached: hasCache covers a download started in this fragment
			// without a database query, and checkIfCached covers one saved earlier.
			if (!hasCache && !checkIfCached()) {
				IShowDubbingApplication.getInstance().youmengEvent("event_id_course_download_click");
				cache();
			} else {
				ToastUtils.show(getActivity(), R.string.intl_cached);
			}

			break;
		case R.id.ll_fav:
			// Visitors get no response at all: no view change and no request.
			if (!NetInterface.getInstance().checkIsVisitor()) {
				// The views are updated before the request is sent, without waiting for its
				// outcome.
				if (hasCollected) {
					hasCollected = false;
					tvFav.setText(getResources().getString(R.string.intl_collect));
					tvFav.setTextColor(0xff000000);
					ivFav.setImageResource(R.drawable.collect_icon_b);
					cancelFavTask cancelFavTask = new cancelFavTask(getActivity(), mCourse.id + "", mCourse.album_id + "");
					cancelFavTask.execute((Void) null);
				} else {
					hasCollected = true;
					tvFav.setText(getResources().getString(R.string.intl_collected));
					tvFav.setTextColor(0xff8ec31f);
					ivFav.setImageResource(R.drawable.collect_icon);
					SetFavTask setFavTask = new SetFavTask(getActivity(), mCourse.id + "", mCourse.album_id + "");
					setFavTask.execute((Void) null);
				}
				IShowDubbingApplication.getInstance().youmengEvent("event_id_course_collectornot_click");
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Looks up course records stored for the current user's uid and this course id; any match
	 * means the course is cached, and a null list counts as none.
	 */
	private boolean checkIfCached() {
		// 判断是否缓存了_id_user_id
		IShowDubbingApplication application = IShowDubbingApplication.getInstance();
		List<Course> courses = DataBaseHelper.getInstance()
				.findAllCourseByCourseId(
						application.getUser_2().uid + "",
						mCourse.id + "");
		if (courses != null && courses.size() > 0) {
			return true;
		}
		return false;
	}

	private void cache() {
		ToastUtils.show(getActivity(), getResources().getString(R.string.intl_start_download));
		// Stamps the record with the current user id and creation time before it is saved.
		mCourse.user_id = NetInterface.getInstance().getUid();
		mCourse.create_time = DateFormatUtil.format2(new Date());
		// The service starts only after the database save succeeds; a DbException skips the
		// service, the flag and the count broadcast, so the course stays uncached.
		try {
			DataBaseHelper.getInstance().saveOrUpdateCourse(mCourse);
			getActivity().startService(
					new Intent(getActivity(), CacheCourseService.class)
							.putExtra("course", mCourse));
			hasCache = true;
			OtherUtils.sendBroadcastNumChange(getActivity(), "key_cache_course_add", 1);
		} catch (DbException e) {
			e.printStackTrace();
			hasCache = false;
		}
	}

	@Override
	public void onDestroy() {
		isDestory = true;
		super.onDestroy();
	}
	
	private class GetIfCanDubbing extends
	AsyncTask<Void, Void, Result> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Result doInBackground(Void... arg0) {
			Result result = null;
			try {
				result = NetInterface.getInstance().getCoursePrivilege(
						getActivity(), mCourse.id + "", mCourse.album_id + "");
				
			} catch (Exception e) {
				// Runs on the background thread, so the message is set before onPostExecute and a
				// later download click can show it.
				errorMsg = ExceptionUtils.formatExceptionMessage(e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(Result result) {
			super.onPostExecute(result);
			// The result is dropped once the activity is gone or the fragment is destroyed,
			// leaving canDubbing unchanged.
			if (getActivity() != null && !isDestory) {
				if (Result.CheckResult(result, getActivity())) {
					canDubbing = 1;
				} else {
					canDubbing = -1;
				}
			}
		}
	}

	private class GetIfCollectTask extends AsyncTask<Void, Void, Collect> {

		@Override
		protected Collect doInBackground(Void... params) {
			Collect collect = null;
			try {
				collect = NetInterface.getInstance().getIfCollected(
						getActivity(), mCourse.id + "", mCourse.album_id + "");
			} catch (Exception e) {
				// Failures leave collect null and the formatted message is discarded, so the
				// favourite view keeps its default state.
				ExceptionUtils.formatExceptionMessage(e);
			}
			return collect;
		}

		@Override
		protected void onPostExecute(Collect result) {
			if (getActivity() != null) {
				if (result != null) {
					// Only a collected state is applied; any other value leaves the views and
					// hasCollected as they were.
					if (result.is_collect == 1) {
						tvFav.setTextColor(0xff8ec31f);
						tvFav.setText(getResources().getString(R.string.intl_collected));
						ivFav.setImageResource(R.drawable.collect_icon);
						hasCollected = true;
					}
				}
			}
		}
	}

	/**
	 * Handles course data that arrives after creation. Views are updated only if they already
	 * exist; otherwise onViewCreated shows it, unless the arguments hold a course of their own.
	 */
	@Override
	public void onActivityDataPrepared(Bundle bundle) {
		// Unlike getBundleData, a bundle without a course clears any course held before.
		if(bundle != null){
			mCourse = (Course) bundle.getSerializable("Course");
			if(mCourse != null && hasViewBeenCreated){
				setView();
			}
		}
	}
}
