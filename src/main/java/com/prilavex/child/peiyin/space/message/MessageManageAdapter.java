/*
 * Binds a list of Contactor conversation entries to ListView rows, one row per entry. getView
 * inflates a row layout once, keeps its child views in a ViewHolder stored as the view's tag, then
 * fills the row from the entry at that position: nickname, avatar, last-message preview with a
 * failure label, time, and unread badge. The list reference and the User are shared state.
 * setDataList only swaps the reference, so callers must call notifyDataSetChanged themselves. The
 * User's img_url is the prefix for avatar paths that have no http head.
 */
package com.prilavex.child.peiyin.space.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.database.contactor.Contactor;
import com.prilavex.child.peiyin.activity.view.emoji.EmojiTextView;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.activity.view.CircleImageViewWithBorder;

import java.util.List;

public class MessageManageAdapter extends BaseAdapter {
    private static final String TAG = "MessageManageAdapter";
    private Context context;
    private List<Contactor> contactorList;
    private User user;


    public MessageManageAdapter(Context context, List<Contactor> contactorList, User user) {
        this.context = context;
        this.contactorList = contactorList;
        this.user = user;
    }

    public List<Contactor> getDataList() {
        return contactorList;
    }

    public void setDataList(List<Contactor> contactorList) {
        this.contactorList = contactorList;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list view draws nothing rather
        // than failing.
        return contactorList != null && !contactorList.isEmpty() ? contactorList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list or it is empty; otherwise the entry at position.
        return contactorList != null && !contactorList.isEmpty() ? contactorList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0, so the adapter gives no stable per-row identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // children are looked up once. A recycled row reuses the holder from its tag and skips
        // every findViewById call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_message_manage_item, null);
            viewHolder.userLogo = (CircleImageViewWithBorder) convertView.findViewById(R.id.user_logo_view);
            viewHolder.userLogo.setDefaultImageResId(R.drawable.default_avatar);

            viewHolder.messageTitle = (TextView) convertView.findViewById(R.id.message_title_tv);
            viewHolder.messageWrongContent = (TextView) convertView.findViewById(R.id.message_wrong_content_tv);
            viewHolder.messageContent = (EmojiTextView) convertView.findViewById(R.id.message_content_tv);
            viewHolder.messageTime = (TextView) convertView.findViewById(R.id.message_time_tv);
            viewHolder.unreadCount = (TextView) convertView.findViewById(R.id.user_count_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The entry is read straight from the list by position, so position must be below
        // getCount.
        Contactor contactor = contactorList.get(position);
        setUserNickName(contactor, viewHolder);
        setUserLogo(contactor, viewHolder);
        setMessageContent(contactor, viewHolder);
        setTime(contactor, viewHolder);
        setUnreadCount(viewHolder, contactor);
        return convertView;
    }

    private void setUserNickName(Contactor contactor, ViewHolder viewHolder) {
        String nickname = contactor.getNickName();
        viewHolder.messageTitle.setText(nickname);
        CLog.d(TAG, "setUserNickName: nickname:" + nickname);
    }

    private void setTime(Contactor contactor, ViewHolder viewHolder) {
        String timeStr = DateFormatUtil.getTime(context, contactor.getCreateTime());
        // The time only shows when the entry has non-empty content. INVISIBLE rather than GONE
        // keeps the time's space in the row layout.
        if ((contactor.getContent() != null && !contactor.getContent().isEmpty())) {
            viewHolder.messageTime.setText(timeStr);
            viewHolder.messageTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.messageTime.setVisibility(View.INVISIBLE);
        }

        CLog.d(TAG, "setTime:" + timeStr);
    }

    private void setMessageContent(Contactor contactor, ViewHolder viewHolder) {
        // A state of 2 shows the failure label next to the preview. Any other state removes it
        // with GONE, so a recycled row never keeps a stale label.
        if (contactor.getState() == 2) {
            viewHolder.messageWrongContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.messageWrongContent.setVisibility(View.GONE);
        }
        // 消息类型为0时显示消息内容,为2时显示[语音]
        if (contactor.getMsgtype() == 0) {
            viewHolder.messageContent.setText(contactor.getContent());
        } else if (contactor.getMsgtype() == 2) {
            viewHolder.messageContent.setText(context.getString(R.string.audio_type));
        }
    }

    private void setUserLogo(Contactor contactor, ViewHolder viewHolder) {
        String avatar_url = contactor.getUserAvatarUrl();
        // When isContainHttpHead is false for the stored URL, it is treated as relative and
        // prefixed with user.img_url. For example, with a relative path p the request goes to
        // img_url followed by p.
        boolean ishttp = FilePathUtils.isContainHttpHead(contactor.getUserAvatarUrl());
        if (!ishttp) {
            avatar_url = user.img_url + avatar_url;
        }
        viewHolder.userLogo.setImageUrl(avatar_url, IShowDubbingApplication.getInstance().getImageLoader());
    }

    private void setUnreadCount(ViewHolder viewHolder, Contactor contactor) {
        CLog.d(TAG, "setUnreadCount UnreadCount:" + contactor.getUnreadCount());
        // The badge caps its text: 150 unread shows "99+", 5 shows "5", and 0 or less hides the
        // badge while keeping its space.
        if (contactor.getUnreadCount() > 99) {
            viewHolder.unreadCount.setVisibility(View.VISIBLE);
            viewHolder.unreadCount.setText("99+");
        } else if (contactor.getUnreadCount() > 0) {
            viewHolder.unreadCount.setVisibility(View.VISIBLE);
            viewHolder.unreadCount.setText(contactor.getUnreadCount() + "");
        } else {
            viewHolder.unreadCount.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Caches one row's child views so rebinding a recycled row costs only setter calls.
     */
    protected class ViewHolder {
        public CircleImageViewWithBorder userLogo;
        public TextView messageTitle;
        public TextView messageWrongContent;
        public EmojiTextView messageContent;
        public TextView messageTime;
        public TextView unreadCount;
    }
}
