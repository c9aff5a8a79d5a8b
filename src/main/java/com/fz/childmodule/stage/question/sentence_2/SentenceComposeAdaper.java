/*
 * Builds three identical sentence-composition pages for a horizontal RecyclerView. Each bound page
 * fills two TagFlowLayouts. The result layout gets the sentence split into single words, each with
 * an underline view beneath it. The options layout gets phrase chunks of the same sentence as
 * tags. Underline widths are set after layout, from the measured widths of each word's text and of
 * its TagView within the flow row.
 */
package com.fz.childmodule.stage.question.sentence_2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

public class SentenceComposeAdaper extends RecyclerView.Adapter {
    public Activity activity;
    List<Object> options = new ArrayList<>();

    public SentenceComposeAdaper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myHolder = (MyViewHolder) holder;

        // Splitting on single spaces gives eleven words, and each index in words matches a tag
        // position in resultLayout.
        String[] words = "Would you like to pay in cash or by credit card".split(" ");

        myHolder.resultLayout.setAdapter(new TagAdapter(words) {


            @Override
            public View getView(FlowLayout parent, final int position, Object o) {
                // The flow layout is passed as parent only for layout params and the view is not
                // attached; the TagAdapter's caller places it.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_classify_result,myHolder.resultLayout,false);
                final TextView textView = layout.findViewById(R.id.tv_word);
                textView.setText(words[position]);
                final View lineView = layout.findViewById(R.id.view_line);
                // Widths are zero until layout runs, so the underline is sized in a layout
                // callback rather than here. The listener removes itself after its first run.
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int textWidth = textView.getMeasuredWidth();
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
                        // The underline first matches the text's measured width, so it spans
                        // exactly the word unless it is widened below.
                        layoutParams.width = textWidth;
                        lineView.setLayoutParams(layoutParams);


                        // This relies on the flow layout's children being TagViews in adapter
                        // order, one per word, so position picks this word's wrapper.
                        TagView tagView = (TagView) myHolder.resultLayout.getChildAt(position);
                        int left = tagView.getLeft();
                        int right = tagView.getRight();
                        int flowWidth = myHolder.resultLayout.getMeasuredWidth();
                        // stretch the underline to the end of the row for the last word of a row or of the sentence
                        if (right + textWidth >= flowWidth || position == words.length - 1) {
                            int width = flowWidth - left;
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) lineView.getLayoutParams();
                            layoutParams1.width = width;
                            lineView.setLayoutParams(layoutParams1);
                        }
                    }
                });
                return layout;
            }
        });

        // Joined in order, these chunks rebuild the sentence shown above.
        String[] words2 = {"would you like","to pay","in cash or","by credit card"};
        myHolder.optionsLayout.setAdapter(new TagAdapter(words2) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tvOption = (TextView) LayoutInflater.from(activity).inflate(R.layout.child_stage_item_word_classify_option,myHolder.optionsLayout,false);
                tvOption.setText(words2[position]);
                return tvOption;
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        // The second argument is the view type, which is ignored because all pages share one
        // layout.
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.child_stage_item_sentence_compose,parent,false));
    }

    @Override
    public int getItemCount() {
        // Binding never reads position, so all three pages show the same sentence and options.
        return 3;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both layouts are looked up once per holder and reused on every bind.
         */
        public TagFlowLayout resultLayout,optionsLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            resultLayout = view.findViewById(R.id.flow_layout_result);
            optionsLayout = view.findViewById(R.id.flow_layout_options);
        }
    }

}
