/*
 * Wraps one ad entry that points at a TV course, an audio lesson or an album, chosen by the type
 * string. Each IVipADItem getter compares type with the tv, fm and album constants and reads from
 * the matching nested object; fm reuses the TV shape. An unknown type yields an empty string. type
 * and the object that matches it must be non-null, or a NullPointerException is thrown.
 */
package com.fz.childmodule.vip.data.javabean;

import android.text.TextUtils;

import com.fz.childmodule.vip.data.javaimpl.IVipADItem;
import com.fz.lib.childbase.data.IKeep;

public class CenterVipAD implements IKeep,IVipADItem {

    public final String TYPE_TV = "tv";
    public final String TYPE_FM = "fm";
    public final String TYPE_ALBUM = "album";

    public TV tv;
    public String type;
    public TV fm;
    public Album album;

    @Override
    public String getVipADTitle() {
        if(type.equals(TYPE_TV)) {
            return tv.title;
        }
        if(type.equals(TYPE_FM)) {
            return fm.title;
        }
        if(type.equals(TYPE_ALBUM)) {
            return album.album_title;
        }
        return "";
    }

    @Override
    public String getVipADId() {
        if(type.equals(TYPE_TV)) {
            return tv.id;
        }
        if(type.equals(TYPE_FM)) {
            return fm.id;
        }
        if(type.equals(TYPE_ALBUM)) {
            return album.album_id;
        }

        return "";
    }

    @Override
    public String getVipADCoverUrl() {
        if(type.equals(TYPE_TV)) {
            return tv.pic;
        }
        if(type.equals(TYPE_FM)) {
            return fm.pic;
        }
        if(type.equals(TYPE_ALBUM)) {
            return album.pic;
        }
        return "";
    }

    @Override
    public String getVipADType() {
        return type;
    }

    @Override
    public String getWebSiteUrl() {
        if(type.equals(TYPE_TV)) {
            // Builds an app deep link by type. Albums use Album.getId, so with album_id empty and
            // id 7 the link ends albumId=7, while getVipADId returns the empty album_id.
            return "englishtalk://record_detail?id=" + tv.id;
        }
        if(type.equals(TYPE_FM)) {
            return "englishtalk://audio_lesson_detail?id=" + fm.id;
        }

        if(type.equals(TYPE_ALBUM)) {
            return "englishtalk://GOTO_ALBUM?albumId=" + album.getId();
        }

        return "";
    }

    public class Album implements IKeep{

        public String album_id;
        public String album_title;
        public String pic;
        public String id;

        public String getId() {
            // Prefers album_id and falls back to id when album_id is null or empty.
            if(!TextUtils.isEmpty(album_id)) {
                return album_id;
            }
            return id;
        }
    }

    public class TV implements IKeep{

        public String id;
        public String pic;
        public String title;
    }
}
