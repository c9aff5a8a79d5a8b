/*
 * Shows the user's comment messages as a paged pull-to-refresh list where each row can be opened,
 * deleted with a long press, or cleared with the rest. setView builds the action bar, the list
 * helper, the adapter and both confirmation dialogs, and getData then starts the first page load
 * through messageIHelper. A long press stores the pressed position in deletePos and opens
 * deleteDialog, whose confirmation removes that row and sends a single delete through
 * DeleteMessageTask. The right action-bar button opens clearDialog, whose confirmation sends a
 * clear request, empties the adapter and sets isClear so loadData stops requesting pages.
 */
package com.prilavex.child.peiyin.space.message.comment;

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
import com.prilavex.child.peiyin.space.message.data.MessageV2;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.ActionBarViewHelper;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.child.peiyin.view.SimpleAlertDialog;
import com.prilavex.child.peiyin.activity.view.adapter.BaseListAdapter;

import java.util.List;

public class CommentMessageActivity extends BaseActivity2 implements DeleteMessageTask.IResultSuccess,
		ActionBarViewHelper.OnActionBarButtonClick {
	protected static final String TAG = "CommentMessageActivity";
	private PullToRefreshListViewLayoutHelper2<MessageV2> messageHelper;
	private MessageListAdapter messageListAdapter;
	private ActionBarViewHelper actionBarViewHelper;
	private SimpleAlertDialog clearDialog, deleteDialog;
	/**
	 * Raw list position from the last long press; deleteButtonClick subtracts one from it to get
	 * the adapter index.
	 */
	private int deletePos;
	/**
	 * Set only after a confirmed clear and never reset, so for the rest of this activity loadData
	 * returns null instead of calling the server.
	 */
	private boolean isClear = false;
	/**
	 * Message category passed both to the page request and to every DeleteMessageTask.
	 */
	private String type = "comments";

	public static Intent createIntent(Context context) {
		Intent i = new Intent(context, CommentMessageActivity.class);
		return i;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_comment_message_list);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Redraws rows when the user comes back, so a message marked read in onItemClick (status
		// set to 1) now shows its unread marker hidden.
		messageListAdapter.notifyDataSetChanged();
	}

	@Override
	protected void setView() {
		// Back icon on the left and the clear text on the right; taps arrive in onLeftButtonClick
		// and onRightButtonClick.
		actionBarViewHelper = new ActionBarViewHelper(context,
				getSupportActionBar(), this, getString(R.string.comment_message_title),
				R.drawable.back, 0, null, getString(R.string.clear_text));
		actionBarViewHelper.show();
		messageListAdapter = new MessageListAdapter();
		// The helper owns the list view and pulls each page through messageIHelper.loadData.
		messageHelper = new PullToRefreshListViewLayoutHelper2<MessageV2>(context, messageListAdapter,
				messageIHelper);
		messageHelper.setNoMessageAndIcoDrawableResid(getResources().getString(
				R.string.intl_no_news), 0);
		messageHelper.getListView().setDividerHeight(AppUtils.getPx(1));
		messageHelper.getListView().setDivider(
				getResources().getDrawable(R.drawable.buttom_line));
		((FrameLayout) findViewById(R.id.fl_wrap)).addView(messageHelper.getView(),
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT));
		messageHelper.setItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list position is one ahead of the adapter index: a click at position 1 reads
				// item 0, and position 0 is ignored.
				position--;
				if (position < 0)
					return;
				MessageV2 message = (MessageV2) messageListAdapter.getItem(position);
				startActivity(HotRankInfoActivity.createIntent(context, message.tyid));
				// Marks the message read only in memory; the row is redrawn on return through
				// onStart.
				message.status = 1;
				CLog.d(TAG, "msg_type:"+message.msg_type);
			}
		});
		
		messageHelper.setItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stored unconverted; the dialog's positive handler turns it into an adapter
				// index.
				deletePos = position;
				deleteDialog.show();
				// Returning true consumes the long press.
				return true;
			}
		});

		// Both dialogs are created here, so setView has to run before any long press or
		// right-button tap can show them.
		clearDialog = new SimpleAlertDialog(this, clearButtonClick,
				getString(R.string.clear_tip_title));
		deleteDialog = new SimpleAlertDialog(this, deleteButtonClick,
				getString(R.string.delete_tip_title));
	}

	@Override
	protected void getData() {
		messageHelper.loadingFirstTime();
	}

	/**
	 * 分页加载评论消息，清空后不再加载
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<MessageV2> messageIHelper = new PullToRefreshListViewLayoutHelper2.IHepler<MessageV2>() {

		@Override
		public List<MessageV2> loadData(int page, int lastId, int count) throws Exception {
			List<MessageV2> list = null;
			// After a clear, list stays null and no request is made.
			if (!isClear) {
				list = NetInterface.getInstance().getMessageListV32(type,
						page * count, count);
			}

			return list;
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
			// Back reports RESULT_OK to the caller before finishing, the same as the left
			// action-bar button.
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}

		return super.onKeyDown(keyCode, event);
	}

	protected static final int COMMENT_REQUEST_CODE = 0;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		MessageV2 message = (MessageV2) view.getTag();
		switch (id) {

		default:
			if (message.from_uid > 0) {
				SpaceActivity.start(context, message.from_uid, message.nickname);
			}
			break;
		}
	}

	@Override
	public void onResultSuccess(Result t) {
	}

	/**
	 * Binds each MessageV2 to a message_list_item row, caching the row's child views in a
	 * ViewHolder stored as the row's tag.
	 */
	private class MessageListAdapter extends BaseListAdapter<MessageV2> {

		private class ViewHolder {
			// 头像
			NetworkImageView civAvatar;

			EmojiTextView tvContent;

			TextView tvNickName;

			TextView tvTime;
			
			View unreadTv;

		}

		private ViewHolder viewHolder;

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {

			// Only a new row is inflated and searched for its child views; a reused row gets its
			// holder back from the tag.
			if (convertView == null) {

				convertView = LayoutInflater.from(CommentMessageActivity.this.context)
						.inflate(R.layout.message_list_item, null);

				viewHolder = new ViewHolder();

				viewHolder.civAvatar = (NetworkImageView) convertView
						.findViewById(R.id.avatar);

				viewHolder.tvNickName = (TextView) convertView
						.findViewById(R.id.name);

				viewHolder.tvContent = (EmojiTextView) convertView
						.findViewById(R.id.content);

				viewHolder.tvTime = (TextView) convertView
						.findViewById(R.id.time);
				
				viewHolder.unreadTv = (View) convertView
						.findViewById(R.id.unread_tv);

				// The default head image is set once per inflated row, since it is the same for
				// every message.
				viewHolder.civAvatar.setDefaultBitmap(IShowDubbingApplication
						.getInstance().getHeadBitmap());
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			MessageV2 msg = (MessageV2) getItem(position);
			viewHolder.civAvatar.setImageUrl(msg.avatar, IShowDubbingApplication
					.getInstance().getImageLoader());
			viewHolder.tvContent.setText(msg.content);
			viewHolder.tvNickName.setText(msg.nickname);
			// Any failure formatting create_time leaves the time blank instead of breaking the
			// row.
			try {
				String str = DateFormatUtil.getTime(context, msg.create_time);
				viewHolder.tvTime.setText(str);
			} catch (Exception e) {
				viewHolder.tvTime.setText("");
			}
			
			// Both branches matter because rows are reused and the marker must be set each time; a
			// status other than 0 or 1 keeps whatever visibility the reused row had.
			if(msg.status == 1) {
				viewHolder.unreadTv.setVisibility(View.INVISIBLE);
			} else if(msg.status == 0) {
				viewHolder.unreadTv.setVisibility(View.VISIBLE);
			}
			
			// The tag lets onClick find which message's avatar was tapped.
			viewHolder.civAvatar.setTag(msg);
			viewHolder.civAvatar.setOnClickListener(CommentMessageActivity.this);

			return convertView;
		}
	}

	@Override
	public void onLeftButtonClick() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onRightButtonClick() {

		clearDialog.show();
	}

	private SimpleAlertDialog.onButtonClick clearButtonClick = new SimpleAlertDialog.onButtonClick() {

		@Override
		public void onPosBtnClick() {

			// isclear 1 with msg_id 0 asks the server to clear the whole type; the local list is
			// emptied right away without waiting for the result.
			new DeleteMessageTask(CommentMessageActivity.this, type, 1, 0, CommentMessageActivity.this)
					.execute();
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
			// deletePos is one ahead of the adapter index, as in onItemClick: a long press at
			// position 3 removes item 2, and position 0 does nothing.
			if (deletePos - 1 < 0)
				return;
			MessageV2 msg = messageListAdapter.getDatas().get(deletePos -1);
			if(msg != null) {
				new DeleteMessageTask(CommentMessageActivity.this, type, 0, msg.id, CommentMessageActivity.this)
				.execute();
			}
			// The row is removed locally right away, without waiting for the request result.
			messageListAdapter.getDatas().remove(deletePos -1);
			messageListAdapter.notifyDataSetChanged();
		}

		@Override
		public void onNegBtnClick() {

		}
	};
}
