/*
 * Keeps the game's shared runtime state in static fields and runs the upgrade system and the start
 * and end of each round. The static initializer sets every default once, at class load. Four
 * upgrade slots and the coin balance are read from and written to Main.prefs: callers pass slots
 * 1-4, but storage keys and array indices use 0-3. loadStrengthenLevels and a successful
 * tryStrengthen both refresh a cached rating that getMaxStrengthenLevel returns. startNewRound and
 * endRound each reset only some of the flags, and they drive the screen, music, wave scheduler and
 * object managers; endRound is where the wave scheduler's counters are reset for the next round.
 */
package com.zalbenia.star2015.push;

import android.util.Log;

import com.game.wave.WaveScheduler;
import com.game.boss.EnemyManager;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.item.EffectManager;
import com.game.shooter.play.particle.ParticlePool;
import com.game.player.Ship;
import com.game.bullet.SpriteManager;
import com.game.shooter.ui.HudScene2;
import com.a.a.screen.GameScreen;
import com.t3.t3opengl.FloatTextManager;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.SoundManager;

import java.util.Random;

/**
 * 游戏全局状态类
 * 
 * 以静态字段保存运行时的全局状态，并提供强化数据的读写以及开局、结算流程。
 */
public final class GameState {
    
    // ================================================================
    // 静态实例引用
    // ================================================================
    
    public static ParticlePool particlePool;
    
    public static WaveScheduler waveScheduler;
    
    public static float baseX;
    public static float baseY;
    
    // ================================================================
    // 游戏控制标志
    // ================================================================
    
    public static boolean isGameOver;
    
    public static boolean isFirstLaunch;
    
    public static boolean isMusicOn;
    
    public static boolean isPaused;
    
    public static boolean isSoundOn;
    
    // ================================================================
    // 玩家核心数据
    // ================================================================
    
    public static int lives;
    
    /**
     * 最大强化等级计算缓存。
     * 公式：(前三项强化等级之和) / 30 + 1，最大封顶为 9 级
     */
    private static int maxStrengthenLevel;
    
    /** 玩家持有金币数量：强化时扣除，以 "coinNum" 持久化 */
    public static int coinNum;
    
    /**
     * Starts at 1. startNewRound compares it with stageIndex to choose the NPC hp factor, and
     * passes it to broadcastEvent.
     */
    public static int warplane;
    
    /** 已解锁层级，决定强化等级上限 */
    public static boolean[] unlockedSlots;
    
    public static int unlockedLevel;
    
    public static boolean isBossAlive;
    
    public static int waveIndex;
    
    public static int killCount;
    public static float gameSpeed;
    public static boolean isCheatMode;
    
    public static int hitCount;
    public static int rewardDays;
    
    public static int rewardDayOfMonth;
    
    public static long rewardTimeMs;
    
    // ================================================================
    // 强化系统数据
    // ================================================================
    
    /**
     * 四个槽位的强化等级，以 "strengthen" + 索引（0-3）持久化。
     */
    private static int[] strengthenLevels;
    
    // ================================================================
    // 其他状态
    // ================================================================
    
    public static boolean isPlayerTurn;
    
    public static int bulletCount;
    
    public static boolean isBattleOver;
    
    public static int bombCount;
    
    public static int shieldCount;
    
    public static boolean canFire;
    
    public static int speedLevel;
    
    /**
     * Starts at 2. Each startNewRound passes it to the screen and copies it into lastSkillSlot.
     */
    public static int playerLevel;
    
    public static int shieldLevel;
    public static int damageBonus;
    public static int defenseBonus;
    
    public static int critCount;
    
    public static int dodgeCount;
    
    public static int goldEarned;
    
    public static int heroCount;
    public static int itemCount;
    public static int trapCount;
    public static int towerCount;
    public static int lifeCount;
    public static int mineCount;
    
    public static int rankLevel;
    
    public static boolean isLevelLocked;
    
    public static boolean isSoundEffectOn;
    
    public static boolean isWin;
    
    public static boolean isFailed;
    
    public static boolean isFrozen;
    
    public static int restTimer;
    
