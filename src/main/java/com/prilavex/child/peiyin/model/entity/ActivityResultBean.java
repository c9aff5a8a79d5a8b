/*
 * Holds one activity entry: id, URLs, images, host, title, text start and end times, an is_active
 * integer and a description. toString prints every field for logging.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class ActivityResultBean implements Serializable {

    public int id;
    public String url;
    public String share_image;
    public String image;
    public String host;
    public String title;
    public String start_time;
    public String end_time;
    public int is_active;
    public String description;

    /**
     * Text fields are wrapped in single quotes and integers are not, so a null string shows as
     * 'null' and an empty one as ''.
     */
    @Override
    public String toString() {
        return "ActivityResultBean{" +
                "id=" + id +
                ", url='" + url + '\'' +
                ", share_image='" + share_image + '\'' +
                ", image='" + image + '\'' +
                ", host='" + host + '\'' +
                ", title='" + title + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", is_active=" + is_active +
                ", description='" + description + '\'' +
                '}';
    }
}
