/*
 * Ordered list of tracks that together drive one Pose. addTrack records each track's type bit and
 * stretches the length to the latest track end. apply turns a timeline frame into each track's
 * local frame and copies that track's one property into the pose, in insertion order, so a later
 * track of the same type wins. A track is skipped before its start and holds its last frame after
 * its end.
 */
package com.t3.anim;

import java.util.Iterator;
import java.util.LinkedList;

public final class Timeline
{
	public static final Timeline EMPTY = new Timeline();

	int id;
	private int endFrame;
	private int delay;
	LinkedList tracks = new LinkedList();

	private int flags = 0;

	private Timeline()
	{
	}

	static Timeline create()
	{
		return new Timeline();
	}

	final Timeline setId(int id)
	{
		this.id = id;
		return this;
	}

	public final Timeline addTrack(Animation track)
	{
		this.tracks.add(track);
		this.flags |= track.type;
		// A track starting at 20 with 100 frames makes the length at least 120.
		int end = track.startFrame + track.frameCount;
		if (end >= this.endFrame)
			this.endFrame = end;
		return this;
	}

	public final void apply(int frame, Pose pose)
	{
		Iterator iterator = this.tracks.iterator();
		while (iterator.hasNext())
		{
			Animation track = (Animation) iterator.next();
			int local = frame - track.startFrame;
			if (local < 0)
				continue;

			if (local > track.frameCount)
				local = track.frameCount;
			// The pose receives the track's own Vec2 or Color object, not a copy, so a later
			// frameAt on that track changes what the pose holds.
			switch (track.type)
			{
				case 1:
					pose.position = track.frameAt(local).position;
					break;
				case 8:
					pose.color = track.frameAt(local).color;
					break;
				case 16:
					pose.origin = track.frameAt(local).origin;
					break;
				case 2:
					pose.scale = track.frameAt(local).scale;
					break;
				case 4:
					pose.rotation = track.frameAt(local).rotation;
			}
		}
	}

	public final boolean hasPosition()
	{
		return (this.flags & 0x1) == 1;
	}

	public final boolean hasScale()
	{
		return (this.flags & 0x2) == 2;
	}

	public final boolean hasColor()
	{
		return (this.flags & 0x10) == 16;
	}

	public final boolean hasRotation()
	{
		return (this.flags & 0x4) == 4;
	}

	public final boolean hasAlpha()
	{
		return (this.flags & 0x8) == 8;
	}

	public final int getId()
	{
		return this.id;
	}

	public final int getLength()
	{
		return this.endFrame;
	}

	public final int getDelay()
	{
		return this.delay;
	}
}
