/*
 * Lets the user type a video suggestion and send it with the title bar's right button; the text
 * can be pre-filled from the "content" extra that createIntent sets. onRightClick trims the text,
 * rejects empty input and starts a SuggestTask only when the previous one is idle. The task sends
 * the text through NetInterface.suggestVideo, and onSubmitResult shows the reply as a toast. The
 * screen closes only on status 1. The soft keyboard is toggled once in onResume and once in
 * onStop.
 */
package com.prilavex.child.peiyin.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.activity.space.webview.ShareInfo;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.util.ViewUtils;

public class SuggestVideoActivity extends BaseActivity implements View.OnClickListener, TitleBar.TitleBarListener {
    private SuggestVideoActivity activity;
    private TitleBar titleBar;
    private EditText contentEdit;
    /**
     * Trimmed text taken in onRightClick before the task starts; SuggestTask reads it from here.
     */
    private String content;
    private TextView webLink;
    /**
     * Last submit task started; TaskUtils.isIdle checks it so a second tap cannot start an
     * overlapping submit.
     */
    private AsyncTask<?, ?, ?> submitTask;

    public static Intent createIntent(Context context, String content) {
        Intent i = new Intent(context, SuggestVideoActivity.class);
        // The extra key "content" must match the one read in initViews.
        i.putExtra("content", content);
        return i;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.simple_input_layout);
        activity = this;
        initViews();
    }

    protected void initViews() {
        titleBar = new TitleBar(activity, getActionBar(), this, getString(R.string.video_push), R.drawable.back, 0, null, getString(R.string.submit));
        titleBar.show();
        webLink = (TextView) findViewById(R.id.jump_to_web);
        webLink.setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.edit_text);
        contentEdit.setHint(getResources().getString(R.string.intl_input_source));
        if (getIntent() != null) {
            // With no "content" extra the text is set to null; the cursor is then moved to the end
            // of whatever text is present.
            contentEdit.setText(getIntent().getStringExtra("content"));
            contentEdit.setSelection(contentEdit.getText().length());
        }
    }

    @Override
    protected void onResume() {
        // Focus is requested first so the keyboard toggle applies to this field; onStop makes the
        // matching toggle.
        contentEdit.requestFocus();
        ViewUtils.toggleSoftInput(SuggestVideoActivity.this, contentEdit);
        super.onResume();
    }

    @Override
    protected void onStop() {
        ViewUtils.toggleSoftInput(SuggestVideoActivity.this, contentEdit);
        super.onStop();
    }

    @Override
    public void onClick(View arg0) {
        switch(arg0.getId()){
        case R.id.jump_to_web:
            // Opens the web view with the app name as its title and no share info.
            Navigator.getInstance().openWebView(activity, "http://vip.kids-dubbing.example", getString(R.string.app_name), (ShareInfo) null);
            break;
        }
                
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        content = contentEdit.getText().toString().trim();
        // Example: input of only spaces trims to "", which shows no_content and sends no request.
        if (content.length() == 0) {
            ToastUtils2.show(this, R.string.no_content);
        } else if(TaskUtils.isIdle(submitTask)){
            submitTask =  new SuggestTask(activity).execute();
        }

    }

    private class SuggestTask extends ProgressTask {
        
        protected SuggestTask(Context context) {
            super(context);
        }

        protected Result submitSuggestion() throws Exception {
            return NetInterface.getInstance().suggestVideo(content);

        }

        protected void onSubmitResult(Result result) {
            // A null result shows a generic error; otherwise the server's msg is shown, and for
            // any status other than 1 the screen stays open so the user can edit and resend.
            if(result == null) {
                ToastUtils2.show(SuggestVideoActivity.this, R.string.unknow_error);
            }else{
                ToastUtils2.show(SuggestVideoActivity.this, result.msg);
                if(result.status == 1) {
                    SuggestVideoActivity.this.finish();
                }
            }
        }

        @Override
        protected Object getData() throws Exception {
            return submitSuggestion();
        }

        @Override
        protected void onTaskFinishedBase(Object result) {
            onSubmitResult((Result)result);
        }
    }

}
