/*
 * Lets the user pick ordinary group members and promote them to managers. The ChatGroup arrives in
 * the launching intent; initDatas fetches every member with GetGroupMenberTask, and OnLoadFinished
 * hands the list to the grid adapter, where members are toggled by tapping. The OK button asks the
 * adapter for the chosen ids and sends them with AddGroupManagerTask. On success it broadcasts
 * "broadcast_add_manager_group_success" so that GroupManagerActivity reloads its list, then
 * closes.
 */
package com.prilavex.child.peiyin.group.groupManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.model.task.ProgressTask;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.List;

public class AddGroupManagerActivity extends BaseActivity implements OnLoadFinishListener,ActionBarViewHelper.OnActionBarButtonClick{
    private ActionBarViewHelper actionBarViewHelper;
    private GridView gridView;
    private GroupMemberAndManagerAdapter adapter;
    private ChatGroup chatGroup;
    /**
     * The ChatGroup is stored under the key "ChatGroup", which initDatas reads back.
     */
    public static Intent createIntent(Context context , ChatGroup chatGroup){
        Intent intent = new Intent(context, AddGroupManagerActivity.class);
        intent.putExtra("ChatGroup", chatGroup);
        return intent;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_group_manager);
        // This starts the member load before the adapter exists; OnLoadFinished relies on the
        // adapter set further down being ready when the task reports back.
        initDatas();
        
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this,
                getString(R.string.add_manager), R.drawable.
                back, 0,
                null, getString(R.string.app_ok));
        actionBarViewHelper.show();
        gridView = (GridView)findViewById(R.id.maneger_gridView);
        adapter = new GroupMemberAndManagerAdapter(this);
        gridView.setAdapter(adapter);
    }
    
    private void initDatas(){
        chatGroup = (ChatGroup)getIntent().getSerializableExtra("ChatGroup");
        // The "all" filter returns every member, not only managers, so ordinary members can be
        // chosen.
        new GetGroupMenberTask(this,this,chatGroup.getGroupId(),"all").execute();
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
            // The task name is not checked, because the member task is the only one reporting to
            // this listener here.
            List<GroupMember> list = (List<GroupMember>)result;
            adapter.addList(list);
    }

    @Override
    public void onLeftButtonClick() {
        finish();
        
    }

    @Override
    public void onRightButtonClick() {
        // The adapter returns the chosen uids joined by commas, or null when adding them would
        // pass the five-manager cap.
        String count = adapter.getIdsFromGroupMembersChoise();
        if(count != null){
            // The builder leaves a trailing comma; for example "12,34," becomes "12,34".
            if(count.endsWith(",")){
                count = count.substring(0,count.length()-1);
            }
            // With nobody chosen the string is empty (length 0), so the user is told no new
            // manager was picked.
            if(count.length() < 2){
                ToastUtils.show(this, R.string.intl_no_newmanager);
                return;
            }
            new AddGroupManagerTask(this,count).execute();
        }else{
            // Null from the adapter means the manager limit is reached.
            ToastUtils.show(this, R.string.intl_five_manager);
        }
    }
    
    private class AddGroupManagerTask extends ProgressTask<Result> {

        private String members;
        protected AddGroupManagerTask(Context context,String ids) {
            super(context);
            members = ids;
        }

        @Override
        protected Result getData() throws Exception {
            
            return NetInterface.getInstance().addGroupManager(context,chatGroup.getGroupId(), members);
        }

        @Override
        protected void onLoadFinished(Result t) {
            // Only on a successful result does it toast, broadcast and close; on failure the
            // screen stays open so the user can retry.
            if (Result.CheckResult(t, context)) {
                ToastUtils.show(AddGroupManagerActivity.this, R.string.intl_add_succeed);
                BroadCastReceiverUtil.sendBroadcast(
                        AddGroupManagerActivity.this,
                        "broadcast_add_manager_group_success");
                AddGroupManagerActivity.this.finish();
            }
        }

    }
}
