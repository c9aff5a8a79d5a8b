package com.fz.childmodule.login.utils;

/**
 * Empty holder class; it declares no members.
 */
public class LoginModuleUtils {
}
