/*
 * Wraps a lesson status update whose payload may be absent. Both getters fall back to 0 when data
 * is null, so callers never dereference it themselves.
 */
package refactor.business.liveCourse.model.bean;

import refactor.common.base.FZBean;

public class FZLCLessonStatus implements FZBean{

    public Status data;

    public int getLessonId(){
        return data!=null?data.lesson_id:0;
    }

    public int getStatus(){
        return data!=null?data.status:0;
    }

    public class Status implements FZBean{
        public int lesson_id;
        public int status;
    }
}
