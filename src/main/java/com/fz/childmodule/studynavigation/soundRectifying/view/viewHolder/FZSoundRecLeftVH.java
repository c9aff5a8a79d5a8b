/*
 * Binds one list row from a FZSoundRecLeftBean: prompt text, audio length, a picture and display
 * flags are written into views that findView attached through ButterKnife. findView must run
 * before updateView. updateView must run before playAnima or stopAnima, because it takes animate
 * from imgAudio's drawable. Taps on the picture area and on the audio area go to the
 * clickLeftVhAudio listener given at construction, together with the bean bound at that moment.
 */
package com.fz.childmodule.studynavigation.soundRectifying.view.viewHolder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecLeftBean;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class FZSoundRecLeftVH extends BaseViewHolder<Object> {
    /**
     * Redirect read by each PatchProxy.proxy guard below; when a guard reports isSupported, the
     * rest of that method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback text placed after the prompt when the bound bean's mPhoneTic is empty.
     */
    public String mWord;
    public boolean isShowVideo;
    /**
     * Reassigned from imgAudio's drawable on every updateView call and null until the first one,
     * so playAnima and stopAnima need a prior bind.
     */
    public AnimationDrawable animate;
    /**
     * Last bean bound by updateView; the click listeners read this field when clicked, so they
     * pass the row currently shown, not the one bound when the listener was made.
     */
    public FZSoundRecLeftBean mLeftBean;
    /**
     * May be null; both click handlers check it before calling.
     */
    public clickLeftVhAudio mListener;
    @BindView(2718)
    public CircleImageView imgHead;
    @BindView(2704)
    public ImageView imgAudio;
    @BindView(3129)
    public TextView tvAudioTime;
    @BindView(2776)
    public RelativeLayout layoutContent;
    @BindView(2773)
    public RelativeLayout layoutAudio;
    @BindView(3193)
    public TextView tvWorkTitle;
    @BindView(2742)
    public ImageView imgWorkCover;
    @BindView(3192)
    public TextView tvWorkDesc;
    @BindView(2804)
    public RelativeLayout layoutWork;

    @BindView(2805)
    public RelativeLayout layoutWorkCover;
    @BindView(2728)
    public ImageView imgPic;
    @BindView(2730)
    public ImageView imgPlayIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.module_study_navigation_view_soundrec_left_vh;
    }

    @Override
    public void findView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 24511, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through FZSoundRecLeftVH_ViewBinding; updateView and the
        // animation methods depend on them.
        ButterKnife.bind(this, root);
    }

    /**
     * Only stores the fallback word and listener; no view exists yet at this point.
     */
    public FZSoundRecLeftVH(String word, clickLeftVhAudio listener) {
        mWord = word;
        mListener = listener;
    }

    /**
     * Starts the drawable taken in the last updateView; with no bind yet, animate is null and this
     * throws NullPointerException.
     */
    public void playAnima() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24513, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animate.start();
    }

    public void stopAnima() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        animate.stop();
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24512, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Read before the type check, so animate follows this holder's current drawable even when
        // data is not a FZSoundRecLeftBean.
        animate = (AnimationDrawable) imgAudio.getDrawable();
        if (data instanceof FZSoundRecLeftBean) {
            mLeftBean = (FZSoundRecLeftBean) data;
            // Start or stop on each bind, so a recycled holder does not keep animating for a row
            // whose isPlaying is false.
            if (mLeftBean.isPlaying) {
                animate.start();
            } else {
                animate.stop();
            }
            // audio_duration goes into tvAudioTime through a fresh StringBuilder with an empty
            // suffix.
            CommonHelper.setTextBuilderInt(new StringBuilder(), mLeftBean.audio_duration, "", tvAudioTime);
            // The text after the prompt is mPhoneTic when non-empty, else the constructor's word.
            // In both cases the content plus prompt is passed separately as the second argument,
            // with color c3. Content "cat", empty mPhoneTic and word "k" give "cat。请跟读哦:k".
            if (!TextUtils.isEmpty(mLeftBean.mPhoneTic)) {
                Utils.highlightText(mLeftBean.content + "。请跟读哦:" + mLeftBean.mPhoneTic, CommonHelper.appendTwoString(new StringBuilder(), mLeftBean.content, "。请跟读哦:"), tvWorkTitle, mContext.getResources().getColor(R.color.c3));
            } else {
                Utils.highlightText(mLeftBean.content + "。请跟读哦:" + mWord, CommonHelper.appendTwoString(new StringBuilder(), mLeftBean.content, "。请跟读哦:"), tvWorkTitle, mContext.getResources().getColor(R.color.c3));
            }
            // A finished row overwrites the prompt text with the content alone and shows the audio
            // button; an unfinished row keeps it too, since clickLeftAudio replays its audio.
            if (mLeftBean.isFinish) {
                Utils.highlightText(mLeftBean.content, mLeftBean.content, tvWorkTitle, mContext.getResources().getColor(R.color.c3));
                layoutAudio.setVisibility(View.VISIBLE);
            }
            ChildImageLoader.getInstance().loadImage(mContext, imgWorkCover, mLeftBean.pronun_pic);
            ChildImageLoader.getInstance().loadImage(mContext, imgPic, mLeftBean.pronun_pic);
            // Both visibilities are set in either branch on each bind, so these two views never
            // keep a previous row's state.
            layoutWorkCover.setVisibility(mLeftBean.isShowPronunPic ? View.VISIBLE : View.GONE);
            imgPlayIcon.setVisibility(mLeftBean.isshowPronunVideo ? View.VISIBLE : View.GONE);
            // When a pronunciation video is shown, the IPA audio file is cleared
            if (mLeftBean.isshowPronunVideo) {
                // The change is made on the bean object itself, so the cleared field persists for
                // anyone holding that bean, including the later showVideo or clickLeftAudio calls.
                mLeftBean.ipa_audio_file = "";
            }
            // A new listener is attached on every bind and replaces the previous one on the view.
            layoutWorkCover.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24515, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Tracking also runs on the redirect path, so each click is reported once
                        // whichever path is taken.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mListener != null) {
                        mListener.showVideo(mLeftBean);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            layoutAudio.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24516, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (mListener != null) {
                        // Passes this holder's current drawable along with the bean, so the
                        // listener can act on the row's animation.
                        mListener.clickLeftAudio(mLeftBean, animate);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Callbacks for the picture area and the audio area; both receive the bean held in mLeftBean
     * at click time.
     */
    public interface clickLeftVhAudio {
        void clickLeftAudio(FZSoundRecLeftBean bean, AnimationDrawable animationDrawable);

        void showVideo(FZSoundRecLeftBean bean);
    }
}
