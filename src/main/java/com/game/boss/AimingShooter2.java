/*
 * Moves an enemy down to a patrol line, sways it about its spawn x and fires at the aim angle,
 * kicking the drawn sprite back after each shot. update() refreshes aimAngle, advances moveStage,
 * runs the shot schedule chosen by variant, then runs the recoil that firing starts; draw() adds
 * only the recoil offsets, so x and y never carry the kick.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class AimingShooter2 extends Enemy {
    private int moveStage;
    private float homeX;
    private float homeY;

    private int recoilStage;
    private float recoilX;
    private float recoilY;

    private int shotTimer;
    private boolean firing;
    private float aimAngle;
    private float variant;

    public AimingShooter2(float startX, float startY, float variant) {
        crystalCount = 2;
        crystalValue = 2;
        x = startX;
        y = startY;
        // Levels 1 to 5 give 40, 45, 50, 55 or 60 times npcHp; any other speedLevel leaves hp as
        // the base class set it, and maxHp copies whatever results.
        if (GameState.speedLevel == 1) {
            hp = 40.0f * GameState.npcHp;
        } else if (GameState.speedLevel == 2) {
            hp = 45.0f * GameState.npcHp;
        } else if (GameState.speedLevel == 3) {
            hp = 50.0f * GameState.npcHp;
        } else if (GameState.speedLevel == 4) {
            hp = 55.0f * GameState.npcHp;
        } else if (GameState.speedLevel == 5) {
            hp = 60.0f * GameState.npcHp;
        }
        maxHp = hp;
        deathEffectType = 2;
        sprite = GameServices.getResource("npc8");
        firing = false;
        recoilStage = 0;
        moveStage = 0;
        // Anchor of the path: the descent ends 320.25 below homeY and the sway turns at homeX plus
        // or minus 100.
        homeX = x;
        homeY = y;
        aimAngle = -90;
        height = sprite.getHeight();
        width = sprite.getWidth();
        recoilY = 0.0f;
        recoilX = 0.0f;
        this.variant = variant;
    }

    @Override
    public final void draw(Painter painter) {
        painter.drawSprite(sprite, x + recoilX, y + recoilY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        super.drawHpBar(painter);
    }

    @Override
    public final void update() {
        aimAngle = angleTo(x, y);

        if (moveStage == 0) {
            y = y + 0.4f * MainGame.getFrameDelta() * 1.0675f;
            if (y >= homeY + 320.25f) {
                moveStage = 1;
            }
        } else if (moveStage == 1) {
            // Per unit of x the body sinks about 0.43 in y here and rises as much in stage 2, so
            // the first 100-unit leg nets about 43 and later 200-unit legs cancel.
            x = x + 0.05f * MainGame.getFrameDelta() * 1.0f;
            y = y + 0.02f * MainGame.getFrameDelta() * 1.0675f;
            if (x >= homeX + 100) {
                moveStage = 2;
            }
        } else if (moveStage == 2) {
            x = x - 0.05f * MainGame.getFrameDelta() * 1.0f;
            y = y - 0.02f * MainGame.getFrameDelta() * 1.0675f;
            if (x <= homeX - 100) {
                moveStage = 1;
            }
        }

        // The shot timer counts only while swaying; a variant other than 1, 2 or 3 never fires.
        if (moveStage == 1 || moveStage == 2) {
            shotTimer++;
            // Variant 1 never resets shotTimer, so it fires on every 50th swaying frame.
            if (variant == 1) {
                if (shotTimer % 50 == 0) {
                    firing = true;
                    SpriteManager.spawn(SpriteType.TYPE20, x, y + height / 2, aimAngle);
                }
            } else if (variant == 2) {
                // Multiples of 20 up to 120 whose remainder mod 60 is at most 30 are 20, 60, 80
                // and 120: four shots, then a rest until the reset at 200 restarts the count at 1.
                if (shotTimer <= 120) {
                    if (shotTimer % 20 == 0) {
                        if (shotTimer % 60 <= 30) {
                            firing = true;
                            SpriteManager.spawn(SpriteType.TYPE4, x, y + height / 2, aimAngle);
                        }
                    }
                }
                if (shotTimer >= 200) {
                    shotTimer = 0;
                }
            } else if (variant == 3) {
                if (shotTimer <= 120) {
                    if (shotTimer % 20 == 0) {
                        if (shotTimer % 60 <= 30) {
                            firing = true;
                            SpriteManager.spawn(SpriteType.TYPE13, x, y + height / 2, aimAngle);
                        }
                    }
                }
                if (shotTimer >= 200) {
                    shotTimer = 0;
                }
            }
        }

        // Recoil runs in two legs: out by 10 per frame along (-cos, +sin) of aimAngle in degrees,
        // then back by 5 per frame; a shot during recoil only keeps firing true.
        if (firing) {
            if (recoilStage == 0) {
                recoilX = (float) (recoilX - 10.0 * Math.cos(aimAngle * 0.017453292f));
                recoilY = (float) (recoilY - -10.0 * Math.sin(aimAngle * 0.017453292f));
                // The x and y terms cancel, leaving the offset's length; with a steady angle it
                // reaches 20 after two frames.
                float distance = (float) Math.sqrt((x + recoilX - x) * (x + recoilX - x)
                        + (y + recoilY - y) * (y + recoilY - y));
                if (distance >= 20.0f) {
                    recoilStage = 1;
                }
            } else if (recoilStage == 1) {
                recoilX = (float) (recoilX + 5.0 * Math.cos(aimAngle * 0.017453292f));
                recoilY = (float) (recoilY + -5.0 * Math.sin(aimAngle * 0.017453292f));
                // The return ends as soon as either offset component is zero or positive, zeroing
                // both and re-arming stage 0.
                if (recoilX >= 0.0f || recoilY >= 0.0f) {
                    recoilX = 0.0f;
                    recoilY = 0.0f;
                    firing = false;
                    recoilStage = 0;
                }
            }
        }
        super.update();
    }
}