    public static float lootChanceTier1;
    public static float lootChanceTier2;
    public static float lootChanceTier3;
    public static float lootChanceTier4;
    public static float lootChanceTier5;
    public static float lootChanceTier6;
    public static float lootChanceTier7;
    public static float lootChanceTier8;
    public static float lootChanceTier9;
    public static float lootChanceTier10;
    public static float lootChanceTier11;
    public static float lootChanceTier12;
    public static float lootChanceTier13;
    public static float lootChanceTier14;
    public static float lootChanceTier15;
    public static float lootChanceTier16;
    
    public static float shakeX;
    public static float shakeY;
    public static float recoilX;
    public static float recoilY;
    
    public static boolean isTutorialShown;
    
    /** 音效管理器引用 */
    public static SoundManager menuMusicTrack;
    
    public static int currentPage;
    
    public static int difficultyTier;
    
    public static int maxLevelTier;
    
    public static int lastLevel;
    
    public static int bestLevel;
    
    public static int selectedLevel;
    
    public static boolean isAutoSave;
    
    public static int hintCount;
    
    public static boolean isPurchased;
    
    public static boolean isRewarded;
    
    public static boolean isNetworkOk;
    
    public static boolean isTimerPaused;
    
    public static boolean isBossPhase;
    
    public static boolean isRoundStarted;
    
    public static boolean isShopOpen;
    
    public static boolean isAchievementDone;
    
    public static boolean isMusicPending;
    
    /**
     * Starts at 1. startNewRound triples the NPC hp factor once this reaches warplane * 3, as long
     * as warplane is below 4.
     */
    public static int stageIndex;
    
    public static int pendingCoins;
    
    public static int pendingGems;
    
    public static int pendingKeys;
    
    public static int pendingScore;
    
    public static int playerCount;
    
    public static int retryCount;
    
    /** NPC 生命值系数 */
    public static float npcHp;
    
    public static boolean isSpawning;
    
    public static boolean isPreloaded;
    
    public static boolean isFirstPlay;
    
    public static int tileCount;
    
    /** 全局随机数生成器 */
    public static Random rng;
    
    public static int roundNumber;
    public static int roundTimerMs;
    
    public static boolean isAudioEnabled;
    
    public static boolean isVibrateEnabled;
    
    public static boolean isDebugDraw;
    
    public static boolean isNetworkError;
    
    public static int lastSkillSlot;
    
    public static int bonusPoints;
    
    public static boolean isSettingsOpen;
   

    // ================================================================
    // 属性方法区（getter 及计算方法）
    // ================================================================

    /**
     * 获取当前瞄准角度。
     * 
     * @param targetX 目标X坐标
     * @param targetY 目标Y坐标
     * @return 瞄准角度（度）；无玩家船只时返回 270
     */
    public static float getAimAngle(float targetX, float targetY) {
        // Ship.current is checked first, so this can be called before a ship exists and then
        // returns the fixed 270.
        if (Ship.current != null) {
            float shipX = Ship.current.getX();
            float shipY = Ship.current.getY();
            
            // 计算船只到目标的角度
            float angle = MathUtil.angleBetween(shipX, shipY, targetX, targetY);
            
            // The result is 90 minus whatever MathUtil.angleBetween returns, so a helper result of
            // 0 gives 90 and a result of 90 gives 0.
            return 90 - angle;
        }
        return 270;
    }

    /**
     * 获取指定槽位的强化等级。
     * 
     * @param slot 槽位索引（1-4）
     * @return 强化等级，槽位无效时为 0
     */
    public static int getStrengthenLevel(int slot) {
        // Callers pass 1-based slots, which are shifted to array indices 0-3. A slot of 0, a
        // negative slot or one above 4 returns 0 without reading the array.
        if (slot > 0 && slot <= 4) {
            return strengthenLevels[slot - 1];
        }
        return 0;
    }

    /**
     * 计算指定属性类型的强化加成。
     * 
     * @param attrType 属性类型（1-4）
     * @param level    强化等级
     * @return 加成数值
     */
    public static int getStatBonus(int attrType, int level) {
        switch (attrType) {
            case 1:
                // For example, level 5 gives 140 for type 1 and 50 for type 4. Any type outside
                // 1-4 gives 0 at every level.
                return level * 28;   // 每级+28
            case 2:
                return level * 17;   // 每级+17
            case 3:
                return level * 16;   // 每级+16
            case 4:
                return level * 10;   // 每级+10
            default:
                return 0;
        }
    }

