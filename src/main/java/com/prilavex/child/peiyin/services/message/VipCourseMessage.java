/*
 * Declares no fields or methods. Its instances carry only their type and can be serialized.
 */
package com.prilavex.child.peiyin.services.message;

import java.io.Serializable;

public class VipCourseMessage implements Serializable {
}
