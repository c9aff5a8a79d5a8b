/*
 * Data holder pairing a list of visitors with an integer count, kept whole under code shrinking.
 */
package com.fz.childmodule.mine.visitor;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZVisitorWrapper implements IKeep {
    public List<FZVisitor> lists;
    public int num;
}
