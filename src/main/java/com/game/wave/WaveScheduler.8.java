package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

// Per-stage spawn schedules; each call advances the tick counter and spawns
// the enemies due at that tick, setting finished once the schedule is done.
public final class WaveScheduler {
    /**
     * stage, tick and finished are static, so every instance and all three spawn methods share one
     * counter and one flag. Nothing in these methods resets tick or clears finished, so tick has
     * to be back at 0 before a schedule starts, or due ticks already passed are skipped.
     */
    public static int stage;
    /**
     * Due ticks are matched with ==, so a due value that is passed without a call at that exact
     * tick never fires, and if it is the last one, finished never becomes true.
     */
    public static int tick;
    public static boolean finished;
    boolean active;
    boolean earlyDone, midDone, lateDone;

    /**
     * advanceWave runs first on every call, before tick moves. The increment sits in the first
     * test of the matching stage branch, so it runs once per call and the later else-if tests see
     * the new value. For a stage outside 1 to 14 no branch matches and tick stays where it is.
     * With tick starting at 0, a tick == 10 group fires on the 10th call.
     */
    private void spawnEarlyWave() {
        advanceWave();

        if (WaveScheduler.stage == 1) {
            // Stage 1 spawns nothing for the first 79 calls. The first pair spawns on the 80th
            // call, and the second pair and finished come on the 90th.
            if(++tick == 80) {
                EnemyManager.spawn(EnemyType.NPC12, 100, -50, 1);
                EnemyManager.spawn(EnemyType.NPC12, 220, -110, 1);
            }
            else if(tick == 90) {
                EnemyManager.spawn(EnemyType.NPC2, 340, 200, 1);
                EnemyManager.spawn(EnemyType.NPC2, 140, 200, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 2) {
            // One fillNextSlot per due tick, 50 ticks apart: 10, 60, 110 and 160. finished is set
            // with the fourth.
            if(++tick == 10)
                fillNextSlot();
            else if(tick == 60)
                fillNextSlot();
            else if(tick == 110)
                fillNextSlot();
            else if(tick == 160) {
                fillNextSlot();
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 3) {
            if(++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC22, 140, -100, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 4) {
            if(++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC13, 140, -30, 0);
                EnemyManager.spawn(EnemyType.NPC13, 240, -100, 0);
            }
            else if(tick == 110)
                EnemyManager.spawn(EnemyType.NPC13, 180, -100, 0);
            else if(tick == 160) {
                EnemyManager.spawn(EnemyType.NPC13, 300, -100, 0);
                EnemyManager.spawn(EnemyType.NPC13, 400, -30, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 5) {
            if(++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC25, 140, -50, 0);
                EnemyManager.spawn(EnemyType.NPC25, 340, -50, 0);
            }
            else if(tick == 60) {
                EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3);
                EnemyManager.spawn(EnemyType.NPC24, -100, 150, 4);
            }
            else if(tick == 110) {
                EnemyManager.spawn(EnemyType.NPC4, 340, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 6) {
            if(++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 150, 3);
                EnemyManager.spawn(EnemyType.NPC23, 550, 200, 3);
                EnemyManager.spawn(EnemyType.NPC23, 600, 250, 3);
                EnemyManager.spawn(EnemyType.NPC23, 650, 300, 3);
            }
            else if(tick == 60) {
                EnemyManager.spawn(EnemyType.NPC23, -30, 150, 4);
                EnemyManager.spawn(EnemyType.NPC23, -100, 200, 4);
                EnemyManager.spawn(EnemyType.NPC23, -170, 250, 4);
                EnemyManager.spawn(EnemyType.NPC23, -240, 300, 4);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 7) {
            // The fillNextSlot at 10 and the two NPC16 spawns at 60 are 50 calls apart. The NPC16
            // pair differ only in the sign of the last argument.
            if(++tick == 10)
                fillNextSlot();
            else if(tick == 60) {
                EnemyManager.spawn(EnemyType.NPC16, 240, 100, -150);
                EnemyManager.spawn(EnemyType.NPC16, 240, 100, 150);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 8) {
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC9, 140, 1000, 5);
                EnemyManager.spawn(EnemyType.NPC9, 340, 1000, 5);
            }
            else if (tick == 100) {
                EnemyManager.spawn(EnemyType.NPC4, 300, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 9) {
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC22, 240, -100, 0);
                EnemyManager.spawn(EnemyType.NPC23, 550, 150, 3);
                EnemyManager.spawn(EnemyType.NPC23, 600, 200, 3);
            }
            else if (tick == 60)
                fillNextSlot();
            else if (tick == 110) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
                EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 10) {
            if (++tick == 10) EnemyManager.spawn(EnemyType.NPC2, 340, -100, 2);
            else if (tick == 60) {
                EnemyManager.spawn(EnemyType.NPC2, 240, 100, 1);
                EnemyManager.spawn(EnemyType.NPC24, -100, 250, 2);
                EnemyManager.spawn(EnemyType.NPC23, -100, 300, 5);
            }
            else if (tick == 110) {
                EnemyManager.spawn(EnemyType.NPC2, 440, 200, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 11) {
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1);
                EnemyManager.spawn(EnemyType.NPC24, -100, 150, 2);
                EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3);
                EnemyManager.spawn(EnemyType.NPC24, -100, 150, 4);
            }
            else if (tick == 100) EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
            else if (tick == 160) {
                EnemyManager.spawn(EnemyType.NPC4, 400, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 12) {
            if (++tick == 10) EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);
            else if (tick == 60) EnemyManager.spawn(EnemyType.NPC4, 240, -150, 2);
            else if (tick == 110) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 5);
                EnemyManager.spawn(EnemyType.NPC23, -100, 150, 6);
            }
            else if (tick == 160) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 5);
                EnemyManager.spawn(EnemyType.NPC23, -100, 150, 6);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 13) {
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.BOSS1007, 240, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            // The last fillNextSlot is at 210 but finished waits until 230, so the schedule runs
            // 20 more calls with no new spawn.
            if (++tick == 10) fillNextSlot();
            else if (tick == 110) fillNextSlot();
            else if (tick == 210) fillNextSlot();
            else if (tick == 230) finished = true;
        }
    }

    /**
     * Unlike the other two methods, tick is incremented unconditionally before the stage test. It
     * therefore advances even when stage matches no branch, and the branches below compare it
     * without ++.
     */
    private void spawnMidWave() {
        advanceWave();
        tick++;

        if (WaveScheduler.stage == 1) {
            // Cases are 20 ticks apart (10, 30, 50, 70). Each ends in break so no spawn falls
            // through into the next case, and only case 70 sets finished.
            switch (tick) {
                case 10: EnemyManager.spawn(EnemyType.NPC13, 140, -30, 0); break;
                case 30: EnemyManager.spawn(EnemyType.NPC13, 240, -100, 0); break;
                case 50: EnemyManager.spawn(EnemyType.NPC13, 340, -30, 0); break;
                case 70: EnemyManager.spawn(EnemyType.NPC13, 440, -100, 0);
                    finished = true; break;
            }
        }
        else if (WaveScheduler.stage == 2) {
            if(tick == 10) {
                EnemyManager.spawn(EnemyType.NPC3, 160, -100, 2);
                EnemyManager.spawn(EnemyType.NPC3, 320, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 3) {
            if(tick == 10) {
                // Both fillNextSlot calls run in the same tick, one after the other. The schedule
                // goes on at 60 and 120.
                fillNextSlot();
                fillNextSlot();
            }
            else if(tick == 60) {
                EnemyManager.spawn(EnemyType.NPC3, 160, -100, 2);
                EnemyManager.spawn(EnemyType.NPC3, 320, -100, 2);
            }
            else if(tick == 120) {
                EnemyManager.spawn(EnemyType.NPC7, 140, -150, 0);
                EnemyManager.spawn(EnemyType.NPC7, 100, -30, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 4) {
            if(tick == 10) {
                EnemyManager.spawn(EnemyType.NPC19, 160, -100, 1);
                EnemyManager.spawn(EnemyType.NPC19, 320, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 5) {
            if(tick == 10) {
                // Four fillNextSlot calls in one tick, and finished is set in that same call, so
                // stage 5 ends on the 10th call.
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 6) {
            // This schedule starts at tick 20 rather than 10, and its two groups are 80 ticks
            // apart, so finished comes on the 100th call.
            if(tick == 20) {
                EnemyManager.spawn(EnemyType.NPC13, 140, -30, 0);
                EnemyManager.spawn(EnemyType.NPC13, 240, -30, 0);
                EnemyManager.spawn(EnemyType.NPC13, 340, -30, 0);
            }
            else if(tick == 100) {
                EnemyManager.spawn(EnemyType.NPC13, 140, -30, 0);
                EnemyManager.spawn(EnemyType.NPC13, 240, -30, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 7) {
            if(tick == 10)
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 5);
            else if(tick == 30) {
                EnemyManager.spawn(EnemyType.NPC23, -100, 150, 6);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 8) {
            if (tick == 10) EnemyManager.spawn(EnemyType.NPC9, 240, -100, 1);
            else if (tick == 30) {
                EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2);
                EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 9) {
            if (tick == 10) fillNextSlot();
            else if (tick == 30) {
                EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2);
                EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 10) {
            // After one fillNextSlot at 10, NPC10 spawns alternate every 10 ticks between (540,
            // 300, 2) and (-100, 300, 1), from 40 to 130. That makes ten spawns, with finished on
            // the last.
            if (tick == 10) fillNextSlot();
            else if (tick == 40) EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
            else if (tick == 50) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
            else if (tick == 60) EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
            else if (tick == 70) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
            else if (tick == 80) EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
            else if (tick == 90) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
            else if (tick == 100) EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
            else if (tick == 110) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
            else if (tick == 120) EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
            else if (tick == 130) {
                EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 11) {
            if (tick == 10) {
                EnemyManager.spawn(EnemyType.NPC17, 240, -100, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 12) {
            if (tick == 10) {
                EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 13) {
            if (tick == 10) {
                EnemyManager.spawn(EnemyType.BOSS1, 240, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            if (tick == 10) {
                // Six fillNextSlot calls in one tick, followed by finished in the same call.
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

    /**
     * Same shape as spawnEarlyWave: ++tick sits in the first test of each stage branch, so an
     * unmatched stage leaves tick unchanged.
     */
    private void spawnLateWave() {
        advanceWave();

        if (WaveScheduler.stage == 1) {
            // The increment is in the switch expression, so it runs exactly once per call even
            // when no case matches. Spawns come at 100, then 50 ticks later, then every 40, with
            // finished at 310.
            switch (++tick) {
                case 100: EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1); break;
                case 150: EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2); break;
                case 190: EnemyManager.spawn(EnemyType.NPC10, 540, 200, 1); break;
                case 230: EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2); break;
                case 270: EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2); break;
                case 310: EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2);
                    finished = true; break;
            }
        }
        else if (WaveScheduler.stage == 2) {
            if(++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC9, 140, 1000, 5);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 3) {
            // fillNextSlot runs before the NPC3 spawn in the same tick. The second NPC3 comes 140
            // ticks later, at 150.
            if(++tick == 10) {
                fillNextSlot();
                EnemyManager.spawn(EnemyType.NPC3, 140, -100, 1);
            }
            else if(tick == 150) {
                EnemyManager.spawn(EnemyType.NPC3, 340, -100, 3);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 4) {
            if(++tick == 10)
                EnemyManager.spawn(EnemyType.NPC7, 240, -50, 0);
            else if(tick == 100)
                EnemyManager.spawn(EnemyType.NPC7, 140, -100, 0);
            else if(tick == 190) {
                EnemyManager.spawn(EnemyType.NPC7, 340, -100, 0);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 5) {
            // The two NPC19 spawns are 280 ticks apart (10 and 290), and finished comes with the
            // second.
            if(++tick == 10)
                EnemyManager.spawn(EnemyType.NPC19, 240, -100, 2);
            else if(tick == 290) {
                EnemyManager.spawn(EnemyType.NPC19, 240, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 6) {
            if (++tick == 10) fillNextSlot();
            else if (tick == 110) fillNextSlot();
            else if (tick == 210) {
                fillNextSlot();
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 7) {
            if (++tick == 10) EnemyManager.spawn(EnemyType.NPC2, 440, -50, 2);
            else if (tick == 60) EnemyManager.spawn(EnemyType.NPC2, 240, -100, 2);
            else if (tick == 110) EnemyManager.spawn(EnemyType.NPC2, 340, -80, 2);
            else if (tick == 160) EnemyManager.spawn(EnemyType.NPC2, 440, -50, 2);
            else if (tick == 210) {
                EnemyManager.spawn(EnemyType.NPC2, 140, -100, 2);
                finished = true;
            }
        }

        else if (WaveScheduler.stage == 8) {
            // All three spawns and finished happen on the 10th call, so this stage lasts only 10
            // calls.
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                EnemyManager.spawn(EnemyType.NPC9, 240, -100, 1);
                finished = true;
            }
        }

        else if (WaveScheduler.stage == 9) {
            // Pairs of NPC11 at 10 and 110 alternate with fillNextSlot at 60 and 160, all 50 ticks
            // apart.
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC11, -100, 100, 1);
                EnemyManager.spawn(EnemyType.NPC11, 540, 400, 2);
            }
            else if (tick == 60) fillNextSlot();
            else if (tick == 110) {
                EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);
                EnemyManager.spawn(EnemyType.NPC11, 540, 200, 2);
            }
            else if (tick == 160) {
                fillNextSlot();
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 10) {
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC10, -100, 100, 2);
                EnemyManager.spawn(EnemyType.NPC10, 540, 200, 1);
            }
            else if (tick == 60) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 2);
            else if (tick == 110) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 2);
            else if (tick == 160) {
                EnemyManager.spawn(EnemyType.NPC10, 540, 400, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 11) {
            if (++tick == 10) EnemyManager.spawn(EnemyType.NPC10, -100, 100, 2);
            else if (tick == 60) EnemyManager.spawn(EnemyType.NPC10, 540, 200, 1);
            else if (tick == 110) EnemyManager.spawn(EnemyType.NPC10, -100, 300, 2);
            else if (tick == 160) EnemyManager.spawn(EnemyType.NPC10, 540, 400, 1);
            else if (tick == 210) {
                EnemyManager.spawn(EnemyType.NPC10, -100, 300, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 12) {
            if (++tick == 10) EnemyManager.spawn(EnemyType.NPC4, 140, -100, 1);
            else if (tick == 110) {
                EnemyManager.spawn(EnemyType.NPC3, 240, -100, 3);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 13) {
            // This boss waits for the 110th call, while the early and mid stage 13 bosses spawn at
            // tick 10.
            if (++tick == 110) {
                EnemyManager.spawn(EnemyType.BOSS2, 240, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            // As in the early stage 14, finished comes 20 calls after the last fillNextSlot at
            // 210.
            if (++tick == 10) fillNextSlot();
            else if (tick == 110) fillNextSlot();
            else if (tick == 210) fillNextSlot();
            else if (tick == 230) finished = true;
        }
    }

}
