/*
 * Binds a course video to a book card, showing its title and cover image. findView sizes the card
 * once from the screen width, and updateView only fills in text and image for each position.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class BookVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public ImageView coverView;
    public CardView cardView;

    /**
     * The card is resized here rather than per bind, because its size depends only on the screen.
     */
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25400, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.coverView = (ImageView) view.findViewById(R.id.iv_cover);
        this.cardView = (CardView) view.findViewById(R.id.mCardView);
        // Must come after cardView is found, because resizeCover reads its layout params.
        resizeCover();
    }


    public int getLayoutResId() {
        return R.layout.module_studypark_item_book;
    }

    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25403, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // data must be an FZICourseVideo, otherwise the cast throws.
        FZICourseVideo courseVideo = (FZICourseVideo) data;
        // A second redirect check on the typed arguments. If it reports the call as handled, the
        // views keep their old content.
        if (!PatchProxy.proxy(new Object[]{courseVideo, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25401, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.titleView.setText(courseVideo.getTitle());
            ChildImageLoader.getInstance().loadImage(this.mContext, this.coverView, courseVideo.getCover());
        }
    }

    private void resizeCover() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25402, new Class[0], Void.TYPE).isSupported) {
            // The cast requires the card's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.cardView.getLayoutParams();
            int d = FZUtils.getScreenWidth(this.mContext);
            // Width comes from CommonHelper.spaceAfterItems given the screen width and the
            // constants 10, 5 and 4.
            int a2 = CommonHelper.spaceAfterItems(this.mContext, 10, 5, d, 4);
            layoutParams.width = a2;
            // Keeps a 168:95 shape with integer truncation, e.g. width 336 gives height 336 * 95 /
            // 168 = 190.
            layoutParams.height = (a2 * 95) / 168;
            this.cardView.setLayoutParams(layoutParams);
        }
    }
}
