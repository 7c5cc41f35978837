package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * 波次调度：按当前关卡与计帧号在指定帧生成敌人。
 */
public final class WaveScheduler {

    public static int stage;        // 当前关卡
    public static int tick;         // 计帧号
    /** 当前波次脚本是否已执行完毕 */
    public static boolean finished;

    boolean active;
    int elapsed;
    int bossTimer;
    int lastSpawnX;

    /**
     * Runs one frame of the first wave script. advanceWave() runs first on every call, then the
     * branch for the current stage moves tick on by one and spawns whatever is scheduled for that
     * exact frame.
     */
    private void spawnStageOne() {
        // This is called before the stage check, so it runs even when stage matches no branch.
        advanceWave();
        if (stage == 1) {
            // The pre-increment means each case is matched against the new value. With tick at 0,
            // the first frame tested is 1 and case 100 fires on the hundredth call. Arrow cases
            // never fall through, and a frame that matches no case spawns nothing.
            switch (++tick) {
                // This stage opens after a 100-frame delay. Later entries come 60 and then 50
                // frames apart: 100, 160, 210, 260, 310, 360.
                case 100 -> {
                    EnemyManager.spawn(EnemyType.NPC23, 500f, 200f, 5f);
                    EnemyManager.spawn(EnemyType.NPC23, -100f, 150f, 6f);
                    EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 1f);
                }
                case 160 -> EnemyManager.spawn(EnemyType.NPC10, -100f, 150f, 2f);
                case 210 -> EnemyManager.spawn(EnemyType.NPC10, 540f, 200f, 1f);
                case 260 -> EnemyManager.spawn(EnemyType.NPC10, -100f, 250f, 2f);
                case 310 -> EnemyManager.spawn(EnemyType.NPC10, -100f, 150f, 2f);
                case 360 -> {
                    EnemyManager.spawn(EnemyType.NPC10, -100f, 250f, 2f);
                    // finished is set on the same frame as the last spawn. This method never
                    // lowers tick, so later calls keep counting past 360 and no case here matches
                    // again.
                    finished = true;
                }
            }
        } else if (stage == 2) {
            // tick is only incremented inside a matching stage branch. A stage outside 1 to 14
            // leaves tick unchanged and spawns nothing.
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC24, 500f, 200f, 5f);
                    EnemyManager.spawn(EnemyType.NPC24, -100f, 150f, 6f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
                }
                case 60 -> EnemyManager.spawn(EnemyType.NPC11, -100f, 150f, 1f);
                case 110 -> EnemyManager.spawn(EnemyType.NPC11, 540f, 200f, 2f);
                case 160 -> EnemyManager.spawn(EnemyType.NPC11, -100f, 250f, 1f);
                case 210 -> EnemyManager.spawn(EnemyType.NPC11, 540f, 200f, 2f);
                case 260 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 250f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 3) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC3, 140f, -100f, 1f);
                // fillNextSlot() is called on scheduled frames just like a direct spawn, so moving
                // it changes the frame it runs on.
                case 60 -> fillNextSlot();
                case 110 -> {
                    fillNextSlot();
                    finished = true;
                }
            }
        } else if (stage == 4) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC3, 340f, -100f, 2f);
                case 100 -> {
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                }
            }
        } else if (stage == 5) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC19, 240f, -100f, 1f);
                case 60 -> {
                    fillNextSlot();
                    finished = true;
                }
            }
        } else if (stage == 6) {
            switch (++tick) {
                case 10 -> {
                    // This is the only spawn in this script that passes a positive second
                    // coordinate this large.
                    EnemyManager.spawn(EnemyType.NPC9, 140f, 950f, 5f);
                    finished = true;
                }
            }
        } else if (stage == 7) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC2, 440f, -50f, 2f);
                }
                case 60 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC2, 240f, -100f, 2f);
                }
                case 110 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC2, 340f, -80f, 2f);
                }
                case 160 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC2, 440f, -50f, 2f);
                }
                case 210 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC2, 240f, -100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 8) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC9, 140f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 9) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 400f, 2f);
                }
                case 60 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 200f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 300f, 2f);
                }
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 200f, 2f);
                }
                case 160 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 400f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 10) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 400f, 2f);
                }
                case 60 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 200f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 300f, 2f);
                }
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 200f, 2f);
                }
                case 160 -> {
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 400f, 1f);
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 11) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 1f);
                case 60 -> EnemyManager.spawn(EnemyType.NPC10, -100f, 150f, 2f);
                case 110 -> EnemyManager.spawn(EnemyType.NPC10, 540f, 200f, 1f);
                case 160 -> {
                    EnemyManager.spawn(EnemyType.NPC10, -100f, 250f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 12) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC3, 140f, -100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 13) {
            switch (++tick) {
                case 100 -> {
                    // The boss is scheduled at frame 100 rather than 10, which gives a 99-frame
                    // gap after the stage starts.
                    EnemyManager.spawn(EnemyType.BOSS4, 240f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 14) {
            switch (++tick) {
                case 10 -> fillNextSlot();
                case 110 -> fillNextSlot();
                case 210 -> fillNextSlot();
                // This frame spawns nothing. finished is set 20 frames after the last
                // fillNextSlot() at 210.
                case 230 -> finished = true;
            }
        }
    }

    /**
     * Runs one frame of the second wave script with the same frame-matching rules as the first.
     * Some stages here run one shared spawn group on two different frames.
     */
    private void spawnStageTwo() {
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC5, 240f, -100f, 1f);
                case 20 -> EnemyManager.spawn(EnemyType.NPC6, 140f, -100f, 0f);
                case 30 -> {
                    EnemyManager.spawn(EnemyType.NPC7, 340f, -100f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 2) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    fillNextSlot();
                }
                // This case is left empty on purpose. It lets frame 60 leave the switch and reach
                // the shared spawns below instead of hitting the default return.
                case 60 -> {
                }
                // Every frame other than 10 and 60 returns here. Without this return, the shared
                // spawns below would run on every call.
                default -> {
                    return;
                }
            }
            // 第 10 帧与第 60 帧都会执行以下生成
            EnemyManager.spawn(EnemyType.NPC4, 140f, -100f, 1f);
            EnemyManager.spawn(EnemyType.NPC4, 340f, -100f, 1f);
            // This runs on both frame 10 and frame 60, so finished is already true after frame 10.
            // Frame 60 still spawns because the switch checks tick, not finished.
            finished = true;
        } else if (stage == 3) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    fillNextSlot();
                }
                case 60 -> {
                    EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC10, -100f, 150f, 2f);
                }
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC10, -100f, 150f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 4) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC11, 540f, 300f, 2f);
                case 60 -> EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 5) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC8, 180f, -100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC8, 300f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 6) {
            switch (++tick) {
                case 100 -> {
                    EnemyManager.spawn(EnemyType.NPC13, 140f, -100f, 0f);
                    EnemyManager.spawn(EnemyType.NPC13, 340f, -100f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 7) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC17, 240f, -100f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 8) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                }
            }
        } else if (stage == 9) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC5, 140f, -100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC5, 340f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 10) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 300f, 2f);
                    // On frame 10 these two spawns are followed by the shared pair below, so four
                    // NPC11 appear on that frame.
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                }
                // This case is left empty so that frame 60 reaches the shared spawns below.
                case 60 -> {
                }
                default -> {
                    return;
                }
            }
            // 第 10 帧与第 60 帧都会执行以下生成
            EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
            EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
            finished = true;
        } else if (stage == 11) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC10, 540f, 300f, 2f);
                    EnemyManager.spawn(EnemyType.NPC10, -100f, 300f, 1f);
                }
                // This case is left empty so that frame 60 reaches the shared spawns below.
                case 60 -> {
                }
                default -> {
                    return;
                }
            }
            // 第 10 帧与第 60 帧都会执行以下生成
            EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 2f);
            EnemyManager.spawn(EnemyType.NPC10, -100f, 300f, 1f);
        } else if (stage == 12) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC3, 100f, -100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 13) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.BOSS5, 240f, -100f, 3f);
                    finished = true;
                }
            }
        } else if (stage == 14) {
            switch (++tick) {
                case 10 -> {
                    // Six fillNextSlot() calls run on the same frame, one after another, before
                    // finished is set.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                }
            }
        }
    }

    /**
     * Runs one frame of the third wave script with the same rules: a pre-incremented tick and
     * exact-frame cases, with finished set on the last scheduled frame.
     */
    private void spawnStageThree() {
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                // As in the first script, stage 1 waits 100 frames and then 60 more for its second
                // spawn.
                case 100 -> EnemyManager.spawn(EnemyType.NPC4, 340f, -100f, 1f);
                case 160 -> {
                    EnemyManager.spawn(EnemyType.NPC6, 140f, -100f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 2) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC3, 240f, -100f, 3f);
                    fillNextSlot();
                }
                case 60 -> {
                    EnemyManager.spawn(EnemyType.NPC2, 400f, 100f, 1f);
                    EnemyManager.spawn(EnemyType.NPC2, 340f, 300f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 3) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC7, 140f, -100f, 0f);
                case 60 -> EnemyManager.spawn(EnemyType.NPC7, 340f, -100f, 0f);
                // The gaps in this stage are 50, 70 and 70 frames (10, 60, 130, 200), not the
                // usual 50.
                case 130 -> EnemyManager.spawn(EnemyType.NPC7, 140f, -150f, 0f);
                case 200 -> {
                    EnemyManager.spawn(EnemyType.NPC7, 100f, -30f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 4) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC4, 240f, -100f, 1f);
                // The entries here are 100 frames apart: 10, 110, 210.
                case 110 -> EnemyManager.spawn(EnemyType.NPC4, 340f, -200f, 2f);
                case 210 -> {
                    EnemyManager.spawn(EnemyType.NPC4, 140f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 5) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC8, 140f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 6) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC12, 140f, -100f, 1f);
                }
                case 60 -> EnemyManager.spawn(EnemyType.NPC12, 290f, -100f, 2f);
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC12, 440f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 7) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC9, 240f, 1000f, 3f);
                    finished = true;
                }
            }
        } else if (stage == 8) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC5, 240f, -100f, 1f);
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC5, 240f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 9) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC11, -100f, 100f, 1f);
                case 60 -> EnemyManager.spawn(EnemyType.NPC11, 540f, 300f, 2f);
                case 110 -> EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                case 160 -> {
                    EnemyManager.spawn(EnemyType.NPC11, 540f, 100f, 2f);
                    finished = true;
                }
            }
        } else if (stage == 10) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC10, -50f, 100f, 2f);
                    EnemyManager.spawn(EnemyType.NPC10, 510f, 200f, 1f);
                }
                case 60 -> EnemyManager.spawn(EnemyType.NPC10, -50f, 300f, 2f);
                case 110 -> {
                    EnemyManager.spawn(EnemyType.NPC10, 510f, 400f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 11) {
            switch (++tick) {
                case 10 -> {
                    EnemyManager.spawn(EnemyType.NPC3, 240f, -100f, 2f);
                    fillNextSlot();
                    fillNextSlot();
                    finished = true;
                }
            }
        } else if (stage == 12) {
            switch (++tick) {
                case 10 -> {
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC6, 140f, -50f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 13) {
            switch (++tick) {
                case 100 -> {
                    // The boss appears at frame 100 and finished is set on the same frame.
                    EnemyManager.spawn(EnemyType.BOSS1001, 240f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 14) {
            switch (++tick) {
                case 10 -> fillNextSlot();
                case 110 -> fillNextSlot();
                case 210 -> fillNextSlot();
                // This frame spawns nothing. finished is set 20 frames after the last
                // fillNextSlot() at 210, matching stage 14 of the first script.
                case 230 -> finished = true;
            }
        }
    }

}
