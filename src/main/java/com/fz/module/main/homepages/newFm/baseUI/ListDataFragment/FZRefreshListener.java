package com.fz.module.main.homepages.newFm.baseUI.ListDataFragment;

/**
 * Has no methods, so the listener passed in recyclerView does nothing itself.
 */
public interface FZRefreshListener {
}
