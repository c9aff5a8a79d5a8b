/*
 * Holds the user list found in the data field of both presenters' paged responses.
 */
package com.fz.childmodule.mine.sharebook.javabean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

@Keep
public class FZFansFollowWrapper implements IKeep {

    public List<FZFansFollow> lists;
}
