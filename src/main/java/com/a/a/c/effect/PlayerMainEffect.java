/*
 * Player main-shot effect that builds three looping animations sharing one listener, which marks
 * the effect removed. reset(x, y) picks which animation becomes anim, then the base reset starts
 * it. reset() stops and clears anim, so draw shows nothing until the next reset(x, y).
 */
package com.a.a.c.effect;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GlDrawer;
import com.zalbenia.pool.Task;
import com.zalbenia.star2015.push.GameState;

public class PlayerMainEffect extends BaseEffect {

	public PlayerMainEffect() {
		normalAnim = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYER2_MAINBT_NORMAL), 80, 0);
		normalAnim.loop = true;
		normalAnim.listener = listener;
		jinjiAnim = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYER2_MAINBT_JINJI), 80, 0);
		jinjiAnim.loop = true;
		jinjiAnim.listener = listener;
		baozouAnim = new FrameAnimation(EffectManager.getFrames(FrameKind.PLAYER2_MAINBT_BAOZOU), 80, 0);
		baozouAnim.loop = true;
		baozouAnim.listener = listener;
	}

	@Override
	public final void draw(Painter painter) {
		if (anim != null) {
			GlDrawer.getInstance().setBlendMode(2);
			anim.draw(painter, x, y, 0.5f, 1f, 1f, 0f, -1);
			GlDrawer.getInstance().setBlendMode(1);
		}
	}

	@Override
	public final void reset(float x, float y) {
		// With no current ship, anim is left as is, which is null after reset(), so nothing is
		// started or drawn.
		if (Ship.current != null) {
			if (!Ship.current.isBombing()) {
				// Bombing always selects baozouAnim. Otherwise a max strengthen level of 5 or more
				// selects jinjiAnim, and anything lower selects normalAnim.
				if (GameState.getMaxStrengthenLevel() < 5) {
					anim = normalAnim;
				} else {
					anim = jinjiAnim;
				}
			} else {
				anim = baozouAnim;
			}
		}
		// The base reset must come after the choice so that the selected animation is the one
		// restarted.
		super.reset(x, y);
	}

	@Override
	public final void reset() {
		super.reset();
		anim = null;
	}

	/**
	 * Field initializers run before the constructor body, so listener is already set when the
	 * animations receive it.
	 */
	private Task listener = new PlayerMainListener(this);
	private FrameAnimation normalAnim;
	private FrameAnimation jinjiAnim;
	private FrameAnimation baozouAnim;
}
