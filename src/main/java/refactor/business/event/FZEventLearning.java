package refactor.business.event;

import refactor.business.main.model.bean.FZCourseAlbum;

/**
 * Posted when the album the user is learning changed (null: none).
 */
public class FZEventLearning {

    public FZCourseAlbum album;

    public FZEventLearning(FZCourseAlbum album) {
        this.album = album;
    }
}
