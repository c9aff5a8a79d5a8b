/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.fz.childmodule.dubbing.events;

public class PublishCloseEvent {

}
