/*
 * Hands out Timelines under integer ids, reusing ids from freeIds before minting new ones, and
 * looks them up by id, giving Timeline.EMPTY for an empty slot.
 */
package com.t3.anim;

import java.util.ArrayList;
import java.util.LinkedList;

public final class TimelinePool
{
	int nextId;
	ArrayList timelines = new ArrayList(2000);
	LinkedList freeIds = new LinkedList();

	public final Timeline obtain()
	{
		int i;
		if (!this.freeIds.isEmpty())
		{
			i = (Integer) this.freeIds.getFirst();
			this.freeIds.removeFirst();
		} else
		{
			i = this.nextId;
			this.nextId = (i + 1);
		}
		Timeline timeline = Timeline.create().setId(i);

		this.timelines.add(i, timeline);
		return this.timelines.get(i) == null ? Timeline.EMPTY : (Timeline) this.timelines
				.get(i);
	}

	/**
	 * ids at or past the list size make ArrayList throw IndexOutOfBoundsException, here and in
	 * isActive.
	 */
	public final Timeline get(int id)
	{
		return this.timelines.get(id) == null ? Timeline.EMPTY
				: (Timeline) this.timelines.get(id);
	}

	public final boolean isActive(int id)
	{
		return Timeline.EMPTY != (this.timelines.get(id) == null ? Timeline.EMPTY
				: (Timeline) this.timelines.get(id));
	}
}
