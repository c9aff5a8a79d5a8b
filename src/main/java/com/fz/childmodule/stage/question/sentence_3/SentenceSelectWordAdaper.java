/*
 * Drives a horizontal pager of sentence_3 question cards. onCreateViewHolder inflates the card
 * layout, and MyViewHolder caches its two TagFlowLayouts. onBindViewHolder hands each holder to
 * showData, which fills the sentence row through the $1 tag adapter and the option row through $2.
 * Both use built-in sample data, and position is not used for the content, so every page shows the
 * same question.
 */
package com.fz.childmodule.stage.question.sentence_3;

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

public class SentenceSelectWordAdaper extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read directly by the $1 and $2 tag adapters to obtain a LayoutInflater.
     */
    public Activity activity;

    public SentenceSelectWordAdaper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22651, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        showData(((MyViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22652, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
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
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22648, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (MyViewHolder) patchProxyResult.result;
        }
        // attachToRoot is false because RecyclerView adds item views itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_select_word, parent, false);
        return new MyViewHolder(view);
    }

    private void showData(final MyViewHolder holder, int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22649, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
//        模拟数据结果
        String result = "If you're lucky, you have more good word than bad ones.";
        // Splitting on single spaces keeps punctuation attached, for example "lucky," and "ones.",
        // which gives 11 tokens, indices 0 to 10.
        final String[] words = result.split(" ");
        // words serves as both the tag data and $1's lookup array. Setting a fresh adapter on
        // every bind replaces whatever a recycled holder showed before.
        holder.flowLayout.setAdapter(new SentenceSelectWordAdaper$1(this, words, holder, words));

//        显示选项
        String[] options = new String[]{"would", "pay", "cash", "credit", "hello", "word", "json", "student", "teacher"};
        // Nine fixed options, with the same array used for the data and the lookup.
        holder.optionsLayout.setAdapter(new SentenceSelectWordAdaper$2(this, options, holder, options));
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TagFlowLayout flowLayout;
        public TagFlowLayout optionsLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so later binds don't repeat findViewById.
            flowLayout = itemView.findViewById(R.id.flow_layout);
            optionsLayout = itemView.findViewById(R.id.flow_layout_options);
        }
    }
}
