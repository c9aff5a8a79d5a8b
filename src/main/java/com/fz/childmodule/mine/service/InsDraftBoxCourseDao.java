/*
 * Maps InsDraftBoxCourse entities to rows of the INS_DRAFT_BOX_COURSE table for greenDAO, and maps
 * rows back to entities. Properties fixes the 29 columns by ordinal. The two bindValues overloads
 * write an entity into a statement in that order, and the two readEntity overloads rebuild or
 * refill an entity from a cursor row at the same positions. None of the key callbacks reads or
 * sets a key from entity data. Each overridden method except isEntityUpdateable first offers its
 * arguments to PatchProxy, and when the redirect reports the call as handled, that result replaces
 * the method body.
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

public class InsDraftBoxCourseDao extends AbstractDao {
    /**
     * Name of the table whose columns are listed in Properties; each column name is the last
     * argument of its Property.
     */
    public static final String TABLENAME = "INS_DRAFT_BOX_COURSE";
    /**
     * Static patch redirect shared by every instance; each hook below passes it to
     * PatchProxy.proxy before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Column metadata in ordinal order. Each ordinal is the cursor offset used in readEntity and
     * is one less than the 1-based bind index used in bindValues, so Title at ordinal 6 is bound
     * at index 7 and read at offset + 6. Every property passes false as its fourth argument, so no
     * column is declared as primary key.
     */
    public static class Properties {

        /**
         * Id is a plain int column, and the key methods below do not return it.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Ins_course_id = new Property(1, String.class, "ins_course_id", false, "INS_COURSE_ID");
        public final static Property Course_id = new Property(2, String.class, "course_id", false, "COURSE_ID");
        public final static Property Uid = new Property(3, int.class, "uid", false, "UID");
        /**
         * album_id and add_time (ordinal 16) are the only long columns; they are read with getLong
         * and the int columns with getInt.
         */
        public final static Property Album_id = new Property(4, long.class, "album_id", false, "ALBUM_ID");
        public final static Property Category_id = new Property(5, int.class, "category_id", false, "CATEGORY_ID");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Video = new Property(8, String.class, "video", false, "VIDEO");
        public final static Property Audio = new Property(9, String.class, "audio", false, "AUDIO");
        public final static Property Pic = new Property(10, String.class, "pic", false, "PIC");
        public final static Property Subtitle_en = new Property(11, String.class, "subtitle_en", false, "SUBTITLE_EN");
        public final static Property Subtitle_zh = new Property(12, String.class, "subtitle_zh", false, "SUBTITLE_ZH");
        public final static Property Album_title = new Property(13, String.class, "album_title", false, "ALBUM_TITLE");
        public final static Property Video_srt = new Property(14, String.class, "video_srt", false, "VIDEO_SRT");
        public final static Property Is_vip = new Property(15, int.class, "is_vip", false, "IS_VIP");
        public final static Property Add_time = new Property(16, long.class, "add_time", false, "ADD_TIME");
        public final static Property Complete_srt = new Property(17, int.class, "complete_srt", false, "COMPLETE_SRT");
        public final static Property Max_srt = new Property(18, int.class, "max_srt", false, "MAX_SRT");
        public final static Property Sentence_score_list = new Property(19, String.class, "sentence_score_list", false, "SENTENCE_SCORE_LIST");
        public final static Property ScoreList = new Property(20, String.class, "scoreList", false, "SCORE_LIST");
        public final static Property DubDuration = new Property(21, int.class, "dubDuration", false, "DUB_DURATION");
        public final static Property DubCount = new Property(22, String.class, "dubCount", false, "DUB_COUNT");
        public final static Property ClassTaskId = new Property(23, String.class, "classTaskId", false, "CLASS_TASK_ID");
        public final static Property Punch_id = new Property(24, String.class, "punch_id", false, "PUNCH_ID");
        public final static Property InsId = new Property(25, String.class, "insId", false, "INS_ID");
        public final static Property InsName = new Property(26, String.class, "insName", false, "INS_NAME");
        public final static Property Match_self_id = new Property(27, String.class, "match_self_id", false, "MATCH_SELF_ID");
        /**
         * A new column must take the next ordinal, 29, and be added to both bindValues overloads
         * at bind index 30 and to both readEntity overloads at offset + 29, or writes and reads
         * will disagree.
         */
        public final static Property Match_self_group_id = new Property(28, String.class, "match_self_group_id", false, "MATCH_SELF_GROUP_ID");
    }

    /**
     * Hands the config and session to AbstractDao, which supplies the statements passed to
     * bindValues and the cursors passed to readEntity.
     */
    public InsDraftBoxCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds an entity into greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload
     * below repeats every step, so a change to one must be made in both.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        // The first patch check uses the untyped signature, and a handled call skips all binding.
        if (PatchProxy.proxy(new Object[]{stmt, object}, this, changeQuickRedirect, false, 19910, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing anything other than an InsDraftBoxCourse throws ClassCastException here.
        InsDraftBoxCourse entity = (InsDraftBoxCourse) object;
        // A second check on the typed signature lets a patch target either form; binding runs only
        // if neither check handles the call.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19902, new Class[]{DatabaseStatement.class, InsDraftBoxCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing comes first because string fields are bound only when they are non-null.
        // Without it, a reused statement would keep the previous entity's value at that index
        // instead of NULL.
        stmt.clearBindings();
        // Bind indexes are 1-based, so id at ordinal 0 goes to index 1.
        stmt.bindLong(1, entity.getId());
 
        String ins_course_id = entity.getIns_course_id();
        // A null string is left unbound, so after clearBindings that column is written as NULL;
        // readEntity turns NULL back into null.
        if (ins_course_id != null) {
            stmt.bindString(2, ins_course_id);
        }
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(3, course_id);
        }
        // Primitive fields are bound every time, so these columns always get a value, 0 when the
        // field was never set.
        stmt.bindLong(4, entity.getUid());
        stmt.bindLong(5, entity.getAlbum_id());
        stmt.bindLong(6, entity.getCategory_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(10, audio);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(12, subtitle_en);
        }
 
        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(13, subtitle_zh);
        }
 
        String album_title = entity.getAlbum_title();
        if (album_title != null) {
            stmt.bindString(14, album_title);
        }
 
        String video_srt = entity.getVideo_srt();
        if (video_srt != null) {
            stmt.bindString(15, video_srt);
        }
        // The sequence switches back to primitives here: is_vip through max_srt are ordinals 15 to
        // 18, bound at 16 to 19.
        stmt.bindLong(16, entity.getIs_vip());
        stmt.bindLong(17, entity.getAdd_time());
        stmt.bindLong(18, entity.getComplete_srt());
        stmt.bindLong(19, entity.getMax_srt());
 
        String sentence_score_list = entity.getSentence_score_list();
        if (sentence_score_list != null) {
            stmt.bindString(20, sentence_score_list);
        }
 
        String scoreList = entity.getScoreList();
        if (scoreList != null) {
            stmt.bindString(21, scoreList);
        }
        // dubDuration is an int bound at 22, while the next column, dubCount at 23, is text and
        // may stay NULL.
        stmt.bindLong(22, entity.getDubDuration());
 
        String dubCount = entity.getDubCount();
        if (dubCount != null) {
            stmt.bindString(23, dubCount);
        }
 
        String classTaskId = entity.getClassTaskId();
        if (classTaskId != null) {
            stmt.bindString(24, classTaskId);
        }
 
        String punch_id = entity.getPunch_id();
        if (punch_id != null) {
            stmt.bindString(25, punch_id);
        }
 
        String insId = entity.getInsId();
        if (insId != null) {
            stmt.bindString(26, insId);
        }
 
        String insName = entity.getInsName();
        if (insName != null) {
            stmt.bindString(27, insName);
        }
 
        String match_self_id = entity.getMatch_self_id();
        if (match_self_id != null) {
            stmt.bindString(28, match_self_id);
        }
 
        // This is the last column, ordinal 28 at bind index 29.
        String match_self_group_id = entity.getMatch_self_group_id();
        if (match_self_group_id != null) {
            stmt.bindString(29, match_self_group_id);
        }
    }

    /**
     * Uses the same mapping as the DatabaseStatement overload but binds a raw Android
     * SQLiteStatement. Its patch hooks are separate, so a patch on one overload does not change
     * the other.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        if (PatchProxy.proxy(new Object[]{stmt, object}, this, changeQuickRedirect, false, 19909, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        InsDraftBoxCourse entity = (InsDraftBoxCourse) object;
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19903, new Class[]{SQLiteStatement.class, InsDraftBoxCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        // This reset matters for the same reason as above: a skipped null string must not keep an
        // older binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String ins_course_id = entity.getIns_course_id();
        if (ins_course_id != null) {
            stmt.bindString(2, ins_course_id);
        }
 
        String course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindString(3, course_id);
        }
        stmt.bindLong(4, entity.getUid());
        stmt.bindLong(5, entity.getAlbum_id());
        stmt.bindLong(6, entity.getCategory_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
 
        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(9, video);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(10, audio);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(11, pic);
        }
 
        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(12, subtitle_en);
        }
 
        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(13, subtitle_zh);
        }
 
        String album_title = entity.getAlbum_title();
        if (album_title != null) {
            stmt.bindString(14, album_title);
        }
 
        String video_srt = entity.getVideo_srt();
        if (video_srt != null) {
            stmt.bindString(15, video_srt);
        }
        stmt.bindLong(16, entity.getIs_vip());
        stmt.bindLong(17, entity.getAdd_time());
        stmt.bindLong(18, entity.getComplete_srt());
        stmt.bindLong(19, entity.getMax_srt());
 
        String sentence_score_list = entity.getSentence_score_list();
        if (sentence_score_list != null) {
            stmt.bindString(20, sentence_score_list);
        }
 
        String scoreList = entity.getScoreList();
        if (scoreList != null) {
            stmt.bindString(21, scoreList);
        }
        stmt.bindLong(22, entity.getDubDuration());
 
        String dubCount = entity.getDubCount();
        if (dubCount != null) {
            stmt.bindString(23, dubCount);
        }
 
        String classTaskId = entity.getClassTaskId();
        if (classTaskId != null) {
            stmt.bindString(24, classTaskId);
        }
 
        String punch_id = entity.getPunch_id();
        if (punch_id != null) {
            stmt.bindString(25, punch_id);
        }
 
        String insId = entity.getInsId();
        if (insId != null) {
            stmt.bindString(26, insId);
        }
 
        String insName = entity.getInsName();
        if (insName != null) {
            stmt.bindString(27, insName);
        }
 
        String match_self_id = entity.getMatch_self_id();
        if (match_self_id != null) {
            stmt.bindString(28, match_self_id);
        }
 
        // Any column added to Properties needs its bind here too, or rows written through this
        // overload leave it NULL.
        String match_self_group_id = entity.getMatch_self_group_id();
        if (match_self_group_id != null) {
            stmt.bindString(29, match_self_group_id);
        }
    }

    /**
     * Derives no key from the cursor; unless a patch handles the call, it returns null for every
     * row.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19912, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }    

    /**
     * Builds a new entity from the row that starts at offset, passing the columns to the
     * constructor in ordinal order.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19913, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A second, typed hook can also supply the entity; its result is cast before it is
        // returned.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19904, new Class[]{Cursor.class, Integer.TYPE}, InsDraftBoxCourse.class);
        if (typedResult.isSupported) {
            return (InsDraftBoxCourse) typedResult.result;
        }
        // String columns are checked with isNull so SQL NULL becomes Java null, while int and long
        // columns are read directly. With offset 0, title comes from column 6 and
        // match_self_group_id from column 28.
        InsDraftBoxCourse entity = new InsDraftBoxCourse( //
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ins_course_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // course_id
            cursor.getInt(offset + 3), // uid
            cursor.getLong(offset + 4), // album_id
            cursor.getInt(offset + 5), // category_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // video
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // audio
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subtitle_en
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // subtitle_zh
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // album_title
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // video_srt
            cursor.getInt(offset + 15), // is_vip
            cursor.getLong(offset + 16), // add_time
            cursor.getInt(offset + 17), // complete_srt
            cursor.getInt(offset + 18), // max_srt
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sentence_score_list
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // scoreList
            cursor.getInt(offset + 21), // dubDuration
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dubCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // classTaskId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // punch_id
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // insId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // insName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // match_self_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // match_self_group_id
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, in the same column order as the
     * constructor call above, for callers that refill an object rather than create one.
     */
    @Override
    public void readEntity(Cursor cursor, Object object, int offset) {
        if (PatchProxy.proxy(new Object[]{cursor, object, new Integer(offset)}, this, changeQuickRedirect, false, 19911, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The same cast rule applies: any other type throws ClassCastException.
        InsDraftBoxCourse entity = (InsDraftBoxCourse) object;
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19905, new Class[]{Cursor.class, InsDraftBoxCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each setter call matches a constructor argument one to one, so a column added there must
        // be added here at the same offset.
        entity.setId(cursor.getInt(offset + 0));
        entity.setIns_course_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourse_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.getInt(offset + 3));
        entity.setAlbum_id(cursor.getLong(offset + 4));
        entity.setCategory_id(cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAudio(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubtitle_en(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubtitle_zh(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAlbum_title(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideo_srt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_vip(cursor.getInt(offset + 15));
        entity.setAdd_time(cursor.getLong(offset + 16));
        entity.setComplete_srt(cursor.getInt(offset + 17));
        entity.setMax_srt(cursor.getInt(offset + 18));
        entity.setSentence_score_list(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setScoreList(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDubDuration(cursor.getInt(offset + 21));
        entity.setDubCount(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setClassTaskId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPunch_id(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setInsId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setInsName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMatch_self_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMatch_self_group_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * Does not copy rowId into the entity. Without a patch it returns null, so the entity's id
     * keeps whatever value it had before the insert.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19908, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }
    
    /**
     * Returns null for every entity unless a patch handles the call, so this DAO exposes no entity
     * key.
     */
    @Override
    public Object getKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19907, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }

    /**
     * Reports false for every entity unless a patch handles the call.
     */
    @Override
    public boolean hasKey(Object entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19906, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            // Unboxes the patch result, so a null result here throws NullPointerException.
            return (Boolean) result.result;
        }
        return false;
    }

    /**
     * Allows update operations on this entity type; it is final, so subclasses cannot change it.
     */
    @Override
    public final boolean isEntityUpdateable() {
       return true;
    }
    
}
