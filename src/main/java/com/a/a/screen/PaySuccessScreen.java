/*
 * Dialog shown when a level is won. It draws the reward counts from ShopManager.rewardsFor(4) and
 * offers a buy button and a close button. finishAnimation builds the state: counts, fade timelines
 * and buttons. Because rewardCounts is null until then, onDraw depends on finishAnimation having
 * run. onResume marks the level as ended in GameState and starts the win music. onPause and
 * exitToMenu empty the shared sprite, enemy, bullet and effect managers. exitToMenu also advances
 * stageIndex, resets WaveScheduler and switches to "shangdian".
 */
package com.a.a.screen;

import android.text.Layout;
import android.util.Log;

import com.game.wave.WaveScheduler;
import com.game.boss.EnemyManager;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.item.EffectManager;
import com.game.bullet.SpriteManager;
import com.t3.anim.ColorTrack;
import com.t3.anim.Timeline;
import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

public final class PaySuccessScreen extends Scene
{

    private AnimatedSprite buyButton;
    private Sprite upNumber2;
    private Sprite smallOrangeNumber;
    private Sprite bombIcon;
    private Sprite shieldIcon;
    private Sprite crystalIcon;
    private Sprite passBackground;
    private Sprite blackBackground;
    private Timeline topBackground;
    private AnimatedSprite closeButton;
    private Timeline bottomBackground;
    /**
     * Filled in finishAnimation; onDraw pairs entry 0 with the crystal icon, entry 2 with the
     * shield and entry 1 with the bomb.
     */
    private int rewardCounts[];
    /**
     * Overwritten by each constructor, so getInstance returns the latest screen built, or null
     * before any is built.
     */
    private static PaySuccessScreen instance;
    /**
     * Set true by onResume and false by finishAnimation and onPause.
     */
    public static boolean won = false;
    public static boolean pauseFlag;

    public PaySuccessScreen(String s)
    {
        super(s);
        // These sprites are looked up once here; the buttons' frames are fetched in
        // finishAnimation.
        blackBackground = GameServices.getResource("blackBg");
        passBackground = GameServices.getResource("passBg");
        crystalIcon = GameServices.getResource("propCrystal");
        shieldIcon = GameServices.getResource("propShield");
        bombIcon = GameServices.getResource("propBomb");
        smallOrangeNumber = GameServices.getResource("number_orange_smallN");
        upNumber2 = GameServices.getResource("upnum2N");
        instance = this;
    }

    public static PaySuccessScreen getInstance()
    {
        return instance;
    }

    @Override
    public final void onUpdate()
    {
    }

    @Override
    public final void onStateChanged(int i)
    {
    }

