/*
 * Keeps one shared picked-videos list and a string map of extras for the class module. Callers get
 * the single object from getInstance, then use add, addAll and remove to change the list and
 * contains, count and joinIds to read it. add refuses a null video, a video whose id is already in
 * the list, and any video once count() reaches the static maxCount. reset empties the list and
 * restores maxCount to 10, but leaves extras and tag as they are.
 */
package com.fz.childmodule.mclass;

import android.text.TextUtils;

import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleClassGlobalData {
    /**
     * Read by each PatchProxy.proxy call below; when that call's result reports isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is one limit for the whole process; add checks count() against it, and reset
     * puts it back to 10.
     */
    public static int maxCount = 10;
    /**
     * Public and may be set to null from outside, so the methods check for null, and add creates a
     * new list when it finds none.
     */
    public List<FZICourseVideo> selectedVideos = new ArrayList<>();
    public static ModuleClassGlobalData instance;
    public Map<String, String> extras = new HashMap<>();
    public String tag = "";

    /**
     * Checks instance once without the lock and again inside it, so only the first caller to take
     * the lock creates the object.
     */
    public static ModuleClassGlobalData getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 9407, new Class[0], ModuleClassGlobalData.class);
        if (result.isSupported) {
            return (ModuleClassGlobalData) result.result;
        }
        if (instance == null) {
            synchronized (FZApplicationGlobalData.class) {
                if (instance == null) {
                    instance = new ModuleClassGlobalData();
                }
            }
        }
        return instance;
    }

    /**
     * Only the list and maxCount are reset; entries put into extras and the tag stay.
     */
    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9411, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.selectedVideos != null) {
            this.selectedVideos.clear();
        }
        maxCount = 10;
    }


    /**
     * Matches by id rather than by object, so two different objects that both report id "42" count
     * as the same video.
     */
    public boolean contains(FZICourseVideo iCourseVideo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iCourseVideo}, this, changeQuickRedirect, false, 9412, new Class[]{FZICourseVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.selectedVideos == null) {
            return false;
        }
        String id = getVideoId(iCourseVideo);
        for (FZICourseVideo video : this.selectedVideos) {
            if (video.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }


    public String getVideoId(FZICourseVideo iCourseVideo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iCourseVideo}, this, changeQuickRedirect, false, 9410, new Class[]{FZICourseVideo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return iCourseVideo.getId();
    }

    /**
     * A null list counts as empty and gives 0.
     */
    public int count() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9415, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (this.selectedVideos == null) {
            return 0;
        } else {
            return this.selectedVideos.size();
        }
    }

    /**
     * Each item goes through add, so nulls and repeated ids are skipped and the cap still holds:
     * with maxCount 10, 8 already picked and 5 new items, only the first 2 new ones are kept.
     */
    public void addAll(List<FZICourseVideo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9413, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (FZICourseVideo video : list) {
            add(video);
        }
    }

    /**
     * Every id is followed by a comma, so ids "3" and "7" give "3,7," and an empty list gives "".
     */
    public String joinIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9416, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (FZICourseVideo next : this.selectedVideos) {
            sb.append(next.getId());
            sb.append(",");
        }
        return sb.toString();
    }


    public void add(FZICourseVideo iCourseVideo) {
        if (PatchProxy.proxy(new Object[]{iCourseVideo}, this, changeQuickRedirect, false, 9414, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iCourseVideo != null) {
            if (this.selectedVideos == null) {
                this.selectedVideos = new ArrayList<>();
            }
            // A pick past the cap is dropped silently, and the video's selected flag is left
            // unchanged.
            if (count() < maxCount) {
                // The flag is set before the duplicate check, so a video whose id is already
                // listed is still marked selected but not added a second time.
                iCourseVideo.setIsSelected(true);
                getVideoId(iCourseVideo);
                if (!contains(iCourseVideo)) {
                    this.selectedVideos.add(iCourseVideo);
                }
            }
        }
    }


    public void remove(FZICourseVideo iCourseVideo) {
        if (PatchProxy.proxy(new Object[]{iCourseVideo}, this, changeQuickRedirect, false, 9409, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iCourseVideo != null && this.selectedVideos != null) {
            String videoId = getVideoId(iCourseVideo);
            // The flag is cleared even when no listed video has this id.
            iCourseVideo.setIsSelected(false);
            int i = 0;
            while (true) {
                if (i >= this.selectedVideos.size()) {
                    break;
                } else if (this.selectedVideos.get(i).getId().equals(videoId)) {
                    // Only the first entry with a matching id is removed; the break ends the scan
                    // there.
                    this.selectedVideos.remove(i);
                    break;
                } else {
                    i++;
                }
            }
        }
    }


    public void put(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 9417, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.extras.put(key, value);
    }

    /**
     * A null or empty key gives "" without a lookup, while a key that was never put gives the
     * map's null.
     */
    public String get(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9418, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(key)) {
            return "";
        } else {
            return this.extras.get(key);
        }
    }

    /**
     * Most videos one dubbing task may hold (a pick past it is refused with "最多选择100个").
     */
    public static final int MAX_DUB_COUNT = 100;

    /**
     * Minutes a pupil is reckoned to spend on one picked video (watching and dubbing it).
     */
    public static final int MINUTES_PER_VIDEO = 5;

    /**
     * The "done in about N minutes" tip for the videos picked so far.
     */
    public String getEstimateTime() {
        // Three picked videos give 3 × 5 = 15 in the text.
        return "预计" + (selectedVideos.size() * MINUTES_PER_VIDEO) + "分钟完成";
    }
}
