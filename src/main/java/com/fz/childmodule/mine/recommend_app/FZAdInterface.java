/*
 * Declares an interface with no members, so it can serve only as a type.
 */
package com.fz.childmodule.mine.recommend_app;

public interface FZAdInterface {
}
