package com.zalbenia.star2015.push;

import android.view.KeyEvent;

import com.a.a.screen.CharacterSelectScene;
import com.a.a.screen.GameScreen;
import com.a.a.screen.LevelSelectScreen;
import com.a.a.screen.LoginRewardScreen;
import com.a.a.screen.MenuScene;
import com.a.a.screen.PaySuccessScreen;
import com.a.a.screen.ReviveScreen;
import com.a.a.screen.ServerInfoScreen;
import com.t3.DialogHost;
import com.t3.prefs.Prefs;
import com.t3.scene.SceneManager;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.SoundManager;

import java.util.Calendar;

/**
 * The game's Activity: sets the portrait design size and the save store, loads every sprite folder
 * and the sounds behind the loading scene, then restores the saved progress and brings in the
 * title.
 */
public final class Main extends MainGame {
    public static Prefs prefs;
    public static Prefs dataStore;
    public static volatile boolean loadFinished;
    public static volatile int loadStep;
    public static String serviceText = "如有问题请联系客服";

    static final String[] SPRITE_GROUPS = {"images", "bombSmall", "bombBig", "boss2blink"};
    static final String[] NOVICIATE_KEYS = {"choosePlayer", "chooseLevel", "boom", "shield", "slide",
            "strengthen1", "strengthen2"};

    DialogHost dialogHost;

    @Override
    public void initGame() {
        designWidth = 480;
        designHeight = 854;
        prefs = dataStore = Prefs.open("star2015");
        dialogHost = new DialogHost();
    }

    @Override
    public void startGame() {
    }

    /**
     * Back, when no scene takes it, asks whether to leave the game.
     */
    @Override
    public boolean handleKeyUp(int keycode) {
        if (keycode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialogHost.show("886");
        return true;
    }

    public static void startLoadingThread() {
        new Thread("loading") {
            @Override
            public void run() {
                for (int i = 0; i < SPRITE_GROUPS.length; i++) {
                    GameServices.resources.loadGroup(SPRITE_GROUPS[i]);
                    loadStep = 6 + i;
                }
                SoundManager.getInstance().load("");
                loadStep = 10;
                loadFinished = true;
            }
        }.start();
    }

    /**
     * Runs on the GL thread once every texture is made: restores what the game saved, then
     * registers the scenes and shows the title.
     */
    public static void loadSaveData() {
        GameState.coinNum = prefs.getInt("coinNum", GameState.coinNum);
        GameState.loadStrengthenLevels();
        GameState.bombCount = prefs.getInt("numOfDaZhaoLeft", GameState.bombCount);
        GameState.shieldCount = prefs.getInt("numOfDaZhaoRight", GameState.shieldCount);
        GameState.rewardTimeMs = prefs.getLong("loginRewardGetTime", Long.valueOf(GameState.rewardTimeMs)).longValue();
        GameState.rewardDayOfMonth = prefs.getInt("loginRewardGetLast", GameState.rewardDayOfMonth);
        GameState.rewardDays = prefs.getInt("loginRewardGetDays", GameState.rewardDays);
        GameState.isFirstPlay = prefs.getBoolean("firstPlayGame", GameState.isFirstPlay);
        GameState.unlockedLevel = prefs.getInt("unlockedLevel", GameState.unlockedLevel);
        int[] steps = GameServices.tutorial.steps;
        for (int i = 0; i < NOVICIATE_KEYS.length; i++) {
            steps[i] = prefs.getInt("noviciate_type_" + NOVICIATE_KEYS[i], steps[i]);
        }

        SceneManager scenes = GameServices.scene;
        GameScreen game = new GameScreen("game");
        scenes.addScene(new ServerInfoScreen("ServerNotice"));
        scenes.addScene(new LoginRewardScreen("loginReward"));
        scenes.addScene(new CharacterSelectScene("shangdian"));
        scenes.addScene(new LevelSelectScreen("chooseLevel"));
        scenes.addScene(game);
        scenes.addScene(new ReviveScreen("revive"));
        scenes.addScene(new PaySuccessScreen("win"));
        MenuScene title = new MenuScene("menu");
        scenes.addScene(title);
        title.switchScene(true);
    }

    /**
     * Due unless the last reward was taken today: the same day of the month less than a day ago.
     */
    public static boolean isLoginRewardDue() {
        return GameState.rewardDayOfMonth != getDayOfMonth() || nowMillis() - GameState.rewardTimeMs >= 24L * 60 * 60 * 1000;
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }
}
