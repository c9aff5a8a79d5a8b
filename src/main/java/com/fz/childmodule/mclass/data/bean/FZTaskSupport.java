/*
 * Serializable holder for a task support entry, a type paired with a name.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class FZTaskSupport implements IKeep,Serializable{

    public String type;
    public String name;
}
