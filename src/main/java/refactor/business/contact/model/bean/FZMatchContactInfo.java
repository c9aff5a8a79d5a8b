/*
 * Holds the result of matching contacts. It contains the matched FZContactInfo entries and a list
 * of strings under follw_users.
 */
package refactor.business.contact.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

/**
 * Function: 通讯录匹配返回结果体
 */

public class FZMatchContactInfo implements Serializable, FZBean {

    private static final long serialVersionUID = 1L;

    /**
     * Each entry is a full FZContactInfo, so its type and is_following fields come from this
     * result.
     */
    public List<FZContactInfo> contacts_members; // 匹配上的联系人
    public List<String> follw_users;             // 关注该用户


    @Override
    public String toString() {
        return "FZMatchContactInfo{" +
                "contacts_members=" + contacts_members +
                ", follw_users=" + follw_users +
                '}';
    }

}
