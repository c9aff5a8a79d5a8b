/*
 * Grid cell for one album photo: it inflates fz_item_photo and loads the photo's small-image URL,
 * not big_photo, into the bound ImageView through the shared image loader.
 */
package refactor.business.me.person_album;

import android.widget.ImageView;

import butterknife.BindView;

import com.prilavex.child.peiyin.R;

import refactor.common.baseUi.BaseViewHolder;
import refactor.thirdParty.image.ImageLoader2;

public class FZPhotoVH extends BaseViewHolder<FZPhotoAlbum.FZPhoto> {
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @Override
    public void updateView(FZPhotoAlbum.FZPhoto photo, int position) {
        ImageLoader2.getInstance().loadImage(mContext, mImgPhoto, photo.photo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_photo;
    }
}
