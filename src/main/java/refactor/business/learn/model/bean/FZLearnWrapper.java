/*
 * One module of the learn page as received in the learn list response. Its module string selects
 * which of the slider, album or video-recording lists carries the content, and getCourseData
 * merges the album or video-recording list into one course-video list.
 */
package refactor.business.learn.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.tv.model.bean.FZTV;
import refactor.common.base.FZBean;

public class FZLearnWrapper implements FZBean {
    public static final String MODULE_STRATE_ALBUM = "album";
    public static final String MODULE_VIDEO_RECORDING = "video_recording";
    public static  final String MODULE_SLIDER = "slider";

    public String id;
    public String type;
    public String module;
    public String title;
    public String sub_title;
    public String icon;
    public String cover;
    public List<FZHomeWrapper.Slider> slider;
    public List<FZHomeWrapper.Album> album;
    public List<FZTV> video_recording;

    /**
     * Returns a new list on every call, never null. Albums win when both lists are non-empty, and
     * with neither list present the result is empty.
     */
    public List<FZICourseVideo> getCourseData() {
        List<FZICourseVideo> temp = new ArrayList<>();
        if (album != null && !album.isEmpty()) {
            temp.addAll(album);
        }else if (video_recording != null && !video_recording.isEmpty()) {
            temp.addAll(video_recording);
        }
        return temp;
    }
}
