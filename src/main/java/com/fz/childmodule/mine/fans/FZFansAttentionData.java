/*
 * Response holder pairing a list of FZBaseUser entries with an integer num.
 */
package com.fz.childmodule.mine.fans;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

/**
 * 我的粉丝 关注
 */
@Keep
public class FZFansAttentionData implements IKeep {

    public List<FZBaseUser> lists;
    public int num;
}
