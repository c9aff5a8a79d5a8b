package com.fz.childmodule.dubbing.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fz.childmodule.dubbing.R;

/**
 * View binding of one course row of a JK album (m_dub_vh_jk_album_detail_item): cover, title,
 * subtitle, tag, knowledge points and the selection check.
 */
public final class MDubVhJkAlbumDetailItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView describe;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvKnowledge;
    @NonNull
    public final ImageView imgCheck;

    private MDubVhJkAlbumDetailItemBinding(@NonNull View rootView, @NonNull ImageView cover, @NonNull TextView title,
                                           @NonNull TextView describe, @NonNull TextView tvTag, @NonNull TextView tvKnowledge,
                                           @NonNull ImageView imgCheck) {
        this.rootView = rootView;
        this.cover = cover;
        this.title = title;
        this.describe = describe;
        this.tvTag = tvTag;
        this.tvKnowledge = tvKnowledge;
        this.imgCheck = imgCheck;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the row's views; throws when the layout lacks one of them.
     */
    @NonNull
    public static MDubVhJkAlbumDetailItemBinding bind(@NonNull View rootView) {
        return new MDubVhJkAlbumDetailItemBinding(rootView,
                require(rootView, R.id.cover, "cover"),
                require(rootView, R.id.title, "title"),
                require(rootView, R.id.describe, "describe"),
                require(rootView, R.id.tvTag, "tvTag"),
                require(rootView, R.id.tv_knowledge, "tvKnowledge"),
                require(rootView, R.id.img_check, "imgCheck"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View rootView, int id, String name) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
