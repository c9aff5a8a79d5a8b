/*
 * Lists the four service providers, net, platform, global and track, that a manager must hand to
 * the base classes.
 */
package com.fz.lib.childbase;

import com.fz.childmodule.service.provider.IGlobalProvider;
import com.fz.childmodule.service.provider.INetProvider;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;

public interface FZIBaseProviderManager {
    INetProvider getNetProvider();
    IPlatformProvider getPlatformProvider();
    IGlobalProvider getGlobalProvider();
    ITrackProvider getTrackProvider();
}
