package com.fz.childmodule.mine.dublist.dubbinList;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * One of my dubbing works: cover, title, score, praise and comment counts, a "pinned" header on
 * the first pinned work, a check box in edit mode and a menu to pin / unpin or delete.
 */
public class FZMyDubVH extends BaseViewHolder<FZDubWork> {

    public interface myDubVhListener {
        void onTopClick(FZDubWork dubWork);

        void onDeleteClick(FZDubWork dubWork);
    }

    public View mImagePoint;
    public View view_line;
    public ImageView mImgDubCover;
    public TextView mTvDubName;
    public TextView mTvCountPraise;
    public TextView mTvCountComment;
    public View mViewSpace;
    public TextView mTvTitle;
    public LinearLayout mLayoutTitle;
    public LinearLayout layout_left_line;
    public TextView tvCreateTime;
    public TextView tvDubScore;
    public TextView tvDubTime;
    public ImageView imgMore;
    public ImageView selectBtn;

    public myDubVhListener listener;

    public FZMyDubVH(myDubVhListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_work;
    }

    @Override
    public void findView(View convertView) {
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void updateView(final FZDubWork work, int position) {
        if (work == null) {
            return;
        }
        ChildImageLoader.getInstance().loadImage(mContext, mImgDubCover, work.pic);
        mTvDubName.setText(work.course_title);
        tvDubScore.setText(String.valueOf(work.score));
        mTvCountPraise.setText(String.valueOf(work.supports));
        mTvCountComment.setText(String.valueOf(work.comments));
        tvDubTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(work.getCreateTimeMills())));
        tvCreateTime.setText(new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(work.getCreateTimeMills())));

        boolean pinned = work.sort > 0;
        tvDubTime.setVisibility(pinned ? View.VISIBLE : View.GONE);
        layout_left_line.setVisibility(pinned ? View.GONE : View.VISIBLE);
        view_line.setVisibility(pinned ? View.GONE : View.VISIBLE);
        mLayoutTitle.setVisibility(work.flag == FZDubWork.FLAG_TOP || work.isNeedShowData ? View.VISIBLE : View.GONE);
        mTvTitle.setVisibility(work.flag == FZDubWork.FLAG_TOP ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
        tvCreateTime.setVisibility(pinned ? View.GONE : View.VISIBLE);
        mViewSpace.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mImagePoint.setVisibility(pinned ? View.GONE : View.VISIBLE);

        selectBtn.setVisibility(work.isCanSelect ? View.VISIBLE : View.GONE);
        selectBtn.setSelected(work.isSelected);
        imgMore.setVisibility(work.isCanSelect ? View.GONE : View.VISIBLE);
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu(work);
            }
        });
    }

    /**
     * The "more" menu of a work: pin (or unpin a pinned one) and delete.
     */
    public void showMenu(final FZDubWork work) {
        View menu = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
        final PopupWindow popupWindow = new PopupWindow(menu, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 90), true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        TextView tvTop = menu.findViewById(R.id.tvTop);
        TextView tvDelete = menu.findViewById(R.id.tvDelete);
        tvTop.setText(work.sort > 0 ? "取消置顶" : "设置置顶");
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onTopClick(work);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDeleteClick(work);
                }
            }
        });
        popupWindow.showAsDropDown(imgMore);
    }
}
