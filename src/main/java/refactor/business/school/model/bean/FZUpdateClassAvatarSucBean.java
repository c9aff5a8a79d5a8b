/*
 * Holds one image string as a public field, with no other state or behaviour.
 */
package refactor.business.school.model.bean;

import refactor.common.base.FZBean;

/**
 * 更换圈子头像接口返回数据
 */

public class FZUpdateClassAvatarSucBean implements FZBean {

    public String image;
}
