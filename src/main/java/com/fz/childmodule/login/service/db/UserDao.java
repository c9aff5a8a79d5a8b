/*
 * Maps the User entity to and from one SQLite table named USER for greenDAO, with sixty columns
 * whose order is fixed by the ordinals in Properties. createTable and dropTable build the schema
 * statements. The two bindValues overloads copy an entity's fields into 1-based statement
 * parameters in that column order, and the two readEntity overloads read them back from a cursor
 * starting at a caller-given offset. The key type is Void, so the key methods return null or
 * false, and rows are told apart only by the UNIQUE UID column. The six methods that touch SQL,
 * statements or cursors first pass their arguments to PatchProxy.proxy and return early when the
 * redirect reports that it handled the call.
 */
package com.fz.childmodule.login.service.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Void> {

    /**
     * Static hook shared by every PatchProxy.proxy call in this class. When the redirect reports
     * isSupported for a call, that method stops before its own body. The first readEntity returns
     * the redirect's result object in that case; the void methods just return.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The SQL in createTable and dropTable spells the same name again as "USER", so renaming the
     * table means changing this constant and both statements together.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the SQL column name. The ordinal is the cursor offset used by readEntity and one less
         * than the parameter index used by bindValues. For example, Email has ordinal 2, is read
         * at offset + 2 and is bound at index 3. The primary-key flag is false on all sixty
         * entries, which matches the Void key type.
         */
        public final static Property Uid = new Property(0, int.class, "uid", false, "UID");
        public final static Property Uc_id = new Property(1, int.class, "uc_id", false, "UC_ID");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Avatar_frame = new Property(6, String.class, "avatar_frame", false, "AVATAR_FRAME");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property Sex = new Property(8, int.class, "sex", false, "SEX");
        public final static Property Grade = new Property(9, int.class, "grade", false, "GRADE");
        public final static Property Area = new Property(10, String.class, "area", false, "AREA");
        public final static Property School = new Property(11, String.class, "school", false, "SCHOOL");
        public final static Property School_str = new Property(12, String.class, "school_str", false, "SCHOOL_STR");
        public final static Property Signature = new Property(13, String.class, "signature", false, "SIGNATURE");
        public final static Property Clazz = new Property(14, String.class, "clazz", false, "CLAZZ");
        public final static Property User_number = new Property(15, int.class, "user_number", false, "USER_NUMBER");
        public final static Property Is_pwd_seted = new Property(16, int.class, "is_pwd_seted", false, "IS_PWD_SETED");
        public final static Property Is_new = new Property(17, int.class, "is_new", false, "IS_NEW");
        public final static Property Auth_token = new Property(18, String.class, "auth_token", false, "AUTH_TOKEN");
        public final static Property Rong_token = new Property(19, String.class, "rong_token", false, "RONG_TOKEN");
        public final static Property Upload_token = new Property(20, String.class, "upload_token", false, "UPLOAD_TOKEN");
        public final static Property Upload_evaluetoken = new Property(21, String.class, "upload_evaluetoken", false, "UPLOAD_EVALUETOKEN");
        public final static Property Upload_institution_token = new Property(22, String.class, "upload_institution_token", false, "UPLOAD_INSTITUTION_TOKEN");
        public final static Property Birthday = new Property(23, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Upload_msgtoken = new Property(24, String.class, "upload_msgtoken", false, "UPLOAD_MSGTOKEN");
        public final static Property Upload_pictoken = new Property(25, String.class, "upload_pictoken", false, "UPLOAD_PICTOKEN");
        public final static Property Upload_illustration_token = new Property(26, String.class, "upload_illustration_token", false, "UPLOAD_ILLUSTRATION_TOKEN");
        public final static Property Is_vip = new Property(27, int.class, "is_vip", false, "IS_VIP");
        public final static Property Is_svip = new Property(28, int.class, "is_svip", false, "IS_SVIP");
        public final static Property Vip_endtime = new Property(29, String.class, "vip_endtime", false, "VIP_ENDTIME");
        public final static Property Svip_endtime = new Property(30, String.class, "svip_endtime", false, "SVIP_ENDTIME");
        public final static Property Msglog_url = new Property(31, String.class, "msglog_url", false, "MSGLOG_URL");
        public final static Property Img_url = new Property(32, String.class, "img_url", false, "IMG_URL");
        public final static Property Type = new Property(33, String.class, "type", false, "TYPE");
        public final static Property Refresh_token = new Property(34, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property School_identity = new Property(35, int.class, "school_identity", false, "SCHOOL_IDENTITY");
        public final static Property Institution_identity = new Property(36, String.class, "institution_identity", false, "INSTITUTION_IDENTITY");
        /**
         * Here the field name is camel case while the column is IS_HAS_ASSESS, so the column
         * cannot be found by upper-casing the field name; refer to this constant instead.
         * IsNewUser, ThirdLoginType and IsPad follow the same pattern.
         */
        public final static Property IsHasAssess = new Property(37, int.class, "isHasAssess", false, "IS_HAS_ASSESS");
        public final static Property Dv_status = new Property(38, int.class, "dv_status", false, "DV_STATUS");
        public final static Property Status = new Property(39, String.class, "status", false, "STATUS");
        public final static Property Forbid_end_time = new Property(40, String.class, "forbid_end_time", false, "FORBID_END_TIME");
        public final static Property Dav = new Property(41, String.class, "dav", false, "DAV");
        public final static Property Libu_vip = new Property(42, int.class, "libu_vip", false, "LIBU_VIP");
        public final static Property Libu_first = new Property(43, int.class, "libu_first", false, "LIBU_FIRST");
        public final static Property Libu_vip_endtime = new Property(44, String.class, "libu_vip_endtime", false, "LIBU_VIP_ENDTIME");
        public final static Property Libu_level = new Property(45, String.class, "libu_level", false, "LIBU_LEVEL");
        public final static Property Share_get_vip = new Property(46, int.class, "share_get_vip", false, "SHARE_GET_VIP");
        public final static Property Study_stage_grade = new Property(47, int.class, "study_stage_grade", false, "STUDY_STAGE_GRADE");
        public final static Property Study_stage_term = new Property(48, int.class, "study_stage_term", false, "STUDY_STAGE_TERM");
        public final static Property IsNewUser = new Property(49, int.class, "isNewUser", false, "IS_NEW_USER");
        public final static Property ThirdLoginType = new Property(50, int.class, "thirdLoginType", false, "THIRD_LOGIN_TYPE");
        public final static Property Token = new Property(51, String.class, "token", false, "TOKEN");
        public final static Property Unionid = new Property(52, String.class, "unionid", false, "UNIONID");
        public final static Property Ability_level = new Property(53, int.class, "ability_level", false, "ABILITY_LEVEL");
        public final static Property Dv_type = new Property(54, int.class, "dv_type", false, "DV_TYPE");
        public final static Property Auth_mobile = new Property(55, String.class, "auth_mobile", false, "AUTH_MOBILE");
        public final static Property Group_white = new Property(56, int.class, "group_white", false, "GROUP_WHITE");
        public final static Property Isset_white_password = new Property(57, int.class, "isset_white_password", false, "ISSET_WHITE_PASSWORD");
        public final static Property IsPad = new Property(58, int.class, "isPad", false, "IS_PAD");
        /**
         * Ordinal 59 is the last one. createTable, both bindValues overloads (index 60) and both
         * readEntity overloads (offset + 59) all end with this column, so a new field needs
         * ordinal 60 added in every one of those places at once.
         */
        public final static Property Birthday_gift_pop = new Property(59, int.class, "birthday_gift_pop", false, "BIRTHDAY_GIFT_POP");
    }


    /**
     * Builds the DAO from its greenDAO configuration alone, without a session.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false. If the
        // redirect handles the call, no table is created here.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifNotExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8090, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ifNotExists picks either "IF NOT EXISTS " or an empty string, so with false SQLite
        // rejects the statement when USER already exists. Column order must match the Properties
        // ordinals. UID is NOT NULL UNIQUE, so inserting a second row with the same uid breaks
        // that constraint. Each int field maps to INTEGER NOT NULL, and bindValues always binds
        // those; each String field maps to nullable TEXT.
        CommonHelper.execSqlConcat("CREATE TABLE ", ifNotExists ? "IF NOT EXISTS " : "", "\"USER\" (\"UID\" INTEGER NOT NULL UNIQUE ,\"UC_ID\" INTEGER NOT NULL ,\"EMAIL\" TEXT,\"NICKNAME\" TEXT,\"MOBILE\" TEXT,\"AVATAR\" TEXT,\"AVATAR_FRAME\" TEXT,\"COVER\" TEXT,\"SEX\" INTEGER NOT NULL ,\"GRADE\" INTEGER NOT NULL ,\"AREA\" TEXT,\"SCHOOL\" TEXT,\"SCHOOL_STR\" TEXT,\"SIGNATURE\" TEXT,\"CLAZZ\" TEXT,\"USER_NUMBER\" INTEGER NOT NULL ,\"IS_PWD_SETED\" INTEGER NOT NULL ,\"IS_NEW\" INTEGER NOT NULL ,\"AUTH_TOKEN\" TEXT,\"RONG_TOKEN\" TEXT,\"UPLOAD_TOKEN\" TEXT,\"UPLOAD_EVALUETOKEN\" TEXT,\"UPLOAD_INSTITUTION_TOKEN\" TEXT,\"BIRTHDAY\" TEXT,\"UPLOAD_MSGTOKEN\" TEXT,\"UPLOAD_PICTOKEN\" TEXT,\"UPLOAD_ILLUSTRATION_TOKEN\" TEXT,\"IS_VIP\" INTEGER NOT NULL ,\"IS_SVIP\" INTEGER NOT NULL ,\"VIP_ENDTIME\" TEXT,\"SVIP_ENDTIME\" TEXT,\"MSGLOG_URL\" TEXT,\"IMG_URL\" TEXT,\"TYPE\" TEXT,\"REFRESH_TOKEN\" TEXT,\"SCHOOL_IDENTITY\" INTEGER NOT NULL ,\"INSTITUTION_IDENTITY\" TEXT,\"IS_HAS_ASSESS\" INTEGER NOT NULL ,\"DV_STATUS\" INTEGER NOT NULL ,\"STATUS\" TEXT,\"FORBID_END_TIME\" TEXT,\"DAV\" TEXT,\"LIBU_VIP\" INTEGER NOT NULL ,\"LIBU_FIRST\" INTEGER NOT NULL ,\"LIBU_VIP_ENDTIME\" TEXT,\"LIBU_LEVEL\" TEXT,\"SHARE_GET_VIP\" INTEGER NOT NULL ,\"STUDY_STAGE_GRADE\" INTEGER NOT NULL ,\"STUDY_STAGE_TERM\" INTEGER NOT NULL ,\"IS_NEW_USER\" INTEGER NOT NULL ,\"THIRD_LOGIN_TYPE\" INTEGER NOT NULL ,\"TOKEN\" TEXT,\"UNIONID\" TEXT,\"ABILITY_LEVEL\" INTEGER NOT NULL ,\"DV_TYPE\" INTEGER NOT NULL ,\"AUTH_MOBILE\" TEXT,\"GROUP_WHITE\" INTEGER NOT NULL ,\"ISSET_WHITE_PASSWORD\" INTEGER NOT NULL ,\"IS_PAD\" INTEGER NOT NULL ,\"BIRTHDAY_GIFT_POP\" INTEGER NOT NULL );", db);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // As in createTable, the flag is boxed as a Byte for PatchProxy, and a handled redirect
        // skips the drop.
        if (PatchProxy.proxy(new Object[]{db, new Byte(ifExists ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 8091, new Class[]{Database.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With ifExists true the statement is DROP TABLE IF EXISTS "USER"; with false it is DROP
        // TABLE "USER", which SQLite rejects when the table is absent. Either way every stored row
        // is lost.
        db.execSQL(CommonHelper.newBuilderOf("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"USER\"").toString());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, User entity) {
        // Binds through greenDAO's DatabaseStatement wrapper. The SQLiteStatement overload below
        // binds exactly the same indices, so a change to one belongs in the other too.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8092, new Class[]{DatabaseStatement.class, User.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clearing first is what turns each skipped null string into SQL NULL. Without it, a
        // reused statement would keep the previous entity's value at that index; an earlier user's
        // email, for example, would be written for a user whose email is null.
        stmt.clearBindings();
        // Parameter indices start at 1, so each index is the Property ordinal plus one: uid has
        // ordinal 0 and goes to 1. Int getters are widened to long, so every int value is stored
        // unchanged.
        stmt.bindLong(1, entity.getUid());
        stmt.bindLong(2, entity.getUc_id());

        String email = entity.getEmail();
        // String fields are bound only when non-null. A null email leaves parameter 3 unbound, and
        // after clearBindings it is written as NULL into the nullable EMAIL column.
        if (email != null) {
            stmt.bindString(3, email);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }

        String avatar_frame = entity.getAvatar_frame();
        if (avatar_frame != null) {
            stmt.bindString(7, avatar_frame);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
        // Sex and grade are primitive ints, so there is no null case. They are always bound, which
        // satisfies their NOT NULL columns.
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getGrade());

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(11, area);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(12, school);
        }

        String school_str = entity.getSchool_str();
        if (school_str != null) {
            stmt.bindString(13, school_str);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(14, signature);
        }

        String clazz = entity.getClazz();
        if (clazz != null) {
            stmt.bindString(15, clazz);
        }
        // Indices 16 to 18 are three int columns in a row between CLAZZ and AUTH_TOKEN, all bound
        // without a check.
        stmt.bindLong(16, entity.getUser_number());
        stmt.bindLong(17, entity.getIs_pwd_seted());
        stmt.bindLong(18, entity.getIs_new());

        String auth_token = entity.getAuth_token();
        if (auth_token != null) {
            stmt.bindString(19, auth_token);
        }

        String rong_token = entity.getRong_token();
        if (rong_token != null) {
            stmt.bindString(20, rong_token);
        }

        String upload_token = entity.getUpload_token();
        if (upload_token != null) {
            stmt.bindString(21, upload_token);
        }

        String upload_evaluetoken = entity.getUpload_evaluetoken();
        if (upload_evaluetoken != null) {
            stmt.bindString(22, upload_evaluetoken);
        }

        String upload_institution_token = entity.getUpload_institution_token();
        if (upload_institution_token != null) {
            stmt.bindString(23, upload_institution_token);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(24, birthday);
        }

        String upload_msgtoken = entity.getUpload_msgtoken();
        if (upload_msgtoken != null) {
            stmt.bindString(25, upload_msgtoken);
        }

        String upload_pictoken = entity.getUpload_pictoken();
        if (upload_pictoken != null) {
            stmt.bindString(26, upload_pictoken);
        }

        String upload_illustration_token = entity.getUpload_illustration_token();
        if (upload_illustration_token != null) {
            stmt.bindString(27, upload_illustration_token);
        }
        // The VIP flags are ints at 28 and 29, while their end times right after are nullable
        // strings at 30 and 31.
        stmt.bindLong(28, entity.getIs_vip());
        stmt.bindLong(29, entity.getIs_svip());

        String vip_endtime = entity.getVip_endtime();
        if (vip_endtime != null) {
            stmt.bindString(30, vip_endtime);
        }

        String svip_endtime = entity.getSvip_endtime();
        if (svip_endtime != null) {
            stmt.bindString(31, svip_endtime);
        }

        String msglog_url = entity.getMsglog_url();
        if (msglog_url != null) {
            stmt.bindString(32, msglog_url);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(33, img_url);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(34, type);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(35, refresh_token);
        }
        // SCHOOL_IDENTITY is an int at index 36, but INSTITUTION_IDENTITY right after it is a
        // string at 37, so the two identity fields take different bind paths.
        stmt.bindLong(36, entity.getSchool_identity());

        String institution_identity = entity.getInstitution_identity();
        if (institution_identity != null) {
            stmt.bindString(37, institution_identity);
        }
        stmt.bindLong(38, entity.getIsHasAssess());
        stmt.bindLong(39, entity.getDv_status());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(40, status);
        }

        String forbid_end_time = entity.getForbid_end_time();
        if (forbid_end_time != null) {
            stmt.bindString(41, forbid_end_time);
        }

        String dav = entity.getDav();
        if (dav != null) {
            stmt.bindString(42, dav);
        }
        stmt.bindLong(43, entity.getLibu_vip());
        stmt.bindLong(44, entity.getLibu_first());

        String libu_vip_endtime = entity.getLibu_vip_endtime();
        if (libu_vip_endtime != null) {
            stmt.bindString(45, libu_vip_endtime);
        }

        String libu_level = entity.getLibu_level();
        if (libu_level != null) {
            stmt.bindString(46, libu_level);
        }
        // Indices 47 to 51 are five int columns in a row, each always bound.
        stmt.bindLong(47, entity.getShare_get_vip());
        stmt.bindLong(48, entity.getStudy_stage_grade());
        stmt.bindLong(49, entity.getStudy_stage_term());
        stmt.bindLong(50, entity.getIsNewUser());
        stmt.bindLong(51, entity.getThirdLoginType());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(52, token);
        }

        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(53, unionid);
        }
        stmt.bindLong(54, entity.getAbility_level());
        stmt.bindLong(55, entity.getDv_type());

        String auth_mobile = entity.getAuth_mobile();
        if (auth_mobile != null) {
            stmt.bindString(56, auth_mobile);
        }
        stmt.bindLong(57, entity.getGroup_white());
        stmt.bindLong(58, entity.getIsset_white_password());
        stmt.bindLong(59, entity.getIsPad());
        // Index 60 is the last placeholder and matches BIRTHDAY_GIFT_POP, ordinal 59.
        stmt.bindLong(60, entity.getBirthday_gift_pop());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds through a plain Android SQLiteStatement with the same index list as the
        // DatabaseStatement overload above; keep both in step when columns change.
        if (PatchProxy.proxy(new Object[]{stmt, entity}, this, changeQuickRedirect, false, 8093, new Class[]{SQLiteStatement.class, User.class}, Void.TYPE).isSupported) {
            return;
        }
        // As in the other overload, clearing stops values from an earlier entity staying at
        // indices whose string is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUid());
        // uc_id at index 2 is the second NOT NULL int; UC_ID has no UNIQUE constraint, unlike UID.
        stmt.bindLong(2, entity.getUc_id());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }

        String avatar_frame = entity.getAvatar_frame();
        if (avatar_frame != null) {
            stmt.bindString(7, avatar_frame);
        }

        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
        // Same int positions, 9 and 10, as in the other overload.
        stmt.bindLong(9, entity.getSex());
        stmt.bindLong(10, entity.getGrade());

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(11, area);
        }

        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(12, school);
        }

        String school_str = entity.getSchool_str();
        if (school_str != null) {
            stmt.bindString(13, school_str);
        }

        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(14, signature);
        }

        String clazz = entity.getClazz();
        if (clazz != null) {
            stmt.bindString(15, clazz);
        }
        stmt.bindLong(16, entity.getUser_number());
        stmt.bindLong(17, entity.getIs_pwd_seted());
        stmt.bindLong(18, entity.getIs_new());

        String auth_token = entity.getAuth_token();
        if (auth_token != null) {
            stmt.bindString(19, auth_token);
        }

        String rong_token = entity.getRong_token();
        if (rong_token != null) {
            stmt.bindString(20, rong_token);
        }

        String upload_token = entity.getUpload_token();
        if (upload_token != null) {
            stmt.bindString(21, upload_token);
        }

        String upload_evaluetoken = entity.getUpload_evaluetoken();
        if (upload_evaluetoken != null) {
            stmt.bindString(22, upload_evaluetoken);
        }

        String upload_institution_token = entity.getUpload_institution_token();
        if (upload_institution_token != null) {
            stmt.bindString(23, upload_institution_token);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(24, birthday);
        }

        String upload_msgtoken = entity.getUpload_msgtoken();
        if (upload_msgtoken != null) {
            stmt.bindString(25, upload_msgtoken);
        }

        String upload_pictoken = entity.getUpload_pictoken();
        if (upload_pictoken != null) {
            stmt.bindString(26, upload_pictoken);
        }

        String upload_illustration_token = entity.getUpload_illustration_token();
        if (upload_illustration_token != null) {
            stmt.bindString(27, upload_illustration_token);
        }
        // The VIP flag ints sit at 28 and 29, as above.
        stmt.bindLong(28, entity.getIs_vip());
        stmt.bindLong(29, entity.getIs_svip());

        String vip_endtime = entity.getVip_endtime();
        if (vip_endtime != null) {
            stmt.bindString(30, vip_endtime);
        }

        String svip_endtime = entity.getSvip_endtime();
        if (svip_endtime != null) {
            stmt.bindString(31, svip_endtime);
        }

        String msglog_url = entity.getMsglog_url();
        if (msglog_url != null) {
            stmt.bindString(32, msglog_url);
        }

        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(33, img_url);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(34, type);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(35, refresh_token);
        }
        // Int at 36, then the nullable institution string at 37, matching the other overload.
        stmt.bindLong(36, entity.getSchool_identity());

        String institution_identity = entity.getInstitution_identity();
        if (institution_identity != null) {
            stmt.bindString(37, institution_identity);
        }
        stmt.bindLong(38, entity.getIsHasAssess());
        stmt.bindLong(39, entity.getDv_status());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(40, status);
        }

        String forbid_end_time = entity.getForbid_end_time();
        if (forbid_end_time != null) {
            stmt.bindString(41, forbid_end_time);
        }

        String dav = entity.getDav();
        if (dav != null) {
            stmt.bindString(42, dav);
        }
        stmt.bindLong(43, entity.getLibu_vip());
        stmt.bindLong(44, entity.getLibu_first());

        String libu_vip_endtime = entity.getLibu_vip_endtime();
        if (libu_vip_endtime != null) {
            stmt.bindString(45, libu_vip_endtime);
        }

        String libu_level = entity.getLibu_level();
        if (libu_level != null) {
            stmt.bindString(46, libu_level);
        }
        // Same five consecutive int columns, 47 to 51, as in the first overload.
        stmt.bindLong(47, entity.getShare_get_vip());
        stmt.bindLong(48, entity.getStudy_stage_grade());
        stmt.bindLong(49, entity.getStudy_stage_term());
        stmt.bindLong(50, entity.getIsNewUser());
        stmt.bindLong(51, entity.getThirdLoginType());

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(52, token);
        }

        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(53, unionid);
        }
        stmt.bindLong(54, entity.getAbility_level());
        stmt.bindLong(55, entity.getDv_type());

        String auth_mobile = entity.getAuth_mobile();
        if (auth_mobile != null) {
            stmt.bindString(56, auth_mobile);
        }
        stmt.bindLong(57, entity.getGroup_white());
        stmt.bindLong(58, entity.getIsset_white_password());
        stmt.bindLong(59, entity.getIsPad());
        // Last bind, index 60; any new column needs a matching bind in both overloads.
        stmt.bindLong(60, entity.getBirthday_gift_pop());
    }

    /**
     * Returning true tells AbstractDao that User entities may be changed in place, as
     * readEntity(Cursor, User, int) does.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key type is Void, so there is no key column to read and null is the only possible
     * result.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Unlike the void methods, this one keeps the PatchProxyResult, so that when the redirect
        // handled the call its result object is returned as the User without reading the cursor.
        // The offset is boxed as an Integer for the call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor, new Integer(offset)}, this, changeQuickRedirect, false, 8094, new Class[]{Cursor.class, Integer.TYPE}, User.class);
        if (result.isSupported) {
            return (User) result.result;
        }
        // column is reused by every string argument. The assignment inside isNull sets it, and
        // Java evaluates a ternary's condition before its branches, so isNull and getString always
        // see the same index.
        int column;
        // Arguments go to the sixty-argument User constructor in ordinal order, so they must match
        // that constructor's parameter list exactly. With offset 0 the email comes from column 2;
        // with offset 5 it comes from column 7. Int columns are read with getInt and no null
        // check, and a string becomes null only when its cursor cell is SQL NULL.
        return new User(
                cursor.getInt(offset + 0), // uid
                cursor.getInt(offset + 1), // uc_id
                cursor.isNull(column = offset + 2) ? null : cursor.getString(column), // email
                cursor.isNull(column = offset + 3) ? null : cursor.getString(column), // nickname
                cursor.isNull(column = offset + 4) ? null : cursor.getString(column), // mobile
                cursor.isNull(column = offset + 5) ? null : cursor.getString(column), // avatar
                cursor.isNull(column = offset + 6) ? null : cursor.getString(column), // avatar_frame
                cursor.isNull(column = offset + 7) ? null : cursor.getString(column), // cover
                cursor.getInt(offset + 8), // sex
                cursor.getInt(offset + 9), // grade
                cursor.isNull(column = offset + 10) ? null : cursor.getString(column), // area
                cursor.isNull(column = offset + 11) ? null : cursor.getString(column), // school
                cursor.isNull(column = offset + 12) ? null : cursor.getString(column), // school_str
                cursor.isNull(column = offset + 13) ? null : cursor.getString(column), // signature
                cursor.isNull(column = offset + 14) ? null : cursor.getString(column), // clazz
                cursor.getInt(offset + 15), // user_number
                cursor.getInt(offset + 16), // is_pwd_seted
                cursor.getInt(offset + 17), // is_new
                cursor.isNull(column = offset + 18) ? null : cursor.getString(column), // auth_token
                cursor.isNull(column = offset + 19) ? null : cursor.getString(column), // rong_token
                cursor.isNull(column = offset + 20) ? null : cursor.getString(column), // upload_token
                cursor.isNull(column = offset + 21) ? null : cursor.getString(column), // upload_evaluetoken
                cursor.isNull(column = offset + 22) ? null : cursor.getString(column), // upload_institution_token
                cursor.isNull(column = offset + 23) ? null : cursor.getString(column), // birthday
                cursor.isNull(column = offset + 24) ? null : cursor.getString(column), // upload_msgtoken
                cursor.isNull(column = offset + 25) ? null : cursor.getString(column), // upload_pictoken
                cursor.isNull(column = offset + 26) ? null : cursor.getString(column), // upload_illustration_token
                cursor.getInt(offset + 27), // is_vip
                cursor.getInt(offset + 28), // is_svip
                cursor.isNull(column = offset + 29) ? null : cursor.getString(column), // vip_endtime
                cursor.isNull(column = offset + 30) ? null : cursor.getString(column), // svip_endtime
                cursor.isNull(column = offset + 31) ? null : cursor.getString(column), // msglog_url
                cursor.isNull(column = offset + 32) ? null : cursor.getString(column), // img_url
                cursor.isNull(column = offset + 33) ? null : cursor.getString(column), // type
                cursor.isNull(column = offset + 34) ? null : cursor.getString(column), // refresh_token
                cursor.getInt(offset + 35), // school_identity
                cursor.isNull(column = offset + 36) ? null : cursor.getString(column), // institution_identity
                cursor.getInt(offset + 37), // isHasAssess
                cursor.getInt(offset + 38), // dv_status
                cursor.isNull(column = offset + 39) ? null : cursor.getString(column), // status
                cursor.isNull(column = offset + 40) ? null : cursor.getString(column), // forbid_end_time
                cursor.isNull(column = offset + 41) ? null : cursor.getString(column), // dav
                cursor.getInt(offset + 42), // libu_vip
                cursor.getInt(offset + 43), // libu_first
                cursor.isNull(column = offset + 44) ? null : cursor.getString(column), // libu_vip_endtime
                cursor.isNull(column = offset + 45) ? null : cursor.getString(column), // libu_level
                cursor.getInt(offset + 46), // share_get_vip
                cursor.getInt(offset + 47), // study_stage_grade
                cursor.getInt(offset + 48), // study_stage_term
                cursor.getInt(offset + 49), // isNewUser
                cursor.getInt(offset + 50), // thirdLoginType
                cursor.isNull(column = offset + 51) ? null : cursor.getString(column), // token
                cursor.isNull(column = offset + 52) ? null : cursor.getString(column), // unionid
                cursor.getInt(offset + 53), // ability_level
                cursor.getInt(offset + 54), // dv_type
                (cursor.isNull(column = offset + 55) ? null : cursor.getString(column)), // auth_mobile
                cursor.getInt(offset + 56), // group_white
                cursor.getInt(offset + 57), // isset_white_password
                cursor.getInt(offset + 58), // isPad
                cursor.getInt(offset + 59) // birthday_gift_pop
        );
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing User in place instead of building a new one, reading the same offsets
        // as the other overload. A handled redirect skips all of the setters.
        if (PatchProxy.proxy(new Object[]{cursor, entity, new Integer(offset)}, this, changeQuickRedirect, false, 8095, new Class[]{Cursor.class, User.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Ints are copied without a null check, since createTable declares these columns NOT NULL.
        entity.setUid(cursor.getInt(offset + 0));
        entity.setUc_id(cursor.getInt(offset + 1));
        // Each ...Index variable holds one text column index, so isNull and getString test the
        // same index.
        int emailIndex = offset + 2;
        entity.setEmail(cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex));
        int nicknameIndex = offset + 3;
        entity.setNickname(cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex));
        int mobileIndex = offset + 4;
        entity.setMobile(cursor.isNull(mobileIndex) ? null : cursor.getString(mobileIndex));
        int avatarIndex = offset + 5;
        entity.setAvatar(cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex));
        int avatarFrameIndex = offset + 6;
        entity.setAvatar_frame(cursor.isNull(avatarFrameIndex) ? null : cursor.getString(avatarFrameIndex));
        int coverIndex = offset + 7;
        entity.setCover(cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex));
        // Offsets 8 and 9 are ints between the text columns COVER and AREA, so take offsets from
        // the Properties ordinals rather than counting them by type.
        entity.setSex(cursor.getInt(offset + 8));
        entity.setGrade(cursor.getInt(offset + 9));
        int areaIndex = offset + 10;
        entity.setArea(cursor.isNull(areaIndex) ? null : cursor.getString(areaIndex));
        int schoolIndex = offset + 11;
        entity.setSchool(cursor.isNull(schoolIndex) ? null : cursor.getString(schoolIndex));
        int schoolStrIndex = offset + 12;
        entity.setSchool_str(cursor.isNull(schoolStrIndex) ? null : cursor.getString(schoolStrIndex));
        int signatureIndex = offset + 13;
        entity.setSignature(cursor.isNull(signatureIndex) ? null : cursor.getString(signatureIndex));
        int clazzIndex = offset + 14;
        entity.setClazz(cursor.isNull(clazzIndex) ? null : cursor.getString(clazzIndex));
        entity.setUser_number(cursor.getInt(offset + 15));
        entity.setIs_pwd_seted(cursor.getInt(offset + 16));
        // Offsets 15 to 17 are the three int columns before the run of token strings starting at
        // 18.
        entity.setIs_new(cursor.getInt(offset + 17));
        int authTokenIndex = offset + 18;
        entity.setAuth_token(cursor.isNull(authTokenIndex) ? null : cursor.getString(authTokenIndex));
        int rongTokenIndex = offset + 19;
        entity.setRong_token(cursor.isNull(rongTokenIndex) ? null : cursor.getString(rongTokenIndex));
        int uploadTokenIndex = offset + 20;
        entity.setUpload_token(cursor.isNull(uploadTokenIndex) ? null : cursor.getString(uploadTokenIndex));
        int uploadEvaluetokenIndex = offset + 21;
        entity.setUpload_evaluetoken(cursor.isNull(uploadEvaluetokenIndex) ? null : cursor.getString(uploadEvaluetokenIndex));
        int uploadInstitutionTokenIndex = offset + 22;
        entity.setUpload_institution_token(cursor.isNull(uploadInstitutionTokenIndex) ? null : cursor.getString(uploadInstitutionTokenIndex));
        int birthdayIndex = offset + 23;
        entity.setBirthday(cursor.isNull(birthdayIndex) ? null : cursor.getString(birthdayIndex));
        int uploadMsgtokenIndex = offset + 24;
        entity.setUpload_msgtoken(cursor.isNull(uploadMsgtokenIndex) ? null : cursor.getString(uploadMsgtokenIndex));
        int uploadPictokenIndex = offset + 25;
        entity.setUpload_pictoken(cursor.isNull(uploadPictokenIndex) ? null : cursor.getString(uploadPictokenIndex));
        int uploadIllustrationTokenIndex = offset + 26;
        entity.setUpload_illustration_token(cursor.isNull(uploadIllustrationTokenIndex) ? null : cursor.getString(uploadIllustrationTokenIndex));
        // The VIP flags at 27 and 28 are ints; their end times at 29 and 30 are nullable strings.
        entity.setIs_vip(cursor.getInt(offset + 27));
        entity.setIs_svip(cursor.getInt(offset + 28));
        int vipEndtimeIndex = offset + 29;
        entity.setVip_endtime(cursor.isNull(vipEndtimeIndex) ? null : cursor.getString(vipEndtimeIndex));
        int svipEndtimeIndex = offset + 30;
        entity.setSvip_endtime(cursor.isNull(svipEndtimeIndex) ? null : cursor.getString(svipEndtimeIndex));
        int msglogUrlIndex = offset + 31;
        entity.setMsglog_url(cursor.isNull(msglogUrlIndex) ? null : cursor.getString(msglogUrlIndex));
        int imgUrlIndex = offset + 32;
        entity.setImg_url(cursor.isNull(imgUrlIndex) ? null : cursor.getString(imgUrlIndex));
        int typeIndex = offset + 33;
        entity.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
        int refreshTokenIndex = offset + 34;
        entity.setRefresh_token(cursor.isNull(refreshTokenIndex) ? null : cursor.getString(refreshTokenIndex));
        // Int at 35, then the nullable institution string at 36, the same order bindValues uses at
        // 36 and 37.
        entity.setSchool_identity(cursor.getInt(offset + 35));
        int institutionIdentityIndex = offset + 36;
        entity.setInstitution_identity(cursor.isNull(institutionIdentityIndex) ? null : cursor.getString(institutionIdentityIndex));
        entity.setIsHasAssess(cursor.getInt(offset + 37));
        entity.setDv_status(cursor.getInt(offset + 38));
        int statusIndex = offset + 39;
        entity.setStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex));
        int forbidEndTimeIndex = offset + 40;
        entity.setForbid_end_time(cursor.isNull(forbidEndTimeIndex) ? null : cursor.getString(forbidEndTimeIndex));
        int davIndex = offset + 41;
        entity.setDav(cursor.isNull(davIndex) ? null : cursor.getString(davIndex));
        // Offsets 42 and 43 are ints; the two strings that follow at 44 and 45 are nullable.
        entity.setLibu_vip(cursor.getInt(offset + 42));
        entity.setLibu_first(cursor.getInt(offset + 43));
        int libuVipEndtimeIndex = offset + 44;
        entity.setLibu_vip_endtime(cursor.isNull(libuVipEndtimeIndex) ? null : cursor.getString(libuVipEndtimeIndex));
        int libuLevelIndex = offset + 45;
        entity.setLibu_level(cursor.isNull(libuLevelIndex) ? null : cursor.getString(libuLevelIndex));
        // Five int columns in a row, offsets 46 to 50, read straight with getInt.
        entity.setShare_get_vip(cursor.getInt(offset + 46));
        entity.setStudy_stage_grade(cursor.getInt(offset + 47));
        entity.setStudy_stage_term(cursor.getInt(offset + 48));
        entity.setIsNewUser(cursor.getInt(offset + 49));
        entity.setThirdLoginType(cursor.getInt(offset + 50));
        int tokenIndex = offset + 51;
        entity.setToken(cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex));
        int unionidIndex = offset + 52;
        entity.setUnionid(cursor.isNull(unionidIndex) ? null : cursor.getString(unionidIndex));
        // Ints at 53 and 54 come between the unionid string and the auth_mobile string.
        entity.setAbility_level(cursor.getInt(offset + 53));
        entity.setDv_type(cursor.getInt(offset + 54));
        int authMobileIndex = offset + 55;
        entity.setAuth_mobile(cursor.isNull(authMobileIndex) ? null : cursor.getString(authMobileIndex));
        entity.setGroup_white(cursor.getInt(offset + 56));
        entity.setIsset_white_password(cursor.getInt(offset + 57));
        entity.setIsPad(cursor.getInt(offset + 58));
        // Offset 59 is the last column. A new column added to Properties also needs a setter call
        // here, an argument in the constructor call above and a bind in both bindValues overloads.
        entity.setBirthday_gift_pop(cursor.getInt(offset + 59));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(User entity, long rowId) {
        // With a Void key there is nothing to copy from the SQLite row id into the entity, so the
        // row id is ignored and null is returned.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(User entity) {
        // A User holds no key for this DAO, so null is returned for every entity.
        return null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Always false, so no User counts as having a key, in line with getKey returning null.
        return false;
    }

}
