/*
 * A full-screen shop panel that lays out six buy buttons and a back button, draws each offer's
 * rewards and prices from ShopManager, and animates highlight effects. BuyButton reads buyButtons
 * and writes selectedIndex, which are package-visible for that reason; the back button raises a
 * close event from this panel. Each update advances a rotation counter, a bouncing alpha, six star
 * effects and three staggered gift glow timers, and onDraw then reads them. Every touch and key
 * handler returns true, reporting the event as handled.
 */
package com.game.shooter.ui;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Panel;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;

public final class ShopScreen extends Panel {
	/**
	 * Centers of the six buy buttons: a right-hand column at y 179, 330 and 482, then a bottom row
	 * at x 97, 240 and 385 with y 732.
	 */
	private float[] buttonX;
	private float[] buttonY;
	/**
	 * Item id of the last pressed buy button, written by BuyButton; -1 means none.
	 */
	int selectedIndex;
	/**
	 * Rises by 1 each update; onDraw passes it as the angle of the hot effect.
	 */
	private float time;
	/**
	 * Bounces between 0 and 255 in steps of 5, so a full rise takes 51 updates.
	 */
	private int alpha;
	private int alphaStep;
	private Sprite upNumberTexture;
	private Sprite bigNumberTexture;
	private Sprite jewelIconTexture;
	private Sprite jewelFontTexture;
	private Sprite shieldIconTexture;
	private Sprite shieldFontTexture;
	private Sprite boomIconTexture;
	private Sprite boomFontTexture;
	private Sprite giftMoneyTexture;
	/**
	 * One timer per large offer's glow, advanced by the frame delta. A glow stays hidden up to
	 * 2000, grows and fades until 2500, then its timer restarts at 0.
	 */
	private int[] giftTimers;
	private int[] giftAlphas;
	private float[] giftScales;
	/**
	 * Reward arrays for items 9, 4 and 10, matching buy slots 0 to 2. onDraw reads index 0 as
	 * jewels, index 2 as shields and index 1 as bombs.
	 */
	private int[][] buyCounts;
	private Sprite giftEffect1Texture;
	private Sprite giftEffect2Texture;
	private Sprite giftEffect3Texture;
	private Sprite beginnerGiftTexture;
	private Sprite beginnerGiftBgTexture;
	/**
	 * Star effects for the six offers: the first three on the large rows, the last three in a row
	 * at y 627 above the bottom buttons.
	 */
	private StarEffect panel1;
	private StarEffect panel2;
	private StarEffect panel3;
	private StarEffect panel4;
	private StarEffect panel5;
	private StarEffect panel6;
	/**
	 * Package-visible so BuyButton can find its own slot by equality.
	 */
	AnimatedSprite[] buyButtons;
	private AnimatedSprite backButton;
	private Sprite mallBgTexture;
	private Sprite hotTexture;
	private Sprite hotEffectTexture;
	private Sprite giftIconGlowTexture;

	public ShopScreen() {
		super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
		this.buttonX = new float[] { 388.0f, 388.0f, 388.0f, 97.0f, 240.0f,
				385.0f };
		this.buttonY = new float[] { 179.0f, 330.0f, 482.0f, 732.0f, 732.0f,
				732.0f };
		this.time = 0.0f;
		this.alpha = 0;
		this.alphaStep = 5;
		this.selectedIndex = -1;
		this.upNumberTexture = GameServices.getResource("upnum2N");
		this.bigNumberTexture = GameServices.getResource("number_orange_bigN");
		this.jewelIconTexture = GameServices.getResource("jewelIcon");
		this.jewelFontTexture = GameServices.getResource("jewelFont");
		this.shieldIconTexture = GameServices.getResource("shieldIcon");
		this.shieldFontTexture = GameServices.getResource("shieldFont");
		this.boomIconTexture = GameServices.getResource("boomIcon");
		this.boomFontTexture = GameServices.getResource("boomFont");
		this.giftMoneyTexture = GameServices.getResource("giftMoney");
		this.giftTimers = new int[3];
		this.giftAlphas = new int[3];
		this.giftScales = new float[3];
		this.giftEffect1Texture = GameServices.getResource("giftEffect1");
		this.giftEffect2Texture = GameServices.getResource("giftEffect2");
		this.giftEffect3Texture = GameServices.getResource("giftEffect3");
		// staggered start so the three gift glows do not pulse together
		this.giftTimers[0] = -200;
		// With these offsets, the first glows appear once 2200, 2400 and 2600 of frame delta have
		// passed.
		this.giftTimers[1] = -400;
		this.giftTimers[2] = -600;
		this.giftScales[2] = (this.giftScales[1] = (this.giftScales[0] = 0.0f));
		this.giftAlphas[2] = (this.giftAlphas[1] = (this.giftAlphas[0] = 0));
		this.panel1 = new StarEffect(98.0f, 171.0f, 92.0f, 80.0f);
		this.panel2 = new StarEffect(94.0f, 325.0f, 92.0f, 80.0f);
		this.panel3 = new StarEffect(94.0f, 480.0f, 92.0f, 80.0f);
		this.panel4 = new StarEffect(98.0f, 627.0f, 70.0f, 70.0f);
		this.panel5 = new StarEffect(243.0f, 627.0f, 70.0f, 70.0f);
		this.panel6 = new StarEffect(389.0f, 627.0f, 70.0f, 70.0f);
		this.buyButtons = new AnimatedSprite[6];
		// Every buy button uses buy2On with buy2Up as alt frames and differs only in position. The
		// slot order here must match the id table in BuyButton.
		for (int i = 0; i < this.buyButtons.length; ++i) {
			this.buyButtons[i] = new BuyButton(this,
					this.buttonX[i], this.buttonY[i],
					GameServices.getResource("buy2On"));
			(this.buyButtons[i]).setAltFrames(GameServices
					.getResource("buy2Up"));
			this.addChild(this.buyButtons[i]);
		}
		// The back button sits at the fixed point CloseButton sets, (69, 798).
		this.backButton = new CloseButton(this,
				GameServices.getResource("backOn"));
		(this.backButton).setAltFrames(GameServices.getResource("backUp"));
		this.addChild(this.backButton);
		this.mallBgTexture = GameServices.getResource("mallBg");
		this.hotTexture = GameServices.getResource("hot");
		this.hotEffectTexture = GameServices.getResource("hotEffect");
		this.beginnerGiftTexture = GameServices
				.getResource("txtBeginnerGift");
		this.beginnerGiftBgTexture = GameServices
				.getResource("beginnerGiftBg");
		this.giftIconGlowTexture = GameServices
				.getResource("giftIconGlow");
		// Only the three large offers are cached here; the bottom three rewards are fetched from
		// ShopManager on each draw.
		this.buyCounts = new int[3][];
		this.buyCounts[0] = ShopManager.rewardsFor(9);
		this.buyCounts[1] = ShopManager.rewardsFor(4);
		this.buyCounts[2] = ShopManager.rewardsFor(10);
	}

