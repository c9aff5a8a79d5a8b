/*
 * Inflates one video preview item and keeps references to its root, frame and cover image so they
 * can be bound later.
 */
package com.fz.lib.childbase.videopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.lib.childbase.R;

/**
 * Holds the views of one preview item; the fields are null until inflate runs.
 */
public class VideoPreviewVH {
    public ImageView coverImage;
    public ViewGroup frameLayout;
    public View itemView;
    
    /**
     * The parent supplies only the layout params, because attach is false, so the caller adds the
     * returned view itself.
     */
    public View inflate(Context context, ViewGroup parent) {
        itemView = LayoutInflater.from(context).inflate(R.layout.lib_childbase_vh_video_preview, parent, false);
        frameLayout = (ViewGroup) itemView.findViewById(R.id.mFrameLayout);
        coverImage = (ImageView) itemView.findViewById(R.id.mImgCover);
        return itemView;
    }
    
}
