/*
 * Edits the rank title of one group manager. The group id, current rank and member uid arrive in
 * the intent, and the rank prefills the text field. OK runs GroupMyLevelChangeTask, which reports
 * back through OnLoadFinished. On success, if the edited member is the logged-in user, the new
 * title is written to the local database and broadcast with the CHANGE_MANAGER_GROUP_SUCCESS
 * action; otherwise the other-manager broadcast is sent. Both make GroupManagerActivity reload.
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

/**
 * 群管理员级别修改
 */
public class GroupManagerLevelModifyActivity extends BaseActivity implements View.OnClickListener,OnLoadFinishListener,ActionBarViewHelper.OnActionBarButtonClick {
    private ActionBarViewHelper actionBarViewHelper;
    private EditText editText;
    private ImageView clear;
    private String groupId;
    private String rank;
    private String groupUid;
    /**
     * The extras are stored under "GroupId", "Rank" and "GroupUid", which onCreate reads back.
     */
    public static Intent createIntent(Context context , String gid,String rank,
            String uid){
        Intent intent = new Intent(context, GroupManagerLevelModifyActivity.class);
        intent.putExtra("GroupId", gid);
        intent.putExtra("Rank", rank);
        intent.putExtra("GroupUid", uid);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_manager_modify);
        groupId = getIntent().getStringExtra("GroupId");
        rank = getIntent().getStringExtra("Rank");
        groupUid = getIntent().getStringExtra("GroupUid");
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this,
                getString(R.string.group_manager_modify), R.drawable.back, 0,
                null, getString(R.string.app_ok));
        actionBarViewHelper.show();
        editText = (EditText) findViewById(R.id.maneger_title);
        clear = (ImageView) findViewById(R.id.clear_text);
        // The field starts with the current rank so the user edits it rather than retyping it.
        editText.setText(rank);
        clear.setOnClickListener(this);
        
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.clear_text:
                    // The clear icon empties the field; the title is only sent when OK is pressed.
                    editText.setText(null);
                    break;
            default:
                    break;
        }
        
    }
    
    @Override
    public void OnLoadFinished(String taskName, Object result) {
           // The task name is not checked, because GroupMyLevelChangeTask is the only task
           // reporting here.
           final Result r = (Result)result;
           if(Result.CheckResult(r, this)){
               ToastUtils.show(GroupManagerLevelModifyActivity.this, R.string.intl_modify_succeed);
               // The uid strings are compared to tell whether the user changed their own title; a
               // null groupUid takes the other-manager branch.
               if(groupUid != null && groupUid.equals(IShowDubbingApplication.getInstance().getUser_2().uid)){
                   // The field is read again here, trimmed the same way as when the request was
                   // sent.
                   String name = editText.getText().toString().trim();
                   // Only the user's own entry is updated in the local chat-group table, keyed by
                   // group id and uid.
                   DataBaseHelper.getInstance().updateChatGroupLevelName(groupId, IShowDubbingApplication.getInstance().getUser_2().uid + "", name);
                   BroadCastReceiverUtil.sendBroadcast(GroupManagerLevelModifyActivity.this,  "com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",
                           "Rank",name,
                           "groupId",groupId);
               }else{
                   BroadCastReceiverUtil.sendBroadcast(GroupManagerLevelModifyActivity.this,
                           "broadcast_change_other_manager_group_success");
               }
               
               // The screen closes only on success, so after a failed request the user can try
               // again.
               finish();
           }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    /**
     * Sends the trimmed field text as the new rank; an empty field is sent as an empty string.
     */
    @Override
    public void onRightButtonClick() {
        //修改管理员级别
        new GroupMyLevelChangeTask(this,this,groupId,editText.getText().toString().trim(),groupUid).execute();
    }

}
