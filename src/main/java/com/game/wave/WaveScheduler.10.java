package com.game.wave;

import com.game.boss.EnemyManager;
import com.game.boss.EnemyType;
import com.zalbenia.star2015.push.GameState;

import java.util.Random;

/**
 * Per-frame enemy spawner. It runs four independent random-pattern slots, two triggered patterns,
 * and one stage wave chosen by GameState.speedLevel and GameState.playerLevel.
 */
public final class WaveScheduler {

	public static boolean enabled = true;

	// Set once a slot has picked its random pattern
	boolean paused = false;
	/**
	 * paused latches slot 1, active slot 2, leftPatternDone slot 3 and rightPatternDone slot 4.
	 */
	boolean active = false;
	boolean leftPatternDone = false;
	boolean rightPatternDone = false;

	// Random pattern picked per slot (1 → 16)
	int hitTimer = 0;
	/**
	 * hitTimer belongs to slot 1, shotCooldown to slot 2, phase to slot 3 and phaseIndex to slot
	 * 4. They hold pattern numbers, not times.
	 */
	int shotCooldown = 0;
	int phase = 0;
	int phaseIndex = 0;

	int leftPattern = 0;
	int rightPattern = 0;

	int bossTimer = 0; // frame counter

	// Spawn batches done per slot; a slot stops after 6
	int lastSpawnX = 0;
	/**
	 * lastSpawnX counts for slot 1, lastSpawnY for slot 2, pending for slot 3 and bossTimer2 for
	 * slot 4. bossTimer2 counts batches, not frames.
	 */
	int lastSpawnY = 0;
	int pending = 0;
	int bossTimer2 = 0;

	int leftPatternStep = 0;
	int rightPatternStep = 0;

	// Random pattern slots that are running
	boolean earlyWaveDone = false;
	/**
	 * earlyWaveDone drives slot 1, midWaveDone slot 2, lateWaveDone slot 3 and slotFourFilled slot
	 * 4. update only ever clears them, after a slot's sixth batch. Setting one true starts that
	 * slot on the next update call.
	 */
	boolean midWaveDone = false;
	boolean lateWaveDone = false;
	boolean slotFourFilled = false;

	boolean leftPatternTriggered = false;
	boolean rightPatternTriggered = false;

	/**
	 * The spawn cadence for all four slots. It must stay nonzero, or every bossTimer %
	 * spawnInterval check throws ArithmeticException.
	 */
	int spawnInterval = 15; // 1 spawn batch every 15 frames

	public Random random = new Random();

	public int delay;

	/**
	 * Runs one frame: advance the frame counter, service each running slot, run the triggered
	 * patterns, then the stage wave. The slots do not depend on each other, and each keeps its own
	 * latch, pattern and counter.
	 */
	public final void update() {
		// Incremented before any check, so the first update sees 1 and batches fall on frames 15,
		// 30, 45 and so on. All four slots share this counter, so batches from several running
		// slots land on the same frame.
		bossTimer++;

		// Slot 1: random pattern
		if (earlyWaveDone) {

			// The pattern is rolled only while the latch is clear. The latch and the batch counter
			// are reset together only after the sixth batch. If the slot flag is cleared early
			// from outside, the next run resumes the old pattern and the old count instead of
			// rolling again.
			if (!paused) {
				// Java's % keeps the sign of nextInt(), so the remainder lies in -15..15. Taking
				// abs after % means abs never sees Integer.MIN_VALUE, and the +1 gives 1..16,
				// never 0. For example, -37 % 16 = -5, abs gives 5, so the pattern is 6.
				hitTimer = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				paused = true;
			}

			// Patterns come in triples that share a type and positions and differ only in the last
			// spawn argument (0, 1, 2): 1/7/8 NPC106, 3/9/10 NPC103, 4/11/12 NPC105, 5/13/14
			// NPC104, 6/15/16 NPC107. Pattern 2 stands alone. Only 1 to 16 have a branch, so any
			// other value spawns nothing, never advances the counter, and leaves the slot on for
			// good.
			if (hitTimer == 1) {
				// A batch fires only on frames where bossTimer is a multiple of spawnInterval. The
				// first batch therefore comes 0 to 14 frames after the slot turns on, not at once.
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					lastSpawnX++;

					// Six batches at 15-frame spacing span 75 frames from first to last. Resetting
					// the counter, the slot flag and the latch together leaves the slot ready to
					// roll a fresh pattern when it is next turned on.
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
					// Only pattern 2 spawns four enemies per batch, so its six batches give 24
					// enemies against 18 for every other pattern.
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

			if (!active) {
				// Slot 2 rolls the same way as slot 1 but on its own. Two slots running at once
				// can pick the same pattern and spawn on the same frame.
				shotCooldown = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				active = true;
			}

			if (shotCooldown == 1) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					lastSpawnY++;

					// Slot 2 finishes by the same rule as slot 1, using its own counter and latch.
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

			if (!leftPatternDone) {
				// Slot 3 rolls independently of slots 1 and 2, and its pattern stays fixed until
				// pending reaches 6.
				phase = Math.abs(random.nextInt() % 16) + 1; // 1 → 16
				leftPatternDone = true;
			}

			if (phase == 1) {
				if (bossTimer % spawnInterval == 0) {
					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					pending++;

					// Slot 3 finishes by the same rule, using pending and leftPatternDone.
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

			if (!rightPatternDone) {

				// Same 1..16 roll as the other slots. It stays fixed until bossTimer2 reaches 6.
				phaseIndex = Math.abs(random.nextInt() % 16) + 1;
				rightPatternDone = true;

			}

			if (phaseIndex == 1) {

				if (bossTimer % spawnInterval == 0) {

					EnemyManager.spawn(EnemyType.NPC106, 400f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 350f, 40f, 0f);
					EnemyManager.spawn(EnemyType.NPC106, 300f, 40f, 0f);

					bossTimer2++;

					// Slot 4 finishes by the same rule, using bossTimer2 and rightPatternDone.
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

		// These run after the four slots on the same frame. Nothing in update clears these flags,
		// so each method runs every frame while its flag stays set.
		if (leftPatternTriggered) {

			spawnLeftPattern();

		}

		if (rightPatternTriggered) {

			spawnRightPattern();

		}

		// Stage wave for the current speed level and player level
		switch (GameState.speedLevel) {

		// Levels 1 to 5 on both axes select one of 25 methods. Any other speedLevel or playerLevel
		// matches no case, so no stage wave runs that frame.
		case 1: {

			// The inner break after each playerLevel case stops it from also running the next
			// level's method.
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

				runPatternOne();

				break;
			}

			// Without this break, speed level 1 would also run the speed level 2 wave on the same
			// frame.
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

				updateWave();

				break;
			}

			break;
		}
		}

	}

}
