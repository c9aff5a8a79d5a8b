/*
 * Callbacks the presenter uses to redraw the word list or show it empty.
 */
package com.fz.childmodule.mine.wordbook;

import com.fz.lib.childbase.FZIBaseView;

public interface WordBookContract$View extends FZIBaseView<WordBookContract$Presenter> {

    void refresh();

    void showEmpty();

    void showList(boolean canLoad);
}
