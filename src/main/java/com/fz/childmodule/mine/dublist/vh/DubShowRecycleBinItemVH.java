/*
 * Shows one dub work, an FZDubWork, as a row of a recycle-bin list built on the commonadapter
 * BaseViewHolder. getLayoutResId names the layout, and findView caches its child views in public
 * fields. updateView, which relies on those fields and so must come after findView, fills the row
 * for one position. It sets the cover, which is cached by the view tag, the title, date and
 * counts, colours and shows the score depending on its value and the user's VIP state, and lays
 * out the section header, spacer and timeline by the work's flag and sort. Select and face markers
 * follow the work's own flags.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;

public class DubShowRecycleBinItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View imagePoint;
    public View viewLine;
    public ImageView imgDubCover;
    public TextView tvDubName;
    public TextView tvCountPraise;
    public TextView tvCountComment;
    public View viewSpace;
    public TextView tvTitle;
    public LinearLayout layoutLeftLine;
    public TextView tvCreateTime;
    public TextView tvDubScore;
    public TextView tvDubTime;
    public ImageView selectBtn;
    public ImageView ivShowUnlook;
    public ImageView imgDubFace;

    /**
     * Set to the last item passed to updateView, so it reflects the data the row currently shows.
     */
    public FZDubWork work;

    @Override
    public void findView(View rootView) {
        // Robust patch hook: when a patch handles this call, the lookups below are skipped.
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17793, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null for an id missing from the layout, and the casts throw
        // ClassCastException if an id names a view of another type.
        imagePoint = rootView.findViewById(R.id.mImagePoint);
        viewLine = rootView.findViewById(R.id.view_line);
        imgDubCover = (ImageView) rootView.findViewById(R.id.img_dub_cover);
        tvDubName = (TextView) rootView.findViewById(R.id.tv_dub_name);
        tvCountPraise = (TextView) rootView.findViewById(R.id.tv_count_praise);
        tvCountComment = (TextView) rootView.findViewById(R.id.tv_count_comment);
        viewSpace = rootView.findViewById(R.id.view_space);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        layoutLeftLine = (LinearLayout) rootView.findViewById(R.id.layout_left_line);
        tvCreateTime = (TextView) rootView.findViewById(R.id.ctvCreateTime);
        tvDubScore = (TextView) rootView.findViewById(R.id.tv_dub_score);
        tvDubTime = (TextView) rootView.findViewById(R.id.tv_dub_time);
        selectBtn = (ImageView) rootView.findViewById(R.id.selectBtn);
        ivShowUnlook = (ImageView) rootView.findViewById(R.id.iv_show_unlook);
        imgDubFace = (ImageView) rootView.findViewById(R.id.mImgDubFace);
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for this holder; it must contain every id looked up in findView.
        return R.layout.module_mine_vh_item_dub_recyclebin;
    }

    @Override
    public void updateView(Object data, int position) {
        // Two patch checks run, the first with the raw Object argument and the second, after the
        // cast, with the typed FZDubWork argument.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17796, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Non-FZDubWork data throws ClassCastException here; null data passes the cast but fails
        // at work.getIsHide().
        final FZDubWork work = (FZDubWork) data;

        if (PatchProxy.proxy(new Object[]{work, new Integer(position)}, this, changeQuickRedirect, false, 17794, new Class[]{FZDubWork.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.work = work;

        if (work.getIsHide()) {
            ivShowUnlook.setVisibility(View.VISIBLE);
        } else {
            ivShowUnlook.setVisibility(View.GONE);
        }
        // rounded corner flags for the cover image
        final boolean[] state = {false, false, true, true};

        // The tag remembers the URL last loaded into this recycled ImageView, so rebinding the
        // same work (pic "a.jpg" twice) skips the second load. With a null pic, the view keeps
        // whatever image a previous bind left.
        if (work.pic != null && !work.pic.equals(imgDubCover.getTag())) {
            imgDubCover.setTag(null);
            // The 15 dp corner radius is converted to pixels for the loader, together with the
            // per-corner flags in state.
            ChildImageLoader.getInstance().loadRoundImage(mContext, imgDubCover, work.pic, FZUtils.dpToPx(mContext, 15), state);
            imgDubCover.setTag(work.pic);
        }
        tvDubName.setText(work.course_title);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvDubTime.setText(sdf.format(work.getCreateTimeMills()));
        // The score goes through a shared helper into tvDubScore; its colour and visibility are
        // set further down.
        CommonHelper.setTextBuilderInt(new StringBuilder(), work.score, "", tvDubScore);

        tvCountComment.setText(String.valueOf(work.comments));
        tvCountPraise.setText(String.valueOf(work.supports));

        // time is only shown in tvCreateTime by the flag branches below, and only when
        // isNeedShowData is set.
        String time = work.getYear(work.getCreateTimeMills()) != work.getYear(System.currentTimeMillis())
                ? new SimpleDateFormat("").format(work.getCreateTimeMills())
                : new SimpleDateFormat("").format(work.getCreateTimeMills());

        // sort > 0 shows tvDubTime and hides the left timeline and divider; sort 0 or below does
        // the reverse. For example, sort = 3 gives tvDubTime VISIBLE and layoutLeftLine GONE.
        tvDubTime.setVisibility(work.sort > 0 ? View.VISIBLE : View.GONE);
        layoutLeftLine.setVisibility(work.sort > 0 ? View.GONE : View.VISIBLE);
        viewLine.setVisibility(work.sort > 0 ? View.GONE : View.VISIBLE);

        // Flag 1 is a header row with the top-dub title, and flag 2 a regular row. Any other flag
        // hides the spacer and point. Case 1 leaves imagePoint untouched, and the default case
        // leaves tvTitle untouched, so a recycled view keeps the visibility a previous bind gave
        // them.
        switch (work.flag) {
            default:
                viewSpace.setVisibility(View.GONE);
                imagePoint.setVisibility(View.GONE);
                if (work.isNeedShowData) {
                    imagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(time);
                } else {
                    imagePoint.setVisibility(View.GONE);
                    tvCreateTime.setVisibility(View.GONE);
                }

                break;

            case 1:
                viewSpace.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
                tvCreateTime.setVisibility(View.GONE);
                break;

            case 2:
                // The first row gets no spacer above it; every later row of flag 2 does.
                if (position == 0) {
                    viewSpace.setVisibility(View.GONE);
                } else {
                    viewSpace.setVisibility(View.VISIBLE);
                }

                tvTitle.setVisibility(View.GONE);

                if (work.isNeedShowData) {
                    imagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(time);
                } else {
                    imagePoint.setVisibility(View.GONE);
                    tvCreateTime.setVisibility(View.GONE);
                }

                break;
        }

        // 60 is the colour threshold: a score of 59 uses c10, and 60 uses c1.
        if (work.score < 60) {
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c10));
        } else {
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c1));
        }
        // The score shows only for VIP users with a score of 61 or more, so a VIP at 60 gets
        // colour c1 but stays INVISIBLE. INVISIBLE keeps its layout space, unlike GONE.
        if (!MineProviderManager.getInstance().mLoginProvider.getUser().isVip() || work.score < 61) {
            tvDubScore.setVisibility(View.INVISIBLE);
        } else {
            tvDubScore.setVisibility(View.VISIBLE);
        }
        // The select button appears only while the work can be selected, and its selected state
        // mirrors isSelected.
        selectBtn.setVisibility(work.isCanSelect ? View.VISIBLE : View.GONE);
        selectBtn.setSelected(work.isSelected);
        imgDubFace.setVisibility((work.isDubFace()) ? View.VISIBLE : View.GONE);
    }
}
