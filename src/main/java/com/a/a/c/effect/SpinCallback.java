/*
 * Task bound to one SpinEffect; running it sets triggered, which SpinEffect.update reads to start
 * the fade.
 */
package com.a.a.c.effect;

import com.zalbenia.pool.Task;

final class SpinCallback extends Task{
	
	final SpinEffect owner;

	SpinCallback(SpinEffect owner) {
		super();
		this.owner = owner;
	}

	// 动画播放完毕时开始淡出
	@Override
	public final void execute(Object... args) {
		owner.triggered = true;
	}
}
