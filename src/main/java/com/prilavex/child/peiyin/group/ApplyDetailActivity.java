/*
 * Shows one pending join-group application and lets the user accept or refuse it. initParams reads
 * the UnprogressedMatter from the launching Intent and finishes if it is absent. initView fills
 * the header, remark, content and time from it, and getData starts ReadUnprogressMatter for that
 * matter. An accept or refuse click starts AgreeApplyTask or RefuseApplyOrInviteTask, and only one
 * request may run at a time through the shared task field. OnLoadFinished updates the matter's
 * status and result, returns it to the caller with RESULT_OK and closes.
 */
package com.prilavex.child.peiyin.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.Date;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_apply_detail)
public class ApplyDetailActivity extends BaseActivity2 implements OnLoadFinishListener, ActionBarViewHelper.OnActionBarButtonClick {

	@InjectView(R.id.pic)
	private NetworkImageView nvPic;
	@InjectView(R.id.nickname)
	private TextView tvName;
	@InjectView(R.id.line)
	private View vLine;
	@InjectView(R.id.text_authentication_information)
	private TextView tvTextAuthInfo;
	@InjectView(R.id.authentication_information)
	private TextView tvInfoContent;
	@InjectView(R.id.apply_info)
	private TextView tvApplyInfo;
	@InjectView(R.id.time)
	private TextView tvTime;

	private ActionBarViewHelper actionBarViewHelper;
	public static final String UNPROGRESSED_MATTER = "unprogressed_matter";
	private UnprogressedMatter matter;
	
	/**
	 * Holds the single accept or refuse request in flight, so a second click while it runs only
	 * shows a toast.
	 */
	private AsyncTask<?, ?, ?> task;

	public static Intent createIntent(Context context, UnprogressedMatter unprogressedMatter) {
		Intent intent = new Intent(context, ApplyDetailActivity.class);
		intent.putExtra(UNPROGRESSED_MATTER, unprogressedMatter);
		return intent;
	}

	@Override
	protected boolean initParams() {
		// Returning false after finish() tells the base class the screen has no data. Every later
		// method reads matter without a null check.
		matter = (UnprogressedMatter) getIntent().getSerializableExtra(UNPROGRESSED_MATTER);
		if (matter == null) {
			finish();
			return false;
		}
		return true;
	}

	@Override
	protected void initView() {
		actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this,
				getString(R.string.apply_to_join_group_2), R.drawable.back, 0, null, null);
		actionBarViewHelper.show();

		// The divider, the authentication label and the remark text are made visible here and
		// always shown on this screen.
		vLine.setVisibility(View.VISIBLE);
		tvInfoContent.setVisibility(View.VISIBLE);
		tvTextAuthInfo.setVisibility(View.VISIBLE);
		tvInfoContent.setText(matter.remark);

		nvPic.setDefaultImageResId(R.drawable.default_group_avatar);
		nvPic.setImageUrl(matter.path_img, IShowDubbingApplication.getInstance().getImageLoader());

		tvName.setText(matter.title);
		tvName.setOnClickListener(this);
		tvApplyInfo.setText(matter.content);

		// create_time is passed to Date(long), so it must be in epoch milliseconds.
		tvTime.setText(DateFormatUtil.format1(new Date(matter.create_time)));
		nvPic.setOnClickListener(this);

	}

	@Override
	protected void getData() {
		// 读取是否已读
		if (matter != null) {
			// Runs unconditionally on each getData call. The null check only guards against a
			// missing matter.
			new ReadUnprogressMatter(context, matter).execute();
		}
	}

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pic:
		case R.id.nickname:
			// 个人空间
			if (matter.type == 1) {
				SpaceActivity.start(context, matter.from_uid, matter.title);
			}
			break;
		case R.id.agree_apply:
			// checkIfFinished gates both buttons on the same field, so an accept and a refuse can
			// never run together.
			if (TaskUtils.checkIfFinished(task)) {
				task = new AgreeApplyTask(context, this, matter).execute();
			} else {
				ToastUtils.show(context, R.string.do_requesting_please_waiting);
			}

			break;
		case R.id.refuse_apply:
			if (TaskUtils.checkIfFinished(task)) {
				task = new RefuseApplyOrInviteTask(context, this, matter).execute();
			} else {
				ToastUtils.show(context, R.string.do_requesting_please_waiting);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// A null result, for example from a failed request, leaves the screen open with no
		// message.
		if (result != null) {
			// Any task name other than "AgreeApplyTask" is treated as the refusal and its result
			// is cast to Result.
			if ("AgreeApplyTask".equals(taskName)) {
				ChatGroup chatGroup = (ChatGroup) result;
				if (chatGroup != null) {
					ToastUtils.show(context, R.string.success);
					// Accepting sets status 2 with result 1. Refusing sets status 2 with result 0.
					// The caller reads these from the returned matter.
					matter.status = 2;
					matter.result = 1;
					setResultAndFinish();
				}
			} else {
				Result ret = (Result) result;
				if (Result.CheckResult(ret, context)) { // 拒绝申请
					ToastUtils.show(context, R.string.success);
					matter.status = 2;
					matter.result = 0;
					setResultAndFinish();
				}
			}

		}
	}

	private void setResultAndFinish() {
		Intent intent = new Intent();
		// The caller gets the updated matter under "key_unprogress_matter", not under
		// UNPROGRESSED_MATTER.
		intent.putExtra("key_unprogress_matter", matter);
		this.setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
