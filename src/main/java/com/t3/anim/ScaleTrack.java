/*
 * Track that interpolates a two-axis scale between two Vec2s over frameCount frames into its
 * pose's own Vec2, copied by Timeline.apply for type 2 tracks.
 */
package com.t3.anim;

import com.t3.t3opengl.Vec2;

public final class ScaleTrack extends Animation {
	Vec2 from;
	Vec2 to;

	public ScaleTrack() {
		this.frame = new Pose();
		this.type = 2;
		this.frameCount = 0;
		this.startFrame = 0;
		this.frame.scale = new Vec2();
	}

	public static ScaleTrack create(Vec2 from, Vec2 to, int frameCount) {
		ScaleTrack track = new ScaleTrack();
		track.from = from;
		track.to = to;
		track.startFrame = 0;
		track.frameCount = frameCount;
		return track;
	}

	@Override
	public final Pose frameAt(int frame) {
		// Passing one Vec2 object as both ends gives a constant copy of it. From (1,1) to (2,3),
		// frame 5 of 10 gives (1.5,2).
		if (this.to == this.from) {
			this.frame.scale.set(this.from.getX(), this.from.getY());
			return this.frame;
		}
		float f = (float) frame / this.frameCount;
		Vec2 scale = this.frame.scale;
		float f1 = this.from.getX() + f
				* (this.to.getX() - this.from.getX());
		float f2 = this.from.getY() + f
				* (this.to.getY() - this.from.getY());
		scale.set(f1, f2);
		return this.frame;
	}
}
