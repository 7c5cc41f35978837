/*
 * Abstract base of the player ship. It keeps both wings 40 units to either side of x and at the
 * same y, and moves the ship on and off screen through state. It runs the bomb-animation state
 * machine from the bombing flag and BombCallback. invincibleTimer and bombTimer count down in
 * frame-delta units. Subclasses provide the frames through getFrames, call initSprites, and
 * implement updateShoot.
 */
package com.game.player;

import com.game.wave.Actor;
import com.game.boss.EnemyManager;
import com.game.bullet.SpriteManager;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.a.a.c.effect.FrameKind;
import com.a.a.c.effect.ShieldEffect;
import com.a.a.screen.GameScreen;
import com.t3.scene.Painter;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.pool.Task;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

/**
 * 玩家飞机类
 * 
 */
public abstract class Ship extends Actor {
	/**
	 * 机身帧动画
	 */
	protected FrameAnimation mainSprite;
	/**
	 * 机翼图片
	 */
	protected Sprite wingTexture;
	/**
	 * 机尾喷火图片
	 */
	protected Sprite fireTexture;
	/**
	 * 喷火位置Y
	 */
	protected float fireOffsetY;
	/**
	 * 喷火缩放大小
	 */
	protected float fireScale;
	/**
	 * 喷火缩放步进值
	 */
	protected float fireScaleStep;

	/**
	 * 机翼图片Y
	 */
	protected float shieldOffsetY;
	/**
	 * 机翼光效缩放
	 */
	protected float shieldAlpha;
	/**
	 * 机翼光效颜色
	 */
	protected Color shieldAnim;
	/**
	 * 机翼透明值
	 */
	protected float shieldLevel;
	protected int facing;
	/**
	 * 闪烁点帧动画
	 */
	protected FrameAnimation bodySprite;

	/**
	 * 当前飞机实例
	 */
	public static Ship current;
	/**
	 * 帧体摆动X
	 */
	protected float tiltX;
	/**
	 * 帧体摆动Y
	 */
	protected float tiltY;
	/**
	 * 射击帧计数
	 */
	protected int shotCount;
	/**
	 * 移动速度
	 */
	protected int moveSpeed;

	/**
	 * No-op hook. die calls it, and Player1 overrides it to stop its sound.
	 */
	public void onPause() {
		
	}
	
	/**
	 * 僚机
	 */
	protected Wing leftWing, rightWing;
	/**
	 * 飞机状态 1:入场后状态 2:入场状态 3:退场中 4:已退场
	 */
	protected int state;

	/**
	 * bombState 4 is the idle state. bombCallback is created here but attached to mainSprite only
	 * in initSprites, which must run later, from the subclass constructor.
	 */
	public Ship() {
		state = 1;
		fireOffsetY = 40;
		fireScale = 1f;
		fireScaleStep = 0.1f;
		shieldOffsetY = -66.7f;
		missionStart = false;
		bombState = 4;
		// 攻击等级
		weaponLevel = 1;
		invincibleTimer = 0;
		protectBombTexture = GameServices.getResource("protectBomb");
		bombCallback = new BombCallback(this); 
	}

	/**
	 * The wings follow x, so every x change should go through setX, moveX or setPosition.
	 */
	@Override
	public final void setX(float x) {
		this.x = x;
		leftWing.setX(this.x - 40.0f);
		rightWing.setX(this.x + 40.0f);
	}

	@Override
	public void draw(Painter gfx) {
		// Layers are drawn in this order: flame, body animation, bomb wing overlay, blink point,
		// then the shield.
		gfx.drawSprite(fireTexture, x, y + fireOffsetY, 0.5f, 0, 1, fireScale, 0,
				-1);
		mainSprite.draw(gfx, x, y, 0.5f, 1, 1, 0, -1);
		if (bombing) {
			// shieldAlpha is passed in the size slots and grows, while the colour's alpha falls by
			// 0.006 per delta unit. Below 0, both reset to 1, so the overlay pulses.
			shieldAlpha += 0.003f * MainGame.getFrameDelta();
			shieldLevel = shieldAnim.getAlpha() - 0.006f
					* MainGame.getFrameDelta();
			if (shieldLevel < 0) {
				shieldLevel = 1;
				shieldAlpha = 1;
			}
			shieldAnim.setAlpha(shieldLevel);
			gfx.drawSprite(wingTexture, x, y + shieldOffsetY, 0.5f, 0,
					shieldAlpha, shieldAlpha, 0, shieldAnim.argb);
			gfx.drawSprite(wingTexture, x, y + shieldOffsetY, 0.5f, 0, 1, 1, 0,
					-1);
		}
		drawBody(gfx);
		// 无敌保护效果
		if (invincibleTimer > 0) {
			if (GameScreen.getInstance().isEffectsEnabled()) {
				// The blend mode is switched only for the shield sprite and set back to 1 so later
				// draws are unaffected.
				GlDrawer.getInstance().setBlendMode(2);
				gfx.drawSprite(protectBombTexture, this.x, this.y, 0.5f, 0.5f,
						1, 1, 0, -1);
				GlDrawer.getInstance().setBlendMode(1);
			}
		}
	}

