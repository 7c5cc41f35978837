/*
 * Track that moves one float linearly between two values over a fixed 100 frames from a chosen
 * start frame, storing it in the pose's rotation field, which Timeline.apply copies for type 4
 * tracks.
 */
package com.t3.anim;

public final class AlphaTrack extends Animation {
	float from;
	float to;

	public AlphaTrack() {
		this.frame = new Pose();
		this.type = 4;
		this.frameCount = 0;
		this.startFrame = 0;
		this.frame.rotation = 0.0F;
	}

	public static AlphaTrack create(float fromAlpha, float toAlpha,
			int startFrame) {
		AlphaTrack track = new AlphaTrack();
		track.from = fromAlpha;
		track.to = toAlpha;
		track.startFrame = startFrame;
		track.frameCount = 100;
		return track;
	}

	@Override
	public final Pose frameAt(int frame) {
		if (this.to == this.from) {
			this.frame.rotation = this.from;
			return this.frame;
		}
		// From 1 to 0, frame 25 of 100 gives 0.75.
		float f = (float) frame / this.frameCount;
		this.frame.rotation = f * (this.to - this.from) + this.from;
		return this.frame;
	}
}
