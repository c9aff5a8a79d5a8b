/*
 * Binds message-board entries (WordLeaveWrapper) into list rows, each showing the author's avatar,
 * name, emoji-capable text, relative time and a nested list of replies. getView reuses the row's
 * ViewHolder, then addReplies fills the reply container, reusing reply views the holder has
 * already inflated. Taps on the avatar or name open SpaceActivity for the entry's from_uid. Taps
 * on the reply button, shown only when isMe holds, and taps on a reply line go to the
 * onReplyBtnClickListener with a WordLeave. Every handler reads its data from the tapped view's
 * tag, so getView must set the tags when it binds a row.
 */
package com.prilavex.child.peiyin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.welvonor.publicutils.DateFormatUtil;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.model.WordLeave;
import com.prilavex.child.peiyin.model.WordLeaveWrapper;
import com.prilavex.child.peiyin.setting.SpaceActivity;

import java.util.ArrayList;
import java.util.List;

public class LeaveMessageListAdapter extends BaseListAdapter<WordLeaveWrapper> implements View.OnClickListener {
    private Context context;
    private boolean isMe;
    private onReplyBtnClickListener btnClickListener;
    private LayoutInflater inflater;


    /**
     * Shared handler for reply lines; addReplies tags each reply view with its WordLeave, which is
     * cast back here.
     */
    private View.OnClickListener onReplyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (btnClickListener != null) {

                WordLeave message = (WordLeave)view.getTag();
                btnClickListener.onReplyBtnClick(view, message);

            }
        }
    };

    public LeaveMessageListAdapter(Context context, onReplyBtnClickListener btnClickListener, boolean isMe) {
        this.context = context;
        this.isMe = isMe;
        this.btnClickListener = btnClickListener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_word_leave_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.ivAvatar = (NetworkImageView) convertView.findViewById(R.id.avatar);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.tvMessage = (EmojiTextView) convertView.findViewById(R.id.message);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.time);
            viewHolder.btnReply = (Button) convertView.findViewById(R.id.reply);
            viewHolder.llReply = (LinearLayout) convertView.findViewById(R.id.ll_reply_wrapper);
            viewHolder.ivAvatar.setDefaultBitmap(IShowDubbingApplication.getInstance().getHeadBitmap());
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        WordLeaveWrapper message = getItem(position);
        viewHolder.tvName.setText(message.nickname);
        viewHolder.tvMessage.setText(message.content);
        viewHolder.ivAvatar.setImageUrl(message.avatar, IShowDubbingApplication.getInstance().getImageLoader());
        viewHolder.tvTime.setText(DateFormatUtil.getRelativeDate(message.create_time));

        // Removes the reply views added for the entry this recycled row showed before, so replies
        // don't pile up across rows; the views stay cached in replayViews for reuse.
        viewHolder.llReply.removeAllViews();

        if (message.reply != null && message.reply.size() > 0) {
            viewHolder.llReply.setVisibility(View.VISIBLE);
            addReplies(viewHolder, message.reply);
        } else {
            viewHolder.llReply.setVisibility(View.GONE);
        }

        // isMe is fixed for the adapter's lifetime, so the reply button is either wired on every
        // row or hidden on every row.
        if (isMe) {
            viewHolder.btnReply.setTag(message);
            viewHolder.btnReply.setOnClickListener(this);
        } else {
            viewHolder.btnReply.setVisibility(View.GONE);
        }

        // Avatar and name share onClick, which tells them apart by view id; the tag supplies the
        // entry whose author to open.
        viewHolder.ivAvatar.setTag(message);
        viewHolder.ivAvatar.setOnClickListener(this);
        viewHolder.tvName.setTag(message);
        viewHolder.tvName.setOnClickListener(this);

        return convertView;
    }

    /**
     * Example: a recycled row holding 3 cached reply views that now shows 5 replies reuses views 0
     * to 2 and inflates two more; showing 2 replies reuses views 0 and 1 and leaves the third
     * cached but detached.
     */
    private void addReplies(ViewHolder viewHolder, List<WordLeave> replies) {
        for(int i = 0; i < replies.size(); i++) {
            WordLeave wordLeave = replies.get(i);
            View replyChildView;

            // Reuse reply views already inflated for this row
            if (i < viewHolder.replayViews.size()) {
                replyChildView = viewHolder.replayViews.get(i);
            } else {
                replyChildView = inflater.inflate(R.layout.adapter_word_leave_item_reply, null);
                viewHolder.replayViews.add(replyChildView);
            }

            ((TextView)replyChildView.findViewById(R.id.message)).setText(wordLeave.content == null ? "" : wordLeave.content);
            replyChildView.setTag(wordLeave);
            replyChildView.setOnClickListener(onReplyClickListener);
            // llReply was emptied in getView, so each reused view has no parent when it is added
            // again.
            viewHolder.llReply.addView(replyChildView);
        }

    }

    private class ViewHolder {
        private NetworkImageView ivAvatar;
        private TextView tvName;
        private EmojiTextView tvMessage;
        private TextView tvTime;
        private Button btnReply;
        private LinearLayout llReply;
        /**
         * Grows to the largest reply count this row has shown and is never trimmed.
         */
        private List<View> replayViews = new ArrayList<View>();
    }

    /**
     * Opening the author's space also requires btnClickListener to be non-null, though that branch
     * never calls the listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
            case R.id.name:
                if (btnClickListener != null) {
                    WordLeaveWrapper message = (WordLeaveWrapper)view.getTag();
                    SpaceActivity.start(context, message.from_uid, message.nickname);
                }
                break;
            case R.id.reply:
                if (btnClickListener != null) {
                    WordLeaveWrapper message = (WordLeaveWrapper)view.getTag();
                    // The button's tag is the wrapper; getWordLeave turns it into the WordLeave
                    // the listener expects.
                    btnClickListener.onReplyBtnClick(view, message.getWordLeave());
                }
                break;
        }
    }

    /**
     * Implemented by the host to start a reply; v is the tapped view and wordLeave the entry or
     * reply being answered.
     */
    public interface onReplyBtnClickListener {
        void onReplyBtnClick(View v, WordLeave wordLeave);
    }

}
