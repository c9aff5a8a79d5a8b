/*
 * Lists the fetched comments per range, lets the teacher edit and select them, and sends the
 * selected ones. The presenter drives the screen through the contract methods: showComments fills
 * the comments list, showEmpty and showRefreshDone switch the placeholder, and showLoadMoreDone
 * closes the screen after a send. The adapter, the submit rule in FZInsTeacherCommentFragment$1
 * and the submit click all read the same comments list. Each method first offers the call to
 * PatchProxy and skips its body when PatchProxy reports the call as supported.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsTeacherCommentContract;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.pay.Base64;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZInsTeacherCommentFragment extends FZBaseFragment<FZInsTeacherCommentContract.Presenter>
        implements FZInsTeacherCommentContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter is built over this instance, so it must be changed in place rather than
     * reassigned.
     */
    public List<FZTeacherCommentBean> comments = new ArrayList<>();
    public CommonRecyclerAdapter<FZTeacherCommentBean> adapter;
    public RecyclerView recyclerView;
    public TextView submitView;
    public ChildPlaceHolderView placeHolderView;
    /**
     * Mirrors the submit view's enabled flag. bindViews applies it when the views are created, and
     * FZInsTeacherCommentFragment$1 updates both.
     */
    public boolean submitEnabled = false;

    /**
     * Static accessor that FZInsTeacherCommentFragment$2 uses to reach mPresenter.
     */
    public static IBasePresenter getPresenter(FZInsTeacherCommentFragment fragment) {
        return fragment.mPresenter;
    }

    public static FZInsTeacherCommentFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14297, new Class[0],
                FZInsTeacherCommentFragment.class);
        if (result.isSupported) {
            return (FZInsTeacherCommentFragment) result.result;
        }
        Bundle bundle = new Bundle();
        FZInsTeacherCommentFragment fragment = new FZInsTeacherCommentFragment();
        // The arguments bundle stays empty, because the task id and class flag reach the presenter
        // through the activity.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 14298, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_teacher_comment, container, false);
        bindViews(view);
        return view;
    }

    protected void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14299, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        //评论列表
        submitView = (TextView) view.findViewById(R.id.mTvSubmit);
        // Applies the stored flag, which is false until some row qualifies.
        submitView.setEnabled(submitEnabled);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        // The adapter only exists once the views are bound, which is why showComments checks it
        // for null.
        adapter = new FZInsTeacherCommentFragment$1(this, comments);
        recyclerView.setAdapter(adapter);
        submitView.setOnClickListener(this);
        // 默认的占位
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.retryListener = new FZInsTeacherCommentFragment$2(this);
        placeHolderView.addIfGroup(view); // 放入父容器中
        // Starts in the loading state. showComments hides it, and showEmpty or showRefreshDone
        // replace it.
        placeHolderView.showLoading();
        placeHolderView.emptyText = "还没有学生提交活动哦";
    }

    @Override
    public void showComments(List<FZTeacherCommentBean> comments) {
        if (PatchProxy.proxy(new Object[]{comments}, this, changeQuickRedirect, false, 14300, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        // The placeholder is hidden even when the list is empty. New rows are appended after any
        // rows already held, and nothing is cleared first.
        placeHolderView.hide();
        if (!Utils.isListEmpty(comments)) {
            this.comments.addAll(comments);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoadMoreDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14301, new Class[0], void.class).isSupported) {
            return;
        }
        // After a successful send, the toast is shown, RESULT_OK is reported to the caller and the
        // screen closes.
        showToast("发送成功");
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showRefreshDone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14303, new Class[0], void.class).isSupported) {
            return;
        }
        // Shows the error state, whose retry control runs FZInsTeacherCommentFragment$2.
        placeHolderView.showError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14302, new Class[0], void.class).isSupported) {
            return;
        }
        placeHolderView.showEmpty();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14304, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The handler does not check submitEnabled; it only requires the list to be non-empty.
        if (v == submitView) {
            if (!Utils.isListEmpty(comments)) {
                try {
                    Gson gson = new Gson();
                    List<HashMap<String, Object>> bodys = new ArrayList<>();
                    // Sends only selected rows that have text, the same rule that enables
                    // submitting. Each such row becomes one map holding the comment,
                    // Base64-encoded from its bytes in the platform default charset, and its
                    // range_type. Example: rows (selected, "Good", range 1) and (unselected, "Ok",
                    // range 2) give a JSON array with one object.
                    for (FZTeacherCommentBean comment : comments) {
                        if (comment.isSelect && !TextUtils.isEmpty(comment.commentString)) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("comment", Base64.encode(comment.commentString.getBytes()));
                            map.put("range_type", comment.range_type);
                            bodys.add(map);
                        }
                    }
                    // If no row qualifies, this is an empty JSON array, and it is still sent.
                    String param = gson.toJson(bodys);
                    mPresenter.sendComment(param);
                } catch (Exception e) {
                    // Any failure while building the body is printed and swallowed, so nothing is
                    // sent and the screen stays open.
                    e.printStackTrace();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
