/*
 * Drives an enemy that drops from its spawn point, sways around its spawn x, and after every 100
 * swaying frames stops for a 501-frame attack before moving again. During an attack, fireTimer
 * schedules rings of TYPE5 bullets and a swinging four-shot TYPE4 fan that is symmetric about -90.
 * fire switches update() between motion and attack. super.update() runs last every frame.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class TimedBurstEnemy extends Enemy {
	
	//무게중심
	private float ox;
	private float oy;
	//진행상태 0:맨 위에서 중앙으로, 1: 왼쪽에서 오른쪽으로 둥실, 2: 오른쪽에서 왼쪽으로 둥실
	private int state;
	
	/**
	 * Counts swaying frames only and is frozen during attacks, so attacks begin at counts 100,
	 * 200, and so on.
	 */
	private int frameCount;
	private int sway;
	/**
	 * Not reset when an attack ends. After one fan it is left at 1, so the next fan swings
	 * negative first. The shots are mirrored pairs, so the pattern looks the same.
	 */
	private int swayDir;
	
	private boolean fire;
	// 발사 단계 타이머
	private int fireTimer;
	
	public TimedBurstEnemy(float x, float y) {
		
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
		
		radius = 90;
		
		sprite = GameServices.getResource("npc22");
		height = sprite.getHeight();
		width = sprite.getWidth();
		
		if(GameState.speedLevel == 4)
			hp = 600 * GameState.npcHp;
		else if(GameState.speedLevel == 5)
			hp = 700 * GameState.npcHp;
		else
			hp = 600 * GameState.npcHp;
		
		maxHp = hp;
		frameCount = 0;
		deathEffectType = 1;
		state = 0;
		fire = false;
		fireTimer = 0;
		sway = 0;
		swayDir = 0;
		
	}

	@Override
	public final void draw(Painter p) {
		p.drawSprite(sprite, x, y, 
				0.5f, 0.5f, 1.0f, 1.0f, -radius + 90, flashColor);
		drawHpBar(p);
	}

	@Override
	public final void update() {
		
		// While fire is true, motion and frameCount both pause.
		if(!fire){
			// 중심을 위로부터 가운데로 r = 1/4의 길이만큼 이동후 중앙에서 일정 반경 커플링
			if(state == 0)
			{			
				y += MainGame.getFrameDelta() * 0.4f * 1.0675f;
				
				if(y >= oy + 213.5f)
				{
					state = 1;
				}
			}
			else if(state == 1)
			{			
				x += MainGame.getFrameDelta() * 0.05f * 1.0f;
				y += MainGame.getFrameDelta() * 0.02f * 1.0675f;
	
				if(x >= ox + 100f)
					state = 2;
			}
			else if(state == 2)
			{			
				x -= MainGame.getFrameDelta() * 0.05f * 1.0f;
				y -= MainGame.getFrameDelta() * 0.02f * 1.0675f;
				
				if(x <= ox - 100f)			
					state = 1;
			}
			
			if(state == 1 || state == 2)
			{
				frameCount++;
				if(frameCount % 100 == 0) fire = true;
				
			}		
		}
		else if(fire){
			fireTimer++;
			// fireTimer % 200 <= 50 with % 8 == 1 picks timers 1–49, 201–249 and 401–449 in steps
			// of 8: seven rings in each window. Each ring is 12 bullets at 0, 30, …, 330.
			if(fireTimer % 200 <= 50){
				if(fireTimer % 8 == 1){
					for(int i = 0; i < 12; i++)
					{
						SpriteManager.spawn(SpriteType.TYPE5, x, y + (height/2.0f), 30*i);
					}
				}
			}
			// Timers 211 through 391 in steps of 10 step sway 20 times: 1 up to 10, then back down
			// to 0. Each step fires four shots at -90 ± sway*10 and -90 ± sway*5.
			if((fireTimer < 400) && (fireTimer > 200)){
				if(fireTimer % 10 == 1){
		        	//sway의 범위가 10일때
		        	if(swayDir == 0){
		        		sway++;	            		
		        		if(sway >= 10) swayDir = 1;
		        	}
		        	else if(swayDir == 1){
		        		sway--;
		        		if(sway <= -10) swayDir = 0;
		        	}
		            SpriteManager.spawn(SpriteType.TYPE4, x, y + (height/2.0f), sway * 10 - 90);
		            SpriteManager.spawn(SpriteType.TYPE4, x, y + (height/2.0f), -90 - sway * 10);
		            SpriteManager.spawn(SpriteType.TYPE4, x, y + (height/2.0f), sway * 5 - 90);
		            SpriteManager.spawn(SpriteType.TYPE4, x, y + (height/2.0f), -90 - sway * 5);
		        }
			}
			else if(fireTimer > 500){
				sway = 0;
				fireTimer = 0;
				fire = false;
			}
		}
		super.update();
	}

}
