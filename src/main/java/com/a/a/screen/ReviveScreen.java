/*
 * Offers a revive through a countdown of three chances. Each chance lasts 1100 of the accumulated
 * MainGame.getFrameDelta values, and failRevive ends the run when none are left. onResume restarts
 * the countdown and the "pitpat" sound. finishAnimation adds a close button, which calls
 * failRevive at once, and a buy button, which stops the countdown and requests purchase 0.
 * failRevive resumes and then closes the game scene, switches to "shangdian", plays the fail music
 * and resets the shared managers and GameState flags. The static timerEnabled is shared with
 * BuyReviveButton.
 */
package com.a.a.screen;

import android.text.Layout;

import com.game.wave.WaveScheduler;
import com.game.boss.EnemyManager;
import com.game.shooter.core.bullet.BulletManager;
import com.a.a.c.effect.EffectManager;
import com.game.bullet.SpriteManager;
import com.game.shooter.ui.HudScene2;
import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;
import com.zalbenia.star2015.push.GameState;

public final class ReviveScreen extends Scene
{

    /**
     * Set to 3 by onResume; onDraw shows reviveTime3, 2 or 1 for values of at least 3, 2 or 1, and
     * nothing at 0.
     */
    private int reviveChances;
    /**
     * Reset to 0 at each crossing, so any overshoot is dropped: at 1090, a delta of 20 reaches
     * 1110, uses one chance, and restarts at 0 rather than 10.
     */
    private int tickCounter;
    private AnimatedSprite buyButton;
    private AnimatedSprite closeButton;
    /**
     * Static so BuyReviveButton can halt the countdown; onResume re-enables it.
     */
    public static boolean timerEnabled = true;

	public ReviveScreen(String s)
    {
        super(s);
    }

    @Override
    public final void onUpdate()
    {
        if(timerEnabled)
        {
            tickCounter += MainGame.getFrameDelta();
            // Three crossings take the chances from 3 to 2 to 1 to 0, and at 0 failRevive runs,
            // after about 3300 in total.
            if(tickCounter >= 1100)
            {
                tickCounter = 0;
                reviveChances--;
                if(reviveChances <= 0)
                    failRevive();
            }
        }
    }

    @Override
    public final void onStateChanged(int i)
    {
    }

    @Override
    public final void onDraw(Painter painter)
    {
        // Every sprite is looked up by name on each draw rather than stored in fields.
        painter.drawSprite(GameServices.getResource("blackBg"), 0F, 0F, 0F, 0F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(GameServices.getResource("reviveTitle"), 235.5216F, 108.7536F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(GameServices.getResource("reviveBg"), 236.856F, 325.59363F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(GameServices.getResource("reviveBg2"), 350.28003F, 318.9216F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(GameServices.getResource("reviveDesc1"), 132.1056F, 295.5696F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        painter.drawSprite(GameServices.getResource("reviveDesc2"), 133.44F, 350.9472F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        // The text is a fixed string, then the int-cast multiplierFor(0), then a suffix,
        // left-aligned; 0 matches the buy button's purchase.
        painter.drawTextAligned((new StringBuilder("\u70B9\u51FB\u201C\u7ACB\u5373\u8D2D\u4E70\u201D\u5373\u8868\u793A\u786E\u8BA4\u540C\u610F\u8D2D\u4E70\uFF0C\uFFE5")).append((int)ShopManager.multiplierFor(0)).append("\u5143").toString(), 130.224F, 181.15521F, 480, 25, 14F, -15414529, Layout.Alignment.ALIGN_NORMAL);
        // Picks one countdown sprite for the remaining chances, checked from the highest down;
        // zero or fewer shows none.
        if(reviveChances >= 3)
            painter.drawSprite(GameServices.getResource("reviveTime3"), 353.61603F, 320.92322F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        else
        if(reviveChances >= 2)
            painter.drawSprite(GameServices.getResource("reviveTime2"), 353.61603F, 320.92322F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
        else
        if(reviveChances > 0)
            painter.drawSprite(GameServices.getResource("reviveTime1"), 353.61603F, 320.92322F, 0.5F, 0.5F, 1.0F, 1.0F, 0F, -1);
    }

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
        // Only the tick count is reset here; reviveChances is set in onResume.
        tickCounter = 0;
        // The close button uses "upCloseOn" as its main frame, the opposite of PaySuccessScreen's
        // close button.
        closeButton = new CloseReviveButton(this, new Sprite[] {
            GameServices.getResource("upCloseOn")
        });
        closeButton.setAltFrames(new Sprite[] {
            GameServices.getResource("upCloseUp")
        });
        addChild(closeButton);
        buyButton = new BuyReviveButton(this, new Sprite[] {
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
        timerEnabled = true;
        tickCounter = 0;
        // Each resume gives three fresh chances and re-enables the shared timer, even after a buy
        // cleared it.
        reviveChances = 3;
        GameServices.soundPlayer.play("pitpat");
    }

    @Override
    public final void onPause()
    {
        GameServices.soundPlayer.stopMusic("pitpat");
        // Leaving stops the heartbeat sound and clears HudScene2.paused.
        HudScene2.paused = false;
    }

    @Override
    public final void onEnter()
    {
    }

    @Override
    public final void onLeave()
    {
    }

    public final void failRevive()
    {
        // Zeroed first so onDraw stops drawing any countdown sprite.
        reviveChances = 0;
        // The game scene is resumed and unpaused before its transitionOut(true), then "shangdian"
        // is switched in with false.
        resumeScene("game");
        GameScreen.paused = false;
        GameServices.scene.getScene("game").transitionOut(true);
        GameServices.scene.getScene("shangdian").switchScene(false);
        // Locks the level, whereas PaySuccessScreen.exitToMenu unlocks it.
        GameState.isLevelLocked = true;
        GameServices.soundPlayer.play("failMusic");
        // Same wave and manager reset as exitToMenu, but it clears only the com.a.a.c.effect
        // EffectManager and leaves stageIndex unchanged.
        WaveScheduler.tick = 0;
        WaveScheduler.stage = 0;
        WaveScheduler.finished = true;
        GameState.isBattleOver = false;
        SpriteManager.clearAll();
        EnemyManager.clear();
        EffectManager.clearAll();
        BulletManager.clearAll();
        GameState.isWin = false;
        GameState.isFailed = false;
        GameState.isPlayerTurn = true;
        // Resets HudScene2's session count along with the other flags.
        HudScene2.sessionCount = 0;
    }
}
