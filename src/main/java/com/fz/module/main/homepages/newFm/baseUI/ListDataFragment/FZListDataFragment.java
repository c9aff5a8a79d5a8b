/*
 * Base fragment for paged lists that wires a RecyclerView to a presenter. onCreateView builds the
 * base view and then calls initRecyclerView, which sets up the adapter over the presenter's data
 * list, a linear layout, and refresh and load-more callbacks that go straight to the presenter.
 * Tapping an item opens a course detail screen for that audio and then sends a tracking event;
 * long presses are not consumed.
 */
package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.utils.Utils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.contract.FZNewFmMoreContract;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.homepages.newFm.view.FZNewFmSingleAudioFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public abstract class FZListDataFragment<P extends FZListDataContract.Presenter<D>, D> extends FZBaseRecyclerFragment<P> implements FZListDataContract.View<P> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned in initRecyclerView; stays null until that has run.
     */
    public CommonRecyclerAdapter<D> adapter;

    public void initRecyclerView() {
        // A supported patch replaces the whole setup, so the adapter, layout manager and listeners
        // are then left to the patch.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33188, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult adapterResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33186, new Class[0], CommonRecyclerAdapter.class);
        // A patch may supply the adapter; otherwise the default one is built over
        // mPresenter.getDataList(), so mPresenter must already be set when this runs.
        adapter = adapterResult.isSupported ? (CommonRecyclerAdapter) adapterResult.result : new FZListDataFragment$1(this, mPresenter.getDataList());
        recyclerView.getSwipeRefreshLayout().setColorSchemeResources(R.color.c1);
        PatchProxyResult layoutManagerResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33187, new Class[0], RecyclerView.LayoutManager.class);
        // The layout manager likewise comes from a patch or defaults to a vertical
        // LinearLayoutManager on mActivity.
        recyclerView.setLayoutManager(layoutManagerResult.isSupported ? (RecyclerView.LayoutManager) layoutManagerResult.result : new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh goes to presenter.refresh, which restarts paging at offset 0; reaching
        // the end goes to presenter.loadMore for the next page.
        recyclerView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void loadMore() {
                mPresenter.loadMore();
            }
        });
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                FZNewFmSingleAudioFragment fragment = (FZNewFmSingleAudioFragment) FZListDataFragment.this;
                // Stops when a patch handles the click or Utils.isFastClick reports a repeated
                // tap, so neither the detail screen nor the tracking event fires.
                if (PatchProxy.proxy(new Object[]{v, new Integer(pos)}, fragment, FZNewFmSingleAudioFragment.changeQuickRedirect, false, 33358, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || Utils.isFastClick()) {
                    return;
                }
                // pos indexes the presenter's data list directly; the tapped audio's id is sent
                // with a fixed source label and the fragment's category name.
                fragment.startActivity(ProviderManager.getInstance().mDubProvider.openFMCourseDetail(fragment.mActivity,
                        ((FZNewFmAudio.AudioBean) ((FZNewFmMoreContract.Presenter) fragment.mPresenter).getDataList().get(pos)).id,
                        "\u5217\u8868", fragment.categoryName));
                // The bean is read again for tracking; a patch at this step skips only the event,
                // because the detail screen has already been started.
                FZNewFmAudio.AudioBean bean = (FZNewFmAudio.AudioBean) ((FZNewFmMoreContract.Presenter) fragment.mPresenter).getDataList().get(pos);
                if (PatchProxy.proxy(new Object[]{bean}, fragment, FZNewFmSingleAudioFragment.changeQuickRedirect, false, 33364, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // 点击埋点
                HashMap<String, Object> map = new HashMap<>();
                // Event fields are the audio's id and title plus fixed module and behaviour
                // labels, sent under the album event name.
                map.put("audio_id", bean.id);
                map.put("audio_title", bean.title);
                map.put("module_name", "\u542c\u529btab");
                map.put("nterbehavior", "\u70b9\u51fb");
                ProviderManager.getInstance().mTrackProvider.track("home_page_course_album", map);
            }
        });
        adapter.setOnItemLongClickListener(new CommonRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View v, int pos) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 33185, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // initRecyclerView uses recyclerView and mActivity, so it runs only after the base class
        // has created the view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initRecyclerView();
        return v;
    }
}
