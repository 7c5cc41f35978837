/*
 * Base of all animation tracks: each subclass sets a type bit, a start frame and a length, and
 * frameAt fills its own reused Pose.
 */
package com.t3.anim;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

public abstract class Animation
{
	public static final Vec2 DEFAULT_POSITION = new Vec2(0.0F, 0.0F);
	public static final Vec2 DEFAULT_ORIGIN;
	public static final Color DEFAULT_COLOR;
	public static final Vec2 SCALE_ONE = new Vec2(1.0F, 1.0F);

	static
	{
		DEFAULT_ORIGIN = new Vec2(0.0F, 0.0F);
		DEFAULT_COLOR = new Color();
	}

	int type;
	int startFrame;
	int frameCount;
	Pose frame;

	public abstract Pose frameAt(int frame);
}
