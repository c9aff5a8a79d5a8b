package com.fz.childmodule.mclass.ui_weex;

import android.content.Context;
import android.os.Bundle;

import com.fz.childmodule.mclass.ui_weex.moudle.FZWeexSupportingPracticeModule;
import com.fz.childmodule.mclass.ui_weex.presenter.WeexOpenTaskTeaPresenter;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.weex.AbsWeexBaseActivity;

/**
 * Shows a teacher choosing exercise topics what the supporting-practice exercise looks like to a
 * student: the same Weex page the students do it in, opened as a sample.
 */
public class WeexSampleActivity extends AbsWeexBaseActivity<WeexOpenTaskTeaPresenter> {

    public static OriginJump createJump(Context context) {
        return new OriginJump(context, WeexSampleActivity.class);
    }

    @Override
    public void initData() {
        mPresenter = new WeexOpenTaskTeaPresenter();
    }

    @Override
    public String getBundleUrl() {
        return new StringBuilder("supportingPractice/entry.js").append("?")
                .append("isSample=1").append("&")
                .append("pageSource=").append(getJumpFrom()).toString();
    }

    @Override
    public String getJsFileName() {
        // A copy under the module's local path takes priority over the bundled asset, as for the
        // exercise page itself.
        String weexPath = FZWeexSupportingPracticeModule.mWeexLocalPath + "/" + "supportingPractice/entry.js";
        if (Utils.isFileExist(weexPath)) {
            return weexPath;
        }
        return "supportingPractice/entry.js";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("示例");
    }
}
