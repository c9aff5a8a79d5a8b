/*
 * Shows a group's managers and, for a level-1 user, the controls to add managers, edit their rank
 * titles and remove them. The managers are loaded with GetGroupMenberTask using the "manager"
 * filter, and each result rebuilds the list adapter. A broadcast receiver registered in onCreate
 * and unregistered in onDestroy listens for the three actions sent by the add and rank-edit
 * screens and reloads the list. The action bar's right text toggles the adapter's delete mode, and
 * its label switches between edit and cancel to match.
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.ArrayList;

/**
 * 群管理页面
 */
public class GroupManagerActivity extends BaseActivity implements View.OnClickListener,
        OnLoadFinishListener, AdapterView.OnItemClickListener,
        BroadCastReceiverUtil.OnReceiveBroadcast,ActionBarViewHelper.OnActionBarButtonClick {
    /**
     * This is the action bar's right-hand text, whose label mirrors the adapter's edit state.
     */
    private TextView edit;
    private ListView manlist;
    /**
     * The adapter stays null until the first manager list arrives, so click handlers check it
     * first.
     */
    private GroupManagerListAdapter adapter;
    private ActionBarViewHelper actionBarViewHelper;
    private ChatGroup chatGroup;
    private RelativeLayout addman;
    /**
     * The registration result is kept so onDestroy can unregister the same receiver.
     */
    protected BroadcastReceiver broadcastReceiver;

    public static Intent createIntent(Context context,ChatGroup chatGroup) {

        Intent intent = new Intent(context, GroupManagerActivity.class);
        intent.putExtra("ChatGroup", chatGroup);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_manager);
        initDatas();
        initBroadCast();
        actionBarViewHelper = new ActionBarViewHelper(this,
                getSupportActionBar(), this, getString(R.string.login_text),
                R.drawable.back, 0, null,
                getString(R.string.group_manager_edit));
        actionBarViewHelper.show();
        // The right text view is taken from the helper after show so its label and visibility can
        // be changed later.
        edit = actionBarViewHelper.getTvRight();
        manlist = (ListView) findViewById(R.id.group_manager);
        manlist.setOnItemClickListener(this);
        // 添加管理员(管理员操作)
        if (chatGroup.getLevel() == 1) {
            // The add-manager row is only made visible and clickable for a level-1 user.
            addman = (RelativeLayout) findViewById(R.id.add_maneger);
            addman.setVisibility(View.VISIBLE);
            addman.setOnClickListener(this);
        }else{
            // Other users lose the edit button, so they can never enter delete mode.
            edit.setVisibility(View.GONE);
        }
    }

    private void initDatas() {
        chatGroup  = (ChatGroup)getIntent().getSerializableExtra("ChatGroup");
        // The "manager" filter limits the result to managers, unlike the "all" load on the add
        // screen.
        new GetGroupMenberTask(this,this,chatGroup.getGroupId(),"manager").execute();
    }
    
    private void initBroadCast(){
        // The three actions cover a change to the user's own rank, newly added managers and a
        // change to another manager's rank.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this,
                new String[]{"com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",
               "broadcast_add_manager_group_success",
               "broadcast_change_other_manager_group_success"},this);
    }

    private void initListView(ArrayList<GroupMember> menlist) {
        // A new adapter is built on every load, so delete mode starts off again after each
        // refresh.
        adapter = new GroupManagerListAdapter(this,chatGroup.getGroupId(),chatGroup.getLevel());
        adapter.addList(menlist);
        manlist.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_maneger:  //添加管理员
            // The adapter can still be null if the list has not loaded yet.
            if (adapter != null) {
                // Delete mode is left and the label reset before opening the add screen, so the
                // two stay in step.
                adapter.cancelEditStatu();
            }
            edit.setText(getResources().getString(R.string.edit_title));
            edit.setTextColor(getResources().getColor(R.color.green_main));
            startActivity(AddGroupManagerActivity.createIntent(this,chatGroup));
            break;

        default:
            break;
        }

    }
    
    @Override
    protected void onDestroy() {
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(this,
                broadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        // Only the member task's result is used; any other task name is ignored.
        if ("GetGroupMenberTask".equals(taskName)) {
            ArrayList<GroupMember> menberList = (ArrayList<GroupMember>) result;
            // A null result leaves the current list as it is.
            if (menberList != null) {
                initListView(menberList);
            }
        } 
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        //1管理员
        if(chatGroup.getLevel()==1){
        // In delete mode a tap does nothing, so the delete icons are the only action on a row.
        if (!adapter.getEditStatu()) {
            GroupMember menber = adapter.getItem(position);
            // The member's current rank and uid (as a string) prefill the rank editor.
            startActivity(GroupManagerLevelModifyActivity.createIntent(this,
                    chatGroup.getGroupId(), menber.rank, menber.uid + ""));
        }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(
                "com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS")
                 || intent.getAction().equals("broadcast_add_manager_group_success")|| intent.getAction().equals("broadcast_change_other_manager_group_success")) {
            // Any of the three actions triggers the same reload of the manager list.
            new GetGroupMenberTask(this,this,chatGroup.getGroupId(),"manager").execute();
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        // Before the first load there is nothing to toggle.
        if (adapter == null) {
            return;
        }
        // The returned value is the new state: true shows a cancel label, false shows edit again.
        boolean statu = adapter.changeEditStatu();
        if (statu) {
            edit.setText(getResources().getString(R.string.app_cancel));
            edit.setTextColor(getResources().getColor(
                    R.color.dark_text_hint_and_disabled));
        } else {
            edit.setText(getResources().getString(R.string.edit_title));
            edit.setTextColor(getResources().getColor(R.color.green_main));
        }
    }
}
