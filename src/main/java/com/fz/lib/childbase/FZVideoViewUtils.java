/*
 * Gives two kinds of video view the library's shared seek bar, thumb and play icons. Each method
 * first asks PatchProxy whether the call is handled and returns at once if so. Otherwise it runs
 * its setters in order inside a try block that discards any exception, so a failing setter leaves
 * the later ones unapplied and the view partly styled.
 */
package com.fz.lib.childbase;

import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVideoViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Besides the shared seek bar and center play icon, this variant sets the play/stop control
     * pair and the enlarge/shrink fullscreen pair.
     */
    public static void setupVideoView(FZVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, null, changeQuickRedirect, true, 27391, new Class[]{FZVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // If setProgressThumb throws, for example, the play and fullscreen icons after it are
        // never set, and the caller is not told.
        try {
            videoView.setProgressDrawable(R.drawable.lib_childbase_media_bar_player_seek);
            videoView.setProgressThumb(R.drawable.lib_childbase_media_bar_seek_point_selector);
            videoView.setPlayCenterIcon(R.drawable.lib_childbase_dub_icon_play);
            videoView.setPlayControlIcon(R.drawable.lib_childbase_dub_icon_progressplay, R.drawable.lib_childbase_dub_icon_progressstop);
            videoView.setWholeScreenIcon(R.drawable.lib_childbase_dub_icon_progressenlarge, R.drawable.lib_childbase_dub_icon_progressshrink);
        } catch (Exception ex) {
        }
    }

    /**
     * Takes the same early-return path through PatchProxy as setupVideoView.
     */
    public static void setupExoVideoView(FZSimpleExoVideoView videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, null, changeQuickRedirect, true, 27392, new Class[]{FZSimpleExoVideoView.class}, Void.TYPE).isSupported) {
            return;
        }
        // This view type gets play/stop icons through setPlayStateIcon and no fullscreen icons;
        // exceptions are swallowed as above.
        try {
            videoView.setProgressDrawable(R.drawable.lib_childbase_media_bar_player_seek);
            videoView.setProgressThumb(R.drawable.lib_childbase_media_bar_seek_point_selector);
            videoView.setPlayCenterIcon(R.drawable.lib_childbase_dub_icon_play);
            videoView.setPlayStateIcon(R.drawable.lib_childbase_dub_icon_progressplay, R.drawable.lib_childbase_dub_icon_progressstop);
        } catch (Exception ex) {
        }
    }
}
