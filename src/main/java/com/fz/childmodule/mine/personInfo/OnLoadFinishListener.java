/*
 * Called when loading finishes, with the url and the loaded object.
 */
package com.fz.childmodule.mine.personInfo;

public interface OnLoadFinishListener {

    void onLoadFinish(String url, Object obj);
}
