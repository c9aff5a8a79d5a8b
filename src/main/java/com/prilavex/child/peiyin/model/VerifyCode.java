/*
 * Serializable SMS verification-code response that holds the code as a string.
 */
package com.prilavex.child.peiyin.model;

import java.io.Serializable;

/** 短息验证码 */
public class VerifyCode implements Serializable{
	private static final long serialVersionUID = 1L;

	public String code;
}
