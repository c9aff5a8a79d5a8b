package refactor.business.school.model.bean;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * Carries the share link, image, description and title delivered to the view after homework is
 * released.
 */
public class FZReleaseTaskSucBean implements Serializable, FZBean{

    public String share_url;
    public String share_img;
    public String share_desc;
    public String share_title;
}