	@Override
	public final void onUpdate() {
		this.time += 1f;
		// Example: from 250 with step 5, alpha reaches 255, stays clamped there, and the step
		// flips to −5.
		this.alpha += this.alphaStep;
		if (this.alpha >= 255) {
			this.alpha = 255;
			this.alphaStep = -this.alphaStep;
		} else if (this.alpha <= 0) {
			this.alpha = 0;
			this.alphaStep = -this.alphaStep;
		}
		this.panel1.onUpdate();
		this.panel2.onUpdate();
		this.panel3.onUpdate();
		this.panel4.onUpdate();
		this.panel5.onUpdate();
		this.panel6.onUpdate();
		for (int id = 0; id < 3; ++id) {
			this.giftTimers[id] += MainGame.getFrameDelta();
			// Up to 2000 the glow stays hidden at scale 0 and alpha 0.
			if (this.giftTimers[id] <= 2000) {
				this.giftScales[id] = 0.0f;
				this.giftAlphas[id] = 0;
			} else if (this.giftTimers[id] < 2000 + 500) {
				this.giftScales[id] = 1.0f + (this.giftTimers[id] - 2000)
						/ 500.0f * 0.8f;
				this.giftAlphas[id] = (int) (150.0f * (1.0f - (this.giftTimers[id] - 2000) / 500.0f));
			} else {
				this.giftScales[id] = 0.0f;
				this.giftTimers[id] = 0;
				this.giftAlphas[id] = 0;
			}
		}
	}

