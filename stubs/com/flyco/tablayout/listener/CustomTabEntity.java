// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity: a tab's title and its
// selected / unselected icons (0 for none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
