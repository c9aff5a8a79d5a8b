/*
 * Lists the current user's cached courses from the database and lets the user download, open,
 * search or delete them. searchCourses fills the adapter, preferring the download manager's copy
 * of each course so progress is current, and onReceive merges download broadcasts into the listed
 * rows through refreshCourse. Deletion gathers courses into selectedCourses, either one by long
 * press or several from edit mode, and the confirm dialog then removes database rows, files and
 * download tasks on a worker thread. The hosting activity drives edit mode through toggleEditMode,
 * passing its title view, which this fragment keeps for later label updates.
 */
package com.prilavex.child.peiyin.activity.space.coursecache;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.download.CacheCourseService;
import com.prilavex.child.peiyin.activity.coursedownload.CourseDownloadManager;
import com.prilavex.child.peiyin.activity.space.CountListener;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseCacheFragment extends BaseFragment implements View.OnClickListener, BroadcastUtils.BroadcastListener, CountListener {
	private ListView listView;
	private CourseListAdapter adapter;
	private View contentView;
	private BroadcastReceiver receiver;

	private View emptyView;

	private Button deleteButton;
	private TextView titleView;
	private ConfirmDialog confirmDialog;
	EditText searchEdit;
	Activity activity;

	/**
	 * Courses awaiting confirmation. The long-press handler or the delete button fills it, and it
	 * is read when the dialog is confirmed.
	 */
	private ArrayList<Course> selectedCourses = new ArrayList<>();
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The search box is added as a list header, so positions are shifted by the header
			// count. Tapping the header gives index -1 and is ignored.
			int index = position - listView.getHeaderViewsCount();
			if (index >= 0 && index < adapter.getCount()) {
				Course course = (Course) adapter.getItem(index);
				// A course that is not fully cached is queued for download unless it is already
				// downloading. A cached one opens directly.
				if (!isCourseDownloaded(course.id)) {
					// Tags the course with the logged-in uid before it is handed to the download
					// service as a serializable extra.
					course.user_id = NetInterface.getInstance().getUid();
					if (CourseDownloadManager.isDownloading(course.id)) {
						ToastUtils2.show(activity, R.string.intl_task_download);
					} else {
						ToastUtils2.show(activity, R.string.intl_add_downloadtask);
						activity.startService(new Intent(activity, CacheCourseService.class).putExtra("course", course));
					}
				} else {
					Navigator.getInstance().openCourse(activity, course);
				}
			}
		}
	};

	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			int index = position - listView.getHeaderViewsCount();
			if (index >= 0 && index < adapter.getCount()) {
				// A long press always targets exactly one course and discards any edit-mode
				// selection.
				selectedCourses.clear();
				selectedCourses.add(adapter.getData().get(index));
				confirmDialog.show();
				return true;
			} else {
				return false;
			}
		}
	};

	private ConfirmDialog.ConfirmDialogListener dialogListener = new ConfirmDialog.ConfirmDialogListener() {
		@Override
		public void onCancel() {

		}

		@Override
		public void onConfirm() {
			// Database and file cleanup run off the UI thread, on a copy of the selection
			final ArrayList<Course> toDelete = new ArrayList<>(selectedCourses);
			// Database rows go first, then the files named by each course, then any pending
			// download tasks for the same courses.
			new Thread(new Runnable() {
				@Override
				public void run() {
					deleteCoursesFromDb(toDelete);
					deleteCourseFiles(toDelete);
					CourseDownloadManager.cancelTasks(toDelete);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Runs back on the UI thread after the worker's steps. It stores the
							// negative of the deleted count under the shared key; for example,
							// deleting 3 courses writes -3.
							JsonCacheUtils.putInt(activity, "key_cache_course_add", -toDelete.size());
						}
					});
				}
			}).start();
			// titleView is set only once the activity has toggled edit mode, so a long-press
			// delete before that leaves the mode untouched.
			if (titleView != null)
				exitEditMode();
			// Runs right after the worker thread starts, without waiting for the deletions to
			// finish.
			adapter.setCourses(selectedCourses);
			updateEmptyView();
		}
	};
	private ImageView searchButton;
	public static CourseCacheFragment newInstance() {
		return new CourseCacheFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// Registered here and released in onDestroy, so the listener follows the fragment's
		// lifetime rather than its view's.
		receiver = BroadcastUtils.register(activity, new String[]{}, this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.listview_with_bg, null);
		View searchInclude = LayoutInflater.from(activity).inflate(R.layout.search_include,null);
		searchEdit = (EditText) searchInclude.findViewById(R.id.search_edt);
		searchEdit.setHint(R.string.search_coursecachas);
		// Pressing the keyboard action hides the keyboard and filters by the typed text. Returning
		// false lets the default action handling continue.
		searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				ViewUtils.hideKeyboard(activity, searchEdit);
				searchCourses(searchEdit.getText().toString());
				return false;
			}
		});
		searchButton= (ImageView) searchInclude. findViewById(R.id.search_btn);
		searchButton.setOnClickListener(this);
		listView = (ListView) contentView.findViewById(R.id.list);
		// Adding the search box as a header is why both item listeners subtract
		// getHeaderViewsCount.
		listView.addHeaderView(searchInclude);
		adapter = new CourseListAdapter(activity, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);
		confirmDialog = new ConfirmDialog(activity, dialogListener, getResources().getString(R.string.intl_clear_cache));
		deleteButton = (Button) contentView.findViewById(R.id.delete_btn);
		deleteButton.setOnClickListener(this);
		emptyView = contentView.findViewById(R.id.ll_no_art);
		((ImageView)emptyView.findViewById(R.id.iv_no_data)).setImageResource(R.drawable.novideo);
		((TextView)emptyView.findViewById(R.id.tv_has_no)).setText(R.string.intl_nocache);
		// Loads the list with an empty search term before the view is returned, which also sets
		// the empty view's visibility.
		searchCourses("");
		return contentView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Flips the adapter's edit mode. When a title view is given, it also sets the title to cancel
	 * or edit and shows or hides the delete button; with a null title view only the adapter mode
	 * changes. The stored view is reused by exitEditMode and the confirm handler.
	 */
	public void toggleEditMode(TextView titleText) {
		titleView = titleText;
		if (adapter.isEditMode()) {
			adapter.setEditMode(false);
			if (titleView != null) {
				titleView.setText(getResources().getString(R.string.intl_edit));
				deleteButton.setVisibility(View.GONE);
			}
		} else {
			adapter.setEditMode(true);
			if (titleView != null) {
				titleView.setText(getResources().getString(R.string.app_cancel));
				deleteButton.setText(getString(R.string.delete_text));
				deleteButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void exitEditMode() {
		adapter.setEditMode(false);
		if (titleView != null) {
			titleView.setText(getResources().getString(R.string.intl_edit));
			deleteButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Checks only the first database record for this uid and course id. The course counts as
	 * downloaded only when that record's download_state is 1, and no record means false.
	 */
	private boolean isCourseDownloaded(long course_id) {
		List<Course> downloadCourses = DataBaseHelper.getInstance().findAllCourseByCourseId(UserProxy.getInstance().getUser().uid + "", course_id + "");
		if (downloadCourses != null && downloadCourses.size() > 0) {
			Course downloadCourse = downloadCourses.get(0);
			if (downloadCourse.download_state == 1) {
				return true;
			}
		}
		return false;
	}

	private void deleteCoursesFromDb(List<Course> courses) {
		for (Course course : courses) {
			// Ids are passed to the database helper as strings, scoped to the logged-in user's
			// uid.
			DataBaseHelper.getInstance().deleteCourseByCourseId(UserProxy.getInstance().getUser().uid + "", course.id + "");
		}
	}

	private void deleteCourseFiles(List<Course> courses) {
		for (Course course : courses) {
			deleteCourseFile(course);
		}
	}

	private void deleteCourseFile(Course course) {
		// Each of the audio, English subtitle and video names is resolved under the cache
		// directory and deleted. A failed delete returns false and is ignored.
		new File(AppPaths.cacheDir+File.separator + FileUtils.orDefault(course.audio, "")).delete();
		new File(AppPaths.cacheDir+File.separator + FileUtils.orDefault(course.subtitle_en, "")).delete();
		new File(AppPaths.cacheDir+File.separator + FileUtils.orDefault(course.video, "")).delete();
	}

	/**
	 * Rebuilds the adapter from the current user's database rows whose name matches the search
	 * text.
	 */
	private void searchCourses(String search) {
		List<Course> downloadCourses = DataBaseHelper.getInstance().findAllCourseListByPartName(UserProxy.getInstance().getUser().uid + "", search);
		adapter.clear();
		if (downloadCourses != null) {
			Course downloadingCourse;
			for (Course c : downloadCourses) {
				// An active download's object wins, then the manager's cached object, then the
				// database row, so the progress fields shown are the freshest ones held.
				downloadingCourse = CourseDownloadManager.getDownloadingCourse(c.id);
				if (downloadingCourse != null) {
					c = downloadingCourse;
				} else {
					Course cacheCourse = CourseDownloadManager.getCachedCourse(c.id);
					if (cacheCourse != null) {
						c = cacheCourse;
					}
				}
				adapter.addCourse(c);
			}
		}
		updateEmptyView();
	}

	private void updateEmptyView() {
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies download status and progress from a broadcast course into every listed course with
	 * the same id, keeping the row objects the adapter already holds. A null course or a missing
	 * adapter does nothing.
	 */
	private void refreshCourse(Course course) {
		if (adapter != null && course != null) {
			for (Course course1 : adapter.getData()) {
				if (course1.id == course.id) {
					course1.download_msg = course.download_msg;
					course1.download_state = course.download_state;
					course1.download_size = course.download_size;
					course1.progress = course.progress;
					course1.secondProgress = course.secondProgress;
					course1.create_time = course.create_time;
					// Called once per match, so duplicate ids in the list cause repeated
					// notifications.
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		BroadcastUtils.unregister(activity, receiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Two buttons share this handler. The delete button confirms the edit-mode selection.
		// Before filtering, the search button sets the empty-view text to the no-cache message
		// when the box is empty, or to the no-results message otherwise.
		if (v.getId() == R.id.delete_btn) {
			selectedCourses.clear();
			// Edit-mode picks replace any earlier selection. If none are picked, a toast appears
			// instead of the dialog.
			selectedCourses.addAll(adapter.getSelectedCourses());
			if (selectedCourses.size() > 0) {
				confirmDialog.show();
			} else {
				ToastUtils2.show(activity, R.string.intl_choice_nothing);
			}
		}else if(v.getId()==R.id.search_btn){
			((TextView)emptyView.findViewById(R.id.tv_has_no)).setText(searchEdit.getText().length()==0?R.string.intl_nocache:R.string.intl_nocache_search);
			searchCourses(searchEdit.getText().toString());
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only download broadcasts are handled. The extra named Course carries the updated course;
		// if it is null, refreshCourse ignores it.
		if ("com.welvonor.peiyin.download".equals(intent.getAction())) {
			Course course = (Course) intent.getSerializableExtra("Course");
			refreshCourse(course);
		}
	}

	@Override
	public void updateDeleteCount(int count) {
		if (deleteButton != null) {
			String text = getString(R.string.delete_text);
			// Puts the selection count in the button label; for example, 2 selected gives the
			// delete text followed by (2). A count of zero or less shows the plain text.
			if (count > 0) {
				deleteButton.setText(text + "(" + count + ")");
			} else {
				deleteButton.setText(text);
			}
		}
	}


}
