package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * Scripted enemy waves. In each pattern method, stage picks a branch, tick counts calls inside
 * that branch, and spawns fire at fixed tick values. One call is one tick.
 */
public final class WaveScheduler {

    /**
     * Static, so every instance shares one stage. Only values 1 to 14 have a branch. Any other
     * value makes a pattern call do nothing, not even count a tick.
     */
    public static int stage;
    /**
     * Calls spent in the current stage. The pattern methods only ever add one to it and never
     * reset it, so each stage's timings count from whatever value it holds when that stage begins.
     */
    public static int tick;
    /**
     * Set true once a stage has issued its last spawn. This class only ever sets it to true, never
     * back to false.
     */
    public static boolean finished;
    boolean active;
    int hitTimer;
    int shotCooldown;
    public int delay;

    /**
     * First wave script, stages 1 to 14, with BOSS1005 at stage 13. Every event is matched with
     * ==, so it fires on exactly one call. A tick value placed after the stage's finishing tick is
     * only reached if the stage keeps running past that point.
     */
    private void runPatternOne() {
        // Runs before stage is read, so whatever it leaves in stage and tick decides which branch
        // this call takes.
        advanceWave();
        if (stage == 1) {
            // Incremented before the comparisons. If the stage starts at zero, the first call sees
            // 1 and an event at tick 10 fires on the tenth call.
            tick++;
            if (tick == 10) {

                fillNextSlot();
            }

            if (tick == 100) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        100.0F,
                        1.0F
                );
            }

