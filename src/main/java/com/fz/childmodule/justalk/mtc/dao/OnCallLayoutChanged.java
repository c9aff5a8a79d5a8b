/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package com.fz.childmodule.justalk.mtc.dao;

public interface OnCallLayoutChanged {
}
