/*
 * Binds one album search result into a header row: view count, title, description, course count,
 * cover image, a tag chosen from payment, VIP and album flags, a strategy badge and an optional
 * "more" link. The album and showMore come from the constructor, while the divider flag and
 * more-listener are set afterwards; all must be in place before bindData reads them. When bindData
 * gets null it binds the album from the constructor instead.
 */
package refactor.business.main.view.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZVideoSearch;
import refactor.common.utils.ViewUtils;
import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader;

public class FZAlbumResultVH extends BaseViewHolder<FZVideoSearch.Album> {

    /**
     * Fallback bound when bindData is passed null.
     */
    private FZVideoSearch.Album album;
    private boolean showDivider;
    private boolean showMore = false;
    /**
     * Called without a null check when the more layout is clicked, so it must be set before that
     * layout can be clicked.
     */
    private MoreClickListener moreListener;

    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.layout_cover)
    FrameLayout mLayoutCover;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_video_count)
    TextView mTvVideoCount;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.layout_more)
    RelativeLayout mLayoutMore;
    @BindView(R.id.tv_tag_strategy)
    TextView mTvTagStrategy;

    public FZAlbumResultVH(@NonNull FZVideoSearch.Album album, boolean showMore) {
        this.album = album;
        this.showMore = showMore;
    }

    public FZAlbumResultVH() {
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setMoreListener(@NonNull MoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_result_album;
    }

    @Override
    public void bindData(FZVideoSearch.Album bean, int position) {
        if (bean != null) {
            mViewDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
            mTvCount.setText(String.valueOf(bean.views));
            mTvTitle.setText(bean.album_title);
            mTvSubTitle.setText(bean.description);
            mTvVideoCount.setText(mContext.getString(R.string.album_course_count, bean.course_num));
            ImageLoader.getInstance().loadImage(mContext, mImgCover, bean.pic);
            mLayoutMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
            // The listener is set even when the more layout is hidden.
            ViewUtils.setClickListener(mLayoutMore, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreListener.onMoreClick();
                }
            });
            // Paid albums win over everything, then VIP albums; a VIP item that is not an album
            // gets the plain course-album tag.
            if (bean.isNeedBuy()) {
                mTvTag.setBackgroundResource(R.color.c12);
                if (bean.isAlbum()) {
                    mTvTag.setText(R.string.payment_album);
                } else {
                    mTvTag.setText(R.string.payment);
                }
            } else if (bean.isVip() && bean.isAlbum()) {
                mTvTag.setBackgroundResource(R.color.c11);
                mTvTag.setText(R.string.vip_course_album);
            } else {
                mTvTag.setBackgroundResource(R.color.c1);
                mTvTag.setText(R.string.course_album);
            }
            if(bean.isStrategy()){
                mTvTagStrategy.setVisibility(View.VISIBLE);
            }else{
                mTvTagStrategy.setVisibility(View.GONE);
            }
        } else if (album != null) {
            bindData(album, position);
        }
    }

    public interface MoreClickListener {
        void onMoreClick();
    }

}
