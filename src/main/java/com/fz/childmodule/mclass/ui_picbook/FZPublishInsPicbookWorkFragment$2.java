/*
 * Handles the picbook-source menu that showSourceMenu opens: item 0 picks from all picbooks, item
 * 1 from collected ones. Each branch drops placeholder entries and opens CheckPicbookListActivity
 * for a result, passing the presenter's description and the current picks. On RESULT_OK it refills
 * the fragment's list in place, re-adds the add placeholder when under nine, resizes the grid,
 * hands the list to the presenter and refreshes the adapter. It works directly on the fragment's
 * public fields, so the list it edits is the one the adapter displays.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.MenuDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;

public class FZPublishInsPicbookWorkFragment$2 implements MenuDialog.OnItemClickListener {
     public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment whose picBookItems, recyclerView, adapter6 and presenter are read and changed
     * by both menu branches.
     */
    public final FZPublishInsPicbookWorkFragment fragment;

    public FZPublishInsPicbookWorkFragment$2(FZPublishInsPicbookWorkFragment fzPublishInsPicbookWorkFragment) {
        this.fragment = fzPublishInsPicbookWorkFragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (PatchProxy.proxy(new Object[]{position, view}, this, changeQuickRedirect, false, 15317, new Class[]{int.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 is the first item set in showSourceMenu and maps to "ALL_PICBOOK".
        if (position == 0) {
            // Only real picks are sent to the picker. For example, 3 picks plus the placeholder
            // make 4 entries, and 3 are sent.
            ArrayList<PicBookHomeItem> temp = new ArrayList<>();
            for (PicBookHomeItem item : fragment.picBookItems) {
                if (!item.placeHolder)
                    temp.add(item);
            }
            OriginJump jump = new OriginJump(fragment.mActivity, CheckPicbookListActivity.buildIntentWithType(fragment.mActivity, ((FZPublishWorkContract.Presenter) fragment.mPresenter).getDescription(), "ALL_PICBOOK", temp));
            // Request code 100 is used by both branches; the callback does not check requestCode
            // and acts only on resultCode.
            jump.startForResult(fragment.getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15318, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        // Cleared and refilled rather than reassigned, because the adapter was
                        // built over this same list object and would stop seeing a new one.
                        fragment.picBookItems.clear();
                        fragment.picBookItems.addAll((ArrayList<PicBookHomeItem>) data.getSerializableExtra("key_list_1"));
                        // Nine is the cap for showing the add tile. If 4 come back, the
                        // placeholder makes 5 entries and 2 rows; if 9 come back, there is no
                        // placeholder and 3 rows.
                        if (fragment.picBookItems.size() < 9) {
                            fragment.picBookItems.add(new PicBookHomeItem(true));
                        }
                        // The grid's height is set explicitly from computeGridHeight, so it has to
                        // be recomputed whenever the entry count changes the row count.
                        ViewGroup.LayoutParams p = fragment.recyclerView.getLayoutParams();
                        p.height = fragment.computeGridHeight(fragment);
                        fragment.recyclerView.setLayoutParams(p);
                        ((FZPublishWorkContract.Presenter) fragment.mPresenter).setPicBooks(fragment.picBookItems);
                        // Notified last, after the list and the height are both updated.
                        fragment.adapter6.notifyDataSetChanged();
                    }
                }
            });
        } else
        if (position == 1) {
            // Same flow as position 0, but for the second menu item and "COLLECT_PICBOOK"; the
            // result handling below is identical.
            ArrayList<PicBookHomeItem> temp = new ArrayList<>();
            for (PicBookHomeItem item : fragment.picBookItems) {
                if (!item.placeHolder) temp.add(item);
            }

            OriginJump jump = new OriginJump(fragment.mActivity, CheckPicbookListActivity.buildIntentWithType(fragment.mActivity, ((FZPublishWorkContract.Presenter) fragment.mPresenter).getDescription(), "COLLECT_PICBOOK", temp));
            jump.startForResult(fragment.getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                 public static ChangeQuickRedirect changeQuickRedirect;

                @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 15319, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        fragment.picBookItems.clear();
                        fragment.picBookItems.addAll((ArrayList<PicBookHomeItem>) data.getSerializableExtra("key_list_1"));
                        if (fragment.picBookItems.size() < 9) {
                            fragment.picBookItems.add(new PicBookHomeItem(true));
                        }
                        ViewGroup.LayoutParams p = fragment.recyclerView.getLayoutParams();
                        p.height = fragment.computeGridHeight(fragment);
                        fragment.recyclerView.setLayoutParams(p);
                        ((FZPublishWorkContract.Presenter) fragment.mPresenter).setPicBooks(fragment.picBookItems);
                        fragment.adapter6.notifyDataSetChanged();
                    }
                }
            });

        }
    }

    /**
     * Cancelling only runs the interface default, so the current picks and grid stay as they were.
     */
    @Override public void onCancel() {
        MenuDialog.OnItemClickListener.super.onCancel();
    }
}
