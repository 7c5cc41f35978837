/*
 * A one-hp coin that flies at 20 degrees with speed 7 until y reaches 533.75. It then turns 4
 * degrees per update up to 160 while its speed dips and recovers. Afterwards it coasts at its last
 * velocity, since state goes 0, 1, 2 and never returns.
 */
package com.game.boss;

import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.t3.scene.Painter;

public final class ArcCoin extends Enemy
{
  private float kind;
  private Sprite coinSprite;
  private float speed;
  private float velocityY;
  private float velocityX;
  private int state;

  public ArcCoin(float x1, float y1, float type)
  {
    crystalCount = 1;
    crystalValue = 2;

    hp = 1;

		this.x = x1;
		this.y = y1;

    kind = type;
    // type must be 0, 1 or 2, because only these assign coinSprite, and its size is read a few
    // lines below.
    if(kind == 0){coinSprite = GameServices.getResource("npc_coin");}
    else if(kind == 1){coinSprite = GameServices.getResource("npc_coin_3");}
    else if(kind == 2){coinSprite = GameServices.getResource("npc_coin_4");}

    speed = 7;

    radius=20;
    velocityY = (float)Math.cos(radius * 0.017453292f) * speed;
    velocityX = - (float)Math.sin(radius * 0.017453292f) * speed;

    state = 0;
    height = coinSprite.getHeight();
    width = coinSprite.getWidth();

    deathEffectType = 2;
  }

  @Override
  public final void draw(final Painter painter)
  {
    painter.drawSprite(coinSprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, radius, -1);
  }

  @Override
  public final void update()
  {
      if(state == 0)
      {
        if(y >= 533.75f){state = 1;}
      }
      else if(state == 1)
      {
        // Speed comes from the angle before this step. At 20 it is 7·70/70 = 7, at 88 it is 0.2,
        // and at 156 it is 6.6, which is the speed kept once the angle clamps at 160.
        speed = 7 * (Math.abs(Math.abs(radius)-90) / 70.0f);

        radius+=4;

        if(radius>=160){radius=160; state=2;}


        velocityY = (float)Math.cos(radius * 0.017453292f) * speed;
        velocityX = - (float)Math.sin(radius * 0.017453292f) * speed;
      }


      x += (velocityX * 1.0f); y += (velocityY * 1.0675f);

    super.update();
  }
}
