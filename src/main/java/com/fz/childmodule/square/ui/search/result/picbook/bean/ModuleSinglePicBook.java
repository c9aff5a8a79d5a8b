/*
 * Bind item for SearchListVH that carries the list of single picture books.
 */
package com.fz.childmodule.square.ui.search.result.picbook.bean;

import java.util.List;

public class ModuleSinglePicBook {
    public List<SearchPicBookEntity.illustration> illustrations;
}
