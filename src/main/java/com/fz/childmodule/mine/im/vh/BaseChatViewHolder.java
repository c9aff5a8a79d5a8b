/*
 * Renders one chat message into a list row and routes taps and long presses on it. updateView
 * hands the bound object to bindMessage, which fills the avatar, frame and time, then picks one
 * bind method by message type; each of those shows only its own content view through
 * updateTypeVisibility. Every clickable view carries its IMessage as a tag under
 * module_mine_tag_click, so onClick and onLongClick read the message back from the view, not from
 * holder state. Long presses either start an @-mention or open a popup whose copy, delete, resend
 * and report actions go to the OnChatClickListener. The popup lives in the popupWindow field so
 * its action handlers can dismiss it.
 */
package com.fz.childmodule.mine.im.vh;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.im.common.ImManager;
import com.fz.childmodule.mine.im.data.javabean.MessageStatus;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.data.javaimpl.OnChatClickListener;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.emoji.EmojiTextView;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * des: 聊天列表item
 */
public abstract class BaseChatViewHolder extends BaseViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Static handle passed to every PatchProxy.proxy call in this class; whenever the returned
     * result reports isSupported, the method stops at once (or returns the proxied result) and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gets all click, long-press and popup actions; it stays null with the no-argument
     * constructor, and those dispatch paths then check it and do nothing.
     */
    public OnChatClickListener clickListener;
    /**
     * These view fields, and the ones declared further down, are filled only by bindView; each
     * bind method uses one of them as its null guard.
     */
    public TextView timeText;
    public EmojiTextView contentText;
    public RelativeLayout audioLayout;
    public RelativeLayout workLayout;
    public ImageView picImage;
    public TextView audioTimeText;
    public ImageView headImage;
    public ImageView frameImage;
    public TextView tagText;

    /**
     * Returns 0, so no layout resource is named at this level.
     */
    @Override
    public int getLayoutResId() {
        return 0;
    }

    public BaseChatViewHolder() {
    }

    public BaseChatViewHolder(OnChatClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindView(View view) {
        // Same early-return pattern as every proxied method below: when the proxy handles the
        // call, the rest of the body is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18462, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bindView(view);
        // Also fills descText, workTitleText, playIconImage, workCoverImage, audioImage and
        // workCoverLayout, which are declared lower in the class.
        tagText = view.findViewById(R.id.tv_tag);
        timeText = view.findViewById(R.id.tv_time);
        descText = view.findViewById(R.id.tv_work_desc);
        audioTimeText = view.findViewById(R.id.tv_audio_time);
        contentText = view.findViewById(R.id.tv_content);
        workTitleText = view.findViewById(R.id.tv_work_title);
        playIconImage = view.findViewById(R.id.img_play_icon);
        workCoverImage = view.findViewById(R.id.img_work_cover);
        audioImage = view.findViewById(R.id.img_audio);
        ImageView medalImg = view.findViewById(R.id.img_medal);
        workCoverLayout = view.findViewById(R.id.layout_work_cover);
        LinearLayout mcontainer = view.findViewById(R.id.layout_content);
        headImage = view.findViewById(R.id.img_head);
        // headImage, workLayout, picImage and audioLayout are dereferenced here without checks, so
        // any layout passed in must contain all four ids.
        headImage.setOnClickListener(this);
        frameImage = view.findViewById(R.id.mImgFrame);
        workLayout = view.findViewById(R.id.layout_work);
        workLayout.setOnClickListener(this);
        picImage = view.findViewById(R.id.img_pic);
        picImage.setOnClickListener(this);
        audioLayout = view.findViewById(R.id.layout_audio);
        audioLayout.setOnClickListener(this);
    }

    /**
     * pos is not used in the body; the row is driven only by the message.
     */
    public void bindMessage(IMessage iMessage, int pos) {
        if (PatchProxy.proxy(new Object[]{iMessage, new Integer(pos)}, this, changeQuickRedirect, false, 18463, new Class[]{IMessage.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Avatar, frame and time are bound for every type before the per-type switch, so these
        // parts refresh on each reuse of the row.
        bindHeadIcon(iMessage);
        bindHeadFrame(iMessage);
        bindTime(iMessage);
        int type = iMessage.getMsgType();
        // 0:文字 1:图片 2:语音 3:作品 9:专辑
        switch (type) {
            case 0:
                bindText(iMessage);
                break;
            case 1:
                bindImage(iMessage);
                break;
            case 2:
                bindAudio(iMessage);
                break;
            case 3:
                bindWork(iMessage);
                break;
            case 9:
                bindAlbum(iMessage);
                break;
            // Any other type value ends in bindUnknown, which shows placeholder text and hides the
            // other content views.
            default:
                bindUnknown();
                break;
        }
    }

    /**
     * Loads the avatar from getHead and tags the view with the message so onHeadClick and the
     * long-press mention can read it back.
     */
    private void bindHeadIcon(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18470, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (headImage != null) {
            ChildImageLoader.getInstance().loadAvatar(mContext, headImage, iMessage.getHead());
            headImage.setTag(R.id.module_mine_tag_click, iMessage);
            headImage.setOnClickListener(this);
            headImage.setOnLongClickListener(this);
        }
    }

    /**
     * The null check is on headImage, but the frame URL from getHeadFrame is loaded into
     * frameImage.
     */
    public void bindHeadFrame(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18471, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (headImage != null) {
            ChildImageLoader.getInstance().loadImage(mContext, frameImage, iMessage.getHeadFrame());
        }
    }

    /**
     * Shows exactly one content view per type and hides the rest, so a reused row never keeps the
     * previous message's view: 0 shows contentText, 1 picImage, 2 audioLayout, 3 or 9 workLayout.
     * Any other value, for example 5, hides all four.
     */
    public void updateTypeVisibility(int msgType) {
        if (PatchProxy.proxy(new Object[]{new Integer(msgType)}, this, changeQuickRedirect, false, 18468, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (contentText != null) {
            contentText.setVisibility(msgType == 0 ? View.VISIBLE : View.GONE);
            audioLayout.setVisibility(msgType == 2 ? View.VISIBLE : View.GONE);
            workLayout.setVisibility(msgType == 3 || msgType == 9 ?
                    View.VISIBLE : View.GONE);
            picImage.setVisibility(msgType == 1 ? View.VISIBLE :
                    View.GONE);
        }
    }

    /**
     * Entry point from the adapter; the object is cast to IMessage, so any other type throws
     * ClassCastException.
     */
    @Override
    public void updateView(Object object, int pos) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(pos)}, this, changeQuickRedirect, false, 18481, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindMessage((IMessage) object, pos);
    }

    /**
     * The time label is shown only when the message says so; otherwise it is removed from layout
     * with GONE, not just hidden.
     */
    protected void bindTime(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18469, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (timeText != null) {
            if (iMessage.isShowTime()) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(Utils.formatMessageTime(mContext, iMessage.getMsgTime()));
            } else {
                timeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views for work, album and audio rows, assigned in bindView.
     */
    public TextView workTitleText;
    public TextView descText;
    public RelativeLayout workCoverLayout;
    public ImageView workCoverImage;
    public ImageView audioImage;
    public ImageView playIconImage;

    /**
     * Fills the work card with cover, title and description, and tags workLayout for onClick,
     * which tells works from albums by message type.
     */
    public void bindWork(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18475, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (workCoverLayout != null) {
            updateTypeVisibility(iMessage.getMsgType());
            ViewGroup.LayoutParams coverLayoutParams = workCoverLayout.getLayoutParams();
            // Fixes the cover box at 90 by 48 dp on each bind, whatever size the layout declares.
            coverLayoutParams.width = FZUtils.dpToPx(mContext, 90);
            coverLayoutParams.height = FZUtils.dpToPx(mContext, 48);
            workCoverLayout.setLayoutParams(coverLayoutParams);
            ChildImageLoader.getInstance().loadImage(mContext, workCoverImage, iMessage.getWorkCover());
            descText.setText(iMessage.getContent());
            workTitleText.setText(iMessage.getTitle());
            workLayout.setTag(R.id.module_mine_tag_click, iMessage);
            workLayout.setOnClickListener(this);
            workLayout.setOnLongClickListener(this);
            // Resets the tag label and play icon to their work state; bindAlbum relies on calling
            // this first and then changing both.
            tagText.setVisibility(View.GONE);
            playIconImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the audio length in seconds and widens the bubble as the clip grows longer.
     */
    public void bindAudio(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18474, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (audioTimeText != null) {
            updateTypeVisibility(iMessage.getMsgType());
            // A length of 12 gives the label 12" (a double-quote mark for seconds).
            String audioLength = iMessage.getAudioLen() + "\"";
            audioTimeText.setText(audioLength);
            int second = iMessage.getAudioLen();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Three quarters of the default display width, passed with 125 and 55 to
            // CommonHelper.dividedSpace to get the width added per extra second.
            int maxToShortWidth = width * 3 / 4;
            int unitWidth = CommonHelper.dividedSpace(mContext, 125, maxToShortWidth, 55);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) audioLayout.getLayoutParams();
            // Clips of up to 5 seconds use the base width dimen; longer ones add one unit per
            // second beyond 5, so an 8-second clip is base plus 3 × unitWidth. The cast assumes
            // audioLayout sits in a LinearLayout.
            if (second <= 5) {
                layoutParams.width = mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_width_group_layout_img);
            } else {
                layoutParams.width = (second - 5) * unitWidth + mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_width_group_layout_img);
            }
            audioLayout.setLayoutParams(layoutParams);
            audioLayout.setTag(R.id.module_mine_tag_click, iMessage);
            audioLayout.setOnClickListener(this);
            audioLayout.setOnLongClickListener(this);
        }
    }

    /**
     * Called from onClick when an audio bubble is tapped and its audio is not the path
     * AudioFileManager currently holds.
     */
    public abstract void bindContent(IMessage iMessage);

    /**
     * Shows text content and arms long press for the copy/delete popup.
     */
    protected void bindText(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18472, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (contentText != null) {
            updateTypeVisibility(iMessage.getMsgType());
            if (!TextUtils.isEmpty(iMessage.getContent())) {
                contentText.setText(iMessage.getContent());
                contentText.setTag(R.id.module_mine_tag_click, iMessage);
                contentText.setOnLongClickListener(this);
            } else {
                // Empty or null content hides the text view even though updateTypeVisibility just
                // showed it; no tag or long-press listener is set in that case.
                contentText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the thumbnail with a default-picture placeholder and tags picImage for onPicClick and
     * the long-press popup.
     */
    private void bindImage(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18473, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (picImage != null) {
            updateTypeVisibility(iMessage.getMsgType());
            ChildImageLoader loader = ChildImageLoader.getInstance();
            String imgThumb = iMessage.getImgThumb();
            LoaderOptions options = LoaderOptionsFactory.createWithPlaceholder(R.drawable
                    .lib_childbase_img_default_pic);
            options.animationMode = 2;
            // Requests the image at 250 × 250 dp through the loader options, whatever size
            // picImage itself has.
            int width = FZUtils.dpToPx(mContext, 250);
            int height = FZUtils.dpToPx(mContext, 250);
            options.overrideWidth = width;
            options.overrideHeight = height;
            loader.loadImage(mContext, picImage, imgThumb, options);
            picImage.setTag(R.id.module_mine_tag_click, iMessage);
            picImage.setOnClickListener(this);
            picImage.setOnLongClickListener(this);
        }
    }

    /**
     * Albums reuse the whole work card, then hide the play icon and show a tag label.
     */
    private void bindAlbum(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18476, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        bindWork(iMessage);
        playIconImage.setVisibility(View.GONE);
        // An extraType of "vip", in any letter case, picks the VIP album string with colour c11;
        // every other value, including null, gets the plain album string with c1.
        if ("vip".equalsIgnoreCase(iMessage.getMsgContent().extraType)) {
            tagText.setText(R.string.module_mine_vip_course_album);
            tagText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c11));
        } else {
            tagText.setText(R.string.module_mine_course_album);
            tagText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c1));

        }
        tagText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the unsupported-message text in the text view.
     */
    private void bindUnknown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18477, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (contentText != null) {
            // Type 0 is passed so only contentText remains; it is then made visible again in case
            // an earlier bind hid it.
            updateTypeVisibility(0);
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(R.string.module_mine_text_im_dont_support);
        }

    }

    /**
     * Goes through the proxy first, then falls back to the parent's clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18466, new Class[0], Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return super.clone();
    }

    /**
     * Finds the message from the view's tag and dispatches by which view was tapped; views without
     * a branch here are only tracked. Analytics tracking runs on every exit path.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18464, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (clickListener != null) {
            // The tag is set by the bind methods; a view tapped before any bind gives null here.
            IMessage iMessage = (IMessage) v.getTag(R.id.module_mine_tag_click);
            if (v == headImage) {
                clickListener.onHeadClick(iMessage);
            } else if (v == workLayout) {
                if (iMessage.getImType() == 2) {
                    FZLogger.debug("youmen", "layout_work");
                }
                // Work cards dispatch by type: 9 goes to onAlbumClick and 3 to onWorkClick; any
                // other type does nothing.
                switch (iMessage.getMsgType()) {
                    case 9:
                        clickListener.onAlbumClick(iMessage);
                        break;
                    case 3:
                        clickListener.onWorkClick(iMessage);
                        break;
                }
            } else if (v == picImage) {
                clickListener.onPicClick(iMessage);
            } else if (v == audioLayout) {
                // 更新消息接收状态
                ImManager.localIm.setMessageReceivedStatus((int) iMessage.getMsgId(), new MessageStatus(3));
                // The message is marked with MessageStatus(3) in the local store on every tap,
                // before the check for an audio path.
                if (!TextUtils.isEmpty(iMessage.getAudio())) {
                    // 正在播放的同一条语音再次点击则停止，否则播放
                    if (iMessage.getAudio().equals(AudioFileManager.getInstance().audioPath)) {
                        AudioFileManager.getInstance().stop();
                    } else {
                        bindContent(iMessage);
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Proxied, then delegates with the message read from the view's tag.
     */
    @Override
    public boolean onLongClick(View v) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18465, new Class[]{View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return onLongClick(v, (IMessage) v.getTag(R.id.module_mine_tag_click));
    }

    /**
     * Returns true so the long press is consumed. A press on the avatar starts an @-mention; any
     * other tagged view opens the action popup.
     */
    private boolean onLongClick(View v, IMessage iMessage) {
        if (v.getId() == R.id.img_head) {
            showLongClickAt(iMessage);
        } else {
            showLongClickBubble(v, iMessage);
        }
        return true;
    }

    /**
     * Builds the copy/delete/resend/report popup for one message, stores it in popupWindow and
     * places it above the pressed view.
     */
    private void showLongClickBubble(View v, IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{v, iMessage}, this, changeQuickRedirect, false, 18478, new Class[]{View.class, IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent, so the popup's size comes from popWidth and popHeight below,
        // not from parent layout params.
        View view = inflater.inflate(R.layout.module_mine_message_operate_layout, null);
        View resendParent = view.findViewById(R.id.msg_resend_parent);
        View copyParent = view.findViewById(R.id.msg_copy_parent);
        View deleteParent = view.findViewById(R.id.msg_delete_parent);
        TextView resendText = view.findViewById(R.id.msg_resend);
        TextView copyText = view.findViewById(R.id.msg_copy);
        TextView deleteText = view.findViewById(R.id.msg_delete);
        TextView reportText = view.findViewById(R.id.tv_report);


        // Resend appears only for status 2, copy only for text type 0; delete keeps whatever
        // visibility the layout gives it.
        if (iMessage.getStatus() == 2) {
            resendParent.setVisibility(View.VISIBLE);
        } else {
            resendParent.setVisibility(View.GONE);
        }

        if (iMessage.getMsgType() == 0) {//文字消息
            copyParent.setVisibility(View.VISIBLE);
        } else {
            copyParent.setVisibility(View.GONE);
        }
        // Report dismisses the popup but leaves the field set, then hands the message to
        // reportOrUploadAudio.
        reportText.setOnClickListener(v1 -> {
            if (PatchProxy.proxy(new Object[]{iMessage, v1}, this, changeQuickRedirect, false, 18482, new Class[]{IMessage.class, View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                return;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (clickListener != null) {
                clickListener.reportOrUploadAudio(iMessage);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
        // One listener serves copy and delete; it tells them apart by comparing the clicked view
        // with the two views given here.
        PopWinOnClickListener copyDeleteListener = new PopWinOnClickListener(mContext, iMessage, copyText, deleteText);
        resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18484, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (clickListener != null) {
                    clickListener.resendMessage(iMessage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        copyText.setOnClickListener(copyDeleteListener);
        deleteText.setOnClickListener(copyDeleteListener);

        // Focusable with a background and outside touch enabled, so a tap outside or the back key
        // closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        popupWindow.setOutsideTouchable(true);

        // Counts the visible action cells so the popup is exactly as wide as the cells it shows.
        int validItemNum = 0;
        if (resendParent.getVisibility() == View.VISIBLE) {
            validItemNum++;
        }
        if (copyParent.getVisibility() == View.VISIBLE) {
            validItemNum++;
        }
        if (deleteParent.getVisibility() == View.VISIBLE) {
            validItemNum++;
        }

        // With resend, copy and delete all visible, the width is 3 × the cell width dimen; the
        // height is fixed.
        int popWidth = validItemNum * mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_message_operate_layout_width);
        int popHeight = mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_message_operate_layout_height);

        // dx and dy are 0, so placement comes entirely from the anchor view's position.
        showLongClickAt(v, popupWindow, popWidth, popHeight, 0, 0);

    }

    /**
     * @param iMessage 头像长按事件（艾特人）
     */
    private void showLongClickAt(IMessage iMessage) {
        if (PatchProxy.proxy(new Object[]{iMessage}, this, changeQuickRedirect, false, 18480, new Class[]{IMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the sender's nickname and the user id as a string to start an @-mention edit.
        clickListener.onATStrEdit(iMessage.getNickName(), String.valueOf(iMessage.getUserId()));
    }

    /**
     * Points to the last popup built; PopWinOnClickListener dismisses it and sets it to null.
     */
    public PopupWindow popupWindow;

    /**
     * Centres the popup horizontally on the anchor, keeps it inside the screen padding, and puts
     * its bottom edge at the anchor's top.
     */
    private void showLongClickAt(View anchor, PopupWindow popupWindow, int popWidth, int popHeight, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{anchor, popupWindow, new Integer(popWidth), new Integer(popHeight), new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 18479, new Class[]{View.class, PopupWindow.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final int[] mScreenLocation = new int[2];
        final int[] mPopLocation = new int[2];
        anchor.getLocationOnScreen(mScreenLocation);
        // With anchor x = 100, anchor width 200 and popWidth 300: 100 + (200 − 300) / 2 = 50.
        mPopLocation[0] = mScreenLocation[0] + (anchor.getWidth() - popWidth) / 2;
        mPopLocation[1] = mScreenLocation[1];

        int screenWidth = FZUtils.getScreenWidth(mContext);
        int screenPadding = mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_screen_content_padding);
        // Right edge clamp: with screen width 1080, padding 30, x = 850 and popWidth 300, 1080 −
        // 1150 = −70 ≤ 30, so x becomes 1080 − 30 − 300 = 750.
        if (screenWidth - (mPopLocation[0] +  popWidth) <= mContext.getResources().getDimensionPixelSize(R.dimen.module_mine_screen_content_padding)) {
            mPopLocation[0] = screenWidth - screenPadding - popWidth;
        }

        // The left clamp runs last, so a popup wider than the space between the paddings is pinned
        // to the left padding.
        if (mPopLocation[0] <= screenPadding) {
            mPopLocation[0] = screenPadding;
        }

        // y is the anchor's top minus popHeight, which puts the popup directly above the pressed
        // view.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, mPopLocation[0] + dx, mPopLocation[1] - popHeight + dy);


    }

    /**
     * Inner class, so it can reach the holder's popupWindow, clickListener and copyMessage.
     */
    public class PopWinOnClickListener implements View.OnClickListener {
        public Context context;
        public IMessage iMessage;
        public View copyView;
        public View deleteView;

        public PopWinOnClickListener(Context context, IMessage iMessage, View copyView, View deleteView) {
            this.context = context;
            this.iMessage = iMessage;
            this.copyView = copyView;
            this.deleteView = deleteView;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18485, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Dismisses and clears the popup before acting, so the popup closes after a copy or
            // delete tap.
            if (BaseChatViewHolder.this.popupWindow != null) {
                BaseChatViewHolder.this.popupWindow.dismiss();
                BaseChatViewHolder.this.popupWindow = null;
            }
            if (iMessage != null) {
                if (v == copyView) {
                    // Copy is ignored for any non-text message, with tracking still recorded
                    // before the early return.
                    if (iMessage.getMsgType() != 0) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    copyMessage(context, iMessage.getContent());
                } else if (v == deleteView) {
                    if (clickListener != null) {
                        clickListener.deleteMessage(iMessage);
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Puts the content on the system clipboard through android.text.ClipboardManager and shows a
     * short confirmation toast.
     */
    private void copyMessage(Context context, String content) {
        if (PatchProxy.proxy(new Object[]{context, content}, this, changeQuickRedirect, false, 18467, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content);
        FZToast.showShortToast(context, "复制成功!");
    }
}
