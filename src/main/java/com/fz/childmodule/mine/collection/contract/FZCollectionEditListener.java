/*
 * Declares an interface with no methods, so implementing it requires no members.
 */
package com.fz.childmodule.mine.collection.contract;

public interface FZCollectionEditListener {
}
