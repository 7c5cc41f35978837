/*
 * Runs the battle scene. finishAnimation builds the layered child scenes, the pause HUD and the
 * fade timelines. onUpdate then drives the tutorial hints, the wave scheduler, the screen-shake
 * offset and the ship bounds clamp on every frame. The touch handlers move Ship.current by the
 * finger's displacement from where the touch went down, but only while the ship's state is 1 and
 * play is not locked. The lifecycle hooks start, pause or stop the battle and boss music, and
 * reset scores, coins and object managers. Most state is static or shared through GameState, and
 * getInstance reaches the most recently constructed screen.
 */
package com.a.a.screen;

import android.util.Log;

import com.game.shooter.ui.BulletScene;
import com.game.shooter.ui.EffectScene;
import com.game.shooter.ui.HudScene;
import com.game.shooter.ui.HudScene2;
import com.game.shooter.ui.MenuScene;
import com.game.shooter.ui.ParticleScene;
import com.game.shooter.ui.PauseScreen;
import com.game.shooter.ui.PlayerScene;
import com.game.shooter.ui.ScrollBackground;
import com.game.shooter.ui.SpriteListScene;
import com.game.wave.WaveScheduler;
import com.game.shooter.core.bullet.BulletManager;
import com.game.shooter.core.item.EffectManager;
import com.game.player.Ship;
import com.game.bullet.SpriteManager;
import com.t3.anim.ColorTrack;
import com.t3.anim.Timeline;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.MainGame;
import com.zalbenia.star2015.push.GameState;

public final class GameScreen extends Scene {
	/**
	 * Returns the screen registered by the last constructor call, and null before any is built.
	 */
	public static GameScreen getInstance() {
		return instance;
	}

	private static GameScreen instance;

    /**
     * The three scores and hitCount are zeroed by onPause whenever the battle is left.
     */
    public static int scoreA = 0;
    public static int scoreB = 0;
    public static int scoreC = 0;
    public static int hitCount = 0;
    public static int sessionIndex;
    /**
     * Counts consecutive frames in which GameState.isPlayerTurn is true. It drops back to 0 when
     * that flag is false, and finishAnimation also sets it to 0.
     */
    public static int pauseFrames;
    /**
     * Coin total captured in onResume. onPause rolls GameState.coinNum back to this value unless
     * GameState.isPreloaded is set.
     */
    public static int coinsAtEnter = 0;
    public static boolean paused = false;
    /**
     * Created in finishAnimation, so showPauseMenu and onResume need finishAnimation to have run
     * first.
     */
    public static PauseScreen hud;
    /**
     * Boxed flag written by showPauseMenu as the inverse of its argument. onEnter unboxes it on
     * the non-first-launch path, so it must hold a value by then or the unboxing throws.
     */
    public static Boolean musicOn;
    /**
     * Track that showPauseMenu paused when it last opened the menu. It is null if neither track
     * was playing, and then closing the menu starts no music.
     */
    private static String pausedTrack;
    /**
     * Set by onTouchDown for an active ship and cleared by onTouchUp and onLeave. onTouchMove
     * moves the ship only while it is set.
     */
    public static boolean touching;
    private ScrollBackground background;
    /**
     * Finger position at touch-down. The two bodyStart fields below hold the ship position at that
     * same moment, and drags add the finger's offset to them.
     */
    private float dragStartX, dragStartY;
    private float bodyStartX, bodyStartY;
    private HudScene2 overlayLayer;
    private HudScene effectLayer;
    private PlayerScene playerLayer;
    private MenuScene enemyLayer;
    private EffectScene bulletLayer;
    private BulletScene itemLayer;
    private ParticleScene particleLayer;   
    private SpriteListScene uiLayer;
    private Timeline fadeIn;
    private Timeline fadeOut;
    /**
     * Offset passed to setPosition each frame. 240, 427 is the rest position, and shaking swaps it
     * for points 3 units either side.
     */
    private float baseX, baseY;
    private float lastTouchX;
    private boolean dragging;
    /**
     * Both hint countdowns start at 2500 and lose MainGame.getFrameDelta() per unlocked frame.
     * With a delta of 16, a countdown reaches zero on frame 157.
     */
    private int shieldTimer = 2500;
    private int boomTimer = 2500;
    /**
     * Shake frames still to play. startShake sets it to 6, and onUpdate counts it down.
     */
    private int shakeTicks;
    HintPointer popup;
    GiftDialog giftDialog;
    /**
     * Clamps the ship into 0..480 on x and 0..854 on y, and does nothing without an active ship
     * (state 1). For example, a ship at (-12, 900) ends up at (0, 854).
     */
    private static void clampToBounds() {
        if (null == Ship.current || Ship.current.getState() != 1)
            return;
        if (Ship.current.getX() < 0.0F)
            Ship.current.setX(0.0F);
        if (Ship.current.getY() < 0.0F)
            Ship.current.setY(0.0F);

        if (Ship.current.getX() > 480.0F) {
            Ship.current.setX(480.0F);
        }
        if (Ship.current.getY() > 854.0F - 0.0F) {
            Ship.current.setY(854.0F - 0.0F);
        }
    }
    /**
     * Stops any shake and puts the scene back at its rest offset.
     */
    public final void resetPosition() {
        shakeTicks = 0;
        baseX = 240.0F;
        baseY = 427.0F;
    }
    public GameScreen(String name) {
        super(name);
        instance = this;
    }

