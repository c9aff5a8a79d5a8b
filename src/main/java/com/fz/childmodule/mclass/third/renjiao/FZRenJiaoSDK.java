package com.fz.childmodule.mclass.third.renjiao;

import android.content.Context;

import com.fz.childmodule.login.service.User;

/**
 * The app's entry to the PEP (人教) textbook reader SDK, which is not part of this build: no book
 * is ever downloaded on this device, opening or downloading one reports an error through the
 * listener, as a device without the reader would.
 */
public class FZRenJiaoSDK {
    private static final String NOT_AVAILABLE = "人教点读服务不可用";
    private static FZRenJiaoSDK instance;

    private User user;
    private FZReadBookPayListener payListener;

    public static synchronized FZRenJiaoSDK getInstance() {
        if (instance == null) {
            instance = new FZRenJiaoSDK();
        }
        return instance;
    }

    public void init(User user) {
        this.user = user;
    }

    public void setPayListener(FZReadBookPayListener listener) {
        payListener = listener;
    }

    public boolean isDownloaded(String bookId) {
        return false;
    }

    public void openBook(Context context, String bookId, int page, boolean isBuy, FZReadBookOpenListener listener) {
        if (listener != null) {
            listener.onOpenError(NOT_AVAILABLE);
        }
    }

    public void getCatalog(String bookId, boolean isBuy, FZReadBookCatalogListener listener) {
        // Only downloaded books have a catalog, and none is.
        if (listener != null) {
            listener.onError(NOT_AVAILABLE);
        }
    }

    public void syncOrder(String uid, FZReadBookSyncOrderListener listener) {
        if (listener != null) {
            listener.onError(NOT_AVAILABLE);
        }
    }

    public void downloadBook(String bookId, FZReadBookDownloadListener listener) {
        if (listener != null) {
            listener.onDownloadError(bookId, NOT_AVAILABLE);
        }
    }

    // No book is ever downloading or kept on this device, so there is nothing to stop, delete
    // or clear.
    public void stopDownload(String bookId) {
    }

    public void deleteBook(String bookId) {
    }

    public void clearCache() {
    }
}
