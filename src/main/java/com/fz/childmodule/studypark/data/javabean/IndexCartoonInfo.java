/*
 * A cartoon section payload: the section title, icon, module text and the list of Cartoon entries,
 * all public and unchecked.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class IndexCartoonInfo implements IKeep {

    public String title;//动画专区的title
    public String icon;//动画专区的图标
    public String module;//模块
    public List<Cartoon> cartoon;//动漫数据列表
}
