/*
 * Drives a horizontal pager of sentence_4 cards. onCreateViewHolder inflates the card layout, and
 * MyViewHolder caches its result and option TagFlowLayouts. onBindViewHolder hands each holder to
 * showData, which fills the result row through $1 and the option row through $2. Both use built-in
 * sample data, and position is not used for the content, so all pages match.
 */
package com.fz.childmodule.stage.question.sentence_4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * describe： 句子选词2 （母语）
 */
public class SentenceSelectWordChAdaper extends RecyclerView.Adapter{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read directly by the $1 and $2 tag adapters to obtain a LayoutInflater.
     */
    public Activity activity;

    public SentenceSelectWordChAdaper(Activity activity) {
        this.activity = activity;
        new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22659, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder only creates MyViewHolder instances.
        showData(((MyViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22660, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (RecyclerView.ViewHolder) patchProxyResult.result;
        }
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Fixed page count; all three pages bind identical sample content.
        return 3;
    }

    private MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22657, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (MyViewHolder) patchProxyResult.result;
        }
        // attachToRoot is false because RecyclerView adds item views itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_compose, parent, false);
        return new MyViewHolder(view);
    }

    private void showData(final MyViewHolder holder, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22658, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }

//        模拟数据结果
        String result = "这是一个苹果。";
        // The sample contains no spaces, so split returns one token holding the whole sentence.
        // The result row therefore gets a single slot, which counts as the last one in $1 and has
        // its line stretched to the row's right edge.
        final String[] words = result.split(" ");
        // A fresh adapter on every bind replaces whatever a recycled holder showed before.
        holder.resultLayout.setAdapter(new SentenceSelectWordChAdaper$1(this, words, holder, words));

//        显示选项
        String[] options = new String[]{"这是", "香蕉", "一个", "苹果", "凤梨", "大萝卜"};
        // Six fixed options, with the same array used as both the data and the lookup.
        holder.optionsLayout.setAdapter(new SentenceSelectWordChAdaper$2(this, options, holder, options));
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout resultLayout;
        public TagFlowLayout optionsLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so later binds don't repeat findViewById.
            resultLayout = itemView.findViewById(R.id.flow_layout_result);
            optionsLayout = itemView.findViewById(R.id.flow_layout_options);
        }
    }
}
