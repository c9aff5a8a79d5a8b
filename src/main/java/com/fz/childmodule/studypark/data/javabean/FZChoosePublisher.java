/*
 * A publisher entry for a selectable list that can be exposed, shown through IIndexMaterialItem.
 * Cover, id and title map to pic, id and name, and is_learn drives both the tag text and hasPay.
 * Type, grade and main-course answers are fixed.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class FZChoosePublisher extends OnItemExposeListener.BaseExposeItem implements IIndexMaterialItem, IKeep, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public  String id;
    public  String name;
    public  String initial;
    /**
     * Only 1 counts as learned. Any other value gives a null tag and hasPay false.
     */
    public  int is_learn;//是否学习过 1.已学习   0.未学习
    public String volume;
    public String value;
    public String pic;//出版社图片
    
    /**
     * Neither this flag nor isChose is read inside this class.
     */
    public boolean isOtherPublisher;//是否其他
    
    public boolean isChose;//是否选中

    @Override
    public String getCoverUrl() {
        return pic;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getTag() {
        // The learning tag appears only when is_learn is 1; otherwise null is returned and the
        // drawable from getTagResId has no text.
        return is_learn == 1 ? "学习中" : null;
    }

    @Override
    public int getTagResId() {
        return R.drawable.module_studypark_shape_learing_tag2;
    }

    @Override
    public int getType() {
        // The type is fixed at 0, getGrade at 1 and isMainCourse at false for every publisher.
        return 0;
    }

    public int getGrade() {
        return 1;
    }

    @Override
    public boolean isMainCourse() {
        return false;
    }

    @Override
    public boolean hasPay() {
        return is_learn == 1;
    }
}
