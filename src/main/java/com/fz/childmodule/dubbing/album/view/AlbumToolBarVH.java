/*
 * Builds the album screen's top bar with back and more buttons and forwards their clicks to an
 * AlbumToolBarListener given at construction. attachParent inflates the layout, binds it and adds
 * it to a parent view group. updateView does nothing, since the bar carries no data.
 */
package com.fz.childmodule.dubbing.album.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.R2;
import com.fz.childmodule.dubbing.base.ModuleBaseViewHolder;

public class AlbumToolBarVH extends ModuleBaseViewHolder {

    public interface AlbumToolBarListener {

        void back(View view);

        // Opens the customer service page
        void jumpToService(View view);
    }

    /**
     * Receives both button clicks, so it must be non-null when a button is tapped.
     */
    public AlbumToolBarListener listener;

    public AlbumToolBarVH(AlbumToolBarListener listener) {
        this.listener = listener;
    }

    @BindView(R2.id.btnBack)
    public ImageView btnBack;
    @BindView(R2.id.btnMore)
    public ImageView btnMore;

    @Override
    public void findView(View itemView) {
        // The base findView runs first, because the listeners below need btnBack and btnMore
        // already assigned.
        super.findView(itemView);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.back(view);
            }
        });
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more button is routed to jumpToService.
                listener.jumpToService(view);
            }
        });
    }

    /** Inflates the bar and lays it over the given screen root. */
    public void attachParent(ViewGroup parent) {
        // Inflating with attachToRoot false gives the view layout params from parent without
        // adding it, so the addView below adds it exactly once.
        bindView(LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false));
        parent.addView(mItemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_album_toolbar;
    }

    @Override
    public void updateView(Object data, int position) {

    }
}
