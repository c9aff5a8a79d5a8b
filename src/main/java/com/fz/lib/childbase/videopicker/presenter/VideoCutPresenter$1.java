/*
 * Runs on an io thread for VideoCutPresenter.generateVideoThumbnails. It reads the source's
 * duration into presenter.videoDurationMs and stores six frames in the shared LruCacheManager
 * under keys from formatFrameKey: index 0 from ThumbnailUtils, and 1 to 5 at even steps of a fifth
 * of the duration. Runtime failures from reading the file are printed and swallowed, after which
 * onNext(1) is still emitted, so the main-thread consumer is told to go on even when no frames, or
 * only some, were cached.
 */
package com.fz.lib.childbase.videopicker.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.fz.lib.childbase.videopicker.LruCacheManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class VideoCutPresenter$1 implements ObservableOnSubscribe<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VideoCutPresenter presenter;

    public VideoCutPresenter$1(VideoCutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        Bitmap bitmap;
        if (!PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 28551, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(presenter.view.getContext(), Uri.fromFile(new File(presenter.videoPath)));
                String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Fails with NumberFormatException, caught below, when the duration metadata is
                // missing, which leaves videoDurationMs at 0.
                presenter.videoDurationMs = Long.parseLong(duration);
                // Integer division, e.g. a 10000 ms duration gives an interval of 2000, so frames
                // are taken at 0, 2000, 4000, 6000, 8000 and 10000 ms; the last one sits at the
                // full duration.
                int interval = Integer.valueOf(duration).intValue() / 5;
                for (int i = 0; i <= 5; i++) {
                    int timeMs = interval * i;
                    if (i == 0) {
                        // Index 0 uses the file's mini thumbnail instead of a frame taken from the
                        // retriever.
                        bitmap = ThumbnailUtils.createVideoThumbnail(presenter.videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
                    } else {
                        // getFrameAtTime takes microseconds, hence the factor of 1000. The
                        // multiplication is done in int and overflows when timeMs goes past about 2.1
                        // million ms.
                        bitmap = mediaMetadataRetriever.getFrameAtTime((long) (timeMs * 1000));
                    }
                    // Each bitmap is stored as returned, including null when no frame could be
                    // produced.
                    LruCacheManager.getInstance().putBitmap(presenter.formatFrameKey(i), bitmap);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            } finally {
                try {
                    // release has its own try, so a failure there does not skip the onNext below.
                    mediaMetadataRetriever.release();
                } catch (RuntimeException e3) {
                    e3.printStackTrace();
                }
            }
            emitter.onNext(Integer.valueOf(1));
        }
    }
}
