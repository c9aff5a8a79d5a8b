/*
 * Binds one row of a vocabulary-learning list: a video clip's cover, title and subtitle line, plus
 * controls for the learner's own voice recording. updateView fills the row from a VideoSubtitle.
 * It colours every occurrence of the current word in both the English line and the translation,
 * and wraps each English word in its own ClickableSpan. Clicks are handed back to the owning
 * WordsLearnFragment and its FZWordsLearnPresenter, which own playback, recording, waveform
 * refreshing and scoring. The row only switches its views between the idle and recording layouts,
 * and it asks the presenter at each bind which row is recording. Button taps are reported through
 * the fragment's tracking provider.
 */
package com.fz.childmodule.dubbing.nwords;

import android.Manifest;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.newFm.baseUI.CustomMovementMethod;
import com.fz.childmodule.dubbing.newFm.model.bean.DubbingSrt;
import com.fz.childmodule.dubbing.newFm.thirdPart.image.FZImageLoadHelper;
import com.fz.childmodule.dubbing.newFm.view.viewholder.FZBaseViewHolder;
import com.fz.childmodule.dubbing.nwords.presenter.FZWordsLearnPresenter;
import com.fz.childmodule.dubbing.nwords.videoSubtitle.VideoSubtitle;
import com.fz.childmodule.dubbing.nwords.videocontroller.component.PrepareView;
import com.fz.childmodule.dubbing.work.works.data.VideoData;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Row holder generic over the subtitle type, so updateView can cast its untyped data to D and keep
 * it in currentSubtitle.
 */
public class NewWordsVideoSubtitleVH<D extends VideoSubtitle> extends FZBaseViewHolder {
    /**
     * Robust patch hook: every method first asks PatchProxy whether a patch handles the call, and
     * returns early, or returns the patch's result, if it does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public StringBuilder stringBuilder;
    /**
     * Owning screen; it receives every click callback and supplies the presenter, handler, refresh
     * runnable and login provider used here.
     */
    public WordsLearnFragment fragment;
    @BindView(R2.id.tv_course_title)
    public TextView mTvCourseTitle;
    @BindView(R2.id.layout_cover)
    public RelativeLayout mLayoutCover;
    @BindView(R2.id.img_cover)
    public ImageView mImgCover;
    @BindView(R2.id.prepare_view)
    public PrepareView mPrepareView;
    @BindView(R2.id.video_view)
    public FrameLayout mVideoView;
    @BindView(R2.id.tv_srt)
    public TextView mTvSrt;
    @BindView(R2.id.tv_translate)
    public TextView mTvTranslate;
    @BindView(R2.id.ll_need_buy)
    public LinearLayout llNeedBuy;
    @BindView(R2.id.tv_see_detail)
    public TextView tvSeeDetail;
    @BindView(R2.id.tv_open_detail)
    public TextView tvOpenDetail;
    @BindView(R2.id.layout_srt)
    public RelativeLayout mLayoutSrt;

    @BindView(R2.id.ll_audio_record)
    public View llAudioRecord;
    @BindView(R2.id.ll_my_audio)
    public View llMyAudio;
    @BindView(R2.id.ll_original_audio)
    public View llOriginalAudio;
    @BindView(R2.id.iv_my_audio)
    public ImageView ivMyAudio;
    @BindView(R2.id.rl_audio)
    public View rlAudio;
    @BindView(R2.id.tv_score)
    public TextView tvScore;
    @BindView(R2.id.tv_see_score)
    public TextView tvSeeScore;
    @BindView(R2.id.waveView)
    public WaveformView waveView;
    @BindView(R2.id.tv_tips)
    public TextView tvTips;

    /**
     * Subtitle from the latest updateView call; the need-to-buy check reads it after binding.
     */
    public D currentSubtitle;

    public NewWordsVideoSubtitleVH(WordsLearnFragment fragment) {
        this.fragment = fragment;
        stringBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(stringBuilder, Locale.getDefault());
    }

