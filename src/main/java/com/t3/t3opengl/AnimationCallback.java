/*
 * A pool task that, each time it is executed, advances its owning FrameAnimation by one frame and
 * ignores any arguments.
 */
package com.t3.t3opengl;

import com.zalbenia.pool.Task;

final class AnimationCallback extends Task {
    final FrameAnimation owner;

    AnimationCallback(FrameAnimation animation) {
        owner = animation;
    }

    @Override
    public final void execute(Object... args) {
        owner.advanceFrame();

    }

}
