package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * Per-frame spawn tables keyed on the shared static stage and tick. Each call advances tick by
 * one, and each stage is a list of exact tick values with the spawns due on that frame.
 */
public final class WaveScheduler {

    public static int stage;             // 当前场景编号
    /**
     * Cases compare tick for equality, so each entry fires on exactly one frame. If tick ever
     * skips a value, that entry never fires for the wave.
     */
    public static int tick;              // 当前波内帧计数
    public static boolean finished;      // 本波刷怪完毕

    boolean active;
    int phase;
    int timer;


    /** 逐帧刷怪。 */
    private void spawnWaves() {
        // advanceWave runs before tick is incremented, so the tables below see whatever stage and
        // tick it leaves for this frame. In both tables, every stage sets finished on its largest
        // listed tick, so no spawn is scheduled after the finish frame. Keep that true when adding
        // entries.
        advanceWave();

        // Here tick only advances inside a matched stage branch, so for a stage outside 1 to 14
        // tick stays where it is. spawnWavesAlt instead increments tick for every stage.
        if (stage == 1) {
            // ---- 场景1 ----
            switch (++tick) {
                // Case labels match by value, not by written order. The tick 100 group below
                // spawns ten frames before this one, even though it is listed second.
                case 110: {
                    EnemyManager.spawn(EnemyType.NPC4, 100, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 250, -10, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 400, -150, 1);
                    finished = true;

                    break;
                }
                case 100: {
                    // The six NPC23 spawns alternate right (500) and left (-100) in one frame,
                    // with the last argument running 1 to 6.
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 100, 3);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 50, 4);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 400, 5);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 450, 6);


