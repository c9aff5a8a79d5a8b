/*
 * Binds one list row from a FZSoundRecRightBean: the logged-in user's avatar, the recording's
 * length and a retry icon. The length comes from the bean's time when set. Otherwise
 * getAudioDuration prepares a MediaPlayer on audio_key and fills tvAudioTime once it is ready,
 * guarded so the text only reaches the row that asked. Taps on the audio area and the retry icon
 * go to the clickRightVhAudio listener, which receives this holder's views and audio_key. findView
 * must run before updateView, which reads every bound view.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecRightBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZSoundRecRightVH extends FZBaseViewHolder<Object> {
    /**
     * Redirect read by each PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current bean; getAudioDuration compares it by reference with its captured copy, and the
     * audio click reads audio_key from it.
     */
    public FZSoundRecRightBean mData;
    /**
     * Set from imgAudio only when the bound data is a FZSoundRecRightBean.
     */
    public AnimationDrawable animation;
    /**
     * May be null; both click handlers check it.
     */
    public clickRightVhAudio mClickListener;
    @BindView(2718)
    public ImageView imgHead;
    @BindView(2704)
    public ImageView imgAudio;
    @BindView(3129)
    public TextView tvAudioTime;
    @BindView(2732)
    public ImageView imgRetry;
    @BindView(2773)
    public RelativeLayout layoutAudio;

    public FZSoundRecRightVH(clickRightVhAudio listener) {
        this.mClickListener = listener;

    }

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 24518, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, root);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_view_soundrec_right_vh;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24519, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar is read from the login provider on every bind, not taken from the bean, so
        // every row of this kind shows the current user.
        String avatar = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().avatar;
        ChildImageLoader.getInstance().loadAvatar(mContext, imgHead, avatar);
        // Cleared first, so a recycled holder never shows the previous row's length while the new
        // one is still being read.
        tvAudioTime.setText("");
        if (data instanceof FZSoundRecRightBean) {
            mData = (FZSoundRecRightBean) data;
            if (TextUtils.isEmpty(mData.time)) {
                // With no stored time, the length is read from the audio itself; the result
                // arrives later and is written to the text view only if this holder still shows
                // the same row.
                getAudioDuration(mData.audio_key);
            } else {
                tvAudioTime.setText(mData.time);
            }
            // Set in both branches on each bind, driven only by isNeedReTry.
            imgRetry.setVisibility(mData.isNeedReTry ? View.VISIBLE : View.GONE);
            animation = (AnimationDrawable) imgAudio.getDrawable();
        }
        // Listeners are attached even when data is not a FZSoundRecRightBean; then mData and
        // animation keep whatever an earlier bind left.
        layoutAudio.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24521, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mClickListener != null) {
                    // Sends this holder's text view and drawable rather than the bean, with
                    // audio_key as the path.
                    mClickListener.clickRightVhAudio(tvAudioTime, animation, mData.audio_key);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imgRetry.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24522, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mClickListener != null) {
                    // Hands over the retry icon view itself.
                    mClickListener.clickRetry(imgRetry);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Loads the clip asynchronously only to read its length; the player is released once the
     * length has been read.
     */
    public void getAudioDuration(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 24520, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Captured before the asynchronous prepare, so onPrepared can tell whether updateView has
        // since bound a different bean.
        final FZSoundRecRightBean boundData = mData;
        try {
            // One new player per call; if setDataSource or prepareAsync throws, the catch below
            // prints it and tvAudioTime stays empty.
            MediaPlayer mMediaPlayerParse = new MediaPlayer();
            mMediaPlayerParse.reset();
            mMediaPlayerParse.setDataSource(path);
            mMediaPlayerParse.prepareAsync();
            mMediaPlayerParse.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 24523, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Shown duration is clamped to 1..10 seconds
                    int seconds = mMediaPlayerParse.getDuration() / 1000;
                    if (seconds <= 0) {
                        seconds = 1;
                    } else if (seconds > 10) {
                        seconds = 10;
                    }
                    // Compared by reference, not equals: a holder rebound to another bean object,
                    // even an equal one, skips the write.
                    if (boundData == mData) {
                        CommonHelper.setTextConcat(seconds, "", tvAudioTime);
                    }
                    mp.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the audio area and the retry icon; both receive views from this holder rather
     * than the bean.
     */
    public interface clickRightVhAudio {
        void clickRightVhAudio(TextView textView, AnimationDrawable animationDrawable, String path);

        void clickRetry(ImageView img);
    }


}
