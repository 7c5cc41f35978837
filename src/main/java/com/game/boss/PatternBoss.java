/*
 * A boss whose path and fire pattern are both chosen by the type argument. Types 1 to 4 descend
 * and then loop a fixed circuit of waypoints, with 1 and 3 leaving rightward and 2 and 4 leftward.
 * Types 1 and 2 fire timed five-shot fans along the angle from angleTo, while 3 and 4 spin radius
 * and stream shots while spinning fast. Type 5 moves toward smaller y while braking, parks at y
 * 85.4, sweeps sideways and fires two mirrored swinging streams. radius serves as both the aim or
 * spin angle and the draw rotation.
 */
package com.game.boss;

import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;
import com.t3.t3opengl.GameServices;
import com.t3.scene.Painter;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;

import java.util.Random;

public final class PatternBoss extends Enemy
{
  private float type2;
  private int moveState;
  private float startY;
  /**
   * Type 5 only. Counts the 50-update hold at y 85.4 and the 100-update pause before each
   * rightward sweep.
   */
  private int waitTimer;
	/**
	 * Type 5 only. Shrinks each update until it is 1 or less, which also unlocks firing.
	 */
	private float descentSpeed;
  private int tick;
  /**
   * Type 5 only. 0 while radius rises toward −60, 1 while it falls toward −120.
   */
  private int swingDir;

  private int bulletKind;
  private Random random;

  private float angularSpeed;
  private int spreadDir;
  private int counter;

  public PatternBoss(float x1, float y1, float type)
  {
    crystalCount = 5;
    crystalValue = 2;

    type2 = type;

		this.x = x1;
		this.y = y1;
		this.startY = y1;

    moveState = 0;
    waitTimer = 0;

    deathEffectType = 1;

    if(type2 == 1|| type2 == 2)
    {
      hp = 400 * GameState.npcHp; radius=90;
    }
    else if(type2 == 3 || type2 == 4)
    {
      hp = 300 * GameState.npcHp; radius=90;
    }
    else if(type2 == 5)
    {
      // −90 is the centre of type 5's swing between −120 and −60.
      hp = 300 * GameState.npcHp; radius=-90;
    }

    maxHp = hp;
    sprite = GameServices.getResource("npc9");

    height = sprite.getHeight();
    width = sprite.getWidth();

    tick = 0;
    swingDir = 0;

    bulletKind = 0;
    random = new Random();

    angularSpeed = 0;
    spreadDir = 0;
    counter = 0;


		descentSpeed = 15;

  }

