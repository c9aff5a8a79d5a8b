/*
 * Shows one knowledge-point text, given as HTML, in a list row. findView binds the generated
 * layout binding to the row view. updateView needs that binding, because loadKnowpoint writes the
 * text into binding.tvKnowledge. Each method first gives PatchProxy the chance to run a registered
 * replacement instead of its body.
 */
package com.fz.childmodule.dubbing.course.view;

import com.fz.childmodule.dubbing.R;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.dubbing.data.bean.JKKnowledgePoint;
import com.fz.childmodule.dubbing.databinding.MDubVhJkKnowpointBinding;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @description 佳课知识点文字
 */

public class JKKnowpointVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MDubVhJkKnowpointBinding binding;

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_jk_knowpoint;
    }

    @Override
    public void findView(View convertView) {
        // If a patch registered in changeQuickRedirect handles this call, PatchProxy reports
        // isSupported and the body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 2597, new Class[]{View.class}, Void.TYPE).isSupported) return;
        binding = MDubVhJkKnowpointBinding.bind(convertView);
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 2599, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        // The cast assumes only JKKnowledgePoint items reach this holder; any other type throws
        // ClassCastException.
        loadKnowpoint((JKKnowledgePoint) data, position);
    }

    private void loadKnowpoint(JKKnowledgePoint data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 2598, new Class[]{JKKnowledgePoint.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        // A null or empty text leaves the TextView untouched, so a reused row keeps the text it
        // showed last.
        if (!TextUtils.isEmpty(data.knowledgePoint)) {
            binding.tvKnowledge.setText(Html.fromHtml(data.knowledgePoint));
        }
    }
}
