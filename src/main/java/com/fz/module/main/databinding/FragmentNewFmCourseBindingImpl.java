/*
 * Keeps fragment_new_fm_course in step with a NewFmViewModel. setViewModel and the LiveData
 * callbacks only record changes as bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and re-registers the loadingState and dataList
 * LiveData. It then pushes the list into the recycler adapter and the loading state into the
 * refresh view. Bit 1 marks the loading state, 2 the list, 4 a new view model and 8 a full
 * invalidation; the masks 13 and 14 choose which half is rebound.
 */
package com.fz.module.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.BaseRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.BaseRefreshView;
import com.fz.module.main.homepages.newFm.baseUI.MySwipeRefreshRecyclerView;
import com.fz.module.main.homepages.newFm.model.NewFmViewModel;
import com.fz.module.main.homepages.newFm.view.MyCenterBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FragmentNewFmCourseBindingImpl extends FragmentNewFmCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds -1 from its initializer until the constructor's invalidateAll sets it to 8. Every
     * access within this class is inside synchronized(this).
     */
    public long dirtyFlags = -1;

    public FragmentNewFmCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots, 0 for loadingState and 1 for dataList. mapBindings is
        // asked for one view, and index 0 is the swipe view.
        super(bindingComponent, root, 2, (MySwipeRefreshRecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.swipeRefreshRecyclerView.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 8, which is in both masks, so the first executeBindings reads both
        // LiveData values.
        invalidateAll();
    }

    public void setViewModel(@Nullable NewFmViewModel newFmViewModel) {
        if (PatchProxy.proxy(new Object[]{newFmViewModel}, this, changeQuickRedirect, false, 32413, new Class[]{NewFmViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = newFmViewModel;
        synchronized (this) {
            // Bit 4 lies in both masks, 13 and 14, so a new view model rebinds the list and the
            // loading state.
            this.dirtyFlags |= 4;
        }
        // Notifies property id 16, the same id setVariable accepts for the view model, and only
        // then schedules the rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Used for slot 1, dataList. Only index 0 sets bit 2; any other index returns false and leaves
     * the flags unchanged.
     */
    public final boolean markListDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Used for slot 0, loadingState. Only index 0 sets bit 1; any other index returns false and
     * leaves the flags unchanged.
     */
    public final boolean markLoadingDirty(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags2;
        LoadingState viewModelLoadingState;
        List viewModelDataList;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32415, new Class[0], Void.TYPE).isSupported) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass therefore sets fresh bits for the next pass instead of being lost.
            synchronized (this) {
                dirtyFlags2 = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            NewFmViewModel newFmViewModel = this.viewModel;
            // 15 covers all four bits. With none set, both values stay null and each bind step
            // below is skipped by its own mask.
            if ((15 & dirtyFlags2) != 0) {
                // 13 is bits 1, 4 and 8. Example: when only the list changed, the flags are 2, and
                // 2 & 13 = 0, so the loading state is not read.
                if ((dirtyFlags2 & 13) != 0) {
                    LiveData viewModelLoadingState2 = newFmViewModel != null ? newFmViewModel.loadingState : null;
                    // Re-registering slot 0 moves the observer to the current model's LiveData.
                    // With a null model, null is registered and the value stays null.
                    updateLiveDataRegistration(0, viewModelLoadingState2);
                    if (viewModelLoadingState2 != null) {
                        viewModelLoadingState = (LoadingState) viewModelLoadingState2.getValue();
                    } else {
                        viewModelLoadingState = null;
                    }
                } else {
                    viewModelLoadingState = null;
                }
                // 14 is bits 2, 4 and 8. Example: when only the loading state changed, the flags
                // are 1, and 1 & 14 = 0, so the list is not sent again.
                if ((dirtyFlags2 & 14) != 0) {
                    LiveData viewModelDataList2 = newFmViewModel != null ? newFmViewModel.dataList : null;
                    updateLiveDataRegistration(1, viewModelDataList2);
                    if (viewModelDataList2 != null) {
                        viewModelDataList = (List) viewModelDataList2.getValue();
                    } else {
                        viewModelDataList = null;
                    }
                } else {
                    viewModelDataList = null;
                }
            } else {
                viewModelDataList = null;
                viewModelLoadingState = null;
            }
            if ((dirtyFlags2 & 14) != 0) {
                // Hands the list to the recycler view's adapter
                BaseRefreshRecyclerView recyclerView = this.swipeRefreshRecyclerView;
                // The binding adapter's own Robust hook is checked first. When no patch takes the
                // call, the body below runs.
                if (!PatchProxy.proxy(new Object[]{recyclerView, viewModelDataList}, null, MyCenterBindingAdapter.changeQuickRedirect, true, 33388, new Class[]{SwipeRefreshRecyclerView.class, List.class}, Void.TYPE).isSupported) {
                    CommonRecyclerAdapter adapter = (CommonRecyclerAdapter) recyclerView.getRecyclerView().getAdapter();
                    // With no adapter attached the list is dropped. A null list, from a null model
                    // or an unset LiveData, is passed to setDatas as it is.
                    if (adapter != null) {
                        adapter.setDatas(viewModelDataList);
                    }
                }
            }
            if ((dirtyFlags2 & 13) != 0) {
                // Shows the view state matching the loading state (by ordinal)
                BaseRefreshView refreshView = this.swipeRefreshRecyclerView;
                if (!PatchProxy.proxy(new Object[]{refreshView, viewModelLoadingState}, null, MyCenterBindingAdapter.changeQuickRedirect, true, 33389, new Class[]{BaseRefreshView.class, LoadingState.class}, Void.TYPE).isSupported) {
                    // A missing loading state, such as with no view model, falls back to the
                    // loading view.
                    if (viewModelLoadingState == null) {
                        refreshView.showLoading();
                    } else {
                        switch (viewModelLoadingState.ordinal()) {
                            case 0:
                                refreshView.showLoading();
                                break;
                            case 1:
                                refreshView.setRefreshing(true);
                                break;
                            case 4:
                                refreshView.showError();
                                break;
                            case 5:
                                refreshView.showEmpty();
                                break;
                            case 6:
                                refreshView.showList(false);
                                break;
                            case 7:
                                refreshView.showList(true);
                                break;
                            // Ordinals 2 and 3, and any above 7, leave the view unchanged.
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * True while dirtyFlags still holds any bit that executeBindings has not yet consumed.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32411, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns instead of ORing. Bit 8 alone is enough, because it is in both masks.
                this.dirtyFlags = 8;
            }
            requestRebind();
        }
    }

    /**
     * Slot 0 (loadingState) maps to bit 1 and slot 1 (dataList) maps to bit 2. Any other slot
     * returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 32414, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (localFieldId == 0) {
            return markLoadingDirty(fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return markListDirty(fieldId);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(variableId), variable}, this, changeQuickRedirect, false, 32412, new Class[]{Integer.TYPE, Object.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only id 16 is accepted. Any other id returns false and leaves the view model untouched.
        if (16 != variableId) {
            return false;
        }
        setViewModel((NewFmViewModel) variable);
        return true;
    }
}