  @Override
  public final void draw(final Painter painter)
  {
    // Rotation is −radius + 90 with y scaled by −1, so the sprite turns with the aim or spin
    // angle. Type 5 is drawn unrotated.
    if(type2 != 5)
    {painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, -1.0f, (-radius)+90, flashColor);}
    else
    {painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0, flashColor);}

    super.drawHpBar(painter);
  }

  @Override
  public final void update()
  {
		if(type2 == 1)
		{
			if(this.moveState == 0)
			{
			  this.y += (0.4f * MainGame.getFrameDelta() * 1.0675f);

			  // The descent ends 213.5 below the spawn y. States 1 to 6 then loop: right to x 440,
			  // down to y 427, left to 250 and on to 50 while first dipping and then rising, up to
			  // startY + 213.5, then right to 240 and around again.
			  if(this.y >= this.startY + 213.5f){ this.moveState = 1; }
			}
			else if(this.moveState == 1)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 440){ this.moveState = 2; }
			}
			else if(this.moveState == 2)
			{
			  this.y += (0.03f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= 427){ this.moveState = 3; }
			}
			else if(this.moveState == 3)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 250){ this.moveState = 4; }
			}
			else if(this.moveState == 4)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 50){ this.moveState = 5; }
			}
			else if(this.moveState == 5)
			{
			  this.y -= (0.05f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y <= this.startY + 213.5f){ this.moveState = 6; }
			}
			else if(this.moveState == 6)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 240){ this.moveState = 1; }
			}
		}
		else if(type2 == 2)
		{
			if(this.moveState == 0)
			{
			  // Mirror of type 1's circuit: left to x 50, down to y 427, right to 230 and then
			  // 440, up to startY + 213.5, left to 240 and repeat. The descent runs at half type
			  // 1's rate.
			  this.y += (0.2f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= this.startY + 213.5f){ this.moveState = 1; }
			}
			else if(this.moveState == 1)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 50){ this.moveState = 2; }
			}
			else if(this.moveState == 2)
			{
			  this.y += (0.03f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= 427){ this.moveState = 3; }
			}
			else if(this.moveState == 3)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 230){ this.moveState = 4; }
			}
			else if(this.moveState == 4)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 440){ this.moveState = 5; }
			}
			else if(this.moveState == 5)
			{
			  this.y -= (0.05f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y <= this.startY + 213.5f){ this.moveState = 6; }
			}
			else if(this.moveState == 6)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 240){ this.moveState = 1; }
			}
		}


		if(type2 == 3)
		{
			if(this.moveState == 0)
			{
			  // Same circuit as type 1, but with type 2's slower descent.
			  this.y += (0.2f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= this.startY + 213.5f){ this.moveState = 1; }
			}
			else if(this.moveState == 1)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 440){ this.moveState = 2; }
			}
			else if(this.moveState == 2)
			{
			  this.y += (0.03f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= 427){ this.moveState = 3; }
			}
			else if(this.moveState == 3)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 250){ this.moveState = 4; }
			}
			else if(this.moveState == 4)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 50){ this.moveState = 5; }
			}
			else if(this.moveState == 5)
			{
			  this.y -= (0.05f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y <= this.startY + 213.5f){ this.moveState = 6; }
			}
			else if(this.moveState == 6)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 240){ this.moveState = 1; }
			}
		}
		else if(type2 == 4)
		{
			if(this.moveState == 0)
			{
			  this.y += (0.2f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= this.startY + 213.5f){ this.moveState = 1; }
			}
			else if(this.moveState == 1)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 50){ this.moveState = 2; }
			}
			else if(this.moveState == 2)
			{
			  this.y += (0.03f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y >= 427){ this.moveState = 3; }
			}
			else if(this.moveState == 3)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 230){ this.moveState = 4; }
			}
			else if(this.moveState == 4)
			{
			  this.x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x >= 440){ this.moveState = 5; }
			}
			else if(this.moveState == 5)
			{
			  this.y -= (0.05f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.y <= this.startY + 213.5f){ this.moveState = 6; }
			}
			else if(this.moveState == 6)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);
			  this.y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

			  if(this.x <= 240){ this.moveState = 1; }
			}
		}
		else if(type2 == 5)
		{
			if(this.moveState == 0)
			{
			  // Moves toward smaller y by descentSpeed per update, not scaled by frame time, while
			  // the check further down keeps shrinking that speed.
			  this.y -= descentSpeed * 1.0675f;

			  // Reaching 85.4 clamps y there. After 50 updates at the clamp the boss moves to
			  // state 1 with waitTimer reset.
			  if(this.y <= 85.4f)
			  {
					this.waitTimer++;
					this.y = 85.4f;

					if(this.waitTimer >= 50)
					{
					  this.waitTimer = 0;
					  this.moveState = 1;
					}
			  }
			}
			else if(this.moveState == 1)
			{
			  this.waitTimer++;

			  // Each entry into state 1 starts with waitTimer at 0. The boss pauses 100 updates,
			  // sweeps right to x 400, and then state 2 sweeps it back to 80.
			  if(this.waitTimer >= 100)
			  {
					this.x += (0.05f * MainGame.getFrameDelta() * 1.0f);

					if(this.x >= 400)
					{
					  this.waitTimer = 0;
					  this.moveState = 2;
					}
			  }
			}
			else if(this.moveState == 2)
			{
			  this.x -= (0.05f * MainGame.getFrameDelta()  * 1.0f);

			  if(this.x <= 80){ this.moveState = 1; }
			}



			// Firing stays locked while braking, unless y is 960.75 or more. For example, with a
			// frame delta of 16 the speed drops 0.16 per update, so going from 15 to 1 takes about
			// 88 updates.
			if(this.descentSpeed > 1 && this.y < 960.75f){ this.descentSpeed -= (0.01f * MainGame.getFrameDelta()); }
			else
			{
			  tick++;

			  if(this.moveState == 0)
			  {

					// waitTimer rises at the clamp before this check, so state 0 fires only before
					// the boss reaches y 85.4.
					if(this.waitTimer <= 0)
					{
					  if(this.swingDir == 0)
					  {
					    // The left shot uses radius and the right shot uses 180 − radius, its
					    // reflection across the 90-degree line. For example, −60 pairs with 240.
					    this.radius += (0.015f * MainGame.getFrameDelta());
					    if(this.radius >= -60){ this.swingDir = 1; }

					    if(tick%15==0)
					    {
								SpriteManager.spawn(SpriteType.TYPE4, this.x - 40, this.y, this.radius);
								SpriteManager.spawn(SpriteType.TYPE4, this.x + 40, this.y, -this.radius + 180);
					    }
					  }
					  else if(this.swingDir == 1)
					  {
					    this.radius -= (0.015f * MainGame.getFrameDelta());
					    if(this.radius <= -120){ this.swingDir = 0; }

					    if(tick%15==0)
					    {
								SpriteManager.spawn(SpriteType.TYPE4, this.x - 40, this.y, this.radius);
								SpriteManager.spawn(SpriteType.TYPE4, this.x + 40, this.y, -this.radius + 180);
					    }
					  }
					}

			  }
			  else if(this.moveState == 1 || this.moveState == 2)
			  {

					// While sweeping, the swing is twice as fast and TYPE22 pairs go out every 10
					// ticks, instead of TYPE4 pairs every 15.
					if(this.swingDir == 0)
					{
					  this.radius += (0.03f * MainGame.getFrameDelta());
					  if(this.radius >= -60){ this.swingDir = 1; }

					  if(tick%10==0)
					  {
							SpriteManager.spawn(SpriteType.TYPE22, this.x - 40, this.y, this.radius);
							SpriteManager.spawn(SpriteType.TYPE22, this.x + 40, this.y, -this.radius + 180);
					  }
					}
					else if(this.swingDir == 1)
					{
					  this.radius -= (0.03f * MainGame.getFrameDelta());
					  if(this.radius <= -120){ this.swingDir = 0; }

					  if(tick%10==0)
					  {
							SpriteManager.spawn(SpriteType.TYPE22, this.x - 40, this.y, this.radius);
							SpriteManager.spawn(SpriteType.TYPE22, this.x + 40, this.y, -this.radius + 180);
					  }
					}

				}
			}


			if(this.y <= -106.75f){ this.hp = 0; }
		}


    if(this.type2 == 1 || this.type2 == 2)
    {
					// Aims on every update, including the descent, so the drawn rotation follows
					// angleTo before firing starts.
					this.radius = angleTo(this.x, this.y);

        if(this.moveState != 0)
        {
					this.tick++;

					// Fires only in the first 100 ticks of each 200. A new kind is picked at tick
					// 1 of that window, then fans go out at ticks 1, 21, 41, 61 and 81.
					if(this.tick % 200 < 100)
					{
						if(this.tick % 100 == 1)
						{
							// nextInt() % 3 lies in −2..2, so its absolute value plus 2 gives
							// ordinal 2, 3 or 4.
							bulletKind = Math.abs(this.random.nextInt()%3) + 2;
						}

						if(this.tick % 20 == 1)
						{
							SpriteType type= SpriteType.fromOrdinal(this.bulletKind);

							SpriteManager.spawn(type, this.x, this.y, this.radius);
							SpriteManager.spawn(type, this.x, this.y, this.radius+10);
							SpriteManager.spawn(type, this.x, this.y, this.radius-10);

							SpriteManager.spawn(type, this.x, this.y, this.radius+20);
							SpriteManager.spawn(type, this.x, this.y, this.radius-20);
						}
					}
        }
    }

		if(this.type2 == 3 || this.type2 == 4)
		{
			if(this.moveState != 0)
			{
				this.tick++;

				// The shot uses radius before this update's spin step, and only while spinning at
				// 5 degrees per update or faster.
				if(this.angularSpeed >= 5)
				{
				  SpriteManager.spawn(SpriteType.TYPE22, this.x, this.y, this.radius);
				}

				this.radius += this.angularSpeed;

				// angularSpeed ramps up by 0.01 × frame delta per update and holds at 15 for 80
				// updates. It then ramps down to 0 and rests for 100 updates before the next
				// cycle.
				if(this.spreadDir == 0)
				{
					this.angularSpeed += (0.01 * MainGame.getFrameDelta());
					if(this.angularSpeed >= 15)
					{
						this.angularSpeed = 15;

						this.counter++;
						if(this.counter >= 80)
						{
							this.spreadDir = 1;
							this.counter = 0;
						}
					}
				}
				else if(this.spreadDir == 1)
				{
					this.angularSpeed -= (0.01 * MainGame.getFrameDelta());
					if(this.angularSpeed <= 0)
					{
						this.angularSpeed = 0;

						this.counter++;
						if(this.counter >= 100)
						{
							this.spreadDir = 0;
							this.counter = 0;
						}
					}
				}
			}
		}




    super.update();
  }
}
