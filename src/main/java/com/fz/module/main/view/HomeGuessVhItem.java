/*
 * Shows one album card in the guess row and lets the user dismiss it. The holder is built with a
 * width from the parent row, and findView sizes the card and its 16:9 cover from it, hides the
 * overlay, shows the close icon and routes four views to onClick. updateView stores the album and
 * fills in the cover, title, view count, course count, corner tag and a watched-part hint read
 * from preferences. onClick toggles between the close icon and an overlay that offers not-like or
 * cancel; not-like sends a request and, on success, posts a home refresh event.
 */
package com.fz.module.main.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.login.service.User;
import com.fz.lib.childbase.data.event.FZEventHomeRefresh;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeGuessAlbum;
import com.fz.module.main.net.HomeModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class HomeGuessVhItem extends BaseViewHolder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup coverLayout;
    public RoundImageView bgImage;
    public TextView titleText;
    public TextView numText;
    public TextView timeText;
    public ImageView timeIcon;
    public TextView levelTipText;
    public ImageView closeIcon;
    public LinearLayout shadowLayout;
    public TextView noLikeText;
    public TextView cancelText;
    public TextView rightTopTag;

    /**
     * Width in pixels from the parent row; 0 leaves the layout width from the XML.
     */
    public int itemWidth;
    /**
     * Set by updateView and read by tracking and by the not-like request, so both need a bind
     * first.
     */
    public HomeGuessAlbum album;

    public HomeGuessVhItem(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void findView(View itemView) {
        // When PatchProxy reports the call as supported, the method returns and the body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 34370, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        coverLayout = itemView.findViewById(R.id.mLayoutCover);
        bgImage = itemView.findViewById(R.id.imgBg);
        ViewGroup shadowGroup = (ViewGroup) itemView.findViewById(R.id.mLayoutShadow);
        titleText = itemView.findViewById(R.id.textTitle);
        numText = itemView.findViewById(R.id.tv_num);
        timeText = itemView.findViewById(R.id.tv_time);
        timeIcon = itemView.findViewById(R.id.img_time);
        levelTipText = itemView.findViewById(R.id.tvLevelTip);
        closeIcon = itemView.findViewById(R.id.mClose);
        shadowLayout = itemView.findViewById(R.id.mLayoutCoverLLShadow);
        noLikeText = itemView.findViewById(R.id.mTvNolike);
        cancelText = itemView.findViewById(R.id.mTvCancle);
        rightTopTag= itemView.findViewById(R.id.tv_right_top_tag);

        // Starts with the overlay hidden and the close icon showing; updateView resets the same
        // state on every bind because holders are reused.
        shadowLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);

        // The overlay itself matches no branch in onClick, so a tap on it is only tracked and does
        // not reach the views beneath it.
        shadowLayout.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        noLikeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // The cover keeps the item width and takes a 16:9 height; for a width of 450, 9 * 450 / 16
        // = 253.125, which is cut to 253 px.
        if (itemWidth != 0) {
            ViewGroup.LayoutParams layoutParams = mItemView.getLayoutParams();
            layoutParams.width = itemWidth;
            mItemView.setLayoutParams(layoutParams);

            // Cover keeps a 16:9 ratio at the item width
            ViewGroup.LayoutParams imageLayoutParams = coverLayout.getLayoutParams();
            imageLayoutParams.width = itemWidth;
            imageLayoutParams.height = (int) (9f * (float) itemWidth / 16f);
            coverLayout.setLayoutParams(imageLayoutParams);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.itme_guess_vh;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34372, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int viewId = view.getId();
        // Close opens the overlay in place of the icon and cancel reverses that; not-like leaves
        // the overlay open until the request succeeds.
        if (viewId == R.id.mClose) {
            trackLikeClick("关闭");
            shadowLayout.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.GONE);
        } else if (viewId == R.id.mTvNolike) {
            trackLikeClick( "不喜欢");
            requestNoLike();

        } else if (viewId == R.id.mTvCancle) {
            trackLikeClick( "取消");
            shadowLayout.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
        }
        // Every click, whether or not it matches a branch, is reported to the auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    private void requestNoLike() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the album from the last bind; on failure only the base handler runs and the overlay
        // stays open.
        FZNetBaseSubscription.subscribe(new HomeModel().albumLike(album.id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void onFail(String errMsg) {
                if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 34377, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(errMsg);
            }

            @Override
            public void onSuccess(FZResponse t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 34376, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(t);
                // On success the card returns to its normal state and an FZEventHomeRefresh is
                // posted on the default EventBus so home-page subscribers can reload.
                shadowLayout.setVisibility(View.GONE);
                closeIcon.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new FZEventHomeRefresh());
            }
        });
    }
    /**
     * Sends a like_click event with the chosen option and the album; exceptions, including the one
     * thrown when no album has been bound yet, are caught and dropped.
     */
    public final void trackLikeClick(String clickLocatin) {
        if (PatchProxy.proxy(new Object[]{clickLocatin}, this, changeQuickRedirect, false, 34373, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("show_location", "首页");
            properties.put("click_location", clickLocatin);
            properties.put("album_id", album.id);
            properties.put("album_title", album.album_title);

            ProviderManager.getInstance().mTrackProvider.track("like_click",properties);
        } catch (Exception e) {

        }
    }

    @Override
    public void updateView(Object model, int position) {
        if (PatchProxy.proxy(new Object[]{model, new Integer(position)}, this, changeQuickRedirect, false, 34375, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Casts to HomeGuessAlbum and hands off to the typed overload; any other model type throws
        // ClassCastException.
        updateView((HomeGuessAlbum)model,position);
    }

    public void updateView(HomeGuessAlbum data, int position) {
        // A null album returns early and leaves whatever the holder showed before.
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34371, new Class[]{HomeGuessAlbum.class, Integer.TYPE}, Void.TYPE).isSupported || data == null) {
            return;
        }
        // The tag is made visible before applyCourseTagExcludingAlbum fills it from the album.
        rightTopTag.setVisibility(View.VISIBLE);
        FZCourseTag.applyCourseTagExcludingAlbum(data,rightTopTag);
        album = data;
        shadowLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.VISIBLE);

        User user = ProviderManager.getInstance().mLoginProvider.getUser();

        // The last watched part is read from preferences keyed by the user's uid and the album id
        // as a string; -1 means nothing is stored.
        int partIndex = PreferenceHelper.getInstance(mContext).getInt(user.uid, data.id + "", -1);
        timeText.setVisibility(View.VISIBLE);
        // Only the top two corners of the cover are rounded, by 6 dp each.
        bgImage.setTopLeftRadius(FZUtils.dpToPx(mContext, 6));
        bgImage.setTopRightRadius(FZUtils.dpToPx(mContext, 6));
        ChildImageLoader.getInstance().loadImage(mContext, bgImage, data.pic);
        titleText.setText(data.album_title);
        numText.setText(data.views);

        // Concatenation turns course_num into text for setText.
        timeText.setText("" + data.course_num);

        timeIcon.setVisibility(View.VISIBLE);
        timeIcon.setImageResource(R.drawable.m_dub_icon_videonun);

        if (partIndex == -1) {
            levelTipText.setVisibility(View.GONE);
        } else {
            levelTipText.setVisibility(View.VISIBLE);
            // Parts below 10 get a leading zero: part 3 shows as Part 03 and part 12 as Part 12.
            if (partIndex >= 10) {
                levelTipText.setText("看到 Part " + partIndex);
            } else {
                levelTipText.setText("看到 Part 0" + partIndex);
            }
        }
    }
}
