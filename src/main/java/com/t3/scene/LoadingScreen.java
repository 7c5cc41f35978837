/*
 * Loading scene that shows spinning frames, cycling dots and a progress bar clipped by
 * Main.loadStep. Once Main reports the load finished and no resources are pending, it loads save
 * data and transitions out. onResume starts the loading thread, and onPause unloads the loading
 * group this constructor requested.
 */
package com.t3.scene;

import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.zalbenia.star2015.push.Main;

public final class LoadingScreen extends Scene
{
	float spin1;
	float spin2;
	float spin3;
	float spin4;
	float spin5;
	float spin6;
	float spin7;
	float dotCount;

	public LoadingScreen()
	{
		super("loading");
		GameServices.resources.loadGroup("loading");
		this.dotCount = 0.0F;
	}

	@Override
	public final void onUpdate()
	{
		GameServices.resources.update();

		// Both the thread flag and an empty pending queue are required before save data loads and
		// the scene leaves.
		if ((Main.loadFinished) && (GameServices.resources.pending.isEmpty()))
		{
			Main.loadSaveData();
			transitionOut(false);
		}
		// Angles move by a fixed step per update, so the spin speed follows the update rate.
		// frame2, frame4 and the second frame5 turn the opposite way.
		this.spin1 += 2.0F;
		this.spin2 -= 1.0F;
		this.spin3 += 1.0F;
		this.spin4 -= 1.0F;
		this.spin5 += 1.0F;
		this.spin6 -= 1.0F;
		this.spin7 += 1.0F;
		// dotCount rises 0.2 per update and wraps at 6, so 0 to 5 dots show, each count lasting
		// about five updates.
		this.dotCount += 0.2D;
		if (this.dotCount >= 6.0F)
			this.dotCount = 0.0F;
	}

	@Override
	public final void onStateChanged(int state)
	{
	}

	@Override
	public final void onDraw(Painter painter)
	{
		painter.drawSprite(GameServices.resources.getSprite("loadingBg"), 0.0F, 0.0F,
				0.0F, 0.0F, 1.0F, 1.0F, 0.0F, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame1"), 240.8592F,
				325.59363F, 0.552F, 0.5F, 1.0F, 1.0F, this.spin1, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame2"), 240.8592F,
				326.928F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin2, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame3"), 240.8592F,
				326.928F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin3, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame4"), 240.8592F,
				328.26242F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin4, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame5"), 54.710403F,
				445.02243F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin5, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame5"), 380.30402F,
				484.3872F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin6, -1);

		painter.drawSprite(GameServices.resources.getSprite("frame5"), 368.9616F,
				110.7552F, 0.5F, 0.5F, 1.0F, 1.0F, this.spin7, -1);

		painter.drawSprite(GameServices.resources.getSprite("loadingFont"), 222.8448F,
				593.1408F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
		int i = 0;

		while (i < (int) this.dotCount)
		{
			// Dot x is 0.6672 × (498 + 27i), so dot 0 sits near 332.3 and dot 1 near 350.3.
			painter.drawSprite(GameServices.resources.getSprite("loadingDot"),
					0.6672F * (i * 27 + 498), 603.81604F, 0.5F, 0.5F, 1.0F,
					1.0F, 0.0F, -1);
			i += 1;
		}

		painter.drawSprite(GameServices.resources.getSprite("loadingBar1"),
				246.19681F, 643.848F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);

		// Step 5 gives 5*596/10 = 298, and × 0.6672 is about 198.8, truncated to 198. Step 10
		// gives 397.
		painter.setClip(46, 631,
				(int) (Main.loadStep * 596 / 10 * 0.6672F), 24);

		painter.drawSprite(GameServices.resources.getSprite("loadingBar2"),
				244.86241F, 644.5152F, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);

		// The scissor is cleared right after the bar fill, so the hint text below is not clipped.
		GlDrawer.getInstance().clearScissor();

		painter.drawText("首次加载文件较大，请耐心等待！", 115.0F, 712.0F, 480, 100);
	}

	@Override
	public final boolean onTouchMove(float x, float y)
	{
		return false;
	}

	@Override
	public final boolean onTouchDown(int pointerId, float x,
			float y)
	{
		return false;
	}

	@Override
	public final boolean onKeyDown()
	{
		return false;
	}

	@Override
	public final boolean onTouchUp(float x, float y)
	{
		return false;
	}

	@Override
	public final boolean onKeyUp()
	{
		return false;
	}

	@Override
	public final void finishAnimation()
	{
		this.spin1 = (this.spin2 = this.spin3 = this.spin4 = this.spin5 = this.spin6 = this.spin7 = 0.0F);
	}

	@Override
	public final void onResume()
	{
		Main.startLoadingThread();
	}

	@Override
	public final void onPause()
	{
		GameServices.resources.unloadGroup("loading");
	}

	@Override
	public final void onEnter()
	{
	}

	@Override
	public final void onLeave()
	{
	}
}
