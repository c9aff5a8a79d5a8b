/*
 * Contract for a handler of one numbered page action, matched on getAction.
 */
package com.fz.childmodule.studypark.webview;

public interface IJSHander {

    int getAction();

    /**
     * @return true表示已处理，不再交给其它handler
     */
    boolean handle(FZJsActionModule module);

}
