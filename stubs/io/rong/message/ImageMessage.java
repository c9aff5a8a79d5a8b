// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// An image message: thumbnail, local and remote URIs.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    private final Uri mThumUri;
    private final Uri mLocalUri;
    private Uri mRemoteUri;

    public ImageMessage(Uri thumUri, Uri localUri) {
        mThumUri = thumUri;
        mLocalUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public Uri getThumUri() {
        return mThumUri;
    }

    public Uri getLocalUri() {
        return mLocalUri;
    }

    public Uri getRemoteUri() {
        return mRemoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        mRemoteUri = remoteUri;
    }
}
