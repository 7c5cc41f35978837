/*
 * Full-screen 480x854 panel tied to a CharacterSelectScene. It draws the "lock" sprite, centred
 * near the middle of the screen, only while its public locked flag is true, and draws nothing
 * otherwise.
 */
package com.a.a.screen;

import com.t3.scene.Panel;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;

final class LockOverlay extends Panel {
    final CharacterSelectScene scene;
    public boolean locked = false;

    public LockOverlay(CharacterSelectScene scene) {
        super(0.0f, 0.0f, 480.0f, 854.0f, 0.0f, 0.0f);
        this.scene = scene;
    }

    @Override
    public void onDraw(Painter painter) {
        if (locked) {
            painter.drawSprite(GameServices.getResource("lock"), 209.50081f, 414.3312f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        }
    }
}