    /**
     * 从持久化存储加载强化等级数据。
     * 
     * <p>键名格式："strengthen" + 索引（0-3）</p>
     * <p>若未找到已保存数据，则保留当前值。</p>
     */
    public static void loadStrengthenLevels() {
        // The loop runs over the array's length, so it reads the keys strengthen0 to strengthen3.
        // These are the same 0-based keys that tryStrengthen writes with slot - 1.
        for (int i = 0; i < strengthenLevels.length; i++) {
            strengthenLevels[i] = Main.prefs.getInt(
                    "strengthen" + i, strengthenLevels[i]);
        }
        
        // 同时刷新最大强化等级缓存
        updateMaxStrengthenLevel();
    }

    /**
     * 获取玩家当前达到的最大强化等级。
     * 
     * @return 最大强化等级（1-9 级）
     */
    public static int getMaxStrengthenLevel() {
        // Returns only the cached value. It matches the levels as of the last loadStrengthenLevels
        // call or successful tryStrengthen, and it is 1 before either has run.
        return maxStrengthenLevel;
    }

    /**
     * 获取指定槽位强化到下一级所需的金币数量（本方法不实际修改状态）。
     * 
     * @param slot 槽位索引（1-4）
     * @return 所需金币数量
     */
    public static int getStrengthenCost(int slot) {
        if (slot > 0 && slot <= 4) {
            // A slot at level 0 costs 180, at level 3 it costs 660, and at level 99 it costs
            // 16020. tryStrengthen repeats this formula inline, so the two must change together.
            return (strengthenLevels[slot - 1] + 1) * 160 + 20;
        }
        return 0;
    }

    /**
     * 计算当前总战力值。
     * 
     * <p>计算公式：round(L0*28*1.1 + L2*16*1.9 + L1*17*1.8 + L3*15*2) * 10 + 1000</p>
     * 
     * @return 总战力值
     */
    public static int getTotalPower() {
        // Math.round on this double sum returns a long, which is cast to int before the multiply.
        // With all four slots at level 1 the sum is 30.8 + 30.4 + 30.6 + 30 = 121.8, which rounds
        // to 122 and gives 2220. All-zero levels give 1000. Slot 4 uses the factor 15 here, while
        // getStatBonus uses 10 for type 4.
        return (int) Math.round(
                strengthenLevels[0] * 28 * 1.1 +
                strengthenLevels[2] * 16 * 1.9 +
                strengthenLevels[1] * 17 * 1.8 +
                strengthenLevels[3] * 15 * 2
        ) * 10 + 1000;                              // 基础战力 1000
    }

