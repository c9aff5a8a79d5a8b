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
    public final ImFragment fragment;

    public ImFragment$3(ImFragment imFragment) {
        this.fragment = imFragment;
    }

    @Override
    public void onInputActive() {
    }

    @Override
    public void onSendText(String text) {
        if (fragment.presenter != null) {
            fragment.presenter.sendTextMessage(text);
        }
    }

    @Override
    public void onCameraClick() {
        FZPermissionUtils.getInstance().requestPermission(ImFragment.activityOf(fragment), new FZPermissionItem(Manifest.permission.CAMERA), new ImFragment$3$2(this));
    }

    @Override
    public void onPhotoClick() {
        FZPermissionUtils.getInstance().requestPermission(ImFragment.activityOf(fragment), new FZPermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE), new ImFragment$3$1(this));
    }

    @Override
    public void onWorkClick() {
        ImFragment.activityOf(fragment).startActivityForResult(DubbingListChoiceActivity.newIntent(ImFragment.activityOf(fragment), MineProviderManager.getInstance().getUser().uid), 6);
    }

    @Override
    public void onSendAudio(String path, int duration) {
        if (fragment.presenter != null) {
            fragment.presenter.sendAudioMessage(path, duration);
        }
    }

    /** Mentions are for group chats; a private chat adds nothing to the input. */
    @Override
    public void onAtInput() {
    }
}
