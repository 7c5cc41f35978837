/*
 * Drives an enemy that falls and sways like the aimed shooters, and spins while swaying. Its angle
 * grows 3 degrees per frame, rotates the drawn sprite, and sets the direction of a six-way TYPE4
 * ring fired every 10th frame from its centre. The recoil kick follows the same turning angle.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class SpinningNpc extends Enemy {

	private boolean firing;
	private int frameCounter;
	private int moveState;
	private int recoilState;
	private float startX, startY, angle, recoilY, recoilX;

	public SpinningNpc(float x, float y) {
		this.crystalCount = 5;
		this.crystalValue = 2;
		this.x = x;
		this.y = y;		
		// Levels 1 to 5 give 300 to 400 times npcHp in steps of 25; other levels leave hp
		// unassigned here.
		if (GameState.speedLevel == 1) {
			this.hp = 300f * GameState.npcHp;
		} else if (GameState.speedLevel == 2) {
			this.hp = 325f * GameState.npcHp;
		} else if (GameState.speedLevel == 3) {
			this.hp = 350f * GameState.npcHp;
		} else if (GameState.speedLevel == 4) {
			this.hp = 375f * GameState.npcHp;
		} else if (GameState.speedLevel == 5) {
			this.hp = 400f * GameState.npcHp;
		}		
		this.maxHp = this.hp;
		this.sprite = GameServices.getResource("npc6");
		this.deathEffectType = 1;
		this.firing = false;
		this.recoilState = 0;
		this.moveState = 0;
		this.startX = x;
		this.startY = y;
		this.angle = -90;
		this.height = sprite.getHeight();
		this.width = sprite.getWidth();
		this.recoilY = 0;
		this.recoilX = 0;
	}

	@Override
	public final void draw(Painter painter) {
		// Unlike the other shooters, the sprite is rotated by angle, so its turning matches the
		// ring's rotation.
		painter.drawSprite(this.sprite, this.x + this.recoilX, this.y + this.recoilY, 0.5f, 0.5f, 1f, 1f,this.angle,this.flashColor);
		super.drawHpBar(painter);
	}

	@Override
	public final void update() {
		if (this.moveState == 0) {
			this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
			if (this.y >= this.startY + 320.25f) {
				this.moveState = 1;
			}
		} else if (this.moveState == 1) {
			this.x += 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x >= this.startX + 100) {
				this.moveState = 2;
			}
		} else if (this.moveState == 2) {
			this.x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
			this.y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
			if (this.x <= this.startX - 100) {
				this.moveState = 1;
			}
		}
		if (this.moveState == 1 || this.moveState == 2) {
			this.frameCounter++;
			
			// The angle is only ever summed, never wrapped; Math.cos and Math.sin accept any
			// value.
			this.angle += 3;
			// Between rings the angle moves 30 degrees, half the 60-degree gap. At frame 10 the
			// ring points at -60, 0, 60 and so on; at frame 20 it points at -30, 30, 90, so
			// successive rings interleave.
			if (this.frameCounter % 10 == 0) {
				this.firing = true;
				// Spawns use x and y directly, not y + height/2, so the ring leaves from the
				// centre.
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle);
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle + 60);
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle + 120);
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle + 180);
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle + 240);
				SpriteManager.spawn(SpriteType.TYPE4, this.x, this.y,
						this.angle + 300);	
			}			
		}
		// recoil: kick back against the firing direction, then return
		if (this.firing) {
			if (this.recoilState == 0) {
				// The kick moves 10 per frame opposite the current angle until its length reaches
				// 20, then returns at 5 per frame. Because the angle turns 3 degrees a frame, the
				// way back is not exactly the way out.
				this.recoilX -= 50 / 5
						* Math.cos(this.angle * 0.017453292f);
				this.recoilY -= -50 / 5 * Math.sin(this.angle * 0.017453292f);
				if ((float) Math.sqrt(((this.x + this.recoilX) - this.x)
						* ((this.x + this.recoilX) - this.x)
						+ ((this.y + this.recoilY) - this.y)
						* ((this.y + this.recoilY) - this.y)) >= 50 * 2
						/ 5) {
					this.recoilState = 1;
				}
			} else if (this.recoilState == 1) {
				this.recoilX += 50 / 10
						* Math.cos(this.angle * 0.017453292f);
				this.recoilY += -50 / 10 * Math.sin(this.angle * 0.017453292f);
				if (this.recoilX >= 0 || this.recoilY >= 0) {
					this.recoilX = 0;
					this.recoilY = 0;
					this.firing = false;
					this.recoilState = 0;
				}
			}
		}
		super.update();
	}
}
