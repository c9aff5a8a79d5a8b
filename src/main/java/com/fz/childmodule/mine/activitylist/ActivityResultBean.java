/*
 * Serializable holder for one activity entry. It carries an int id and an int active flag, plus
 * strings for links, images, host, title, description and the start and end times. @Keep stops
 * minification from removing or renaming it, and toString prints every field.
 */
package com.fz.childmodule.mine.activitylist;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

@Keep
public class ActivityResultBean implements Serializable {
    /**
     * Static redirect hook passed to each PatchProxy.proxy call; when the proxy reports a call as
     * supported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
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

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16611, new Class[0],
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // String fields are wrapped in single quotes and the two ints are not, so a null title
        // prints as title='null' while is_active=1 stays bare.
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
