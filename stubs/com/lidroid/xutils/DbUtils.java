// Stand-in for xUtils 2's com.lidroid.xutils.DbUtils: a small ORM over android.database.sqlite.
// An entity's table is its @Table name (else its class name), its columns are its non-static,
// non-@Transient fields of plain types (@Column names them), its key is the @Id field (else "id"/"_id";
// an int/long key autoincrements). Values always reach SQLite as bound parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final SQLiteDatabase database;
    private boolean allowTransaction = true;
    private boolean debug;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** Whether the batch saves and deletes run inside one transaction (on by default). */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    /** Whether each batch save or delete is written to the log. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    private void beginBatch(String what, int count) {
        if (debug) {
            android.util.Log.d("DbUtils", what + " " + count + " entities");
        }
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void endBatch(boolean success) {
        if (allowTransaction) {
            if (success) {
                database.setTransactionSuccessful();
            }
            database.endTransaction();
        }
    }

    /** Opens (once per file) dbDir/dbName, or the app's database of that name when dbDir is null. */
    public static synchronized DbUtils create(Context context, String dbDir, String dbName, int dbVersion,
            DbUpgradeListener listener) {
        String key = (dbDir == null ? "" : dbDir + "/") + dbName;
        DbUtils db = INSTANCES.get(key);
        if (db == null) {
            SQLiteDatabase database;
            if (dbDir == null) {
                database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            } else {
                File dir = new File(dbDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                database = SQLiteDatabase.openOrCreateDatabase(new File(dir, dbName), null);
            }
            db = new DbUtils(database);
            INSTANCES.put(key, db);
        }
        int oldVersion = db.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0) {
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, dbVersion);
                } else {
                    db.dropDb();
                }
            }
            db.database.setVersion(dbVersion);
        }
        return db;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.of(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> column : table.columns.entrySet()) {
            Field field = column.getValue();
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append('"').append(column.getKey()).append("\" ").append(sqlType(field.getType()));
            if (field == table.id) {
                sql.append(table.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            if (field.isAnnotationPresent(NotNull.class)) {
                sql.append(" NOT NULL");
            }
            if (field.isAnnotationPresent(Unique.class) && field != table.id) {
                sql.append(" UNIQUE");
            }
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = execQuery(new SqlInfo(
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", TableInfo.of(entityType).name));
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + TableInfo.of(entityType).name + "\"");
    }

    public void dropDb() {
        Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'sqlite_sequence'", null);
        List<String> names = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : names) {
            if (!name.startsWith("android_")) {
                database.execSQL("DROP TABLE IF EXISTS \"" + name + "\"");
            }
        }
    }

    /** Inserts the entity, or replaces the row with the same key; a new autoincrement key is set on it. */
    public void saveOrUpdate(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        TableInfo table = TableInfo.of(entity.getClass());
        ContentValues values = table.values(entity);
        try {
            long rowId = database.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowId == -1) {
                throw new DbException("saveOrUpdate failed: " + table.name);
            }
            if (table.autoIncrement && !values.containsKey(table.idColumn)) {
                table.setId(entity, rowId);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginBatch("saveOrUpdateAll", entities.size());
        boolean success = false;
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            success = true;
        } finally {
            endBatch(success);
        }
    }

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return null;
        }
        TableInfo table = TableInfo.of(entityType);
        List<T> found = query(entityType, new SqlInfo("SELECT * FROM \"" + table.name + "\" WHERE \""
                + table.idColumn + "\" = ? LIMIT 1", idValue));
        return found.isEmpty() ? null : found.get(0);
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> found = findAll(selector.limit(1));
        return found == null || found.isEmpty() ? null : found.get(0);
    }

    /** All rows the selector picks; null when the entity's table was never created. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> entityType = (Class<T>) selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return null;
        }
        return query(entityType, selector.toSqlInfo(TableInfo.of(entityType).name, false));
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public long count(Selector selector) throws DbException {
        Class<?> entityType = selector.getEntityType();
        if (!tableIsExist(entityType)) {
            return 0;
        }
        Cursor cursor = execQuery(selector.toSqlInfo(TableInfo.of(entityType).name, true));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** Deletes the entity's row (by its key). */
    public void delete(Object entity) throws DbException {
        TableInfo table = TableInfo.of(entity.getClass());
        if (table.id == null) {
            throw new DbException("no id column in " + entity.getClass().getName());
        }
        deleteById(entity.getClass(), table.get(table.id, entity));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        SqlInfo where = Selector.from(entityType).where(whereBuilder).toSqlInfo(TableInfo.of(entityType).name, false);
        execNonQuery(new SqlInfo(where.getSql().replaceFirst("^SELECT \\* FROM", "DELETE FROM"), where.getBindArgs()));
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        TableInfo table = TableInfo.of(entityType);
        execNonQuery(new SqlInfo("DELETE FROM \"" + table.name + "\" WHERE \"" + table.idColumn + "\" = ?", idValue));
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginBatch("deleteAll", entities.size());
        boolean success = false;
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            success = true;
        } finally {
            endBatch(success);
        }
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgs());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        try {
            return database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    private <T> List<T> query(Class<T> entityType, SqlInfo sqlInfo) throws DbException {
        TableInfo table = TableInfo.of(entityType);
        List<T> result = new ArrayList<>();
        Cursor cursor = execQuery(sqlInfo);
        try {
            while (cursor.moveToNext()) {
                result.add(table.read(entityType, cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class
                || type == java.sql.Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    private static boolean isColumnType(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Float.class
                || type == Double.class || type == Character.class || type == Date.class
                || type == java.sql.Date.class || type == byte[].class;
    }

    /** How one entity class maps onto its table. */
    private static final class TableInfo {
        final String name;
        final LinkedHashMap<String, Field> columns = new LinkedHashMap<>();
        Field id;
        String idColumn;
        boolean autoIncrement;

        static synchronized TableInfo of(Class<?> entityType) {
            TableInfo info = TABLES.get(entityType);
            if (info == null) {
                info = new TableInfo(entityType);
                TABLES.put(entityType, info);
            }
            return info;
        }

        private TableInfo(Class<?> entityType) {
            Table table = entityType.getAnnotation(Table.class);
            name = table != null && !table.name().isEmpty() ? table.name() : entityType.getName().replace('.', '_');
            Field fallbackId = null;
            for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod)
                            || field.isAnnotationPresent(Transient.class) || !isColumnType(field.getType())) {
                        continue;
                    }
                    field.setAccessible(true);
                    String column = field.getName();
                    Column col = field.getAnnotation(Column.class);
                    Id idAnn = field.getAnnotation(Id.class);
                    if (idAnn != null && !idAnn.column().isEmpty()) {
                        column = idAnn.column();
                    } else if (col != null && !col.column().isEmpty()) {
                        column = col.column();
                    }
                    if (columns.containsKey(column)) {
                        continue;
                    }
                    columns.put(column, field);
                    if (idAnn != null && id == null) {
                        id = field;
                        idColumn = column;
                    } else if (fallbackId == null && ("id".equals(column) || "_id".equals(column))) {
                        fallbackId = field;
                    }
                }
            }
            if (id == null && fallbackId != null) {
                id = fallbackId;
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    if (e.getValue() == fallbackId) {
                        idColumn = e.getKey();
                    }
                }
            }
            if (id != null) {
                Class<?> t = id.getType();
                autoIncrement = t == int.class || t == Integer.class || t == long.class || t == Long.class;
            }
        }

        ContentValues values(Object entity) throws DbException {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Field> column : columns.entrySet()) {
                Field field = column.getValue();
                Object value = get(field, entity);
                if (field == id && autoIncrement && (value == null || ((Number) value).longValue() <= 0)) {
                    continue;
                }
                put(values, column.getKey(), value);
            }
            return values;
        }

        Object get(Field field, Object entity) throws DbException {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        void setId(Object entity, long rowId) throws DbException {
            try {
                Class<?> t = id.getType();
                id.set(entity, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            } catch (IllegalAccessException e) {
                throw new DbException(e);
            }
        }

        <T> T read(Class<T> entityType, Cursor cursor) throws DbException {
            try {
                java.lang.reflect.Constructor<T> ctor = entityType.getDeclaredConstructor();
                ctor.setAccessible(true);
                T entity = ctor.newInstance();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    int index = cursor.getColumnIndex(column.getKey());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Field field = column.getValue();
                    field.set(entity, cursorValue(cursor, index, field.getType()));
                }
                return entity;
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            }
        }

        private static Object cursorValue(Cursor cursor, int index, Class<?> type) {
            if (type == int.class || type == Integer.class) {
                return cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                return cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                return cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                return (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                String s = cursor.getString(index);
                return "1".equals(s) || "true".equalsIgnoreCase(s);
            } else if (type == float.class || type == Float.class) {
                return cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                return cursor.getDouble(index);
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                return s.isEmpty() ? (char) 0 : s.charAt(0);
            } else if (type == Date.class) {
                return new Date(cursor.getLong(index));
            } else if (type == java.sql.Date.class) {
                return new java.sql.Date(cursor.getLong(index));
            } else if (type == byte[].class) {
                return cursor.getBlob(index);
            }
            return cursor.getString(index);
        }

        private static void put(ContentValues values, String key, Object value) {
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof Boolean) {
                values.put(key, (Boolean) value ? 1 : 0);
            } else if (value instanceof Date) {
                values.put(key, ((Date) value).getTime());
            } else if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else if (value instanceof Short) {
                values.put(key, (Short) value);
            } else if (value instanceof Byte) {
                values.put(key, (Byte) value);
            } else if (value instanceof Float) {
                values.put(key, (Float) value);
            } else if (value instanceof Double) {
                values.put(key, (Double) value);
            } else if (value instanceof byte[]) {
                values.put(key, (byte[]) value);
            } else {
                values.put(key, value.toString());
            }
        }
    }
}
