/*
 * Footer list item; its flags choose between loading more, showing an error or showing the
 * noMoreText ending.
 */
package com.fz.childmodule.justalk.data.javabean;

import com.fz.childmodule.justalk.data.javaimpl.IListItem;
import com.fz.lib.childbase.data.IKeep;

public class LoadMore implements IListItem, IKeep{

    public boolean isNoMore = false;
    public boolean isError = false;
    public String noMoreText;

}
