// Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.Selector: a SELECT over one entity's table,
// with where/and terms, ordering and a limit, that DbUtils runs.
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private final WhereBuilder where = WhereBuilder.b();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where.appendGroup("AND", WhereBuilder.b(columnName, op, value));
        return this;
    }

    public Selector where(WhereBuilder whereBuilder) {
        where.appendGroup("AND", whereBuilder);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        return where(columnName, op, value);
    }

    public Selector and(WhereBuilder whereBuilder) {
        return where(whereBuilder);
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector orderBy(String columnName, boolean desc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        orderBy.append('"').append(columnName).append('"').append(desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** SELECT (or SELECT COUNT(*) when count) from the given table, with this selector's terms. */
    public SqlInfo toSqlInfo(String tableName, boolean count) {
        StringBuilder sql = new StringBuilder(count ? "SELECT COUNT(*) FROM \"" : "SELECT * FROM \"")
                .append(tableName).append('"');
        String clause = where.toString();
        if (!clause.isEmpty()) {
            sql.append(" WHERE ").append(clause);
        }
        if (!count && orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        if (!count && limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return new SqlInfo(sql.toString(), where.args);
    }
}
