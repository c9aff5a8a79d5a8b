/*
 * Opens a full-screen viewer for a list of Photo records and adds a bottom action menu on top of
 * the parent pager, which shows each photo's big_photo URL. The photo list arrives in the intent
 * next to the URL list, and both lists stay index-aligned, so currentPosition picks the same photo
 * in each. onClick refreshes currentPosition from the pager before it acts. A long press opens the
 * menu, whose buttons save the image, delete it through DeletePhotoTask with this activity as
 * callback, or set it as avatar or cover through SetPhotoTask. Deleted ids and the chosen cover go
 * into static fields that other classes can read.
 */
package com.prilavex.child.peiyin.activity.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.activity.view.BottomMenuDialog;
import com.prilavex.child.peiyin.model.entity.Photo;
import com.prilavex.child.peiyin.model.entity.Result;
import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.prilavex.child.peiyin.model.task.SimpleResultTask;
import com.prilavex.child.peiyin.util.JsonCacheUtils;
import com.prilavex.child.peiyin.util.ViewUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import refactor.business.me.my_center.FZEventUpdateMyCenterInfo;

@SuppressLint("InflateParams")
public class PicViewActivity extends PictureViewActivity implements View.OnClickListener, View.OnLongClickListener, DeleteCallback {
    private List<Photo> photos;

    private BottomMenuDialog actionDialog;
    /**
     * Decides whether the owner-only menu entries stay visible.
     */
    private boolean isMe = false;
    /**
     * Index of the shown photo, refreshed at the start of onClick before any action reads it.
     */
    private int currentPosition;
    /**
     * Static, so the latest cover URL outlives this activity and can be read by other classes.
     */
    public static String coverUrl;
    /**
     * Static set that lives as long as the process; in this file it is only added to, once for
     * each successful delete.
     */
    public static Set<Long> deletedPhotoIds = new HashSet<>();
    /**
     * URLs saved successfully while this activity is open, used to refuse repeat downloads.
     */
    private Set<String> downloadedUrls;

