/*
 * Runs a boss fight in two halves switched by active. While active, update() fades the music and
 * moves entryY through a descend, hold and descend sequence while draw() adds the warning overlay;
 * the boss itself neither moves, fires nor runs super.update() then. Once entryY passes 1080,
 * active drops and, from that same frame, the boss descends, sways about originX and counts
 * frameCount, whose range selects one of four bullet patterns built from SpriteManager.spawn
 * calls. GameState.isPlayerTurn, cleared by the constructor, is set again only at the end of the
 * entry.
 */
package com.game.boss;

import com.game.bullet.SpriteManager;
import com.game.bullet.SpriteType;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class BossEnemy4 extends BossBase {
    private float entryY;
    private float originX;
    private float originY;

    // 입장 단계: 0=대기, 1=하강, 2=정지대기(50프레임), 3=이탈
    private int entryStage;
    private int stepTimer;

    private int frameCount;
    private int phase5;
    private float[] laneOffsets;

    public boolean active;

    public BossEnemy4(float startX, float startY) {
        crystalCount = 30;
        if (GameState.stageIndex < 13) {
            crystalValue = 22;
        } else {
            crystalValue = 25;
        }
        laneOffsets = new float[3];
        for (int i = 0; i < 3; i++) {
            laneOffsets[i] = i * 480 * 1.0f;
        }
        active = true;
        GameState.isSpawning = true;
        entryY = -300.0f;
        stepTimer = 0;
        entryStage = 0;
        originX = startX;
        x = startX;
        originY = startY;
        y = startY;
        sprite = GameServices.getResource("boss11");
        // Health grows with stage on two factors: stage 1 gives 3000 × 1.05 = 3150 times npcHp,
        // stage 3 gives 5000 × 1.15 = 5750 times npcHp; maxHp gets the same value.
        maxHp = hp = GameState.npcHp
                * ((GameState.stageIndex - 1) * 1000 + 3000)
                * ((GameState.stageIndex - 1) * 0.05f + 1.05f);
        // radius starts at 0 and is later increased as the angle offset passed to the pattern 2
        // spiral spawns.
        radius = 0.0f;
        height = sprite.getHeight() * 0.7f;
        width = sprite.getWidth();
        // isPlayerTurn stays false for the whole entry sequence and is restored only when
        // entryStage 3 finishes.
        GameState.isPlayerTurn = false;
    }

    @Override
    public final void draw(Painter painter) {
        painter.drawSprite(sprite, x, y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, flashColor);
        // The warning overlay is drawn only while the entry sequence runs.
        if (active) {
            drawWarning(painter);
        }
        super.drawHpBar(painter);
    }

    @Override
    public final void update() {
        // Everything under active is the entry sequence; super.update() sits inside the !active
        // block, so base-class updating is skipped until the entry ends.
        if (active) {
            if (entryStage == 0) {
                // Fades every frame and advances only once volume reaches 0. On that frame the
                // volume is reset only when bulletCount is even.
                GameServices.soundPlayer.decreaseVolume();
                if (GameServices.soundPlayer.getMusicVolume() <= 0.0f) {
                    if (GameState.bulletCount % 2 == 0) {
                        GameServices.soundPlayer.increaseVolume();
                    }
                    entryStage = 1;
                    GameServices.soundPlayer.playMusic("warning");
                    GameServices.soundPlayer.stopMusic("gameMusic5");
                }
            }
            // A separate if rather than else-if, so the frame that leaves stage 0 already takes
            // its first descent step.
            if (entryStage == 1) {
                stepTimer++;
                // entryY starts at -300, so stage 1 covers 540 units at 0.3 per frame-delta unit
                // and clamps to 240 so the hold starts exactly there.
                entryY += 0.3f * MainGame.getFrameDelta();
                if (entryY >= 240.0f) {
                    stepTimer = 0;
                    entryY = 240.0f;
                    entryStage = 2;
                }
            } else if (entryStage == 2) {
                stepTimer++;
                // The hold lasts 50 updates regardless of frame delta, unlike the delta-scaled
                // moves around it.
                if (stepTimer >= 50) {
                    stepTimer = 0;
                    entryStage = 3;
                }
            } else if (entryStage == 3) {
                stepTimer++;
                entryY += 0.3f * MainGame.getFrameDelta();
                // Stage 3 resumes from 240 and ends past 1080, another 840 units; ending hands the
                // turn back, starts the boss music and sets isFirstLaunch.
                if (entryY >= 1080.0f) {
                    active = false;
                    stepTimer = 0;
                    GameState.isPlayerTurn = true;
                    GameServices.soundPlayer.playMusic("boss");
                    GameState.isFirstLaunch = true;
                }
            }
        }

        // Not an else: the frame that clears active also runs the first fight step.
        if (!active) {
            // Checked every frame after the entry, so any later start of gameMusic5 is cut off on
            // the next frame.
            if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                GameServices.soundPlayer.stopMusic("gameMusic5");
            }

            // 등장 애니메이션
            if (phase5 == 0) {
                // The descent ends 213.5 below originY; then phase5 alternates between 1 (right
                // and down) and 2 (left and up) at originX plus or minus 100, the first leg
                // starting from originX and covering only 100 units.
                y = y + 0.4f * MainGame.getFrameDelta() * 1.0675f;
                if (y >= originY + 213.5f) {
                    phase5 = 1;
                }
            } else if (phase5 == 1) {
                x = x + 0.05f * MainGame.getFrameDelta() * 1.0f;
                y = y + 0.02f * MainGame.getFrameDelta() * 1.0675f;
                if (x >= originX + 100) {
                    phase5 = 2;
                }
            } else if (phase5 == 2) {
                x = x - 0.05f * MainGame.getFrameDelta() * 1.0f;
                y = y - 0.02f * MainGame.getFrameDelta() * 1.0675f;
                if (x <= originX - 100) {
                    phase5 = 1;
                }
            }

            // 패턴 1: frameCount < 300
            if (phase5 == 1 || phase5 == 2 || phase5 == 3) {
                // frameCount advances only while swaying, so the descent adds no time to the
                // pattern schedule.
                frameCount++;

                // The else-if ranges leave frames 300 to 380, 1000 to 1100 and 1700 to 1800,
                // bounds included, with no spawns.
                if (frameCount < 300) {
                    // Both branches spawn the same nine-shot fan at y + 50, angles -130 to -50 in
                    // steps of 10; % 15 == 1 with % 290 outside 100..200 fires at frames 1, 16,
                    // ..., 91 and 211, 226, ..., 286, thirteen fans in all.
                    if (frameCount % 15 == 1 && frameCount % 290 < 100) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    } else if (frameCount % 15 == 1 && frameCount % 290 > 200) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    }
                // 패턴 2: 380 < frameCount < 1000
                } else if (frameCount > 380 && frameCount < 1000) {
                    // Twin rings of 15 shots 24 apart, a full 360, from x plus or minus 150; % 15
                    // == 1 within the first 90 of each 150 frames allows offsets 1, 16, 31, 46, 61
                    // and 76, so the first volley in this range is frame 451.
                    if (frameCount % 150 < 90 && frameCount % 15 == 1) {
                        for (int i = 0; i < 15; i++) {
                            SpriteManager.spawn(SpriteType.TYPE22, x + 150, y + 40, i * 24);
                            SpriteManager.spawn(SpriteType.TYPE22, x - 150, y + 40, i * 24);
                        }
                    }
                    // radius grows with frame delta and is never wrapped; every 8th frame spawns
                    // eight spokes 45 apart at the current offset, turning them into a rotating
                    // spiral.
                    radius += 0.02f * MainGame.getFrameDelta();
                    if (frameCount % 8 == 1) {
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 45);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 90);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 135);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 180);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 225);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 270);
                        SpriteManager.spawn(SpriteType.TYPE23, x, y, radius + 315);
                    }
                // 패턴 3: 1100 < frameCount < 1700
                } else if (frameCount > 1100 && frameCount < 1700) {
                    // Rings move out to x plus or minus 200 at y + 90 and quicken: % 12 == 1
                    // within the first 60 of each 120 frames gives offsets 1, 13, 25, 37 and 49.
                    if (frameCount % 120 < 60 && frameCount % 12 == 1) {
                        for (int i = 0; i < 15; i++) {
                            SpriteManager.spawn(SpriteType.TYPE22, x + 200, y + 90, i * 24);
                            SpriteManager.spawn(SpriteType.TYPE22, x - 200, y + 90, i * 24);
                        }
                    }
                    // In the first half of each 200-frame window, offsets 10, 20 and 30 spawn
                    // three 18-shot rings 20 apart of TYPE17, TYPE20 and TYPE18 in turn, for
                    // example at frames 1210, 1220 and 1230.
                    if (frameCount % 200 < 100 && frameCount % 100 == 10) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE17, x, y, i * 20);
                        }
                    } else if (frameCount % 200 < 100 && frameCount % 100 == 20) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE20, x, y, i * 20);
                        }
                    } else if (frameCount % 200 < 100 && frameCount % 100 == 30) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE18, x, y, i * 20);
                        }
                    }
                    // Same fan schedule as pattern 1, keyed to frameCount % 290, so its on-windows
                    // drift against the 200- and 120-frame cycles above.
                    if (frameCount % 15 == 1 && frameCount % 290 < 100) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    } else if (frameCount % 15 == 1 && frameCount % 290 > 200) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    }
                // 패턴 4: frameCount > 1800 && frameCount % 600 < 500
                } else if (frameCount > 1800 && frameCount % 600 < 500) {
                    if (frameCount % 120 < 60 && frameCount % 12 == 1) {
                        for (int i = 0; i < 15; i++) {
                            SpriteManager.spawn(SpriteType.TYPE22, x + 200, y + 90, i * 24);
                            SpriteManager.spawn(SpriteType.TYPE22, x - 200, y + 90, i * 24);
                        }
                    }
                    if (frameCount % 200 < 100 && frameCount % 100 == 10) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE17, x, y, i * 20);
                        }
                    } else if (frameCount % 200 < 100 && frameCount % 100 == 20) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE20, x, y, i * 20);
                        }
                    } else if (frameCount % 200 < 100 && frameCount % 100 == 30) {
                        for (int i = 0; i < 18; i++) {
                            SpriteManager.spawn(SpriteType.TYPE18, x, y, i * 20);
                        }
                    }
                    if (frameCount % 15 == 1 && frameCount % 290 < 100) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    } else if (frameCount % 15 == 1 && frameCount % 290 > 200) {
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -90);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -80);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -100);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -70);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -110);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -60);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -120);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -50);
                        SpriteManager.spawn(SpriteType.TYPE5, x, y + 50, -130);
                    }
                    // When frameCount % 300 is outside 100..200, offsets 10, 13, ..., 37 of each
                    // 100 frames each spawn a TYPE19 pair at x plus or minus 100 with last
                    // argument i + 1; offset 16 gives i = 2 and value 3.
                    if (frameCount % 300 < 100 || frameCount % 300 > 200) {
                        for (int i = 0; i < 10; i++) {
                            if (frameCount % 100 == i * 3 + 10) {
                                SpriteManager.spawn(SpriteType.TYPE19, x + 100, y, i + 1);
                                SpriteManager.spawn(SpriteType.TYPE19, x - 100, y, i + 1);
                            }
                        }
                    }
                }
            }
            // Base update runs only after the entry, once per frame after movement and spawning.
            super.update();
        }
    }
}
