/*
 * Row holding a module type, a key and the course videos grouped under that module.
 */
package refactor.business.learn.model.bean;

import java.util.List;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBean;

public class FZLearnTvWrapper implements FZBean {
    public String type;
    public String key;
    public List<FZICourseVideo> courseVideos;
}
