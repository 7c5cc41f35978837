/*
 * A parallax background of up to five image layers; dispatchEvent fills the first two for
 * background types 1 to 5. Each update, unless the level is locked, moves every layer down by its
 * scale times GameState.gameSpeed and shifts it sideways to follow the ship. Drawing paints each
 * layer and, for layers marked visible, a second copy above it so the image repeats vertically.
 * Layers are read in order up to the first null slot, so they must be filled from index 0 with no
 * gaps; clearLayers empties every slot.
 */
package com.game.shooter.ui;

import android.util.Log;

import com.game.layout.ScreenOffset;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;

public final class ScrollBackground extends Panel {
	private ScreenOffset[] layers;

	public ScrollBackground() {
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
		this.layers = new ScreenOffset[5];
	}

	@Override
	public final void onUpdate() {
		if (!GameState.isLevelLocked) {
			// Example for the sideways shift below: a ship at x 240 with a 600-wide image gives
			// 240 / 480 × (480 − 600) = −60.
			for (int i = 0; i < this.layers.length; ++i) {
				final ScreenOffset so = this.layers[i];
				if (so == null) break;
				so.offsetY += so.scale * GameState.gameSpeed;
				if (so.visible) {
					// A visible layer jumps back up by one image height once its offset passes the
					// 854 bottom edge. A layer not marked visible is instead held at 0 once it
					// gets there.
					if (so.offsetY > 854.0f)
						so.offsetY -= so.image.getOriginalHeight();
				} else if (so.offsetY > 0f)
					so.offsetY = 0f;
				// horizontal parallax follows the ship position
				if (Ship.current != null)
					so.offsetX = (Ship.current.getX() / 480.0f)
							* (480 - so.image.getOriginalWidth());
			}
		}
	}

	@Override
	public final void onDraw(final Painter painter) {
		for (int i = 0; i < this.layers.length; ++i) {
			final ScreenOffset so = this.layers[i];
			if (so == null) break;
			painter.drawSprite(so.image, so.offsetX, so.offsetY, 0, 0, 1, 1, 0, -1);
			// The second copy sits one image height above the first, moved down 3 so the two
			// overlap, and fills the space opened above the first copy as it scrolls.
			if (so.visible && so.offsetY > 0) {
				painter.drawSprite(so.image, so.offsetX,
						3 + (so.offsetY - so.image.getOriginalHeight()), 0, 0,
						1, 1, 0, -1);
			}
		}
	}

	public final void clearLayers() {
		for (int i = 0, e = this.layers.length; i < e; ++i)
			this.layers[i] = null;
	}

	/**
	 * Types 3 to 5 build the base layer with the one-argument ScreenOffset constructor instead of
	 * scale 0.5, and every type uses 4 for the top layer. Any type outside 1 to 5 leaves the
	 * layers as they are.
	 */
	public final void dispatchEvent(final int eventType) {
		Log.d("worrysprite", "create bg type=" + eventType);
		switch (eventType) {
		case 1:{
			this.layers[0] = new ScreenOffset(0.5f, GameServices.getResource("bg1"));
			this.layers[1] = new ScreenOffset(4f, GameServices.getResource("bg3_1"));
			return;
		}
		case 2:{
			this.layers[0] = new ScreenOffset(0.5f, GameServices.getResource("bg2"));
			this.layers[1] = new ScreenOffset(4f, GameServices.getResource("bg5_1"));
			return;
		}
		case 3:{
			this.layers[0] = new ScreenOffset(GameServices.getResource("bg3"));
			this.layers[1] = new ScreenOffset(4f, GameServices.getResource("bg3_1"));
			return;
		}
		case 4:{
			this.layers[0] = new ScreenOffset(GameServices.getResource("bg4"));
			this.layers[1] = new ScreenOffset(4f, GameServices.getResource("bg4_1"));
			return;
		}
		case 5:{
			this.layers[0] = new ScreenOffset(GameServices.getResource("bg5"));
			this.layers[1] = new ScreenOffset(4f, GameServices.getResource("bg5_1"));
			return;
		}
		}
	}
}