                    break;
                }
            }
        } else if (stage == 2) {
            // ---- 场景2 ----
            switch (++tick) {
                case 80: {
                    // All spawns of this type in this stage share position 240,100 and come in
                    // pairs that differ only in the sign of the last argument: ±30 at tick 10, ±50
                    // at 40, ±100 at 80.
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100,  -100);
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100,  100);

                    finished = true;
                    break;
                }
                case 40:{
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100,  50);
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100, -50);
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100,  30);
                    EnemyManager.spawn(EnemyType.NPC16, 240, 100, -30);
                    EnemyManager.spawn(EnemyType.NPC20, 80, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC20, 400, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC20, 240, -100, 3);

                    break;
                }

            }
        } else if (stage == 3) {
            // ---- 场景3 ----
            switch (++tick) {
                case 60: {
                    EnemyManager.spawn(EnemyType.NPC24, 500, 100, 3);
                    EnemyManager.spawn(EnemyType.NPC24, 550, 150, 3);
                    EnemyManager.spawn(EnemyType.NPC24, 600, 200, 3);
                    finished = true;
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC22, 240, -100, 0);
                    break;
                }

                default: break;
            }
        } else if (stage == 4) {
            // ---- 场景4 ----
            switch (++tick) {
                case 100: {
                    EnemyManager.spawn(EnemyType.NPC10, -30, 120, 2);
                    EnemyManager.spawn(EnemyType.NPC10, -70, 200, 2);
                    EnemyManager.spawn(EnemyType.NPC10, -110, 280, 2);
                    finished = true;

                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC10, 590, 180, 1);
                    EnemyManager.spawn(EnemyType.NPC10, 550, 260, 1);
                    EnemyManager.spawn(EnemyType.NPC10, 510, 340, 1);
                    break;
                }
            }
        } else if (stage == 5) {
            // ---- 场景5 ----
            switch (++tick) {
                case 60: {
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23,-100, 240, 4);
                    EnemyManager.spawn(EnemyType.NPC23, 550, 280, 3);
                    EnemyManager.spawn(EnemyType.NPC23, -20, 320, 4);

                    break;
                }
                // These are the same four spawns as at tick 60, repeated 50 frames later. This
                // second group closes the stage.
                case 110: {
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23,-100, 240, 4);
                    EnemyManager.spawn(EnemyType.NPC23, 550, 280, 3);
                    EnemyManager.spawn(EnemyType.NPC23, -20, 320, 4);


                    finished = true;

                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC2, 240, -100, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 140, -30, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 340, -30, 2);
                    break;
                }

            }
        } else if (stage == 6) {
            // ---- 场景6 ----
            switch (++tick) {
                // NPC20 spawns from the same point at 110 and again at 160. The NPC4 entries fire
                // in tick order 10, 30, 40, whatever their listing order.
                case 160: {
                    EnemyManager.spawn(EnemyType.NPC20, 340, -100, 1);
                    finished = true;
                    break;
                }
                case 110: {
                    EnemyManager.spawn(EnemyType.NPC20, 340, -100, 1);
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC4, 240, -30, 1);
                    break;
                }
                case 40: {
                    EnemyManager.spawn(EnemyType.NPC4, 340, -150, 1);
                    break;
                }
                case 30: {
                    EnemyManager.spawn(EnemyType.NPC4, 140, -80, 1);
                    break;
                }

            }
        } else if (stage == 7) {
            // ---- 场景7 ----
            switch (++tick) {
                // Spawning ends 150 frames after the tick 160 group, the widest gap in this table.
                case 310: {
                    EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);
                    EnemyManager.spawn(EnemyType.NPC11, 540, 360, 2);
                    finished = true;
                    break;
                }
                case 160: {
                    EnemyManager.spawn(EnemyType.NPC3, 240, -100, 2);

                    EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1);
                    EnemyManager.spawn(EnemyType.NPC11, 540, 240, 2);

                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC11, -100, 160, 1);
                    EnemyManager.spawn(EnemyType.NPC11, 540, 220, 2);
                    EnemyManager.spawn(EnemyType.NPC11, 440, 280, 2);

                    break;
                }
            }
        } else if (stage == 8) {
            // ---- 场景8 ----
            switch (++tick) {
                // The same NPC21 spawn as at tick 10, repeated 290 frames later as the closing
                // entry.
                case 300: {
                    EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
                    finished = true;

                    break;
                }
                case 160: {
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);

                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);

                    EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3);
                    EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3);
                    break;
                }

            }
        } else if (stage == 9) {
            // ---- 场景9 ----
            switch (++tick) {
                // This repeats the two NPC23 spawns from tick 10, fifty frames later, and adds
                // NPC17 in the closing frame.
                case 60: {
                    EnemyManager.spawn(EnemyType.NPC17, 240, -100, 0);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
                    finished = true;
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);

                    break;
                }
            }
        } else if (stage == 10) {
            // ---- 场景10 ----
            switch (++tick) {
                case 110: {
                    EnemyManager.spawn(EnemyType.NPC2, 240, -50, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 440, 200, 1);

                    finished = true;

                    break;
                }
                case 60: {
                    EnemyManager.spawn(EnemyType.NPC2, 140, -10, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 240, 100, 1);
                    EnemyManager.spawn(EnemyType.NPC24, 500, 200, 1);
                    EnemyManager.spawn(EnemyType.NPC24, -100, 250, 2);
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC2, 340, -100, 2);

                    break;
                }

            }
        } else if (stage == 11) {
            // ---- 场景11 ----
            switch (++tick) {
                case 160: {
                    EnemyManager.spawn(EnemyType.NPC4, 80, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 400, -100, 1);
                    finished = true;

                    break;
                }
                case 100: {
                    EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
                    break;
                }
                case 10: {
                    // The six NPC24 spawns alternate right (500) and left (-100) in one frame,
                    // with the last argument running 1 to 6.
                    EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1);
                    EnemyManager.spawn(EnemyType.NPC24, -100, 150, 2);
                    EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC24, -100, 150, 4);
                    EnemyManager.spawn(EnemyType.NPC24, 500, 200, 5);
                    EnemyManager.spawn(EnemyType.NPC24, -100, 150, 6);
                    break;
                }
            }
        } else if (stage == 12) {
            // ---- 场景12 ----
            switch (++tick) {
                case 60: {
                    EnemyManager.spawn(EnemyType.NPC4, 340, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 240, -150, 1);
                    EnemyManager.spawn(EnemyType.NPC23, -30, 250, 6);
                    EnemyManager.spawn(EnemyType.NPC23, -80, 300, 6);
                    EnemyManager.spawn(EnemyType.NPC23, -130, 350, 6);
                    finished = true;
                    break;
                }
                case 10: {
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 250, 5);
                    EnemyManager.spawn(EnemyType.NPC23, 550, 300, 5);
                    EnemyManager.spawn(EnemyType.NPC23, 600, 350, 5);
                    break;
                }

            }
        } else if (stage == 13) {
            // ---- 场景13：Boss ----
            switch (++tick) {
                // finished is set in the same frame the boss spawns. It marks the end of spawning
                // for the wave, not the end of the fight.
                case 10: {
                    EnemyManager.spawn(EnemyType.BOSS5, 240, -100, 2);
                    finished = true;

                    break;
                }
            }
        } else if (stage == 14) {
            // ---- 场景14 ----
            switch (++tick) {
                // No spawn here. The last fillNextSlot call is at 210, and the wave is marked
                // finished 20 frames later with nothing added in between.
                case 230: {
                    finished = true;

                    break;
                }
                case 210:{
                    fillNextSlot();
                    break;
                }
                case 110:{
                    fillNextSlot();
                    break;
                }

                case 10:{
                    fillNextSlot();
                    break;
                }
            }
        }
    }


    /** 逐帧刷怪（另一套刷怪表）。 */
    private void spawnWavesAlt() {
        advanceWave();
        // This increment runs for every stage, including values outside 1 to 14 that spawn
        // nothing. It has the same effect as the ++tick inside each switch of spawnWaves.
        tick++;

        if (stage == 1) {
            switch (tick) {
                case 140:
                    EnemyManager.spawn(EnemyType.NPC3, 320, -100, 1);
                    finished = true;
                    break;
                case 120:
                    EnemyManager.spawn(EnemyType.NPC3, 160, -100, 1);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC13, 240, -100, 0);
                    break;
                case 10:
                    EnemyManager.spawn(EnemyType.NPC13, 140, -30, 0);
                    break;
            }
        } else if (stage == 2) {
            // Four fillNextSlot calls in one frame, then finished at once. Stage 14 of this table
            // does the same, so the wave ends on tick 10.
            if (tick == 10) {
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                finished = true;
            }
        } else if (stage == 3) {
            switch (tick) {
                case 100:
                    EnemyManager.spawn(EnemyType.NPC3, 160, -100, 2);
                    EnemyManager.spawn(EnemyType.NPC3, 320, -100, 2);
                    finished = true;
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC3, 160, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC3, 320, -100, 1);
                    break;
                case 10:
                    EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
                    break;
            }
        } else if (stage == 4) {
            // Spawns NPC13 at tick 10 and the two NPC22 at 60, which closes the stage.
            if (tick == 60) {
                EnemyManager.spawn(EnemyType.NPC22, 160, -100, 0);
                EnemyManager.spawn(EnemyType.NPC22, 320, -100, 0);
                finished = true;
            } else if (tick == 10) {
                EnemyManager.spawn(EnemyType.NPC13, 240, -100, 0);
            }
        } else if (stage == 5) {
            if (tick == 10) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                finished = true;
            }
        } else if (stage == 6) {
            // Only cases that break (10 and 30) reach the spawn after this switch. Every other
            // case, and default, returns, so that trailing left-side spawn never runs on any other
            // frame. From tick 50 on, right-side (500) and left-side (-100) spawns alternate every
            // 20 frames until 150, where finished is set just before returning.
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC4, 240, -10, 1);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    break;
                case 30:
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    return;
                case 70:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    return;
                case 90:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    return;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    return;
                case 130:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    return;
                case 150:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    finished = true;
                    return;
                default:
                    return;
            }
            // 第 10 帧和第 30 帧还会从左侧再出一只
            EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
        } else if (stage == 7) {
            if (tick == 60) {
                // Float literals here and in stage 10 feed the same spawn call that other stages
                // give int coordinates.
                EnemyManager.spawn(EnemyType.NPC16, 240.0F, 100.0F, -100);
                EnemyManager.spawn(EnemyType.NPC16, 240.0F, 100.0F, 100);
                finished = true;
            } else if (tick == 10) {
                fillNextSlot();
            }
        } else if (stage == 8) {
            if (tick == 60) {
                EnemyManager.spawn(EnemyType.NPC9, 160, -100, 1);
                EnemyManager.spawn(EnemyType.NPC9, 320, -100, 1);
                finished = true;
            } else if (tick == 10) {
                fillNextSlot();
            }
        } else if (stage == 9) {
            switch (tick) {
                // fillNextSlot runs twice in this stage, at 180 and here at 280. The second call
                // is in the finishing frame.
                case 280:
                    fillNextSlot();
                    finished = true;
                    break;
                // Ticks 210 and 220 give a right-then-left NPC23 pair 10 frames apart. The earlier
                // pair at 100 and 150 is 50 frames apart.
                case 220:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    break;
                case 210:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    break;
                case 180:
                    fillNextSlot();
                    break;
                case 150:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    break;
                case 100:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC22, 320, -100, 0);
                    break;
                case 10:
                    EnemyManager.spawn(EnemyType.NPC4, 240, -10, 1);
                    break;
            }
        } else if (stage == 10) {
            // Ticks 10 and 100 both spawn NPC2 at 440,200, ninety frames apart.
            switch (tick) {
                case 100:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 440.0F, 200.0F, 1);
                    finished = true;
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC24, -100, 250, 2);
                    break;
                case 10:
                    EnemyManager.spawn(EnemyType.NPC2, 240.0F, -50.0F, 2);
                    EnemyManager.spawn(EnemyType.NPC2, 440.0F, 200.0F, 1);
                    break;
            }
        } else if (stage == 11) {
            // NPC24 alternates right and left at 10, 50, 90 and 130, with the last argument
            // counting 1 to 4. NPC21 closes the stage 70 frames later.
            switch (tick) {
                case 200:
                    EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
                    finished = true;
                    break;
                case 130:
                    EnemyManager.spawn(EnemyType.NPC24, -100, 150, 4);
                    break;
                case 90:
                    EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3);
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC24, -100, 150, 2);
                    break;
                case 10:
                    EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1);
                    break;
            }
        } else if (stage == 12) {
            switch (tick) {
                // NPC23 alternates right (80, 140) and left (100, 180). The left spawn at 180 also
                // ends the stage.
                case 180:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
                    finished = true;
                    break;
                case 140:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    break;
                case 100:
                    EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
                    break;
                case 80:
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                    break;
                case 40:
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);
                    break;
                case 30:
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);
                    break;
                // Ticks 20, 30 and 40 each add the same NPC4 at 140,-100, one every 10 frames.
                case 20:
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);
                    break;
            }
        } else if (stage == 13) {
            if (tick == 10) {
                EnemyManager.spawn(EnemyType.BOSS1006, 240.0F, -100.0F, 3);
                finished = true;
            }
        } else if (stage == 14) {
            if (tick == 10) {
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                finished = true;
            }
        }
    }
}
