/*
 * Wraps TV token and account details, kept under data, as one response object.
 */
package refactor.business.liveCourse.model.bean;

import cn.galvetor.fltv.bean.TVInfoBean;

import refactor.common.base.FZBean;

public class TVTokenInfo implements FZBean{
    public TVInfoBean data;
}
