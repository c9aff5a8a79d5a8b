// Stand-in for Luban (top.zibin.luban.Luban), an image compressor: images smaller than ignoreBy KB are
// kept; others are decoded at a sample size that keeps the long side near 1280 px and written as JPEG
// (quality 60) into the target directory. launch() works in the background, get() right away.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private String targetDir;
        private int ignoreBy = 100;
        private OnCompressListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreBy = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            new Thread(() -> {
                try {
                    final File result = get(path);
                    main.post(() -> {
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    main.post(() -> {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    });
                }
            }, "Luban").start();
        }

        public File get(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no image at " + path);
            }
            if (source.length() <= ignoreBy * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + path);
            }
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File target = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
