/*
 * Sprite button at a fixed spot on the upgrade page. When its animation finishes, it fires a
 * "close" event from the UpgradePage it was built with.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.event.Event;

final class BackButton extends AnimatedSprite
{
	final UpgradePage upgradePage;

	BackButton(UpgradePage page, Sprite... frames)
	{
		super(70.723206f, 799.97284f, frames);
		upgradePage = page;
	}

	@Override
	public final void finishAnimation()
	{
		upgradePage.fireEvent(new Event("close"));
	}
}
