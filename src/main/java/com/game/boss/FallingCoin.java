/*
 * A one-hp coin that falls a fixed 7 × 1.0675 per update, regardless of frame time. It is drawn
 * unrotated with one of three coin sprites chosen by type.
 */
package com.game.boss;

import com.t3.t3opengl.GameServices;
import com.t3.scene.Painter;

public final class FallingCoin extends Enemy
{
  private float coinKind;

  public FallingCoin(float x1, float y1, float type)
  {
    crystalCount = 1;
    crystalValue = 2;

    hp = 1;

		this.x = x1;
		this.y = y1;

    coinKind = type;

    // Only types 0, 1 and 2 assign a sprite, and its size is read right after.
    if(coinKind == 0){sprite = GameServices.getResource("npc_coin");}
    else if(coinKind == 1){sprite = GameServices.getResource("npc_coin_3");}
    else if(coinKind == 2){sprite = GameServices.getResource("npc_coin_4");}

    height = sprite.getHeight();
    width = sprite.getWidth();

    deathEffectType = 2;
  }

  @Override
  public final void draw(final Painter painter)
  {
    painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0, -1);
  }

  @Override
  public final void update()
  {
    y+= 7 * 1.0675f;

    super.update();
  }
}
