/*
 * Declares an interface with no methods in this view-holder package.
 */
package com.fz.module.main.homepages.vh;

public interface HomeVideo4VH$OnHomeMoreRefreshListener {
}
