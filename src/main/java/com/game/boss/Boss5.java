/*
 * Drives one boss: an intro in which the body drifts up and off screen while the stage music fades
 * and a warning sound plays, then a fight in which it descends, sways between x 140 and 340, and
 * cycles five timed bullet patterns fired from its head and six gun points. The constructor sets
 * stage-scaled hit points, sprites and per-part arrays. update advances the intro, movement and
 * attack schedule each frame, then calls the base update. draw renders the body and rotating head
 * and caches the head position that the next update aims and fires from.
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

public final class Boss5 extends  BossBase{

    private float[] spawnOffsets = new float[3];
    private boolean introActive;
    private float riseProgress = -300.0F;
    private int phaseTimer6 = 0;
    private int introPhase = 0;
    private float drawX, drawY, aimAngle;
    private Sprite headSprite;
    private int movePhase;

    /**
     * One flag per attack pattern; the pattern blocks in update hand off so that one pattern is
     * enabled at a time, starting with pattern 1.
     */
    private boolean[] attackEnabled;
    /**
     * Per-pattern tick counters, counted in updates rather than scaled by frame delta, so pattern
     * timing is frame-based while movement is delta-based.
     */
    private int[] attackTicks;
    /**
     * attackAngle is the head aim latched at fixed ticks; attackSpeed scales the sway and is 0
     * during firing windows, which freezes the boss.
     */
    private float attackAngle, attackSpeed;
    /**
     * Indices 1 to 6 are gun points recomputed every update; index 0 is never positioned, and
     * savedAngle holds gun aims frozen at latch ticks.
     */
    private float[] partX, partY, partAngle, savedAngle;
    /**
     * Both step down by 2 per update once set from flashRequested.
     */
    private float shakeTimer, flashTimer;
    private boolean flashRequested;

    public Boss5() {
        this.crystalCount = 30;
        // Stages below 13 give crystals worth 10, later stages 19.
        this.crystalValue = GameState.stageIndex < 13 ? 10 : 19;

        for (int i = 0; i < 3; i++) {
            this.spawnOffsets[i] = (float)(i * 480 * 1);
        }

        // Raised before the intro starts; the intro code here does not clear it.
        GameState.isSpawning = true;
        this.introActive = true;

        // Hit points grow with stage on two factors; stage 1 gives npcHp * 3000 * 1.05 = 3150 *
        // npcHp, and stage 3 gives npcHp * 5000 * 1.15 = 5750 * npcHp.
        this.hp = (this.maxHp = GameState.npcHp * ((GameState.stageIndex - 1) * 1000 + 3000) * ((GameState.stageIndex - 1) * 0.05F + 1.05F));

        this.sprite = GameServices.getResource("boss5");
        this.movePhase = 0;

        // start below the bottom edge of the screen
        this.x = -sprite.getWidth() / 2.0F;
        // The intro moves the body up and right from this corner until its bottom clears the top
        // edge.
        this.y = 854.0F + sprite.getHeight() / 2.0F;

        this.radius = -90.0f;
        // The hit box is narrower and much shorter than the sprite: 80 percent of its width and 40
        // percent of its height.
        this.height = sprite.getHeight() * 0.4f;
        this.width = sprite.getWidth() * 0.8f;

        headSprite = GameServices.getResource("boss51");

        // Held false for the whole intro and set back to true only when intro phase 3 finishes.
        GameState.isPlayerTurn = false;

        partX = new float[7];
        for(int i = 0; i < 7; i++) partX[i] = 0;
        partY = new float[7];
        for(int i = 0; i < 7; i++) partY[i] = 0;
        partAngle = new float[7];
        for(int i = 0; i < 7; i++) partAngle[i] = 0;
        savedAngle = new float[7];
        for(int i = 0; i < 7; i++) savedAngle[i] = 0;

        attackTicks = new int[8];
        for (int i = 0; i < 8; i++) attackTicks[i] = 0;

        shakeTimer = 0;
        flashTimer = 0;
        attackSpeed = 1;

        // The array has 10 slots but only the first 8 are cleared and ticked; slots 8 and 9 keep
        // the Java default false.
        attackEnabled = new boolean[10];
        for (int i = 0; i < 8; i++) attackEnabled[i] = false;
        // Pattern 1 runs first, once movePhase leaves 0 after the boss has descended into view.
        attackEnabled[1] = true;
    }

    @Override
    protected final void applyImage(SpreadShot spreadShot){
        super.applyImage(spreadShot);
        spreadShot.subImages[0] = headSprite;
        spreadShot.subOffsetX[0] = 0.0f; spreadShot.subOffsetY[0] = 5.0f;
    }

    @Override
    public final void draw(Painter painter){
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1, 1, 0, this.flashColor);
        painter.drawSprite(this.headSprite, this.x, this.y + 5.0f, 0.5f, 0.5f, 1, 1, this.aimAngle, this.flashColor);

        // update aims and fires pattern-1 shots from these cached values, so shots use the head
        // position from the last drawn frame; until draw first runs they are 0.
        this.drawX = this.x; this.drawY = this.y + 5.0f;

        if(this.introActive){
            this.drawWarning(painter);
        }

        super.drawHpBar(painter);
    }

    @Override
    public final void update(){
        // gun positions relative to the boss and their angles towards the player
        partX[1] = x - 174.0f; partY[1] = y - 45.0f;
        partAngle[1] = GameState.getAimAngle(partX[1], partY[1]);
        partX[2] = x - 131.0f; partY[2] = y + 97.0f;
        partAngle[2] = GameState.getAimAngle(partX[2], partY[2]);
        partX[3] = x - 68.0f; partY[3] = y + 97.0f;
        partAngle[3] = GameState.getAimAngle(partX[3], partY[3]);
        partX[4] = x + 174.0f; partY[4] = y - 45.0f;
        partAngle[4] = GameState.getAimAngle(partX[4], partY[4]);
        partX[5] = x + 131.0f; partY[5] = y + 97.0f;
        partAngle[5] = GameState.getAimAngle(partX[5], partY[5]);
        partX[6] = x + 68.0f; partY[6] = y + 97.0f;
        partAngle[6] = GameState.getAimAngle(partX[6], partY[6]);

        // Aims from the cached head position rather than from x and y.
        this.aimAngle = GameState.getAimAngle(drawX, drawY);

        if(this.introActive){
            // The drift stops once the sprite's centre is half a height above zero. The phase
            // steps below run regardless, so the warning timing does not depend on the drift
            // finishing.
            if(this.y > -sprite.getHeight() / 2.0F){
                this.y -= 0.5f  * MainGame.getFrameDelta();
                this.x += 0.3f  * MainGame.getFrameDelta();
            }

            // fade out the stage music before the warning starts
            if (this.introPhase == 0){
                GameServices.soundPlayer.decreaseVolume();
                if (GameServices.soundPlayer.getMusicVolume() <= 0.0f){
                    // After the volume reaches zero, the volume is raised one step only when
                    // bulletCount is even. The phase then moves to 1, so this branch runs once.
                    if (GameState.bulletCount % 2 == 0) {
                        GameServices.soundPlayer.increaseVolume();
                    }
                    this.introPhase = 1;
                    GameServices.soundPlayer.play("warning");
                    GameServices.soundPlayer.stopMusic("gameMusic5");
                }
            }

            // Phases 1 to 3 run in sequence: riseProgress climbs from -300 to 240, holds for 50
            // updates, then climbs to 1080. At a frame delta of 1 that takes 1800, 50 and 2800
            // updates.
            if (this.introPhase == 1){
                this.phaseTimer6++;
                this.riseProgress += 0.3f  * MainGame.getFrameDelta();

                // Clamping to 240 makes phase 3 always start from the same value, whatever
                // overshoot the last delta step caused.
                if (this.riseProgress >= 240.0F){
                    this.phaseTimer6 = 0;
                    this.riseProgress = 240.0F;
                    this.introPhase = 2;
                }
            }else if (this.introPhase == 2){
                this.phaseTimer6++;
                // phaseTimer6 counts plain updates here, so this hold is 50 frames long whatever
                // the frame delta.
                if (this.phaseTimer6 >= 50){
                    this.phaseTimer6 = 0;
                    this.introPhase = 3;
                }
            }else if (this.introPhase == 3){
                this.phaseTimer6++;
                this.riseProgress += 0.3f  * MainGame.getFrameDelta();
                // Ending the intro re-enables player control, starts the boss sound and sets
                // isFirstLaunch. The body is placed at x 240, half a height above zero, for its
                // descent.
                if (this.riseProgress >= 1080.0F){
                    this.introActive = false;
                    this.phaseTimer6 = 0;
                    GameState.isPlayerTurn = true;
                    GameServices.soundPlayer.play("boss");
                    GameState.isFirstLaunch = true;

                    x = 240;
                    y = -sprite.getHeight() / 2.0F;
                }
            }
        }

        // A separate if rather than an else, so on the update where the intro ends, the fight
        // logic also runs once.
        if (!this.introActive) {
            // Checked every fight frame, so the stage music stays stopped even if something
            // restarts it.
            if(GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) GameServices.soundPlayer.stopMusic("gameMusic5");

            // movePhase 0 descends until the centre is half a height plus 40 below the top. Phases
            // 1 and 2 then sway right-and-down and left-and-up between x 140 and 340.
            if (this.movePhase == 0) {
                this.y += 0.4f  * MainGame.getFrameDelta();
                if (this.y >= sprite.getHeight() / 2.0F + 40.0F) this.movePhase = 1;
            } else if (this.movePhase == 1) {
                // Movement runs before the attack blocks, so it uses the attackSpeed set on the
                // previous update. At speed 3 and delta 1 the boss moves 0.15 per frame, so a full
                // 200-unit sweep takes about 1333 frames.
                this.x = (float) (this.x + 0.05 * MainGame.getFrameDelta() * attackSpeed);
                this.y += 0.02f  * MainGame.getFrameDelta() * attackSpeed;
                if (this.x >= 340.0F) this.movePhase = 2;
            } else if (this.movePhase == 2) {
                this.x = (float) (this.x - 0.05 * MainGame.getFrameDelta() * attackSpeed);
                this.y -= 0.02f  * MainGame.getFrameDelta() * attackSpeed;
                if (this.x <= 140.0F) this.movePhase = 1;
            }

            // attack patterns 1..5 run in turn; 0.017453292F converts degrees to radians
            if (movePhase > 0){
                // Disabled patterns are reset to 0 here before the pattern blocks run. A pattern
                // enabled later in this same update therefore sees tick 0 on that update and tick
                // 1 on the next.
                for (int i = 0; i < 8; i++) {
                    if(attackEnabled[i]) attackTicks[i]++;
                    else attackTicks[i] = 0;
                }

                // attackSpeed is set to 3 outside firing windows, and each window below overrides
                // it to 0.
                if(attackEnabled[1]){
                    attackSpeed = 3;
                    // The head aim is latched at the start of each of the three salvos, so every
                    // shot in a salvo follows the same line even as the player moves.
                    if (attackTicks[1] == 31 || attackTicks[1] == 181 || attackTicks[1] == 331) {
                        attackAngle = aimAngle;
                    }
                    // Three-way fan, 20 degrees apart, on ticks 36, 41, …, 76: nine volleys. The
                    // origin is 70 units from the head centre along attackAngle + 90 degrees.
                    if (attackTicks[1] > 31 && attackTicks[1] < 80) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 20);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 20);
                        }
                    }
                    // Two-way fan at ±10 degrees, on ticks 46 to 86. Ticks 46 to 76 overlap the
                    // previous window, so those volleys fire five bullets each.
                    if (attackTicks[1] > 41 && attackTicks[1] < 90) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 10);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 10);
                        }
                    }
                    // Second salvo: same fan timing as ticks 32 to 89, shifted by 150 ticks, using
                    // the angle latched at tick 181.
                    if (attackTicks[1] > 181 && attackTicks[1] < 230) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 20);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 20);
                        }
                    }
                    if (attackTicks[1] > 191 && attackTicks[1] < 240) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 10);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 10);
                        }
                    }
                    if (attackTicks[1] > 331 && attackTicks[1] < 380) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 20);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 20);
                        }
                    }
                    if (attackTicks[1] > 341 && attackTicks[1] < 390) {
                        attackSpeed = 0;
                        if(attackTicks[1] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 10);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 10);
                        }
                    }
                    // Pattern 2 is enabled after its own reset ran this update, so its block below
                    // runs once at tick 0, where none of its conditions fire.
                    if (attackTicks[1] == 400) {
                        attackEnabled[2] = true;
                        attackEnabled[1] = false;
                    }
                }
                // Pattern 2 mixes gun volleys, aimed with angles frozen at ticks 30, 120 and 249,
                // with head fans aimed at ticks 30 and 180.
                if(attackEnabled[2]){
                    attackSpeed = 3;
                    // Copying all gun angles at once freezes each gun on the player's position at
                    // that tick for the whole following window.
                    if (attackTicks[2] == 30 || attackTicks[2] == 120 || attackTicks[2] == 249) {
                        for(int i = 0; i < 7; i++) savedAngle[i] = partAngle[i];
                    }
                    // Ticks 36 to 66, seven volleys, from guns 1, 2, 4 and 5.
                    if (attackTicks[2] > 31 && attackTicks[2] < 70) {
                        attackSpeed = 0;
                        if(attackTicks[2] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                        }
                    }
                    // Ticks 126 to 156, from guns 1, 3, 4 and 6.
                    if (attackTicks[2] > 121 && attackTicks[2] < 160) {
                        attackSpeed = 0;
                        if(attackTicks[2] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    // Ticks 256 to 286, from all six guns.
                    if (attackTicks[2] > 250 && attackTicks[2] < 290) {
                        attackSpeed = 0;
                        if(attackTicks[2] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[2] == 30 || attackTicks[2] == 180) {
                        attackAngle = aimAngle;
                    }
                    // Same window as the first gun volley, so ticks 36 to 66 fire gun shots and a
                    // three-way head fan together.
                    if (attackTicks[2] > 31 && attackTicks[2] < 70) {
                        attackSpeed = 0;
                        if(attackTicks[2] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 20);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 20);
                        }
                    }
                    if (attackTicks[2] > 181 && attackTicks[2] < 220) {
                        attackSpeed = 0;
                        if(attackTicks[2] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 + 20);
                            SpriteManager.spawn(SpriteType.TYPE7, drawX + (float)Math.cos((attackAngle + 90) * 0.017453292F) * 70, drawY + (float)Math.sin((attackAngle + 90) * 0.017453292F) * 70, -attackAngle - 90 - 20);
                        }
                    }
                    // Hands off at tick 401. Pattern 3's block runs later in this same update with
                    // tick 0, which is why pattern 3 latches angles at tick 0.
                    if (attackTicks[2] > 400) {
                        attackEnabled[2] = false;
                        attackEnabled[3] = true;
                    }
                }
                // Five bursts from all six guns, with angles latched at ticks 0, 30, 70, 110 and
                // 150. Each burst fires on ticks ending in 1 or 6 inside a 19-tick window, for
                // example 1, 6, 11 and 16, giving four volleys.
                if(attackEnabled[3]){
                    attackSpeed = 3;
                    if (attackTicks[3] == 0 || attackTicks[3] == 30 || attackTicks[3] == 70 || attackTicks[3] == 110 || attackTicks[3] == 150) {
                        for(int i = 0; i < 7; i++) savedAngle[i] = partAngle[i];
                    }
                    // The tick-0 latch on the handoff update makes savedAngle current before tick
                    // 1 fires.
                    if (attackTicks[3] > 0 && attackTicks[3] < 20) {
                        attackSpeed = 0;
                        if(attackTicks[3] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[3] > 30 && attackTicks[3] < 50) {
                        attackSpeed = 0;
                        if(attackTicks[3] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[3] > 70&& attackTicks[3] < 90) {
                        attackSpeed = 0;
                        if(attackTicks[3] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[3] > 110 && attackTicks[3] < 130) {
                        attackSpeed = 0;
                        if(attackTicks[3] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[3] > 150 && attackTicks[3] < 170) {
                        attackSpeed = 0;
                        if(attackTicks[3] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    // Ends at tick 251 and hands off to pattern 4, which starts at tick 0 in this
                    // same update.
                    if (attackTicks[3] > 250) {
                        attackEnabled[3] = false;
                        attackEnabled[4] = true;
                    }
                }
                // Pattern 4 repeats pattern 3's latch ticks, windows and guns, so the burst
                // schedule runs twice in a row, about 502 ticks in all.
                if(attackEnabled[4]){
                    attackSpeed = 3;
                    if (attackTicks[4] == 0 || attackTicks[4] == 30 || attackTicks[4] == 70 || attackTicks[4] == 110 || attackTicks[4] == 150) {
                        for(int i = 0; i < 7; i++) savedAngle[i] = partAngle[i];
                    }
                    if (attackTicks[4] > 0 && attackTicks[4] < 20) {
                        attackSpeed = 0;
                        if(attackTicks[4] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[4] > 30 && attackTicks[4] < 50) {
                        attackSpeed = 0;
                        if(attackTicks[4] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[4] > 70 && attackTicks[4] < 90) {
                        attackSpeed = 0;
                        if(attackTicks[4] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[4] > 110 && attackTicks[4] < 130) {
                        attackSpeed = 0;
                        if(attackTicks[4] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    if (attackTicks[4] > 150 && attackTicks[4] < 170) {
                        attackSpeed = 0;
                        if(attackTicks[4] % 5 == 1){
                            SpriteManager.spawn(SpriteType.TYPE7, partX[1], partY[1], -savedAngle[1] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[2], partY[2], -savedAngle[2] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[3], partY[3], -savedAngle[3] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[4], partY[4], -savedAngle[4] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[5], partY[5], -savedAngle[5] - 90);
                            SpriteManager.spawn(SpriteType.TYPE7, partX[6], partY[6], -savedAngle[6] - 90);
                        }
                    }
                    // Ends at tick 251, enabling pattern 5 at tick 0 on this update.
                    if (attackTicks[4] > 250) {
                        attackEnabled[4] = false;
                        attackEnabled[5] = true;
                    }
                }
                // Speed 5 with no window setting it to 0, so the boss keeps swaying faster while
                // firing. Guns 1, 3, 4 and 6 fire TYPE24 bullets at a fixed heading of -90, not at
                // the player.
                if(attackEnabled[5]){
                    attackSpeed = 5;
                    // Fires every 15 ticks at ticks 1, 16, …, 91 (seven volleys), then again
                    // between ticks 151 and 249. Tick 0 is inside the first range, but 0 % 15 is
                    // 0, so nothing fires there.
                    if (attackTicks[5] < 100 || (attackTicks[5] > 150 && attackTicks[5] < 250)) {
                        if(attackTicks[5] % 15 == 1){
                            SpriteManager.spawn(SpriteType.TYPE24, partX[1], partY[1], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[3], partY[3], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[4], partY[4], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[6], partY[6], -90);
                        }
                    }
                    // Two more bursts between ticks 351 and 449 and between ticks 501 and 599,
                    // leaving quiet gaps before tick 700.
                    if ((attackTicks[5] > 350 && attackTicks[5] < 450) || (attackTicks[5] > 500 && attackTicks[5] < 600)) {
                        if(attackTicks[5] % 15 == 1){
                            SpriteManager.spawn(SpriteType.TYPE24, partX[1], partY[1], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[3], partY[3], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[4], partY[4], -90);
                            SpriteManager.spawn(SpriteType.TYPE24, partX[6], partY[6], -90);
                        }
                    }
                    // Loops back to pattern 1. Its block already ran this update, so it restarts
                    // at tick 1 next frame. The speed of 1 applies to one movement step before
                    // pattern 1 sets 3 again.
                    if (attackTicks[5] == 700) {
                        attackEnabled[5] = false;
                        attackEnabled[1] = true;
                        attackSpeed = 1;
                    }
                }
            }

            // A request sets both timers in the same update that begins counting them down.
            if(flashRequested){
                flashRequested = false;
                flashTimer = 2; shakeTimer = 5;
            }

            // Both timers drop by 2 per update and are clamped only once they are no longer
            // positive. flashTimer goes from 2 to 0 in the requesting update; shakeTimer goes 3,
            // 1, -1, then 0.
            if(flashTimer > 0) flashTimer-=2;
            else flashTimer = 0;
            if(shakeTimer > 0) shakeTimer-=2;
            else shakeTimer = 0;
        }
        // Runs after all boss-specific movement, both during the intro and in the fight, so the
        // base logic sees this frame's final position.
        super.update();
    }

}
