/*
 * Touch button node. A touch down plays the press animation and the click sound, and a release
 * inside the bounds marks a click. The next update calls onClick, which subclasses override. The
 * field named enabled is true only between a touch down and its touch up, and it picks
 * pressedImage for drawing while held.
 */
package com.t3.scene;

import com.t3.AnimationIds;
import com.t3.UiStrings;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

public class ClickableButton extends SceneNode
{
	public Sprite image;
	public Sprite pressedImage;
	public boolean pressed;
	private int normalFrame;
	private int pressedFrame;
	public boolean enabled;
	private boolean clicked;
	private String clickSound;
	private String releaseSound;
	boolean alwaysHit;

	/**
	 * The centre pivot matches onDraw, which draws at half width and half height with a 0.5 pivot.
	 * An animation id of -1 disables that transition.
	 */
	protected ClickableButton()
	{
    setPivotRatio(0.5F, 0.5F);
    this.maxPointers = 1;
    this.normalFrame = AnimationIds.pressAnim;
    this.pressedFrame = AnimationIds.releaseAnim;
    this.enabled = false;
    this.clicked = false;
    this.clickSound = UiStrings.buttonSound;
    this.releaseSound = UiStrings.noSound;
    this.alwaysHit = false;
  	this.normalFrame = AnimationIds.pressAnim;
    this.pressedFrame = AnimationIds.releaseAnim;
    this.enabled = false;
    this.clicked = false;
    this.clickSound = UiStrings.buttonSound;
    this.releaseSound = UiStrings.noSound;
    this.alwaysHit = false;
	}

	@Override
	public void onUpdate()
	{
		// onClick runs in the update pass after the finger lifts, not inside the touch handler.
		if (this.clicked)
		{
			int index = this.index;
			onClick();
			this.clicked = false;
		}
	}

	@Override
	public final void onStateChanged(int state)
	{
	}

	@Override
	public void onDraw(Painter painter)
	{
		if ((this.pressedImage == null) || (!this.enabled))
			painter.drawSprite(this.image, this.size.width / 2.0F,
					this.size.height / 2.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
		else
			painter.drawSprite(this.pressedImage, this.size.width / 2.0F,
					this.size.height / 2.0F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
	}

	@Override
	public final boolean onTouchMove(float x, float y)
	{
		boolean result = true;
		boolean wasAnimating = this.animating;
		// Bounds are exclusive, in local coordinates: with width 100, x of 0 or 100 is outside.
		// alwaysHit accepts any point. pressed stays set until touch up, even if the finger
		// leaves.
		if ((this.enabled)
				&& (((x > 0.0F) && (x < this.size.width)
						&& (y > 0.0F) && (y < this.size.height)) || (this.alwaysHit)))
			this.pressed = true;
		else
			result = false;
		return result;
	}

	@Override
	public final boolean onTouchDown(int pointerId, float x,
			float y)
	{
		// There is no bounds test here, so any touch down starts a press and returns true.
		this.enabled = true;
		if (this.normalFrame != -1)
			startTransition(this.normalFrame);

		if (this.clickSound != "")
			GameServices.soundPlayer.play(this.clickSound);
		return true;
	}

	@Override
	public final void onEvent(int event)
	{
	}

	@Override
	public final boolean onKeyDown()
	{
		return false;
	}

	@Override
	public final boolean onTouchUp(float x, float y)
	{
		boolean result = false;
		if (this.enabled)
		{
			if (this.enabled)
			{
				// Only a release strictly inside counts as a click, but the release animation and
				// the reset of enabled and pressed happen either way.
				if ((x > 0.0F) && (x < this.size.width)
						&& (y > 0.0F) && (y < this.size.height))
				{
					this.clicked = true;
					if (this.releaseSound != "")
						GameServices.soundPlayer.play(this.releaseSound);
				}

				if (this.pressedFrame != -1)
					startTransition(this.pressedFrame);
			}

			this.enabled = false;
			this.pressed = false;
			result = true;
		}
		return result;
	}

	@Override
	public final void onPostEvent(int event)
	{
	}

	@Override
	public final boolean onKeyUp()
	{
		return false;
	}

	public void onClick()
	{
	}
}
