/*
 * Shows praise messages of category "supports" as a paged pull-to-refresh list and lets the user
 * open, delete or clear them. AutoLoadListView pulls pages through dataLoader into
 * MessageListAdapter, and the first load and each refresh mark the praise unread marker as read. A
 * long press stores selectedPosition and opens deleteDialog, whose callback deletes that row; the
 * title bar's right button opens clearDialog, which empties the list and sets isCleared so later
 * loads return nothing. Tapping a row opens its detail by tyid and marks it read locally, while
 * tapping an avatar opens the sender's space.
 */
package com.prilavex.child.peiyin.activity.space.message.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.space.message.comment.ClearMessagesTask;
import com.prilavex.child.peiyin.activity.space.message.data.MessageV2;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.navigation.Navigator;
import com.prilavex.child.peiyin.im.UnreadManager;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.welvonor.publicutils.TimeFormatter;

import java.util.List;

import refactor.common.utils.ViewUtils2;
import refactor.service.db.dao.NicknameResolver;

/**
 * <p>
 * 类说明:点赞列表
 * </p>
 */
public class GoodMessageActivity extends BaseActivity implements  View.OnClickListener, PullToRefreshBase.OnRefreshListener,
        ClearMessagesTask.Callback, TitleBar.TitleBarListener {

    private GoodMessageActivity activity;
    private TitleBar titleBar;
    private ConfirmDialog clearDialog, deleteDialog;

    private MessageListAdapter adapter;
    private AutoLoadListView<MessageV2> listController;

    /**
     * Set once the user clears everything; from then on dataLoader returns null instead of calling
     * the network, so the emptied list is not filled again.
     */
    private boolean isCleared = false;
    /**
     * Row index saved by the long-press handler and read later by deleteCallback when the user
     * confirms.
     */
    private int selectedPosition;

    /**
     * Category sent both with the list request and with every ClearMessagesTask.
     */
    private String msgType = "supports";

    private AutoLoadListView.ListDataSource<MessageV2> dataLoader = new AutoLoadListView.ListDataSource<MessageV2>() {
        @Override
        public List<MessageV2> load(int order, int reserved, int numOfPages) throws Exception {
            // Offset is order times the page size: order 2 with 20 per page asks for 20 items
            // starting at 40, and order 0 starts at 0.
            return isCleared ? null : NetInterface.getInstance().getMessageListV32(msgType, order * numOfPages, numOfPages);
        }
        @Override
        public int getKey(MessageV2 messageInfo) {
            return 0;
        }
    };

    private ConfirmDialog.ConfirmDialogListener clearCallback = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // Flag 1 with id 0 asks the task to clear the whole category; the local list is
            // emptied at once without waiting for onResult, which does nothing.
            new ClearMessagesTask(GoodMessageActivity.this, msgType, 1, 0, GoodMessageActivity.this).execute();//清空全部
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
            isCleared = true;
        }
        @Override
        public void onCancel() {

        }
    };

    private ConfirmDialog.ConfirmDialogListener deleteCallback = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            MessageV2 item = adapter.getItems().get(selectedPosition);
            if (item != null) {
                // Flag 0 with the item's id asks the task to delete only this message.
                new ClearMessagesTask(GoodMessageActivity.this, msgType, 0,
                        item.id, GoodMessageActivity.this).execute();//删除指定ID的信息
            }
            // The row is removed locally even when item is null and no request was sent;
            // selectedPosition must still index the long-pressed row, so the list must not change
            // between the press and the confirm.
            adapter.getItems().remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
        @Override
        public void onCancel() {

        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodMessageActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_message_list);
        activity = this;
        initViews();
        loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the rows whenever the activity comes back to the front, so items marked read in
        // onItemClick lose their unread dot after returning from the detail screen.
        adapter.notifyDataSetChanged();
    }


    protected void initViews() {
        // Left button is the back icon and right button is the clear text; their taps reach
        // onLeftClick and onRightClick.
        titleBar = new TitleBar(activity, getActionBar(), this, getString(com.prilavex.child.peiyin.R.string.praise),
                R.drawable.back, 0, null, getString(R.string.clear_text));
        titleBar.show();
        adapter = new MessageListAdapter();
        // The controller pulls pages from dataLoader into adapter; this activity is also its
        // refresh listener.
        listController = new AutoLoadListView<MessageV2>(activity, adapter, dataLoader);
        listController.setOnRefreshListener(this);
        listController.setEmptyView(getResources().getString(R.string.intl_no_news), R.drawable.common_nocontent);
        listController.getListView().setDividerHeight(ViewUtils.dpToPx(1));
        listController.getListView().setDivider(getResources().getDrawable(R.drawable.buttom_line));
        ((FrameLayout) findViewById(R.id.fl_wrap)).addView(listController.getContentView(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        listController.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // Turns the list row into an adapter index: with one header, row 3 becomes item 2;
                // header and footer rows fail the range check and are ignored.
                position -= listController.getListView().getHeaderViewsCount();
                if (position >= 0 && position < adapter.getCount()) {
                    MessageV2 item = adapter.getItem(position);
                    Navigator.getInstance().openDetail(activity, item.tyid);
                    // Marks the item read only in memory; the rebind in onStart hides its dot.
                    item.status = 1;
                    Logger.log("GoodMessageActivity", "msg_type:" + item.msg_type);
                }
            }
        });

        listController.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                position -= listController.getListView().getHeaderViewsCount();
                if (position >= 0 && position < adapter.getCount()) {
                    // Saves the index for deleteCallback; returning true consumes the long press
                    // so no click follows it.
                    selectedPosition = position;
                    deleteDialog.show();
                }
                return true;
            }
        });

        // Dialogs are built here, so onRightClick and the long-press handler need initViews to
        // have run first.
        clearDialog = new ConfirmDialog(this, clearCallback, getString(R.string.clear_tip_title));
        deleteDialog = new ConfirmDialog(this, deleteCallback, getString(R.string.delete_tip_title));
    }

    protected void loadData() {
        // Starts the first page load and clears the praise unread marker together.
        listController.startLoading();
        UnreadManager.markRead("praise_msg_unread");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sets RESULT_OK before finishing, just like the title bar's back button, and
                // the key still goes on to super.
                setResult(RESULT_OK);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View arg0) {
        arg0.getId();
        MessageV2 item =  (MessageV2) arg0.getTag();
        // Only avatar views get this listener, each tagged with its MessageV2; a from_uid of 0 or
        // below opens nothing.
        if (item.from_uid > 0) {
            SpaceNavigator.openUserSpace(activity, item.from_uid, item.nickname );
        }
    }


    private class MessageListAdapter extends BaseListAdapter<MessageV2> {
        /**
         * Holder of the row being bound; it is reassigned on every getView call.
         */
        private MessageViewHolder currentHolder;

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused: the holder is stored as the view's tag and read
            // back from recycled views.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.message_list_item, null);
                currentHolder = new MessageViewHolder();
                currentHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
                currentHolder.nameView = (TextView) convertView.findViewById(R.id.name);
                currentHolder.contentView = (EmojiTextView) convertView.findViewById(R.id.content);
                currentHolder.timeView = (TextView) convertView.findViewById(R.id.time);
                currentHolder.unreadView = convertView.findViewById(R.id.unread_tv);
                convertView.setTag(currentHolder);
            } else {
                currentHolder = (MessageViewHolder) convertView.getTag();
            }
            MessageV2 item = getItem(position);
            ImageLoader2.getInstance().displayImage(
                    currentHolder.avatarView, item.avatar,
                    R.drawable.default_avatar, R.drawable.default_avatar
            );

            currentHolder.contentView.setText(item.content);
            currentHolder.nameView.setText(NicknameResolver.getInstance().getDisplayName(item.from_uid, item.nickname));

            // If formatting fails the time is left blank and the row is still drawn.
            try {
                String timeStr = TimeFormatter.format(activity, item.create_time);
                currentHolder.timeView.setText(timeStr);
            } catch (Exception e) {
                currentHolder.timeView.setText("");
            }
            // Status 1 hides the unread dot but keeps its space, 0 shows it, and any other value
            // leaves the visibility the recycled row already had.
            if(item.status == 1) {
                currentHolder.unreadView.setVisibility(View.INVISIBLE);
            } else if(item.status == 0) {
                currentHolder.unreadView.setVisibility(View.VISIBLE);
            }
            // The tag is reset on every bind so onClick gets the item now shown, not the one the
            // recycled view held before.
            currentHolder.avatarView.setTag(item);
            currentHolder.avatarView.setOnClickListener(GoodMessageActivity.this);
            // isVip is inherited from FZUserData.
            ViewUtils2.applyVipStyle(currentHolder.nameView, item.isVip());
            return convertView;
        }

        private class MessageViewHolder {

            ImageView avatarView;
            TextView nameView;
            EmojiTextView contentView;
            TextView timeView;
            View unreadView;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // This handler only clears the praise unread marker.
        UnreadManager.markRead("praise_msg_unread");
    }

    @Override
    public void onResult(Result ret) {

    }

    @Override
    public void onLeftClick() {
        // Same result as the back key.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRightClick() {
        // Clearing starts only after the user confirms in clearDialog.
        clearDialog.show();
    }

}
