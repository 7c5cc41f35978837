/*
 * Scene-graph node whose children are kept as slots in the registry taken from
 * GameServices.registry at construction, and looked up there on every pass. Key and touch input
 * run from the last child to the first, with coordinates converted into each node's space through
 * inverseMatrix, and fall back to the node's own handlers. update() must run before draw(): it
 * clears finished touches, steps the animator, rebuilds world values and matrices from the
 * parent's, sorts children by zOrder, recurses, and only then sets drawable. Events travel two
 * ways: broadcastEvent adjusts the parent's lists about this node and hands the event to its
 * children, while dispatchEvent recurses to the children and then runs onEvent plus this node's
 * own handling.
 */
package com.t3.scene;

import android.view.KeyEvent;

import com.t3.anim.Animator;
import com.t3.anim.Pose;
import com.t3.anim.Timeline;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Matrix3;
import com.t3.t3opengl.Size;
import com.t3.t3opengl.Vec2;
import com.zalbenia.event.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class SceneNode extends EventBus {

	/**
	 * Registry slot, -1 until addNode assigns one; parents list children by this value, not by
	 * position.
	 */
	protected int index;
	/**
	 * Sort key for the parent's childIndices; after sorting, higher values are drawn later and
	 * tried first for input.
	 */
	float zOrder;
	/**
	 * Set by addChild and by a child's event 0, and cleared once update has sorted the children.
	 */
	boolean zOrderDirty;
	int parentIndex;
	public SceneNode parent;
	DrawState state;
	Size size;
	/**
	 * Local state combined with the parent's worldState during update; only recomputed while
	 * transformDirty is set.
	 */
	public DrawState worldState;
	Vector childIndices;
	/**
	 * Child slots that took a touch or entered state 1; update returns those holding no pointers
	 * to state 0.
	 */
	LinkedList activeIndices;
	LinkedList pointerIds;
	/**
	 * Maps a pointer id to the child slot that accepted its touch-down, so moves and ups for that
	 * id reach that child first.
	 */
	HashMap pointerOwners;
	public Matrix3 matrix;
	public Matrix3 inverseMatrix;
	boolean transformDirty;
	boolean active;
	/**
	 * A suspended node skips update entirely, so it also stops being drawable.
	 */
	boolean suspended;
	/**
	 * Only update sets this true, so a node is drawn only after at least one update.
	 */
	boolean drawable;
	protected boolean inputLocked;
	boolean transitioning;
	/**
	 * Timeline ids for entering and leaving; -1 means none, and the setters keep the two
	 * different.
	 */
	int forwardScene;
	int backScene;
	int maxPointers;
	Painter renderer;
	boolean touchChanged;
	Animator animator;
	boolean animating;
	boolean debugBorder;
	NodeRegistry registry;

	public SceneNode() {
		index = -1;
		zOrder = 0;
		parentIndex = -1;
		parent = null;
		state = new DrawState();
		size = new Size();
		worldState = new DrawState();
		childIndices = new Vector();
		activeIndices = new LinkedList();
		pointerIds = new LinkedList();
		pointerOwners = new HashMap(10);
		matrix = new Matrix3();
		inverseMatrix = new Matrix3();

		matrix.setIdentity();
		inverseMatrix.setIdentity();

		transformDirty = true;
		active = true;
		suspended = false;
		drawable = false;
		inputLocked = false;
		// Starts true so the first transitionOut can run; transitionOut clears it and switchScene
		// sets it again.
		transitioning = true;
		forwardScene = -1;
		backScene = -1;
		maxPointers = 1;
		renderer = new Painter(this);
		touchChanged = false;
		animator = new Animator();
		animating = false;
		debugBorder = false;
		registry = GameServices.registry;
	}

	public abstract void onUpdate();

	public abstract void onStateChanged(int animId);

	public abstract void onDraw(Painter painter);

	/**
	 * Ignores null and nodes that already have a parent; a node without a slot is registered
	 * first, and zOrderDirty makes the next update sort it in.
	 */
	public final void addChild(SceneNode node) {
		if (node != null && node.parent == null) {
			if (node.index == -1) {
				childIndices.add(Integer.valueOf(this.registry.addNode(node)));
			} else {
				childIndices.add(Integer.valueOf(node.index));
			}

			node.parent = this;
			this.zOrderDirty = true;
		}

	}

	/**
	 * Forward with an inactive node and a forward timeline starts that timeline, and update sets
	 * active once it ends; in every other case the backward branch runs, which reactivates an
	 * inactive node at once with events 13 and 10 and does nothing to an active one.
	 */
	public void switchScene(boolean isForward) {
		if (isForward) {
			if (this.active || this.forwardScene == -1) {
				this.switchScene(false);
			} else {
				this.inputLocked = false;
				this.suspended = false;
				this.transformDirty = true;
				this.transitioning = true;
				this.broadcastEvent(13);
				this.onPostEvent(13);
				this.startTransition(this.forwardScene);
			}
		} else if (!this.active) {
			this.inputLocked = false;
			this.suspended = false;
			this.active = true;
			this.transformDirty = true;
			this.transitioning = true;
			this.broadcastEvent(13);
			this.onPostEvent(13);
			this.broadcastEvent(10);
			this.onPostEvent(10);
		}

	}

	public abstract boolean onTouchMove(float x, float y);

	public abstract boolean onTouchDown(int id, float x, float y);

	/**
	 * Refused when the state is 2 or the node is inactive; inputLocked is not checked, so keys
	 * still pass while touch is locked. Children are asked from last to first, and the first one
	 * returning true ends the search.
	 */
	public final boolean dispatchKeyDown(int keyCode, KeyEvent event) {
		if (this.state.layer != 2 && this.active) {
			for (int i = this.childIndices.size() - 1; i >= 0; --i) {

				final SceneNode node = (SceneNode) this.registry.getNode((Integer) this.childIndices.get(i));
				if (node.dispatchKeyDown(keyCode, event)) {
					return true;
				}
			}

			return this.onKeyDown();
		} else {
			return false;
		}
	}

	public int getState() {
		return this.state.layer;
	}

	public abstract void onPostEvent(int type);

	public void onPostDraw(Painter renderer) {
	}

	public abstract boolean onKeyDown();

	public abstract boolean onTouchUp(float x, float y);

	public final boolean dispatchTouchDown(int id, float x, float y) {
		// Refused while the state is 2, the node is inactive or locked, or it already holds
		// maxPointers pointers.
		if (this.state.layer != 2 && this.active && this.pointerIds.size() < this.maxPointers && !this.inputLocked) {
			Vec2 localPoint = this.toLocalPoint(x, y);

			// topmost child first
			for (int i = this.childIndices.size() - 1; i >= 0; --i) {
				final SceneNode node = (SceneNode) this.registry.getNode((Integer) this.childIndices.get(i));
				// The point is already in this node's space; containsPoint converts it again into
				// the child's space for the bounds test.
				if (node.containsPoint(localPoint.x, localPoint.y) && node.dispatchTouchDown(id, localPoint.x, localPoint.y)) {
					// Keeps activeIndices free of duplicates when a child is touched again.
					if (!this.isActiveIndex(((Integer) this.childIndices.get(i)).intValue())) {
						this.activeIndices.add(this.childIndices.get(i));
					}

					// A child moving from 0 to 1 fires event 6, which also adds it to this node's
					// activeIndices.
					if (node.state.layer == 0) {
						node.setState(1);
					}

					this.pointerOwners.put(id, this.childIndices.get(i));
					// The parent counts the pointer too, so a pointer handled by a child still
					// uses up one of the parent's maxPointers.
					this.pointerIds.add(id);
					this.touchChanged = true;
					return true;
				}
			}

			// No child took the touch; the pointer is tracked only if the node's own handler
			// accepts it, but touchChanged is set either way so update re-checks active children.
			boolean handled = this.onTouchDown(id, localPoint.x, localPoint.y);
			if (handled) {
				this.pointerIds.add(id);
			}

			this.touchChanged = true;
			return handled;
		} else {
			return false;
		}
	}

	public final boolean dispatchKeyUp(int keyCode, KeyEvent event) {
		if (this.state.layer != 2 && this.active) {
			for (int i = this.childIndices.size() - 1; i >= 0; --i) {
				final SceneNode node = (SceneNode) this.registry.getNode((Integer) this.childIndices.get(i));
				if (node.dispatchKeyUp(keyCode, event)) {
					return true;
				}
			}

			return this.onKeyUp();
		} else {
			return false;
		}
	}

	/**
	 * Returns a new Vec2 holding the point after inverseMatrix, which takes a point from the
	 * parent's space into this node's.
	 */
	private Vec2 toLocalPoint(float x, float y) {
		Vec2 input = new Vec2(x, y);
		this.inverseMatrix.transformPoint(this.inverseMatrix, new Vec2(x, y), input);
		return input;
	}

	private boolean containsPoint(float x, float y) {
		Vec2 localPoint = this.toLocalPoint(x, y);
		// Bounds include both edges: with width 100, x of 0 and 100 hit and 100.5 misses; a
		// zero-size node only hits its exact origin.
		return localPoint.x <= this.size.width && localPoint.x >= 0.0F && localPoint.y <= this.size.height && localPoint.y >= 0.0F;
	}

	public void setPosition(float x, float y) {
		this.transformDirty = true;
		this.state.position.x = x;
		this.state.position.y = y;
		this.broadcastEvent(0);
		this.onPostEvent(0);
	}

	public final float getX() {
		return this.state.position.x;
	}

	public final float getY() {
		return this.state.position.y;
	}

	/**
	 * Depth-first: children that are not suspended get the event before this node's onEvent and
	 * its own handling below.
	 */
	private void dispatchEvent(int type) {
		for (int i = 0; i < this.childIndices.size(); ++i) {
			final SceneNode node = (SceneNode) this.registry.getNode((Integer) this.childIndices.get(i));
			if (!node.suspended) {
				node.dispatchEvent(type);
			}
		}

		this.onEvent(type);
		// Every type from 0 to 10 marks the transform dirty; 5, 7, 8 and 9 also drop all pointer
		// tracking.
		switch (type) {
			case 0:
				this.transformDirty = true;
				break;
			case 1:
				this.transformDirty = true;
				break;
			case 2:
				this.transformDirty = true;
				break;
			case 3:
				this.transformDirty = true;
				break;
			case 4:
				this.transformDirty = true;
				break;
			case 5:
				this.transformDirty = true;
				this.pointerOwners.clear();
				this.pointerIds.clear();
				break;
			case 6:
				this.transformDirty = true;
				break;
			case 7:
				this.transformDirty = true;
				this.pointerOwners.clear();
				this.pointerIds.clear();
				break;
			case 8:
				this.transformDirty = true;
				this.pointerOwners.clear();
				this.pointerIds.clear();
				break;
			case 9:
				this.transformDirty = true;
				this.pointerOwners.clear();
				this.pointerIds.clear();
				break;
			case 10:
				this.transformDirty = true;
				break;
			case 11: {
				// release this node's slot in the registry
				final NodeRegistry registry = this.registry;
				final int index = this.index;
				final SceneNode node = (SceneNode) registry.nodes.get(index);
				if (null != node) {
					// Detaches the node from its parent's childIndices and sends 11 on to its
					// children before the slot is emptied and queued for addNode to reuse.
					node.broadcastEvent(11);
					registry.nodes.set(index, null);
					registry.freeIndices.add(Integer.valueOf(index));
				}
			}
			break;
			case 12:
				// Reaching the forward timeline reactivates the node and reaching the back
				// timeline suspends it; either way the running animation is then snapped to its
				// final pose.
				if (this.animating) {
					if (this.animator.getTimeline().getId() == this.forwardScene) {
						this.switchScene(false);
					} else if (this.animator.getTimeline().getId() == this.backScene) {
						this.transitionOut(false);
					}

					this.finishAnimation();
				}
		}

	}

	/**
	 * Does not run this node's onEvent; callers pair it with onPostEvent. Event 0 re-sorts the
	 * parent, 6 and 7 add this slot to or remove it from the parent's activeIndices, and 11
	 * removes it from the parent's childIndices.
	 */
	private void broadcastEvent(int type) {
		if (this.parent != null) {
			SceneNode thisNode = this.parent;
			int i;
			switch (type) {
				case 0:
					thisNode.zOrderDirty = true;
					break;
				case 6:
					if (!thisNode.isActiveIndex(this.index)) {
						thisNode.activeIndices.add(Integer.valueOf(this.index));
					}
					break;
				case 7:
					Iterator iterator = thisNode.activeIndices.iterator();
					while (iterator.hasNext()) {
						if (this.index == ((Integer) iterator.next()).intValue()) {
							iterator.remove();
							break;
						}
					}
					break;
				case 11:
					for (i = 0; i < thisNode.childIndices.size(); ++i) {
						if (((Integer) thisNode.childIndices.get(i)).intValue() == this.index) {
							thisNode.childIndices.remove(i);
							break;
						}
					}
			}
		}

		// Children are reached through dispatchEvent, so each runs its own handling and passes the
		// event further down.
		for (int i = 0; i < this.childIndices.size(); ++i) {
			final SceneNode node = (SceneNode) this.registry.getNode((Integer) this.childIndices.get(i));
			if (!node.suspended) {
				node.dispatchEvent(type);
			}
		}

	}

	public abstract void onEvent(int type);

	/**
	 * The loop runs at most twice: pop with a back timeline deactivates the node and starts that
	 * timeline; pop without one retries as a plain call, which suspends the node at once if it is
	 * transitioning; a node that is not transitioning returns untouched. Example: pop true with
	 * backScene -1 ends up suspended on the second pass.
	 */
	public final void transitionOut(boolean pop) {
		boolean complete;
		while (true) {
			if (pop) {
				if (!this.transitioning || this.backScene == -1) {
					pop = false;
					continue;
				}

				this.active = false;
				this.transformDirty = true;
				this.startTransition(this.backScene);
				complete = true;
				break;
			}

			if (this.transitioning) {
				this.suspended = true;
				this.active = false;
				this.transformDirty = true;
				complete = false;
				break;
			}

			return;
		}

		// A node in state 1 drops its pointers and goes to 0 directly, bypassing setState, and
		// tells its parent through event 7.
		if (this.state.layer == 1) {
			this.pointerOwners.clear();
			this.pointerIds.clear();
			this.state.layer = 0;
			this.broadcastEvent(7);
		}

		this.transitioning = false;
		this.broadcastEvent(9);
		this.onPostEvent(9);
		// Event 12 is sent here only on immediate suspension; on the pop path update sends it when
		// the back timeline finishes.
		if (!complete) {
			this.broadcastEvent(12);
			this.onPostEvent(12);
		}

	}

	public abstract boolean onKeyUp();

	public final boolean dispatchTouchMove(int id, float x, float y) {
		// At the pointer limit only pointers already tracked here get through, through
		// canAcceptPointer.
		if (this.state.layer != 2 && this.active && this.canAcceptPointer(id) && !this.inputLocked) {
			Vec2 localPoint = this.toLocalPoint(x, y);
			int skipIndex = -1;
			// the child that took the pointer on touch down gets it first
			if (this.pointerOwners.containsKey(id)) {
				skipIndex = ((Integer) this.pointerOwners.get(id)).intValue();
				final SceneNode node = (SceneNode) this.registry.getNode(skipIndex);
				// The owner slot may have been emptied by event 11, hence the null check;
				// skipIndex keeps the owner from being asked twice below.
				if (null != node && node.dispatchTouchMove(id, localPoint.x, localPoint.y)) {
					return true;
				}
			}

			for (int i = this.childIndices.size() - 1; i >= 0; --i) {
				final SceneNode node = (SceneNode) this.registry.getNode(((Integer) this.childIndices.get(i)).intValue());
				if (node.index != skipIndex && node.containsPoint(localPoint.x, localPoint.y) && node.dispatchTouchMove(id, localPoint.x, localPoint.y)) {
					return true;
				}
			}

			return this.onTouchMove(localPoint.x, localPoint.y);
		} else {
			return false;
		}
	}

	// true while below the pointer limit, or when the pointer is already tracked
	private boolean canAcceptPointer(int id) {
		if (this.pointerIds.size() < this.maxPointers) {
			return true;
		} else {
			Iterator iterator = this.pointerIds.iterator();

			do {
				if (!iterator.hasNext()) {
					return false;
				}
			} while (id != ((Integer) iterator.next()).intValue());

			return true;
		}
	}

	public final void setSize(float w, float h) {
		this.transformDirty = true;
		this.size.width = w;
		this.size.height = h;
		this.broadcastEvent(0);
		this.onPostEvent(0);
	}

	public final float getWidth() {
		return this.size.width;
	}

	public final float getHeight() {
		return this.size.height;
	}

	public final void setForwardScene(int animId) {
		// Ignores -1, ids not active in GameServices.timelines, and the id already used as the
		// back timeline.
		if (animId != -1) {
			if (GameServices.timelines.isActive(animId)) {
				if (this.backScene != animId) {
					this.forwardScene = animId;
				}
			}
		}
	}

	public final int getIndex() {
		return this.index;
	}

	public final boolean dispatchTouchUp(int id, float x, float y) {
		if (this.state.layer != 2 && this.active && this.canAcceptPointer(id) && !this.inputLocked) {
			// The pointer is removed from tracking before anything is dispatched, so it is
			// released even when nothing handles the up; canAcceptPointer was checked while it was
			// still tracked.
			if (this.pointerIds.size() > 0) {
				Iterator localPoint = this.pointerIds.iterator();

				while (localPoint.hasNext()) {
					if (((Integer) localPoint.next()).intValue() == id) {
						localPoint.remove();
						break;
					}
				}
			}

			final Vec2 localPoint1 = this.toLocalPoint(x, y);
			int skipIndex = -1;
			if (this.pointerOwners.containsKey(id)) {
				skipIndex = ((Integer) this.pointerOwners.get(id)).intValue();
				// The owner entry is dropped here for the same reason: ownership ends with the up,
				// whether or not the owner handles it.
				this.pointerOwners.remove(Integer.valueOf(id));
				final SceneNode node = (SceneNode) this.registry.getNode(skipIndex);
				if (null != node && node.dispatchTouchUp(id, localPoint1.x, localPoint1.y)) {
					return true;
				}
			}

			for (int i = this.childIndices.size() - 1; i >= 0; --i) {
				final SceneNode node = (SceneNode) this.registry.getNode(((Integer) this.childIndices.get(i)).intValue());
				if (node.index != skipIndex && node.containsPoint(localPoint1.x, localPoint1.y) && node.dispatchTouchUp(id, localPoint1.x, localPoint1.y)) {
					return true;
				}
			}

			return this.onTouchUp(localPoint1.x, localPoint1.y);
		} else {
			return false;
		}
	}

	public final void setPivot(float x, float y) {
		this.transformDirty = true;
		this.state.origin.x = x;
		this.state.origin.y = y;
		this.broadcastEvent(3);
		this.onPostEvent(3);
	}

	public final void setBackScene(int animId) {
		// Same checks as setForwardScene, with the roles of the two timelines swapped.
		if (animId != -1) {
			if (GameServices.timelines.isActive(animId)) {
				if (this.forwardScene != animId) {
					this.backScene = animId;
				}
			}
		}
	}

	/**
	 * Pivot as a fraction of the current size: size 200 by 50 with (0.5, 0.5) gives origin (100,
	 * 25). A later setSize does not move it.
	 */
	public final void setPivotRatio(float x, float y) {
		this.transformDirty = true;
		this.state.origin.x = this.size.width * x;
		this.state.origin.y = this.size.height * y;
		this.broadcastEvent(3);
		this.onPostEvent(3);
	}

	/**
	 * Unknown ids are ignored; an animation still running is finished first, so its final pose is
	 * applied and onStateChanged fires before the new one starts.
	 */
	public final void startTransition(int animId) {
		if (GameServices.timelines.get(animId) != null) {
			if (this.animating) {
				this.finishAnimation();
			}

			this.animating = true;
			this.animator.setTimeline(GameServices.timelines.get(animId));
			this.animator.start();
		}

	}

	// jumps the running animation to its last frame
	private void finishAnimation() {
		Timeline timeline = this.animator.getTimeline();
		// Evaluates the timeline at delay plus length, e.g. delay 200 and length 500 gives time
		// 700.
		timeline.apply(timeline.getDelay() + timeline.getLength(), this.animator.getPose());
		this.applyFrame(this.animator.getPose(), this.animator.getTimeline());
		this.animating = false;
		// Same notification update sends when a timeline ends by itself.
		this.onStateChanged(timeline.getId());
	}

	/**
	 * Setting the current value does nothing. The events fire before the state is stored, so
	 * handlers still see the old value; leaving 1 for 0 or 2 sends 7 through the subtree and drops
	 * pointers, and going from 2 to 1 fires no event.
	 */
	public final void setState(int newState) {
		if (newState != this.state.layer) {
			switch (newState) {
				case 0:
					if (this.state.layer == 1) {
						this.dispatchEvent(7);
						this.pointerOwners.clear();
						this.pointerIds.clear();
					}

					this.broadcastEvent(5);
					this.onPostEvent(5);
					break;
				case 1:
					if (this.state.layer == 0) {
						this.broadcastEvent(6);
						this.onPostEvent(6);
					}
					break;
				case 2:
					if (this.state.layer == 1) {
						this.dispatchEvent(7);
						this.pointerOwners.clear();
						this.pointerIds.clear();
					}

					this.broadcastEvent(8);
					this.onPostEvent(8);
			}

			this.state.layer = newState;
			this.transformDirty = true;
		}

	}

	/**
	 * Takes a registry slot, not a position in childIndices. A child in state 1 is reset first;
	 * its slot stays allocated, so addChild can attach it again under the same slot.
	 */
	public final void removeChild(int index) {
		final SceneNode node = (SceneNode) this.registry.getNode(index);
		if (null != node && node.parent == this) {
			for (int i = 0; i < this.childIndices.size(); ++i) {
				if (((Integer) this.childIndices.get(i)).intValue() == node.index) {
					if (node.getState() == 1) {
						node.setState(0);
					}

					node.parent = null;
					this.childIndices.remove(i);
				}
			}

		}
	}

	public final void setMultiTouch() {
		// Lets the node hold two pointers at once for touch dispatch.
		this.maxPointers = 2;
	}

	/**
	 * While locked, touch dispatch is refused and onUpdate and child updates are skipped, but key
	 * dispatch still runs.
	 */
	public void lockInput() {
		this.inputLocked = true;
	}

	public final void unlockInput() {
		this.inputLocked = false;
	}

	/**
	 * Does nothing until update has set drawable. Children are drawn after onDraw in sorted order,
	 * so higher zOrder lands on top, and onPostDraw runs last, over them.
	 */
	public final void draw() {
		if (this.drawable) {
			this.onDraw(this.renderer);
			if (this.debugBorder) {
				// The four calls outline the node's edges, inset by one unit on the right and
				// bottom.
				this.renderer.drawRectColored(0.0F, 0.0F, this.size.width - 1.0F, 0.0F, new Color(-65536));
				this.renderer.drawRectColored(this.size.width - 1.0F, 0.0F, this.size.width - 1.0F, this.size.height - 1.0F, new Color(-65536));
				this.renderer.drawRectColored(0.0F, 0.0F, 0.0F, this.size.height - 1.0F, new Color(-65536));
				this.renderer.drawRectColored(0.0F, this.size.height - 1.0F, this.size.width - 1.0F, this.size.height - 1.0F, new Color(-65536));
			}

			for (int i = 0; i < this.childIndices.size(); ++i) {
				this.registry.getNode(((Integer) this.childIndices.get(i)).intValue()).draw();
			}

			this.onPostDraw(this.renderer);
		}

	}

	public final void update() {
		if (!this.suspended) {
			// Children touched earlier that no longer hold any pointer return to state 0.
			if (this.touchChanged) {
				Iterator frame = this.activeIndices.iterator();

				while (frame.hasNext()) {
					final SceneNode node = (SceneNode) this.registry.getNode(((Integer) frame.next()).intValue());
					if (null != node && node.pointerIds.size() == 0) {
						node.setState(0);
					}
				}

				this.touchChanged = false;
			}

			if (this.active && !this.inputLocked) {
				this.onUpdate();
			}

			if (this.animating) {
				this.animator.update();
				// While animator.state is 1 the current pose is applied; any other value applies
				// the final pose and ends the animation.
				if (1 == this.animator.state) {
					this.applyFrame(this.animator.getPose(), this.animator.getTimeline());
				} else {
					this.applyFrame(this.animator.getPose(), this.animator.getTimeline());
					this.animating = false;
					int animId = this.animator.getTimeline().getId();
					// The forward timeline ending activates the node with event 10; the back
					// timeline ending suspends it with event 12, so it stops drawing from the next
					// update.
					if (animId == this.forwardScene) {
						this.active = true;
						this.transformDirty = true;
						this.broadcastEvent(10);
						this.onPostEvent(10);
					} else if (animId == this.backScene) {
						this.suspended = true;
						this.broadcastEvent(12);
						this.onPostEvent(12);
					}

					this.onStateChanged(animId);
				}
			}

			int i;
			if (this.transformDirty) {
				// The parent has already updated itself this frame before calling into its
				// children, so its worldState is current. Colour channels and scale multiply, and
				// rotation adds: parent alpha 0.5 with own 0.8 gives 0.4, and 30 plus 15 gives 45.
				if (this.parent != null) {
					final SceneNode thisNode = this.parent;
					Color thatColor = thisNode.worldState.color;
					Vec2 thatScale = thisNode.worldState.scale;
					this.worldState.color.setRgba(this.state.color.alpha * thatColor.alpha, this.state.color.red * thatColor.red, this.state.color.green * thatColor.green, this.state.color.blue * thatColor.blue);
					this.worldState.rotation = thisNode.worldState.rotation + this.state.rotation;
					this.worldState.scale.set(thatScale.x * this.state.scale.x, thatScale.y * this.state.scale.y);
					thisNode.matrix.transformPoint(thisNode.matrix, this.state.position, this.worldState.position);
				} else {
					this.worldState.color.setArgb(this.state.color.argb);
					this.worldState.rotation = this.state.rotation;
					this.worldState.scale.set(this.state.scale);
					this.worldState.position.set(this.state.position);
				}

				this.worldState.origin.set(this.state.origin);
				// Built from the world values: shift by the pivot, scale, rotate, then move to the
				// world position.
				this.matrix.setIdentity();
				this.matrix.translate(-this.worldState.origin.x, -this.worldState.origin.y);
				this.matrix.scale(this.worldState.scale.x, this.worldState.scale.y);
				this.matrix.rotate(this.worldState.rotation);
				this.matrix.translate(this.worldState.position.x, this.worldState.position.y);
				// maps points from the parent's space into this node's space
				this.inverseMatrix.setIdentity();
				// Undoes the local values in reverse order: position, rotation, scale, then the
				// pivot. A zero scale component divides by zero here.
				this.inverseMatrix.translate(-this.state.position.x, -this.state.position.y);
				this.inverseMatrix.rotate(-this.state.rotation);
				this.inverseMatrix.scale(1.0F / this.state.scale.x, 1.0F / this.state.scale.y);
				this.inverseMatrix.translate(this.state.origin.x, this.state.origin.y);
				this.transformDirty = false;
			}

			// sort children by ascending z-order
			if (this.zOrderDirty) {
				// Pairs are swapped only when the earlier one has the strictly higher zOrder,
				// leaving ascending order so the last child is drawn last and tried first for
				// input.
				for (i = 0; i < this.childIndices.size(); ++i) {
					for (int j = i + 1; j < this.childIndices.size(); ++j) {
						final SceneNode iNode = (SceneNode) this.registry.getNode((Integer) childIndices.get(i));
						final SceneNode jNode = (SceneNode) this.registry.getNode((Integer) childIndices.get(j));
						if (iNode.zOrder > jNode.zOrder) {
							int k = ((Integer) this.childIndices.get(i)).intValue();
							this.childIndices.set(i, this.childIndices.get(j));
							this.childIndices.set(j, k);
						}
					}
				}

				this.zOrderDirty = false;
			}

			// Locked nodes leave their children unchanged, so each child keeps the drawable flag
			// from its last update.
			if (!this.inputLocked) {
				for (i = 0; i < this.childIndices.size(); ++i) {
					this.registry.getNode(((Integer) this.childIndices.get(i)).intValue()).update();
				}
			}

			this.drawable = true;
		} else {
			this.drawable = false;
		}

	}

	/**
	 * Linear scan of activeIndices; used to avoid adding duplicates.
	 */
	private boolean isActiveIndex(int index) {
		Iterator iterator = this.activeIndices.iterator();

		while (iterator.hasNext()) {
			int i = ((Integer) iterator.next()).intValue();
			if (i == index) {
				return true;
			}
		}

		return false;
	}

	public final boolean isActive() {
		return this.active;
	}

	private void applyFrame(Pose frame, Timeline timeline) {
		// Only the channels the timeline carries are applied. Position and pivot go through their
		// setters, firing events 0 and 3; scale and rotation are written directly and fire events
		// 2 and 1.
		if (timeline.hasPosition()) {
			this.setPosition(frame.position.x, frame.position.y);
		}

		if (timeline.hasColor()) {
			this.setPivot(frame.origin.x, frame.origin.y);
		}

		if (timeline.hasScale()) {
			Vec2 scale = frame.scale;
			float dx = scale.x;
			float dy = scale.y;
			this.transformDirty = true;
			this.state.scale.x = dx;
			this.state.scale.y = dy;
			this.broadcastEvent(2);
			this.onPostEvent(2);
		}

		if (timeline.hasRotation()) {
			float rotation = frame.rotation;
			this.transformDirty = true;
			this.state.rotation = rotation;
			this.broadcastEvent(1);
			this.onPostEvent(1);
		}

		if (timeline.hasAlpha()) {
			Color color = frame.color;
			// The world colour is recomputed at once from the parent's current world colour
			// instead of waiting for the next transform pass, then event 4 is sent.
			this.state.color.setRgba(color.alpha, color.red, color.green, color.blue);
			if (this.parent != null) {
				final Color thatColor = this.parent.worldState.color;
				Color thisColor = this.worldState.color;
				thisColor.setRgba(this.state.color.alpha * thatColor.alpha, this.state.color.red * thatColor.red, this.state.color.green * thatColor.green, this.state.color.blue * thatColor.blue);
			} else {
				this.worldState.color.setArgb(this.state.color.argb);
			}

			this.broadcastEvent(4);
			this.onPostEvent(4);
		}

	}
}
