package com.fz.childmodule.dubbing.utils;

/**
 * No members.
 */
public class FZResponseFactory {
}
