/*
 * Empty marker interface with no members; FileDownloadTask implements it.
 */
package com.fz.lib.trans.download;

public interface IFileCooperate {
}
