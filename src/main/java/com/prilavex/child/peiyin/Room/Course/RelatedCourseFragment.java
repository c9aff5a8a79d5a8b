/*
 * Shows a horizontal strip of courses related to the current one and opens those that are
 * unlocked. The course comes from the arguments under "Course" or later through
 * onActivityDataPrepared. Once both the course and the view exist, a RelatedCourseListAsyncTask
 * fetches the list and reports back through OnLoadFinished. OnLoadFinished either shows the empty
 * placeholder or installs a RelatedCourseAdapter. A receiver registered in onCreate and removed in
 * onDestroy listens for an upload-success action, unlocks a course in the strip and refreshes the
 * adapter.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.CLog;
import com.fz.childmodule.mine.follow.HorizontalListViewNew;

import java.util.List;

import roboguice.inject.InjectView;

public class RelatedCourseFragment extends BaseFragment implements
		OnLoadFinishListener, BroadCastReceiverUtil.OnReceiveBroadcast {
	private static final String TAG = "RelatedCourseFragment";

	@InjectView(R.id.horizontial_lv)
	public HorizontalListViewNew mRelatedListView;

	@InjectView(R.id.more)
	public Button mMoreBtn;

	@InjectView(R.id.title)
	public TextView mBarTitleTv;
	
	@InjectView(R.id.has_no_show)
	public View mNoShow;
	/**
	 * Set in onViewCreated so onActivityDataPrepared starts a load only once the injected views
	 * exist for OnLoadFinished to fill.
	 */
	private boolean hasViewBeenCreated;

	

	private Course mCourse;

	private BroadcastReceiver broadcastReceiver;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		CLog.d(TAG, "onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is tied to the fragment's lifetime rather than its view's, because it is
		// registered here and released in onDestroy.
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(
				getActivity(), new String[] { "com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS" }, this);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_horizontal_courses, container, false);
	}

	@Override
	public void onResume() {
		super.onResume();
		CLog.d(TAG, "onResume");

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasViewBeenCreated=true;
		// Arguments are read before loading; when they hold no course, nothing loads here and the
		// course must arrive through onActivityDataPrepared.
		getBundleData();
		initView();
		
		if (mCourse != null ) {
			new RelatedCourseListAsyncTask(getActivity(), this,mCourse).execute();
		}


	}

	private void initView() {
	    ((TextView)mNoShow.findViewById(R.id.text)).setText(getResources().getString(R.string.intl_norelevant_video));
		mBarTitleTv.setText(getResources().getString(R.string.intl_relevant_video));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}



	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			mCourse = (Course) bundle.getSerializable("Course");
		}
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {


		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Only a course whose is_unlock equals 1 opens CourseActivity with its id, album id
			// and level; a locked course shows a toast instead.
			Course course= (Course)mRelatedListView.getAdapter().getItem(position);
			if(course!=null&&course.is_unlock==1)
			    startActivity(CourseActivity.createIntent(getActivity(), course.getId(), course.getAlbum_id(),course.getLevel()));
			else
				ToastUtils.show(getActivity(), R.string.intl_learn_before);
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {

		if(intent.getAction()==null)
			return;
		if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS")){
			// The completed course's id arrives in a bundle extra named "course" under the key
			// "course_id".
			long course_id=intent.getBundleExtra("course").getLong("course_id");
			//获取列表中要变的课程，或者该课程的下一个课程
			if(mRelatedListView==null||mRelatedListView.getAdapter()==null)
				return;
			RelatedCourseAdapter adapter=(RelatedCourseAdapter)mRelatedListView.getAdapter();
			// When another course in the strip was completed, the course right after it is
			// unlocked; completing the item at index 2 of 5 sets index 3's is_unlock to 1, and
			// completing the last item changes nothing.
			if(course_id!=mCourse.id) {
				for (int i = 0; i < adapter.getCount(); i++) {
					Course course = adapter.getItem(i);
					if (course.id == course_id) {
						if (i + 1 < adapter.getCount()) {
							Course next = adapter.getItem(i + 1);
							next.is_unlock = 1;
							// Redrawing makes getView hide the lock overlay for the newly unlocked
							// course.
							adapter.notifyDataSetChanged();
							return;
						}
					}
				}
			}else{
				// When the current course itself was completed, the first listed course whose
				// level is one above the current level is unlocked instead.
				for (int i = 0; i < adapter.getCount(); i++) {
					Course course = adapter.getItem(i);
					if (course.level == mCourse.level + 1) {
						course.is_unlock = 1;
						adapter.notifyDataSetChanged();
						return;

					}
				}
			}
		}
	}

	@Override
	public void onDestroy() {

		BroadCastReceiverUtil.unRegisterBroadcastReceiver(getActivity(),
				broadcastReceiver);
		super.onDestroy();
	}


	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// A null result or an empty list shows the placeholder and leaves any adapter already set
		// in place.
		if(result==null){
              mNoShow.setVisibility(View.VISIBLE);
		}else {
			List<Course> courseList=(List<Course>)result;
			if(courseList.size()==0)
              mNoShow.setVisibility(View.VISIBLE);
			else {
				// A new adapter is built on each non-empty result, and the click listener is
				// attached only at this point.
				RelatedCourseAdapter relatedCourseAdapter = new RelatedCourseAdapter(
						getActivity(), (List<Course>) result);
				mRelatedListView.setAdapter(relatedCourseAdapter);
				mRelatedListView.setOnItemClickListener(onItemClickListener);
				relatedCourseAdapter.notifyDataSetChanged();
			}
		}
	}


	@Override
	public void onActivityDataPrepared(Bundle bundle) {
		// The host activity can also deliver the course; without a created view it is only stored
		// here, and loading is left to onViewCreated.
		if(bundle!=null){
			mCourse=(Course)bundle.getSerializable("Course");
			if(mCourse!=null&&hasViewBeenCreated){
				new RelatedCourseListAsyncTask(getActivity(), this,mCourse).execute();
			}
		}
	}

}
