/*
 * Declares no members of its own; it only carries the ILoader contract under this package.
 */
package com.fz.childmodule.vip.utils.image;

import com.fz.lib.imageloader.ILoader;

public interface IImageLoader extends ILoader{
}
