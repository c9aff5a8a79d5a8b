/*
 * Binds one unpublished dubbing work (a DubbingArt) to a list row: cover, course title, creation
 * date, score, selection mark and a "more" button. The more button opens a popup whose only
 * visible action is delete; a tap there records a tracking event and hands the work to
 * UnpublishDubListener.onDeleteClicked. Views are bound with ButterKnife in findView, and each
 * updateView call rebuilds the popup for the current work.
 */
package com.fz.childmodule.mine.dublist;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.compat.ImageLoadHelper;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 个人作品列表-未发布作品子项
 *
 */
public class FZUnPublishDubVH extends BaseViewHolder {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLayoutTitle)
    LinearLayout mLayoutTitle;
    @BindView(R.id.mImgDubCover)
    ImageView mImgDubCover;
    @BindView(R.id.mTvDubName)
    TextView mTvDubName;
    @BindView(R.id.mImagePoint)
    View mImagePoint;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvDubTime)
    TextView tvDubTime;
    @BindView(R.id.tvDubScore)
    TextView tvDubScore;
    @BindView(R.id.mTvCountComment)
    TextView mTvCountComment;
    @BindView(R.id.mTvCountPraise)
    TextView mTvCountPraise;
    @BindView(R.id.mViewSpace)
    View mViewSpace;
    @BindView(R.id.imgMore)
    ImageView imgMore;
    @BindView(R.id.submit)
    ImageView submit;
    @BindView(R.id.layout_left_line)
    LinearLayout layout_left_line;
    @BindView(R.id.selectBtn)
    ImageView selectBtn;
    private PopupWindow morePopup;
    /**
     * Given at construction; the more button opens the popup only when it is non-null, so the
     * delete handler always has a listener to call.
     */
    private UnpublishDubListener listener;

    @Override
    public void updateView(Object data, int position) {
        bindData((DubbingArt) data, position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_work;
    }

    @Override
    public void findView(View convertView) {
        ButterKnife.bind(this, convertView);

    }

    public FZUnPublishDubVH(UnpublishDubListener listener){
        this.listener = listener;
    }

    public void bindData(final DubbingArt work, int position) {
        // A new popup is built on each bind so that its delete handler captures the work now shown
        // in this row.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
        TextView tvTop = (TextView) popupView.findViewById(R.id.tvTop);
        TextView tvDelete = (TextView) popupView.findViewById(R.id.tvDelete);
        tvTop.setVisibility(View.GONE);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackAction("删除");
                listener.onDeleteClicked(work); //回调到外部，做删除操作
                morePopup.dismiss();
            }
        });
        // Sized at 90 by 45 dp; focusable, with a background and outside touch enabled, so a tap
        // outside dismisses it.
        morePopup = new PopupWindow(popupView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        morePopup.setFocusable(true);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setOutsideTouchable(true);

        // Flags passed to loadRoundImage together with the 15 dp radius.
        boolean[] margins = {false, false, true, true};
        // The tag remembers the loaded URL, so rebinding a row to the same picture skips the
        // reload; a null pic keeps the previous image.
        if (work.pic != null && !work.pic.equals(mImgDubCover.getTag())) {
            mImgDubCover.setTag(null);
            ImageLoadHelper.getInstance().loadRoundImage(mContext, mImgDubCover, work.pic, FZUtils.dpToPx(mContext, 15), margins);
            mImgDubCover.setTag(work.pic);
        }

        mTvDubName.setText(work.course_title);
        tvDubTime.setVisibility(View.GONE);
        mTvCountComment.setVisibility(View.GONE);
        mTvCountPraise.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
        // Formats the creation time as month and day, e.g. March 5 becomes "3月5日".
        String strDate = new SimpleDateFormat("M月d日").format(work.getCreateTimeMills());
        tvCreateTime.setVisibility(View.VISIBLE);
        tvCreateTime.setText(strDate);

        mViewSpace.setVisibility(View.VISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);
        //按需显示时间
        if(work.isNeedShowData){
            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(strDate);
        }else{
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }

        // The title row ends up hidden whatever was set above.
        mLayoutTitle.setVisibility(View.GONE);
        // isCanSelect shows the selection mark and isSelected sets its checked state.
        selectBtn.setVisibility(work.isCanSelect ? View.VISIBLE : View.GONE);
        selectBtn.setSelected(work.isSelected);
        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    morePopup.showAsDropDown(imgMore);
                }
            }
        });
        tvDubScore.setText(work.score + "");
        // Scores under 60 use c10 and all others use c1.
        if (work.score < 60) {
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c10));
        } else {
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c1));
        }

        // Hidden with INVISIBLE, which keeps the layout space, for non-VIP users or scores below
        // 61; e.g. a VIP with 75 sees "75" in c1, while a score of 60 is hidden for everyone.
        if (!MineProviderManager.getInstance().mLoginProvider.getUser().isVip() || work.score < 61) {
            tvDubScore.setVisibility(View.INVISIBLE);
        } else {
            tvDubScore.setVisibility(View.VISIBLE);
        }
    }

    private void trackAction(String actionLocation) {
        // Exceptions are swallowed so that a tracking failure does not block the delete.
        try {
            FZLogger.debug("未发布" + actionLocation);
            HashMap<String, Object> data = new HashMap<>();
            data.put("page_status", "未发布"); //页面状态
            data.put("click_location", actionLocation); //点击位置
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", data);
        } catch (Exception e) {
        }
    }

    public interface UnpublishDubListener{
        void onDeleteClicked(DubbingArt dubbingArt); //删除卡片
    }
}
