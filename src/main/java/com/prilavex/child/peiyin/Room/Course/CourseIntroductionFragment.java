/*
 * Shows a course's description, its source text and a list of editors on two pages of a ViewPager
 * with a circle indicator, plus a dub button that opens DubbingActivity with the course and the
 * group and task ids. The course arrives either in the fragment arguments, read in onViewCreated,
 * or later from the host activity through onActivityDataPrepared. The hasViewBeenCreated flag
 * makes sure setView only fills views that exist. For a non-local course, setView also starts a
 * background privilege check that records the answer in canDubbing.
 */
package com.prilavex.child.peiyin.Room.Course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Dub.DubbingActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.database.course.CourseEditor;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.util.ExceptionUtils;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

@SuppressLint("InflateParams")
public class CourseIntroductionFragment extends BaseFragment implements OnClickListener{

	private static final String TAG = "CourseIntroductionFragment";
	@InjectView(R.id.indicator)
	private CirclePageIndicator mIndicator;
	@InjectView(R.id.dub_btn)
	private Button mDubBtn;
	@InjectView(R.id.pager)
	public ViewPager mViewPager;
	/**
	 * These text views and the list live inside the pager pages, not in the fragment layout, and
	 * are found in initTabContentViews.
	 */
	private TextView mVideoFrom, mIntroductionTv;
	private ListView listEditors;
	private Course mCourse;

	private PagerAdapter mAdapter;

	private List<View> views;

	private String errorMsg;
	private Context context;

	private LayoutInflater inflater;

	/* 
	 * 是否能配音,1能，0未知，-1不能
	 */
	private int canDubbing = 0;
	/**
	 * Set in onViewCreated; until then onActivityDataPrepared only stores the course and does not
	 * touch the views.
	 */
	private boolean hasViewBeenCreated;

