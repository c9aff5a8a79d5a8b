/*
 * Five public String fields (two logos, id, name and shortName), null until assigned.
 */
package com.fz.lib.childbase.data.event;

import com.fz.lib.childbase.data.IKeep;

/**
 * 机构信息
 */
public class FZInstititeInfo implements IKeep{
    public String mLogoSelected;
    public String mLogoNormal;
    public String id;
    public String name;
    public String shortName;
}
