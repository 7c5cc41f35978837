/*
 * Plays one Timeline on a clock slot taken from the shared game clock at construction, and keeps
 * the resulting Pose. start arms the clock for delay plus length and applies the opening frame.
 * While state is 1, update turns clock time minus the delay into a frame. Once the clock expires,
 * it applies the final frame once and sets state 5.
 */
package com.t3.anim;

import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.TimerManager;

public final class Animator
{
	Timeline timeline;
	public int state = 5;
	// when set, the timeline is played from its end back to its start
	boolean looping = false;
	TimerManager clock = GameServices.clock;
	int clockId = this.clock.allocate();
	private Pose pose;

	public Animator()
	{
		this.pose = new Pose();
	}

	public final void start()
	{
		this.state = 1;
		if (this.timeline != null)
		{
			this.clock.start(this.clockId, this.timeline.getDelay()
					+ this.timeline.getLength());
			this.pose.reset();
			if (this.looping)
				this.timeline.apply(this.timeline.getLength(), this.pose);
			else
				this.timeline.apply(0, this.pose);
		}
	}

	public final void setTimeline(Timeline timeline)
	{
		this.state = 5;
		this.timeline = timeline;
	}

	public final void update()
	{
		if (this.timeline != null)
		{
			int time;
			if (this.clock.isFinished(this.clockId))
			{
				int frame;
				if (this.looping)
					frame = 0;
				else
					frame = this.timeline.getLength();
				this.state = 5;
				this.clock.stop(this.clockId);
				this.timeline.apply(frame, this.pose);
				time = 0;
			} else if (this.looping)
			{
				// Reversed play counts down: with delay 10 and length 100, remaining 110 gives
				// frame 100, and remaining below 10 clamps to frame 0.
				time = this.clock.getRemaining(this.clockId)
						- this.timeline.getDelay();
			} else
			{
				time = this.clock.getElapsed(this.clockId)
						- this.timeline.getDelay();
			}

			if (time < 0)
				time = 0;
			switch (this.state)
			{
				case 1:
					this.timeline.apply(time, this.pose);
					break;
			}
		}
	}
	
	public final Pose getPose()
	{
		return this.pose == null ? Pose.DEFAULT : this.pose;
	}

	public final Timeline getTimeline()
	{
		return this.timeline == null ? Timeline.EMPTY : this.timeline;
	}
}
