/*
 * Presenter for the paged user chat package list; the generic list contract supplies every method.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.childmodule.justalk.data.javabean.UserChatPackage;
import com.fz.lib.childbase.FZListDataContract$Presenter;

public interface IChatUserPackageListContract$IPresenter extends
        FZListDataContract$Presenter<UserChatPackage> {}
