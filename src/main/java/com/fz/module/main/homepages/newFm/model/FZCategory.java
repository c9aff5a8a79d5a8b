/*
 * Keep-marked data holder for a category: an id and a display name.
 */
package com.fz.module.main.homepages.newFm.model;

import com.fz.lib.childbase.data.IKeep;

/**
 * @desc 类型
 */
public class FZCategory implements IKeep {

    public String id;
    public String name;}
