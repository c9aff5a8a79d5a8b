/*
 * Has no fields, so an instance carries nothing beyond its class.
 */
package com.fz.childmodule.mine.data.eventbus;

import com.fz.lib.childbase.data.IKeep;

public class RefreshShowCountAction implements IKeep {
}
