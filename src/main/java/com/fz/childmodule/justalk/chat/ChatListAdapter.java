/*
 * Feeds a chat ListView from an in-memory list of MessageModel rows. Each row uses one of five
 * layouts, picked by the message's view type, and rows are recycled through view holders stored in
 * keyed tags. Callers fill the list with setMessages, prependMessage or appendMessage and then
 * notify the adapter; getView then binds time headers, avatars, text or images, and send-state
 * indicators. Taps open the teacher profile, start a call, show the picture viewer or resend a
 * failed message, and long presses open a copy/delete/resend popup placed above the pressed view.
 * Resend and delete look up the stored MessageDb by message id and go through ChatControl, then
 * reorder or shrink the list and refresh it.
 */
package com.fz.childmodule.justalk.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.chat.database.DataBaseHelperManager;
import com.fz.childmodule.justalk.chat.database.msg.MessageDb;
import com.fz.childmodule.justalk.compat.CompatHelper;
import com.fz.childmodule.justalk.compat.FZLoginManager;
import com.fz.childmodule.justalk.data.javabean.TeacherItem;
import com.fz.childmodule.justalk.ui.ChatActivity;
import com.fz.childmodule.justalk.ui.TeacherDetailInfoActivity;
import com.fz.childmodule.justalk.utils.TimeUtils;
import com.fz.lib.childbase.FZPictureViewActivity;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.IImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 消息列表适配器
 */
public class ChatListAdapter extends BaseAdapter {
    /**
     * 头像，内容text，底边进度，发送状态
     */
    public class ViewHolderText extends ViewHolderBase {
        public TextView contentView;
        /**
         * progressBar and stateView are looked up only in the right-hand text layout, so both stay
         * null in left-hand text holders.
         */
        public ProgressBar progressBar;
        public ImageView stateView;
    }

    /**
     * 头像，内容image，progress，发送状态，发送进度数
     */
    public class ViewHolderImage extends ViewHolderBase {
        public ImageView contentView;
        public View progressLayout;
        /**
         * Found only in the right-hand image layout; binding checks it for null before writing the
         * percentage.
         */
        public TextView progressCountView;
        /**
         * Looked up only for right-hand image rows.
         */
        public ImageView stateView;
    }

    /**
     * 头像，内容text
     */
    public class ViewHolderCall extends ViewHolderBase {
        public TextView contentView;
    }

    /**
     * 时间，头像
     */
    public class ViewHolderBase {
        /**
         * Shown or hidden for every row type by bindTimeHeader.
         */
        public TextView timeView;
        public ImageView avatarView;
    }

    private LayoutInflater layoutInflater = null;

    private IImageLoader imageLoader;

    /**
     * Rows in display order, top first. getCount, getView and all click listeners read this list
     * directly, so after any change the adapter must be notified for the ListView to see the new
     * size.
     */
    private LinkedList<MessageModel> messages = new LinkedList<MessageModel>();
    private ChatActivity activity;
    /**
     * The long-press menu currently shown, kept so that a resend chosen from it can dismiss it;
     * each showOperateMenu call replaces it.
     */
    private PopupWindow popupWindow;
    /**
     * Public flag set by the owner; while it is false, avatar taps do nothing.
     */
    public boolean teacherMode;

    // 图片的最大尺寸
    private final int maxImageWidth = dpToPx(140);
    private final int maxImageHeight = dpToPx(150);

