/*
 * Handles a tap on an option chip: it toggles that option's selection and keeps an ordered list of
 * the chosen options, with a separator entry after each one. It then rebuilds the underlined
 * answer line from that list. The confirm-button listener shares the list and grades it, and taps
 * are ignored once the adapter has locked the answer.
 */
package com.fz.childmodule.stage.test.personQuest.wordClassify;

import android.view.View;

import com.fz.childmodule.stage.dubpass.bean.SelectStringBean;
import com.fz.childmodule.stage.service.data.questType.WordSingleClassificationProblem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 选项点击事件
 */
public class PersonWordClassifyAdaper$2 implements TagFlowLayout.OnTagClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final PersonWordClassifyAdaper.MyViewHolder holder;

    public final PersonWordClassifyAdaper adapter;

    /**
     * The answer in tap order: each chosen option is followed by a separator bean whose option is
     * ", ", so n choices give 2n entries.
     */
    public final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> selectedOptions;

    /**
     * The problem's options, in the same order as adapter.selectBeans, so one tap position picks
     * both the chip state and its option.
     */
    public final List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> options;

    public PersonWordClassifyAdaper$2 (PersonWordClassifyAdaper adapter, PersonWordClassifyAdaper.MyViewHolder holder,
                                List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> selectedOptions,
                                List<WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean> options) {
        this.adapter = adapter;
        this.holder = holder;
        this.selectedOptions = selectedOptions;
        this.options = options;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 23422, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Returning false after the answer is confirmed leaves both the chips and the underline
        // line unchanged.
        if (adapter.answerLocked) {
            return false;
        }
        SelectStringBean bean = adapter.selectBeans.get(position);
        bean.isSelected = !bean.isSelected;
        holder.optionsLayout.getAdapter().notifyDataChanged();
        if (bean.isSelected) {
            selectedOptions.add(options.get(position));
            WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean bean2 = new WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean();
            bean2.option = ", ";
            selectedOptions.add(bean2);
        } else {
            // Deselecting finds the entry whose trimmed text matches the chip text and removes it
            // together with the separator after it. For example, with [cat, ", ", dog, ", "],
            // tapping cat again leaves [dog, ", "].
            for (int i = 0; i < selectedOptions.size(); i++) {
                WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean bean3 = selectedOptions.get(i);
                if (bean3.option.trim().equals(bean.text.trim())) {
                    int next = i + 1;
                    if (next < selectedOptions.size()) {
                        WordSingleClassificationProblem.InSingleClassificationProblemBean.OptionsBean bean4 = selectedOptions.get(next);
                        selectedOptions.remove(bean3);
                        selectedOptions.remove(bean4);
                    } else {
                        selectedOptions.remove(bean3);
                    }
                }
            }
        }
        // The line is the plain concatenation of every entry, so two picks show as "cat, dog, "
        // with a trailing separator.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedOptions.size(); i++) {
            stringBuilder.append(selectedOptions.get(i).option);
        }
        holder.underlineText.setText(stringBuilder.toString());
        // Only level and location are set here; other keys in the shared trackParams map keep
        // whatever earlier clicks stored.
        adapter.trackParams.put("knowledge_point_level", adapter.quest.level);
        adapter.trackParams.put("click_location", "选项");
        adapter.mITrackProvider.track("question_page_click", adapter.trackParams);
        return true;
    }
}
