/*
 * Shows a group's members in a grid, built from the member list and group passed in the launching
 * intent. After the members, the grid adds an add tile when the group level is anything but 0, and
 * a remove tile when the level is 1 or 2. Taps are routed by each tile's attach value. The add
 * tile opens the invite screen. The remove tile toggles the adapter's delete mode and swaps its
 * own icon. A member tile opens that user's space, but only while delete mode is off. `onCreate`
 * needs both extras that `createIntent` writes.
 */
package com.prilavex.child.peiyin.group.groupEdit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.GroupMember;
import com.prilavex.child.peiyin.group.GroupMemberAdapter;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ActionBarViewHelper.OnActionBarButtonClick {
    private GroupMemberAdapter adapter;
    private GridView gvGroupMenber;

    private ActionBarViewHelper actionBarViewHelper;

    private ArrayList<GroupMember> memberList;
    private ChatGroup chatGroup;
    private GroupMember reduce;

    /**
     * The extra keys written here must match the keys `onCreate` reads. The member list goes in as
     * a Serializable `ArrayList`.
     */
    public static Intent createIntent(Context context,
            ArrayList<GroupMember> listgroup, ChatGroup chatGroup) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("GroupMemberList", listgroup);
        intent.putExtra("ChatGroup", chatGroup);
        return intent;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_member_activity);
        // The cast is unchecked. If the extra is absent the list is null, and `initViews` then
        // fails on `memberList.size()`.
        memberList = (ArrayList<GroupMember>) getIntent().getSerializableExtra(
                "GroupMemberList");
        chatGroup = (ChatGroup)getIntent().getSerializableExtra("ChatGroup");
        initViews();
    }

    private void initViews() {
        // The title count is taken from `memberList` alone, before the add and remove tiles are
        // appended. For example, 5 members give "(5)" even though the grid shows 7 tiles.
        actionBarViewHelper = new ActionBarViewHelper(this,getSupportActionBar(),this,getString(R.string.group_member_text) + "(" + memberList.size() + ")",R.drawable.back,0,null,null);
        actionBarViewHelper.show();
        gvGroupMenber = (GridView) findViewById(R.id.member_gridView);
        adapter = new GroupMemberAdapter(this,
                chatGroup.getGroupId(),chatGroup.getLevel());
        adapter.addList(memberList);
        // The add and remove tiles are appended after `addList`, so they always sit at the end of
        // the grid, after every member.
        if(chatGroup.getLevel() != 0){
            GroupMember plus = new GroupMember(
                    1, R.drawable.add_group_member);
            adapter.add(plus);
        }
        // `reduce` is assigned only for levels 1 and 2. `onItemClick` later changes its icon
        // through this same object, so the adapter sees the change on its next redraw.
        if(chatGroup.getLevel() == 1 || chatGroup.getLevel() == 2){
            reduce = new GroupMember(
                    2, R.drawable.delete_group_member);
            adapter.add(reduce);
        }
        gvGroupMenber.setAdapter(adapter);
        gvGroupMenber.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        GroupMember menber = adapter.getItem(position);
        // attach: 0 = member, 1 = add button, 2 = remove button
        if (adapter.getDeleteViewVisible()&& menber.attach == 1) {
            reduce.resId = R.drawable.delete_group_member;
            adapter.setDeleteViewVisible(false);
            startActivity(GroupInviteActivity.createIntent(GroupMemberActivity.this, chatGroup.getGroupId()));
        } else if (!adapter.getDeleteViewVisible()&& menber.attach == 1) {
            startActivity(GroupInviteActivity.createIntent(GroupMemberActivity.this, chatGroup.getGroupId()));
        }
        else if(menber.attach == 2){
            // The return value of `changeDeleteViewVisible` picks the icon: the pressed icon while
            // delete mode is on, the normal icon after it turns off.
            if(adapter.changeDeleteViewVisible()){
                reduce.resId = R.drawable.delete_group_member_pressed;
            }
            else{
                reduce.resId = R.drawable.delete_group_member;
            }
        }else if((!adapter.getDeleteViewVisible()) && menber.attach == 0){
            SpaceActivity.start(this, menber.uid, menber.nickname);
        }
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    /**
     * No right button text is passed to the action bar in `initViews`, so this callback has
     * nothing to do.
     */
    @Override
    public void onRightButtonClick() {
    }

}
