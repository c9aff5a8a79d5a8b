package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

/**
 * One level of the exercise material tree (groupExercise/getMaterials): a textbook series, a
 * grade, a book or a unit, each found by the id of its parent. isChoose marks the entry picked
 * on the select-class-time screen, isForwardChoose the one taught last time.
 */
public class Materials implements IChooseMaterial, Serializable, IKeep {
    public String id;
    public String name;
    public boolean isChoose;
    public boolean isForwardChoose;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isChoose() {
        return isChoose;
    }

    @Override
    public boolean isForwardChoose() {
        return isForwardChoose;
    }
}
