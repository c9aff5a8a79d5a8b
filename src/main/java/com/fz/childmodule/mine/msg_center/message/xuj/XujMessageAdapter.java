/*
 * Binds a list of SystemMessage objects to chat-style rows, choosing one of five layouts by
 * whether the sender is the logged-in user and by msg_type. getView fetches the message, refreshes
 * the per-message time flags when the list size has changed, builds a fresh ViewHolder and row,
 * then fills avatar, send state, content and time in that order. Avatar, audio and resend views
 * carry their SystemMessage as the view tag, and their clicks go to the OnBtnClickListener given
 * at construction. Picture rows open a web page through GlobalRouter. Most methods first call
 * PatchProxy.proxy and, when it reports isSupported, return its result instead of running their
 * own body.
 */
package com.fz.childmodule.mine.msg_center.message.xuj;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javabean.SystemMessage;
import com.fz.childmodule.mine.msg_center.message.comment.CircleImageViewWithBorder;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Holds the caller's message list by reference, so changes the caller makes to that list show up
 * on the next getCount and getView, and upddateTimeList writes isShowCreateTime back into those
 * same SystemMessage objects.
 */
public class XujMessageAdapter extends BaseAdapter {
    public static final String TAG = "XujMessageAdapter";
    /**
     * Static field handed to every PatchProxy.proxy call of the outer class; the shown code never
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Pixels per dp, used only by setAudioView to widen the audio bubble by 2 dp per unit of
     * timelen.
     */
    public float density;
    public LayoutInflater layoutInflater;
    public OnBtnClickListener btnClickListener;
    public List<SystemMessage> chatMsgs;
    /**
     * Set by setDataList to the last element of a non-empty list; the constructor leaves it null.
     */
    public SystemMessage bottomMessage;
    /**
     * List size last seen by isListSizeChanaged; it starts at 0, so the first bound row of a
     * non-empty list always counts as a change.
     */
    public int listSize;

    /**
     * Receives the clicks the three click listeners at the end of the class forward; each callback
     * gets the clicked view and the message taken from that view's tag.
     */
    public interface OnBtnClickListener {
        void onReSendClick(View view, SystemMessage chatMsg);

        void onAudioClick(View view, SystemMessage chatMsg);

        void onUserLogoClick(View view, SystemMessage chatMsg);
    }

