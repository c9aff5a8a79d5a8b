/*
 * Binds one subtitle search hit into a list row: the course cover, title, play and arrangement
 * counts, duration, and the matched subtitle line with the lines before and after it, each with
 * the match word coloured. findView binds the views and sizes the cover to the screen width, and
 * updateView stores the bound item and position, which onClick later reads to toggle selection. A
 * selection change is written to the bean, the check icon and the ModuleClassGlobalData singleton,
 * then reported to the OnSelectListener given to the constructor. Each method first asks
 * PatchProxy whether the call is taken over through changeQuickRedirect, and skips its own body if
 * so.
 */
package com.fz.childmodule.mclass.vh;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.SrtSearchResult;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.vh.FZBaseCourseVideoVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SrtSearchResultVH<D extends SrtSearchResult> extends FZBaseViewHolder {
    /**
     * Static redirect target passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.img_check)
    public ImageView mImgCheck;
    @BindView(R2.id.tv_arrangement_count)
    public TextView mTvArrangementCount;
    @BindView(R2.id.tv_srt)
    public TextView mTvSrt;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;
    @BindView(R2.id.tv_play_count)
    public TextView mTvPlayCount;
    @BindView(R2.id.tv_duration)
    public TextView mTvDuration;
    @BindView(R2.id.tv_last_srt)
    public TextView mTvLastSrt;
    @BindView(R2.id.tv_last_translate)
    public TextView mTvLastTranslate;
    @BindView(R2.id.layout_last_srt)
    public LinearLayout mLayoutLastSrt;
    @BindView(R2.id.tv_next_srt)
    public TextView mTvNextSrt;
    @BindView(R2.id.tv_next_translate)
    public TextView mTvNextTranslate;
    @BindView(R2.id.layout_next_srt)
    public LinearLayout mLayoutNextSrt;
    @BindView(R2.id.layout_cover)
    public View mLayoutCover;
    @BindView(R2.id.view_line)
    public View mViewLine;
    @BindView(R2.id.tv_course_title)
    public TextView mTvCourseTitle;

    /**
     * Shared buffer and Formatter used by formatDuration. The Formatter appends into this builder,
     * so each call clears the builder first.
     */
    public StringBuilder durationBuilder = new StringBuilder();
    public Formatter durationFormatter = new Formatter(durationBuilder, Locale.getDefault());
    public FZBaseCourseVideoVH.OnSelectListener selectListener;
    /**
     * These hold the item and adapter position from the last updateView. onClick reads both, so a
     * click before the first bind would find currentResult null.
     */
    public D currentResult;
    public int position;

    /**
     * The listener must not be null, because onClick calls it after every accepted selection
     * change.
     */
    public SrtSearchResultVH(@NonNull FZBaseCourseVideoVH.OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Sets value on text with every whole-word occurrence of keyword coloured with colorRes,
     * ignoring case. An empty value clears the view, and an empty keyword shows value uncoloured.
     */
    public final void setHighlightedText(Context context, TextView text, String value, String keyword,
            int colorRes) {
        if (PatchProxy.proxy(
                new Object[]{context, text, value, keyword, new Integer(colorRes)},
                this,
                changeQuickRedirect,
                false,
                16178,
                new Class[]{Context.class, TextView.class, String.class, String.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }

        if (TextUtils.isEmpty(value)) {
            text.setText("");
            return;
        }

        if (TextUtils.isEmpty(keyword)) {
            text.setText(value);
            return;
        }

        // Colour every whole-word occurrence of the keyword, compared in lower case
        Pattern p = Pattern.compile(new StringBuilder("\\b")
                .append(Pattern.quote(keyword.toLowerCase()))
                .append("\\b")
                .toString());
        // Matching runs on a lower-cased copy, and the offsets are applied to the original value.
        // For example, "Hello World" with keyword "world" matches 6..11, so "World" is coloured.
        // Pattern.quote makes regex characters in keyword match literally.
        Matcher m = p.matcher(value.toLowerCase());
        SpannableString spannable = new SpannableString(value);

        while (m.find()) {
            // Each match gets its own span object, because setting an existing span again in a
            // Spannable only moves it to the new range.
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context,
                    colorRes));
            spannable.setSpan(span, m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        text.setText(spannable);
    }

    /**
     * Binds the annotated fields through SrtSearchResultVH_ViewBinding. It then sizes the cover to
     * the screen width minus 30dp, keeping a 345:182 aspect ratio.
     */
    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16175,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams params = mLayoutCover.getLayoutParams();
        params.width = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30);
        // The multiplication comes before the division so integer division loses less precision.
        // For example, with a 1080px screen and 30dp at 90px, the width is 990 and the height is
        // 990 * 182 / 345 = 522.
        params.height = params.width * 182 / 345;
        mLayoutCover.setLayoutParams(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_srt_search_result;
    }

    /**
     * Toggles selection of the bound item. Selecting is refused with a toast once the global list
     * already holds maxCount videos, while deselecting is always allowed.
     */
    @OnClick({R2.id.img_check})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16177,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click is still reported for tracking when the body is skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == mImgCheck) {
            // For example, with maxCount 5 and five videos already selected, tapping an unselected
            // row only shows the toast. Neither the bean nor the listener is touched.
            if (!currentResult.isSelected() && ModuleClassGlobalData.getInstance().selectedVideos.size() >=
                    ModuleClassGlobalData.maxCount) {
                FZToast.showShortToast(mContext,
                        new StringBuilder("最多只能选择").append(ModuleClassGlobalData.maxCount).append("个课程!").toString());
            } else {
                // The bean flag, the icon and the global list change together. updateView later
                // restores the icon from the bean flag alone.
                if (currentResult.isSelected()) {
                    currentResult.setIsSelected(false);
                    mImgCheck.setSelected(false);
                    ModuleClassGlobalData.getInstance().remove(currentResult);
                } else {
                    mImgCheck.setSelected(true);
                    currentResult.setIsSelected(true);
                    ModuleClassGlobalData.getInstance().add(currentResult);
                }
                // Reports the new state, read back from the bean, for the stored position.
                selectListener.onItemSelected(position, currentResult.isSelected());
            }
        }
        // Every click on this path is reported for tracking, including refused ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // Formats milliseconds as mm:ss, or h:mm:ss from one hour on
    private String formatDuration(long duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(duration)}, this,
                changeQuickRedirect, false, 16179,
                new Class[]{long.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // For example, 3725000 ms gives 3725 s, so hours is 1, minutes 2, seconds 5, and the
        // result is "1:02:05". 125000 ms gives "02:05". Hours do not wrap, so 25 hours print as
        // "25:00:00".
        final int totalSeconds = (int) (duration / 1000);
        final int seconds = totalSeconds % 60;
        final int minutes = (totalSeconds / 60) % 60;
        final int hours = totalSeconds / 3600;
        // Without this reset, text from earlier calls would stay in front of the new result,
        // because the Formatter appends.
        durationBuilder.setLength(0);
        return hours > 0 ? durationFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : durationFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * The redirect check runs twice, first for the Object signature and then for the typed bean
     * signature. Binding happens only when neither takes over.
     */
    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect,
                false, 16180,
                new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        D bean = (D) data;
        if (!PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this,
                changeQuickRedirect, false, 16176,
                new Class[]{SrtSearchResult.class, int.class}, Void.TYPE).isSupported) {
            this.currentResult = bean;
            this.position = position;
            // The divider above the row is hidden only for the first position.
            mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            mTvCourseTitle.setText(bean.getTitle());
            mTvArrangementCount.setText(mContext.getString(R.string.child_class_arrangement_count,
                    bean.getAssign_times()));
            mTvPlayCount.setText(String.valueOf(bean.getCount()));
            // getSrt() must return non-null here. Each of the three lines may be null.
            SrtSearchResult.Srt.Item include = bean.getSrt().getInclude();
            SrtSearchResult.Srt.Item last = bean.getSrt().getLast();
            SrtSearchResult.Srt.Item next = bean.getSrt().getNext();
            // The matching line is hidden only when it is absent. The previous and next lines
            // below are also hidden when both their texts are empty.
            if (include == null) {
                mTvSrt.setVisibility(View.GONE);
                mTvTranslate.setVisibility(View.GONE);
            } else {
                mTvSrt.setVisibility(View.VISIBLE);
                mTvTranslate.setVisibility(View.VISIBLE);
                // The English and Chinese texts are coloured with the same match word.
                setHighlightedText(mContext, mTvSrt, include.getEn(),
                        currentResult.getMatchWord(), R.color.c11);
                setHighlightedText(mContext, mTvTranslate, include.getCn(),
                        currentResult.getMatchWord(), R.color.c11);
            }

            if (last == null || (FZUtils.isEmptyString(last.getCn()) && FZUtils.isEmptyString(last.getEn()))) {
                mLayoutLastSrt.setVisibility(View.GONE);
            } else {
                mLayoutLastSrt.setVisibility(View.VISIBLE);
                setHighlightedText(mContext, mTvLastSrt, last.getEn(),
                        currentResult.getMatchWord(), R.color.c11);
                setHighlightedText(mContext, mTvLastTranslate, last.getCn(),
                        currentResult.getMatchWord(), R.color.c11);
            }

            if (next == null || (FZUtils.isEmptyString(next.getCn()) && FZUtils.isEmptyString(next.getEn()))) {
                mLayoutNextSrt.setVisibility(View.GONE);
            } else {
                mLayoutNextSrt.setVisibility(View.VISIBLE);
                setHighlightedText(mContext, mTvNextSrt, next.getEn(),
                        currentResult.getMatchWord(), R.color.c11);
                setHighlightedText(mContext, mTvNextTranslate, next.getCn(),
                        currentResult.getMatchWord(), R.color.c11);
            }

            ChildImageLoader.getInstance().loadImage(mContext, mImgCover, bean.getPic());
            // The bean duration is multiplied by 1000 because formatDuration takes milliseconds,
            // so getDuration is treated as seconds.
            mTvDuration.setText(formatDuration(bean.getDuration() * 1000));
            // The icon state is set from the bean on every bind, so a recycled row shows the new
            // item's selection.
            mImgCheck.setSelected(bean.isSelected());
        }
    }
}
