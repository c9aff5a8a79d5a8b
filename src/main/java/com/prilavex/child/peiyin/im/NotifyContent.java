/*
 * A plain holder for notification fields with snake_case names and no defaults, so strings start
 * null and integers 0 until filled in.
 */
package com.prilavex.child.peiyin.im;

import refactor.common.base.FZBean;

public class NotifyContent implements FZBean {
    public String title;
    public String url;
    public String content;
    public String message;
    public String avatar;
    public String nickname;
    public int msg_type;

    public int id;
    public String type;
    public int from_uid;
    public int task_id;
    public int group_id;
    public String group_name;
    public String create_time;
    public int tyid;
    public int status;
    public int class_user_type;
}
