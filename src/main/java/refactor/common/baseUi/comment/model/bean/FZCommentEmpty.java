package refactor.common.baseUi.comment.model.bean;

/**
 * The row shown when a video has no comments yet: an optional picture and message (the row's
 * layout keeps its own when they are unset).
 */
public class FZCommentEmpty {

    public int iconRes;
    public String msg;

    public FZCommentEmpty() {
    }

    public FZCommentEmpty(int iconRes, String msg) {
        this.iconRes = iconRes;
        this.msg = msg;
    }
}
