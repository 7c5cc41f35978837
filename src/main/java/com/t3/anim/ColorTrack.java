/*
 * Track that blends the alpha, red, green and blue channels linearly from one Color to another
 * over frameCount frames into the pose's own Color, copied by Timeline.apply for type 8 tracks.
 */
package com.t3.anim;

import com.t3.t3opengl.Color;

public final class ColorTrack extends Animation
{
	Color from;
	Color to;

	public ColorTrack()
	{
		this.frame = new Pose();
		this.type = 8;
		this.frameCount = 0;
		this.startFrame = 0;
		this.frame.color = new Color((byte) 0);
	}

	public static ColorTrack create(Color from, Color to,
			int frameCount)
	{
		ColorTrack track = new ColorTrack();
		track.from = from;
		track.to = to;
		track.startFrame = 0;
		track.frameCount = frameCount;
		return track;
	}

	@Override
	public final Pose frameAt(int frame)
	{
		// The ends are compared by identity, so only the very same Color object on both sides
		// takes this copy path.
		if (this.to == this.from)
		{
			this.frame.color.setRgba(this.from.getAlpha(), this.from.getRed(),
					this.from.getGreen(), this.from.getBlue());
			return this.frame;
		}
		// Frame 50 of 100 gives each channel the mean of its two ends.
		float f = (float) frame / this.frameCount;
		Color c1 = this.frame.color;
		float alpha = this.from.getAlpha() + f
				* (this.to.getAlpha() - this.from.getAlpha());
		float red = this.from.getRed() + f
				* (this.to.getRed() - this.from.getRed());
		float green = this.from.getGreen() + f
				* (this.to.getGreen() - this.from.getGreen());
		float blue = this.from.getBlue() + f
				* (this.to.getBlue() - this.from.getBlue());
		c1.setRgba(alpha, red, green, blue);

		return this.frame;
	}
}
