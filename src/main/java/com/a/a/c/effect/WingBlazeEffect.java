/*
 * Draws a wing sprite twice beside the current Ship, growing it on every update and fading it over
 * a 22-update countdown. reset chooses the sprite and restarts the countdown. update grows
 * wingOffset by frame time, counts down and picks the tint from the remaining count. When the
 * count reaches zero, update sets GameState.isFrozen and flags the effect removed so EffectManager
 * recycles it. Drawing uses Ship.current's position, not the effect's own x and y.
 */
package com.a.a.c.effect;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

/**
 * 机翼燃烧特效
 * 
 */
public class WingBlazeEffect extends BaseEffect {
	
	private Sprite wingSprite;
	
	private float wingOffset;
	
	private int stage;
	
	private int countdown;
	
	private int tint;

	/**
	 * Picks the wing sprite by GameState.warplane, and only levels 1 to 4 assign one. The
	 * 22-update countdown restarts at full opacity.
	 */
	@Override
	public final void reset(float x, float y) {
		super.reset(x, y);
		// 根据 GameState.warplane 选择不同的资源
		if (GameState.warplane == 1) {
			wingSprite = GameServices.getResource("DZ_CY_wingAblaze");
		} else if (GameState.warplane == 2) {
			wingSprite = GameServices.getResource("DZ_FH_wingAblaze");
		} else if (GameState.warplane == 3) {
			wingSprite = GameServices.getResource("DZ_LX_wingAblaze");
		} else if (GameState.warplane == 4) {
			wingSprite = GameServices.getResource("DZ_MY_wingAblaze");
		}

		wingOffset = 1f;

		tint = 0xFFFFFFFF;

		stage = 1;
		countdown = 22;
	}

	@Override
	public final void update() {
		
		wingOffset += 0.001f * MainGame.getFrameDelta();

		// The countdown only runs in stage 1, and setting stage to 22 at zero stops further
		// decrements. Because EffectManager removes the effect in that same pass, the 22nd update
		// is its last.
		if (stage == 1) {
			countdown --;
			
			if (countdown <= 0) {
				stage = 22;
				GameState.isFrozen = true;
				this.removed = true;
			}
		}

		// 倒计时越小，颜色越透明
		if (countdown == 0) {
			tint = 0x14FFFFFF;
		} else if (countdown == 1) {
			tint = 0x1EFFFFFF;  
		}
		else if (countdown == 2) {
			tint = 0x28FFFFFF; 
		}
		else if (countdown == 3) {  
			tint = 0x32FFFFFF; 
		}
		else if (countdown == 4) {   
			tint = 0x3CFFFFFF; 
		}
		else if (countdown == 5) {  
			tint = 0x46FFFFFF; 
		}
		else if (countdown == 6) {   
			tint = 0x50FFFFFF; 
		}
		else if (countdown == 7) {  
			tint = 0x5AFFFFFF; 
		}
		else if (countdown == 8) {
			tint = 0x64FFFFFF; 
		}
		else if (countdown == 9) {  
			tint = 0x6EFFFFFF; 
		}
		else if (countdown == 10) {
			tint = 0x78FFFFFF; 
		}
		else if (countdown == 11) { 
			tint = 0x82FFFFFF; 
		}
		else if (countdown == 12) {   
			tint = 0x8CFFFFFF; 
		}
		else if (countdown == 13) {
			tint = 0x96FFFFFF; 
		}
		else if (countdown == 14) {  
			tint = 0xA0FFFFFF; 
		}
		else if (countdown == 15) { 
			tint = 0xAAFFFFFF; 
		}
		else if (countdown == 16) {   
			tint = 0xB4FFFFFF; 
		}
		else if (countdown == 17) {  
			tint = 0xBEFFFFFF; 
		}
		else if (countdown == 18) {  
			tint = 0xC8FFFFFF; 
		}
		else if (countdown == 19) {  
			tint = 0xD2FFFFFF; 
		}
		else if (countdown == 20) {  
			tint = 0xDCFFFFFF; 
		} else if (countdown == 21) { 
			tint = 0xFFFFFFFF; 
		}else if (countdown == 22) { 
			tint = 0xFFFFFFFF; 
		}
	}

	@Override
	public final void draw(Painter painter) {
		

		if (Ship.current != null) {
			// The left copy sits at Ship x - 47 plus half the sprite width and the right copy at
			// Ship x + 45 minus it. With a 40-pixel sprite that is x - 27 and x + 25. The right
			// copy passes wingOffset negated in its first slot.
			painter.drawSprite(wingSprite, Ship.current.getX() - 47 + wingSprite.getWidth()/2f, Ship.current.getY(),
					1f, 0.5f, wingOffset, wingOffset, 0, tint);

			painter.drawSprite(wingSprite, Ship.current.getX() + 45 - wingSprite.getWidth()/2f, Ship.current.getY(), 1f,
					0.5f, -wingOffset, wingOffset, 0, tint);
		}
	}

	
}
