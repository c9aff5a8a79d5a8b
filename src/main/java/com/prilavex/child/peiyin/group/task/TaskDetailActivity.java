/*
 * Task-composing screen: shows the selected courses in a grid followed by an add cell, a Course
 * with id -1, and takes a description. The add cell opens AddGroupTaskActivity for a result that
 * replaces the map. A course cell opens a preview whose RESULT_OK removes that course. A long
 * press puts the adapter into delete mode, and its onDelectClick callback keeps courseMap in sync
 * with the grid. The right button runs AddTask, which sends the group id, joined course ids and
 * description, broadcasts a locally built GroupWork on success and finishes. Leaving with courses
 * selected asks for confirmation first.
 */
package com.prilavex.child.peiyin.group.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.group.wrapper.GroupWork;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CustomDialogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 输入任务描述，并查看添加的课程
 */
@ContentView(R.layout.activity_task_detail)
public class TaskDetailActivity extends BaseActivity2 implements AdapterView.OnItemClickListener, TaskDetailAdapter.onDelectClickListener,
															AdapterView.OnItemLongClickListener, ActionBarViewHelper.OnActionBarButtonClick{

	private ActionBarViewHelper actionBarViewHelper;
	@InjectView(R.id.desc)
	private EditText etDesc;
	@InjectView(R.id.grid)
	private GridView gvCourse;
	private TaskDetailAdapter adapter;
	
	/**
	 * Static, so it persists across instances. AddTask sends its current value as the group id and
	 * copies it into the broadcast GroupWork.
	 */
	public static String grouId;
	/**
	 * Grid position of the course opened for preview. onActivityResult uses it to remove that
	 * course when the preview returns RESULT_OK.
	 */
	int curPos=0;
	private static final String SELECTED_COURSEMAP = "selected_courseMap";
	/** 进入添加Activity的请求码*/
	private static final int REQUEST_CODE_ADD_COURSE = 17;
	
	/**
	 * Request code for TaskVideoPreViewActivity. A RESULT_OK from it means the previewed course is
	 * to be dropped.
	 */
	private static final int REQUEST_CODE_TO_PREVIEW = 34;
	
	private CustomDialogHelper cdhCancel;
	
	private HashMap<Long, Course> courseMap;
	
	public static Intent createIntent(Context context, HashMap<Long, Course> selecedCourses) {
		Intent intent = new Intent(context, TaskDetailActivity.class);
		intent.putExtra(SELECTED_COURSEMAP, selecedCourses);
		return intent;
	}
	
	@SuppressLint("UseSparseArrays")
	@Override
	protected boolean initParams() {
		courseMap = (HashMap<Long, Course>) getIntent().getSerializableExtra(SELECTED_COURSEMAP);
		if (courseMap == null) {
			courseMap = new HashMap<Long, Course>();
		}
		gvCourse.setOnItemClickListener(this);
		gvCourse.setOnItemLongClickListener(this);
		return true;
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context,getSupportActionBar(),this,
				getString(R.string.describe),R.drawable.back,
				0,null,getString(R.string.sure));
		actionBarViewHelper.show();
		
		initCancelDialog();
		
		adapter = new TaskDetailAdapter(context);
		
		adapter.setOnDelectClickListener(this);
		addCoursesAndAddCell();
		gvCourse.setAdapter(adapter);
		gvCourse.setOnItemClickListener(this);
	}

	/**
	 * HashMap values come in no fixed order, so course order in the grid is unspecified. The add
	 * cell is always appended last, and onItemClick and the adapter rely on that.
	 */
	private void addCoursesAndAddCell() {
		adapter.addList(new ArrayList<Course>(courseMap.values()));
		// id -1 marks the add cell. The adapter draws the add-course drawable for it instead of a
		// cover.
		Course course = new Course();
		course.id = -1;
		adapter.add(course);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Cancel only closes the confirm dialog. Give up closes it and leaves the screen.
			case R.id.cancel:
				cdhCancel.dismiss();
				break;
			case R.id.give_up:
				cdhCancel.dismiss();
				TaskDetailActivity.this.finish();
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//点击最后一个，即添加课程
		if (position == adapter.getCount() -1) {
			startActivityForResult(AddGroupTaskActivity.createIntent(context, courseMap), REQUEST_CODE_ADD_COURSE);
		} else {
			// In delete mode, taps on course cells do nothing, so only the delete icon changes the
			// list.
			if (!adapter.getIsInDelectMode()) {
				curPos=position;
				Course course = adapter.getItem(position);
				startActivityForResult(TaskVideoPreViewActivity.createIntent(context, course), REQUEST_CODE_TO_PREVIEW);
			}
		}
	}

	/**
	 * 长按课程项,显示可删除的大×
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// Returns true to consume the long press, so no item click follows.
		adapter.setIsInDelectMode(true);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (RESULT_OK == resultCode) {
			//返回添加的结果，重新获取
			if (requestCode == REQUEST_CODE_ADD_COURSE) {
				// The returned map replaces the old one rather than being merged into it.
				courseMap = (HashMap<Long, Course>) data.getSerializableExtra(AddGroupTaskActivity.COURSE_MAP);
				if (adapter != null) {
					adapter.clear();
					// adapter.clear() also drops the -1 add cell, so it is added back here.
					addCoursesAndAddCell();
				}
			} else if (requestCode == REQUEST_CODE_TO_PREVIEW) {
				// Removes the previewed course from both the map and the grid. For example, an OK
				// from the course at position 2 drops that course's id from the map and position 2
				// from the adapter.
				courseMap.remove(adapter.getItem(curPos).id);
				adapter.remove(curPos);
			}
		}
	}

	@Override
	public void onDelectClick(Course course) {
		// The adapter has already removed the cell from its list; this removes the same course
		// from the map so publishing and the back checks see the change.
		if (course != null)
			courseMap.remove(course.id);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first leaves delete mode. If courses are selected, it toggles the confirm dialog
		// instead. Only with an empty map does the default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (adapter.getIsInDelectMode()) {
				adapter.setIsInDelectMode(false);
				return true;
			} else if (courseMap.size() != 0) {
				if (cdhCancel.isShowing()) {
					cdhCancel.dismiss();
					return true;
				}
				cdhCancel.show();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressLint("InflateParams")
	private void initCancelDialog() {
		// Both dialog buttons go to this activity's onClick, which handles cancel and give_up.
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_task, null);
		
		AppUtils.setViewsOnclickListener(new int[]{R.id.give_up, R.id.cancel}, v, this);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		cdhCancel = new CustomDialogHelper(context, R.style.MyDialogStyle);
		cdhCancel.setContentView(v, params);
	}
	
	/**
	 * Publishes the task: getData returns the new task id. A non-null id makes onLoadFinished
	 * build a GroupWork from the current user, description and courses, broadcast it under
	 * "key_group_task", and finish. A null id leaves the screen open.
	 */
	private class AddTask extends ProgressTask<Integer> {
		
		protected AddTask(Context context) {
			super(context);
		}

		@Override
		protected Integer getData() throws Exception {
			return netInterface.groupAddTask(
							grouId,getCourseIds(), etDesc.getText().toString());
		}

		@Override
		protected void onLoadFinished(Integer id) {
			if (id != null) {
				User user = IShowDubbingApplication.getInstance().getUser_2();
				ToastUtils.show(context, R.string.success);
				GroupWork gtask = new GroupWork();
				gtask.course_member_list = createWorkList(id);
				gtask.id = id;
				gtask.group_id = grouId;
				gtask.uid = user.uid;
				gtask.nickname = user.nickname;
				gtask.img = user.avatar;
				gtask.remark =  etDesc.getText().toString();
				// course_num comes from the map size, and create_time is the device clock in
				// milliseconds, not a server time.
				gtask.course_num = courseMap.size();
				gtask.create_time = System.currentTimeMillis();
				BroadCastReceiverUtil.sendBroadcast(context ,"com.prilavex.child.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"  ,
						"key_group_task" , gtask);
				TaskDetailActivity.this.finish();
			}
		}
	}
	
	/**
	 * Each selected course becomes a Work with the new task id and an empty member list. Inserting
	 * at index 0 reverses the map's iteration order.
	 */
	private List<GroupWork.Work> createWorkList(int task_id) {
		List<GroupWork.Work> lsWork = new ArrayList<GroupWork.Work>();
		Collection<Course> courses = courseMap.values();
		for (Course course : courses) {
			GroupWork.Work work = new GroupWork.Work();
			work.course_id = course.id;
			work.course_name = course.title;
			work.task_id = task_id;
			work.img = course.pic;
			work.member_list = new ArrayList<>();  
			lsWork.add(0, work);
		}
		return lsWork;
	}
	
	/**
	 * Holds the last started AddTask. A new one starts only when TaskUtils.checkIfFinished(task)
	 * returns true.
	 */
	private AsyncTask<?, ?, ?> task;
	/**
	 * Ids are joined with a trailing comma that the substring then cuts, so ids 5 and 9 give
	 * "5,9". At least one course is needed, or substring gets a length of -1. onRightButtonClick
	 * checks the map size first.
	 */
	private String getCourseIds() {
		StringBuffer courseids = new StringBuffer();
		Collection<Course> courses = courseMap.values();
		for (Course course : courses) {
			courseids.append(course.id + ",");
		}
		return courseids.substring(0, courseids.length() - 1);
	}
	@Override
	public void onLeftButtonClick() {
		// With courses selected, the left button asks for confirmation like back does. With none,
		// it just finishes.
		if (courseMap.size() != 0) {
			cdhCancel.show();
		} else {
			finish();
		}
	}

	@Override
	public void onRightButtonClick() {
		if (courseMap.size() != 0) {
			//发布任务
			if (TaskUtils.checkIfFinished(task)) {
				task = new AddTask(context).execute();
			}
		} else {
			ToastUtils.show(context, R.string.task_cannot_add_without_a_course);
		}
	}
}
