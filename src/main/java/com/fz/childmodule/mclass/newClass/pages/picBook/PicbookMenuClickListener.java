/*
 * Handles the two entries of the menu built by showMenuDialog. Each entry opens
 * CheckPicbookListActivity for a result with request code 100, passing the presenter's hint, a
 * mode string and the current books without the placeholder. On RESULT_OK the fragment's list is
 * refilled from the "key_list_1" extra, and an add cell is appended when fewer than nine books
 * came back. The grid is then resized, the list is handed to the presenter and the adapter is
 * refreshed. The two branches differ only in the mode string.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.MenuDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.ArrayList;

public class PicbookMenuClickListener implements MenuDialog.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listener reads and writes this fragment's public items, recyclerView, mPresenter and
     * adapter4 directly, so getHeaderView must have run before a menu entry is picked.
     */
    public final FZPublishInsPicbookWorkFragment fragment;

    public PicbookMenuClickListener(FZPublishInsPicbookWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int i, View view) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), view}, this, changeQuickRedirect, false, 10230, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // i is the position of the tapped entry; any index other than 0 or 1 does nothing.
        if (i == 0) {
            ArrayList<PicBookHomeItem> items1 = new ArrayList<>();
            // Drops the placeholder, so only real books are passed to the picker.
            for (PicBookHomeItem item : this.fragment.items) {
                if (!item.placeHolder) {
                    items1.add(item);
                }
            }
            // The result comes back through this callback, and the same request code 100 is used
            // in both branches.
            new OriginJump(this.fragment.mActivity, CheckPicbookListActivity.newIntent(this.fragment.mActivity, this.fragment.mPresenter.getHint(), "ALL_PICBOOK", items1)).startForResult(this.fragment.getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10231, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // A cancelled pick leaves the list as it was.
                    if (resultCode == Activity.RESULT_OK) {
                        // The list is refilled in place rather than replaced, because the fragment
                        // and the presenter both hold this same object; if the extra were missing,
                        // addAll would throw a NullPointerException.
                        PicbookMenuClickListener.this.fragment.items.clear();
                        PicbookMenuClickListener.this.fragment.items.addAll((ArrayList) data.getSerializableExtra("key_list_1"));
                        // Worked example: 4 returned books get a placeholder, making 5 items and 2
                        // rows; 9 books get none and fill 3 rows exactly.
                        if (PicbookMenuClickListener.this.fragment.items.size() < 9) {
                            PicbookMenuClickListener.this.fragment.items.add(new PicBookHomeItem(true));
                        }
                        ViewGroup.LayoutParams layoutParams = PicbookMenuClickListener.this.fragment.recyclerView.getLayoutParams();
                        // The height is recomputed after the list changes and before the adapter
                        // is notified, so the grid is sized to the new row count.
                        layoutParams.height = FZPublishInsPicbookWorkFragment.computeListHeight(PicbookMenuClickListener.this.fragment);
                        PicbookMenuClickListener.this.fragment.recyclerView.setLayoutParams(layoutParams);
                        // Hands the presenter the same list, placeholder included; getPicBookIds
                        // skips the placeholder when it builds the ids.
                        PicbookMenuClickListener.this.fragment.mPresenter.showPicBookList(PicbookMenuClickListener.this.fragment.items);
                        PicbookMenuClickListener.this.fragment.adapter4.notifyDataSetChanged();
                    }
                }
            });
        } else if (i == 1) {
            // Same steps as the first entry, except that the picker is opened in COLLECT_PICBOOK
            // mode.
            ArrayList<PicBookHomeItem> items1 = new ArrayList<>();
            for (PicBookHomeItem item : this.fragment.items) {
                if (!item.placeHolder) {
                    items1.add(item);
                }
            }
            new OriginJump(this.fragment.mActivity, CheckPicbookListActivity.newIntent(this.fragment.mActivity, this.fragment.mPresenter.getHint(), "COLLECT_PICBOOK", items1)).startForResult(this.fragment.getHoldingActivity(), 100, new ActivityOnResult.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 10232, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (resultCode == Activity.RESULT_OK) {
                        PicbookMenuClickListener.this.fragment.items.clear();
                        PicbookMenuClickListener.this.fragment.items.addAll((ArrayList) data.getSerializableExtra("key_list_1"));
                        if (PicbookMenuClickListener.this.fragment.items.size() < 9) {
                            PicbookMenuClickListener.this.fragment.items.add(new PicBookHomeItem(true));
                        }
                        ViewGroup.LayoutParams layoutParams = PicbookMenuClickListener.this.fragment.recyclerView.getLayoutParams();
                        layoutParams.height = FZPublishInsPicbookWorkFragment.computeListHeight(PicbookMenuClickListener.this.fragment);
                        PicbookMenuClickListener.this.fragment.recyclerView.setLayoutParams(layoutParams);
                        PicbookMenuClickListener.this.fragment.mPresenter.showPicBookList(PicbookMenuClickListener.this.fragment.items);
                        PicbookMenuClickListener.this.fragment.adapter4.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
