/*
 * Holds the list of channel entries for the home page.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * Description 栏目包装类
 */

public class HomeChannelWrapper implements IKeep{
    public List<FZHomeWrapper.Channel> channel;
}
