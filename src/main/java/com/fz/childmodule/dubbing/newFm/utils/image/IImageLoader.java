/*
 * Image-loader contract for this module, adding nothing to the library's ILoader.
 */
package com.fz.childmodule.dubbing.newFm.utils.image;

import com.fz.lib.imageloader.ILoader;

public interface IImageLoader extends ILoader {

}
