/*
 * Lazily loaded list fragment for one works tab. It shows the presenter's data list and plays
 * videos inline with one shared VideoView that moves from row to row. setupList wires the player,
 * adapter, placeholder and the exposure, refresh, detach and scroll listeners. When scrolling
 * stops, the first row whose video frame is fully visible is played through playPosition and
 * playItemAt, and currentPosition records which row holds the player, with -1 meaning none.
 * Detaching that row or destroying the view releases the player, while localCityMode suppresses
 * autoplay until the user info is updated. Most methods first offer the call to PatchProxy and
 * skip their body when it reports the call as handled.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.work.videocontroller.StandardVideoController;
import com.fz.childmodule.dubbing.work.videocontroller.component.CompleteView;
import com.fz.childmodule.dubbing.work.videocontroller.component.ErrorView;
import com.fz.childmodule.dubbing.work.videocontroller.component.VodControlView;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoView;
import com.fz.childmodule.dubbing.work.videoplayer.player.VideoViewManager;
import com.fz.childmodule.dubbing.work.works.Utils.Utils;
import com.fz.childmodule.dubbing.work.works.Utils.WorksMainViewModel;
import com.fz.childmodule.dubbing.work.works.data.PlayWorkEvent;
import com.fz.childmodule.dubbing.work.works.data.TabListEntity;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.viewhoder.WorkLocationViewHolder;
import com.fz.childmodule.dubbing.work.works.viewhoder.WorksFollowViewHolder;
import com.fz.childmodule.dubbing.work.works.viewhoder.WorksVerticalViewHolder;
import com.fz.childmodule.login.service.User;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZLazyFetchListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作品
 */
