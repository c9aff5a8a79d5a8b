package com.fz.module.main.homepages.newFm.view;

/**
 * Declares no members or behaviour of its own.
 */
public class MyCenterBindingAdapter {
}