    /**
     * 尝试强化指定槽位的属性等级。
     * 
     * <p>强化条件检查顺序：</p>
     * <ol>
     *   <li>槽位索引有效（1-4）</li>
     *   <li>玩家金币 &ge; 强化所需金币</li>
     *   <li>槽位未达到当前解锁层级对应的最大等级</li>
     * </ol>
     * 
     * <p>强化成功后将金币扣除、持久化新数据至存储。</p>
     * 
     * @param slot 槽位索引（1-4）
     * @return true 表示金币足够（无论是否已达最大等级）；
     *         false 表示参数错误或金币不足
     */
    public static boolean tryStrengthen(int slot) {
        // 校验槽位有效性
        if (slot <= 0 || slot > 4) return false;

        // 计算强化所需金币：(当前等级 + 1) * 160 + 20
        int cost;
        if (slot > 0 && slot <= 4) {
            // The price comes from the level before the increment below. For example, a slot at
            // level 2 is charged 3 * 160 + 20 = 500 to reach level 3.
            cost = (strengthenLevels[slot - 1] + 1) * 160 + 20;
        } else {
            cost = 0;
        }
        
        // 金币不足，无法强化
        if (coinNum < cost) return false;

        // 根据已解锁的最高层级计算当前最大可强化等级
        // unlockedSlots[2] -> 100，unlockedSlots[1] -> 75，unlockedSlots[0] -> 50
        // 均未解锁 -> 25
        int maxLevel = 25;
        // Scanning from index 2 downward lets the highest unlocked entry win even when lower
        // entries are false. For example, {true, false, true} gives 100 and {false, true, false}
        // gives 75.
        for (int i = 2; i >= 0; i--) {
            if (unlockedSlots[i]) {
                maxLevel = (i + 2) * 25;
                break;
            }
        }

        // 强化成功条件：当前等级 < 最大等级上限
        if (strengthenLevels[slot - 1] < maxLevel) {
            // 扣除金币并更新等级
            strengthenLevels[slot - 1]++;
            // The coin check runs before the cap check. So a capped slot without enough coins
            // returns false and shows no message, while a capped slot with enough coins shows the
            // message and keeps its coins.
            coinNum -= cost;
            
            // 持久化保存新金币数和强化等级
            Main.prefs.saveInt("coinNum", coinNum);
            // Both values are saved only after a successful upgrade. The level goes under the
            // 0-based key that loadStrengthenLevels reads, so the next launch restores it.
            Main.prefs.saveInt("strengthen" + (slot - 1), strengthenLevels[slot - 1]);
            
            // 更新最大强化等级缓存
            updateMaxStrengthenLevel();
        } else {
            // 已达到当前层级允许的最大等级，不允许继续强化
            FloatTextManager.add("已强化至最高等级！");
        }
        // Reached both after an upgrade and when the cap blocks one. In the capped case the coins,
        // levels and saved data are unchanged, and only the floating text is added.
        return true;
    }


    /**
     * 开始新的一轮游戏。
     * 
     * <p>初始化流程：</p>
     * <ol>
     *   <li>重置游戏速度为1.0，清除生成状态</li>
     *   <li>启用波次调度器，重置难度为1</li>
     *   <li>按关卡进度与强化等级计算 NPC 生命值</li>
     *   <li>清空场景对象，玩家船只入场</li>
     *   <li>停止菜单音乐，播放战斗音乐</li>
     *   <li>清空精灵与子弹</li>
     * </ol>
     * 
     * @see #endRound()
     */
    public static void startNewRound() {
        // Speed, spawning, the wave scheduler flag and lives go back to their starting values
        // every round, whatever the previous round left behind.
        gameSpeed = 1.0f;
        isSpawning = false;
        WaveScheduler.enabled = true;
        lives = 1;
        
        // NPC生命值根据关卡进度与强化等级计算
        if (warplane < 4 && stageIndex >= warplane * 3) {
            // Only the first three slots lower NPC hp, at 0.001 per level. A sum of 300 (three
            // slots at the cap of 100) gives 0.7, or 2.1 with the x3 factor. The factor applies
            // only while warplane < 4 and stageIndex >= warplane * 3. For example, warplane
            // 2 needs stageIndex 6 or more.
            npcHp = (1.0f - 0.001f * (strengthenLevels[0] + strengthenLevels[2] + strengthenLevels[1])) * 3.0f;
        } else {
            // Outside that condition the factor is 1. A level sum of 0 gives 1.0, 100 gives 0.9
            // and 300 gives 0.7. Any warplane of 4 or more always lands here.
            npcHp = (1.0f - 0.001f * (strengthenLevels[0] + strengthenLevels[2] + strengthenLevels[1])) * 1.0f;
        }
        
        // Logs the computed value once per round.
        Log.d("worrysprite", "hp of npc = " + npcHp);
        
        // 初始化游戏场景
        GameScreen gameScreen = GameScreen.getInstance();
        // Objects are cleared before the ship enters, so the round starts from an empty scene.
        // Ship.current must be non-null here, because enterScreen is called on it without the
        // check that getAimAngle makes.
        gameScreen.clearObjects();
        gameScreen.broadcastEvent(warplane);
        
        // 玩家船只入场
        Ship.current.enterScreen(true);
        
        // 初始化各状态标记
        isLevelLocked = false;
        GameScreen.paused = false;
        isSettingsOpen = false;
        isAudioEnabled = true;
        // Each round starts the timer at 0, while the static initializer gives it 5000 before any
        // round has begun.
        roundTimerMs = 0;
        isPlayerTurn = true;
        canFire = true;
        HudScene2.gameOver = false;
        isPreloaded = false;
        isRoundStarted = true;
        HudScene2.paused = false;
        
        // 播放战斗音乐
        isMusicOn = true;
        // Menu music is stopped before gameMusic5 starts. Both isMusicOn here and musicOn on the
        // screen instance are set, so either flag reads as playing.
        GameServices.soundPlayer.stopMusic("menuMusic");
        isPlayerTurn = true;
        GameServices.soundPlayer.playMusic("gameMusic5");
        GameScreen.getInstance().musicOn = true;
        
        // 清理精灵对象
        isLevelLocked = false;
        SpriteManager.clearAll();
        gameScreen.resetBackground();
        // The same playerLevel value is passed to the screen and then copied into lastSkillSlot.
        gameScreen.dispatchEvent(playerLevel);
        
        lastSkillSlot = playerLevel;
        
        // 清空子弹
        BulletManager.clearAll();
    }

