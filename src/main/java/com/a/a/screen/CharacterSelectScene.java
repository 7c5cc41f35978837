/*
 * Runs the character select screen: a carousel of four characters, buttons for attack, buy, shop,
 * upgrade, service and activation code, a lock overlay and pop-up panels. The static, one-based
 * selectedCharacter is shared by the arrow buttons, the carousel change listener, onDraw and
 * AttackButton. refreshUnlocks turns it into the unlocked flag that decides which of attack or buy
 * is offered. Buttons are built in finishAnimation, so refreshUnlocks needs that to have run, and
 * activation results arrive through a network handler for id 103 registered in the constructor.
 */
package com.a.a.screen;

import com.game.shooter.ui.ShopScreen;
import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.GameServices;
import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.CodedResult;
import com.zalbenia.game.NetworkClient;
import com.zalbenia.star2015.push.GameState;

public final class CharacterSelectScene extends Scene {
  /**
   * The character number runs from 1 to 4. Because it is static, it keeps its value across scene
   * instances until finishAnimation sets it back to 1.
   */
  public static int selectedCharacter;
  
  /**
   * These button fields are static and are assigned anew each time finishAnimation runs.
   */
  private static AnimatedSprite arrowLeftButton;
  private static AnimatedSprite arrowRightButton;
  private static AnimatedSprite attackButton;
  private static AnimatedSprite serviceButton;
  private static AnimatedSprite mallButton;
  private static AnimatedSprite buyButton;
  private static AnimatedSprite strengthenButton;
  private static AnimatedSprite activationCodeButton;

  /**
   * After each refreshUnlocks, its locked flag equals !unlocked.
   */
  private LockOverlay lockPanel;
  /**
   * These fields hold the last panel opened of each kind. Listeners such as ClosePanelListener and
   * ActivationCloseListener read them to remove the panel by its child index, so opening another
   * panel of the same kind replaces the reference.
   */
  HintPointer choosePanel;
  ShopScreen shopScreen;
  UpgradePage closePanel;
  ActivationScreen activationPanel;
  private boolean unlocked;

  /**
   * effectUp x positions are indexed by selectedCharacter - 1 and scaled by 0.6672 in onDraw, so
   * for character 2 the sprite lands at 0.6672 * 355 ≈ 236.9.
   */
  private float[] levelX = { 321f, 355f, 388f, 423f };
  
  private com.t3.t3opengl.Sprite shopBg = GameServices.getResource("shopBg");
  /**
   * Both arrays are indexed by selectedCharacter - 1, so each needs one entry per character, four
   * in all.
   */
  private com.t3.t3opengl.Sprite[] infoImages = { GameServices.getResource("info1"), GameServices.getResource("info2"), GameServices.getResource("info3"), GameServices.getResource("info4") };
  private com.t3.t3opengl.Sprite[] nameImages = { GameServices.getResource("name1"), GameServices.getResource("name2"), GameServices.getResource("name3"), GameServices.getResource("name4") };
  private com.t3.t3opengl.Sprite numberBlue = GameServices.getResource("number_blueN");
  private com.t3.t3opengl.Sprite numberOrangeSmall = GameServices.getResource("number_orange_smallN");
  private com.t3.t3opengl.Sprite effectUp = GameServices.getResource("effectUp");
  private com.t3.t3opengl.Sprite effectOn = GameServices.getResource("effectOn");
  
  CarouselScreen characterView = new CarouselScreen();
  
  private Task activationListener = new ActivationResultListener(this);

  public CharacterSelectScene(String id) {
    super(id);

    // With the pivot at the middle, the carousel spans x 0 to 320.256 and y 91 to 564.712.
    characterView.setSize(320.256f, 473.712f);
    characterView.setPivotRatio(0.5f, 0.5f);
    characterView.setPosition(characterView.getWidth() / 2f, 91f + characterView.getHeight() / 2f);
    addChild(characterView);
    
    // A change in the carousel copies its index into selectedCharacter and reruns refreshUnlocks.
    characterView.addListener("change", new ChooseChangeListener(this));
    
    lockPanel = new LockOverlay(this);
    addChild(lockPanel);

    // Id 103 results go to activationListener, while id 102 is what ActivationInputListener sends.
    NetworkClient.register(103, CodedResult.class, activationListener);
  }

  @Override
  public final void onUpdate() {
  }

  @Override
  public final void onStateChanged(int id) {
  }

