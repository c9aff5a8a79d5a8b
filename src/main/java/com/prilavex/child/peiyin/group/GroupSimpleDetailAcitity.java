/*
 * Shows a group's summary screen in one of two modes: browsing a ChatGroup, with a join button, or
 * answering an UnprogressedMatter invitation, with agree and refuse buttons. onCreate reads one of
 * two intent extras and finishes at once if neither is present. Network tasks report back through
 * OnLoadFinished, which tells them apart by task name. The member list fills a grid of at most
 * five, and the group detail refills the header. Agree and refuse update the matter and return it
 * as the activity result. Agree and refuse share one task field, so only one of them runs at a
 * time.
 */
package com.prilavex.child.peiyin.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.TaskUtils;
import com.welvonor.publicutils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.child.peiyin.group.groupCreating.AutoNextLineLayout;
import com.prilavex.child.peiyin.group.groupCreating.GroupTag;
import com.prilavex.child.peiyin.group.groupDetail.GetGroupDetailTask;
import com.prilavex.child.peiyin.group.groupDetail.GetGroupMenberTask;
import com.prilavex.child.peiyin.group.groupEdit.GroupMemberActivity;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.OnLoadFinishListener;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_simple_group_detail)
public class GroupSimpleDetailAcitity extends BaseActivity implements View.OnClickListener,
        OnLoadFinishListener, ActionBarViewHelper.OnActionBarButtonClick {

    /**
     * Intent extra keys; each createIntent sets exactly one of them.
     */
    public static final String CHAT_GROUP = "chat_group";
    public static final String UNPROGRESS_MATTER = "unprogress_matter";

    private User user;
    private Context context;

    private String groupId;
    private ChatGroup chatGroup;
    private UnprogressedMatter matter;

    @InjectView(R.id.pic)
    private NetworkImageView nvPic;
    @InjectView(R.id.group_name)
    private TextView tvGroupName;
    @InjectView(R.id.group_num)
    private TextView tvGroupNum;
    private TextView tvTitle;
    @InjectView(R.id.group_tags)
    private AutoNextLineLayout autoNextLineLayout;
    @InjectView(R.id.group_detail)
    private TextView tvGroupDetail;
    @InjectView(R.id.group_member_num)
    private TextView tvGroupMembers;
    @InjectView(R.id.grid)
    private GridView gvMembers;
    @InjectView(R.id.refuse_apply)
    private Button btnRefuse;
    @InjectView(R.id.agree_apply)
    private Button btnAgree;
    @InjectView(R.id.join)
    private Button btnJoin;

    private GroupMemberAdapter adapter;

    private ActionBarViewHelper actionBarViewHelper;

    /**
     * Holds the running agree or refuse task, so a second tap gets a please-wait toast instead of
     * a second request.
     */
    private AsyncTask<?, ?, ?> task;
    private AsyncTask<?, ?, ?> checkCanJoinGroupTask;

    private List<GroupMember> groupMembers;
    /**
     * Last result of the join check; its status picks the next screen.
     */
    private Result inGroupErrorCode;

    /**
     * Browse mode: the join button is shown and the header is filled from this group straight
     * away.
     */
    public static Intent createIntent(Context context, ChatGroup chatGroup) {
        Intent intent = new Intent(context, GroupSimpleDetailAcitity.class);
        intent.putExtra(CHAT_GROUP, chatGroup);
        return intent;
    }

    /**
     * Invitation mode: only the matter's group_id is known, so getData also fetches the group
     * detail.
     */
    public static Intent createIntent(Context context, UnprogressedMatter matter) {
        Intent intent = new Intent(context, GroupSimpleDetailAcitity.class);
        intent.putExtra(UNPROGRESS_MATTER, matter);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!initParams()) {
            finish();
        } else {
            initViews();
            getData();
        }
    }

    /**
     * Prefers the ChatGroup extra and reads the matter only when no group came in. Returns false
     * when neither is present, so onCreate finishes before touching any view. groupId comes from
     * the group, or else from matter.group_id turned into a string.
     */
    private boolean initParams() {
        context = this;
        user = IShowDubbingApplication.getInstance().getUser_2();

        chatGroup = (ChatGroup) getIntent().getSerializableExtra(CHAT_GROUP);
        if (chatGroup == null) {
            matter = (UnprogressedMatter) getIntent().getSerializableExtra(UNPROGRESS_MATTER);
            if (matter == null) {
                return false;
            }
        }
        groupId = chatGroup == null ? (matter.group_id + "") : chatGroup.getGroupId();
        return true;
    }

    /**
     * Runs once at create and again after GetGroupDetailTask supplies chatGroup, so the header is
     * filled on the second pass. In invitation mode the title stays the invitation text.
     */
    private void initViews() {
        actionBarViewHelper = new ActionBarViewHelper(context,
                getSupportActionBar(),
                GroupSimpleDetailAcitity.this,
                "",
                R.drawable.back,
                0,
                null, null);
        actionBarViewHelper.show();
        tvTitle = actionBarViewHelper.getTvTitle();

        if (matter != null) {
            tvTitle.setText(getResources().getString(R.string.invite_of_join_group));
            btnAgree.setVisibility(View.VISIBLE);
            btnRefuse.setVisibility(View.VISIBLE);
        } else {
            btnJoin.setVisibility(View.VISIBLE);
        }

        // In invitation mode chatGroup is null on the first pass, so this block waits for the
        // detail result.
        if (chatGroup != null) {
            if (matter == null) {
                tvTitle.setText(chatGroup.getGroupName());
            }
            tvGroupName.setText(chatGroup.getGroupName());
            tvGroupNum.setText(chatGroup.getGroupId());
            nvPic.setDefaultImageResId(R.drawable.default_group_avatar);
            nvPic.setImageUrl(chatGroup.getGroupAvatar(),
                    IShowDubbingApplication.getInstance().getImageLoader());
            // Tags are parsed from the group label as a JSON list of GroupTag. Any exception while
            // parsing or adding them is swallowed, so the fields below still fill.
            try {
                List<GroupTag> groupTags = NetInterface.getGson().fromJson(chatGroup.getGroupLabel(),
                        new TypeToken<List<GroupTag>>() {
                        }.getType());
                autoNextLineLayout.setViewMargin(AppUtils.getPx(5));
                autoNextLineLayout.addChildList(groupTags);
            } catch (Exception e) {
            }
            tvGroupDetail.setText(chatGroup.getGroupDesc());
            // Member count is shown as current/max, for example 12/50.
            tvGroupMembers.setText(chatGroup.getCurNum() + "/" + chatGroup.getMaxNum());
        }
    }

    /**
     * In invitation mode this marks the matter as read and fetches the full group detail. The
     * member list is fetched in both modes, with the argument "all".
     */
    private void getData() {
        if (matter != null) {
            new ReadUnprogressMatter(context, matter).execute();
            new GetGroupDetailTask(context, this, groupId).execute();
        }
        new GetGroupMenberTask(context, this, groupId, "all").execute();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_apply:
                // TaskUtils.checkIfFinished gates a new request; while the previous one runs, the
                // user gets a please-wait toast.
                if (TaskUtils.checkIfFinished(task)) {
                    task = new AgreeInviteTask(context, this, matter).execute();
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
            case R.id.join:
                // A repeat tap while the check is still running is silently ignored.
                if (TaskUtils.checkIfFinished(checkCanJoinGroupTask)) {
                    checkCanJoinGroupTask = new CheckCanJoinGroupTask(context,this).execute();
                }
                break;
            case R.id.rl_less_members:
                // Opens the full member screen with a copy of every loaded member, not just the
                // five shown. This listener is attached only once the member result has arrived,
                // so groupMembers is set by then.
                startActivity(GroupMemberActivity.createIntent(context, new ArrayList<GroupMember>(groupMembers),
                        chatGroup));
                break;
        }
    }

    @Override
    public void OnLoadFinished(String taskName, Object result) {
        // A null result is ignored for every task.
        if (result != null) {
            if (taskName.equals(GetGroupMenberTask.class.getSimpleName())) {
                // A fresh adapter is made for each member result; its delete mode starts off.
                adapter = new GroupMemberAdapter(context, groupId);
                gvMembers.setAdapter(adapter);
                this.findViewById(R.id.rl_less_members).setOnClickListener(this);
                groupMembers = (List<GroupMember>) result;
                // The grid gets at most the first five members; for example, with 8 members only
                // indexes 0 to 4 are shown.
                if (groupMembers.size() > 5) {
                    adapter.addList(groupMembers.subList(0, 5));
                } else {
                    adapter.addList(groupMembers);
                }

            } else if (taskName.equals(GetGroupDetailTask.class.getSimpleName())) {
                // The detail result replaces any group from the intent, and the header is redrawn.
                chatGroup = (ChatGroup) result;
                initViews();
            } else if (AgreeInviteTask.class.getSimpleName().equals(taskName)) {
                // This local variable shadows the field. The joined group is stamped with the
                // current user's uid and nickname before it is broadcast.
                ChatGroup chatGroup = (ChatGroup) result;
                if (chatGroup != null) {
                    ToastUtils.show(context, R.string.success);

                    chatGroup.setAccountName(user.uid + "");
                    chatGroup.setNickName(user.nickname);

                    // Marks the matter with status 2 and result 1 for agree; the refuse branch
                    // below sets result 0.
                    matter.status = 2;
                    matter.result = 1;
                    sendMatterBroadcast(chatGroup);
                    setResultAndFinish();
                }

            } else if(CheckCanJoinGroupTask.class.getSimpleName().equals(taskName)){
                inGroupErrorCode = (Result) result;
                // Status 1 opens the apply screen, status 0 opens InClassDialog, and any other
                // status shows the server's msg.
                if(inGroupErrorCode.status == 1){
                    startActivity(ApplyJoinGroupActivity.createIntent(context,this.chatGroup));
                }else if(inGroupErrorCode.status == 0){
                    context.startActivity(InClassDialog.createIntent(context));
                }else{
                    ToastUtils.show(context, inGroupErrorCode.msg);
                }
            } else {
                // Any other task name is treated as the refuse task, whose Result must pass
                // Result.CheckResult before the matter is updated.
                Result ret = (Result) result;
                if (Result.CheckResult(ret, context)) {
                    ToastUtils.show(context, R.string.success);
                    matter.status = 2;
                    matter.result = 0;
                    setResultAndFinish();
                }
            }
        }
    }

    /**
     * Returns the updated matter to the starting activity under key_unprogress_matter, then closes
     * this screen.
     */
    private void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("key_unprogress_matter", matter);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Sent through LocalBroadcastManager, so it stays inside this app process. It carries the
     * matter and, when non-null, the joined group.
     */
    private void sendMatterBroadcast(ChatGroup chatGroup) {
        Intent intent = new Intent();
        intent.setAction("com.prilavex.child.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
        if (chatGroup != null) {
            intent.putExtra("key_chat_group", chatGroup);
        }
        intent.putExtra("key_system_message_type",
                "key_system_wait_proocess");
        intent.putExtra("key_system_message_data", matter);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

}