    /**
     * 结束当前一轮游戏。
     * 
     * <p>结算清理流程：</p>
     * <ol>
     *   <li>重置背景，播放主菜单音乐，停止胜利音乐</li>
     *   <li>切出游戏场景，切换到商店场景</li>
     *   <li>重置波次调度器</li>
     *   <li>清空全部场景对象和特效</li>
     *   <li>重置关卡标记</li>
     * </ol>
     * 
     * @see #startNewRound()
     */
    public static void endRound() {
        // 重置背景和音乐
        GameScreen gameScreen = GameScreen.getInstance();
        // The background is reset and menuMusic starts before winMusic is stopped, so the menu
        // track is already playing as the round leaves.
        gameScreen.resetBackground();
        GameServices.soundPlayer.playMusic("menuMusic");
        
        GameScreen.paused = false;
        GameServices.soundPlayer.stopMusic("winMusic");
        // The game scene and the HUD are transitioned out, with different boolean arguments,
        // before the shangdian scene is switched in.
        GameServices.scene.getScene("game").transitionOut(true);
        GameScreen.hud.transitionOut(false);
        
        // 切换到商店场景
        GameServices.scene.getScene("shangdian").switchScene(true);
        
        // 重置状态标记与波次调度器
        isLevelLocked = false;
        // startNewRound only sets WaveScheduler.enabled. This is where tick and stage return to 0
        // and finished is set before the next round.
        WaveScheduler.tick = 0;
        WaveScheduler.stage = 0;
        WaveScheduler.finished = true;
        
        // 清空场景图层和特效缓存
        SpriteManager.clearAll();
        // Enemies, bullets and two EffectManager classes from different packages are cleared along
        // with the sprites, before the screen's own object list.
        EnemyManager.clear();
        BulletManager.clearAll();
        EffectManager.clearAll();
        com.a.a.c.effect.EffectManager.clearAll();
        
        // 清空游戏对象列表
        gameScreen.clearObjects();
        
        // 重置关卡标记
        isWin = false;
        // The win and fail flags are cleared so the next round does not start with the previous
        // result.
        isFailed = false;
        isPlayerTurn = true;
        
    }
    
    // ================================================================
    // 内部工具方法区
    // ================================================================
    
    /**
     * 更新最大强化等级缓存。
     * 
     * <p>根据前三项属性的强化等级之和计算对应的最大强化等级评级。
     * 每累计 30 级增加 1 个评级，最大为 9 级。</p>
     * 
     * @see #getMaxStrengthenLevel()
     */
    private static void updateMaxStrengthenLevel() {
        // Slot 4 does not count toward the sum, and the integer division rounds down. A sum of 29
        // gives 1, 30 gives 2, 240 gives 9, and 300 would give 11 before the cap below brings it
        // down to 9.
        int levelSum = strengthenLevels[0] + strengthenLevels[1] + strengthenLevels[2];
        maxStrengthenLevel = 1 + (levelSum / 30);
        
        // 封顶为 9 级
        if (maxStrengthenLevel > 9) {
            maxStrengthenLevel = 9;
        }
    }
    
    // ================================================================
    // 静态初始化块
    // ================================================================
    
