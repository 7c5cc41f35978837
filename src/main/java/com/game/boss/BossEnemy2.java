/*
 * Implements a boss that is drawn as a body sprite with nine barrel sprites and two looping link
 * animations, and runs a scripted fight. While inWarning is true, update fades the music out,
 * plays a warning sound, advances warningProgress through timed stages and then returns control to
 * the player. After that it descends, sways from side to side, and fires timed volleys whose
 * schedule depends on mode. update stores the barrel aim angle in radius, and draw reads it to
 * rotate the centre barrel. applyImage copies the same nine-barrel layout into a SpreadShot, so
 * its offsets have to stay in step with the positions hard-coded in draw.
 */
package com.game.boss;

import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.FrameKind;
import com.a.a.c.effect.SpreadShot;
import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

import java.util.Random;

/**
 * Holds the state for one boss instance: intro progress, movement phase, and two update counters
 * that drive the attack schedule.
 */
public final class BossEnemy2 extends BossBase {
    /**
     * Fills the nine sub-image slots of the SpreadShot after the base class has set it up. Slot i
     * gets the texture drawn at offset (xOffsets[i], yOffsets[i]) in draw: slot 0 is the centre
     * barrel, slots 1 to 6 are the body barrels and slots 7 and 8 are the side barrels.
     */
    @Override
    protected final void applyImage(SpreadShot spreadShot) {
        super.applyImage(spreadShot);
        spreadShot.subImages[0] = this.centerBarrelTexture;
        spreadShot.subImages[1] = this.bodyBarrelTexture;
        spreadShot.subImages[2] = this.bodyBarrelTexture;
        spreadShot.subImages[3] = this.bodyBarrelTexture;
        spreadShot.subImages[4] = this.bodyBarrelTexture;
        spreadShot.subImages[5] = this.bodyBarrelTexture;
        spreadShot.subImages[6] = this.bodyBarrelTexture;
        spreadShot.subImages[7] = this.sideBarrelTexture;
        spreadShot.subImages[8] = this.sideBarrelTexture;
        // The loop runs over all nine offsets, so the SpreadShot's subOffsetX and subOffsetY
        // arrays must have at least nine entries or this throws.
        for (int i = 0; i < this.xOffsets.length; i++) {
            spreadShot.subOffsetX[i] = this.xOffsets[i];
            spreadShot.subOffsetY[i] = this.yOffsets[i];
        }
    }

    /**
     * Barrel offsets from the boss centre, paired by index with yOffsets and with the subImages
     * slots above. They repeat the constants used in draw, so a change here must be made there
     * too.
     */
    private float[] xOffsets = {0.0f, -180.0f, -170.0f, -57.0f, 57.0f, 173.0f, 180.0f, -107.0f, 107.0f};
    private float[] yOffsets = {-40.0f, -30.0f, 20.0f, 70.0f, 70.0f, 20.0f, -30.0f, 50.0f, 50.0f};
    /**
     * Filled with 0, 480 and 960 in the constructor.
     */
    private float[] laneOffsets;
    /**
     * A float used as a selector: 1 or 3 runs the first attack schedule and 2 runs the second. Any
     * other value still moves the boss but fires nothing.
     */
    private float mode;
    /**
     * Set to 1 (left link point) or 2 (right link point) just before each TYPE10 spawn.
     */
    private int side;
    private Sprite sideBarrelTexture;
    private Sprite bodyBarrelTexture;
    private Sprite centerBarrelTexture;
    /**
     * Movement state: 0 is the descent, and 1 and 2 are the rightward and leftward sweeps.
     */
    private int movePhase;
    private float originX;
    private float originY;
    /**
     * Counts updates spent in sweep phases 1 and 2, and is never reset in this class. It selects
     * the attack windows, so those windows are measured in updates, not in elapsed frame time.
     */
    private int attackTick;
    /**
     * Increases alongside attackTick but wraps back to 0 after reaching 448, giving the repeating
     * TYPE20 cycle.
     */
    private int patternTick;
    private FrameAnimation linkEffect;
    private Random random;
    /**
     * Public. While true, update only runs the intro and draw overlays the warning.
     */
    public boolean inWarning;
    /**
     * Starts at -300 and is raised to 240 and then to 1080 during the intro.
     */
    private float warningProgress;
    /**
     * Counts updates within an intro stage; only stage 2 uses it to decide when to advance.
     */
    private int phaseTimer8;
    private int warningStage;

