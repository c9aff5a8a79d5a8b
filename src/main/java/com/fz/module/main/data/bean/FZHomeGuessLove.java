/*
 * An exposable list item holding FZGuessLove entries; the list starts empty, not null.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;

import java.util.ArrayList;
import java.util.List;

public class FZHomeGuessLove extends OnItemExposeListener.BaseExposeItem implements IKeep {
    public List<FZGuessLove> loves = new ArrayList<>();
}
