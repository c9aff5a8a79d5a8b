/*
 * Persisted row of the search keyword table, mapped through xUtils DbUtils annotations. Each
 * record holds one keyword a user entered, the user's int id and a creation timestamp. The string
 * id is the primary key and must be non-null and unique, so a second row with the same id clashes
 * with the existing one. key is also non-null. Getters and setters expose the public fields, and
 * toString prints them in a fixed order for logging.
 */
package com.fz.childmodule.justalk.chat.database.searchkey;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

// 搜索关键字表
@Table(name = "SearchKeyDb")
public class SearchKeyDb implements Serializable  {
    /**
     * Fixed version for Java serialization; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 21L;

    @Column(column = "id")
    @Id
    @NotNull
    @Unique
    public String id;

    //用户id
    @Column(column = "uid")
    public int uid;

    //关键字
    @Column(column = "key")
    @NotNull
    public String key;

    //创建时间
    @Column(column = "createTime")
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


    /**
     * Example: id "a1", uid 7, key "cat" and createTime 100 give
     * SearchKeyDb[id:a1,uid:7,key:cat,createTime:100]; a null id or key prints as "null".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SearchKeyDb[");
        stringBuilder.append("id:").append(id).append(",");
        stringBuilder.append("uid:").append(uid).append(",");
        stringBuilder.append("key:").append(key).append(",");
        stringBuilder.append("createTime:").append(createTime);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
