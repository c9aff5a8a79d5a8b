/*
 * Describes one user who dubbed a course, as returned by the presenter's dub-people request.
 */
package refactor.business.dub.model;

import refactor.common.base.FZBean;

public class FZCourseDubPeopleBean implements FZBean {
    public String id;       //配音ID
    public String uid;      //用户ID
    public String avatar;   //用户头像
    public String nickname; //用户昵称
    public String create_time; //创建时间
}
