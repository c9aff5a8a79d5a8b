/*
 * Renders incoming chat messages in a list row. bindMessage hides the unheard-audio marker,
 * delegates to the base holder, then fills in the nickname and an optional title badge. The
 * nickname comes from FZRemarkDao, which is given the user id as a string together with the
 * message's own nickname. bindContent plays the message audio through the shared AudioFileManager
 * singleton and animates the left ripple drawable until playback completes. bindAudio shows the
 * marker while the message is still unheard.
 */
package com.fz.childmodule.mine.im.vh;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.im.data.javaimpl.IMessage;
import com.fz.childmodule.mine.im.data.javaimpl.OnChatClickListener;
import com.fz.childmodule.mine.im.db.FZRemarkDao;
import com.fz.lib.childbase.compat.audiomanager.AudioFileManager;

/**
 * description ： 左边MessageHolder
 */

public class ChatLeftViewHolder extends BaseChatViewHolder {
    public TextView nickNameView;
    public TextView levelNameView;
    public ImageView newAudioView;

    public ChatLeftViewHolder(OnChatClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_item_chat_left;
    }

    @Override
    public void findView(View itemView) {
        levelNameView = itemView.findViewById(R.id.tv_level_name);
        nickNameView = itemView.findViewById(R.id.tv_nick_name);
        newAudioView = itemView.findViewById(R.id.img_new_audio);
    }

    @Override
    public void bindMessage(IMessage message, int index) {
        // The marker is hidden before the base bind so a reused row does not keep a previous
        // message's marker; bindAudio shows it again when this message is unheard.
        newAudioView.setVisibility(View.GONE);
        super.bindMessage(message, index);
        //设置昵称
        nickNameView.setText(FZRemarkDao.getInstance().getRemarkName(String.valueOf(message.getUserId()), message.getNickName()));
        //设置头衔
        if (TextUtils.isEmpty(message.getLevelName())) {
            levelNameView.setVisibility(View.GONE);
        } else {
            levelNameView.setBackgroundResource(R.drawable.lib_ui_bg_white_corner5dp);
            levelNameView.setVisibility(View.VISIBLE);
            levelNameView.setText(message.getLevelName());
        }
    }

    @Override
    public void bindContent(IMessage message) {
        // The message is flagged as listened before playback starts, so later rebinds keep the
        // marker hidden even if playback fails.
        message.setIsListened(true);
        newAudioView.setVisibility(View.GONE);
        // A clip that is already playing is stopped first, so starting this one does not overlap
        // it.
        if (AudioFileManager.getInstance().playing) {
            AudioFileManager.getInstance().stopPlaying();
        }
        audioImage.setImageResource(R.drawable.audio_ripple_left);
        // The cast relies on audio_ripple_left being an animation drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) audioImage.getDrawable();
        drawable.start();
        String audio = message.getAudio();
        AudioFileManager.getInstance().startPlaying(audio, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the animation stops and the icon falls back to a static voice
                // frame.
                drawable.stop();
                audioImage.setImageResource(R.drawable.img_voice_left_3);
            }
        }, null);
    }

    @Override
    public void bindAudio(IMessage message) {
        super.bindAudio(message);
        // Unheard messages show the marker; listened ones hide it.
        newAudioView.setVisibility(message.isListened() ? View.GONE : View.VISIBLE);
    }
}
