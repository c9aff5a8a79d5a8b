/*
 * Shows a dialog with a text field and cancel and OK buttons. onCreate inflates the layout and
 * binds the views, and each button click is then passed to its listener. Cancel reports code 0
 * with empty text, while OK reports code 1 with the typed text.
 */
package com.fz.childmodule.mine.personInfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fz.childmodule.mine.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    private Button cancelBtn, okBtn;
    private OkClickLister okListener;
    private CancelClickLister cancelListener;
    private EditText inputEt;

    protected InputDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_input);
        // Views are bound only here, so the fields stay null until the dialog is created.
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);

        okBtn = (Button) findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);

        inputEt = (EditText) findViewById(R.id.input_et);
    }

    /**
     * 获取输入内容
     *
     * @return 输入框中的文字
     */
    public String getInputText() {
        // Works only after onCreate has bound inputEt, that is, once the dialog has been shown.
        return inputEt.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel_btn) {
            cancelListener.onCancel(0, "");
        } else if (view.getId() == R.id.ok_btn) {
            okListener.onOk(1, getInputText());
        }
    }
}