    /**
     * Binds the views through the base class, then sizes the video frame and cover from the screen
     * width before any data arrives.
     */
    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 5150, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.findView(itemView);
        // Tagging the item view with its holder lets code that only has the view, such as the
        // itemView passed to onItemClick, reach this holder through getTag.
        itemView.setTag(this);
        adjustViewSize(mVideoView);
        adjustCoverSize(mLayoutCover);
        // Setting any listener makes the purchase overlay clickable, so taps on it are taken here
        // and do nothing.
        llNeedBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_words_learn_item;
    }

    /**
     * Called once per bind with the row's data and adapter position; the position is captured by
     * the listeners below, so each bind replaces all of them.
     */
    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 5161, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast; a row bound with anything other than a D fails here with
        // ClassCastException.
        D subtitle = (D) data;
        if (PatchProxy.proxy(new Object[]{subtitle, new Integer(position)}, this, changeQuickRedirect, false, 5153, new Class[]{VideoSubtitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        currentSubtitle = subtitle;
        // Only the cover URL is given to the prepare view; the other VideoData fields stay null or
        // false.
        VideoData videoData = new VideoData(subtitle.getCover(), null, null, null, false);
        mPrepareView.setData(videoData);
        mTvCourseTitle.setText(subtitle.getTitle());
        // The include block holds the English line (en) and the translation (cn); recording also
        // needs en, so later code checks include again.
        VideoSubtitle.Srt.Include include = subtitle.srt.include;
        // Without an include block, both subtitle lines are hidden. The audio and cover click
        // listeners are then cleared.
        if (include == null) {
            mTvSrt.setVisibility(View.GONE);
            mTvTranslate.setVisibility(View.GONE);
            llOriginalAudio.setOnClickListener(null);
            mPrepareView.setOnClickListener(null);
        } else {
            mTvSrt.setVisibility(View.VISIBLE);
            mTvTranslate.setVisibility(View.VISIBLE);
            // Both lines are highlighted with the same colour resource and the same matchWord, so
            // the learner sees the word in both languages.
            setEnglishText(include.en, subtitle.matchWord, R.color.c1);
            setTranslationText(mContext, mTvTranslate, include.cn, subtitle.matchWord, R.color.c1);
            llOriginalAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the original-audio button and the prepare view report position + 1 to
                    // the fragment, not the adapter position itself.
                    fragment.onItemClick(itemView, position + 1);
                    trackClick(NewWordsVideoSubtitleVH.this, "按钮", "标准", "视频");
                }
            });
            mPrepareView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.onItemClick(itemView, position + 1);
                }
            });
        }

        FZImageLoadHelper.getLoader().loadImageWithSize(mContext, mImgCover, subtitle.getCover(), R.color.c8
                , R.color.c8);
        // One shared listener opens the course for this position from the detail link, the opening
        // link and the subtitle block.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onOpenCourse(position);
            }
        };
        // The see-detail link gets the listener only when buying is required; otherwise the whole
        // overlay is hidden.
        if (currentSubtitle.isNeedBuy()) {
            llNeedBuy.setVisibility(View.VISIBLE);
            tvSeeDetail.setOnClickListener(onClickListener);
        } else {
            llNeedBuy.setVisibility(View.GONE);
        }
        tvOpenDetail.setOnClickListener(onClickListener);
        mLayoutSrt.setOnClickListener(onClickListener);
        tvOpenDetail.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);
        // The fragment is asked to fetch the subtitle file at every bind of this item.
        fragment.downloadSrt(subtitle);
        // Path of the learner's recording for this position, or null; it decides the voice icon,
        // the score badge and whether "my audio" can play.
        String audioUrl = ((FZWordsLearnPresenter) fragment.mPresenter).getRecordText(position);
        // A single listener serves the record button, "my audio", the waveform and the score
        // badge, and picks its branch by comparing v with each view by identity.
        View.OnClickListener audioOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llAudioRecord == v) {
                    ArrayList<FZPermissionItem> subs = new ArrayList<>();
                    subs.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能进行录音哦~",
                            "您未打开\"星河英语\"访问您的手机麦克风的权限，请在手机的设置中进行开启", getClass().getSimpleName()));
                    // Recording starts only after the microphone permission flow finishes;
                    // cancelling leaves the row unchanged.
                    FZPermissionSDK.requestPermissions(subs, new FZSimplePermissionListener() {
                        @Override
                        public void onPermissionFinish() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5169, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // include is the value captured at bind time; without an English line
                            // there is nothing to record against.
                            if (include == null) {
                                return;
                            }
                            // Switches to the recording layout and points the fragment's waveView
                            // at this row, so the waveform is drawn in the row being recorded.
                            waveView.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                            rlAudio.setVisibility(View.GONE);
                            // 指定波形的绘制位置.
                            fragment.waveView = waveView;
                            ((FZWordsLearnPresenter) fragment.mPresenter).startRecording(position, include.en);
                            // Removing the refresh runnable after starting means no refresh stays
                            // queued on the fragment's handler.
                            fragment.handler.removeCallbacks(fragment.refreshRunnable);
                        }

                        @Override
                        public void onPermissionCancle() {

                        }
                    });
                    trackClick(NewWordsVideoSubtitleVH.this, "按钮", "点击录音", "视频");

                } else if (llMyAudio == v) {
                    // Plays the saved recording from offset 0; with no recording path the tap is
                    // only tracked.
                    if (audioUrl != null) {
                        fragment.playUrl(audioUrl, 0);
                    }
                    trackClick(NewWordsVideoSubtitleVH.this, "按钮", "我的", "视频");
                } else if (waveView == v) {
                    // Tapping the waveform ends recording: it restores the idle layout, drops
                    // pending refreshes, stops the recorder and refreshes the adapter so the new
                    // recording and score show.
                    waveView.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    rlAudio.setVisibility(View.VISIBLE);
                    // 使用完毕要移除, 以窗停止刷新.
                    fragment.handler.removeCallbacks(fragment.refreshRunnable);
                    ((FZWordsLearnPresenter) fragment.mPresenter).stopRecording();
                    fragment.refreshAdapter();
                } else if (tvScore == v) {
                    // mode stays 0 only for a general VIP who is not an SVIP; an SVIP, or a user
                    // with neither, gets 1. For example, isGeneralVip true and isSVip false makes
                    // the inner test true, so the negation leaves mode at 0.
                    int mode = 0;
                    if(!(fragment.loginProvider.getUser().isGeneralVip() && !fragment.loginProvider.getUser().isSVip())){
                        mode = 1;
                    }
                    mContext.startActivity(DubProviderManager.getInstance().mIVipProvider.createVipIntentWithMode(mContext, "词汇学习页会员提醒", mode));
                    trackClick(NewWordsVideoSubtitleVH.this, "icon", "查看评分提醒", "视频例句");
                }
            }
        };
        llAudioRecord.setOnClickListener(audioOnClickListener);
        // Score views start hidden at each bind, so a score from an earlier bind is not left
        // showing.
        tvScore.setVisibility(View.GONE);
        tvSeeScore.setVisibility(View.GONE);
        // A recording counts only if the path is non-null and the file exists on disk; a stale
        // path gives the empty-voice icon.
        if (audioUrl != null && CommonHelper.fileExists(audioUrl)) {
            ivMyAudio.setImageResource(R.drawable.ic_my_voice2);
            FZWordsLearnPresenter presenter = (FZWordsLearnPresenter) fragment.mPresenter;
            // When the presenter needs VIP, the badge shows only its background image, and a tap
            // takes the tvScore branch above to the VIP page; otherwise the fragment fills in the
            // real score.
            if (presenter.needVip) {
                tvScore.setText("");
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setBackgroundResource(R.drawable.dubbing_img_viewratings);
                tvScore.setOnClickListener(audioOnClickListener);
            } else {
                fragment.showScore(position, tvScore, tvSeeScore, mTvSrt);
            }
        } else {
            ivMyAudio.setImageResource(R.drawable.ic_my_voice);
            tvScore.setVisibility(View.GONE);
            tvSeeScore.setVisibility(View.GONE);
        }
        // Recording state lives in the presenter, not the holder, so each bind asks whether this
        // position is recording.
        FZWordsLearnPresenter presenter = (FZWordsLearnPresenter) fragment.mPresenter;
        boolean ifRecording = presenter.isRecordingAt(position);
        // For the recording row, the fragment's waveView is pointed at this row's view again,
        // because the fragment holds only one waveView at a time.
        if (ifRecording) {
            waveView.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            rlAudio.setVisibility(View.GONE);
            // 指定波形的绘制位置.
            fragment.waveView = waveView;
        } else {
            waveView.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            rlAudio.setVisibility(View.VISIBLE);
        }
        // Attached last, after the layout is settled, so all four controls share the listener
        // created for this bind.
        llMyAudio.setOnClickListener(audioOnClickListener);
        waveView.setOnClickListener(audioOnClickListener);
    }

    /**
     * Sets the video frame height from the screen width less 30dp, divided by a fixed constant;
     * the frame's parent must use RelativeLayout.LayoutParams or the cast fails.
     */
    private void adjustViewSize(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5152, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        /*按比例,改变view的高度*/
        int screenWidth = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 30);
        // Example: a 1080 px screen at density 3 gives 1080 − 90 = 990, and 990 / 1.7783505 ≈
        // 556.7, which the int cast below cuts to 556.
        float height = screenWidth / 1.7783505F;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Same sizing for the cover, but with a 29dp margin, another constant, and a LinearLayout
     * parent.
     */
    private void adjustCoverSize(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5151, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        int screenWidth = FZUtils.getScreenWidth(mContext) - FZUtils.dpToPx(mContext, 29);
        // Example: on a 1080 px screen at density 3, 1080 − 87 = 993, and 993 / 1.7875648 ≈ 555.5,
        // which becomes 555.
        float height = screenWidth / 1.7875648F;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Colours each whole-word occurrence of keyword in s; an empty s clears the view, and an empty
     * keyword shows s plain.
     */
    private void setTranslationText(Context context, TextView textView, String s, String keyword, int show) {
        if (PatchProxy.proxy(new Object[]{context, textView, s, keyword, new Integer(show)}, this, changeQuickRedirect, false, 5154, new Class[]{Context.class, TextView.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(s)) {
            textView.setText("");
        } else {
            if (TextUtils.isEmpty(keyword)) {
                textView.setText(s);
            } else {
                // The pattern is a word boundary, the quoted lower-cased keyword, any run of
                // trailing 's' letters, then another boundary. Keyword "cat" in "Cats and a catch"
                // matches "Cats" (0–4) but not "catch", because no boundary follows "cat" there.
                Matcher m = Pattern.compile(CommonHelper.newBuilderOf("\\b").append(Pattern.quote(keyword.toLowerCase())).append("s*\\b").toString()).matcher(s.toLowerCase());
                // Matching runs on the lower-cased copy, but the spans go on the original s, so
                // the shown text keeps its case.
                SpannableString spannableString = new SpannableString(s);
                while (m.find()) {
                    // A new span object is made for each match, since one span instance can be
                    // attached to a Spannable only once.
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, show));
                    spannableString.setSpan(foregroundColorSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
            }
        }
    }

    /**
     * Shows the first line of s, wraps each English word in a clickable span, then colours keyword
     * matches on top of that.
     */
    private void setEnglishText(String s, String keyword, int show) {
        if (PatchProxy.proxy(new Object[]{s, keyword, new Integer(show)}, this, changeQuickRedirect, false, 5155, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String regex1 = "\n";
        // Splitting on newline keeps only the English part before the first line break.
        String[] englishArr = s.split(regex1);
        if (englishArr.length >= 1) {
            String formatEn = DubbingSrt.getFormatEnglish(englishArr[0]);
            // BufferType.SPANNABLE makes getText return a Spannable, which the casts here and in
            // setLongClickEvent rely on.
            mTvSrt.setText(formatEn, TextView.BufferType.SPANNABLE);
        }
        // Word spans must be added after the text is set, because setLongClickEvent reads the
        // offsets from mTvSrt's current text.
        setLongClickEvent(mTvSrt);
        // The offsets come from matching the text now held by mTvSrt, so the coloured ranges
        // land on the shown words.
        Matcher m = Pattern.compile(CommonHelper.newBuilderOf("\\b").append(Pattern.quote(keyword.toLowerCase())).append("s*\\b").toString()).matcher(mTvSrt.getText().toString().toLowerCase());
        Spannable spannable = (Spannable) mTvSrt.getText();
        while (m.find()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, show));
            spannable.setSpan(foregroundColorSpan, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvSrt.setText(spannable);
        // A TextView does not pass taps to ClickableSpans unless a movement method is set.
        mTvSrt.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Adds one ClickableSpan per space-separated word, up to the first newline or the end of the
     * text.
     */
    private void setLongClickEvent(final TextView v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5156, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable spannable = (Spannable) v.getText();
        String text = v.getText().toString().trim();
        // A trailing space makes the last word end at a recorded space index, just like every
        // other word.
        text = text + " ";
        final Integer[] indexArray = computeArray(text);
        // The first newline ends the clickable area; a result of -1 (no newline) or 0 (newline
        // first) falls back to the full length.
        int stringLength = spannable.toString().indexOf('\n');
        // 没有换行时取全部长度
        if (stringLength <= 0) {
            stringLength = spannable.length();
        }

        int removeStart = 0;
        int removeEnd = 0;
        int indexArrayLength = indexArray.length;
        for (int i = 0; i < indexArrayLength; i++) {
            Integer index = indexArray[i];
            ClickableSpan lazyLoadingSpan = getOnClickSpan();
            if (index < stringLength) {
                removeEnd = index;
            } else {
                removeEnd = stringLength;
            }
            // Empty ranges, as between two spaces in a row, get no span.
            if (removeStart < removeEnd) {
                spannable.setSpan(lazyLoadingSpan, removeStart, removeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (removeEnd == stringLength) {
                break;
            }
            // Adding one skips the space itself, so the next word begins after it.
            removeStart = removeEnd + 1;
        }
    }

    /**
     * Makes a new clickable span that draws its word in colour c3 with no underline.
     */
    private ClickableSpan getOnClickSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5158, new Class[0], ClickableSpan.class);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        }
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 5170, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                TextView textView = (TextView) widget;
                // Taps are ignored when the view reports no selection or the selection reaches the
                // end of the text.
                if (textView.getSelectionStart() < 0 || textView.getSelectionEnd() >= textView.length()) {
                    return;
                }
                String word = getSelectedWord(textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString());
                if (TextUtils.isEmpty(word)) {
                    return;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5171, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Without this override, ClickableSpan draws in the link colour with an underline.
                ds.setColor(mContext.getResources().getColor(R.color.c3));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Strips the leading and trailing non-letters from text. For example, "\"Hello,\"" becomes
     * "Hello", and text with no letter gives null.
     */
    private String getSelectedWord(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5159, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String word = null;
        // 去除头部非字母.
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                word = text.substring(i);
                break;
            }
        }
        // No letter at all, so there is no word to return.
        if (word == null) {
            return null;
        }
        // 去除尾部非字母.
        for (int i = word.length() - 1; i >= 0; i--) {
            // This loop always stops at a letter, because the first loop made word start with one.
            if (Character.isLetter(word.charAt(i))) {
                word = word.substring(0, i + 1);
                break;
            }
        }
        return word;
    }

    /**
     * Returns the indices of the spaces in text in increasing order; setLongClickEvent reads them
     * as word ends.
     */
    private Integer[] computeArray(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 5157, new Class[]{String.class}, Integer[].class);
        if (result.isSupported) {
            return (Integer[]) result.result;
        }
        // 将不换行空格(U+00A0)替换为普通空格
        byte[] chars = {(byte) 0xc2, (byte) 0xa0};
        try {
            String tmp = new String(chars, "UTF-8");
            text = text.replaceAll(tmp, " ");
        } catch (UnsupportedEncodingException e) {
        }

        int index = text.indexOf(' ');
        List<Integer> indexArrayList = new ArrayList<>();
        // The loop ends once CommonHelper.addIndexOf yields -1, and it records each found space
        // index in indexArrayList.
        while (index != -1) {
            index = CommonHelper.addIndexOf(index, indexArrayList, index, 1, text, ' ');
        }
        Integer[] indexArray = indexArrayList.toArray(new Integer[0]);
        return indexArray;
    }

    /**
     * Static entry point that takes the holder and forwards to its private trackClick.
     */
    public static void trackClick(NewWordsVideoSubtitleVH holder, String elementsType, String elementsContent, String relationalContent) {
        if (PatchProxy.proxy(new Object[]{holder, elementsType, elementsContent, relationalContent}, null, changeQuickRedirect, true, 5162, new Class[]{NewWordsVideoSubtitleVH.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.trackClick(elementsType, elementsContent, relationalContent);
    }

    /**
     * Reports an app_page_click event for the vocabulary page, titled with the fragment's current
     * word, along with the given element type, content and related content.
     */
    private void trackClick(String elementsType, String elementsContent, String relationalContent) {
        if (PatchProxy.proxy(new Object[]{elementsType, elementsContent, relationalContent}, this, changeQuickRedirect, false, 5160, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap map = CommonHelper.hashMapOfOne("page", "词汇学习");
        // Reads fragment.currentWord.word, so a current word must be set before any tracked click.
        map.put("page_title", fragment.currentWord.word);
        map.put("event_type", "点击");
        map.put("elements_type", elementsType);
        // CommonHelper adds the two content pairs to the map, and the object it returns supplies
        // the tracking provider that sends the event.
        CommonHelper.putPairsAndGetDub(map, "elements_content", elementsContent, "elements_relational_content", relationalContent).mITrackProvider
                .track("app_page_click", map);
    }
}
