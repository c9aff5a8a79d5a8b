/*
 * Lets the user change their own nickname within a group. The box is prefilled with the current
 * name from the intent and limited to 12 characters. OK is enabled only while the text is not
 * blank, and pressing it runs `GroupMyNickNameChangeTask` with the trimmed text. On a non-null
 * result, the screen toasts, stores the name in the local database for the current user,
 * broadcasts the change with the name and group id, and closes.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

public class GroupMyNickNameChangeActivity extends BaseActivity implements View.OnClickListener,OnLoadFinishListener, ActionBarViewHelper.OnActionBarButtonClick{
    private EditText etInput;
    private ImageView ivClean;
    
    private ActionBarViewHelper actionBarViewHelper;
    private TextView tvRight;

    private String groupId;
    private String myNickName;
    
    public static Intent createIntent(Context context, String groupId, String name){
        Intent intent = new Intent(context, GroupMyNickNameChangeActivity.class);
        intent.putExtra("GroupId", groupId);
        intent.putExtra("NickName", name);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the `group_create_activity` layout, which supplies the `et_input` box and the
        // `iv_clean` button looked up below.
        setContentView(R.layout.group_create_activity);
        groupId = getIntent().getStringExtra("GroupId");
        myNickName = getIntent().getStringExtra("NickName");
        initViews();
    }
    
    private void initViews(){
        actionBarViewHelper = new ActionBarViewHelper(this,getSupportActionBar(),this,getString(R.string.intl_my_nickname),R.drawable.back,0,null,getString(R.string.app_ok));
        actionBarViewHelper.show();
        tvRight = actionBarViewHelper.getTvRight();
        etInput = (EditText)findViewById(R.id.et_input);
        // The filter is set before `setText`, so a prefilled name longer than 12 characters is cut
        // to 12 as well.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        etInput.setText(myNickName);
        ivClean = (ImageView)findViewById(R.id.iv_clean);
        ivClean.setOnClickListener(this);
        // The watcher is added after the prefill, so the initial text never runs it. OK keeps its
        // starting state even when the prefilled name is empty.
        etInput.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that trims to nothing, such as only spaces, disables OK.
                if(s == null || s.toString().trim().length() == 0){
                    tvRight.setEnabled(false);
                }else{
                    tvRight.setEnabled(true);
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
    protected void onResume() {
    	// Every time the screen resumes, it focuses the box and shows the keyboard.
    	etInput.requestFocus();
    	AppUtils.showInput(this, etInput);
        super.onResume();
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_clean:
            // Clearing the text fires the watcher, which disables OK.
            etInput.setText(null);
            break;
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        // Any non-null result is treated as success; the `Result` itself is not checked here.
        if(result != null){
            ToastUtils.show(this,R.string.intl_nickname_modifysucceed);
            // The saved name is read again from the box when the task finishes, not taken from the
            // value that was sent.
            String name = etInput.getText().toString().trim();
            // The row is keyed by the group id and the current user's uid converted to a string.
            DataBaseHelper.getInstance().updateChatGroupNickName(groupId,""+ IShowDubbingApplication.getInstance().getUser_2().uid, name);
            BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS", "NickName",name,"groupId", groupId);
            finish();
        }
    }

	@Override
	public void onLeftButtonClick() {
		finish();
	}

	@Override
	public void onRightButtonClick() {
		String name = etInput.getText().toString().trim();
        // This check repeats the watcher's rule, because OK can still be enabled with blank text
        // when the prefilled name was empty.
        if(name.length() > 0){
        	new GroupMyNickNameChangeTask(this, this, groupId, etInput.getText().toString().trim()).execute();
        }
        else
            ToastUtils.show(this, R.string.intl_your_nickname);
	}

}
