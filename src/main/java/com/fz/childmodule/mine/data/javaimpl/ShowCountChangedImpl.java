package com.fz.childmodule.mine.data.javaimpl;

/**
 * Receiver for the unread counts shown in the UI; clearCounts resets all of them at once.
 */
public interface ShowCountChangedImpl {
    void clearCounts();
    @Deprecated
    void setShareCount(int count);
    void setGroupCount(int count);
    void setRewardCount(int count);
    void setVisitorCount(int count);
    void setPraiseCount(int count);
    void setCommentCount(int count);
}
