/*
 * Drives enemy spawning for one battle, with update called once per frame. Each call first
 * advances a frame counter. It then runs up to six spawn slots, each of which rolls a random
 * pattern from 1 to 16 and fires six bursts at a fixed frame interval. Last, it calls at most one
 * of twenty-five stage scripts, picked by GameState.speedLevel and GameState.playerLevel. Every
 * script first calls advanceWave, which moves the shared static stage forward once the current
 * stage is finished and EnemyManager reports no enemies. The script then counts tick and fires
 * spawns or slot claims on exact tick values. Scripts and slots meet only through the slot flags
 * that fillNextSlot sets and the slot code clears. Once stage 14 has been passed, the same
 * advanceWave call counts idle calls, and after 100 of them it records the unlocked level and ends
 * the battle.
 */
package com.game.wave;

import android.util.Log;

import com.a.a.screen.GameScreen;
import com.a.a.screen.PaySuccessScreen;
import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.game.shooter.core.item.EffectManager;
import com.game.shooter.core.item.EffectType;
import com.game.player.Ship;
import com.t3.t3opengl.GameServices;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

import java.util.Random;

// Wave scheduler: steps through the wave stages tick by tick, spawns each
// stage's enemies and runs the randomly chosen spawn patterns.
// Per-stage spawn schedules; each call advances the tick counter and spawns
// the enemies due at that tick, setting finished once the schedule is done.
/**
 * Wave scripts for all four batches. Each method takes the current stage (1 to 14) and the shared
 * tick, and fires fixed spawns on exact tick values. It sets finished once a stage's script is
 * done.
 *
 * Scripted enemy waves. In each pattern method, stage picks a branch, tick counts calls inside
 * that branch, and spawns fire at fixed tick values. One call is one tick.
 *
 * Holds three fixed enemy timetables, one per spawnWaves method. Each is keyed first by stage (1
 * to 14) and then by tick within that stage.
 *
 * 波次调度：按当前关卡与计帧号在指定帧生成敌人。
 *
 * Runs a fixed script of spawns per stage. tick counts calls, so every case label below is a
 * number of calls, not seconds. stage, tick and finished are static, so all instances share one
 * script position.
 *
 * Per-frame spawn tables keyed on the shared static stage and tick. Each call advances tick by
 * one, and each stage is a list of exact tick values with the spawns due on that frame.
 *
 * タイマーベースの敵出現スケジューラ
 * - stage: 現在のウェーブ番号（1始まり）
 * - tick: ステージ内の経過フレーム数
 * - finished: ステージの全敵出現完了フラグ
 *
 * Per-frame enemy spawner. It runs four independent random-pattern slots, two triggered patterns,
 * and one stage wave chosen by GameState.speedLevel and GameState.playerLevel.
 */
public final class WaveScheduler {
   // ==================== 字段 ====================

   /**
    * These three fields are static, so every WaveScheduler shares one stage, tick and finished
    * state. Constructing a second instance resets the progress of the first.
    *
    * Static, so every instance shares one stage. Only values 1 to 14 have a branch. Any other
    * value makes a pattern call do nothing, not even count a tick.
    *
    * stage, tick and finished are static. Every instance and all three spawnWaves methods
    * therefore share one stage, one counter and one done flag, and advancing tick in one method
    * moves it for the others.
    *
    * A stage value outside 1 to 14 matches no branch in any of the three methods, so nothing spawns
    * and finished is never set.
    *
    * stage, tick and finished are static, so every instance and all three spawn methods share one
    * counter and one flag. Nothing in these methods resets tick or clears finished, so tick has
    * to be back at 0 before a schedule starts, or due ticks already passed are skipped.
    *
    * Static and shared by every WaveScheduler instance. All three spawn methods read this one
    * value, so two instances cannot run separate stages.
    */
   // 当前关卡
   // 当前场景编号
   public static int stage;
   /**
    * Shared by all four batch methods. Every call to a batch method adds one while a stage branch
    * matches, so calling two batch methods in the same frame advances it twice.
    *
    * Calls spent in the current stage. The pattern methods only ever add one to it and never
    * reset it, so each stage's timings count from whatever value it holds when that stage begins.
    *
    * These methods only increment tick and never reset it, so a stage's timetable starts over
    * only if tick is set back elsewhere.
    *
    * Cases compare tick for equality, so each entry fires on exactly one frame. If tick ever
    * skips a value, that entry never fires for the wave.
    *
    * Due ticks are matched with ==, so a due value that is passed without a call at that exact
    * tick never fires, and if it is the last one, finished never becomes true.
    *
    * Frame counter for the current stage. The schedules only ever compare it for equality, so it
    * must rise by one per call to hit each case.
    */
   // 计帧号
   // 当前波内帧计数
   public static int tick;
   /** 当前波次脚本是否已执行完毕 */
   /**
    * Only ever set to true in this class, never back to false. Clearing it before the next script
    * is left to whoever reads it.
    *
    * Set true once a stage has issued its last spawn. This class only ever sets it to true, never
    * back to false.
    *
    * The last case of every stage sets this true, and nothing in this class sets it false. No
    * stage has a label above the one that sets it, so later calls still increment tick but spawn
    * nothing. The labels could only fire again after tick wraps past the int maximum into
    * negatives.
    *
    * These methods only ever set this to true, and always in the same case as the stage's final
    * scheduled action.
    */
   // 本波刷怪完毕
   public static boolean finished;
   public static boolean enabled = true;
   boolean slotOnePatternChosen;
   boolean slotTwoPatternChosen;
   boolean slotThreePatternChosen;
   boolean slotFourPatternChosen;
   boolean leftPatternChosen;
   boolean rightPatternChosen;
   /**
    * Counts calls to advanceWave made after stage 14 has been passed, while finished is still true
    * and no enemies are left. stage itself also rises by one on each such call. Once this count
    * reaches 100 and a ship exists, the unlock and end steps run. Nothing in this class sets it
    * back to 0, so a later run of the end branch starts from whatever count is left here.
    */
   public int cycles;
   int slotOnePattern;
   int slotTwoPattern;
   int slotThreePattern;
   int slotFourPattern;
   /**
    * The pattern spawnLeftPattern rolled, from 1 to 16. It is kept for all six bursts and is
    * rolled again only after leftPatternChosen has been cleared together with the sixth burst.
    */
   int leftPattern;
   /**
    * The pattern spawnRightPattern rolled, from 1 to 16. It is drawn independently of leftPattern,
    * so the two sides can hold the same value.
    */
   int rightPattern;
   // frame counter
   int bossTimer;
   int slotOneSpawned;
   int slotTwoSpawned;
   int slotThreeSpawned;
   int slotFourSpawned;
   /**
    * The number of bursts spawnLeftPattern has fired for its current pattern. It runs 1 to 6 and
    * is reset to 0 in the same step as the sixth burst, so the next claim of the slot starts
    * counting from zero.
    */
   int leftSpawned;
   /**
    * The burst count for spawnRightPattern, kept apart from leftSpawned so the two sides finish on
    * their own schedules.
    */
   int rightSpawned;
   // Set once a slot has picked its random pattern
   boolean paused = false;
   /**
    * Roll flag for slot 2, paired with midWaveDone and shotCooldown. It works the same way as slot
    * 1's flag but has its own value, so slot 2's roll does not depend on slot 1's state.
    */
   boolean active = false;
   /**
    * Roll flag for slot 3, not for spawnLeftPattern. It gates the draw of phase and is cleared
    * together with lateWaveDone after slot 3's sixth burst.
    */
   boolean leftPatternDone = false;
   /**
    * Roll flag for slot 4, not for spawnRightPattern. It gates the draw of phaseIndex and is
    * cleared together with slotFourFilled after slot 4's sixth burst.
    */
   boolean rightPatternDone = false;

   // Random pattern picked per slot (1 → 16)
   int hitTimer = 0;
   /**
    * Slot 2's rolled pattern number from 1 to 16. It is only ever compared against the sixteen
    * branch values in slot 2's block.
    */
   int shotCooldown = 0;
   /**
    * Slot 3's rolled pattern number from 1 to 16, drawn when leftPatternDone is false and
    * lateWaveDone is set.
    */
   int phase = 0;
   /**
    * Slot 4's rolled pattern number from 1 to 16, drawn when rightPatternDone is false and
    * slotFourFilled is set.
    */
   int phaseIndex = 0;

   // Spawn batches done per slot; a slot stops after 6
   int lastSpawnX = 0;
   /**
    * Slot 2's burst count. It is raised only inside slot 2's branches and reset to 0 when
    * midWaveDone is cleared.
    */
   int lastSpawnY = 0;
   /**
    * Slot 3's burst count. It is raised only inside slot 3's branches and reset to 0 when
    * lateWaveDone is cleared.
    */
   int pending = 0;
   /**
    * Slot 4's burst count. It counts bursts, not frames, and is reset to 0 when slotFourFilled is
    * cleared after the sixth burst.
    */
   int bossTimer2 = 0;

   int leftPatternStep = 0;
   int rightPatternStep = 0;

   // Random pattern slots that are running
   /**
    * Spawn slots that fillNextSlot claims in a fixed order. Nothing in this class but update clears
    * earlyWaveDone through slotFourFilled.
    */
   boolean earlyWaveDone = false;
   /**
    * Slot 2's busy flag. While it is set, update runs slot 2 each frame with pattern shotCooldown
    * and burst count lastSpawnY. fillNextSlot reaches it only when slot 1 is already taken.
    */
   boolean midWaveDone = false;
   /**
    * Slot 3's busy flag. While it is set, update runs slot 3 with pattern phase and burst count
    * pending, and leftPatternDone serves as the roll flag.
    */
   boolean lateWaveDone = false;
   /**
    * Slot 4's busy flag. While it is set, update runs slot 4 with pattern phaseIndex and burst
    * count bossTimer2, and rightPatternDone serves as the roll flag.
    */
   boolean slotFourFilled = false;
   /**
    * These are the fifth and sixth slots. spawnLeftPattern clears leftPatternTriggered after its
    * sixth burst, and spawnRightPattern clears rightPatternTriggered after its sixth, so these two
    * can be claimed again.
    */
   boolean leftPatternTriggered = false;
   boolean rightPatternTriggered = false;
   /**
    * The pattern spawners fire a burst only when bossTimer is a multiple of this value. With 15,
    * bursts come at 0, 15, 30 and so on.
    *
    * The spawn cadence for all four slots. It must stay nonzero, or every bossTimer %
    * spawnInterval check throws ArithmeticException.
    */
   // 1 spawn batch every 15 frames
   int spawnInterval = 15;
   /**
    * One generator serves every slot's pattern roll and the delay roll in advanceWave. Calls draw
    * from one shared sequence in the order they happen within a frame: slots 1 to 4 first, then
    * the two methods, then the stage script.
    */
   public    Random random = new Random();
   /**
    * Set by advanceWave each time a stage from 1 to 14 begins. It is a random value from 0 to 99,
    * or from 0 to 49 when GameState.isNetworkError is set, and that same call compares it with
    * difficultyTier + 7 to decide whether the TYPE3 effect spawns.
    */
   public  int delay;
   int elapsed;
   int count;
   int timer;
   boolean earlyDone, midDone, lateDone;
   boolean secondaryActive;
   boolean tertiaryActive;