  @Override
  public final void onDraw(Painter painter) {
    // The drawing order sets the layering: the background first, then the current character's info
    // and name, the two effect sprites, and the power and coin digits on top.
    painter.drawSprite(shopBg, 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
    painter.drawSprite(infoImages[selectedCharacter - 1], 399.65283f, 269.5488f, 0.5f, 0.5f, 1f, 1f,
      0f, -1);
    painter.drawSprite(nameImages[selectedCharacter - 1], 412.99683f, 567.78723f, 0.5f, 0.5f, 1f, 1f,
      0f, -1);
    
    // effectUp moves with the selected character, while effectOn stays at a fixed x.
    painter.drawSprite(effectUp, 0.6672f * levelX[selectedCharacter - 1], 523.752f, 0.5f, 0.5f, 1f, 1f,
      0f, -1);
    painter.drawSprite(effectOn, 248.19841f, 523.752f, 0.5f, 0.5f, 1f, 1f,
      0f, -1);
    
    // Both numbers are read from GameState on each draw, so purchases or rewards show up without
    // any extra refresh.
    painter.drawDigits(numberBlue, 18.6816f, 53.376003f, 0f, 1f, 1f, GameState.getTotalPower(), 0f, -1);
    painter.drawDigits(numberOrangeSmall, 370f, 21.3504f, 1f, 1f, 1f, GameState.coinNum, 0f, -1);
  }

  @Override
  public final boolean onTouchDown(int id, float x, float y) {
    return false;
  }
  @Override
  public final boolean onTouchMove(float x, float y) {
    return false;
  }
  @Override
  public final boolean onTouchUp(float x, float y) {
    return false;
  }
  @Override
  public final boolean onKeyDown() {
    return false;
  }
  @Override
  public final boolean onKeyUp() {
    return false;
  }

  /**
   * Sets the selection back to character 1 and builds every button anew, adding each one as a
   * child in this order.
   */
  @Override
  public final void finishAnimation() {
    selectedCharacter = 1;
    unlocked = true;

    // Each button gets its normal frame in the constructor and another through setAltFrames,
    // except the two arrows, which get only one.
    serviceButton = new ServiceButton(this, GameServices.getResource("serviceOn"));
    serviceButton.setAltFrames(GameServices.getResource("serviceUp"));
    addChild(serviceButton);

    activationCodeButton = new ActivationCodeButton(this, GameServices.getResource("activationCodeOn"));
    activationCodeButton.setAltFrames(GameServices.getResource("activationCodeUp"));
    addChild(activationCodeButton);

    mallButton = new MallButton(this, GameServices.getResource("mallOn"));
    mallButton.setAltFrames(GameServices.getResource("mallUp"));
    addChild(mallButton);

    strengthenButton = new StrengthenButton(this, GameServices.getResource("strengthenOn"));
    strengthenButton.setAltFrames(GameServices.getResource("strengthenUp"));
    addChild(strengthenButton);

    attackButton = new AttackButton(this, GameServices.getResource("attackOn"));
    attackButton.setAltFrames(GameServices.getResource("attackUp"));
    addChild(attackButton);

    buyButton = new BuyButton(this, GameServices.getResource("buyOn"));
    buyButton.setAltFrames(GameServices.getResource("buyUp"));
    addChild(buyButton);

    arrowLeftButton = new ArrowLeftButton(this, GameServices.getResource("arrowLeft"));
    addChild(arrowLeftButton);

    arrowRightButton = new ArrowRightButton(this, GameServices.getResource("arrowRight"));
    addChild(arrowRightButton);
    
    // This call needs attackButton and buyButton to exist, which is why it runs last.
    refreshUnlocks();
  }

  /**
   * Each call adds a new upgrade page, and its close event removes it through ClosePanelListener.
   */
  final void refreshChoose() {
    closePanel = new UpgradePage();
    closePanel.addListener("close", new ClosePanelListener(this));
    addChild(closePanel);
  }

  /**
   * Adds a new activation panel: its close event removes it and its buy event runs
   * ConfirmBuyAction. BuyButton calls this, as does refreshUnlocks whenever the current character
   * is locked.
   */
  final void showActivationPanel() {
    activationPanel = new ActivationScreen();
    activationPanel.addListener("activation_close", new ActivationCloseListener(this));
    activationPanel.addListener("activation_buy", new ConfirmBuyAction(this));
    addChild(activationPanel);
  }

  public final void refreshUnlocks() {
    // the first character is always available, the others depend on the unlock flags
    switch (selectedCharacter) {
    case 1:
      unlocked = true;
      break;
    // Characters 2 to 4 read unlockedSlots[0..2], so character 3 reads slot 1. A value outside
    // 1..4 leaves unlocked as it was.
    case 2:
    case 3:
    case 4:
      unlocked = GameState.unlockedSlots[(selectedCharacter - 2)];
    }

    // attackButton gets switchScene and buyButton gets transitionOut when unlocked, and the
    // reverse when locked, so the two buttons at the same point trade places.
    if (unlocked) {
      attackButton.switchScene(false);
      buyButton.transitionOut(false);
    } else {
      attackButton.transitionOut(false);
      buyButton.switchScene(false);
    }
    lockPanel.locked = !unlocked;
    
    // Each change onto a locked character opens a new activation panel right away.
    if (!unlocked) {
      showActivationPanel();
    }
  }
  
  @Override
  public final void onResume() {
    // Tutorial step 0 shows the choose-player pointer and step 5 the strengthen pointer; only the
    // first open step is handled. setStep(n, 1) runs as soon as the pointer is added, before it is
    // touched.
    characterView.unlockInput();
    if (GameServices.tutorial.isStepOpen(0)) {
      choosePanel = new HintPointer(HintType.choosePlayer);
      addChild(choosePanel);

      GameServices.tutorial.setStep(0, 1);

      choosePanel.addListener("point_touch", new ChooseLevelAction(this));
    } else if (GameServices.tutorial.isStepOpen(5)) {
      choosePanel = new HintPointer(HintType.strengthen1);
      addChild(choosePanel);
      
      GameServices.tutorial.setStep(5, 1);
      choosePanel.addListener("point_touch", new ExitLevelAction(this));
    }
  }

  @Override
  public final void onPause() {
    // Carousel input is locked on pause and leave, and unlocked on resume and enter.
    characterView.lockInput();
  }

  @Override
  public final void onLeave() {
    // The menu music is named the same as in MenuScene and is paused on leave and played on enter.
    GameServices.soundPlayer.pauseMusic("menuMusic");
    characterView.lockInput();
  }

  @Override
  public final void onEnter() {
    GameServices.soundPlayer.playMusic("menuMusic");
    characterView.unlockInput();
  }
}
