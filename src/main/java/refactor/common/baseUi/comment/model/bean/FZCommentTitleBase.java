/*
 * Minimal title holder that returns the text it was constructed with.
 */
package refactor.common.baseUi.comment.model.bean;

public class FZCommentTitleBase implements FZICommentTitle {

    String title;

    public FZCommentTitleBase(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
