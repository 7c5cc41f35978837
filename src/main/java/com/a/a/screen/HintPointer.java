/*
 * Full-screen overlay node that shows one tutorial hint chosen by HintType. The constructor loads
 * the panel, text and pointer sprites. For most types it also picks a target sprite or board item,
 * gives it a centre point, and sets a pointer scale derived from the target's size. onUpdate
 * slides the panel in from x = -480 and pulses the pointer scale. onDraw paints a backdrop and the
 * panel, then the target and pointer once the slide is done. onTouchUp fires "change" for service,
 * or "point_touch" when the release lands on the target or when the type has no target.
 */
package com.a.a.screen;

import android.text.Layout;

import com.game.shooter.ui.ItemSprite;
import com.t3.scene.Painter;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;
import com.zalbenia.star2015.push.Main;

public final class HintPointer extends SceneNode
{
	private Sprite pointBg1;
	private Sprite pointBg2;
	private Sprite pointBg3;
	private Sprite zhiYinButton;
	private Sprite pointFont;
	private Sprite targetButton;
	private float targetX;
	private float targetY;
	private float scaleX;
	private float scaleY;
	/**
	 * 0 while the pointer scale grows and 1 while it shrinks.
	 */
	private int bobDirection = 0;
	/**
	 * Vertical shift shared by the panel, its background and its text sprite.
	 */
	private int offsetY = 0;
	/**
	 * Horizontal panel offset. It counts up from -480 to 0, and the pointer and touch-up handling
	 * wait until it is exactly 0.
	 */
	private int slideX = -480;
	private HintType hintType;
	/**
	 * While positive, onDraw only counts it down and draws nothing, and onTouchUp ignores touches.
	 */
	private float delayTimer = 0f;
	private ItemSprite boardItem = null;
	/**
	 * Lower bound of the pulse, copied from the scale the constructor computed; it is 0 for types
	 * that set no scale.
	 */
	private float baseScaleX;
	private float baseScaleY;

