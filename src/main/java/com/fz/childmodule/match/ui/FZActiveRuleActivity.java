package com.fz.childmodule.match.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.match.data.javabean.ActiveRuleBean;
import com.fz.childmodule.match.data.javabean.FZContestPrize;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.List;

/**
 * 活动排名规则: the teacher picks one or more ranking rules (hot, likes, score) for a check-in
 * activity and sets the prizes of each. The result carries the rules under "KEY_RULE_BEAN".
 */
public class FZActiveRuleActivity extends FZBaseActivity {
    public static final String KEY_RULE_BEAN = "KEY_RULE_BEAN";
    public static final String KEY_PRIZE_TYPE = "KEY_PRIZE_TYPE";

    private static final int[] RULES = {ActiveRuleBean.RULE_HOT, ActiveRuleBean.RULE_ZAN, ActiveRuleBean.RULE_SCORE};
    private static final String[] RULE_NAMES = {"热度排名", "点赞排名", "评分排名"};

    public ActiveRuleBean ruleBean;
    /**
     * The prize screen's type, handed on when the prizes of a rule are set.
     */
    public int prizeType;
    public TextView[] ruleViews = new TextView[RULES.length];
    public TextView[] prizeViews = new TextView[RULES.length];

    public static OriginJump createIntent(Context context, @Nullable ActiveRuleBean ruleBean, int prizeType) {
        return new OriginJump(context, FZActiveRuleActivity.class)
                .putExtra(KEY_RULE_BEAN, ruleBean)
                .putExtra(KEY_PRIZE_TYPE, prizeType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ruleBean = (ActiveRuleBean) getIntent().getSerializableExtra(KEY_RULE_BEAN);
        if (ruleBean == null) {
            ruleBean = new ActiveRuleBean();
        }
        prizeType = getIntent().getIntExtra(KEY_PRIZE_TYPE, 0);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < RULES.length; i++) {
            content.addView(createRuleRow(i));
        }
        setContentView(content);
        if (mTvTitle != null) {
            mTvTitle.setText("排名规则");
        }
        refreshRules();
    }

    private View createRuleRow(final int index) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(15);
        row.setPadding(padding, padding, padding, padding);

        TextView ruleView = new TextView(this);
        ruleView.setTextSize(15);
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleRule(index);
            }
        });
        row.addView(ruleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        TextView prizeView = new TextView(this);
        prizeView.setTextSize(14);
        prizeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPrizes(index);
            }
        });
        row.addView(prizeView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        ruleViews[index] = ruleView;
        prizeViews[index] = prizeView;
        return row;
    }

    /**
     * Selects or unselects a rule; the rule keeps its prizes either way.
     */
    public void toggleRule(int index) {
        ActiveRuleBean.RuleItem item = ruleBean.getRuleItem(RULES[index]);
        item.isSelected = !item.isSelected;
        ruleBean.putRule(RULES[index], item);
        refreshRules();
    }

    /**
     * Opens the prize screen for a rule; its answer becomes the rule's prizes and selects it.
     */
    public void setPrizes(final int index) {
        final ActiveRuleBean.RuleItem item = ruleBean.getRuleItem(RULES[index]);
        FZContestPrizeSetActivity.createJumpWithType(this, item.getJsonString(), prizeType)
                .startForResult(this, 100 + index, new ActivityOnResult.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (resultCode != Activity.RESULT_OK || data == null) {
                            return;
                        }
                        String json = data.getStringExtra("extra_prize_list");
                        if (TextUtils.isEmpty(json)) {
                            item.prizeJson = null;
                        } else {
                            item.prizeJson = new Gson().fromJson(json, new TypeToken<List<FZContestPrize>>() {
                            }.getType());
                        }
                        item.isSelected = true;
                        ruleBean.putRule(RULES[index], item);
                        refreshRules();
                    }
                });
    }

    public void refreshRules() {
        for (int i = 0; i < RULES.length; i++) {
            ActiveRuleBean.RuleItem item = ruleBean.getRuleItem(RULES[i]);
            ruleViews[i].setText((item.isSelected ? "☑ " : "☐ ") + RULE_NAMES[i]);
            boolean hasPrizes = item.prizeJson != null && !item.prizeJson.isEmpty();
            prizeViews[i].setText(hasPrizes ? "已设置奖品" : "设置奖品");
        }
    }

    /**
     * Leaving hands the rules back when at least one is selected; otherwise nothing is set.
     */
    @Override
    public void onBackPressed() {
        if (ruleBean.getSelectedCount() > 0) {
            Intent data = new Intent();
            data.putExtra(KEY_RULE_BEAN, ruleBean);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
