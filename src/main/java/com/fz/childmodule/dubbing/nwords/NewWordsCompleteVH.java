/*
 * Binds one word row of the completion list. findView attaches the generated item binding to the
 * inflated row, and updateView passes each WordListBean to that binding's wordBean variable
 * through bindWord.
 */
package com.fz.childmodule.dubbing.nwords;

import android.view.View;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.ItemNewWordsCompleteBinding;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsCompleteBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class NewWordsCompleteVH extends BaseViewHolder<FZNewWordsCompleteBean.WordListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ItemNewWordsCompleteBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.item_new_words_complete;
    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 5101,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // updateView depends on this binding, which stays null until findView has run for the row.
        binding = ItemNewWordsCompleteBinding.bind(itemView);
    }

    @Override
    public void updateView(FZNewWordsCompleteBean.WordListBean data, int position) {
        // The patch signature lists Object.class for data because the generic override erases to
        // Object.
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false,
                5103, new Class[]{Object.class, int.class},
                void.class).isSupported) {
            return;
        }
        bindWord(data, position);
    }

    private void bindWord(FZNewWordsCompleteBean.WordListBean data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false,
                5102, new Class[]{FZNewWordsCompleteBean.WordListBean.class, int.class},
                void.class).isSupported) {
            return;
        }
        binding.setWordBean(data);
        // Applies the new bean at once instead of on the next frame, so a recycled row does not
        // briefly show the previous word.
        binding.executePendingBindings();
    }
}
