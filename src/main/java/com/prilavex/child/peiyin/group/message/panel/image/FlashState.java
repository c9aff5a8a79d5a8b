/*
 * Flash modes the capture screen can ask CameraHandler to switch.
 */
package com.prilavex.child.peiyin.group.message.panel.image;

public enum FlashState {
	FLASH_MODE_TORCH,
	FLASH_MODE_OFF,
	FLASH_MODE_AUTO;
}
