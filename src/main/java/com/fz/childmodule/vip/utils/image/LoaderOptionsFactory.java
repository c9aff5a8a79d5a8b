/*
 * Declares no fields or methods, so it holds no state and builds nothing.
 */
package com.fz.childmodule.vip.utils.image;

public class LoaderOptionsFactory {
}
