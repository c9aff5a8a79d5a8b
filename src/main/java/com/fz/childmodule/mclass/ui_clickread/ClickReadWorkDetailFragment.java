/*
 * Shows a click-read task's detail as an intro block above a list of click-read items, with the
 * list backed by the presenter's list. newInstance pairs the fragment with a
 * ClickReadDetailPresenter for the given task and instance ids. The fragment implements the view
 * side of ClickReadWorkContract through showIntro, showContent and showError. While its view
 * exists it listens on EventBus for a successful dub publish and then calls the presenter's
 * subscribe again.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.R;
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

import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail;
import com.fz.childmodule.mclass.ui_clickread.contract.ClickReadWorkContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.ClickReadDetailPresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventCReadDubPubSuc;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClickReadWorkDetailFragment extends FZBaseFragment<ClickReadWorkContract.Presenter> implements ClickReadWorkContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup descLayout;
    public TextView introText;
    public RecyclerView recyclerView;
    /**
     * Wraps the presenter's list itself, so showContent only has to notify the adapter for new
     * data to appear.
     */
    public CommonRecyclerAdapter<FZStudentTaskDetail.ClickReadItem> adapter;

    public static ClickReadWorkDetailFragment newInstance(String taskId, String insId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskId, insId}, null, changeQuickRedirect, true, 13308, new Class[]{String.class, String.class}, ClickReadWorkDetailFragment.class);
        if (proxyResult.isSupported) {
            return (ClickReadWorkDetailFragment) proxyResult.result;
        }
        ClickReadWorkDetailFragment fragment = new ClickReadWorkDetailFragment();
        // The presenter is not stored here; handing the fragment to its constructor is the only
        // link made between them.
        new ClickReadDetailPresenter(fragment, taskId, insId);
        return fragment;
    }

    @Override
    public void showIntro(String intro) {
        if (PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 13312, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty or null intro hides the whole description block. A non-empty intro only sets
        // the text and never makes the block visible again, so a block hidden earlier stays
        // hidden.
        if (TextUtils.isEmpty(intro)) {
            descLayout.setVisibility(View.GONE);
        } else {
            introText.setText(intro);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13309, new Class[]{
                LayoutInflater.class,
                ViewGroup.class,
                Bundle.class
        }, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_clickread_detail, container, false);
        // Second patch point covering view setup; if a patch handles it, none of these fields are
        // assigned, and showIntro or showContent would then dereference null views.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13315, new Class[]{View.class}, Void.TYPE).isSupported) {
            descLayout = view.findViewById(R.id.mLayoutDesc);
            introText = view.findViewById(R.id.mTvIntro);
            recyclerView = view.findViewById(R.id.mRecyclerView);

            // Rows are stacked vertically with a 12 dp divider, converted to pixels for the
            // current device.
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.addItemDecoration(new DividerDecoration(FZUtils.dpToPx(mActivity, 12), LinearLayoutManager.VERTICAL));
            // mPresenter must already be set when the view is created, because the adapter takes
            // its list here and each row click reads from it.
            adapter = new ClickReadWorkDetailFragment$1(this, mPresenter.getListData());
            adapter.setOnItemClickListener(new ClickReadWorkDetailFragment$2(this));
            recyclerView.setAdapter(adapter);
        }
        // Registration happens even when a patch skipped the view setup above, and onDestroyView
        // undoes it, so events arrive only while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventAction(FZEventCReadDubPubSuc fZEventCReadDubPubSuc) {
        if (PatchProxy.proxy(new Object[]{fZEventCReadDubPubSuc}, this, changeQuickRedirect, false, 13310, new Class[]{FZEventCReadDubPubSuc.class}, Void.TYPE).isSupported) {
            return;
        }
        // A successful dub publish from any screen makes the presenter's subscribe run again.
        mPresenter.subscribe();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any error reported by the presenter closes the screen instead of showing an error state.
        finish();
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Redraws every row from the shared presenter list; a patch that skipped view setup would
        // leave adapter null here.
        adapter.notifyDataSetChanged();
    }
}
