package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * タイマーベースの敵出現スケジューラ
 * - stage: 現在のウェーブ番号（1始まり）
 * - tick: ステージ内の経過フレーム数
 * - finished: ステージの全敵出現完了フラグ
 */
public final class WaveScheduler {

    /**
     * Static and shared by every WaveScheduler instance. All three spawn methods read this one
     * value, so two instances cannot run separate stages.
     */
    public static int stage = 0;

    /**
     * Frame counter for the current stage. The schedules only ever compare it for equality, so it
     * must rise by one per call to hit each case.
     */
    public static int tick = 0;

    /**
     * These methods only ever set this to true, and always in the same case as the stage's final
     * scheduled action.
     */
    public static boolean finished = false;

    boolean active = false;

    boolean secondaryActive;

    boolean tertiaryActive;

    /**
     * Runs one frame of the first schedule set. Each call moves tick forward by exactly one. Every
     * case matches a single exact tick value, so each spawn fires once, and it is lost if tick
     * jumps past its value.
     */
    private void spawnWaveOne() {
        // Called before the tick increment and before stage is read. Any change it makes to stage
        // or tick therefore applies to this same frame's lookup.
        advanceWave();
        // Incremented before the stage check, so tick advances even when stage is outside 1 to 14
        // and nothing spawns. With tick starting at 0, the first value a switch can see is 1.
        tick++;

        // Stages are matched one by one. A stage with no branch, such as 0 or 15, spawns nothing
        // and never sets finished.
        if (stage == 1) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC6, 160.0f, -100.0f, 0.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC6, 320.0f, -100.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 2) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC2, 140.0f, -50.0f, 2.0f);
                    break;
                case 15:
                    EnemyManager.spawn(EnemyType.NPC2, 240.0f, -50.0f, 2.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC2, 340.0f, -50.0f, 2.0f);
                    break;
                case 25:
                    EnemyManager.spawn(EnemyType.NPC2, 140.0f, -50.0f, 2.0f);
                    break;
                case 30:
                    EnemyManager.spawn(EnemyType.NPC2, 240.0f, -50.0f, 2.0f);
                    break;
                case 35:
                    EnemyManager.spawn(EnemyType.NPC2, 340.0f, -50.0f, 2.0f);
                    break;
                case 40:
                    EnemyManager.spawn(EnemyType.NPC2, 140.0f, -50.0f, 2.0f);
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC2, 340.0f, -50.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 3) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC3, 140.0f, -100.0f, 3.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC3, 340.0f, -100.0f, 3.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 4) {
            switch (tick) {
                case 10:
                    // All four calls run in the same frame. The number of calls is the number of
                    // slots filled at tick 10.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                    break;
            }
        } else if (stage == 5) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC10, -100.0f, 300.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 6) {
            switch (tick) {
                case 20:
                    EnemyManager.spawn(EnemyType.NPC12, 100.0f, -50.0f, 1.0f);
                    break;
                case 40:
                    EnemyManager.spawn(EnemyType.NPC12, 220.0f, -110.0f, 1.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC12, 100.0f, -50.0f, 1.0f);
                    break;
                case 80:
                    EnemyManager.spawn(EnemyType.NPC12, 220.0f, -110.0f, 1.0f);
                    break;
                case 100:
                    EnemyManager.spawn(EnemyType.NPC12, 100.0f, -50.0f, 1.0f);
                    break;
                case 120:
                    EnemyManager.spawn(EnemyType.NPC12, 220.0f, -110.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 7) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC22, 240.0f, -100.0f, 0.0f);
                    break;
                case 150:
                    EnemyManager.spawn(EnemyType.NPC24, 500.0f, 100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 8) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC6, 140.0f, -50.0f, 0.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC6, 340.0f, -50.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 9) {
            switch (tick) {
                case 20:
                    EnemyManager.spawn(EnemyType.NPC10, -30.0f, 120.0f, 2.0f);
                    break;
                case 30:
                    EnemyManager.spawn(EnemyType.NPC5, 240.0f, -100.0f, 1.0f);
                    break;
                case 40:
                    EnemyManager.spawn(EnemyType.NPC10, -70.0f, 200.0f, 2.0f);
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC5, 340.0f, -100.0f, 1.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC10, -110.0f, 280.0f, 2.0f);
                    finished = true;
                    break;
                case 100:
                    EnemyManager.spawn(EnemyType.NPC5, 140.0f, -100.0f, 1.0f);
                    break;
            }
        } else if (stage == 10) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC3, 240.0f, -100.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC3, 380.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 11) {
            switch (tick) {
                case 10:
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                    break;
            }
        } else if (stage == 12) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC18, 240.0f, -100.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 13) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.BOSS1003, 240.0f, -100.0f, 3.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 14) {
            switch (tick) {
                case 10:
                    // This stage fills five slots in a single frame, while stages 4 and 11 fill
                    // four.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                    break;
            }
        }
    }

    /**
     * Runs one frame of the second schedule set. Unlike the other two methods, tick is incremented
     * inside each stage branch rather than once up front.
     */
    private void spawnWaveTwo() {
        // Kept first so that the stage checked below is the value left after this call.
        advanceWave();

        // Because the increment sits inside each branch, tick stays unchanged for any stage
        // outside 1 to 14. A new stage here needs its own ++tick, or its switch will see the same
        // value on every call.
        if (stage == 1) {
            ++tick;
            switch (tick) {
                case 100:
                    EnemyManager.spawn(EnemyType.NPC4, 140.0f, -100.0f, 1.0f);
                    break;
                case 160:
                    EnemyManager.spawn(EnemyType.NPC6, 340.0f, -100.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 2) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC10, 540.0f, 50.0f, 1.0f);
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC10, -100.0f, 100.0f, 2.0f);
                    break;
                case 90:
                    EnemyManager.spawn(EnemyType.NPC10, 540.0f, 150.0f, 1.0f);
                    break;
                case 140:
                    EnemyManager.spawn(EnemyType.NPC10, -100.0f, 200.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 3) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC10, 540.0f, 250.0f, 1.0f);
                    break;
                case 50:
                    EnemyManager.spawn(EnemyType.NPC10, -100.0f, 200.0f, 2.0f);
                    break;
                case 90:
                    EnemyManager.spawn(EnemyType.NPC10, 540.0f, 150.0f, 1.0f);
                    break;
                case 140:
                    EnemyManager.spawn(EnemyType.NPC10, -100.0f, 100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 4) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC4, 140.0f, -100.0f, 1.0f);
                    break;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC9, 240.0f, -100.0f, 4.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 5) {
            ++tick;
            switch (tick) {
                case 10:
                    fillNextSlot();
                    break;
                case 60:
                    fillNextSlot();
                    break;
                case 110:
                    fillNextSlot();
                    break;
                case 160:
                    fillNextSlot();
                    break;
                case 210:
                    fillNextSlot();
                    finished = true;
                    break;
            }
        } else if (stage == 6) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC9, 140.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 7) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC12, 140.0f, -100.0f, 1.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC12, 290.0f, -100.0f, 2.0f);
                    break;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC12, 440.0f, -100.0f, 1.0f);
                    break;
                case 160:
                    EnemyManager.spawn(EnemyType.NPC12, 100.0f, -100.0f, 2.0f);
                    break;
                case 210:
                    EnemyManager.spawn(EnemyType.NPC12, 250.0f, -100.0f, 2.0f);
                    break;
                case 260:
                    EnemyManager.spawn(EnemyType.NPC12, 400.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 8) {
            ++tick;
            // tick 10 も 200 と同じく下の NPC5 出現と完了処理まで進む
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC20, 80.0f, -100.0f, 3.0f);
                    EnemyManager.spawn(EnemyType.NPC20, 400.0f, -100.0f, 3.0f);
                // Tick 10 reaches this break after its own two spawns. Tick 200 arrives here
                // directly. Both leave the switch and continue to the code below it.
                case 200:
                    break;
                // Every other tick must return here. Otherwise the NPC5 spawn and finished below
                // would run on every frame of this stage.
                default:
                    return;
            }
            // Runs at tick 10 and again at tick 200, so NPC5 appears twice and finished is already
            // true from tick 10 onward.
            EnemyManager.spawn(EnemyType.NPC5, 240.0f, -100.0f, 1.0f);
            finished = true;
        } else if (stage == 9) {
            ++tick;
            switch (tick) {
                case 10:
                    // Each step spawns a pair from x = -100 and x = 540 in the same frame. The y
                    // value grows by 120 per step: 60/120, then 180/240, then 300/360.
                    EnemyManager.spawn(EnemyType.NPC11, -100.0f, 60.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC11, 540.0f, 120.0f, 2.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC11, -100.0f, 180.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC11, 540.0f, 240.0f, 2.0f);
                    break;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC11, -100.0f, 300.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC11, 540.0f, 360.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 10) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC3, 240.0f, -100.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC3, 380.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 11) {
            ++tick;
            switch (tick) {
                case 10:
                    fillNextSlot();
                    break;
                case 110:
                    fillNextSlot();
                    break;
                case 210:
                    fillNextSlot();
                    finished = true;
                    break;
            }
        } else if (stage == 12) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC4, 140.0f, -100.0f, 1.0f);
                    break;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC19, 240.0f, -100.0f, 1.0f);
                    // Two NPC19 spawn at the same position in the same frame. They differ only in
                    // the last argument, 1.0f and 2.0f.
                    EnemyManager.spawn(EnemyType.NPC19, 240.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 13) {
            ++tick;
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.BOSS4, 240.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 14) {
            ++tick;
            switch (tick) {
                case 10:
                    fillNextSlot();
                    break;
                case 110:
                    fillNextSlot();
                    break;
                case 210:
                    fillNextSlot();
                    break;
                // Completion comes 20 ticks after the last fill at 210, and no spawn happens on
                // this tick.
                case 230:
                    finished = true;
                    break;
            }
        }
    }

    /**
     * Runs one frame of the third schedule set. It follows the same order as spawnWaveOne:
     * advanceWave, then tick++, then the stage switch.
     */
    private void spawnWaveThree() {
        // Called before stage is read, so the schedule checked this frame is the one for the stage
        // as it stands after this call.
        advanceWave();
        // Advances for every stage value, including stages that have no branch.
        tick++;

        if (stage == 1) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC19, 240.0f, -100.0f, 1.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC19, 240.0f, -100.0f, 2.0f);
                    break;
                case 100:
                    EnemyManager.spawn(EnemyType.NPC23, 500.0f, 200.0f, 1.0f);
                    break;
                case 120:
                    EnemyManager.spawn(EnemyType.NPC23, -100.0f, 250.0f, 2.0f);
                    break;
                case 240:
                    EnemyManager.spawn(EnemyType.NPC9, 140.0f, -100.0f, 1.0f);
                    break;
                case 260:
                    EnemyManager.spawn(EnemyType.NPC9, 340.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 2) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC13, 140.0f, -30.0f, 0.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC13, 240.0f, -30.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 3) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC12, 100.0f, -50.0f, 1.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC12, 220.0f, -110.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 4) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC22, 240.0f, -100.0f, 0.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC23, 550.0f, 150.0f, 3.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 5) {
            switch (tick) {
                // Two spawns share each of these frames. x moves 40 further left and y 80 further
                // down per spawn: (-30,120), (-70,200), (-110,280), (-150,360).
                case 10:
                    EnemyManager.spawn(EnemyType.NPC10, -30.0f, 120.0f, 2.0f);
                    EnemyManager.spawn(EnemyType.NPC10, -70.0f, 200.0f, 2.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC10, -110.0f, 280.0f, 2.0f);
                    EnemyManager.spawn(EnemyType.NPC10, -150.0f, 360.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 6) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC24, 500.0f, 100.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC22, 140.0f, -100.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 7) {
            switch (tick) {
                // One spawn every 5 ticks from 10 to 35. x alternates between -30 and -70, and y
                // rises by 80 each time, from 120 to 520.
                case 10:
                    EnemyManager.spawn(EnemyType.NPC10, -30.0f, 120.0f, 2.0f);
                    break;
                case 15:
                    EnemyManager.spawn(EnemyType.NPC10, -70.0f, 200.0f, 2.0f);
                    break;
                case 20:
                    EnemyManager.spawn(EnemyType.NPC10, -30.0f, 280.0f, 2.0f);
                    break;
                case 25:
                    EnemyManager.spawn(EnemyType.NPC10, -70.0f, 360.0f, 2.0f);
                    break;
                case 30:
                    EnemyManager.spawn(EnemyType.NPC10, -30.0f, 440.0f, 2.0f);
                    break;
                case 35:
                    EnemyManager.spawn(EnemyType.NPC10, -70.0f, 520.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 8) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC17, 240.0f, -100.0f, 0.0f);
                    EnemyManager.spawn(EnemyType.NPC5, 160.0f, -100.0f, 1.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC5, 160.0f, -100.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC5, 320.0f, -100.0f, 1.0f);
                    break;
                case 240:
                    EnemyManager.spawn(EnemyType.NPC17, 240.0f, -100.0f, 0.0f);
                    break;
                case 250:
                    EnemyManager.spawn(EnemyType.NPC5, 160.0f, -100.0f, 1.0f);
                    EnemyManager.spawn(EnemyType.NPC5, 320.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 9) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC20, 240.0f, -100.0f, 1.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 10) {
            switch (tick) {
                // The NPC13 entries step x by +100 and y by -70 across ticks 10, 60 and 110. This
                // puts the later spawns further from the screen-side coordinates used by the
                // first.
                case 10:
                    EnemyManager.spawn(EnemyType.NPC13, 140.0f, -30.0f, 0.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC13, 240.0f, -100.0f, 0.0f);
                    break;
                case 110:
                    EnemyManager.spawn(EnemyType.NPC13, 340.0f, -170.0f, 0.0f);
                    break;
                case 180:
                    EnemyManager.spawn(EnemyType.NPC6, 140.0f, -50.0f, 0.0f);
                    break;
                case 230:
                    EnemyManager.spawn(EnemyType.NPC3, 160.0f, -100.0f, 2.0f);
                    break;
                case 280:
                    EnemyManager.spawn(EnemyType.NPC3, 240.0f, -100.0f, 2.0f);
                    break;
                case 330:
                    EnemyManager.spawn(EnemyType.NPC3, 320.0f, -100.0f, 2.0f);
                    break;
                case 380:
                    EnemyManager.spawn(EnemyType.NPC3, 160.0f, -100.0f, 2.0f);
                    break;
                case 480:
                    EnemyManager.spawn(EnemyType.NPC22, 140.0f, -100.0f, 0.0f);
                    break;
                case 580:
                    EnemyManager.spawn(EnemyType.NPC22, 340.0f, -100.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 11) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC5, 240.0f, -100.0f, 1.0f);
                    break;
                // This case runs on the very next frame after tick 10. Changing how tick advances
                // would merge or split these two spawns.
                case 11:
                    EnemyManager.spawn(EnemyType.NPC6, 140.0f, -50.0f, 0.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 12) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC23, 500.0f, 100.0f, 1.0f);
                    break;
                case 60:
                    EnemyManager.spawn(EnemyType.NPC23, -100.0f, 150.0f, 2.0f);
                    EnemyManager.spawn(EnemyType.NPC23, 500.0f, 200.0f, 3.0f);
                    break;
                case 180:
                    EnemyManager.spawn(EnemyType.NPC21, 160.0f, -100.0f, 0.0f);
                    EnemyManager.spawn(EnemyType.NPC21, 320.0f, -100.0f, 0.0f);
                    break;
                case 300:
                    EnemyManager.spawn(EnemyType.NPC23, 500.0f, 100.0f, 1.0f);
                    break;
                case 320:
                    EnemyManager.spawn(EnemyType.NPC23, -100.0f, 150.0f, 2.0f);
                    break;
                case 340:
                    EnemyManager.spawn(EnemyType.NPC23, 500.0f, 200.0f, 3.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 13) {
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.BOSS5, 240.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 14) {
            switch (tick) {
                case 10:
                    // This stage fills six slots in one frame, the most of any schedule here.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                    break;
            }
        }
    }
}
