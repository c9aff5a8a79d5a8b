/*
 * Builds three identical cloze pages, each showing one sentence as a flow of word chips. A blank
 * is shown for the token "word". onBindViewHolder splits a fixed sentence on spaces and feeds the
 * pieces to a TagAdapter that inflates one chip per piece. A one-time layout listener sizes each
 * chip's underline to its measured text width. The holder supplies the TagFlowLayout the chips go
 * into. Every callback, including the inner chip and listener code, first goes through the Robust
 * patch proxy.
 */
package com.fz.childmodule.stage.question.word_6;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WordSelectAdaper extends RecyclerView.Adapter{
    /**
     * Patch handle shared by this adapter's PatchProxy calls; the anonymous classes below declare
     * their own handle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    public WordSelectAdaper(Activity activity) {
        this.activity=activity;
    }
    @Override
    public int getItemCount() {return 3;}

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 22691, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // A second proxy check guards the chip-building body; when a patch supports it, the flow
        // layout keeps whatever adapter it had.
        if (!PatchProxy.proxy(new Object[]{myViewHolder, new Integer(position)}, this, changeQuickRedirect, false, 22689, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            String sentence = "If you're lucky, you have more good word than bad ones.";
            // Splitting on single spaces keeps punctuation attached, giving eleven tokens such as
            // "lucky," and "ones.", with "word" at index 7.
            String[] sps = sentence.split(" ");
            // A new TagAdapter is built on every bind, so a recycled holder gets its chips rebuilt
            // from the array each time.
            TagAdapter adapter = new TagAdapter(sps) {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 22693, new Class[]{FlowLayout.class, Integer.TYPE, Object.class}, View.class);
                    if (proxy.isSupported) {
                        return (View) proxy.result;
                    }
                    // Inflated against the holder's flow layout without attaching; the cast
                    // requires the chip layout's root to be a LinearLayout.
                    LinearLayout view =(LinearLayout) LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_select_flow,myViewHolder.flowLayout, false);
                    TextView tv_word = view.findViewById(R.id.tv_word);
                    View view_line = view.findViewById(R.id.view_line);
                    if(!TextUtils.isEmpty(sps[position])){
                        tv_word.setText(sps[position]);
                        // Only tokens beginning with "word" become blanks; in the sentence above
                        // that is index 7, whose underline is shown while its text is hidden.
                        if(sps[position].startsWith("word")){
                            view_line.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the text's space in layout, so the
                            // blank has the hidden word's width to measure.
                            tv_word.setVisibility(View.INVISIBLE);
                        }
                    }
                    // Match the underline width to the measured word width
                    tv_word.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public void onGlobalLayout() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22694, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Read after layout, when the text has a measured size; for a blank
                            // this is the width of the hidden word.
                            int textWidth=tv_word.getMeasuredWidth();
                            // The cast requires the underline's parent to be a LinearLayout, which
                            // holds because the chip root was cast to one.
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)view_line.getLayoutParams();
                            params.width=textWidth;
                            view_line.setLayoutParams(params);
                            // Removed after the first pass, because setLayoutParams triggers
                            // another layout and would otherwise call this listener again.
                            tv_word.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    return view;
                }
            };
            // Setting the adapter hands the token array to the flow layout, which then calls
            // getView once for each token.
            myViewHolder.flowLayout.setAdapter(adapter);

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22692, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) {
            return (RecyclerView.ViewHolder) proxy.result;
        }
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 22688, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (proxy2.isSupported) {
            return (MyViewHolder) proxy2.result;
        }else{
            View inflate = LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_select,parent,false);
            MyViewHolder vh=new MyViewHolder(inflate);
            return vh;
        }

    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TagFlowLayout flowLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so every bind reuses this flow layout.
            flowLayout=itemView.findViewById(R.id.flow_layout);
        }
    }
}