	@Override
	public final void onDraw(final Painter painter) {
		// Layers are drawn back to front: background, reward rows, bottom rewards, hot badge, star
		// effects, glows, then the price tags.
		painter.drawSprite(this.mallBgTexture, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f,
				0.0f, (int) -1);
		// Each large row is 151 tall: jewels at 131 + 151i, shields at 164 + 151i and bombs at 198
		// + 151i. For row 1 that gives 282, 315 and 349.
		for (int i = 0; i < 3; ++i) {
			painter.drawSprite(this.jewelIconTexture, 212.0f, i * 151 + 131,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawSprite(this.jewelFontTexture, 261.0f, i * 151 + 131,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawDigits(this.upNumberTexture, 292.0f, i * 151 + 131,
					0.0f, 1.0f, 1.0f, this.buyCounts[i][0],
					0.0f, (int) -1);
			painter.drawSprite(this.shieldIconTexture, 212.0f, i * 151 + 164,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawSprite(this.shieldFontTexture, 261.0f, i * 151 + 164,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawDigits(this.upNumberTexture, 292.0f, i * 151 + 164,
					0.0f, 1.0f, 1.0f, this.buyCounts[i][2],
					0.0f, (int) -1);
			painter.drawSprite(this.boomIconTexture, 212.0f, i * 151 + 198,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawSprite(this.boomFontTexture, 261.0f, i * 151 + 198,
					0.5f, 0.5f, 1.0f, 1.0f, 0.0f, (int) -1);
			painter.drawDigits(this.upNumberTexture, 292.0f, i * 151 + 198,
					0.0f, 1.0f, 1.0f, this.buyCounts[i][1],
					0.0f, (int) -1);
		}
		// The bottom offers each show one reward: jewels from item 11 at index 0, shields from
		// item 12 at index 2 and bombs from item 13 at index 1.
		painter.drawSprite(this.jewelFontTexture, 65.0f, 689.0f, 0.5f, 0.5f, 0.8f,
				0.8f, 0.0f, (int) -1);
		painter.drawDigits(this.upNumberTexture, 91.0f, 689.0f, 0.0f, 1.0f, 1.0f,
				ShopManager.rewardsFor(11)[0], 0.0f, (int) -1);
		painter.drawSprite(this.shieldFontTexture, 224.0f, 689.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.upNumberTexture, 258.0f, 689.0f, 0.0f, 1.0f, 1.0f,
				ShopManager.rewardsFor(12)[2], 0.0f, (int) -1);
		painter.drawSprite(this.boomFontTexture, 371.0f, 689.0f, 0.5f, 0.5f, 1.0f,
				1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.upNumberTexture, 405.0f, 689.0f, 0.0f, 1.0f, 1.0f,
				ShopManager.rewardsFor(13)[1], 0.0f, (int) -1);
		// The hot glow turns by taking the update counter as its angle.
		painter.drawSprite(this.hotEffectTexture, 154.5f, 95.5f, 0.5f, 0.5f, 1.0f,
				1.0f, this.time, (int) -1);
		painter.drawSprite(this.hotTexture, 123.0f, 82.0f, 0.0f, 0.0f, 1.0f, 1.0f,
				0.0f, (int) -1);
		painter.drawSprite(this.hotTexture, 123.0f, 82.0f, 0.0f, 0.0f, 1.0f, 1.0f,
				0.0f, (int) -1);
		painter.drawSprite(this.hotTexture, 123.0f, 82.0f, 0.0f, 0.0f, 1.0f, 1.0f,
				0.0f, (int) -1);
		this.panel1.onDraw(painter);
		this.panel2.onDraw(painter);
		this.panel3.onDraw(painter);
		this.panel4.onDraw(painter);
		this.panel5.onDraw(painter);
		this.panel6.onDraw(painter);
		// The tint is white with the glow's alpha in the top byte; alpha 75 gives 0x4BFFFFFF.
		// While the scale is 0 the glow has no size.
		painter.drawSprite(this.giftEffect1Texture, 98.0f, 171.0f, 0.5f, 0.5f,
				this.giftScales[0], this.giftScales[0], 0.0f, 0xFFFFFF | this.giftAlphas[0] << 24);
		painter.drawSprite(this.giftEffect2Texture, 94.0f, 325.0f, 0.5f, 0.5f,
				this.giftScales[1], this.giftScales[1], 0.0f, 0xFFFFFF | this.giftAlphas[1] << 24);
		painter.drawSprite(this.giftEffect3Texture, 94.0f, 480.0f, 0.5f, 0.5f,
				this.giftScales[2], this.giftScales[2], 0.0f, 0xFFFFFF | this.giftAlphas[2] << 24);
		// Each offer gets a money tag and, 13 to the left of the tag's center, its
		// ShopManager.multiplierFor value. Ids 9, 4 and 10 go on the large rows and 11, 12 and 13
		// on the bottom row.
		painter.drawSprite(this.giftMoneyTexture, 156.0f, 200.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		// The int cast drops any fraction, so a multiplier of 2.5 is drawn as 2.
		painter.drawDigits(this.bigNumberTexture, 143.0f, 200.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(9),
				0.0f, (int) -1);
		painter.drawSprite(this.giftMoneyTexture, 156.0f, 348.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.bigNumberTexture, 143.0f, 348.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(4),
				0.0f, (int) -1);
		painter.drawSprite(this.giftMoneyTexture, 156.0f, 506.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.bigNumberTexture, 143.0f, 506.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(10),
				0.0f, (int) -1);
		painter.drawSprite(this.giftMoneyTexture, 126.0f, 659.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.bigNumberTexture, 113.0f, 659.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(11),
				0.0f, (int) -1);
		painter.drawSprite(this.giftMoneyTexture, 270.0f, 659.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.bigNumberTexture, 257.0f, 659.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(12),
				0.0f, (int) -1);
		painter.drawSprite(this.giftMoneyTexture, 413.0f, 659.0f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, (int) -1);
		painter.drawDigits(this.bigNumberTexture, 400.0f, 659.0f, 1.0f, 1.0f, 1.0f,
				(int) ShopManager.multiplierFor(13),
				0.0f, (int) -1);
	}

	/**
	 * Touch down, move and up all report the event as handled.
	 */
	@Override
	public final boolean onTouchDown(final int touchId, final float x, final float y) {
		return true;
	}

	@Override
	public final boolean onTouchMove(final float x, final float y) {
		return true;
	}

	@Override
	public final boolean onTouchUp(final float x, final float y) {
		return true;
	}

	/**
	 * Key presses and releases are likewise reported as handled.
	 */
	@Override
	public final boolean onKeyDown() {	
		return true;
	}

	@Override
	public final boolean onKeyUp(){
		return true;
	}
}
