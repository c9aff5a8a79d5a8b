/*
 * Activity shown as a dialog that asks the user to bind an account. Touching outside does not
 * dismiss it. The cancel icon just finishes it, while the bind text opens SignActivity with the
 * extra type set to 1 and then finishes.
 */
package com.prilavex.child.peiyin.group;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.login.SignActivity;

/**
 * 提醒绑定的对话框页面
 */
public class GroupBindingDialog extends Activity {

    private ImageView cancel;
    private TextView binding;

    /**
     * Builds a plain explicit intent with no flags or extras, and callers start it themselves.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, GroupBindingDialog.class);
        return intent;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.start_group_dialog);
        cancel = (ImageView) this.findViewById(R.id.dialog_cancel);
        binding = (TextView) this.findViewById(R.id.to_binding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupBindingDialog.this.finish();
            }
        });

        binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupBindingDialog.this, SignActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                // Finishing after starting keeps the dialog off the back stack, so returning from
                // SignActivity does not show it again.
                GroupBindingDialog.this.finish();
            }
        });


    }
}