    /**
     * Sets the reward, the HP, the textures and the intro state, and blocks the player turn until
     * the intro ends.
     */
    public BossEnemy2(float startX, float startY, float startMode) {
        this.crystalCount = 30;
        // Stages below 13 give crystals worth 19; stage 13 and later give 27.
        if (GameState.stageIndex < 13) {
            this.crystalValue = 19;
        } else {
            this.crystalValue = 27;
        }
        this.x = startX;
        this.y = startY;
        this.laneOffsets = new float[3];
        for (int i = 0; i < laneOffsets.length; ++i) {
            this.laneOffsets[i] = i * 480 * 1.0f;
        }
        this.mode = startMode;
        GameState.isSpawning = true;
        this.side = 0;
        // HP scales linearly with the stage and also by a per-stage multiplier. For example, stage
        // 1 gives npcHp * 3000 * 1.05 = 3150 * npcHp, and stage 3 gives npcHp * 5000 * 1.15 = 5750
        // * npcHp.
        this.hp = (this.maxHp = (GameState.npcHp * (1000 * (GameState.stageIndex - 1) + 3000)
                * (1.05f + 0.05f * (GameState.stageIndex - 1))));
        this.sprite = GameServices.getResource("boss10");
        this.sideBarrelTexture = GameServices.getResource("boss3Barrel1");
        this.bodyBarrelTexture = GameServices.getResource("boss3Barrel2");
        this.centerBarrelTexture = GameServices.getResource("boss2Barrel");
        this.movePhase = 0;
        // Both movement limits are measured from this spawn point: the descent stops 213.5 below
        // it, and the sweep turns at 100 either side of it.
        this.originX = this.x;
        this.originY = this.y;
        this.attackTick = 0;
        this.patternTick = 0;
        // The hit height is 70% of the sprite height, while the width uses the full sprite width.
        this.height = (this.sprite.getHeight() * 0.7f);
        this.width = this.sprite.getWidth();
        // The angle starts at 0, so the centre barrel is drawn at 90 degrees until the first
        // update after the intro computes a real aim.
        this.radius = 0.0f;
        this.linkEffect = new FrameAnimation(EffectManager.getFrames(FrameKind.BOSS2_LINK), 200, 16777215);
        this.linkEffect.play();
        this.random = new Random();
        this.inWarning = true;
        // A negative start gives stage 1 a longer climb: from -300 to 240 is 540 units.
        this.warningProgress = -300.0f;
        this.phaseTimer8 = 0;
        this.warningStage = 0;
        // Cleared here and set again only when intro stage 3 completes.
        GameState.isPlayerTurn = false;
    }

    /**
     * Draws the body, then the barrels at the same offsets as xOffsets and yOffsets, then the link
     * animations. The warning overlay, when active, and the HP bar go on top.
     */
    @Override
    public final void draw(Painter painter) {
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.flashColor);
        // The centre barrel turns by 90 minus radius, so it follows the aim computed in update.
        // Its vertical scale of -1 flips it.
        painter.drawSprite(this.centerBarrelTexture, this.x, this.y - 40.0f, 0.5f, 0.3f, 1.0f, -1.0f,
                90.0f + -this.radius, this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x - 180.0f, this.y - 30.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x - 170.0f, this.y + 20.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x - 57.0f, this.y + 70.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x + 57.0f, this.y + 70.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x + 173.0f, this.y + 20.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.bodyBarrelTexture, this.x + 180.0f, this.y - 30.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        painter.drawSprite(this.sideBarrelTexture, this.x - 107.0f, this.y + 50.0f, 0.5f, 0.3f, 1.0f, 1.0f, 0.0f,
                this.flashColor);
        // The right side barrel uses a horizontal scale of -1 to mirror the left one.
        painter.drawSprite(this.sideBarrelTexture, this.x + 107.0f, this.y + 50.0f, 0.5f, 0.3f, -1.0f, 1.0f, 0.0f,
                this.flashColor);
        // These two animation points at x ± 133, y - 6 are the same positions where TYPE10 shots
        // are spawned.
        this.linkEffect.draw(painter, this.x - 133.0f, this.y - 6.0f, 0.5f, 1.2f, 1.2f, 0.0f, this.flashColor);
        this.linkEffect.draw(painter, this.x + 133.0f, this.y - 6.0f, 0.5f, 1.2f, 1.2f, 0.0f, this.flashColor);
        // Drawn before the HP bar so the bar stays visible over the warning.
        if (this.inWarning) {
            drawWarning(painter);
        }
        super.drawHpBar(painter);
    }

