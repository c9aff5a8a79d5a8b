// Stand-in for xUtils 2's com.lidroid.xutils.db.sqlite.SqlInfo: an SQL statement with its bound values
// (values travel as parameters, never spliced into the text).
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SqlInfo {
    private final String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        if (bindArgs != null) {
            for (Object arg : bindArgs) {
                this.bindArgs.add(WhereBuilder.columnValue(arg));
            }
        }
    }

    SqlInfo(String sql, List<Object> bindArgs) {
        this.sql = sql;
        this.bindArgs.addAll(bindArgs);
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindArgs() {
        return bindArgs.toArray();
    }

    public String[] getBindArgsAsStrArray() {
        String[] strings = new String[bindArgs.size()];
        for (int i = 0; i < strings.length; i++) {
            Object value = bindArgs.get(i);
            strings[i] = value == null ? null : value.toString();
        }
        return strings;
    }

    @Override
    public String toString() {
        return sql + " " + Arrays.toString(getBindArgs());
    }
}
