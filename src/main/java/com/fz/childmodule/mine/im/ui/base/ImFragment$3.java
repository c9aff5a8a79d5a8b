package com.fz.childmodule.mine.im.ui.base;

import android.Manifest;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.dublist.dubchoice.DubbingListChoiceActivity;
import com.fz.lib.childbase.widget.InputView;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;

/**
 * The chat input's listener: sends typed text and recorded audio through the presenter, opens the
 * picture picker (request 3), the camera (request 4) and the choice of one's own dubbed works
 * (request 6), each of the first two after its permission is granted. The results come back in
 * ImFragment.onActivityResult.
 */
public class ImFragment$3 implements InputView.InputViewListener {
    public final ImFragment this$0;

    public ImFragment$3(ImFragment imFragment) {
        this.this$0 = imFragment;
    }

    @Override
    public void onInputActive() {
    }

    @Override
    public void onSendText(String text) {
        if (this$0.presenter != null) {
            this$0.presenter.sendTextMessage(text);
        }
    }

    @Override
    public void onCameraClick() {
        FZPermissionUtils.getInstance().requestPermission(ImFragment.activityOf(this$0), new FZPermissionItem(Manifest.permission.CAMERA), new ImFragment$3$2(this));
    }

    @Override
    public void onPhotoClick() {
        FZPermissionUtils.getInstance().requestPermission(ImFragment.activityOf(this$0), new FZPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE), new ImFragment$3$1(this));
    }

    @Override
    public void onWorkClick() {
        ImFragment.activityOf(this$0).startActivityForResult(DubbingListChoiceActivity.newIntent(ImFragment.activityOf(this$0), MineProviderManager.getInstance().getUser().uid), 6);
    }

    @Override
    public void onSendAudio(String path, int duration) {
        if (this$0.presenter != null) {
            this$0.presenter.sendAudioMessage(path, duration);
        }
    }

    /** Mentions are for group chats; a private chat adds nothing to the input. */
    @Override
    public void onAtInput() {
    }
}
