/*
 * Shows one tab's course list as audio cards, reports each card's exposure and click, and opens
 * the course detail page on tap. Loading is driven by the base list fragment through the
 * presenter. This class adds styling, a click handler and an OnItemExposeListener installed on the
 * swipe refresh view. Exposure flows from that listener through the static onItemExpose bridge to
 * a track call. A refresh arms pendingScrollCheck so the next showList re-runs the visibility
 * check on the new items.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.newFm.baseUI.ListDataFragment.FZListDataFragment;
import com.fz.childmodule.dubbing.newFm.contract.FZNewFmMoreContract;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.childmodule.dubbing.newFm.pages.courseDetail.FZFmCourseDetailActivity;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZNewFmSingleAudioVH;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

/**
 * @function FM模块更多课程列表
 *
 */

public class FZNewFmModuleMoreFragment extends FZListDataFragment<FZNewFmMoreContract.Presenter,
        FZNewFmAudio.AudioBean> implements FZNewFmMoreContract.View{
    public static ChangeQuickRedirect changeQuickRedirect;
    public OnItemExposeListener itemExposeListener;
    /**
     * Set by onRefresh and cleared by the next showList, so the forced visibility check runs once
     * per refresh.
     */
    public boolean pendingScrollCheck;
    public String title;
    /**
     * Public no-argument constructor that Android needs to recreate the fragment. A fragment built
     * this way has a null title, and that null is passed on to the detail intent.
     */
    public FZNewFmModuleMoreFragment(){
    }

    public FZNewFmModuleMoreFragment(String title){
        this.title = title;
    }

    @Override
    public BaseViewHolder<FZNewFmAudio.AudioBean> createItemViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4778, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }

        return new FZNewFmSingleAudioVH<>();
    }

    @Override
    public void showList(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4780, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(visible);

        // Only the first showList after a refresh enters here, because the flag is cleared before
        // the check fires.
        if(pendingScrollCheck) {
            pendingScrollCheck = false;
            // Sends a synthetic idle scroll state to the visibility listener, so items already on
            // screen after the reload are checked for exposure without the user scrolling.
            swipeRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(swipeRefreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void setupList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupList();

        swipeRefreshView.getSwipeRefreshLayout().setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        // Padding is 12dp on the left, top and right and none at the bottom. At a screen density
        // of 2, that is 24px on each padded side.
        swipeRefreshView.getSwipeRefreshLayout().setPadding(FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 12), FZUtils.dpToPx(mActivity, 12), 0);
        itemExposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isSuper, int firstVisibleItem) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuper ? (byte) 1 : (byte) 0), new Integer(firstVisibleItem)}, this, changeQuickRedirect, false, 4784, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast assumes list items implement ExposeItem. A null item at this position
                // is ignored.
                OnItemExposeListener.ExposeItem data = (OnItemExposeListener.ExposeItem)adapter.getItem(firstVisibleItem);
                if(data!=null) {
                    FZNewFmModuleMoreFragment.this.onItemVisibleChanged(data, isSuper, firstVisibleItem);
                }
            }

            @Override
            public void onItemExpose(boolean isExpose, int firstVisibleItem) {
                if (PatchProxy.proxy(new Object[]{new Byte(isExpose ? (byte) 1 : (byte) 0), new Integer(firstVisibleItem)}, this, changeQuickRedirect, false, 4785, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only an exposure with isExpose true is reported; a false value does nothing
                // here.
                if (isExpose) {
                    FZNewFmAudio.AudioBean audioBean = (FZNewFmAudio.AudioBean) adapter.getItem(firstVisibleItem);
                    if(audioBean!=null) {
                        // Goes through the static bridge, which receives the fragment explicitly
                        // and calls its private onItemExpose.
                        FZNewFmModuleMoreFragment.onItemExpose(FZNewFmModuleMoreFragment.this, audioBean);
                    }
                }
            }
        };
        swipeRefreshView.setItemExposeListener(itemExposeListener);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();

        // Set after the base refresh so that the next showList runs one visibility check on the
        // reloaded list.
        pendingScrollCheck = true;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4777, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A click that Utils.isFastClick flags is dropped entirely: there is no navigation and no
        // click event.
        if(Utils.isFastClick())return;
        // The position indexes the presenter's data list directly and must be in range. The detail
        // page gets the audio id, a fixed source label and this page's title.
        startActivity(FZFmCourseDetailActivity.createIntent(mActivity,
                mPresenter.getDataList().get(position).id,/*audioId*/
                "列表",/*fromName*/title));
        // The click event is sent after startActivity has been called, for the same item.
        onItemClick(mPresenter.getDataList().get(position));
    }


    /**
     * Keeps the item's on-screen state; an item that leaves the screen may be reported again when
     * it comes back.
     */
    private void onItemVisibleChanged(OnItemExposeListener.ExposeItem item, boolean visible, int position) {
        // Only hiding an item clears its tracked flag; becoming visible leaves the flag as it was.
        item.setVisible(visible);
        if (!visible) {
            item.setTracked(false);
        }
    }

    /**
     * Static bridge used by the exposure listener. It takes the fragment as a parameter and
     * forwards the call to the instance method.
     */
    private static void onItemExpose(FZNewFmModuleMoreFragment f, FZNewFmAudio.AudioBean audioBean) {
        if (PatchProxy.proxy(new Object[]{f, audioBean}, null, changeQuickRedirect, true, 4783, new Class[]{FZNewFmModuleMoreFragment.class, FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }
        f.onItemExpose(audioBean);
    }

//    曝光
    private void onItemExpose(FZNewFmAudio.AudioBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4781, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The fields are the audio id, the audio title, a fixed module name and a behavior label
        // marking exposure. onItemClick sends the same event name, so only the behavior value
        // tells the two apart.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("audio_id", data.id);
        map.put("audio_title", data.title);
        map.put("module_name", "听力tab");
        map.put("nterbehavior", "曝光");
        DubProviderManager.getInstance().mITrackProvider.track("home_page_course_album", map);
    }

//    点击
    private void onItemClick(FZNewFmAudio.AudioBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4782, new Class[]{FZNewFmAudio.AudioBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Same fields and event name as the exposure event; only the behavior value differs.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("audio_id", data.id);
        map.put("audio_title", data.title);
        map.put("module_name", "听力tab");
        map.put("nterbehavior", "点击");
        DubProviderManager.getInstance().mITrackProvider.track("home_page_course_album", map);
    }
}
