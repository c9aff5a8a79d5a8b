package com.fz.lib.adwarpper.bean;

/**
 * splash ads warpper
 */
public class SplashAd extends AdBase{

}
