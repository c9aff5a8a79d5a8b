/*
 * Menu handler for a prize image, chosen by item position. Position 0 opens a full-screen viewer
 * on imagePath, 1 reopens the photo picker, and 2 clears the image of the fragment's current row.
 * Any other position does nothing.
 */
package com.fz.childmodule.match.ui;

import android.view.View;

import com.fz.childmodule.match.MatchProviderManager;
import com.fz.childmodule.match.R;
import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.childbase.FZPictureViewActivity;
import com.fz.lib.childbase.widget.MenuDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestPrizeSetFragment$5 implements MenuDialog.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestPrizeSetFragment fragment;
    public final String imagePath;

    public FZContestPrizeSetFragment$5(FZContestPrizeSetFragment fragment, String imagePath) {
        this.fragment = fragment;
        this.imagePath = imagePath;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), view}, this, changeQuickRedirect, false, 8728, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            if (position == 0) {
                // The viewer is started from the fragment's activity, with the user's msglog_url
                // as the second argument.
                FZPictureViewActivity.createJump(FZContestPrizeSetFragment.getPreviewActivity(this.fragment), this.imagePath, MatchProviderManager.getInstance().getUser().msglog_url).start();
            } else if (position == 1) {
                // Reopening the picker means a new successful pick replaces the image and starts a
                // fresh upload through FZContestPrizeSetFragment$3.
                FZContestPrizeSetFragment.openPhotoPicker(this.fragment);
            } else if (position == 2) {
                // This acts on currentHolder at click time, not on a row bound when the menu was
                // built.
                FZContestPrizeSetVH holder = this.fragment.currentHolder;
                // With prizeImageUrl null, getPrizes reports prize_url as an empty string for this
                // row.
                holder.prizeImageUrl = null;
                holder.prizeImage.setImageResource(R.drawable.module_match_fz_ic_upload_image);
            }

        }
    }
}
