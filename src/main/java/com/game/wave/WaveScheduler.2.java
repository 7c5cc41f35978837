package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.shooter.core.item.EffectManager;
import com.game.shooter.core.item.EffectType;

/**
 * Wave scripts for all four batches. Each method takes the current stage (1 to 14) and the shared
 * tick, and fires fixed spawns on exact tick values. It sets finished once a stage's script is
 * done.
 */
public final class WaveScheduler {

    // ==================== 字段 ====================

    public static int stage;
    /**
     * Shared by all four batch methods. Every call to a batch method adds one while a stage branch
     * matches, so calling two batch methods in the same frame advances it twice.
     */
    public static int tick;
    /**
     * Only ever set to true in this class, never back to false. Clearing it before the next script
     * is left to whoever reads it.
     */
    public static boolean finished;
    boolean active;

    // ==================== 核心方法 ====================

    /** A波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchA() {
        // Runs on every call before the stage check, even when no stage branch matches.
        advanceWave();

        if (stage == 1) {
            // Cases are matched with ==, so each one fires exactly once, on the call where tick
            // reaches that value. Starting from 0, case 130 fires on the 130th call. If tick is
            // already past a case value when the script starts, that spawn is skipped for good.
            switch (++tick) {
                case 130: EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2); break;
                // Here finished is set in the same step as the last spawn, so the stage ends at
                // tick 180.
                case 180: EnemyManager.spawn(EnemyType.NPC11, -100, 150, 1); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick){
                case 10 : fillNextSlot();break;
                case 160: fillNextSlot();break;
                case 270: fillNextSlot();finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                case 10: fillNextSlot();EnemyManager.spawn(EnemyType.NPC3, 140, -20, 1.0f); break;
                // finished lags the only spawn by 90 ticks (10 to 100), which holds the stage open
                // with no new enemies.
                case 100: finished = true; break;
            }
        }else if(stage == 4){
            switch (++tick){
                case 10: fillNextSlot();EnemyManager.spawn(EnemyType.NPC2, 200, 100, 1.0f); break;
                case 80: EnemyManager.spawn(EnemyType.NPC2, 300, 60, 1.0f); finished = true; break;
            }
        }else if(stage == 5){
            switch (++tick){
                case 10:fillNextSlot();break;
                case 60:fillNextSlot();break;
                case 120:fillNextSlot();finished = true; break;
            }
        }else if(stage == 6){
            switch (++tick){
                case 10:EffectManager.spawn(EffectType.TYPE3,300,-50);EnemyManager.spawn(EnemyType.NPC3, 140, -100, 1.0f); break;
                case 120: finished = true; break;
            }
        }else if(stage == 7){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC1, 340, -100, 2.0f); break;
                case 60: EnemyManager.spawn(EnemyType.NPC1, 240, -100, 2.0f); fillNextSlot(); break;
                case 110: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 2.0f); break;
                case 160: EnemyManager.spawn(EnemyType.NPC1, 350, -100, 2.0f); finished = true; break;
            }
        }else if(stage == 8){
            switch (++tick){
                // The only event in this stage: the spawn and finished both happen at tick 10.
                case 10: EnemyManager.spawn(EnemyType.NPC9, 240, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 9){
            switch (++tick){
                // Two fillNextSlot calls in the same tick. Each is a separate call.
                case 10: fillNextSlot();fillNextSlot(); break;
                case 60: fillNextSlot();finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                case 10: EffectManager.spawn(EffectType.TYPE3,300,-50); EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2); break;
                case 60: EnemyManager.spawn(EnemyType.NPC11, 540, 200, 2); break;
                case 110: EnemyManager.spawn(EnemyType.NPC11, 540, 300, 2); finished = true; break;
            }
        }else if(stage == 11){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1.0f);  break;
                case 60: EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2.0f);  break;
                case 110: EnemyManager.spawn(EnemyType.NPC10, 540, 200, 1.0f);  break;
                case 160: EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2.0f); fillNextSlot(); finished = true; break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC3, 140, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                case 10:
                    EnemyManager.spawn(EnemyType.BOSS1001, 240, -100, 3.0f);break;
                // The boss spawns at tick 10, and finished follows 90 ticks later.
                case 100: finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                case 10: fillNextSlot();break;
                case 60:fillNextSlot();break;
                case 110:fillNextSlot();break;
                case 170:fillNextSlot();break;
                // finished comes 20 ticks after the last fill (170 to 190).
                case 190: finished = true; break;
            }
        }
    }


    /** B波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchB() {
        // Same pattern as batch A: advanceWave runs first, and then a stage branch advances tick.
        advanceWave();

        if (stage == 1) {
            switch (++tick) {
                case 110: EnemyManager.spawn(EnemyType.NPC7, 400, -10, 0); break;
                case 180: EnemyManager.spawn(EnemyType.NPC7, 200, -100, 0); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick){
                // Two spawns and finished at tick 10, so this stage's script lasts a single step.
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 300, 5.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 250, 6.0f);finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                // 无 break：第10帧继续执行第60帧的内容
                case 10: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3.0f);EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3.0f);fillNextSlot();
                // Because case 10 has no break, tick 10 makes two fillNextSlot calls and sets
                // finished at once. If calls continue until tick 60, this body runs a second time.
                case 60: fillNextSlot();finished=true;break;
            }
        }else if(stage == 4){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f); fillNextSlot(); break;
                case 60: fillNextSlot(); finished = true; break;
            }
        }else if(stage == 5){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC2, 240, -10, 2.0f); break;
                case 60: fillNextSlot(); finished = true; break;
            }
        }else if(stage == 6){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC2, 240, -10, 2.0f); break;
                case 90: EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f); break;
                case 150: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3.0f);EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3.0f); break;
                // finished comes 50 ticks after the NPC1 pair at 150.
                case 200: finished = true; break;
            }
        }else if(stage == 7){
            switch (++tick){
                // 无 break：第10帧继续执行第60帧的内容
                case 10:  fillNextSlot();
                // Through the fall-through, tick 10 runs one fillNextSlot, both NPC1 spawns and
                // finished. If calls continue until tick 60, the NPC1 pair spawns again.
                case 60: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3.0f);EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3.0f);finished = true;break;
            }
        }else if (stage == 8){
            switch (++tick){
                case 10: fillNextSlot();EnemyManager.spawn(EnemyType.NPC9, 140, -100, 2.0f); break;
                case 160: fillNextSlot(); break;
                case 170: fillNextSlot(); finished = true; break;
            }
        }else if(stage == 9){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC13, 100, -100, 0); break;
                case 110: EnemyManager.spawn(EnemyType.NPC13, 250, -100, 0); break;
                // Three NPC13 spawns 100 ticks apart. finished is set with the third.
                case 210: EnemyManager.spawn(EnemyType.NPC13, 400, -100, 0); finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC14, 100, -100, 0); break;
                case 110: EnemyManager.spawn(EnemyType.NPC14, 200, -100, 0); break;
                case 210: EnemyManager.spawn(EnemyType.NPC14, 300, -100, 0); break;
                // Four NPC14 spawns 100 ticks apart (10, 110, 210, 310). finished is set with the
                // last one.
                case 310: EnemyManager.spawn(EnemyType.NPC14, 400, -100, 0); finished = true; break;
            }
        }else if(stage == 11){
            switch (++tick){
                case 10: fillNextSlot();finished = true; break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC3, 240, -100, 3.0f);finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                // This batch's stage 13 boss arrives only at tick 100, and finished is set in the
                // same step.
                case 100: EnemyManager.spawn(EnemyType.BOSS1002, 240, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                case 10: fillNextSlot();break;
                case 60: fillNextSlot();break;
                case 110: fillNextSlot();break;
                case 160: fillNextSlot(); finished = true; break;
            }
        }
    }

    /** C波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchC() {
        // Same pattern as batch A: advanceWave runs first, and then a stage branch advances tick.
        advanceWave();

        if (stage == 1) {
            switch (++tick) {
                case 100: EnemyManager.spawn(EnemyType.NPC19, 240, -100, 1.0f); break;
                case 160: EnemyManager.spawn(EnemyType.NPC19, 240, -100, 2.0f); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick) {
                case 10: fillNextSlot(); break;
                case 60:  fillNextSlot();break;
                case 160:  EnemyManager.spawn(EnemyType.NPC4, 340, -100, 2.0f); finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                case 110: EnemyManager.spawn(EnemyType.NPC7, 400, -10, 0); break;
                case 180: EnemyManager.spawn(EnemyType.NPC7, 200, -100, 0); finished = true; break;
            }
        }else if(stage == 4){
            switch (++tick){
                case 60: fillNextSlot();break;
                case 110: EnemyManager.spawn(EnemyType.NPC4, 140, -100, 1.0f); break;
                case 210: EnemyManager.spawn(EnemyType.NPC4, 340, -200, 1.0f); finished = true; break;
            }
        }else if(stage == 5){
            switch (++tick){
                // Same two spawns and single-step finish as batch B stage 2.
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 300, 5.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 250, 6.0f);finished = true; break;
            }
        }else if(stage == 6){
            switch (++tick){
                case 60: EnemyManager.spawn(EnemyType.NPC12, 290, -100, 1.0f); break;
                case 110: EnemyManager.spawn(EnemyType.NPC12, 440, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 7){
            switch (++tick){
                case 10: fillNextSlot(); break;
                case 100: fillNextSlot(); break;
                case 160: fillNextSlot(); finished = true; break;
            }
        }else if(stage == 8){
            switch (++tick){
                // Three spawns, one fillNextSlot and finished, all on tick 10, in that order.
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC23, 550, 150, 1.0f);EnemyManager.spawn(EnemyType.NPC23, 600, 200, 1.0f);fillNextSlot();finished=true;break;
            }
        }else if(stage == 9){
            switch (++tick){
                case 60: EnemyManager.spawn(EnemyType.NPC11, 540, 300, 2); break;
                case 110: EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1); break;
                case 160: EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2); finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC10, -100, 100, 2.0f); break;
                case 60: EnemyManager.spawn(EnemyType.NPC10, -100, 300, 2.0f); break;
                case 110: EnemyManager.spawn(EnemyType.NPC10, 540, 400, 1.0f); finished = true; break;
            }
        }else if(stage == 11){
            switch (++tick){
                case 10: fillNextSlot();fillNextSlot();fillNextSlot(); break;
                case 110: EnemyManager.spawn(EnemyType.NPC3, 240, -100, 3); finished = true; break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC6, 140, -100, 0);finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                // The boss spawns at tick 150 together with finished, so nothing happens in this
                // stage before then.
                case 150: EnemyManager.spawn(EnemyType.BOSS1003, 240, -100,3); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                case 10:fillNextSlot();break;
                case 60: fillNextSlot();break;
                case 110: fillNextSlot();break;
                // finished comes 10 ticks after the last fill at 110.
                case 120: finished = true; break;
            }
        }
    }

    /** D波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchD() {
        // Same pattern as batch A: advanceWave runs first, and then a stage branch advances tick.
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                case 100: EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3.0f); break;
                case 180: EnemyManager.spawn(EnemyType.NPC16, 240, 100, 100); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick) {
                case 10:  EnemyManager.spawn(EnemyType.NPC12, 100, -100, 1.0f); break;
                case 60:  fillNextSlot();fillNextSlot(); finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                // Three spawns at tick 10, then three more at tick 30 with y -50 instead of -100.
                case 10: EnemyManager.spawn(EnemyType.NPC13, 100, -100, 0);EnemyManager.spawn(EnemyType.NPC13, 250, -100, 0);EnemyManager.spawn(EnemyType.NPC13, 400, -100, 0); break;
                case 30: EnemyManager.spawn(EnemyType.NPC13, 100, -50, 0);EnemyManager.spawn(EnemyType.NPC13, 250, -50, 0);EnemyManager.spawn(EnemyType.NPC13, 400, -50, 0); break;
                case 60: EnemyManager.spawn(EnemyType.NPC14, 100, -100, 0); EnemyManager.spawn(EnemyType.NPC14, 200, -100, 0); EnemyManager.spawn(EnemyType.NPC14, 300, -100, 0); finished = true; break;
            }
        }else if(stage == 4){
            switch (++tick){
                case 10: fillNextSlot();fillNextSlot();break;
                case 30: EnemyManager.spawn(EnemyType.NPC4, 240, -100, 1.0f);EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f);finished = true;break;
            }
        }else if(stage == 5){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC11, -100, 60, 1); EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1); EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);finished=true; break;
            }
        }else if(stage == 6){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1.0f); EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f);break;
                case 60:EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1.0f); EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f);finished=true;break;
            }
        }else if(stage == 7){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2.0f); break;
                case 30: EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4.0f); finished = true; break;
            }
        }else if(stage == 8){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC2, 240, -10, 2.0f);finished = true; break;
            }
        }else if(stage == 9){
            switch (++tick){
                // Four fillNextSlot calls and finished, all at tick 10.
                case 10: fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC2, 140, -30, 2.0f);EnemyManager.spawn(EnemyType.NPC2, 340, -30, 2.0f);break;
                // Four fillNextSlot calls and finished at tick 60, 50 ticks after the NPC2 pair.
                case 60: fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished=true;break;
            }
        }else if(stage == 11){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC4, 240, -100, 1.0f);EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f);finished=true;break;
            }
        }else if(stage == 12){
            switch (++tick){
                // Four spawns and finished on tick 10. Two of them share the position -100, 150
                // and differ only in the last argument.
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2.0f);EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4.0f);finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.BOSS1004, 240, -100,3); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                // Five fillNextSlot calls and finished, all at tick 10.
                case 10:fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished=true;break;
            }
        }
    }
}
