/*
 * Contract for one material item; the four TYPE constants declared here mark normal, placeholder,
 * purchased and "+" add slots, alongside payment, cover, title and tag accessors.
 */
package com.fz.childmodule.studypark.data.javaimpl;

import com.fz.lib.childbase.data.IKeep;

public interface IIndexMaterialItem extends IKeep {
    int TYPE_NORMAL = 0;    // 普通类型
    int TYPE_PLACEHOLDER = 1;   // 占位类型
    int TYPE_PAYED = 2;       // 已购买
    int TYPE_ADD = 3;       //  “+” 类型

    String getId();

    boolean hasPay();

    String getCoverUrl();

    String getTitle();

    String getTag();

    int getTagResId();

    int getType();

    boolean isMainCourse();
}
