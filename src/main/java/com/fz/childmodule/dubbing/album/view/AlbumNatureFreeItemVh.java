/*
 * Shows a remaining-time label for a free album item, read from AlbumNature.remainSeconds.
 * findView must run before updateView, because until then textNature is null and updates are
 * skipped.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.data.bean.AlbumNature;
import com.fz.lib.childbase.FZBaseViewHolder;

public class AlbumNatureFreeItemVh extends FZBaseViewHolder {

    public TextView textNature;

    @Override
    public void findView(View itemView) {
        textNature = (TextView) itemView.findViewById(R.id.textNature);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_nature_free_item;
    }

    @Override
    public void updateView(Object model, int position) {
        AlbumNature albumNature = (AlbumNature) model;
        updateView(albumNature, position);
    }

    public void updateView(AlbumNature albumNature, int position) {
        if (textNature == null) {
            return;
        }
        // remainSeconds is parsed as a decimal count of seconds. A non-numeric or null value
        // throws NumberFormatException.
        Long remain = Long.parseLong(albumNature.remainSeconds);
        String showString = "";
        // The format is chosen by size. Under a minute passes seconds; under an hour passes
        // minutes and seconds; up to a day passes hours, minutes and seconds, so 3725 gives 1, 2
        // and 5.
        if (remain < 60L) {
            showString = String.format("", remain);
        } else if (remain < 3600) {
            showString = String.format("", remain / 60, remain % 60);
        } else if (remain <= 86400) {
            showString = String.format("", remain / 3600, (remain % 3600) / 60, remain % 60);
        } else {
            // Beyond a day only a day count is passed, with one added to the whole days: 90000
            // seconds gives 1 + 1 = 2.
            showString = String.format("", (remain / 86400 + 1));
        }
        textNature.setText("" + showString);
    }
}
