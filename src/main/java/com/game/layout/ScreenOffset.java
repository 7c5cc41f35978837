/*
 * Places an image centred horizontally in a 480-wide area and aligned to the bottom of an 854-high
 * area. For example, a 400 by 300 image gets offsets of 40 and 554. The one-argument constructor
 * uses scale 0.5 and starts hidden.
 */
package com.game.layout;

import com.t3.t3opengl.Sprite;

public final class ScreenOffset {

	public ScreenOffset(float scale, Sprite image) {
		this.scale = scale;
		this.image = image;
		this.offsetX = (480 - image.getOriginalWidth()) * 0.5f;
		this.offsetY = 854 - image.getOriginalHeight();
	}

	public ScreenOffset(Sprite image) {
		this.scale = 0.5f;
		this.image = image;
		offsetX = (480 - image.getOriginalWidth()) * 0.5f;
		offsetY = 854 - image.getOriginalHeight();
		// This runs after the field initializer that sets true, so this constructor leaves the
		// image hidden.
		visible = false;
	}

	public boolean visible = true;
	public float offsetX;
	public float offsetY;
	public float scale;
	public Sprite image;
}
