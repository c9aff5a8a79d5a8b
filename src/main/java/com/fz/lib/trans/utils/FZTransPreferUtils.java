package com.fz.lib.trans.utils;

public class FZTransPreferUtils {
}
