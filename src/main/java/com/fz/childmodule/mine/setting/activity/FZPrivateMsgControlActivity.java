package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.databinding.ModuleMaineActivityPrivateMsgControlBinding;
import com.fz.lib.childbase.FZBaseActivity;

/**
 * Chooses who may send private messages: everyone (0) or only people I follow (1). The choice is
 * returned to FZMsgManageActivity as the "control" extra.
 */
public class FZPrivateMsgControlActivity extends FZBaseActivity implements View.OnClickListener {

    public static final String KEY_CONTROL = "control";

    public ModuleMaineActivityPrivateMsgControlBinding mBinding;
    public int mControl;

    public static Intent createIntent(Context context, int control) {
        Intent intent = new Intent(context, FZPrivateMsgControlActivity.class);
        intent.putExtra(KEY_CONTROL, control);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mControl = getIntent().getIntExtra(KEY_CONTROL, 0);
        View root = getLayoutInflater().inflate(R.layout.module_maine_activity_private_msg_control, null);
        setContentView(root);
        mTvTitle.setText("谁可以给我发私信");
        mBinding = ModuleMaineActivityPrivateMsgControlBinding.bind(root);
        mBinding.firstText.setText("所有人");
        mBinding.secondText.setText("我关注的人");
        mBinding.setClickListener(this);
        mBinding.executePendingBindings();
        showControl();
    }

    public void showControl() {
        mBinding.firstText.setSelected(mControl == 0);
        mBinding.secondText.setSelected(mControl == 1);
    }

    @Override
    public void onClick(View view) {
        mControl = view == mBinding.secondText ? 1 : 0;
        showControl();
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTROL, mControl));
        finish();
    }
}
