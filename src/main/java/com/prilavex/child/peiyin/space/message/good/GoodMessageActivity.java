/*
 * Shows the messages of type "supports" in a pull-to-refresh list and lets the user open, delete
 * or clear them. PullToRefreshListViewLayoutHelper2 fetches pages through messageIHelper.
 * MessageListAdapter draws each row and routes avatar clicks back to this activity's onClick.
 * Tapping a row opens HotRankInfoActivity and marks the message read in memory, and onStart
 * redraws the list so that mark shows on return. Deleting and clearing each start a
 * DeleteMessageTask and change the adapter's list at once, without waiting for the server; after a
 * clear, isClear keeps every later load empty.
 */
package com.prilavex.child.peiyin.space.message.good;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity2;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.hotRank.HotRankInfoActivity;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.setting.SpaceActivity;
import com.prilavex.child.peiyin.space.message.comment.DeleteMessageTask;
import com.prilavex.child.peiyin.space.message.data.MessageV2;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.List;

public class GoodMessageActivity extends BaseActivity2 implements DeleteMessageTask.IResultSuccess, ActionBarViewHelper.OnActionBarButtonClick{
	protected static final String TAG = "GoodMessageActivity";
    private ActionBarViewHelper actionBarViewHelper;
	private PullToRefreshListViewLayoutHelper2<MessageV2> messageHelper;
	private MessageListAdapter messageListAdapter;
	/**
	 * Set once the user confirms a clear. From then on loadData returns null, so refreshes cannot
	 * bring the cleared messages back while this activity lives.
	 */
	private boolean isClear = false;
	/**
	 * The same type is sent with the list request and with every DeleteMessageTask, so loading and
	 * deleting act on one kind of message.
	 */
	private String type = "supports";
    private SimpleAlertDialog clearDialog;
    private SimpleAlertDialog deleteDialog;
    /**
     * Raw list-view position of the last long-pressed row. It still counts the header row, so the
     * adapter index is deletePos - 1.
     */
    private int deletePos;
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, GoodMessageActivity.class);
		return intent;
	}

    @Override
    protected void setContentView() {
    	setContentView(R.layout.activity_good_message_list);
    }
 
    @Override
    protected void onStart() {
    	super.onStart();
    	// Rows opened in onItemClick get status 1 only in memory, so redrawing here hides their
    	// unread marks after returning from HotRankInfoActivity.
    	messageListAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void setView() {
	    actionBarViewHelper = new ActionBarViewHelper(context, getSupportActionBar(), this, getString(R.string.praise), R.drawable.back, 0, null,getString(R.string.clear_text));
	    actionBarViewHelper.show();
	    messageListAdapter = new MessageListAdapter();
	    // The helper owns the list view and calls messageIHelper to fetch each page into
	    // messageListAdapter.
	    messageHelper = new PullToRefreshListViewLayoutHelper2<MessageV2>(context, messageListAdapter, messageIHelper);
	    messageHelper.setNoMessageAndIcoDrawableResid(getResources().getString(R.string.intl_no_news), 0);
	    messageHelper.getListView().setDividerHeight(AppUtils.getPx(1));
	    messageHelper.getListView().setDivider(getResources().getDrawable(R.drawable.buttom_line));
	    ((FrameLayout)findViewById(R.id.fl_wrap)).addView(messageHelper.getView(), new FrameLayout.LayoutParams(-1, -1));
	    messageHelper.setItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List position 0 is the header, so data starts at position 1. Tapping position 3
				// opens adapter item 2, and tapping the header gives -1 and does nothing.
				int pos = position -1;
				if(pos >=0)
				{
					MessageV2 message = (MessageV2) messageListAdapter.getItem(pos);
					startActivity(HotRankInfoActivity.createIntent(context, message.tyid));
					// Marks the message read locally only; the unread dot is redrawn in onStart.
					message.status = 1;
					CLog.d(TAG, "msg_type:"+message.msg_type);
				}
			}});
	    messageHelper.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Kept for deleteButtonClick, which runs only after the dialog is confirmed.
				deletePos = position;
				deleteDialog.show();
				return true;
			}
		});
	    clearDialog = new SimpleAlertDialog(this, clearButtonClick, getString(R.string.clear_tip_title));
	    deleteDialog = new SimpleAlertDialog(this, deleteButtonClick, getString(R.string.delete_tip_title));
    }

    @Override
    protected void getData() {
    	// Loads the first page through messageIHelper.
    	messageHelper.loadingFirstTime();
    }

	private PullToRefreshListViewLayoutHelper2.IHepler<MessageV2> messageIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<MessageV2>() {
		
		@Override
		public List<MessageV2> loadData(int page, int lastMessageId, int PAGE_COUNT)
				throws Exception {
			// The offset is page times page size. For example, page 2 with PAGE_COUNT 20 asks for
			// 20 messages starting at 40; lastMessageId is not used. Returning null after a clear
			// leaves the list empty.
			return isClear ? null : NetInterface.getInstance().getMessageListV32(type, page * PAGE_COUNT, PAGE_COUNT);
		}

		@Override
		public int getSourceId(MessageV2 t) {
			return 0;
		}
	};
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// -1 is Activity.RESULT_OK, the same result onLeftButtonClick sets; the key event
			// still goes on to super after finish.
			setResult(-1);
			finish();
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public void onClick(View v) {
		// The tag is the MessageV2 set on the avatar in getView. Only senders with a positive
		// from_uid open a space page.
		MessageV2 messageV1 = (MessageV2) v.getTag();
		if(messageV1.from_uid> 0)
		{
			SpaceActivity.start(context, messageV1.from_uid, messageV1.nickname);
		}
    }

	@Override
	public void onResultSuccess(Result t) {
		
	}
	private class MessageListAdapter extends BaseListAdapter<MessageV2>{

		/**
		 * Reassigned on every getView call from the new or recycled row, so it only holds the row
		 * currently being bound.
		 */
		private ViewHolder viewHolder;

		private class ViewHolder {
			public NetworkImageView civAvatar;
			public TextView tvNickName;
			public EmojiTextView tvContent;
			public TextView tvTime;
			/**未读消息*/
			public View unreadTv;
		}
		
		@SuppressLint("InflateParams") @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null){
				convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
				viewHolder = new ViewHolder();
				viewHolder.civAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
				viewHolder.tvNickName = (TextView) convertView.findViewById(R.id.name);
				viewHolder.tvContent = (EmojiTextView) convertView.findViewById(R.id.content);
				viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
				viewHolder.unreadTv = convertView.findViewById(R.id.unread_tv);
		        // The default bitmap is set once per new row and shows until the avatar URL loads.
		        viewHolder.civAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) convertView.getTag();
			}
			MessageV2 msg = (MessageV2) getItem(position);
			viewHolder.civAvatar.setImageUrl(msg.avatar, IShowDubbingApplication.getInstance().getImageLoader());
			viewHolder.tvContent.setText(msg.content);
			viewHolder.tvNickName.setText(msg.nickname);
			// A time that DateFormatUtil cannot format leaves the time blank instead of failing
			// the whole row.
			try {
				String timeStr = DateFormatUtil.getTime(context, msg.create_time);
				viewHolder.tvTime.setText(timeStr);
			} catch (Exception e) {
				viewHolder.tvTime.setText("");
			}
			// Status 1 hides the dot but keeps its space, and status 0 shows it. Any other value
			// leaves whatever visibility the recycled row already had.
			if (msg.status == 1) {
				viewHolder.unreadTv.setVisibility(View.INVISIBLE);
			} else if(msg.status == 0){
				viewHolder.unreadTv.setVisibility(View.VISIBLE);
			}
			// The tag carries the message to onClick, which reads from_uid and nickname from it.
			viewHolder.civAvatar.setTag(msg);
			viewHolder.civAvatar.setOnClickListener(GoodMessageActivity.this);
			return convertView;
		}
	
	}

	@Override
	public void onLeftButtonClick() {
		// Same result and exit as the back key.
		setResult(RESULT_OK);
    	finish();
		
	}
	
	@Override
	public void onRightButtonClick() {
		// Confirming the dialog runs clearButtonClick.onPosBtnClick.
		clearDialog.show();
	}
	
	private SimpleAlertDialog.onButtonClick clearButtonClick = new SimpleAlertDialog.onButtonClick() {

        @Override
        public void onPosBtnClick() {
        	// Passes 1 and message id 0, where a single delete passes 0 and the message's id. The
        	// local list is emptied at once, and isClear keeps later loads empty.
        	new DeleteMessageTask(GoodMessageActivity.this, type, 1,0, GoodMessageActivity.this).execute();
            messageListAdapter.getDatas().clear();
            messageListAdapter.notifyDataSetChanged();
            isClear = true;
        }

        @Override
        public void onNegBtnClick() {

        }
    };
    
    private SimpleAlertDialog.onButtonClick deleteButtonClick = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {
			// A long press on the header gives deletePos 0, which has no message to delete.
			if (deletePos < 1) {
				return;
			}
			// The adapter index is one less than the list position; for example, a long press on
			// position 4 removes item 3.
			MessageV2 msg = messageListAdapter.getDatas().get(deletePos - 1);
			if (msg != null) {
				// A null entry sends no request but is still removed from the list below.
				new DeleteMessageTask(GoodMessageActivity.this, type, 0, msg.id, GoodMessageActivity.this).execute();
			}
			// Removal does not wait for the task's result, and onResultSuccess does nothing with
			// it.
			messageListAdapter.getDatas().remove(deletePos - 1);
			messageListAdapter.notifyDataSetChanged();
		}

		@Override
		public void onNegBtnClick() {

		}
	};
}
