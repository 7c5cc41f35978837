/*
 * A tappable scene node that draws one frame of a sprite sequence at its centre and advances to
 * the next frame after each completed tap. A touch down sets pressed, starts the click transition
 * and plays the press sound. A touch up inside the bounds sets clicked and plays the release
 * sound; the release transition starts either way. The next onUpdate consumes clicked: it steps
 * frameIndex, calls finishAnimation when animated, and clears the flag. When animated is false,
 * onDraw shows the public image field instead of the frames.
 */
package com.t3.scene;

import com.t3.AnimationIds;
import com.t3.UiStrings;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;

public class AnimatedSprite extends SceneNode
{

	private Sprite frames[];
	private Sprite altFrames[];
	/**
	 * Index into frames, and also into altFrames while pressed, so altFrames must be at least as
	 * long as frames.
	 */
	private int frameIndex;
	private int clickAction;
	private int releaseAction;
	private boolean animated = true;

	private boolean pressed, clicked;
	private Renderable listener;
	private String pressSound;
	private String releaseSound;
	public Sprite image;

	public AnimatedSprite(float x, float y, Sprite... sprites)
	{
		super();
		// The size and centre pivot come from the first sprite, so at least one sprite is
		// required.
		setSize(sprites[0].getOriginalWidth(), sprites[0].getOriginalHeight());
		maxPointers = 1;
		setPivot(sprites[0].getOriginalWidth() / 2.0f, sprites[0].getOriginalHeight() / 2.0f);
		setPosition(x, y);
		frames = sprites;
		altFrames = null;
		frameIndex = 0;
		clickAction = AnimationIds.pressAnim;
		releaseAction = AnimationIds.releaseAnim;
		pressed = false;
		clicked = false;
		listener = null;
		pressSound = UiStrings.buttonSound;
		releaseSound = UiStrings.noSound;
	}

	@Override
	public final void onUpdate()
	{
		if (clicked)
		{
			frameIndex++;
			// The frame wraps around: with 3 frames the sequence is 0, 1, 2, 0.
			if (frameIndex >= frames.length)
			{
				frameIndex = 0;
			}
			if (animated)
			{
				int nodeIndex = index;
				finishAnimation();
			}
			if (listener != null)
			{
				Renderable current = listener;
			}
			clicked = false;
		}
		return;
	}

	public void finishAnimation()
	{
	}

	@Override
	public final boolean onKeyDown()
	{
		return false;
	}

	@Override
	public final boolean onKeyUp()
	{
		return false;
	}

	@Override
	public final boolean onTouchUp(float x, float y)
	{
		boolean retVal = false;
		if (pressed)
		{
			retVal = true;
			if (pressed)
			{
				// The bounds test is strict and in local coordinates, so a release exactly on an
				// edge is not a click.
				if (x > 0 && x < size.width && y > 0 && y < size.height)
				{
					clicked = true;
					if (releaseSound != "")
					{
						GameServices.soundPlayer.play(releaseSound);
					}
				}
				// A value of -1 disables the transition.
				if (releaseAction != -1)
				{
					startTransition(releaseAction);
				}
			}
			pressed = false;
		}
		return retVal;
	}

	@Override
	public final boolean onTouchDown(int pid, float x, float y)
	{
		pressed = true;
		if (clickAction != -1)
		{
			startTransition(clickAction);
		}
		if (pressSound != "")
		{
			GameServices.soundPlayer.play(pressSound);
		}
		// Every touch down is claimed, even when no transition or sound is set.
		return true;
	}

	@Override
	public final boolean onTouchMove(float x, float y)
	{
		if (pressed)
		{
			// A move is claimed only while pressed and still strictly inside the bounds.
			if (x > 0 && x < size.width && y > 0 && y < size.height)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final void onStateChanged(int state)
	{
	}

	@Override
	public final int getState()
	{
		return frameIndex;
	}

	@Override
	public final void onDraw(Painter dc)
	{
		if (animated)
		{
			if (frames != null)
			{
				if (pressed && altFrames != null)
				{
					dc.drawSprite(altFrames[frameIndex], size.width / 2.0f, size.height / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
				}
				else
				{
					dc.drawSprite(frames[frameIndex], size.width / 2.0f, size.height / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
				}
			}
		}
		else
		{
			if (image != null)
			{
				dc.drawSprite(image, size.width / 2.0f, size.height / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
			}
		}
		return;
	}

	public final void setAnimated(boolean an)
	{
		animated = an;
	}

	/**
	 * frameIndex is not reset here, so a shorter array can leave it past the end until the next
	 * wrap.
	 */
	public final void setFrames(Sprite... sprites)
	{
		frames = sprites;
	}

	public final void setAltFrames(Sprite... sprites)
	{
		altFrames = sprites;
	}

	@Override
	public final void onPostEvent(int eventType)
	{
		return;
	}

	@Override
	public final void onEvent(int eventType)
	{
		return;
	}
}