            if (tick == 150) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        200.0F,
                        3.0F
                );

                // Set in the same call as the final spawn, after it, so the stage reports done
                // only once everything in it has been issued. Here that is tick 150, fifty calls
                // after the spawn at 100.
                finished = true;
            }

        } else if (stage == 2) {
            tick++;
            if (tick == 10) {

                // Both NPC16 share position 240, 100 and differ only in the sign of the last
                // argument, 100 and -100.
                EnemyManager.spawn(
                        EnemyType.NPC16,

                        240.0F,
                        100.0F,

                        100.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC16,

                        240.0F,
                        100.0F,

                        -100.0F
                );

                finished = true;
            }
        } else if (stage == 3) {
            tick++;
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC12,
                        100.0F,
                        -100.0F,
                        1.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC12,
                        250.0F,
                        -30.0F,
                        1.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC12,
                        400.0F,
                        -100.0F,
                        1.0F
                );
            }
            // Same three positions as tick 10 moved 20 to the right (100, 250, 400 become 120,
            // 270, 420), with the last argument raised from 1 to 2.
            if (tick == 180) {
                EnemyManager.spawn(
                        EnemyType.NPC12,
                        120.0F,
                        -100.0F,
                        2.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC12,
                        270.0F,
                        -30.0F,
                        2.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC12,
                        420.0F,
                        -100.0F,
                        2.0F
                );

                finished = true;
            }
        } else if (stage == 4) {
            tick++;
            if (tick == 10) {

                EnemyManager.spawn(
                        EnemyType.NPC17,

                        240.0F,
                        -100.0F,
                        0.0F
                );

                // Runs in the same call as the NPC17 spawn, after it and before finished is set.
                fillNextSlot();

                finished = true;
            }
        } else if (stage == 5) {
            // Three NPC13 at x 100, 250 and 400 arrive 100 ticks apart, at ticks 10, 110 and 210.
            tick++;
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        100.0F,
                        -100.0F,
                        0.0F
                );
            }
            if (tick == 110) {

                EnemyManager.spawn(
                        EnemyType.NPC13,

                        250.0F,
                        -100.0F,
                        0.0F
                );
            }
            if (tick == 210) {
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        400.0F,
                        -100.0F,
                        0.0F
                );

                finished = true;
            }
        } else if (stage == 6) {
            tick++;
            if (tick == 10) {
                fillNextSlot();

                fillNextSlot();
            }

            if (tick == 110) {

                EnemyManager.spawn(
                        EnemyType.NPC4,

                        240.0F,
                        -100.0F,
                        1.0F
                );
            }

            if (tick == 210) {

                EnemyManager.spawn(
                        EnemyType.NPC3,

                        380.0F,
                        -100.0F,
                        1.0F
                );

                finished = true;
            }
        } else if (stage == 7) {
            tick++;
            if (tick == 10) {

                // Three NPC11 enter at x -100 with y stepping by 120 (60, 180, 300), 50 ticks
                // apart.
                EnemyManager.spawn(

                        EnemyType.NPC11,

                        -100.0F,
                        60.0F,
                        1.0F);
            }

            if (tick == 60) {

                EnemyManager.spawn(

                        EnemyType.NPC11,

                        -100.0F,
                        180.0F,
                        1.0F);
            }

            if (tick == 110) {

                EnemyManager.spawn(

                        EnemyType.NPC11,

                        -100.0F,
                        300.0F,
                        1.0F);

                finished = true;
            }
        } else if (stage == 8) {
            tick++;
            if (tick == 10) {

                EnemyManager.spawn(

                        EnemyType.NPC5,

                        140.0F,
                        -100.0F,
                        1.0F
                );
            }

            if (tick == 110) {

                EnemyManager.spawn(

                        EnemyType.NPC4,

                        140.0F,
                        -100.0F,
                        1.0F
                );

                finished = true;
            }
        } else if (stage == 9) {
            tick++;
            // The volleys at tick 10 and tick 100 repeat the same four NPC23 positions with last
            // argument 1 to 4. Only the tick-10 volley also adds two NPC3.
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC23,
                        500.0F,
                        100.0F,
                        1.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        150.0F,
                        2.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        500.0F,
                        200.0F,
                        3.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        150.0F,
                        4.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC3,
                        240.0F,
                        -100.0F,
                        1.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC3,
                        380.0F,
                        -100.0F,
                        1.0F
                );
            } else if (tick == 100) {
                EnemyManager.spawn(
                        EnemyType.NPC23,
                        500.0F,
                        100.0F,
                        1.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        150.0F,
                        2.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        500.0F,
                        200.0F,
                        3.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        150.0F,
                        4.0F
                );

                finished = true;
            }
        } else if (stage == 10) {
            tick++;

            // Each of ticks 10, 60 and 110 pairs one fillNextSlot with one NPC2 spawn, 50 ticks
            // apart.
            if (tick == 10) {

                fillNextSlot();

                EnemyManager.spawn(
                        EnemyType.NPC2,
                        240.0F,
                        -10.0F,
                        2.0F
                );

            } else if (tick == 60) {
                fillNextSlot();

                EnemyManager.spawn(
                        EnemyType.NPC2,
                        80.0F,
                        -50.0F,
                        2.0F
                );

            } else if (tick == 110) {
                fillNextSlot();

                EnemyManager.spawn(
                        EnemyType.NPC2,
                        400.0F,
                        -50.0F,
                        2.0F
                );

                finished = true;
            }

        } else if (stage == 11) {
            tick++;

            if (tick == 10) {

                EnemyManager.spawn(
                        EnemyType.NPC4,
                        140.0F,
                        -100.0F,
                        1.0F
                );

            } else if (tick == 210) {

                EnemyManager.spawn(
                        EnemyType.NPC3,
                        240.0F,
                        -100.0F,
                        1.0F
                );

                finished = true;
            }

        } else if (stage == 12) {
            tick++;

            // Three NPC23 share y 150 and last argument 4, with x at -50, -100 and -150, 50 apart.
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -50.0F,
                        150.0F,
                        4.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        150.0F,
                        4.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -150.0F,
                        150.0F,
                        4.0F
                );
                finished = true;
            }

        } else if (stage == 13) {
            tick++;

            // Boss stage: a single spawn, with finished set in the same call.
            if (tick == 10) {

                EnemyManager.spawn(
                        EnemyType.BOSS1005,
                        240.0F,
                        -100.0F,
                        3.0F);

                finished = true;
            }

        } else if (stage == 14) {
            tick++;

            if (tick == 10) {

                fillNextSlot();

            } else if (tick == 110) {

                fillNextSlot();

            } else if (tick == 210) {

                fillNextSlot();

            } else if (tick == 230) {

                // This tick spawns nothing. It only marks the stage finished, 20 ticks after the
                // last fillNextSlot at 210.
                finished = true;
            }

        }
    }

    /**
     * Second wave script, same stage and tick scheme as runPatternOne, with BOSS1006 at stage 13.
     */
    private void runPatternTwo() {
        // Runs before stage is read, as in runPatternOne.
        advanceWave();
        if (stage == 1) {
            tick++;

            // Nothing happens in this stage until tick 100, so the calls before that only count.
            if (tick == 100) {
                // x and y each step by 50 across the three NPC23: (500, 100), (550, 150), (600,
                // 200).
                EnemyManager.spawn(

                        EnemyType.NPC23,

                        500.0F,
                        100.0F,
                        1.0F);
                EnemyManager.spawn(

                        EnemyType.NPC23,

                        550.0F,
                        150.0F,
                        1.0F);
                EnemyManager.spawn(

                        EnemyType.NPC23,

                        600.0F,
                        200.0F,
                        1.0F);
                finished = true;
            }
        } else if (stage == 2) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        100.0F,
                        -100.0F,
                        0.0F);
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        250.0F,
                        -100.0F,
                        0.0F);
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        400.0F,
                        -100.0F,
                        0.0F);
                finished = true;

            }
        } else if (stage == 3) {
            tick++;

            if (tick == 10) {
                fillNextSlot();

                fillNextSlot();

                fillNextSlot();

                fillNextSlot();

                finished = true;
            }
        } else if (stage == 4) {
            tick++;

            // Four NPC24 every 60 ticks (20, 80, 140, 200), with x fixed at 500 and y rising by
            // 100 from 100 to 400.
            if (tick == 20) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        100.0F,
                        1.0F);
            }

            if (tick == 80) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        200.0F,
                        3.0F);
            }

            if (tick == 140) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        300.0F,
                        3.0F);
            }

            if (tick == 200) {

                EnemyManager.spawn(

                        EnemyType.NPC24,

                        500.0F,
                        400.0F,
                        3.0F);

                finished = true;
            }
        } else if (stage == 5) {
            tick++;

            // The tick-10 row of three NPC3 is followed 170 ticks later by two NPC2, and finished
            // is set with the second row.
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        100.0F,
                        -100.0F,
                        1.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        240.0F,
                        -100.0F,
                        1.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        380.0F,
                        -100.0F,
                        1.0F
                );
            } else if (tick == 180) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        140.0F,
                        -30.0F,
                        2.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        340.0F,
                        -30.0F,
                        2.0F
                );

                finished = true;
            }
        } else if (stage == 6) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC22,
                        240.0F,
                        -100.0F,
                        0.0F);
            } else if (tick == 50) {
                EnemyManager.spawn(
                        EnemyType.NPC22,
                        240.0F,
                        -100.0F,
                        0.0F
                );

                finished = true;
            }
        } else if (stage == 7) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        100.0F,
                        -100.0F,
                        0.0F);
            } else if (tick == 30) {
                EnemyManager.spawn(
                        EnemyType.NPC13,
                        250.0F,
                        -100.0F,
                        0.0F
                );

                finished = true;
            }
        } else if (stage == 8) {
            tick++;

            if (tick == 10) {
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();

                finished = true;
            }
        } else if (stage == 9) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC6,
                        140.0F,
                        -100.0F,
                        0.0F);
                EnemyManager.spawn(
                        EnemyType.NPC6,
                        340.0F,
                        -100.0F,
                        0.0F);
                finished = true;
            }
        } else if (stage == 10) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        100.0F,
                        -100.0F,
                        1.0F);
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        300.0F,
                        -100.0F,
                        1.0F);

            } else if (tick == 180) {
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        200.0F,
                        -100.0F,
                        1.0F);
                EnemyManager.spawn(
                        EnemyType.NPC3,
                        400.0F,
                        -100.0F,
                        1.0F);

                finished = true;
            }
        } else if (stage == 11) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC22,
                        140.0F,
                        -100.0F,
                        0.0F);
                EnemyManager.spawn(
                        EnemyType.NPC22,
                        340.0F,
                        -100.0F,
                        0.0F);

                finished = true;
            }
        } else if (stage == 12) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC24,
                        500.0F,
                        100.0F,
                        1.0F
                );

                finished = true;
            }

        } else if (stage == 13) {
            tick++;

            if (tick == 10) {

                EnemyManager.spawn(

                        EnemyType.BOSS1006,
                        240.0F,
                        -100.0F,
                        3.0F
                );

                finished = true;
            }

        } else if (stage == 14) {
            tick++;

            if (tick == 10) {

                // Five fillNextSlot calls in one tick, then finished is set in that same call.
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();

                finished = true;
            }

        }
    }

    /**
     * Third wave script, same stage and tick scheme, with BOSS1007 at stage 13.
     */
    private void runPatternThree() {
        // Runs before stage is read, as in runPatternOne.
        advanceWave();
        if (stage == 1) {
            tick++;

            // All six NPC23 arrive in one volley at tick 100, alternating x 500 and -100, with the
            // last argument counting 1 to 6.
            if (tick == 100) {
                EnemyManager.spawn(

                        EnemyType.NPC23,

                        500.0F,
                        100.0F,
                        1.0F
                );

                EnemyManager.spawn(

                        EnemyType.NPC23,

                        -100.0F,
                        150.0F,
                        2.0F
                );

                EnemyManager.spawn(

                        EnemyType.NPC23,

                        500.0F,
                        200.0F,
                        3.0F
                );

                EnemyManager.spawn(

                        EnemyType.NPC23,

                        -100.0F,
                        150.0F,
                        4.0F
                );

                EnemyManager.spawn(

                        EnemyType.NPC23,

                        500.0F,
                        200.0F,
                        5.0F
                );

                EnemyManager.spawn(

                        EnemyType.NPC23,

                        -100.0F,
                        150.0F,
                        6.0F
                );
                finished = true;
            }
        } else if (stage == 2) {
            tick++;

            if (tick == 10) {
                // Every NPC16 in this stage spawns at 240, 100; only the last argument changes: 30
                // and -30 at tick 10, -50 at 40, -100 and 100 at 80.
                EnemyManager.spawn(

                        EnemyType.NPC16,

                        240.0F,
                        100.0F,
                        30.0F);

                EnemyManager.spawn(

                        EnemyType.NPC16,

                        240.0F,
                        100.0F,
                        -30.0F);
            } else if (tick == 40) {
                EnemyManager.spawn(

                        EnemyType.NPC16,

                        240.0F,
                        100.0F,
                        -50.0F);
            } else if (tick == 80) {
                EnemyManager.spawn(

                        EnemyType.NPC16,

                        240.0F,
                        100.0F,
                        -100.0F);

                EnemyManager.spawn(

                        EnemyType.NPC16,

                        240.0F,
                        100.0F,
                        100.0F);
                finished = true;
            }
        } else if (stage == 3) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC22,
                        240.0F,
                        -100.0F,
                        0.0F
                );

                finished = true;
            }
        } else if (stage == 4) {
            tick++;

            if (tick == 10) {
                fillNextSlot();
            } else if (tick == 110) {
                fillNextSlot();
                finished = true;
            }
        } else if (stage == 5) {
            tick++;
            // Four NPC23 at tick 10 alternate sides with y stepping by 40 (200, 240, 280, 320).
            // Two single NPC2 follow at ticks 60 and 200.
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC23,
                        500.0F,
                        200.0F,
                        3.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -100.0F,
                        240.0F,
                        4.0F
                );

                EnemyManager.spawn(
                        EnemyType.NPC23,
                        550.0F,
                        280.0F,
                        3.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC23,
                        -20.0F,
                        320.0F,
                        4.0F
                );
            } else if (tick == 60) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        140.0F,
                        -30.0F,
                        2.0F
                );
            } else if (tick == 200) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        340.0F,
                        -30.0F,
                        2.0F
                );

                finished = true;
            }
        } else if (stage == 6) {
            tick++;
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC4,
                        240.0F,
                        -30.0F,
                        1.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC4,
                        140.0F,
                        -80.0F,
                        1.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC4,
                        340.0F,
                        -150.0F,
                        1.0F
                );
                finished = true;
            }
        } else if (stage == 7) {
            tick++;
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC20,
                        240.0F,
                        -100.0F,
                        3.0F);
            } else if (tick == 110) {
                EnemyManager.spawn(
                        EnemyType.NPC11,
                        -100.0F,
                        180.0F,
                        1.0F);
                EnemyManager.spawn(
                        EnemyType.NPC11,
                        540.0F,
                        240.0F,
                        2.0F);
            } else if (tick == 210) {
                EnemyManager.spawn(
                        EnemyType.NPC11,
                        -100.0F,
                        300.0F,
                        1.0F);
                EnemyManager.spawn(
                        EnemyType.NPC11,
                        540.0F,
                        360.0F,
                        2.0F);
                finished = true;
            }
        } else if (stage == 8) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC21,
                        240.0F,
                        -100.0F,
                        0.0F
                );

                fillNextSlot();

            } else if (tick == 110) {
                fillNextSlot();

                finished = true;
            }

        } else if (stage == 9) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC17,
                        240.0F,
                        -100.0F,
                        0.0F
                );

                finished = true;
            }

        } else if (stage == 10) {
            tick++;

            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        340.0F,
                        -100.0F,
                        2.0F
                );
            } else if (tick == 60) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        140.0F,
                        -10.0F,
                        2.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        240.0F,
                        100.0F,
                        1.0F
                );
            } else if (tick == 110) {
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        240.0F,
                        -50.0F,
                        2.0F
                );
                EnemyManager.spawn(
                        EnemyType.NPC2,
                        440.0F,
                        200.0F,
                        1.0F
                );
                finished = true;
            }
        } else if (stage == 11) {
            tick++;
            if (tick == 10) {
                EnemyManager.spawn(
                        EnemyType.NPC20,
                        140.0F,
                        -100.0F,
                        3.0F
                );
            } else if (tick == 110) {
                EnemyManager.spawn(
                        EnemyType.NPC20,
                        340.0F,
                        -100.0F,
                        3.0F
                );
            } else if (tick == 200) {
                EnemyManager.spawn(
                        EnemyType.NPC18,
                        240.0F,
                        -100.0F,
                        0.0F
                );
                finished = true;
            }
        } else if (stage == 12) {
            tick++;

            if (tick == 10) {
                fillNextSlot();

            } else if (tick == 60) {
                fillNextSlot();

                finished = true;
            }

        } else if (stage == 13) {
            tick++;

            // The boss here waits until tick 100, not tick 10 as in the other two scripts.
            if (tick == 100) {

                EnemyManager.spawn(

                        EnemyType.BOSS1007,
                        240.0F,
                        -100.0F,
                        1.0F
                );

                finished = true;
            }

        } else if (stage == 14) {
            tick++;

            if (tick == 10) {

                fillNextSlot();

            } else if (tick == 110) {

                fillNextSlot();

            } else if (tick == 210) {

                fillNextSlot();

            } else if (tick == 230) {

                // Unlike stage 14 of runPatternOne, tick 230 here also calls fillNextSlot before
                // finished is set.
                fillNextSlot();

                finished = true;
            }

        }
    }

}
