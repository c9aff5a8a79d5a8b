/*
 * Shows a horizontal list of the best dubbings for one course, with an empty-state view and an
 * optional more button. Once a course is known and the view exists, setView decides on the more
 * button and a RankingCourseListAsyncTask loads the list, calling back into OnLoadFinished with
 * this fragment as listener. The course comes from the arguments in onViewCreated or later from
 * onActivityDataPrepared. hasViewBeenCreated decides whether the latter may touch the views, and
 * each path that has a course starts its own load. Row clicks open the chosen entry's rank detail.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.hotRank.IShowCourseRankActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.fz.childmodule.mine.follow.HorizontalListViewNew;

import java.util.List;

import roboguice.inject.InjectView;

public class RankingCourseFragment extends BaseFragment implements
		OnLoadFinishListener, View.OnClickListener {

	@InjectView(R.id.title)
	public TextView mBarTitleTv;

	@InjectView(R.id.more)
	public Button mMoreBtn;

	@InjectView(R.id.has_no_show)
	public View mNoShow;

	@InjectView(R.id.horizontial_lv)
	public HorizontalListViewNew mRankListView;

	private static final String TAG = "RankingCourseFragment";

	private Course mCourse;

	/**
	 * False until onViewCreated; onActivityDataPrepared before then only stores the course, which
	 * onViewCreated keeps if the arguments hold none.
	 */
	private boolean hasViewBeenCreated;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_horizontal_courses, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasViewBeenCreated = true;
		getBundleData();
		// initView runs even without a course, so the title and empty-state text are set on every
		// view creation.
		initView();
		if (mCourse != null) {
			setView();
			RankingCourseListAsyncTask rankingCourseListAsyncTask = new RankingCourseListAsyncTask(
					getActivity(), this, mCourse);
			rankingCourseListAsyncTask.execute((Void) null);
		}
	}

	private void initView() {
		mBarTitleTv.setText(R.string.ranking_course);
		TextView tv_nocourse_text = (TextView) mNoShow
				.findViewById(R.id.text);
		tv_nocourse_text.setText(getResources().getString(R.string.intl_come_try));
	}

	/**
	 * The more button keeps its layout visibility and gets no click listener unless ishow is
	 * non-zero.
	 */
	private void setView() {
		if (mCourse.ishow != 0) {
			mMoreBtn.setVisibility(View.VISIBLE);
			mMoreBtn.setOnClickListener(this);
		}
	}

	private void getBundleData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			Course course = (Course) bundle
					.getSerializable("Course");
			if (course != null) {
				mCourse = course;
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.more:
			startActivity(IShowCourseRankActivity.createIntent(getActivity(), mCourse.id));
			break;

		default:
			break;
		}
	}

	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// A null result and an empty list both show the empty-state view.
		if (result == null) {
			mNoShow.setVisibility(View.VISIBLE);
		} else {
			@SuppressWarnings("unchecked")
			List<DubbingArt> showCoursetList = (List<DubbingArt>) result;
			if (showCoursetList.size() == 0) {
				mNoShow.setVisibility(View.VISIBLE);
			} else {
				RankingListAdapter rankingListAdapter = new RankingListAdapter(
						getActivity(), showCoursetList);
				mRankListView.setAdapter(rankingListAdapter);
				mRankListView.setOnItemClickListener(onItemClickListener);
				// INVISIBLE keeps the empty view's space in the layout, unlike GONE.
				mNoShow.setVisibility(View.INVISIBLE);
				rankingListAdapter.notifyDataSetChanged();
			}
		}
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// The item is read back by the clicked position from the list's adapter, the one built
			// in OnLoadFinished.
			startActivity(HotRankInfoActivity.createIntent
					(getActivity(), ((DubbingArt) mRankListView.getAdapter().getItem(position)).getId()));
		}
	};

	@Override
	public void onActivityDataPrepared(Bundle bundle) {
		if (bundle != null) {
			mCourse = (Course) bundle
					.getSerializable("Course");
			// Repeats the onViewCreated steps except initView, which has already run once the view
			// exists.
			if (mCourse != null && hasViewBeenCreated) {
				setView();
				RankingCourseListAsyncTask rankingCourseListAsyncTask = new RankingCourseListAsyncTask(
						getActivity(), this, mCourse);
				rankingCourseListAsyncTask.execute((Void) null);
			}
		}
	}
}
