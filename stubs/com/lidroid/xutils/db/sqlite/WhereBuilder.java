// Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.WhereBuilder: builds a WHERE clause of
// "column op ?" terms joined by AND/OR; the values go to SQLite as bound parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().append(null, columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        return append("AND", columnName, op, value);
    }

    public WhereBuilder and(WhereBuilder where) {
        return appendGroup("AND", where);
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        return append("OR", columnName, op, value);
    }

    public int getWhereItemSize() {
        return clause.length() == 0 ? 0 : 1;
    }

    WhereBuilder appendGroup(String conj, WhereBuilder where) {
        if (where == null || where.clause.length() == 0) {
            return this;
        }
        if (clause.length() > 0) {
            clause.append(' ').append(conj).append(' ');
        }
        clause.append('(').append(where.clause).append(')');
        args.addAll(where.args);
        return this;
    }

    private WhereBuilder append(String conj, String columnName, String op, Object value) {
        if (clause.length() > 0 && conj != null) {
            clause.append(' ').append(conj).append(' ');
        }
        clause.append('"').append(columnName).append('"');
        String operator = op.trim();
        String upper = operator.toUpperCase();
        if (value == null) {
            clause.append("=".equals(operator) || "IS".equals(upper) ? " IS NULL" : " IS NOT NULL");
        } else if ("IN".equals(upper) || "NOT IN".equals(upper)) {
            clause.append(' ').append(upper).append(" (");
            boolean first = true;
            for (Object item : asCollection(value)) {
                clause.append(first ? "?" : ",?");
                args.add(columnValue(item));
                first = false;
            }
            clause.append(')');
        } else if ("BETWEEN".equals(upper)) {
            Object[] range = asCollection(value).toArray();
            clause.append(" BETWEEN ? AND ?");
            args.add(columnValue(range[0]));
            args.add(columnValue(range[1]));
        } else {
            clause.append(' ').append(operator).append(" ?");
            args.add(columnValue(value));
        }
        return this;
    }

    private static Collection<?> asCollection(Object value) {
        if (value instanceof Collection) {
            return (Collection<?>) value;
        }
        if (value instanceof Object[]) {
            return java.util.Arrays.asList((Object[]) value);
        }
        throw new IllegalArgumentException("value must be a collection or an array");
    }

    /** The value SQLite stores for a Java value (booleans as 1/0, dates as milliseconds). */
    static Object columnValue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    @Override
    public String toString() {
        return clause.toString();
    }
}
