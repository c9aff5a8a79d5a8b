/*
 * Wraps a TV lesson listing, kept under data, as one response object.
 */
package refactor.business.liveCourse.model.bean;

import cn.galvetor.fltv.bean.TVListBean;

import refactor.common.base.FZBean;

public class TVLessons implements FZBean{
    public TVListBean data;
}
