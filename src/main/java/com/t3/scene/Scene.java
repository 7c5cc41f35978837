package com.t3.scene;

import com.t3.AnimationIds;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;

public abstract class Scene extends SceneNode
{
	/**
	 * Used for mapping of scenes by name
	 */
	String name;

	/**
	 * Fills the whole design area, centred with a centred pivot. A transition id is taken only
	 * when it is not -1, is registered with the sound manager, and is not already used for the
	 * other direction.
	 */
	public Scene(String name)
	{
		this.name = name;
		setSize(MainGame.designWidth, MainGame.designHeight);
		setPosition(MainGame.designWidth / 2.0f, MainGame.designHeight / 2.0f);
		setPivotRatio(0.5f, 0.5f);
		if (AnimationIds.fadeOutAnim != -1 && GameServices.timelines.isActive(AnimationIds.fadeOutAnim) && forwardScene != AnimationIds.fadeOutAnim)
		{
			backScene = AnimationIds.fadeOutAnim;
		}
		// backScene is set first, so this check sees the value just assigned.
		if (AnimationIds.fadeInAnim != -1 && GameServices.timelines.isActive(AnimationIds.fadeInAnim) && backScene != AnimationIds.fadeInAnim)
		{
			forwardScene = AnimationIds.fadeInAnim;
		}
	}

	public abstract void onPause();

	public abstract void onLeave();

	public abstract void onEnter();

	public abstract void onResume();

	public abstract void finishAnimation();

	/**
	 * Leaves this scene and makes the named scene live.
	 * 
	 * @param newScene name of the scene to show
	 */
	public final void changeScene(String newScene)
	{
		// The named scene must be registered: getScene returns null otherwise and this throws
		// NullPointerException.
		onLeave();
		lockInput();
		Scene sc = GameServices.scene.getScene(newScene);
		sc.switchSceneBase(false);
		sc.setState(1);
	}

	public final void changeSceneAnimated(String newScene, boolean forceSkip)
	{
		transitionOut(false);
		Scene sc = GameServices.scene.getScene(newScene);
		sc.switchSceneBase(forceSkip);
		sc.setState(1);
	}

	/**
	 * Re-enters this scene and transitions the named scene out.
	 * 
	 * @param newScene name of the scene to transition out
	 */
	public final void stackScene(String newScene)
	{
		// This scene re-enters and takes input back before the named scene transitions out.
		onEnter();
		unlockInput();
		Scene sc = GameServices.scene.getScene(newScene);
		sc.transitionOut(false);
	}

	public final void resumeScene(String sceneName)
	{
		transitionOut(false);
		GameServices.scene.getScene(sceneName).unlockInput();
		GameServices.scene.getScene(sceneName).onEnter();
	}

	@Override
	public final void onPostEvent(int eventType)
	{
		// onPostEvent and onEvent share the codes 9 and 10. Here they pause and resume; in onEvent
		// they leave and enter. Other codes are ignored.
		switch (eventType)
		{
			case 9:
				onPause();
				return;
			case 10:
				onResume();
				return;
		}
	}

	@SuppressWarnings("boxing")
	@Override
	public final void switchScene(boolean forceSkipAnimation)
	{
		super.switchScene(forceSkipAnimation);
		setState(1);
	}

	@Override
	public final void onEvent(int eventType)
	{
		switch (eventType)
		{
			case 9:
				onLeave();
				return;
			case 10:
				onEnter();
				return;
		}

	}

	// Runs the base class switch only, without this class's state change
	private void switchSceneBase(boolean forceSkipAnimation)
	{
		super.switchScene(forceSkipAnimation);
	}

}
