package com.fz.childmodule.mclass.third.renjiao;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationLesson;

import java.util.List;

/**
 * Receives the lessons of a downloaded PEP (人教) textbook.
 */
public interface FZReadBookCatalogListener {
    void onSuccess(List<FZCollationLesson> lessons);

    void onError(String error);
}
