/*
 * Runs a multi-phase boss enemy: the constructor scales its hit points to the stage, loads the
 * body and barrel sprites and starts the intro. Each update first drives an intro state machine
 * that fades the music, plays a warning and holds player input off. After that it moves the boss
 * down and then sways it side to side, aims the two barrels and fires bullet patterns scheduled by
 * a tick counter and the mode value. Drawing layers the body, the two rotated barrels, six link
 * animations, the warning while the intro runs, and the HP bar. reset stops the shared link
 * animation.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.a.a.c.effect.SpreadShot;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Scale;

import java.util.Random;

/**
 * Every attack is driven by counters that advance once per update, not by wall-clock time, so
 * changing the update rate changes bullet density.
 */
public final class Boss22 extends BossBase {
	/**
	 * Only used to pick one of six fixed spawn points for the TYPE10 shots.
	 */
	private Random random;
	/**
	 * stageTimer counts intro updates, and only stage 2 reads it to wait. tick and frameCount are
	 * incremented together during the sway, so they always hold the same value. spinPhase is 0
	 * while spinAngle rises and 1 while it falls. choice ranges 1..6. moveState is 0 while
	 * descending, 1 while moving right and 2 while moving left. stage is the intro step, 0..3.
	 */
	private int stageTimer, tick, spinPhase, frameCount, choice, moveState,
		stage;
	/**
	 * mode selects the attack schedule: 1.0 and 3.0 share one schedule, 2.0 has another, and any
	 * other value fires nothing although the boss still moves. spinAngle sweeps between about -90
	 * and 90. originX/originY keep the spawn point that the descent and sway are measured from.
	 */
	private float mode, warningProgress, spinAngle, originX, originY,
		leftBarrelAngle, rightBarrelAngle;
	private FrameAnimation linkEffect;
	private Sprite barrelSprite;

	/**
	 * Barrel mount points relative to the body centre: left at -110, right at +110, both 60 up.
	 * The aimed-fan attacks in update repeat the same literals (±110, -60), so a change here must
	 * be mirrored there.
	 */
	private float[] barrelOffsetX = { -110.0F, 110.0F };
	private float[] barrelOffsetY = { -60.0F, -60.0F };

	/**
	 * Public flag that stays true from construction until stage 3 finishes. While it is true,
	 * update runs no movement, no attacks and no super.update, and draw overlays the warning.
	 */
	public boolean intro;
	
	/**
	 * Filled with 0, 480 and 960 by the constructor and not touched again here.
	 */
	private float[] layerOffsets;

	/**
	 * Sets hit points, sprites and the start of the intro. It also raises GameState.isSpawning and
	 * clears GameState.isPlayerTurn; the latter is restored only when the intro ends.
	 */
	public Boss22(float x, float y, float mode) {
		// Each crystal is worth 14 before stage index 13 and 22 from 13 on.
		crystalCount=30;
		if (GameState.stageIndex<13){
			this.crystalValue = 14;
		}else{
			this.crystalValue = 22;
		}
		
		this.x = x;
		this.y = y;
		this.layerOffsets=new float[3];
		for (int m = 0; m < 3; m++)
			this.layerOffsets[m] = m * 480 * 1.0F;
		this.mode=mode;
		GameState.isSpawning=true;
        // HP grows with stage index s as npcHp * (1000(s-1)+3000) * (0.05(s-1)+1.05). For s = 1
        // this is npcHp * 3000 * 1.05 = 3150 * npcHp. For s = 3 it is npcHp * 5000 * 1.15 = 5750 *
        // npcHp. maxHp copies it so the HP bar has a fixed full value.
        this.hp = GameState.npcHp * ((GameState.stageIndex - 1) * 1000 + 3000) * ((GameState.stageIndex - 1) * 0.05F + 1.05F);
        this.maxHp=this.hp;
		this.sprite = GameServices.getResource("boss9");
		this.barrelSprite = GameServices.getResource("boss2Barrel");
		this.moveState = 0;
		this.originX=this.x;
		this.originY=this.y;
		// With -90 the barrels draw at rotation 90 - (-90) = 180 until update starts re-aiming
		// them after the intro.
		this.leftBarrelAngle = -90.0F;
		this.rightBarrelAngle = -90.0F;
		
		// The hit height is 70% of the sprite height, while the width uses the full sprite width.
		this.height = this.sprite.getHeight() *0.7f;
		this.width = this.sprite.getWidth();

		// One animation instance is shared by all six link spots drawn in draw, so they always
		// show the same frame. It is started here and stopped in reset.
		this.linkEffect = new FrameAnimation(EffectManager
				.getFrames(FrameKind.BOSS2_LINK), 200, 16777215);
		this.linkEffect.play();
		
		this.random = new Random();
		this.choice = 0;
		this.intro = true;
		// The intro clock starts at -300. Stage 1 runs until it reaches 240, and stage 3 runs
		// until it reaches 1080.
		this.warningProgress = -300.0F;
		this.stageTimer = 0;
		this.stage = 0;
		GameState.isPlayerTurn=false;
	}

