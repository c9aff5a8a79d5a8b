/*
 * Turns the publish fields into a String-to-String request map. Each String field is put under a
 * key spelled exactly like the field, but only when FZUtils.isEmptyString does not report it as
 * empty. The two int fields are always added as decimal text. Each call builds a new map from the
 * current field values, so fields can be changed between calls.
 */
package com.fz.childmodule.dubbing.dub.model;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

@Keep
public class DubbingPublishParams implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String album_id;
    public String area_id;
    public String audio;
    public String contest_id;
    public String course_id;
    public String course_index;
    public String dub_duration;
    public String evalue_original_json;
    public String evalue_type;
    public String file_info;
    public String group_id;
    public String institution_id;
    /**
     * Always sent, even when left at 0, because getParams adds it unconditionally.
     */
    public int institution_scene;
    /**
     * Always sent as well; the default 0 becomes "0" in the map.
     */
    public int is_hide;
    public String lat;
    public String lon;
    public String match_self_group_id;
    public String match_self_id;
    public String punch_id;
    public String scene;
    public String score;
    public String show_type;
    public String task_id;
    public String team_punch_id;
    public String trainId;
    public String use_time;
    public String user_audio_zip;

    public Map<String, String> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3712, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A HashMap is used, so iteration order of the parameters does not follow the order of the
        // put calls below.
        HashMap params = new HashMap();
        // Each String field follows the same rule: when course_id is "12" and album_id is empty,
        // the map gets course_id=12 and no album_id key.
        if (!FZUtils.isEmptyString(this.course_id)) {
            params.put("course_id", this.course_id);
        }
        if (!FZUtils.isEmptyString(this.album_id)) {
            params.put("album_id", this.album_id);
        }
        if (!FZUtils.isEmptyString(this.group_id)) {
            params.put("group_id", this.group_id);
        }
        if (!FZUtils.isEmptyString(this.task_id)) {
            params.put("task_id", this.task_id);
        }
        if (!FZUtils.isEmptyString(this.file_info)) {
            params.put("file_info", this.file_info);
        }
        if (!FZUtils.isEmptyString(this.area_id)) {
            params.put("area_id", this.area_id);
        }
        if (!FZUtils.isEmptyString(this.lon)) {
            params.put("lon", this.lon);
        }
        if (!FZUtils.isEmptyString(this.lat)) {
            params.put("lat", this.lat);
        }
        if (!FZUtils.isEmptyString(this.score)) {
            params.put("score", this.score);
        }
        if (!FZUtils.isEmptyString(this.use_time)) {
            params.put("use_time", this.use_time);
        }
        if (!FZUtils.isEmptyString(this.user_audio_zip)) {
            params.put("user_audio_zip", this.user_audio_zip);
        }
        if (!FZUtils.isEmptyString(this.dub_duration)) {
            params.put("dub_duration", this.dub_duration);
        }
        if (!FZUtils.isEmptyString(this.evalue_type)) {
            params.put("evalue_type", this.evalue_type);
        }
        if (!FZUtils.isEmptyString(this.evalue_original_json)) {
            params.put("evalue_original_json", this.evalue_original_json);
        }
        if (!FZUtils.isEmptyString(this.contest_id)) {
            params.put("contest_id", this.contest_id);
        }
        if (!FZUtils.isEmptyString(this.match_self_id)) {
            params.put("match_self_id", this.match_self_id);
        }
        if (!FZUtils.isEmptyString(this.match_self_group_id)) {
            params.put("match_self_group_id", this.match_self_group_id);
        }
        if (!FZUtils.isEmptyString(this.audio)) {
            params.put("audio", this.audio);
        }
        if (!FZUtils.isEmptyString(this.institution_id)) {
            params.put("institution_id", this.institution_id);
        }
        if (!FZUtils.isEmptyString(this.punch_id)) {
            params.put("punch_id", this.punch_id);
        }
        if (!FZUtils.isEmptyString(this.show_type)) {
            params.put("show_type", this.show_type);
        }
        if (!FZUtils.isEmptyString(this.course_index)) {
            params.put("course_index", this.course_index);
        }
        if (!FZUtils.isEmptyString(this.team_punch_id)) {
            params.put("team_punch_id", this.team_punch_id);
        }
        if (!FZUtils.isEmptyString(this.scene)) {
            params.put("scene", this.scene);
        }
        // The key keeps the field's camelCase spelling "trainId", unlike the snake_case keys
        // above.
        if (!FZUtils.isEmptyString(this.trainId)) {
            params.put("trainId", this.trainId);
        }
        // String concatenation renders the int in decimal, e.g. is_hide 1 becomes "1" and -1
        // becomes "-1". With every String field empty, the map still holds exactly these two
        // entries, is_hide and institution_scene.
        params.put("is_hide", "" + this.is_hide);
        params.put("institution_scene", "" + this.institution_scene);
        return params;
    }
}
