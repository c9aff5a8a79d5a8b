/*
 * Maps DraftBoxCourse objects to and from rows of the 22-column DRAFT_BOX_COURSE table through
 * greenDAO's AbstractDao. Writes go through the two bindValues overloads, which copy each getter
 * into the statement slot numbered property ordinal plus one. Reads go through the two readEntity
 * overloads, which take column offset plus ordinal from a cursor, either into a new entity or into
 * an existing one. Every method except the constructor and isEntityUpdateable first passes its
 * arguments to PatchProxy with the shared changeQuickRedirect, and returns the proxied result in
 * place of its own body when that result reports isSupported.
 */
package com.fz.childmodule.mine.service;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DraftBoxCourseDao extends AbstractDao {

    /**
     * Static, so one redirect value is shared by every instance and is consulted by each
     * PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Table name in SQL. Column names come from the last argument of each Property below.
     */
    public static final String TABLENAME = "DRAFT_BOX_COURSE";

    /**
     * Properties of entity DraftBoxCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * For each Property, the first argument is the ordinal. Cursor reads use offset plus
         * ordinal, and statement binds use ordinal plus one. For example, Title has ordinal 5, so
         * it is read from offset + 5 and bound at index 6. The fourth argument is false for all 22
         * properties, so none is flagged as primary key.
         */
        public final static Property Id = new Property(0, int.class, "id", false,
                "ID");
        public final static Property Course_id = new Property(1, String.class, "course_id", false,
                "COURSE_ID");
        public final static Property Uid = new Property(2, int.class, "uid", false,
                "UID");
        /**
         * Declared long, unlike the int id fields around it. Reads use getLong, and the value is
         * bound with bindLong at index 4.
         */
        public final static Property Album_id = new Property(3, long.class, "album_id", false,
                "ALBUM_ID");
        public final static Property Category_id = new Property(4, int.class, "category_id", false,
                "CATEGORY_ID");
        public final static Property Title = new Property(5, String.class, "title", false,
                "TITLE");
        public final static Property Description = new Property(6, String.class, "description", false,
                "DESCRIPTION");
        public final static Property Video = new Property(7, String.class, "video", false,
                "VIDEO");
        public final static Property Audio = new Property(8, String.class, "audio", false,
                "AUDIO");
        public final static Property Pic = new Property(9, String.class, "pic", false,
                "PIC");
        public final static Property Subtitle_en = new Property(10, String.class, "subtitle_en", false,
                "SUBTITLE_EN");
        public final static Property Subtitle_zh = new Property(11, String.class, "subtitle_zh", false,
                "SUBTITLE_ZH");
        public final static Property Album_title = new Property(12, String.class, "album_title", false,
                "ALBUM_TITLE");
        public final static Property Video_srt = new Property(13, String.class, "video_srt", false,
                "VIDEO_SRT");
        public final static Property Is_vip = new Property(14, int.class, "is_vip", false,
                "IS_VIP");
        /**
         * Declared long and read with getLong at offset + 15, so values beyond int range survive a
         * round trip.
         */
        public final static Property Add_time = new Property(15, long.class, "add_time", false,
                "ADD_TIME");
        public final static Property Complete_srt = new Property(16, int.class, "complete_srt", false,
                "COMPLETE_SRT");
        public final static Property Max_srt = new Property(17, int.class, "max_srt", false,
                "MAX_SRT");
        public final static Property Sentence_score_list = new Property(18, String.class, "sentence_score_list", false,
                "SENTENCE_SCORE_LIST");
        public final static Property ScoreList = new Property(19, String.class, "scoreList", false,
                "SCORE_LIST");
        public final static Property DubDuration = new Property(20, int.class, "dubDuration", false,
                "DUB_DURATION");
        /**
         * Declared as String despite the numeric-sounding name. It is bound with bindString at
         * index 22 and read with getString at offset + 21, so it is stored as text.
         */
        public final static Property DubCount = new Property(21, String.class, "dubCount", false,
                "DUB_COUNT");
    }

    /**
     * Hands the config and session straight to AbstractDao. No extra state is kept here.
     */
    public DraftBoxCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(DatabaseStatement stmt, Object obj) {
        // First check, on the Object-typed signature. A supported proxy result skips the cast and
        // all binding.
        if (PatchProxy.proxy(new Object[]{stmt, obj}, this, changeQuickRedirect, false, 19856, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        DraftBoxCourse entity = (DraftBoxCourse) obj;
        // Second check, on the DraftBoxCourse-typed signature. It runs only after the cast, so a
        // non-DraftBoxCourse argument fails at the cast before reaching it.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19848, new Class[]{DatabaseStatement.class, DraftBoxCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // The statement may be reused across rows. Clearing is needed because null strings below
        // are skipped rather than bound, so without it a skipped slot would keep the previous
        // row's value instead of becoming NULL.
        stmt.clearBindings();

        // Int getters are widened to long for bindLong. Index 1 matches Id's ordinal 0.
        stmt.bindLong(1, entity.getId());

        String course_id = entity.getCourse_id();
        // A null string is not bound at all. After clearBindings that leaves the slot NULL, which
        // readEntity maps back to null via cursor.isNull.
        if (course_id != null) {
            stmt.bindString(2, course_id);
        }
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getAlbum_id());
        stmt.bindLong(5, entity.getCategory_id());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(8, video);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(11, subtitle_en);
        }

        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(12, subtitle_zh);
        }

        String album_title = entity.getAlbum_title();
        if (album_title != null) {
            stmt.bindString(13, album_title);
        }

        String video_srt = entity.getVideo_srt();
        if (video_srt != null) {
            stmt.bindString(14, video_srt);
        }
        // Indices 15 to 18 carry is_vip, add_time, complete_srt and max_srt, matching ordinals 14
        // to 17. These primitives are always bound and never NULL.
        stmt.bindLong(15, entity.getIs_vip());
        stmt.bindLong(16, entity.getAdd_time());
        stmt.bindLong(17, entity.getComplete_srt());
        stmt.bindLong(18, entity.getMax_srt());

        String sentence_score_list = entity.getSentence_score_list();
        if (sentence_score_list != null) {
            stmt.bindString(19, sentence_score_list);
        }

        String scoreList = entity.getScoreList();
        if (scoreList != null) {
            stmt.bindString(20, scoreList);
        }
        // Index 21 is dubDuration, ordinal 20. The last slot, 22, holds the dubCount string.
        stmt.bindLong(21, entity.getDubDuration());

        String dubCount = entity.getDubCount();
        if (dubCount != null) {
            stmt.bindString(22, dubCount);
        }
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object obj) {
        // Same two-step proxy check as the DatabaseStatement overload, keyed on the
        // SQLiteStatement signature.
        if (PatchProxy.proxy(new Object[]{stmt, obj}, this, changeQuickRedirect, false, 19855, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        DraftBoxCourse entity = (DraftBoxCourse) obj;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19849, new Class[]{SQLiteStatement.class, DraftBoxCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needed for the same reason as in the other overload: skipped null strings must not
        // inherit earlier bindings.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(2, course_id);
        }
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getAlbum_id());
        stmt.bindLong(5, entity.getCategory_id());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(8, video);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(10, pic);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(11, subtitle_en);
        }

        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(12, subtitle_zh);
        }

        String album_title = entity.getAlbum_title();
        if (album_title != null) {
            stmt.bindString(13, album_title);
        }

        String video_srt = entity.getVideo_srt();
        if (video_srt != null) {
            stmt.bindString(14, video_srt);
        }
        stmt.bindLong(15, entity.getIs_vip());
        stmt.bindLong(16, entity.getAdd_time());
        stmt.bindLong(17, entity.getComplete_srt());
        stmt.bindLong(18, entity.getMax_srt());

        String sentence_score_list = entity.getSentence_score_list();
        if (sentence_score_list != null) {
            stmt.bindString(19, sentence_score_list);
        }

        String scoreList = entity.getScoreList();
        if (scoreList != null) {
            stmt.bindString(20, scoreList);
        }
        stmt.bindLong(21, entity.getDubDuration());

        String dubCount = entity.getDubCount();
        if (dubCount != null) {
            stmt.bindString(22, dubCount);
        }
    }

    @Override
    public Object getKey(Object entity) {
        // Unless the proxy supplies a value, the key read from an entity is null for every entity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19853, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }

    @Override
    public boolean hasKey(Object entity) {
        // Unless the proxy supplies a value, every entity is reported as having no key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19852, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Always true, and not routed through the proxy.
        return true;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // The Object-returning signature is checked first. Then the DraftBoxCourse-returning one
        // is checked, and only if neither is supported is a new entity built from the cursor.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19859, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19850, new Class[]{Cursor.class, Integer.TYPE}, DraftBoxCourse.class);
        if (typedResult.isSupported) {
            return (DraftBoxCourse) typedResult.result;
        }
        // Arguments follow ordinal order 0 to 21. With offset 3, for instance, id comes from
        // column 3 and dubCount from column 24. String columns use isNull so a NULL becomes null,
        // while getInt and getLong are called on numeric columns without a null check.
        DraftBoxCourse entity = new DraftBoxCourse( //
                cursor.getInt(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // course_id
                cursor.getInt(offset + 2), // uid
                cursor.getLong(offset + 3), // album_id
                cursor.getInt(offset + 4), // category_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // video
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audio
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // subtitle_en
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subtitle_zh
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // album_title
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // video_srt
                cursor.getInt(offset + 14), // is_vip
                cursor.getLong(offset + 15), // add_time
                cursor.getInt(offset + 16), // complete_srt
                cursor.getInt(offset + 17), // max_srt
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sentence_score_list
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // scoreList
                cursor.getInt(offset + 20), // dubDuration
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // dubCount
        );
        // A fresh instance is returned for each call. The overload below fills an existing object
        // instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        // Both proxy checks must be unsupported before the existing entity's fields are
        // overwritten.
        if (PatchProxy.proxy(new Object[]{cursor, obj, new Integer(offset)}, this, changeQuickRedirect, false, 19857, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        DraftBoxCourse entity = (DraftBoxCourse) obj;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19851, new Class[]{Cursor.class, DraftBoxCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every field is assigned, including nulls for NULL string columns, so no value from the
        // entity's earlier state survives.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCourse_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setAlbum_id(cursor.getLong(offset + 3));
        entity.setCategory_id(cursor.getInt(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudio(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubtitle_en(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubtitle_zh(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAlbum_title(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideo_srt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIs_vip(cursor.getInt(offset + 14));
        entity.setAdd_time(cursor.getLong(offset + 15));
        entity.setComplete_srt(cursor.getInt(offset + 16));
        entity.setMax_srt(cursor.getInt(offset + 17));
        entity.setSentence_score_list(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setScoreList(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDubDuration(cursor.getInt(offset + 20));
        entity.setDubCount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        // Unless patched, the row id from the insert is not written back to the entity, and null
        // is returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19854, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Unless patched, no key is read from the cursor row, and null is returned whatever the
        // offset.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19858, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }

}
