/*
 * Display contract for course-list items: text and images, vip and purchase flags, a mutable tag
 * and selection state. It extends Serializable, so implementations must keep their fields
 * serializable to be passed whole.
 */
package refactor.business.main.model.bean;

import java.io.Serializable;

import refactor.business.IconTypes;

public interface FZICourseVideo extends Serializable, IconTypes.IconTypeProvider {

    String getCover();

    String getTitle();

    String getSubTitle();

    String getHead();

    String getId();

    String getUid();

    String getCount();

    int getDateFrom();

    String getRequestId();

    boolean isAlbum();

    boolean isVipAlbum();

    boolean isVipCourse();

    boolean isNeedBuy();//true购买

    boolean isStrategy();

    boolean isVip();

    int getTagColorResId();

    String getTag();

    /**
     * Despite the parameter name, the base implementation stores this as the tag text, not a
     * colour.
     */
    void setTag(String color);

    boolean isSelected();

    void setIsSelected(boolean isSelect);

    boolean isCanSelect();

    void setIsCanSelect(boolean isCanSelect);

    int getMiddleImg();

    boolean isFree();
}
