package refactor.thirdParty.image;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

/**
 * Callbacks of a bitmap load.
 */
public interface ImageLoadListener {

    /**
     * Receives the loaded bitmap, or null when loading failed. Screens override the one of the
     * callback methods they were written against; each is handed the result.
     */
    abstract class ImageLoadCallback {

        public void onLoadComplete(@Nullable Bitmap bitmap) {
        }

        public void onLoaded(@Nullable Bitmap bitmap) {
        }

        public void onBitmapLoaded(@Nullable Bitmap bitmap) {
        }

        public void onImageLoaded(@Nullable Bitmap bitmap) {
        }

        final void deliver(@Nullable Bitmap bitmap) {
            onLoadComplete(bitmap);
            onLoaded(bitmap);
            onBitmapLoaded(bitmap);
            onImageLoaded(bitmap);
        }
    }
}
