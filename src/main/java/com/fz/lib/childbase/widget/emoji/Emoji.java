/*
 * Plain holder for an emoji's name and index, with no behaviour.
 */
package com.fz.lib.childbase.widget.emoji;

public class Emoji {
    public String name;
    public int index;
}
