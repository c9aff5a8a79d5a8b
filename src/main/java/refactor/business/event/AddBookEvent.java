package refactor.business.event;

import refactor.business.main.model.bean.FZCourseAlbum;

/**
 * Posted when a textbook (album) was added to the user's books.
 */
public class AddBookEvent {

    public FZCourseAlbum album;

    public AddBookEvent(FZCourseAlbum album) {
        this.album = album;
    }
}
