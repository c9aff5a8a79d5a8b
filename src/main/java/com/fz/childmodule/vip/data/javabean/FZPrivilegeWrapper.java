/*
 * Groups a titled list of VipPrivilege entries with a layout type: 1 for vertical, 2 for
 * horizontal.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZPrivilegeWrapper implements IKeep{
    public String title;
    public int type;    //1 纵 2 横
    public List<VipPrivilege> list;

    public static final int TYPE_VERTICAL = 1;
    public static final int TYPE_HORIZONTAL = 2;
}
