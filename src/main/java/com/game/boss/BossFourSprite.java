/*
 * Runs the fourth boss's entrance and its attacks. While active is true, update drifts the body
 * upward, fades out the music, starts the warning track and pushes descentY through a rise, a hold
 * and a second rise. When that sequence ends, active clears, and the boss drops in from the top
 * and sweeps between x 140 and 340. Meanwhile attackFlags walks through patterns 1 to 7 and back
 * to 1. draw recomputes the hand centers x1..y2 that update then uses as aim and spawn origins,
 * and update always finishes with super.update().
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.a.a.c.effect.SpreadShot;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class BossFourSprite extends BossBase
{

    /**
     * Hand positions relative to the body center: index 0 is the left hand, index 1 the right.
     * Both draw and applyImage read them.
     */
    private float offsetsX[] = { -165.0F, 165F };
    private float offsetsY[] = { 9.0F, 9F };
    /**
     * Hand centers are rewritten only in draw, so update aims and spawns from the position of the
     * last draw.
     */
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    /**
     * Hand rotations in degrees, used both to draw the hands and to place hand volleys. bodyAim1/2
     * serve the two body guns at x ∓ 114, y + 43.
     */
    private float angle1;
    private float angle2;
    private float bodyAim1;
    private float bodyAim2;
    private boolean pendingFlash;
    private float spawnOffsets[];
    public boolean active;
    private float descentY;
    private int phaseTimer5;
    private int phase4;
    private int bossState;
    private Sprite handTexture;
    private float reserved1;
    private float reserved2;
    private float speedScale;
    // attackFlags selects the running attack pattern, attackTimers counts its frames
    private boolean attackFlags[];
    private int attackTimers[];

    public BossFourSprite() {
	crystalCount = 30;
	if(GameState.stageIndex < 13)
	    crystalValue = 12;
	else
	    crystalValue = 19;
	// Gives 0, 480 and 960.
	spawnOffsets = new float[3];
	for(int i = 0; i < 3; i++)
	    spawnOffsets[i] = i * 480 * 1.0F;

	GameState.isSpawning = true;
	active = true;
	descentY = -300F;
	phaseTimer5 = 0;
	phase4 = 0;
	// Example: at stage 1 this is npcHp × 3000 × 1.05 = 3150 × npcHp; at stage 3 it is npcHp ×
	// 5000 × 1.15 = 5750 × npcHp.
	hp = maxHp = GameState.npcHp * ((GameState.stageIndex - 1) * 1000 + 3000) * ((GameState.stageIndex - 1) * 0.050000F + 1.0500F);
	sprite = GameServices.getResource("boss4");
	bossState = 0;
	// Starts centered half a sprite left of x = 0 and half a sprite below y = 854; the entrance
	// branch of update then moves it.
	x = -sprite.getWidth() / 2.0F;
	y = 854F + sprite.getHeight() / 2.0F;
	radius = -90F;
	height = sprite.getHeight() * 0.2F;
	width = sprite.getWidth() * 0.8F;
	handTexture = GameServices.getResource("boss42");
	// Stays false until the third entrance phase finishes.
	GameState.isPlayerTurn = false;
	reserved1 = 0.0F;
	reserved2 = 0.0F;
	speedScale = 1.0F;
	attackFlags = new boolean[10];
	// Clears the first 8 of the 10 flags; only attackFlags[1] is then set, so the cycle opens with
	// pattern 1.
	for(int i = 0; i < 8; i++)
	    attackFlags[i] = false;

	attackFlags[1] = true;
	attackTimers = new int[8];
	for(int i = 0; i < 8; i++)
	    attackTimers[i] = 0;

    }

    @Override
    protected final void applyImage(SpreadShot bullet)
    {
	super.applyImage(bullet);
	// Both sub-images use the hand texture, and the loop copies one offset pair per hand into the
	// shot.
	bullet.subImages[0] = handTexture;
	bullet.subImages[1] = handTexture;
	for(int i = 0; i < offsetsX.length; i++)
	{
	    bullet.subOffsetX[i] = offsetsX[i];
	    bullet.subOffsetY[i] = offsetsY[i];
	}

    }

    @Override
    public final void draw(Painter g2d)
    {
	// Hand centers are refreshed here before drawing; update reads them for aiming.
	x1 = x + offsetsX[0];
	y1 = y + offsetsY[0];
	x2 = x + offsetsX[1];
	y2 = y + offsetsY[1];
	g2d.drawSprite(sprite, x, y, 0.500F, 0.500F, 1.0F, 1.0F, 0.0F, flashColor);
	g2d.drawSprite(handTexture, x1, y1, 0.500F, 0.500F, 1.0F, 1.0F, angle1, flashColor);
	g2d.drawSprite(handTexture, x2, y2, 0.500F, 0.500F, 1.0F, 1.0F, angle2, flashColor);
	// The warning overlay shows only during the entrance sequence.
	if(active)
	    drawWarning(g2d);
	super.drawHpBar(g2d);
    }

    @Override
    public final void update()
    {
	if(active)
	{
	    // Climbs and drifts right until the body is half a sprite above y = 0.
	    if(y > -sprite.getHeight() / 2.0F)
	    {
		y -= 0.500000F * MainGame.getFrameDelta();
		x += 0.300000F * MainGame.getFrameDelta();
	    }
	    // The warning music starts only after the music volume has faded to zero.
	    if(phase4 == 0)
	    {
		GameServices.soundPlayer.decreaseVolume();
		if(GameServices.soundPlayer.getMusicVolume() <= 0.0F)
		{
		    if(GameState.bulletCount % 2 == 0)
			GameServices.soundPlayer.increaseVolume();
		    phase4 = 1;
		    GameServices.soundPlayer.playMusic("warning");
		    GameServices.soundPlayer.stopMusic("gameMusic5");
		}
	    }
	    // From -300 to 240 at 0.3 per delta unit, the rise takes 540 / 0.3 = 1800 delta units.
	    if(phase4 == 1)
	    {
		phaseTimer5++;
		descentY += 0.300000F * MainGame.getFrameDelta();
		if(descentY >= 240F)
		{
		    phaseTimer5 = 0;
		    descentY = 240F;
		    phase4 = 2;
		}
	    } else
	    if(phase4 == 2)
	    {
		phaseTimer5++;
		// The hold counts update calls, not frame delta, so it lasts 50 frames whatever the frame
		// rate.
		if(phaseTimer5 >= 50)
		{
		    phaseTimer5 = 0;
		    phase4 = 3;
		}
	    } else
	    if(phase4 == 3)
	    {
		phaseTimer5++;
		descentY += 0.300000F * MainGame.getFrameDelta();
		// The second rise covers 840 more units, another 2800 delta units.
		if(descentY >= 1080F)
		{
		    active = false;
		    phaseTimer5 = 0;
		    GameState.isPlayerTurn = true;
		    GameServices.soundPlayer.playMusic("boss");
		    GameState.isFirstLaunch = true;
		    // Re-centers at x 240, just above the top edge, so bossState 0 can lower it into view.
		    x = 240F;
		    y = -sprite.getHeight() / 2.0F;
		}
	    }
	}
	if(!active)
	{
	    if(GameServices.soundPlayer.getMusic("gameMusic5").isPlaying())
		GameServices.soundPlayer.stopMusic("gameMusic5");
	    // Descends until y reaches half a sprite plus 40. No attack runs while bossState is 0.
	    if(bossState == 0)
	    {
		y += 0.400000F * MainGame.getFrameDelta();
		if(y >= sprite.getHeight() / 2.0F + 40F)
		    bossState = 1;
	    } else
	    if(bossState == 1)
	    {
		// The compound assignment narrows the double result back to float. With speedScale 0 the
		// sweep stops, with 2 it doubles.
		x += 0.050000000000000003D * (double)MainGame.getFrameDelta() * (double)speedScale;
		y += 0.020000F * MainGame.getFrameDelta() * speedScale;
		if(x >= 340F)
		    bossState = 2;
	    } else
	    if(bossState == 2)
	    {
		x -= 0.050000000000000003D * (double)MainGame.getFrameDelta() * (double)speedScale;
		y -= 0.020000F * MainGame.getFrameDelta() * speedScale;
		if(x <= 140F)
		    bossState = 1;
	    }
	    if(bossState > 0)
	    {
		// An active pattern's timer rises by one before its block runs, so the first frame it sees
		// is 1, which is why the % N == 1 tests fire at once. An idle pattern is held at 0.
		for(int i = 0; i < 8; i++)
		    if(attackFlags[i])
			attackTimers[i]++;
		    else
			attackTimers[i] = 0;

		if(attackFlags[1])
		{
		    // Fires at 1, 26, …, 126, then 201, 226, …, 326: twelve volleys of 8 shots at 8°
		    // either side of -90°.
		    if(attackTimers[1] < 150 || attackTimers[1] > 200 && attackTimers[1] < 350)
		    {
			speedScale = 2.0F;
			if(attackTimers[1] % 25 == 1)
			{
			    SpriteManager.spawn(SpriteType.TYPE5, x - 71F, y - 22F, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 71F, y - 22F, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 71F, y - 22F, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 71F, y - 22F, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 119F, y, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 119F, y, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 119F, y, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 119F, y, -98F);
			}
		    }
		    // The next pattern's block runs later in this same frame with its timer still 0.
		    if(attackTimers[1] == 400)
		    {
			attackFlags[2] = true;
			attackFlags[1] = false;
			speedScale = 1.0F;
		    }
		}
		if(attackFlags[2])
		{
		    // Keeps the boss still for the whole pattern.
		    speedScale = 0.0F;
		    if(attackTimers[2] == 30 || attackTimers[2] == 90)
		    {
			// Aims are taken once at 30 and once at 90, so each burst flies at a fixed snapshot.
			angle1 = GameState.getAimAngle(x1, y1);
			angle2 = GameState.getAimAngle(x2, y2);
			bodyAim1 = GameState.getAimAngle(x - 114F, y + 43F);
			bodyAim2 = GameState.getAimAngle(x + 114F, y + 43F);
		    }
		    // 0.017453292F converts degrees to radians
		    if(attackTimers[2] > 30 && attackTimers[2] < 60)
		    {
			if(attackTimers[2] % 5 == 1)
			{
			    // Each hand shot starts 70 units from the hand center, rotated 90° from its aim.
			    // Bursts fire at 31, 36, …, 56 and 91, …, 116, six volleys each.
			    SpriteManager.spawn(SpriteType.TYPE7, x1 + (float)Math.cos((angle1 + 90F) * 0.017453292F) * 70F, y1 + (float)Math.sin((angle1 + 90F) * 0.017453292F) * 70F, -angle1 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x2 + (float)Math.cos((angle2 + 90F) * 0.017453292F) * 70F, y2 + (float)Math.sin((angle2 + 90F) * 0.017453292F) * 70F, -angle2 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x - 114F, y + 43F, -bodyAim1 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x + 114F, y + 43F, -bodyAim2 - 90F);
			}
		    } else
		    if(attackTimers[2] > 90 && attackTimers[2] < 120 && attackTimers[2] % 5 == 1)
		    {
			SpriteManager.spawn(SpriteType.TYPE7, x1 + (float)Math.cos((angle1 + 90F) * 0.017453292F) * 70F, y1 + (float)Math.sin((angle1 + 90F) * 0.017453292F) * 70F, -angle1 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x2 + (float)Math.cos((angle2 + 90F) * 0.017453292F) * 70F, y2 + (float)Math.sin((angle2 + 90F) * 0.017453292F) * 70F, -angle2 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x - 114F, y + 43F, -bodyAim1 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x + 114F, y + 43F, -bodyAim2 - 90F);
		    }
		    // The timer is compared for equality, so exactly 121 must be reached; it is, because
		    // the timer rises by one each frame.
		    if(attackTimers[2] == 121)
		    {
			attackFlags[3] = true;
			attackFlags[2] = false;
			speedScale = 1.0F;
		    }
		}
		if(attackFlags[3])
		{
		    // Pairs at 1, 41, 81, 121 and 161, five in all, before the switch at 200. speedScale
		    // stays 1 from pattern 2.
		    if(attackTimers[3] % 40 == 1)
		    {
			SpriteManager.spawn(SpriteType.TYPE6, x - 49F, y + 34F, 0.0F);
			SpriteManager.spawn(SpriteType.TYPE6, x + 49F, y + 34F, 0.0F);
		    }
		    if(attackTimers[3] >= 200)
		    {
			attackFlags[3] = false;
			attackFlags[4] = true;
		    }
		}
		if(attackFlags[4])
		{
		    if(attackTimers[4] == 31 || attackTimers[4] == 121 || attackTimers[4] == 211)
		    {
			// 90 / 6 = 15 shots per side at 24° steps (6°, 30°, …, 342°) make a full ring. It
			// fires at 31, 121 and 211.
			for(int i = 0; i < 90 / 6; i++)
			{
			    SpriteManager.spawn(SpriteType.TYPE7, x - 59F, y, i * 24 + 6);
			    SpriteManager.spawn(SpriteType.TYPE7, x + 59F, y, i * 24 + 6);
			}

		    }
		    if(attackTimers[4] == 41 || attackTimers[4] == 131 || attackTimers[4] == 221)
		    {
			for(int i = 0; i < 90 / 6; i++)
			{
			    // Ten frames after each TYPE7 ring, a TYPE4 ring follows, rotated 6° against it.
			    SpriteManager.spawn(SpriteType.TYPE4, x - 59F, y, i * 24);
			    SpriteManager.spawn(SpriteType.TYPE4, x + 59F, y, i * 24);
			}

		    }
		    if(attackTimers[4] == 230)
		    {
			attackFlags[4] = false;
			attackFlags[5] = true;
		    }
		}
		if(attackFlags[5])
		{
		    speedScale = 0.0F;
		    if(attackTimers[5] == 30 || attackTimers[5] == 90)
		    {
			angle1 = GameState.getAimAngle(x1, y1);
			angle2 = GameState.getAimAngle(x2, y2);
			bodyAim1 = GameState.getAimAngle(x - 114F, y + 43F);
			bodyAim2 = GameState.getAimAngle(x + 114F, y + 43F);
		    }
		    if(attackTimers[5] > 30 && attackTimers[5] < 60)
		    {
			if(attackTimers[5] % 5 == 1)
			{
			    SpriteManager.spawn(SpriteType.TYPE7, x1 + (float)Math.cos((angle1 + 90F) * 0.017453292F) * 70F, y1 + (float)Math.sin((angle1 + 90F) * 0.017453292F) * 70F, -angle1 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x2 + (float)Math.cos((angle2 + 90F) * 0.017453292F) * 70F, y2 + (float)Math.sin((angle2 + 90F) * 0.017453292F) * 70F, -angle2 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x - 114F, y + 43F, -bodyAim1 - 90F);
			    SpriteManager.spawn(SpriteType.TYPE7, x + 114F, y + 43F, -bodyAim2 - 90F);
			}
		    } else
		    if(attackTimers[5] > 90 && attackTimers[5] < 120 && attackTimers[5] % 5 == 1)
		    {
			SpriteManager.spawn(SpriteType.TYPE7, x1 + (float)Math.cos((angle1 + 90F) * 0.017453292F) * 70F, y1 + (float)Math.sin((angle1 + 90F) * 0.017453292F) * 70F, -angle1 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x2 + (float)Math.cos((angle2 + 90F) * 0.017453292F) * 70F, y2 + (float)Math.sin((angle2 + 90F) * 0.017453292F) * 70F, -angle2 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x - 114F, y + 43F, -bodyAim1 - 90F);
			SpriteManager.spawn(SpriteType.TYPE7, x + 114F, y + 43F, -bodyAim2 - 90F);
		    }
		    // Same as pattern 2, but the pattern lasts 50 frames longer before handing off.
		    if(attackTimers[5] == 171)
		    {
			attackFlags[6] = true;
			attackFlags[5] = false;
			speedScale = 1.0F;
		    }
		}
		if(attackFlags[6])
		{
		    // Hand rotations reset to 0 so the hands are drawn straight during this pattern.
		    angle2 = 0.0F;
		    angle1 = 0.0F;
		    if(attackTimers[6] < 150 || attackTimers[6] > 200 && attackTimers[6] < 350)
		    {
			speedScale = 2.0F;
			if(attackTimers[6] % 25 == 1)
			{
			    SpriteManager.spawn(SpriteType.TYPE5, x - 71F, y - 22F, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 71F, y - 22F, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 71F, y - 22F, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 71F, y - 22F, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 119F, y, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x + 119F, y, -98F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 119F, y, -82F);
			    SpriteManager.spawn(SpriteType.TYPE5, x - 119F, y, -98F);
			}
			// Besides the 8-shot volleys, the outer hand points fire every 5 frames, 98° on the
			// left and 82° on the right.
			if(attackTimers[6] % 5 == 1)
			{
			    SpriteManager.spawn(SpriteType.TYPE3, x - 166F, y - 22F, -98F);
			    SpriteManager.spawn(SpriteType.TYPE3, x + 166F, y - 22F, -82F);
			}
		    }
		    if(attackTimers[6] == 400)
		    {
			attackFlags[7] = true;
			attackFlags[6] = false;
			speedScale = 1.0F;
		    }
		}
		if(attackFlags[7])
		{
		    // A faster sweep than the 2.0 of patterns 1 and 6.
		    speedScale = 2.5F;
		    if(attackTimers[7] < 300)
		    {
			if(attackTimers[7] % 8 == 1)
			{
			    SpriteManager.spawn(SpriteType.TYPE12, x - 121F, y, 1.0F);
			    SpriteManager.spawn(SpriteType.TYPE12, x + 121F, y, 2.0F);
			}
			// Aims once, then fires six bursts at 191, 196, …, 216.
			if(attackTimers[7] == 190)
			{
			    angle1 = GameState.getAimAngle(x1, y1);
			    angle2 = GameState.getAimAngle(x2, y2);
			    bodyAim1 = GameState.getAimAngle(x - 114F, y + 43F);
			    bodyAim2 = GameState.getAimAngle(x + 114F, y + 43F);
			}
			if(attackTimers[7] > 190 && attackTimers[7] < 220)
			{
			    if(attackTimers[7] % 5 == 1)
			    {
				SpriteManager.spawn(SpriteType.TYPE7, x1 + (float)Math.cos((angle1 + 90F) * 0.017453292F) * 70F, y1 + (float)Math.sin((angle1 + 90F) * 0.017453292F) * 70F, -angle1 - 90F);
				SpriteManager.spawn(SpriteType.TYPE7, x2 + (float)Math.cos((angle2 + 90F) * 0.017453292F) * 70F, y2 + (float)Math.sin((angle2 + 90F) * 0.017453292F) * 70F, -angle2 - 90F);
				SpriteManager.spawn(SpriteType.TYPE7, x - 114F, y + 43F, -bodyAim1 - 90F);
				SpriteManager.spawn(SpriteType.TYPE7, x + 114F, y + 43F, -bodyAim2 - 90F);
			    }
			}
		    }
		    // The first frame past 350 (351) restarts the cycle at pattern 1.
		    if(attackTimers[7] > 350)
		    {
			attackFlags[1] = true;
			attackFlags[7] = false;
			speedScale = 1.0F;
		    }
		}
	    }
	    // Example: reserved2 is set to 5, dropped to 3 in this same frame, then goes 1, then -1,
	    // and is clamped to 0 the frame after.
	    if(pendingFlash)
	    {
		pendingFlash = false;
		reserved1 = 2.0F;
		reserved2 = 5F;
	    }
	    if(reserved1 > 0.0F)
		reserved1 -= 2F;
	    else
		reserved1 = 0.0F;
	    if(reserved2 > 0.0F)
		reserved2 -= 2F;
	    else
		reserved2 = 0.0F;
	}
	super.update();
    }
}
