/*
 * Search screen for choosing group-task courses, reusing the course search layout. The
 * selected-course map from the intent is given to a SearchCourseListView, which reports picks
 * through onSelectNumChanged and empty results through onNoData. A search runs from the search
 * button or any editor action on the text field. The right action bar button returns the map under
 * COURSE_MAP with RESULT_OK. A handler message with what 1 switches the list to hot courses
 * instead.
 */
package com.prilavex.child.peiyin.group.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.search.LoadMoreListView2;
import com.prilavex.child.peiyin.search.SearchCourseListView;
import com.prilavex.child.peiyin.setting.SuggestVideoActivity;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.AlbumOrCourseListView;

import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 添加群任务时搜索并选择课程，使用搜索页布局
 *
 */
@ContentView(R.layout.searchcoursecontent_layout)
public class SearchAndAddGroupTaskActivity extends BaseActivity2 implements LoadMoreListView2.NoDataListener, 
			AlbumOrCourseListView.onSelectNumChangeListener, ActionBarViewHelper.OnActionBarButtonClick{

	private ActionBarViewHelper actionBarViewHelper;
	@InjectView(R.id.contaner)
	private LinearLayout contaner;
	private SearchCourseListView listView;
	@InjectView(R.id.search_edt)
	private EditText mSearchEditText;
	@InjectView(R.id.search_btn)
	private ImageView mSearchButton;
	@InjectView(R.id.noData)
	private LinearLayout noData;
	/**
	 * True while the list shows hot courses rather than search results. While it is set, onNoData
	 * leaves the empty-result view alone.
	 */
	private boolean recommend = false;
	@InjectView(R.id.button)
	private Button button;
	
	private TextView tvNums;
	
	private HashMap<Long, Course> courseMap;

	public static final String COURSE_MAP = "course_map";
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SearchAndAddGroupTaskActivity.class);
		return intent;
	}

	/** 携带已选课程courseMap */
	public static Intent createIntent(Context context, HashMap<Long, Course> courseMap) {
		Intent intent = new Intent(context, SearchAndAddGroupTaskActivity.class);
		intent.putExtra(COURSE_MAP, courseMap);
		return intent;
	}

	/**
	 * The anonymous Handler keeps a reference to this activity, hence the suppressed lint warning.
	 * Only what == 1 does anything: it loads hot courses. All other messages are ignored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				searchHotNature();
				break;
			default:
				break;
			}
		};
	};

	@SuppressLint("UseSparseArrays")
	@Override
	protected boolean initParams() {
		context = this;
		courseMap = (HashMap<Long, Course>) getIntent().getSerializableExtra(COURSE_MAP);
		if (courseMap == null) {
			courseMap = new HashMap<Long, Course>();
		}
		return true;
	}

	@Override
	protected void initView() {
		 actionBarViewHelper = new ActionBarViewHelper(context,getSupportActionBar(),this,
				 getString(R.string.intl_video_search),R.drawable.back,
				 0,null,"");
		 actionBarViewHelper.show();
		 tvNums = actionBarViewHelper.getTvRight();
		 // Shows the preselected count at once. With three courses passed in, the label is the
		 // "sure" string followed by "（3/6）".
		 String title = getResources().getString(R.string.sure) + "（" + courseMap.size() + "/6）";
		 tvNums.setText(title);
		// The hot-video header and its divider belong to the shared search layout and are hidden
		// on this screen.
		findViewById(R.id.text_hot_video).setVisibility(View.GONE);
		findViewById(R.id.line).setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		button.setOnClickListener(this);
		mSearchButton.setOnClickListener(this);
		// The list view receives courseMap so it can show which courses are already selected. Its
		// callbacks below keep the counter in step.
		listView = new SearchCourseListView(this, null,true,courseMap);
		listView.setChangeListener(this);
		listView.setNoDataListener(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		contaner.addView(listView,params);
		// Focus and the soft keyboard are given to the search field at once so the user can type
		// right away.
		mSearchEditText.requestFocus();
		AppUtils.showInput(this, mSearchEditText);
		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Every editor action runs a search, whatever the action id. Returning false lets
				// the default handling of the action go on.
				searchContent(mSearchEditText.getText().toString());
				return false;
			}
		});
		super.initView();
		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.search_btn:
			searchContent(mSearchEditText.getText().toString());
			break;
		case R.id.button:
			// The extra button opens SuggestVideoActivity with the current query under the
			// "content" extra.
			startActivity(new Intent(context,SuggestVideoActivity.class).putExtra("content", mSearchEditText.getText().toString()));
			break;
		default:
			break;
		}
	}

	/**
	 * Clearing recommend makes onNoData show or hide the empty view for this query. The new query
	 * is set before resetState so the reload uses it.
	 */
	private void searchContent(String content) {
		listView.setVisibility(View.VISIBLE);
		listView.setSearchContent(content);
		recommend = false;
		listView.resetState();	
		AppUtils.hideInput(this, mSearchEditText);
	}

	/**
	 * Setting recommend first keeps the empty-result view hidden even if the hot list comes back
	 * empty.
	 */
	private void searchHotNature() {
		recommend = true;
		listView.setVisibility(View.VISIBLE);
		listView.setHotCourse(true);
		listView.resetState();
	}
	@Override
	protected void onStop() {
		// Hides the keyboard opened in initView before the screen stops.
		AppUtils.hideInput(this, mSearchEditText);
		super.onStop();
	}
	@Override
	public void onNoData(boolean no) {
		if (!recommend) {
			if (no){
				noData.setVisibility(View.VISIBLE);
			}else
				noData.setVisibility(View.GONE);
		}
	}
	/**
	 * Same put/remove by course id as in AddGroupTaskActivity, but the counter here uses the
	 * "sure" string.
	 */
	@Override
	public void onSelectNumChanged(Course course, boolean isSelect) {
		if (course != null) {
			if (isSelect) {
				courseMap.put(course.id, course);
			} else {
				courseMap.remove(course.id);
			}
			String title = getResources().getString(R.string.sure) + "（" + courseMap.size() + "/6）";
			tvNums.setText(title);
		}
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	/**
	 * Returns the map even if it is empty. The key "course_map" has the same value as
	 * AddGroupTaskActivity.COURSE_MAP, so callers can read either.
	 */
	@Override
	public void onRightButtonClick() {
		Intent it= new Intent();
		setResult(RESULT_OK, it.putExtra(COURSE_MAP, courseMap));
		finish();
	}
}
