/*
 * Drives an enemy whose mode picks its path. Mode 1 descends and mode 2 rises, and both fire two
 * TYPE16 shots every 10 frames. Mode 3 descends faster and fires a two-shot TYPE20 stream every 3
 * frames that sweeps around 90. Firing starts only after the enemy is past a y threshold: 0 going
 * down, 854 going up. Mode 2 also draws the sprite flipped vertically. Modes other than 1–3
 * neither move nor fire. update() finishes with super.update().
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class VerticalSpiralEnemy extends Enemy
{
	private int frameCount;
	private int swayDir;
	private int sway;
	/**
	 * Read as 1, 2 or 3 by draw() and update().
	 */
	private float mode;
	
	
	public VerticalSpiralEnemy(float x, float y, float gotomode)
	{
		/* 크리스탈 */
		int customCrystal = 5;
		int customCrystalValue = 2;
		crystalCount = customCrystal;
		crystalValue = customCrystalValue;
		
		// 원하는 x좌표, y좌표 입력
		this.x = x;
		this.y = y;
		this.mode = gotomode;
		
		// Makes draw()'s rotation -radius + 90 equal 0.
		radius = 90;
		
		sprite = GameServices.getResource("npc20");
		deathEffectType = 1;
		height = sprite.getHeight();
		width = sprite.getWidth();
		
		// Example: speedLevel 4 with npcHp 2 gives 90. Other levels leave hp unassigned here.
		if(GameState.speedLevel == 1)
			hp = 30 * GameState.npcHp;			
		else if(GameState.speedLevel == 2)
			hp = 35 * GameState.npcHp;			
		else if(GameState.speedLevel == 3)			
			hp = 40 * GameState.npcHp;
		else if(GameState.speedLevel == 4)
			hp = 45 * GameState.npcHp;
		else if(GameState.speedLevel == 5)
			hp = 50 * GameState.npcHp;
		
		maxHp = hp;
		
		swayDir = 0;
		frameCount = 0;
	}
	
	@Override
	public final void draw(Painter p) {
		// Mode 2 moves upward, so it draws with a y scale of -1 to flip the sprite.
		if(mode != 2)
			p.drawSprite(sprite, x, y, 
					0.5f, 0.5f, 1.0f, 1.0f, -radius + 90, flashColor);	
		else
			p.drawSprite(sprite, x, y, 
					0.5f, 0.5f, 1.0f, -1.0f, -radius + 90, flashColor);
		
		drawHpBar(p);
	}

	@Override
	public final void update() {
		
		if(mode == 1){
			
			y += MainGame.getFrameDelta() * 0.3f * 1.0f;
	        
	        // Only frames at y >= 0 count, so the first pair fires on the tenth counted frame.
	        if(y >= 0){
	            frameCount++;
	        
	            if(frameCount % 10 == 0){
	                SpriteManager.spawn(SpriteType.TYPE16, x, y, 1);
	                SpriteManager.spawn(SpriteType.TYPE16, x, y, 2);
	            } 
	        }   
		}
		
		else if(mode == 2){
		
			y -= MainGame.getFrameDelta() * 0.3f * 1.0675f;
			
			// The rising enemy starts counting once y is at or above 854 on screen, that is, y <=
			// 854.
			if(y <= 854)
			{
	            frameCount++;	        
	            if(frameCount % 10 == 0){	               
	                SpriteManager.spawn(SpriteType.TYPE16, x, y, 1);
	                SpriteManager.spawn(SpriteType.TYPE16, x, y, 2);
	            }
	        }
		}
		else if(mode == 3){
			
			y += MainGame.getFrameDelta() * 0.4f * 1.0675f;
        
	        if(y >= 0){
	            frameCount++;
	            
	            // sway is never assigned in the constructor, so it starts at 0. It steps 1, 2, 3,
	            // 2, 1, 0, -1, -2, -3, -2, and so on. The pair goes to 90 ± sway*5, ranging from
	            // 75 to 105; for example, sway 2 gives 100 and 80.
	            if(frameCount % 3 == 0){
	            	//sway의 범위가 3일때
	            	if(swayDir == 0){
	            		sway++;	            		
	            		if(sway >= 3) swayDir = 1;
	            	}
	            	else if(swayDir == 1){
	            		sway--;
	            		if(sway <= -3) swayDir = 0;
	            	}
	                SpriteManager.spawn(SpriteType.TYPE20, x, y, sway * 5 + 90);
	                SpriteManager.spawn(SpriteType.TYPE20, x, y, 90 - sway * 5);
	            }
	        }
		}
		
		super.update();
	}

}
