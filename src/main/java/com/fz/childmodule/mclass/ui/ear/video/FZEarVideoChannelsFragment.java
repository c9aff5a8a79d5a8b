/*
 * Shows the channel list as a four-column grid and returns the tapped channel to the host
 * activity. onCreateView builds a CommonRecyclerAdapter over the list from the presenter, so the
 * presenter must already be set. onViewCreated then calls the presenter's loadData, which calls
 * back into refreshChannels to redraw the grid. The back button, wired through the generated view
 * binding, just finishes.
 */
package com.fz.childmodule.mclass.ui.ear.video;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Grid of ear video channels; tapping one returns it to the calling activity.
 */
public class FZEarVideoChannelsFragment extends FZBaseFragment<FZEarVideoContract.IChannelPresenter> implements FZEarVideoContract.IChannelView {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.recyclerView)
    public RecyclerView mRecyclerView;

    public CommonRecyclerAdapter<FZEarChannel> adapter;

    /**
     * refreshChannels dereferences adapter, which only exists after onCreateView. The presenter
     * calls it from loadData, which onViewCreated triggers, so that order holds.
     */
    @Override
    public void refreshChannels() {
        if (
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    @OnClick(R2.id.imgBack)
    public void onClick(View view) {
        // When a patch takes over the click, the click is still reported to Sensors Data tracking
        // before returning, so both paths record it.
        if (
                PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10949, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.imgBack) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 10945, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View view = layoutInflater.inflate(R.layout.child_class_fragment_ear_video_channel, viewGroup, false);
        ButterKnife.bind(this, view);
        // Keep content below the status bar in full-screen mode
        view.setPadding(0, FZSystemBarUtils.getStatusBarHeight(mActivity), 0, 0);

        // Every cell uses FZEarVideoChannelsItemVH with viewType 1, the grid form whose side
        // padding is worked out from the screen width.
        adapter = new CommonRecyclerAdapter<FZEarChannel>(mPresenter.getChannels()) {
            @Override
            public BaseViewHolder<FZEarChannel> createViewHolder(int viewType) {
                PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 10950, new Class[]{int.class}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new FZEarVideoChannelsItemVH(1);
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (
                        PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10951, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null item is ignored and no result is set. On a hit, the activity's result
                // becomes code 200 with the channel under the "channel" extra, then the screen
                // closes.
                FZEarChannel channel = adapter.getItem(position);
                if (channel != null) {
                    Intent intent = new Intent();
                    intent.putExtra("channel", channel);
                    mActivity.setResult(200, intent);
                    finish();
                }
            }
        });

        // Four columns. The item holder divides the spare width by 8, giving two sides for each of
        // these four columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (
                PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10946, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has built the adapter and attached it to the RecyclerView,
        // so the refresh it triggers has something to redraw.
        mPresenter.loadData();
    }
}
