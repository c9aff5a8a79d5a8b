/*
 * Data holder for a birthday detail: picture, author profile, share fields and counts. The
 * birthday is kept as text in the year-month-day form shown.
 */
package refactor.business.main.model.bean;

import refactor.common.base.FZBean;

public class FZBirthDayDetail implements FZBean {

    public int comments;
    public String pic;
    public int uid;
    public String title;
    public String nickname;
    public String avatar;
    public String share_pic;
    public String share_title;
    public String share_desc;
    public String share_url;
    public String dav;

    public int is_vip;
    public int is_talent;
    public int supports;
    public String birthday;//1990-1-1


}
