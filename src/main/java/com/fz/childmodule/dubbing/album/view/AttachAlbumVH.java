/*
 * Shows a subscribe button for an album, with its label and state following a Boolean model. When
 * subscribed, the button becomes a disabled label with a c6 background; otherwise it reads as an
 * add action. show makes the row visible once its view exists.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class AttachAlbumVH extends FZBaseViewHolder{
    public TextView textAttach;

    public void updateState(Boolean hasSubscribe, int index) {
        // A null hasSubscribe throws on unboxing. The else branch sets only the text and leaves
        // the enabled state and background unchanged.
        if (hasSubscribe) {
            textAttach.setText("已订阅此教材");
            textAttach.setEnabled(false);
            textAttach.setBackgroundResource(R.color.c6);
        } else {
            textAttach.setText("添加到我的教材");
        }
    }

    @Override
    public void findView(View itemView) {
        textAttach = (TextView) itemView.findViewById(R.id.mTvAttach);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_attach_album;
    }

    @Override
    public void updateView(Object model, int position) {
        Boolean hasSubscribe = (Boolean) model;
        updateState(hasSubscribe, position);
    }

    public void show() {
        // mItemView is null until the view is created, so calling show earlier does nothing.
        if (mItemView != null) {
            mItemView.setVisibility(View.VISIBLE);
        }
    }
}
