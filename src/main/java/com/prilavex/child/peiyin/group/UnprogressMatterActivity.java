/*
 * Shows the current user's pending group matters and lets the user act on them or delete them.
 * Rows built from locally stored chat groups at level 1 or 2 are shown first, and
 * GetUnprogressMattersTask appends fetched rows when OnLoadFinished receives them. Rows are
 * changed in place by WAIT_PROCESS_NOTIFICATION broadcasts and by results from the detail screens
 * that onItemClick opens. Deletion always goes through deleteLists: edit-mode checkboxes or a long
 * press fill it, the confirm dialog starts DeleteUnprogressMatterTask with the joined ids, and the
 * delete result removes those rows. finish packs counts of pending rows into an
 * UnprogressMattersInfo for the caller.
 */
package com.prilavex.child.peiyin.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.ICheckedListChange;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.OtherUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The activity itself handles row taps, broadcasts, task results, checked counts and action-bar
 * buttons, so it passes this to each helper in initParams and initView.
 */
@ContentView(R.layout.activity_unprogress_matter)
public class UnprogressMatterActivity extends BaseActivity2 implements AdapterView.OnItemClickListener,
        BroadCastReceiverUtil.OnReceiveBroadcast, OnLoadFinishListener, AdapterView.OnItemLongClickListener,
        ICheckedListChange, ActionBarViewHelper.OnActionBarButtonClick {
    @InjectView(R.id.list)
    private ListView lvMatters;
    @InjectView(R.id.delete)
    private Button delete;

    private User user;
    private UnprogressedMatterListAdapter adapter;
    private DataBaseHelper baseHelper;
    /**
     * Holds the running delete task. A new delete is refused with a toast while TaskUtils reports
     * this task unfinished.
     */
    private AsyncTask<?, ?, ?> cancelTask;
    private SimpleAlertDialog cancelClearDialog;
    /**
     * Rows awaiting deletion, filled by onClick or onItemLongClick just before the dialog shows.
     * They are kept after the task starts because OnLoadFinished removes exactly these rows and
     * broadcasts their count.
     */
    private List<UnprogressedMatter> deleteLists = new ArrayList<UnprogressedMatter>();
    private TextView topRightTv;
    private ActionBarViewHelper actionBarViewHelper;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Request code for the apply and invite detail screens. onActivityResult copies the returned
     * status and result onto the row at click_pos.
     */
    public static final int REQUEST_COMPLETE_MATTER = 17;

    private SimpleAlertDialog.onButtonClick cancelClearButtonClick = new SimpleAlertDialog.onButtonClick() {

        @Override
        public void onPosBtnClick() {
            if (!TaskUtils.checkIfFinished(cancelTask))
                ToastUtils.show(context, R.string.intl_wait_othertask);
            else {
                // Joins the ids with commas: ids "a" and "b" give "a,b," and the trim below leaves
                // "a,b". An empty list stays "" and is not trimmed.
                String cache_ids = "";
                for (UnprogressedMatter matter : deleteLists) {
                    cache_ids += matter.id + ",";
                }
                if (cache_ids.length() > 0) {
                    cache_ids = cache_ids.substring(0, cache_ids.length() - 1);
                }

                cancelTask = new DeleteUnprogressMatterTask(context, UnprogressMatterActivity.this, cache_ids)
                        .execute();

                // Leaving edit mode also clears the adapter's checked list. The rows themselves
                // stay until the delete task reports back.
                if (topRightTv != null) {
                    changeCheckBoxToInvisible();
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onNegBtnClick() {
        }
    };
    /**
     * WAIT_PROCESS_NOTIFICATION is registered here, the only action onReceive acts on.
     */
    private String[] filters = { "com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION" };
    /**
     * Position of the last tapped row, read again in onActivityResult. It is -1 until a row is
     * tapped.
     */
    int click_pos = -1;

    @Override
    protected boolean initParams() {
        baseHelper = DataBaseHelper.getInstance();
        // 注册广播
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(context, filters, this);
        // The user's uid selects which stored chat groups getImproveMatters reads.
        user = IShowDubbingApplication.getInstance().getUser_2();
        return true;
    }

    /**
     * Builds rows from the user's stored chat groups whose level is 1 or 2. It keeps only matters
     * that were created with status 1 and returns them sorted.
     */
    private List<UnprogressedMatter> getImproveMatters() {
        List<UnprogressedMatter> lists = new ArrayList<UnprogressedMatter>();
        List<ChatGroup> list = baseHelper.findChatGroupList("" + user.uid);
       
        if (list != null) {
            for (ChatGroup chatGroup : list) {
                if (chatGroup.getLevel()==1||chatGroup.getLevel()==2) {
                    UnprogressedMatter matter = UnprogressedMatter.createUnprogressMatterFromGroup(context, chatGroup,
                            user.uid);
                    if (matter != null&&matter.status==1)
                        lists.add(matter);
                }
            }
        }
        // UnprogressedMatter also serves as its own Comparator, so a new instance supplies the
        // ordering.
        Collections.sort(lists, new UnprogressedMatter());
        return lists;
    }

    @Override
    protected void initView() {

        // Back icon on the left and the edit label on the right. A right click toggles edit mode
        // through onRightButtonClick.
        actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this,
                getString(R.string.unprogressed_matter), R.drawable.back, 0, null,
                getString(R.string.intl_edit));
        actionBarViewHelper.show();
        // May be null. Every edit-mode method checks it before touching the label or the delete
        // button.
        topRightTv = actionBarViewHelper.getTvRight();

        cancelClearDialog = new SimpleAlertDialog(context, cancelClearButtonClick, getResources().getString(
                R.string.intl_removed_unprogress_matter));
        delete.setOnClickListener(this);
        adapter = new UnprogressedMatterListAdapter(context, this);
        lvMatters.setAdapter(adapter);
        lvMatters.setOnItemClickListener(this);
        lvMatters.setOnItemLongClickListener(this);
    }

    @Override
    protected void getData() {
        // Local rows appear at once. The task's rows are appended after them in OnLoadFinished.
        adapter.addList(getImproveMatters());
        new GetUnprogressMattersTask(context, this).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Copies the selection because the adapter clears its own checked list when edit
                // mode ends.
                deleteLists.clear();
                deleteLists.addAll(adapter.getCheckedList());
                if (deleteLists.size() > 0) {
                   
                    cancelClearDialog.show();
                } else {
                    ToastUtils.show(context, R.string.intl_choice_nothing);
                }
                break;
        }
    }

    /**
     * Counts rows whose type is not -1 and whose status is 1. unReadNum counts those with
     * read_state 1, and latestTime is their newest create_time. Example: pending rows created at
     * 100 and 250, one unread, give requestNum 2, unReadNum 1 and latestTime 250. improveNum is
     * left at 0.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        int unReadNum = 0;
        int unProgressNum = 0;
        long latestTime=0;
        for(int i=0;i<adapter.getCount();i++){
            UnprogressedMatter matter = adapter.getItem(i);
            if(matter.type!= -1&&matter.status==1){
                if(matter.read_state==1){
                    unReadNum ++;
                }
                unProgressNum++;
                latestTime = Math.max(latestTime, matter.create_time);
            }
        }
        // With no pending row, or only zero create times, the current time is used.
        if(latestTime==0l){
            latestTime = System.currentTimeMillis();
        }
        UnprogressMattersInfo unprogressMattersInfo = new UnprogressMattersInfo();
        unprogressMattersInfo.latestTime = latestTime;
        unprogressMattersInfo.requestNum = unProgressNum;
        unprogressMattersInfo.unReadNum = unReadNum;
        intent.putExtra("key_unprogress_matters_info", unprogressMattersInfo);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        UnprogressedMatter matter = adapter.getItem(position);
        click_pos = position;
        if (matter.type == -1) {
            startActivity(GroupDetailActivity.createIntent(context, "" + matter.group_id));
        } else {
            if (matter.status == 1) {
                matter.read_state = 2;
                adapter.notifyDataSetChanged();

                if (matter.type == 1)
                    startActivityForResult(ApplyDetailActivity.createIntent(context, matter), REQUEST_COMPLETE_MATTER);
                else if (matter.type == 2)
                    startActivityForResult(GroupSimpleDetailAcitity.createIntent(context, matter),
                            REQUEST_COMPLETE_MATTER);
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        } else {
            String action = intent.getAction();
            if (action == null) {
                return;
            } else {
                if (!action.equals("com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION")) {
                    return;
                } else {
                    String type = intent.getStringExtra("key_system_message_type");
                    if (type == null || !"key_system_wait_proocess".equals(type))
                        return;
                    else {
                        UnprogressedMatter matter = (UnprogressedMatter) intent
                                .getSerializableExtra("key_system_message_data");
                        // A matter whose type is not -1 must carry an id, since rows are matched
                        // with matter.id.equals.
                        if (matter == null || (matter.type != -1 && matter.id == null))
                            return;
                        UnprogressedMatter lastMatter = null;
                        List<UnprogressedMatter> lists = adapter.getDatas();
                        for (UnprogressedMatter m : lists) {
                            // A type -1 matter matches by group_id and copies status and content.
                            // Other types match by id and copy status and result. Only the first
                            // match is updated.
                            if (matter.type == -1) {
                                if (m.group_id != matter.group_id)
                                    continue;
                                m.status = matter.status;
                                m.content = matter.content;
                                lastMatter = m;
                                break;
                            } else {
                                if (!matter.id.equals(m.id))
                                    continue;
                                else {
                                    m.status = matter.status;
                                    m.result = matter.result;
                                    lastMatter = m;
                                    break;
                                }
                            }

                        }
                        // An unmatched matter is inserted at the top. A matched type -1 matter
                        // with status 2 is removed from the list.
                        if (lastMatter == null) {
                            adapter.add(matter, 0);
                        }else{
                            if(matter.type==-1&&matter.status==2)
                                adapter.remove(lastMatter);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(context, broadcastReceiver);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if (result != null) {
            if (taskName.equals("GetUnprogressMattersTask")) {
                List<UnprogressedMatter> lists = ((List<UnprogressedMatter>) result);
                adapter.getDatas().addAll(lists);
                adapter.notifyDataSetChanged();
            } else {
                adapter.remove(deleteLists);
                OtherUtils.sendBroadcastNumChange(context, "key_collect_course_add", -deleteLists.size());
            }
        }
    }

    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch(requestCode){
            case REQUEST_COMPLETE_MATTER:
                UnprogressedMatter unprogressedMatter = (UnprogressedMatter) data.getSerializableExtra("key_unprogress_matter");
                UnprogressedMatter oldMatter = adapter.getItem(click_pos);
                if(unprogressedMatter!=null){
                    oldMatter.status = unprogressedMatter.status;
                    oldMatter.result = unprogressedMatter.result;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        UnprogressedMatter matter = adapter.getItem(position);
        if (matter.type != -1) {
            deleteLists.clear();
            deleteLists.add(matter);
            cancelClearDialog.show();
        }
        return true;
    }

    /**
     * Toggles edit mode. Entering it shows the checkboxes, sets the right label to cancel and
     * shows the delete button with its plain label. Leaving it drops the selection and hides the
     * button. The button only changes when topRightTv exists.
     */
    public void changeCheckBoxVisible() {
        if (adapter.getVisibleCB()) {
            adapter.setCheckBoxVisible(false);
            if (topRightTv != null) {
                topRightTv.setText(getResources().getString(R.string.intl_edit));
                delete.setVisibility(View.GONE);
            }
        } else {
            adapter.setCheckBoxVisible(true);
            if (topRightTv != null) {
                topRightTv.setText(getResources().getString(R.string.app_cancel));
                delete.setText(getString(R.string.delete_text));
                delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always leaves edit mode, whatever the current state.
     */
    public void changeCheckBoxToInvisible() {
        adapter.setCheckBoxVisible(false);
        if (topRightTv != null) {
            topRightTv.setText(getResources().getString(R.string.intl_edit));
            delete.setVisibility(View.GONE);
        }
    }

    @Override
    public void changed(int count) {
        if (delete != null) {
            String delString = getString(R.string.delete_text);
            if (count > 0) {
                delete.setText(delString + "(" + count + ")");
            } else {
                delete.setText(delString);
            }
        }

    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
        changeCheckBoxVisible();
    }

}
