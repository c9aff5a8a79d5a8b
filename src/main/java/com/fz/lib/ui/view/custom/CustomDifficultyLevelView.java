/*
 * Compound view that inflates a layout with a text label and a read-only RatingBar and shows one
 * difficulty rating in both. Each constructor repeats the same inflate and lookup steps, so the
 * two fields are set however the view is created. setLevel writes a level label to the text and
 * the raw rating to the bar.
 */
package com.fz.lib.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.ui.R;

public class CustomDifficultyLevelView extends ConstraintLayout {

    public TextView descriptionView;
    public RatingBar difficultyBar;

    public CustomDifficultyLevelView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext())
            .inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        difficultyBar = findViewById(R.id.bar_difficulty);
        // Makes the bar display-only, so the user cannot change the rating by touch.
        difficultyBar.setIsIndicator(true);
    }

    public CustomDifficultyLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        LayoutInflater.from(getContext())
            .inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        difficultyBar = findViewById(R.id.bar_difficulty);
        difficultyBar.setIsIndicator(true);
    }

    public CustomDifficultyLevelView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext())
            .inflate(R.layout.lib_ui_view_cusotm_diffculty_level, this);
        descriptionView = findViewById(R.id.difficulty_description);
        difficultyBar = findViewById(R.id.bar_difficulty);
        difficultyBar.setIsIndicator(true);
    }

    /**
     * Picks the first range that holds rating: 0.5 or below is PreA1, then A1 up to 1, A2 up to 2,
     * and so on to C1 up to 5. For example, 1.5 and 2.0 both give A2, while anything above 5, and
     * NaN because every comparison fails, ends at PreA.
     */
    public void setLevel(float rating) {
        String des;
        if (rating <= 0.5f) {
            des = "PreA1";
        } else if (rating <= 1) {
            des = "A1";
        } else if (rating <= 2) {
            des = "A2";
        } else if (rating <= 3) {
            des = "B1";
        } else if (rating <= 4) {
            des = "B2";
        } else if (rating <= 5) {
            des = "C1";
        } else {
            des = "PreA";
        }
        descriptionView.setText(des);
        difficultyBar.setRating(rating);
    }


    /**
     * This overload is chosen for int arguments, so setLevel(3) shows B1; values outside 0 to 5,
     * such as -1 or 6, fall to the default label.
     */
    public void setLevel(int rating) {
        String des;
        switch (String.valueOf(rating)) {
            case "0":
                des = "PreA1";
                break;
            case "1":
                des = "A1";
                break;
            case "2":
                des = "A2";
                break;
            case "3":
                des = "B1";
                break;
            case "4":
                des = "B2";
                break;
            case "5":
                des = "C1";
                break;
            default:
                des = "PreA";
                break;
        }
        descriptionView.setText(des);
        difficultyBar.setRating(rating);
    }
}
