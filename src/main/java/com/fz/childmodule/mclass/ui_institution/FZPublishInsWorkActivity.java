/*
 * Drives a screen where the user assigns a task to classes. The task has chosen courses, selected
 * classes, a description of up to 100 characters, a difficulty from 1 to 5, and between one and
 * ten time windows. Course choices live in the shared ModuleClassGlobalData selection, which other
 * pick screens fill; EventBus events and onResume rebuild the course grid from it. Class choices
 * are kept by the presenter, which onCreate creates and asks to load classes before initView
 * builds the adapters and the first time row. On release, onClick validates the input, converts
 * the slider to a difficulty and hands a bracketed time string to presenter.submit. Success
 * broadcasts a change, opens the result screen and finishes, and onDestroy then clears the shared
 * state.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZAlbumCourse;
import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZDubbingCourseBean;
import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTaskCourseListBean;
import com.fz.childmodule.mclass.data.bean.HomeWrapperCourse;
import com.fz.childmodule.mclass.data.bean.MultiTaskTime;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.childmodule.mclass.data.eventbus.FZEventUpdateTaskCourse;
import com.fz.childmodule.mclass.ui.publishwork.AbsReleaseTaskActivity;
import com.fz.childmodule.mclass.ui.publishwork.FZReleaseSuccessActivity;
import com.fz.childmodule.mclass.ui.publishwork.popup.FZShowNumSelectPopup;
import com.fz.childmodule.mclass.ui.publishwork.vh.FZReleaseTaskCourseVH;
import com.fz.childmodule.mclass.ui.select_word.SelectWordActivity;
import com.fz.childmodule.mclass.ui.taskplans.FZTaskPlanListActivity;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishInsWorkContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZPublishInsWorkPresenter;
import com.fz.childmodule.mclass.util.ClassSPUtil;
import com.fz.childmodule.mclass.vh.FZMultiTaskItemVH;
import com.fz.childmodule.mclass.vh.FZPublishInsWorkClassItemVH;
import com.fz.childmodule.mclass.widget.TouchProgressView;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javabean.FZHomeWrapperCourse;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.FZNoScrollGridView;
import com.fz.lib.childbase.widget.FZNoScrollListView;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, as the listener for course grid cells (add, open, close, count),
 * and as the click handler for release and add-task. Every method first calls PatchProxy.proxy
 * with its own numeric id. When the result reports isSupported, the method returns that result
 * instead of running its body.
 */
