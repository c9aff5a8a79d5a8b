/*
 * Plain holder pairing a module type and key with a list of course videos.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZLearnFmWrapper implements FZBean {
    public String type;
    public String key;
    public List<FZICourseVideo> courseVideos;
}
