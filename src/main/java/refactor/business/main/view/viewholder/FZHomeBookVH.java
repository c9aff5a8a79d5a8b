/*
 * Renders the home page's textbook card and routes its taps to a BookListener supplied at
 * construction. bindData hides the card for null data. Otherwise it shows the title and icon. If
 * my_album has entries, it shows the first album's cover with a tag and a more link; if not, it
 * shows a default textbook image. The chosen mode is stored in hasAlbum and albumId, which the
 * cover click reads at tap time to choose between onCoverClick and onAlbumClick.
 */
package refactor.business.main.view.viewholder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.ViewUtils;
import refactor.thirdParty.image.ImageLoader2;

/**
 * 我的教材
 */
public class FZHomeBookVH extends BaseViewHolder<FZHomeWrapper> {
    private BookListener listener;

    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.img_icon)
    ImageView mImgIcon;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Set on every non-null bind; the cover listener reads these fields when tapped instead of
     * capturing them, so it always follows the latest bind.
     */
    private boolean hasAlbum;
    private String albumId;

    public FZHomeBookVH(@NonNull BookListener listener) {
        this.listener = listener;
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) mImgCover.getLayoutParams();
        // Only the height changes: 34/64 of screen width, e.g. 1080 px gives 1080 * 34 / 64 = 573
        // px after integer division.
        layoutParams.height = DensityUtil.getScreenWidth(mContext) * 34 / 64;
        mImgCover.setLayoutParams(layoutParams);
    }

    @Override
    public void bindData(final FZHomeWrapper data, int position) {
        if (data == null) {
            itemView.setVisibility(View.GONE);
            return;
        } else {
            itemView.setVisibility(View.VISIBLE);
        }

        mTvTitle.setText(data.title);
        ImageLoader2.getInstance().setImageType(1).loadImage(mContext, mImgIcon, data.icon,
                cn.galvetor.fltv.R.color.transparent, cn.galvetor.fltv.R.color.transparent);

        // myBooks, has album or not
        if (data.my_album == null || data.my_album.isEmpty()) { // no album
            mTvTag.setVisibility(View.GONE);
            mTvMore.setVisibility(View.GONE);

            // The same view may have been given an album cover by an earlier bind, so the loader
            // is cleared before the local drawable is set.
            ImageLoader2.getInstance().clear(mImgCover);
            mImgCover.setImageResource(R.drawable.my_img_textbook);
            // albumId keeps its old value here, but it is only read when hasAlbum is true.
            hasAlbum = false;
        } else { // has album, may be multi, we only show first cover
            // Taking index 0 cannot fail because the null and empty cases are handled above.
            FZHomeWrapper.Book firstBook = data.my_album.get(0);
            ImageLoader2.getInstance().loadImage(mContext, mImgCover, firstBook.pic,
                    R.color.c8, R.color.c8);
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText(R.string.learning);
            mTvMore.setVisibility(View.VISIBLE);

            hasAlbum = true;
            albumId = firstBook.id;
        }

        // click for book more
        ViewUtils.setOnClickListener(mTvMore, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreClick(data);
            }
        });

        // click for book cover
        mImgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasAlbum) { // no album
                    listener.onCoverClick(data);
                } else { // has album
                    listener.onAlbumClick(albumId);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_book;
    }


    public interface BookListener {
        void onAlbumClick(String albumId);

        void onMoreClick(FZHomeWrapper data);

        void onCoverClick(FZHomeWrapper data);
    }
}