    static {
        // Runs once, when the class loads, and is the only place that sets most of these fields.
        // startNewRound and endRound reset only part of them.
        isGameOver = false;
        isFirstLaunch = false;
        isMusicOn = true;
        isPaused = false;
        isSoundOn = true;
        lives = 1;
        // 1 is what updateMaxStrengthenLevel gives for the all-zero starting levels.
        maxStrengthenLevel = 1;
        coinNum = 0;
        warplane = 1;
        // Three entries, matching the scan from index 2 down to 0 in tryStrengthen. With all of
        // them false the upgrade cap is 25.
        unlockedSlots = new boolean[]{false, false, false};
        unlockedLevel = 1;
        isBossAlive = false;
        waveIndex = 1;
        killCount = 0;
        gameSpeed = 1.0f;
        isCheatMode = false;
        hitCount = 0;
        rewardDays = 0;
        rewardDayOfMonth = 0;
        rewardTimeMs = 0;
        // Four entries, one for each slot 1-4. A level stays 0 until its strengthen key is saved,
        // because loadStrengthenLevels passes the current value as the default.
        strengthenLevels = new int[]{0, 0, 0, 0};
        isPlayerTurn = true;
        bulletCount = 0;
        isBattleOver = false;
        bombCount = 10;
        shieldCount = 10;
        canFire = true;
        speedLevel = 1;
        playerLevel = 2;
        shieldLevel = 0;
        damageBonus = 0;
        defenseBonus = 0;
        critCount = 0;
        dodgeCount = 0;
        goldEarned = 0;
        heroCount = 0;
        itemCount = 0;
        trapCount = 0;
        towerCount = 0;
        lifeCount = 0;
        mineCount = 0;
        rankLevel = 1;
        isLevelLocked = false;
        isSoundEffectOn = false;
        isWin = false;
        isFailed = false;
        isFrozen = false;
        restTimer = 0;
        
        lootChanceTier1 = 0.2f;
        lootChanceTier2 = 0.3f;
        lootChanceTier3 = 0.4f;
        lootChanceTier4 = 0.5f;
        lootChanceTier5 = 0.3f;
        lootChanceTier6 = 0.4f;
        lootChanceTier7 = 0.5f;
        lootChanceTier8 = 0.6f;
        lootChanceTier9 = 0.3f;
        lootChanceTier10 = 0.4f;
        lootChanceTier11 = 0.5f;
        lootChanceTier12 = 0.6f;
        lootChanceTier13 = 0.3f;
        lootChanceTier14 = 0.5f;
        lootChanceTier15 = 0.6f;
        lootChanceTier16 = 0.7f;
        
        shakeX = 0;
        shakeY = 0;
        recoilX = 0;
        recoilY = 0;
        isTutorialShown = false;
        // Copies the reference held when this class initializes. A later reassignment of
        // GameServices.soundPlayer is not seen through this field.
        menuMusicTrack = GameServices.soundPlayer;
        currentPage = 0;
        difficultyTier = 1;
        maxLevelTier = 2;
        lastLevel = 2;
        bestLevel = 2;
        selectedLevel = 2;
        isAutoSave = true;
        hintCount = 0;
        isPurchased = false;
        isRewarded = false;
        isNetworkOk = false;
        isTimerPaused = false;
        isBossPhase = false;
        isRoundStarted = false;
        isShopOpen = false;
        isAchievementDone = false;
        isMusicPending = false;
        
        stageIndex = 1;
        pendingCoins = 0;
        pendingGems = 0;
        pendingKeys = 0;
        pendingScore = 0;
        
        playerCount = 1;
        retryCount = 0;
        npcHp = 1.0f;
        isSpawning = false;
        isPreloaded = false;
        isFirstPlay = false;
        tileCount = 14;
        // A Random built with the default constructor, so its sequence differs from one run to the
        // next.
        rng = new Random();
        
        roundNumber = 1;
        roundTimerMs = 5000;
        isAudioEnabled = true;
        isVibrateEnabled = false;
        isDebugDraw = false;
        isNetworkError = false;
        lastSkillSlot = 0;
        bonusPoints = 0;
        isSettingsOpen = false;
    }

}
