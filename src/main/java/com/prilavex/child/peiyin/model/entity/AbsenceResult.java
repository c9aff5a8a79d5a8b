/*
 * Carries one integer limit, limit_num, as a serializable result object.
 */
package com.prilavex.child.peiyin.model.entity;

import java.io.Serializable;

public class AbsenceResult implements Serializable {
	public int limit_num;
}
