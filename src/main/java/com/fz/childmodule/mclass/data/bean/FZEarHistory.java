/*
 * Maps one row of the ORMLite table earhistory, which records playback progress for an item in an
 * album. The static query and save helpers have empty bodies here: both queries return null and
 * insertOrUpdate stores nothing.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.media.audio.FZIAudio;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = FZEarHistory.TABLE_NAME)
public class FZEarHistory implements IKeep {
    public static final String TABLE_NAME = "earhistory";


    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_AUDIO = 1;

    /**
     * Primary key; getEarId builds it from the album id and the position.
     */
    @DatabaseField(id = true)
    public String earId;
    @DatabaseField
    public boolean isComplete;
    @DatabaseField
    public long currentDuration;
    @DatabaseField
    public long lastUpdate;
    @DatabaseField
    public int position;
    @DatabaseField
    public String courseId;
    @DatabaseField
    public String albumId;
    @DatabaseField
    public int type;

    public static String getEarId(String albumId, int pos) {
        // Joins the two with an underscore, so album "12" at position 3 gives "12_3".
        return albumId + "_" + pos;
    }

    public static FZEarHistory queryByAlbumId(String albumId, int type) {
        return null;
    }

    public static void insertOrUpdate(FZIAudio audio, boolean isOver, long currentDuration, int type) {

    }

    public static FZEarHistory queryLastPlay(int type) {
        return null;
    }
}
