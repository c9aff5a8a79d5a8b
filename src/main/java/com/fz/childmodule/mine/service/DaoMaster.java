package com.fz.childmodule.mine.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The mine module's local database: drafts, institution drafts, dubbing works, picture-book
 * drafts and dub items, unpublished picture books and phone contacts. Registers every DAO,
 * creates the tables (columns as each DAO's Properties name them) and hands out sessions.
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    private static final List<Class<? extends AbstractDao<?, ?>>> DAO_CLASSES = daoClasses();

    @SuppressWarnings("unchecked")
    private static List<Class<? extends AbstractDao<?, ?>>> daoClasses() {
        List<Class<? extends AbstractDao<?, ?>>> list = new ArrayList<>();
        Class<?>[] classes = {FZLocalContactDao.class, PicBookDraftDao.class, DraftBoxCourseDao.class,
                InsDraftBoxCourseDao.class, PicBookDubItemDao.class, DubbingArtDao.class, PicBookUnpublishDao.class};
        for (Class<?> cls : classes) {
            list.add((Class<? extends AbstractDao<?, ?>>) cls);
        }
        return list;
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        for (Class<? extends AbstractDao<?, ?>> daoClass : DAO_CLASSES) {
            registerDaoClass(daoClass);
        }
    }

    /** Creates every table of this database. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        for (Class<?> daoClass : DAO_CLASSES) {
            db.execSQL(createTableSql(daoClass, ifNotExists));
        }
    }

    /** Drops every table of this database. */
    public static void dropAllTables(Database db, boolean ifExists) {
        for (Class<?> daoClass : DAO_CLASSES) {
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + tableName(daoClass) + "\"");
        }
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** A new session over this database. */
    public DaoSession openSession() {
        return newSession();
    }

    private static String tableName(Class<?> daoClass) {
        try {
            return (String) daoClass.getField("TABLENAME").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getName() + " has no TABLENAME", e);
        }
    }

    /** CREATE TABLE for the DAO's table, one column per Property in ordinal order. */
    static String createTableSql(Class<?> daoClass, boolean ifNotExists) {
        List<Property> properties = new ArrayList<>();
        for (Class<?> inner : daoClass.getDeclaredClasses()) {
            if (!"Properties".equals(inner.getSimpleName())) {
                continue;
            }
            for (Field field : inner.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == Property.class) {
                    try {
                        field.setAccessible(true);
                        properties.add((Property) field.get(null));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        Collections.sort(properties, new Comparator<Property>() {
            @Override
            public int compare(Property a, Property b) {
                return Integer.compare(a.ordinal, b.ordinal);
            }
        });
        StringBuilder sql = new StringBuilder("CREATE TABLE ");
        if (ifNotExists) {
            sql.append("IF NOT EXISTS ");
        }
        sql.append('"').append(tableName(daoClass)).append("\" (");
        for (int i = 0; i < properties.size(); i++) {
            Property property = properties.get(i);
            if (i > 0) {
                sql.append(',');
            }
            sql.append('"').append(property.columnName).append("\" ").append(sqlType(property.type));
            if (property.primaryKey) {
                sql.append(" PRIMARY KEY");
                if (property.type == Long.class || property.type == long.class) {
                    sql.append(" AUTOINCREMENT");
                }
            } else if (property.type.isPrimitive()) {
                sql.append(" NOT NULL");
            }
        }
        sql.append(");");
        return sql.toString();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "INTEGER";
    }

    /** Creates the tables on first open. */
    public abstract static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
