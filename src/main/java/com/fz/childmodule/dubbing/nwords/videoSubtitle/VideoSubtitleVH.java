/*
 * Binds one subtitle search result into a list row. It shows the course title, the English and
 * Chinese subtitle lines with the matched word coloured, and the cover image in both the cover
 * view and the player's thumbnail. When the views are found, findView sizes the video area and the
 * cover from the screen width at fixed width-to-height ratios. updateView remembers the bound
 * item, shows the purchase bar only for items that need buying, and wires a click handler that
 * records taps through the analytics helper. setTextWithHighlight colours the keyword with a
 * case-insensitive whole-word regular expression that also accepts a trailing s.
 */
package com.fz.childmodule.dubbing.nwords.videoSubtitle;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.thirdPart.image.FZImageLoadHelper;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.PrepareView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoSubtitleVH<D extends VideoSubtitle> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.mLayoutCover)
    public RelativeLayout mLayoutCover;
    @BindView(R2.id.mVideoView)
    public FrameLayout mVideoView;
    @BindView(R2.id.mTvCourseTitle)
    public TextView mTvCourseTitle;
    @BindView(R2.id.mTvSrt)
    public TextView mTvSrt;
    @BindView(R2.id.mTvTranslate)
    public TextView mTvTranslate;
    @BindView(R2.id.mImgCover)
    public ImageView mImgCover;
    @BindView(R2.id.mPrepareView)
    public PrepareView mPrepareView;
    @BindView(R2.id.mLayoutSrt)
    public LinearLayout mLayoutSrt;
    @BindView(R2.id.llNeedBuy)
    public LinearLayout llNeedBuy;
    @BindView(R2.id.tvSeeDetail)
    public TextView tvSeeDetail;
    @BindView(R2.id.tvOpenDetail)
    public TextView tvOpenDetail;

    /**
     * Supplies the search header that the click handler reads.
     */
    public VideoSubtitleFragment fragment;
    public StringBuilder formatBuilder;
    /**
     * The item last bound by updateView, typed as D through an unchecked cast.
     */
    public D item;

    public VideoSubtitleVH(VideoSubtitleFragment fragment) {
        this.fragment = fragment;
        formatBuilder = new StringBuilder();
        new Formatter(formatBuilder, Locale.getDefault());
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 5406, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        // Storing the holder as the row's tag lets code that holds only the row view get back to
        // it.
        itemView.setTag(this);
        makeAdjustForVideo(mVideoView);
        makeAdjustForCover(mLayoutCover);

        // A tap on the purchase bar itself only records the click for analytics.
        llNeedBuy.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Sets the cover height from the screen width less 29dp at a 690:386 ratio, e.g. a 1080px
     * screen with 29dp taken as 87px gives (1080 - 87) / 1.7876 ≈ 555px. The cover's parent must
     * be a LinearLayout, or the cast of its layout params fails.
     */
    private void makeAdjustForCover(View layoutCover) {
        if (PatchProxy.proxy(new Object[]{layoutCover}, this, changeQuickRedirect, false, 5407, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int margin = FZUtils.dpToPx(mContext, 29);
        int screenWidth = FZUtils.getScreenWidth(mContext);
        float ratio = (float) 690 / 386;
        int height = (int) ((screenWidth - margin) / ratio);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutCover.getLayoutParams();
        layoutParams.height = height;
        layoutCover.setLayoutParams(layoutParams);
    }

    /**
     * Same sizing for the video area with a 30dp margin and a 690:388 ratio, e.g. 1080px with the
     * margin taken as 90px gives 990 / 1.7784 ≈ 556px; here the parent must be a RelativeLayout.
     */
    private void makeAdjustForVideo(View videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 5408, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int margin = FZUtils.dpToPx(mContext, 30);
        int screenWidth = FZUtils.getScreenWidth(mContext);
        float ratio = (float) 690 / 388;
        int height = (int) ((screenWidth - margin) / ratio);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.height = height;
        videoView.setLayoutParams(layoutParams);

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_video_subtitle;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5412, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        VideoSubtitle dataModel = (VideoSubtitle) data;
        // The outer guard covers the whole call and this inner one, with its own id, covers the
        // binding body; either can skip it.
        if (!PatchProxy.proxy(new Object[]{dataModel, new Integer(position)}, this, changeQuickRedirect, false, 5409, new Class[]{VideoSubtitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            item = (D) dataModel;
            mTvCourseTitle.setText(dataModel.getTitle());
            // srt itself must be non-null; only its include part may be missing, and then both
            // subtitle lines are hidden.
            VideoSubtitle.Srt.Include srt = dataModel.srt.include;
            if (srt == null) {
                mTvSrt.setVisibility(View.GONE);
                mTvTranslate.setVisibility(View.GONE);
            } else {
                mTvSrt.setVisibility(View.VISIBLE);
                mTvTranslate.setVisibility(View.VISIBLE);
                setTextWithHighlight(mContext,mTvSrt, srt.en, dataModel.matchWord, R.color.dub_score_excellent);
                setTextWithHighlight(mContext, mTvTranslate, srt.cn, dataModel.matchWord, R.color.dub_score_excellent);
            }

            // The player's thumbnail gets the same cover, so the preparing state shows the picture
            // too.
            ImageView mImgThumb = mPrepareView.getView().findViewById(R.id.thumb);
            FZImageLoadHelper.getLoader().loadImageWithSize(mContext, mImgCover, dataModel.getCover(), R.color.c8, R.color.c8);
            FZImageLoadHelper.getLoader().loadImageWithSize(mContext, mImgThumb, dataModel.getCover(), R.color.c8, R.color.c8);

            // Shared by the detail links and the subtitle block; a tap is only recorded through
            // the analytics helper, also on the redirected path.
            View.OnClickListener clickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5413, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    VideoSubtitleHead head = fragment.head;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };

            // The purchase bar and its detail link are shown only for items that need buying.
            if (item.isNeedBuy()) {
                llNeedBuy.setVisibility(View.VISIBLE);
                tvSeeDetail.setOnClickListener(clickListener);
            } else {
                llNeedBuy.setVisibility(View.GONE);
            }

            tvOpenDetail.setOnClickListener(clickListener);



            mLayoutSrt.setOnClickListener(clickListener);

            // The detail link and the video area end up hidden on each bind, whatever listeners
            // were set above.
            tvOpenDetail.setVisibility(View.GONE);
            mVideoView.setVisibility(View.GONE);

        }
    }


    /**
     * Empty text clears the view and an empty keyword shows the text plain. Otherwise each
     * whole-word match of the keyword plus any trailing s, ignoring case, is coloured with the
     * colour resource redColor. For keyword "Cat" and text "Cats and a cat", the lowercased text
     * matches "cats" at 0–4 and "cat" at 11–14, while "category" stays plain. Offsets found in the
     * lowercased copy are applied to the original text.
     */
    public final void setTextWithHighlight(Context context, TextView textView, String srtText, String keyWord, int redColor) {
        if (PatchProxy.proxy(new Object[]{context, textView, srtText, keyWord,new Integer(redColor) }, this, changeQuickRedirect, false, 5410, new Class[]{Context.class,TextView.class,String.class,String.class,int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(srtText)) {
            textView.setText("");
        } else if (TextUtils.isEmpty(keyWord)) {
            textView.setText(srtText);
        } else {
            // Pattern.quote keeps characters such as . or + in the keyword literal rather than
            // regex syntax.
            Pattern searchStr = Pattern.compile("\\b" + Pattern.quote(keyWord.toLowerCase()) + "s*\\b"); //'\bdress\b' 兼容下发单复数问题
            Matcher matcherArray = searchStr.matcher(srtText.toLowerCase());
            SpannableString builder = new SpannableString(srtText);
            while (matcherArray.find()) {
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,redColor)),
                        matcherArray.start(), matcherArray.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(builder);
        }
    }

}
