package com.fz.childmodule.match.ui;

import android.view.View;
import android.widget.ImageView;

import com.fz.childmodule.match.vh.FZContestPrizeSetVH;
import com.fz.lib.ui.widget.SimpleDialog;

/**
 * The prize holders' callback of the prize settings: delete asks first (FZContestPrizeSetFragment$2$1
 * hides the holder on confirm); the photo opens the picker for that holder.
 */
public class FZContestPrizeSetFragment$2 implements FZContestPrizeSetVH.Callback {

    public final FZContestPrizeSetFragment owner;

    public FZContestPrizeSetFragment$2(FZContestPrizeSetFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClickDelete(View view, FZContestPrizeSetVH vh) {
        SimpleDialog dialog = new SimpleDialog(owner.mActivity).setMessage("确定删除该奖品吗？");
        dialog.listener = new FZContestPrizeSetFragment$2$1(this, vh);
        dialog.show();
    }

    @Override
    public void onClickPhoto(ImageView imageView, FZContestPrizeSetVH vh) {
        owner.currentHolder = vh;
        FZContestPrizeSetFragment.openPhotoPicker(owner);
    }
}
