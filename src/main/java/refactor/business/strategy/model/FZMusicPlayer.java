/*
 * Wraps one Android MediaPlayer for strategy audio. Callers register the prepared, error and
 * completion listeners, then load a source with setDataSource or changeSource, both of which start
 * asynchronous preparation. play belongs after the prepared listener fires. play and pause check
 * isPlaying, so repeated calls do nothing. After release the instance must not be used again,
 * since the field keeps pointing at the released player.
 */
package refactor.business.strategy.model;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.welvonor.publicutils.log.LogUtils;

import java.io.IOException;

public class FZMusicPlayer {
    private Context context;
    private MediaPlayer mediaPlayer = null;

    public FZMusicPlayer(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mediaPlayer.setOnPreparedListener(listener);
    }

    public void setErrorListener(MediaPlayer.OnErrorListener listener) {
        mediaPlayer.setOnErrorListener(listener);
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mediaPlayer.setOnCompletionListener(listener);
    }

    /**
     * With isUrl true the path goes straight to MediaPlayer; otherwise it is parsed as a Uri and
     * resolved with the context. Failures are only printed, so a bad path never reaches
     * prepareAsync and the prepared listener never fires.
     */
    public void setDataSource(boolean isUrl, String path) {
        try {
            LogUtils.d("FZMusicPlayer", "setDataSource..." + path);
            if (isUrl) {
                mediaPlayer.setDataSource(path);
            } else {
                Uri uri = Uri.parse(path);
                mediaPlayer.setDataSource(context, uri);
            }
            LogUtils.d("FZMusicPlayer", "prepare...");
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            LogUtils.d("FZMusicPlayer", "startPlay...");
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtils.d("FZMusicPlayer", "pause...");
            mediaPlayer.pause();
        }
    }

    public double getProgress() {
        // Returns the played fraction, for example 30000 ms of 120000 ms gives 0.25.
        return (double) mediaPlayer.getCurrentPosition() / (double) mediaPlayer.getDuration();
    }

    public void stop() {
        if (mediaPlayer != null) {
            LogUtils.d("FZMusicPlayer", "stopPlay...");
            // A stopped MediaPlayer must be prepared again before start; changeSource does this by
            // resetting and loading a source.
            mediaPlayer.stop();
        }
    }

    public void changeSource(boolean isUrl, String path) {
        if (mediaPlayer != null) {
            LogUtils.d("FZMusicPlayer", "changeRecord...");
            // The reset is required, because setDataSource on a player that already has a source
            // throws IllegalStateException.
            mediaPlayer.reset();
            setDataSource(isUrl, path);
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            LogUtils.d("FZMusicPlayer", "reset...");
            mediaPlayer.reset();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            LogUtils.d("FZMusicPlayer", "release...");
            mediaPlayer.release();
        }
    }
}
