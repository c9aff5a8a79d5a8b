/*
 * Tracks the state of one media player and turns its lifecycle events into report maps posted
 * through XuedunReportRequest.doReport, each under command id PLAYER_STREAM_CMD_ID with an action
 * name plus URL-encoded stream id and URL. reportLoadPlayer must run first because it creates the
 * PlayerInfo that the other report methods read without a null check. reportStartPlay then stores
 * the URL and stream id that later reports carry. Play time is summed in totalPlayTime(), which
 * advances startPlayTime on each call and leaves out buffered time, so stop, buffering-end and
 * heartbeat reports share one running total. A periodic caller drives onHeartBeatTimer, which
 * samples byte counters each tick and sends a heartbeat every thirtieth tick.
 */
package com.cytato.liveclass.manager;

import com.c.a.f;
import com.garrora.mediasdk.ITALPlayer;
import com.garrora.mediasdk.PlayMediaStatistics;
import com.cytato.liveclass.request.XuedunReportRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class XuedunReportManager {
    private static final int HEARTBEAT_INTERVAL = 1000;
    /**
     * Sent as cmd_id by every report from this class; XuedunReportRequest puts it in the envelope
     * next to the encrypted action data.
     */
    private static final String PLAYER_STREAM_CMD_ID = "350";
    private final Object reportLock = new Object();
    private static String LOG_TAG = XuedunReportManager.class.getSimpleName();

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Created only by reportLoadPlayer and null until then, so onHeartBeatTimer skips its work and
     * the other report methods would fail if called earlier.
     */
    private PlayerInfo playerInfo;

    /**
     * Play time in milliseconds, summed across totalPlayTime() calls; it lives on the manager, so
     * a new PlayerInfo from reportLoadPlayer does not reset it.
     */
    private long totalPlayTime;

    /**
     * Heartbeat tick counter, reset to zero each time it reaches a multiple of 30.
     */
    private int times;



    /**
     * Replaces any previous PlayerInfo and reports the load; the stream id sent here is still the
     * PlayerInfo field default, because reportStartPlay has not filled it in yet.
     */
    public void reportLoadPlayer(int playerID, ITALPlayer player) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "loadplayer");
        playerInfo = new PlayerInfo();
        playerInfo.playerID = playerID;
        playerInfo.player = player;
        playerInfo.status = PlayerStatus.S_LOADPLAYER;
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);
    }

    /**
     * Stores the URL and stream id on the current PlayerInfo so that each later report in this
     * class carries them.
     */
    public synchronized void reportStartPlay(boolean isUrl, int playerID, String playUrl, String streamId) {

        Map<String, String> map = new HashMap<>();
        map.put("action", "startplay");

        playerInfo.url = playUrl;
        playerInfo.streamid = streamId;
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playerInfo.url));
        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);
    }

    private enum PlayerStatus {
        S_UNKNOWN,
        S_LOADPLAYER,
        S_BUFFERING,
        S_PLAYING,
        S_STOPPED,
    }

    /**
     * Marks the player stopped and reports the running play time; calling totalPlayTime() here
     * also folds the time since its last call into the total.
     */
    public synchronized void reportStopPlay(int playerID, ITALPlayer.TALPlayerError error) {
        playerInfo.status = PlayerStatus.S_STOPPED;
        Map<String, String> map = new HashMap<>();
        map.put("action", "stopplay");
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playerInfo.url));
        map.put("playtime", String.valueOf(totalPlayTime()));
        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);

    }

    /**
     * Records when buffering began; totalPlayTime() later turns this timestamp into bufferingTime
     * so that buffered time is left out of play time.
     */
    public synchronized void reportBufferNull(int playerID) {


        playerInfo.startBufferingTime = System.currentTimeMillis();
        playerInfo.status = PlayerStatus.S_BUFFERING;

        Map<String, String> map = new HashMap<>();

        map.put("action", "buffernull");
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playerInfo.url));

        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);
    }

    /**
     * Sends a report without touching any PlayerInfo state, unlike reportBufferNull and
     * reportStopBuffering.
     */
    public void reportBufferPlay(int playerID) {

        Map<String, String> map = new HashMap<>();
        map.put("action", "bufferplay");

        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playerInfo.url));
        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);
    }

    /**
     * Ends a buffering spell: totalPlayTime() first recomputes bufferingTime from
     * startBufferingTime, that value is reported as buffertime, and only then are both cleared so
     * the next play-time window subtracts no buffering.
     */
    public synchronized void reportStopBuffering(int playerID) {


        Map<String, String> map = new HashMap<>();
        map.put("action", "buffering");
        playerInfo.status = PlayerStatus.S_PLAYING;
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playerInfo.url));
        map.put("playtime", String.valueOf(totalPlayTime()));
        map.put("buffertime", String.valueOf(playerInfo.bufferingTime));

        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);

        // Cleared only after the report; clearing first would send a buffertime of 0.
        playerInfo.bufferingTime = 0;
        playerInfo.startBufferingTime = 0;
    }


    /**
     * Each tick refreshes downloadSpeed from the player's byte counters, so the speed a heartbeat
     * sends covers the interval since the previous tick, not the 30 ticks between heartbeats.
     */
    public void onHeartBeatTimer(boolean running) {
        if (playerInfo != null) {
            updatePlayerStatistics(playerInfo);
            times++;
            // send a heartbeat report every 30 timer ticks
            if (times % 30 == 0) {
                times = 0;
                reportHeartBeat(playerInfo.playerID, playerInfo.url);
            }
        }
    }

    /**
     * Compares the player's cumulative received bytes with the values saved on the previous call:
     * mediaType 1 updates the audio count, 0 the video count, and other entries are skipped. If
     * getStatistics returns null, the previous speed is kept.
     */
    private void updatePlayerStatistics(PlayerInfo playerInfo) {
        long lastUpdateReceivedBytesTime = playerInfo.lastUpdateReceivedBytesTime;
        long lastReceivedVideoBytes = playerInfo.lastReceivedVideoBytes;
        long lastReceivedAudioBytes = playerInfo.lastReceivedAudioBytes;
        PlayMediaStatistics[] stats = playerInfo.player.getStatistics();
        if (stats != null) {
            for (PlayMediaStatistics stat : stats) {
                if (stat.mediaType == 1) {
                    playerInfo.lastReceivedAudioBytes = stat.audioRecvBytes;
                } else if (stat.mediaType == 0) {
                    playerInfo.lastReceivedVideoBytes = stat.videoRecvBytes;
                }
            }
            playerInfo.lastUpdateReceivedBytesTime = System.currentTimeMillis();

            long deltaBytes = playerInfo.lastReceivedVideoBytes - lastReceivedVideoBytes + (playerInfo.lastReceivedAudioBytes - lastReceivedAudioBytes);
            // Byte delta times 8 over 1024, with no division by elapsed time. For example, 1,536
            // new video bytes plus 512 new audio bytes give 2,048 bytes and a speed of 16.0 per
            // tick.
            playerInfo.downloadSpeed = deltaBytes * 8.0 / 1024.0;
        }

    }

    /**
     * Sends the running play time and the truncated download speed; playUrl comes from
     * onHeartBeatTimer as playerInfo.url.
     */
    private synchronized void reportHeartBeat(int playerID, String playUrl) {

        Map<String, String> map = new HashMap<>();
        map.put("action", "heartbeat");
        map.put("playtime", String.valueOf(totalPlayTime()));

        map.put("speed", String.valueOf(getSpeed(playerID)));
        map.put("streamid", getEncodedStreamUrl(playerInfo.streamid));
        map.put("url", getEncodedStreamUrl(playUrl));

        XuedunReportRequest.doReport(PLAYER_STREAM_CMD_ID, map);
    }

    /**
     * Adds the time since startPlayTime, minus bufferingTime, to the running total and moves
     * startPlayTime to now, so each call counts only its own window. With startPlayTime 10,000,
     * now 15,000 and buffering started at 12,000, bufferingTime becomes 3,000 and 5,000 -
     * min(5,000, 3,000) = 2,000 is added. The min keeps the addition from going negative. While
     * startPlayTime is 0 it returns 0 and changes nothing.
     */
    private synchronized long totalPlayTime() {
        long result = 0;

        if (playerInfo.startPlayTime != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            if (playerInfo.startBufferingTime > 0) {
                playerInfo.bufferingTime = currentTimeMillis - playerInfo.startBufferingTime;
            }
            totalPlayTime = totalPlayTime + ((currentTimeMillis - playerInfo.startPlayTime) - Math.min(currentTimeMillis
                            - playerInfo.startPlayTime,
                    playerInfo.bufferingTime));



            f.a("reportHeartBeat currentTimeMillis:%d  startPlaytime:%d  totalPlayTime:%d  bufferingTime:%d   starBuffertime:%d ", currentTimeMillis, playerInfo.startPlayTime,
                    totalPlayTime, playerInfo.bufferingTime, playerInfo.startBufferingTime);
            playerInfo.startPlayTime = currentTimeMillis;
            result = totalPlayTime;
        }
        return result;
    }

    /**
     * Milliseconds elapsed since startPlayTime, or 0 when it is unset.
     */
    private long getPlayTime(long currentTimeMillis) {
        return playerInfo.startPlayTime != 0 ? currentTimeMillis - playerInfo.startPlayTime : 0;
    }

    /**
     * Casts downloadSpeed to int, dropping the fraction.
     */
    private int getSpeed(int playerID) {
        return (int) playerInfo.downloadSpeed;
    }

    /**
     * Milliseconds elapsed since startBufferingTime, or 0 when no buffering is in progress.
     */
    private long getBufferTime(long currentTimeMillis) {
        return playerInfo.startBufferingTime != 0 ? currentTimeMillis - playerInfo.startBufferingTime : 0;
    }

    /**
     * Returns the text after the last '/', so live/abc gives abc; a string with no '/' comes back
     * whole.
     */
    private String getStreamID(String streamUrl) {
        if (streamUrl.lastIndexOf('/') != -1) {
            return streamUrl.substring(streamUrl.lastIndexOf('/') + 1);
        }
        return streamUrl;
    }


    /**
     * URL-encodes the value as UTF-8 for the report map; if that encoding were unsupported, the
     * raw string is returned after the stack trace is printed.
     */
    private String getEncodedStreamUrl(String streamUrl) {
        String encodedStreamUrl = streamUrl;
        try {
            encodedStreamUrl = URLEncoder.encode(streamUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedStreamUrl;
    }

    /**
     * Mutable per-player state shared by the report methods and exposed through getPlayerInfo. The
     * timing fields are volatile, so their writes are visible to threads that read them without
     * taking the manager's lock.
     */
    public final class PlayerInfo {

        public int playerID;
        public ITALPlayer player = null;
        /**
         * Start of the current play-time window in milliseconds; while it is 0, totalPlayTime()
         * adds nothing.
         */
        public volatile long startPlayTime = 0;
        public volatile long startBufferingTime = 0;
        /**
         * Milliseconds spent buffering, recomputed from startBufferingTime in totalPlayTime() and
         * cleared by reportStopBuffering.
         */
        public volatile long bufferingTime = 0;
        public String streamid = "";
        public String url = "";
        public double downloadSpeed = 0;
        public PlayerStatus status = PlayerStatus.S_UNKNOWN;
        /**
         * Cumulative counters from the last statistics sample, used as the baseline for the next
         * speed delta.
         */
        public long lastReceivedVideoBytes = 0;
        public long lastReceivedAudioBytes = 0;
        public long lastUpdateReceivedBytesTime = 0;

        @Override
        public String toString() {
            return "PlayerInfo{" +
                    "player=" + player +
                    ", startPlayTime=" + startPlayTime +
                    ", startBufferingTime=" + startBufferingTime +
                    ", url='" + url + '\'' +
                    ", downloadSpeed=" + downloadSpeed +
                    ", status=" + status +
                    ", lastReceivedVideoBytes=" + lastReceivedVideoBytes +
                    ", lastReceivedAudioBytes=" + lastReceivedAudioBytes +
                    ", lastUpdateReceivedBytesTime=" + lastUpdateReceivedBytesTime +
                    '}';
        }
    }

}
