/*
 * Upgrade screen node with four selectable slots in a 2×2 grid. The constructor adds back, upgrade
 * and get buttons as children. When tutorial step 6 is open, it also adds a strengthen2
 * HintPointer whose "point_touch" runs StrengthenHintAction. Selection takes two phases:
 * onTouchDown records which slot area was pressed, and onTouchUp selects it only if the release
 * lands in that same area. onDraw reads selectedIndex and GameState every frame, while the child
 * buttons and handlers read selectedIndex, giftPanel and hintPage back from this page.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class UpgradePage extends SceneNode
{
	/**
	 * These button fields are static, so each new page overwrites them; this class reads them only
	 * in its constructor.
	 */
	private static AnimatedSprite backButton;
	private static AnimatedSprite upgradeButton;
	private static AnimatedSprite getButton;
	/**
	 * Slot 1–4 pressed at touch-down, or 0 for none; onTouchUp always resets it to 0.
	 */
	private int touchedSlot = 0;
	private Sprite upBackground = GameServices.getResource("upbg");
	private Sprite upButton2Image = GameServices.getResource("upButton2");
	private Sprite textL1Line1 = GameServices.getResource("upTextL1_1");
	private Sprite textL1Line2 = GameServices.getResource("upTextL1_2");
	private Sprite textL1Line3 = GameServices.getResource("upTextL1_3");
	private Sprite textL1Line4 = GameServices.getResource("upTextL1_4");
	private Sprite textL2Line1 = GameServices.getResource("upTextL2_1");
	private Sprite textL2Line2 = GameServices.getResource("upTextL2_2");
	private Sprite num3Image = GameServices.getResource("upnum3N");
	private Sprite num2Image = GameServices.getResource("upnum2N");
	private Sprite num1Image = GameServices.getResource("upnum1N");
	private Sprite upButton1Image = GameServices.getResource("upButton1");
	private Sprite skillIcon1 = GameServices.getResource("upSkillicon1");
	private Sprite skillIcon2 = GameServices.getResource("upSkillicon2");
	private Sprite skillIcon3 = GameServices.getResource("upSkillicon3");
	private Sprite skillIcon4 = GameServices.getResource("upSkillicon4");
	private Sprite name1Image = GameServices.getResource("upName1");
	private Sprite name2Image = GameServices.getResource("upName2");
	private Sprite name3Image = GameServices.getResource("upName3");
	private Sprite name4Image = GameServices.getResource("upName4");
	private Sprite signImage = GameServices.getResource("upSign");
	/**
	 * Set by GiftOpenButton or UpgradeButton and detached again through its index by GiftGetAction
	 * or GiftCloseAction.
	 */
	GiftDialog giftPanel;
	/**
	 * Stays null when tutorial step 6 is not open.
	 */
	HintPointer hintPage;
	/**
	 * Slot 1–4 that onDraw highlights and that tryStrengthen acts on; it starts at 1.
	 */
	public int selectedIndex;

	public UpgradePage()
	{
		setSize(720f, 1280f);
		setPivotRatio(0f, 0f);
		setPosition(0f, 0f);

		selectedIndex = 1;
		// Each button gets a one-frame sprite array plus a one-frame alternate set.
		backButton = new BackButton(this, new Sprite[] { GameServices.getResource("backOn") });
		backButton.setAltFrames(new Sprite[] { GameServices.getResource("backUp") });
		addChild(backButton);
		upgradeButton = new UpgradeButton(this, new Sprite[] { GameServices.getResource("upgradeOn"), });
		upgradeButton.setAltFrames(new Sprite[] { GameServices.getResource("upgradeUp") });
		addChild(upgradeButton);
		getButton = new GiftOpenButton(this, new Sprite[] { GameServices.getResource("upGetOn") });
		getButton.setAltFrames(new Sprite[] { GameServices.getResource("upGetUp") });
		addChild(getButton);

		// Returning here leaves hintPage null and the tutorial step untouched.
		if (!GameServices.tutorial.isStepOpen(6))
		{
			return;
		}

		hintPage = new HintPointer(HintType.strengthen2);
		addChild(hintPage);
		// Marks step 6 as 1 here; StrengthenHintAction later sets it to 2.
		GameServices.tutorial.setStep(6, 1);
		hintPage.addListener("point_touch", new StrengthenHintAction(this));
	}

	/**
	 * Badge coordinates are given in the 720×1280 space and scaled by 0.6672, which maps 720 to
	 * about 480 and 1280 to 854.
	 */
	private void drawBadge(final Painter painter, float x, float y, final int part1, final int part2)
	{
		painter.drawSprite(signImage, x * 0.6672f, y * 0.6672f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

		// The left value ends 7 units left of centre and the right value starts 7 units right
		// (before scaling), with the fourth argument 1 and 0 respectively; for x = 228, the sign
		// lands at 152.1, the left digits at 147.5 and the right digits at 156.8.
		painter.drawDigits(num3Image, (x - 7f) * 0.6672f, y * 0.6672f, 1f, 1f, 1f, part1, 0, 0xffffffff);
		painter.drawDigits(num3Image, (x + 7f) * 0.6672f, y * 0.6672f, 0f, 1f, 1f, part2, 0, 0xffffffff);
	}

	private static boolean isInArea(float x, float y, float centerX, float centerY)
	{
		// Strict box of half-size 58.7136 × 76.728 (88 × 115 scaled by 0.6672); slot 1 accepts x
		// in (85.40, 202.83) and y in (96.74, 250.20).
		return (x > centerX - 58.713604f) && (x < centerX + 58.713604f) && (y > centerY - 76.728004f) && (y < centerY + 76.728004f);
	}

	@Override
	public final void onUpdate()
	{
		// Empty
	}

	@Override
	public final void onDraw(final Painter painter)
	{
		painter.drawSprite(upBackground, 240.19202f, 468.37442f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		// Draws the highlight frame and the slot-specific text; any selectedIndex outside 1–4
		// draws neither.
		switch (selectedIndex)
		{
			case 1:
				painter.drawSprite(upButton2Image, 144.78241f, 174.1392f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawSprite(textL1Line1, 242.86081f, 501.06723f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

				painter.drawSprite(textL2Line2, 248.19841f, 525.7536f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				// Shows the bonus the slot would have at its next level, that is, the current
				// level + 1.
				painter.drawDigits(num3Image, 294.2352f, 525.7536f, 1f, 1f, 1f, GameState.getStatBonus(selectedIndex, GameState.getStrengthenLevel(selectedIndex) + 1), 0f, 0xffffffff);
				break;
			case 2:
				painter.drawSprite(upButton2Image, 335.60162f, 174.1392f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawSprite(textL1Line2, 242.86081f, 501.06723f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

				painter.drawSprite(textL2Line2, 248.19841f, 525.7536f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawDigits(num3Image, 294.2352f, 525.7536f, 1f, 1f, 1f, GameState.getStatBonus(selectedIndex, GameState.getStrengthenLevel(selectedIndex) + 1), 0f, 0xffffffff);
				break;
			case 3:
				painter.drawSprite(upButton2Image, 144.78241f, 354.2832f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawSprite(textL1Line3, 242.86081f, 501.06723f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

				painter.drawSprite(textL2Line2, 248.19841f, 525.7536f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawDigits(num3Image, 294.2352f, 525.7536f, 1f, 1f, 1f, GameState.getStatBonus(selectedIndex, GameState.getStrengthenLevel(selectedIndex) + 1), 0f, 0xffffffff);
				break;
			case 4:
				painter.drawSprite(upButton2Image, 335.60162f, 354.2832f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawSprite(textL1Line4, 242.86081f, 501.06723f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

				// Slot 4 uses a different label sprite and moves its digits right to 309.58.
				painter.drawSprite(textL2Line1, 246.19681f, 525.7536f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				painter.drawDigits(num3Image, 309.5808f, 525.7536f, 1f, 1f, 1f, GameState.getStatBonus(selectedIndex, GameState.getStrengthenLevel(selectedIndex) + 1), 0f, 0xffffffff);
				break;
		}

		// Shows the level that the next strengthen would reach.
		painter.drawDigits(num1Image, 307.57922f, 502.4016f, 0.5f, 1f, 1f, GameState.getStrengthenLevel(selectedIndex) + 1, 0f, 0xffffffff);

		// The slot frames and icons are drawn after the highlight, so they sit over it.
		painter.drawSprite(upButton1Image, 144.1152f, 173.472f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(upButton1Image, 334.93442f, 173.472f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(upButton1Image, 144.1152f, 353.61603f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(upButton1Image, 334.93442f, 353.61603f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(skillIcon1, 139.44481f, 175.4736f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(skillIcon2, 332.26562f, 175.4736f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(skillIcon3, 139.44481f, 354.2832f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(skillIcon4, 332.26562f, 354.2832f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(name1Image, 142.1136f, 114.0912f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(name2Image, 335.60162f, 114.0912f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(name3Image, 142.1136f, 291.5664f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(name4Image, 335.60162f, 291.5664f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

		// The cap on each badge grows 25 per warplane number, e.g. warplane 3 shows 75.
		final int max = GameState.warplane * 25;

		// Each badge shows its own slot's level, whichever slot is selected.
		drawBadge(painter, 228f, 354f, GameState.getStrengthenLevel(1), max);
		drawBadge(painter, 516f, 354f, GameState.getStrengthenLevel(2), max);
		drawBadge(painter, 228f, 624f, GameState.getStrengthenLevel(3), max);
		drawBadge(painter, 516f, 624f, GameState.getStrengthenLevel(4), max);

		// Cost of strengthening the selected slot.
		painter.drawDigits(num2Image, 292.2336f, 561.7824f, 0f, 1f, 1f, GameState.getStrengthenCost(selectedIndex), 0f, 0xffffffff);
	}

	@Override
	public final boolean onKeyDown()
	{
		return true;
	}

	@Override
	public final boolean onKeyUp()
	{
		return false;
	}

	@Override
	public final boolean onTouchDown(int pointerId, float x, float y)
	{
		// Presses with x > 405 and y < 35 return false before any slot test, leaving touchedSlot
		// as it was.
		if (((x > 720f - 315f) && (y < 35f)))
		{
			return false;
		}

		// The areas cannot overlap: their centres are 190.8 apart horizontally against a width of
		// 117.4, and 180.1 apart vertically against a height of 153.5, so at most one branch
		// matches.
		if (isInArea(x, y, 144.1152f, 173.472f))
		{
			touchedSlot = 1;
		}
		else if (isInArea(x, y, 334.93442f, 173.472f))
		{
			touchedSlot = 2;
		}
		else if (isInArea(x, y, 144.1152f, 353.61603f))
		{
			touchedSlot = 3;
		}
		else if (isInArea(x, y, 334.93442f, 353.61603f))
		{
			touchedSlot = 4;
		}
		else
		{
			touchedSlot = 0;
		}
		return true;
	}

	@Override
	public final boolean onTouchUp(float x, float y)
	{
		// A release outside the area that was pressed changes nothing, so dragging off a slot
		// cancels the selection.
		switch (touchedSlot)
		{
			case 1:
				if (isInArea(x, y, 144.1152f, 173.472f))
				{
					selectedIndex = 1;
				}
				break;
			case 2:
				if (isInArea(x, y, 334.93442f, 173.472f))
				{
					selectedIndex = 2;
				}
				break;
			case 3:
				if (isInArea(x, y, 144.1152f, 353.61603f))
				{
					selectedIndex = 3;
				}
				break;
			case 4:
				if (isInArea(x, y, 334.93442f, 353.61603f))
				{
					selectedIndex = 4;
				}
				break;
		}
		// Cleared after every release, so the next selection needs a fresh press.
		touchedSlot = 0;

		return true;
	}

	@Override
	public final boolean onTouchMove(float x, float y)
	{
		return true;
	}

	@Override
	public final void onStateChanged(int newState)
	{
	}

	@Override
	public final void onEvent(int eventID)
	{
	}

	@Override
	public final void onPostEvent(int eventID)
	{
	}
}
