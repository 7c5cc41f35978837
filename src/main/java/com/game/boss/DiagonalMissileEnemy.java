/*
 * Drives an enemy that travels in one of six horizontal or diagonal directions and fires a single
 * TYPE8 shot once it is 180 units from where it spawned. It zeroes its hp after crossing the side
 * edge it moves toward. Each update() checks the trigger, moves, fires if flagged and then calls
 * super.update(). draw() picks the sprite rotation from the direction.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class DiagonalMissileEnemy extends Enemy {
	
	/**
	 * Spawn x. The fire trigger is measured from this value, so the shot happens at the same
	 * distance wherever the enemy starts.
	 */
	private float ox;
	private float direction;
	
	private boolean fire;
	/**
	 * Counts frames past the trigger and fires only when it reaches 2, so at most one shot per
	 * enemy.
	 */
	private int bounce;
	
	public DiagonalMissileEnemy(float x, float y, float gotodir) {
		/* 크리스탈 */
		int customCrystal = 2;
		int customCrystalValue = 2;
		crystalCount = customCrystal;
		crystalValue = customCrystalValue;
		
		
		sprite = GameServices.getResource("npc8");		
		
		/* 등장 방향 bounds */
		this.ox = x;
		this.x = this.ox;
		this.y = y;
		
		this.direction = gotodir;
		
		width = sprite.getWidth();
        height = sprite.getHeight();
        
        // Example: speedLevel 5 with npcHp 3 gives hp 120. Other levels leave hp unassigned here.
        if(GameState.speedLevel == 1)
            hp = 20 * GameState.npcHp;
        else if(GameState.speedLevel == 2)
            hp = 25 * GameState.npcHp;
        else if(GameState.speedLevel == 3)         
            hp = 30 * GameState.npcHp;
        else if(GameState.speedLevel == 4)
            hp = 35 * GameState.npcHp;
        else if(GameState.speedLevel == 5)
            hp = 40 * GameState.npcHp;
        
        maxHp = hp;
		
        fire = false;
		bounce = 0;
		
		deathEffectType = 2;
	}
	
	@Override
	public final void draw(Painter p) {

		//우로 적
		if(direction == 1){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 90, flashColor);
		}
		//좌로 적
		else if(direction == 2){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, -90, flashColor);
		}
		//우로 빗각 적
		else if(direction == 3){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 60, flashColor);
		}
		//좌로 빗각 적
		else if(direction == 4){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, -60, flashColor);
		}
		//우로 빗각 적
		else if(direction == 5){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 120, flashColor);
		}
		//좌로 빗각 적
		else if(direction == 6){
			p.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, -120, flashColor);
		}
		
		drawHpBar(p);
	}

	@Override
	public final void update() {
		
		// Odd directions move toward smaller x. Example: ox 300 with direction 1 starts counting
		// at x <= 120, and the shot fires on the second such frame. The check uses x from before
		// this frame's move.
		if(direction % 2 == 1)
		{
			if(x <= ox - 180){
				bounce++;
				
				if(bounce == 2) fire = true;
			}
		}else
		{
			if(x >= ox + 180)
			{
				bounce++;
				
				if(bounce == 2) fire = true;
			}
		}
		
		//우로 적
		if(direction == 1){
			// Moves faster than the burst variant: a delta of 16 moves 3.2 units.
			x -= MainGame.getFrameDelta() * 0.2f * 1.0f;
			
			if(x <= -50) hp = 0;
		}
		//좌로 적
		else if(direction == 2){
			x += MainGame.getFrameDelta() * 0.2f * 1.0f;
			
			if(x >= 530) hp = 0;
		}
		//우로 빗각 적
		else if(direction == 3){
			// Same 30-degree split (0.87 on x, 0.5 on y, with y scaled by 1.0675) at speed 0.2. A
			// delta of 16 gives about 2.78 on x and 1.71 on y.
			x -= MainGame.getFrameDelta() * 0.2f * 0.87f * 1.0f;
			y += MainGame.getFrameDelta() * 0.2f * 0.5f * 1.0675f;
			
			if(x <= -50) hp = 0;
		}
		//좌로 빗각 적
		else if(direction == 4){
			x += MainGame.getFrameDelta() * 0.2f * 0.87f * 1.0f;
			y += MainGame.getFrameDelta() * 0.2f * 0.5f * 1.0675f;
			
			if(x >= 530) hp = 0;
		}
		//우로 빗각 적
		else if(direction == 5){
			x -= MainGame.getFrameDelta() * 0.2f * 0.87f * 1.0f;
			y -= MainGame.getFrameDelta() * 0.2f * 0.5f  * 1.0675f;
			
			if(x <= -50) hp = 0;
		}
		//좌로 빗각 적
		else if(direction == 6){
			x += MainGame.getFrameDelta() * 0.2f * 0.87f * 1.0f;
			y -= MainGame.getFrameDelta() * 0.2f * 0.5f  * 1.0675f;
			
			if(x >= 530) hp = 0;
		}
		
		// Fires from the moved position, half a height below centre. The third argument is fixed
		// at 4.
		if(fire){
			fire = false;			
			SpriteManager.spawn(SpriteType.TYPE8, x, y + (height/2.0f), 4);
		}
		
		super.update();
	}

}
