/*
 * Holds a class: owner uid, name, school, info, current and maximum member counts, status, text
 * timestamps, a code, an image and a share URL.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

/**班级
 */
public class Clazz implements Serializable {
    public int id;
    public int uid;
    public String name;
    public String school;
    public String info;
    public int is_allow;
    public String nick_name;
    public String user_nick_name;
    public int cur_num;
    public int limit_num;
    public int status;
    public String create_time;
    public String update_time;
    public String code;
    public String image;
    public String share_url;
}
