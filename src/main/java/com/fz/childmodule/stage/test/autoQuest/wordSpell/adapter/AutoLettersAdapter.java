/*
 * Shows the answer slots of a word-spell quest as one TextView per LetterBean, coloured by check
 * state. A slot is black until isSure is set, then green when isCorrect and red otherwise. A null
 * letters list shows as zero items. onCreateViewHolder and onBindViewHolder each make two
 * PatchProxy checks, one for the framework method and one for the typed step it wraps, and either
 * check can end the call early.
 */
package com.fz.childmodule.stage.test.autoQuest.wordSpell.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.test.autoQuest.wordSpell.bean.LetterBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AutoLettersAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for inflating rows and reading colour resources.
     */
    public Activity activity;
    /**
     * Held by reference; changes to it appear only after the adapter is notified.
     */
    public List<LetterBean> letters;

    public AutoLettersAdapter(Activity activity, List<LetterBean> letters) {
        this.activity = activity;
        this.letters = letters;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                23050, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list gives zero rows, so the framework never asks to bind a position in it.
        return letters != null ? letters.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, 23051,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Holders on this path come from onCreateViewHolder, which builds LettersVH.
        LettersVH vh = (LettersVH) holder;
        if (PatchProxy.proxy(new Object[]{vh, new Integer(position)}, this,
                changeQuickRedirect, false, 23049,
                new Class[]{LettersVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (letters != null) {
            LetterBean bean = letters.get(position);
            vh.textView.setText(bean.letter);
            // For example, isSure true with isCorrect false gives red, and isSure false gives
            // black whatever isCorrect holds.
            if (bean.isSure) {
                if (bean.isCorrect) {
                    vh.textView.setTextColor(activity.getResources().getColor(R.color.child_stage_green_4DD250));
                } else {
                    vh.textView.setTextColor(activity.getResources().getColor(R.color.child_stage_red_ff5555));
                }
            } else {
                // Every branch sets a colour because holders are recycled; a row that showed red
                // must be reset when it is bound to an unchecked slot.
                vh.textView.setTextColor(activity.getResources().getColor(R.color.child_stage_black));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 23052,
                new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Second check, for the typed creation step; its result is used only if the first check
        // did not handle the call.
        PatchProxyResult vhResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 23048,
                new Class[]{ViewGroup.class, Integer.TYPE}, LettersVH.class);
        if (vhResult.isSupported) {
            return (LettersVH) vhResult.result;
        }
        // Inflating against parent without attaching gives the row the parent's layout params, and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_auto_word_spell_letter, parent, false);
        return new LettersVH(view);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class LettersVH extends RecyclerView.ViewHolder {
        public TextView textView;

        public LettersVH(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_letter);
        }
    }
}
