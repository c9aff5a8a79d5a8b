/*
 * Loads the device's pictures through an androidx Loader and groups them into albums for a picker.
 * loadAlbums registers AlbumLoaderCallbacks under loader id 0 of the activity's LoaderManager. The
 * callbacks create an FZAlbumLoader, turn its cursor into one album per bucket plus a leading
 * album holding every picture, and hand the list to AlbumsResultCallback. The activity is held
 * only through a WeakReference, which both loader creation and album naming read.
 */
package com.fz.lib.childbase.utils;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.util.CommonHelper;

import com.fz.lib.childbase.R;
import com.fz.lib.childbase.photopicker.FZAlbum;
import com.fz.lib.childbase.photopicker.FZAlbumLoader;
import com.fz.lib.childbase.photopicker.FZPicture;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FZMediaStoreHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void loadAlbums(FragmentActivity activity, @NonNull Bundle args, AlbumsResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, args, callback}, null, changeQuickRedirect, true, 28090, new Class[]{FragmentActivity.class, Bundle.class, AlbumsResultCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // If a loader with id 0 already exists, initLoader reuses it and the args passed here are
        // not applied.
        activity.getSupportLoaderManager().initLoader(0, args, new AlbumLoaderCallbacks(activity, callback));
    }

    public static class AlbumLoaderCallbacks implements LoaderManager.LoaderCallbacks {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AlbumsResultCallback callback;
        public WeakReference<Context> contextRef;

        public AlbumLoaderCallbacks(Context context, AlbumsResultCallback callback) {
            contextRef = new WeakReference<>(context);
            this.callback = callback;
        }

        @Override
        public Loader onCreateLoader(int id, Bundle bundle) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(id), bundle}, this, changeQuickRedirect, false, 28091, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
            // The is_show_gif flag defaults to false when the bundle lacks it.
            return proxy.isSupported ? (Loader) proxy.result : new FZAlbumLoader(contextRef.get(), bundle.getBoolean("is_show_gif", false));
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            if (PatchProxy.proxy(new Object[]{loader, data}, this, changeQuickRedirect, false, 28093, new Class[]{Loader.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Bridges the untyped LoaderCallbacks signature to the Cursor overload below.
            onLoadFinished(loader, (Cursor) data);
        }

        public void onLoadFinished(Loader loader, Cursor cursor) {
            if (PatchProxy.proxy(new Object[]{loader, cursor}, this, changeQuickRedirect, false, 28092, new Class[]{Loader.class, Cursor.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null cursor produces no callback at all.
            if (cursor != null) {
                ArrayList albums = new ArrayList();
                FZAlbum allAlbum = new FZAlbum();
                allAlbum.name = ((Context) contextRef.get()).getString(R.string.lib_childbase_picker_all_picture);
                ArrayList bucketNames = new ArrayList();
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                    String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // Rows without a path, or whose file is no longer on disk, are left out of
                    // every album.
                    if (path != null && !path.isEmpty() && CommonHelper.fileExists(path)) {
                        FZPicture picture = new FZPicture(id, path);
                        // One album per bucket, created on its first picture
                        if (!bucketNames.contains(bucketName)) {
                            FZAlbum bucketAlbum = new FZAlbum();
                            bucketAlbum.name = bucketName;
                            // A bucket's cover is the path of its first listed picture.
                            bucketAlbum.coverPath = path;
                            cursor.getLong(cursor.getColumnIndexOrThrow("date_added"));
                            albums.add(bucketAlbum);
                            bucketNames.add(bucketName);
                        }
                        ((FZAlbum) albums.get(bucketNames.indexOf(bucketName))).pictures.add(picture);
                        allAlbum.pictures.add(picture);
                    }
                }
                // When no picture survives filtering the callback is never invoked, so callers
                // receive no empty list.
                if (allAlbum.pictures.size() > 0) {
                    allAlbum.coverPath = allAlbum.pictures.get(0).path;
                    // The all-pictures album goes in front only after grouping, so it cannot shift
                    // the indices used above. Example: rows A (Camera), B (Screens), C (Camera)
                    // give [Camera{A,C}, Screens{B}], then [All{A,B,C}, Camera, Screens] with
                    // cover A.
                    albums.add(0, allAlbum);
                    if (this.callback != null) {
                        this.callback.onAlbumsLoaded(albums);
                    }
                }
            }
        }

        @Override
        public void onLoaderReset(Loader loader) {
        }
    }

    public interface AlbumsResultCallback {
        void onAlbumsLoaded(List<FZAlbum> list);
    }
}
