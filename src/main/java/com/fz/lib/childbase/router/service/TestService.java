/*
 * A contract for getting an OriginJump for a URL; it extends IKeep.
 */
package com.fz.lib.childbase.router.service;

import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.IKeep;

public interface TestService extends IKeep {
    OriginJump getWebViewActivityOriginJump(String url);
}
