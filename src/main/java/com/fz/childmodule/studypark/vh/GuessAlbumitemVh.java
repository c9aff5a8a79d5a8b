/*
 * Renders one album card in a recommendation list and lets the user hide it. findView looks up the
 * views and wires click handling, and when a non-zero width was passed it also sizes the card and
 * a 16:9 cover; updateView then binds an Albumdetail. The close icon and a shadow overlay toggle
 * against each other: close shows the overlay, while dislike and cancel hide it again, and only
 * dislike reports the album id to the GuessAlbumListener. Each click is logged through trackClick,
 * which reads the album stored by the last bind, so a bind must come before clicks.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class GuessAlbumitemVh extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RoundImageView imageBg;
    public TextView viewsText;
    public TextView tagText;
    public TextView timeText;
    public TextView titleText;
    public TextView subTitleText;
    public RatingBar ratingBar;
    /**
     * Supplied by the constructor and called only from the dislike branch of onClick.
     */
    public GuessAlbumListener listener;
    /**
     * Set by bindItem and read by trackClick and onClick; a null model doesn't clear it, so it
     * keeps the last non-null album bound to this holder.
     */
    public Albumdetail albumDetail;
    public AppCompatTextView levelTipText;
    /**
     * Zero keeps the layout's own width; any other value forces both the card width and the cover
     * width in findView.
     */
    public int itemWidth;
    /**
     * Picks the layout in getLayoutResId, where only the exact value "land" selects the landscape
     * item layout.
     */
    public String listType;

    public RelativeLayout coverLayout;
    public ImageView closeImage;
    public LinearLayout coverShadowLayout;
    public TextView noLikeText;
    public TextView cancelText;

    public GuessAlbumitemVh(String type, int width, GuessAlbumListener listener) {
        this.itemWidth = width;
        this.listType = type;
        this.listener = listener;
    }

    /**
     * Sends a like_click event with the fixed show location, the clicked label, and the bound
     * album's id and title. Any exception, such as one from a null albumDetail or a missing
     * tracking provider, is swallowed, so analytics failures don't interrupt the click handling
     * that follows.
     */
    public final void trackClick(String content) {
        // When a hot patch handles this call, the patched code replaces the whole body; every
        // method below starts with the same check.
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 25445, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> param = new HashMap<>();
            param.put("show_location", "猜你爱看列表");
            param.put("click_location", content);
            param.put("album_id", albumDetail.id);
            param.put("album_title", albumDetail.album_title);
            StudyProviderManager.getInstance().mITrackProvider.track("like_click", param);
        } catch (Exception e) {
        }
    }

    @Override
    public void findView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 25441, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        imageBg = rootView.findViewById(R.id.imgBg);
        AppCompatImageView ivShadow = rootView.findViewById(R.id.bgLastSelectShadow);
        AppCompatImageView ivPlayIcon = rootView.findViewById(R.id.ivPlayIcon);
        viewsText = rootView.findViewById(R.id.textViews);
        tagText = rootView.findViewById(R.id.textTag);
        timeText = rootView.findViewById(R.id.textTime);
        titleText = rootView.findViewById(R.id.textTitle);
        subTitleText = rootView.findViewById(R.id.textSubTitle);
        ratingBar = rootView.findViewById(R.id.ratingBar);
        levelTipText = rootView.findViewById(R.id.tvLevelTip);

        coverLayout = rootView.findViewById(R.id.mLayoutCover);
        closeImage = rootView.findViewById(R.id.mClose);
        coverShadowLayout = rootView.findViewById(R.id.mLayoutCoverLLShadow);
        noLikeText = rootView.findViewById(R.id.mTvNolike);
        cancelText = rootView.findViewById(R.id.mTvCancle);

        // Starts in the normal state, with the overlay hidden and the close icon shown; bindItem
        // restores this same state for each recycled item.
        coverShadowLayout.setVisibility(View.GONE);
        closeImage.setVisibility(View.VISIBLE);

        // All four views share this holder's onClick. Taps on the overlay match no id branch
        // there, so they only consume the touch and get auto-tracked.
        coverShadowLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        noLikeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // Width 0 leaves both the root and the cover at their XML sizes.
        if (itemWidth != 0) {
            ViewGroup.LayoutParams lp = mItemView.getLayoutParams();
            lp.width = itemWidth;
            mItemView.setLayoutParams(lp);

            // cover keeps a 16:9 ratio at the given item width
            ViewGroup.LayoutParams coverLp = coverLayout.getLayoutParams();
            coverLp.width = itemWidth;
            // Example: width 320 gives (int)(320 * 9 / 16) = 180; the cast truncates any fraction.
            coverLp.height = (int) (coverLp.width * 9f / 16f);
            coverLayout.setLayoutParams(coverLp);
        }
    }


    @Override
    public int getLayoutResId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25443, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // A null or empty listType falls through to the portrait layout, as does any value other
        // than "land".
        if (!FZUtils.isEmptyString(listType)) {
            if (listType.equals("land")) {
                return R.layout.module_studypark_fz_land_item_guess_album;
            }
        }

        return R.layout.module_studypark_fz_item_guess_album;
    }

    /**
     * Implemented by whoever builds the holder; it receives the album id as a string built by
     * concatenation.
     */
    public interface GuessAlbumListener {
        void onCancelGuessAlbum(String albumId);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // A patched click still reports the view click to Sensors analytics before returning,
        // matching the last line of the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25444, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.mClose) {
            trackClick("关闭");
            // Closing reveals the overlay with the dislike and cancel choices, and hides the close
            // icon so it can't be tapped again.
            coverShadowLayout.setVisibility(View.VISIBLE);
            closeImage.setVisibility(View.GONE);
        } else if (id == R.id.mTvNolike) {
            trackClick("不喜欢");
            // The holder only reports the album id and then restores the normal state; it does not
            // remove the item itself.
            listener.onCancelGuessAlbum("" + albumDetail.id);
            coverShadowLayout.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        } else if (id == R.id.mTvCancle) {
            trackClick("取消");
            coverShadowLayout.setVisibility(View.GONE);
            closeImage.setVisibility(View.VISIBLE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 25446, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter feeds only Albumdetail models here; any other type throws
        // ClassCastException.
        bindItem((Albumdetail) model, position);
    }

    private void bindItem(Albumdetail mAlbum, int position) {
        if (PatchProxy.proxy(new Object[]{mAlbum, new Integer(position)}, this, changeQuickRedirect, false, 25442, new Class[]{Albumdetail.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null album leaves the views showing whatever was bound before.
        if (mAlbum == null) {
            return;
        }

        albumDetail = mAlbum;
        // Resets the hide overlay, because a recycled holder may still show the state left by a
        // previous album.
        coverShadowLayout.setVisibility(View.GONE);
        closeImage.setVisibility(View.VISIBLE);

        // Progress is stored per user uid and keyed by album id. getUser's result is dereferenced
        // directly, so a user object must be available here.
        User user = StudyProviderManager.getInstance().mILoginProvider.getUser();
        // last watched part of this album, -1 when never watched
        int level = PreferenceHelper.getInstance(mContext).getInt(user.uid, "" + mAlbum.id, -1);

        ChildImageLoader.getInstance().loadImage(mContext, imageBg, albumDetail.pic);
        titleText.setText(albumDetail.album_title);
        subTitleText.setText(albumDetail.sub_title);
        viewsText.setText(FZUtils.formatCount(albumDetail.views));
        ratingBar.setRating(albumDetail.dif_level);

        tagText.setVisibility(View.VISIBLE);
        FZCourseTag.setCourseTag(mAlbum, tagText);
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf(""), mAlbum.course_num, timeText);

        if (level == -1) {
            levelTipText.setVisibility(View.GONE);
        } else {
            levelTipText.setVisibility(View.VISIBLE);
            // Parts below 10 get a leading zero: level 3 shows "看到 Part 03", level 12 shows "看到
            // Part 12", and level 0 shows "看到 Part 00".
            if (level >= 10) {
                levelTipText.setText("看到 Part " + level);
            } else {
                levelTipText.setText("看到 Part 0" + level);
            }
        }
    }

}
