package refactor.common.baseUi.comment.model.bean;

/**
 * The "more comments" row at the end of the comment list: its button text, and whether the next
 * page is being loaded (the button is then disabled).
 */
public class FZCommentLoadMore {

    public String btnTitle;
    public boolean isLoading;

    public FZCommentLoadMore(String btnTitle) {
        this.btnTitle = btnTitle;
    }
}
