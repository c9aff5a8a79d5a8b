/*
 * A RecyclerView view holder that lays course-video cards out in a grid and fills each card from
 * an FZICourseVideo. Setup order matters: an item background must be set before onItemViewCreated
 * applies it, and that same method computes the spacing before updateCoverSize uses it. bindData
 * then applies the column padding and fills the cover, the count, the texts, the tags, the avatar,
 * the check box and the middle image. Two optional listeners report avatar clicks and check-box
 * changes back to the owner.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.IconTypes;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.DateUtil;
import refactor.common.utils.DensityUtil;
import refactor.thirdParty.image.ImageLoader2;

/**
 * Desc 课程视频父类的ViewHolder
 */
public class FZBaseCourseVideoVH<T> extends BaseViewHolder<T> {

    @BindView(R.id.img_cover)
    protected ImageView mImgCover;
    @BindView(R.id.imgMiddle)
    protected ImageView imgMiddle;
    @BindView(R.id.tv_count)
    protected TextView mTvCount;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    protected TextView mTvSubTitle;
    @BindView(R.id.tv_tag)
    protected TextView mTvTag;
    @BindView(R.id.tv_tag_strategy)
    protected TextView mTvTagStrategy;
    @BindView(R.id.img_head)
    protected ImageView mImgHead;
    @BindView(R.id.img_head_icon)
    protected ImageView mImgHeadIcon;
    @BindView(R.id.img_icon)
    protected ImageView mImgIcon;
    @BindView(R.id.img_check)
    protected ImageView mImgCheck;
    @BindView(R.id.layout_cover)
    protected FrameLayout mLayoutCover;
    @BindView(R.id.layout_head)
    protected FrameLayout mLayoutHead;

    /**
     * Applied only in onItemViewCreated, so setItemBackground or loadSelectableBackground has to
     * be called before the item view is created.
     */
    protected Drawable itemBackground;

    /**
     * Optional; may stay null, and the avatar click still opens the person's home page.
     */
    protected OnPersonClickListener personClickListener;

    protected OnSelectChangeListener selectListener;

    /**
     * Number of grid columns; it drives both the cover width and which items count as left-column
     * items in applyPadding.
     */
    protected int columnCount = 2;
    /**
     * Gap between columns in pixels; it stays 0 until onItemViewCreated sets it to 3 dp.
     */
    protected int spacing = 0;

    /**
     * 设置item的背景
     */
    public void setItemBackground(Drawable drawable) {
        this.itemBackground = drawable;
    }

