/*
 * An enemy that descends from its spawn point, then sways left and right around it while firing
 * three-shot spreads and an occasional single TYPE8 shot. After each spread it also jolts its
 * drawn sprite. update runs movement, then firing, then the jolt animation, and ends in
 * super.update(). draw adds the jolt offset only at render time, so x and y are never moved by it.
 */
package com.game.boss;

import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;
import com.t3.t3opengl.GameServices;
import com.t3.scene.Painter;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;

public final class AimingShooter extends Enemy
{
  /**
   * Holds the constructor's type. Only 0 and 1 reach a firing branch, so any other value sways but
   * never fires or jolts.
   */
  private float shotMode;
  private int frameCount;
  private boolean firing;
  /**
   * 0 while the jolt offset grows, 1 while it returns toward zero.
   */
  private int recoilState;

  private int moveState;
  private float originX;
  private float originY;

  private float aimAngle;
  private float recoilX;
  private float recoilY;



  public AimingShooter(float x1, float y1, float type)
  {
    crystalCount = 2;
    crystalValue = 2;

		this.x = x1;
		this.y = y1;
    this.shotMode = type;

    // Base hp rises by 25 per speedLevel, from 300 to 400, times npcHp. A level outside 1..5
    // leaves hp as it was before these lines.
    if(GameState.speedLevel == 1) {hp = 300 * GameState.npcHp;}
    else if(GameState.speedLevel == 2) {hp = 325 * GameState.npcHp;}
    else if(GameState.speedLevel == 3) {hp = 350 * GameState.npcHp;}
    else if(GameState.speedLevel == 4) {hp = 375 * GameState.npcHp;}
    else if(GameState.speedLevel == 5) {hp = 400 * GameState.npcHp;}

    maxHp = hp;
    sprite = GameServices.getResource("npc8");

    deathEffectType = 2;

    firing = false;
    recoilState = 0;

    moveState = 0;
    originX = x;
    originY = y;

    aimAngle = -90;

    height = sprite.getHeight();
    width = sprite.getWidth();

    recoilX = 0.0f;
    recoilY = 0.0f;
  }

  @Override
  public final void draw(final Painter painter)
  {
    painter.drawSprite(sprite, x + recoilX, y + recoilY, 0.5f, 0.5f, 1.0f, 1.0f, 0, flashColor);

    super.drawHpBar(painter);
  }

  @Override
  public final void update()
  {
    // Computed from the position before this update's movement, while the shots below spawn from
    // the moved position.
    aimAngle = angleTo(x, y);


    // 이동
    if(moveState == 0)
    {
      y += (0.444f * MainGame.getFrameDelta() * 1.0675f);

      // The descent ends 320.25 below the spawn y. From then on states 1 and 2 alternate and state
      // 0 is not re-entered.
      if(y >= originY + 320.25f){ moveState = 1; }
    }
    else if(moveState == 1)
    {
      x += (0.05f * MainGame.getFrameDelta()  * 1.0f);
      y += (0.02f * MainGame.getFrameDelta() * 1.0675f);

      if(x >= originX + 100){ moveState = 2; }
    }
    else if(moveState == 2)
    {
      x -= (0.05f * MainGame.getFrameDelta() * 1.0f);
      y -= (0.02f * MainGame.getFrameDelta() * 1.0675f);

      if(x <= originX - 100){ moveState = 1; }
    }


    // 공격
    if(moveState == 1 || moveState == 2)
    {
      // frameCount only advances while swaying, so the firing timing below starts from the end of
      // the descent.
      frameCount++;

      if(shotMode == 0)
      {
        // 조준사격
        if(frameCount%50 == 0 && frameCount%300 < 200)
        {
          firing = true;

          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle + 30);
          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle);
          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle - 30);
        }

        // The single TYPE8 shot comes at count 50 and at each multiple of 600. Mode 1 differs from
        // mode 0 only in passing 3.0f instead of 1.0f here.
        if(frameCount%600 == 0 || frameCount == 50){ SpriteManager.spawn(SpriteType.TYPE8, x, y + (height/2.0f), 1.0f); }
      }
      else if(shotMode == 1)
      {
        // 조준사격
        if(frameCount%50 == 0 && frameCount%300 < 200)
        {
          firing = true;

          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle + 30);
          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle);
          SpriteManager.spawn(SpriteType.TYPE22, x, y + (height/2.0f), aimAngle - 30);
        }

        if(frameCount%600 == 0 || frameCount == 50){ SpriteManager.spawn(SpriteType.TYPE8, x, y + (height/2.0f), 3.0f); }
      }
    }


    if(firing)
    {
      if(recoilState == 0)
      {
        // recoilX moves by −10·cos and recoilY by +10·sin of the aim angle on each update. The
        // length test below reduces to the offset's own length, so two updates reach 20 and switch
        // to the return phase.
        recoilX = (float)(recoilX - ((10) * Math.cos(aimAngle * 0.017453292f)));
        recoilY = (float)(recoilY - ((-10) * Math.sin(aimAngle * 0.017453292f)));

        if((float)Math.sqrt((x-(x + recoilX)) * (x-(x + recoilX)) + (y-(y + recoilY)) * (y-(y + recoilY))) >= 20)
        {
          recoilState = 1;
        }
      }
      else if(recoilState == 1)
      {
        // Steps back at half that rate. The offset snaps to zero and the jolt ends as soon as
        // either component is zero or more.
        recoilX = (float)(recoilX + ((5) * Math.cos(aimAngle * 0.017453292f)));
        recoilY = (float)(recoilY + ((-5) * Math.sin(aimAngle * 0.017453292f)));

        if(recoilX >= 0 || recoilY >= 0)
        {
          recoilX = 0;
          recoilY = 0;

          firing = false;
          recoilState = 0;
        }
      }
    }



    super.update();
  }
}