public class FZPublishInsWorkActivity extends FZBaseActivity<FZPublishInsWorkContract.IPresenter>
        implements FZPublishInsWorkContract.IView,FZReleaseTaskCourseVH.FZReleaseTaskCourseVHListener, View.OnClickListener{

    /**
     * Static redirect handle passed to each PatchProxy.proxy call in this class; the anonymous
     * listeners below read this same static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = FZPublishInsWorkActivity.class.getSimpleName();
    // 已选课程列表
    public List<FZTask.TaskCourse> courseList = new ArrayList<>();
    //已选班级id
    public List<String> classIds = new ArrayList<>();
    /**
     * Holders for the time rows, kept in the same order as the children of multiTaskLayout.
     * getTaskTimes reads this list while the release check reads the row views' tags, so adds and
     * deletes must update both.
     */
    public List<FZMultiTaskItemVH> multiTaskItems = new ArrayList<>();

    // 已选中数量
    public TextView selectNumText;
    // 已选中的课程列表
    public FZNoScrollGridView gridCourses;
    // 班级列表
    public FZNoScrollListView classListView;
    // 描述输入框
    public EditText descInput;
    // 描述所剩数量
    public TextView descCountText;
    // 开始发布任务
    public TextView releaseText;
    //多任务框
    public LinearLayout multiTaskLayout;
    //添加任务区域
    public ViewGroup addTaskLayout;


    //难度
    public TouchProgressView touchProgress;
    /**
     * Kept in the range 1 to 5: seeded from mDif in initView and recomputed from the slider on
     * each release click.
     */
    public int difficulty;
    /**
     * Filled by ARouter.inject from the "KEY_ID" extra; passed to the presenter and to the title
     * search screen.
     */
    @Autowired(name = "KEY_ID")
    public String mInsId;
    /**
     * Filled from the "KEY_DIF" extra; when present it must be a digit string, because initView
     * parses it with Integer.parseInt.
     */
    @Autowired(name = "KEY_DIF")
    public String mDif;


    /**
     * Grid of selected courses plus one trailing extra cell; its rows come only from
     * refreshCourseList.
     */
    public CommonAdapter courseAdapter;
    /**
     * Wraps the presenter's class list directly, so refreshClassAdapter only needs to notify it.
     */
    public CommonAdapter classAdapter;
    /**
     * Created on the first add click and reused for later ones.
     */
    public MenuDialog menuDialog;

    /**
     * Ensures the courses passed in the intent are merged into the global selection once, even
     * though refreshCourseList runs on every resume and event.
     */
    public boolean firstLoad = true;


    /**
     * Launch used when no courses are preset: only the institution id and the origin tag are sent,
     * so mDif stays empty and the slider keeps its own starting position.
     */
    public static OriginJump createJump(Context context, String mInsId, String key_jump_from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, mInsId, key_jump_from}, null, changeQuickRedirect, true, 14435
                , new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            return new OriginJump(context, FZPublishInsWorkActivity.class)
                    .putExtra("KEY_ID", mInsId).putExtra("key_jump_from",key_jump_from);
        }
    }
    /**
     * Launch with preset courses and difficulty; the list travels as a Serializable ArrayList, and
     * onCreate reads it back into courseList.
     */
    public static OriginJump createCourseJump(Context context, String KEY_ID, String KEY_TITLE, String KEY_DIF, ArrayList<FZTask.TaskCourse> list, String key_jump_from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, KEY_ID, KEY_TITLE, KEY_DIF,list,key_jump_from}, null, changeQuickRedirect, true, 14436
                , new Class[]{Context.class, String.class, String.class, String.class, ArrayList.class,String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            return new OriginJump(context, FZPublishInsWorkActivity.class)
                    .putExtra("key_jump_from", key_jump_from)
                    .putExtra("KEY_ID", KEY_ID)
                    .putExtra("KEY_TITLE", KEY_TITLE)
                    .putExtra("KEY_DIF", KEY_DIF)
                    .putExtra("KEY_COURSE_LIST", (Serializable) list);
        }
    }

    /**
     * Order matters here. inject must run before the presenter is built, because the presenter
     * receives mInsId. courseList must be replaced before initView, so that the first
     * refreshCourseList merges it into the global selection.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 14437, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.child_class_activity_publish_ins_work);
        mTvTitle.setText("布置活动");

        // The default empty list is replaced only when the extra exists, so the null checks
        // elsewhere never see a null courseList.
        if (getIntent().getSerializableExtra("KEY_COURSE_LIST") != null) {
            courseList = (ArrayList) getIntent().getSerializableExtra("KEY_COURSE_LIST");
        }
        mPresenter = new FZPublishInsWorkPresenter(this, mInsId);
        // Registers the activity so onEvent receives course updates; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mPresenter.loadClasses();

        initView();

    }

    /**
     * Binds views, builds both adapters, starts the description counter, positions the slider from
     * mDif and adds the first time row.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14457, new Class[0], void.class).isSupported) {
            return;
        }
        findViewById(R.id.layoutRoot);
        selectNumText = findViewById(R.id.textSelectNum);
        gridCourses = findViewById(R.id.gridViewCourses);
        classListView = findViewById(R.id.listViewClazz);
        descInput = findViewById(R.id.editDesc);
        descCountText = findViewById(R.id.textDescNum);
        releaseText = findViewById(R.id.textRelease);
        multiTaskLayout = findViewById(R.id.layoutMultiTask);
        addTaskLayout = findViewById(R.id.layoutAddTask);
        touchProgress = findViewById(R.id.touchProgress);

        releaseText.setOnClickListener(this);
        addTaskLayout.setOnClickListener(this);

        //Grid
        courseAdapter = new CommonAdapter<FZICourseVideo>() {
            // The activity serves as both the context and the listener, so add, open, close and
            // count taps on a cell come back to the methods below.
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14469, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZReleaseTaskCourseVH(FZPublishInsWorkActivity.this,FZPublishInsWorkActivity.this);
            }
        };
        gridCourses.setAdapter(courseAdapter);
        // Fills the grid at once, including the trailing cell, before any resume event.
        refreshCourseList();

        //List
        classAdapter = new CommonAdapter<FZClassBean>(mPresenter.getClassList()) {
            @Override
            public BaseViewHolder<FZClassBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14470, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Each row reports a toggle by position to presenter.setSelected; the selection
                // state lives in the presenter, not in classIds.
                return new FZPublishInsWorkClassItemVH(new FZPublishInsWorkClassItemVH.OnSelectedChangedListener() {
                    @Override
                    public void onSelectedChanged(int position, boolean isSelected) {
                        if (PatchProxy.proxy(new Object[]{new Integer(position), new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14471, new Class[]{int.class, boolean.class}, void.class).isSupported) {
                            return;
                        }
                        mPresenter.setSelected(position, isSelected);
                    }
                });
            }
        };
        classListView.setAdapter(classAdapter);
        // Starts the counter with 0 typed characters.
        descCountText.setText("0/100");

        descInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Text longer than 100 characters is cut to its first 100 characters. setText fires
            // this watcher again with a length of exactly 100. The counter shows the remaining
            // room, so typing 30 characters displays "70/100".
            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 14472, new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                int length = editable != null ? editable.toString().length() : 0;
                if (length > 100) {
                    descInput.setText(editable.toString().substring(0, 100));
                    FZToast.showShortToast(mActivity, "详情文字不能超过100字!");
                    length = 100;
                }
                // The subtraction runs before the string concatenation: for length 100 this gives
                // "0/100".
                descCountText.setText(String.valueOf(100 - length + "/100"));
            }
        });


        // Maps difficulty d to slider progress (d - 1) * 25, so 1 gives 0, 4 gives 75 and 5 gives
        // 100. Any other value falls back to 50. The second argument passes d - 1 as the step
        // index.
        if (!FZUtils.isEmptyString(mDif)) {
            difficulty = Integer.parseInt(mDif);
            int progress;
            switch (difficulty) {
                case 1:
                    progress = 0;
                    break;

                case 2:
                    progress = 25;
                    break;

                case 3:

                    progress = 50;
                    break;
                case 4:
                    progress = 75;
                    break;
                case 5:
                    progress = 100;
                    break;
                default:
                    progress = 50;
                    break;
            }

            touchProgress.setInitialProgress(progress, Integer.parseInt(mDif) - 1);
        }
        // Guarantees at least one time row when the screen opens.
        addMultiTaskView();
    }


    /**
     * Delivered on the main thread, so the grid can be rebuilt directly when another screen
     * changes the course selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateTaskCourse event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14447, new Class[]{FZEventUpdateTaskCourse.class}, void.class).isSupported) {
            return;
        }
        refreshCourseList();
    }


    /**
     * Runs when the user comes back from a pick screen; the count and the grid are both rebuilt
     * from the global selection.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14443, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        updateSelectedCount();
        refreshCourseList();
    }

    /**
     * Copies id, image and name from each task course into a wrapper. The VIP flag is set when
     * is_vip is at least 1: 0 gives false and 2 gives true. A null or empty input returns an empty
     * list.
     */
    private List<FZHomeWrapperCourse> convert(List<FZTask.TaskCourse> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 14455, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List<FZHomeWrapperCourse>) result.result;
        }
        List<FZHomeWrapperCourse> ret = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (FZTask.TaskCourse taskCourse : list) {
                FZHomeWrapperCourse c = new FZHomeWrapperCourse();
                c.id = taskCourse.course_id;
                c.pic = taskCourse.img;
                c.title = taskCourse.course_name;
                c.setIsVipCourse(taskCourse.is_vip >= 1);
                ret.add(c);
            }
        }
        return ret;
    }

    /**
     * Rebuilds the grid data as the global selection in its stored order, followed by one
     * HomeWrapperCourse with a null id as the last cell. For example, 3 selected courses produce 4
     * cells.
     */
    public void refreshCourseList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14454, new Class[0], void.class).isSupported) {
            return;
        }
        List<FZICourseVideo> data = new ArrayList<>();
        // The merge happens only when intent courses exist, and only on the first call.
        if (!courseList.isEmpty() && firstLoad) {
            firstLoad = false;
            ModuleClassGlobalData.getInstance().addAll(new ArrayList<FZICourseVideo>(convert(courseList)));
        }

        // The entries are copied into a new list, so setDatas does not hold the global collection
        // itself.
        Iterator<FZICourseVideo> it = ModuleClassGlobalData.getInstance().selectedVideos.iterator();
        while (it.hasNext()) {
            data.add((FZICourseVideo) it.next());
        }
        HomeWrapperCourse wc = new HomeWrapperCourse();
        wc.id = null;
        data.add(wc);
        courseAdapter.setDatas(data);
    }

    /**
     * Cleans up shared state when the screen closes. The global course selection is kept only when
     * the jump origin is one of the two listed screens; otherwise it is reset.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14444, new Class[0], void.class).isSupported) {
            return;
        }
        // The task plan id, the global tag and the add-plan flag are cleared on every exit.
        // Exceptions are swallowed so that super.onDestroy still runs.
        try {
            ArrayList<String> saveList = new ArrayList();
            saveList.add("FZFunDubListActivity");
            saveList.add("FZPickAlbumCourseActivity");
            boolean isResetData = true;
            Iterator it = saveList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // A null or unmatched origin matches neither name, so the selection is reset in
                // that case.
                if (((String) it.next()).equals(getJumpFrom())) {
                    isResetData = false;
                    break;
                }
            }
            if (isResetData) {
                ModuleClassGlobalData.getInstance().reset();
            }
            ClassSPUtil.setTaskPlanId(this, "");
            ModuleClassGlobalData.getInstance().tag = "";
            ClassSPUtil.setAddTaskPlanCourse(this, false);
            mPresenter.unsubscribe();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Lets the presenter be replaced after construction.
     */
    @Override
    public void setPresenter(FZPublishInsWorkContract.IPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 14462, new Class[]{Object.class}, void.class).isSupported) {
            return;
        } else {
            this.mPresenter = presenter;
        }
    }

    /**
     * This screen shows no progress UI; showLoading forwards here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Resolves the text through mActivity's resources before showing it.
     */
    @Override
    public void showToast(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 14448, new Class[]{int.class}, void.class).isSupported) {
            return;
        } else {
            FZToast.showShortToast(this, mActivity.getResources().getString(resId));
        }
    }

    @Override
    public void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14449, new Class[]{String.class}, void.class).isSupported) {
            return;
        } else {
            FZToast.showShortToast(this, message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 14445, new Class[]{String.class}, void.class).isSupported) {
            return;
        } else {
            FZToast.showShortToast(this, message);
        }
    }

    /**
     * The null check matters because onCreate calls loadClasses before initView creates the
     * adapter.
     */
    @Override
    public void refreshClassAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14446, new Class[0], void.class).isSupported) {
            return;
        } else if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The broadcast goes out first so that listeners refresh their work lists. The success screen
     * opens only when the bean is non-null, but the activity finishes in either case, which
     * triggers the onDestroy cleanup.
     */
    @Override
    public void onReleaseSucceeded(FZReleaseTaskSucBean bean, String title, long tmpDlt) {
        if (PatchProxy.proxy(new Object[]{bean, title, new Long(tmpDlt)}, this, changeQuickRedirect, false, 14450, new Class[]{FZReleaseTaskSucBean.class, String.class, long.class}, void.class).isSupported) {
            return;
        }
        //发送广播
        Intent mIntent = new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED");
        sendBroadcast(mIntent);

        if (bean != null) {
            startActivity(FZReleaseSuccessActivity.createIntent(this, bean, title, tmpDlt));
        }
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    /**
     * Uses the same handling as onReleaseSucceeded.
     */
    @Override
    public void showPublishSuccess(FZReleaseTaskSucBean result, String className, long deadline) {
        onReleaseSucceeded(result, className, deadline);
    }

    /**
     * Takes the first row's end, stored in whole seconds, back to milliseconds. For example,
     * 1,234,567 ms is stored as 1234 s and returns as 1,234,000 ms. This needs at least one row.
     */
    @Override
    public long getFirstTaskEndTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14451, new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        List<MultiTaskTime> taskTimes = getTaskTimes();
        return taskTimes.get(0).mEndTime * 1000;
    }

    /**
     * 更新选中的课程数量
     */
    public final void updateSelectedCount() {
        // Counts only the real selection, not the trailing grid cell.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14452, new Class[0], void.class).isSupported) {
            return;
        } else {
            selectNumText.setText(String.format(getResources().getString(R.string.child_class_selectcoursenum), ModuleClassGlobalData.getInstance().selectedVideos.size()));
        }
    }


    /**
     * Offers four search modes: dubbing list, title, subtitle and theme video. Each opens its own
     * pick screen after logging the choice.
     */
    @Override
    public void onAddClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14441, new Class[0], void.class).isSupported) {
            return;
        }
        if (menuDialog == null) {
            menuDialog = new MenuDialog(this)
                    .setMenuItems(new String[]{"配音单查找", "标题查找", "字幕查找", "主题视频"})
                    .setOnItemClickListener(new MenuDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 14467, new Class[]{int.class, View.class}, void.class).isSupported) {
                                return;
                            }
                            // The positions follow the order of the menu item array. Position 0
                            // logs through AbsReleaseTaskActivity's tracker; the other three use
                            // this class's trackHomeworkClick.
                            switch (position) {
                                case 0:
                                    AbsReleaseTaskActivity.trackHomeworkClick("配音单查找");
                                    FZClassChooseDubbingActivity.createJump(FZPublishInsWorkActivity.this).jump();
                                    break;
                                case 1:
                                    trackHomeworkClick(FZPublishInsWorkActivity.this, "标题查找");
                                    FZInsChooseVideoActivity.createJump(FZPublishInsWorkActivity.this, mInsId).jump();
                                    break;
                                case 2:
                                    trackHomeworkClick(FZPublishInsWorkActivity.this, "字幕查找");
                                    // Passes the comma-joined classIds, which is null when the
                                    // list is empty.
                                    SelectWordActivity.createJump(FZPublishInsWorkActivity.this, getClassIds(FZPublishInsWorkActivity.this), getTrackName()).jump();
                                    break;
                                case 3:
                                    trackHomeworkClick(FZPublishInsWorkActivity.this, "主题视频");
                                    FZTaskPlanListActivity.createJump(FZPublishInsWorkActivity.this, getTrackName()).jump();
                                    break;
                            }
                        }
                    });

        }
        menuDialog.show();
    }

    @Override
    public String getTrackName() {
        return "布置活动";
    }

    /**
     * Opens the subtitle preview through the dub provider. Entries with a null or empty id are
     * ignored.
     */
    @Override
    public void onCourseClick(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 14440, new Class[]{FZICourseVideo.class}, void.class).isSupported) {
            return;
        }
        if (video != null && !TextUtils.isEmpty(video.getId())) {
            Intent intent = ClassProviderManager.getInstance().mDubProvider.openCourseSrtPreview(mActivity, video.getId(), null, null);
            new OriginJump(mActivity, intent).jump();
        }
    }

    /**
     * Removes the course from the global selection, then rebuilds the grid and refreshes the count
     * so that both agree.
     */
    @Override
    public void onCloseClick(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 14439, new Class[]{FZICourseVideo.class}, void.class).isSupported) {
            return;
        }
        ModuleClassGlobalData.getInstance().remove(video);
        refreshCourseList();
        courseAdapter.notifyDataSetChanged();
        updateSelectedCount();
    }

    /**
     * Opens a number picker anchored at the bottom of the screen. The chosen value goes into
     * classCount for the four known course types; other types keep their value, but the grid still
     * redraws.
     */
    @Override
    public void onNumClick(FZICourseVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 14442, new Class[]{FZICourseVideo.class}, void.class).isSupported) {
            return;
        } else {
            new FZShowNumSelectPopup(mActivity, new FZShowNumSelectPopup.Callback() {
                @Override
                public void onNumberSelected(String num) {
                    if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 14468, new Class[]{String.class}, void.class).isSupported) {
                        return;
                    }
                    if (video instanceof SrtSearchResult) {
                        ((SrtSearchResult) video).classCount = num;
                    } else if (video instanceof FZTaskCourseListBean) {
                        ((FZTaskCourseListBean) video).classCount = num;
                    } else if (video instanceof FZAlbumCourse) {
                        ((FZAlbumCourse) video).classCount = num;
                    } else if (video instanceof FZDubbingCourseBean) {
                        ((FZDubbingCourseBean) video).classCount = num;
                    }
                    courseAdapter.notifyDataSetChanged();
                }
            }).showAtLocation(selectNumText, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * trackViewOnClick runs on every exit path, including the early returns, so each tap is
     * recorded once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14438, new Class[]{View.class}, void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.textRelease) {
            // Checks run in this order: courses, then classes, then time windows. Only then is the
            // difficulty computed and the task submitted.
            if (ModuleClassGlobalData.getInstance().selectedVideos.size() <= 0) {
                FZToast.showShortToast(this, "您还没有选择课程!");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (mPresenter.getSelectedIds() == null) {
                FZToast.showShortToast(this, "您还没有选择班级!");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // 获取每个任务的起始和终止时间
            for (int i = 0; i < multiTaskLayout.getChildCount(); i++) {
                View taskItem = multiTaskLayout.getChildAt(i);
                MultiTaskTime multiTaskTime = new MultiTaskTime();
                View startTimeTV = taskItem.findViewById(R.id.mTvStartTime);
                multiTaskTime.mStartTime = (Long) (startTimeTV.getTag()) / 1000;
                View endTimeTV = taskItem.findViewById(R.id.mTvEndTime);
                multiTaskTime.mEndTime = (Long) (endTimeTV.getTag()) / 1000;
                // 对比 两个任务时间
                if (multiTaskTime.mStartTime > multiTaskTime.mEndTime) {
                    FZToast.showShortToast(this, "活动任务" + (i + 1) + "截止时间小于发布时间");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // Reverses the mapping used in initView: progress 0, 25, 50, 75 and 100 give 1 to 5,
            // and any other value gives 3.
            switch (touchProgress.getFixProgress()) {
                case 0:
                    difficulty = 1;
                    break;
                case 25:
                    difficulty = 2;
                    break;
                case 50:
                    difficulty = 3;
                    break;
                case 75:
                    difficulty = 4;
                    break;
                case 100:
                    difficulty = 5;
                    break;
                default:
                    difficulty = 3;
            }


            // The description is trimmed before sending, so whitespace-only input becomes an empty
            // string.
            mPresenter.submit(getTaskTimesString(), difficulty, descInput.getText().toString().trim());
        } else if (view == addTaskLayout) {
            // Adds another time row, subject to the limit of ten rows.
            addMultiTaskView();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 给课程按钮添加事件统计
     */
    public static void trackHomeworkClick(FZPublishInsWorkActivity activity, String value) {
        // Checks two patch ids: the static one first, then the instance one. It then sends the
        // event make_homeword_click with click_location and send_from "app". Tracking errors are
        // swallowed so that navigation continues.
        if (PatchProxy.proxy(new Object[]{activity, value}, null, changeQuickRedirect, true, 14463, new Class[]{FZPublishInsWorkActivity.class, String.class}, void.class).isSupported) {
            return;
        } else {
            if (activity == null) {
                throw null;
            } else if (PatchProxy.proxy(new Object[]{value}, activity, changeQuickRedirect, false, 14456, new Class[]{String.class}, void.class).isSupported) {
                return;
            } else {
                try {
                    HashMap<String, Object> params = new HashMap();
                    FZLogger.debug("make_homeword_click");
                    params.put("click_location", value);
                    params.put("send_from", "app");
                    ClassProviderManager.getInstance().mTrackProvider.track("make_homeword_click", params);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Refuses a row when ten already exist. The first row has no start (-1) and ends at 23:59:59
     * local time on the day two days from now. Each later row takes the previous row's start and
     * end tags plus one day. Its end is pushed to start plus one day when it would fall earlier.
     */
    public final void addMultiTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14458, new Class[0], void.class).isSupported) {
            return;
        }
        if (multiTaskLayout.getChildCount() >= 10) {
            FZToast.showShortToast(mActivity, "最多重复10次任务哦");

        } else {
            // On delete, removes the holder and the view at the given position, then renumbers the
            // rows that remain.
            FZMultiTaskItemVH taskVH = new FZMultiTaskItemVH(multiTaskLayout, new FZMultiTaskItemVH.Callback() {
                @Override
                public void onItemDelete(FZMultiTaskItemVH vh, int position) {
                    if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this, changeQuickRedirect, false, 14473, new Class[]{FZMultiTaskItemVH.class, int.class}, void.class).isSupported) {
                        return;
                    }
                    // 删除TaskView和数据
                    try {
                        multiTaskItems.remove(vh);
                        multiTaskLayout.removeViewAt(position);
                        refreshTaskViews(FZPublishInsWorkActivity.this);
                    } catch (Exception e) {
                    }
                }
            });
            taskVH.bindView(mActivity);
            if (multiTaskLayout.getChildCount() == 0) {
                taskVH.startTime = -1;
                // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which still fits in int arithmetic.
                // For example, 09:00 on the 10th becomes 09:00 on the 12th, then 23:59:59 on the
                // 12th.
                taskVH.endTime = System.currentTimeMillis() + 2 * 24 * 60 * 60 * 1000;

                int tmpYear = FZUtils.getYear(taskVH.endTime);
                // Subtracts 1 because Calendar.set takes months starting at 0.
                int tmpMonth = FZUtils.getMonth(taskVH.endTime) - 1;
                Date date = new Date(taskVH.endTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int tmpDay = calendar.get(Calendar.DAY_OF_MONTH);
                Calendar tmpClt = Calendar.getInstance();
                tmpClt.set(tmpYear, tmpMonth, tmpDay, 23, 59, 59);
                long endTime = tmpClt.getTime().getTime();
                taskVH.endTime = endTime;
            } else {
                // 1000 * 60 * 60 * 24 = 86,400,000 ms, so each new row is one day later than the
                // previous row.
                taskVH.startTime = (Long) (multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvStartTime).getTag()) + 1000 * 60 * 60 * 24;
                taskVH.endTime = (Long) (multiTaskLayout.getChildAt(multiTaskLayout.getChildCount() - 1).findViewById(R.id.mTvEndTime).getTag()) + 1000 * 60 * 60 * 24;
                if (taskVH.endTime < taskVH.startTime) {
                    taskVH.endTime = taskVH.startTime + 1000 * 60 * 60 * 24;
                }
            }

            // The index passed is the child count before attach, so it equals the row's final
            // position.
            taskVH.updateView(null, multiTaskLayout.getChildCount());
            taskVH.attachTo(multiTaskLayout);
            multiTaskItems.add(taskVH);
            //设置老选项
            if (multiTaskItems.size() >= 2) {
                FZMultiTaskItemVH oldVH = multiTaskItems.get(multiTaskItems.size() - 2);
                if (oldVH.customTitleEdit.getText() != null) {
                    taskVH.customTitleEdit.setText(oldVH.customTitleEdit.getText());
                }
                taskVH.customEditArea.setVisibility(
                        oldVH.customEditArea.getVisibility());
                taskVH.tipText.setVisibility(
                        oldVH.customEditArea.getVisibility());
            }
        }

    }

    /**
     * Joins classIds with commas, so ["12","34"] gives "12,34". An empty or null list returns
     * null.
     */
    public static String getClassIds(FZPublishInsWorkActivity activity) {
        PatchProxyResult outerResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14464, new Class[]{FZPublishInsWorkActivity.class}, String.class);
        if (outerResult.isSupported) {
            return (String) outerResult.result;
        }
        if (activity == null) {
            throw null;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 14453, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (!Utils.isListEmpty(activity.classIds)) {
                int i = 0;
                StringBuilder sb = new StringBuilder();
                while (i < activity.classIds.size()) {
                    sb.append(activity.classIds.get(i) + (i == activity.classIds.size() - 1 ? "" : ","));
                    i++;
                }
                FZLogger.debug(TAG, "选中班级列表id == " + sb.toString());
                return sb.toString();
            }
            return null;
        }
    }

    /**
     * Builds one entry per row, in seconds. A start of 0 becomes the current time; with integer
     * millisecond values, the first row's -1 divides to 0 and so becomes now. An empty title
     * becomes a single space.
     */
    public final List<MultiTaskTime> getTaskTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14460, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<MultiTaskTime> timesList = new ArrayList<>();
        for (int i = 0; i < multiTaskItems.size(); i++) {
            FZMultiTaskItemVH taskVH = multiTaskItems.get(i);
            MultiTaskTime tmpMtt = new MultiTaskTime();
            tmpMtt.mStartTime = taskVH.startTime / 1000;
            if (tmpMtt.mStartTime == 0) {
                tmpMtt.mStartTime = (System.currentTimeMillis() / 1000);
            }
            tmpMtt.mEndTime = taskVH.endTime / 1000;
            if (TextUtils.isEmpty(taskVH.customTitleEdit.getText())) {
                tmpMtt.title = " ";
            } else {
                tmpMtt.title = taskVH.customTitleEdit.getText().toString();
            }
            timesList.add(tmpMtt);
        }
        return timesList;
    }

    // 拼成 [[起始, 截止 ,"标题"], ...] 格式的任务时间串
    private String getTaskTimesString() {
        // Backslashes are escaped before quotes, so the added escapes are not doubled: the title
        // a"b becomes "a\"b". Two rows give [[s1,e1 ,"t1"],[s2,e2 ,"t2"]], and no rows give "[]".
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14461, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<MultiTaskTime> taskTimes = getTaskTimes();
        StringBuffer buffer = new StringBuffer("[");
        for (int i = 0; i < taskTimes.size(); i++) {
            MultiTaskTime taskTime = taskTimes.get(i);
            String title = taskTime.title.replace("\\", "\\\\").replace("\"", "\\\"");
            buffer.append("[" + taskTime.mStartTime + "," + taskTime.mEndTime + " ,\"" + title + "\"]");
            if (i != taskTimes.size() - 1) {
                buffer.append(",");
            }
        }
        return buffer.append("]").toString();
    }

    /**
     * Renumbers every remaining row by its index in the list. After row 1 of three is deleted, the
     * old row 2 gets index 1.
     */
    public static void refreshTaskViews(FZPublishInsWorkActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14465, new Class[]{FZPublishInsWorkActivity.class}, void.class).isSupported) {
            return;
        }
        if (activity == null) {
            throw null;
        } else if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 14459, new Class[0], void.class).isSupported) {
            return;
        } else {
            for (int i = 0; i < activity.multiTaskItems.size(); i++) {
                FZMultiTaskItemVH taskVH = activity.multiTaskItems.get(i);
                taskVH.updateView(null, i);
            }
        }
    }
}
