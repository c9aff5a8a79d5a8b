/*
 * A selectable category entry: id, label, selected and learned flags, plus getDifferentId.
 */
package com.fz.childmodule.picbook.data.impl;

import com.fz.lib.childbase.data.IKeep;

/**
 * function：分类选择的列表项
 */

public interface ITagItem extends IKeep {

    String getTagId();

    String getTagStr();

    boolean isTagSelected();

    boolean isLearned();

    String getDifferentId();
}
