/*
 * Shows the audio home feed as one mixed list: a view model shared with the host activity loads
 * data, the adapter maps each item's class to one of four row types, and an exposure listener
 * reports visible album entries to analytics. onCreateView builds the binding, view model, adapter
 * and listeners, and onViewCreated then starts a load and observes the loading state.
 * Pull-to-refresh reloads through the view model and sets refreshPending. When the loading state
 * next reports HAVE_MORE, the flag is cleared and a visibility check is forced, so rows already on
 * screen after a refresh are reported again. Load more asks the view model's model for the next
 * page directly.
 */
package com.fz.module.main.homepages.newFm.view;

import com.fz.module.main.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.main.databinding.FragmentNewFmCourseBinding;
import com.fz.module.main.homepages.newFm.baseUI.FZErrorViewHolder;
import com.fz.module.main.homepages.newFm.model.FZMultiFmWrapper;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.homepages.newFm.model.FZNewFmModuleTitle;
import com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper;
import com.fz.module.main.homepages.newFm.model.FZTopRankFmWrapper;
import com.fz.module.main.homepages.newFm.model.NewFmViewModel;
import com.fz.module.main.homepages.newFm.model.NewFmViewModel$2;
import com.fz.module.main.homepages.newFm.view.viewholder.FZNewFmModuleTitleVH;
import com.fz.module.main.homepages.newFm.view.viewholder.FZNewFmMultiVH3;
import com.fz.module.main.homepages.newFm.view.viewholder.FZNewFmSingleVH;
import com.fz.module.main.homepages.newFm.view.viewholder.FZNewFmTopRankRvVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZNewFmAudioFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every row of the mixed list as Object; both the exposure listener and the row-type
     * mapping read items back from it by adapter position.
     */
    public CommonRecyclerAdapter<Object> adapter;
    public FragmentNewFmCourseBinding binding;
    /**
     * Set by pull-to-refresh and cleared by the loading-state observer once a HAVE_MORE state
     * arrives, which then re-runs the visibility check.
     */
    public boolean refreshPending;
    /**
     * Taken from the activity's ViewModelProvider, so the instance is shared with anything else
     * scoped to the same activity; it stays null until onCreateView runs.
     */
    public NewFmViewModel viewModel;

    public final void loadData() {
        // Each method body in this class runs only when PatchProxy reports that no patch redirect
        // handled the call. The null check makes loadData do nothing if it is called before
        // onCreateView has created the view model.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33344, new Class[0], Void.TYPE).isSupported) {
            NewFmViewModel newFmViewModel = this.viewModel;
            if (newFmViewModel != null) {
                newFmViewModel.loadData();
            }
        }
    }

    /**
     * Reloads by delegating to loadData only, so unlike pull-to-refresh it does not set
     * refreshPending and triggers no later visibility re-check.
     */
    public void refreshData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33342, new Class[0], Void.TYPE).isSupported) {
            loadData();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 33340, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        this.binding = FragmentNewFmCourseBinding.inflate(layoutInflater, viewGroup, false);
        // The view model must exist before the listeners below are built and before onViewCreated,
        // which calls loadData and observes its loading state.
        this.viewModel = new ViewModelProvider(getActivity()).get(NewFmViewModel.class);
        ARouter.getInstance().inject(this);
        // One listener instance serves the list's own visibility callbacks and is also handed to
        // every multi-audio row holder through its constructor.
        OnItemExposeListener exposeListener = new OnItemExposeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemViewVisible(boolean visible, int position) {
                if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 33351, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    // Only items implementing ExposeItem are forwarded; any other row type is
                    // ignored here.
                    Object item = FZNewFmAudioFragment.this.adapter.getItem(position);
                    if (item instanceof OnItemExposeListener.ExposeItem) {
                        onExposeItemVisible((OnItemExposeListener.ExposeItem) item, visible, position);
                    }
                }
            }

            @Override
            public void onItemExpose(boolean visible, int position) {
                // Events are sent only when visible is true; callbacks reporting that a row has
                // left the screen do nothing.
                if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 33352, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported && visible) {
                    Object item = FZNewFmAudioFragment.this.adapter.getItem(position);
                    if (item instanceof FZSingleFmWrapper) {
                        FZNewFmAudioFragment fragment = FZNewFmAudioFragment.this;
                        FZSingleFmWrapper wrapper = (FZSingleFmWrapper) item;
                        // Both redirect checks must miss for the event to be sent: first the
                        // static one keyed on the fragment and wrapper, then the instance one
                        // keyed on the wrapper alone.
                        if (!PatchProxy.proxy(new Object[]{fragment, wrapper}, null, FZNewFmAudioFragment.changeQuickRedirect, true, 33349, new Class[]{FZNewFmAudioFragment.class, FZSingleFmWrapper.class}, Void.TYPE).isSupported
                                && !PatchProxy.proxy(new Object[]{wrapper}, fragment, FZNewFmAudioFragment.changeQuickRedirect, false, 33345, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
                            // Reports the album exposure
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("audio_id", wrapper.id);
                            map.put("audio_title", wrapper.title);
                            CommonHelper.putPairsAndGetProvider(map, "module_name", "", "nterbehavior", "").mTrackProvider.track("home_page_course_album", map);
                        }
                    }
                    if (item instanceof FZMultiFmWrapper) {
                        // A multi-audio row sends one event per non-null entry, all with the same
                        // event name; for example, a row with three entries where one is null
                        // sends two events.
                        for (FZNewFmAudio.AudioBean audioBean : ((FZMultiFmWrapper) item).audioList) {
                            if (audioBean != null) {
                                FZNewFmAudioFragment fragment = FZNewFmAudioFragment.this;
                                if (!PatchProxy.proxy(new Object[]{fragment, audioBean}, null, FZNewFmAudioFragment.changeQuickRedirect, true, 33350, new Class[]{FZNewFmAudioFragment.class, FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported
                                        && !PatchProxy.proxy(new Object[]{audioBean}, fragment, FZNewFmAudioFragment.changeQuickRedirect, false, 33346, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("audio_id", audioBean.id);
                                    map.put("audio_title", audioBean.title);
                                    CommonHelper.putPairsAndGetProvider(map, "module_name", "", "nterbehavior", "").mTrackProvider.track("home_page_course_album", map);
                                }
                            }
                        }
                    }
                }
            }
        };
        this.binding.swipeRefreshRecyclerView.setItemExposeListener(exposeListener);
        this.adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 33353, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxy.isSupported) {
                    return ((Integer) proxy.result).intValue();
                }
                // The item's class decides the row type: single wrapper 1, top-rank wrapper 2,
                // multi wrapper 3, module title 4.
                Object item = getItem(position);
                if (item instanceof FZSingleFmWrapper) {
                    return 1;
                }
                if (item instanceof FZTopRankFmWrapper) {
                    return 2;
                }
                if (item instanceof FZMultiFmWrapper) {
                    return 3;
                }
                if (item instanceof FZNewFmModuleTitle) {
                    return 4;
                }
                // Any other item falls back to the base adapter's type.
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33354, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                if (viewType == 1) {
                    return new FZNewFmSingleVH();
                }
                if (viewType == 2) {
                    return new FZNewFmTopRankRvVH();
                }
                if (viewType == 3) {
                    return new FZNewFmMultiVH3(exposeListener);
                }
                // Any type outside 1 to 4, such as a fallback type from getItemViewType, gets an
                // error row, so unknown items still produce a holder.
                if (viewType != 4) {
                    return new FZErrorViewHolder();
                }
                return new FZNewFmModuleTitleVH();
            }
        };
        PlaceHolderView placeHolderView = new PlaceHolderView(this.mActivity);
        // Error and empty states show the same image.
        placeHolderView.errorImageResId = R.drawable.img_empty;
        placeHolderView.emptyImageResId = R.drawable.img_empty;
        // Retry reloads through the view model without setting refreshPending. The click is still
        // passed to the auto-track helper even when a patch redirect handles the reload.
        placeHolderView.retryListener = clickedView -> {
            if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 33348, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.viewModel.loadData();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        };
        this.binding.swipeRefreshRecyclerView.setPlaceHolderView(placeHolderView);
        this.binding.swipeRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.binding.swipeRefreshRecyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.binding.swipeRefreshRecyclerView.setAdapter(this.adapter);
        this.binding.swipeRefreshRecyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.mActivity, R.color.fm_c1));
        this.binding.swipeRefreshRecyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33355, new Class[0], Void.TYPE).isSupported) {
                    // A reload by itself does not re-report visible rows, so refreshPending marks
                    // that the next HAVE_MORE state should force a visibility check.
                    FZNewFmAudioFragment.this.viewModel.loadData();
                    FZNewFmAudioFragment.this.refreshPending = true;
                }
            }

            @Override
            public void onLoadMore() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33356, new Class[0], Void.TYPE).isSupported) {
                    NewFmViewModel newFmViewModel = FZNewFmAudioFragment.this.viewModel;
                    // Requests the next page with the view model's current paging values
                    if (!PatchProxy.proxy(new Object[0], newFmViewModel, NewFmViewModel.changeQuickRedirect, false, 33244, new Class[0], Void.TYPE).isSupported) {
                        // offset and pageSize are sent as text built with an empty suffix. The
                        // subscription is added to the view model's disposables, and the response
                        // goes to a callback object constructed around the view model.
                        newFmViewModel.disposables.add(FZNetBaseSubscription.subscribe(newFmViewModel.model.getAudioList("0",
                                CommonHelper.appendAndBuild(new StringBuilder(), newFmViewModel.offset, ""),
                                CommonHelper.appendAndBuild(new StringBuilder(), newFmViewModel.pageSize, ""), "1"),
                                new NewFmViewModel$2(newFmViewModel)));
                    }
                }
            }
        });
        // The layout reads the view model directly; setting the lifecycle owner lets LiveData used
        // in its expressions update the views while the fragment is active.
        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Only delegates to the base class; the fields keep their binding, adapter and view model
        // afterwards.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33343, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 33341, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, bundle);
            // Starts a load as soon as the view exists; onCreateView has already assigned the view
            // model, so it is not null here.
            loadData();
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not add a second observer.
            this.viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
                // Only HAVE_MORE consumes the flag; any other LoadingState value leaves
                // refreshPending set until a later HAVE_MORE arrives.
                if (!PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 33347, new Class[]{LoadingState.class}, Void.TYPE).isSupported && state == LoadingState.HAVE_MORE && this.refreshPending) {
                    // After a pull-to-refresh, re-check which items are visible for exposure tracking
                    this.refreshPending = false;
                    // Passing 0, RecyclerView's idle scroll state, makes the visibility listener
                    // recompute which rows are on screen without a real scroll.
                    this.binding.swipeRefreshRecyclerView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.binding.swipeRefreshRecyclerView.getRecyclerView(), 0);
                }
            });
        }
    }
}
