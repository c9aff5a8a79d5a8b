/*
 * Lets the user pick one of their chat groups to share a DubbingArt into. The art arrives as a
 * serializable intent extra. The list is filled from the local database for the current user.
 * Tapping a row opens the group chat with the art and the group's id, then closes this screen.
 */
package com.prilavex.child.peiyin.group.shareToGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.database.group.ChatGroup;
import com.prilavex.child.peiyin.group.GroupAndMessageAdapter;
import com.prilavex.child.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;

import java.util.List;

public class GroupListShareActivity extends BaseActivity implements AdapterView.OnItemClickListener, ActionBarViewHelper.OnActionBarButtonClick {

    private ListView lvGroup;
    private GroupAndMessageAdapter adapter;
    private DubbingArt dubbingArt;
    private ActionBarViewHelper actionBarViewHelper;

    public static Intent createIntent(Context context, DubbingArt dubbingArt) {
        Intent intent = new Intent(context, GroupListShareActivity.class);
        // onCreate reads the art back under this same key.
        intent.putExtra("DubbingArt", dubbingArt);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_share_activity);
        // The cast result is null when the intent was not built by createIntent.
        dubbingArt = (DubbingArt) getIntent().getSerializableExtra("DubbingArt");
        initViews();
    }

    private void initViews(){
        actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, getString(R.string.intl_select_class), R.drawable.back, 0, null, null);
        actionBarViewHelper.show();

        lvGroup = (ListView) findViewById(R.id.member_listView);
        adapter = new GroupAndMessageAdapter(this, null);
        lvGroup.setAdapter(adapter);
        lvGroup.setOnItemClickListener(this);

        // Groups are looked up by the current user's uid as a string, so a logged-in user is
        // required when this screen opens.
        List<ChatGroup> chatGroups = DataBaseHelper.getInstance().findChatGroupList(IShowDubbingApplication.getInstance().getUser_2().uid + "");
        adapter.addList(chatGroups);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ChatGroup chatGroup = adapter.getItem(position);

        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing chat activity in the task. finish() takes
        // this picker off the back stack, so back does not return to it.
        startActivity(GroupChatWrapperActivity.createIntent(this, dubbingArt, chatGroup.getGotyeId()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void onLeftButtonClick() {
        finish();
    }

    @Override
    public void onRightButtonClick() {

    }
}
