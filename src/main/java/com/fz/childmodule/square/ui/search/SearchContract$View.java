/*
 * Declares the search screen's view contract; it adds nothing to IBaseView.
 */
package com.fz.childmodule.square.ui.search;

import com.fz.lib.base.mvp.IBaseView;

public interface SearchContract$View extends IBaseView<Object> {

}
