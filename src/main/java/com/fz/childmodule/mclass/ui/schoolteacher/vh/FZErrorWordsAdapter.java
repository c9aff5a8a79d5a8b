/*
 * RecyclerView adapter that ranks error words: each row shows a 1-based index, the word and its
 * percent. Rows at positions 0 to 2 get highlight colours. setWords swaps the whole list and
 * redraws every row. A row click notifies the callback, then opens FZErrorWordsStatusActivity with
 * the word, taskId and percent.
 */
package com.fz.childmodule.mclass.ui.schoolteacher.vh;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTaskReportDetail;
import com.fz.childmodule.mclass.ui.schoolteacher.FZErrorWordsStatusActivity;

import java.util.List;

public class FZErrorWordsAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The list is held by reference, so a null list gives zero rows.
     */
    public List<FZTaskReportDetail.WordsBean> words;
    public String taskId;
    public Callback callback;

    public FZErrorWordsAdapter(String taskId, Activity activity, Callback callback) {
        this.taskId = taskId;
        this.activity = activity;
        this.callback = callback;
    }

    public void setWords(List<FZTaskReportDetail.WordsBean> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return words != null ? words.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ErrorWordsViewHolder, so this cast holds whatever
        // the viewType is.
        ErrorWordsViewHolder errorWordsViewHolder = (ErrorWordsViewHolder) holder;
        errorWordsViewHolder.setData(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, because RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.child_class_item_error_wodrs_teacher, parent, false);
        return new ErrorWordsViewHolder(view);
    }

    public class ErrorWordsViewHolder extends RecyclerView.ViewHolder {
        public TextView indexView, wordView, percentView;
        /**
         * Both are read once from the freshly inflated layout. A recycled row can then be reset to
         * them after an earlier bind coloured it.
         */
        private final Drawable.ConstantState indexBackgroundState;
        private final ColorStateList percentColors;

        public ErrorWordsViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
            wordView = itemView.findViewById(R.id.tv_error_word);
            percentView = itemView.findViewById(R.id.tv_percent);
            Drawable indexBackground = indexView.getBackground();
            // Keeping the ConstantState lets each bind build a new drawable. A layout with no
            // index background stores null, and rows then get no background.
            indexBackgroundState = indexBackground != null ? indexBackground.getConstantState() : null;
            percentColors = percentView.getTextColors();
        }

        private void setData(int position) {
            // Only non-null entries are bound. A null entry leaves the row's earlier text, colours
            // and listener as they were.
            FZTaskReportDetail.WordsBean bean = words.get(position);
            if (bean != null) {
                // Position 0 shows "1", so the index is 1-based.
                indexView.setText(position + 1 + "");
                wordView.setText(bean.text);
                percentView.setText(bean.percent);
                // Every row starts from the layout's colours; positions 0, 1 and 2 then each get
                // their own colour for the index background and the percent text.
                indexView.setBackground(indexBackgroundState != null
                        ? indexBackgroundState.newDrawable(itemView.getResources()) : null);
                percentView.setTextColor(percentColors);
                if (position == 0) {
                    // setBackgroundColor replaces the drawable restored above.
                    indexView.setBackgroundColor(Color.parseColor("#D95555"));
                    percentView.setTextColor(Color.parseColor("#D95555"));

                }
                if (position == 1) {
                    indexView.setBackgroundColor(Color.parseColor("#EEBD4A"));
                    percentView.setTextColor(Color.parseColor("#EEBD4A"));
                }
                if (position == 2) {
                    indexView.setBackgroundColor(Color.parseColor("#4A86EE"));
                    percentView.setTextColor(Color.parseColor("#4A86EE"));
                }
                // A new listener is attached on each bind and captures the bean for this position.
                // A recycled view therefore opens the word it now shows, and the callback runs
                // before the activity starts.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onWordClicked();
                        FZErrorWordsStatusActivity.start(activity, bean.text, taskId, bean.percent);
                    }
                });
            }
        }
    }

    /**
     * Called on each row click, before the status screen is started.
     */
    public interface Callback {
        void onWordClicked();
    }
}
