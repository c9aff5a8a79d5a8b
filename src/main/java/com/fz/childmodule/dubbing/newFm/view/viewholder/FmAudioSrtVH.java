/*
 * Binds one subtitle line (FmAudioSrt) to a list row and, for highlighted lines, turns each
 * space-separated word of the first text line into a tappable span. findView must run before
 * updateView, because updateView writes the item into the binding that findView creates. For
 * highlighted rows, updateView formats the text with DubbingSrt.getFormatEnglish, and fillSpan
 * then places spans between the space positions that getIndexList returns. When a span is tapped,
 * the TextView's current selection is trimmed to letters by getTargetWord and passed to the
 * FmAudioSrtListener given at construction; if no word is found, a toast is shown instead. Most
 * methods first ask PatchProxy whether the call is handled elsewhere and return early if so.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.ItemFmAudioSrtBinding;
import com.fz.childmodule.dubbing.newFm.baseUI.CustomMovementMethod;
import com.fz.childmodule.dubbing.newFm.model.bean.DubbingSrt;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class FmAudioSrtVH extends BaseViewHolder {
    /**
     * Every PatchProxy guard in this class consults this field, including the guards in the
     * anonymous span; when a guard reports the call as supported, the method's own body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * findView sets this field and updateView dereferences it, so a row must be bound to its view
     * before any update.
     */
    public ItemFmAudioSrtBinding binding;
    /**
     * Receives the cleaned word from a span tap. It is called without a null check, so clickable
     * rows need a holder built with a real listener.
     */
    public FmAudioSrtListener listener;

    public FmAudioSrtVH(FmAudioSrtListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 5063, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemFmAudioSrtBinding.bind(convertView);
    }

    @Override
    public void updateView(Object item, int pos) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(pos)}, this, changeQuickRedirect, false, 5069, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This cast assumes the adapter hands only FmAudioSrt items to this holder; any other type
        // throws ClassCastException.
        FmAudioSrt audioSrt = (FmAudioSrt) item;
        if (!PatchProxy.proxy(new Object[]{audioSrt, new Integer(pos)}, this, changeQuickRedirect, false, 5064, new Class[]{FmAudioSrt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            binding.setSrt(audioSrt);
            // Runs the pending binding now rather than on a later frame, before indexText is set
            // by hand below.
            binding.executePendingBindings();
            // Plain lines show their text as is; only highlighted lines get formatted text and
            // word spans.
            if (!audioSrt.highlighted) {
                binding.indexText.setText(audioSrt.text);
            } else {
                // BufferType.SPANNABLE makes getText() return a Spannable, which fillSpan casts to
                // and adds spans to.
                binding.indexText.setText(DubbingSrt.getFormatEnglish(audioSrt.text), TextView.BufferType.SPANNABLE);
                fillSpan(binding.indexText);
                // A TextView without a movement method does not pass touches to ClickableSpans, so
                // setting null leaves the spans drawn but untappable.
                if (audioSrt.clickable) {
                    binding.indexText.setMovementMethod(CustomMovementMethod.getInstance());
                } else {
                    binding.indexText.setMovementMethod(null);
                }
            }
        }
    }

    private void fillSpan(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 5065, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable text = (Spannable) textView.getText();
        // The appended space gives the last word a closing separator, so that word also gets a
        // span.
        String txt = textView.getText().toString().trim() + " ";
        Integer[] indexList = getIndexList(txt);
        int end = text.toString().indexOf('\n');
        // end is the first newline, or the full length when there is none. A newline at index 0 is
        // also treated as none, so the spans then reach the end of the text.
        end = end <= 0 ? text.length() : end;
        int flag = 0;
        for (Integer aIndex : indexList) {
            int finalFlag = flag;
            ClickableSpan span = getClickableSpan();
            // Each piece ends at the next separator or at end, whichever comes first.
            int endFlag = aIndex < end ? aIndex : end;
            // Skips empty pieces, such as the gap between two adjacent spaces.
            if (finalFlag < endFlag) {
                text.setSpan(span, finalFlag, endFlag, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Once a piece reaches end, the rest of the text, including any later lines, gets no
            // spans.
            if (endFlag == end) {
                break;
            }
            // The next piece starts one past the separator, skipping the space itself.
            flag = endFlag + 1;
        }
    }

    /**
     * Returns a new span on every call, because setting the same span object twice on one
     * Spannable moves it instead of adding a second one.
     */
    private ClickableSpan getClickableSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5066, new Class[0], ClickableSpan.class);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        }
        return new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5071, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // This cast holds because fillSpan attaches these spans only to indexText.
                TextView textView = (TextView) v;
                // A missing selection, or one running past the end of the text, counts as no word
                // found.
                if (textView.getSelectionStart() < 0 || textView.getSelectionEnd() > textView.length()) {
                    FZToast.showShortToast(mContext, "没有找到相关单词");
                } else {
                    // The selected range may include punctuation or spaces; getTargetWord strips
                    // it down to the letters.
                    String word = textView.getText().subSequence(textView.getSelectionStart()
                            , textView.getSelectionEnd()).toString();
                    String targetWord = getTargetWord(word);
                    if (TextUtils.isEmpty(targetWord)) {
                        FZToast.showShortToast(mContext, "没有找到相关单词");
                        // Every exit path reports the click to SensorsData, so this early return
                        // must do so as well.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    listener.onWordSelected(targetWord);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }


            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5072, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                // super is not called, so neither the default link color nor the underline is
                // applied, and the words look like ordinary text.
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Keeps the text from the first letter to the last letter, so "(Hello!)" gives "Hello".
     * Returns null when word has no letter.
     */
    private String getTargetWord(String word) {
        if (PatchProxy.isSupport(new Object[]{word}, this, changeQuickRedirect, false, 5068, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{word}, this, changeQuickRedirect, false, 5068, new Class[]{String.class}, String.class);
        }
        int start = -1, end = -1;
        for (int i = 0; i < word.length(); i++) {
            if (Character.isLetter(word.charAt(i))) {
                start = i;
                break;
            }
        }
        if (start == -1) {
            return null;
        }
        // After the leading cut, end indexes the shortened string, which is why the final
        // substring starts at 0.
        word = word.substring(start);
        for (int i = word.length() - 1; i >= 0; i--) {
            if (Character.isLetter(word.charAt(i))) {
                end = i;
                break;
            }
        }
        if (end == -1) {
            return null;
        }
        return word.substring(0, end + 1);
    }

    /**
     * Returns the positions of the separator spaces in text, in the order CommonHelper.addIndexOf
     * finds them.
     */
    private Integer[] getIndexList(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 5067, new Class[]{String.class}, Integer[].class)) {
            return (Integer[]) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, 5067, new Class[]{String.class}, Integer[].class);
        }
        //去除utf-8 0xc2 0xa0
        byte[] utf8 = {(byte) 0xc2, (byte) 0xa0};
        try {
            // Each match of the string built from these bytes becomes a plain space, so it is then
            // found as a separator like any other space.
            text = text.replaceAll(new String(utf8, "UTF-8"), " ");
        } catch (UnsupportedEncodingException ignored) {
        }
        // Seeding from indexOf means a text with no space skips the loop and yields an empty
        // array.
        int index = text.indexOf(' ');
        ArrayList<Integer> integerList = new ArrayList<>();
        // The loop ends only when addIndexOf returns -1.
        while (index != -1) {
            index = CommonHelper.addIndexOf(index, integerList, index, 1, text, ' ');
        }
        return integerList.toArray(new Integer[0]);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_fm_audio_srt;
    }

    public interface FmAudioSrtListener {
        void onWordSelected(String word);
    }

    /**
     * Holds the state of one subtitle row. updateView reads these public fields directly, and the
     * layout binding receives the object through setSrt.
     */
    public static class FmAudioSrt {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean clickable;
        public String text;
        public String translation;
        public int position;
        public boolean highlighted;
        public boolean selected;
        /**
         * Whether the line's own text row (indexText) is shown; it is, unless a caller hides it.
         */
        public boolean showIndex = true;

        /**
         * audioPos is accepted but not stored in any field.
         */
        public FmAudioSrt(boolean clickable, String text, String translation, int position, int audioPos, boolean highlighted, boolean selected) {
            this.clickable = clickable;
            this.text = text;
            this.translation = translation;
            this.position = position;
            this.highlighted = highlighted;
            this.selected = selected;
        }

        /**
         * The text row is shown only when the line has text.
         */
        public boolean isTextVisible() {
            return !TextUtils.isEmpty(text);
        }
    }
}
