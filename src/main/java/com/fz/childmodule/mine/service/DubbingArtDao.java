/*
 * Maps DubbingArt entities to and from rows of the DUBBING_ART SQLite table for greenDAO. Writes
 * go through either bindValues overload, which fills 31 statement parameters in column order.
 * Reads go through readKey and the two readEntity methods, which take the same 31 columns from a
 * Cursor starting at a caller-given offset. After an insert, updateKeyAfterInsert copies the new
 * row id into the entity, and getKey and hasKey then report it. Every overridden method except
 * isEntityUpdateable first asks PatchProxy, using the shared changeQuickRedirect field, whether a
 * replacement handles the call, and runs its own body only when none does.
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

/** 
* @Description: 配音作品：dubbingArt 表dao
*/
public class DubbingArtDao extends AbstractDao {
    /**
     * Table name for the rows this DAO reads and writes; the column names are the last argument of
     * each entry in Properties.
     */
    public static final String TABLENAME = "DUBBING_ART";
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call below; the proxy's
     * isSupported answer decides whether the local body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands the table config and the session straight to the greenDAO base class; no other setup
     * happens here.
     */
    public DubbingArtDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /**
     * Column metadata, one greenDAO Property per column, given as (ordinal, Java type, property
     * name, primary-key flag, column name). Each ordinal must match both the bind index minus one
     * in bindValues and the cursor position minus offset in readEntity; reordering one side
     * without the others shifts every later column.
     */
    public static class Properties {
        /**
         * Only this property is flagged as primary key. Its Long type, unlike the primitive types
         * that follow, lets an unsaved entity carry no id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Uid = new Property(1, int.class, "uid", false, "UID");
        public final static Property Art_id = new Property(2, int.class, "art_id", false, "ART_ID");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        /**
         * Declared long, so bindValues binds it with bindLong and readEntity reads it with getLong
         * rather than getInt.
         */
        public final static Property Course_id = new Property(5, long.class, "course_id", false, "COURSE_ID");
        public final static Property Course_title = new Property(6, String.class, "course_title", false, "COURSE_TITLE");
        public final static Property Video = new Property(7, String.class, "video", false, "VIDEO");
        public final static Property Audio = new Property(8, String.class, "audio", false, "AUDIO");
        public final static Property Subtitle_en = new Property(9, String.class, "subtitle_en", false, "SUBTITLE_EN");
        public final static Property Subtitle_zh = new Property(10, String.class, "subtitle_zh", false, "SUBTITLE_ZH");
        public final static Property Create_time = new Property(11, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Comments = new Property(12, int.class, "comments", false, "COMMENTS");
        public final static Property Supports = new Property(13, int.class, "supports", false, "SUPPORTS");
        public final static Property Views = new Property(14, int.class, "views", false, "VIEWS");
        public final static Property Word = new Property(15, String.class, "word", false, "WORD");
        public final static Property Pic = new Property(16, String.class, "pic", false, "PIC");
        /**
         * Declared long like Course_id and Album_id, so it is bound and read as a long, unlike the
         * int counters around it.
         */
        public final static Property Ishow = new Property(17, long.class, "ishow", false, "ISHOW");
        public final static Property Area = new Property(18, String.class, "area", false, "AREA");
        public final static Property School = new Property(19, String.class, "school", false, "SCHOOL");
        public final static Property Is_support = new Property(20, int.class, "is_support", false, "IS_SUPPORT");
        public final static Property Album_id = new Property(21, long.class, "album_id", false, "ALBUM_ID");
        public final static Property Share_talk = new Property(22, String.class, "share_talk", false, "SHARE_TALK");
        public final static Property Sort = new Property(23, int.class, "sort", false, "SORT");
        public final static Property Is_vip = new Property(24, int.class, "is_vip", false, "IS_VIP");
        public final static Property Score = new Property(25, int.class, "score", false, "SCORE");
        public final static Property AllScore = new Property(26, String.class, "allScore", false, "ALL_SCORE");
        public final static Property AudioZip = new Property(27, String.class, "audioZip", false, "AUDIO_ZIP");
        /**
         * Ordinal 28, so it is bound at parameter 29 and read from offset + 28.
         */
        public final static Property DubDuratioin= new Property(28, int.class, "dubDuratioin", false, "DUB_DURATIOIN");
        public final static Property GradeResult= new Property(29, String.class, "gradeResult", false, "GRADE_RESULT");
        /**
         * Last column, ordinal 30. This sets the total at 31 parameters per statement and 31
         * cursor columns per entity.
         */
        public final static Property GradeType = new Property(30, int.class, "gradeType", false, "GRADE_TYPE");

    }


