package com.prilavex.child.peiyin.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilavex.child.peiyin.R;

/**
 * Yes/no dialog of the old screens: shows a message with a positive and a negative button; either
 * button tells the listener and closes the dialog. The unfollow form carries the target's id and
 * hands it back on the positive button.
 */
public class SimpleAlertDialog implements View.OnClickListener {

    public interface onButtonClick {
        void onPosBtnClick();

        void onNegBtnClick();
    }

    public interface onButtonClickDelAttention {
        void onPosBtnClick(int id);

        void onNegBtnClick();
    }

    private final Dialog dialog;
    private final TextView tvContent;
    private final TextView tvPos;
    private final TextView tvNeg;
    private onButtonClick listener;
    private onButtonClickDelAttention delAttentionListener;
    private int targetId;

    public SimpleAlertDialog(Context context, onButtonClick listener, String message) {
        this(context, message);
        this.listener = listener;
    }

    public SimpleAlertDialog(Context context, onButtonClickDelAttention listener, String message, int targetId) {
        this(context, message);
        this.delAttentionListener = listener;
        this.targetId = targetId;
    }

    private SimpleAlertDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.simpleAlertDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_simple_alert, null);
        tvContent = (TextView) view.findViewById(R.id.content);
        tvPos = (TextView) view.findViewById(R.id.confirm);
        tvNeg = (TextView) view.findViewById(R.id.cancel);
        if (message != null) {
            tvContent.setText(message);
        }
        tvPos.setOnClickListener(this);
        tvNeg.setOnClickListener(this);
        dialog.setContentView(view);
    }

    public void setPosBtnText(String text) {
        tvPos.setText(text);
    }

    public void setNegBtnText(String text) {
        tvNeg.setText(text);
    }

    public void setPosBtnTextColor(int color) {
        tvPos.setTextColor(color);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == tvPos) {
            if (listener != null) {
                listener.onPosBtnClick();
            } else if (delAttentionListener != null) {
                delAttentionListener.onPosBtnClick(targetId);
            }
        } else if (v == tvNeg) {
            if (listener != null) {
                listener.onNegBtnClick();
            } else if (delAttentionListener != null) {
                delAttentionListener.onNegBtnClick();
            }
        }
        dialog.dismiss();
    }
}