	public HintPointer(final HintType type)
	{
		setSize(480f, 854f);
		setPivotRatio(0f, 0f);
		setPosition(0f, 0f);
		delayTimer = 0f;
		slideX = -480;

		hintType = type;
		pointBg1 = GameServices.getResource("pointBG1");
		pointBg2 = GameServices.getResource("pointBG2");
		pointBg3 = GameServices.getResource("pointBG3");
		zhiYinButton = GameServices.getResource("zhiYin_btn");
		// Types without a case body here (pass, slide, service) keep target, coordinates and scale
		// at their defaults.
		switch (type)
		{
			case service:
				pointFont = GameServices.getResource("pointFontService");
				offsetY = 0;
				slideX = 0;
				break;
			case choosePlayer:
				pointFont = GameServices.getResource("pointFontChoose");
				offsetY = (0 - 10) - 45;
				targetButton = GameServices.getResource("attackOn");
				targetX = 237.5f;
				targetY = 719f;
				// The scale is the target size padded by 20 over 90; for example, a 70-wide target
				// gives (70 + 20) / 90 = 1.0.
				scaleX = (targetButton.getWidth() + 20) / 90f;
				scaleY = (targetButton.getHeight() + 20) / 90f;
				break;
			case chooseLevel:
				pointFont = GameServices.getResource("pointFontUnlock");
				offsetY = 15 + 10;
				targetButton = GameServices.getResource("attackOn");
				targetX = 336.936f;
				targetY = 756.60486f;
				scaleX = (targetButton.getWidth() + 20) / 90f;
				scaleY = (targetButton.getHeight() + 20) / 90f;
				break;
			case pass:
				pointFont = GameServices.getResource("pointFontPass");
				break;
			case boom:
				pointFont = GameServices.getResource("pointFontBomb");
				targetButton = null;
				// Needs GameScreen's instance and overlay to exist already, because the bomb
				// item's size fixes the centre.
				boardItem = GameScreen.getInstance().getOverlay().getBombItem();
				// Places the item's left edge 10 from the screen edge and its bottom 50 above 854;
				// for example, a 60×60 item gives a centre of (40, 774).
				targetX = 10 + boardItem.getWidth() / 2f;
				targetY = 854f - boardItem.getHeight() / 2f - 50;
				scaleX = (boardItem.getWidth() + 20) / 90f;
				scaleY = (boardItem.getHeight() + 20) / 90f;
				break;
			case shield:
				pointFont = GameServices.getResource("pointFontShield");
				targetButton = null;
				boardItem = GameScreen.getInstance().getOverlay().getShieldItem();
				// Mirrors the bomb case against the right edge at 480: the right edge sits 10 in
				// and the bottom 50 above 854.
				targetX = 480f - boardItem.getWidth() / 2f - 10;
				targetY = 854f - boardItem.getHeight() / 2f - 50;
				scaleX = (boardItem.getWidth() + 20) / 90f;
				scaleY = (boardItem.getHeight() + 20) / 90f;
				break;
			case slide:
				pointFont = GameServices.getResource("pointFontSlide");
				targetButton = null;
				break;
			case strengthen1:
				pointFont = GameServices.getResource("pointFontStrengthen1");
				offsetY = -20;
				targetButton = GameServices.getResource("strengthenUp");
				targetX = 417.5f;
				targetY = 720f;
				scaleX = (targetButton.getWidth() + 20) / 90f;
				scaleY = (targetButton.getHeight() + 20) / 90f;
				break;
			case strengthen2:
				pointFont = GameServices.getResource("pointFontStrengthen2");
				offsetY = 20 + 20 - 90;
				targetButton = GameServices.getResource("upgradeOn");
				targetX = 235.5216f;
				targetY = 627.8352f;
				scaleX = (targetButton.getWidth() + 20) / 90f;
				scaleY = (targetButton.getHeight() + 20) / 90f;
				break;
		}
		baseScaleX = scaleX;
		baseScaleY = scaleY;
	}

	@Override
	public final void onUpdate()
	{
		if ((hintType != HintType.service))
		{
			// slide the panel in from the left
			if ((slideX < 0))
			{
				// The compound assignment truncates the float delta back into the int offset.
				slideX += MainGame.getFrameDelta();

				// Clamping to exactly 0 matters, because onDraw and onTouchUp test slideX == 0.
				if ((slideX > 0))
				{
					slideX = 0;
				}
			}

			// pulse the pointer between its base scale and base + 0.15
			if ((bobDirection == 0))
			{
				// At 7E-4 per unit of frame delta, the 0.15 swing takes about 214 delta units in
				// each direction.
				scaleX += MainGame.getFrameDelta() * 7E-4f;
				scaleY += MainGame.getFrameDelta() * 7E-4f;
				// Only scaleX is tested; scaleY is reset alongside it so the two stay in step.
				if ((scaleX > baseScaleX + 0.15f))
				{
					scaleX = baseScaleX + 0.15f;
					scaleY = baseScaleY + 0.15f;
					bobDirection = 1;
				}
			}
			else
			{
				scaleX -= MainGame.getFrameDelta() * 7E-4f;
				scaleY -= MainGame.getFrameDelta() * 7E-4f;
				if ((scaleX < baseScaleX))
				{
					scaleX = baseScaleX;
					scaleY = baseScaleY;
					bobDirection = 0;
				}
			}
		}
	}

