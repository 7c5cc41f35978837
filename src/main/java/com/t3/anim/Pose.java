/*
 * Drawable state produced by animation: position, scale, origin, rotation and colour. reset points
 * fields at Animation's shared defaults, so replace them rather than mutate them.
 */
package com.t3.anim;

import com.t3.t3opengl.Color;
import com.t3.t3opengl.Vec2;

public final class Pose
{
	public static Pose DEFAULT = new Pose();

	public Color color;
	public float rotation;
	public Vec2 origin;
	public Vec2 position;
	public Vec2 scale;


	public Pose()
	{
		reset();
	}

	public final void reset()
	{
		position = Animation.DEFAULT_POSITION;
		scale = Animation.SCALE_ONE;
		origin = Animation.DEFAULT_ORIGIN;
		rotation = 0.0F;
		color = Animation.DEFAULT_COLOR;
	}
}
