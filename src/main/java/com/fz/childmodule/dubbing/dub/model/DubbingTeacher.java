/*
 * Serializable data holder for a teacher's id, avatar, name and description; it has no behavior of
 * its own.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

@Keep
public class DubbingTeacher implements IKeep, Serializable {
    public String id;
    public String avatar;
    public String name;
    public String description;
}
