/*
 * Fragment for the answer section of a campus activity, showing the chosen picbooks as a
 * three-column grid inside its header view. getHeaderView builds that grid over picBookItems and
 * ends it with an add placeholder. Tapping the placeholder calls showSourceMenu, whose listener
 * picks books and writes them back into the same list. computeGridHeight sets the RecyclerView
 * height to whole rows of itemHeight. showError shows its message in a WaitDialog, hideProgress
 * dismisses it, and FZAudioHelper2 playback is stopped on pause and destroy.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.ui_institution.AbsPublishInsWorkFragment;
import com.fz.childmodule.mclass.ui_picbook.presenter.FZPublishInsPicbookWorkPresenter;
import com.fz.childmodule.mclass.vh.PubPicbookWorkItemVH;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.MenuDialog;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

/**
 *描述: 创建校区活动的 作答部分
 */
public class FZPublishInsPicbookWorkFragment extends AbsPublishInsWorkFragment<FZPublishInsPicbookWorkPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter, the menu listener and, through newInstanceWithItems, the presenter all hold
     * this exact object. It must be edited in place, never reassigned after getHeaderView.
     */
    public ArrayList<PicBookHomeItem> picBookItems = new ArrayList<>(); // 已选的绘本, 未满9本时末尾带一个用于添加的占位item
    /**
     * Built in getHeaderView over picBookItems; the menu listener calls notifyDataSetChanged on it
     * after a pick.
     */
    public CommonRecyclerAdapter adapter6;
    public RecyclerView recyclerView;
    public int itemWidth;
    /**
     * Both stay 0 until getHeaderView runs, and computeGridHeight multiplies by itemHeight.
     */
    public int itemHeight;
    /**
     * Created on the first showError and reused afterwards.
     */
    public WaitDialog waitDialog;

    /**
     * picBookItems starts empty here; getHeaderView later adds the placeholder as its only entry.
     */
    public static FZPublishInsPicbookWorkFragment newInstance(String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, null, changeQuickRedirect, true, 15301, new Class[]{String.class}, FZPublishInsPicbookWorkFragment.class);
        if (result.isSupported) {
            return (FZPublishInsPicbookWorkFragment) result.result;
        }
        FZPublishInsPicbookWorkFragment activity = new FZPublishInsPicbookWorkFragment();
        FZPublishInsPicbookWorkPresenter presenter = new FZPublishInsPicbookWorkPresenter(activity, id);
        activity.setPresenter(presenter);
        return activity;
    }


    public static FZPublishInsPicbookWorkFragment newInstanceWithItems(String id, ArrayList<PicBookHomeItem> picBookHomeItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, picBookHomeItems}, null, changeQuickRedirect, true, 15302, new Class[]{String.class, ArrayList.class}, FZPublishInsPicbookWorkFragment.class);
        if (result.isSupported) {
            return (FZPublishInsPicbookWorkFragment) result.result;
        }
        FZPublishInsPicbookWorkFragment activity = new FZPublishInsPicbookWorkFragment();
        FZPublishInsPicbookWorkPresenter presenter = new FZPublishInsPicbookWorkPresenter(activity, id);
        // presenter.picBooks and picBookItems become the same list object. The placeholder that
        // getHeaderView appends therefore also shows up in the presenter's list, e.g. 2 passed
        // books become 3 entries, one row.
        presenter.picBooks = picBookHomeItems;
        activity.setPresenter(presenter);
        activity.picBookItems = picBookHomeItems;
        return activity;
    }


    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15303, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(rootView);
        // recyclerView and itemHeight are only set in getHeaderView. The header must therefore
        // exist before this runs, or the call fails on null. The starting height covers every row.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // A fresh fragment holds only the placeholder: 1 entry gives 1 row of itemHeight.
        layoutParams.height = computeGridHeight(this);
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override public boolean shouldShowTightness() {
        return false;
    }

    public void refreshHeader() {
    }

    public void releaseHeader() {
    }

    /**
     * Routed through hideProgress so the WaitDialog used by showError is dismissed too.
     */
    @Override
    public void dismissDialog() {
        hideProgress();
    }

    @Override public View getHeaderView(ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 15304, new Class[]{ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with attachToRoot false; the caller adds the returned view to the parent.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_vh_pub_picbook_work_header, parent, false);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // One third of the screen per column. On a 1080-pixel-wide screen that is 360, and the
        // next line gives (int)(1.2924528 × 360) = 465.
        itemWidth = FZUtils.getScreenWidth(mActivity) / 3;
        itemHeight = (int) (1.2924528f * itemWidth);
        // Appended after any books already in the list, so the add tile always sits last.
        picBookItems.add(new PicBookHomeItem(true));
        adapter6 = new CommonRecyclerAdapter<PicBookHomeItem>(picBookItems) {
               public static ChangeQuickRedirect changeQuickRedirect;

                @Override public BaseViewHolder createViewHolder(int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 15314, new Class[]{int.class}, BaseViewHolder.class);
                    if (holderResult.isSupported) {
                        return (BaseViewHolder) holderResult.result;
                    }
                    // Every holder gets the same cell size and the same callbacks; which tile
                    // shows is left to PubPicbookWorkItemVH.
                    return new PubPicbookWorkItemVH(itemWidth, itemHeight, new PubPicbookWorkItemVH.Callback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override public void onAddClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15315, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Tapping the add tile opens the source menu, which leads to the
                            // picker and the list refill.
                            FZPublishInsPicbookWorkFragment.showSourceMenu(FZPublishInsPicbookWorkFragment.this);
                        }

                        @Override
                        public void onCoverClick(int position) {

                        }

                        @Override
                        public void onDeleteClick(int position) {
                            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 15316, new Class[]{int.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                // Removes by adapter position from the same list the adapter
                                // shows, then redraws.
                                FZPublishInsPicbookWorkFragment.this.picBookItems.remove(position);
                                FZPublishInsPicbookWorkFragment.this.adapter6.notifyDataSetChanged();
                            }catch (Exception e){
                                // 位置无效时忽略
                            }

                        }
                    });
                }
            };

        // Three columns match itemWidth being a third of the screen and the divisor 3 in
        // computeGridHeight.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter6);

        return view;
    }

    // 按每行3个计算列表高度
    public static int computeGridHeight(FZPublishInsPicbookWorkFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 15313, new Class[]{FZPublishInsPicbookWorkFragment.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        PatchProxyResult innerResult = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 15311, new Class[0], Integer.TYPE);
        if (innerResult.isSupported) {
            return (Integer) innerResult.result;
        }
        // An empty list still reserves one row of height, rather than zero.
        if (fragment.picBookItems.size() == 0) {
            return fragment.itemHeight;
        } else {
            // Rounds the row count up: 7 entries give 7/3 = 2 plus 1 for the remainder, so 3 rows
            // and 3 × itemHeight.
            int size = fragment.picBookItems.size() / 3 + (fragment.picBookItems.size() % 3 == 0 ? 0 : 1);
            return fragment.itemHeight * size;
        }

    }

    @Override
    public void showError(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 15305, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new WaitDialog(mActivity);
        }
        if (!waitDialog.isShowing()) {
            waitDialog.show();
        }
        // The message is set on every call, so a dialog that is already showing just switches its
        // text.
        waitDialog.setMessage(message);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.hideProgress();
        // waitDialog is still null if showError never ran, hence the check.
        if (waitDialog != null) waitDialog.dismiss();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15307, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Playback is stopped on pause and again on destroy, so leaving the screen silences it
        // either way.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15309, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked on both paths, so it is still recorded when a patch takes over.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Two patch checks may take over; otherwise a new menu is built each time it is called.
     */
    public static void showSourceMenu(FZPublishInsPicbookWorkFragment fzPublishInsPicbookWorkFragment) {
        if (PatchProxy.proxy(new Object[]{fzPublishInsPicbookWorkFragment}, null, changeQuickRedirect, true, 15312, new Class[]{FZPublishInsPicbookWorkFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], fzPublishInsPicbookWorkFragment, changeQuickRedirect, false, 15310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MenuDialog menuDialog = new MenuDialog(fzPublishInsPicbookWorkFragment.mActivity);
        // The item order defines the positions that FZPublishInsPicbookWorkFragment$2 handles: 0
        // for the first entry, 1 for the second.
        menuDialog.setMenuItems(new String[]{"全部绘本", "收藏的绘本"});
        menuDialog.show();
        menuDialog.setOnItemClickListener(new FZPublishInsPicbookWorkFragment$2(fzPublishInsPicbookWorkFragment));
    }
}
