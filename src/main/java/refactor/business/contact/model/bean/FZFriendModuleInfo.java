/*
 * One titled group of friends in the search and new-friend results. It holds a display name, a
 * type code from the TYPE_ constants and the group's FZFriendInfo members.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Function: 新的好友模块列表
 */

public class FZFriendModuleInfo implements Serializable, FZBean {
    /**
     * type takes one of these four values.
     */
    public static final int TYPE_BOOK_EMPTY = 0;    // 班级为空
    public static final int TYPE_BOOK       = 1;    // 同班同学
    public static final int TYPE_SCHOOL     = 2;    // 同校同学
    public static final int TYPE_DAV        = 3;    // 应用内好友

    private static final long serialVersionUID = 1L;

    public String name;   // 模块名称
    public int    type;   // 好友类型
    public List<FZFriendInfo> list;   // 好友数据列表


    @Override
    public String toString() {
        // Prints the whole list, calling toString on each FZFriendInfo.
        return "FZFriendModuleInfo{" +
                "name='" + name + '\'' +
                ", type=" + type +
                ", list=" + list +
                '}';
    }

}
