/*
 * Maps scene names to their slots in the global node registry, hands out scenes by name, and
 * adopts each added scene as a child. As a node it claims every touch event and does no drawing of
 * its own except the floating texts, which it updates and draws each frame.
 */
package com.t3.scene;

import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

import java.util.HashMap;

public final class SceneManager extends SceneNode
{
	@SuppressWarnings("rawtypes")
	HashMap sceneIndexes;
	boolean enabled;
	int activeIndex;
	int lastIndex;

	public SceneManager()
	{
		super();
		enabled = true;
		activeIndex = -1;
		lastIndex = -1;
		// The capacity of 50 only sizes the map; more scenes still fit.
		sceneIndexes = new HashMap(50);
		setSize(MainGame.designWidth, MainGame.designHeight);
	}

	@SuppressWarnings("boxing")
	public Scene getScene(String sceneName)
	{
		if (sceneIndexes.containsKey(sceneName))
		{
			// The map holds indexes into the registry's node list, not the scenes themselves.
			int index = (Integer) sceneIndexes.get(sceneName);
			return (Scene) GameServices.registry.nodes.get(index);
		}
		return null;
	}

	@SuppressWarnings("boxing")
	public void addScene(Scene s)
	{
		// An index other than -1 means the scene is already registered, so it is skipped.
		if (s == null || s.index != -1)
		{
			return;
		}
		int index = GameServices.registry.addNode(s);
		// New scenes start inactive, suspended and hidden until a scene switch shows them.
		s.active = false;
		s.suspended = true;
		s.drawable = false;
		// A second scene with the same name replaces the earlier mapping.
		sceneIndexes.put(s.name, index);
		SceneNode node = (SceneNode) registry.nodes.get(index);
		// The scene is adopted only when it has no parent, which keeps it from being listed under
		// two parents.
		if (node != null && node.parent == null)
		{
			node.parent = this;
			childIndices.add(index);
			zOrderDirty = true;
		}
		s.finishAnimation();
	}

	@Override
	public void onUpdate()
	{
		GameServices.floatTexts.update();
		return;
	}

	@Override
	public boolean onTouchMove(float x, float y)
	{
		return true; // block input
	}

	@Override
	public boolean onTouchUp(float x, float y)
	{
		return true; // block input
	}

	@Override
	public boolean onKeyUp()
	{
		return false;
	}

	@Override
	public boolean onKeyDown()
	{
		return false;
	}

	@Override
	public boolean onTouchDown(int pid, float x, float y)
	{
		return true; // block input
	}

	@Override
	public void onStateChanged(int state)
	{
		return;
	}

	@Override
	public void onDraw(Painter dc)
	{
		return;
	}

	@Override
	public void onPostEvent(int eventType)
	{
		return;
	}

	@Override
	public void onEvent(int eventType)
	{
		return;
	}

	@Override
	public void onPostDraw(Painter dc)
	{
		GameServices.floatTexts.draw(dc);
	}
}
