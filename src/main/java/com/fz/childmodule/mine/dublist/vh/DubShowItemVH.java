package com.fz.childmodule.mine.dublist.vh;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.personhome.person_works.FZDubWork;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * View holder for one published dub work row, with a more-menu popup for download, pin and delete.
 */
public class DubShowItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubShowItemVHCallback callback;
    @BindView(R2.id.mImgDubCover)
    public ImageView mImgDubCover;//配音封面
    @BindView(R2.id.mTvDubName)
    public TextView mTvDubName;//配音名称
    @BindView(R2.id.tvDubTime)
    public TextView tvDubTime;//创建时间
    @BindView(R2.id.tvDubScore)
    public TextView tvDubScore;//配音分数
    @BindView(R2.id.mTvCountComment)
    public TextView mTvCountComment;//评论总数
    @BindView(R2.id.mTvCountPraise)
    public TextView mTvCountPraise;//点赞数量
    @BindView(R2.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R2.id.view_line)
    public View view_line;
    @BindView(R2.id.layout_left_line)
    public LinearLayout layout_left_line;
    @BindView(R2.id.mLayoutTitle)
    public LinearLayout mLayoutTitle;
    @BindView(R2.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.mViewSpace)
    public View mViewSpace;
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.img_more)
    public ImageView imgMore;
    @BindView(R2.id.selectBtn)
    public ImageView selectBtn;
    @BindView(R2.id.mIvShowUnLook)
    public ImageView mIvShowUnLook;
    @BindView(R2.id.mImgDubFace)
    public ImageView mImgDubFace;

    public PopupWindow popupWindow;

    public FZDubWork currentWork;

    public DubShowItemVH(DubShowItemVHCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_work;
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 17783, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 17786, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        FZDubWork fzDubWork = (FZDubWork) data;
        // Second patch check on the typed data; the row is bound only when no patch takes over.
        if (!PatchProxy.proxy(new Object[]{fzDubWork, new Integer(position)}, this, changeQuickRedirect, false, 17784, new Class[]{FZDubWork.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Kept so the download listener and the dub-face check act on the work bound last.
            currentWork = fzDubWork;

            //更多popView
            View auditPopView = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
            TextView tvTop = auditPopView.findViewById(R.id.tvTop);//置顶
            TextView tvDelete = auditPopView.findViewById(R.id.tvDelete);//删除
            auditPopView.findViewById(R.id.mDivider2).setVisibility(View.VISIBLE);

            // 判断 不给看
            if (fzDubWork.getIsHide()) {
                mIvShowUnLook.setVisibility(View.VISIBLE);
            } else {
                mIvShowUnLook.setVisibility(View.GONE);
            }

            TextView tvDownlaod = auditPopView.findViewById(R.id.tvDownlaod);//下载
            tvDownlaod.setVisibility(View.VISIBLE);
            tvDownlaod.setOnClickListener(new DubShowItemVH$1(this));


            // A positive sort marks a pinned work, so the menu item offers to unpin.
            tvTop.setText(fzDubWork.sort > 0 ? "取消置顶" : "设置置顶");
            tvTop.setOnClickListener(new DubShowItemVH$2(this, fzDubWork));
            tvDelete.setOnClickListener(new DubShowItemVH$3(this, fzDubWork));
            // The popup is 90 by 135 dp and focusable, so a touch outside closes it.
            popupWindow = new PopupWindow(auditPopView, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 135), true);
            popupWindow.setFocusable(true);
            // A background drawable is set so that outside touches can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);

            //视频封面
            String cover = fzDubWork.pic;
            if (cover != null) {
                // The tag holds the URL loaded last; a match skips reloading when the row rebinds
                // to the same cover.
                if (!cover.equals(mImgDubCover.getTag())) {
                    mImgDubCover.setTag(null);
                    // Only the bottom two corners are rounded, with a 15 dp radius.
                    ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, fzDubWork.pic, FZUtils.dpToPx(mContext, 15), new boolean[]{false, false, true, true});
                    mImgDubCover.setTag(fzDubWork.pic);
                }
            }
            //视频名称
            mTvDubName.setText(fzDubWork.course_title);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvDubTime.setText(simpleDateFormat.format(fzDubWork.getCreateTimeMills()));
            // Fills tvDubScore with the score through CommonHelper, using an empty suffix.
            CommonHelper.setTextBuilderInt(new StringBuilder(), fzDubWork.score, "", tvDubScore);
            //评论总数
            mTvCountComment.setText(String.valueOf(fzDubWork.comments));
            //点赞数量
            mTvCountPraise.setText(String.valueOf(fzDubWork.supports));

            //创建时间
            int yearCurrent = fzDubWork.getYear(fzDubWork.getCreateTimeMills());
            int yearMy = fzDubWork.getYear(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat1 = null;
            if (yearCurrent != yearMy) {
                simpleDateFormat1 = new SimpleDateFormat("y年M月d日");
            } else {
                simpleDateFormat1 = new SimpleDateFormat("M月d日");
            }
            String createTime = simpleDateFormat1.format(fzDubWork.getCreateTimeMills());

            // tvDubTime is shown only for pinned works; unpinned ones show the side and bottom
            // lines instead.
            tvDubTime.setVisibility(fzDubWork.sort > 0 ? View.VISIBLE : View.GONE);//创建时间
            layout_left_line.setVisibility(fzDubWork.sort > 0 ? View.GONE : View.VISIBLE);//创建时间左侧线条
            view_line.setVisibility(fzDubWork.sort > 0 ? View.GONE : View.VISIBLE);//底部线条
            if (fzDubWork.flag == 1) {//置顶
                mLayoutTitle.setVisibility(View.VISIBLE);
                mViewSpace.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTitle.setText(mContext.getString(R.string.module_mine_top_dub_));
                // 置顶 不显示日期
                tvCreateTime.setVisibility(View.GONE);
            } else if (fzDubWork.flag == 2) {
                mLayoutTitle.setVisibility(View.VISIBLE);
                if (position == 0) {
                    mViewSpace.setVisibility(View.GONE);
                } else {
                    mViewSpace.setVisibility(View.VISIBLE);
                }
                mTvTitle.setVisibility(View.GONE);

                // Visibility is set in both cases here, so a recycled row does not keep visibility
                // from an earlier bind.
                if (fzDubWork.isNeedShowData) {
                    mImagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(createTime);
                } else {
                    mImagePoint.setVisibility(View.GONE);
                    tvCreateTime.setVisibility(View.GONE);
                }
            } else {
                mLayoutTitle.setVisibility(View.GONE);
                mViewSpace.setVisibility(View.GONE);
                mImagePoint.setVisibility(View.GONE);
                if (fzDubWork.isNeedShowData) {
                    mImagePoint.setVisibility(View.VISIBLE);
                    tvCreateTime.setVisibility(View.VISIBLE);
                    tvCreateTime.setText(createTime);
                } else {
                    mImagePoint.setVisibility(View.GONE);
                    tvCreateTime.setVisibility(View.GONE);
                }

            }

            // A score below 60 gets colour c10 and is made invisible while still taking space; 60
            // and above shows in c1.
            if (fzDubWork.score < 60) {
                tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c10));
            } else {
                tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c1));
            }

            if (fzDubWork.score < 60) {
                tvDubScore.setVisibility(View.INVISIBLE);
            } else {
                tvDubScore.setVisibility(View.VISIBLE);
            }

            imgMore.setOnClickListener(new DubShowItemVH$4(this));
            selectBtn.setVisibility(fzDubWork.isCanSelect ? View.VISIBLE : View.GONE);
            selectBtn.setSelected(fzDubWork.isSelected);

            // Reads currentWork, which was set to this row's work earlier in the same bind.
            mImgDubFace.setVisibility(currentWork.isDubFace() ? View.VISIBLE : View.GONE);
        }
    }

    /** What the list owner does for the actions of a work's menu. */
    public interface DubShowItemVHCallback {
        void downloadClick(FZDubWork item);

        void reShareClick(FZDubWork item);

        /** Pins the work, or unpins a pinned one. */
        void topClick(FZDubWork item);

        void buyNow(FZDubWork work);

        /** Deletes the work after the user confirms. */
        void coupon(FZDubWork item);

        void updateList();
    }

    /**
     * Static entry point so the menu listeners can reach the private trackClick.
     */
    public static void trackClick(DubShowItemVH viewHolder, String name) {
        if (PatchProxy.proxy(new Object[]{viewHolder, name}, null, changeQuickRedirect, true, 17787, new Class[]{DubShowItemVH.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.trackClick(name);
    }

    private void trackClick(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 17785, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.error("已发布"+name);
            HashMap<String, Object> props = new HashMap<>();
            props.put("page_status", "已发布");
            props.put("click_location", name);
            // VIP is checked before SVIP, so a user for whom both return true is tracked as "VIP".
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                props.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                props.put("user_vip_type", "SVIP");
            } else {
                props.put("user_vip_type", "非会员");
            }
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", props);
        } catch (Exception ignored) {
        }
    }
}