    /**
     * Attached only to the avatars of left-hand text and image rows. It builds a TeacherItem from
     * the chat activity's peer id, avatar and nickname and opens the teacher detail screen with it
     * under the teacherInfo extra.
     */
    private View.OnClickListener teacherClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (teacherMode) {
                TeacherItem teacherItem = new TeacherItem();
                teacherItem.setTeacherId(activity.getPeerUid());
                teacherItem.setAvatarUrl(activity.getPeerAvatar());
                teacherItem.setNickName(activity.getPeerNickname());
                Intent intent = new Intent(activity, TeacherDetailInfoActivity.class);
                intent.putExtra("teacherInfo", teacherItem);
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Attached to the text and to the whole layout of call rows; a tap starts a new call through
     * the activity unless CompatHelper reports that a call is already in progress.
     */
    private View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CompatHelper.getInstance().isCalling()) {
                activity.startCall();
            }
        }
    };

    public ChatListAdapter(ChatActivity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        imageLoader = ChildImageLoader.getInstance();
    }

    /**
     * Resends one of the user's own messages; used by a row's failed-state icon and by the resend
     * item of the long-press menu.
     */
    class SendFailOnClickListener implements View.OnClickListener {

        MessageModel message;

        public SendFailOnClickListener(MessageModel message) {
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // Closes the long-press menu when the resend came from it, and clears the field so a
            // later tap does not dismiss it again.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }

            // Stamps the message with the current time, marks it sending (2) and moves it to the
            // tail so it shows as the newest row. The same time is then written to the stored
            // record before it is sent.
            long currentTime = System.currentTimeMillis();
            message.setTime(currentTime);
            // 发送中
            message.setSendState(2);
            // MessageModel keeps Object's equals, so remove takes out this very object before it
            // is appended again.
            messages.remove(message);
            messages.add(message);
            notifyDataSetChanged();

            int viewType = message.getViewType();
            // 文本消息
            if (viewType == 2) {
                MessageDb db = DataBaseHelperManager.getInstance().getMessageDbHelper().queryByMsgId(message.getMsgId());
                if (db != null) {
                    db.setCreateTime(currentTime);
                    ChatControl.getInstance().sendTextMessage(db);
                }
            }
            // 图片消息
            else if (viewType == 4) {
                MessageDb db = DataBaseHelperManager.getInstance().getMessageDbHelper().queryByMsgId(message.getMsgId());
                if (db != null) {
                    db.setCreateTime(currentTime);
                    ChatControl.getInstance().sendImageMessage(db, null);
                }
            }
        }

    }

    /**
     * Opens the picture viewer over the images of the whole chat, starting at the tapped one.
     */
    class ImageOnClickListener implements View.OnClickListener {
        String msgId;

        public ImageOnClickListener(String msgId) {
            this.msgId = msgId;
        }

        @Override
        public void onClick(View v) {
            // Each message adds at most one entry: its local path when present, otherwise its
            // thumb URL, so messages with neither are skipped. currentIndex is the position of the
            // tapped message's entry. For rows [text, image A with a local path, image B with only
            // a thumb URL] and a tap on B, the list is [A path, B thumb] and currentIndex is 1.
            ArrayList<String> imagePathList = new ArrayList<String>();
            int currentIndex = -1;
            MessageModel msgModel;
            for (int i = 0; i < messages.size(); i++) {
                msgModel = messages.get(i);
                String imagePath = msgModel.getLocalPath();
                String originalPath = msgModel.getThumbUrl();
                if (!TextUtils.isEmpty(imagePath)) {
                    imagePathList.add(imagePath);
                } else if (!TextUtils.isEmpty(originalPath)) {
                    imagePathList.add(originalPath);
                }
                if (msgId.equals(msgModel.getMsgId())) {
                    currentIndex = imagePathList.size() - 1;
                }
            }

            // The viewer opens only when the tapped message was found; the logged-in user's
            // msglog_url is passed along with the paths.
            if (imagePathList.size() > 0 && currentIndex >= 0) {
                FZPictureViewActivity.createStarter(activity, currentIndex, imagePathList,
                        FZLoginManager.getInstance().getUser().msglog_url)
                        .start();
            }
        }

    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    /**
     * 消息类型取值为1到5，所以类型数是6
     */
    @Override
    public int getViewTypeCount() {
        return 6;
    }

    @Override
    public MessageModel getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row returns 0, so rows are not told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("xzh...ChatListAdapter..position=" + position);
        View view = convertView;
        // Only types 1 to 5 are inflated and bound below; the same value picks the layout, the
        // holder class and the binding branch.
        final int viewType = getItemViewType(position);
        ViewHolderText textViewHolder = null;
        ViewHolderImage imageViewHolder = null;
        ViewHolderCall callHolder = null;

        // A fresh row inflates the layout for its type and stores its holder under a resource-id
        // tag key, which keeps it apart from the plain tag set further down.
        if (view == null) {
            // 左文本
            if (viewType == 1) {
                view = layoutInflater.inflate(R.layout.module_justalk_msg_text_left, null);
                textViewHolder = new ViewHolderText();
                textViewHolder.timeView = (TextView) view
                        .findViewById(R.id.msg_date_time_tv);
                textViewHolder.avatarView = (ImageView) view.findViewById(R.id.msg_text_left_avatar);
                textViewHolder.contentView = (TextView) view
                        .findViewById(R.id.msg_text_left_content);
                textViewHolder.avatarView.setOnClickListener(teacherClickListener);
                view.setTag(R.id.module_justalk_id_msg_view_holder, textViewHolder);
            }
            // 右文本
            else if (viewType == 2) {
                view = layoutInflater.inflate(R.layout.module_justalk_msg_text_right, null);
                textViewHolder = new ViewHolderText();
                textViewHolder.timeView = (TextView) view
                        .findViewById(R.id.msg_date_time_tv);
                textViewHolder.avatarView = (ImageView) view.findViewById(R.id.msg_text_right_avatar);
                textViewHolder.contentView = (TextView) view
                        .findViewById(R.id.msg_text_right_content);
                textViewHolder.progressBar = (ProgressBar) view
                        .findViewById(R.id.msg_text_right_progress);
                textViewHolder.stateView = (ImageView) view.findViewById(R.id.msg_text_right_state);
                view.setTag(R.id.module_justalk_id_msg_view_holder, textViewHolder);
            }
            // 左图片
            else if (viewType == 3) {
                view = layoutInflater.inflate(R.layout.module_justalk_msg_image_left, null);
                imageViewHolder = new ViewHolderImage();
                imageViewHolder.timeView = (TextView) view
                        .findViewById(R.id.msg_date_time_tv);
                imageViewHolder.avatarView = (ImageView) view.findViewById(R.id.msg_image_left_avatar);
                imageViewHolder.contentView = (ImageView) view.findViewById(R.id.msg_image_left_content);
                imageViewHolder.progressLayout = view.findViewById(R.id.msg_image_left_progress);
                imageViewHolder.avatarView.setOnClickListener(teacherClickListener);
                view.setTag(R.id.module_justalk_id_msg_view_holder, imageViewHolder);
            }
            // 右图片
            else if (viewType == 4) {
                view = layoutInflater.inflate(R.layout.module_justalk_msg_image_right, null);
                imageViewHolder = new ViewHolderImage();
                imageViewHolder.timeView = (TextView) view
                        .findViewById(R.id.msg_date_time_tv);
                imageViewHolder.avatarView = (ImageView) view.findViewById(R.id.msg_image_right_avatar);
                imageViewHolder.contentView = (ImageView) view.findViewById(R.id.msg_image_right_content);
                imageViewHolder.progressLayout = view.findViewById(R.id.msg_image_right_progress_layout);
                imageViewHolder.progressCountView = (TextView) view.findViewById(R.id.msg_image_right_progress_count);
                imageViewHolder.stateView = (ImageView) view.findViewById(R.id.msg_image_right_state);
                view.setTag(R.id.module_justalk_id_msg_view_holder, imageViewHolder);
            }
            // 右语音呼叫信息
            else if (viewType == 5) {
                view = layoutInflater.inflate(R.layout.module_justalk_msg_call_right, null);
                callHolder = new ViewHolderCall();
                callHolder.timeView = (TextView) view
                        .findViewById(R.id.msg_date_time_tv);
                callHolder.avatarView = (ImageView) view.findViewById(R.id.msg_call_right_avatar);
                callHolder.contentView = (TextView) view
                        .findViewById(R.id.msg_call_right_content);

                callHolder.contentView.setOnClickListener(callClickListener);
                view.findViewById(R.id.msg_call_right_layout).setOnClickListener(callClickListener);
                view.setTag(R.id.module_justalk_id_msg_view_holder, callHolder);
            }
        } else {

            // A recycled view always has this row's type, so its holder can be cast back by type
            // alone.
            if (viewType == 1
                    || viewType == 2) {
                textViewHolder = (ViewHolderText) view.getTag(R.id.module_justalk_id_msg_view_holder);
            } else if (viewType == 3
                    || viewType == 4) {
                imageViewHolder = (ViewHolderImage) view.getTag(R.id.module_justalk_id_msg_view_holder);
            } else if (viewType == 5) {
                callHolder = (ViewHolderCall) view.getTag(R.id.module_justalk_id_msg_view_holder);
            }
        }

        final MessageModel message = getItem(position);
        // The plain tag carries the message id and a second keyed tag carries the message itself;
        // neither overwrites the holder's key.
        view.setTag(message.getMsgId());
        view.setTag(R.id.module_justalk_id_msg, message);

        // 文本消息
        if (viewType == 1
                || viewType == 2) {

            bindTimeHeader(position, textViewHolder);
            imageLoader.loadImage(activity, textViewHolder.avatarView, message.getAvatarUrl());
            textViewHolder.contentView.setText(message.getContent());

            // 3: 发送成功，4: 发送失败，2: 发送中
            if (message.getSendState() == 3) {
                textViewHolder.progressBar.setVisibility(View.GONE);
                textViewHolder.stateView.setVisibility(View.GONE);
            } else if (message.getSendState() == 4) {
                textViewHolder.progressBar.setVisibility(View.GONE);
                textViewHolder.stateView.setVisibility(View.VISIBLE);
                // A new listener is set on every bind because a recycled state icon may still hold
                // the listener of another message.
                textViewHolder.stateView.setOnClickListener(new SendFailOnClickListener(message));
            } else if (message.getSendState() == 2) {
                textViewHolder.progressBar.setVisibility(View.VISIBLE);
                textViewHolder.stateView.setVisibility(View.GONE);
            }
        }
        // 图片消息
        else if (viewType == 3
                || viewType == 4) {

            bindTimeHeader(position, imageViewHolder);
            imageLoader.loadImage(activity, imageViewHolder.avatarView, message.getAvatarUrl());
            // The remote image URL wins; the local path is used only when imageUrl is null, not
            // when it is empty.
            String image = message.getImageUrl();
            if (image == null) {
                image = message.getLocalPath();
            }
            // Placeholder and error both show the same default picture, while loading and on
            // failure.
            LoaderOptions options = new LoaderOptions();
            options.setDisplayType(2);
            options.setPlaceholder(R.drawable.lib_childbase_img_default_pic);
            options.setError(R.drawable.lib_childbase_img_default_pic);
            ChildImageLoader.getInstance().loadImage(activity, imageViewHolder.contentView, image, options);

            // 3: 发送成功，4: 发送失败，2: 发送中
            if (message.getSendState() == 3) {
                imageViewHolder.progressLayout.setVisibility(View.GONE);
                imageViewHolder.stateView.setVisibility(View.GONE);
            } else if (message.getSendState() == 4) {
                imageViewHolder.progressLayout.setVisibility(View.GONE);
                imageViewHolder.stateView.setVisibility(View.VISIBLE);
                imageViewHolder.stateView.setOnClickListener(new SendFailOnClickListener(message));
            } else if (message.getSendState() == 2) {
                imageViewHolder.progressLayout.setVisibility(View.VISIBLE);
                // Only the right-hand image layout has a percentage label, so this is null in
                // left-hand image rows; with progress 42 the label reads 42%.
                if (imageViewHolder.progressCountView != null) {
                    imageViewHolder.progressCountView.setText(message.getProgress() + "%");
                }
                imageViewHolder.stateView.setVisibility(View.GONE);
            }
            // Rebound on every bind so that the viewer opens at this row's message id.
            imageViewHolder.contentView.setOnClickListener(new ImageOnClickListener(message.getMsgId()));
        }
        // 语音通话信息
        else if (viewType == 5) {
            bindTimeHeader(position, callHolder);
            imageLoader.loadImage(activity, callHolder.avatarView, message.getAvatarUrl());
            callHolder.contentView.setText(message.getContent());
        }

        //长按弹出菜单
        if (viewType == 1
                || viewType == 2) {
            // Returning true consumes the long press, so releasing the finger does not also fire
            // the view's click listener.
            textViewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOperateMenu(v, message);
                    return true;
                }
            });
        } else if (viewType == 3
                || viewType == 4) {
            imageViewHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOperateMenu(v, message);
                    return true;
                }
            });
        } else if (viewType == 5) {
            callHolder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showOperateMenu(v, message);
                    return true;
                }
            });
        }

        return view;
    }

    /**
     * Adds an older message at the top. Like setMessages and appendMessage it does not notify, so
     * callers must refresh the adapter afterwards.
     */
    public void prependMessage(MessageModel message) {
        messages.addFirst(message);
    }

    /**
     * Replaces the contents with the given list's elements; a null list throws from addAll.
     */
    public void setMessages(ArrayList<MessageModel> data) {
        messages.clear();
        messages.addAll(data);
    }

    public void appendMessage(MessageModel message) {
        messages.addLast(message);
    }

    /**
     * Returns the top row's time, which the ordering makes the oldest loaded message, or the
     * current time when the list is empty.
     */
    public long getFirstMessageTime() {
        if (messages != null && messages.size() > 0) {
            return messages.get(0).getTime();
        } else {
            return System.currentTimeMillis();
        }
    }

    /**
     * Builds a fresh menu for one message, hides the items that do not apply to its type and send
     * state, sizes the popup by the number of visible items and shows it above the anchor.
     */
    private void showOperateMenu(View anchor, final MessageModel message) {
        View operateView = layoutInflater.inflate(R.layout.module_justalk_message_operate, null);
        final View copyParent = operateView.findViewById(R.id.msg_copy_parent);
        final View deleteParent = operateView.findViewById(R.id.msg_delete_parent);
        final View resendParent = operateView.findViewById(R.id.msg_resend_parent);
        TextView tvResend = (TextView) operateView.findViewById(R.id.msg_resend);
        tvResend.setOnClickListener(new SendFailOnClickListener(message));
        TextView tvDelete = (TextView) operateView.findViewById(R.id.msg_delete);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs the stored record; if no record matches the id, the row stays in
                // the list.
                MessageDb messageDb = DataBaseHelperManager.getInstance().getMessageDbHelper().queryByMsgId(message.getMsgId());
                if (messageDb == null) {
                    return;
                }
                ChatControl.getInstance().deleteMessage(messageDb);
                messages.remove(message);
                notifyDataSetChanged();
            }
        });
        TextView tvCopy = (TextView) operateView.findViewById(R.id.msg_copy);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 只有文本消息可以复制
                if (message.getViewType() != 1 &&
                        message.getViewType() != 2) {
                    return;
                }
                copyToClipboard(v.getContext(), message.getContent());
            }
        });
        int viewType = message.getViewType();
        // 发送失败（4）的自己的消息才显示重发
        if (viewType == 2) {
            if (message.getSendState() == 4) {
                resendParent.setVisibility(View.VISIBLE);
            } else {
                resendParent.setVisibility(View.GONE);
            }
        } else if (viewType == 1) {
            resendParent.setVisibility(View.GONE);
        } else if (viewType == 3) {
            copyParent.setVisibility(View.GONE);
            resendParent.setVisibility(View.GONE);
        } else if (viewType == 4) {
            copyParent.setVisibility(View.GONE);
            if (message.getSendState() == 4) {
                resendParent.setVisibility(View.VISIBLE);
            } else {
                resendParent.setVisibility(View.GONE);
            }
        } else if (viewType == 5) {
            copyParent.setVisibility(View.GONE);
            resendParent.setVisibility(View.GONE);
        }
        popupWindow = new PopupWindow(operateView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        // A background drawable together with focus and outside touch lets a tap outside the menu
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Sections not changed above keep the visibility their layout gives them and are counted
        // that way. On a failed right-hand text message with resend, copy and delete all visible,
        // the width is 3 times the per-item dimension.
        int count = 0;
        if (resendParent.getVisibility() == View.VISIBLE) {
            count ++;
        }
        if (copyParent.getVisibility() == View.VISIBLE) {
            count ++;
        }
        if (deleteParent.getVisibility() == View.VISIBLE) {
            count ++;
        }
        int width = count * activity.getResources().getDimensionPixelSize(R.dimen.module_justalk_message_operate_layout_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.module_justalk_message_operate_layout_height);
        showPopupAt(anchor, popupWindow, width, height, 0, 0);
    }

    /**
     * Centers the popup horizontally over the anchor, clamps it inside the screen's content
     * padding and puts its bottom edge at the anchor's top plus offsetTop.
     */
    public void showPopupAt(View anchor, PopupWindow popupWindow, int width, int height, int margin, int offsetTop) {
        int[] location = new int[2];
        int[] windowPos = new int[2];
        anchor.getLocationOnScreen(location);
        // Example: an anchor at x 100 that is 200 wide, with a popup 240 wide, gives 100 + (200 -
        // 240) / 2 = x 80, which stays as is on a 1080-wide screen with padding 30.
        windowPos[0] = location[0] + (anchor.getWidth() - width) / 2;
        windowPos[1] = location[1];
        int screenWidth = FZUtils.getScreenWidth(activity);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.module_justalk_screen_content_padding);
        // Pushes the popup left when its right edge would come within the padding of the screen
        // edge. With an anchor at x 900 that is 100 wide and a popup 240 wide, x is 830 and leaves
        // 10, so it becomes 1080 - 30 - 240 = 810.
        if (screenWidth - windowPos[0] - width <= activity.getResources().getDimensionPixelSize(R.dimen.module_justalk_screen_content_padding)) {
            windowPos[0] = screenWidth - padding - width;
        }
        // The left clamp runs last, so a popup wider than the screen minus the padding is pinned
        // at the left padding.
        if (windowPos[0] <= padding) {
            windowPos[0] = padding;
        }
        // The top is the anchor's top minus the popup height, so with offsetTop 0 the menu sits
        // directly above the pressed view.
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP,
                windowPos[0] + margin, windowPos[1] - height + offsetTop);
    }

    /**
     * Shows the formatted time on the first row and whenever a message comes more than 60 whole
     * seconds after the row above it; otherwise hides the header.
     */
    private void bindTimeHeader(int position, ViewHolderBase viewHolder) {
        long messageTimeInfo = getItem(position).getTime();
        if (position == 0) {
            String timeStr = TimeUtils.formatTime(messageTimeInfo);
            viewHolder.timeView.setText(timeStr);
            viewHolder.timeView.setVisibility(View.VISIBLE);
        } else if (position > 0) {
            long lastMessageTimeInfo = getItem(position - 1).getTime();
            // Integer division truncates: a gap of 60999 ms gives 60 and hides the header, while
            // 61000 ms gives 61 and shows it. A negative gap, as when an older message sits below
            // a newer one, always hides it.
            if ((messageTimeInfo - lastMessageTimeInfo) / 1000 > 60) {
                String timeStr = TimeUtils.formatTime(messageTimeInfo);
                viewHolder.timeView.setText(timeStr);
                viewHolder.timeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.timeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 150 dp at density 2.625 is 393.75,
     * plus 0.5 is 394.25, which gives 394.
     */
    public int dpToPx(int dp) {
        return (int) (dp * CompatHelper.getInstance().getDensity() + 0.5d);
    }

    private void copyToClipboard(Context context, String text) {
        // Copies the text as a plain-text clip, replacing whatever the system clipboard held.
        ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);
    }
}
