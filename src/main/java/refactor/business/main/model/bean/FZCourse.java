/*
 * Course item from FZHomeWrapper.Course, with an added album id and level.
 */
package refactor.business.main.model.bean;

public class FZCourse extends FZHomeWrapper.Course {
    public String album_id;
    public int level;
}
