/*
 * Lets the user pick courses for a group task, keeping the picks in a map keyed by course id that
 * starts from the launching intent's extra. The map is handed to an embedded SearchCourseFragment
 * with this activity as the selection listener, and onSelectNumChanged adds or removes entries and
 * refreshes the "(n/6)" counter on the action bar's right text. Tapping that text either returns
 * the map as the result, when FROM_DETAIL was set, or opens TaskDetailActivity with it; both paths
 * then finish. onCreate runs initParams before initView because initView reads courseMap.
 */
package com.prilavex.child.peiyin.group.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.search.SearchCourseFragment;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.AlbumOrCourseListView;

import java.util.HashMap;

import roboguice.inject.ContentView;

@ContentView(R.layout.activity_add_task)
public class AddGroupTaskActivity extends BaseFragmentActivity implements AlbumOrCourseListView.onSelectNumChangeListener , ActionBarViewHelper.OnActionBarButtonClick{

	private ActionBarViewHelper actionBarViewHelper;
	public static final String COURSE_MAP = "course_map";
	public static final String FROM_DETAIL = "from_detail";
	
	private HashMap<Long, Course> courseMap;
	private Context context;
	private TextView tvNums;
	private SearchCourseFragment courseFragment;

	/**
	 * True only when launched through the three-argument createIntent with true; it picks whether
	 * confirming returns a result or starts TaskDetailActivity.
	 */
	private boolean fromDetail;
	
	/**
	 * Leaves FROM_DETAIL unset, so initParams reads false and confirming opens a new
	 * TaskDetailActivity instead of returning a result.
	 */
	public static Intent createIntent(Context context, HashMap<Long, Course> courseMap) {
		Intent intent = new Intent(context, AddGroupTaskActivity.class);
		intent.putExtra(COURSE_MAP, courseMap);
		return intent;
	}
	
	public static Intent createIntent(Context context, HashMap<Long, Course> courseMap,boolean fromDetail) {
		Intent intent = new Intent(context, AddGroupTaskActivity.class);
		intent.putExtra(COURSE_MAP, courseMap);
		intent.putExtra(FROM_DETAIL, fromDetail);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initParams();
		initView();
	}

	@SuppressLint("UseSparseArrays")
	protected boolean initParams() {
		context = this;
		// A missing extra gives an empty map, so later code can put and remove without null
		// checks.
		courseMap = (HashMap<Long, Course>) getIntent().getSerializableExtra(COURSE_MAP);
		if (courseMap == null) {
			courseMap = new HashMap<Long, Course>();
		}
		fromDetail = getIntent().getBooleanExtra(FROM_DETAIL, false);
		return true;
	}
	
	protected void initView() {
		 actionBarViewHelper = new ActionBarViewHelper(context,getSupportActionBar(),this,
				 getString(R.string.add_task),R.drawable.back,
				 0,null,"");
		 actionBarViewHelper.show();
		 // The right-side action bar text serves as the confirm button and the selection counter.
		 tvNums = actionBarViewHelper.getTvRight();
		 // tvNums was assigned just above, so the null guard in setSelectNum passes and the
		 // counter shows the count passed in.
		 setSelectNum(courseMap);
		 tvNums.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Confirming with nothing selected only shows a toast and keeps the screen open.
				if (courseMap == null || courseMap.size() == 0) {
					ToastUtils.show(context, R.string.not_select_course);
				} else {
					if(fromDetail){
						Intent it= new Intent();
						// The whole map goes back under COURSE_MAP, so the caller replaces its own
						// selection with it.
						setResult(RESULT_OK, it.putExtra(COURSE_MAP, courseMap));
						finish();
					}else{
						// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
						// TaskDetailActivity in the task before the detail screen shows the new
						// map.
						startActivity(TaskDetailActivity.createIntent(context, courseMap).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
						finish();
					}
				}
			}
		});
		 
		onSelectNumChanged(null, false);
		 
		 // The fragment gets the same map and this activity as listener, so selections made there
		 // can come back through onSelectNumChanged.
		 courseFragment = SearchCourseFragment.newSelectableInstance(courseMap, this);
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.container, courseFragment);
			ft.commitAllowingStateLoss();
	}

	/**
	 * Keying by course.id means selecting the same course twice keeps one entry. With two courses
	 * selected the label reads the "next" string followed by "（2/6）". Nothing here caps the map at
	 * six.
	 */
	@Override
	public void onSelectNumChanged(Course course, boolean isSelect) {
		if (course != null) {
			if (isSelect) {
				courseMap.put(course.id, course);
			} else {
				courseMap.remove(course.id);
			}
			String title = getResources().getString(R.string.next) + "（" + courseMap.size() + "/6）";
			tvNums.setText(title);
		}
	}

	/**
	 * Swaps in the given map and refreshes the counter. It is ignored when the map is null or
	 * before initView has set tvNums.
	 */
	public void setSelectNum(HashMap<Long, Course> courseMap) {
		if (courseMap != null && tvNums != null) {
			this.courseMap = courseMap;
			String title = getResources().getString(R.string.next) + "（" + courseMap.size() + "/6）";
			tvNums.setText(title);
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