    /**
     * 设置item的背景为selectableItemBackground
     */
    public void loadSelectableBackground(Context context) {
        // Resolves the theme's selectableItemBackground drawable, then recycles the TypedArray
        // once the drawable has been read out.
        int attrs[] = new int[]{android.R.attr.selectableItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        setItemBackground(typedArray.getDrawable(0));
        typedArray.recycle();
    }

    @Override
    public void onItemViewCreated(View view) {
        super.onItemViewCreated(view);

        if (itemBackground != null) {
            view.setBackgroundDrawable(itemBackground);
        }

        // Must run before updateCoverSize, because the cover width subtracts this spacing.
        spacing = DensityUtil.dp2px(context, 3);
        updateCoverSize();

    }

    @Override
    public void bindData(Object object, final int position) {

        // A null item hides the card with INVISIBLE rather than GONE, so the empty cell still
        // takes up its place in the grid.
        if (object != null) {
            final FZICourseVideo video = (FZICourseVideo) object;

            itemView.setVisibility(View.VISIBLE);
            // Padding is chosen per position, because a recycled view may move from one column to
            // the other.
            applyPadding(position);

            // 封面
            ImageLoader2.getInstance().display(context, mImgCover, video.getCover());

            // 次数
            if (!TextUtils.isEmpty(video.getCount())) {
                // The count must be a decimal integer string, because Integer.parseInt throws on
                // anything else; an empty or null count shows "0".
                mTvCount.setText(DateUtil.formatCount(Integer.parseInt(video.getCount())));
            } else {
                mTvCount.setText("0");
            }

            // 标题
            mTvTitle.setText(video.getTitle());

            // 副标题
            mTvSubTitle.setText(video.getSubTitle());

            // 标签
            mTvTag.setVisibility(View.VISIBLE);
            // The tag is made visible first and hidden again only when it is empty, so a recycled
            // card never keeps a stale visibility state.
            if (!TextUtils.isEmpty(video.getTag())) {
                mTvTag.setText(video.getTag());
                mTvTag.setBackgroundResource(video.getTagColorResId());
            } else {
                mTvTag.setVisibility(View.GONE);
            }


            // 攻略
            if (video.isStrategy()) {
                mTvTagStrategy.setVisibility(View.VISIBLE);
            } else {
                mTvTagStrategy.setVisibility(View.GONE);
            }

            // 用户头像
            if (TextUtils.isEmpty(video.getHead())) {

                // Without an avatar the head area is hidden, the play icon is shown and the click
                // listener is cleared, so a recycled view can't open the previous user's page.
                mImgHead.setVisibility(View.GONE);
                mLayoutHead.setVisibility(View.GONE);
                mImgIcon.setImageResource(R.drawable.home_icon_play);
                mImgHead.setOnClickListener(null);

            } else {

                mImgHead.setVisibility(View.VISIBLE);
                mLayoutHead.setVisibility(View.VISIBLE);
                // With an avatar, the corner icon switches to the like icon and the head-type
                // badge is set from the video.
                ImageLoader2.getInstance().displayCircle(context, mImgHead, video.getHead());
                mImgIcon.setImageResource(R.drawable.home_icon_like);
                IconTypes.setIcon(mImgHeadIcon, video);
                mImgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the user's home page first and then, if a listener is set, reports
                        // the same uid to it.
                        context.startActivity(IntentRouter.get(FZIntentCreator.class)
                                .personHomeActivity(context, video.getUid()));
                        if(personClickListener != null)
                            personClickListener.onPersonClick(video.getUid());
                    }
                });
            }

            // 选择框
            if (video.isCanSelect()) {

                // The check box shows the model's current selected state every time the card is
                // bound.
                mImgCheck.setVisibility(View.VISIBLE);
                mImgCheck.setSelected(video.isSelected());
                mImgCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips both the view and the model from the model's old value, then
                        // reports the new value with the position captured at bind time.
                        mImgCheck.setSelected(!video.isSelected());
                        video.setIsSelected(!video.isSelected());
                        if (selectListener != null) {
                            selectListener.onSelectChanged(position, video.isSelected());
                        }
                    }
                });

            } else {
                mImgCheck.setVisibility(View.GONE);
            }

            //中间图片
            if(video.getMiddleImg() > 0) {
                // A positive drawable resource id shows the middle image; 0 or less hides it.
                imgMiddle.setVisibility(View.VISIBLE);
                imgMiddle.setImageResource(video.getMiddleImg());
            }else {
                imgMiddle.setVisibility(View.GONE);
            }

        } else {
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_result_course;
    }

    protected void updateCoverSize() {
        // The cover's parent has to be a LinearLayout, because the cast to
        // LinearLayout.LayoutParams fails otherwise.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Example: a screen 1080 px wide with spacing 9 and 2 columns gives (1080 - 9) / 2 = 535
        // px.
        int width = (DensityUtil.getScreenWidth(context) - spacing * (columnCount - 1)) / columnCount;
        // The height keeps a 34:64 ratio to the width, so a width of 535 gives 535 * 34 / 64 = 284
        // px after integer division.
        params.height = width * 34 / 64;
        params.width = width;
        mLayoutCover.setLayoutParams(params);
    }

    protected void applyPadding(int position) {
        // With 2 columns, positions 0, 2, 4 are left-column items and get spacing/2 on their
        // right; every other position gets spacing/2 on its left.
        if (position % columnCount == 0) {
            itemView.setPadding(0, 0, spacing / 2, 0);
        } else {
            itemView.setPadding(spacing / 2, 0, 0, 0);
        }
    }

    public interface OnSelectChangeListener {

        void onSelectChanged(int position, boolean isSelected);
    }

    public interface OnPersonClickListener {
        void onPersonClick(String uid);
    }
}
