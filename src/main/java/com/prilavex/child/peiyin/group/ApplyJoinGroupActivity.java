/*
 * Lets the user write a short reason and send a request to join a ChatGroup passed in the Intent.
 * The text box is limited to 30 characters and prefilled from the current user's nickname. The
 * send button is enabled only while the trimmed text has at least 5 characters. Pressing the
 * action bar's right button logs an event and starts GroupInvitateTask, unless one is still
 * running. A successful Result shows a toast and closes the screen.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.simple_input_layout)
public class ApplyJoinGroupActivity extends BaseActivity2 implements OnLoadFinishListener, ActionBarViewHelper.OnActionBarButtonClick {
    public static final String STR_CHAT_GROUP = "chat_group";
    /**
     * The EditText comes from the injected simple_input_layout. The clean icon is shown in
     * initView and clears this field.
     */
    @InjectView(R.id.edit_text)
    private EditText etContent;
    @InjectView(R.id.apply_clean)
    private ImageView clean;

    private ActionBarViewHelper actionBarViewHelper;
    private TextView btnSubmit;

    private ChatGroup chatGroup;

    /**
     * Holds the one join request in flight. doApply refuses to start another until it finishes.
     */
    private AsyncTask<?, ?, ?> asyncTask;

    public static Intent createIntent(Context context, ChatGroup chatGroup) {
        Intent intent = new Intent(context, ApplyJoinGroupActivity.class);
        intent.putExtra(STR_CHAT_GROUP, chatGroup);
        return intent;
    }

    @Override
    protected boolean initParams() {
        // Without a ChatGroup the screen finishes immediately and returns false, so initView and
        // doApply can assume chatGroup is non-null.
        chatGroup = (ChatGroup) getIntent().getSerializableExtra(STR_CHAT_GROUP);

        if (chatGroup == null) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
        actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this,
                getString(R.string.apply_for_verification), R.drawable.back, 0, null, getString(R.string.send_text));
        actionBarViewHelper.show();
        // The action bar's right text view is the send button. The TextWatcher toggles its enabled
        // state.
        btnSubmit = actionBarViewHelper.getTvRight();

        int[] resIds = {R.id.apply_clean};
        AppUtils.setViewsOnclickListener(resIds, context);
        etContent.setHint(R.string.apply_join_group_reason);
        // The 30-character limit also applies to setText, so a long nickname makes the prefilled
        // sentence get cut at 30 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(30)};
        etContent.setFilters(filters);
        // getUser_2() must return a logged-in user here; its nickname is read without a null
        // check.
        etContent.setText(getResources().getString(R.string.i_am)
                + IShowDubbingApplication.getInstance().getUser_2().nickname
                + getResources().getString(R.string.add_apply_language));

        // 其他内容
        findViewById(R.id.simple_desc).setVisibility(View.GONE);
        findViewById(R.id.wait_manager_pass).setVisibility(View.VISIBLE);

        clean.setVisibility(View.VISIBLE);

        // Added after the prefill, so the prefilled text does not run this check. The button's
        // state changes only on later edits.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Leading and trailing spaces do not count. " abcd " trims to 4 characters and
                // disables send, while "abcde" enables it.
                if (s != null && s.toString().trim().length() >= 5) {
                    btnSubmit.setEnabled(true);
                } else {
                    btnSubmit.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_clean:
                // Clearing the text fires onTextChanged with an empty sequence, which disables the
                // send button.
                etContent.setText(null);
                break;

            default:
                break;
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if (result != null) {
            // Only the join request's tag is handled; results from other tasks are ignored.
            if ("GroupInvitateTask".equals(taskName)) { // 邀请入圈或申请入圈
                Result ret = (Result) result;
                // CheckResult decides success. On failure the screen stays open so the user can
                // retry.
                if (Result.CheckResult(ret, context)) {
                    ToastUtils.show(context, R.string.apply_success_wait_for_reply);
                    finish();
                }
            }
        }

    }

    private void doApply() {
        IShowDubbingApplication.getInstance().youmengEvent("event_id_apply_join_group");
        if (TaskUtils.checkIfFinished(asyncTask)) {
            // The arguments are 1, the group's id, the string "0" and the typed reason, passed in
            // that order.
            asyncTask = new GroupInvitateTask(context, this, 1, chatGroup.getGroupId(), "0", etContent.getText()
                    .toString()).execute();
        } else {
            ToastUtils.show(context, R.string.do_requesting_please_waiting);
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // The send button is the action bar's right button, so every tap goes through doApply's
        // running-task guard.
        doApply();
    }

}