	protected final void drawBody(Painter g) {
		bodySprite.draw(g, x, y, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public final float getWidth() {
		return 20.0f;
	}

	/**
	 * Repeat calls during entry are ignored. The ship starts at (240, 854), and update raises it.
	 */
	public final void enterScreen(boolean missionStart) {
		if (state == 2) {
			return;
		}
		this.missionStart = missionStart;
		this.state = 2;
		this.setX(240f);
		this.y = 854f;
		leftWing.setY(this.y);
		rightWing.setY(this.y);
	}

	@Override
	public final void moveX(float vx) {
		this.setX(x + vx);
	}

	/**
	 * This is a box test with half-extents of a third of the summed sizes. A ship of size 20
	 * against an object of size 40 hits when |dx| ≤ 20 and |dy| ≤ 20.
	 */
	public final boolean collidesWith(Actor o) {
		if (o == null) {
			return false;
		}
		return Math.abs((o.getX() - this.x)) <= Math.abs((o.getWidth() + this
				.getWidth()) / 3.0f)
				&& Math.abs((o.getY() - this.y)) <= Math.abs((o.getHeight() + this
						.getHeight()) / 3.0f);
	}

	public final void setPosition(float x, float y) {
		this.setX(x);
		this.y = y;
		leftWing.setY(this.y);
		rightWing.setY(this.y);
	}

	@Override
	public final float getHeight() {
		return 20.0f;
	}

	@Override
	public final void setY(float y) {
		this.y = y;
		leftWing.setY(this.y);
		rightWing.setY(this.y);
	}

	@Override
	public final void update() {
		// 无敌技能
		if (invincibleTimer > 0) {
			invincibleTimer -= MainGame.getFrameDelta();
		}
		/**
		 * 大招技能逻辑判断
		 * 1 等待正向播放完毕
		 * 2 正向播放完毕，大招结束后触发动画逆向播放
		 * 3 等待动画逆向播放完毕
		 * 4 大招可用状态
		 */
		switch (bombState) {
		// States 1 and 3 wait here for BombCallback. State 2 starts the reverse play once bombing
		// ends, and state 4 starts the forward play once it begins.
		case 2:
			if (!bombing) {
				bombState = 3;
				mainSprite.setForward(false);
				mainSprite.play();
			}
			break;
		case 4:
			if (bombing) {
				bombState = 1;
				mainSprite.setForward(true);
				mainSprite.play();
			}
			break;
		default:
			break;
		}
		if (fireTexture != null) {
			// The flame scale bounces around 0.8 to 1.2 in fixed 0.1 steps per update, without
			// frame-delta scaling.
			if (fireScale < 0.8f || fireScale > 1.2f) {
				fireScaleStep = -fireScaleStep;
			}
			fireScale += fireScaleStep;
		}
		// Entry rises 8 units per update. From 854, the ship passes 597.8 after 33 updates, and
		// the mission-start effect plays once.
		if (this.state == 2) {
			this.y += -8.0f;
			leftWing.setY(this.y);
			rightWing.setY(this.y);
			if (this.y < 597.8) {
				if (missionStart) {
					EffectManager.spawn(EffectType.TYPE25, 0, 0);
					GameServices.soundPlayer.play("mission_start");
					missionStart = false;
				}
				this.state = 1;
			}
		} else if (this.state == 3) {
			this.y += -8.0f;
			leftWing.setY(this.y);
			rightWing.setY(this.y);
			// Exit rises the same way until the ship is above -300, then marks state 4.
			if (this.y < -300) {
				this.state = 4;
			}
		}
		if (bombing) {
			bombTimer -= MainGame.getFrameDelta();
			if (bombTimer <= 0) {
				stopBomb();
			}
		}
	}

	@Override
	public final void reset() {

	}

	protected abstract Sprite[] getFrames();

	/**
	 * Calls the abstract getFrames, and weaponLevel from GameState replaces the constructor's 1.
	 */
	protected final void initSprites() {
		weaponLevel = GameState.getMaxStrengthenLevel();
		removed = false;
		mainSprite = new FrameAnimation(getFrames(), 100, 0);
		mainSprite.listener = bombCallback;
		mainSprite.setFrame(0);
		bodySprite = new FrameAnimation(EffectManager
				.getFrames(FrameKind.PLAYER_BLINK_POINT), 100, 0xffffff);
		bodySprite.play();
		shieldAnim = new Color((byte) 0);
	}

	/**
	 * 更新子弹
	 */
	public abstract void updateShoot();

	/**
	 * Once the ship is exiting or gone, further calls do nothing.
	 */
	public final void die() {
		if (state == 3 || state == 4) {
			return;
		} else {
			state = 3;
			onPause();
		}
	}

	public final int getState() {
		return state;
	}

	/**
	 * While invincible, a hit only vibrates and plays a sound. Otherwise it spends a shield charge
	 * through useBombRight, or else spawns the death effect and sets removed.
	 */
	public void onHit() {
		MainGame.instance.vibrate();
		GameServices.soundPlayer.play("sfxPlayerBeHitted");
		if (invincibleTimer <= 0) {
			if (GameState.shieldCount > 0) {
				useBombRight();
			} else {
				EffectManager.spawn(EffectType.TYPE22, x, y);
				this.removed = true;
			}
		}
	}

	/**
	 * 开启大招效果
	 */
	public void activateBomb() {
		// Duration is 5000 plus 50 per strengthen level 4, so level 3 gives 5150. It also grants
		// 2000 of invincibility.
		bombing = true;
		bombTimer = GameState.getStrengthenLevel(4) * 50 + 5000;
		if (GameScreen.getInstance().isEffectsEnabled()) {
			EffectManager.spawn(EffectType.TYPE23, 0, 0);
			GameServices.soundPlayer.play("sfx_baoZou");
		}
		invincibleTimer = 2000;
	}

	/**
	 * 使用左侧大招
	 */
	public final void useBombLeft() {
		// The count is saved after each use. The shake grows with npcHp: an npcHp of 1 gives (300
		// + 150) / 40 = 11.25.
		GameState.bombCount--;
		Main.dataStore.saveInt("numOfDaZhaoLeft", GameState.bombCount);
		EnemyManager.startShake((300.0f * GameState.npcHp + 150.0f) / 40.0f);
		ShieldEffect bomb = (ShieldEffect) EffectManager.spawn(
				EffectType.TYPE18, 240, 427);
		bomb.type = 1;
		GameServices.soundPlayer.play("sfxDaZhaoleft");
		invincibleTimer = 2000;
	}

	/**
	 * 使用右侧大招
	 */
	public final void useBombRight() {
		// Spends a shield charge and saves it, starts the bomb, spawns the shield effect at the
		// ship, and clears bullets into crystals.
		GameState.shieldCount--;
		Main.dataStore.saveInt("numOfDaZhaoRight", GameState.shieldCount);
		activateBomb();
		ShieldEffect bomb = (ShieldEffect) EffectManager.spawn(
				EffectType.TYPE18, x, y);
		bomb.type = 2;
		SpriteManager.clearAndDropCrystals();
		invincibleTimer = 2000;
	}

	/**
	 * 关闭大招效果
	 */
	public void stopBomb() {
		bombing = false;
	}

	public final boolean isBombing() {
		return bombing;
	}

	protected Sprite protectBombTexture;
	protected int invincibleTimer;
	/**
	 * 入场结束时是否播放任务开始效果
	 */
	protected boolean missionStart;
	/**
	 * 1:等待正向播放完毕，2:正向播放完毕，3:等待逆向播放完毕，4:可用
	 */
	protected int bombState;
	/**
	 * 武器等级
	 */
	protected int weaponLevel;

	protected int bombTimer;
	protected boolean bombing;
	/**
	 * 大招回调
	 */
	protected Task bombCallback;
	
	/**
	 * Grants a longer grace period than the 2000 set by the bomb methods.
	 */
	public final void setInvincible() {
		invincibleTimer = 3000;
	}
}
