/*
 * Binds one album search result into a landscape card. findView looks up the child views once and
 * sizes the card from the screen width. updateView then fills the cover image, tag, view count,
 * title, description and video count for each album the list hands it. getLayoutResId supplies the
 * item layout the base holder inflates. Each method first asks PatchProxy.proxy, and when the
 * result is supported the rest of the body is skipped.
 */
package com.fz.childmodule.square.ui.search.result.video.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CommonHelper;

import com.fz.childmodule.square.R;
import com.fz.childmodule.square.ui.search.result.video.bean.VideoSearch;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZLandAlbumResultVH extends BaseViewHolder<VideoSearch.Album> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView rightTopTag, videoCount, subTitle, time, count, title;
    public ImageView cover;
    public CardView cardView;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21536, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rightTopTag = (TextView) view.findViewById(R.id.tv_right_top_tag);
        cover = (ImageView) view.findViewById(R.id.img_cover);
        count = (TextView) view.findViewById(R.id.tv_count);
        RelativeLayout layoutCover = (RelativeLayout) view.findViewById(R.id.layout_cover);
        title = (TextView) view.findViewById(R.id.tv_title);
        videoCount = (TextView) view.findViewById(R.id.tv_video_count);
        subTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        subTitle = (TextView) view.findViewById(R.id.tv_sub_title);
        time = (TextView) view.findViewById(R.id.tv_time);

        cardView = (CardView) view.findViewById(R.id.card_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int space = CommonHelper.remainingSpace(mContext, 8, 3, screenWidth);
        int cardWidth = CommonHelper.dividedSpace(mContext, 24, space, 4);
        // The card keeps a 0.55 height-to-width ratio, truncated by the int cast: a 401 px card
        // gets (int) 220.55 = 220 px of height. The width comes from the screen width through the
        // two CommonHelper calls.
        params.height = (int) ((float) cardWidth * 0.55F);
        params.width = cardWidth;
        cardView.setLayoutParams(params);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_square_land_item_result_album;
    }

    @Override
    public void updateView(VideoSearch.Album album, int position) {
        // A null album returns before any setter runs, so the recycled views keep the previous
        // item's content.
        if (PatchProxy.proxy(new Object[]{album, new Integer(position)}, this, changeQuickRedirect, false, 21537, new Class[]{VideoSearch.Album.class, Integer.TYPE}, Void.TYPE).isSupported || album == null) {
            return;
        }
        // Made visible on every bind, before FZCourseTag.showTag fills it from the album.
        rightTopTag.setVisibility(View.VISIBLE);
        FZCourseTag.showTag(album, rightTopTag);
        count.setText(album.getViews());
        title.setText(album.album_title);
        subTitle.setText(album.description);
        // Builds the count label as 共, then the album's course_num, then 个视频.
        videoCount.setText(CommonHelper.newBuilderOf("共").append(album.course_num).append("个视频").toString());
        ChildImageLoader.getInstance().loadImage(mContext, cover, album.pic);
        time.setText(album.course_num);
    }

}
