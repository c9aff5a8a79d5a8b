/*
 * Binds one dubbing artwork row in a choice list. findView caches the child views once, and
 * updateView casts the item to DubbingArt and fills them through setContent. Each bind attaches a
 * new checkbox listener that carries the item and position, and that listener passes taps to the
 * Callback given at construction. Checkbox image, score and header state are recomputed from the
 * item on every bind, because the holder is reused across rows.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemDubChoiceVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView title;
    public TextView time;
    public ImageView imgCover;
    public TextView commentCount;
    public TextView praiseCount;
    public ImageView checkBox;
    public TextView itemHead;
    public TextView score;
    public ImageView scoreIcon;
    public TextView diamonds;

    /**
     * May be null, and then checkbox taps are ignored; when it is non-null, the click listener
     * casts it to DubbingListChoiceFragment$1, so any other implementation would throw
     * ClassCastException.
     */
    public Callback listener;


    public interface Callback {

    }

    public ItemDubChoiceVH(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17813, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imgCover = (ImageView) rootView.findViewById(R.id.img);
        title = (TextView) rootView.findViewById(R.id.title);
        time = (TextView) rootView.findViewById(R.id.time);
        commentCount = (TextView) rootView.findViewById(R.id.comment_count);
        praiseCount = (TextView) rootView.findViewById(R.id.praise_count);
        checkBox = (ImageView) rootView.findViewById(R.id.cb_delete);

        // These views are looked up only into locals and never stored, so setContent does not
        // touch them.
        View mCheckview = rootView.findViewById(R.id.checkview);
        ImageView mAlbum_ico = (ImageView) rootView.findViewById(R.id.album_ico);
        ImageView mCoverIco = (ImageView) rootView.findViewById(R.id.cover);
        TextView mUpload_percent = (TextView) rootView.findViewById(R.id.upload_percent);
        ProgressBar mUpload_progress = (ProgressBar) rootView.findViewById(R.id.upload_progress);
        itemHead = (TextView) rootView.findViewById(R.id.item_head);
        score = (TextView) rootView.findViewById(R.id.score);
        scoreIcon = (ImageView) rootView.findViewById(R.id.score2);
        TextView mTvVIP = (TextView) rootView.findViewById(R.id.vip_mark);
        diamonds = (TextView) rootView.findViewById(R.id.tv_diamonds);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_choice;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, position}, this, changeQuickRedirect, false, 17815, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the adapter passes anything other than a DubbingArt.
        final DubbingArt art = (DubbingArt) item;

        setContent(art, position);
    }


    private void setContent(final DubbingArt art, final int position) {
        if (PatchProxy.proxy(new Object[]{art, position}, this, changeQuickRedirect, false, 17814, new Class[]{DubbingArt.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        diamonds.setText(Utils.formatFloatString(String.valueOf(art.diamonds)));
        ChildImageLoader.getInstance().loadRoundImage(mContext, imgCover, art.pic, FZUtils.dpToPx(mContext, 5));
        title.setText(art.course_title);
        time.setText(FZUtils.formatTime(mContext, art.getCreateTimeMills()));
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), art.comments, commentCount);
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), art.supports, praiseCount);

        // Scores of 60 or more show the number and hide the icon, and negative scores hide both. A
        // score from 0 to 59 hides the number and leaves the icon as the recycled view had it.
        if (art.score >= 60) {
            CommonHelper.setTextBuilderInt(new StringBuilder(), art.score, "", score);
            score.setVisibility(View.VISIBLE);
            scoreIcon.setVisibility(View.GONE);
        } else {
            score.setVisibility(View.GONE);
            if (art.score < 0) {
                scoreIcon.setVisibility(View.GONE);
            }
        }

        // The checkbox image follows isSelected on every bind, so a reused holder never shows the
        // previous row's state.
        checkBox.setVisibility(View.VISIBLE);
        if (art.isSelected) {
            checkBox.setImageResource(R.drawable.common_btn_checkbox_sel);
        } else {
            checkBox.setImageResource(R.drawable.common_btn_checkbox);
        }
        // A new listener on each bind replaces the previous row's listener and captures this row's
        // item and position.
        checkBox.setOnClickListener(new ItemDubChoiceVH$1(this, art, position));

        int sort = art.sort;
        // Sort values -1 and -2 both show the header with the same text; any other value hides it.
        if (sort == -1) {
            itemHead.setText("");
            itemHead.setVisibility(View.VISIBLE);
        } else if (sort == -2) {
            itemHead.setText("");
            itemHead.setVisibility(View.VISIBLE);
        } else {
            itemHead.setVisibility(View.GONE);
        }
    }


}
