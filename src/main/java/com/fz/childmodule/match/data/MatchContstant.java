/*
 * Builds the match module's sign-up page addresses and its activity-created action string, using a
 * single release flag to pick between release and test hosts.
 */
package com.fz.childmodule.match.data;

import com.fz.lib.childbase.data.ChildConstants;

public interface MatchContstant extends IEventBusConstant{

    /**
     * This holds only the scheme and host prefix; each URL below appends the shared domain and its
     * own path.
     */
    String baseUrl = ChildConstants.IS_RELEASE? "https://cwap":"http://cwaptest";
    String organizeSignPreviewUrl = baseUrl+".dubbing.example/organizeSign/activity?type=preview"+(ChildConstants.IS_RELEASE? "":"&console=1");
    String classSignPreviewUrl = baseUrl+".dubbing.example/classSign/activity?type=preview"+(ChildConstants.IS_RELEASE? "":"&console=1");
    /**
     * The %1$s slot takes the punch id, so String.format(organizeSignPunchUrl, "42") sets punch_id
     * to 42.
     */
    String organizeSignPunchUrl = baseUrl+".dubbing.example/organizeSign/activity?punch_id=%1$s"+(ChildConstants.IS_RELEASE? "":"&console=1");
    String classSignPunchUrl = baseUrl+".dubbing.example/classSign/activity?punch_id=%1$s"+(ChildConstants.IS_RELEASE? "":"&console=1");



    String activityCreateSucAction = ChildConstants.PACKAGENAME +".ACTION_ACTIVITY_CREATE_SUC";
}