    @Override
    public final void onUpdate() {
        // Tutorial hints; shield and boom hints wait for their timers to run out while no hint or
        // other freeze is up
        if (GameServices.tutorial.isStepOpen(4) == true) {
            // The slide hint has priority and no delay. Setting the step to 1 closes it for
            // isStepOpen, but NoviciateProgress saves only the value 2.
            GameServices.tutorial.setStep(4, 1);
            popup = new HintPointer(HintType.slide);
            this.addChild(popup);
            popup.addListener("point_touch", new ShopAction(this));
            // The lock stops wave updates, ship dragging and the shield and boom countdowns on the
            // following frames.
            GameState.isLevelLocked = true;
        } else if (GameServices.tutorial.isStepOpen(3) == true && !GameState.isLevelLocked) {
            // This countdown runs only while step 4 is closed and nothing holds the lock, so time
            // spent under a hint or a pause does not count.
            shieldTimer -= MainGame.getFrameDelta();
            if (shieldTimer <= 0) {
            GameServices.tutorial.setStep(3, 1);
            popup = new HintPointer(HintType.shield);
            this.addChild(popup);
            popup.addListener("point_touch", new GameFlowTaskB(this));
            GameState.isLevelLocked = true;
            }
        } else if (GameServices.tutorial.isStepOpen(2) == true && !GameState.isLevelLocked) {
            // Because of the else-if chain, the boom countdown begins only once step 3 is closed,
            // so the shield hint always comes first.
            boomTimer -= MainGame.getFrameDelta();
        		if(boomTimer <= 0){
                    GameServices.tutorial.setStep(2, 1);
                    popup = new HintPointer(HintType.boom);
                    this.addChild(popup);
                    popup.addListener("point_touch", new GameFlowTaskA(this));
                    GameState.isLevelLocked = true;
        		}
        }

        // The shop flag is raised while play is paused or locked, except when PaySuccessScreen.won
        // is set.
        if (paused == true || GameState.isLevelLocked == true) {
            if (PaySuccessScreen.won == false) {
                GameState.isShopOpen = true;
            } else {
                GameState.isShopOpen = false;
            }
        } else {
            GameState.isShopOpen = false;
        }

        if (GameState.isPlayerTurn == true) {
            if (++pauseFrames == 1) {}
        } else if (GameState.isPlayerTurn == false) {
            pauseFrames = 0;
        }

        // Waves advance only while WaveScheduler.enabled is set and play is not frozen (pause,
        // pack offer, hint, revive, win). battleConfig is created in finishAnimation.
        if (WaveScheduler.enabled && !GameState.isLevelLocked) {
            // The scheduler is the one built in finishAnimation, so waves restart whenever that
            // method runs again.
            GameState.waveScheduler.update();
        }
        // The offset chosen in the previous frame is applied here, so each shake step becomes
        // visible one frame after it is picked.
        setPosition(baseX, baseY);
        // Trace from startShake: the ticks go 5, 4, 3, 2, 1, 0, giving offsets 243/430 and 237/424
        // in turn and ending at 237/424. On the next frame the tick count is 0, so the offset
        // returns to 240/427.
        if (shakeTicks > 0) {
            --shakeTicks;
            if (shakeTicks % 2 == 0) {
                baseX = 237.0F;
                baseY = 424.0F;
            } else {
                baseX = 243.0F;
                baseY = 430.0F;
            }
        } else {
            baseX = 240.0F;
            baseY = 427.0F;
        }

        // Clamping last catches any move made during this update.
        clampToBounds();
    }

