/*
 * A one-hp coin that falls straight down at speed 7. Once y reaches 533.75, it bends its heading 3
 * degrees per update toward +x and then upward, slowing to zero at −90 degrees and speeding up
 * again past it. Velocity is recomputed after moving, so each update moves by the previous
 * update's velocity. When y drops back below 533.75 the phase freezes and the coin keeps its last
 * velocity.
 */
package com.game.boss;

import com.t3.t3opengl.GameServices;
import com.t3.scene.Painter;

public final class CurveCoinDown extends Enemy
{
  private float kind;
  private float speed;
  private float velocityY;
  private float velocityX;
  private float phase;

  public CurveCoinDown(float x1, float y1, float type)
  {
    crystalCount = 1;
    crystalValue = 2;

    hp = 1;

		this.x = x1;
		this.y = y1;

    kind = type;

    phase = 0;

    if(kind == 0){sprite = GameServices.getResource("npc_coin");}
    else if(kind == 1){sprite = GameServices.getResource("npc_coin_3");}
    else if(kind == 2){sprite = GameServices.getResource("npc_coin_4");}

    speed = 7;
    velocityY = (float)Math.cos(phase * 0.017453292f) * speed;
    velocityX = - (float)Math.sin(phase * 0.017453292f) * speed;

    height = sprite.getHeight();
    width = sprite.getWidth();

    deathEffectType = 2;
  }

  @Override
  public final void draw(final Painter painter)
  {
    painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, phase, -1);
  }

  @Override
  public final void update()
  {
    x += (velocityX * 1.0f); y += (velocityY * 1.0675f);

    velocityY = (float)Math.cos(this.phase * 0.017453292f) * speed;
    velocityX = - (float)Math.sin(this.phase * 0.017453292f) * speed;

    if(this.y>=533.75f)
    {
      this.phase -= 3;

      // At phase −30 the speed is 7·60/90 ≈ 4.67. At −90 it is 0, but y is unchanged, so phase
      // keeps stepping and the coin does not stall.
      this.speed = 7 * (Math.abs(90 - Math.abs(this.phase)) / 90.0f);
    }

    super.update();
  }
}
