/*
 * Shows the current user's cached courses from the database in a list with a search header, and
 * lets the user open, download or delete them. Tapping a finished course opens it from local
 * files; tapping an unfinished one starts CacheCourseService unless the course is already in the
 * download queue. Deletion runs through one confirmation dialog fed either by a long press (one
 * course) or by the delete button (the adapter's ticked courses); confirming removes database
 * rows, files and queue entries on a background thread and the rows from the adapter on the UI
 * thread. Download progress arrives as RECEVER_MSG broadcasts whose Course extra is copied onto
 * the matching row, through a receiver registered in onCreate and unregistered in onDestroy.
 */
package com.prilavex.child.peiyin.space;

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

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.FileUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.Room.Course.CourseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.course.Course;
import com.prilavex.child.peiyin.download.CacheCourseService;
import com.prilavex.child.peiyin.download.DownloadQueueManager;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseCacheFragment extends BaseFragment implements View.OnClickListener,
        BroadCastReceiverUtil.OnReceiveBroadcast, ICheckedListChange {

    /**
     * Action used both to register the receiver and to filter intents in onReceive.
     */
    public static final String RECEVER_MSG = "com.welvonor.peiyin.download";

    private Activity context;

    private View rootView;

    private ListView courseCacheListView;
    private CourseCacheAdapter cacheCourseAdapter;

    private SimpleAlertDialog deleteCacheDialog;
    private Button delete;

    private EditText etSearch;
    private ImageView ivSearch;

    private BroadcastReceiver broadcastReceiver;

    /**
     * Action bar label passed to changeCheckBoxVisible; it stays null until that is called, and
     * while null the label and delete button are left untouched.
     */
    private TextView topRightTv;

    /**
     * Courses the open dialog will delete, refilled just before each deleteCacheDialog.show() by a
     * long press or by the delete button.
     */
    private ArrayList<Course> deleteLists = new ArrayList<>();

    private AdapterView.OnItemClickListener downloadOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
            // The search box is a list header, so positions are shifted: with one header, position
            // 1 is course 0, and a tap on the header gives -1 and is ignored.
            int pos = position - courseCacheListView.getHeaderViewsCount();
            if (pos >= 0 && pos < cacheCourseAdapter.getCount()) {
                Course course = (Course) cacheCourseAdapter.getItem(pos);
                // Whether the course is finished is read from the database for the current user,
                // not from the row's own download_state.
                if (!checkIfDownLoadSuccess(course.id)) {
                    // The course is stamped with the current uid before it travels to the service
                    // as an intent extra.
                    course.user_id = NetInterface.getInstance().getUid();
                    if (DownloadQueueManager.isCourseInDownloadQueue(course.id)) {
                        ToastUtils.show(context, R.string.intl_task_download);

                    } else {
                        ToastUtils.show(context, R.string.intl_add_downloadtask);
                        context.startService(new Intent(context, CacheCourseService.class).putExtra("course", course));
                    }
                } else {
                    startActivity(CourseActivity.createIntentFromLocal(context, course));
                }
            }
        }
    };

    private AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long arg3) {
            // Returning true only when a course row was hit consumes the long press, so no item
            // click follows it.
            boolean show = false;
            final int pos = position - courseCacheListView.getHeaderViewsCount();
            if (pos >= 0 && pos < cacheCourseAdapter.getCount()) {
                // A long press always deletes exactly the pressed course, whatever is ticked.
                deleteLists.clear();
                deleteLists.add(cacheCourseAdapter.getDatas().get(pos));
                deleteCacheDialog.show();
                show = true;
            }
            return show;
        }
    };

    private SimpleAlertDialog.onButtonClick deleteCacheClick = new SimpleAlertDialog.onButtonClick() {

        @Override
        public void onPosBtnClick() {
            // Database rows and files are removed off the UI thread. The thread works on its own
            // copy of deleteLists, so later changes by the UI do not change what gets deleted.
            final ArrayList<Course> toDelete = new ArrayList<>(deleteLists);
            new Thread(new Runnable() {

                @Override
                public void run() {
                    deleteDB(toDelete);
                    deleteLocalFile(toDelete);
                    DownloadQueueManager.removeDownloadCourse(toDelete);
                    // The count broadcast is posted back to the UI thread after the deletes;
                    // deleting three courses sends -3 under key_cache_course_add.
                    context.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            OtherUtils.sendBroadcastNumChange(context, "key_cache_course_add",
                                    -toDelete.size());
                        }
                    });

                }
            }).start();

            // Leaving selection mode clears the adapter's checked list, but deleteLists is a
            // separate list, so the removal below still gets every chosen course.
            if (topRightTv != null) {
                changeCheckBoxToInvisible();
            }
            cacheCourseAdapter.remove(deleteLists);

        }

        @Override
        public void onNegBtnClick() {
            // nothing todo
        }
    };

    public static CourseCacheFragment newInstance() {
        CourseCacheFragment courseCacheFragment = new CourseCacheFragment();
        return courseCacheFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives from here until onDestroy, so broadcasts can arrive before
        // onCreateView has built the adapter.
        context = getActivity();
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, new String[]{RECEVER_MSG}, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.listview_with_bg, null);

        View vSearch = LayoutInflater.from(context).inflate(R.layout.search_include, null);
        etSearch = (EditText) vSearch.findViewById(R.id.search_edt);
        etSearch.setHint(R.string.search_coursecachas);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false leaves the editor action unconsumed after the search runs.
                AppUtils.hideInput(context, etSearch);
                getDownloadCourseFromDb(etSearch.getText().toString());
                return false;
            }
        });
        ivSearch = (ImageView) vSearch.findViewById(R.id.search_btn);
        ivSearch.setOnClickListener(this);

        courseCacheListView = (ListView) rootView.findViewById(R.id.list);
        // The search view is added as a header before setAdapter, which older Android versions
        // require.
        courseCacheListView.addHeaderView(vSearch);
        cacheCourseAdapter = new CourseCacheAdapter(context, this);

        courseCacheListView.setAdapter(cacheCourseAdapter);


        courseCacheListView.setOnItemClickListener(downloadOnItemClickListener);
        courseCacheListView.setOnItemLongClickListener(onItemLongClickListener);

        deleteCacheDialog = new SimpleAlertDialog(context, deleteCacheClick, getResources().getString(
                R.string.intl_clear_cache));

        delete = (Button) rootView.findViewById(R.id.delete_btn);
        delete.setOnClickListener(this);

        // The first load uses an empty search term.
        getDownloadCourseFromDb("");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 控制删除按钮状态
     */
    public void changeCheckBoxVisible(TextView rightTv) {
        // Each call flips selection mode; the remembered label is later used by
        // changeCheckBoxToInvisible after a delete.
        topRightTv = rightTv;
        if (cacheCourseAdapter.getVisibleCB()) {
            cacheCourseAdapter.setCheckBoxVisible(false);
            if (rightTv != null) {
                rightTv.setText(getResources().getString(R.string.intl_edit));
                delete.setVisibility(View.GONE);
            }

        } else {
            cacheCourseAdapter.setCheckBoxVisible(true);
            if (rightTv != null) {
                rightTv.setText(getResources().getString(R.string.app_cancel));
                delete.setText(getString(R.string.delete_text));
                delete.setVisibility(View.VISIBLE);
            }

        }
    }

    public void changeCheckBoxToInvisible() {
        cacheCourseAdapter.setCheckBoxVisible(false);
        if (topRightTv != null) {
            topRightTv.setText(getResources().getString(R.string.intl_edit));
            delete.setVisibility(View.GONE);
        }
    }

    // ///检查课程是否下载成功
    private boolean checkIfDownLoadSuccess(long courseId) {
        // Only the first row returned is checked; a null or empty result counts as not downloaded.
        List<Course> list = DataBaseHelper.getInstance().findAllCourseByCourseId(
                IShowDubbingApplication.getInstance().getUser_2().uid + "", courseId + "");
        if (list != null && list.size() > 0 && list.get(0).download_state == 1L) {
            return true;
        }
        return false;
    }

    ///从数据库删除该课程
    private void deleteDB(List<Course> list) {
        // Runs on the worker thread started by the dialog, one database delete per course.
        for (Course course : list) {
            DataBaseHelper.getInstance().deleteCourseByCourseId(
                    IShowDubbingApplication.getInstance().getUser_2().uid + "", course.id + "");
        }
    }

    ///从本地删除课程的文件
    private void deleteLocalFile(List<Course> list) {
        for (Course course : list) {
            delectDownloadCourse(course);
        }
    }

    private void delectDownloadCourse(Course course) {
        // Each file is named after the last part of its URL inside the course download directory;
        // File.delete returns false for a missing file, and that result is ignored.
        File f = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator
                + FileUtils.getFileNameFromUrl(course.audio));
        f.delete();

        File f1 = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator
                + FileUtils.getFileNameFromUrl(course.subtitle_en));
        f1.delete();

        File f2 = new File(Constants.APP_COURSE_DOWNLOAD_DIR + File.separator
                + FileUtils.getFileNameFromUrl(course.video));
        f2.delete();
    }

    ///根据名称搜索已缓存的课程
    private void getDownloadCourseFromDb(String partName) {
        List<Course> list = DataBaseHelper.getInstance().findAllCourseListByPartName(
                IShowDubbingApplication.getInstance().getUser_2().uid + "", partName);
        Course temp;
        // The adapter is emptied first, so each search replaces the list rather than adding to it.
        cacheCourseAdapter.clear();
        if (list != null) {
            for (Course obj : list) {
                // A course from the active download queue, or else from the waiting queue,
                // replaces the database copy so the row shows live download fields.
                temp = DownloadQueueManager.getCourseByCourseIdFromDownloadQueue(obj.id);
                if (temp != null) {
                    obj = temp;
                } else {
                    temp = DownloadQueueManager.getCourseByCourseIdFromWillDownloadQueue(obj.id);
                    if (temp != null) {
                        obj = temp;
                    }
                }
                cacheCourseAdapter.add(obj);
            }

        }

    }

    private void updateCourseDownLoad(Course tempCourse) {
        // A broadcast that arrives before the adapter exists, or without a Course extra, is
        // ignored.
        if (cacheCourseAdapter != null && tempCourse != null) {
            // Rows are matched by id and the fields are copied into the adapter's own object, so
            // the list keeps its instances; the redraw runs once per matching row.
            for (Course course : cacheCourseAdapter.getDatas()) {
                if (course.id == tempCourse.id) {
                    course.download_msg = tempCourse.download_msg;
                    course.download_state = tempCourse.download_state;
                    course.download_size = tempCourse.download_size;
                    course.progress = tempCourse.progress;
                    course.secondProgress = tempCourse.secondProgress;
                    course.create_time = tempCourse.create_time;
                    cacheCourseAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_btn:
                // The ticked courses are copied into deleteLists; with none ticked a toast is
                // shown instead of the dialog.
                deleteLists.clear();
                deleteLists.addAll(cacheCourseAdapter.getCheckedList());
                if (deleteLists.size() > 0) {
                    deleteCacheDialog.show();
                } else {
                    ToastUtils.show(context, R.string.intl_choice_nothing);
                }

                break;
            case R.id.search_btn:
                getDownloadCourseFromDb(etSearch.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (RECEVER_MSG.equals(intent.getAction())) {
            Course course = (Course) intent.getSerializableExtra("Course");
            updateCourseDownLoad(course);
        }
    }

    @Override
    public void changed(int count) {
        if(delete!=null){
            String deleteText = getString(R.string.delete_text);
            if(count > 0){
                delete.setText(deleteText + "(" + count + ")");
            } else {
                delete.setText(deleteText);
            }
        }
        
    }
}