    @Override
    public final void onStateChanged(int id) {
        // Only the end of the fade-out timeline is handled, and it opens the "win" scene once the
        // battle is over.
        if (id == fadeOut.getId()) {
            if (GameState.isBattleOver == true) {
                GameServices.scene.getScene("win")
                   .switchScene(true);
            }
        }
    }

    @Override
    public final void onDraw(Painter painter) {
    }

    @Override
    public final boolean onTouchMove(float x, float y) {
        // The new position is the ship's start position plus the finger's displacement. For
        // example, a touch down at (100,500) with the ship at (240,700), then a move to (130,480),
        // puts the ship at (270,680).
        if (touching == true && null != Ship.current && Ship.current.getState() == 1) {
            dragging = true;
            if (!GameState.isLevelLocked) {
                if (GameState.isSettingsOpen == false) {
                    Ship.current.setPosition(bodyStartX + x - dragStartX,
                            bodyStartY + y - dragStartY);
                }
                // Horizontal direction since the previous move: moving left sets isVibrateEnabled,
                // moving right sets isDebugDraw, and no horizontal change clears both. lastTouchX
                // is not reset on touch-down, so a gesture's first move is compared with the last
                // x of the previous gesture.
                if (x - lastTouchX < 0.0F) {
                    GameState.isVibrateEnabled = true;
                    GameState.isDebugDraw = false;
                }else if (x - lastTouchX > 0.0F) {
                	GameState.isDebugDraw = true;
                	GameState.isVibrateEnabled = false;
                }else {
                    GameState.isVibrateEnabled = false;
                    GameState.isDebugDraw = false;
                }
                lastTouchX = x;
            }
        }
        return false;
    }

