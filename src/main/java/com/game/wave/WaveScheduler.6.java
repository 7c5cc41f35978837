package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * Runs a fixed script of spawns per stage. tick counts calls, so every case label below is a
 * number of calls, not seconds. stage, tick and finished are static, so all instances share one
 * script position.
 */
public final class WaveScheduler {

  /**
   * A stage value outside 1 to 14 matches no branch in any of the three methods, so nothing spawns
   * and finished is never set.
   */
  public static int stage;
  public static int tick;
  public static boolean finished;
  boolean active;
  int count;
  int delay;

  /**
   * Each branch fires a case only on the call where tick equals that exact value. If tick starts a
   * stage at or above a label, that spawn is skipped for good.
   */
  private void spawnEarlyWaves() {
    // Runs before stage is read, so any change it makes to stage or tick takes effect on this same
    // call.
    advanceWave();
    if (stage == 1) {
      // The increment sits inside each stage branch. For an unmatched stage tick does not move,
      // unlike spawnTimedWaves.
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC22, 140, -100, 0);
          EnemyManager.spawn(EnemyType.NPC22, 340, -100, 0);
          // finished is set on the highest label of each stage. A case added with a larger tick
          // would fire after finished is already true.
          finished = true;
          break;
      }
    } else if (stage == 2) {
      switch (++tick) {
        case 10:
          // Four spawns 5 ticks apart, each shifted 90 along x: 60, 150, 240, 330 at ticks 10, 15,
          // 20, 25.
          EnemyManager.spawn(EnemyType.NPC13, 60, -100, 0);
          break;
        case 15:
          EnemyManager.spawn(EnemyType.NPC13, 150, -100, 0);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC13, 240, -100, 0);
          break;
        case 25:
          EnemyManager.spawn(EnemyType.NPC13, 330, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 3) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC3, 140, -100, 1);
          EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1);
          EnemyManager.spawn(EnemyType.NPC3, 340, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 4) {
      switch (++tick) {
        case 10:
          // Called four times in the same tick. Stage 9 uses three calls, and stage 14 uses five.
          fillNextSlot();
          fillNextSlot();
          fillNextSlot();
          fillNextSlot();
          finished = true;
          break;
      }
    } else if (stage == 5) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC8, 240, -100, 1);
          break;
        // At ticks 10, 50 and 180 the gaps are 40 and 130 calls. The row of three appears long
        // before the second NPC8.
        case 50:
          EnemyManager.spawn(EnemyType.NPC12, 140, -100, 1);
          EnemyManager.spawn(EnemyType.NPC12, 290, -100, 2);
          EnemyManager.spawn(EnemyType.NPC12, 440, -100, 1);
          break;
        case 180:
          EnemyManager.spawn(EnemyType.NPC8, 240, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 6) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC24, 500, 100, 3);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC24, 550, 150, 3);
          break;
        case 30:
          EnemyManager.spawn(EnemyType.NPC24, 600, 200, 3);
          finished = true;
          break;
      }
    } else if (stage == 7) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1);
          break;
        case 30:
          EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
          EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
          break;
        case 80:
          EnemyManager.spawn(EnemyType.NPC10, 540, 300, 2);
          EnemyManager.spawn(EnemyType.NPC10, -100, 300, 1);
          finished = true;
          break;
      }
    } else if (stage == 8) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC12, 140, -100, 1);
          EnemyManager.spawn(EnemyType.NPC12, 290, -100, 2);
          break;
        case 80:
          EnemyManager.spawn(EnemyType.NPC12, 190, -100, 1);
          EnemyManager.spawn(EnemyType.NPC12, 340, -100, 2);
          finished = true;
          break;
      }
    } else if (stage == 9) {
      switch (++tick) {
        case 10:
          fillNextSlot();
          fillNextSlot();
          fillNextSlot();
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC20, 140, -100, 3);
          EnemyManager.spawn(EnemyType.NPC20, 340, -100, 3);
          finished = true;
          break;
      }
    } else if (stage == 10) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC24, 500, 100, 3);
          EnemyManager.spawn(EnemyType.NPC24, 550, 150, 3);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC2, 140, -10, 2);
          EnemyManager.spawn(EnemyType.NPC2, 240, 100, 1);
          finished = true;
          break;
      }
    } else if (stage == 11) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC10, 540, 200, 1);
          EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2);
          finished = true;
          break;
      }
    } else if (stage == 12) {
      switch (++tick) {
        case 10:
          // Ticks 10 and 30 spawn the same three positions and last arguments, so the group
          // repeats 20 calls apart.
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          break;
        case 30:
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          finished = true;
          break;
      }
    } else if (stage == 13) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.BOSS1002, 240, -100, 3);
          finished = true;
          break;
      }
    } else if (stage == 14) {
      switch (++tick) {
        case 10:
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
   * Runs the same stage numbers as spawnEarlyWaves with different scripts and longer gaps. Only
   * one of the three methods should drive a given run, since all three read and advance the same
   * static tick.
   */
  private void spawnLaterWaves() {
    advanceWave();
    if (stage == 1) {
      switch (++tick) {
        // Nothing spawns for the first 109 calls of this stage. The first enemy arrives at tick
        // 110.
        case 110:
          EnemyManager.spawn(EnemyType.NPC20, 140, -100, 1);
          break;
        case 150:
          EnemyManager.spawn(EnemyType.NPC20, 340, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 2) {
      switch (++tick) {
        case 10:
          // The only stage whose last argument is a float: plus and minus 30 at tick 10, then
          // minus and plus 100 at tick 80. All four spawn at the same point (240, 100).
          EnemyManager.spawn(EnemyType.NPC16, 240, 100, 30.0F);
          EnemyManager.spawn(EnemyType.NPC16, 240, 100, -30.0F);
          break;
        case 80:
          EnemyManager.spawn(EnemyType.NPC16, 240, 100, -100.0F);
          EnemyManager.spawn(EnemyType.NPC16, 240, 100, 100.0F);
          finished = true;
          break;
      }
    } else if (stage == 3) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC12, 250, -30, 1);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC12, 100, -100, 1);
          break;
        case 110:
          EnemyManager.spawn(EnemyType.NPC12, 250, -100, 1);
          break;
        case 200:
          EnemyManager.spawn(EnemyType.NPC12, 120, -100, 2);
          finished = true;
          break;
      }
    } else if (stage == 4) {
      switch (++tick) {
        case 10:
          fillNextSlot();
          break;
        case 110:
          fillNextSlot();
          break;
        // The NPC17 arrives 190 calls after the second fillNextSlot() at tick 110.
        case 300:
          EnemyManager.spawn(EnemyType.NPC17, 240, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 5) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC13, 100, -100, 0);
          break;
        case 100:
          EnemyManager.spawn(EnemyType.NPC13, 200, -100, 0);
          break;
        case 300:
          EnemyManager.spawn(EnemyType.NPC13, 300, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 6) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC3, 100, -100, 2);
          break;
        case 210:
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          // This stage's single tick-210 burst spawns five enemies, including a second NPC23 at
          // (-100, 150) with a different last argument.
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
          EnemyManager.spawn(EnemyType.NPC4, 240, -100, 2);
          finished = true;
          break;
      }
    } else if (stage == 7) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC11, -100, 60, 1);
          EnemyManager.spawn(EnemyType.NPC11, 540, 120, 2);
          EnemyManager.spawn(EnemyType.NPC20, 240, -100, 3);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1);
          EnemyManager.spawn(EnemyType.NPC11, 540, 240, 2);
          break;
        case 110:
          EnemyManager.spawn(EnemyType.NPC11, -100, 300, 1);
          EnemyManager.spawn(EnemyType.NPC11, 540, 360, 2);
          finished = true;
          break;
      }
    } else if (stage == 8) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 9) {
      switch (++tick) {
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
    } else if (stage == 10) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1);
          EnemyManager.spawn(EnemyType.NPC24, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC2, 340, -100, 2);
          EnemyManager.spawn(EnemyType.NPC2, 400, -50, 2);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC2, 140, -10, 2);
          break;
        case 110:
          EnemyManager.spawn(EnemyType.NPC2, 240, -50, 2);
          finished = true;
          break;
      }
    } else if (stage == 11) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 12) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC10, 510, 100, 1);
          break;
        case 80:
          EnemyManager.spawn(EnemyType.NPC10, 550, 180, 1);
          break;
        case 170:
          EnemyManager.spawn(EnemyType.NPC10, 590, 260, 1);
          finished = true;
          break;
      }
    } else if (stage == 13) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4);
          // Six NPC23 alternate between x 500 and x -100 with last arguments 1 to 6. BOSS3 follows
          // 240 calls later.
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 5);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 6);
          break;
        case 250:
          EnemyManager.spawn(EnemyType.BOSS3, 240, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 14) {
      switch (++tick) {
        case 10:
          fillNextSlot();
          break;
        case 110:
          fillNextSlot();
          break;
        case 210:
          fillNextSlot();
          break;
        // No spawn here. finished is set 20 calls after the last fillNextSlot() at tick 210, which
        // leaves a trailing gap before the stage ends.
        case 230:
          finished = true;
          break;
      }
    }
  }

  /**
   * Same per-stage layout as the other two, but with longer scripts. The longest stage (11) runs
   * to tick 600.
   */
  private void spawnTimedWaves() {
    advanceWave();
    // Incremented once before the stage check, so tick advances on every call even when stage
    // matches no branch.
    ++tick;
    if (stage == 1) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC10, 590, 180, 1);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC10, 550, 260, 1);
          break;
        case 100:
          EnemyManager.spawn(EnemyType.NPC24, 500, 100, 3);
          break;
        case 120:
          EnemyManager.spawn(EnemyType.NPC24, 550, 150, 3);
          break;
        case 240:
          EnemyManager.spawn(EnemyType.NPC8, 140, -100, 1);
          break;
        case 260:
          EnemyManager.spawn(EnemyType.NPC8, 340, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 2) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC3, 140, -100, 3);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC3, 340, -100, 3);
          finished = true;
          break;
      }
    } else if (stage == 3) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC14, 160, -100, 0);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC14, 320, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 4) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC21, 160, -100, 0);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC21, 320, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 5) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC13, 140, -100, 0);
          EnemyManager.spawn(EnemyType.NPC13, 340, -100, 0);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC13, 140, -100, 0);
          EnemyManager.spawn(EnemyType.NPC13, 340, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 6) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC25, 240, -50, 0);
          EnemyManager.spawn(EnemyType.NPC24, 500, 100, 3);
          break;
        case 120:
          EnemyManager.spawn(EnemyType.NPC24, 550, 150, 3);
          EnemyManager.spawn(EnemyType.NPC24, 600, 200, 3);
          finished = true;
          break;
      }
    } else if (stage == 7) {
      switch (tick) {
        case 10:
          // Spawns alternate sides every 5 calls. x -100 at y 180 fires on ticks 10, 20, 30, and x
          // 540 at y 240 fires on ticks 15, 25, 35.
          EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1);
          break;
        case 15:
          EnemyManager.spawn(EnemyType.NPC11, 540, 240, 2);
          break;
        case 20:
          EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1);
          break;
        case 25:
          EnemyManager.spawn(EnemyType.NPC11, 540, 240, 2);
          break;
        case 30:
          EnemyManager.spawn(EnemyType.NPC11, -100, 180, 1);
          break;
        case 35:
          EnemyManager.spawn(EnemyType.NPC11, 540, 240, 2);
          finished = true;
          break;
      }
    } else if (stage == 8) {
      switch (tick) {
        case 10:
          // Ticks 10 and 100 reuse the (240, -30) and (340, -150) pair. Tick 100 adds a third NPC4
          // at (140, -80).
          EnemyManager.spawn(EnemyType.NPC4, 240, -30, 1);
          EnemyManager.spawn(EnemyType.NPC4, 340, -150, 1);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC5, 160, -100, 1);
          EnemyManager.spawn(EnemyType.NPC5, 320, -100, 1);
          break;
        case 100:
          EnemyManager.spawn(EnemyType.NPC4, 240, -30, 1);
          EnemyManager.spawn(EnemyType.NPC4, 140, -80, 1);
          EnemyManager.spawn(EnemyType.NPC4, 340, -150, 1);
          finished = true;
          break;
      }
    } else if (stage == 9) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC21, 240, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 10) {
      switch (tick) {
        case 10:
          // NPC10 alternates between (540, 100) and (-100, 150) from tick 10 to 380. The two NPC21
          // come 100 calls apart at 480 and 580.
          EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2);
          break;
        case 110:
          EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1);
          EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1);
          break;
        case 180:
          EnemyManager.spawn(EnemyType.NPC3, 240, -100, 1);
          break;
        case 230:
          EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2);
          break;
        case 280:
          EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1);
          break;
        case 330:
          EnemyManager.spawn(EnemyType.NPC10, -100, 150, 2);
          break;
        case 380:
          EnemyManager.spawn(EnemyType.NPC10, 540, 100, 1);
          break;
        case 480:
          EnemyManager.spawn(EnemyType.NPC21, 160, -100, 0);
          break;
        case 580:
          EnemyManager.spawn(EnemyType.NPC21, 320, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 11) {
      switch (tick) {
        case 10:
          // NPC24 alternates x 500 with last argument 5 and x -100 with last argument 6, both
          // early (10, 60) and late (500, 550, 600).
          EnemyManager.spawn(EnemyType.NPC24, 500, 200, 5);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC24, -100, 150, 6);
          break;
        case 120:
          EnemyManager.spawn(EnemyType.NPC25, 160, -50, 0);
          EnemyManager.spawn(EnemyType.NPC25, 320, -50, 0);
          break;
        case 240:
          EnemyManager.spawn(EnemyType.NPC25, 160, -50, 0);
          EnemyManager.spawn(EnemyType.NPC25, 320, -50, 0);
          break;
        case 380:
          EnemyManager.spawn(EnemyType.NPC18, 240, -100, 0);
          break;
        case 500:
          EnemyManager.spawn(EnemyType.NPC24, 500, 200, 5);
          break;
        case 550:
          EnemyManager.spawn(EnemyType.NPC24, -100, 150, 6);
          break;
        case 600:
          EnemyManager.spawn(EnemyType.NPC24, 500, 200, 5);
          finished = true;
          break;
      }
    } else if (stage == 12) {
      switch (tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          break;
        case 60:
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          break;
        case 180:
          EnemyManager.spawn(EnemyType.NPC21, 160, -100, 0);
          EnemyManager.spawn(EnemyType.NPC21, 320, -100, 0);
          break;
        case 300:
          EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1);
          break;
        case 320:
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2);
          break;
        case 340:
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3);
          finished = true;
          break;
      }
    } else if (stage == 13) {
      switch (tick) {
        case 10:
          // The boss is the only spawn in this stage, so finished is set on the same call it
          // appears.
          EnemyManager.spawn(EnemyType.BOSS1004, 240, -100, 3);
          finished = true;
          break;
      }
    } else if (stage == 14) {
      switch (tick) {
        case 10:
          // Six calls in one tick, the most of any stage.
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
