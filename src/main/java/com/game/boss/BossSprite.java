/*
 * Runs one boss enemy from a scripted entrance to a repeating attack cycle. The constructor scales
 * hit points by stage and places the boss off screen. update then plays a four-step warning
 * entrance that fades out the music. After that the boss descends, sways between two x bounds and
 * steps through three attack phases that spawn bullets through SpriteManager. draw and update
 * share state: draw stores the current hand and body positions in fields, and update reads those
 * stored values to aim the hands and place bullets. Attack timing counts update calls, while
 * movement is scaled by MainGame.getFrameDelta.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.a.a.c.effect.SpreadShot;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class BossSprite extends BossBase {
    /**
     * Hand aim angles latched at phase 2 updates 150 and 340, so each following hand volley keeps
     * one direction while the live hand angles keep changing.
     */
    private float angle1;
    private float angle2;
    /**
     * Bullet origins around the boss, refreshed at the start of each update; only indices 1 to 4
     * are ever set, so index 0 stays zero.
     */
    private float[] attackPointX;
    private float[] attackPointY;
    /**
     * Body piece position written by draw and used in phase 2 as the origin of the fanned TYPE3
     * and TYPE4 bullets.
     */
    private float bodyTexX;
    private float bodyTexY;
    /**
     * Rotation of each hand, recomputed every update from GameState.getAimAngle and applied when
     * draw renders the hand sprites.
     */
    private float handAngle1;
    private float handAngle2;
    /**
     * Offsets from the boss centre for the two hands (indices 0 and 1) and the body piece (index
     * 2); draw and applyImage both read them, so handOffsetY must be at least as long as
     * handOffsetX.
     */
    private float handOffsetX[] = {-65.0f, 65.0f, 0.0f};
    private float handOffsetY[] = {-39.0f, -39.0f, -29.0f};
    private float[] handX;
    /**
     * Hand positions cached by draw; update reads them for aiming and as the base of hand bullets,
     * so they reflect the position at the last draw, not any move made later in update.
     */
    private float handsTexX1;
    private float handsTexY1;
    private float handsTexX2;
    private float handsTexY2;
    public boolean isAppearing;
    /**
     * Multiplier on sway speed in moveState 1 and 2: 0.8 in phase 1, 3.0 in phase 2, and 0 to hold
     * the boss still during hand volleys and the start of phase 3.
     */
    private float offset2DScale;
    /**
     * Shake offsets set when rinse is raised and reduced by 2 each update until clamped at zero.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Which attack phase is running; update reads only indices 1 to 3 and passes control from 1 to
     * 2 to 3 and back to 1.
     */
    private boolean[] phaseActive;
    /**
     * Updates spent in each phase; held at zero on every update that phase is inactive, so a
     * re-entered phase restarts its script from count 1.
     */
    private int[] phaseFrames;
    private boolean rinse;
    // movement state after the entrance: 0 = descending, 1/2 = swaying right/left
    private int moveState;
    /**
     * Entrance step: 0 fades the music, 1 moves the warning in, 2 holds it, 3 moves it out.
     */
    private int state;
    /**
     * Update counter for the current entrance step; only state 2 tests it, ending after 50
     * updates.
     */
    private int stateCount;
    // progress of the warning sequence during the entrance
    private float warningOffset;
    /**
     * Hand image, drawn twice at the two hand offsets with separate rotations; subTexture2 is the
     * body piece.
     */
    private Sprite subTexture;
    private Sprite subTexture2;

    /**
     * Sets up a boss that starts off screen with the entrance pending, keeps the player's turn off
     * until the entrance ends, and leaves phase 1 as the only active attack phase.
     */
    public BossSprite() {
        int i2 = 0;
        this.crystalCount = 30;
        // Stages before 13 give a crystal value of 16, later stages 22.
        if (GameState.stageIndex < 13) {
            this.crystalValue = 16;
        } else {
            this.crystalValue = 22;
        }
        this.handX = new float[3];
        for (int i3 = 0; i3 < 3; i3++) {
            this.handX[i3] = i3 * 480 * 1.0f;
        }
        GameState.isSpawning = true;
        this.isAppearing = true;
        this.warningOffset = -300.0f;
        this.stateCount = 0;
        this.state = 0;
        // Hit points grow with stage twice over: a base of 3000 plus 1000 per stage after the
        // first, times 1.05 plus 0.05 per stage after the first, all scaled by GameState.npcHp.
        // Stage 1 gives npcHp * 3000 * 1.05 = npcHp * 3150; stage 3 gives npcHp * 5000 * 1.15 =
        // npcHp * 5750.
        this.hp = (GameState.npcHp * (((GameState.stageIndex - 1) * 1000) + 3000)) * (((GameState.stageIndex - 1) * 0.05f) + 1.05f);
        this.maxHp = this.hp;
        this.sprite = GameServices.getResource("boss6");
        this.moveState = 0;
        // Starts half a sprite width left of x = 0 and half a sprite height beyond y = 854; during
        // the entrance update moves it by -0.5 in y and +0.3 in x per frame-delta unit.
        this.x = -(this.sprite.getWidth() / 2.0f);
        this.y = 854.0f + (this.sprite.getHeight() / 2.0f);
        this.radius = -90.0f;
        // Hit box is a flat band: 80% of the sprite width and 20% of its height.
        this.height = this.sprite.getHeight() * 0.2f;
        this.width = this.sprite.getWidth() * 0.8f;
        this.subTexture = GameServices.getResource("boss62");
        this.subTexture2 = GameServices.getResource("boss61");
        GameState.isPlayerTurn = false;
        this.attackPointX = new float[5];
        for (int i4 = 0; i4 < 5; i4++) {
            this.attackPointX[i4] = 0.0f;
        }
        this.attackPointY = new float[5];
        for (int i5 = 0; i5 < 5; i5++) {
            this.attackPointY[i5] = 0.0f;
        }
        this.offsetY = 0.0f;
        this.offsetX = 0.0f;
        this.offset2DScale = 1.0f;
        // Java already fills new arrays with false and 0; update counts frames only for the first
        // eight entries.
        this.phaseActive = new boolean[10];
        for (int i6 = 0; i6 < 8; i6++) {
            this.phaseActive[i6] = false;
        }
        // Phase 1 is the first attack to run once the boss starts swaying.
        this.phaseActive[1] = true;
        this.phaseFrames = new int[8];
        while (true) {
            int i7 = i2;
            if (i7 < 8) {
                this.phaseFrames[i7] = 0;
                i2 = i7 + 1;
            } else {
                return;
            }
        }
    }

    /**
     * Copies the hand and body images and their offsets into the shot after the base class fills
     * it, so the shot shows the same three sub-pieces draw renders; shot.subImages needs at least
     * three slots and subOffsetX and subOffsetY at least handOffsetX.length.
     */
    @Override
    protected final void applyImage(SpreadShot shot) {
        super.applyImage(shot);
        shot.subImages[0] = this.subTexture;
        shot.subImages[1] = this.subTexture;
        shot.subImages[2] = this.subTexture2;
        for (int i = 0; i < this.handOffsetX.length; i++) {
            shot.subOffsetX[i] = this.handOffsetX[i];
            shot.subOffsetY[i] = this.handOffsetY[i];
        }
    }

    /**
     * Renders the body, both hands rotated to their aim angles, and the body piece, all tinted by
     * flashColor, then the entrance warning while appearing, and the HP bar last so it sits on
     * top.
     */
    @Override
    public final void draw(Painter spelBatch) {
        spelBatch.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.flashColor);
        // Kept in fields rather than locals because update reads them to aim the hands and to
        // spawn hand bullets.
        this.handsTexX1 = this.x + this.handOffsetX[0];
        this.handsTexY1 = this.y + this.handOffsetY[0];
        this.handsTexX2 = this.x + this.handOffsetX[1];
        this.handsTexY2 = this.y + this.handOffsetY[1];
        spelBatch.drawSprite(this.subTexture, this.handsTexX1, this.handsTexY1, 0.5f, 0.5f, 1.0f, 1.0f, this.handAngle1, this.flashColor);
        spelBatch.drawSprite(this.subTexture, this.handsTexX2, this.handsTexY2, 0.5f, 0.5f, 1.0f, 1.0f, this.handAngle2, this.flashColor);
        // Kept for phase 2, which fires its fanned bullets from this point.
        this.bodyTexX = this.x + this.handOffsetX[2];
        this.bodyTexY = this.y + this.handOffsetY[2];
        spelBatch.drawSprite(this.subTexture2, this.bodyTexX, this.bodyTexY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, this.flashColor);
        if (this.isAppearing) {
            drawWarning(spelBatch);
        }
        super.drawHpBar(spelBatch);
    }

    /**
     * Advances the boss one frame: refreshes attack points and hand aim, runs the entrance steps
     * while appearing, otherwise moves and runs the active attack phase, then settles the shake
     * offsets and calls the base update last.
     */
    @Override
    public final void update() {
        // Layout is mirrored about the centre. With x = 240 and y = 100, point 1 is (115, 124),
        // point 2 (183, 216), point 3 (297, 216) and point 4 (365, 124).
        this.attackPointX[1] = this.x - 125.0f;
        this.attackPointY[1] = this.y + 24.0f;
        this.attackPointX[2] = this.x - 57.0f;
        this.attackPointY[2] = this.y + 116.0f;
        this.attackPointX[4] = this.x + 125.0f;
        this.attackPointY[4] = this.y + 24.0f;
        this.attackPointX[3] = this.x + 57.0f;
        this.attackPointY[3] = this.y + 116.0f;
        // Reads the hand positions stored by the last draw.
        this.handAngle1 = GameState.getAimAngle(this.handsTexX1, this.handsTexY1);
        this.handAngle2 = GameState.getAimAngle(this.handsTexX2, this.handsTexY2);
        if (this.isAppearing) {
            // Drifts in until y reaches minus half the sprite height; the warning steps below
            // advance whether or not this drift has finished.
            if (this.y > (-this.sprite.getHeight()) / 2.0f) {
                this.y -= 0.5f * MainGame.getFrameDelta();
                this.x += 0.3f * MainGame.getFrameDelta();
            }
            // State 0 waits for the music volume to fade to zero before the warning sound starts.
            if (this.state == 0) {
                GameServices.soundPlayer.decreaseVolume();
                if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
                    // When the music reaches zero the step ends; on an even GameState.bulletCount
                    // the volume is raised one step before the warning plays.
                    if (GameState.bulletCount % 2 == 0) {
                        GameServices.soundPlayer.increaseVolume();
                    }
                    this.state = 1;
                    GameServices.soundPlayer.play("warning");
                    GameServices.soundPlayer.stopMusic("gameMusic5");
                }
            }
            // Not chained to the state 0 check, so the update that enters state 1 also takes its
            // first step. From -300, warningOffset needs 540 units at 0.3 per delta unit, 1800
            // delta units, to reach 240, where it is clamped.
            if (this.state == 1) {
                this.stateCount++;
                this.warningOffset += 0.3f * MainGame.getFrameDelta();
                if (this.warningOffset >= 240.0f) {
                    this.stateCount = 0;
                    this.warningOffset = 240.0f;
                    this.state = 2;
                }
            } else if (this.state == 2) {
                this.stateCount++;
                // Counts update calls, not frame delta, so the hold lasts 50 updates whatever the
                // frame time.
                if (this.stateCount >= 50) {
                    this.stateCount = 0;
                    this.state = 3;
                }
            } else if (this.state == 3) {
                this.stateCount++;
                this.warningOffset += 0.3f * MainGame.getFrameDelta();
                // From 240 the warning travels another 840 units, 2800 delta units at 0.3, before
                // the entrance ends.
                if (this.warningOffset >= 1080.0f) {
                    this.isAppearing = false;
                    this.stateCount = 0;
                    GameState.isPlayerTurn = true;
                    GameServices.soundPlayer.play("boss");
                    GameState.isFirstLaunch = true;
                    // Snaps the boss to x = 240 with its centre at minus half a sprite height, so
                    // the descent starts from a fixed place whatever the drift reached.
                    // isAppearing is now false, so the movement block below already runs in this
                    // update.
                    this.x = 240.0f;
                    this.y = (-this.sprite.getHeight()) / 2.0f;
                }
            }
        }
        // Runs every update after the entrance and stops gameMusic5 whenever it is found playing.
        if (!this.isAppearing) {
            if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                GameServices.soundPlayer.stopMusic("gameMusic5");
            }
            // Descends at 0.4 per delta unit from minus half a sprite height until the centre
            // passes half a height plus 40, a travel of one sprite height plus 40, then starts
            // swaying right.
            if (this.moveState == 0) {
                this.y += 0.4f * MainGame.getFrameDelta();
                if (this.y >= (this.sprite.getHeight() / 2.0f) + 40.0f) {
                    this.moveState = 1;
                }
            } else if (this.moveState == 1) {
                // Sways between x = 140 and x = 340 from a start of 240; y changes by 0.02 *
                // 1.0675 for every 0.05 in x, increasing while moving right and decreasing while
                // moving left, so a full swing at constant scale returns to the same y.
                // offset2DScale scales both, and 0 holds the boss in place.
                this.x = (float) (this.x + (0.05d * MainGame.getFrameDelta() * this.offset2DScale * 1.0d));
                this.y += 0.02f * MainGame.getFrameDelta() * this.offset2DScale * 1.0675f;
                if (this.x >= 340.0f) {
                    this.moveState = 2;
                }
            } else if (this.moveState == 2) {
                this.x = (float) (this.x - (0.05d * MainGame.getFrameDelta() * this.offset2DScale * 1.0d));
                this.y -= 0.02f * MainGame.getFrameDelta() * this.offset2DScale * 1.0675f;
                if (this.x <= 140.0f) {
                    this.moveState = 1;
                }
            }
            // Attacks run only once the descent is over.
            if (this.moveState > 0) {
                // Active phases count up one per update; inactive ones are held at zero. Phases 2
                // and 3 are switched on in the block before their own, so they run in that same
                // update with count 0, which spawns nothing.
                for (int i = 0; i < 8; i++) {
                    if (this.phaseActive[i]) {
                        this.phaseFrames[i] = this.phaseFrames[i] + 1;
                    } else {
                        this.phaseFrames[i] = 0;
                    }
                }
                // Phase 1 fires rings of TYPE7 bullets from the attack points on a fixed
                // timetable; a ring of 12 at 30 degree steps covers 360 degrees. Single rings go
                // out at 10, 30, 50 and 70 from points 1, 2, 3, 4, and at 150 to 210 in reverse
                // order.
                if (this.phaseActive[1]) {
                    this.offset2DScale = 0.8f;
                    if (this.phaseFrames[1] == 10) {
                        for (int i2 = 0; i2 < 12; i2++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i2 * 30);
                        }
                    } else if (this.phaseFrames[1] == 30) {
                        for (int i3 = 0; i3 < 12; i3++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i3 * 30);
                        }
                    } else if (this.phaseFrames[1] == 50) {
                        for (int i4 = 0; i4 < 12; i4++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i4 * 30);
                        }
                    } else if (this.phaseFrames[1] == 70) {
                        for (int i5 = 0; i5 < 12; i5++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i5 * 30);
                        }
                    } else if (this.phaseFrames[1] == 150) {
                        for (int i6 = 0; i6 < 12; i6++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i6 * 30);
                        }
                    } else if (this.phaseFrames[1] == 170) {
                        for (int i7 = 0; i7 < 12; i7++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i7 * 30);
                        }
                    } else if (this.phaseFrames[1] == 190) {
                        for (int i8 = 0; i8 < 12; i8++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i8 * 30);
                        }
                    } else if (this.phaseFrames[1] == 210) {
                        for (int i9 = 0; i9 < 12; i9++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i9 * 30);
                        }
                    } else if (this.phaseFrames[1] == 300 || this.phaseFrames[1] == 340) {
                        for (int i10 = 0; i10 < 12; i10++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i10 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i10 * 30);
                        }
                    } else if (this.phaseFrames[1] == 320 || this.phaseFrames[1] == 360) {
                        for (int i11 = 0; i11 < 12; i11++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i11 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i11 * 30);
                        }
                    } else if (this.phaseFrames[1] == 430) {
                        for (int i12 = 0; i12 < 12; i12++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i12 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i12 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i12 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i12 * 30);
                        }
                    } else if (this.phaseFrames[1] == 500) {
                        for (int i13 = 0; i13 < 10; i13++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i13 * 36);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i13 * 36);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i13 * 36);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i13 * 36);
                        }
                    } else if (this.phaseFrames[1] == 570) {
                        for (int i14 = 0; i14 < 6; i14++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i14 * 60);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i14 * 60);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i14 * 60);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i14 * 60);
                        }
                    } else if (this.phaseFrames[1] == 640) {
                        for (int i15 = 0; i15 < 4; i15++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i15 * 90);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i15 * 90);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i15 * 90);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i15 * 90);
                        }
                    } else if (this.phaseFrames[1] > 800 && this.phaseFrames[1] < 900) {
                        if (this.phaseFrames[1] % 20 == 1) {
                            for (int i16 = 0; i16 < 12; i16++) {
                                SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i16 * 30);
                                SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i16 * 30);
                                SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i16 * 30);
                                SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i16 * 30);
                            }
                        }
                    } else if (this.phaseFrames[1] > 1000 && this.phaseFrames[1] < 1100 && this.phaseFrames[1] % 20 == 1) {
                        for (int i17 = 0; i17 < 12; i17++) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[1], this.attackPointY[1], i17 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[2], this.attackPointY[2], i17 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[3], this.attackPointY[3], i17 * 30);
                            SpriteManager.spawn(SpriteType.TYPE7, this.attackPointX[4], this.attackPointY[4], i17 * 30);
                        }
                    }
                    // Phase 1 lasts 1200 updates; phase 2, checked next in this same update,
                    // replaces this scale with 3.0.
                    if (this.phaseFrames[1] >= 1200) {
                        this.phaseActive[1] = false;
                        this.phaseActive[2] = true;
                        this.offset2DScale = 1.0f;
                    }
                }
                // Phase 2 alternates fanned body shots with aimed hand volleys; setting 3.0 at the
                // top of every update speeds the sway and also ends the hold once a volley window
                // closes.
                if (this.phaseActive[2]) {
                    this.offset2DScale = 3.0f;
                    // Every 20 updates a three-bullet TYPE3 fan at -90, -75 and -105 degrees
                    // leaves the body, and nine updates later a TYPE4 fan at the same angles.
                    if (this.phaseFrames[2] < 150) {
                        if (this.phaseFrames[2] % 20 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -75.0f);
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -105.0f);
                        } else if (this.phaseFrames[2] % 20 == 10) {
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -75.0f);
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -105.0f);
                        }
                    }
                    // Latches the current hand aim so the volley that follows fires along one
                    // line.
                    if (this.phaseFrames[2] == 150) {
                        this.angle1 = this.handAngle1;
                        this.angle2 = this.handAngle2;
                    }
                    // For updates 151 to 189 the boss holds still and each hand fires at 151, 156,
                    // ..., 186, eight shots per hand. Each bullet starts 70 units from the hand
                    // centre along angle + 90 degrees (0.017453292 converts degrees to radians)
                    // with heading -angle - 90.
                    if (this.phaseFrames[2] > 150 && this.phaseFrames[2] < 190) {
                        this.offset2DScale = 0.0f;
                        if (this.phaseFrames[2] % 5 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.handsTexX1 + (((float) Math.cos((this.angle1 + 90.0f) * 0.017453292f)) * 70.0f), this.handsTexY1 + (((float) Math.sin((this.angle1 + 90.0f) * 0.017453292f)) * 70.0f), (-this.angle1) - 90.0f);
                            SpriteManager.spawn(SpriteType.TYPE7, this.handsTexX2 + (((float) Math.cos((this.angle2 + 90.0f) * 0.017453292f)) * 70.0f), this.handsTexY2 + (((float) Math.sin((this.angle2 + 90.0f) * 0.017453292f)) * 70.0f), (-this.angle2) - 90.0f);
                        }
                    }
                    // Second fan stretch, slightly tighter at -80 and -100 degrees.
                    if (this.phaseFrames[2] > 190 && this.phaseFrames[2] < 340) {
                        if (this.phaseFrames[2] % 20 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -80.0f);
                            SpriteManager.spawn(SpriteType.TYPE3, this.bodyTexX, this.bodyTexY, -100.0f);
                        } else if (this.phaseFrames[2] % 20 == 10) {
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -90.0f);
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -80.0f);
                            SpriteManager.spawn(SpriteType.TYPE4, this.bodyTexX, this.bodyTexY, -100.0f);
                        }
                    }
                    if (this.phaseFrames[2] == 340) {
                        this.angle1 = this.handAngle1;
                        this.angle2 = this.handAngle2;
                    }
                    // Second hand volley, 341 to 379, using the angles latched at 340.
                    if (this.phaseFrames[2] > 340 && this.phaseFrames[2] < 380) {
                        this.offset2DScale = 0.0f;
                        if (this.phaseFrames[2] % 5 == 1) {
                            SpriteManager.spawn(SpriteType.TYPE7, this.handsTexX1 + (((float) Math.cos((this.angle1 + 90.0f) * 0.017453292f)) * 70.0f), this.handsTexY1 + (((float) Math.sin((this.angle1 + 90.0f) * 0.017453292f)) * 70.0f), (-this.angle1) - 90.0f);
                            SpriteManager.spawn(SpriteType.TYPE7, this.handsTexX2 + (((float) Math.cos((this.angle2 + 90.0f) * 0.017453292f)) * 70.0f), this.handsTexY2 + (((float) Math.sin((this.angle2 + 90.0f) * 0.017453292f)) * 70.0f), (-this.angle2) - 90.0f);
                        }
                    }
                    // Phase 2 ends at 400 updates, leaving a short gap after the last volley.
                    if (this.phaseFrames[2] >= 400) {
                        this.phaseActive[2] = false;
                        this.phaseActive[3] = true;
                    }
                }
                // Phase 3 holds the boss still for its first 100 updates, spawns two TYPE8 sprites
                // at 80 from 72 units off the centre in y, then sways at normal speed.
                if (this.phaseActive[3]) {
                    if (this.phaseFrames[3] < 100) {
                        this.offset2DScale = 0.0f;
                    } else {
                        this.offset2DScale = 1.0f;
                    }
                    if (this.phaseFrames[3] == 80) {
                        SpriteManager.spawn(SpriteType.TYPE8, this.x, this.y - 72.0f, 3.0f);
                        SpriteManager.spawn(SpriteType.TYPE8, this.x, this.y - 72.0f, 2.0f);
                    }
                    // Hands back after update 401; phase 1 was held at zero meanwhile, so its
                    // timetable restarts from count 1 on the next update.
                    if (this.phaseFrames[3] > 400) {
                        this.phaseActive[3] = false;
                        this.phaseActive[1] = true;
                    }
                }
            }
            // A raised rinse flag is consumed once and starts a short shake.
            if (this.rinse) {
                this.rinse = false;
                this.offsetX = 2.0f;
                this.offsetY = 5.0f;
            }
            // Each update takes 2 off each offset and clamps at zero: offsetX goes from 2 to 0 in
            // the same update, while offsetY reads 3, 1 and -1 after successive updates before
            // being set to 0.
            if (this.offsetX > 0.0f) {
                this.offsetX -= 2.0f;
            } else {
                this.offsetX = 0.0f;
            }
            if (this.offsetY > 0.0f) {
                this.offsetY -= 2.0f;
            } else {
                this.offsetY = 0.0f;
            }
        }
        // Base update runs last, after this update's movement.
        super.update();
    }
}
