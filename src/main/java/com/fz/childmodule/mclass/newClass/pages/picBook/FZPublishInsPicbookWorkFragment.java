/*
 * Fragment for building the picture-book list on a publish screen. getHeaderView inflates a
 * three-column grid whose data starts with one placeholder cell. Tapping the add cell opens a
 * menu, and PicbookMenuClickListener handles the choice: it replaces items, resizes the grid and
 * hands the list to the presenter. The grid's height is set by hand to whole rows through
 * computeListHeight, first in initViews and again after each pick. showError puts messages in a
 * lazily built wait dialog, which hideProgress dismisses. Most methods first ask PatchProxy and
 * return the patched result when it reports isSupported.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.newClass.pages.openWorks.AbsPublishInsWorkFragment;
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

public class FZPublishInsPicbookWorkFragment extends AbsPublishInsWorkFragment<FZPublishInsPicbookWorkPresenter> {
    /**
     * Robust hook shared by the static and instance checks below; when a patch is installed,
     * PatchProxy.proxy reports isSupported and its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in getHeaderView; initViews and PicbookMenuClickListener read its layout params, so
     * both rely on the header having been built first.
     */
    public RecyclerView recyclerView;
    /**
     * Built only by showError, so it stays null until the first error message and hideProgress has
     * to check for that.
     */
    public WaitDialog waitDialog;
    /**
     * Cover cell size in pixels, set in getHeaderView; both stay 0 until then, so
     * computeListHeight would return 0 if called earlier.
     */
    public int itemWidth;
    public int itemHeight;
    /**
     * The list PicbookMenuClickListener clears and refills in place, and the presenter later holds
     * it too; the placeholder cell lives at its end.
     */
    public ArrayList<PicBookHomeItem> items = new ArrayList<>();

    public static FZPublishInsPicbookWorkFragment newInstance(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 10215, new Class[]{String.class}, FZPublishInsPicbookWorkFragment.class);
        if (result.isSupported) {
            return (FZPublishInsPicbookWorkFragment) result.result;
        }
        FZPublishInsPicbookWorkFragment fragment = new FZPublishInsPicbookWorkFragment();
        fragment.setPresenter(new FZPublishInsPicbookWorkPresenter(fragment, type));
        return fragment;
    }

    /**
     * The caller's list replaces the default one, so getHeaderView appends its placeholder to that
     * same list object; passing null would make that append throw.
     */
    public static FZPublishInsPicbookWorkFragment createWithItems(String type, ArrayList<PicBookHomeItem> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, items}, null, changeQuickRedirect, true, 10216, new Class[]{String.class, ArrayList.class}, FZPublishInsPicbookWorkFragment.class);
        if (result.isSupported) {
            return (FZPublishInsPicbookWorkFragment) result.result;
        }
        FZPublishInsPicbookWorkFragment fragment = new FZPublishInsPicbookWorkFragment();
        fragment.setPresenter(new FZPublishInsPicbookWorkPresenter(fragment, type));
        fragment.items = items;
        return fragment;
    }

    @Override
    public void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10217, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs after the header is built, since itemHeight is only set in getHeaderView; the first
        // height covers every started row of items, placeholder cell included.
        super.initViews(view);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // With only the placeholder present, size is 1, which gives one row, so the height equals
        // itemHeight.
        layoutParams.height = computeListHeight(this);
        recyclerView.setLayoutParams(layoutParams);
    }

    public CommonRecyclerAdapter adapter4;
    @Override
    public View getHeaderView(ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 10218, new Class[]{ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.child_new_class_vh_pub_picbook_work_header, container, false);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // Three covers per row across the screen width
        itemWidth = FZUtils.getScreenWidth(mActivity) / 3;
        // Worked example: a 1080 px screen gives itemWidth 360 and itemHeight (int)(360 *
        // 1.2924528f) = 465.
        itemHeight = (int) (itemWidth * 1.2924528f);
        // Appends the add cell, built the same way the listener builds its trailing placeholder;
        // each call of getHeaderView appends another one.
        items.add(new PicBookHomeItem(true));
        // viewType is ignored, so every cell, placeholder included, is a PubPicbookWorkItemVH
        // sized itemWidth by itemHeight.
        adapter4 = new CommonRecyclerAdapter<PicBookHomeItem>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 10228, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new PubPicbookWorkItemVH(itemWidth, itemHeight, new PubPicbookWorkItemVH.Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCoverClick(int position) {

                    }

                    @Override
                    public void onAddClick() {
                        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10229, new Class[0], Void.TYPE);
                        if (result1.isSupported) {
                            return;
                        }
                        showMenuDialog(FZPublishInsPicbookWorkFragment.this);
                    }

                    @Override
                    public void onDeleteClick(int position) {

                    }
                });
            }
        };
        // The span count of 3 matches the screen width split by 3 and the groups of 3 in
        // computeListHeight.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setAdapter(adapter4);
        return view;
    }

    @Override
    public void hideProgress2() {
    }

    @Override
    public void showProgress3() {
    }

    /**
     * Passes through two patch checks, the static one and then one on the given fragment, and
     * either can end the call early.
     */
    public static void showMenuDialog(FZPublishInsPicbookWorkFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 10226, new Class[]{FZPublishInsPicbookWorkFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        PatchProxyResult result = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 10224, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        MenuDialog menuDialog = new MenuDialog(fragment.mActivity);
        // Entry order matters: index 0 is handled as ALL_PICBOOK and index 1 as COLLECT_PICBOOK by
        // PicbookMenuClickListener.
        menuDialog.setItems(new String[]{"全部绘本","收藏的绘本"});
        menuDialog.show();
        menuDialog.setOnItemClickListener(new PicbookMenuClickListener(fragment));
    }

    @Override
    public boolean isTightnessVisible() {
        return false;
    }

    // One row per started group of three items, at least one row
    public static int computeListHeight(FZPublishInsPicbookWorkFragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 10227, new Class[]{FZPublishInsPicbookWorkFragment.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 10225, new Class[0], Integer.TYPE);
        // The size is rounded up to whole rows and multiplied by itemHeight; for example 7 items
        // give 7/3 = 2 plus 1 for the remainder, so 3 rows of 465 = 1395 px, and 6 items give
        // exactly 2 rows.
        return result1.isSupported ? ((Integer) result1.result).intValue() : fragment.items.size() == 0 ? fragment.itemHeight : (fragment.items.size() / 3 + (fragment.items.size() % 3 == 0 ? 0 : 1)) * fragment.itemHeight;
    }

    @Override
    public void onPause() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10221, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onPause();
        // After the superclass pause work, stops whatever the shared FZAudioHelper2 instance is
        // playing; onDestroy stops it once more.
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    public void onDestroy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10222, new Class[0], Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10223, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is tracked on both paths, so Sensors still records the tap when a patch
            // handles it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        super.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.hideProgress();
        // hideProgress can run before any error was shown, and in that case there is no dialog to
        // dismiss.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

     @Override
     public void showError(String msg) {
         if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10219, new Class[]{String.class}, Void.TYPE).isSupported) {
             return;
         }
         // Reuses one dialog and shows it only if it is hidden; the message is replaced on every
         // call, so repeated errors update the same dialog.
         if (waitDialog == null) {
             waitDialog = new WaitDialog(mActivity);
         }
         if (!waitDialog.isShowing()) {
             waitDialog.show();
         }
         waitDialog.setMessage(msg);
     }
}
