/*
 * Shows one chat group's profile and member grid, and lets the user change their group nickname,
 * open management, edit or member screens, mute the group, clear its history or quit. onCreate
 * reads the group id from the intent and starts a detail task and a member task, and both report
 * back through OnLoadFinished. That callback merges the locally stored row into the fetched group
 * before drawing the views, and fills the grid from the member list. Broadcasts from the edit
 * screens later replace the group, the member list or the nickname and redraw only that part.
 * chatGroup stays null until the detail task returns, so initViews is where the click and switch
 * listeners are attached.
 */
package com.prilavex.child.peiyin.group.groupDetail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.group.GroupMemberAdapter;
import com.prilavex.child.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.child.peiyin.group.groupEdit.GroupEditActivity;
import com.prilavex.child.peiyin.group.groupEdit.GroupMemberActivity;
import com.prilavex.child.peiyin.group.groupEdit.GroupMemberDeleteTask;
import com.prilavex.child.peiyin.group.groupEdit.GroupMyNickNameChangeActivity;
import com.prilavex.child.peiyin.group.groupManager.GroupManagerActivity;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.view.SlipButton;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.group_detail_activity)
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener, OnLoadFinishListener, SlipButton.OnSelectChangeListener, BroadCastReceiverUtil.OnReceiveBroadcast,ActionBarViewHelper.OnActionBarButtonClick{
    private static final String TAG = "GroupDetailActivity";
    @InjectView(R.id.pic)
    private NetworkImageView groupIcon;
    @InjectView(R.id.group_name)
    private TextView groupName;
    @InjectView(R.id.group_num)
    private TextView groupNum;
    @InjectView(R.id.group_tags)
    private AutoNextLineLayout groupTag;
    @InjectView(R.id.group_detail)
    private TextView groupDetail;
    @InjectView(R.id.group_time)
    private TextView groupTime;
    @InjectView(R.id.group_max)
    private TextView groupMaxMenberCount;
    @InjectView(R.id.mynickname_click)
    private View myNickNameClick;
    @InjectView(R.id.group_mynickname)
    private TextView groupMynickname;
    //群成员数量
    @InjectView(R.id.group_member_num)
    private TextView groupMenberCount;
    //群成员列表
    @InjectView(R.id.grid)
    private GridView groupMenber;
    @InjectView(R.id.rl_less_members)
    private View groupMenberClick;
    //群管理
    @InjectView(R.id.admin_layout)
    private View groupAdminClick;
    // 免打扰设置
    @InjectView(R.id.message_quiet_switch)
    private SlipButton groupMessageQuiet;
    // 清空聊天记录
    @InjectView(R.id.clean_history_layout)
    private View groupCleanHistoryClick;
    @InjectView(R.id.quit)
    private Button groupQuit;
    // 群编辑
    @InjectView(R.id.group_edit)
    private View groupEditClick;

    //对话框
    private SimpleAlertDialog alertCleanDialog;
    /**
     * Confirming the clear-history dialog deletes this group's messages for the current user and
     * overwrites the group's stored row with zeros and empty strings. It then broadcasts
     * CLEAR_CHAT_MESESAGE carrying the group so that listening screens can react.
     */
    private SimpleAlertDialog.onButtonClick onCleanHistoryButtonClick = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onPosBtnClick() {
            IShowDubbingApplication.getInstance().youmengEvent("event_id_group_detail_cleanhistory");
            String accoutName = IShowDubbingApplication.getInstance().getUser_2().uid + "";
            DataBaseHelper.getInstance().deleteGroupMessageByGroupId(IShowDubbingApplication.getInstance().getUser_2().uid + "", chatGroup.getGotyeId());
            DataBaseHelper.getInstance().updateChatGroup(accoutName, chatGroup.getGotyeId(), 0, "", 0, 0, "", "");
            BroadCastReceiverUtil.sendBroadcast(GroupDetailActivity.this, "com.prilavex.child.peiyin.intent.action.CLEAR_CHAT_MESESAGE", "key_chat_group", chatGroup);
        }
        @Override
        public void onNegBtnClick() {
        }
    };

    private SimpleAlertDialog alertQuitDialog;
    /**
     * Confirming quit only starts the member-delete task for the current user's uid. Local cleanup
     * and closing the screen happen later, in the GroupMemberDeleteTask branch of OnLoadFinished.
     */
    private SimpleAlertDialog.onButtonClick onQuitButtonClick = new SimpleAlertDialog.onButtonClick() {
        @Override
        public void onPosBtnClick() {
            IShowDubbingApplication.getInstance().youmengEvent("event_id_group_detail_exit");
            new GroupMemberDeleteTask(GroupDetailActivity.this, GroupDetailActivity.this, chatGroup.getGroupId(),
                    IShowDubbingApplication.getInstance().getUser_2().uid, 2).execute();
        }

        @Override
        public void onNegBtnClick() {
        }
    };

    /**
     * Set by the member task or by a member-change broadcast. It stays null until one of them
     * arrives.
     */
    private ArrayList<GroupMember> menberList;
    private String gid;
    /**
     * Null until GetGroupDetailTask returns. Whole objects can then be replaced by a
     * CHANGE_GROUP_SUCCESS broadcast.
     */
    private ChatGroup chatGroup;

    /**
     * Puts the group id under "Gid", the only extra that initDatas reads back, so callers should
     * build the intent here to keep the key matching.
     */
    public static Intent createIntent(Context context, String gid) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("Gid", gid);
        return intent;
    }
    private ActionBarViewHelper actionBarViewHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tasks start before the receiver and action bar are set up. Their results only arrive
        // later through OnLoadFinished, so the views are not filled during onCreate.
        initDatas();
        initBroadCast();
        // No right-button resource or text is passed (0 and nulls), which is why
        // onRightButtonClick does nothing.
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.intl_class_data), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();
    }

    private void initDatas() {
        gid = getIntent().getStringExtra("Gid");
        new GetGroupDetailTask(this, this, gid).execute();
        // Both tasks get this activity as their listener; "all" is passed to request the member
        // list.
        new GetGroupMenberTask(this, this, gid, "all").execute();
        // Each dialog is built once and shown again on every click, always with the same callback
        // object.
        alertCleanDialog = new SimpleAlertDialog(this, onCleanHistoryButtonClick, getResources().getString(R.string.intl_clear_record));
        alertQuitDialog = new SimpleAlertDialog(this, onQuitButtonClick, getResources().getString(R.string.intl_sure_exitclass));
    }

    protected BroadcastReceiver broadcastReceiver;
    private void initBroadCast() {
        // Registered in onCreate and unregistered in onDestroy, so updates are received for the
        // whole life of the activity, even while it is stopped.
        broadcastReceiver  = BroadCastReceiverUtil.registerBroadcastReceiver(this, new String[]{"com.prilavex.child.peiyin.intent.action.CHANGE_GROUP_SUCCESS",
                "com.prilavex.child.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS", "com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS"}, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Requires a non-null chatGroup. It runs after the detail load and again after every
     * group-change broadcast, re-setting all texts and listeners each time.
     */
    private void initViews() {
        groupIcon.setDefaultImageResId(R.drawable.default_group_avatar);
        groupIcon.setImageUrl(chatGroup.getGroupAvatar(), IShowDubbingApplication.getInstance().getImageLoader());
        groupName.setText(chatGroup.getGroupName());
        groupNum.setText(chatGroup.getGroupId());
        groupTag.addChildList(chatGroup.getGroupLabel());
        groupDetail.setText(chatGroup.getGroupDesc());
        groupTime.setText(DateFormatUtil.getTime_nnnnyydd(chatGroup.getCreateTime()));
        groupMaxMenberCount.setText(chatGroup.getMaxNum() + "");
        groupMynickname.setText(chatGroup.getNickName());
        groupMenberCount.setText(chatGroup.getCurNum() + "");

        // The edit entry is made visible and clickable only when the level is below 3 (for example
        // 1 or 2). For 3 and above, visibility is left as the layout defines it.
        if (chatGroup.getLevel() < 3) {
            groupEditClick.setVisibility(View.VISIBLE);
            groupEditClick.setOnClickListener(this);
        }
        myNickNameClick.setOnClickListener(this);
        groupAdminClick.setOnClickListener(this);
        groupMenberClick.setOnClickListener(this);
        groupCleanHistoryClick.setOnClickListener(this);
        groupQuit.setOnClickListener(this);
        groupMessageQuiet.setChangeListener(this);
        // The mute flag is read again from the account's stored row. A group object that arrives
        // by broadcast then still shows the stored mute state rather than whatever flag it
        // carried.
        ChatGroup dbChatGroup = DataBaseHelper.getInstance().findChatGroupByGotyGroupId(chatGroup.getGotyeId(), IShowDubbingApplication.getInstance().getUser_2().uid + "");
        if (dbChatGroup != null) {
            chatGroup.setIsTipPush(dbChatGroup.getIsTipPush());
        }
        // 1 turns the switch on and any other value turns it off.
        groupMessageQuiet.setSelectState(chatGroup.getIsTipPush() == 1 ? true : false);
    }

    /**
     * A fresh adapter is built on every call, so a refreshed member list replaces the grid instead
     * of being appended to the old one.
     */
    private void initGridView() {
        GroupMemberAdapter adapter = new GroupMemberAdapter(this, gid);
        adapter.addList(menberList);
        // trailing "add member" item
        GroupMember plus = new GroupMember(1, R.drawable.add_group_member);
        // Added after the members so the add-member tile is always the last cell.
        adapter.add(plus);
        groupMenber.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mynickname_click:
                //群昵称修改
                startActivity(GroupMyNickNameChangeActivity.createIntent(this, chatGroup.getGroupId(), chatGroup.getNickName()));
                break;
            case R.id.admin_layout:
                startActivity(GroupManagerActivity.createIntent(this, chatGroup));
                break;
            case R.id.clean_history_layout:
                alertCleanDialog.show();
                break;
            case R.id.quit:
                alertQuitDialog.show();
                break;
            case R.id.rl_less_members:
                startActivity(GroupMemberActivity.createIntent(this, menberList, chatGroup));
                break;
            case R.id.group_edit:
                startActivity(GroupEditActivity.createIntent(this, chatGroup));
                break;
        }
    }

    /**
     * Results are routed by the task's simple class name. A null result is ignored for every task,
     * so a failed load leaves the screen unfilled and a failed quit keeps it open.
     */
    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if (result != null) {
            if (GetGroupDetailTask.class.getSimpleName().equals(taskName)) {
                chatGroup = (ChatGroup) result;
                if (chatGroup != null) {
                    // Copies the row id, mute flag, latest-message fields, unread count and
                    // account name from the local row into the fetched group. Later
                    // saveOrUpdateChatGroup and deleteChatGroup calls therefore work with that
                    // row's id and account.
                    ChatGroup dbChatGroup = DataBaseHelper.getInstance().findChatGroupByGotyGroupId(chatGroup.getGotyeId(), IShowDubbingApplication.getInstance().getUser_2().uid + "");
                    if (dbChatGroup != null) {
                        chatGroup.setId(dbChatGroup.getId());
                        chatGroup.setIsTipPush(dbChatGroup.getIsTipPush());
                        chatGroup.setLastestMsgContent(dbChatGroup.getLastestMsgContent());
                        chatGroup.setLastestMsgCreateTime(dbChatGroup.getLastestMsgCreateTime());
                        chatGroup.setLastestMsgType(dbChatGroup.getLastestMsgType());
                        chatGroup.setMsgUnreadCount(dbChatGroup.getMsgUnreadCount());
                        chatGroup.setLastestMsgUserId(dbChatGroup.getLastestMsgUserId());
                        chatGroup.setLastestMsgUserNickName(dbChatGroup.getLastestMsgUserNickName());
                        chatGroup.setAccountName(dbChatGroup.getAccountName());
                    }
                    initViews();
                }
            } else if (GetGroupMenberTask.class.getSimpleName().equals(taskName)) {
                menberList = (ArrayList<GroupMember>) result;
                if (menberList != null) {
                    initGridView();
                }
            }

            else if (GroupMemberDeleteTask.class.getSimpleName().equals(taskName)) {
                // Once the server-side removal succeeds, the local group row and its messages are
                // deleted and QUIT_GROUP is broadcast with the group before the screen closes.
                CLog.d(TAG, "OnLoadFinished GroupMemberDeleteTask");
                // Uses the id and account name copied in at the detail load. If no local row
                // existed, these are whatever the fetched object carried.
                DataBaseHelper.getInstance().deleteChatGroup(chatGroup.getId());
                DataBaseHelper.getInstance().deleteGroupMessageByGroupId(chatGroup.getAccountName(), chatGroup.getGotyeId());
                BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.child.peiyin.intent.action.QUIT_GROUP", "key_chat_group", chatGroup);
                finish();
            }
        }
    }

    /**
     * Turning the switch on stores 1, and off stores 0. The value goes to the "file_setting"
     * preferences under the group's id, into chatGroup, and then into the database through
     * saveOrUpdateChatGroup.
     */
    @Override
    public void onSelectChanged(boolean CheckState, View v) {
        if (CheckState) {
            CacheUtils.saveIntToSharePrefs(this, "file_setting", chatGroup.getId(), 1);
            chatGroup.setIsTipPush(1);

            IShowDubbingApplication.getInstance().youmengEvent("event_id_group_detail_mute");
        } else {
            CacheUtils.saveIntToSharePrefs(this, "file_setting", chatGroup.getId(), 0);
            chatGroup.setIsTipPush(0);

            IShowDubbingApplication.getInstance().youmengEvent("event_id_group_detail_nomute");
        }
        DataBaseHelper.getInstance().saveOrUpdateChatGroup(chatGroup);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration made in onCreate.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(this, broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Each action replaces only its own part of the state. Extras that are missing or null are
     * ignored, so the current display stays unchanged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 群资料修改成功
        if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_GROUP_SUCCESS")) {
            ChatGroup chatGrouptemp = (ChatGroup) intent.getSerializableExtra("ChatGroup");
            if (chatGrouptemp != null) {
                // The broadcast object replaces the whole group, and initViews then restores the
                // stored mute flag on top of it.
                chatGroup = chatGrouptemp;
                initViews();
            }
        }

        // 群成员列表变化
        else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_MEMBER_GROUP_SUCCESS")) {
            ArrayList<GroupMember> menberListtemp = (ArrayList<GroupMember>)intent.getSerializableExtra("GroupMembers");
            if (menberListtemp != null) {
                menberList = menberListtemp;
                // Rebuilds the grid from the new list, with the add-member tile placed last again.
                initGridView();
            }
        }

        // 群昵称修改成功
        else if (intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")) {
            String name = (String)intent.getSerializableExtra("NickName");
            if (name != null) {
                // Updates both the model and the label directly, so the next nickname edit opens
                // with the new name without a full redraw.
                chatGroup.setNickName(name);
                groupMynickname.setText(name);
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        // The action bar's back button closes the screen without any other cleanup; the receiver
        // is still removed in onDestroy.
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
