/*
 * Lets the user type a video suggestion, optionally prefilled from the "content" intent extra, and
 * send it with the action bar's right button. The right button stores the trimmed text in a field,
 * and SubmitTask sends that field and shows the server's message. Only a result with status 1
 * closes the screen. A text view opens a web page through WebViewActivity.
 */
package com.prilavex.child.peiyin.setting;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.space.webview.WebViewActivity;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class SuggestVideoActivity extends BaseActivity2 implements
		ActionBarViewHelper.OnActionBarButtonClick {
	private TextView toweb;// 到官网
	private EditText editText;// 输入框
	private AsyncTask<?, ?, ?> task;
	private ActionBarViewHelper actionBarViewHelper;
	private String content;

	@Override
	protected void setContentView() {
		setContentView(R.layout.simple_input_layout);
	}

	@Override
	protected void initView() {
		// 设置actionbar
		actionBarViewHelper = new ActionBarViewHelper(context,getSupportActionBar(), this,getString(R.string.video_push),
				R.drawable.back, 0, null, getString(R.string.submit));
		actionBarViewHelper.show();

		toweb = (TextView) findViewById(R.id.jump_to_web);
		toweb.setOnClickListener(this);

		editText = (EditText) findViewById(R.id.edit_text);
		editText.setHint(getResources().getString(R.string.intl_input_source));
		if (getIntent() != null) {
			editText.setText(getIntent().getStringExtra("content"));
			// Puts the cursor after any prefilled text so typing continues at its end.
			editText.setSelection(editText.getText().length());
		}
	}

	@Override
	protected void onResume() {
		// Focus is requested before showing the keyboard so input goes to the edit field on every
		// resume.
		editText.requestFocus();
		AppUtils.showInput(SuggestVideoActivity.this, editText);
		super.onResume();
	}

	@Override
	protected void onStop() {
		AppUtils.showInput(SuggestVideoActivity.this, editText);
		super.onStop();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.jump_to_web:// 到官网
			startActivity(WebViewActivity.createIntent(context,
					"http://vip.dubbing.example", getString(R.string.app_name)));
			break;
		}
	}

	public void onLeftButtonClick() {
		finish();
	}

	/**
	 * Whitespace-only input counts as empty after trimming. A tap while an earlier submission is
	 * still unfinished is ignored by checkIfFinished.
	 */
	public void onRightButtonClick() {
		// 提交视频建议
		content = editText.getText().toString().trim();
		if (content.length() == 0) {
			ToastUtils.show(SuggestVideoActivity.this, R.string.no_content);
		} else if (TaskUtils.checkIfFinished(task)) {
			task = new SubmitTask(context).execute();
		}
	}

	// 提交视频建议
	private class SubmitTask extends ProgressTask<Result> {

		protected SubmitTask(Context context) {
			super(context);
		}

		@Override
		protected Result getData() throws Exception {
			return getNetInterface().suggestVideo(content);
		}

		@Override
		protected void onLoadFinished(Result t) {
			// A null result gets a generic error toast. Otherwise the server message is shown, and
			// any status other than 1 keeps the screen open for another try.
			if (t == null) {
				ToastUtils.show(SuggestVideoActivity.this, R.string.unknow_error);
			} else {
				ToastUtils.show(SuggestVideoActivity.this, t.msg);

				if (t.status == 1) {
					finish();
				}
			}
		}

	}

}