public class WorkDetailFragment extends FZLazyFetchListDataFragment<WorksDetailContract.Presenter, Object>
        implements WorksDetailContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = WorkDetailFragment.class.getSimpleName();
    /**
     * Data-list index of the row that holds the player, or -1 when none does. It is reset on
     * refresh and when that row detaches.
     */
    public int currentPosition = -1;
    /**
     * Single player instance for the whole list; playItemAt moves it into the frame of the row
     * being played.
     */
    public VideoView videoView;
    public WorksFollowViewHolder.Callback callback;
    public StandardVideoController videoController;
    public ErrorView errorView;
    public CompleteView completeView;
    public VodControlView controlView;
    /**
     * Activity-scoped, so other fragments of the same activity share it; its isVisible flag
     * decides whether playPosition plays or only records a position.
     */
    public WorksMainViewModel viewModel;
    public TabListEntity tabEntity;
    /**
     * Adapter given to refreshView; the exposure listener, allVisible and WorkDetailFragment$8
     * read items through it, and allVisible returns early while it is null.
     */
    public CommonRecyclerAdapter<Object> adapter2;
    public ChildPlaceHolderView placeHolderView2;
    public OnItemExposeListener itemExposeListener;
    /**
     * True until the first showList outside localCityMode; while it is true, resumePlayback starts
     * from position 0 rather than currentPosition.
     */
    public boolean firstLoad = true;
    public boolean vertical;
    /**
     * Mirrors setUserVisibleHint and gates autoplay in showList and onResume.
     */
    public boolean userVisible = false;
    /**
     * Set by a host that shows this list on a landscape (pad) screen: items then open the
     * landscape show detail page. Portrait pages open otherwise.
     */
    public boolean isLandscape;
    public boolean localCityMode = false;// 本地作品没有区域id的时候 设置成true, 有的时候设置成false

    public WorkDetailFragment(@NonNull TabListEntity entity, boolean vertical) {
        this.tabEntity = entity;
        this.vertical = vertical;
        // The logged-in user is read once here, so a later area change reaches this flag only
        // through onUserInfoUpdated.
        User user = DubProviderManager.getInstance().mLoginProvider.getUser();
        // localCityMode is set only for the "同城" tab when the user's area is empty or "0"; every
        // other tab starts with it false.
        if ("同城".equals(tabEntity.getName()) && (TextUtils.isEmpty(user.area) || "0".equals(user.area))) {
            localCityMode = true;
        } else {
            localCityMode = false;
        }
    }

    /**
     * This accessor and the four below all return the same mPresenter; callers cast it to
     * WorksDetailContract.Presenter.
     */
    public static IBasePresenter getPresenterForCity(WorkDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForFollow(WorkDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForDelete(WorkDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getPresenterForExpose(WorkDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getZanPresenter(WorkDetailFragment fragment) {
        return fragment.mPresenter;
    }

    /**
     * A show detail page opened from an item continues the video (it gets the play position), so
     * the list's own player is released.
     */
    public static void afterOpenShowDetail(WorkDetailFragment fragment, WorksFollowEntity entity) {
        fragment.releaseVideoOnPause();
    }

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base list setup runs first, so refreshView exists before it is configured below.
        super.setupList();
        setUpVideoPlayer();
        // The ViewModelProvider is keyed on the activity, not the fragment, which is what shares
        // the view model's visibility state.
        viewModel = new ViewModelProvider(getActivity()).get(WorksMainViewModel.class);
        placeHolderView2 = new ChildPlaceHolderView(getContext());
        refreshView.setRefreshEnable(true);
        refreshView.setPlaceHolderView(placeHolderView2);
        // If PatchProxy handles this call, callback is not assigned here, and the holders built
        // later receive whatever value it holds.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7630, new Class[0], Void.TYPE).isSupported) {
            callback = new WorkDetailFragment$10(this);
        }

        PatchProxyResult adapterResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7612, new Class[0], CommonRecyclerAdapter.class);
        CommonRecyclerAdapter<Object> recyclerAdapter;
        if (adapterResult.isSupported) {
            recyclerAdapter = (CommonRecyclerAdapter<Object>) adapterResult.result;
        } else {
            // adapter2 is assigned only on this branch; a proxied adapter is shown but is not
            // stored in adapter2.
            recyclerAdapter = new WorkDetailFragment$8(this, ((WorksDetailContract.Presenter) mPresenter).getDataList());
            adapter2 = recyclerAdapter;
        }
        refreshView.setAdapter(recyclerAdapter);
        // A placeholder retry re-subscribes the presenter to load again; the click is reported to
        // the analytics SDK on both paths.
        placeHolderView2.setOnRetryListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7635, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((WorksDetailContract.Presenter) mPresenter).subscribe();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                Object item = adapter2.getItem(position);
                // Only items that are ExposeItem get visibility callbacks; any other item is
                // ignored here.
                if (item instanceof ExposeItem) {
                    onExposeItemVisible((ExposeItem) item, isVisible, position);
                }
            }

            @Override
            public void onItemExpose(boolean isVisible, int position) {
                // Impressions are logged only for becoming visible, and only for WorksFollowEntity
                // items.
                if (!isVisible) {
                    return;
                }
                Object item = adapter2.getItem(position);
                if (item instanceof WorksFollowEntity) {
                    trackItemView(WorkDetailFragment.this, (WorksFollowEntity) item);
                }

            }
        };

        refreshView.setItemExposeListener(itemExposeListener);
        refreshView.setRefreshListener(new RefreshListener() {
            @Override
            public void onLoadMore() {
                ((WorksDetailContract.Presenter) getPresenterForExpose(WorkDetailFragment.this)).loadMore();
            }

            @Override
            public void onRefresh() {
                // Resetting both fields makes the next showList autoplay from the first work
                // again, as on the first load.
                firstLoad = true;
                currentPosition = -1;
                ((WorksDetailContract.Presenter) mPresenter).refresh();
            }
        });
        refreshView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Only rows with a video frame are inspected; the shared player is found by
                // identity among that frame's children.
                FrameLayout videoLayout = view.findViewById(R.id.video);
                if (videoLayout == null) {
                    return;
                }
                for (int i = 0; i < videoLayout.getChildCount(); i++) {
                    View childAt = videoLayout.getChildAt(i);
                    if (childAt == null) {
                        continue;
                    }
                    if (childAt == videoView) {
                        // A full-screen player is left running even though its row has left the
                        // window.
                        if (videoView.isFullScreen()) {
                            continue;
                        }
                        // Unless proxied, the player is released and currentPosition is cleared,
                        // so a later playPosition call does not treat the detached row as current.
                        if (!PatchProxy.proxy(new Object[]{WorkDetailFragment.this}, null, WorkDetailFragment.changeQuickRedirect, true, 7637, new Class[]{WorkDetailFragment.class}, Void.TYPE).isSupported) {
                            releaseVideoView();
                            currentPosition = -1;
                        }
                    }
                }
            }
        });
        refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is re-evaluated only after scrolling stops, not during dragging or
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkIsPlaying(recyclerView);
                }
            }
        });
        // No off-screen views are kept in the item view cache; detached rows go straight to the
        // recycled pool.
        refreshView.getRecyclerView().setItemViewCacheSize(0);
    }

    /**
     * Plays the first child in layout order whose video frame is fully visible, then stops
     * looking. For example, a frame 400 px high with its top 200 px clipped gives a visible top of
     * 200 and is skipped.
     */
    private void checkIsPlaying(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            // Only rows whose view tag is a WorksFollowViewHolder are considered.
            if (view == null || !(view.getTag() instanceof WorksFollowViewHolder)) {
                continue;
            }
            WorksFollowViewHolder holder = (WorksFollowViewHolder) view.getTag();
            Rect visibleRect = new Rect();
            FrameLayout layout = holder.videoLayout;
            layout.getLocalVisibleRect(visibleRect);
            int height = layout.getHeight();
            // A fully visible frame has a local visible rect from 0 to its own height.
            if (visibleRect.top == 0 && visibleRect.bottom == height) {
                // autoPlay is false, so playPosition does nothing when this row is already current
                // and otherwise switches the player to it.
                playItem(this, holder.pos, false);
                return;
            }
        }
    }

    /**
     * Builds the shared player once per setupList. The error, complete and control components are
     * attached to one controller, and the controller is set on the VideoView.
     */
    private void setUpVideoPlayer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7611, new Class[0], Void.TYPE).isSupported) {
            videoView = new VideoView(mActivity);
            // This listener detaches the player from its row when the play state becomes 0.
            videoView.setOnStateChangeListener(new WorkDetailFragment$5(this));
            videoController = new StandardVideoController(mActivity);
            errorView = new ErrorView(this.getActivity());

            completeView = new CompleteView(mActivity);
            controlView = new VodControlView(mActivity);

            videoController.addControlComponents(errorView);
            videoController.addControlComponents(completeView);
            videoController.addControlComponents(controlView);

            videoView.setVideoController(videoController);
            completeView.setCallback(new WorkDetailFragment$6(this));
            controlView.setCallback(new WorkDetailFragment$7(this));
        }
    }

    /**
     * Used by WorkDetailFragment$8 for view type -1. The first proxy check covers this static
     * entry and the second covers the instance body; the holder gets the shared callback, the
     * vertical flag and the exposure listener.
     */
    public static BaseViewHolder createFollowViewHolder(WorkDetailFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 7641, new Class[]{WorkDetailFragment.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 7614, new Class[0], BaseViewHolder.class);
        if (!innerResult.isSupported) {
            return new WorksFollowViewHolder(fragment.callback, fragment.vertical, fragment.itemExposeListener);
        }

        return (BaseViewHolder) innerResult.result;
    }

    /**
     * Used for view type 2; it takes the same arguments and follows the same two-step proxy check
     * as the follow holder.
     */
    public static BaseViewHolder createVerticalViewHolder(WorkDetailFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 7642, new Class[]{WorkDetailFragment.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 7615, new Class[0], BaseViewHolder.class);
        if (!innerResult.isSupported) {
            return new WorksVerticalViewHolder(fragment.callback, fragment.vertical, fragment.itemExposeListener);
        }

        return (BaseViewHolder) innerResult.result;
    }

    /**
     * Used for view type 1; each location holder gets its own WorkDetailFragment$9 callback bound
     * to this fragment.
     */
    public static BaseViewHolder createLocationViewHolder(WorkDetailFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 7643, new Class[]{WorkDetailFragment.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 7613, new Class[0], BaseViewHolder.class);
        if (!innerResult.isSupported) {
            return new WorkLocationViewHolder(new WorkDetailFragment$9(fragment));
        }

        return (BaseViewHolder) innerResult.result;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public BaseViewHolder<Object> createViewHolder() {
        // Always returns null; holders come from WorkDetailFragment$8.createViewHolder.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7605, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so PlayWorkEvent reaches this
        // fragment for its whole lifetime rather than only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The player is released before the base class tears the view down.
        releaseVideoView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters without a PatchProxy check, so it always runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Playback resumes only if a row was current and the tab is visible to the user.
        if (currentPosition != -1 && userVisible) {
            resumePlayback();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    /**
     * Continues from currentPosition with autoPlay true, or from position 0 while firstLoad is
     * still true.
     */
    public void resumePlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A same-city tab without an area never autoplays.
        if (localCityMode) {
            return;
        }
        if (firstLoad != true) {
            playPosition(currentPosition, true);
        } else {
            playPosition(0, true);
        }
    }

    @Override
    public void onUserInfoUpdated() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The user now has info to load with, so the local-city guard is dropped and the presenter
        // reloads.
        localCityMode = false;
        ((WorksDetailContract.Presenter) mPresenter).subscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7627, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is stored before allVisible runs, and showList and onResume read it later for
        // autoplay.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            allVisible();
        }
    }

    @Override
    public void showList(boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7623, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The list is updated even in localCityMode; only autoplay is skipped.
        refreshView.showList(isRefresh);
        if (localCityMode) {
            return;
        }
        if (firstLoad && userVisible) {
            // Playback is posted so it runs after the new rows have been laid out, because
            // playItemAt needs findViewByPosition to return the row.
            refreshView.post(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7634, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                playPosition(0, false);
            });
        }
        // Cleared after every showList outside localCityMode, so only the first load autoplays
        // from the top.
        firstLoad = false;
    }

    /**
     * Static entry used by WorkDetailFragment$10; it forwards to the instance method below.
     */
    public static void trackFollowClick(WorkDetailFragment workDetailFragment, WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{workDetailFragment, entity}, null, changeQuickRedirect, true, 7640, new Class[]{WorkDetailFragment.class, WorksFollowEntity.class}, Void.TYPE).isSupported) {
            workDetailFragment.trackFollowClick(entity);
        }
    }

    private void trackFollowClick(WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 7632, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            HashMap<String, Object> params = new HashMap<>();
            // The work's id is sent as course_id, and page_module carries this tab's name.
            params.put("course_id", entity.getId());
            params.put("title", entity.getCourseTitle());
            params.put("page", "首页");
            params.put("page_tab", "作品");
            params.put("comment_type", "配音作品");
            params.put("show_id", entity.getShowId());
            params.put("event_type", "点击");
            params.put("page_module", tabEntity.getName());
            // Sent as "app_video_click", while the matching impression in trackItemView uses
            // "app_video_impression" with the same fields.
            DubProviderManager.getInstance().getTrackProvider().track("app_video_click", params);
        }
    }

    /**
     * Moves the shared player into the row at position and starts it.
     */
    public final void playItemAt(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7618, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Any current playback is stopped before the new source is set.
            if (currentPosition != -1) {
                releaseVideoView();
            }
            List<Object> dataList = ((WorksDetailContract.Presenter) mPresenter).getDataList();
            // Position 0 is remapped to the first WorksFollowEntity. For example, with a
            // non-entity item at index 0 and an entity at index 1, playback starts at 1.
            if (position == 0) {
                position = getFirstWorkDetailInDataListPosition();
            }
            // Out-of-range positions return here; with 3 items, position 3 is rejected.
            if (position > dataList.size() - 1 || dataList.size() == 0) {
                return;
            }
            Object entity = dataList.get(position);
            if (entity == null) {
                return;
            }
            if (entity instanceof WorksFollowEntity) {
                WorksFollowEntity contentEntity = (WorksFollowEntity) entity;
                // The source is set before the row lookup. If the row is off screen or is not a
                // WorksFollowViewHolder, the method returns without starting playback or updating
                // currentPosition.
                videoView.setUp(contentEntity.getVideoData().url, contentEntity.getVideoData().title);
                View view = ((LinearLayoutManager) refreshView.getRecyclerView().getLayoutManager()).findViewByPosition(position);
                if (view == null) {
                    return;
                }
                if (!(view.getTag() instanceof WorksFollowViewHolder)) {
                    return;
                }
                WorksFollowViewHolder viewHolder = (WorksFollowViewHolder) view.getTag();
                // The row's prepare view joins the controller, and the complete and error views
                // get this item's data.
                videoController.addControlComponent(viewHolder.prepareView, true);
                completeView.setEntity(contentEntity, null);
                errorView.setEntity(contentEntity.getVideoData());
                // The player is removed from its previous parent first, because a view can have
                // only one parent.
                Utils.removeFromParent(videoView);
                viewHolder.videoLayout.addView(videoView);
                // The player is registered with the shared VideoViewManager under the "list" tag.
                VideoViewManager.getInstance().add(videoView, "list");
                videoView.start();
                // currentPosition changes only after start, so it names a row that actually holds
                // the player.
                currentPosition = position;
            }
        }
    }

    /**
     * Decides whether to switch, replay or ignore a request. For example, with currentPosition 3
     * and a call of (5, false), the player is released and playItemAt(5) plays row 5, setting
     * currentPosition to 5.
     */
    public final void playPosition(int position, boolean autoPlay) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), new Byte(autoPlay ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7616, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // While the shared view model reports the page as hidden, the position is only
            // remembered for a later resume.
            if (!viewModel.isVisible) {
                currentPosition = position;
                return;
            }
            // With autoPlay, the current row is replayed instead of the requested one.
            if (autoPlay && currentPosition != -1) {
                playItemAt(currentPosition);
                return;
            }
            // Asking for the row that is already current does nothing.
            if (currentPosition == position) {
                return;
            }
            // Position 0 is released even when nothing is current, because playItemAt may remap 0
            // to another index.
            if (currentPosition != -1 || position == 0) {
                releaseVideoView();
            }
            playItemAt(position);
        }
    }

    /**
     * Returns the index of the first WorksFollowEntity, or 0 when there is none; in that case the
     * entity check in playItemAt stops playback.
     */
    private int getFirstWorkDetailInDataListPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7619, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        List<Object> dataList = ((WorksDetailContract.Presenter) mPresenter).getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            Object o = dataList.get(i);
            if (o instanceof WorksFollowEntity) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Releases the player and leaves full screen if needed. It does not touch currentPosition;
     * callers reset it themselves.
     */
    public final void releaseVideoView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7620, new Class[0], Void.TYPE).isSupported) {
            videoView.release();
            FZLogger.debug(TAG, "releaseVideoView()");
            if (videoView.isFullScreen()) {
                videoView.exitFullScreen();
            }
        }
    }

    /**
     * Public release entry, also reached through afterOpenShowDetail.
     */
    public void releaseVideoOnPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7621, new Class[0], Void.TYPE).isSupported) {
            releaseVideoView();
        }
    }

    /**
     * Static entry for the exposure listener; it forwards to the instance method.
     */
    public static void trackItemView(WorkDetailFragment workDetailFragment, WorksFollowEntity entity) {
        if (!PatchProxy.proxy(new Object[]{workDetailFragment, entity}, null, changeQuickRedirect, true, 7636, new Class[]{WorkDetailFragment.class, WorksFollowEntity.class}, Void.TYPE).isSupported) {
            workDetailFragment.trackItemView(entity);
        }
    }

    private void trackItemView(WorksFollowEntity tag) {
        if (!PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 7607, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("course_id", tag.getId());
            params.put("title", tag.getCourseTitle());
            params.put("page", "首页");
            params.put("page_tab", "作品");
            params.put("comment_type", "配音作品");
            params.put("show_id", tag.getShowId());
            params.put("event_type", "曝光");
            params.put("page_module", tabEntity.getName());
            DubProviderManager.getInstance().getTrackProvider().track("app_video_impression", params);
        }
    }

    /**
     * Delivered on the main thread, which the view calls below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayWorkEvent msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7626, new Class[]{PlayWorkEvent.class}, Void.TYPE).isSupported) {
            // A PlayWorkEvent never interrupts a video that is already playing.
            if (videoView.isPlaying()) {
                return;
            }
            // Playback starts only on a visible, non-local-city tab with no current row, and
            // position 0 is remapped to the first work.
            if (getUserVisibleHint() && !localCityMode) {
                if (currentPosition == -1) {
                    playItemAt(0);
                }
            }
        }
    }

    /**
     * Marks every work as first and not visible, so the visibility check reports each one again
     * when the tab reappears.
     */
    private void allVisible() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7628, new Class[0], Void.TYPE).isSupported) {
            if (adapter2 == null) {
                return;
            }
            for (int i = 0; i < adapter2.getItemCount(); i++) {
                Object item = adapter2.getItem(i);
                if (item instanceof WorksFollowEntity) {
                    WorksFollowEntity entity = (WorksFollowEntity) item;
                    entity.setFirst(true);
                    entity.setVisible(false);
                }
            }
            // 延时200ms后重新检查可见项
            refreshView.postDelayed(() -> {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7633, new Class[0], Void.TYPE).isSupported) {
                    // Re-runs the list's visible-item check, which drives the exposure callbacks
                    // set up in setupList.
                    refreshView.getRecyclerViewCheckVisibleScrollListener().checkVisibleItems(refreshView.getRecyclerView());
                }
            }, 200);
        }
    }

    /**
     * Static entry used by checkIsPlaying; it forwards both arguments to playPosition.
     */
    public static void playItem(WorkDetailFragment fragment, int position, boolean b) {
        if (!PatchProxy.proxy(new Object[]{fragment, new Integer(position), new Byte(b ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 7638, new Class[]{WorkDetailFragment.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            fragment.playPosition(position, b);
        }
    }

    public void trackPageClick(String elementsType, String elementsContent, String elementsRelationalContent) {
        if (!PatchProxy.proxy(new Object[]{elementsType, elementsContent, elementsRelationalContent}, this, changeQuickRedirect, false, 7631, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Every page click carries the element type and content plus the fixed page and
            // page_tab values and the tab name as page_module.
            HashMap<String, Object> params = CommonHelper.hashMapOfTwo("elements_type", elementsType, "elements_content", elementsContent);
            params.put("elements_relational_content", elementsRelationalContent);
            params.put("page", "首页");
            params.put("page_tab", "作品");
            params.put("page_module", tabEntity.getName());
            DubProviderManager.getInstance().mITrackProvider.track("app_page_click", params);
        }
    }

    /**
     * Static entry used by the item callbacks; it forwards to the instance method.
     */
    public static void trackPageClick(WorkDetailFragment worksDetailFragment, String elementsType, String elementsContent, String elementsRelationalContent) {
        if (!PatchProxy.proxy(new Object[]{worksDetailFragment, elementsType, elementsContent, elementsRelationalContent}, null, changeQuickRedirect, true, 7639, new Class[]{WorkDetailFragment.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            worksDetailFragment.trackPageClick(elementsType, elementsContent, elementsRelationalContent);
        }
    }
}
