/*
 * Bind item for SearchListVH that carries the list of picture-book series.
 */
package com.fz.childmodule.square.ui.search.result.picbook.bean;

import java.util.List;

public class ModuleSingleSeries {
    public List<SearchPicBookEntity.illustrationSeriesSingle> series;
}
