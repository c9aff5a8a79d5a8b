/*
 * Renders UnprogressedMatter rows and handles their buttons. Rows of type -1 show a link to the
 * group detail. Other rows show the time, plus an agree button while pending or a result label
 * once decided. In edit mode the selection is kept in checkedList and its size is reported to
 * ICheckedListChange on each toggle. An agree click starts AgreeApplyTask or AgreeInviteTask, one
 * at a time. OnLoadFinished marks the row agreed, and sendMatterBroadcast announces it with the
 * WAIT_PROCESS_NOTIFICATION action. Each click finds its row through the position that getView
 * stores as the view's tag.
 */
package com.prilavex.child.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.space.ICheckedListChange;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.ArrayList;

public class UnprogressedMatterListAdapter extends BaseListAdapter<UnprogressedMatter> implements View.OnClickListener,
        OnLoadFinishListener, CompoundButton.OnCheckedChangeListener {
    /**
     * The single agree task. Agree clicks are ignored until it finishes.
     */
    private AsyncTask task;
    private int process_pos = 0;
    /**
     * The last clicked row. OnLoadFinished points it back at the row whose agree task ended.
     */
    private UnprogressedMatter matter;
    /**
     * The row captured when agree is clicked. It is needed because matter is overwritten by any
     * click made before the task ends.
     */
    private UnprogressedMatter agreeMatter;
    /**
     * Edit-mode flag. Turning it off clears checkedList.
     */
    private boolean cbVisible;
    /**
     * Selected rows. contains and remove match rows by UnprogressedMatter.equals.
     */
    private ArrayList<UnprogressedMatter> checkedList = new ArrayList<UnprogressedMatter>();
    private ICheckedListChange checkedListChange;
    private DataBaseHelper baseHelper;
    private User user;

    public UnprogressedMatterListAdapter(Context context, ICheckedListChange iCheckedListChange) {
        super(context);
        baseHelper = DataBaseHelper.getInstance();
        user = IShowDubbingApplication.getInstance().getUser_2();
        checkedListChange = iCheckedListChange;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = baseInflater.inflate(R.layout.adapter_unprogress_matter_list, null);
            viewHolder = setView(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UnprogressedMatter matter = getItem(position);
        if (matter.type == -1) {
            // 隐藏 tvAgree tvResult
            viewHolder.tvAgree.setVisibility(View.INVISIBLE);
            viewHolder.tvResult.setVisibility(View.INVISIBLE);
            viewHolder.tvTime.setVisibility(View.INVISIBLE);
            viewHolder.tvImproveData.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            if (matter.status == 3) {
                viewHolder.tvResult.setVisibility(View.INVISIBLE);
                viewHolder.tvAgree.setVisibility(View.INVISIBLE);
                viewHolder.tvImproveData.setVisibility(View.INVISIBLE);
            } else if (matter.status == 2) {
                viewHolder.tvResult.setVisibility(View.VISIBLE);
                viewHolder.tvAgree.setVisibility(View.INVISIBLE);
                // matter.result indexes the desicion_made array, so result 1 shows its second
                // entry. It must be a valid index.
                viewHolder.tvResult.setText(baseContext.getResources().getStringArray(R.array.desicion_made)[matter.result]);
            } else {
                viewHolder.tvResult.setVisibility(View.INVISIBLE);
                viewHolder.tvAgree.setVisibility(View.VISIBLE);
            }
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvImproveData.setVisibility(View.INVISIBLE);
        }

        viewHolder.nvAvatar.setImageUrl(matter.path_img, IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvName.setText(matter.title);
        viewHolder.tvInfo1.setText(matter.content);
        viewHolder.tvInfo2.setText(matter.info);
        viewHolder.tvTime.setText(DateFormatUtil.getTimeContent(baseContext, matter.getCreate_time()));
        // Positions are set again on every bind because a recycled view may still carry another
        // row's position.
        viewHolder.tvAgree.setTag(position);
        viewHolder.tvImproveData.setTag(position);
        viewHolder.tvAgree.setOnClickListener(this);
        viewHolder.tvImproveData.setOnClickListener(this);
        

        // Checkboxes appear only in edit mode and never on type -1 rows.
        if (cbVisible && matter.type != -1)

        {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.checkview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.checkview.setVisibility(View.GONE);
        }

        // The checked state is reapplied on every bind so a recycled view does not keep another
        // row's check.
        if (checkedList.contains(matter))
            viewHolder.checkBox.setChecked(true);
        else
            viewHolder.checkBox.setChecked(false);
        viewHolder.checkBox.setTag(position);
        viewHolder.checkBox.setOnClickListener(this);
        
        viewHolder.checkview.setTag(position);
        viewHolder.checkview.setOnClickListener(this);
        if (matter.read_state == 2)
            viewHolder.tvReadState.setVisibility(View.INVISIBLE);
        else
            viewHolder.tvReadState.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Looks up each child view once per inflated row and stores the holder as the row's tag.
     */
    private ViewHolder setView(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.nvAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
        viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_delete);
        viewHolder.checkview = (View) convertView.findViewById(R.id.checkview);
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
        viewHolder.tvInfo1 = (TextView) convertView.findViewById(R.id.info_1);
        viewHolder.tvInfo2 = (TextView) convertView.findViewById(R.id.info_2);
        viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
        viewHolder.tvAgree = (TextView) convertView.findViewById(R.id.agree);
        viewHolder.tvResult = (TextView) convertView.findViewById(R.id.result);
        viewHolder.tvReadState = (TextView) convertView.findViewById(R.id.tv_message_num);
        viewHolder.tvImproveData = (TextView) convertView.findViewById(R.id.to_improve_data);
        viewHolder.nvAvatar.setDefaultImageResId(R.drawable.default_group_avatar);

        convertView.setTag(viewHolder);
        return viewHolder;
    }

    private class ViewHolder {
        NetworkImageView nvAvatar;
        CheckBox checkBox;
        View checkview;
        TextView tvName;
        TextView tvInfo1;
        TextView tvInfo2;
        TextView tvTime;
        TextView tvAgree;
        TextView tvResult;
        TextView tvReadState;
        TextView tvImproveData;
    }

    /**
     * Hiding clears the selection, so the activity copies it before opening the delete dialog.
     */
    public void setCheckBoxVisible(boolean visible) {
        cbVisible = visible;
        if (!visible) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }

    public boolean getVisibleCB() {
        return cbVisible;
    }

    /**
     * Returns the live list, which setCheckBoxVisible(false) empties.
     */
    public ArrayList<UnprogressedMatter> getCheckedList() {
        return checkedList;
    }

    @Override
    public void onClick(View v) {
        process_pos = (Integer) v.getTag();
        matter = getItem(process_pos);
        switch (v.getId()) {
            case R.id.cb_delete:
            case R.id.checkview:
                // Toggles the row: a first tap adds it and a second tap removes it. The new count
                // is reported after each tap.
                if (checkedList.contains(matter)) {
                    checkedList.remove(matter);
                } else
                    checkedList.add(matter);
                if (checkedListChange != null) {
                    checkedListChange.changed(checkedList.size());
                }
                notifyDataSetChanged();

                break;

            case R.id.agree:
                // While the previous agree task runs, the click does nothing.
                if (TaskUtils.checkIfFinished(task)) {
                    agreeMatter = getItem(process_pos);
                    // Type 1 starts the apply task, and any other type starts the invite task.
                    if (getItem(process_pos).type == 1) {
                        task = new AgreeApplyTask(baseContext, this, getItem(process_pos)).execute();
                    } else {
                        task = new AgreeInviteTask(baseContext, this, getItem(process_pos)).execute();
                    }
                }

                break;
            case R.id.to_improve_data:
                baseContext.startActivity(GroupDetailActivity.createIntent(baseContext, "" + matter.group_id));
                break;

        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        if (result != null) {
            matter = agreeMatter;
            if ("AgreeApplyTask".equals(taskName)) {
                ChatGroup chatGroup = (ChatGroup) result;
                if (chatGroup != null) {
                    matter.status = 2;
                    matter.result = 1;
                    matter.read_state=2;
                    sendMatterBroadcast(null);
                }
            } else if ("AgreeInviteTask".equals(taskName)) {
                ChatGroup chatGroup = (ChatGroup) result;

                if (chatGroup != null) {
                    ToastUtils.show(baseContext, R.string.success);
                    // Stamps the returned group with the current user's uid and nickname before
                    // saving it locally.
                    chatGroup.setAccountName("" + user.uid);
                    chatGroup.setNickName(user.nickname);
                    baseHelper.saveOrUpdateChatGroup(chatGroup);
                    matter.status = 2;
                    matter.result = 1;
                    sendMatterBroadcast(chatGroup);
                    ToastUtils.show(baseContext, R.string.success);
                }
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Uses the same action and the same type and data extra keys that
     * UnprogressMatterActivity.onReceive reads, scoped to this package. The chat group is attached
     * only after an invite is agreed.
     */
    private void sendMatterBroadcast(ChatGroup chatGroup) {
        Intent i = new Intent();
        i.setAction("com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
        i.setPackage(baseContext.getPackageName());
        if (chatGroup != null)
            i.putExtra("key_chat_group", chatGroup);
        i.putExtra("key_system_message_type", "key_system_wait_proocess");
        i.putExtra("key_system_message_data", matter);
        LocalBroadcastManager.getInstance(baseContext.getApplicationContext()).sendBroadcast(i);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UnprogressedMatter checkedMatter = (UnprogressedMatter) buttonView.getTag();
        if (isChecked) {
            if (!checkedList.contains(checkedMatter))
                checkedList.add(checkedMatter);
        } else {
            if (checkedList.contains(checkedMatter)) {
                checkedList.remove(checkedMatter);
            }
        }
    }
}
