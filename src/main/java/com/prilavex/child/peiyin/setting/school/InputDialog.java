/*
 * A dialog with a text field and OK and Cancel buttons that reports the result through two
 * callback interfaces. Its views are looked up in onCreate, which runs when the dialog is first
 * shown, so the text accessors only work after that. Cancel passes code 0 and an empty string. OK
 * passes code 1 and the current text. The matching listener must be set before a button is
 * pressed, because onClick calls it with no null check.
 */
package com.prilavex.child.peiyin.setting.school;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prilavex.child.peiyin.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    private EditText editText;
    private Button okBtn;
    private Button cancelBtn;
    private OkClickLister okClickLister;
    private CancelClickLister cancelClickLister;

    public InputDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);

        findViews();

    }

    private void findViews() {
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        okBtn = (Button) findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        editText = (EditText) findViewById(R.id.input_et);
    }

    public void setOnCancelClick(CancelClickLister cancelClickLister){
        this.cancelClickLister = cancelClickLister;

    }

    public void setOnOkClick(OkClickLister okClickLister) {
        this.okClickLister = okClickLister;
    }

    /**
     * Does nothing before onCreate has run, because editText is still null; otherwise it puts the
     * cursor after the inserted text.
     */
    public void setInputData(String data){
        if(editText != null && data != null){
            editText.setText(data);
            editText.setSelection(data.length());
        }
    }

    /**
     * Needs onCreate to have run, since it reads editText directly.
     */
    public String getInputData(){
        return editText.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Result codes are fixed: 0 for cancel with empty data, 1 for OK with the typed text.
        if(view.getId() == R.id.cancel_btn)
            cancelClickLister.onCancelClickLister(0, "");
        else if(view.getId() == R.id.ok_btn)
            okClickLister.onOkClickLister(1,getInputData());
    }
}
