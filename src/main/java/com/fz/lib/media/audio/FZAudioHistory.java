/*
 * Keeps a single last-played audio record in the private SharedPreferences file HistorySharePre.
 * insertOrUpdate overwrites five keys from an FZIAudio and a play position, and queryLastPlay
 * reads them back into a new FZAudioHistory. Because every write uses the same keys, only the
 * latest entry survives.
 */
package com.fz.lib.media.audio;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class FZAudioHistory implements Serializable {
    public String albumId;
    public String audioId;
    public int position;
    public long currentDuration;
    public long lastUpdate;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SharedPreferences getHistorySharePre(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29657, new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }

        // For a null context this returns null; the callers below then throw on it and swallow the
        // exception.
        if (context != null)
            return context.getSharedPreferences("HistorySharePre", Context.MODE_PRIVATE);
        else
            return null;
    }

    public static FZAudioHistory queryLastPlay(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29658, new Class[]{Context.class}, FZAudioHistory.class);
        if (result.isSupported) {
            return (FZAudioHistory) result.result;
        }

        // With nothing saved yet this still returns an object with null albumId and audioId and
        // zero numbers; null comes back only when reading throws, as for a null context.
        try {
            FZAudioHistory history = new FZAudioHistory();
            SharedPreferences historySharedPreferences = getHistorySharePre(context);
            history.albumId = historySharedPreferences.getString("albumId", null);
            history.audioId = historySharedPreferences.getString("audioId", null);
            history.position = historySharedPreferences.getInt("position", 0);
            history.currentDuration = historySharedPreferences.getLong("currentDuration", 0L);
            history.lastUpdate = historySharedPreferences.getLong("lastUpdate", 0L);
            return history;
        } catch (Exception ignored) {
            return null;
        }
    }

    public static void insertOrUpdate(Context context, FZIAudio iAudio, long playPosition) {
        if (PatchProxy.proxy(new Object[]{context, iAudio, new Long(playPosition)}, null, changeQuickRedirect, true, 29659, new Class[]{Context.class, FZIAudio.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A null iAudio writes nothing. currentDuration stores the given playPosition and
        // lastUpdate the wall-clock time in ms. commit writes synchronously on the calling thread.
        if (iAudio != null) {
            try {
                getHistorySharePre(context).edit().putString("albumId", iAudio.getAlbumId()).putString("audioId", iAudio.getAudioId()).putInt("position", iAudio.getAudioPosition()).putLong("currentDuration", playPosition).putLong("lastUpdate", System.currentTimeMillis()).commit();
            } catch (Exception ignored) {
            }
        }
    }
}
