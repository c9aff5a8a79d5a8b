/*
 * Shows an album nature's title in a single text view. The untyped updateView casts its model to
 * AlbumNature and passes it to the typed overload.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZBaseViewHolder;

public class AlbumNatureItemVh extends FZBaseViewHolder {

    public TextView textNature;

    @Override
    public void findView(View itemView) {
        textNature = (TextView) itemView.findViewById(R.id.textNature);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_nature_item;
    }


    @Override
    public void updateView(Object model, int position) {
        AlbumNature albumNature = (AlbumNature) model;
        updateView(albumNature, position);
    }

    public void updateView(AlbumNature albumNature, int position) {
        // Unlike the free variant, this does not check textNature for null, so findView must have
        // run first.
        textNature.setText(albumNature.nature_title);
    }
}
