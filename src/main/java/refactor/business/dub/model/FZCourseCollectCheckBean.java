/*
 * Carries a course's collected flag, which the presenter hands straight to the view's showTab.
 */
package refactor.business.dub.model;

import refactor.common.base.FZBean;

public class FZCourseCollectCheckBean implements FZBean {
    public int is_collect;//0 : 未收藏 ; 1 : 已收藏
}
