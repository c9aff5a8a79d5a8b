package refactor.common.baseUi.comment.model.bean;

/**
 * A row of the comment list that heads a section with a title.
 */
public interface FZICommentTitle {
    String getTitle();
}
