package com.fz.childmodule.match.data.javaimpl;

/**
 * What a contest certificate shows.
 */
public interface IFZContestCertificateInfo {

    String getContestTitle();

    /** The rank the certificate is given for. */
    int getRank();

    String getNickname();

    /** The group's name; null when the contest has no groups. */
    String getGroupName();

    /** The signature at the certificate's foot. */
    String getSign();
}
