/*
 * Drives an enemy that crosses the screen in one of six directions (horizontal or diagonal), fires
 * one ring of bullets once it has moved past a trigger x, and zeroes its own hp after leaving the
 * side of the screen it heads toward. The constructor sets the drop reward, sprite and hp, with hp
 * scaled by GameState. Each frame, update() checks the trigger, moves the enemy, spawns the ring
 * when flagged and then calls super.update(). draw() rotates the sprite to match the direction.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class DiagonalBurstEnemy extends Enemy
{
	/**
	 * One-frame flag: update() sets it when the trigger fires and clears it in the same call,
	 * right after spawning the ring.
	 */
	private boolean fire;
	private float direction;
	/**
	 * Counts update frames spent past the trigger x. Fire is set only when it equals 2, and it
	 * keeps growing afterwards, so each enemy fires exactly once.
	 */
	private int bounce;
	
	public DiagonalBurstEnemy(float x, float y, float gotodir)
	{
		/* 크리스탈 */
		int customCrystal = 2;
		int customCrystalValue = 2;
		crystalCount = customCrystal;
		crystalValue = customCrystalValue;
		
		// 원하는 x좌표, y좌표 입력
        this.x = x;
        this.y = y;
		
		sprite = GameServices.getResource("npc8");
		
		/* 등장 방향 bounds */
		this.direction = gotodir;
		width = sprite.getWidth();
        height = sprite.getHeight();
        
        // Example: speedLevel 3 with npcHp 2 gives hp 60. Levels outside 1–5 leave hp unassigned
        // by this constructor.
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
        
		deathEffectType = 2;
		
		fire = false;
		bounce = 0;
		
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
		
		// Odd directions (1, 3, 5) move toward smaller x, so they test x <= 380; even ones test x
		// >= 100. The test reads x before this frame's move. An even-direction enemy spawned at x
		// >= 100 therefore counts on its first frame and fires on its second.
		if((direction % 2) == 1){
			if(x <= 380){
				bounce++;
				
				if(bounce == 2) fire = true;
			}
		}else{
			if(x >= 100){
				bounce++;
				
				if(bounce == 2) fire = true;
			}
		}
		
		//우로 적
		if(direction == 1){
			// Speed scales with frame time. A frame delta of 16 moves the enemy 1.92 units.
			x -= MainGame.getFrameDelta() * 0.12f * 1.0f;
			
			// Zeroes hp once x passes -50. Rightward directions use the mirror line at 530.
			if(x <= -50) hp = 0;
		}
		//좌로 적
		else if(direction == 2){
			x += MainGame.getFrameDelta() * 0.12f * 1.0f;
			
			if(x >= 530) hp = 0;
		}
		//우로 빗각 적
		else if(direction == 3){
			// Diagonals split the speed with 0.87 on x and 0.5 on y, which are close to cos and
			// sin of 30 degrees, and y is further scaled by 1.0675. A delta of 16 gives about 1.67
			// on x and 1.02 on y.
			x -= MainGame.getFrameDelta() * 0.12f * 0.87f * 1.0f;
			y += MainGame.getFrameDelta() * 0.12f * 0.5f * 1.0675f;
			
			if(x <= -50) hp = 0;
		}
		//좌로 빗각 적
		else if(direction == 4){
			x += MainGame.getFrameDelta() * 0.12f * 0.87f * 1.0f;
			y += MainGame.getFrameDelta() * 0.12f * 0.5f * 1.0675f;
			
			if(x >= 530) hp = 0;
		}
		//우로 빗각 적
		else if(direction == 5){
			x -= MainGame.getFrameDelta() * 0.12f * 0.87f * 1.0f;
			y -= MainGame.getFrameDelta() * 0.12f * 0.5f * 1.0675f;
			
			if(x <= -50) hp = 0;
		}
		//좌로 빗각 적
		else if(direction == 6){
			x += MainGame.getFrameDelta() * 0.12f * 0.87f * 1.0f;
			y -= MainGame.getFrameDelta() * 0.12f * 0.5f * 1.0675f;
			
			if(x >= 530) hp = 0;
		}
		
		// Spawns at the position after this frame's move, half a sprite height below centre: ten
		// TYPE5 bullets with third arguments 0, 36, …, 324.
		if(fire){
			fire = false;
			for(int i = 0; i < 10; i++)
			{
				SpriteManager.spawn(SpriteType.TYPE5, x, y + (height/2.0f), 36*i);
			}
		}
		
		super.update();
	}

}
