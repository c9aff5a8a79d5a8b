/*
 * Shows the message from a successful code activation in a dialog. When its jump button is tapped,
 * it opens a screen chosen by the jump mode the caller passed in. The constructor only stores the
 * message and mode. onCreate inflates the layout, binds the two text views through ButterKnife,
 * fills in the message and wires the button, so tvDesc and tvJump stay null until the dialog is
 * first created.
 */
package com.fz.childmodule.mine.cdkey;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.purchase.activity.FZTabPurchasedActivity;

public class ActiveSuccessDialog extends AlertDialog {
    @BindView(R2.id.tv_desc)
    public TextView tvDesc;
    @BindView(R2.id.tv_jump)
    public TextView tvJump;
    public String message;
    public int jumpMode;

    public ActiveSuccessDialog(Context context,String message,int jumpMode) {
        super(context);
        this.message = message;
        this.jumpMode = jumpMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_view_activite_success_dialog);
        // ButterKnife.bind on the dialog uses the generated ActiveSuccessDialog_ViewBinding to
        // fill tvDesc and tvJump. It must run after setContentView, or the required views are not
        // found and binding throws.
        ButterKnife.bind(this);
        tvDesc.setText(message);
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Modes 1 and 10 both open the VIP intent and differ only in the last argument (0
                // versus 1). Mode 11 opens the purchased tabs with argument 2, and mode 4 uses the
                // default overload. Any other mode starts nothing.
                switch (jumpMode){
                    case 1:
                        getContext().startActivity(MineProviderManager.getInstance().mVipProvider.createVipIntent(getContext(),"兑换码",0));
                        break;
                    case 10:
                        getContext().startActivity(MineProviderManager.getInstance().mVipProvider.createVipIntent(getContext(),"兑换码",1));
                        break;
                    case 11:
                        getContext().startActivity(FZTabPurchasedActivity.createIntent(getContext(),2));
                        break;
                    case 4:
                        getContext().startActivity(FZTabPurchasedActivity.createIntent(getContext()));
                        break;


                }
                // Reached for every mode, so the dialog closes whether or not an activity was
                // started.
                dismiss();
            }
        });
    }
}
