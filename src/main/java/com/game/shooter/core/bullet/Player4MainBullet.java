/*
 * A rising bullet whose size follows the strengthen level, or full size while its owner is
 * bombing. Every fourth update it sheds a pair of Player4BulletParticle sparks, one drifting each
 * way. Hits have no effect of their own on it.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

import java.util.Random;

public class Player4MainBullet extends Bullet{
	private Sprite sprite;
	private int frameCounter;
	private int spreadOffset;

	private Random random = new Random();
	
	private float scale;

	public Player4MainBullet() {
		sprite = GameServices.getResource("DZ_FH_bird");
		height = sprite.getHeight() * scale;
		width = sprite.getWidth() * scale;
		radius = 10;
	}

	@Override
	public final void setup(float x, float y, float rotation, float speedX,
			float speedY, Ship owner) {
		super.setup(x, y, rotation, speedX, speedY, owner);
		frameCounter = 0;
		spreadOffset = 0;
		// Levels 1 to 3 give 0.5, then 0.6, 0.7 and 0.85 up to 1.0 at level 7; any other level
		// leaves scale as the pooled instance last had it.
		if (!owner.isBombing()) {
			int maxStrengthenLevel = GameState.getMaxStrengthenLevel();
			if(maxStrengthenLevel == 1 ||
				maxStrengthenLevel == 2 || maxStrengthenLevel == 3 ) 
			{
			   scale = 0.5f;
			}else if(maxStrengthenLevel == 4){
			   scale = 0.6f;
			}else if(maxStrengthenLevel == 5){
			   scale = 0.7f;
			}else if(maxStrengthenLevel == 6){
				scale = 0.85f;
			}else if(maxStrengthenLevel == 7){
				scale = 1.0f;
			}
		}else{
			scale = 1.0f;
		}
		// Width and height are recomputed after the scale is chosen; the spark offsets in update
		// read width.
		height = sprite.getHeight() * scale;
		width = sprite.getWidth() * scale;
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(sprite,x, y, 0.5f, 0.5f,
		1.0f* scale,1.0f* scale, 0, -1);
	}

	@Override
	public final void update() {
		// Moves up by 1.5 per unit of frame delta, or 2 when spawned during bombing.
		if(!doubleSpeed){
		   y -=1.5f* MainGame.getFrameDelta();
		}else{
		   y -= (float) (MainGame.getFrameDelta() * 2);
		}
		frameCounter++;
		// On updates 4, 8, 12 and so on, two sparks are emitted.
		if(frameCounter%4==0) {
			// nextInt() % 30 ranges over -29..29, so after abs the vertical offset is 0..29.
			spreadOffset = Math.abs(random.nextInt()%30);
			// Spawning here is allowed inside updateAll's loop because new bullets go to the
			// pending list; with width 40 the sparks start at x + 10 and x - 10.
			Player4BulletParticle rightParticle = 
			(Player4BulletParticle) BulletManager.spawn(BulletType.PLAYER4_MAIN_BULLET_PARTICAL,
				x+ width/4, y+spreadOffset, 2, owner);
			rightParticle.setDirection(2);
			Player4BulletParticle leftParticle = 
			(Player4BulletParticle) BulletManager.spawn(BulletType.PLAYER4_MAIN_BULLET_PARTICAL,
				x- width/4, y+spreadOffset, 1, owner);
			leftParticle.setDirection(1);
		}
	}

	@Override
	public final void onHit(Enemy target) {
		return;
	}
}
