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
public final class WaveScheduler {
   /**
    * These three fields are static, so every WaveScheduler shares one stage, tick and finished
    * state. Constructing a second instance resets the progress of the first.
    */
   public static int stage;
   public static int tick;
   public static boolean finished;
   public static boolean enabled = true;
   boolean slotOnePatternChosen;
   boolean slotTwoPatternChosen;
   boolean slotThreePatternChosen;
   boolean slotFourPatternChosen;
   boolean leftPatternChosen;
   boolean rightPatternChosen;
   public int cycles;
   int slotOnePattern;
   int slotTwoPattern;
   int slotThreePattern;
   int slotFourPattern;
   int leftPattern;
   int rightPattern;
   int bossTimer;
   int slotOneSpawned;
   int slotTwoSpawned;
   int slotThreeSpawned;
   int slotFourSpawned;
   int leftSpawned;
   int rightSpawned;
   /**
    * Spawn slots that fillNextSlot claims in a fixed order. Nothing in this class clears slotOne
    * through slotFour.
    */
   boolean slotOne;
   boolean slotTwo;
   boolean slotThree;
   boolean slotFour;
   /**
    * These are the fifth and sixth slots. spawnLeftPattern clears phaseOneQueued after its sixth
    * burst, and spawnRightPattern clears phaseTwoQueued after its sixth, so these two can be
    * claimed again.
    */
   boolean phaseOneQueued;
   boolean phaseTwoQueued;
   /**
    * The pattern spawners fire a burst only when bossTimer is a multiple of this value. With 15,
    * bursts come at 0, 15, 30 and so on.
    */
   int spawnInterval = 15;
   public    Random random = new Random();
   public  int delay;

   /**
    * finished starts as true so that the first advanceWave call with no enemies alive moves from
    * stage 0 to stage 1.
    */
   public WaveScheduler() {
      stage = 0;
      tick = 0;
      finished = true;
      this.delay = 0;
   }

