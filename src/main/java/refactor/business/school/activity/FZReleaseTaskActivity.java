/*
 * Builds the form for releasing a task. Selected courses come from the CourseSelector singleton
 * and show in a grid with a trailing add cell. The class list comes from the presenter. The form
 * also has a description of up to 100 characters and start and end time pickers inside bottom
 * dialogs. onCreate sets the presenter before initViews, because initViews writes the default
 * times into it, and presenter.loadClazzs later fills the list through showClazzList. The release
 * click checks courses, classes and both time rules before presenter.releaseTask runs.
 * showReleaseSuccess then broadcasts a change, opens FZReleaseSuccessActivity and finishes.
 * CourseSelector is shared state, which onDestroy clears.
 */
package refactor.business.school.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.activity.view.InputCharFilter;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.database.course.Course;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import refactor.AppContext;
import refactor.CourseSelector;
import refactor.business.main.courseFilter.view.FZNoScrollGridView;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.school.contract.FZReleaseTaskContract;
import refactor.business.school.model.bean.FZClassBean;
import refactor.business.school.model.bean.FZReleaseTaskSucBean;
import refactor.business.school.presenter.FZReleaseTaskPresenter;
import refactor.business.school.view.viewholder.FZReleaseTaskClazzVH;
import refactor.business.school.view.viewholder.FZReleaseTaskCourseVH;
import refactor.common.Analytics;
import refactor.common.ToastHelper;
import refactor.common.baseUi.widget.FZNoScrollListView;

