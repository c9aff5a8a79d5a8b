/*
 * Data holder for a contest lookup: title, page link, picture, description and a status marked
 * with FZContestStatus.
 */
package com.fz.childmodule.match.data.javabean;

import com.fz.childmodule.match.data.javaenum.FZContestStatus;
import com.fz.lib.childbase.data.IKeep;

public class FZContestQueryResult implements IKeep {
    public String title;
    public String html_url;
    public String pic;
    public String description;
    @FZContestStatus
    public int status;
}
