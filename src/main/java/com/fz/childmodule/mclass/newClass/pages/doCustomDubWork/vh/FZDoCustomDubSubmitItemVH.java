/*
 * Fills the summary card shown after a custom dubbing is submitted. It shows accuracy, fluency and
 * completion as bars and numbers, and the overall score with an image for its tier. The retry link
 * calls the listener.
 */
package com.fz.childmodule.mclass.newClass.pages.doCustomDubWork.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZDoCustomDubSubmitItemVH extends FZBaseViewHolder implements View.OnClickListener {

    public TextView accuracyText, fluencyText, completionText, resultText, retryButton;
    public ImageView resultImage;
    public OnItemClickListener listener;
    public ProgressBar accuracyBar, fluencyBar, completionBar;

    public interface OnItemClickListener {
        void onRetryClick();
    }

    public FZDoCustomDubSubmitItemVH(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View view) {
        CardView cardView = view.findViewById(R.id.mCardView);
        resultText = view.findViewById(R.id.text_result);
        resultImage = view.findViewById(R.id.img_result);
        accuracyBar = view.findViewById(R.id.progress_1);
        fluencyBar = view.findViewById(R.id.progress_2);
        completionBar = view.findViewById(R.id.progress_3);
        accuracyText = view.findViewById(R.id.text_1);
        fluencyText = view.findViewById(R.id.text_2);
        completionText = view.findViewById(R.id.text_3);
        retryButton = view.findViewById(R.id.text_retry);
        retryButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_do_custom_dub_submit_item;
    }

    @Override
    public void onClick(View v) {
        // Retry is the only click handled; with no listener set it does nothing.
        if (v == retryButton) {
            if (listener != null) {
                listener.onRetryClick();
            }
        }
    }

    @Override
    public void updateView(Object item, int position) {
        updateView((FZCustomDubWorkItem) item, position);
    }

    public void updateView(FZCustomDubWorkItem item, int position) {
        // The sub-scores are passed straight to the bars, so their range depends on the max the
        // layout sets.
        accuracyBar.setProgress(item.accuracy);
        fluencyBar.setProgress(item.fluency);
        completionBar.setProgress(item.completion);

        accuracyText.setText(String.valueOf(item.accuracy));
        fluencyText.setText(String.valueOf(item.fluency));
        completionText.setText(String.valueOf(item.completion));

        // item.score must be an integer string, or parsing throws.
        int grade = Integer.parseInt(item.score);
        resultText.setText(String.valueOf(grade));
        // Above 80 gets the excellent image, 61 to 80 the great image, and 60 or below the good
        // image. So a score of 80 shows great, not excellent.
        if (grade > 80) {
            resultImage.setBackgroundResource(R.drawable.child_class_dub_img_excellent);
        } else if (grade > 60) {
            resultImage.setBackgroundResource(R.drawable.child_class_dub_img_great);
        } else {
            resultImage.setBackgroundResource(R.drawable.child_class_dub_img_good);
        }
    }
}
