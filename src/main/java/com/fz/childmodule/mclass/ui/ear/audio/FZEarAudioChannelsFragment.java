/*
 * Shows the available ear-audio channels in a four-column grid and returns the tapped channel to
 * the calling activity. The adapter is built on the list returned by mPresenter.getChannels(), so
 * the presenter's list is the data behind the grid. Presenter callbacks such as showChannels and
 * refreshChannels only notify the adapter. mPresenter must already be set when onCreateView runs,
 * and loadData is started only after the view exists.
 */
package com.fz.childmodule.mclass.ui.ear.audio;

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
import com.fz.childmodule.mclass.data.bean.FZEarChannel;
import com.fz.lib.childbase.FZBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZEarAudioChannelsFragment extends FZBaseFragment<FZEarAudioContract.IChannelPresenter> implements FZEarAudioContract.IChannelView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The generated binding class fills this from R.id.recyclerView when ButterKnife.bind runs.
     */
    @BindView(4213)
    public RecyclerView mRecyclerView;
    public CommonRecyclerAdapter<FZEarChannel> channelAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult redirect = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10822, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (redirect.isSupported) {
            return (View) redirect.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_ear_audio_channel, container, false);
        ButterKnife.bind(this, view);
        // The adapter shares the presenter's list instead of copying it, so changes made by the
        // presenter appear once the adapter is notified.
        channelAdapter = new CommonRecyclerAdapter<FZEarChannel>(mPresenter.getChannels()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZEarChannel> createViewHolder(int viewType) {
                PatchProxyResult redirect = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10826, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (redirect.isSupported) {
                    return (BaseViewHolder) redirect.result;
                }
                // Layout type 1 selects the channel-list sizing and selected icon in
                // FZEarAudioChannelsItemVH.
                return new FZEarAudioChannelsItemVH(1);
            }
        };
        channelAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10827, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZEarChannel channel = channelAdapter.getItem(position);
                // A null item, such as a position no longer in the list, is ignored: no result is
                // set and the screen stays open.
                if (channel != null) {
                    Intent data = new Intent();
                    data.putExtra("channel", channel);
                    // The picked channel is returned under the "channel" extra with result code
                    // 200, and only then is the fragment finished, so the caller receives it in
                    // onActivityResult.
                    mActivity.setResult(200, data);
                    FZEarAudioChannelsFragment.this.finish();
                }
            }
        });
        // Four columns per row; the item holder sets its horizontal padding to fit this grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mRecyclerView.setAdapter(channelAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10823, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after the adapter and RecyclerView exist, so any presenter callback can
        // notify the adapter.
        mPresenter.loadData();
    }

    @OnClick(3393)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10825, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is reported to SensorsDataAutoTrackHelper even when a redirect handles it,
            // so tracking happens on both paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.imgBack) {
            finish();
        }
        // Tracking runs after the back handling, so it is recorded for every id that reaches this
        // method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @Override
    public void showChannels() {
        // The adapter already holds the presenter's channel list.
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshChannels() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10824, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        channelAdapter.notifyDataSetChanged();
    }
}
