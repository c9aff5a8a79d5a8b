package com.fz.childmodule.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog with confirm, bind-other and close actions that are all forwarded to one listener.
 */
public class TieupPhoneDialog extends Dialog {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView confirmView, messageView, titleView, bindOtherView;

    public TieUpPhoneClickListener listener;

    public interface TieUpPhoneClickListener {
        void onConfirm();

        void onBindOther();

        void onClose();
    }


    public TieupPhoneDialog(@NonNull Context context, TieUpPhoneClickListener listener) {
        super(context, R.style.lib_ui_simpleAlertDialog);
        // The listener is stored before the patch check, so it is set even when a patch replaces
        // the view setup.
        this.listener = listener;
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17140, new Class[]{Context.class}, void.class).isSupported){
            return;
        }

          // Inflated with no parent because setContentView attaches it afterwards.
          final View view = LayoutInflater.from(context).inflate(R.layout.module_mine_tie_up_phone_dialog, null);
          confirmView = view.findViewById(R.id.confirm);
          titleView = view.findViewById(R.id.tv_title);
          bindOtherView = view.findViewById(R.id.bindOther);
          messageView = view.findViewById(R.id.message);
          ImageView imageView = view.findViewById(R.id.imgClose);
          confirmView.setOnClickListener(new TieupPhoneDialog$1(this));
          bindOtherView.setOnClickListener(new TieupPhoneDialog$2(this));
          // The close icon goes through the listener too; with a null listener the dialog does not
          // dismiss.
          imageView.setOnClickListener(new TieupPhoneDialog$3(this));
          setContentView(view);
    }
}
