/*
 * Declares an empty class with no fields or methods.
 */
package com.prilavex.child.peiyin.Room.Dub;

public class DubbingCtrl {
}
