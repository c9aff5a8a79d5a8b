/*
 * Abstract base for course-list items that stores the flags shared by courses, albums and shows
 * and answers FZICourseVideo from them. Server integer fields are turned into booleans by
 * comparisons. Subclasses supply cover, title, id and count, and override the album and vip checks
 * where their data differs. Tag text, tag colour and the two selection flags are plain fields that
 * callers set and read back.
 */
package refactor.business.main.model.bean;

import com.prilavex.child.peiyin.R;

import refactor.business.IconTypes;
import refactor.common.base.FZBean;

public abstract class FZBaseCourseVideo implements FZICourseVideo
        , FZBean {
    private String dav;
    private String tag;//标签
    /**
     * The tag colour starts at R.color.tag_default until setTagColorResId replaces it.
     */
    private int colorResId = R.color.tag_default;
    private boolean isSelected;
    private boolean isCanSelect;
    /**
     * Any value of 1 or more counts as vip in both isVipCourse and isVip, so a value of 2 also
     * gives true.
     */
    protected int is_vip;
    protected int is_strate;//攻略
    /**
     * This is a three-way value: 1 makes isNeedBuy true, 2 makes isFree true, and any other value
     * makes both false.
     */
    private int is_needbuy;
    protected int data_from;
    protected String request_id;

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isCanSelect() {
        return isCanSelect;
    }

    @Override
    public void setIsCanSelect(boolean isCanSelect) {
        this.isCanSelect = isCanSelect;
    }

    @Override
    public String getUid() {
        // Returns null here; of the subclasses shown, only BestShow overrides it.
        return null;
    }

    @Override
    public boolean isVipAlbum() {
        return false;
    }

    @Override
    public boolean isVipCourse() {
        return is_vip >= 1;
    }

    /**
     * The setter stores only 1 or 0, so afterwards isVipCourse and isVip agree.
     */
    public void setIsVipCourse(boolean is_vip) {
        this.is_vip = is_vip ? 1 : 0;
    }

    @Override
    public boolean isNeedBuy() {
        return is_needbuy == 1;
    }

    public void setIsNeedBuy(boolean is_needbuy) {
        this.is_needbuy = is_needbuy ? 1 : 0;
    }

    @Override
    public boolean isAlbum() {
        return false;
    }

    @Override
    public boolean isVip() {
        return is_vip >= 1;
    }

    @Override
    public boolean isStrategy() {
        return is_strate == 1;
    }

    @Override
    public int getTagColorResId() {
        return colorResId;
    }

    public void setTagColorResId(int resId) {
        colorResId = resId;
    }

    @Override
    public int getIconType() {
        // The dav string is mapped to an icon type through IconTypes.toIconType.
        return IconTypes.toIconType(dav);
    }

    @Override
    public int getMiddleImg() {
        // None of the subclasses shown overrides this, so each of them returns -1.
        return -1;
    }

    @Override
    public boolean isFree() {
        return is_needbuy == 2;
    }

    @Override
    public int getDateFrom() {
        return data_from;
    }

    @Override
    public String getRequestId() {
        return request_id;
    }
}