    /**
     * Copies each photo's big_photo into the URL list the parent expects, with isLocal false; a
     * null photo list yields an empty URL list.
     */
    public static Intent createIntent(Context context, int initPos, ArrayList<Photo> photos, boolean isMe) {
        ArrayList<String> urls = new ArrayList<>();
        if (photos != null) {
            for (Photo photo : photos) {
                urls.add(photo.big_photo);
            }
        }
        Intent intent = PictureViewActivity.createIntent(context, false, initPos, urls);
        intent.putExtra("is_me", isMe);
        intent.putExtra("photos", photos);
        // The parent helper targets PictureViewActivity, so the target class is replaced here.
        intent.setClass(context, PicViewActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent builds the pager from the URL extras before the photo list is read.
        super.onCreate(savedInstanceState);
        initPhotoData();
        initActionMenu();
    }

    private void initPhotoData() {
        photos = (List<Photo>) getIntent().getSerializableExtra("photos");
        isMe = getIntent().getBooleanExtra("is_me", false);
        if (photos == null) {
            ToastUtils2.show(context, R.string.intl_cantfind_photo);
            // Without photos the activity closes, but onCreate still goes on to run
            // initActionMenu.
            finish();
        } else {
            downloadedUrls = new HashSet<>();
        }
    }

    private void initActionMenu() {
        View dialogContent = LayoutInflater.from(context)
                                           .inflate(R.layout.menu_select_photo_action, null);
        ViewUtils.setOnClickListeners(new int[] {R.id.set_avatar, R.id.report, R.id.set_cover, R.id.cancel, R.id.delete, R.id.save_to_sdcard}, dialogContent, this);
        // For viewers who are not the owner, delete, set_avatar and set_cover are hidden.
        if (!isMe) {
            dialogContent.findViewById(R.id.delete)
                    .setVisibility(View.GONE);
            dialogContent.findViewById(R.id.set_avatar)
                    .setVisibility(View.GONE);
            dialogContent.findViewById(R.id.set_cover)
                         .setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        actionDialog = new BottomMenuDialog(this, R.style.MyDialogStyle);
        actionDialog.setMenuView(dialogContent, params);
    }

    /**
     * Overrides the parent's empty long-press hook so that long pressing a photo opens the menu.
     */
    @Override
    protected void onPhotoLongPress(View view) {
        actionDialog.showMenu();
    }

    @Override
    public void onClick(View arg0) {
        if (viewPager != null) {
            // Reading the position first makes save, delete and set act on the photo currently
            // shown.
            currentPosition = viewPager.getCurrentItem();
        }
        switch (arg0.getId()) {
            case R.id.view_pager :
                finish();
                break;
            case R.id.cancel :
                actionDialog.hideMenu();
                break;
            case R.id.save_to_sdcard :
                downloadPhoto(photos.get(currentPosition).big_photo);
                break;
            case R.id.delete :
                new DeletePhotoTask(context, String.valueOf(photos.get(currentPosition).photo_id), this).execute();
                break;
            case R.id.set_avatar :
                new SetPhotoTask(context, "avatar").execute();
                break;
            case R.id.set_cover :
                new SetPhotoTask(context, "cover").execute();
                break;
        }
    }

    private void downloadPhoto(final String url) {
        // A URL is recorded only in onSuccess, so a failed download can be retried, but a finished
        // one is refused.
        if (downloadedUrls.contains(url)) {
            ToastUtils2.show(context, R.string.intl_cant_repet);
        } else {
            // Each file is named by the current time in milliseconds and placed in the app picture
            // folder.
            new HttpUtils().download(url, AppPaths.picturePath+File.separator+System.currentTimeMillis()+".jpg", false, false,
                    new RequestCallBack<File>() {
                        @Override
                        public void a() {
                            super.a();
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {
                            ToastUtils2.show(context, R.string.intl_download_ishowfile);
                            downloadedUrls.add(url);
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {
                            ToastUtils2.show(context, R.string.intl_picture_dfail);
                        }
                    });
        }
    }

    @Override
    public boolean onLongClick(View arg0) {
        actionDialog.showMenu();
        return true;
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a zoom-out after finishing.
        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    public void onDeleted(boolean delete, String type) {
        if (delete) {
            JsonCacheUtils.putInt(this, "key_photo_add", -1);
            // The id is recorded before removal, while currentPosition still points at the deleted
            // photo.
            deletedPhotoIds.add(photos.get(currentPosition).photo_id);
            // Removing the same index from photos and urls keeps the two lists aligned.
            photos.remove(currentPosition);
            urls.remove(currentPosition);
            // A new adapter makes the pager rebuild every page for the shorter list.
            pagerAdapter = new PhotoPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            if (urls.size() != 0) {
                // Keeps the index in range: deleting item 2 of 3 leaves 2 items, and since 2 > 1
                // the position moves to 1. Deleting item 0 stays at 0, which now shows the former
                // item 1. If the list is empty, no page is selected.
                currentPosition = currentPosition > urls.size() - 1 ? currentPosition - 1 : currentPosition;
                viewPager.setCurrentItem(currentPosition);
            }
            actionDialog.hideMenu();
        }
    }

    /**
     * Sends the current photo to the server as the user's avatar or cover, according to type, and
     * on success updates local state and notifies listeners.
     */
    private class SetPhotoTask extends SimpleResultTask {
        private String type;

        @Override
        protected Object getData() throws Exception {
            return requestSetPhoto();
        }

        protected SetPhotoTask(Context context, String type) {
            super(context);
            this.type = type;
        }

        /**
         * Uses the photo_id of whichever photo is at currentPosition when the request runs.
         */
        protected Result requestSetPhoto() throws Exception {
            return NetInterface.getInstance()
                    .setPhoto(context, photos.get(currentPosition).photo_id, type);
        }

        @Override
        protected void onResultSuccess() {
            actionDialog.hideMenu();
            ToastUtils2.show(PicViewActivity.this.context, R.string.success);
            // Any type other than "avatar" is handled as a cover.
            if (type.equals("avatar")) {
                User mun=UserProxy.getInstance().getUser();
                // The stored avatar takes the photo field, not big_photo.
                mun.avatar = photos.get(currentPosition).photo;
                UserProxy.getInstance().setUser(mun);
                BroadcastUtils.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
            } else {
                coverUrl = photos.get(currentPosition).photo;
                BroadcastUtils.sendBroadcast(context, "com.prilavex.child.peiyin.intent.action.USER_DATA");
            }
            EventBus.getDefault().post(new FZEventUpdateMyCenterInfo());
        }
    }
}