    @Override
    public final boolean onTouchDown(int pointerId, float x, float y) {
        if (null != Ship.current && Ship.current.getState() == 1) {
            touching = true;
            dragging = false;

            // Drag anchors and GameState.baseX/baseY are captured only when unlocked and with
            // settings closed.
            if (!GameState.isLevelLocked) {
                if (GameState.isSettingsOpen == false) {
                    GameState.baseX = x;
                    GameState.baseY = y;
                    dragStartX = x;
                    dragStartY = y;
                    bodyStartX = Ship.current.getX();
                    bodyStartY = Ship.current.getY();
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onKeyDown() {
        return false;
    }

    @Override
    public final boolean onTouchUp(float x, float y) {
        // Touch flags are cleared on every release, whatever the ship's state.
        touching = false;
        GameState.isVibrateEnabled = false;
        GameState.isDebugDraw = false;
        if (null != Ship.current && Ship.current.getState() == 1) {
            if (!GameState.isLevelLocked) {
                if (GameState.isSettingsOpen == false) {
                    // A finished drag applies the drag offset one more time, but only while the
                    // ship is strictly inside the play area. Clamping then follows.
                    if (dragging) {
                        if (Ship.current.getX() > 0.0F
                                && Ship.current.getY() > 0.0F
                                && Ship.current.getX() < 480.0F
                                && Ship.current.getY() < 854.0F) {
                            Ship.current.setPosition(bodyStartX
                                    + x - dragStartX, bodyStartY + y
                                    - dragStartY);
                        }

                        dragging = false;
                    }
                }

                if (Ship.current.getX() < 0.0F) {
                    Ship.current.setX(0.0F);
                }
                if (Ship.current.getY() < 0.0F) {
                    Ship.current.setY(0.0F);
                }
                if (Ship.current.getX() > 480.0F) {
                    Ship.current.setX(480.0F);
                }
                if (Ship.current.getY() > 854.0F - 0.0F) {
                    Ship.current.setY(854.0F - 0.0F);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onKeyUp() {
        return false;
    }

    @Override
    public final void finishAnimation() {
        // Builds the whole battle. Children are added in a fixed order, from the scrolling
        // background first to the pause HUD last.
        this.setMultiTouch();
        pauseFrames = 0;
        baseX = 240.0F;
        baseY = 427.0F;
        sessionIndex = 0;
        GameState.waveScheduler = new WaveScheduler();
        background = new ScrollBackground();
        this.addChild(background);
        uiLayer = new SpriteListScene();
        this.addChild(uiLayer);
        effectLayer = new HudScene();
        this.addChild(effectLayer);
        playerLayer = new PlayerScene();
        this.addChild(playerLayer);
        enemyLayer = new MenuScene();
        this.addChild(enemyLayer);
        bulletLayer = new EffectScene();
        this.addChild(bulletLayer);
        itemLayer = new BulletScene();
        this.addChild(itemLayer);
        particleLayer = new ParticleScene();
        this.addChild(particleLayer);
        overlayLayer = new HudScene2();
        this.addChild(overlayLayer);
        hud = new PauseScreen();
        this.addChild(hud);
        // The pause HUD starts hidden, and showPauseMenu toggles it later.
        hud.transitionOut(false);
        fadeIn = GameServices.timelines.obtain();
        // Color track from opaque black to opaque white over 1000, used as the forward transition.
        // fadeOut runs the reverse, and onStateChanged matches its id.
        fadeIn.addTrack(ColorTrack.create(new Color(0xff000000), new Color(0xffffffff),
                1000));
        setForwardScene(fadeIn.getId());
        fadeOut = GameServices.timelines.obtain();
        fadeOut.addTrack(ColorTrack.create(new Color(0xffffffff), new Color(0xff000000),
                1000));
        setBackScene(fadeOut.getId());
    }

    @Override
    public final void onResume() {
        Log.d("worrysprite", "game enter");
        hud.transitionOut(false);
        // Takes the coin snapshot that onPause restores from.
        coinsAtEnter = GameState.coinNum;
        paused = false;
    }

    @Override
    public final void onPause() {
        Log.d("worrysprite", "game exit");
        if (GameState.isPreloaded == false) {
            // This equals coinNum = coinsAtEnter. For example, entering with 300 coins and
            // reaching 450 gives 450 - (450 - 300) = 300.
            GameState.coinNum -= GameState.coinNum - coinsAtEnter;
        }
        scoreA = 0;
        scoreB = 0;
        scoreC = 0;
        hitCount = 0;
        GameState.isRoundStarted = false;
        GameState.isMusicOn = false;
        GameState.isFirstLaunch = false;
        // Both tracks are stopped and bullets, sprites and effects are cleared, so the next battle
        // starts empty.
        GameServices.soundPlayer.stopMusic("gameMusic5");
        GameServices.soundPlayer.stopMusic("boss");

        BulletManager.clearAll();
        SpriteManager.clearAll();
        EffectManager.clearAll();
        shakeTicks = 0;
        baseX = 240.0F;
        baseY = 427.0F;
    }

    @Override
    public final void onLeave() {
        Log.d("worrysprite", "game pause");
        // Locks play first. It then pauses gameMusic5 only for speed levels 1 to 5, or the boss
        // track on first launch.
        GameState.isLevelLocked = true;
        if (GameState.isFirstLaunch == false) {
            if (GameState.speedLevel == 1) {
                if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                    GameServices.soundPlayer.pauseMusic("gameMusic5");
                }
            } else if (GameState.speedLevel == 2) {
                if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                    GameServices.soundPlayer.pauseMusic("gameMusic5");
                }
            } else if (GameState.speedLevel == 3) {
                if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                    GameServices.soundPlayer.pauseMusic("gameMusic5");
                }
            } else if (GameState.speedLevel == 4) {
                if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                    GameServices.soundPlayer.pauseMusic("gameMusic5");
                }
            } else if (GameState.speedLevel == 5) {
                if (GameServices.soundPlayer.getMusic("gameMusic5").isPlaying()) {
                    GameServices.soundPlayer.pauseMusic("gameMusic5");
                }
            }
        } else {
            GameServices.soundPlayer.pauseMusic("boss");
        }
        if (null != Ship.current) {
            Ship.current.onPause();
        }
        touching = false;
        GameState.isVibrateEnabled = false;
        GameState.isDebugDraw = false;

        if (!GameState.isLevelLocked) {
            if (GameState.isSettingsOpen == false) {
                if (dragging) {
                    if (Ship.current != null
                            && Ship.current.getX() > 0.0F
                            && Ship.current.getY() > 0.0F
                            && Ship.current.getX() < 480.0F
                            && Ship.current.getY() < 854.0F) {
                        Ship.current.setPosition(baseX - dragStartX,
                                baseY - dragStartY);
                    }

                    dragging = false;
                }
            }
            clampToBounds();
        }
    }

    @Override
    public final void onEnter() {
        // Unlocks play. Music restarts only while PaySuccessScreen.won is false: gameMusic5 needs
        // musicOn and a speed level of 1 to 5, and the boss track plays on first launch.
        GameState.isLevelLocked = false;
        if (GameState.isFirstLaunch == false
                && PaySuccessScreen.won == false) {
        	if(musicOn){
        		if (GameState.speedLevel == 1) {
        			GameServices.soundPlayer.playMusic("gameMusic5");
        		} else if (GameState.speedLevel == 2) {
        			GameServices.soundPlayer.playMusic("gameMusic5");
        		} else if (GameState.speedLevel == 3) {
        			GameServices.soundPlayer.playMusic("gameMusic5");
        		} else if (GameState.speedLevel == 4) {
        			GameServices.soundPlayer.playMusic("gameMusic5");
        		} else if (GameState.speedLevel == 5) {
        			GameServices.soundPlayer.playMusic("gameMusic5");
        		}
        	}
        } else if (GameState.isFirstLaunch
                && PaySuccessScreen.won == false) {
        	GameServices.soundPlayer.playMusic("boss");
        }
    }

    public final void dispatchEvent(int eventType) {
        // Forwards the event to the scrolling background. This and broadcastEvent need
        // finishAnimation to have created the layers.
        background.dispatchEvent(eventType);
    }

    public final Ship broadcastEvent(int eventType) {
        // Returns whatever Ship the player layer gives back for the event.
        return playerLayer.dispatchEvent(eventType);
    }

    /**
     * True only in a battle; the hub's ship previews run while this scene is inactive.
     */
    public final boolean isEffectsEnabled() {
        return isActive();
    }

    /**
     * Showing the pause menu pauses the battle or boss track that is playing; hiding it resumes
     * that track.
     */
    public static void showPauseMenu(boolean show) {
        // Both tracks are checked in order, so if both are playing, pausedTrack ends up as "boss"
        // and only that track is resumed when the menu closes.
        paused = show;
        musicOn = !show;
        if (show) {
            pausedTrack = null;
            for (String track : new String[] { "gameMusic5", "boss" }) {
                if (GameServices.soundPlayer.getMusic(track).isPlaying()) {
                    pausedTrack = track;
                    GameServices.soundPlayer.pauseMusic(track);
                }
            }
            hud.switchScene(false);
        } else {
            hud.transitionOut(false);
            if (pausedTrack != null) {
                GameServices.soundPlayer.playMusic(pausedTrack);
            }
        }
    }

    public final HudScene2 getOverlay() {
        return overlayLayer;
    }

    public final void showGiftPopup() {
        // Dialog kind 13 is wired to the continue actions and kind 12 to the retry actions. Both
        // dialogs lock play while open.
        giftDialog = new GiftDialog(13);
        this.addChild(giftDialog);
        giftDialog.addListener("gift_close", new ContinueAction(this));
        giftDialog.addListener("gift_get", new ContinueStatAction(this));
        GameState.isLevelLocked = true;
    }

    public final void showGiftOfferPopup() {
        giftDialog = new GiftDialog(12);
        this.addChild(giftDialog);
        giftDialog.addListener("gift_close", new RetryAction(this));
        giftDialog.addListener("gift_get", new RetryStatAction(this));
        GameState.isLevelLocked = true;
    }

    public final void resetBackground() {
        background.clearLayers();
    }

    public final void clearObjects() { 
        // Clears both references to the player. The clamp and touch handlers check Ship.current
        // for null, so they do nothing afterwards.
        playerLayer.player = null;
        Ship.current = null;
    }

    public final void startShake() {
        // Six frames of alternating offset, as traced in onUpdate.
        shakeTicks = 6;
    }
}
