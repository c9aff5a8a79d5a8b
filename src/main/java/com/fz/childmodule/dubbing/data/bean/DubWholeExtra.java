/*
 * A serializable set of dubbing identifiers for a whole-dubbing flow, built from its nested
 * Builder. The Builder collects each id through chained setters. build requires a course id, then
 * copies every collected field into a new DubWholeExtra. After that, updateParams can replace the
 * course and album ids in place while the other ids stay as built, and the accessor methods return
 * fields directly.
 */
package com.fz.childmodule.dubbing.data.bean;

import com.fz.lib.childbase.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class DubWholeExtra implements IKeep, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String instituteId;
    public String instituteScene;
    public String courseIndex;
    public String albumId;
    public String courseId;
    public String classGroupId;
    public String classTaskId;
    public String contestId;
    public String match_self_group_id;
    public String match_self_id;

    /**
     * Copies each Builder field and keeps no reference to the Builder, so later setter calls on it
     * do not affect this object.
     */
    public DubWholeExtra(Builder builder) {
        courseId = builder.courseId;

        courseIndex = builder.courseIndex;
        albumId = builder.albumId;
        instituteId = builder.instituteId;
        instituteScene = builder.instituteScene;
        classGroupId = builder.classGroupId;
        classTaskId = builder.classTaskId;
        contestId = builder.contestId;
        match_self_id = builder.match_self_id;
        match_self_group_id = builder.match_self_group_id;
    }

    /**
     * Replaces only the course and album ids; unlike build, it accepts a null course id.
     */
    public void updateParams(String course_id, String album_id) {
        courseId = course_id;
        albumId = album_id;
    }

    public String albumId() {
        return albumId;
    }

    public String courseId() {
        return courseId;
    }

    public String courseIndex() {
        return courseIndex;
    }

    public String instituteId() {
        return instituteId;
    }

    public String instituteScene() {
        return instituteScene;
    }

    /**
     * All fields start null; setters may be called in any order and more than once, and the last
     * value wins.
     */
    public static class Builder implements IKeep {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String instituteId;
        public String instituteScene;
        public String albumId;
        public String courseId;
        public String classGroupId;
        public String classTaskId;
        public String contestId;
        public String courseIndex;
        public String match_self_group_id;
        public String match_self_id;

        
        public Builder setInstituteId(String insId) {
            instituteId = insId;
            return this;
        }

        
        public Builder setInstituteScene(String scene) {
            instituteScene = scene;
            return this;
        }

        
        public Builder setAlbumId(String id) {
            albumId = id;
            return this;
        }

        
        public Builder setCourseId(String id) {
            courseId = id;
            return this;
        }

        
        public Builder setClassGroupId(String groupId) {
            classGroupId = groupId;
            return this;
        }

        
        public Builder setclassTaskId(String id) {
            classTaskId = id;
            return this;
        }

        
        public Builder setContestId(String id) {
            contestId = id;
            return this;
        }

        
        public Builder setCourseIndex(String courseIndex) {
            this.courseIndex = courseIndex;
            return this;
        }

        
        public Builder setMatch_self_group_id(String match_self_group_id) {
            this.match_self_group_id = match_self_group_id;
            return this;
        }

        
        public Builder setMatch_self_id(String match_self_id) {
            this.match_self_id = match_self_id;
            return this;
        }

        
        public DubWholeExtra build() {
            // When a patch handles build, its object is returned and the course id check below
            // does not run.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2607, new Class[0], DubWholeExtra.class);
            if (result.isSupported) {
                return (DubWholeExtra) result.result;
            }
            // courseId is the only required field: new Builder().setAlbumId("5").build() throws
            // NullPointerException, while adding setCourseId("9") returns an object whose unset
            // ids stay null.
            if (courseId == null) throw new NullPointerException("courseId == null");
            return new DubWholeExtra(this);
        }
    }

}
