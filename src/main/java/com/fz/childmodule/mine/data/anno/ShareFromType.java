/*
 * Groups two string constants, "shows" and "illustration_shows", that name share sources.
 */
package com.fz.childmodule.mine.data.anno;

public @interface ShareFromType {
    String dub = "shows";
    String picbook = "illustration_shows";
}
