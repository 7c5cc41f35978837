/*
 * A one-hp coin that travels in a straight line at the angle given by rotation, where 0 degrees
 * heads toward +y and 90 toward −x. It is drawn rotated by that same angle.
 */
package com.game.boss;

import com.t3.t3opengl.GameServices;
import com.t3.scene.Painter;

public final class AngledCoin extends Enemy
{
  private float velocityY;
  private float velocityX;

  public AngledCoin(float x1, float y1, float rotation)
  {
    crystalCount = 1;
    crystalValue = 2;

    hp = 1;

		this.x = x1;
		this.y = y1;

    this.radius = rotation;

    sprite = GameServices.getResource("npc_coin");

    velocityY = (float)Math.cos(radius * 0.017453292f) * 7;
    velocityX = - (float)Math.sin(radius * 0.017453292f) * 7;


    height = sprite.getHeight();
    width = sprite.getWidth();

    deathEffectType = 2;
  }

  @Override
  public final void draw(final Painter painter)
  {
    painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, radius, -1);
  }

  @Override
  public final void update()
  {
    x += (velocityX * 1.0f); y += (velocityY * 1.0675f);

    // The first update moves at the constructor's speed of 7. This line then sets speed 4 for
    // every later update, on the same heading.
    velocityY = (float)Math.cos(this.radius * 0.017453292f) * 4;
    velocityX = - (float)Math.sin(this.radius * 0.017453292f) * 4;

    super.update();
  }
}
