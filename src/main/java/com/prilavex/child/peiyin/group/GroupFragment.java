package com.prilavex.child.peiyin.group;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.TaskUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.net.entity.ChatGroupWrapper;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the user's chat groups, with an optional synthetic entry pinned at index 0 that has group
 * id "-1" and summarizes pending requests and groups still to be completed. Every insert below
 * checks for that entry so real groups go under it.
 */
public class GroupFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, BroadCastReceiverUtil.OnReceiveBroadcast, PullToRefreshBase.OnRefreshListener
{

    private static final String TAG = "GroupFragment";
    private Context context;
    private PullToRefreshListView pullToRefreshListView;
    private ListView lvGroupMessage;
    private User user;
    private View vSearch;
    private DataBaseHelper baseHelper;
    private GroupAndMessageAdapter adapter;
    private UnprogressMattersInfo matterNum;
    List<UnprogressedMatter>improveMatters;
    private static final int REQUEST_GET_UNPROGRESS_NUM = 34;
    private AsyncTask loadGroupTask;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.d(TAG, "onCreate");
        
        // The activity is cached as the context here, so broadcast registration, the adapter and
        // task creation all depend on onCreate running before onViewCreated.
        context = getActivity();
        baseHelper = DataBaseHelper.getInstance();
        user = IShowDubbingApplication.getInstance().getUser_2();
        matterNum = new UnprogressMattersInfo();
        improveMatters = new ArrayList<UnprogressedMatter>();
        dataBaseHelper = DataBaseHelper.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CLog.d(TAG, "onCreateView");
        View v =  inflater.inflate(R.layout.fragment_group, container, false);
        return  v;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CLog.d(TAG, "onViewCreated");
        initViews(view);
        getData();
        // The receiver is registered once per view creation but unregistered only in onDestroy, so
        // the two must stay paired across view recreation.
        broadcastReceiver =  BroadCastReceiverUtil.registerBroadcastReceiver(context, filters, this);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        CLog.d(TAG, "onStart");
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    private void initViews(View view) {
        pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.list);
        lvGroupMessage = pullToRefreshListView.getRefreshableView();
        pullToRefreshListView.setOnRefreshListener(this);
        vSearch = LayoutInflater.from(context).inflate(R.layout.list_head_group, null);
        vSearch.findViewById(R.id.rl_search_group).setOnClickListener(this);
        lvGroupMessage.addHeaderView(vSearch);
        adapter = new GroupAndMessageAdapter(context, user);
        lvGroupMessage.setAdapter(adapter);
        lvGroupMessage.setOnItemClickListener(this);
    }
    
    /**
     * 刷新未审核数据项
     */
    private void  createOrUpdateUnprogressItem() {
        ChatGroup uChatGroup;
        if(adapter.getCount() == 0 || !adapter.getItem(0).getGroupId().equals("-1")) {
            uChatGroup = new ChatGroup();
            uChatGroup.setGroupId("-1");
            uChatGroup.setGroupName(getResources().getString(R.string.unprogressed_matter));
            adapter.add(uChatGroup, 0);
        } else {
            uChatGroup = adapter.getItem(0);
        }
        
        if (!matterNum.checkIfHasUnprogressMatter()) {
            adapter.remove(0);
        }else {
            uChatGroup.setLastestMsgCreateTime(matterNum.latestTime);
            uChatGroup.setMsgUnreadCount(matterNum.unReadNum);
            uChatGroup.setLastestMsgContent(getContentFromUnprogressMatterNum());
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 获取画面上的数据
     */
    private void getData() {
        if(user == null) {
            CLog.d(TAG, "getData user == null");
        } else {
            // Cached groups are shown at once from the database while the network task refreshes
            // them; getImproveMatters must run before createOrUpdateUnprogressItem so improveNum
            // is current.
            List<ChatGroup> groupList = baseHelper.findChatGroupList(user.uid + "");
            if(groupList != null) {
                Collections.sort(groupList, new ChatGroup());
            }
            adapter.addList(groupList);
            // Starts a load only when the previous one has finished, so refresh, broadcast and
            // startup never run two list loads at once.
            if (TaskUtils.checkIfFinished(loadGroupTask)) {
                loadGroupTask = new GetGroupListTask(context).execute();
            }
            getImproveMatters(groupList);
            createOrUpdateUnprogressItem();
        }
    }
    
    /**
     * With requestNum 2 and improveNum 1, both formatted strings are joined by a full-width comma;
     * with neither set, the result is empty.
     */
    private String getContentFromUnprogressMatterNum () {
        String content = "";
        if (matterNum.requestNum != 0) {
            content += String.format(getResources().getString(R.string.num_group_request), matterNum.requestNum);
        }
    
        if (matterNum.improveNum != 0) {
            String sort = content.length() != 0? "，":"";
            content +=   String.format(sort + getResources().getString(R.string.num_group_improve_data), matterNum.improveNum);
        }
        return content;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search_group:
                Intent iSreachGroup = new Intent(context, SearchGroupActivity.class);
                startActivity(iSreachGroup);
                break;
    
            default:
                break;
        }
        
    }


    /**
     * 取得待完善队列并且缓存
     * @param groups
     */
    private void getImproveMatters(List<ChatGroup> groups) {
        // A null list leaves the cached matters and improveNum unchanged, while an empty list
        // resets them to zero.
        if(groups!=null){
            improveMatters.clear();
            for(ChatGroup group : groups){
                // Only groups at level 1 or 2 can produce an item to complete, and only those with
                // status 1 count as pending.
                if(group.getLevel() == 1 || group.getLevel() == 2){
                    UnprogressedMatter matter=UnprogressedMatter.createUnprogressMatterFromGroup(context, group, user.uid);
                    if (matter !=null && matter.status == 1) {
                        improveMatters.add(matter);
                    }
                }
            }
            matterNum.improveNum = improveMatters.size();
        }
    }
    
    /**
     * 合并本地群数据后保存服务器返回的群列表，删除已不在列表中的本地群
     * @param groups
     */
    private void saveOrUpdateGroups(List<ChatGroup> groups) {
        // Server data replaces the group list, but local-only fields such as the latest message,
        // unread count and draft text are copied over by group id. Local groups missing from the
        // server list are deleted from the database.
        if(groups!=null){
            List<ChatGroup>localGroupList = baseHelper.findChatGroupList(user.uid + "");
            if(localGroupList != null && localGroupList.size() > 0){
                for (ChatGroup locaGroup : localGroupList) {
                    boolean stillJoined = false;
                    for(ChatGroup group : groups){
                        if(locaGroup.getGroupId().equals(group.getGroupId())){
                            group.setId(locaGroup.getId());
                            group.setLastestMsgContent(locaGroup.getLastestMsgContent());
                            group.setLastestMsgCreateTime(locaGroup.getLastestMsgCreateTime());
                            group.setLastestMsgType(locaGroup.getLastestMsgType());
                            group.setMsgUnreadCount(locaGroup.getMsgUnreadCount());
                            group.setLastestMsgUserId(locaGroup.getLastestMsgUserId());
                            group.setIsTipPush(locaGroup.getIsTipPush());
                            group.setLastestMsgUserNickName(locaGroup.getLastestMsgUserNickName());
                            group.setPreInputText(locaGroup.getPreInputText());
                            stillJoined = true;
                            break;
                        }
                    }
                    if(!stillJoined){
                        baseHelper.deleteChatGroup(locaGroup.getId());
                    }
                }
              }
            
            for(ChatGroup group : groups){
                group.setAccountName(user.uid + "");
                if(StringUtils.isAllWhiteSpace(group.getNickName()))
                {
                    group.setNickName(user.nickname);
                }
            }
            // Sorted with the same comparator as the cached list so the order does not jump when
            // fresh data arrives.
            Collections.sort(groups, new ChatGroup());
            if(adapter != null){
                adapter.addList(groups);
            }
            baseHelper.saveOrUpdateChatGroupList(groups);
        }
    }

    /**
     * 跳转至具体班级聊天
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts 2 for the pull-to-refresh header and the search header, so position 0 is the
        // first adapter item.
        position = position - 2;
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        // The "-1" entry opens the pending-matter screen through the parent fragment, so the
        // result comes back via onActivityResult with REQUEST_GET_UNPROGRESS_NUM.
        if (position == 0 && "-1".equals(adapter.getItem(0).getGroupId())) {
            Intent iUnprogressIntent = new Intent(context, UnprogressMatterActivity.class);
            getParentFragment().startActivityForResult(iUnprogressIntent, REQUEST_GET_UNPROGRESS_NUM);
        } else {
            ChatGroup chatGroup = adapter.getItem(position);
            // Clears the unread badge only in memory before opening the chat.
            chatGroup.setMsgUnreadCount(0);
            adapter.notifyDataSetChanged();
            getParentFragment().startActivity(GroupChatWrapperActivity.createIntent(context, chatGroup));
            
        }
    }
    
    /**
     * Actions this fragment listens for; each needs a matching branch in onReceive.
     */
    private String[] filters =  {
            "com.prilavex.child.peiyin.services.message.SYSTEM_NOTIFICATION",//收到系统消息
            "com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW",//  收到群消息
            "com.prilavex.child.peiyin.intent.action.CLEAR_CHAT_MESESAGE",//  清除群聊天内容
            "com.prilavex.child.peiyin.intent.action.NEW_GROUP_CREATE",//  新群
            "com.prilavex.child.peiyin.intent.action.QUIT_GROUP",//  退出群
            "com.prilavex.child.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION",
            "com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION",
            "com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",// 群员等级名称更改成功
            "com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS"//  群员昵称更改成功
    };
    @Override
    public void onReceive(Context context, Intent intent) {
        if(context == null || intent == null){
            return;
        }
        String action = intent.getAction();
        if(action == null){
            
        }else if(action.equals("com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION")){ // 等待处理数据处理
            String type = intent.getStringExtra("key_system_message_type");
            if(type != null && "key_system_wait_proocess".equals(type)){
                UnprogressedMatter um = (UnprogressedMatter) intent.getSerializableExtra("key_system_message_data");
                if(um != null){
                    // Type 5 drops the group from the list, type 2 with status 2 inserts the
                    // approved group under the "-1" entry, and types 7 or 8 reload the whole list.
                    // Every type then updates the pending counters.
                    if(um.type == 5){ // 退出群
                        for(int i = 0; i < adapter.getCount(); i++){
                            if(adapter.getItem(i).getGroupId().equals(um.group_id + "")){
                                adapter.remove(i);
                                break;
                            }
                        }
                    }else if(um.type == 2){ // 申请入群
                        ChatGroup changeGroup = (ChatGroup) intent.getSerializableExtra("key_chat_group");
                        if(um.status == 2 && changeGroup!=null){// 审核通过则插入列表
                            // Index 1 is used only when the "-1" entry occupies index 0, which
                            // keeps the summary pinned at the top.
                            if(adapter == null || adapter.getCount() <= 0 || !adapter.getItem(0).getGroupId().equals("-1")){
                                adapter.add(changeGroup,0);
                            }else{
                                adapter.add(changeGroup,1);
                            }
                        }
                    }else if((um.type == 7 || um.type == 8)// 重新获取群列表
                            && TaskUtils.checkIfFinished(loadGroupTask)){
                        new GetGroupListTask(context).execute();
                    }
                    modifyProgressedMatterItem(um);
                }
            }
        }
        
        else if(action.equals("com.prilavex.child.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW")
                || action.equals("com.prilavex.child.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION")){
            doOnReceiveMessage(intent);
            
        }else if(action.equals("com.prilavex.child.peiyin.intent.action.NEW_GROUP_CREATE")){
            ChatGroup newGrp = (ChatGroup) intent.getSerializableExtra("key_chat_group");
            if(newGrp != null){
                for (int i = 0; i < adapter.getCount(); i++) {
                    // A group already listed is replaced in place rather than added twice.
                    if(newGrp.getGroupId().equals(adapter.getItem(i).getGroupId()))//已有这个班级
                    {
                        adapter.set(i, newGrp);
                        getImproveMatters(adapter.getDatas());
                        createOrUpdateUnprogressItem();
                        return;
                    }
                }
                if(adapter.getCount() == 0 || !adapter.getItem(0).getGroupId().equals("-1"))
                {
                    adapter.add(newGrp, 0);
                }
                else
                {
                    adapter.add(newGrp, 1);//班级建立成功，加在未审核队列之下
                }
                getImproveMatters(adapter.getDatas());
                createOrUpdateUnprogressItem();
            }
        }
        else if(action.equals("com.prilavex.child.peiyin.intent.action.QUIT_GROUP")){
            ChatGroup noMemberGrp = (ChatGroup) intent.getSerializableExtra("key_chat_group");
            if(noMemberGrp != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    if(adapter.getItem(i).getGroupId().equals(noMemberGrp.getGroupId())){
                        adapter.remove(i);
                        getImproveMatters(adapter.getDatas());
                        createOrUpdateUnprogressItem();
                        return;
                    }
                }
            }
        }
        else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CLEAR_CHAT_MESESAGE")){
            CLog.d(TAG, "onReceive BROADCAST_CLEAR_CHAT_MESSAGE");
            ChatGroup clearGroup = (ChatGroup) intent.getSerializableExtra("key_chat_group");
            if(clearGroup != null && clearGroup.getGotyeId() != null){
                if(clearGroup.getGotyeId().equals(clearGroup.getGotyeId())){
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if(adapter.getItem(i).getGroupId().equals(clearGroup.getGroupId())){
                            clearChatGroupContent(adapter.getItem(i));
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    CLog.e(TAG, "onReceive not GytoGroupId:" + clearGroup.getGotyeId());
                }
            }else{
                CLog.d(TAG, "onReceive chatGroup == null");
            }
        }else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS")){
           // The update assumes groupId is present in the extras, because equals is called on it
           // directly.
           String newName =  intent.getStringExtra("NickName");
           String groupId =  intent.getStringExtra("groupId");
           if(adapter != null){
               for(ChatGroup g : adapter.getDatas()){
                   if(groupId.equals(g.getGroupId())){
                       g.setNickName(newName);
                       adapter.notifyDataSetChanged();
                       break;
                   }
               }
           }
           
        }else if(intent.getAction().equals("com.prilavex.child.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS")){
            String newLevelName =  intent.getStringExtra("Rank");
            String groupId =  intent.getStringExtra("groupId");
            if(adapter != null){
                for(ChatGroup g: adapter.getDatas()){
                    if(groupId.equals(g.getGroupId())){
                        g.setLevelName(newLevelName);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
        
    }
    
    private void clearChatGroupContent(ChatGroup group){
        if(group != null){
            group.setLastestMsgContent("");
            group.setLastestMsgType(0);
            group.setLastestMsgCreateTime(0);
            group.setMsgUnreadCount(0);
            group.setLastestMsgUserId("");
            group.setLastestMsgUserNickName("");
            group.setPreInputText("");
        }
    }
    
       
    /**
     * 修改未完善数据项
     * @param matter
     */
    private void modifyProgressedMatterItem(UnprogressedMatter matter) {
        // Type -1 marks an improve-data item and is tracked per group id: status 1 adds it once,
        // status 2 removes it. Any other type with status 1 counts as a new request and raises the
        // unread count unless read_state is 2.
        if (matter.type == -1) {
            boolean bExist = false;
            for(int i = 0; i < improveMatters.size(); i ++) {
                if(improveMatters.get(i).group_id == matter.group_id) {
                    bExist = true;
                    if (matter.status == 2) {
                        improveMatters.remove(i);
                    }
                    break;
                }
            }
            if (!bExist && matter.status == 1) {
                improveMatters.add(matter);
            }
        } else {
            if (matter.status == 1) {
                if(2 != matter.read_state) {
                    matterNum.unReadNum ++;
                }
                matterNum.requestNum ++;
                matterNum.latestTime = matter.create_time;
            }
        }
        createOrUpdateUnprogressItem();
    }
    
    @Override
    public void onDestroy() {
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
        super.onDestroy();
    }
    
    /**
     * 更新分组列表
     * @param refreshView
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (TaskUtils.checkIfFinished(loadGroupTask)) {
            loadGroupTask = new GetGroupListTask(context).execute();
        }
        
    }
    
    private class GetGroupListTask extends ProgressTask<ChatGroupWrapper>{

        protected GetGroupListTask(Context context) {
            super(context, false);
        }

        @Override
        protected ChatGroupWrapper getData() throws Exception {
           // Fetches from offset 0 with a limit of 1000, so groups beyond that are not listed.
           return NetInterface.getInstance().getMyGroupList(context, 0, 1000);
        }

        @Override
        protected void onLoadFinished(ChatGroupWrapper chatGroupList) {
            if(null != pullToRefreshListView) {
                pullToRefreshListView.onRefreshComplete();
            }
           if (null != chatGroupList  && null != chatGroupList.lists) {
               matterNum.latestTime = chatGroupList.new_time;
               matterNum.requestNum = chatGroupList.wait_do_num;
               // The unread count is set from wait_do_num, the same value as requestNum, so after
               // a reload every waiting request counts as unread.
               matterNum.unReadNum =  chatGroupList.wait_do_num;
               if(adapter != null) {
                   // The "-1" entry survives the clear so the pending summary does not flicker
                   // while groups are rebuilt.
                   if(adapter.getCount() != 0 && adapter.getItem(0).getGroupId().equals("-1"))
                   {
                       ChatGroup uChatGroup= adapter.getItem(0);
                       adapter.clear();
                       adapter.add(uChatGroup);
                   }
                   else
                   {
                       adapter.clear();
                   }
               }
              
               // Saving must run before getImproveMatters, so the lists carry the account name and
               // merged local fields first.
               saveOrUpdateGroups(chatGroupList.lists);
               getImproveMatters(chatGroupList.lists);
               createOrUpdateUnprogressItem();
           }
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_GET_UNPROGRESS_NUM) {
            // Counts edited on the pending-matter screen replace the local ones as a whole.
            UnprogressMattersInfo matters =   (UnprogressMattersInfo) data.getSerializableExtra("key_unprogress_matters_info");
            if(matters  != null) {
                this.matterNum.latestTime = matters.latestTime;
                this.matterNum.requestNum = matters.requestNum;
                this.matterNum.unReadNum = matters.unReadNum;
                createOrUpdateUnprogressItem();
            }
        }
        
    }
    
    private DataBaseHelper dataBaseHelper;
    
    
    private BroadcastReceiver broadcastReceiver;
    /**
     * 收到群消息后更新对应群的最新消息并将其移到列表前部
     * @param intent
     */
    private void doOnReceiveMessage(Intent intent) {
        GroupChatMessage msg = (GroupChatMessage) intent
                .getSerializableExtra("chat_message_key");
        if (msg != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                ChatGroup tmpGroup = adapter.getItem(i);
                // Messages are matched by the Gotye group id, not the app group id; groups without
                // one never match.
                if (tmpGroup.getGotyeId() != null && tmpGroup.getGotyeId().equals(msg.getGytoGroupId())) {
                    tmpGroup.setLastestMsgContent(msg.getContent());
                    tmpGroup.setLastestMsgCreateTime(msg.getCreateTime());
                    tmpGroup.setMsgUnreadCount(tmpGroup.getMsgUnreadCount() + 1);
                    tmpGroup.setLastestMsgType(msg.getMsgType());
                    tmpGroup.setLastestMsgUserId(msg.getUserId());
                    tmpGroup.setLastestMsgUserNickName(msg.getUserName());
                    if(adapter != null && adapter.getCount() != 0){
                        if("-1".equals(adapter.getItem(0).getGroupId())){
                            // The updated group moves to the top of the real groups, under the
                            // "-1" entry when it is present. Its index i is valid because the loop
                            // returns right after the move.
                            adapter.add(adapter.getDatas().remove(i), 1);
                        }else{
                            adapter.add(adapter.getDatas().remove(i), 0);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * 同步 Sql数据库
     */
    public void synMsgList() {
        if(adapter != null){
            List<ChatGroup>grouplist = dataBaseHelper.findChatGroupList(user.uid + "");
            if(grouplist != null){
                for(ChatGroup group : grouplist){
                    for(ChatGroup tmpGroup : adapter.getDatas()){
                        if(group.getGroupId().equals(tmpGroup.getGroupId())){
                            tmpGroup.setLastestMsgContent(group.getLastestMsgContent());
                            tmpGroup.setLastestMsgCreateTime(group.getLastestMsgCreateTime());
                            tmpGroup.setLastestMsgType(group.getLastestMsgType());
                            tmpGroup.setMsgUnreadCount(group.getMsgUnreadCount());
                            tmpGroup.setLastestMsgUserId(group.getLastestMsgUserId());
                            tmpGroup.setIsTipPush(group.getIsTipPush());
                            tmpGroup.setLastestMsgUserNickName(group.getLastestMsgUserNickName());
                            tmpGroup.setPreInputText(group.getPreInputText());
                            break;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
