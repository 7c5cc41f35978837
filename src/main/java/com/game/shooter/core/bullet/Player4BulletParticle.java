/*
 * A spark from Player4MainBullet that drifts sideways, sinks slowly and fades until it flags
 * itself removed; it has no effect on hit.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

public class Player4BulletParticle extends Bullet{
	private Sprite sprite;
	private float alpha;
	private int direction;
	
	public Player4BulletParticle(){
		sprite = GameServices.getResource("star_yellow");
	}

	@Override
	public final void setup(float x, float y, float rotation, float speedX,
			float speedY, Ship owner) {
		super.setup(x, y, rotation, speedX, speedY, owner);
		
		// Reset to fully opaque because pooled instances return faded out.
		alpha = 1.0f;
	}
	
	public final void setDirection(int direction){
		this.direction = direction;
	}

	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(sprite,x, y, 0.5f, 0.5f,
		alpha,alpha, 0, -1);
	}

	@Override
	public final void update() {
		// Direction 1 moves left and 2 right; any other value gives no horizontal drift.
		if(direction == 1){
		   x -= speedX; 
		}
		else if(direction == 2){
		   x += speedX;
		}
		// The sideways speed decays each update but never drops below 1.
		speedX -= 0.025f * MainGame.getFrameDelta();
		if(speedX <= 1){
		   speedX = 1;
	    }
		// If getFrameDelta returns 16 every update, alpha loses 0.016 per update and reaches 0
		// after about 63 updates.
		alpha -= 0.001f * MainGame.getFrameDelta();
		y += 0.1f * MainGame.getFrameDelta();
		if(alpha <= 0.0f) this.removed = true;	
	}

	@Override
	public final void onHit(Enemy target) {
		return;
	}
}
