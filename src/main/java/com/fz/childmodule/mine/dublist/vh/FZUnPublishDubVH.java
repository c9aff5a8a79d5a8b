/*
 * Shows one unpublished dubbing work (a DubbingArt) in a list row and offers a delete action
 * through a small popup. findView binds the layout's views onto the annotated fields through
 * ButterKnife, and updateView must come after it because it writes to those fields. Each
 * updateView builds a fresh PopupWindow in the popupWindow field and wires its delete entry to
 * FZUnPublishDubVHDeleteClickListener for the current item. The more button's
 * FZUnPublishDubVHMoreClickListener shows whichever popup the holder has at click time. A delete
 * click reports an analytics event through trackClick, hands the item to the UnpublishDubListener
 * given to the constructor, and closes the popup.
 */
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

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class FZUnPublishDubVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Replaced on every updateView and read by both click listeners when they fire, so a click
     * acts on the popup from the most recent bind; it is null before the first bind.
     */
    public PopupWindow popupWindow;
    @BindView(R2.id.img_dub_cover)
    public ImageView mImgDubCover;
    @BindView(R2.id.tv_dub_name)
    public TextView mTvDubName;
    @BindView(R2.id.mImagePoint)
    public View mImagePoint;
    @BindView(R2.id.tv_count_praise)
    public TextView mTvCountPraise;// 喇叭数
    @BindView(R2.id.tv_count_comment)
    public TextView mTvCountComment;// 评论数
    @BindView(R2.id.view_space)
    public View mViewSpace;
    @BindView(R2.id.layout_title)
    public LinearLayout mLayoutTitle;

    @BindView(R2.id.ctvCreateTime)
    public TextView tvCreateTime;
    @BindView(R2.id.submit)
    public ImageView submit;
    @BindView(R2.id.tv_dub_score)
    public TextView tvDubScore;
    @BindView(R2.id.tv_dub_time)
    public TextView tvDubTime;
    @BindView(R2.id.more)
    public ImageView imgMore;
    @BindView(R2.id.selectBtn)
    public ImageView selectBtn;

    /**
     * Receives delete requests; the more button opens the popup only when this is non-null.
     */
    public UnpublishDubListener listener;

    public FZUnPublishDubVH(UnpublishDubListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 17805, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // ButterKnife looks up FZUnPublishDubVH_ViewBinding for this class and fills the @BindView
        // fields from itemView, throwing if the item layout lacks one of them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_dub_work;
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 17808, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes anything other than a
        // DubbingArt.
        DubbingArt dubbingArt = (DubbingArt) object;

        // A second redirect check, made with DubbingArt parameter types after the cast, lets a
        // replacement take over the bind with the typed item.
        if (PatchProxy.proxy(new Object[]{dubbingArt, new Integer(position)}, this, changeQuickRedirect, false, 17806, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Inflated without a parent because the PopupWindow below gives the content its size
        // explicitly: 90 by 45 dp, converted to pixels for the device.
        View view = LayoutInflater.from(mContext).inflate(R.layout.module_mine_my_dub_vh_pop, null);
        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        TextView tvDelete = (TextView) view.findViewById(R.id.tvDelete);
        // With the top entry gone, delete is the only one of the two entries left visible.
        tvTop.setVisibility(View.GONE);
        tvDelete.setOnClickListener(new FZUnPublishDubVHDeleteClickListener(this, dubbingArt));
        popupWindow = new PopupWindow(view, FZUtils.dpToPx(mContext, 90), FZUtils.dpToPx(mContext, 45), true);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);
        // An empty BitmapDrawable background combined with outside-touchable lets a touch outside
        // the popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // The tag holds the URL last loaded into this recycled ImageView, so the image is reloaded
        // only when the URL changes; a null pic skips loading and leaves whatever cover was shown
        // before.
        if (dubbingArt.pic != null && !dubbingArt.pic.equals(mImgDubCover.getTag())) {
            mImgDubCover.setTag(null);
            ChildImageLoader.getInstance().loadRoundImage(mContext, mImgDubCover, dubbingArt.pic, FZUtils.dpToPx(mContext, 15), new boolean[]{false, false, true, true});
            mImgDubCover.setTag(dubbingArt.pic);
        }

        mTvDubName.setText(dubbingArt.course_title);

        tvDubTime.setVisibility(View.GONE);
        mTvCountComment.setVisibility(View.GONE); // 隐藏评论数
        mTvCountPraise.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);

        // Gives month and day only, using the default locale and time zone, with no zero padding,
        // so month 3 day 5 gives 3月5日.
        String time = new SimpleDateFormat("M月d日").format(dubbingArt.getCreateTimeMills());

        tvCreateTime.setVisibility(View.VISIBLE);
        tvCreateTime.setText(time);

        mViewSpace.setVisibility(View.VISIBLE);
        mLayoutTitle.setVisibility(View.VISIBLE);

        // isNeedShowData decides both the dot and the date: when false, both are removed from the
        // layout, overriding the visible state set just above.
        if (dubbingArt.isNeedShowData) {

            mImagePoint.setVisibility(View.VISIBLE);
            tvCreateTime.setVisibility(View.VISIBLE);
            tvCreateTime.setText(time);
        } else {
            mImagePoint.setVisibility(View.GONE);
            tvCreateTime.setVisibility(View.GONE);
        }

        // After this line the title layout is gone for every item, whatever was set earlier in
        // this bind.
        mLayoutTitle.setVisibility(View.GONE);

        // selectBtn's selected state mirrors isSelected even while the button is hidden.
        selectBtn.setVisibility(dubbingArt.isCanSelect ? View.VISIBLE : View.GONE);
        selectBtn.setSelected(dubbingArt.isSelected);
        imgMore.setOnClickListener(new FZUnPublishDubVHMoreClickListener(this));

        tvDubScore.setText(dubbingArt.score + "");

        // Scores below 60 use colour c10 and the rest c1: 59 gets c10, 60 gets c1.
        if(dubbingArt.score<60)
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c10));
        else{
            tvDubScore.setTextColor(mContext.getResources().getColor(R.color.c1));
        }

        User user=MineProviderManager.getInstance().mLoginProvider.getUser();
        // The score is hidden for non-VIP users and for scores below 61, so a score of exactly 60
        // never shows; otherwise the view is made visible again.
        if (!user.isVip() || dubbingArt.score < 61) {
            tvDubScore.setVisibility(View.INVISIBLE);
        } else {
            tvDubScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends a myshow_click event carrying the page status, the click location and the user's
     * membership tier. isVip() is checked before isSVip(), so a user for whom both are true is
     * recorded as VIP. An exception thrown while logging or tracking is caught here, so it does
     * not reach the click handler.
     */
    void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 17807, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            FZLogger.debug("未发布" + clickLocation);
            HashMap<String, Object> map = new HashMap<>();
            map.put("page_status", "未发布");
            map.put("click_location", clickLocation);
            User user = MineProviderManager.getInstance().mLoginProvider.getUser();
            if (user.isVip()) {
                map.put("user_vip_type", "VIP");
            } else if (user.isSVip()) {
                map.put("user_vip_type", "SVIP");
            } else {
                map.put("user_vip_type", "非会员");
            }
            MineProviderManager.getInstance().mTrackProvider.track("myshow_click", map);
        } catch (Exception e) {
            // tracking errors are ignored
        }
    }


    /**
     * Implemented by the holder's owner; onDelete gets the item that was bound when the tapped
     * popup was built.
     */
    public interface UnpublishDubListener {
        void onDelete(DubbingArt dubbingArt);
    }
}