    /**
     * Fills a greenDAO DatabaseStatement from one DubbingArt. Parameter index n holds the column
     * with ordinal n - 1; for example, gradeType (ordinal 30) goes to parameter 31.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        // Proxy check against the Object-typed signature; when a replacement reports support,
        // nothing is bound here.
        if (PatchProxy.proxy(new Object[]{stmt, object}, this, changeQuickRedirect, false, 19880, new Class[]{DatabaseStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast fails with ClassCastException for any object that is not a DubbingArt.
        DubbingArt entity = (DubbingArt) object;
        // Second proxy check, this time keyed to the DubbingArt-typed signature; a supported
        // result again skips all binding.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19868, new Class[]{DatabaseStatement.class, DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bound values persist on a reused statement until cleared. Clearing first means any null
        // field skipped below is written as NULL instead of keeping the previous entity's value at
        // that index.
        stmt.clearBindings();

        // A null _id is left unbound, so parameter 1 stays NULL, which lets SQLite choose the row
        // id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive fields are always bound; an int getter is widened to long by bindLong.
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getArt_id());

        // Each String field follows the same pattern. With a null nickname, index 4 is skipped
        // and, after clearBindings, is stored as NULL.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        // long column with no null check, since the getter returns a primitive.
        stmt.bindLong(6, entity.getCourse_id());

        String course_title = entity.getCourse_title();
        if (course_title != null) {
            stmt.bindString(7, course_title);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(8, video);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(10, subtitle_en);
        }

        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(11, subtitle_zh);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }
        // Three int counters at parameters 13 to 15, bound unconditionally.
        stmt.bindLong(13, entity.getComments());
        stmt.bindLong(14, entity.getSupports());
        stmt.bindLong(15, entity.getViews());

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(16, word);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(17, pic);
        }
        // Parameter 18 holds ishow, ordinal 17, matching cursor position offset + 17 in
        // readEntity.
        stmt.bindLong(18, entity.getIshow());

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(19, area);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(20, school);
        }
        stmt.bindLong(21, entity.getIs_support());
        stmt.bindLong(22, entity.getAlbum_id());

        String share_talk = entity.getShare_talk();
        if (share_talk != null) {
            stmt.bindString(23, share_talk);
        }
        stmt.bindLong(24, entity.getSort());
        stmt.bindLong(25, entity.getIs_vip());
        stmt.bindLong(26, entity.getScore());

        String allScore = entity.getAllScore();
        if (allScore != null) {
            stmt.bindString(27, allScore);
        }

        String audioZip = entity.getAudioZip();
        if (audioZip != null) {
            stmt.bindString(28, audioZip);
        }
        // Parameter 29 takes dubDuratioin, ordinal 28.
        stmt.bindLong(29,entity.getDubDuratioin());

        String gradeResult = entity.getGradeResult();
        if (gradeResult != null) {
            stmt.bindString(30, gradeResult);
        }
        // Final parameter, 31, for gradeType; the statement must have exactly this many
        // placeholders in this order.
        stmt.bindLong(31, entity.getGradeType());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's SQLiteStatement. Both must
     * stay in step with each other and with Properties.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        // Proxy check for the Object-typed signature of this overload; a supported result leaves
        // the statement untouched.
        if (PatchProxy.proxy(new Object[]{stmt, object}, this, changeQuickRedirect, false, 19879, new Class[]{SQLiteStatement.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        DubbingArt entity = (DubbingArt) object;
        // Proxy check for the DubbingArt-typed signature of this overload.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 19869, new Class[]{SQLiteStatement.class, DubbingArt.class}, Void.TYPE).isSupported) {
            return;
        }

        // Clears stale values from earlier use of this statement, so that skipped null fields end
        // up as NULL.
        stmt.clearBindings();

        // Same key rule as the other overload: a missing id leaves parameter 1 NULL.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getArt_id());

        // Null Strings are skipped here exactly as in the other overload; the NULL comes from the
        // preceding clearBindings.
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        stmt.bindLong(6, entity.getCourse_id());

        String course_title = entity.getCourse_title();
        if (course_title != null) {
            stmt.bindString(7, course_title);
        }

        String video = entity.getVideo();
        if (video != null) {
            stmt.bindString(8, video);
        }

        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(9, audio);
        }

        String subtitle_en = entity.getSubtitle_en();
        if (subtitle_en != null) {
            stmt.bindString(10, subtitle_en);
        }

        String subtitle_zh = entity.getSubtitle_zh();
        if (subtitle_zh != null) {
            stmt.bindString(11, subtitle_zh);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }
        stmt.bindLong(13, entity.getComments());
        stmt.bindLong(14, entity.getSupports());
        stmt.bindLong(15, entity.getViews());

        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(16, word);
        }

        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(17, pic);
        }
        stmt.bindLong(18, entity.getIshow());

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(19, area);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(20, school);
        }
        stmt.bindLong(21, entity.getIs_support());
        stmt.bindLong(22, entity.getAlbum_id());

        String share_talk = entity.getShare_talk();
        if (share_talk != null) {
            stmt.bindString(23, share_talk);
        }
        stmt.bindLong(24, entity.getSort());
        stmt.bindLong(25, entity.getIs_vip());
        stmt.bindLong(26, entity.getScore());

        String allScore = entity.getAllScore();
        if (allScore != null) {
            stmt.bindString(27, allScore);
        }

        String audioZip = entity.getAudioZip();
        if (audioZip != null) {
            stmt.bindString(28, audioZip);
        }
        // Parameter 29, the int dubDuratioin, bound without a null check.
        stmt.bindLong(29,entity.getDubDuratioin());


        String gradeResult = entity.getGradeResult();
        if (gradeResult != null) {
            stmt.bindString(30, gradeResult);
        }
        // Last parameter, 31; 31 values in total, matching the other overload.
        stmt.bindLong(31, entity.getGradeType());
    }

    /**
     * Reads only the primary key from the column at offset + 0, which is the first column of this
     * entity's block in the row.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        // Proxy check with an Object return type; when supported, its result is returned as the
        // key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19882, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Second proxy check typed to Long; a supported result is cast and returned instead of
        // reading the cursor.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19870, new Class[]{Cursor.class, Integer.TYPE}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        } else {
            // A NULL key column yields null rather than the 0 that getLong would give; for
            // example, with offset 3 the key is taken from column 3.
            return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        }
    }

    /**
     * Builds a new DubbingArt from 31 consecutive cursor columns, starting at offset. With offset
     * 0, _id comes from column 0 and gradeType from column 30; with offset 10, they come from
     * columns 10 and 40.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Proxy check with an Object return type; when supported, its result is returned in place
        // of a freshly built entity.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19883, new Class[]{Cursor.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // Proxy check typed to DubbingArt; when supported, its result is cast and returned.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 19871, new Class[]{Cursor.class, Integer.TYPE}, DubbingArt.class);
        if (typedResult.isSupported) {
            return (DubbingArt) typedResult.result;
        } else {
            // Constructor arguments follow Properties ordinal order. Nullable types (_id and the
            // Strings) check isNull first; primitive columns are read directly with getInt or
            // getLong.
            DubbingArt entity = new DubbingArt( //
                    cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                    cursor.getInt(offset + 1), // uid
                    cursor.getInt(offset + 2), // art_id
                    cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
                    cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
                    cursor.getLong(offset + 5), // course_id
                    cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // course_title
                    cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // video
                    cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // audio
                    cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // subtitle_en
                    cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // subtitle_zh
                    cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // create_time
                    cursor.getInt(offset + 12), // comments
                    cursor.getInt(offset + 13), // supports
                    cursor.getInt(offset + 14), // views
                    cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // word
                    cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // pic
                    cursor.getLong(offset + 17), // ishow
                    cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // area
                    cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // school
                    cursor.getInt(offset + 20), // is_support
                    cursor.getLong(offset + 21), // album_id
                    cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // share_talk
                    cursor.getInt(offset + 23), // sort
                    cursor.getInt(offset + 24), // is_vip
                    cursor.getInt(offset + 25), // score
                    cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // allScore
                    cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // audioZip
                    cursor.getInt(offset + 28), // dubDuratioin
                    cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // gradeResult
                    cursor.getInt(offset + 30) // gradeType
            );
            // A new object is returned on each call; no identity lookup happens here.
            return entity;
        }
    }

    /**
     * Overwrites the fields of an existing DubbingArt from the cursor, using the same offset +
     * ordinal positions as the constructor-based readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, Object object, int offset) {
        // Proxy check for the Object-typed signature; when supported, the entity is left
        // unchanged.
        if (PatchProxy.proxy(new Object[]{cursor, object, new Integer(offset)}, this, changeQuickRedirect, false, 19881, new Class[]{Cursor.class, Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires a DubbingArt instance; anything else throws ClassCastException.
        DubbingArt entity = (DubbingArt) object;
        // Proxy check for the DubbingArt-typed signature; when supported, no setter below runs.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 19872, new Class[]{Cursor.class, DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A NULL key column sets _id to null rather than 0.
        entity.set_id( cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive setters read without an isNull check, unlike the String and _id setters.
        entity.setUid( cursor.getInt(offset + 1));
        entity.setArt_id( cursor.getInt(offset + 2));
        entity.setNickname( cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar( cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCourse_id( cursor.getLong(offset + 5));
        entity.setCourse_title( cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVideo( cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAudio( cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSubtitle_en( cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubtitle_zh( cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_time( cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComments( cursor.getInt(offset + 12));
        entity.setSupports( cursor.getInt(offset + 13));
        entity.setViews( cursor.getInt(offset + 14));
        entity.setWord( cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPic( cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIshow( cursor.getLong(offset + 17));
        entity.setArea( cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSchool( cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_support( cursor.getInt(offset + 20));
        entity.setAlbum_id( cursor.getLong(offset + 21));
        entity.setShare_talk( cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSort( cursor.getInt(offset + 23));
        entity.setIs_vip( cursor.getInt(offset + 24));
        entity.setScore( cursor.getInt(offset + 25));
        entity.setAllScore( cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAudioZip( cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDubDuratioin( cursor.getInt(offset + 28));
        entity.setGradeResult( cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // Last column, offset + 30, matching bind parameter 31.
        entity.setGradeType( cursor.getInt(offset + 30));

    }

    /**
     * Called with the row id returned by an insert. It writes that id into the entity's _id and
     * returns it boxed as the key.
     */
    @Override
    public Object updateKeyAfterInsert(Object object, long rowId) {
        // Proxy check with an Object return type; when supported, that result becomes the key and
        // the entity is not changed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object, new Long(rowId)}, this, changeQuickRedirect, false, 19878, new Class[]{Object.class, Long.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        DubbingArt entity = (DubbingArt) object;
        // Proxy check typed to Long; when supported, the entity's _id is also left unchanged.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity, new Long(rowId)}, this, changeQuickRedirect, false, 19873, new Class[]{DubbingArt.class, Long.TYPE}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        } else {
            // After this, hasKey reports true and getKey returns rowId; for example, an insert
            // returning 42 sets _id to 42.
            entity.set_id(rowId);
            return rowId;
        }
    }

