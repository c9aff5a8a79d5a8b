/*
 * Draws a course or video card for a grid of columnCount columns. onCreateView applies an optional
 * background and sizes the cover from screen width, spacing and column count. bindData then pads
 * the cover for its column, fills cover, count and titles, and picks one corner tag by priority:
 * paid, then VIP, then the bean's own tag. It switches between an author-head layout and a plain
 * layout, and can show a check box that toggles the bean's selection and notifies the select
 * listener. The background must be set before the view is created, while the tag switches are read
 * on every bind.
 */
package refactor.business.main.view.viewholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.service.db.dao.NicknameResolver;
import refactor.thirdParty.image.ImageLoader2;

public class FZCourseVideoVH extends BaseViewHolder<FZICourseVideo> {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.img_head)
    ImageView mImgHead;
    @BindView(R.id.img_head_icon)
    ImageView mImgHeadIcon;
    @BindView(R.id.layout_head)
    FrameLayout mLayoutHead;
    @BindView(R.id.tv_tag_strategy)
    TextView mTvTagStrategy;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;


    /**
     * Used both for the cover height and for deciding which side of the cover gets padding.
     */
    private int columnCount = 2;//默认两列
    /**
     * -1 means unset; onCreateView replaces it with 3dp in pixels.
     */
    private int spacing = -1;//两列中间的间距

    private boolean buyTagEnabled = true;//付费标志可用开关
    private boolean vipTagEnabled = true;//Vip标志可用开关

    /**
     * Only applied in onCreateView, so setting it after the view exists has no effect on that
     * view.
     */
    private Drawable background;

    /**
     * Stays null with the no-argument constructor; the check-box click guards for that.
     */
    private OnSelectChangeListener selectListener;
    /**
     * Null until setOnHeadClickListener is called; head clicks are ignored until then.
     */
    private OnHeadClickListener headClickListener;

    public interface OnSelectChangeListener {
        void onSelectChanged(int position, boolean selected);
    }

    public interface OnHeadClickListener {
        void onHeadClick(String uid);
    }

    public FZCourseVideoVH() {

    }

    public FZCourseVideoVH(@NonNull OnSelectChangeListener listener) {
        selectListener = listener;
    }

    public void setOnHeadClickListener(@NonNull OnHeadClickListener listener){
        headClickListener = listener;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setVipTagEnabled(boolean vipTagEnabled) {
        this.vipTagEnabled = vipTagEnabled;
    }

    public void setBuyTagEnabled(boolean buyTagEnabled) {
        this.buyTagEnabled = buyTagEnabled;
    }

    /**
     * 使用系统的 selectableItemBackground 作为背景
     */
    public void loadSelectableBackground(Context context){
        // A one-element attribute array, so the drawable is read at index 0.
        int[] attribute = new int[] { android.R.attr.selectableItemBackground };
        TypedArray array = context.getTheme().obtainStyledAttributes(attribute);
        setBackground(array.getDrawable( 0));
        // Recycled only after the drawable has been read from it.
        array.recycle();
    }

    @Override
    public void onCreateView(View itemView) {
        super.onCreateView(itemView);
        if(background != null){
            itemView.setBackgroundDrawable(background);
        }
        // The cast requires the cover's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        if (spacing < 0) {
            spacing = DensityUtil.dp2px(context, 3);
        }
        // 封面高度按 64:34 的宽高比计算
        layoutParams.height = (DensityUtil.getScreenWidth(context) - spacing * (columnCount - 1)) / columnCount * 34 / 64;
        // Example: screen 1080px, spacing 9px (3dp at density 3), 2 columns: (1080 - 9) / 2 = 535,
        // then 535 * 34 / 64 = 284px with integer division.
        mLayoutCover.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(final FZICourseVideo bean, final int pos) {
        if (bean == null)
            return;

        // Even positions are the left column and pad on the right, odd ones pad on the left; with
        // spacing 9 each side gets 4px, so the gap is 8px.
        if (pos % columnCount == 0) {
            mLayoutCover.setPadding(0, 0, spacing / 2, 0);
        } else {
            mLayoutCover.setPadding(spacing / 2, 0, 0, 0);
        }
        ImageLoader2.getInstance().load(context, mImgCover, bean.getCover());
        mTvCount.setText(String.valueOf(bean.getCount()));


        mTvTitle.setText(bean.getTitle());
        mTvSubTitle.setText(bean.getSubTitle());

        // Reset to visible because a recycled card may have been hidden by an earlier bind.
        mTvTag.setVisibility(View.VISIBLE);
        // A paid item always shows the paid tag when enabled; the VIP tag shows only when the item
        // has no tag of its own; otherwise the item's tag is shown or the view is hidden.
        if (bean.isNeedBuy() && buyTagEnabled) {
            if(bean.isAlbum())
                mTvTag.setText(R.string.payment_album);
            else
                mTvTag.setText(R.string.payment);
            mTvTag.setBackgroundResource(R.color.c12);
        } else if ( bean.isVipCourse() && vipTagEnabled && TextUtils.isEmpty(bean.getTag())) {
            mTvTag.setBackgroundResource(R.color.c11);
            if(bean.isAlbum())
                mTvTag.setText(R.string.vip_course_album);
            else
                mTvTag.setText(R.string.vip_course);
        } else {
            if (TextUtils.isEmpty(bean.getTag())) {
                mTvTag.setVisibility(View.GONE);
            } else {
                mTvTag.setText(bean.getTag());
                mTvTag.setBackgroundResource(bean.getTagColorResId());
            }
        }

        if(bean.isStrategy()){
            mTvTagStrategy.setVisibility(View.VISIBLE);
        }else{
            mTvTagStrategy.setVisibility(View.GONE);
        }
        // No head image means the plain layout: play icon, no author head, and the count row shown
        // only when a count exists.
        if (TextUtils.isEmpty(bean.getHead())) {
            mImgHead.setVisibility(View.GONE);
            mLayoutHead.setVisibility(View.GONE);
            mImgIcon.setImageResource(R.drawable.home_icon_play);
            // Clears any head listener left by an earlier bind of this recycled holder.
            mImgHead.setOnClickListener(null);
            if(bean.getCount()==null){
                mImgIcon.setVisibility(View.GONE);
                mTvCount.setVisibility(View.GONE);
            }else{
                mImgIcon.setVisibility(View.VISIBLE);
                mTvCount.setVisibility(View.VISIBLE);
            }
        } else {
            // In author mode the title set above is replaced by the name NicknameResolver returns
            // for this uid.
            mTvTitle.setText(NicknameResolver.getInstance().resolve(bean.getUid(), bean.getTitle()));
            mImgHead.setVisibility(View.VISIBLE);
            mLayoutHead.setVisibility(View.VISIBLE);
            mImgIcon.setVisibility(bean.getCount() == null ? View.GONE : View.VISIBLE);
            mTvCount.setVisibility(bean.getCount() == null ? View.GONE : View.VISIBLE);
            ImageLoader2.getInstance().loadHead(context, mImgHead, bean.getHead());
            mImgIcon.setImageResource(R.drawable.home_icon_like);
            // A new listener per bind captures this bean, so clicks report the uid of the item
            // currently shown.
            mImgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(headClickListener != null){
                        headClickListener.onHeadClick(bean.getUid());
                    }
                }
            });
            // The small icon over the head is chosen by IconTypes from the bean.
            IconTypes.setIcon(mImgHeadIcon,bean);
        }

        if (bean.isCanSelect()) {
            mImgCheck.setVisibility(View.VISIBLE);
            mImgCheck.setSelected(bean.isSelected());
            mImgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both view and bean take the negation of the old value, so the listener
                    // receives the new selection; the position is the one captured at bind time.
                    mImgCheck.setSelected(!bean.isSelected());
                    bean.setIsSelected(!bean.isSelected());
                    if (selectListener != null)
                        selectListener.onSelectChanged(pos, bean.isSelected());
                }
            });
        } else {
            // Items that cannot be selected hide the check box and keep its previous click
            // listener.
            mImgCheck.setVisibility(View.GONE);
        }
    }





    @Override
    public int getLayoutId() {
        return R.layout.fz_item_result_course;
    }
}
