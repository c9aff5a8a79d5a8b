/*
 * Dialog-style activity with two actions. The cancel icon closes it; the binding text opens
 * LoginActivity with extra type 1 and then closes it. The group detail screen starts it when the
 * join check returns status 0.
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
import com.prilavex.child.peiyin.login.LoginActivity;

public class InClassDialog extends Activity implements View.OnClickListener{
    private ImageView cancel;
    private TextView binding;
    
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, InClassDialog.class);
        return intent;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not close it, so it closes only through its two controls
        // or the back key.
        this.setFinishOnTouchOutside(false);
        setContentView(R.layout.in_class_dialog);
        cancel = (ImageView) findViewById(R.id.in_dialog_cancel);
        binding = (TextView) findViewById(R.id.to_binding_account);
        
        cancel.setOnClickListener(this);
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.in_dialog_cancel:
                finish();
                break;
            case R.id.to_binding_account:
                Intent intent = new Intent(InClassDialog.this, LoginActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                // Finishing after starting the login screen keeps the dialog out of the back
                // stack.
                finish();
                break;
        }
    }

}
