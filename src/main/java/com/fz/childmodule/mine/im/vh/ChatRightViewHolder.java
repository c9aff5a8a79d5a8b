/*
 * Renders outgoing chat messages. bindMessage delegates to the base holder, then sets the progress
 * and resend views from the message status. The resend button is wired so that a tap hands the
 * message back to the click listener. bindContent plays the message audio through the shared
 * AudioFileManager singleton, just as the incoming holder does, but never touches the listened
 * flag.
 */
package com.fz.childmodule.mine.im.vh;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.data.javaimpl.OnChatClickListener;
import com.fz.childmodule.mine.im.ui.persenter.ImPrivatePresenter;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;

/**
 * description ： 右边MessageHolder
 */

public class ChatRightViewHolder extends BaseChatViewHolder {
    public ProgressBar progressBar;
    public ImageView resendView;

    public ChatRightViewHolder(OnChatClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_chat_right;
    }

    @Override
    public void findView(View itemView) {
        progressBar = itemView.findViewById(R.id.progress_bar);
        resendView = itemView.findViewById(R.id.img_resend);
    }

    @Override
    public void bindMessage(final IMessage message, int index) {
        super.bindMessage(message, index);
        showMsgStatus(message);
        // The listener is cast to ImPrivatePresenter, so any other OnChatClickListener
        // implementation throws ClassCastException on tap. Each bind replaces the listener, so a
        // tap always resends the message bound last.
        resendView.setOnClickListener(v -> {
            if (clickListener != null) {
                ((ImPrivatePresenter) clickListener).resendMessage(message);
            }
        });
    }

    /**
     * 根据消息的状态显示控件
     */
    private void showMsgStatus(IMessage message) {
        // Status 0 shows only the spinner, 1 hides both views, and 2 shows only the resend button.
        // Any other value has no branch, so the views keep whatever state a previous bind left.
        switch (message.getStatus()) {
            case 0:
                progressBar.setVisibility(View.VISIBLE);
                resendView.setVisibility(View.GONE);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                resendView.setVisibility(View.GONE);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                resendView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void bindContent(IMessage message) {
        // A clip that is already playing is stopped before this one starts.
        if (AudioFileManager.getInstance().playing) {
            AudioFileManager.getInstance().stopPlaying();
        }
        audioImage.setImageResource(R.drawable.group_audio_ripple_right);
        // The cast requires group_audio_ripple_right to be an animation drawable.
        AnimationDrawable drawable = (AnimationDrawable) audioImage.getDrawable();
        drawable.start();
        String audio = message.getAudio();
        AudioFileManager.getInstance().startPlaying(audio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When playback finishes, the icon resets to the static right-side voice frame.
                drawable.stop();
                audioImage.setImageResource(R.drawable.img_voice_right_3);
            }
        }, null);
    }
}
