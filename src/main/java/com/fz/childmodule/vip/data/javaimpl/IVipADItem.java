/*
 * Read-only accessors for an ad entry: id, cover, type, title and target URL.
 */
package com.fz.childmodule.vip.data.javaimpl;

public interface IVipADItem {
    String getVipADId();

    String getVipADCoverUrl();

    String getVipADType();

    String getVipADTitle();

    String getWebSiteUrl();
}