public class FZReleaseTaskActivity extends BaseActivity<FZReleaseTaskContract.IPresenter> implements
        TitleBar.TitleBarListener, FZReleaseTaskContract.ReleaseTaskView, FZReleaseTaskCourseVH.CourseItemListener, TextWatcher, BroadcastUtils.BroadcastListener {
    @BindView(R.id.textSelectNum)
    TextView textSelectNum;
    @BindView(R.id.gridViewCourses)
    FZNoScrollGridView gridViewCourses;
    @BindView(R.id.listViewClazz)
    FZNoScrollListView listViewClazz;
    @BindView(R.id.editDesc)
    EditText editDesc;
    @BindView(R.id.textDescNum)
    TextView textDescNum;
    @BindView(R.id.textStartTime)
    TextView textStartTime;
    @BindView(R.id.textEndTime)
    TextView textEndTime;
    @BindView(R.id.textRelease)
    TextView textRelease;
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;

    /**
     * courseAdapter holds the selected courses plus one placeholder course with a null id;
     * clazzAdapter holds the list passed to showClazzList.
     */
    BaseListAdapter2 courseAdapter, clazzAdapter;
    /**
     * Each dialog is created on its first tap and then reused, so a picker keeps the values chosen
     * the last time it was opened.
     */
    BottomMenuDialog startTimeDialog, endTimeDialog;
    /**
     * These are the inflated picker roots; the confirm listeners look up their DatePicker and
     * TimePicker from them when pressed.
     */
    View startTimeView, endTimeView;
    /**
     * Registered for "add_course_success" in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_release_task);

        // The presenter must be set before initViews, which calls setStartTimeInSecond and
        // setEndTimeInSecond and hands the presenter to each class row.
        setPresenter(new FZReleaseTaskPresenter(this));
        ButterKnife.bind(this);
        receiver = BroadcastUtils.register(this, new String[]{"add_course_success"}, this);

        initViews();

        presenter.loadClazzs();
    }

    private void initViews() {
        new TitleBar(this, getActionBar(), this, getString(R.string.assign_task), R.drawable.back, 0, null, null);

        textDescNum.setText("100");
        Calendar calendar = Calendar.getInstance();
        // The default start is now, stored in seconds, while the label reads as immediate
        // publishing.
        presenter.setStartTimeInSecond(calendar.getTimeInMillis() / 1000);
        int currentYear = calendar.get(Calendar.YEAR);
        textStartTime.setText(R.string.publish_immediately);
        // The default end is three days later: 24*60*60*1000*3 = 259,200,000 ms, which still fits
        // in an int.
        calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000 * 3);
        presenter.setEndTimeInSecond(calendar.getTimeInMillis() / 1000);
        // The year is shown only when the default end falls in a later year. For example, from
        // late December, three days ahead lands in January, so the yyyy pattern is used.
        if (currentYear == calendar.get(Calendar.YEAR)) {
            SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm");
            textEndTime.setText(timeFormat.format(calendar.getTime()));
        } else {
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            textEndTime.setText(timeFormat.format(calendar.getTime()));
        }

        // Each grid cell gets this activity both as context and as the CourseItemListener for
        // close, course and add clicks.
        courseAdapter = new BaseListAdapter2<FZICourseVideo>() {
            @Override
            public AdapterViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new FZReleaseTaskCourseVH(FZReleaseTaskActivity.this, FZReleaseTaskActivity.this);
            }
        };
        gridViewCourses.setAdapter(courseAdapter);
        updateCourseAdapter();
        clazzAdapter = new BaseListAdapter2<FZClassBean>() {
            @Override
            public AdapterViewHolder<FZClassBean> createViewHolder(int viewType) {
                // Each class row gets the presenter, whose getSelectedClazzs is what the release
                // check reads.
                return new FZReleaseTaskClazzVH(presenter);
            }
        };
        listViewClazz.setAdapter(clazzAdapter);
        // InputCharFilter screens typed characters, while the 100-character limit is enforced in
        // afterTextChanged.
        editDesc.setFilters(new InputFilter[]{new InputCharFilter()});
        editDesc.addTextChangedListener(this);
    }

    /**
     * The static join point describes onClick and is built once per class; each click wraps it in
     * a JoinPoint that is handed to the click aspect.
     */
    private static final JoinPoint.StaticPart clickPointcut;
    static {
        Factory factory = new Factory("FZReleaseTaskActivity.java", FZReleaseTaskActivity.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.school.activity.FZReleaseTaskActivity", "android.view.View", "view", "", "void"), 155);
    }

    @OnClick({R.id.layoutStartTime, R.id.layoutEndTime, R.id.textRelease})
    public void onClick(View view) {
        // The aspect call sits in finally, so it runs even when a validation branch below returns
        // early.
        JoinPoint makeJP = Factory.makeJP(clickPointcut, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.layoutStartTime:
                    if (startTimeDialog == null) {
                        startTimeDialog = new BottomMenuDialog(this, R.style.MyDialogStyle);
                        startTimeDialog.setCustomView(createStartTimePicker(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                    startTimeDialog.showDialog();
                    break;
                case R.id.layoutEndTime:
                    if (endTimeDialog == null) {
                        endTimeDialog = new BottomMenuDialog(this, R.style.MyDialogStyle);
                        endTimeDialog.setCustomView(createEndTimePicker(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    }
                    endTimeDialog.showDialog();
                    break;
                case R.id.textRelease:
                    // The checks run in order and the first failure shows its toast and returns:
                    // no selected course, then no selected class, then bad times.
                    if (CourseSelector.getInstance().getSelected().size() <= 0) {
                        ToastUtils2.show(this, R.string.not_select_course);
                        return;
                    }
                    if (((FZReleaseTaskContract.IPresenter) presenter).getSelectedClazzs().size() <= 0) {
                        ToastUtils2.show(this, R.string.not_select_Clazz);
                        return;
                    }
                    // Times are compared in seconds and must be strictly later. For example, start
                    // 1000 and end 1000 is rejected, as is any end at or before the current
                    // second.
                    if (presenter.getEndTimeInSecond() <= presenter.getStartTimeInSecond()) {
                        ToastUtils2.show(this, R.string.date_start_need_before_end);
                        return;
                    }
                    if (presenter.getEndTimeInSecond() <= System.currentTimeMillis() / 1000) {
                        ToastUtils2.show(this, R.string.date_end_need_after_now);
                        return;
                    }

                    Analytics.track("school_hwork_confirm");
                    presenter.releaseTask();
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(makeJP);
        }
    }

    @Override
    public void onCloseClick(FZICourseVideo courseVideo) {
        // The course is passed to CourseSelector.add, then the grid data is rebuilt from the
        // selector and the count label is refreshed.
        CourseSelector.getInstance().add(courseVideo);
        updateCourseAdapter();
        courseAdapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    @Override
    public void onCourseClick(FZICourseVideo courseVideo) {
        // Null courses and empty ids are skipped. Integer.parseInt below still needs a decimal id
        // string.
        if (courseVideo == null || TextUtils.isEmpty(courseVideo.getId()))
            return;

        Course course = new Course();
        course.id = Integer.parseInt(courseVideo.getId());
        Navigator.getInstance().openCourseDetail(this, course);
    }

    @Override
    public void onAddClick() {
        // New selections reach this screen through onReceiveBroadcast on "add_course_success" and
        // through the count refresh in onResume.
        Navigator.getInstance().openCourseSelect(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is re-read because CourseSelector may have changed while another screen was in
        // front.
        updateSelectedCount();
    }

    @Override
    protected void onDestroy() {
        try {
            // The shared selector is emptied so the next release starts with no courses.
            // Exceptions in this cleanup are swallowed so super.onDestroy still runs.
            CourseSelector.getInstance().clear();
            presenter.unsubscribe();
            BroadcastUtils.unregister(this, receiver);
        } catch (Exception e) {

        }

        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        ToastHelper.show(AppContext.getInstance(), errorMsg);
        // After any reported error the screen closes.
        finish();
    }

    @Override
    public void showClazzList(List<FZClassBean> classes) {
        if (clazzAdapter != null) clazzAdapter.setData(classes);
    }

    /**
     * Copies the selector's values in their iteration order, then appends a course with a null id
     * as the last cell. With zero selections the grid therefore still holds one cell.
     */
    public void updateCourseAdapter() {
        Collection<FZICourseVideo> list = CourseSelector.getInstance().getSelected().values();
        List<FZICourseVideo> l = new ArrayList<>();
        for (FZICourseVideo c : list) {
            l.add(c);
        }
        FZHomeWrapper.Course addCourse = new FZHomeWrapper.Course();
        addCourse.id = null;
        l.add(addCourse);
        courseAdapter.setData(l);
    }

    @Override
    public void setPresenter(FZReleaseTaskContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(AppContext.getInstance(), msg);
    }

    @Override
    public void onLoadError() {
        hideProgressDialog();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onLoadComplete() {
        hideProgressDialog();
    }

    /**
     * 开始时间选择器
     */
    private View createStartTimePicker() {
        // The picker is inflated with no parent; onClick gives it match-parent width and
        // wrap-content height when the dialog is created.
        startTimeView = LayoutInflater.from(this).inflate(R.layout.fz_view_time_select, null);
        View btnSure = startTimeView.findViewById(R.id.btnTimeSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPointcut;
            {
                Factory factory = new Factory("FZReleaseTaskActivity.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.school.activity.FZReleaseTaskActivity$3", "android.view.View", "v", "", "void"), 308);
            }

            @Override
            public void onClick(View v) {
                JoinPoint makeJP = Factory.makeJP(clickPointcut, this, this, v);
                try {
                    // The third argument is true for the start picker and false for the end
                    // picker; the returned string becomes the label.
                    textStartTime.setText(((FZReleaseTaskContract.IPresenter) presenter).getDateString((DatePicker) startTimeView.findViewById(R.id.datePicker),
                            (TimePicker) startTimeView.findViewById(R.id.timePicker), true));
                    onEvent("t_assign_timingpush", null);
                    startTimeDialog.dismissDialog();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
                }
            }
        });
        // The start date range runs from one second before now to 30 days ahead, with the date and
        // time set to now.
        DatePicker datePicker = (DatePicker) startTimeView.findViewById(R.id.datePicker);
        initDatePicker(datePicker);
        TimePicker timePicker = (TimePicker) startTimeView.findViewById(R.id.timePicker);
        initTimePicker(timePicker);
        return startTimeView;
    }

    /**
     * 结束时间选择器
     */
    private View createEndTimePicker() {
        endTimeView = LayoutInflater.from(this).inflate(R.layout.fz_view_time_select, null);
        View btnSure = endTimeView.findViewById(R.id.btnTimeSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickPointcut;
            {
                Factory factory = new Factory("FZReleaseTaskActivity.java", getClass());
                clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "refactor.business.school.activity.FZReleaseTaskActivity$4", "android.view.View", "v", "", "void"), 323);
            }

            @Override
            public void onClick(View v) {
                JoinPoint makeJP = Factory.makeJP(clickPointcut, this, this, v);
                try {
                    onEvent("t_assign_timingpush", null);
                    textEndTime.setText(((FZReleaseTaskContract.IPresenter) presenter).getDateString((DatePicker) endTimeView.findViewById(R.id.datePicker),
                            (TimePicker) endTimeView.findViewById(R.id.timePicker), false));
                    endTimeDialog.dismissDialog();
                } finally {
                    ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
                }
            }
        });
        DatePicker datePicker = (DatePicker) endTimeView.findViewById(R.id.datePicker);
        Calendar minCalendar = Calendar.getInstance();
        // The end date may range from one second before now to six months later. It opens on the
        // date three days ahead, matching the default end set in initViews.
        datePicker.setMinDate(minCalendar.getTimeInMillis() - 1000);
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
        maxCalendar.add(Calendar.MONTH, 6);
        datePicker.setMaxDate(maxCalendar.getTimeInMillis());
        // 24*60*60*1000*3 = 259,200,000 ms is added to the current time in int arithmetic before
        // the widening to long.
        minCalendar.setTimeInMillis(System.currentTimeMillis() + 24 * 60 * 60 * 1000 * 3);
        datePicker.init(minCalendar.get(Calendar.YEAR), minCalendar.get(Calendar.MONTH), minCalendar.get(Calendar.DAY_OF_MONTH), null);
        TimePicker timePicker = (TimePicker) endTimeView.findViewById(R.id.timePicker);
        initTimePicker(timePicker);
        return endTimeView;
    }

    /**
     * 初始化日期数据
     */
    private void initDatePicker(DatePicker datePicker) {
        Calendar calendar = Calendar.getInstance();
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null);
        datePicker.setMinDate(calendar.getTimeInMillis() - 1000);
        // 30*24*60*60*1000L = 2,592,000,000 exceeds the int maximum of 2,147,483,647, so the L
        // suffix keeps the product in long.
        datePicker.setMaxDate(calendar.getTimeInMillis() + 30 * 24 * 60 * 60 * 1000L);

    }

    /**
     * 初始化时间数据
     */
    private void initTimePicker(TimePicker timePicker) {
        Calendar cal = Calendar.getInstance();
        timePicker.setIs24HourView(true);
        // setHour and setMinute exist from API 23; older devices use setCurrentHour and
        // setCurrentMinute. Both paths show the current time in 24-hour form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(cal.get(Calendar.MINUTE));
        } else {
            timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(cal.get(Calendar.MINUTE));
        }
    }

    private void updateSelectedCount() {
        // The count is the size of the selector's map, placed into the selectCourseNum format
        // string.
        textSelectNum.setText(String.format(getResources().getString(R.string.selectCourseNum), CourseSelector.getInstance().getSelected().size()));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter shows 100 minus the length, capped at 0. For example, 30 characters shows
        // 70, while 105 characters is cut to its first 100 with a toast. That setText runs this
        // method again with 100, which shows 0.
        int len = 0;
        if (s != null)
            len = s.toString().length();
        int len2 = 100;
        if (len > 100) {
            editDesc.setText(s.toString().substring(0, 100));
            ToastUtils2.show(this, "详情文字不能超过100字!");
        } else {
            len2 = len;
        }
        textDescNum.setText(String.valueOf(100 - len2));
    }

    @Override
    public String getTaskTitle() {
        // The trimmed description serves as the task title.
        return editDesc.getText().toString().trim();
    }

    @Override
    public void onReceiveBroadcast(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the grid data is rebuilt here; the count label is refreshed in onResume.
        if (TextUtils.equals(action, "add_course_success")) {
            updateCourseAdapter();
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showReleaseSuccess(FZReleaseTaskSucBean taskBean, String clazzText, long endTime) {
        // The change broadcast is sent even when taskBean is null, and the screen finishes in both
        // cases; the success screen opens only with a bean.
        BroadcastUtils.send(this, "com.prilavex.child.peiyin.intent.action.CLAZZ_WORK_CHANGED");
        if (taskBean != null) {
            startActivity(FZReleaseSuccessActivity.newIntent(this, taskBean, clazzText, endTime));
        }

        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