    @Override
    public final void update() {
        // Warning stages: 0 fades the music volume out, 1 raises the progress to 240, 2 holds for
        // 50 updates, and 3 raises the progress to 1080 and then ends the intro. Stage 0 is a
        // separate `if`, so stage 1 already advances on the same frame the fade finishes.
        if (this.inWarning) {
            // Lowers the volume by one step on every update until the music volume reaches zero or
            // below, then moves to stage 1.
            if (this.warningStage == 0) {
                GameServices.soundPlayer.decreaseVolume();
                if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
                    // At the moment the volume bottoms out, the volume is raised by one step only
                    // when GameState.bulletCount is even.
                    if (GameState.bulletCount % 2 == 0) {
                        GameServices.soundPlayer.increaseVolume();
                    }
                    this.warningStage = 1;
                    GameServices.soundPlayer.play("warning");
                    GameServices.soundPlayer.stopMusic("gameMusic5");
                }
            }
            if (this.warningStage == 1) {
                ++this.phaseTimer8;
                // Scaled by frame time, so it is independent of frame rate. The climb of 540 units
                // at 0.3 per unit of delta takes 1800 delta units in total.
                this.warningProgress += 0.3f * MainGame.getFrameDelta();
                if (this.warningProgress >= 240.0f) {
                    this.phaseTimer8 = 0;
                    this.warningProgress = 240.0f;
                    this.warningStage = 2;
                }
            } else if (this.warningStage == 2) {
                ++this.phaseTimer8;
                // This hold counts updates, not delta, so its real duration depends on the frame
                // rate.
                if (this.phaseTimer8 >= 50) {
                    this.phaseTimer8 = 0;
                    this.warningStage = 3;
                }
            } else if (this.warningStage == 3) {
                ++this.phaseTimer8;
                // Rises from 240 to 1080, which is 840 units, or 2800 delta units at the 0.3 rate.
                this.warningProgress += 0.3f * MainGame.getFrameDelta();
                if (this.warningProgress >= 1080.0f) {
                    this.inWarning = false;
                    this.phaseTimer8 = 0;
                    // Gives control back to the player and starts the boss sound at the same
                    // moment the intro ends.
                    GameState.isPlayerTurn = true;
                    GameServices.soundPlayer.play("boss");
                    GameState.isFirstLaunch = true;
                }
            }
        }
        // This is a separate `if`, not an `else`, so movement and attacks begin on the same update
        // that ends the intro.
        if (!this.inWarning) {
            // Checked on every update, so the stage music is stopped again if it is still playing.
            if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                GameServices.soundPlayer.stopMusic("gameMusic5");
            }
            // The result is used as degrees: the spawn code converts it with pi/180 and draw
            // rotates the barrel by it. The pivot is the centre barrel at y - 40.
            this.radius = angleTo(this.x, this.y - 40.0f);
            if (this.movePhase == 0) {
                // Descends at 0.4 * 1.0675 per delta unit until it is at least 213.5 below
                // originY.
                this.y += 0.4f * MainGame.getFrameDelta() * 1.0675f;
                if (this.y >= this.originY + 213.5f) {
                    this.movePhase = 1;
                }
            } else if (this.movePhase == 1) {
                // Each sweep moves x at 0.05 and y at 0.02 * 1.0675 per delta unit, so y changes
                // by about 0.427 for each unit of x. The first sweep starts at originX and moves
                // 100 right, adding about 42.7 to y. Each full sweep after that covers 200 in x,
                // so y swings about ±42.7 around where the descent ended.
                this.x += 0.05f * MainGame.getFrameDelta() * 1.0f;
                this.y += 0.02f * MainGame.getFrameDelta() * 1.0675f;
                if (this.x >= this.originX + 100.0f) {
                    this.movePhase = 2;
                }
            } else if (this.movePhase == 2) {
                this.x -= 0.05f * MainGame.getFrameDelta() * 1.0f;
                this.y -= 0.02f * MainGame.getFrameDelta() * 1.0675f;
                // Reaching the left limit switches back to phase 1; phase 0 is never re-entered.
                if (this.x <= this.originX - 100.0f) {
                    this.movePhase = 1;
                }
            }
            // Attacks run only while sweeping, never during the descent.
            if (this.movePhase == 1 || this.movePhase == 2) {
                ++this.attackTick;
                if (this.mode == 1.0f || this.mode == 3.0f) {
                    // Fires a fan when attackTick is a multiple of 20 and attackTick % 150 is at
                    // most 100. For example, ticks 20 to 100 fire five volleys, 120 and 140 fire
                    // none, and 160 fires again.
                    if (this.attackTick % 150 <= 100) {
                        if (this.attackTick % 20 == 0) {
                            // Five TYPE5 shots at radius - 40 to radius + 40 in steps of 20. All
                            // start 100 units along the barrel direction from (x, y - 40). Sine is
                            // subtracted because y grows downward on screen.
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius + 20.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius + 40.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius - 20.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius - 40.0f);
                        }
                    }
                    // Windows for this mode: up to tick 500, a TYPE10 shot every 80 ticks. From
                    // 551 to 1049, every 50 ticks. From 1100 to 1499, every 80 ticks. After 1600,
                    // every 50 ticks for the rest of the fight. Ticks 501–550, 1050–1099 and
                    // 1500–1600 are quiet.
                    if (this.attackTick <= 500) {
                        if (this.attackTick % 80 == 0) {
                            // nextInt() % 2 is -1, 0 or 1, and abs maps it to 0 or 1, so side is
                            // always 1 or 2. The shot comes from the left or right link point at
                            // random.
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                    } else if (this.attackTick > 550 && this.attackTick < 1050) {
                        if (this.attackTick % 50 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // Within this window the left TYPE8 fires only at tick 701, and the right
                        // one only at tick 999.
                        if (this.attackTick % 700 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 999 == 0) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    } else if (this.attackTick >= 1100 && this.attackTick < 1500) {
                        if (this.attackTick % 80 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // Within 1100–1499 these conditions match only at tick 1101 (left) and
                        // tick 1401 (right).
                        if (this.attackTick % 1100 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 1400 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    } else if (this.attackTick > 1600) {
                        if (this.attackTick % 50 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // From tick 1801 on, the left TYPE8 fires every 600 ticks, and the right
                        // one follows 150 ticks later (1951, 2551 and so on).
                        if (this.attackTick % 600 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 600 == 151) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    }
                    // Counts up at the same rate as attackTick, so it reaches 300 exactly when
                    // attackTick does. The first cycle therefore opens in the outer-barrel window.
                    ++this.patternTick;
                    if (this.attackTick >= 300) {
                        if (this.patternTick % 450 <= 100) {
                            // Inside each window, values with % 50 below 20 and % 5 equal to 1
                            // fire a pair: 1, 6, 11, 16, 51, 56, 61 and 66 in the first window.
                            // That makes eight pairs per window.
                            if (this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                                SpriteManager.spawn(SpriteType.TYPE20, this.x - 57.0f,
                                        this.y + 100.0f, -90.0f);
                                SpriteManager.spawn(SpriteType.TYPE20, this.x + 57.0f,
                                        this.y + 100.0f, -90.0f);
                            }
                        } else if (this.patternTick % 450 >= 150 && this.patternTick % 450 < 250) {
                            if (this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                                SpriteManager.spawn(SpriteType.TYPE20, this.x - 170.0f,
                                        this.y + 50.0f, -90.0f);
                                SpriteManager.spawn(SpriteType.TYPE20, this.x + 170.0f,
                                        this.y + 50.0f, -90.0f);
                            }
                        } else if (this.patternTick % 450 >= 300 && this.patternTick % 450 < 400
                                && this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE20, this.x - 180.0f, this.y, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE20, this.x + 180.0f, this.y, -90.0f);
                        }
                        // The reset comes after the spawn checks, so the cycle runs from 1 to 448.
                        // Because the counter never reaches 450, % 450 leaves its value unchanged.
                        if (this.patternTick >= 448) {
                            this.patternTick = 0;
                        }
                    }
                } else if (this.mode == 2.0f) {
                    if (this.attackTick % 150 <= 100) {
                        if (this.attackTick % 20 == 0) {
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius + 20.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius + 40.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius - 20.0f);
                            SpriteManager.spawn(
                                    SpriteType.TYPE5,
                                    this.x + (float) Math.cos(this.radius * 0.017453292f) * 100.0f,
                                    this.y - 40.0f
                                            - (float) Math.sin(this.radius * 0.017453292f) * 100.0f,
                                    this.radius - 40.0f);
                        }
                    }
                    if (this.attackTick <= 500) {
                        if (this.attackTick % 80 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                    } else if (this.attackTick > 550 && this.attackTick < 850) {
                        if (this.attackTick % 50 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // Within 551–849 only tick 701 matches these conditions, spawning on the
                        // right.
                        if (this.attackTick % 500 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 500 == 201) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    } else if (this.attackTick >= 900 && this.attackTick < 1300) {
                        if (this.attackTick % 80 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // Within 900–1299 only tick 1001 matches these conditions, spawning on the
                        // right.
                        if (this.attackTick % 850 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 1000 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    } else if (this.attackTick > 1400) {
                        if (this.attackTick % 50 == 0) {
                            this.side = Math.abs(this.random.nextInt() % 2) + 1;
                            if (this.side == 1) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x - 133.0f,
                                        this.y - 6.0f, 0.0f);
                            } else if (this.side == 2) {
                                SpriteManager.spawn(SpriteType.TYPE10, this.x + 133.0f,
                                        this.y - 6.0f, 0.0f);
                            }
                        }
                        // From tick 1501 on, the left TYPE8 fires every 500 ticks, and the right
                        // one follows 250 ticks later (1751, 2251 and so on).
                        if (this.attackTick % 500 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x - 107.0f, this.y + 100.0f,
                                    3.0f);
                        } else if (this.attackTick % 500 == 251) {
                            SpriteManager.spawn(SpriteType.TYPE8, this.x + 107.0f, this.y + 100.0f,
                                    3.0f);
                        }
                    }
                    this.patternTick++;
                    if (this.attackTick >= 300) {
                        if (this.patternTick % 450 <= 100) {
                            if (this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                                SpriteManager.spawn(SpriteType.TYPE20, this.x - 57.0f,
                                        this.y + 100.0f, -90.0f);
                                SpriteManager.spawn(SpriteType.TYPE20, this.x + 57.0f,
                                        this.y + 100.0f, -90.0f);
                            }
                        } else if (this.patternTick % 450 >= 150 && this.patternTick % 450 < 250) {
                            if (this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                                SpriteManager.spawn(SpriteType.TYPE20, this.x - 170.0f,
                                        this.y + 50.0f, -90.0f);
                                SpriteManager.spawn(SpriteType.TYPE20, this.x + 170.0f,
                                        this.y + 50.0f, -90.0f);
                            }
                        } else if (this.patternTick % 450 >= 300 && this.patternTick % 450 < 400
                                && this.patternTick % 50 < 20 && this.patternTick % 5 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE20, this.x - 180.0f, this.y, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE20, this.x + 180.0f, this.y, -90.0f);
                        }
                        if (this.patternTick >= 448) {
                            this.patternTick = 0;
                        }
                    }
                }
            }
            // The base update runs only after the intro, so none of its per-update behaviour
            // happens during the warning.
            super.update();
        }
    }

    @Override
    public final void reset() {
        super.reset();
        this.linkEffect.stop();
    }
}
