/*
 * Drives an enemy that drops from its spawn point, sways sideways, and every 100 swaying frames
 * stops to fire a shotgun burst before resuming. update() alternates two phases through finished.
 * While it is false, the state machine moves the enemy and spreadTimer counts. While it is true,
 * movement is frozen and burstTimer schedules the volleys until it resets. super.update() runs
 * last every frame.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class SpreadShotEnemy extends Enemy
{
	//무게중심
	private float ox;
	private float oy;
	//진행상태 0:맨 위에서 중앙으로, 1: 왼쪽에서 오른쪽으로 둥실, 2: 오른쪽에서 왼쪽으로 둥실
	private int state;
	
    /**
     * Never reset, so the bursts come every 100 swaying frames: at counts 100, 200, and so on.
     */
    private int spreadTimer;
    /**
     * True during the burst phase, when the movement block is skipped and the enemy holds still.
     */
    private boolean finished;
    private int burstTimer;
    
	public SpreadShotEnemy(float x, float y)
	{
		/* 크리스탈 */
		int customCrystal = 5;
		int customCrystalValue = 2;
		crystalCount = customCrystal;
		crystalValue = customCrystalValue;
		
		// 원하는 x좌표, y좌표 입력
		this.x = x;
		this.ox = x;

		this.y = y;
		this.oy = y;
		
		this.state = 0;
		
		// Example: speedLevel 2 with npcHp 2 gives 260. Any other level gets a flat 120 with no
		// npcHp factor.
		if(GameState.speedLevel == 1)
			hp = 120 * GameState.npcHp;	
		else if(GameState.speedLevel == 2)
			hp = 130 * GameState.npcHp;	
		else if(GameState.speedLevel == 3)			
			hp = 140 * GameState.npcHp;
		else if(GameState.speedLevel == 4)
			hp = 150 * GameState.npcHp;
		else if(GameState.speedLevel == 5)
			hp = 160 * GameState.npcHp;
		
		else
			hp = 120;
		maxHp = hp;
		
		radius = 0.0f;
		
		sprite = GameServices.getResource("npc13");
		
		height = sprite.getHeight();
        width = sprite.getWidth();
        
        finished = false;
        burstTimer = 0;    
        
		// 파괴 이펙트 종류
		deathEffectType = 1;
		
	}
	
	@Override
	public final void draw(Painter p) {
		p.drawSprite(sprite, x, y, 
				0.5f, 0.5f, 1.0f, 1.0f, 0, flashColor);
		drawHpBar(p);
	}

	@Override
	public final void update() {
        
		//중앙
		if(!finished){
			if(state == 0)
			{			
				y += MainGame.getFrameDelta() * 0.4f * 1.0675f;
				
				if(y >= oy + 213.5f)
					state = 1;	
			}
			else if(state == 1)
			{			
				x += MainGame.getFrameDelta() * 0.05f * 1.0f;
				y += MainGame.getFrameDelta() * 0.02f * 1.0675f;
	
				if(x >= ox + 106.75f)
					state = 2;
			}
			else if(state == 2)
			{			
				x -= MainGame.getFrameDelta() * 0.05f * 1.0f;
				y -= MainGame.getFrameDelta() * 0.02f * 1.0675f;
				
				// The left bound is ox - 100, while the right bound is ox + 106.75.
				if(x <= ox - 100f)			
					state = 1;
			}
			
			if(state == 1 || state == 2){
				spreadTimer++;
				// Setting finished here lets the burst block below start in the same frame.
				if(spreadTimer % 100 == 0) finished = true;
			}
        }
		//산탄
        if(finished){
        	burstTimer++;
        	
        	// Volleys fire at burstTimer 1, 41, 81 and 121. Each is five TYPE1 shots in a V: the
        	// centre sits half a height below, the ±30 pair 20 higher, and the ±60 pair 40 higher.
        	if(burstTimer < 130){
        		if(burstTimer % 40 == 1){
		            SpriteManager.spawn(SpriteType.TYPE1, x, y + (height/2.0f), 0);
		            SpriteManager.spawn(SpriteType.TYPE1, x + 30, y + (height/2.0f) - 20, 0);
		            SpriteManager.spawn(SpriteType.TYPE1, x + 60, y + (height/2.0f) - 40, 0);
		            SpriteManager.spawn(SpriteType.TYPE1, x - 30, y + (height/2.0f) - 20, 0);
		            SpriteManager.spawn(SpriteType.TYPE1, x - 60, y + (height/2.0f) - 40, 0);
        		}
        	}
        	else if(burstTimer > 130){
        		burstTimer = 0;
        		finished = false;
        	}
        }

		super.update();
	}
    
}