	//是否是本地课程
	private boolean isLocal;
	/**
	 * Read from the arguments and passed on unchanged to DubbingActivity.
	 */
	private String groupId,gotyeGroupId,taskId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams();
	}

	private void initParams() {
		context = getActivity();
		// Default error text, replaced with the formatted exception message when the privilege
		// request throws.
		errorMsg = getResources().getString(R.string.intl_check_net);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated from the activity, not from the given inflater, and not attached to the
		// container.
		return LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_course_introduction, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		hasViewBeenCreated = true;
		// Arguments are read before the views are built, so the course check below sees a course
		// passed at creation.
		getBundleData();
		initView();
		if(mCourse != null){
			setView();
		}
	}

	private void initView() {
		initViewPager();
		mDubBtn.setOnClickListener(this);
	}

	private void setView() {
		if(isLocal){
			// A local course counts as dubbable without asking the server.
			canDubbing = 1;
		}else{
			GetIfCanDubbing getIfCanDubbing = new GetIfCanDubbing();
			getIfCanDubbing.execute();
		}

		if(mCourse != null){
			mIntroductionTv.setText((getString(R.string.simple_desc)+mCourse.description).trim());
			mVideoFrom.setText(mCourse.copy);
			if(mCourse.editors!=null){
				editorAdapter.addList(mCourse.editors);
			}
		}
	}

	private void initViewPager() {
		initTabContentViews();
		mAdapter = new CourseIntroduceAdapter(views);
		mViewPager.setAdapter(mAdapter);
		initIndicator();
	}

	private void initIndicator() {
		mIndicator.setViewPager(mViewPager);
		mIndicator.setSnap(true);
	}

	private void initTabContentViews() {
		views = new ArrayList<View>();
		// Pages are inflated with no parent; the pager adapter attaches them when they are shown.
		View introduce = inflater.inflate(R.layout.view_course_introduce, null);
		View videoFrom = inflater.inflate(R.layout.view_video_from, null);

		mIntroductionTv = (TextView) introduce
				.findViewById(R.id.introduction_tv);
		mVideoFrom = (TextView) videoFrom.findViewById(R.id.tv_from);

		listEditors = (ListView) introduce.findViewById(R.id.list_editors);
		editorAdapter = new EditorAdapter(context);
		listEditors.setAdapter(editorAdapter);

		views.add(introduce);
		views.add(videoFrom);
	}

	private void getBundleData(){
		Bundle bundle = getArguments();
		if(bundle!=null){
			Course course = (Course) bundle.getSerializable("Course");
			// Overwrites only when the arguments hold a course, so a course already stored by
			// onActivityDataPrepared is not cleared.
			if(course != null){
				mCourse = course;
			}
			isLocal = bundle.getBoolean("is_local",false);
			groupId = bundle.getString("group_id");
			gotyeGroupId = bundle.getString("gyto_group_id");
            taskId = bundle.getString("task_id");
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored until a course is known.
		if (mCourse == null)
			return;
		switch (view.getId()) {
		case R.id.dub_btn:
			IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_start");

			handleDubClickEvent();
			break;
		default:
			break;
		}
	}

	private void handleDubClickEvent(){
		getActivity().startActivity(DubbingActivity.createIntent(getActivity(), mCourse,
				isLocal,groupId,gotyeGroupId,taskId));
	}

	/**
	 * Set in onDestroy so a privilege result that arrives late is dropped.
	 */
	private boolean isDestory;
	@Override
	public void onDestroy() {
		isDestory =  true;
		super.onDestroy();
	}

	private class GetIfCanDubbing extends AsyncTask<Void, Void, Result> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Result doInBackground(Void... params) {
			Result result = null;
			try {
				// Runs on the background thread. If the request throws, the result stays null and
				// onPostExecute records the course as not dubbable.
				result = NetInterface.getInstance().getCoursePrivilege(getActivity(), mCourse.id+"",mCourse.album_id+"");
			} catch (Exception e) {
				errorMsg = ExceptionUtils.formatExceptionMessage(e);
			}
			return result;
		}

		@Override
		protected void onPostExecute(Result result) {
			super.onPostExecute(result);
			// Drops the result if the fragment has lost its activity or has been destroyed.
			if(getActivity() == null || isDestory){
				return;
			}

			// Result.CheckResult decides: a passing result stores 1, and anything else, including
			// null, stores -1.
			if(Result.CheckResult(result,getActivity())){
				canDubbing = 1;
			}else{
				canDubbing = -1;
			}

		}
	}

	private class CourseIntroduceAdapter extends PagerAdapter {

		List<View> viewList;

		public CourseIntroduceAdapter(List<View> views) {
			viewList = views;
		}

		@Override
		public int getCount() {
			return viewList != null ? viewList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page uses its own view as the key, so instantiateItem returns the view it adds.
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(viewList.get(position));
			return viewList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}
	}

	private class EditorAdapter extends BaseListAdapter<CourseEditor>{

		/**
		 * One shared listener for all rows reads the editor from the tag that getView sets on the
		 * name view, and opens that editor's space.
		 */
		private OnClickListener clickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CourseEditor editor = (CourseEditor) v.getTag();
				if(editor!=null)
					startActivity(SpaceActivity.createIntent(context, editor.uid, editor.nickname));
			}
		};
		
		public EditorAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A new row is inflated and its holder stored only once; recycled rows reuse the
			// holder from the tag.
			if(convertView == null){
				convertView = baseInflater.inflate(R.layout.adapter_editor, null);
				viewHolder = new ViewHolder();

				viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.title);
				viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
				viewHolder.tvName.setOnClickListener(clickListener);

				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}

			CourseEditor item = (CourseEditor) getItem(position);
			viewHolder.tvTitle.setText(item.title+"：");
			// The tag is reset on every bind, so a recycled row opens the editor it is now
			// showing.
			viewHolder.tvName.setTag(item);
			viewHolder.tvName.setText(item.nickname);

			return convertView;
		}

		private class ViewHolder{
			TextView tvTitle;
			TextView tvName;
		}
		
	}

	private EditorAdapter editorAdapter;
	
	@Override
	public void onActivityDataPrepared(Bundle data) {
		// The course is replaced even when the bundle has none, but the views are filled only when
		// a course is present and the view exists; otherwise onViewCreated fills them later.
		mCourse = (Course) data.getSerializable("Course");
		if(mCourse!=null&&hasViewBeenCreated)
			setView();
	}

}
