/*
 * Runs a large enemy that drops straight down from its spawn point, then sways endlessly left and
 * right around its spawn x. While swaying it fires a repeating 400-frame schedule: three full
 * rings, then two streams of single shots. update() advances a three-value state machine for
 * motion, then a frame counter selects the volley, then super.update() runs. The reward and hp are
 * set once in the constructor, scaled by GameState.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class HoverRingEnemy extends Enemy {
	
	/**
	 * Counts only swaying frames (states 1 and 2), so the firing schedule starts when the descent
	 * ends.
	 */
	private int frameCount;
	//무게중심
	private float ox;
	private float oy;
	//진행상태 0:맨 위에서 중앙으로, 1: 왼쪽에서 오른쪽으로 둥실, 2: 오른쪽에서 왼쪽으로 둥실
	private int state;
	
	public HoverRingEnemy(float x, float y) {
		
		/* 크리스탈 */
		int customCrystal = 5;
		int customCrystalValue = 2;
		crystalCount = customCrystal;
		crystalValue = customCrystalValue;
		
		// 원하는 x좌표, y좌표 입력
		this.x = x;
		this.y = y;
		
		this.ox = this.x;
		this.oy = this.y;
		// With radius 90, draw()'s rotation -radius + 90 comes out to 0.
		radius = 90;
		
		sprite = GameServices.getResource("npc21");
		height = sprite.getHeight();
		width = sprite.getWidth();
		
		if(GameState.speedLevel == 4)
			hp = 350 * GameState.npcHp;
		else if(GameState.speedLevel == 5)
			hp = 450 * GameState.npcHp;
		else
			hp = 350 * GameState.npcHp;
		
		maxHp = hp;
		
		deathEffectType = 1;
		frameCount = 0;
		
	}

	@Override
	public final void draw(Painter p) {
		p.drawSprite(sprite, x, y, 
				0.5f, 0.5f, 1.0f, 1.0f, -radius + 90, flashColor);
		drawHpBar(p);
	}

	@Override
	public final void update() {
		
		// 중심을 위로부터 가운데로 r = 1/4의 길이만큼 이동후 중앙에서 일정 반경 커플링
		
		if(state == 0)
		{			
			y += MainGame.getFrameDelta() * 0.4f * 1.0675f;
			
			// The drop ends 213.5 units below the spawn y.
			if(y >= oy + 213.5f)
			{
				state = 1;
			}
		}
		else if(state == 1)
		{			
			x += MainGame.getFrameDelta() * 0.05f * 1.0f;
			y += MainGame.getFrameDelta() * 0.02f * 1.0675f;

			// Sway bounds are ox ± 106.75. State 1 drifts right and down and state 2 left and up
			// at the same rates, so y returns toward its level on each pass.
			if(x >= ox + 106.75f)
				state = 2;
		}
		else if(state == 2)
		{			
			x -= MainGame.getFrameDelta() * 0.05f * 1.0f;
			y -= MainGame.getFrameDelta() * 0.02f * 1.0675f;
			
			if(x <= ox - 106.75f)			
				state = 1;
		}
		
		if(state == 1 || state == 2)
		{
			frameCount++;
			
			// Together with the % 400 < 100 test, these conditions fire only at cycle frames 10,
			// 20 and 30. Each fires 18 bullets at 0, 20, …, 340 of a different type.
			if(frameCount % 400 < 100 && frameCount % 100 == 10)
			{
				for(int i = 0; i < 18; i++)
				{
					SpriteManager.spawn(SpriteType.TYPE17, x, y, 20*i);
				}
			}
			else if(frameCount % 400 < 100 && frameCount % 100 == 20)
			{
				for(int i = 0; i < 18; i++)
				{
					SpriteManager.spawn(SpriteType.TYPE20, x, y, 20*i);
				}
			}
			else if(frameCount % 400 < 100 && frameCount % 100 == 30)
			{
				for(int i = 0; i < 18; i++)
				{
					SpriteManager.spawn(SpriteType.TYPE18, x, y, 20*i);
				}
			}
			else if(frameCount % 400 > 100 && frameCount % 400 < 300)
			{
				for(int i = 0; i < 10; i++)
				{
					if(frameCount % 100 == 10 + 3*i)
					{
						SpriteManager.spawn(SpriteType.TYPE19, x, y + (height/2.0f), 1+i);
						
					}
					
				}
			}			
		}
		
		super.update();
	}

}
