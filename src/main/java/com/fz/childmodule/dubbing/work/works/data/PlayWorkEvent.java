/*
 * An empty class: instances carry no data beyond their type.
 */
package com.fz.childmodule.dubbing.work.works.data;

public class PlayWorkEvent {
}
