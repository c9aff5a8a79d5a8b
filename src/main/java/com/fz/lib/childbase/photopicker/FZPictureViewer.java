package com.fz.lib.childbase.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.fz.lib.childbase.FZPictureViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen picture viewer on a list of pictures (paths or urls), at a position.
 */
public class FZPictureViewer {
    public ArrayList<String> pictures = new ArrayList<>();
    public int position;
    public boolean showIndicator = true;
    public boolean canSave = true;
    public boolean deletable;
    public FZIOperation operation;

    public static FZPictureViewer create() {
        return new FZPictureViewer();
    }

    public static FZPictureViewer builder() {
        return new FZPictureViewer();
    }

    public static FZPictureViewer getInstance() {
        return new FZPictureViewer();
    }

    public FZPictureViewer setPictures(List<String> paths) {
        pictures = paths == null ? new ArrayList<String>() : new ArrayList<String>(paths);
        return this;
    }

    public FZPictureViewer setPhotos(List<String> paths) {
        return setPictures(paths);
    }

    public FZPictureViewer setPosition(int position) {
        this.position = position;
        return this;
    }

    public FZPictureViewer setCurrentItem(int position) {
        return setPosition(position);
    }

    public FZPictureViewer setShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public FZPictureViewer setDeletable(boolean deletable) {
        this.deletable = deletable;
        return this;
    }

    public FZPictureViewer setShowDeleteButton(boolean show) {
        return setDeletable(show);
    }

    /**
     * A preview only shows the pictures; they cannot be saved from it.
     */
    public FZPictureViewer setPreviewOnly(boolean previewOnly) {
        canSave = !previewOnly;
        return this;
    }

    public FZPictureViewer setOperation(FZIOperation operation) {
        this.operation = operation;
        return this;
    }

    public Intent buildIntent(Activity activity) {
        Intent intent = new Intent(activity, FZPictureViewActivity.class);
        intent.putStringArrayListExtra("picture_paths", pictures);
        intent.putExtra("index", position);
        intent.putExtra("is_show_index", showIndicator);
        intent.putExtra("is_can_save", canSave);
        intent.putExtra("is_deletable", deletable);
        if (operation != null) {
            intent.putExtra("operation", operation);
        }
        return intent;
    }

    public void show(Activity activity) {
        if (activity != null) {
            activity.startActivity(buildIntent(activity));
        }
    }

    public void start(Activity activity) {
        show(activity);
    }
}
