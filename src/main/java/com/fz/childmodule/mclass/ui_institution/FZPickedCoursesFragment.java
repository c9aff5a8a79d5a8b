/*
 * Screen that lists picked courses in a two-column grid and has a view mode and an edit mode. The
 * presenter owns the list: the adapter is built on getListData, and the IView methods refresh,
 * showEmpty and notifyItemChanged update the screen as the list or selection changes. Edit mode
 * shows the delete and cancel buttons and hides add and edit; leaving it reverses this, and each
 * switch passes true or false to setSelectAll. Adding goes through a video chooser started for a
 * result, and deleting asks for confirmation before remove is called.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui_institution.contract.FZPickedCoursesContract;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZPickedCoursesFragment extends FZBaseFragment<FZPickedCoursesContract.IPresenter> implements FZPickedCoursesContract.IView, View.OnClickListener {
    public static FZPickedCoursesFragment newInstance() {
        return new FZPickedCoursesFragment();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView backButton;
    public TextView cancelButton;
    public ImageView editButton;
    public ImageView addButton;
    public ViewGroup layoutContainer;
    public RecyclerView recyclerView;
    public Button deleteButton;
    public ChildPlaceHolderView placeHolderView;

    /**
     * Built in initView on the presenter's list; the item click handler reads items from it by
     * position.
     */
    public CommonRecyclerAdapter<FZICourseVideo> adapter;

    /** Gives the adapter's select listener access to the presenter. */
    public static IBasePresenter getPresenterForSelect(FZPickedCoursesFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14377, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout is inflated without being attached; the returned view is what the fragment
        // shows.
        View view = inflater.inflate(R.layout.child_class_fragment_picked_courses, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14383, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        backButton = view.findViewById(R.id.mImgLeft);
        backButton.setOnClickListener(this);

        TextView titleTV = view.findViewById(R.id.mTvTitle);

        cancelButton = view.findViewById(R.id.mTvCancel);
        cancelButton.setOnClickListener(this);

        editButton = view.findViewById(R.id.mImgEdit);
        editButton.setOnClickListener(this);

        addButton = view.findViewById(R.id.mImgAdd);
        addButton.setOnClickListener(this);

        layoutContainer = view.findViewById(R.id.mLayoutContainer);

        recyclerView = view.findViewById(R.id.mRVNormal);
        deleteButton = view.findViewById(R.id.mBtnDelete);
        deleteButton.setOnClickListener(this);
        deleteButton.setVisibility(View.GONE);

        // The adapter takes the presenter's list, so mPresenter must already be set when
        // onCreateView runs. Selection events from each row return to the presenter through
        // getPresenterForSelect.
        adapter = new FZPickedCoursesFragment$4(this, mPresenter.getListData());
        adapter.setOnItemClickListener(new FZPickedCoursesFragment$5(this));

        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);

        // Created here and used later by onViewCreated and refresh to show the empty text or to
        // hide itself.
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.emptyText = "你还没有选择任何视频";
        placeHolderView.addChildIfAbsent(layoutContainer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 14378, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The check reads the shared global count, not the presenter's list. When it is zero, the
        // placeholder is shown and the add button is clicked, which opens the chooser right away.
        // post delays the click until the view is attached and the current layout pass has run.
        if (ModuleClassGlobalData.getInstance().count() == 0) {
            placeHolderView.showEmpty();
            addButton.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14385, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    addButton.performClick();
                }
            });
        } else {
            placeHolderView.hide();
        }
    }

    /**
     * Leaves edit mode by hiding delete and cancel, showing add and edit, and passing false to
     * setSelectAll; the cancel button also ends up here.
     */
    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        deleteButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        addButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);

        mPresenter.setSelectAll(false);
    }

    /**
     * Reads the same list the adapter was built on, so it should be called after the presenter
     * changes that list.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty list shows the placeholder; the adapter is updated either way.
        if (Utils.isListEmpty(mPresenter.getListData())) {
            placeHolderView.showEmpty();
            adapter.notifyDataSetChanged();
        } else {
            placeHolderView.hide();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The parameter is the selected count, not a position. Zero disables the delete button, and
     * the label shows the count; for example, size 3 gives 移除视频(3).
     */
    @Override
    public void notifyItemChanged(int size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 14381, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        deleteButton.setEnabled(size != 0);
        deleteButton.setText(String.format("移除视频(%1$d)", size));
    }

    /**
     * One handler for every button wired in initView, matched by identity. Each path, the patched
     * ones included, ends with the analytics click-tracking call.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14379, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            mActivity.onBackPressed();
        } else if (v == cancelButton) {//取消
            showEmpty();
        } else if (v == editButton) {//编辑
            // A patch can take over entering edit mode on its own; the click is still tracked
            // before returning.
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14384, new Class[0], Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Enters edit mode, the reverse of showEmpty.
            deleteButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);

            mPresenter.setSelectAll(true);
        } else if (v == addButton) {//添加
            // Opens the video chooser with the presenter's title and count and request code 100.
            // When it finishes with RESULT_OK, removeAll is called on the presenter; any other
            // result code, such as the one from a back press, changes nothing.
            FZInsChooseVideoActivity.createJumpWithDefaultLabel(mActivity, mPresenter.getTitle(), mPresenter.getCount(), true).startForResult((AppCompatActivity) mActivity, 100, new ActivityOnResult.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 14386, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        mPresenter.removeAll();
                    }
                }
            });
        } else if (v == deleteButton) {//删除按钮
            // Removal runs only on confirm; cancel does nothing and the selection stays as it is.
            SimpleDialog simpleDialog = new SimpleDialog(mActivity).setMessage("确认移除?");
            simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCancelClick(View view) {
                }

                @Override
                public void onConfirmClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14387, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mPresenter.remove();
                }
            };
            simpleDialog.show();
        }
        // Every branch above falls through to here, so each click is tracked once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
