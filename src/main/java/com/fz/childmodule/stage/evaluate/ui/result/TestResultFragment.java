package com.fz.childmodule.stage.evaluate.ui.result;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.stage.evaluate.bean.TestResultRemoteBean;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import java.util.List;

/**
 * The level test's result: the level reached, the score of each ability, what the level can do
 * and what the next one adds, and the recommended content (tapping it opens its page).
 */
public class TestResultFragment extends FZBaseFragment<TestResultConstract.Presenter>
        implements TestResultConstract.View {

    private static final String KEY_JUMP_FROM = "key_jump_from";

    public LinearLayout contentLayout;
    public TextView stateText;
    public TextView levelText;
    public TextView abilityText;
    public TextView powerText;
    public ImageView recommendImage;

    public static TestResultFragment newInstance(String jumpFrom) {
        TestResultFragment fragment = new TestResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_JUMP_FROM, jumpFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.setBackgroundColor(Color.WHITE);
        contentLayout = new LinearLayout(inflater.getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = FZUtils.dpToPx(inflater.getContext(), 20);
        contentLayout.setPadding(padding, padding, padding, padding);
        scrollView.addView(contentLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        stateText = addText(18, false);
        stateText.setGravity(Gravity.CENTER);
        levelText = addText(24, true);
        levelText.setGravity(Gravity.CENTER);
        abilityText = addText(15, false);
        powerText = addText(15, false);
        recommendImage = new ImageView(inflater.getContext());
        recommendImage.setAdjustViewBounds(true);
        recommendImage.setVisibility(View.GONE);
        contentLayout.addView(recommendImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return scrollView;
    }

    private TextView addText(int sizeSp, boolean bold) {
        TextView textView = new TextView(contentLayout.getContext());
        textView.setTextSize(sizeSp);
        textView.setTextColor(Color.BLACK);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = FZUtils.dpToPx(contentLayout.getContext(), 12);
        contentLayout.addView(textView, params);
        return textView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.loadResult();
        }
    }

    @Override
    public void showLoading() {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText("正在生成测评报告…");
    }

    @Override
    public void showError(String msg) {
        stateText.setVisibility(View.VISIBLE);
        stateText.setText(TextUtils.isEmpty(msg) ? "测评报告加载失败" : msg);
    }

    /** The result has no submit step on this screen; nothing to enable. */
    @Override
    public void setSubmitEnabled(boolean enable) {
    }

    @Override
    public void showResult(final TestResultRemoteBean remoteBean) {
        if (remoteBean == null) {
            showError(null);
            return;
        }
        stateText.setVisibility(View.GONE);
        TestResultRemoteBean.RecordInfoBean record = remoteBean.record_info;
        int level = record != null ? record.level
                : (remoteBean.levelRuleDetail != null ? remoteBean.levelRuleDetail.level : 0);
        levelText.setText("Level " + level);

        StringBuilder ability = new StringBuilder();
        if (record != null) {
            appendLine(ability, "词汇", record.vocabulary);
            appendLine(ability, "听力", record.audition);
            appendLine(ability, "理解", record.understand);
            appendLine(ability, "表达", record.formulation);
            appendLine(ability, "语法", record.grammar);
            appendLine(ability, "发音", record.pronunciation);
        }
        abilityText.setText(ability.toString().trim());

        StringBuilder power = new StringBuilder();
        if (remoteBean.levelRuleDetail != null) {
            appendList(power, "当前等级能力", remoteBean.levelRuleDetail.current_level_power);
            appendList(power, "下一等级能力", remoteBean.levelRuleDetail.next_level_power);
        }
        appendList(power, null, remoteBean.show_str_list);
        powerText.setText(power.toString().trim());

        if (remoteBean.levelRuleDetail != null && remoteBean.isShowResource()
                && !TextUtils.isEmpty(remoteBean.levelRuleDetail.recommend_img)) {
            recommendImage.setVisibility(View.VISIBLE);
            ChildImageLoader.getInstance().loadImage(mActivity, recommendImage, remoteBean.levelRuleDetail.recommend_img);
            recommendImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = remoteBean.levelRuleDetail.recommend_location_url;
                    if (!TextUtils.isEmpty(url)) {
                        GlobalRouter.getInstance().startWebViewActivity(url);
                    }
                }
            });
        } else {
            recommendImage.setVisibility(View.GONE);
        }
    }

    private static void appendLine(StringBuilder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.append(name).append("：").append(value).append('\n');
        }
    }

    private static void appendList(StringBuilder builder, String title, List<String> lines) {
        if (lines == null || lines.isEmpty()) {
            return;
        }
        if (title != null) {
            builder.append(title).append('\n');
        }
        for (String line : lines) {
            builder.append("· ").append(line).append('\n');
        }
        builder.append('\n');
    }
}