	@Override
	public final void onDraw(final Painter painter)
	{
		if ((delayTimer > 0f))
		{
			delayTimer -= 0.001f * MainGame.getFrameDelta();

			return;
		}
		if ((hintType == HintType.service))
		{
			painter.drawSprite(pointBg1, 0, 0, 0f, 0f, 1f, 1f, 0, 0xffffffff);
		}
		else
		{
			// Translucent black rectangle behind the panel for every non-service type.
			painter.drawRect(0, 0, 854f, 854f, 0xb4000000);
		}
		// The panel pieces are centred (pivot 0.5) and shifted by slideX and offsetY, so they all
		// slide together.
		painter.drawSprite(pointBg2, slideX + 339, offsetY + 241, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(pointBg3, slideX + 238, offsetY + 504, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		painter.drawSprite(pointFont, slideX + 238, offsetY + 493, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);

		if ((hintType != HintType.service))
		{
			if ((slideX == 0))
			{
				if ((targetButton != null))
				{
					painter.drawSprite(targetButton, targetX, targetY, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
				}

				if ((boardItem != null))
				{
					boardItem.drawAt(painter, targetX, targetY);
				}

				// The pointer is drawn last, centred on the target, at the current pulse scale.
				painter.drawSprite(zhiYinButton, targetX, targetY, 0.5f, 0.5f, scaleX, scaleY, 0, 0xffffffff);
			}
		}
		else
		{
			// outlined text: four shifted coloured copies, then the white text on top
			painter.drawTextAligned(Main.serviceText, slideX + 238 - 82, offsetY + 493 - 8, 480, 22, 22f, 0xff007ad7, Layout.Alignment.ALIGN_NORMAL);
			painter.drawTextAligned(Main.serviceText, slideX + 238 - 78, offsetY + 493 - 8, 480, 22, 22f, 0xff007ad7, Layout.Alignment.ALIGN_NORMAL);
			painter.drawTextAligned(Main.serviceText, slideX + 238 - 80, offsetY + 493 - 10, 480, 22, 22f, 0xff007ad7, Layout.Alignment.ALIGN_NORMAL);
			painter.drawTextAligned(Main.serviceText, slideX + 238 - 80, offsetY + 493 - 6, 480, 22, 22f, 0xff007ad7, Layout.Alignment.ALIGN_NORMAL);
			// The white copy sits at the centre of the four offsets (-80, -8); each blue copy is 2
			// off it in one direction.
			painter.drawTextAligned(Main.serviceText, slideX + 238 - 80, offsetY + 493 - 8, 480, 22, 22f, 0xffffffff, Layout.Alignment.ALIGN_NORMAL);
		}
	}

	@Override
	public final boolean onKeyDown()
	{
		return true;
	}

	@Override
	public final boolean onKeyUp()
	{
		return true;
	}

	@Override
	public final boolean onTouchDown(int pointerId, float x, float y)
	{
		return true;
	}

	@Override
	public final boolean onTouchUp(float x, float y)
	{
		// No response until the delay has run out and the panel has finished sliding.
		if (((delayTimer > 0f) || ((slideX) != 0)))
		{
			return false;
		}
		if ((hintType == HintType.service))
		{
			fireEvent(new Event("change"));
		}
		else if ((targetButton == null) && (boardItem == null))
		{
			// Types with no target accept a release anywhere.
			fireEvent(new Event("point_touch"));
		}
		else if ((boardItem != null))
		{
			final float halfWidth = boardItem.getWidth() / 2f;
			final float halfHeight = boardItem.getHeight() / 2f;

			// Strict box the size of the item around its centre; for a 60×60 item at (40, 774), x
			// must be in (10, 70) and y in (744, 804).
			if ((x > targetX - halfWidth) && (x < targetX + halfWidth) && (y > targetY - halfHeight) && (y < targetY + halfHeight))
			{
				fireEvent(new Event("point_touch"));
			}
		}
		else
		{
			final float halfWidth = targetButton.getWidth() / 2f;
			final float halfHeight = targetButton.getHeight() / 2f;
			if ((x > targetX - halfWidth) && (x < targetX + halfWidth) && (y > targetY - halfHeight) && (y < targetY + halfHeight))
			{
				fireEvent(new Event("point_touch"));
			}
		}

		// Returns true even when the release misses the target.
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