   /**
    * With stage 0 and finished set to true, the first advanceWave call that sees
    * EnemyManager.count() at 0 or below moves stage to 1, resets tick to 0 and rolls delay. If
    * enemies are still present at that point, stage stays 0 and no script branch runs. The
    * instance fields keep their declared values, so all six slots start free.
    */
   public WaveScheduler() {
      stage = 0;
      tick = 0;
      finished = true;
      this.delay = 0;
   }

   /**
    * Stage script for speedLevel 5 with playerLevel 5. Unlike most scripts here, it raises tick
    * before testing the stage, so tick also moves while stage is 0 or above 14. That is harmless
    * because advanceWave sets tick back to 0 whenever it starts a new stage. Every case returns,
    * so at most one case body runs per call.
    */
   private void updateWave() {
      // advanceWave must run before the increment. On the call that starts a new stage it sets
      // tick to 0, and the increment then makes that call tick 1. A label of 10 therefore fires on
      // the tenth call of the stage, counting the starting call.
      this.advanceWave();
      ++tick;
      // Stage 1 places four NPC6 at ticks 10, 40, 80 and 120, alternating x 160 and 320. finished
      // is set only with the fourth, so stage 2 cannot start before tick 121 and then waits for
      // all enemies to be gone.
      if(stage == 1) {
         switch(tick) {
         case 10:
            EnemyManager.spawn(EnemyType.NPC6, 160.0F, -100.0F, 0.0F);
            return;
         case 40:
            EnemyManager.spawn(EnemyType.NPC6, 320.0F, -100.0F, 0.0F);
            return;
         case 80:
            EnemyManager.spawn(EnemyType.NPC6, 160.0F, -100.0F, 0.0F);
            return;
         case 120:
            EnemyManager.spawn(EnemyType.NPC6, 320.0F, -100.0F, 0.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 2) {
         switch(tick) {
         case 10:
            // Stage 2 spawns both NPC3 and sets finished in the same call at tick 10. From then
            // on, the stage lasts only as long as EnemyManager.count() stays above 0.
            EnemyManager.spawn(EnemyType.NPC3, 160.0F, -100.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC3, 240.0F, -100.0F, 2.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 3) {
         switch(tick) {
         case 10:
            // Stage 3 claims two slots at tick 10. Those slots burst on bossTimer multiples from
            // update, whatever tick is doing, while this script adds NPC5 at tick 60 and NPC8 at
            // tick 120.
            this.fillNextSlot();
            this.fillNextSlot();
            return;
         case 60:
            EnemyManager.spawn(EnemyType.NPC5, 160.0F, -100.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC5, 320.0F, -100.0F, 1.0F);
            return;
         case 120:
            EnemyManager.spawn(EnemyType.NPC8, 140.0F, -100.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC8, 340.0F, -100.0F, 1.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 4) {
         switch(tick) {
         case 10:
            // Stage 4 is a single NPC19 at tick 10 and an NPC20 at tick 60. finished comes with
            // the NPC20, 50 calls after the first spawn.
            EnemyManager.spawn(EnemyType.NPC19, 240.0F, -100.0F, 2.0F);
            return;
         case 60:
            EnemyManager.spawn(EnemyType.NPC20, 240.0F, -100.0F, 1.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 5) {
         switch(tick) {
         case 10:
            // Stage 5 claims four slots in one tick. With stage 3's two already taken, these reach
            // leftPatternTriggered and rightPatternTriggered.
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 6) {
         switch(tick) {
         case 20:
            // Stage 6 spawns three NPC10 at x -30, -70 and -110 with y 120, 200 and 280. Each one
            // is 40 further left and 80 lower than the previous one. At tick 100 it repeats only
            // the first two positions and finishes.
            EnemyManager.spawn(EnemyType.NPC10, -30.0F, 120.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC10, -70.0F, 200.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC10, -110.0F, 280.0F, 2.0F);
            return;
         case 100:
            EnemyManager.spawn(EnemyType.NPC10, -30.0F, 120.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC10, -70.0F, 200.0F, 2.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 7) {
         switch(tick) {
         case 10:
            EnemyManager.spawn(EnemyType.NPC17, 160.0F, -100.0F, 0.0F);
            return;
         case 30:
            EnemyManager.spawn(EnemyType.NPC17, 320.0F, -100.0F, 0.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 8) {
         switch(tick) {
         case 10:
            EnemyManager.spawn(EnemyType.NPC3, 240.0F, -100.0F, 3.0F);
            return;
         case 30:
            EnemyManager.spawn(EnemyType.NPC13, 140.0F, -30.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC13, 240.0F, -30.0F, 0.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 9) {
         switch(tick) {
         case 10:
            this.fillNextSlot();
            return;
         case 20:
            EnemyManager.spawn(EnemyType.NPC12, 100.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC12, 220.0F, -110.0F, 1.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 10) {
         switch(tick) {
         case 10:
            // Stage 10 claims a slot at tick 10, then places an NPC12 every 10 ticks from tick 40
            // to 130. x steps by 60 from 100 to 400 and then starts again at 100, which gives ten
            // spawns. The tenth, at x 280, sets finished.
            this.fillNextSlot();
            return;
         case 40:
            EnemyManager.spawn(EnemyType.NPC12, 100.0F, -100.0F, 2.0F);
            return;
         case 50:
            EnemyManager.spawn(EnemyType.NPC12, 160.0F, -100.0F, 2.0F);
            return;
         case 60:
            EnemyManager.spawn(EnemyType.NPC12, 220.0F, -100.0F, 2.0F);
            return;
         case 70:
            EnemyManager.spawn(EnemyType.NPC12, 280.0F, -100.0F, 2.0F);
            return;
         case 80:
            EnemyManager.spawn(EnemyType.NPC12, 340.0F, -100.0F, 2.0F);
            return;
         case 90:
            EnemyManager.spawn(EnemyType.NPC12, 400.0F, -100.0F, 2.0F);
            return;
         case 100:
            EnemyManager.spawn(EnemyType.NPC12, 100.0F, -100.0F, 2.0F);
            return;
         case 110:
            EnemyManager.spawn(EnemyType.NPC12, 160.0F, -100.0F, 2.0F);
            return;
         case 120:
            EnemyManager.spawn(EnemyType.NPC12, 220.0F, -100.0F, 2.0F);
            return;
         case 130:
            EnemyManager.spawn(EnemyType.NPC12, 280.0F, -100.0F, 2.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 11) {
         switch(tick) {
         case 10:
            // Stages 11, 12 and 13 each spawn one enemy at tick 10 and finish in that same call.
            // Each therefore lasts exactly as long as its enemy and anything left over from
            // earlier stages remain counted.
            EnemyManager.spawn(EnemyType.NPC22, 240.0F, -100.0F, 0.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 12) {
         switch(tick) {
         case 10:
            EnemyManager.spawn(EnemyType.NPC24, 500.0F, 100.0F, 1.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 13) {
         switch(tick) {
         case 10:
            EnemyManager.spawn(EnemyType.BOSS1002, 240.0F, -100.0F, 1.0F);
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 14) {
         switch(tick) {
         case 10:
            // Stage 14 tries to claim all six slots in one call. Any slot still busy from an
            // earlier claim makes one of these calls find no free slot and do nothing. After this
            // stage finishes and the enemies are gone, advanceWave enters its end branch.
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            finished = true;
            return;
         default:
            return;
         }
      }
   }

   // Activates the first free spawn slot; does nothing once all six are in use.
   private void fillNextSlot() {
      // The order is fixed: slot 1 is tried first and slot 6, rightPatternTriggered, last. Each
      // slot clears its own flag after its sixth burst, so a call made while slots 1 and 2 are
      // busy but slot 3 is free claims slot 3. A call that finds every flag set is dropped, not
      // queued.
      if(!this.earlyWaveDone) {
         this.earlyWaveDone = true;
      } else if(!this.midWaveDone) {
         this.midWaveDone = true;
      } else if(!this.lateWaveDone) {
         this.lateWaveDone = true;
      } else if(!this.slotFourFilled) {
         this.slotFourFilled = true;
      } else if(!this.leftPatternTriggered) {
         this.leftPatternTriggered = true;
      } else if(!this.rightPatternTriggered) {
         this.rightPatternTriggered = true;
      }
   }

   /**
    * Runs the random pattern tied to leftPatternTriggered. It rolls a pattern once, fires a burst on
    * each multiple of spawnInterval, and after six bursts resets its count and releases
    * leftPatternTriggered.
    */
   private void spawnLeftPattern() {
      if(!this.leftPatternChosen) {
         // nextInt() % 16 lies between -15 and 15, Math.abs folds it to 0 to 15, and the + 1 gives
         // 1 to 16. For example, a draw of -37 gives -37 % 16 = -5, then 5, then pattern 6, the
         // NPC107 group with fourth argument 0.
         this.leftPattern = Math.abs(this.random.nextInt() % 16) + 1;
         // Setting the flag keeps the roll for the rest of this slot's run. Without it, a new
         // pattern would be drawn on every call and the six bursts could mix enemy types.
         this.leftPatternChosen = true;
      }
      // The branches are tested in the order 1, 7, 8, 2, 3, 9, 10, 4, 11, 12, 5, 13, 14, 6, 15,
      // 16, so that each enemy type's three variants sit side by side. Which branch runs depends
      // only on the value, not on this order.
      if(this.leftPattern == 1) {
         // A call off a burst frame does nothing but wait. With spawnInterval 15, a slot claimed
         // during the update where bossTimer is 31 is first checked at 32 and bursts at 45, 60,
         // 75, 90, 105 and 120.
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 0.0F);
            ++this.leftSpawned;
            // Testing with >= 6 still stops at the sixth burst. The reset clears the count, frees
            // the slot for fillNextSlot and forces a fresh roll on the next claim, all in the same
            // step.
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 7) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 1.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 8) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 2.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 2) {
         if(this.bossTimer % this.spawnInterval == 0) {
            // Pattern 2 is the only burst of four. It spawns NPC100 at (500, -50), (500, 850),
            // (-20, 850) and (-20, -50), each with its own fourth argument, so its six bursts
            // spawn 24 enemies where every other pattern spawns 18.
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, -50.0F, 30.0F);
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, 850.0F, 150.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, 850.0F, 210.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, -50.0F, 330.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 3) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 0.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 9) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 1.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 10) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 2.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 4) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 0.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 11) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 1.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 12) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 2.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 5) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 0.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 13) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 1.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 14) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 2.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 6) {
         if(this.bossTimer % this.spawnInterval == 0) {
            // The NPC107 group spawns at y 850, while every other group here starts at y 40, -50
            // or -60.
            EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 0.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 15) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 1.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.leftPatternTriggered = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 16 && this.bossTimer % this.spawnInterval == 0) {
         EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 2.0F);
         EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 2.0F);
         EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 2.0F);
         ++this.leftSpawned;
         if(this.leftSpawned >= 6) {
            this.leftSpawned = 0;
            this.leftPatternTriggered = false;
            this.leftPatternChosen = false;
         }
      }
   }

   /**
    * This mirrors spawnLeftPattern, but it keeps its own roll, counter and chosen flag and
    * releases rightPatternTriggered. The two rolls are independent, so both sides can pick the same
    * pattern.
    */
   private void spawnRightPattern() {
      if(!this.rightPatternChosen) {
         // This roll draws from the shared generator after any rolls the four inline slots and
         // spawnLeftPattern made earlier in the same update. On a frame where several slots roll,
         // they take consecutive values from one sequence.
         this.rightPattern = Math.abs(this.random.nextInt() % 16) + 1;
         this.rightPatternChosen = true;
      }
      if(this.rightPattern == 1) {
         // Both sides use the same bossTimer test. If they roll the same pattern, the same enemies
         // spawn twice at identical positions on the same frame.
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 0.0F);
            ++this.rightSpawned;
            // rightSpawned counts only this slot's bursts. Its reset alone releases
            // rightPatternTriggered, the last flag fillNextSlot tries.
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 7) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 1.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 8) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 2.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 2) {
         if(this.bossTimer % this.spawnInterval == 0) {
            // Same four-corner burst as the left side's pattern 2, with the same positions and
            // fourth arguments, counted against rightSpawned instead.
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, -50.0F, 30.0F);
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, 850.0F, 150.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, 850.0F, 210.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, -50.0F, 330.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 3) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 0.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 9) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 1.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 10) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC103, 330.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC103, 380.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC103, 280.0F, -50.0F, 2.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 4) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 0.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 11) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 1.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 12) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC105, 150.0F, -60.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC105, 210.0F, -60.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC105, 260.0F, -60.0F, 2.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 5) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 0.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 13) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 1.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 14) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC104, 150.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC104, 100.0F, -50.0F, 2.0F);
            EnemyManager.spawn(EnemyType.NPC104, 200.0F, -50.0F, 2.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 6) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 0.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 15) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 1.0F);
            EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 1.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.rightPatternTriggered = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 16 && this.bossTimer % this.spawnInterval == 0) {
         EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 2.0F);
         EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 2.0F);
         EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 2.0F);
         ++this.rightSpawned;
         if(this.rightSpawned >= 6) {
            this.rightSpawned = 0;
            this.rightPatternTriggered = false;
            this.rightPatternChosen = false;
         }
      }
   }

   // Moves to the next stage once the current one is done and no enemies are left;
   // after the last stage it counts up and finally unlocks the next level.
   private void advanceWave() {
      // Both conditions are needed. finished alone would start the next stage while enemies
      // remain, and the count test alone would end a stage at tick 1, before any of its spawns.
      // Because scripts call this before counting tick, a stage changes at the earliest on the
      // call after finished was set.
      if(finished && EnemyManager.count() <= 0) {
         // The pre-increment means that when stage 14 is passed, stage becomes 15 and the else
         // branch runs in the same call.
         if(++stage <= 14) {
            // tick and finished are reset here and nowhere else in the stage flow. Each stage's
            // labels therefore count from 0 only when the stage is entered through this path.
            tick = 0;
            finished = false;
            // The value is Math.abs of a remainder. It ranges from 0 to 99 normally and from 0 to
            // 49 with GameState.isNetworkError set, so the threshold below is met more often in
            // the smaller range.
            if(!GameState.isNetworkError) {
               this.delay = Math.abs(this.random.nextInt() % 100);
            } else {
               this.delay = Math.abs(this.random.nextInt() % 50);
            }

            // The threshold is GameState.difficultyTier + 7. With difficultyTier 3, a roll of 10
            // or less spawns the TYPE3 effect at (300, -50) as the new stage begins. A threshold
            // of 99 or more makes it spawn on every stage.
            if(this.delay <= GameState.difficultyTier + 7) {
               EffectManager.spawn(EffectType.TYPE3, 300.0F, -50.0F);
            }
         } else if(stage > 14) {
            // resetPosition and the won flag are applied on each of these calls, not only on the
            // first.
            GameScreen.getInstance().resetPosition();
            PaySuccessScreen.won = true;
            ++this.cycles;
            // The inner block is first reached on the 100th call that gets this far. If
            // Ship.current is null at that point, the block is skipped and cycles keeps climbing
            // on later calls.
            if(this.cycles >= 100 && Ship.current != null) {
               // The level index is (speedLevel - 1) * 5 + playerLevel, so the unlock is that
               // index plus 1. For speedLevel 2 and playerLevel 3 this gives 5 + 3 + 1 = 9.
               // Math.max keeps a higher unlock that is already stored.
               GameState.unlockedLevel = Math.max(GameState.unlockedLevel, (GameState.speedLevel - 1) * 5 + GameState.playerLevel + 1);
               Main.dataStore.saveInt("unlockedLevel", GameState.unlockedLevel);
               Ship.current.die();
               GameState.isSettingsOpen = true;
               // Only state 4 (the ship has left) stops the "boss" music, shows "win" and resets
               // the waves. In any other state this block is skipped and the store and die steps
               // repeat on the next tick.
               if(Ship.current.getState() == 4) {
                  Log.d("gamelog", "show win");
                  GameServices.soundPlayer.stopMusic("boss");
                  GameServices.scene.getScene("win").switchScene(true);
                  GameState.isBattleOver = true;
                  GameState.isLevelLocked = true;
                  // stage 0 with finished true matches the constructor, so the next call that
                  // finds no enemies starts again at stage 1. cycles is left as it is.
                  stage = 0;
                  tick = 0;
                  finished = true;
               }
            }
         }
      }
   }

	/**
	 * Called once per frame, and the order of its parts matters. bossTimer rises first, then slots
	 * 1 to 4 run inline, then slots 5 and 6 run through their methods, and only then does the
	 * stage script run. A slot the script claims in this call therefore makes its first roll on
	 * the next call.
	 */
	public final void update() {
		// This is the only place the counter rises, and every slot's timing test reads the value
		// set here, so all slots share one phase.
		bossTimer++;

		// Slot 1: random pattern
		if (earlyWaveDone) {

			// paused is false only when slot 1 has just been claimed or has just freed itself. The
			// roll therefore happens on the first update after fillNextSlot set earlyWaveDone.
			if (!paused) {
				// For example, a draw of 50 gives 50 % 16 = 2, then 3, which selects the NPC103
				// group with fourth argument 0.
				hitTimer = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				paused = true;
			}

			// The sixteen branches group by enemy type. Patterns 1, 7 and 8 use NPC106 at y 40; 2
			// is the NPC100 corner burst; 3, 9 and 10 use NPC103; 4, 11 and 12 use NPC105; 5, 13
			// and 14 use NPC104; 6, 15 and 16 use NPC107 at y 850. Within a group, the fourth
			// argument is 0, 1 or 2.
			if (hitTimer == 1) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					// lastSpawnX counts slot 1's bursts, not a position. It goes up by one on each
					// burst frame.
					lastSpawnX++;

					// After the sixth burst, slot 1 frees itself and clears paused. The next
					// fillNextSlot call therefore takes slot 1 again before any later slot and
					// rolls a new pattern for it.
					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 7) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 1f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 1f);

					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 1f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 8) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 2f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}
			// 4-corner spread
			else if (hitTimer == 2) {
				if (bossTimer % spawnInterval == 0) {
					// Each burst puts one NPC100 at each of two points on the right, at x 500, and
					// two on the left, at x -20, with y -50 and 850 on each side. Six bursts bring
					// 24 enemies into play.
					EnemyManager.spawn(EnemyType.NPC100, 500f, -50f, 30f);
					EnemyManager.spawn(EnemyType.NPC100, 500f, 850f, 150f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, 850f, 210f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, -50f, 330f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}
			else if (hitTimer == 3) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 0f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 9) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 1f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}
			else if (hitTimer == 10) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 2f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}
			else if (hitTimer == 4) {
				if (bossTimer % spawnInterval == 0) {
					// The NPC105 group spawns at y -60 with x 150, 210 and 260. The spacing is 60
					// and then 50, so the three are not evenly spread.
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 0f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 11) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 1f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 12) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 2f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 5) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 0f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 13) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 1f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 14) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 2f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}
			else if (hitTimer == 6) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 0f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 15) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 1f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

			else if (hitTimer == 16) {
				// Unlike pattern 16 in spawnLeftPattern, slot 1 nests the timing test here, but
				// the outcome is the same: off-frame calls do nothing.
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 2f);

					lastSpawnX++;

					if (lastSpawnX >= 6) {
						lastSpawnX = 0;
						earlyWaveDone = false;
						paused=false;
					}
				}
			}

		}

		// Slot 2: random pattern
		if (midWaveDone) {

			// Slot 2 keeps its own roll flag and pattern, so it can run a different pattern from
			// slot 1 at the same time. Both still burst on the same bossTimer multiples.
			if (!active) {
				// A draw that is a multiple of 16, such as -16 or 32, leaves remainder 0 and so
				// picks pattern 1, the NPC106 group with fourth argument 0.
				shotCooldown = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				active = true;
			}

			if (shotCooldown == 1) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					// lastSpawnY counts slot 2's bursts only. It is raised on each burst frame in
					// slot 2's chosen branch.
					lastSpawnY++;

					// Clearing midWaveDone here is what lets fillNextSlot's second test pass
					// again. Until then, claims that find slot 1 busy skip past slot 2.
					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 7) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 1f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 1f);

					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 1f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 8) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 2f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
			// 4-corner spread
			else if (shotCooldown == 2) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC100, 500f, -50f, 30f);
					EnemyManager.spawn(EnemyType.NPC100, 500f, 850f, 150f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, 850f, 210f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, -50f, 330f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
			else if (shotCooldown == 3) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 0f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 9) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 1f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
			else if (shotCooldown == 10) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 2f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
			else if (shotCooldown == 4) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 0f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 11) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 1f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 12) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 2f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 5) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 0f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 13) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 1f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 14) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 2f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
			else if (shotCooldown == 6) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 0f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 15) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 1f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}

			else if (shotCooldown == 16) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 2f);

					lastSpawnY++;

					if (lastSpawnY >= 6) {
						lastSpawnY = 0;
						midWaveDone = false;
						active = false;
					}
				}
			}
		}

		// Slot 3: random pattern
		if (lateWaveDone) {

			// Slot 3 uses leftPatternDone as its roll flag. The flag is cleared together with
			// lateWaveDone, so each claim of slot 3 draws a new phase.
			if (!leftPatternDone) {
				phase = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				leftPatternDone = true;
			}

			if (phase == 1) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					// pending counts slot 3's bursts, one per burst frame, from 1 to 6.
					pending++;

					// Six bursts, the same limit as every other slot. With spawnInterval 15, a
					// full run spans 75 frames from the first burst to the last.
					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 7) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 1f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 1f);

					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 1f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 8) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 2f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}
			// 4-corner spread
			else if (phase == 2) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC100, 500f, -50f, 30f);
					EnemyManager.spawn(EnemyType.NPC100, 500f, 850f, 150f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, 850f, 210f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, -50f, 330f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}
			else if (phase == 3) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 0f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 9) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 1f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}
			else if (phase == 10) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 2f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}
			else if (phase == 4) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 0f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 11) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 1f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 12) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 2f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 5) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 0f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 13) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 1f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 14) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 2f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}
			else if (phase == 6) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 0f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 15) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 1f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

			else if (phase == 16) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 2f);

					pending++;

					if (pending >= 6) {
						pending = 0;
						lateWaveDone = false;
						leftPatternDone = false;
					}
				}
			}

		}

		// Slot 4: random pattern
		if (slotFourFilled) {

			// Slot 4 uses rightPatternDone as its roll flag, and bossTimer2 counts its bursts, not
			// frames.
			if (!rightPatternDone) {

				phaseIndex = Math.abs(random.nextInt() % 16) + 1;
				rightPatternDone = true;

			}

			if (phaseIndex == 1) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					bossTimer2++;

					// Slot 4 is fourth in fillNextSlot's order. While slots 1 to 3 are busy, this
					// reset is what lets the next claim land here rather than on slot 5.
					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}

			else if (phaseIndex == 7) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 1f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 1f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 1f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}

			else if (phaseIndex == 8) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 2f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 2f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}

			// 4-corner spread
			else if (phaseIndex == 2) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC100, 500f, -50f, 30f);
					EnemyManager.spawn(EnemyType.NPC100, 500f, 850f, 150f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, 850f, 210f);
					EnemyManager.spawn(EnemyType.NPC100, -20f, -50f, 330f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}

			else if (phaseIndex == 3) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 0f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}

			else if (phaseIndex == 9) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 1f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}
			else if (phaseIndex == 10) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC103, 330f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 380f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC103, 280f, -50f, 2f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}

				}

			}
			else if (phaseIndex == 4) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 0f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 0f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 11) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 1f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 1f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 12) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC105, 150f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 210f, -60f, 2f);
					EnemyManager.spawn(EnemyType.NPC105, 260f, -60f, 2f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 5) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 0f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 0f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 13) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 1f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 1f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 14) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC104, 150f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 100f, -50f, 2f);
					EnemyManager.spawn(EnemyType.NPC104, 200f, -50f, 2f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 6) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 0f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 0f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 15) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 1f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 1f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}

			else if (phaseIndex == 16) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC107, 150f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 100f, 850f, 2f);
					EnemyManager.spawn(EnemyType.NPC107, 200f, 850f, 2f);

					bossTimer2++;

					if (bossTimer2 >= 6) {
						bossTimer2 = 0;
						slotFourFilled = false;
						rightPatternDone = false;
					}
				}
			}
		}

		// Slots 5 and 6 run after slots 1 to 4 in every frame. On a shared burst frame, their
		// enemies are therefore spawned after those of the inline slots.
		if (leftPatternTriggered) {

			spawnLeftPattern();

		}

		// Slot 6 runs last among the slots. Its roll can take the value right after slot 5's roll
		// when both start on the same frame.
		if (rightPatternTriggered) {

			spawnRightPattern();

		}

		// Stage wave for the current speed level and player level
		switch (GameState.speedLevel) {

		// The outer switch on GameState.speedLevel and the inner switch on playerLevel select one
		// script for levels 1 to 5 each. Any other value in either switch runs no script, so
		// advanceWave is not called and stage, tick and finished stay as they are while slots keep
		// running.
		case 1: {

			switch (GameState.playerLevel) {

			case 1:

				spawnBatchA();

				break;

			case 2:

				spawnBatchB();

				break;

			case 3:

				spawnBatchC();

				break;

			case 4:

				spawnBatchD();

				break;

			case 5:

				// Scripts are laid out so that the index (speedLevel - 1) * 5 + playerLevel, which
				// advanceWave uses for unlocking, runs from 1 to 25 across these calls.
				// spawnBatchA is index 1 and this call is index 5.
				runPatternOne();

				break;
			}

			break;
		}

		case 2: {

			switch (GameState.playerLevel) {

			case 1:

				runPatternTwo();

				break;

			case 2:

				runPatternThree();

				break;

			case 3:

				// speedLevel 2 with playerLevel 3 is index 8 in the same numbering. Clearing all
				// 14 stages here therefore unlocks level 9 once the end branch completes.
				spawnWavesA();

				break;

			case 4:

				spawnWavesB();

				break;

			case 5:

				spawnWavesC();

				break;
			}

			break;
		}

		case 3: {

			switch (GameState.playerLevel) {

			case 1:

				spawnStageOne();

				break;

			case 2:

				spawnStageTwo();

				break;

			case 3:

				spawnStageThree();

				break;

			case 4:

				spawnEarlyWaves();

				break;

			case 5:

				spawnLaterWaves();

				break;
			}

			break;
		}

		case 4: {

			switch (GameState.playerLevel) {

			case 1:

				spawnTimedWaves();

				break;

			case 2:

				spawnWaves();

				break;

			case 3:

				spawnWavesAlt();

				break;

			case 4:

				spawnEarlyWave();

				break;

			case 5:

				spawnMidWave();

				break;
			}

			break;
		}

		case 5: {

			switch (GameState.playerLevel) {

			case 1:

				spawnLateWave();

				break;

			case 2:

				spawnWaveOne();

				break;

			case 3:

				spawnWaveTwo();

				break;

			case 4:

				spawnWaveThree();

				break;

			case 5:

				// speedLevel 5 with playerLevel 5 is the only pairing routed to updateWave, and it
				// is index 25 in the numbering advanceWave uses.
				updateWave();

				break;
			}

			break;
		}
		}

	}


    // ==================== 核心方法 ====================

    /** A波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchA() {
        // advanceWave runs before the stage test, so the call that starts stage 1 already counts.
        // ++tick makes it tick 1, and stage 1's first spawn comes on the 130th call.
        advanceWave();

        if (stage == 1) {
            // The pre-increment inside the switch raises tick and matches it in one step, and it
            // happens only while a stage from 1 to 14 matches. For stage 0 or above 14, tick is
            // left alone.
            switch (++tick) {
                case 130: EnemyManager.spawn(EnemyType.NPC11, 540, 100, 2); break;
                case 180: EnemyManager.spawn(EnemyType.NPC11, -100, 150, 1); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick){
                // Stage 2 claims slots at ticks 10, 160 and 270 and finishes with the third claim.
                // A slot claimed at tick 10 is done within 14 + 75 = 89 frames, so the claim at
                // tick 160 takes slot 1 again unless an earlier claim still holds it.
                case 10 : fillNextSlot();break;
                case 160: fillNextSlot();break;
                case 270: fillNextSlot();finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                // Stage 3 sets finished at tick 100 with no spawn of its own. The stage length is
                // fixed by that label, not by its spawns.
                case 10: fillNextSlot();EnemyManager.spawn(EnemyType.NPC3, 140, -20, 1.0f); break;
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
                // Stage 6 spawns the TYPE3 effect directly at tick 10, in addition to the chance
                // advanceWave gives at every stage start.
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
                // Stage 8 is one NPC9 at tick 10 with finished in the same call.
                case 10: EnemyManager.spawn(EnemyType.NPC9, 240, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 9){
            switch (++tick){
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
                // Stage 11 claims a slot and sets finished at tick 160. That slot is claimed after
                // the last scripted NPC10, and its bursts start on the next burst frame after
                // that.
                case 160: EnemyManager.spawn(EnemyType.NPC10, -100, 250, 2.0f); fillNextSlot(); finished = true; break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC3, 140, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                case 10:
                    // The boss spawns at tick 10, and finished follows at tick 100 with no spawn.
                    // The stage then also waits for EnemyManager.count() to drop to 0.
                    EnemyManager.spawn(EnemyType.BOSS1001, 240, -100, 3.0f);break;
                case 100: finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                // Stage 14 claims at ticks 10, 60, 110 and 170 and finishes at 190, 20 ticks after
                // the last claim.
                case 10: fillNextSlot();break;
                case 60:fillNextSlot();break;
                case 110:fillNextSlot();break;
                case 170:fillNextSlot();break;
                case 190: finished = true; break;
            }
        }
    }


    /** B波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchB() {
        // Stage 1 here has no label before tick 110, so the first spawn of the script comes 110
        // calls into the stage.
        advanceWave();

        if (stage == 1) {
            switch (++tick) {
                case 110: EnemyManager.spawn(EnemyType.NPC7, 400, -10, 0); break;
                case 180: EnemyManager.spawn(EnemyType.NPC7, 200, -100, 0); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick){
                // Two NPC23 come from opposite sides, x 500 and x -100, with fourth arguments 5
                // and 6, and the stage finishes at once.
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 300, 5.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 250, 6.0f);finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                // 无 break：第10帧继续执行第60帧的内容
                case 10: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3.0f);EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3.0f);fillNextSlot();
                // Because of the fall-through, tick 10 claims two slots and sets finished. If the
                // stage is still 3 when tick reaches 60, because enemies remain, this label runs
                // again on its own, claims one more slot and sets finished again.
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
                case 200: finished = true; break;
            }
        }else if(stage == 7){
            switch (++tick){
                // 无 break：第10帧继续执行第60帧的内容
                case 10:  fillNextSlot();
                case 60: EnemyManager.spawn(EnemyType.NPC1, 140, -100, 3.0f);EnemyManager.spawn(EnemyType.NPC1, 340, -100, 3.0f);finished = true;break;
            }
        }else if (stage == 8){
            switch (++tick){
                // Stage 8 claims slots at ticks 10, 160 and 170. The last two claims are only 10
                // ticks apart, so they usually land on different slots.
                case 10: fillNextSlot();EnemyManager.spawn(EnemyType.NPC9, 140, -100, 2.0f); break;
                case 160: fillNextSlot(); break;
                case 170: fillNextSlot(); finished = true; break;
            }
        }else if(stage == 9){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC13, 100, -100, 0); break;
                case 110: EnemyManager.spawn(EnemyType.NPC13, 250, -100, 0); break;
                case 210: EnemyManager.spawn(EnemyType.NPC13, 400, -100, 0); finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                // Stage 10 places an NPC14 every 100 ticks at x 100, 200, 300 and 400. finished
                // comes with the fourth, at tick 310.
                case 10: EnemyManager.spawn(EnemyType.NPC14, 100, -100, 0); break;
                case 110: EnemyManager.spawn(EnemyType.NPC14, 200, -100, 0); break;
                case 210: EnemyManager.spawn(EnemyType.NPC14, 300, -100, 0); break;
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
                // The boss here spawns at tick 100, not at 10, and finished is set in the same
                // call.
                case 100: EnemyManager.spawn(EnemyType.BOSS1002, 240, -100, 1.0f); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                // Stage 14 claims at 10, 60, 110 and 160 and finishes with the fourth claim.
                case 10: fillNextSlot();break;
                case 60: fillNextSlot();break;
                case 110: fillNextSlot();break;
                case 160: fillNextSlot(); finished = true; break;
            }
        }
    }

    /** C波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchC() {
        // Same call order as spawnBatchA. Stage 1 waits until tick 100 for its first NPC19.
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
                // Stage 4 claims one slot at tick 60, then spawns NPC4 at 110 and 210, the second
                // one at y -200.
                case 60: fillNextSlot();break;
                case 110: EnemyManager.spawn(EnemyType.NPC4, 140, -100, 1.0f); break;
                case 210: EnemyManager.spawn(EnemyType.NPC4, 340, -200, 1.0f); finished = true; break;
            }
        }else if(stage == 5){
            switch (++tick){
                // Stage 5 repeats spawnBatchB's stage 2: the same two NPC23 at tick 10, with
                // finished set immediately.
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
                // Stage 8 places three NPC23 on a diagonal at (500, 100), (550, 150) and (600,
                // 200), claims a slot and finishes, all at tick 10.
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
                // Stage 11 claims three slots in one call at tick 10 and adds an NPC3 at tick 110,
                // which sets finished.
                case 10: fillNextSlot();fillNextSlot();fillNextSlot(); break;
                case 110: EnemyManager.spawn(EnemyType.NPC3, 240, -100, 3); finished = true; break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC6, 140, -100, 0);finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                // The boss comes at tick 150, the latest boss start in these four batch scripts.
                case 150: EnemyManager.spawn(EnemyType.BOSS1003, 240, -100,3); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                case 10:fillNextSlot();break;
                case 60: fillNextSlot();break;
                case 110: fillNextSlot();break;
                // Stage 14 finishes at tick 120, only 10 ticks after its third claim.
                case 120: finished = true; break;
            }
        }
    }

    /** D波次：按关卡(stage)与计时(tick)生成敌人 */
    private void spawnBatchD() {
        // Same call order as the other batch scripts: advanceWave first, then tick counts only
        // inside stages 1 to 14.
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                case 100: EnemyManager.spawn(EnemyType.NPC24, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC24, 500, 200, 3.0f); break;
                // Stage 1 spawns two NPC24 at tick 100 and an NPC16 at tick 180 with fourth
                // argument 100, which sets finished.
                case 180: EnemyManager.spawn(EnemyType.NPC16, 240, 100, 100); finished = true; break;
            }
        }else if(stage == 2){
            switch (++tick) {
                case 10:  EnemyManager.spawn(EnemyType.NPC12, 100, -100, 1.0f); break;
                // Stage 2 claims two slots and finishes at tick 60, 50 ticks after its single
                // NPC12.
                case 60:  fillNextSlot();fillNextSlot(); finished = true; break;
            }
        }else if(stage == 3){
            switch (++tick){
                // Stage 3 spawns a row of three NPC13 at y -100 at tick 10 and a second row at y
                // -50 at tick 30, both at x 100, 250 and 400. An NPC14 row at tick 60 finishes it.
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
                // Stage 9 claims four slots and finishes in one call. The stage then lasts as long
                // as enemies remain counted.
                case 10: fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished = true; break;
            }
        }else if(stage == 10){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC2, 140, -30, 2.0f);EnemyManager.spawn(EnemyType.NPC2, 340, -30, 2.0f);break;
                // Stage 10 spawns two NPC2 at tick 10, then makes four claims and finishes at tick
                // 60.
                case 60: fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished=true;break;
            }
        }else if(stage == 11){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC4, 240, -100, 1.0f);EnemyManager.spawn(EnemyType.NPC3, 380, -100, 1.0f);finished=true;break;
            }
        }else if(stage == 12){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.NPC23, 500, 100, 1.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 2.0f);EnemyManager.spawn(EnemyType.NPC23, 500, 200, 3.0f);EnemyManager.spawn(EnemyType.NPC23, -100, 150, 4.0f);finished = true; break;
            }
        }else if(stage == 13){
            switch (++tick){
                case 10: EnemyManager.spawn(EnemyType.BOSS1004, 240, -100,3); finished = true; break;
            }
        }else if(stage == 14){
            switch (++tick){
                // Stage 14 claims five slots at tick 10 and finishes in the same call.
                case 10:fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();fillNextSlot();finished=true;break;
            }
        }
    }

    /**
     * Script for speedLevel 1 with playerLevel 5. Stages 1 to 8 use separate if tests and later
     * stages use else-if chains. Both behave the same, because tick holds one value per call and
     * at most one test matches.
     */
    private void runPatternOne() {
        advanceWave();
        if (stage == 1) {
            // tick rises only inside a matched stage branch, once per call, before any test reads
            // it.
            tick++;
            if (tick == 10) {

                fillNextSlot();
            }

            // Stage 1 claims a slot at tick 10, then spawns NPC24 at (500, 100) at tick 100 and at
            // (500, 200) at tick 150, the second with fourth argument 3.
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

                finished = true;
            }

        } else if (stage == 2) {
            tick++;
            if (tick == 10) {

                // Stage 2 spawns two NPC16 at the same point with fourth arguments 100 and -100,
                // and finishes at tick 10.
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
                // Stage 3 spawns a row of three NPC12 at tick 10 and a second row at tick 180. The
                // second row is 20 further right and uses fourth argument 2 instead of 1.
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

                // Stage 4 spawns NPC17, claims a slot and sets finished, all at tick 10.
                fillNextSlot();

                finished = true;
            }
        } else if (stage == 5) {
            tick++;
            if (tick == 10) {
                // Stage 5 places NPC13 at x 100, 250 and 400 at ticks 10, 110 and 210, one every
                // 100 ticks.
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
                // Stage 6 claims two slots at tick 10, then spawns NPC4 at 110 and NPC3 at 210,
                // which finishes the stage.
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

                // Stage 7 sends NPC11 in from x -100 at y 60, 180 and 300, 50 ticks apart.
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
            if (tick == 10) {
                // Stage 9 spawns four NPC23 and two NPC3 at tick 10. At tick 100 it repeats the
                // four NPC23 and finishes.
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

            if (tick == 10) {

                // Stage 10 pairs a slot claim with an NPC2 at ticks 10, 60 and 110, and finishes
                // with the third pair.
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

            if (tick == 10) {
                // Stage 12 spawns three NPC23 at x -50, -100 and -150, all at y 150 with fourth
                // argument 4, and finishes at tick 10.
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

                // finished comes at tick 230, 20 ticks after the third claim, with no spawn.
                finished = true;
            }

        }
    }

    /**
     * Script for speedLevel 2 with playerLevel 1. It has the same structure as runPatternOne:
     * advanceWave first, then tick counts only inside a matched stage.
     */
    private void runPatternTwo() {
        advanceWave();
        if (stage == 1) {
            tick++;

            if (tick == 100) {
                // Stage 1 waits 100 ticks, then spawns three NPC23 on a diagonal 50 apart in x and
                // y and finishes in the same call.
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
                // Stage 3 makes four claims and finishes at tick 10.
                fillNextSlot();

                fillNextSlot();

                fillNextSlot();

                fillNextSlot();

                finished = true;
            }
        } else if (stage == 4) {
            tick++;

            if (tick == 20) {

                // Stage 4 spawns NPC24 at x 500 every 60 ticks, at 20, 80, 140 and 200, with y
                // stepping by 100 from 100 to 400. The first uses fourth argument 1 and the rest
                // use 3.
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

            if (tick == 10) {
                // Stage 5 spawns three NPC3 at tick 10, then two NPC2 at tick 180, which set
                // finished.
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
                // Stage 6 spawns NPC22 at the same point twice, at ticks 10 and 50.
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
                // Stage 8 makes four claims and finishes at tick 10.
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
                // Stage 10 spawns NPC3 pairs at ticks 10 and 180, the second pair 100 to the right
                // of the first.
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

                // The boss spawns at tick 10 and sets finished in the same call.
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

                // Stage 14 makes five claims in one call. Whether all five land depends on how
                // many slots are still busy.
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
     * Script for speedLevel 2 with playerLevel 2. It has the same order as the other pattern
     * scripts: advanceWave first, then tick counts within stages 1 to 14.
     */
    private void runPatternThree() {
        advanceWave();
        if (stage == 1) {
            tick++;

            if (tick == 100) {
                // Stage 1 spawns six NPC23 at tick 100, alternating between x 500 and x -100, with
                // fourth arguments 1 to 6 in order.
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
                // Stage 2 spawns NPC16 at one point with fourth arguments 30 and -30 at tick 10,
                // -50 alone at tick 40, and -100 and 100 at tick 80.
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
                // Stage 4 claims one slot at tick 10 and another at tick 110, and finishes with
                // the second.
                fillNextSlot();
            } else if (tick == 110) {
                fillNextSlot();
                finished = true;
            }
        } else if (stage == 5) {
            tick++;
            if (tick == 10) {
                // Stage 5 spawns four NPC23 at tick 10, alternating sides with y rising by 40,
                // then NPC2 at ticks 60 and 200.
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
                // Stage 7 spawns NPC20 at tick 10, then NPC11 pairs from both sides at ticks 110
                // and 210. Each pair is 120 lower than the previous one.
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
                // Stage 8 spawns an NPC21 and claims a slot at tick 10, then claims again and
                // finishes at tick 110.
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

            // The boss here waits until tick 100.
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

                // Stage 14 claims at ticks 10, 110 and 210, and once more at 230, where it also
                // sets finished.
                fillNextSlot();

            } else if (tick == 110) {

                fillNextSlot();

            } else if (tick == 210) {

                fillNextSlot();

            } else if (tick == 230) {

                fillNextSlot();

                finished = true;
            }

        }
    }

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesA(){

        // advanceWave runs on every call, before tick is incremented and whatever the stage, so it
        // sees the tick left by the previous call. With a stage outside 1 to 14 it is the only
        // thing this method does, and tick stays where it is.
        advanceWave();

        // Stage 1 spawns its NPC22 pair at tick 10 and sets finished at tick 60 with no spawn.
        if(stage==1){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC22,140,-100,0);
                    EnemyManager.spawn(EnemyType.NPC22,340,-100,0);
                    break;

                case 60 :

                    finished=true;
                    break;
            }

        }else if(stage==2){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC6,140,-80,0);
                    EnemyManager.spawn(EnemyType.NPC6,240,-80,0);
                    EnemyManager.spawn(EnemyType.NPC6,340,-80,0);
                    finished=true;
                    break;

            }

        }else if(stage==3){

            tick++;

            switch (tick){
                case 10:
                    // Stage 3 spawns the same NPC11 pair four times, at ticks 10, 60, 110 and 180,
                    // always at (-100, 180) and (540, 240).
                    EnemyManager.spawn(EnemyType.NPC11,-100,180,1);
                    EnemyManager.spawn(EnemyType.NPC11,540,240,2);
                    break;

                case 60:
                    EnemyManager.spawn(EnemyType.NPC11,-100,180,1);
                    EnemyManager.spawn(EnemyType.NPC11,540,240,2);
                    break;

                case 110:
                    EnemyManager.spawn(EnemyType.NPC11,-100,180,1);
                    EnemyManager.spawn(EnemyType.NPC11,540,240,2);
                    break;

                case 180:
                    EnemyManager.spawn(EnemyType.NPC11,-100,180,1);
                    EnemyManager.spawn(EnemyType.NPC11,540,240,2);
                    finished=true;
                    break;
            }

        }else if(stage==4){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 4 places three NPC24 on a diagonal, 50 apart in x and y, and finishes
                    // at tick 10.
                    EnemyManager.spawn(EnemyType.NPC24,500,100,3);
                    EnemyManager.spawn(EnemyType.NPC24,550,150,3);
                    EnemyManager.spawn(EnemyType.NPC24,600,200,3);
                    finished=true;
                    break;
            }

        }else if(stage==5){

            tick++;

            switch (tick){

                case 100 :
                    // The four fillNextSlot calls run back to back in one tick, in order, and finished
                    // is set in that same tick.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished=true;
                    break;


            }

        }else if(stage==6){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC6,140,-100,0);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC5,140,-100,1);
                    EnemyManager.spawn(EnemyType.NPC5,340,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==7){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC17,200,-100,0);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC17,280,-100,0);
                    finished=true;

                    break;

            }

        }else if(stage==8){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC3,140,-100,2);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC3,240,-100,2);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC3,340,-100,2);
                    finished=true;
                    break;

            }

        }else if(stage==9){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC8,180,-100,1);
                    EnemyManager.spawn(EnemyType.NPC8,300,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==10){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 10 spawns one NPC6 every 10 ticks from tick 10 to 60, with x stepping
                    // by 60 from 60 to 360.
                    EnemyManager.spawn(EnemyType.NPC6,60,-100,0);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC6,120,-100,0);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC6,180,-100,0);
                    break;

                case 40 :
                    EnemyManager.spawn(EnemyType.NPC6,240,-100,0);
                    break;

                case 50 :
                    EnemyManager.spawn(EnemyType.NPC6,300,-100,0);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC6,360,-100,0);
                    finished=true;
                    break;

            }

        }else if(stage==11){

            tick++;

            switch (tick){

                case 10 :
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    break;

                // This spawn comes 140 ticks after the four fillNextSlot calls at tick 10.
                case 150:
                    EnemyManager.spawn(EnemyType.NPC9,240,-100,1);
                    finished=true;
                    break;
            }

        }else if(stage==12){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC8,180,-100,1);
                    EnemyManager.spawn(EnemyType.NPC8,300,-100,1);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC5,180,-100,1);
                    EnemyManager.spawn(EnemyType.NPC5,300,-100,1);
                    finished=true;

                    break;

            }

        }else if(stage==13){

            tick++;

            switch (tick){

                case 10 :
                    // The boss spawns at x 180, not at the 240 most other boss spawns here use,
                    // and finishes the stage.
                    EnemyManager.spawn(EnemyType.BOSS1,180,-100,1);
                    finished=true;

                    break;
            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished=true;

                    break;
            }

        }
    }

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesB(){

        // Same order as spawnWavesA: advanceWave first on every call, then tick counts within stages
        // 1 to 14. Stage 1 here has no label below 80, so its first spawn comes 80 increments in.
        advanceWave();

        if (stage == 1) {

            tick++;

            switch (tick) {

                case 80:
                    EnemyManager.spawn(EnemyType.NPC4, 340, -100, 1);
                    break;

                case 90:
                    // Three NPC23 come in on the right on a diagonal at tick 90, 10 ticks after
                    // the stage's first NPC4.
                    EnemyManager.spawn(EnemyType.NPC23, 500, 150, 3);
                    EnemyManager.spawn(EnemyType.NPC23, 550, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23, 600, 250, 3);
                    break;

                case 150:
                    // At tick 150 a mirror row comes from the left, with x -30, -100 and -170 and
                    // y 150 to 250.
                    EnemyManager.spawn(EnemyType.NPC23, -30, 150, 4);
                    EnemyManager.spawn(EnemyType.NPC23, -100, 200, 4);
                    EnemyManager.spawn(EnemyType.NPC23, -170, 250, 4);
                    finished=true;
                    break;

            }

        }else if(stage==2){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 2 spawns NPC2 pairs every 50 ticks from tick 10 to 160, and the fourth
                    // pair sets finished.
                    EnemyManager.spawn(EnemyType.NPC2,100,100,1);
                    EnemyManager.spawn(EnemyType.NPC2,400,150,1);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC2,200,200,1);
                    EnemyManager.spawn(EnemyType.NPC2,300,250,1);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC2,240,300,1);
                    EnemyManager.spawn(EnemyType.NPC2,240,100,1);
                    break;

                case 160 :
                    EnemyManager.spawn(EnemyType.NPC2,120,300,1);
                    EnemyManager.spawn(EnemyType.NPC2,400,250,1);
                    finished=true;
                    break;
            }


        }else if(stage==3){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC24,500,100,3);
                    EnemyManager.spawn(EnemyType.NPC24,550,150,3);
                    EnemyManager.spawn(EnemyType.NPC24,600,200,3);
                    finished=true;
                    break;

            }

        }else if(stage==4){

            tick++;

            switch (tick){

                case 10 :
                    // fillNextSlot runs once every 100 ticks, at 10, 110 and 210, and finished is set
                    // with the third call.
                    fillNextSlot();
                    break;

                case 110 :
                    fillNextSlot();
                    break;

                case 210 :
                    fillNextSlot();
                    finished=true;
                    break;

            }

        }else if(stage==5){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC6,240,-80,0);
                    break;

                case 150 :
                    EnemyManager.spawn(EnemyType.NPC24,500,200,3);
                    EnemyManager.spawn(EnemyType.NPC24,-100,150,4);
                    finished=true;
                    break;
            }

        }else if(stage==6){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC4,240,-30,1);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC4,140,-80,1);
                    break;

                case 40 :
                    EnemyManager.spawn(EnemyType.NPC4,340,-150,1);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC24,500,200,5);
                    break;

                case 160 :
                    EnemyManager.spawn(EnemyType.NPC24,-100,150,6);
                    finished=true;
                    break;

            }

        }else if(stage==7){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 7 spawns NPC16 pairs from one point with fourth arguments ±150, ±100
                    // and ±50, at ticks 10, 60 and 110.
                    EnemyManager.spawn(EnemyType.NPC16,240,100,-150);
                    EnemyManager.spawn(EnemyType.NPC16,240,100,150);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC16,240,100,-100);
                    EnemyManager.spawn(EnemyType.NPC16,240,100,100);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC16,240,100,-50);
                    EnemyManager.spawn(EnemyType.NPC16,240,100,50);
                    finished=true;
                    break;

            }

        }else if(stage==8){

            tick++;

            switch (tick){

                case 10 :
                    fillNextSlot();
                    EnemyManager.spawn(EnemyType.NPC9,140,-100,2);
                    break;

                case 100 :
                    EnemyManager.spawn(EnemyType.NPC4,140,-100,2);
                    finished=true;
                    break;

            }

        }else if(stage==9){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC23,500,100,3);
                    EnemyManager.spawn(EnemyType.NPC23,550,150,3);
                    EnemyManager.spawn(EnemyType.NPC23,600,200,3);
                    break;

                case 60 :
                    // Two NPC21 are spawned at the identical point and argument in the same call.
                    EnemyManager.spawn(EnemyType.NPC21,240,-100,0);
                    EnemyManager.spawn(EnemyType.NPC21,240,-100,0);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC23,500,200,3);
                    EnemyManager.spawn(EnemyType.NPC23,-100,150,4);
                    finished=true;
                    break;

            }

        }else if(stage==10){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC2,340,-100,2);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC2,140,-10,2);
                    EnemyManager.spawn(EnemyType.NPC2,240,100,1);
                    EnemyManager.spawn(EnemyType.NPC24,500,200,1);
                    EnemyManager.spawn(EnemyType.NPC24,-100,250,2);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC2,240,-50,2);
                    EnemyManager.spawn(EnemyType.NPC2,440,200,1);
                    finished=true;
                    break;


            }

        }else if(stage==11){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 11 spawns six NPC24 at tick 10, alternating between x 500 and x -100,
                    // with fourth arguments 1 to 6 in order.
                    EnemyManager.spawn(EnemyType.NPC24,500,100,1);
                    EnemyManager.spawn(EnemyType.NPC24,-100,150,2);
                    EnemyManager.spawn(EnemyType.NPC24,500,200,3);
                    EnemyManager.spawn(EnemyType.NPC24,-100,150,4);
                    EnemyManager.spawn(EnemyType.NPC24,500,200,5);
                    EnemyManager.spawn(EnemyType.NPC24,-100,150,6);
                    break;

                case 100 :

                    EnemyManager.spawn(EnemyType.NPC21,240,-100,0);
                    EnemyManager.spawn(EnemyType.NPC4,80,-100,1);
                    EnemyManager.spawn(EnemyType.NPC4,400,-100,1);
                    finished=true;
                    break;
            }

        }else if(stage==12){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC4,140,-100,1);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC4,340,-100,1);
                    EnemyManager.spawn(EnemyType.NPC4,240,-150,1);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC23,500,200,5);
                    EnemyManager.spawn(EnemyType.NPC23,-100,150,6);
                    break;

                case 160 :
                    EnemyManager.spawn(EnemyType.NPC23,500,200,5);
                    EnemyManager.spawn(EnemyType.NPC23,-100,150,6);
                    finished=true;
                    break;

            }

        }else if(stage==13){

            tick++;

            switch (tick){

                case 110 :
                    // The boss spawns at tick 110 and finishes the stage in the same call.
                    EnemyManager.spawn(EnemyType.BOSS2,240,-100,3);
                    finished=true;
                    break;

            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    fillNextSlot();
                    break;

                case 110 :
                    fillNextSlot();
                    break;

                case 210 :
                    fillNextSlot();
                    break;

                case 230 :
                    // finished is set 20 ticks after the last fillNextSlot call, with no spawn of its
                    // own.
                    finished=true;
                    break;

            }
        }
    }

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesC(){

        // Same order as spawnWavesA: advanceWave first on every call, then tick counts within stages
        // 1 to 14.
        advanceWave();

        if (stage == 1) {

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC24,500,100,1);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC24,500,200,1);
                    finished=true;
                    break;
            }

        }else if(stage==2){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 2 sends an NPC11 from x -100 every 5 ticks from tick 10 to 35, with y
                    // stepping by 60 from 60 to 360.
                    EnemyManager.spawn(EnemyType.NPC11,-100,60,1);
                    break;

                case 15 :
                    EnemyManager.spawn(EnemyType.NPC11,-100,120,1);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC11,-100,180,1);
                    break;

                case 25 :
                    EnemyManager.spawn(EnemyType.NPC11,-100,240,1);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC11,-100,300,1);
                    break;

                case 35 :
                    EnemyManager.spawn(EnemyType.NPC11,-100,360,1);
                    finished=true;
                    break;

            }

        }else if(stage==3){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC23,500,100,1);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC23,-100,150,2);
                    finished=true;
                    break;
            }

        }else if(stage==4){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 4 alternates sides for its first four NPC10. The last two, at ticks
                    // 210 and 260, both come from x -100.
                    EnemyManager.spawn(EnemyType.NPC10,540,100,1);
                    break;

                case 60 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,150,2);
                    break;

                case 110 :
                    EnemyManager.spawn(EnemyType.NPC10,540,200,1);
                    break;

                case 160 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,250,2);
                    break;

                case 210 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,150,2);
                    break;

                case 260 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,250,2);
                    finished=true;
                    break;


            }

        }else if(stage==5){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC6,240,-100,0);
                    break;

                case 15 :
                    EnemyManager.spawn(EnemyType.NPC5,140,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==6){

            tick++;

            switch (tick){

                case 10 :
                    // The four fillNextSlot calls come 170 ticks before the first NPC9 at tick 180.
                    // The stage finishes at tick 300 with a second NPC9.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    break;

                case 180 :
                    EnemyManager.spawn(EnemyType.NPC9,240,-100,1);
                    break;

                case 200 :
                    EnemyManager.spawn(EnemyType.NPC2,240,100,1);
                    break;

                case 300 :
                    EnemyManager.spawn(EnemyType.NPC9,240,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==7){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 7 spawns an NPC7 every 10 ticks at x 150, 140, 330 and 420, all at y
                    // -10.
                    EnemyManager.spawn(EnemyType.NPC7,150,-10,0);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC7,140,-10,0);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC7,330,-10,0);
                    break;

                case 40 :
                    EnemyManager.spawn(EnemyType.NPC7,420,-10,0);
                    finished=true;
                    break;

            }

        }else if(stage==8){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC3,140,-100,1);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC3,240,-100,1);
                    break;

                case 30 :
                    EnemyManager.spawn(EnemyType.NPC3,340,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==9){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC17,140,-100,0);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC17,340,-100,0);
                    finished=true;
                    break;

            }

        }else if(stage==10){

            tick++;

            switch (tick){

                case 10 :
                    // Two fillNextSlot calls in one tick, then NPC11 pairs at 120, 160 and 200,
                    // alternating between y 100/150 and 200/250.
                    fillNextSlot();
                    fillNextSlot();
                    break;

                case 120 :
                    EnemyManager.spawn(EnemyType.NPC11,540,100,1);
                    EnemyManager.spawn(EnemyType.NPC11,-100,150,2);
                    break;

                case 160 :
                    EnemyManager.spawn(EnemyType.NPC11,540,200,1);
                    EnemyManager.spawn(EnemyType.NPC11,-100,250,2);
                    break;

                case 200 :
                    EnemyManager.spawn(EnemyType.NPC11,540,100,1);
                    EnemyManager.spawn(EnemyType.NPC11,-100,150,2);
                    finished=true;
                    break;

            }

        }else if(stage==11){

            tick++;

            switch (tick){

                case 10 :
                    // Stage 11 alternates NPC10 between the right and left sides every 5 ticks,
                    // from tick 10 to 25.
                    EnemyManager.spawn(EnemyType.NPC10,540,100,1);
                    break;

                case 15 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,150,2);
                    break;

                case 20 :
                    EnemyManager.spawn(EnemyType.NPC10,540,100,1);
                    break;

                case 25 :
                    EnemyManager.spawn(EnemyType.NPC10,-100,150,2);
                    finished=true;
                    break;

            }

        }else if(stage==12){

            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC3,240,-20,1);
                    finished=true;
                    break;

            }

        }else if(stage==13){

            tick++;

            switch (tick){

                case 100 :
                    // The boss spawns at tick 100 at x 180.
                    EnemyManager.spawn(EnemyType.BOSS3,180,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    // Six fillNextSlot calls run back to back in one tick, and finished is set in that
                    // same tick.
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    fillNextSlot();
                    finished=true;
                    break;

            }
        }
    }

    /**
     * Script for speedLevel 3 with playerLevel 1. It uses arrow cases, which never fall through,
     * so each label runs only its own statement or block.
     */
    private void spawnStageOne() {
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                // Stage 1 waits until tick 100. After that, an NPC10 comes every 50 ticks, and the
                // last one, at tick 360, sets finished.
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
                    finished = true;
                }
            }
        } else if (stage == 2) {
            switch (++tick) {
                case 10 -> {
                    // Stage 2 opens with two NPC24 and an NPC11 at tick 10, then spawns one NPC11
                    // every 50 ticks until tick 260.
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
                // Stage 3 claims one slot at tick 60 and another at tick 110, and finishes with
                // the second.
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
                    // Stage 6 spawns NPC9 at y 950 and finishes in the same call. Stage 8's NPC9
                    // starts at y -100 instead.
                    EnemyManager.spawn(EnemyType.NPC9, 140f, 950f, 5f);
                    finished = true;
                }
            }
        } else if (stage == 7) {
            switch (++tick) {
                // Stage 7 pairs a slot claim with an NPC2 every 50 ticks, five times, from tick 10
                // to 210.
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
                    // Stages 9 and 10 use identical tables: NPC11 pairs from both sides every 50
                    // ticks, with the left y rising and the right y falling by 100.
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
                    // The boss here waits 100 ticks and finishes the stage in the same call.
                    EnemyManager.spawn(EnemyType.BOSS4, 240f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 14) {
            switch (++tick) {
                // Stage 14 claims at ticks 10, 110 and 210 and finishes at 230 with no spawn.
                case 10 -> fillNextSlot();
                case 110 -> fillNextSlot();
                case 210 -> fillNextSlot();
                case 230 -> finished = true;
            }
        }
    }

    /**
     * Script for speedLevel 3 with playerLevel 2. Three of its stages use default -> return so
     * that the code after the switch runs only on chosen ticks.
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
                case 60 -> {
                }
                // The default returns early, so only ticks 10 and 60 reach the shared spawns
                // below. The empty block for tick 60 exists only to let that tick through.
                default -> {
                    return;
                }
            }
            // 第 10 帧与第 60 帧都会执行以下生成
            EnemyManager.spawn(EnemyType.NPC4, 140f, -100f, 1f);
            EnemyManager.spawn(EnemyType.NPC4, 340f, -100f, 1f);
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
                    // Stage 6 spawns nothing until tick 100, then places two NPC13 and finishes.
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
                    // Stage 8 makes four claims and finishes at tick 10.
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
                    EnemyManager.spawn(EnemyType.NPC11, -100f, 300f, 1f);
                }
                case 60 -> {
                }
                // This default return limits stage 10's trailing spawns to ticks 10 and 60, the
                // same way stage 2 does.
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
                case 60 -> {
                }
                // The same early return for stage 11, whose trailing block spawns NPC10 instead of
                // NPC11.
                default -> {
                    return;
                }
            }
            // 第 10 帧与第 60 帧都会执行以下生成
            EnemyManager.spawn(EnemyType.NPC10, 540f, 100f, 2f);
            EnemyManager.spawn(EnemyType.NPC10, -100f, 300f, 1f);
            finished = true;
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
                    // Stage 14 tries to fill every slot in one call and sets finished in the same
                    // call.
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
     * Script for speedLevel 3 with playerLevel 3. It uses arrow cases with advanceWave first, like
     * spawnStageOne.
     */
    private void spawnStageThree() {
        advanceWave();
        if (stage == 1) {
            switch (++tick) {
                // Stage 1 spawns NPC4 at tick 100 and NPC6 at tick 160, and finishes with the
                // NPC6.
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
                // Stage 3 spawns NPC7 at ticks 10, 60, 130 and 200, with uneven gaps of 50, 70 and
                // 70.
                case 130 -> EnemyManager.spawn(EnemyType.NPC7, 140f, -150f, 0f);
                case 200 -> {
                    EnemyManager.spawn(EnemyType.NPC7, 100f, -30f, 0f);
                    finished = true;
                }
            }
        } else if (stage == 4) {
            switch (++tick) {
                case 10 -> EnemyManager.spawn(EnemyType.NPC4, 240f, -100f, 1f);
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
                    // Stage 7 claims a slot and spawns NPC9 at y 1000 in one call, then finishes.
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
                    // Stage 11 spawns NPC3, claims two slots and finishes, all at tick 10.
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
                    EnemyManager.spawn(EnemyType.BOSS1001, 240f, -100f, 1f);
                    finished = true;
                }
            }
        } else if (stage == 14) {
            switch (++tick) {
                // Stage 14 claims at 10, 110 and 210 and finishes at 230.
                case 10 -> fillNextSlot();
                case 110 -> fillNextSlot();
                case 210 -> fillNextSlot();
                case 230 -> finished = true;
            }
        }
    }

  /**
   * Script for speedLevel 3 with playerLevel 4. It uses classic switch cases with break and raises
   * tick only inside a matched stage.
   */
  private void spawnEarlyWaves() {
    advanceWave();
    if (stage == 1) {
      switch (++tick) {
        case 10:
          EnemyManager.spawn(EnemyType.NPC22, 140, -100, 0);
          EnemyManager.spawn(EnemyType.NPC22, 340, -100, 0);
          finished = true;
          break;
      }
    } else if (stage == 2) {
      switch (++tick) {
        case 10:
          // Stage 2 places NPC13 every 5 ticks, with x stepping by 90 from 60 to 330.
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
          // Stage 4 makes four claims and finishes at tick 10.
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
        case 50:
          // Stage 5 places NPC8 at ticks 10 and 180, with an NPC12 row of three at tick 50.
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
          // Stage 11 spawns NPC18 at tick 10 and three NPC10 at tick 20, which set finished.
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
          // The boss spawns at tick 10 with fourth argument 3.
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
   * Script for speedLevel 3 with playerLevel 5. Its stage 1 first spawns at tick 110.
   */
  private void spawnLaterWaves() {
    advanceWave();
    if (stage == 1) {
      switch (++tick) {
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
          // Stage 4 claims at ticks 10 and 110, then waits until tick 300 for an NPC17, which
          // finishes the stage.
          fillNextSlot();
          break;
        case 110:
          fillNextSlot();
          break;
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
          // Stage 5 spaces its NPC13 unevenly: 90 ticks to the second one and 200 ticks to the
          // third.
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
          EnemyManager.spawn(EnemyType.NPC23, 500, 200, 5);
          EnemyManager.spawn(EnemyType.NPC23, -100, 150, 6);
          break;
        case 250:
          // Stage 13 spawns six NPC23 first, at tick 10, and the boss only at tick 250.
          EnemyManager.spawn(EnemyType.BOSS3, 240, -100, 1);
          finished = true;
          break;
      }
    } else if (stage == 14) {
      switch (++tick) {
        case 10:
          // Stage 14 claims at 10, 110 and 210 and finishes at 230.
          fillNextSlot();
          break;
        case 110:
          fillNextSlot();
          break;
        case 210:
          fillNextSlot();
          break;
        case 230:
          finished = true;
          break;
      }
    }
  }

  /**
   * Script for speedLevel 4 with playerLevel 1. It raises tick before the stage test, so tick also
   * moves while stage is outside 1 to 14. advanceWave resets tick when it starts a stage.
   */
  private void spawnTimedWaves() {
    advanceWave();
    // The increment follows advanceWave, so the call that starts a stage counts as tick 1.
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
          // Stage 6 spawns NPC25 together with NPC24 at tick 10, then two more NPC24 at tick 120.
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
          // Stage 10 runs until tick 580, the longest stage in this script, with NPC10 alternating
          // sides between its other spawns.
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
          // Stage 11 runs until tick 600 and mixes NPC24, NPC25 and NPC18.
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
          // The boss spawns at tick 10 and finishes the stage in the same call.
          EnemyManager.spawn(EnemyType.BOSS1004, 240, -100, 3);
          finished = true;
          break;
      }
    } else if (stage == 14) {
      switch (tick) {
        case 10:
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

    /** 逐帧刷怪。 */
    private void spawnWaves() {
        // advanceWave runs before any stage test, and ++tick in each switch raises tick only for
        // stages 1 to 14.
        advanceWave();

        if (stage == 1) {
            // ---- 场景1 ----
            switch (++tick) {
                // Labels are listed out of order in several stages. A switch matches by value, so
                // the source order does not change timing: tick 100 runs before tick 110 here.
                case 110: {
                    EnemyManager.spawn(EnemyType.NPC4, 100, -100, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 250, -10, 1);
                    EnemyManager.spawn(EnemyType.NPC4, 400, -150, 1);
                    finished = true;

                    break;
                }
                case 100: {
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

                // The explicit default does nothing, the same as leaving it out.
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
                // Stage 6's labels run in the order 10, 30, 40, 110 and 160, whatever their order
                // in the source.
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
                // Stage 7 fires at ticks 10, 160 and 310, and the spawn at tick 310 sets finished.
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
                // Stage 8 spawns NPC21 twice, at ticks 10 and 300, with an NPC4 at tick 160.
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
                case 10: {
                    // The boss spawns at tick 10 with fourth argument 2, and finished is set in
                    // the same call.
                    EnemyManager.spawn(EnemyType.BOSS5, 240, -100, 2);
                    finished = true;

                    break;
                }
            }
        } else if (stage == 14) {
            // ---- 场景14 ----
            switch (++tick) {
                // Stage 14 runs in the order 10, 110 and 210 for claims, then 230 for finished.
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
        // Script for speedLevel 4 with playerLevel 3. It raises tick right after advanceWave,
        // before any stage test.
        advanceWave();
        tick++;

        if (stage == 1) {
            switch (tick) {
                // Labels are in reverse, but the stage runs at 10, 20, 120 and 140.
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
            // Stage 2 makes four claims and finishes at tick 10.
            if (tick == 10) {
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                finished = true;
            }
        } else if (stage == 3) {
            switch (tick) {
                // Stage 3 spawns NPC18 at tick 10, then NPC3 pairs at 60 and 100, the second pair
                // with fourth argument 2.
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
            switch (tick) {
                case 10:
                    EnemyManager.spawn(EnemyType.NPC4, 240, -10, 1);
                    EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                    break;
                case 30:
                    break;
                // Cases 50 to 150 return instead of breaking, so they skip the trailing left-side
                // spawn. Spawns alternate right at 50, 90 and 130 and left at 70, 110 and 150.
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
                // The stage runs at 10, 60, 100, 150, 180, 210, 220 and 280. It claims slots at
                // 180 and 280, and the second claim sets finished.
                case 280:
                    fillNextSlot();
                    finished = true;
                    break;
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
                // Stage 12 spawns NPC4 at the same point at ticks 20, 30 and 40, then NPC23 from
                // alternating sides until tick 180.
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
                case 20:
                    EnemyManager.spawn(EnemyType.NPC4, 140, -100, 2);
                    break;
            }
        } else if (stage == 13) {
            if (tick == 10) {
                // The boss spawns at tick 10 with fourth argument 3.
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

    /**
     * Script for speedLevel 4 with playerLevel 4. ++tick appears only in each stage's first test,
     * and the later else-if tests read the value already raised, so tick rises once per call.
     */
    private void spawnEarlyWave() {
        advanceWave();

        if (WaveScheduler.stage == 1) {
            // Stage 1 spawns NPC12 at tick 80 and NPC2 at tick 90, and finishes with the NPC2.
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
            // Stage 2 claims a slot every 50 ticks, from tick 10 to 160, and finishes with the
            // fourth claim.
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
                // Stage 6 spawns four NPC23 on a diagonal on the right at tick 10 and a mirror row
                // on the left at tick 60.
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
                // Stage 8 spawns two NPC9 at y 1000 at tick 10 and an NPC4 at tick 100.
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
                // The boss spawns at tick 10 and finishes the stage in the same call.
                EnemyManager.spawn(EnemyType.BOSS1007, 240, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            // Stage 14 claims at 10, 110 and 210 and finishes at 230.
            if (++tick == 10) fillNextSlot();
            else if (tick == 110) fillNextSlot();
            else if (tick == 210) fillNextSlot();
            else if (tick == 230) finished = true;
        }
    }

    /**
     * Script for speedLevel 4 with playerLevel 5. It raises tick before the stage test, so later
     * tests compare against the already raised value.
     */
    private void spawnMidWave() {
        advanceWave();
        tick++;

        if (WaveScheduler.stage == 1) {
            switch (tick) {
                // Stage 1 spawns NPC13 every 20 ticks, with x stepping by 100 and y alternating
                // between -30 and -100.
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
                // Stage 3 claims two slots at tick 10, then spawns an NPC3 pair at 60 and an NPC7
                // pair at 120.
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
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                fillNextSlot();
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 6) {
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
            // Stage 10 claims a slot at tick 10, then alternates NPC10 between right and left
            // every 10 ticks, from 40 to 130. That gives ten spawns, and the last one, on the
            // left, sets finished.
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
                // The boss spawns at tick 10.
                EnemyManager.spawn(EnemyType.BOSS1, 240, -100, 1);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            if (tick == 10) {
                // Stage 14 tries to claim all six slots at tick 10 and finishes in the same call.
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
     * Script for speedLevel 5 with playerLevel 1. ++tick sits in the first test of each stage, or
     * in the switch for stage 1.
     */
    private void spawnLateWave() {
        advanceWave();

        if (WaveScheduler.stage == 1) {
            switch (++tick) {
                // Stage 1 starts at tick 100 and spawns an NPC10 after gaps of 50 ticks and then
                // 40 ticks. The last three all come from x -100.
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
                // Stage 2 spawns NPC9 at y 1000 and finishes at tick 10.
                EnemyManager.spawn(EnemyType.NPC9, 140, 1000, 5);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 3) {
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
            if(++tick == 10)
                EnemyManager.spawn(EnemyType.NPC19, 240, -100, 2);
            else if(tick == 290) {
                // Stage 5 spawns NPC19 at tick 10 and again at tick 290, and finishes with the
                // second.
                EnemyManager.spawn(EnemyType.NPC19, 240, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 6) {
            // Stage 6 claims at ticks 10, 110 and 210, and finishes with the third claim.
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
            if (++tick == 10) {
                EnemyManager.spawn(EnemyType.NPC23, 500, 200, 1);
                EnemyManager.spawn(EnemyType.NPC23, -100, 250, 2);
                EnemyManager.spawn(EnemyType.NPC9, 240, -100, 1);
                finished = true;
            }
        }

        else if (WaveScheduler.stage == 9) {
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
            if (++tick == 110) {
                // The boss here waits until tick 110.
                EnemyManager.spawn(EnemyType.BOSS2, 240, -100, 2);
                finished = true;
            }
        }
        else if (WaveScheduler.stage == 14) {
            // Stage 14 claims at 10, 110 and 210 and finishes at 230.
            if (++tick == 10) fillNextSlot();
            else if (tick == 110) fillNextSlot();
            else if (tick == 210) fillNextSlot();
            else if (tick == 230) finished = true;
        }
    }

    /**
     * Script for speedLevel 5 with playerLevel 2. It raises tick right after advanceWave, so tick
     * moves on every call.
     */
    private void spawnWaveOne() {
        advanceWave();
        tick++;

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
                    // Stage 2 spawns NPC2 every 5 ticks from tick 10 to 40, cycling x through 140,
                    // 240 and 340, then one more at tick 50, which sets finished.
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
                    // Stage 6 alternates NPC12 between (100, -50) and (220, -110) every 20 ticks,
                    // from tick 20 to 120.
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
                // Stage 7 spawns NPC22 at tick 10 and waits until tick 150 for the NPC24 that
                // finishes it.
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
                    // Stage 14 makes five claims at tick 10 and finishes in the same call.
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
     * Script for speedLevel 5 with playerLevel 3. It raises tick inside each matched stage, so
     * tick is left alone while stage is outside 1 to 14.
     */
    private void spawnWaveTwo() {
        advanceWave();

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
                    // Stages 2 and 3 both spawn NPC10 at ticks 10, 50, 90 and 140, alternating
                    // sides. Stage 2 steps y down from 50 to 200, and stage 3 steps it back from
                    // 250 to 100.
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
                    // Stage 5 claims a slot every 50 ticks, five times, and finishes with the
                    // fifth claim at tick 210.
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
                case 200:
                    break;
                // Every other tick returns here, so the NPC5 spawn and finished below run only on
                // ticks 10 and 200.
                default:
                    return;
            }
            EnemyManager.spawn(EnemyType.NPC5, 240.0f, -100.0f, 1.0f);
            finished = true;
        } else if (stage == 9) {
            ++tick;
            switch (tick) {
                case 10:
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
                    EnemyManager.spawn(EnemyType.NPC19, 240.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 13) {
            ++tick;
            switch (tick) {
                case 10:
                    // The boss spawns at tick 10 with fourth argument 2.
                    EnemyManager.spawn(EnemyType.BOSS4, 240.0f, -100.0f, 2.0f);
                    finished = true;
                    break;
            }
        } else if (stage == 14) {
            ++tick;
            switch (tick) {
                case 10:
                    // Stage 14 claims at 10, 110 and 210 and finishes at 230.
                    fillNextSlot();
                    break;
                case 110:
                    fillNextSlot();
                    break;
                case 210:
                    fillNextSlot();
                    break;
                case 230:
                    finished = true;
                    break;
            }
        }
    }

    /**
     * Script for speedLevel 5 with playerLevel 4. It raises tick right after advanceWave, before
     * the stage test.
     */
    private void spawnWaveThree() {
        advanceWave();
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
                case 10:
                    // Stage 5 spawns NPC10 pairs from the left at ticks 10 and 20. x moves 40
                    // further left and y 80 lower with each enemy.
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
                case 10:
                    // Stage 7 spawns NPC10 every 5 ticks with x alternating between -30 and -70,
                    // while y steps by 80 from 120 to 520.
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
                // Stage 10 runs until tick 580, and its NPC3 spawns come every 50 ticks from 230
                // to 380.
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
                    // Stage 11's two labels are one call apart, so NPC5 and NPC6 appear on
                    // consecutive frames.
                    EnemyManager.spawn(EnemyType.NPC5, 240.0f, -100.0f, 1.0f);
                    break;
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
                    // Stage 14 tries to claim all six slots at tick 10 and finishes in the same
                    // call.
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
