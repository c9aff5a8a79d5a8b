/*
 * Holds a user's id, nickname and avatar as plain public fields.
 */
package com.fz.childmodule.dubbing.show.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class ShowDetailUser implements IKeep {
    public int uid;
    public String nickname;
    public String avatar;
}