	/**
	 * Calls the base version first and then overwrites sub-image slots 0 and 1 with the barrel
	 * sprite. The offsets are copied from barrelOffsetX/Y, so the spread shot places its
	 * sub-images at the same mount points that draw uses.
	 */
	@Override
	protected final void applyImage(SpreadShot spreadShot) {
		super.applyImage(spreadShot);

		spreadShot.subImages[0] = this.barrelSprite;
		spreadShot.subImages[1] = this.barrelSprite;

		// The loop runs over barrelOffsetX.length, which is 2, matching the two slots filled
		// above; a third barrel would need a third slot there too.
		for (int i = 0; i < this.barrelOffsetX.length; i++) {
			spreadShot.subOffsetX[i] = this.barrelOffsetX[i];
			spreadShot.subOffsetY[i] = this.barrelOffsetY[i];
		}
	}

	/**
	 * Draw order sets the layering: body, barrels on top, link animations, then the intro warning,
	 * and the HP bar last so it is never covered.
	 */
	@Override
	public final void draw(Painter painter) {
		painter.drawSprite(this.sprite, this.x, this.y, 0.5F, 0.5F, 1.0F,
				1.0F, 0.0F, this.flashColor);

		// Each barrel pivots at (0.5, 0.3) of its sprite with a vertical scale of -1, so it is
		// flipped. It is rotated by 90 - angle: an angle of -90 draws at 180, and an angle of 0
		// draws at 90.
		painter.drawSprite(this.barrelSprite, this.x
				+ this.barrelOffsetX[0], this.y + this.barrelOffsetY[0], 0.5F,
				0.3F, 1.0F, -1.0F,
				90.0F + -this.leftBarrelAngle, this.flashColor);

		painter.drawSprite(this.barrelSprite, this.x
				+ this.barrelOffsetX[1], this.y + this.barrelOffsetY[1], 0.5F,
				0.3F, 1.0F, -1.0F,
				90.0F + -this.rightBarrelAngle, this.flashColor);
		
		// Six link animations sit at mirrored offsets (±80, +80), (±52, -30) and (±209, -27) from
		// the centre. Five of these pairs are also spawn points for the TYPE10 shots in update.
		this.linkEffect.draw(painter,x - 80,80+y, 0.5F,1.2f,1.2f, 0,this.flashColor);
		this.linkEffect.draw(painter,x + 80,80+y, 0.5F,1.2f,1.2f, 0,this.flashColor);
		this.linkEffect.draw(painter,x - 52,-30+y, 0.5F,1.2f,1.2f, 0,this.flashColor);
		this.linkEffect.draw(painter,x + 52,-30+y, 0.5F,1.2f,1.2f, 0,this.flashColor);
		this.linkEffect.draw(painter,x - 209,-27+y, 0.5F,1.2f,1.2f, 0,this.flashColor);
		this.linkEffect.draw(painter,x + 209,-27+y, 0.5F,1.2f,1.2f, 0,this.flashColor);

		// The warning is drawn only while intro is true, so it disappears on the same update that
		// hands control back to the player.
		if (this.intro) {
			drawWarning(painter);
		}

		super.drawHpBar(painter);
	}

