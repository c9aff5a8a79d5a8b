/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.prilavex.child.peiyin.view.adapter;

public class NoticesAdapter {
}
