/*
 * Bundles a help link with lists of VIP privileges and subscribable products.
 */
package com.fz.childmodule.vip.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class FZVipUrl implements IKeep{

    public String help_url;
    public List<FZVipPrivilege> vip_features;
    public List<FZProduct> products;

}