	/**
	 * Runs the intro steps while intro is true, then movement, barrel aiming and mode-specific
	 * attacks, and finally super.update. Both the fight phases and the intro advance one step per
	 * call, so the caller must invoke this exactly once per frame.
	 */
	@Override
	public final void update() {
		// Intro: fade out the music, show the warning banner, then start the fight
		if (this.intro)
		{
			// Stage 0 lowers the music a step on every update until its volume reaches 0 or below;
			// only then does the warning begin.
			if (this.stage == 0) {
				GameServices.soundPlayer.decreaseVolume();
				if (GameServices.soundPlayer.getMusicVolume() <= 0.0F) {
					// When GameState.bulletCount is even, the volume is raised one step right
					// after hitting zero; when it is odd, it stays at zero.
					if (GameState.bulletCount % 2 == 0) {
						GameServices.soundPlayer.increaseVolume();
					}
					this.stage = 1;
					// The warning sound starts before gameMusic5 is stopped, in the same update
					// that moves the intro to stage 1.
					GameServices.soundPlayer.play("warning");
					GameServices.soundPlayer.stopMusic("gameMusic5");
				}
			}

			if (this.stage == 1) {
				this.stageTimer += 1;
				// The warning clock rises by 0.3 per unit of frame delta. Going from -300 to 240
				// needs 540 / 0.3 = 1800 units of accumulated delta, for example 112 updates of
				// 16. Clamping to exactly 240 gives stage 3 a fixed starting value.
				this.warningProgress += MainGame.getFrameDelta()
						* 0.3F;
				if (this.warningProgress >= 240.0F) {
					this.stageTimer = 0;
					this.warningProgress = 240.0F;
					this.stage = 2;
				}
			}

			else if (this.stage == 2) {
				// Stage 2 is a pause counted in updates rather than delta: 50 calls, after which
				// the timer is reset for stage 3.
				this.stageTimer += 1;
				if (this.stageTimer >= 50) {
					this.stageTimer = 0;
					this.stage = 3;
				}
			}
			else if (this.stage == 3) {
				this.stageTimer += 1;
				// From 240 to 1080 the clock needs 840 / 0.3 = 2800 units of delta before the
				// fight starts.
				this.warningProgress += MainGame.getFrameDelta()
						* 0.3F;
				if (this.warningProgress >= 1080.0F)
				{
					// Ending the intro re-enables player input, starts the boss track and sets
					// GameState.isFirstLaunch. stageTimer is zeroed, but stage stays at 3.
					this.intro = false;
					this.stageTimer = 0;
					GameState.isPlayerTurn=true;
					GameServices.soundPlayer.play("boss");
					GameState.isFirstLaunch = true;
				}
			}
		}

		if (!this.intro) {
			// This check runs on every fight update, so gameMusic5 is stopped again if anything
			// restarts it during the fight.
			if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
				GameServices.soundPlayer.stopMusic("gameMusic5");
			}
			// Both barrel angles are recomputed every update from angleTo at each mount point, so
			// the barrels track whatever angleTo returns as the boss moves.
			this.leftBarrelAngle = angleTo(
					this.x+this.barrelOffsetX[0],
					this.y+this.barrelOffsetY[0]);
			this.rightBarrelAngle = angleTo(
					this.x+this.barrelOffsetX[1],
					this.y+this.barrelOffsetY[1]);
			
			// Descend, then sway left and right around the origin
			if (this.moveState == 0) {
				// In state 0 the boss only moves down. Once it is 213.5 below originY it switches
				// to swaying right, and it never returns to state 0.
				y += Scale.scaleWide(MainGame.getFrameDelta() * 0.4F);
				if(y >=originY+213.5F){
					this.moveState = 1;
				}
			}
			else if (this.moveState == 1) {
				// The sway moves x by 0.05 and y by 0.02 per unit of delta, both scaled. Moving
				// right also drifts down and moving left drifts back up, and x reverses at originX
				// + 100 and originX - 100.
				x += Scale.scaleNormal(MainGame.getFrameDelta() * 0.05F);
				y += Scale.scaleWide(MainGame.getFrameDelta() * 0.02F);
				if(this.x >= this.originX+100){
					this.moveState = 2;
				}
			}
			else if (this.moveState == 2) {
				x -= Scale.scaleNormal(MainGame.getFrameDelta() * 0.05F);
				y -= Scale.scaleWide(MainGame.getFrameDelta() * 0.02F);
				if(this.x <= this.originX-100){
					this.moveState = 1;
				}
			}
			// tick only advances during the sway, so every attack time below is counted from the
			// end of the descent, not from spawning.
			if(this.moveState == 1||this.moveState == 2){
				this.tick+=1;
				this.frameCount += 1;
	
				// Mode is compared with exact float equality, so the constructor argument must be
				// exactly 1.0, 2.0 or 3.0 to get attacks.
				if(this.mode == 1.0f||this.mode == 3.0f){
					// Modes 1 and 3 fire a single TYPE10 shot every 55 ticks between ticks 501 and
					// 1000, then a gap until tick 1101.
					if(this.tick > 500&&this.tick <= 1000){
						if(this.tick % 55 == 0){
							// nextInt() % 6 lies in -5..5, so Math.abs(...) + 1 lies in 1..6 and
							// every branch below is reachable. For example, -13 % 6 = -1, so
							// choice becomes 2 and the shot spawns at (x+80, y+80).
							this.choice = (Math.abs(random.nextInt() % 6) + 1);
							if (this.choice == 1)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
							else if (this.choice == 2)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
							else if (this.choice == 3)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
							else if (this.choice == 4)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
							else if (this.choice == 5)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
							else if (this.choice == 6)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
						}
					}else if(this.tick > 1100&&this.tick <= 2200){
						// Ring bursts only fire between ticks 1101 and 1400, keyed on tick % 250.
						// That gives 1121 (diagonal pair), 1151 (double ring), 1161 to 1211 (pairs
						// of rings offset ±10 up to ±60), then 1251 (centre ring), 1281 (±50),
						// 1311 (±100), 1341 (diagonal) and 1371 (diagonal again).
						if(this.tick <= 1400){
							if(this.tick % 250 == 1){
								// Each ring is 10 TYPE5 bullets at i * 36 degrees, that is 0, 36 …
								// 324, which covers a full circle in even steps.
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y, i*36);
								}
							}else if(this.tick % 250 == 31){
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x+50,this.y, i*36);
								}
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-50,this.y,i*36);
								}
							}else if(this.tick % 250 == 61){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+100,this.y, i*36);
								}
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-100,this.y, i*36);
								}
							}else if(this.tick % 250 == 91){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+100,this.y-50,i*36);
									}
									for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-100,this.y+50,i*36);
									}
							}else if(this.tick % 250 == 121){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+50,this.y-50,i*36);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x-50,this.y+50,i*36);
									}
							}
							// This chain is a separate if rather than an else-if, but its residues
							// (151 to 211) never overlap those above (1 to 121), so at most one
							// burst fires per tick.
							if(this.tick % 250 == 151){
								for(int i = 0;i < 10;i++){
									// At residue 151 two identical rings are spawned at the same
									// point with the same angles.
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36);
									}
							}else if(this.tick % 250 == 161){
								for(int i = 0;i < 10;i++){
									// Each later residue widens the pair: at 161 one ring is
									// turned +10 and one -10, and at 211 they are turned +60 and
									// -60, so the pair fans apart over 60 ticks.
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+10);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-10);
									}
							}else if(this.tick % 250 == 171){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+20);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-20);
									}
							}else if(this.tick % 250 == 181){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+30);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-30);
									}
							}else if(this.tick % 250 == 191){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+40);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-40);
									}
							}else if(this.tick % 250 == 201){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+50);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-50);
									}
							}else if(this.tick % 250 == 211){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+60);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-60);
									}
							}
						}
						// From tick 1500 through 2200, random TYPE10 shots every 55 ticks run
						// alongside the sweeping cross pattern below.
						if(this.tick >= 1500){
							if(this.tick % 55 == 0){
								this.choice = (Math.abs(random.nextInt() % 6) + 1);
								if (this.choice == 1)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
								else if (this.choice == 2)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
								else if (this.choice == 3)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
								else if (this.choice == 4)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
								else if (this.choice == 5)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
								else if (this.choice == 6)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
							}
							// spinAngle rises by 0.03 per unit of delta until it reaches 90, then
							// phase 1 takes it back down to -90, so the sweep swings back and
							// forth for as long as this window lasts. The spinAngle value persists
							// between windows, so the sweep resumes where it stopped.
							if(this.spinPhase == 0){
								this.spinAngle+= 0.03F*MainGame.getFrameDelta();
								if (this.spinAngle >= 90.0F) {
									this.spinPhase = 1;
								}
								// Every 10th frame, each emitter fires a four-way cross. The left
								// one at x - 40 uses spinAngle + 0, 90, 180 and 270; the right one
								// at x + 40 mirrors it with 180 - spinAngle plus the same steps.
								// At spinAngle 30 the left cross fires at 30, 120, 210 and 300,
								// and the right at 150, 240, 330 and 420 (that is, 60).
								if (this.frameCount % 10 == 0) {
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+90);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+90);
									

									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+180);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+360);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+270);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+270);
								}
							}else if(this.spinPhase == 1){
								// Phase 1 is the mirror of phase 0: the angle falls and flips back
								// at -90, and it still fires on the same update that the flip
								// happens.
								this.spinAngle -= 0.03F*MainGame.getFrameDelta();
								if(this.spinAngle <=-90.0f){
									this.spinPhase=0;
								}
								if(this.frameCount % 10 == 0){
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+90);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+90);
									

									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+180);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+270);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+270);
								}
							}
						}
					}
					else if(this.tick > 2300&&this.tick % 40 == 0){
						// After tick 2300 the random TYPE10 shot speeds up to one every 40 ticks
						// and continues for the rest of the fight.
						this.choice = (Math.abs(random.nextInt() % 6) + 1);
						if (this.choice == 1)
							SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
						else if (this.choice == 2)
							SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
						else if (this.choice == 3)
							SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
						else if (this.choice == 4)
							SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
						else if (this.choice == 5)
							SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
						else if (this.choice == 6)
							SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
					}
					// The aimed fans run in modes 1 and 3 before tick 1100 and again from tick
					// 2300, and they overlap whichever schedule above is active.
					if(this.tick < 1100){
						// Before 1100 the left barrel fires when tick % 400 is 0..100 and the
						// right barrel when it is 200..299. Each side fires every 20 ticks, for
						// example left at 20, 40 … 100 and right at 200, 220 … 280, and nothing
						// fires in 101..199 or 300..399.
						if(this.tick % 400 <= 100){
							if(this.tick % 20 == 0){
								// The value angleTo gives for the left mount is stored in the
								// inherited radius field and used as the centre of the fan.
								this.radius = (angleTo(this.x-110.0f,this.y-60.0f));
								// The spawn point lies on an ellipse around (mount x, mount y +
								// 72), 72 wide and 20 tall, placed by radius + 90. When radius is
								// -90 the sine term is 0 and the cosine is 1, giving (x - 110, y -
								// 8). The nine shots alternate TYPE21 and TYPE22 at radius offsets
								// from -60 to +60 in 15-degree steps.
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}else if(this.tick % 400 >= 200 &&this.tick % 400 < 300){
							if(this.tick % 20 == 0){
								// The same fan fired from the right mount, using angleTo at (x +
								// 110, y - 60).
								this.radius = (angleTo(this.x+110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}
					}else if(this.tick >= 2300){
						// From tick 2300 the sides alternate with no gap: the left fires when tick
						// % 200 is 0..100, and the right fires otherwise, because residue 100 is
						// already taken by the first branch.
						if(this.tick % 200 <= 100){
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x-110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}else if(this.tick % 200 >= 100){
							// Right-barrel fan for the late phase; it matches the earlier right
							// fan apart from its timing window.
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x+110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}
					}
				}else if (this.mode == 2.0f) {
					// Mode 2 fires a random TYPE10 shot every 55 ticks up to tick 500, then every
					// 40 ticks from 601 to 1100. After that it uses the same ring, spin and
					// late-random schedule as modes 1 and 3 but without the post-2300 random
					// shots.
					if(this.tick <= 500){
						if(this.tick % 55 == 0){
							this.choice = (Math.abs(random.nextInt() % 6) + 1);
							if (this.choice == 1)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
							else if (this.choice == 2)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
							else if (this.choice == 3)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
							else if (this.choice == 4)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
							else if (this.choice == 5)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
							else if (this.choice == 6)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
						}
					}else if(this.tick > 600&&this.tick <= 1100){
						// This window has the faster 40-tick rate, and it overlaps the aimed fans
						// that run until tick 1000 in this mode.
						if(this.tick % 40 == 0){
							this.choice = (Math.abs(random.nextInt() % 6) + 1);
							if (this.choice == 1)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
							else if (this.choice == 2)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
							else if (this.choice == 3)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
							else if (this.choice == 4)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
							else if (this.choice == 5)
								SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
							else if (this.choice == 6)
								SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
						}
					}else if(this.tick > 1100&&this.tick <= 2200){
						// The ring timings are the same as in modes 1 and 3: 1121, 1151 to 1211,
						// then 1251 to 1371.
						if(this.tick <= 1400){
							if(this.tick % 250 == 1){
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y, i*36);
								}
							}else if(this.tick % 250 == 31){
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x+50,this.y, i*36);
								}
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-50,this.y,i*36);
								}
							}else if(this.tick % 250 == 61){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+100,this.y, i*36);
								}
								for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-100,this.y, i*36);
								}
							}else if(this.tick % 250 == 91){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+100,this.y-50,i*36);
									}
									for(int i = 0;i < 10;i++){
								SpriteManager.spawn(SpriteType.TYPE5,this.x-100,this.y+50,i*36);
									}
							}else if(this.tick % 250 == 121){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x+50,this.y-50,i*36);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x-50,this.y+50,i*36);
									}
							}
							if(this.tick % 250 == 151){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36);
									}
							}else if(this.tick % 250 == 161){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+10);
									}
									for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-10);
									}
							}else if(this.tick % 250 == 171){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+20);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-20);
									}
							}else if(this.tick % 250 == 181){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+30);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-30);
									}
							}else if(this.tick % 250 == 191){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+40);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-40);
									}
							}else if(this.tick % 250 == 201){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+50);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-50);
									}
							}else if(this.tick % 250 == 211){
								for(int i = 0;i < 10;i++){
									SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36+60);
									}
									for(int i = 0;i < 10;i++){
										SpriteManager.spawn(SpriteType.TYPE5,this.x,this.y,i*36-60);
									}
							}
						}
						// From 1500 to 2200 the random shots and the cross sweep share spinAngle
						// and spinPhase with the other mode's code; only one mode runs per boss,
						// so there is no conflict.
						if(this.tick >= 1500){
							if(this.tick % 55 == 0){
								this.choice = (Math.abs(random.nextInt() % 6) + 1);
								if (this.choice == 1)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-102,this.y+80, 0);
								else if (this.choice == 2)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+80,this.y+80, 0);
								else if (this.choice == 3)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-52,this.y-30, 0);
								else if (this.choice == 4)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+52,this.y-30, 0);
								else if (this.choice == 5)
									SpriteManager.spawn(SpriteType.TYPE10,this.x-209,this.y-27, 0);
								else if (this.choice == 6)
									SpriteManager.spawn(SpriteType.TYPE10,this.x+209,this.y-27, 0);
							}
							// The rising half of the sweep, with the same 0.03-per-delta rate and
							// the 90-degree turn point.
							if(this.spinPhase == 0){
								this.spinAngle+= 0.03F*MainGame.getFrameDelta();
								if (this.spinAngle >= 90.0F) {
									this.spinPhase = 1;
								}
								if (this.frameCount % 10 == 0) {
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+90);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+90);
									

									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+180);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+360);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+270);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+270);
								}
							}else if(this.spinPhase == 1){
								this.spinAngle -= 0.03F*MainGame.getFrameDelta();
								if(this.spinAngle <=-90.0f){
									this.spinPhase=0;
								}
								if(this.frameCount % 10 == 0){
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+90);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+90);
									

									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+180);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+180);
									
									SpriteManager.spawn(SpriteType.TYPE20,this.x-40,this.y,this.spinAngle+270);
									SpriteManager.spawn(SpriteType.TYPE20,this.x+40,this.y,-this.spinAngle+180+270);
								}
							}
						}
					}
					// In mode 2 the early fans stop at tick 1000 instead of 1100. The left and
					// right windows and the 20-tick rate are unchanged.
					if(this.tick < 1000){
						if(this.tick % 400 <= 100){
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x-110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}else if(this.tick % 400 >= 200 &&this.tick % 400 < 300){
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x+110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}
					}else if(this.tick >= 2300){
						// Late-phase fans in mode 2 match modes 1 and 3: they alternate every 100
						// ticks from tick 2300.
						if(this.tick % 200 <= 100){
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x-110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x-110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}else if(this.tick % 200 >= 100){
							if(this.tick % 20 == 0){
								this.radius = (angleTo(this.x+110.0f,this.y-60.0f));
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+15));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+30));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+45));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius+60));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-15));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-30));
								SpriteManager.spawn(SpriteType.TYPE22,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-45));
								
								SpriteManager.spawn(SpriteType.TYPE21,(this.x+110) + (float)Math.sin(MathUtil.toRadians(radius+90))*72,(this.y-60+72) - (float)Math.cos(MathUtil.toRadians(radius+90))*20,(radius-60));
							}
						}
					}
				}
			}
			// The base update runs only once the intro is over, so whatever it does is held back
			// for the whole warning sequence.
			super.update();
		}
	}
	
	/**
	 * Resets the base state and stops the link animation that the constructor started, so all six
	 * link spots stop animating together.
	 */
	@Override
	public final void reset() {
		super.reset();
		this.linkEffect.stop();
	}
}