    /**
     * Returns the entity's _id, or null if the entity is null or was never given an id.
     */
    @Override
    public Object getKey(Object object) {
        // Proxy check with an Object return type; when supported, its result is returned as the
        // key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19877, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // A null object passes the cast, which is why the null check below is reached.
        DubbingArt entity = (DubbingArt) object;
        // Proxy check typed to Long; when supported, its result is returned in place of the
        // entity's own _id.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19874, new Class[]{DubbingArt.class}, Long.class);
        if (typedResult.isSupported) {
            return (Long) typedResult.result;
        } else {
            if(entity != null) {
                return entity.get_id();
            } else {
                return null;
            }
        }
    }

    /**
     * Reports whether the entity already carries a primary key, meaning _id is non-null.
     */
    @Override
    public boolean hasKey(Object object) {
        // Proxy check with a boolean return; when supported, its result is unboxed and returned.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 19876, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        DubbingArt entity = (DubbingArt) object;
        // Second proxy check typed to DubbingArt, also with a boolean return.
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 19875, new Class[]{DubbingArt.class}, Boolean.TYPE);
        if (typedResult.isSupported) {
            return ((Boolean) typedResult.result).booleanValue();
        } else {
            // True after updateKeyAfterInsert or after any read that found a non-NULL key column.
            return entity.get_id() != null;
        }
    }

    /**
     * Returns true unconditionally and has no proxy check, telling the greenDAO base class that
     * DubbingArt entities may be updated.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
