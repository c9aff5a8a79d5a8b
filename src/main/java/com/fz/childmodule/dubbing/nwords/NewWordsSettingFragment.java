/*
 * Settings screen for a new-words list. The user picks one of four add-word radio choices, which
 * map to types 0 to 3, ticks two checkboxes, and taps one of four labels to choose a review count
 * of 5, 10, 15 or 20. onCreateView binds the views, asks the presenter to refresh, wires the radio
 * group and draws every label as unselected. showEmptyView then copies the presenter's settings
 * into the radio group, the checkboxes and the highlighted label. Label taps restyle the labels
 * and store the count, and the save tap sends the checkbox flags, addWordType and
 * selectedWordCount to the presenter's saveScore.
 */
package com.fz.childmodule.dubbing.nwords;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.nwords.contract.FZNewWordsContract;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsStatisticalBean;
import com.fz.childmodule.dubbing.ui.widget.LinearGradientFontSpan;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.utils.FZUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewWordsSettingFragment extends FZBaseFragment<FZNewWordsContract.Presenter> implements FZNewWordsContract.View {
    @BindView(R2.id.rb_no)
    public RadioButton rbNo;
    @BindView(R2.id.rb_all)
    public RadioButton rbAll;
    @BindView(R2.id.rb_mid)
    public RadioButton rbMid;
    @BindView(R2.id.rb_high)
    public RadioButton rbHigh;
    @BindView(R2.id.rb_add_word)
    public RadioGroup rbAddWord;
    @BindView(R2.id.cb_count)
    public CheckBox cbCount;
    @BindView(R2.id.cb_score)
    public CheckBox cbScore;
    @BindView(R2.id.tv_word_one)
    public TextView tvWordOne;
    @BindView(R2.id.tv_word_two)
    public TextView tvWordTwo;
    @BindView(R2.id.tv_word_three)
    public TextView tvWordThree;
    @BindView(R2.id.tv_word_four)
    public TextView tvWordFour;
    public Unbinder unbinder;
    /**
     * -1 means no add-word choice is known, and showEmptyView restores the radio state only when
     * the value is above -1. After settings load it holds settings.score_low_add (0 to 3), but the
     * group listener overwrites it with the checked button's view id.
     */
    public int scoreLowAdd = -1;
    /**
     * Copied from settings.reviews. Only 5, 10, 15 and 20 select a label in showEmptyView.
     */
    public int reviewCount;

    /**
     * The value passed to saveScore. It starts at 0 and stays 0 unless a label is tapped or
     * reviews matched one of the four counts.
     */
    public int selectedWordCount;

    /**
     * Holds the four labels in count order (5, 10, 15, 20) so resetWordStyles can unstyle all of
     * them in one loop.
     */
    public List<TextView> wordViews = new ArrayList<>();

    /**
     * Add-word type passed to saveScore. It is set only by the group listener and defaults to 0.
     */
    public int addWordType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_words_setting, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mPresenter.refreshWords();
        wordViews.add(tvWordOne);
        wordViews.add(tvWordTwo);
        wordViews.add(tvWordThree);
        wordViews.add(tvWordFour);
        // Maps the checked button to a type: rb_no gives 0, rb_all 1, rb_mid 2 and rb_high 3. Any
        // other id leaves addWordType unchanged, while scoreLowAdd still takes the raw id.
        rbAddWord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                scoreLowAdd = checkedId;
                if (checkedId == R.id.rb_no) {
                    //不添加
                    addWordType = 0;
                } else if (checkedId == R.id.rb_all) {
                    addWordType = 1;
                } else if (checkedId == R.id.rb_mid) {
                    addWordType = 2;
                } else if (checkedId == R.id.rb_high) {
                    addWordType = 3;
                }
            }
        });
        // Runs after wordViews is filled, because on an empty list resetWordStyles does nothing.
        // It draws all four labels in the unselected style.
        resetWordStyles();
        track();
        return rootView;
    }

    /**
     * Reports a page-browse event for this settings page through the shared track provider, with
     * an empty page_status.
     */
    private void track() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "生词本设置页");
        params.put("event_type", "浏览");
        params.put("page_status", "");
        DubProviderManager.getInstance().mITrackProvider.track("app_page_browse", params);
    }

    /**
     * These view callbacks are left empty, so loading, error, empty and list states do not change
     * this screen.
     */
    @Override
    public void showList(boolean isShow) {
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Restores the controls from the presenter's settings. If the settings are null, the fields
     * keep their current values and only the checks below run.
     */
    @Override
    public void showEmptyView() {
        FZNewWordsSettingBean settings = mPresenter.getSettings();
        if (settings != null) {
            scoreLowAdd = settings.score_low_add;
            reviewCount = settings.reviews;
            cbCount.setChecked(settings.read_grasp == 1);
            cbScore.setChecked(settings.score_high_grasp == 1);
        }
        // Checking a button inside the group notifies the group's listener, so addWordType follows
        // the restored choice. For example, score_low_add 2 checks rbMid and sets addWordType to
        // 2.
        if (scoreLowAdd > -1) {
            rbAddWord.check(scoreLowAdd);
            rbNo.setChecked(scoreLowAdd == 0);
            rbAll.setChecked(scoreLowAdd == 1);
            rbMid.setChecked(scoreLowAdd == 2);
            rbHigh.setChecked(scoreLowAdd == 3);

        }
        // Highlights the label that matches the stored count. For example, reviews 15 clears all
        // labels, styles the third as selected and sets selectedWordCount to 15. Any other value
        // leaves the labels and the count as they were.
        switch (reviewCount) {
            case 5:
                resetWordStyles();
                setWordStyle(tvWordOne, true);
                selectedWordCount = 5;
                break;
            case 10:
                resetWordStyles();
                setWordStyle(tvWordTwo, true);
                selectedWordCount = 10;
                break;
            case 15:
                resetWordStyles();
                setWordStyle(tvWordThree, true);
                selectedWordCount = 15;
                break;
            case 20:
                resetWordStyles();
                setWordStyle(tvWordFour, true);
                selectedWordCount = 20;
                break;
        }
    }


    /**
     * Each label tap clears every label and then styles the tapped one, so exactly one label stays
     * highlighted. The tap also records that label's count.
     */
    @OnClick({R2.id.tv_word_one, R2.id.tv_word_two, R2.id.tv_word_three, R2.id.tv_word_four, R2.id.tv_setting})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_word_one) {
            resetWordStyles();
            setWordStyle(tvWordOne, true);
            selectedWordCount = 5;
        } else if (view.getId() == R.id.tv_word_two) {
            resetWordStyles();
            setWordStyle(tvWordTwo, true);
            selectedWordCount = 10;
        } else if (view.getId() == R.id.tv_word_three) {
            resetWordStyles();
            setWordStyle(tvWordThree, true);
            selectedWordCount = 15;
        } else if (view.getId() == R.id.tv_word_four) {
            resetWordStyles();
            setWordStyle(tvWordFour, true);
            selectedWordCount = 20;
        } else if (view.getId() == R.id.tv_setting) {
            ((FZNewWordsContract.Presenter) mPresenter).saveScore(cbCount.isChecked() ? 1 : 0, addWordType, cbScore.isChecked() ? 1 : 0, selectedWordCount);
        }
    }

    /**
     * 设置单词样式
     */
    public final void setWordStyle(TextView textView, boolean isSelected) {
        // The selected style gives the label a rounded gradient background (40dp radius, angle 0)
        // and a white text span.
        if (isSelected) {
            textView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(FZUtils.dpToPx(mActivity, 40))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#3CD7DA"), Color.parseColor("#49D684"))
                    .build());
            // The span is built on a copy of the label's current text and covers all of it.
            // EXCLUSIVE_EXCLUSIVE keeps it from stretching to text inserted at either end.
            SpannableString spannableString = new SpannableString(textView.getText());
            LinearGradientFontSpan mBlueBlackLinearGradientFontSpan = new LinearGradientFontSpan(mActivity,
                    Color.parseColor("#00000000"), Color.parseColor("#00000000"));
            mBlueBlackLinearGradientFontSpan.setColor(Color.WHITE);
            spannableString.setSpan(mBlueBlackLinearGradientFontSpan, 0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            // The unselected style puts a grey gradient span on the text and removes the
            // background.
            SpannableString spannableString = new SpannableString(textView.getText());
            LinearGradientFontSpan mBlueBlackLinearGradientFontSpan = new LinearGradientFontSpan(mActivity,
                    Color.parseColor("#C4D3D3"), Color.parseColor("#ACC2C2"));
            spannableString.setSpan(mBlueBlackLinearGradientFontSpan, 0, spannableString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString, TextView.BufferType.SPANNABLE);
            textView.setBackground(null);
        }
    }

    /**
     * Applies the unselected style to every label. Callers then style one label as selected.
     */
    public final void resetWordStyles() {
        if (FZUtils.isNotEmptyList(wordViews)) {
            for (int i = 0; i < wordViews.size(); i++) {
                setWordStyle(wordViews.get(i), false);
            }
        }
    }

    @Override
    public void showStatistics(FZNewWordsStatisticalBean data) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no view may be touched after this point. A second
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
