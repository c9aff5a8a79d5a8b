package com.fz.childmodule.studypark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.Albumdetail;
import com.fz.childmodule.studypark.ui.contracter.FZGuessAlbumInterface;
import com.fz.childmodule.studypark.vh.GuessAlbumitemVh;
import com.fz.lib.childbase.FZListDataFragment;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * "Guess you like" albums: a paged list; tapping an album opens it, "not interested" removes it.
 * The orientation "land" picks the landscape item layout.
 */
public class GuessAlbumFragment extends FZListDataFragment<FZGuessAlbumInterface.Presenter, Albumdetail>
        implements FZGuessAlbumInterface.View, GuessAlbumitemVh.GuessAlbumListener {

    private static final String KEY_JUMP_FROM = "key_jump_from";
    private static final String KEY_ORIENTATION = "key_orientation";

    public static GuessAlbumFragment newInstance(String jumpFrom, String orientation) {
        GuessAlbumFragment fragment = new GuessAlbumFragment();
        Bundle args = new Bundle();
        args.putString(KEY_JUMP_FROM, jumpFrom);
        args.putString(KEY_ORIENTATION, orientation);
        fragment.setArguments(args);
        return fragment;
    }

    private String argument(String key) {
        return getArguments() == null ? null : getArguments().getString(key);
    }

    @Override
    public BaseViewHolder<Albumdetail> createViewHolder() {
        return new GuessAlbumitemVh(argument(KEY_ORIENTATION), 0, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position < 0 || position >= mPresenter.getDataList().size()) {
            return;
        }
        Albumdetail album = mPresenter.getDataList().get(position);
        String albumId = album.id + "";
        Intent intent = "land".equals(argument(KEY_ORIENTATION))
                ? StudyProviderManager.getInstance().mDubProvider.openLandAlbum(mActivity, albumId)
                : StudyProviderManager.getInstance().mDubProvider.openAlbum(mActivity, albumId);
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onCancelGuessAlbum(String albumId) {
        mPresenter.removeAlbum(albumId);
    }
}
