/*
 * Track that moves a position linearly between two points over frameCount frames, writing into its
 * pose's own Vec2, which Timeline.apply copies for type 1 tracks.
 */
package com.t3.anim;

import com.t3.t3opengl.Vec2;

public final class PositionTrack extends Animation
{
	Vec2 from;
	Vec2 to;

	public PositionTrack()
	{
		this.frame = new Pose();
		this.type = 1;
		this.frameCount = 0;
		this.startFrame = 0;
		this.frame.position = new Vec2();
	}

	public static PositionTrack create(float startX, float startY, float endX,
			float endY, int frameCount)
	{
		PositionTrack track = new PositionTrack();
		track.from = new Vec2(startX, startY);
		track.to = new Vec2(endX, endY);
		track.startFrame = 0;
		track.frameCount = frameCount;
		return track;
	}

	@Override
	public final Pose frameAt(int _frame)
	{
		if (this.to == this.from)
			return this.frame;
		
		// create always builds two distinct Vec2s, so the identity check above never fires for its
		// tracks. From (0,0) to (100,40), frame 30 of 60 gives (50,20).
		float fraction = (float) _frame / this.frameCount;
		Vec2 location = this.frame.position;
		float x = this.from.getX() + fraction
				* (this.to.getX() - this.from.getX());
		float y = this.from.getY() + fraction
				* (this.to.getY() - this.from.getY());
		
		location.set(x, y);
		return this.frame;
	}
}
