/*
 * Binds one DubbingArt to a row of the dubbing-choice list: thumbnail, title, creation time,
 * comment and praise counts, diamonds, a score badge, a checkbox and an optional section header.
 * The checkbox reports taps through Callback. The header text follows the negative sort tags the
 * presenter assigns.
 */
package com.fz.childmodule.mine.dublist.dubchoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;

public class ItemDubChoiceVH extends FZBaseViewHolder {

    /**
     * Receives the bind-time position of a row whose unselected checkbox was tapped.
     */
    protected interface Callback {
        void onItemSelected(int position);
    }

    public ImageView imgView;
    public TextView titleView;
    public TextView timeView;
    public TextView commentCountView;
    public TextView praiseCountView;
    public ImageView deleteView;
    public View checkView;
    public ImageView albumIcoView;
    public ImageView coverView;
    public TextView uploadPercentView;
    public ProgressBar uploadProgressBar;
    public TextView itemHeadView;
    public TextView scoreView;
    public ImageView score2View;
    public TextView vipMarkView;
    public TextView diamondsView;

    private Callback callback;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_choice;
    }

    @Override
    public void updateView(Object data, int position) {
        // The cast means this holder only fits adapters of DubbingArt items.
        bindData((DubbingArt) data, position);
    }

    public ItemDubChoiceVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View contentView) {
        imgView = ((ImageView) contentView.findViewById(R.id.img));
        titleView = ((TextView) contentView.findViewById(R.id.title));
        timeView = ((TextView) contentView.findViewById(R.id.time));
        commentCountView = ((TextView) contentView.findViewById(R.id.comment_count));
        praiseCountView = ((TextView) contentView.findViewById(R.id.praise_count));
        deleteView = ((ImageView) contentView.findViewById(R.id.cb_delete));
        checkView = contentView.findViewById(R.id.checkview);

        albumIcoView = (ImageView) contentView.findViewById(R.id.album_ico);
        coverView = (ImageView) contentView.findViewById(R.id.cover);
        uploadPercentView = (TextView) contentView.findViewById(R.id.upload_percent);
        uploadProgressBar = ((ProgressBar) contentView.findViewById(R.id.upload_progress));
        itemHeadView = (TextView) contentView.findViewById(R.id.item_head);
        scoreView = (TextView) contentView.findViewById(R.id.score);
        score2View = (ImageView) contentView.findViewById(R.id.score2);
        vipMarkView = (TextView) contentView.findViewById(R.id.vip_mark);
        diamondsView = (TextView) contentView.findViewById(R.id.tv_diamonds);
    }

    public void bindData(final DubbingArt art, final int position) {

        diamondsView.setText(Utils.formatCount(String.valueOf(art.diamonds)));

        // The thumbnail corner radius is 5 dp converted to pixels for the current screen.
        ChildImageLoader.getInstance().loadRoundImage(mContext, imgView, art.pic, FZUtils.dpToPx(mContext, 5));
        titleView.setText(art.course_title);
        timeView.setText(FZUtils.formatTime(mContext, art.getCreateTimeMills()));
        commentCountView.setText(art.comments + "");
        praiseCountView.setText(art.supports + "");
        // Scores of 60 or more show as text with a suffix, e.g. 85 shows as "85分", and score2View
        // is hidden. Below 60 the text badge hides, and only a negative score also hides
        // score2View; for 0 to 59 score2View's visibility is left untouched.
        if (art.score >= 60) {
            scoreView.setText(art.score + "分");
            scoreView.setVisibility(View.VISIBLE);
            score2View.setVisibility(View.GONE);
        } else {
            scoreView.setVisibility(View.GONE);
            if (art.score < 0) {
                score2View.setVisibility(View.GONE);
            }
        }
        // The checkbox is shown and its image reset on every bind, because row views are reused
        // for other items.
        deleteView.setVisibility(View.VISIBLE);
        if (art.isSelected) {
            deleteView.setImageResource(R.drawable.common_btn_checkbox_sel);
        } else {
            deleteView.setImageResource(R.drawable.common_btn_checkbox);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an already selected item does nothing, so a tap cannot clear the choice;
                // position is the value captured when the row was bound.
                if (callback != null && !art.isSelected) {
                    callback.onItemSelected(position);
                }
            }
        });
        // -1 marks the first pinned work and -2 the first normal one, as tagged by the presenter.
        // Any other value hides the header, which also clears a header left over from a reused
        // row.
        if (art.sort == -1) {
            itemHeadView.setText("置顶配音");
            itemHeadView.setVisibility(View.VISIBLE);
        } else if (art.sort == -2) {
            itemHeadView.setText("普通配音");
            itemHeadView.setVisibility(View.VISIBLE);
        } else {
            itemHeadView.setVisibility(View.GONE);
        }
    }
}
