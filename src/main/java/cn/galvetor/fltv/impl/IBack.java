/*
 * Bridge base class: subclasses receive one untyped message through goldData.
 */
package cn.galvetor.fltv.impl;

/**
 * bridge
 */
public abstract class IBack {
    public abstract void goldData(Object msg);
}
