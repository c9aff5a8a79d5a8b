/*
 * Binds one comment record into a list row and handles its taps. updateView shows either a text
 * block or an audio block with a duration, based on comment_type, and shows either the other
 * party's nickname or the recall icons, based on whether the current user sent the comment.
 * findView must run before updateView, because updateView writes into the views it looks up.
 * updateView also stores the item in comment, which onClick reads later to play audio through the
 * shared FZAudioHelper2 or to pass the id to the Callback. Deleting goes through a confirmation
 * dialog that is built once per holder and then reused.
 */
package com.fz.childmodule.mclass.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZCommentItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;

public class FZInsCommontItemVH extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Picks which nickname is shown for comments from the other party: true shows stu_nickname,
     * false shows tch_nickname.
     */
    public boolean isStudent;
    public RelativeLayout textLayout,audioTextLayout;
    public RelativeLayout audioLayout;
    public TextView nameText;
    public TextView timeText;
    public TextView contentText;
    public ImageView recallImage,recallAudioImage;
    public TextView durationText;
    public FZCommentItem comment;
    public String defaultText;
    /**
     * Receives the id of the bound comment once the user confirms deletion in the dialog.
     */
    public interface Callback{
        void onItemReCall(String id);
    }

    public Callback listener;
    public FZInsCommontItemVH(boolean isStudent, String defaultText, Callback listener){
        this.isStudent = isStudent;
        this.defaultText = defaultText;
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_ins_comment_item;
    }

    @Override
    public void findView(View view) {
        nameText = view.findViewById(R.id.mTvName);

        audioTextLayout = view.findViewById(R.id.mRlLayoutAudio);
        textLayout = view.findViewById(R.id.mRlLayout);
        contentText = view.findViewById(R.id.mTvTextContent);
        audioLayout = view.findViewById(R.id.mLayoutAudio);
        // The audio block gets its listener once here, while the recall icons get theirs in
        // updateView on every bind.
        audioLayout.setOnClickListener(this);
        durationText = view.findViewById(R.id.mTvDuration);
        timeText = view.findViewById(R.id.mTvTime);
        recallImage = view.findViewById(R.id.mImReCall);
        recallAudioImage = view.findViewById(R.id.mImReCallAudio);
    }

    @Override
    public void updateView(Object data, int position) {
        FZCommentItem item = (FZCommentItem) data;
        // Kept in a field so onClick acts on the item currently bound, since a holder is rebound
        // to different rows.
        comment = item;
        // 1: text comment, 2: audio comment
        if (item.comment_type == 1) {
            viewChangeToText();
            contentText.setText(item.comment);
        } else if (item.comment_type == 2) {
            viewChangeToAudio();
            if (TextUtils.isEmpty(defaultText)) {
                durationText.setText(item.getDuration());
            }else {
                durationText.setText(item.getDuration());
            }
        }

        // Both icons are hidden first so a reused holder does not carry them over from an earlier
        // own-comment row; only the own-comment branch shows them again.
        recallImage.setVisibility(View.GONE);
        recallAudioImage.setVisibility(View.GONE);
        if (item.isSender()) {
            // Own comments show no name, only the recall icons.
            nameText.setText("");
            recallImage.setVisibility(View.VISIBLE);
            recallAudioImage.setVisibility(View.VISIBLE);
        } else {
            if (isStudent) {
                CommonHelper.setTextBuilderWithBlankThird(new StringBuilder(), item.stu_nickname, "", nameText);
            }else {
                CommonHelper.setTextBuilderWithBlankThird(new StringBuilder(), item.tch_nickname, "", nameText);
            }
        }
        // Formatting the creation time needs the holder's context.
        timeText.setText(item.getCreateTime(mContext));

        recallImage.setOnClickListener(this);
        recallAudioImage.setOnClickListener(this);
    }

    private void viewChangeToText() {
        audioLayout.setVisibility(View.GONE);
        audioTextLayout.setVisibility(View.GONE);
        textLayout.setVisibility(View.VISIBLE);
        contentText.setVisibility(View.VISIBLE);
    }

    private void viewChangeToAudio() {
        audioLayout.setVisibility(View.VISIBLE);
        audioTextLayout.setVisibility(View.VISIBLE);
        textLayout.setVisibility(View.GONE);
        contentText.setVisibility(View.GONE);
    }

    public MagicSimpleDialog dialog;
    @Override
    public void onClick(View v) {
        // Playback works as a toggle on the shared player: if anything is playing, even another
        // row's clip, the tap only stops it, and a second tap then plays this comment's comment
        // string.
        if (v == audioLayout) {
            if (FZAudioHelper2.getInstance().isPlaying()) {

                FZAudioHelper2.getInstance().stop();
            }else{
                FZAudioHelper2.getInstance().play(comment.comment);
            }
        }else if (v == recallImage || v == recallAudioImage) {
            // Drops rapid repeat taps so the confirmation dialog is not opened twice.
            if (FZUtils.isFastDoubleClick()) {
                return;
            }
            // Created lazily on the first recall tap; later taps reuse the same dialog and
            // message.
            if (dialog == null) {
                dialog = new MagicSimpleDialog(mContext);
                dialog.setMessage("\u5220\u9664\u8bc4\u8bed\u540e\u5bf9\u65b9\u4e0d\u53ef\u89c1\u8be5\u6761\u8bc4\u8bed\uff0c\u662f\u5426\u786e\u5b9a\u5220\u9664");
            }
            dialog.show();
            // The listener is replaced on each tap and reads comment when the user confirms, so it
            // acts on whatever item is bound at that moment.
            dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                @Override
                public void onConfirmClick(View view) {
                    // The holder does not remove the row itself; the Callback owner handles
                    // deletion using the id.
                    listener.onItemReCall(comment.id);
                }

                @Override
                public void onCancelClick(View view) {

                }
            });
        }
    }
}
