/*
 * Screen listing the user's comment messages in a paged pull-to-refresh list, whose rows are built
 * by an inner adapter. initViews wires up the list, the title bar and two confirmation dialogs,
 * and onCreate then starts the first load, which also resets the comment unread counter. Deleting
 * one row or clearing all of them runs a ClearMessagesTask with this activity as its listener, and
 * updates the local list at once without waiting for a result. After a clear, the cleared flag
 * stops the data source from loading. Tapping a row opens the message and marks it read locally;
 * tapping an avatar opens the sender's space.
 */
package com.prilavex.child.peiyin.activity.space.message.comment;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.welvonor.publicutils.TimeFormatter;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.space.SpaceNavigator;
import com.prilavex.child.peiyin.activity.space.message.data.MessageV2;
import com.prilavex.child.peiyin.activity.view.AutoLoadListView;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.activity.view.TitleBar;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.im.UnreadManager;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.router.Navigator;
import com.prilavex.child.peiyin.util.Logger;
import com.prilavex.child.peiyin.util.ViewUtils;

import java.util.List;

import refactor.common.utils.DensityUtil;
import refactor.common.utils.TextMeasure;
import refactor.common.utils.ViewUtils2;
import refactor.service.db.dao.NicknameResolver;

public class CommentMessageActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener, ClearMessagesTask.Listener, TitleBar.TitleBarListener {
    /**
     * Set to this in onCreate before initViews, because the adapter and the list use it as their
     * Context.
     */
    private CommentMessageActivity activity;
    private MessageAdapter adapter;
    /**
     * Only the clear-all confirmation sets this, and nothing here resets it, so the list stays
     * empty for the rest of this screen's life.
     */
    private boolean cleared = false;
    private ConfirmDialog clearDialog;
    /**
     * Pages are requested by offset, currentPage * pageSize: page 2 with a page size of 20 asks
     * for 20 items starting at offset 40 of the listType feed.
     */
    private AutoLoadListView.ListDataSource<MessageV2> dataSource = new AutoLoadListView.ListDataSource<MessageV2>() {
        @Override
        public List<MessageV2> loadData(int currentPage, int direction, int pageSize) throws Exception {
            // once the list was cleared, nothing more is loaded from the server
            return CommentMessageActivity.this.cleared ? null : NetInterface.getInstance().getMessageListV32(CommentMessageActivity.this.listType, currentPage * pageSize, pageSize);
        }

        @Override
        public int getItemType(MessageV2 item) {
            // Every row uses the same view type.
            return 0;
        }
    };
    private ConfirmDialog deleteDialog;
    /**
     * Runs when the delete dialog is confirmed; selectedPosition must already hold the adapter
     * index stored by the long-click handler.
     */
    private ConfirmDialog.ConfirmDialogListener deleteListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            MessageV2 message = (MessageV2) CommentMessageActivity.this.adapter.getItems().get(CommentMessageActivity.this.selectedPosition);
            if (message != null) {
                // The task gets this message's id and 0, where the clear-all path passes 1 and 0.
                new ClearMessagesTask(CommentMessageActivity.this, CommentMessageActivity.this.listType, 0, message.id, CommentMessageActivity.this).execute(new Void[0]);
            }
            // The row is removed locally straight away, whether or not a task was started, and
            // onResult does nothing with the task's outcome.
            CommentMessageActivity.this.adapter.getItems().remove(CommentMessageActivity.this.selectedPosition);
            CommentMessageActivity.this.adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancel() {
        }
    };
    private int selectedPosition;
    private TitleBar titleBar;
    /**
     * Clear-all path: sends the request, empties the local items, then sets cleared so that later
     * loads return null.
     */
    private ConfirmDialog.ConfirmDialogListener clearListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            new ClearMessagesTask(CommentMessageActivity.this, CommentMessageActivity.this.listType, 1, 0, CommentMessageActivity.this).execute(new Void[0]);
            CommentMessageActivity.this.adapter.getItems().clear();
            CommentMessageActivity.this.adapter.notifyDataSetChanged();
            CommentMessageActivity.this.cleared = true;
        }

        @Override
        public void onCancel() {
        }
    };
    /**
     * Feed name passed both to the list request and to every ClearMessagesTask.
     */
    private String listType = "comments";
    private AutoLoadListView<MessageV2> pullList;

    private class MessageAdapter extends BaseListAdapter<MessageV2> {
        /**
         * Holder of the row being bound right now; it is reassigned on every getView call.
         */
        private ViewHolder holder;

        private class ViewHolder {
            ImageView avatar;
            TextView name;
            EmojiTextView content;
            TextView time;
            View unreadView;

            private ViewHolder() {
            }
        }

        private MessageAdapter() {
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is offered. Its child views are cached
            // in a ViewHolder kept as the view's tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(CommentMessageActivity.this.activity).inflate(R.layout.message_list_item, null);
                this.holder = new ViewHolder();
                this.holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
                this.holder.name = (TextView) convertView.findViewById(R.id.name);
                this.holder.content = (EmojiTextView) convertView.findViewById(R.id.content);
                this.holder.time = (TextView) convertView.findViewById(R.id.time);
                this.holder.unreadView = convertView.findViewById(R.id.unread_tv);
                convertView.setTag(this.holder);
            } else {
                this.holder = (ViewHolder) convertView.getTag();
            }
            MessageV2 messageV2 = (MessageV2) getItem(position);
            ImageLoader2.getInstance().display(this.holder.avatar, messageV2.avatar, R.drawable.default_avatar, R.drawable.default_avatar);
            this.holder.content.setText(messageV2.content);
            this.holder.name.setText(NicknameResolver.getInstance().resolve(messageV2.from_uid, messageV2.nickname));
            // If the timestamp cannot be formatted, the time is left blank, and the margin
            // computed below falls to just 32dp.
            try {
                this.holder.time.setText(TimeFormatter.format(CommentMessageActivity.this.activity, messageV2.create_time));
            } catch (Exception e) {
                this.holder.time.setText("");
            }
            // Reserves room to the right of the name for the time label: 32dp plus the measured
            // width of the time text at size 12, so a long name does not run under the time.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.holder.name.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dip2px(CommentMessageActivity.this.activity, 32) + TextMeasure.measureWidth(12, this.holder.time.getText().toString(), CommentMessageActivity.this.activity);
            this.holder.name.setLayoutParams(layoutParams);
            // Status 1 hides the unread dot (INVISIBLE keeps its space) and 0 shows it; any other
            // status keeps whatever visibility the recycled view had.
            if (messageV2.status == 1) {
                this.holder.unreadView.setVisibility(4);
            } else if (messageV2.status == 0) {
                this.holder.unreadView.setVisibility(0);
            }
            // The avatar carries its message as a tag so onClick can find the sender.
            this.holder.avatar.setTag(messageV2);
            this.holder.avatar.setOnClickListener(CommentMessageActivity.this);
            ViewUtils2.setVipName(this.holder.name, messageV2.isVip());
            return convertView;
        }
    }

    /**
     * Builds the launch intent; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CommentMessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setContentView((int) R.layout.activity_comment_message_list);
        initViews();
        refreshData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the rows so a message marked read in the item-click handler loses its unread dot
        // when the user comes back from it.
        this.adapter.notifyDataSetChanged();
    }

    protected void initViews() {
        // The right title button is the clear action, handled in onRightClick; the left one is
        // handled in onLeftClick.
        this.titleBar = new TitleBar(this.activity, getActionBar(), this, getString(R.string.comment_message_title), (int) R.drawable.back, 0, null, getString(R.string.clear_text));
        this.titleBar.init();
        this.adapter = new MessageAdapter();
        this.pullList = new AutoLoadListView<>(this.activity, this.adapter, this.dataSource);
        this.pullList.setOnRefreshListener(this);
        this.pullList.setEmptyView(getResources().getString(R.string.intl_no_news), (int) R.drawable.common_nocontent);
        this.pullList.getListView().setDividerHeight(ViewUtils.dipToPx(1));
        this.pullList.getListView().setDivider(getResources().getDrawable(R.drawable.buttom_line));
        ((FrameLayout) findViewById(R.id.fl_wrap)).addView(this.pullList.getContentView(), new FrameLayout.LayoutParams(-1, -1));
        this.pullList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                // List positions count the pull-to-refresh list's header views; subtracting them
                // gives the adapter index. With one header, a tap at position 3 means item 2, and
                // taps on a header fail the range check.
                position -= CommentMessageActivity.this.pullList.getListView().getHeaderViewsCount();
                if (position >= 0 && position < CommentMessageActivity.this.adapter.getCount()) {
                    MessageV2 message = (MessageV2) CommentMessageActivity.this.adapter.getItem(position);
                    Navigator.getInstance().openMessage(CommentMessageActivity.this.activity, message.tyid);
                    // Marks the message read only in memory; onStart redraws the row when the user
                    // returns.
                    message.status = 1;
                    Logger.log("CommentMessageActivity", "msg_type:" + message.msg_type);
                }
            }
        });
        this.pullList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                position -= CommentMessageActivity.this.pullList.getListView().getHeaderViewsCount();
                if (position >= 0 && position < CommentMessageActivity.this.adapter.getCount()) {
                    // Stored for deleteListener, which reads it once the dialog is confirmed.
                    CommentMessageActivity.this.selectedPosition = position;
                    CommentMessageActivity.this.deleteDialog.show();
                }
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        // Both dialogs are built here, before any row or title button can trigger them.
        this.clearDialog = new ConfirmDialog(this, this.clearListener, getString(R.string.clear_tip_title));
        this.deleteDialog = new ConfirmDialog(this, this.deleteListener, getString(R.string.delete_tip_title));
    }

    protected void refreshData() {
        this.pullList.refresh();
        // Resets the stored comment unread count, the same key that onRefresh resets.
        UnreadManager.clear("comment_msg_unread");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 4 is KEYCODE_BACK. The screen finishes with RESULT_OK (-1), the same result the left
            // title button gives.
            case 4:
                setResult(-1);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                // Avatar clicks arrive here carrying their MessageV2 tag; the sender's space opens
                // only when from_uid is positive.
                MessageV2 msg = (MessageV2) v.getTag();
                if (msg.from_uid > 0) {
                    SpaceNavigator.openSpace(this.activity, msg.from_uid, msg.nickname);
                    return;
                }
                return;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // Pull-to-refresh resets the comment unread counter; this method starts no reload itself.
        UnreadManager.clear("comment_msg_unread");
    }

    @Override
    public void onResult(Result result) {
    }

    @Override
    public void onLeftClick() {
        // Back arrow: finishes the same way as the hardware back key.
        setResult(-1);
        finish();
    }

    @Override
    public void onRightClick() {
        // Clearing happens only after the user confirms in clearDialog.
        this.clearDialog.show();
    }
}
