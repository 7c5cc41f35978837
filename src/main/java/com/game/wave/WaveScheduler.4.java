package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;

/**
 * Holds three fixed enemy timetables, one per spawnWaves method. Each is keyed first by stage (1
 * to 14) and then by tick within that stage.
 */
public final class WaveScheduler {

    /**
     * stage, tick and finished are static. Every instance and all three spawnWaves methods
     * therefore share one stage, one counter and one done flag, and advancing tick in one method
     * moves it for the others.
     */
    public static int stage;
    int phase;
    int phaseIndex;
    /**
     * These methods only increment tick and never reset it, so a stage's timetable starts over
     * only if tick is set back elsewhere.
     */
    public static int tick;
    int leftPattern;
    boolean active;
    /**
     * The last case of every stage sets this true, and nothing in this class sets it false. No
     * stage has a label above the one that sets it, so later calls still increment tick but spawn
     * nothing. The labels could only fire again after tick wraps past the int maximum into
     * negatives.
     */
    public static boolean finished;

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesA(){

        // nextTask runs on every call, before tick is incremented and whatever the stage, so it
        // sees the tick left by the previous call. With a stage outside 1 to 14 it is the only
        // thing this method does, and tick stays where it is.
        nextTask();

        if(stage==1){

            // tick is incremented before the switch, so a call tests one more than the stored
            // value. A label fires only when tick passes through it, and only once per pass, since
            // tick only counts up here.
            tick++;

            switch (tick){

                case 10 :
                    EnemyManager.spawn(EnemyType.NPC22,140,-100,0);
                    EnemyManager.spawn(EnemyType.NPC22,340,-100,0);
                    break;

                case 60 :

                    // finished is set with no spawn, leaving a 50-tick gap after the pair at tick
                    // 10 before the stage reports done.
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
                    // All three spawns and finished happen in the same tick, so this stage is done
                    // as soon as it spawns.
                    finished=true;
                    break;

            }

        }else if(stage==3){

            tick++;

            switch (tick){
                case 10:
                    // The same pair, at (-100,180) with 1 and (540,240) with 2, repeats at ticks
                    // 10, 60, 110 and 180. The last gap is 70 ticks rather than 50.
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
                    // Three NPC24 on a diagonal, each 50 further in x and y: (500,100), (550,150),
                    // (600,200). Stage 3 of spawnWavesB makes the same three spawns.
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
                    // The four nextSlot calls run back to back in one tick, in order, and finished
                    // is set in that same tick.
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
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
                    // x steps by 60 every 10 ticks, from 60 at tick 10 up to 360 at tick 60.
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
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    break;

                // This spawn comes 140 ticks after the four nextSlot calls at tick 10.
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
                    // BOSS1 and finished come in the same tick, so the stage reports done as soon
                    // as the boss is spawned.
                    EnemyManager.spawn(EnemyType.BOSS1,180,-100,1);
                    finished=true;

                    break;
            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    finished=true;

                    break;
            }

        }
    }

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesB(){

        // Same order as spawnWavesA: nextTask first on every call, then tick counts within stages
        // 1 to 14. Stage 1 here has no label below 80, so its first spawn comes 80 increments in.
        nextTask();

        if (stage == 1) {

            tick++;

            switch (tick) {

                case 80:
                    EnemyManager.spawn(EnemyType.NPC4, 340, -100, 1);
                    break;

                case 90:
                    // Three NPC23 enter at x 500, 550 and 600 with 3. At tick 150 the mirrored set
                    // enters at x -30, -100 and -170 with 4, with y again 150, 200 and 250.
                    EnemyManager.spawn(EnemyType.NPC23, 500, 150, 3);
                    EnemyManager.spawn(EnemyType.NPC23, 550, 200, 3);
                    EnemyManager.spawn(EnemyType.NPC23, 600, 250, 3);
                    break;

                case 150:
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
                    // nextSlot runs once every 100 ticks, at 10, 110 and 210, and finished is set
                    // with the third call.
                    nextSlot();
                    break;

                case 110 :
                    nextSlot();
                    break;

                case 210 :
                    nextSlot();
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
                    // Each pair starts at the same point (240,100) with opposite fourth arguments.
                    // The magnitude shrinks by 50 per wave: ±150 at tick 10, ±100 at 60, ±50 at
                    // 110.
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
                    nextSlot();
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
                    // Both NPC21 get identical arguments in the same tick, so they start at the
                    // same point.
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
                    // Six NPC24 spawn in one tick, alternating start x between 500 and -100, with
                    // fourth arguments 1 to 6 in order.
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
                    // BOSS2 arrives 110 ticks into the stage, and finished is set in the same
                    // tick.
                    EnemyManager.spawn(EnemyType.BOSS2,240,-100,3);
                    finished=true;
                    break;

            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    nextSlot();
                    break;

                case 110 :
                    nextSlot();
                    break;

                case 210 :
                    nextSlot();
                    break;

                case 230 :
                    // finished is set 20 ticks after the last nextSlot call, with no spawn of its
                    // own.
                    finished=true;
                    break;

            }
        }
    }

    // Advances the tick of the current stage and spawns its enemies at fixed ticks.
    private void spawnWavesC(){

        // Same order as spawnWavesA: nextTask first on every call, then tick counts within stages
        // 1 to 14.
        nextTask();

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
                    // One NPC11 every 5 ticks from x -100, with y stepping by 60: 60 at tick 10 up
                    // to 360 at tick 35.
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
                    // Ticks 210 and 260 repeat the positions and fourth arguments used at 60 and
                    // 160.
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
                    // The four nextSlot calls come 170 ticks before the first NPC9 at tick 180.
                    // The stage finishes at tick 300 with a second NPC9.
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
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
                    // Two nextSlot calls in one tick, then NPC11 pairs at 120, 160 and 200,
                    // alternating between y 100/150 and 200/250.
                    nextSlot();
                    nextSlot();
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
                    // BOSS3 arrives 100 ticks into the stage, and finished is set in the same
                    // tick.
                    EnemyManager.spawn(EnemyType.BOSS3,180,-100,1);
                    finished=true;
                    break;

            }

        }else if(stage==14){

            tick++;

            switch (tick){

                case 10 :
                    // Six nextSlot calls run back to back in one tick, and finished is set in that
                    // same tick.
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    nextSlot();
                    finished=true;
                    break;

            }
        }
    }

}
