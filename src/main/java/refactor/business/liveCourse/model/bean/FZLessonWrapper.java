/*
 * Groups lessons under one heading title. The list starts empty rather than null, so lessons can
 * be added right away.
 */
package refactor.business.liveCourse.model.bean;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZLessonWrapper implements FZBean {
    public String title;
    public List<FZLCLesson> lessons = new ArrayList<>();
}
