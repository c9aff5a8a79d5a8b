/*
 * Click handler for one option chip, created at bind time with that option's position and bean. On
 * a click it may toggle the option's isSelected, then either writes the option's text into the
 * first empty letter slot or clears the slot that option filled. If the walk over the slots ends
 * without a change, it logs a question_page_click event through the word-spell adapter's track
 * provider. All of this works on the fields of the adapter's listener, cast to
 * OptionClickListener. On every path the view click is also passed to SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter;

import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.AutoWordSpellAdaper;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.OptionClickListener;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.bean.LetterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoOptionsAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AutoOptionsAdapter adapter;
    /**
     * Position captured when the row was bound; it indexes the listener's options list.
     */
    public final int position;
    public final SelectStringBean bean;

    public AutoOptionsAdapter$1(AutoOptionsAdapter adapter, int position, SelectStringBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 23058,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read at click time, not at bind time, so one set after binding is still
        // used.
        AutoOptionsAdapter.OnClickOptionListener listener = this.adapter.listener;
        if (listener != null) {
            int position = this.position;
            SelectStringBean bean = this.bean;
            // The adapter listener is cast to OptionClickListener; any other
            // OnClickOptionListener set on the adapter makes this cast throw.
            OptionClickListener optionListener = (OptionClickListener) listener;
            // Nothing changes while answerLocked is set on the word-spell adapter; the click is
            // still reported to Sensors below.
            if (!PatchProxy.proxy(new Object[]{new Integer(position), bean}, optionListener,
                    OptionClickListener.changeQuickRedirect, false, 23038,
                    new Class[]{Integer.TYPE, SelectStringBean.class}, Void.TYPE).isSupported
                    && !optionListener.adapter.answerLocked) {
                // An option may only be newly selected while a letter slot is still empty
                boolean hasEmptySlot = false;
                // The loop does not break, but any slot with isVisible false sets the flag, and
                // that is all it needs.
                for (int i = 0; i < optionListener.letters.size(); i++) {
                    if (!((LetterBean) optionListener.letters.get(i)).isVisible) {
                        hasEmptySlot = true;
                    }
                }
                // With every slot visible, tapping a selected option still deselects it, while
                // tapping an unselected one changes nothing and falls through to tracking.
                if (hasEmptySlot || ((SelectStringBean) optionListener.options.get(position)).isSelected) {
                    ((SelectStringBean) optionListener.options.get(position)).isSelected =
                            !((SelectStringBean) optionListener.options.get(position)).isSelected;
                    // Refreshes the option chips so the new isSelected state shows.
                    optionListener.optionsAdapter.notifyDataSetChanged();
                }
                // Slots are walked in order and each break skips the tracking step, so the event
                // is logged only when no slot is filled or cleared.
                int i = 0;
                while (true) {
                    if (i >= optionListener.letters.size()) {
                        AutoWordSpellAdaper wordSpellAdapter = optionListener.adapter;
                        // Level and click location are written into the shared trackParams map
                        // before the event is sent.
                        wordSpellAdapter.trackParams.put("knowledge_point_level", wordSpellAdapter.questBean.level);
                        optionListener.adapter.trackParams.put("click_location", "\u9009\u9879");
                        AutoWordSpellAdaper trackAdapter = optionListener.adapter;
                        trackAdapter.mITrackProvider.track("question_page_click", trackAdapter.trackParams);
                        break;
                    }
                    LetterBean letterBean = (LetterBean) optionListener.letters.get(i);
                    String text = ((SelectStringBean) optionListener.options.get(position)).text;
                    // Selected option fills the first empty slot
                    if (((SelectStringBean) optionListener.options.get(position)).isSelected && TextUtils.isEmpty(letterBean.letter)) {
                        letterBean.letter = text;
                        letterBean.isVisible = true;
                        // Recording the option index lets a deselect clear only this slot; if
                        // options 1 and 4 both read "a", deselecting 4 leaves the slot filled by
                        // 1.
                        letterBean.optionIndex = position;
                        optionListener.lettersAdapter.notifyDataSetChanged();
                        break;
                    }
                    // Deselected option clears the slot it filled
                    if (!((SelectStringBean) optionListener.options.get(position)).isSelected
                            && letterBean.letter.equals(text) && letterBean.optionIndex == position) {
                        ((LetterBean) optionListener.letters.get(i)).letter = "";
                        // Hiding the slot lets the next click's scan count it as empty again.
                        letterBean.isVisible = false;
                        optionListener.lettersAdapter.notifyDataSetChanged();
                        break;
                    }
                    i++;
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
