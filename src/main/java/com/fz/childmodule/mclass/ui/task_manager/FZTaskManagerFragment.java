/*
 * Shows a task's courses in a two-column grid. From there the user can open a course, add courses
 * through a chooser screen, or switch to an edit mode where courses are selected and then deleted
 * after a confirmation dialog. The presenter, set through setPresenter and stored as mPresenter,
 * holds the course list and selection state; clicks and item taps are forwarded to it.
 * refreshList, showAddSuccess and showDeleteSuccess report outcomes back to the screen. Views are
 * built in two steps: onCreateView adds the toolbar, the select-all strip and the grid, and
 * onViewCreated then attaches the bottom delete bar, reusing the inflater saved earlier.
 */
package com.fz.childmodule.mclass.ui.task_manager;

import com.fz.childmodule.mclass.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.dubbing.service.InstituteCourseExtra;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.ui_institution.FZInsChooseVideoActivity;
import com.fz.childmodule.mclass.vh.FZCourseSelectVH;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseGridFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventUpdateTaskInfo;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.ui.refreshview.GridViewWithHeadFoot;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class FZTaskManagerFragment extends FZBaseGridFragment<FZTaskManagerContract.IPresenter> implements FZTaskManagerContract.IView, View.OnClickListener, FZBaseCourseVideoVH.OnSelectListener {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class, together with a per-method
     * number; a supported result makes the method skip its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button cancelButton;
    public ImageView addButton;
    public ImageView editButton;
    public View bottomView;
    public ImageView backButton;
    public SimpleDialog confirmDialog;
    /**
     * Holds the presenter's course list, set in onCreateView, and builds one FZCourseSelectVH per
     * cell with this fragment as its selection listener.
     */
    public CommonAdapter<FZICourseVideo> adapter;
    /**
     * Saved by onCreateView for onViewCreated, which needs it to inflate the bottom bar, so
     * onCreateView must run first.
     */
    public LayoutInflater inflater;
    public RelativeLayout allSelectLayout;
    public TextView allSelectText;

    // Presenter access for the delete confirmation listener
    public static IBasePresenter presenterOf(FZTaskManagerFragment fragment) {
        return fragment.mPresenter;
    }

    // Presenter access for the course selection result callback
    public static IBasePresenter callbackPresenterOf(FZTaskManagerFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12944, new Class[0], void.class).isSupported) {
            return;
        }
        if (((FZTaskManagerContract.IPresenter) mPresenter).getCourseList() == null
                || ((FZTaskManagerContract.IPresenter) mPresenter).getCourseList().size() <= 0) {
            mActivity.onBackPressed();
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAddSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12945, new Class[0], void.class).isSupported) {
            return;
        }
        trackClick("添加");
        FZToast.showShortToast(mActivity, "添加成功");
    }

    @Override
    public void setPresenter(FZTaskManagerContract.IPresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 12949,
                new Class[]{IBasePresenter.class}, void.class).isSupported) {
            return;
        }
        // Every other method reads this field and casts it back to IPresenter.
        mPresenter = (FZTaskManagerContract.IPresenter) presenter;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, it is still reported to SensorsData before
        // returning; every return path below does the same, so each click is tracked once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12942, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == bottomView) {
            // The delete bar opens the confirmation dialog only when at least one course is
            // selected; with zero selected it shows a toast and stops.
            if (((FZTaskManagerContract.IPresenter) mPresenter).getSelectedCount() <= 0) {
                showToast("还没有选择课程!");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            confirmDialog.show();
        } else if (v == backButton) {
            mActivity.onBackPressed();

        } else if (v == addButton) {
            // The shared course set is reset and refilled with the current course list before the
            // chooser opens; onDestroy resets it again.
            ModuleClassGlobalData.getInstance().reset();
            ModuleClassGlobalData.getInstance().addAll(((FZTaskManagerContract.IPresenter) mPresenter).getCourseList());
            // Request code 100 is passed to startForResult; the callback ignores the request and
            // result codes and calls the presenter's deleteCourses for any result.
            FZInsChooseVideoActivity.createJump(mActivity, ((FZTaskManagerContract.IPresenter) mPresenter).getTaskId())
                    .startForResult(getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 12954,
                                    new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
                                return;
                            }
                            ((FZTaskManagerContract.IPresenter) FZTaskManagerFragment.callbackPresenterOf(FZTaskManagerFragment.this)).deleteCourses();
                        }
                    });


        } else if (v == editButton) {
            // Entering edit mode hides add and edit, shows cancel, select-all and the delete bar,
            // and switches the presenter to editable; cancel() reverses each of these steps.
            editButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            allSelectLayout.setVisibility(View.VISIBLE);
            setBottomVisible(true);
            ((FZTaskManagerContract.IPresenter) mPresenter).setEditable(true);
        } else if (v == cancelButton) {
            cancel();
        } else if (v == allSelectText) {
            ((FZTaskManagerContract.IPresenter) mPresenter).selectAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                12935, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Stored before anything else because onViewCreated later inflates the bottom bar with it.
        this.inflater = inflater;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initToolbar, initAlert and initAdapter must run before the grid setup below, which uses
        // the adapter. They must also run before any click reaches onClick, which uses the buttons
        // and confirmDialog.
        initToolbar(inflater, container);
        initAlert();
        initAdapter();
        refreshGridView.setRefreshEnable(false);
        GridViewWithHeadFoot gridViewWithHeadFoot = refreshGridView.getGridView();
        gridViewWithHeadFoot.setBackgroundResource(R.color.c8);
        gridViewWithHeadFoot.setNumColumns(2);
        gridViewWithHeadFoot.setAdapter(adapter);
        gridViewWithHeadFoot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect,
                        false, 12952, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                // A tap opens the course through the dub provider, using the presenter's task id
                // as insId, the video's id as courseId and isFreeGrade set. A null item at the
                // tapped position is only tracked, and nothing opens.
                FZICourseVideo video = adapter.getItem(position);
                if (video == null) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                InstituteCourseExtra extra = new InstituteCourseExtra();
                extra.insId = ((FZTaskManagerContract.IPresenter) mPresenter).getTaskId();
                extra.courseId = video.getId();
                extra.isFreeGrade = true;
                ClassProviderManager.getInstance().mDubProvider.openCourseInsClass(mActivity, extra, "");
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // The adapter gets the presenter's list before refreshList runs, so an empty list leaves
        // the screen right away and a non-empty one is drawn.
        adapter.setDatas(((FZTaskManagerContract.IPresenter) mPresenter).getCourseList());
        refreshList();
        refreshGridView.showList(false);
        return view;
    }

    private void initToolbar(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 12937,
                new Class[]{LayoutInflater.class, ViewGroup.class}, void.class).isSupported) {
            return;
        }
        // The title bar is inserted at index 0 of the container, ahead of the fragment content,
        // and the select-all strip is appended at the end. The container must be non-null because
        // both views are added to it.
        View titleView = inflater.inflate(R.layout.child_class_toolbar_book_manage, container, false);
        container.addView(titleView, 0);

        View bodyView = inflater.inflate(R.layout.child_class_all_select, container, false);
        container.addView(bodyView);

        allSelectText = bodyView.findViewById(R.id.mAllSelect);
        allSelectLayout = bodyView.findViewById(R.id.mRlAll);
        // Select-all starts hidden; entering edit mode shows it and cancel hides it again.
        allSelectLayout.setVisibility(View.GONE);
        allSelectText.setOnClickListener(this);

        backButton = titleView.findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        ((TextView) titleView.findViewById(R.id.tv_title)).setText("活动信息");
        addButton = titleView.findViewById(R.id.img_add);
        addButton.setOnClickListener(this);
        editButton = titleView.findViewById(R.id.img_edit);
        editButton.setOnClickListener(this);
        cancelButton = titleView.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
    }

    private void initAlert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12941, new Class[0], void.class).isSupported) {
            return;
        }
        // Confirming this dialog runs FZTaskManagerFragment$3, which asks the presenter to submit
        // the course edit.
        confirmDialog = new SimpleDialog(mActivity).setMessage("确定要删除选中的课程吗?");
        confirmDialog.dialogClickListener = new FZTaskManagerFragment$3(this);
    }

    private void initAdapter() {
        adapter = new CommonAdapter<FZICourseVideo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect,
                        false, 12951, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Every cell, whatever its viewType, gets a select view holder that reports taps
                // to this fragment's onItemSelected.
                return new FZCourseSelectVH<>(FZTaskManagerFragment.this);
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12936,
                new Class[]{View.class, Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The bottom bar goes into the parent of the fragment's view, not into the view itself, so
        // it sits beside the grid rather than inside it.
        initBottomView(inflater, (ViewGroup) view.getParent());
    }

    private void initBottomView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 12938,
                new Class[]{LayoutInflater.class, ViewGroup.class}, void.class).isSupported) {
            return;
        }
        bottomView = inflater.inflate(R.layout.child_class_view_task_manager_bottom, container, false);
        bottomView.setOnClickListener(this);
        container.addView(bottomView);
        // It starts hidden; edit mode shows it and cancel hides it again.
        setBottomVisible(false);
    }

    public final void setBottomVisible(boolean visible) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array; for example,
        // true becomes 1.
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12939,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (visible) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(int position, boolean selected) {
        // A tap on a cell toggles that position in the presenter; only the position is forwarded,
        // not the selected flag.
        if (PatchProxy.proxy(new Object[]{position, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 12943, new Class[]{int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        ((FZTaskManagerContract.IPresenter) mPresenter).toggleSelect(position);
    }

    private void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12940, new Class[0], void.class).isSupported) {
            return;
        }
        // Leaving edit mode undoes each step of entering it. toggleSelect is called with -1
        // instead of a grid position before editing is switched off.
        editButton.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        allSelectLayout.setVisibility(View.GONE);
        ((FZTaskManagerContract.IPresenter) mPresenter).toggleSelect(-1);
        setBottomVisible(false);
        ((FZTaskManagerContract.IPresenter) mPresenter).setEditable(false);
    }

    @Override
    public void showDeleteSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12946, new Class[0], void.class).isSupported) {
            return;
        }
        // After a deletion the click is tracked and a toast shown; then listeners are notified
        // through an EventBus event and two broadcasts, and the screen finishes.
        trackClick("删除");
        FZToast.showShortToast(mActivity, "活动删除成功");
        EventBus.getDefault().post(new FZEventUpdateTaskInfo());
        mActivity.sendBroadcast(new Intent(IBroadcastConstants.BROADCAST_CLEAR_COURSE_SUCCESS));
        mActivity.sendBroadcast(new Intent("action.BROADCAST_CLAZZ_WORK_CHANGED"));
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12948, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the shared course set that the add button fills, after the base teardown has run.
        ModuleClassGlobalData.getInstance().reset();
    }

    public final void trackClick(String click) {
        if (PatchProxy.proxy(new Object[]{click}, this, changeQuickRedirect, false, 12947, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Any exception from building or sending the track event is caught and ignored, so a
        // failed track call never interrupts the add or delete flow that called it.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("click_location", click);
            ClassProviderManager.getInstance().mTrackProvider.track("org_dubbing_homework_edit_click", properties);
        } catch (Exception ex) {
        }
    }
}
