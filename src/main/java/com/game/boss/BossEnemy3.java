/*
 * Runs one boss enemy through a scripted entrance and then an endless, tick-driven attack loop.
 * The constructor scales hit points and the crystal reward from GameState.stageIndex, sets
 * GameState.isSpawning and clears GameState.isPlayerTurn. While intro is set, update fades the
 * music, starts the "warning" track and advances slide through warnState steps until intro clears.
 * After that, each frame it moves the boss along a descent-then-sweep path chosen by mode, counts
 * tick to pick bullet volleys, runs a short recoil on diveY, and calls the base update. draw
 * renders the body and four barrels shifted by the recoil, the warning overlay during intro, and
 * the hp bar.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.t3.t3opengl.Sprite;

public final class BossEnemy3 extends BossBase
{
    /**
     * Attack-script frame counter. It only advances while moveState is 1 or 2 and mode is 1 or 2,
     * and nothing here resets it, so past 1400 the last pattern repeats forever on its
     * 200/400/600-tick cycles.
     */
    private int tick;
    
    /**
     * Barrel positions relative to the boss centre, paired by index with barrelOffsetY. applyImage
     * and draw read these arrays, but the bullet spawn points in update write the same ±83/+50 and
     * ±160/0 numbers out literally. Editing only these arrays moves the drawn barrels but not
     * where their bullets start.
     */
    private float[] barrelOffsetX = new float[] {
        -83.0f, 83.0f, -160.0f, 160.0f
    };
    private float[] barrelOffsetY = new float[] {
        50.0f, 50.0f, 0.0f, 0.0f
    };
    /**
     * One image shared by all four barrels, both when drawing and in applyImage.
     */
    private Sprite barrelImage;
    
    /**
     * Set by each TYPE8 volley; while true, update steps the recoil held in diveX/diveY, and draw
     * adds that offset to every sprite.
     */
    private boolean diving;
    /**
     * update only ever resets this to 0, so the recoil distance check reduces to the absolute
     * value of diveY.
     */
    private float diveX;
    private float diveY;
    /**
     * Recoil step: 0 moves diveY outward until 40 units away, 1 moves it back and finishes at 0.
     */
    private int diveState;
    /**
     * Spawn position; the sweep limits are baseX ± 100 and the descent stops at baseY + 213.5.
     */
    private float baseX;
    private float baseY;
    /**
     * Filled with 0, 480 and 960 by the constructor.
     */
    private float[] layerY;
    /**
     * Public flag, true from construction until slide reaches 1080. While set, draw shows the
     * warning, and update skips movement, attacks, recoil and the base update.
     */
    public boolean intro;
    /**
     * Starts at -300 and grows by 0.3 × frame delta in warnState 1 and 3. It is clamped and held
     * at 240 during warnState 2, and intro ends once it reaches 1080.
     */
    private float slide;
    /**
     * Frame counter reset at each intro step change; only warnState 2 compares it, for a 50-frame
     * hold.
     */
    private int phaseTimer9;
    /**
     * Intro step: 0 fades the music out, 1 slides to 240, 2 holds for 50 frames, 3 slides to 1080
     * and ends the intro.
     */
    private int warnState;
    /**
     * 0 is the descent; 1 and 2 alternate as the rightward and leftward sweep legs. Attacks only
     * run in 1 or 2.
     */
    private int moveState;
    /**
     * Compared exactly against 1.0f and 2.0f. For any other value moveState never leaves 0, tick
     * never advances and no attacks fire, though the base update still runs once the intro ends.
     */
    private float mode;

    public BossEnemy3(float x, float y, float mode)
    {
        // With stageIndex below 13 each of the 30 crystals is worth 10, otherwise 17.
        crystalCount = 30;
        int minLevel = com.zalbenia.star2015.push.GameState.stageIndex;
        if (minLevel < 13)
        {
            crystalValue = 10;
        }
        else
        {
            crystalValue = 17;
        }
        this.x = x;
        baseX = x;
        this.y = y;
        baseY = y;
        layerY = new float[3];
        for (int i = 0; i < 3; i++)
        {
            // Gives 0, 480 and 960 for i = 0, 1 and 2.
            layerY[i] = i * 480 * 1.0f;
        }
        // Nothing in this class clears this flag again.
        com.zalbenia.star2015.push.GameState.isSpawning = true;
        intro = true;
        slide = -300.0f;
        phaseTimer9 = 0;
        warnState = 0;
        this.mode = mode;

        // Scales with stage: stageIndex 1 gives npcHp × 3000 × 1.05 = npcHp × 3150, and stageIndex
        // 5 gives npcHp × 7000 × 1.25 = npcHp × 8750. hp and maxHp start equal.
        hp = maxHp = com.zalbenia.star2015.push.GameState.npcHp * ((minLevel - 1) * 1000 + 3000)
            * ((minLevel - 1) * 0.05f + 1.05f);
        sprite = com.t3.t3opengl.GameServices.getResource("boss11");
        barrelImage = com.t3.t3opengl.GameServices.getResource("boss4Barrel");
        // The collision height uses 70% of the body sprite's height, while the width uses the full
        // sprite width.
        height = sprite.getHeight() * 0.7f;
        width = sprite.getWidth();
        radius = 0.0f;
        moveState = 0;
        // Stays false through the whole intro; update sets it true again when slide reaches 1080.
        com.zalbenia.star2015.push.GameState.isPlayerTurn = false;
    }

    /**
     * Lets the base class fill the SpreadShot first, then writes the barrel image and offsets into
     * slots 0 to 3 of its sub arrays. Those arrays need at least four entries, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    protected final void applyImage(com.a.a.c.effect.SpreadShot spreadShot)
    {
        super.applyImage(spreadShot);
        for (int i = 0; i < barrelOffsetX.length; i++)
        {
            spreadShot.subImages[i] = barrelImage;
            spreadShot.subOffsetX[i] = barrelOffsetX[i];
            spreadShot.subOffsetY[i] = barrelOffsetY[i];
        }
    }

    /**
     * Every sprite gets the same diveX/diveY offset, so the recoil moves the body and barrels
     * together. The 0.5/0.5 arguments centre each sprite on its point, and all sprites share
     * flashColor.
     */
    @Override
    public final void draw(com.t3.scene.Painter painter)
    {
        // Body
        painter.drawSprite(sprite, x + diveX, y + diveY, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f,
            flashColor);
        // 4 Barrels
        painter.drawSprite(barrelImage, x + barrelOffsetX[0] + diveX, y + barrelOffsetY[0] + diveY,
            0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        painter.drawSprite(barrelImage, x + barrelOffsetX[1] + diveX, y + barrelOffsetY[1] + diveY,
            0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        painter.drawSprite(barrelImage, x + barrelOffsetX[2] + diveX, y + barrelOffsetY[2] + diveY,
            0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        painter.drawSprite(barrelImage, x + barrelOffsetX[3] + diveX, y + barrelOffsetY[3] + diveY,
            0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);

        // Drawn after the boss sprites and only while intro is set; the hp bar is drawn last in
        // every frame.
        if (intro)
        {
            drawWarning(painter);
        }
        super.drawHpBar(painter);
    }

    @Override
    public final void update()
    {
        if (intro)
        {
            // Lowers the volume once per frame until getMusicVolume reaches 0; only in that frame
            // does the intro move on.
            if (warnState == 0)
            {
                com.t3.t3opengl.GameServices.soundPlayer.decreaseVolume();
                // decreaseVolume is called every frame until the volume reaches 0. Only then does the
                // warning music start.
                if (com.t3.t3opengl.GameServices.soundPlayer.getMusicVolume() <= 0.0f)
                {
                    // When GameState.bulletCount is even, the volume is raised once before the
                    // warning track starts.
                    if (com.zalbenia.star2015.push.GameState.bulletCount % 2 == 0)
                    {
                        com.t3.t3opengl.GameServices.soundPlayer.increaseVolume();
                    }
                    // The check below is a separate if, not an else, so warnState 1 starts sliding
                    // in this same frame.
                    warnState = 1;

                    com.t3.t3opengl.GameServices.soundPlayer.playMusic("warning");
                    com.t3.t3opengl.GameServices.soundPlayer.stopMusic("gameMusic5");
                }
            }
            if (warnState == 1)
            {
                phaseTimer9++;

                // Scaled by frame delta, unlike phaseTimer9. If getFrameDelta returns 16, each
                // frame adds 4.8, so the 540 units from -300 to 240 take about 113 frames.
                slide += 0.3f * com.t3.t3opengl.MainGame.getFrameDelta();
                if (slide >= 240.0f)
                {
                    phaseTimer9 = 0;
                    // Clamps the overshoot, so the hold and the next slide always start from
                    // exactly 240.
                    slide = 240.0f;

                    warnState = 2;
                }
            }
            else if (warnState == 2)
            {
                phaseTimer9++;

                // Counts update calls, not time, so the hold lasts 50 frames whatever the frame
                // delta is.
                if (phaseTimer9 >= 50)
                {
                    phaseTimer9 = 0;
                    warnState = 3;
                }
            }
            else if (warnState == 3)
            {
                phaseTimer9++;

                slide += 0.3f * com.t3.t3opengl.MainGame.getFrameDelta();
                // 840 units from 240, which is about 175 frames at 4.8 per frame.
                if (slide >= 1080.0f)
                {
                    // The `if (!intro)` below is a separate check, so movement, attacks and the
                    // base update begin in this same frame.
                    intro = false;
                    phaseTimer9 = 0;

                    com.zalbenia.star2015.push.GameState.isPlayerTurn = true;
                    com.t3.t3opengl.GameServices.soundPlayer.playMusic("boss");
                    com.zalbenia.star2015.push.GameState.isFirstLaunch = true;
                }
            }
        }
        if (!intro)
        {
            // Checked every frame after the intro, so gameMusic5 is stopped again if anything
            // restarts it.
            if (com.t3.t3opengl.GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()
                )
            {
                com.t3.t3opengl.GameServices.soundPlayer.stopMusic("gameMusic5");
            }
            if (mode == 1.0f)
            {
                if (moveState == 0)
                {
                    // Descent: with a frame delta of 16 this adds 0.4 × 16 × 1.0675 = 6.832 per
                    // frame, reaching baseY + 213.5 after 32 frames. Positions are not clamped, so
                    // y can overshoot by up to one step.
                    y += 0.4f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (y >= baseY + 213.5f)
                    {
                        moveState = 1;
                    }
                }
                else if (moveState == 1)
                {
                    // x starts at baseX, so the first rightward leg covers 100 units and later
                    // legs cover 200. The y drift is 0.02 × 1.0675 per 0.05 of x, so y rises about
                    // 42.7 on the first leg, then falls about 85.4 and rises 85.4 on each later
                    // pair of legs.
                    x += 0.05f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0f;
                    y += 0.02f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (x >= baseX + 100.0f)
                    {
                        moveState = 2;
                    }
                }
                else if (moveState == 2)
                {
                    // Mirrors the rightward leg, so y drifts back by the same ratio and the boss
                    // traces a slanted back-and-forth line.
                    x -= 0.05f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0f;
                    y -= 0.02f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (x <= baseX - 100.0f)
                    {
                        moveState = 1;
                    }
                }
            }
            else if (mode == 2.0f)
            {
                if (moveState == 0)
                {
                    // Descends at half the mode 1 speed: 64 frames at a frame delta of 16.
                    y += 0.2f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (y >= baseY + 213.5f)
                    {
                        moveState = 1;
                    }
                }
                else if (moveState == 1)
                {
                    // Faster sweep; the y drift per 100 units of x is 100 / 0.07 × 0.02 × 1.0675,
                    // about 30.5.
                    x += 0.07f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0f;
                    y += 0.02f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (x >= baseX + 100.0f)
                    {
                        moveState = 2;
                    }
                }
                else if (moveState == 2)
                {
                    x -= 0.07f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0f;
                    y -= 0.02f * com.t3.t3opengl.MainGame.getFrameDelta() * 1.0675f;
                    if (x <= baseX - 100.0f)
                    {
                        moveState = 1;
                    }
                }
            }
            // No attacks during the descent, and tick stays at 0 until the sweep starts.
            if ((moveState == 1) || (moveState == 2))
            {
                if (mode == 1.0f)
                {
                    // Schedule: ticks 1–500 fire barrel shots only; 501–600 fire nothing; 601–1300
                    // add radial rings and side fans; 1301–1400 fire nothing; from 1401 on, recoil
                    // volleys join in and repeat forever.
                    tick += 1;
                    if (tick <= 500)
                    {
                        // tick % 200 ≤ 100 opens windows at ticks 1–100, 200–300 and 400–500.
                        // Inside them the inner pair fires on multiples of 10 (10, 20 … 100) and
                        // the outer pair on multiples of 15. The last spawn argument differs per
                        // barrel.
                        if (tick % 200 <= 100)
                        {
                            if ((tick % 10) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                            }
                            if ((tick % 15) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                            }
                        }
                    }
                    else if ((tick > 600) && (tick <= 1300))
                    {
                        // Each ring is 18 TYPE22 spawns with values 0, 20 … 340. Starting at tick
                        // 601, rings fire on ticks 601, 609 … 649, which is 7 rings in each
                        // 51-tick window.
                        if (tick % 200 <= 50)
                        {
                            if ((tick % 8) == 1)
                            {
                                for (int k = 0; k < 18; k++)
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE22, x, y, k * 20);
                                }
                            }
                        }
                        if (tick % 200 <= 100)
                        {
                            if ((tick % 10) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                            }
                            if ((tick % 15) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                            }
                        }
                        // Within tick % 400 < 80, tick % 80 equals tick % 400, so fans fire at
                        // tick % 400 = 1, 6, 11 and 16 (four fans). Each fan is eight TYPE15
                        // spawns with values from -130 to -60 in steps of 10.
                        if (tick % 400 < 80)
                        {
                            if ((tick % 80 < 20) && ((tick % 5) == 1))
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -90.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -100.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -80.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -110.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -70.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -120.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -60.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -130.0f);
                            }
                        }
                        else if ((tick % 400 > 220) && (tick % 400 < 300))
                        {
                            if ((tick % 80 < 20) && ((tick % 5) == 1))
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -90.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -100.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -80.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -110.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -70.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -120.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -60.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -130.0f);
                            }
                        }
                    }
                    else if (tick > 1400)
                    {
                        if (tick % 200 <= 50)
                        {
                            if ((tick % 8) == 1)
                            {
                                for (int m = 0; m < 18; m++)
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE22, x, y, m * 20);
                                }
                            }
                        }
                        if (tick % 200 <= 100)
                        {
                            if ((tick % 10) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                            }
                            if ((tick % 15) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                            }
                        }
                        if (tick % 400 < 80)
                        {
                            if ((tick % 80 < 20) && ((tick % 5) == 1))
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -90.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -100.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -80.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -110.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -70.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -120.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -60.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -130.0f);
                            }
                        }
                        else
                        {
                            if ((tick % 400 > 220) && (tick % 400 < 300))
                            {
                                if ((tick % 80 < 20) && ((tick % 5) == 1))
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -90.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -100.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -80.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -110.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -70.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -120.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -60.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -130.0f);
                                }
                            }
                        }
                        // tick % 600 < 200 together with tick % 200 == 1 means tick % 600 == 1
                        // (left), and the right branch means tick % 600 == 401. So right fires at
                        // 1601, left at 1801, nothing at 2001, right at 2201, left at 2401.
                        if (tick % 600 < 200)
                        {
                            if ((tick % 200) == 1)
                            {
                                diving = true;
                                // Starts the recoil in the same frame as the spawn; the recoil
                                // block below runs later in this update.
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE8, x - 205.0f, y + 30.0f, 3.0f);
                            }
                        }
                        else if ((tick % 600 > 400) && ((tick % 200) == 1))
                        {
                            diving = true;
                            SpriteManager.spawn(com.game.bullet.SpriteType.TYPE8, x + 205.0f, y + 30.0f, 3.0f);
                        }
                    }
                }
                else if (mode == 2.0f)
                {
                    // Same phase boundaries as mode 1 but denser: shorter shot intervals, left
                    // fans on tick % 4, rings every 7 ticks late on, and recoil volleys on a
                    // 190-tick cycle.
                    tick += 1;
                    if (tick <= 500)
                    {
                        if (tick % 200 <= 100)
                        {
                            // Inner pair every 8 ticks and outer pair every 13 ticks inside the
                            // same tick % 200 ≤ 100 windows.
                            if ((tick % 8) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                            }
                            if ((tick % 13) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                            }
                        }
                    }
                    else if ((tick > 600) && (tick <= 1300))
                    {
                        if (tick % 200 <= 50)
                        {
                            if ((tick % 8) == 1)
                            {
                                for (int k = 0; k < 18; k++)
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE22, x, y, k * 20);
                                }
                            }
                        }
                        if ((tick % 200) <= 100)
                        {
                            if ((tick % 10) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                            }
                            if ((tick % 12) == 0)
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                            }
                        }
                        if ((tick % 400) < 80)
                        {
                            // tick % 4 == 1 gives 1, 5, 9, 13 and 17, so five left fans per
                            // volley, while the right side still uses % 5 and gets four.
                            if (((tick % 80) < 20) && ((tick % 4) == 1))
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -90.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -100.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -80.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -110.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -70.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -120.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -60.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -130.0f);
                            }
                        }
                        else if (((tick % 400) > 220) && ((tick % 400) < 300))
                        {
                            if (((tick % 80) < 20) && ((tick % 5) == 1))
                            {
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -90.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -100.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -80.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -110.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -70.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -120.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -60.0f);
                                SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -130.0f);
                            }
                        }
                    }
                    else
                    {
                        if (tick > 1400)
                        {
                            if ((tick % 200) <= 50)
                            {
                                // Every 7 ticks the ring count per window varies: from 1401 the
                                // rings land at 1401, 1408 … 1450.
                                if ((tick % 7) == 1)
                                {
                                    for (int m = 0; m < 18; m++)
                                    {
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE22, x, y, m * 20);
                                    }
                                }
                            }
                            if ((tick % 200) <= 100)
                            {
                                if ((tick % 8) == 0)
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 83.0f, y + 50.0f, 2.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 83.0f, y + 50.0f, 1.0f);
                                }
                                if ((tick % 12) == 0)
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x - 160.0f, y, 3.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE12, x + 160.0f, y, 4.0f);
                                }
                            }
                            if ((tick % 400) < 80)
                            {
                                if (((tick % 80) < 20) && ((tick % 5) == 1))
                                {
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -90.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -100.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -80.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -110.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -70.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -120.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -60.0f);
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x - 150.0f, y + 120.0f, -130.0f);
                                }
                            }
                            else
                            {
                                if (((tick % 400) > 220) && ((tick % 400) < 300))
                                {
                                    if (((tick % 80) < 20) && ((tick % 5) == 1))
                                    {
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -90.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -100.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -80.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -110.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -70.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -120.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -60.0f);
                                        SpriteManager.spawn(com.game.bullet.SpriteType.TYPE15, x + 150.0f, y + 120.0f, -130.0f);
                                    }
                                }
                            }
                            // Because 190 does not divide 600, the volleys drift: tick 1711 fires
                            // right (1711 % 600 = 511), 1901 fires left (101), 2091 fires none
                            // (291), 2281 fires right and 2471 fires left.
                            if ((tick % 600) < 200)
                            {
                                if (((tick % 190) == 1))
                                {
                                    diving = true;
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE8, x - 205.0f, y + 30.0f, 3.0f);
                                }
                            }
                            else
                            {
                                if (((tick % 600) > 400) && ((tick % 190) == 1))
                                {
                                    diving = true;
                                    SpriteManager.spawn(com.game.bullet.SpriteType.TYPE8, x + 205.0f, y + 30.0f, 3.0f);
                                }
                            }
                        }
                    }
                }
            }
            // Runs only after the intro and steps by fixed amounts per frame, not by frame delta.
            // A TYPE8 volley arriving mid-recoil sets diving again without restarting the steps.
            if (diving)
            {
                // Recoil: pull the body back until it is 40 units off, then return it
                if (diveState == 0)
                {
                    diveY = (diveY - 10.0f);
                    // Distance from (x, y) to (x + diveX, y + diveY), which is sqrt(diveX² +
                    // diveY²). With diveX at 0 this is |diveY|, so the threshold is reached after
                    // four steps: -10, -20, -30, -40.
                    float d = (float) Math.sqrt((x - (x + diveX)) * (x - (x + diveX))
                        + (y - (y + diveY)) * (y - (y + diveY)));
                    if (d >= 40.0f)
                    {
                        diveState = 1;
                    }
                }
                else if (diveState == 1)
                {
                    // Returns at half the outward speed: from -40 it takes eight frames (-35 … 0),
                    // so a full recoil lasts 12 frames.
                    diveY = (diveY + 5.0f);
                    
                    // Both offsets snap to exactly 0 here, discarding any positive overshoot, and
                    // diveState goes back to 0 ready for the next volley.
                    if (diveX >= 0.0f && diveY >= 0.0f)
                    {
                        diveX = 0;
                        diveY = 0;
                        diving = false;
                        diveState = 0;
                    }
                }
            }
            // Only reached once the intro has ended; during the intro the base update never runs.
            super.update();
        }
    }
}