    /**
     * Filled by exactly one of the set*View methods for the inflated layout; views that layout
     * lacks stay null, and the binders skip null fields.
     */
    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CircleImageViewWithBorder logoImage;
        public TextView wordText;
        public ImageView resendIcon;
        public ProgressBar sendingProgress;
        public TextView timeText;
        public ImageView audioIcon;
        public RelativeLayout audioLayout;
        public ImageButton audioPlayButton;
        public TextView audioTimeLength;
        public RelativeLayout systemMessageLayout;
        public EmojiTextView systemTitleText;
        public ImageView systemPicIcon;
        public TextView systemDescText;
    }

    /**
     * The list is kept as given, not copied, and init must run here because getView inflates
     * through layoutInflater.
     */
    public XujMessageAdapter(Context context, OnBtnClickListener btnClickListener, List<SystemMessage> chatMsgs, float density) {
        this.context = context;
        this.density = density;
        this.chatMsgs = chatMsgs;
        this.btnClickListener = btnClickListener;
        init();
    }

    /**
     * Returns true and records the new size only when the list is non-empty and its size differs
     * from listSize. Example: listSize 0 and 5 messages gives true and listSize 5, a second call
     * gives false, and an empty or null list gives false without touching listSize.
     */
    private boolean isListSizeChanaged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18789, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.chatMsgs == null || this.chatMsgs.isEmpty() || this.listSize == this.chatMsgs.size()) {
            return false;
        }
        this.listSize = this.chatMsgs.size();
        return true;
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18787, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads chatMsgs directly with no null check, unlike isListSizeChanaged and
        // upddateTimeList.
        return this.chatMsgs.size();
    }

    /**
     * Replaces the list without resetting listSize, so the next getView compares the new list's
     * size with the old one before recomputing time flags.
     */
    public void setDataList(List<SystemMessage> chatMsgs) {
        if (PatchProxy.proxy(new Object[]{chatMsgs}, this, changeQuickRedirect, false, 18786, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.chatMsgs = chatMsgs;
        if (chatMsgs != null && chatMsgs.size() > 0) {
            this.bottomMessage = this.chatMsgs.get(chatMsgs.size() - 1);
        }
    }

    public List<SystemMessage> getDataList() {
        return this.chatMsgs;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18788, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return this.chatMsgs.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 18790, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        SystemMessage message = (SystemMessage) getItem(position);
        // Time flags are recomputed for the whole list only when its size differs from the one
        // seen on the previous call, not on every row.
        if (isListSizeChanaged()) {
            upddateTimeList();
        }
        // A new holder and a freshly inflated row are built on every call, and the convertView
        // argument is not used.
        ViewHolder holder = new ViewHolder();
        View convertView2 = createconvertView(message, holder);
        // These binders read holder fields filled by createconvertView, so they must run after it.
        setAvatar(holder, message);
        setSendState(holder, message);
        setContent(holder, message);
        setTime(holder, message);
        return convertView2;
    }

    private View createconvertView(SystemMessage message, ViewHolder holder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, holder}, this, changeQuickRedirect, false, 18798, new Class[]{SystemMessage.class, ViewHolder.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Read once here; setAvatar reads the current user again, so both must agree for a row's
        // layout and avatar to match.
        int uid = CommonHelper.currentMineUser().uid;
        View convertView = null;
        // Only a logged-in user (uid above 0) whose uid equals the sender gets the "me" layouts.
        // Everyone else, including a logged-out user, gets the "other" layouts. Type 3 has a
        // picture layout only on the "other" side, and any type without a case gets the text
        // layout of its side.
        if (uid > 0 && message.from_uid == uid) {
            switch (message.msg_type) {
                case 0:
                default:
                    // Type 1 and a type 3 sent by the current user also land here, because only
                    // the other side has a picture case.
                    convertView = this.layoutInflater.inflate(R.layout.module_mine_view_me_text_message, null);
                    setMeTextView(convertView, holder);
                    break;
                case 2:
                    convertView = this.layoutInflater.inflate(R.layout.module_mine_view_me_audio_message, null);
                    setMeAudioView(convertView, holder);
                    break;
            }
        } else {
            switch (message.msg_type) {
                case 0:
                default:
                    convertView = this.layoutInflater.inflate(R.layout.module_mine_view_other_text_message, null);
                    setOtherTextView(convertView, holder);
                    break;
                case 2:
                    convertView = this.layoutInflater.inflate(R.layout.module_mine_view_other_audio_message, null);
                    setOtherAudioView(convertView, holder);
                    break;
                case 3:
                    convertView = this.layoutInflater.inflate(R.layout.module_mine_view_other_pic_message, null);
                    setOtherPicView(convertView, holder);
                    break;
            }
        }
        return convertView;
    }

    /**
     * Formats the message's send time through Utils.formatMessageTime; timeText is always non-null
     * here because every layout method looks up time_tv.
     */
    private void setTime(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18792, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        long createTime = message.getSendTime();
        String createTimeStr = Utils.formatMessageTime(this.context, createTime);
        holder.timeText.setText(createTimeStr);
        // The time is always shown, whatever isShowCreateTime holds. This needs a
        // layout with a time_tv view, which all five layouts look up.
        holder.timeText.setVisibility(View.VISIBLE);
    }

    private void setAvatar(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18793, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picture layout sets no logoImage, so picture rows skip the avatar entirely.
        if (holder != null && holder.logoImage != null) {
            int uid = CommonHelper.currentMineUser().uid;
            // Only the current user's own rows load message.avatar and get a tag and a click
            // handler; other rows show a fixed drawable and take no avatar clicks.
            if (uid > 0 && message.from_uid == CommonHelper.currentMineUser().uid) {
                ChildImageLoader.getInstance().loadImage(this.context, holder.logoImage, message.avatar);
                holder.logoImage.setTag(message);
                holder.logoImage.setOnClickListener(this.userLogoClick);
                return;
            }
            holder.logoImage.setImageResource(R.drawable.news_xiaoqujun);
        }
    }

    private void setSendState(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18796, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the two "me" layouts set resendIcon, so rows from others never reach the switch.
        if (holder != null && holder.resendIcon != null) {
            switch (message.sendState) {
                case 0:
                    // State 0 keeps the resend icon's space with INVISIBLE but removes the
                    // progress bar entirely.
                    holder.resendIcon.setVisibility(View.INVISIBLE);
                    holder.sendingProgress.setVisibility(View.GONE);
                    return;
                case 1:
                    holder.resendIcon.setVisibility(View.GONE);
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                    return;
                // State 2 is the only one that makes the resend icon clickable, tagging it with
                // the message for reSendClickListener.
                case 2:
                    holder.sendingProgress.setVisibility(View.GONE);
                    holder.resendIcon.setVisibility(View.VISIBLE);
                    holder.resendIcon.setTag(message);
                    holder.resendIcon.setOnClickListener(this.reSendClickListener);
                    return;
                // Any other sendState leaves both views as the layout inflated them.
                default:
                    return;
            }
        }
    }

    private void setContent(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18794, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder != null) {
            // Dispatches on msg_type alone, so a type 3 message from the current user calls
            // setPicView on a text-layout holder whose picture fields are null, and nothing is
            // bound.
            switch (message.msg_type) {
                case 0:
                    if (holder.wordText != null) {
                        holder.wordText.setText(message.content);
                        return;
                    }
                    return;
                // Type 1 and unknown types get no content, leaving the text view as inflated.
                case 1:
                default:
                    return;
                case 2:
                    setAudioView(holder, message);
                    return;
                case 3:
                    setPicView(holder, message);
                    return;
            }
        }
    }

    private void setPicView(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18795, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // The tag is set regardless of network, but the click that opens the web page is attached
        // only if the network is available when the row is bound.
        if (holder.systemMessageLayout != null) {
            holder.systemMessageLayout.setTag(message);
            if (Utils.isNetworkAvailable(this.context, true)) {
                holder.systemMessageLayout.setOnClickListener(this.onClickListener);
            }
        }
        if (holder.systemTitleText != null) {
            holder.systemTitleText.setText(message.getTitel());
        }
        if (holder.systemPicIcon != null) {
            String photoUrl = message.getPicUrl();
            // A pic URL that Utils.isUrl rejects is combined with the current user's img_url
            // through CommonHelper.appendTwoString before loading.
            if (!Utils.isUrl(photoUrl)) {
                photoUrl = CommonHelper.appendTwoString(new StringBuilder(), CommonHelper.currentMineUser().img_url, photoUrl);
            }
            ChildImageLoader.getInstance().loadImage(this.context, holder.systemPicIcon, photoUrl);
        }
        // The description view is made visible only for non-empty content; otherwise it keeps
        // whatever visibility the layout gives it.
        if (holder.systemDescText != null && !TextUtils.isEmpty(message.getContent())) {
            holder.systemDescText.setVisibility(View.VISIBLE);
            holder.systemDescText.setText(message.getContent());
        }
    }

    private void setAudioView(ViewHolder holder, SystemMessage message) {
        if (PatchProxy.proxy(new Object[]{holder, message}, this, changeQuickRedirect, false, 18797, new Class[]{ViewHolder.class, SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.audioLayout != null) {
            holder.audioLayout.setTag(message);
            holder.audioLayout.setOnClickListener(this.audioCliclListener);
        }
        if (holder.audioPlayButton != null) {
            holder.audioPlayButton.setTag(message);
            holder.audioPlayButton.setOnClickListener(this.audioCliclListener);
        }
        if (holder.audioTimeLength != null) {
            // Shows the raw timelen followed by a double-quote mark, for example "10" becomes 10".
            String temp = message.timelen + "\"";
            holder.audioTimeLength.setText(temp);
        }
        if (holder.audioIcon != null) {
            // Width is base width plus density times 2 times the parsed length. Example: density
            // 2.0, timelen "10" and a 60 px base give 2.0 * 2 * 10 + 60 = 100 px.
            int length = stringToInt(message.timelen);
            int width = this.context.getResources().getDimensionPixelSize(R.dimen.module_mine_audio_ibtn_width);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.audioIcon.getLayoutParams();
            lp.width = ((int) (this.density * 2.0f * length)) + width;
            holder.audioIcon.setLayoutParams(lp);
        }
    }

    /**
     * Parses timelen leniently: null or empty gives 0, "12" gives 12, "12.7" fails the int parse
     * and truncates to 12 through the float parse, and text that neither parse accepts gives 0.
     */
    private int stringToInt(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18805, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int length = 0;
        if (value != null && !value.isEmpty()) {
            try {
                length = Integer.valueOf(value).intValue();
            } catch (NumberFormatException e) {
                try {
                    float lengthF = Float.valueOf(value).floatValue();
                    length = (int) lengthF;
                } catch (NumberFormatException e2) {
                    length = 0;
                }
            }
            return length;
        }
        return 0;
    }

    /**
     * Me audio rows use me_-prefixed ids and are the only audio layout with send-state views.
     */
    private void setMeAudioView(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 18799, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.logoImage = (CircleImageViewWithBorder) convertView.findViewById(R.id.me_logo_iv);
        holder.audioLayout = (RelativeLayout) convertView.findViewById(R.id.me_audio_ryt);
        holder.audioPlayButton = (ImageButton) convertView.findViewById(R.id.me_audio_repple_ibtn);
        holder.audioIcon = (ImageView) convertView.findViewById(R.id.me_audio_ibtn);
        holder.audioTimeLength = (TextView) convertView.findViewById(R.id.me_audio_time_len_tv);
        holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        holder.resendIcon = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
    }

    private void setMeTextView(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 18800, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.logoImage = (CircleImageViewWithBorder) convertView.findViewById(R.id.me_logo_iv);
        holder.wordText = (TextView) convertView.findViewById(R.id.word_tv);
        holder.sendingProgress = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        holder.resendIcon = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
    }

    private void setOtherAudioView(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 18801, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.logoImage = (CircleImageViewWithBorder) convertView.findViewById(R.id.other_logo_iv);
        // The other-side avatar is set to the fixed drawable here and again in setAvatar.
        holder.logoImage.setImageResource(R.drawable.news_xiaoqujun);
        holder.audioLayout = (RelativeLayout) convertView.findViewById(R.id.other_audio_ryt);
        holder.audioPlayButton = (ImageButton) convertView.findViewById(R.id.other_audio_repple_ibtn);
        holder.audioIcon = (ImageView) convertView.findViewById(R.id.other_audio_ibtn);
        holder.audioTimeLength = (TextView) convertView.findViewById(R.id.other_audio_time_len_tv);
        holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
    }

    private void setOtherPicView(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 18802, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // Picture rows fill only the time and system-message fields; logoImage, wordText and the
        // audio and send views stay null.
        holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
        holder.systemMessageLayout = (RelativeLayout) convertView.findViewById(R.id.system_message);
        holder.systemTitleText = (EmojiTextView) convertView.findViewById(R.id.system_message_title);
        holder.systemPicIcon = (ImageView) convertView.findViewById(R.id.system_message_iv);
        TextView messageDetail = (TextView) convertView.findViewById(R.id.more_message);
        holder.systemDescText = (TextView) convertView.findViewById(R.id.system_message_desc_tv);
    }

    /**
     * Searches only direct children of the layout, returning the first whose id matches either
     * play-button id, or null when none does.
     */
    private View getRepplebtn(RelativeLayout relativeLayout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{relativeLayout}, this, changeQuickRedirect, false, 18804, new Class[]{RelativeLayout.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (relativeLayout == null) {
            return null;
        }
        for (int i = 0; i < relativeLayout.getChildCount(); i++) {
            View v = relativeLayout.getChildAt(i);
            if (v.getId() == R.id.me_audio_repple_ibtn) {
                return v;
            }
            if (v.getId() == R.id.other_audio_repple_ibtn) {
                return v;
            }
        }
        return null;
    }

    private void setOtherTextView(View convertView, ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 18803, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.logoImage = (CircleImageViewWithBorder) convertView.findViewById(R.id.other_logo_iv);
        holder.logoImage.setImageResource(R.drawable.news_xiaoqujun);
        holder.wordText = (TextView) convertView.findViewById(R.id.word_tv);
        holder.timeText = (TextView) convertView.findViewById(R.id.time_tv);
    }

    // Marks a message to show its time when at least three minutes have passed since the last marked one.
    private void upddateTimeList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is left as is; otherwise every message gets its flag rewritten.
        if (this.chatMsgs == null || this.chatMsgs.isEmpty()) {
            return;
        }
        // Comparison starts from the first message's time, so the first message's own gap is 0 and
        // the loop marks it false.
        long lastTime = FZTimeUtils.toMillis(this.chatMsgs.get(0).create_time);
        for (SystemMessage msg : this.chatMsgs) {
            long createTime2 = FZTimeUtils.toMillis(msg.create_time);
            // Example with times 0, 1, 3, 4 and 7 minutes: flags come out false, false, true,
            // false and true, each gap measured from the last marked time, not the previous
            // message.
            if (createTime2 - lastTime >= 180000) {
                msg.isShowCreateTime = true;
                lastTime = createTime2;
            } else {
                msg.isShowCreateTime = false;
            }
        }
        // Forces the first message to show its time, overriding the false the loop gave it.
        this.chatMsgs.get(0).isShowCreateTime = true;
    }

    /**
     * Opens a web page with the tagged message's title and web URL; only picture rows attach it,
     * and only while the network is available.
     */
    public View.OnClickListener onClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18807, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is passed to trackViewOnClick on both paths, so it is tracked even
                // when the proxy handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            SystemMessage systemMessage = (SystemMessage) v.getTag();
            if (systemMessage != null) {
                GlobalRouter.getInstance().startWebViewActivity(systemMessage.title, systemMessage.getWebUrl());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Shared by the audio layout and its play button, so both always report a message to
     * onAudioClick.
     */
    public View.OnClickListener audioCliclListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18808, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (XujMessageAdapter.this.btnClickListener != null && v != null) {
                SystemMessage message = (SystemMessage) v.getTag();
                Log.d(XujMessageAdapter.TAG, CommonHelper.builderOf("audioCliclListener message.getContent").append(message.content).toString());
                // A click on the bubble layout is reported as if on its play button, found by
                // getRepplebtn; if no such child exists, no callback runs.
                if (v instanceof RelativeLayout) {
                    RelativeLayout layout = (RelativeLayout) v;
                    View repplebtn = XujMessageAdapter.this.getRepplebtn(layout);
                    if (repplebtn != null) {
                        XujMessageAdapter.this.btnClickListener.onAudioClick(repplebtn, message);
                    }
                } else if (v instanceof ImageButton) {
                    XujMessageAdapter.this.btnClickListener.onAudioClick(v, message);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Forwards a resend tap to onReSendClick with the tagged message; setSendState attaches it
     * only in send state 2.
     */
    public View.OnClickListener reSendClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18809, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (XujMessageAdapter.this.btnClickListener != null) {
                SystemMessage message = (SystemMessage) v.getTag();
                Log.d(XujMessageAdapter.TAG, CommonHelper.builderOf("reSendClickListener message.getContent").append(message.content).toString());
                XujMessageAdapter.this.btnClickListener.onReSendClick(v, message);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Forwards avatar taps to onUserLogoClick; setAvatar attaches it only to rows sent by the
     * logged-in user.
     */
    public View.OnClickListener userLogoClick = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18810, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (XujMessageAdapter.this.btnClickListener != null) {
                SystemMessage message = (SystemMessage) v.getTag();
                Log.d(XujMessageAdapter.TAG, CommonHelper.builderOf("userLogoClick message.content").append(message.content).toString());
                XujMessageAdapter.this.btnClickListener.onUserLogoClick(v, message);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
}