   /**
    * Runs one scheduler tick. Each stage spawns its enemies at fixed tick values and marks itself
    * finished at its last spawn. The next stage begins only after every enemy is gone.
    */
   private void updateWave() {
      // This must run before the increment. On a stage change advanceWave sets tick to 0, and this
      // same call raises it to 1. So a stage's "case 10" fires on the tenth call counted from the
      // one that started the stage.
      this.advanceWave();
      ++tick;
      // Stage 0 and any stage above 14 match no branch here, so those ticks only advance the
      // counter.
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
            // Once finished is set, later ticks of this stage spawn nothing. advanceWave then
            // waits for EnemyManager.count() to reach zero.
            finished = true;
            return;
         default:
            return;
         }
      } else if(stage == 2) {
         switch(tick) {
         case 10:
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
            // Stage 3 claims two slots. If earlier stages already took some slots, the claim falls
            // through to the next free ones.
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
            // phaseOneQueued and phaseTwoQueued.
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
            // These spawns use negative x and varying y, unlike the other stages, which spawn at a
            // fixed negative y.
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
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            this.fillNextSlot();
            // Stage 14 asks for six slots. Any slot already in use is skipped, and requests beyond
            // the sixth free slot are dropped.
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
      if(!this.slotOne) {
         this.slotOne = true;
      } else if(!this.slotTwo) {
         this.slotTwo = true;
      } else if(!this.slotThree) {
         this.slotThree = true;
      } else if(!this.slotFour) {
         this.slotFour = true;
      } else if(!this.phaseOneQueued) {
         this.phaseOneQueued = true;
      } else if(!this.phaseTwoQueued) {
         this.phaseTwoQueued = true;
      }
   }

   /**
    * Runs the random pattern tied to phaseOneQueued. It rolls a pattern once, fires a burst on
    * each multiple of spawnInterval, and after six bursts resets its count and releases
    * phaseOneQueued.
    */
   private void spawnLeftPattern() {
      if(!this.leftPatternChosen) {
         // nextInt() % 16 lies in -15..15, so after abs and +1 the pattern is 1..16. For example,
         // -35 % 16 = -3, which gives 4. Taking abs of the remainder rather than of nextInt()
         // avoids the Integer.MIN_VALUE case. Pattern 1 only comes from a remainder of 0, so it is
         // rolled about half as often as each other value.
         this.leftPattern = Math.abs(this.random.nextInt() % 16) + 1;
         // The pattern stays fixed until the sixth burst clears this flag. Only then is a new one
         // rolled.
         this.leftPatternChosen = true;
      }
      // Patterns 1, 7 and 8 spawn the same three NPC106 positions, differing only in the last
      // argument (0, 1 and 2). Groups 3/9/10, 4/11/12, 5/13/14 and 6/15/16 follow the same scheme.
      // Pattern 2 stands alone.
      if(this.leftPattern == 1) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 0.0F);
            // This counts bursts, not enemies. Six bursts of three make 18 enemies, and pattern 2
            // makes 6 × 4 = 24.
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               // Clearing this frees the fifth slot, so a later fillNextSlot can queue this
               // pattern again.
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 2) {
         // Pattern 2 places one enemy at each of the four positions listed, each with its own last
         // argument.
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, -50.0F, 30.0F);
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, 850.0F, 150.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, 850.0F, 210.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, -50.0F, 330.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
               this.leftPatternChosen = false;
            }
         }
      } else if(this.leftPattern == 6) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC107, 150.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 100.0F, 850.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC107, 200.0F, 850.0F, 0.0F);
            ++this.leftSpawned;
            if(this.leftSpawned >= 6) {
               this.leftSpawned = 0;
               this.phaseOneQueued = false;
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
               this.phaseOneQueued = false;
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
            this.phaseOneQueued = false;
            this.leftPatternChosen = false;
         }
      }
   }

   /**
    * This mirrors spawnLeftPattern, but it keeps its own roll, counter and chosen flag and
    * releases phaseTwoQueued. The two rolls are independent, so both sides can pick the same
    * pattern.
    */
   private void spawnRightPattern() {
      if(!this.rightPatternChosen) {
         // The range is 1..16, the same as the left roll.
         this.rightPattern = Math.abs(this.random.nextInt() % 16) + 1;
         this.rightPatternChosen = true;
      }
      if(this.rightPattern == 1) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC106, 400.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 350.0F, 40.0F, 0.0F);
            EnemyManager.spawn(EnemyType.NPC106, 300.0F, 40.0F, 0.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               // Clearing this frees the sixth slot for a later fillNextSlot.
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
               this.rightPatternChosen = false;
            }
         }
      } else if(this.rightPattern == 2) {
         if(this.bossTimer % this.spawnInterval == 0) {
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, -50.0F, 30.0F);
            EnemyManager.spawn(EnemyType.NPC100, 500.0F, 850.0F, 150.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, 850.0F, 210.0F);
            EnemyManager.spawn(EnemyType.NPC100, -20.0F, -50.0F, 330.0F);
            ++this.rightSpawned;
            if(this.rightSpawned >= 6) {
               this.rightSpawned = 0;
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
               this.phaseTwoQueued = false;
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
            this.phaseTwoQueued = false;
            this.rightPatternChosen = false;
         }
      }
   }

   // Moves to the next stage once the current one is done and no enemies are left;
   // after the last stage it counts up and finally unlocks the next level.
   private void advanceWave() {
      // Both conditions are required. A stage that has spawned its last enemies still blocks
      // progress while any enemy is alive. This check runs on every tick, including ticks after
      // the last stage.
      if(finished && EnemyManager.count() <= 0) {
         // The increment happens inside the test, so stage advances before the bound is checked.
         // Leaving stage 14 makes stage 15 and falls into the else branch.
         if(++stage <= 14) {
            // Resetting tick here lets the new stage's tick cases line up from the start of the
            // stage.
            tick = 0;
            finished = false;
            if(!GameState.isNetworkError) {
               // Without a network error the delay is 0..99; with one it is 0..49. The halved
               // range doubles the chance that the check below passes.
               this.delay = Math.abs(this.random.nextInt() % 100);
            } else {
               this.delay = Math.abs(this.random.nextInt() % 50);
            }

            // The effect spawns when delay is at most difficultyTier + 7. With difficultyTier 0,
            // that is 8 of 100 values (8%) normally and 8 of 50 (16%) under a network error. Each
            // tier adds one more value.
            if(this.delay <= GameState.difficultyTier + 7) {
               EffectManager.spawn(EffectType.TYPE3, 300.0F, -50.0F);
            }
         } else if(stage > 14) {
            // These two lines run on every such tick, not just once.
            GameScreen.getInstance().resetPosition();
            PaySuccessScreen.won = true;
            // cycles counts idle ticks after the last stage. Nothing below happens until 100 of
            // them have passed with Ship.current set.
            ++this.cycles;
            if(this.cycles >= 100 && Ship.current != null) {
               // For example, speedLevel 2 and playerLevel 3 give (2 - 1) * 5 + 3 + 1 = 9, which
               // is stored as "unlockedLevel".
               GameState.spawnCount = (GameState.speedLevel - 1) * 5 + GameState.playerLevel + 1;
               Main.dataStore.putInt("unlockedLevel", GameState.spawnCount);
               // This runs on every tick from the hundredth on, until the state check below resets
               // the stage.
               Ship.current.onLevelCleared();
               GameState.isSettingsOpen = true;
               // Only state 4 closes the "boss" dialog, shows "win" and resets the waves. In any
               // other state this block is skipped and the store and onLevelCleared steps repeat
               // on the next tick.
               if(Ship.current.getState() == 4) {
                  Log.d("gamelog", "show win");
                  GameServices.dialog.close("boss");
                  GameServices.scene.find("win").setVisible(true);
                  GameState.isBattleOver = true;
                  GameState.isLevelLocked = true;
                  // With stage 0 and finished true, the next tick with no enemies starts stage 1
                  // again. cycles keeps its value, so it is already at 100 or more when the waves
                  // next reach this point.
                  stage = 0;
                  tick = 0;
                  finished = true;
               }
            }
         }
      }
   }
}