    @Override
    public final void onDraw(Painter painter)
    {
        painter.drawSprite(blackBackground, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(passBackground, 242.86081F, 240.8592F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        // Large digits show count 0 on the left, with counts 2 and 1 stacked on the right.
        painter.drawDigits(upNumber2, 152.12161F, 290.23203F, 0.0F, 1.0F, 1.0F, rewardCounts[0], 0F, -1);
        painter.drawDigits(upNumber2, 317.58722F, 290.23203F, 0.0F, 1.0F, 1.0F, rewardCounts[2], 0F, -1);
        painter.drawDigits(upNumber2, 317.58722F, 331.59842F, 0.0F, 1.0F, 1.0F, rewardCounts[1], 0F, -1);
        // Icons run crystal, shield, bomb at 0.79 scale, and each small orange count is drawn just
        // left of its icon.
        painter.drawSprite(crystalIcon, 163.464F, 389.6448F, 0.5F, 0.5F, 0.79F, 0.79F, 0F, -1);
        painter.drawSprite(shieldIcon, 290.23203F, 389.6448F, 0.5F, 0.5F, 0.79F, 0.79F, 0F, -1);
        painter.drawSprite(bombIcon, 406.992F, 389.6448F, 0.5F, 0.5F, 0.79F, 0.79F, 0F, -1);
        painter.drawDigits(smallOrangeNumber, 136.776F, 389.6448F, 1.0F, 1.0F, 1.0F, rewardCounts[0], 0F, -1);
        painter.drawDigits(smallOrangeNumber, 256.872F, 389.6448F, 1.0F, 1.0F, 1.0F, rewardCounts[2], 0F, -1);
        painter.drawDigits(smallOrangeNumber, 373.63202F, 389.6448F, 1.0F, 1.0F, 1.0F, rewardCounts[1], 0F, -1);
        // The text is a fixed string, then the int-cast ShopManager.multiplierFor(4), then a fixed
        // suffix, centred across 480 px; 4 matches the buy button's purchase.
        painter.drawTextAligned((new StringBuilder("\u70B9\u51FB\u201C\u7ACB\u5373\u8D2D\u4E70\u201D\u5373\u8868\u793A\u786E\u8BA4\u540C\u610F\u8D2D\u4E70\uFF0C\uFFE5")).append((int)ShopManager.multiplierFor(4)).append("\u5143").toString(), 0F, 420.8592F, 480, 20, 18F, -15414529, Layout.Alignment.ALIGN_CENTER);
    }

    /**
     * This and the other touch and key handlers report every event as not handled.
     */
    @Override
    public final boolean onTouchMove(float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onTouchDown(int i, float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onKeyDown()
    {
        return false;
    }

    @Override
    public final boolean onTouchUp(float f, float f1)
    {
        return false;
    }

    @Override
    public final boolean onKeyUp()
    {
        return false;
    }

    @Override
    public final void finishAnimation()
    {
        // The size is set here rather than in the constructor, so it takes effect only once the
        // entry animation finishes.
        setSize(480F, 854F);
        rewardCounts = ShopManager.rewardsFor(4);
        pauseFlag = false;
        won = false;
        topBackground = GameServices.timelines.obtain();
        // Opaque black fading to white (-1) over 1000 becomes the forward transition; the reverse
        // fade becomes the back transition, both passed by timeline id.
        topBackground.addTrack(ColorTrack.create(new Color(0xff000000), new Color(-1), 1000));
        setForwardScene(topBackground.getId());
        bottomBackground = GameServices.timelines.obtain();
        bottomBackground.addTrack(ColorTrack.create(new Color(-1), new Color(0xff000000), 1000));
        setBackScene(bottomBackground.getId());
        // The close button takes "upCloseUp" as its main frame and "upCloseOn" as the alternate,
        // the reverse of the buy button's order.
        closeButton = new ExitPayButton(this, new Sprite[] {
            GameServices.getResource("upCloseUp")
        });
        closeButton.setAltFrames(new Sprite[] {
            GameServices.getResource("upCloseOn")
        });
        addChild(closeButton);
        buyButton = new BuyPayButton(this, new Sprite[] {
            GameServices.getResource("actBuyOn")
        });
        buyButton.setAltFrames(new Sprite[] {
            GameServices.getResource("actBuyUp")
        });
        addChild(buyButton);
    }

    @Override
    public final void onResume()
    {
        Log.d("devlog", "play win music");
        GameServices.soundPlayer.play("winMusic");
        // GameScreen's music flag is cleared here, and gameMusic5 is stopped last, after winMusic
        // has already started.
        GameScreen.musicOn = false;
        // isFirstPlay is always false here, so false is what gets stored under "firstPlayGame".
        if(GameState.isFirstPlay)
            GameState.isFirstPlay = false;
        Main.dataStore.saveBoolean("firstPlayGame", GameState.isFirstPlay);
        // Locks the level, stops spawning and marks the game over and won; onPause and exitToMenu
        // unlock it again.
        GameState.isLevelLocked = true;
        GameState.isSpawning = false;
        GameState.isPreloaded = true;
        if(!GameState.isGameOver)
            GameState.isGameOver = true;
        won = true;
        GameState.isBattleOver = false;
        GameState.isPlayerTurn = true;
        GameServices.soundPlayer.stopMusic("gameMusic5");
    }

    @Override
    public final void onPause()
    {
        won = false;
        // Leaving this screen passes false to the game scene's transitionOut, whereas exitToMenu
        // passes true. It then empties the four shared managers so nothing carries into the next
        // scene.
        GameServices.scene.getScene("game").transitionOut(false);
        GameState.isLevelLocked = false;
        SpriteManager.clearAll();
        EnemyManager.clear();
        BulletManager.clearAll();
        EffectManager.clearAll();
    }

    @Override
    public final void onEnter()
    {
    }

    @Override
    public final void onLeave()
    {
    }

    public final void exitToMenu()
    {
        GameServices.soundPlayer.play("menuMusic");
        GameServices.soundPlayer.stopMusic("winMusic");
        GameServices.scene.getScene("game").transitionOut(true);
        // The order is music first, then the game scene leaves and GameScreen pauses, then this
        // scene leaves before stageIndex advances and "shangdian" is switched in.
        GameScreen.getInstance().onPause();
        transitionOut(false);
        GameState.stageIndex++;
        GameServices.scene.getScene("shangdian").switchScene(true);
        GameState.isLevelLocked = false;
        // Setting tick and stage to 0 and finished to true restarts the wave schedule.
        WaveScheduler.tick = 0;
        WaveScheduler.stage = 0;
        WaveScheduler.finished = true;
        SpriteManager.clearAll();
        EnemyManager.clear();
        BulletManager.clearAll();
        EffectManager.clearAll();
        // Both effect managers are cleared: the imported one and the one in com.a.a.c.effect.
        com.a.a.c.effect.EffectManager.clearAll();
        // Clears the outcome flags and hands the turn back to the player.
        GameState.isWin = false;
        GameState.isFailed = false;
        GameState.isPlayerTurn = true;
    }
}
