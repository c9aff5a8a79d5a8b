/*
 * Lists single audio entries for one category on top of a lazily fetching list fragment whose
 * presenter loads the data. initRecyclerView installs an exposure listener that reports each
 * visible audio to analytics, and it also sets a white list background. setCategory stores the
 * category, asks the presenter to reload by its id, then sets scrollPending. The next showList
 * call clears that flag and forces a visibility check, so rows shown for the new category get
 * reported.
 */
package com.fz.module.main.homepages.newFm.view;

import com.fz.module.main.R;
import app.util.CommonHelper;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.module.main.homepages.newFm.baseUI.ListDataFragment.FZLazyFetchListDataFragment;
import com.fz.module.main.homepages.newFm.contract.FZNewFmMoreContract;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

public class FZNewFmSingleAudioFragment extends FZLazyFetchListDataFragment<FZNewFmMoreContract.Presenter, FZNewFmAudio.AudioBean> implements FZNewFmMoreContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String categoryId;
    public String categoryName;
    public OnItemExposeListener exposeListener;
    public boolean scrollPending;

    /**
     * Static accessors let the anonymous listener below reach the inherited adapter; both return
     * the same adapter.
     */
    public static CommonRecyclerAdapter getExposeAdapter(FZNewFmSingleAudioFragment fragment) {
        return fragment.adapter;
    }

    public static CommonRecyclerAdapter getTrackAdapter(FZNewFmSingleAudioFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Only the name is set here; categoryId stays null until setCategory runs.
     */
    public FZNewFmSingleAudioFragment(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void initRecyclerView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33357, new Class[0], Void.TYPE).isSupported) {
            super.initRecyclerView();
            OnItemExposeListener listener = new OnItemExposeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemViewVisible(boolean visible, int position) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 33366, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        // Every adapter item is cast to ExposeItem, so items in this list are
                        // expected to implement it; a null item is skipped.
                        OnItemExposeListener.ExposeItem item = (OnItemExposeListener.ExposeItem) FZNewFmSingleAudioFragment.getExposeAdapter(FZNewFmSingleAudioFragment.this).getItem(position);
                        if (item != null) {
                            onExposeItemVisible(item, visible, position);
                        }
                    }
                }

                @Override
                public void onItemExpose(boolean visible, int position) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0), new Integer(position)}, this, changeQuickRedirect, false, 33367, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported && visible) {
                        // Handles only visible exposures and reads the item as an AudioBean; a
                        // null item sends nothing.
                        FZNewFmAudio.AudioBean audioBean = (FZNewFmAudio.AudioBean) FZNewFmSingleAudioFragment.getTrackAdapter(FZNewFmSingleAudioFragment.this).getItem(position);
                        if (audioBean != null) {
                            FZNewFmSingleAudioFragment fragment = FZNewFmSingleAudioFragment.this;
                            // The event is sent only when neither patch redirect handles the call:
                            // the static one keyed on fragment and bean, then the instance one
                            // keyed on the bean.
                            if (!PatchProxy.proxy(new Object[]{fragment, audioBean}, null, FZNewFmSingleAudioFragment.changeQuickRedirect, true, 33365, new Class[]{FZNewFmSingleAudioFragment.class, FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported
                                    && !PatchProxy.proxy(new Object[]{audioBean}, fragment, FZNewFmSingleAudioFragment.changeQuickRedirect, false, 33363, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
                                // Reports the album exposure
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("audio_id", audioBean.id);
                                map.put("audio_title", audioBean.title);
                                CommonHelper.putPairsAndGetProvider(map, "module_name", "", "nterbehavior", "").mTrackProvider.track("home_page_course_album", map);
                            }
                        }
                    }
                }
            };
            // Stored in a field as well as installed on the list, so the fragment keeps a
            // reference to the same listener.
            this.exposeListener = listener;
            this.recyclerView.setItemExposeListener(listener);
            this.recyclerView.getRecyclerView().setBackgroundColor(this.mActivity.getResources().getColor(R.color.white));
        }
    }

    @Override
    public void showList(boolean hasMore) {
        if (!PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 33362, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // The base class shows the list first, so the forced check below sees the newly
            // delivered rows.
            super.showList(hasMore);
            if (this.scrollPending) {
                this.scrollPending = false;
                // Scroll state 0 is RecyclerView's idle state; passing it makes the visibility
                // listener re-scan the rows now on screen.
                this.recyclerView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(this.recyclerView.getRecyclerView(), 0);
            }
        }
    }

    public void setCategory(String categoryId, String categoryName) {
        if (!PatchProxy.proxy(new Object[]{categoryId, categoryName}, this, changeQuickRedirect, false, 33360, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            ((FZNewFmMoreContract.Presenter) this.mPresenter).refreshWithKeyword(categoryId);
            // Consumed by the next showList call, which clears it and re-runs the visibility check
            // once.
            this.scrollPending = true;
        }
    }
}
