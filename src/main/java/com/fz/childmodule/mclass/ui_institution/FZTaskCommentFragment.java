/*
 * Shows and edits a comment thread inside the overlay. newInstance pairs a fresh fragment with an
 * FZTaskCommentPresenter, and onCreateView wires the list, close button, empty-state view and a
 * CommentPanelHelper input panel, then asks the presenter to load. The presenter answers through
 * showData, showEmpty and onCommentRecalled. showData and onCommentRecalled cast mActivity to
 * FZTaskCommentActivity to call trackClick, so the fragment must be hosted by that activity. Audio
 * playback through the FZAudioHelper2 singleton is stopped on pause and released when the view is
 * destroyed.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZTaskCommentPresenter;
import com.fz.childmodule.mclass.util.CommentPanelHelper;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZTaskCommentFragment extends FZBaseFragment<FZTaskCommentContract.Presenter> implements FZTaskCommentContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wraps the presenter's comment list; showData refreshes it.
     */
    public CommonRecyclerAdapter adapter;
    public ImageView closeImage;
    public RelativeLayout commentLayout;
    public CommentPanelHelper commentPanelHelper;
    public TextView emptyView;
    public RecyclerView recyclerView;

    /**
     * Every id and flag goes straight to the presenter; the fragment keeps none of them itself.
     */
    public static FZTaskCommentFragment newInstance(String targetId, String taskId, boolean isTeacher, String showUid, String showId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{targetId, taskId, new Byte(isTeacher ? (byte) 1 : (byte) 0), showUid, showId}, null, changeQuickRedirect, true, 14714, new Class[]{String.class, String.class, Boolean.TYPE, String.class, String.class}, FZTaskCommentFragment.class);
        if (proxy.isSupported) {
            return (FZTaskCommentFragment) proxy.result;
        }
        FZTaskCommentFragment fragment = new FZTaskCommentFragment();
        // The presenter binds itself to the fragment
        new FZTaskCommentPresenter(fragment, targetId, taskId, isTeacher, showUid, showId);
        return fragment;
    }

    @Override // com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract.View
    public void onCommentRecalled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14721, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((FZTaskCommentActivity) this.mActivity).trackClick("评语撤回");
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14718, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The close icon ends the screen through the base fragment's finish, and tapping the
        // empty-state text acts as a retry by reloading.
        if (view == this.closeImage) {
            finish();
        } else if (view == this.emptyView) {
            ((FZTaskCommentContract.Presenter) this.mPresenter).loadData();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 14715, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.child_class_fragment_task_comment, container, false);
        // Separate hot-fix hook for the view setup
        if (!PatchProxy.proxy(new Object[]{inflate}, this, changeQuickRedirect, false, 14722, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.closeImage = (ImageView) inflate.findViewById(R.id.mImgClose);
            this.closeImage.setOnClickListener(this);
            this.commentLayout = (RelativeLayout) inflate.findViewById(R.id.mLayoutComment);
            this.emptyView = (TextView) inflate.findViewById(R.id.mTvEmpty);
            this.emptyView.setOnClickListener(this);
            this.recyclerView = (RecyclerView) inflate.findViewById(R.id.mRecyclerView);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
            // mPresenter must already be set by newInstance's presenter here, because the adapter
            // is built directly from its getComments list.
            this.adapter = new FZTaskCommentFragment$1(this, ((FZTaskCommentContract.Presenter) this.mPresenter).getComments());
            DividerDecoration decoration = new DividerDecoration(1, 1);
            decoration.setColor(getResources(), R.color.c6);
            this.recyclerView.addItemDecoration(decoration);
            this.recyclerView.setAdapter(this.adapter);
            // Text sends go through FZTaskCommentFragment$2, audio sends through $3 and panel
            // events to the empty $4; the third constructor argument is null.
            this.commentPanelHelper = new CommentPanelHelper(getContext(), new FZTaskCommentFragment$2(this), null);
            this.commentPanelHelper.audioSendListener = new FZTaskCommentFragment$3(this);
            this.commentPanelHelper.commentMsgCallback = new FZTaskCommentFragment$4(this);
            // Passes 200 as the panel's maximum input length.
            this.commentPanelHelper.setMaxLength(200);
            this.commentLayout.addView(this.commentPanelHelper.panelView);
        }
        ((FZTaskCommentContract.Presenter) this.mPresenter).loadData();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14716, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Release runs after super.onDestroyView and frees the shared player singleton, while
        // onPause only stops it.
        FZAudioHelper2.getInstance().release();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stopping on pause keeps audio from playing after the screen is hidden.
        FZAudioHelper2.getInstance().stop();
    }

    @Override // com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract.View
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14720, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the list in place of the empty view, then notifies the adapter, which already
        // wraps the presenter's updated list.
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
        // The current item count is passed to the scroll helper, so the list moves to its end
        // where the newest comment is.
        new FZRecyclerScrollUtil().scrollToEnd(this.adapter.getItemCount(), this.recyclerView);
        ((FZTaskCommentActivity) this.mActivity).trackClick("评语发送");
    }

    @Override // com.fz.childmodule.mclass.ui_institution.contract.FZTaskCommentContract.View
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14719, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The empty view also acts as a retry button (see onClick).
        this.emptyView.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Static accessors that give the $1 to $3 listener classes access to mPresenter; all four
     * return the same presenter field.
     */
    public static IBasePresenter getAdapterPresenter(FZTaskCommentFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterOf(FZTaskCommentFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getSendPresenter(FZTaskCommentFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getAudioPresenter(FZTaskCommentFragment fragment) {
        return fragment.mPresenter;
    }


}
