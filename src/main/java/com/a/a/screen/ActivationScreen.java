/*
 * Activation panel that dims the view and shows the character chosen on the character select
 * scene, with its name, description, portrait and figures. The constructor loads every sprite from
 * GameServices and adds buy and close buttons as children. Each button holds this screen, so its
 * finished animation raises an event through fireEvent. Each frame, onDraw reads
 * CharacterSelectScene.selectedCharacter and a ShopManager multiplier to pick what to draw.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.SceneNode;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.game.ShopManager;

public final class ActivationScreen extends SceneNode {
   // Resources
   private Sprite backgroundImage;
   private Sprite titleImage;
   private Sprite numberFont;
   private Sprite shuiZiImage;
   
   /**
    * One name, description and portrait set each for characters 2, 3 and 4, matching the cases in
    * onDraw.
    */
   private Sprite nameText2;
   private Sprite descText2;
   private Sprite playerImage2;

   private Sprite nameText3;
   private Sprite descText3;
   private Sprite playerImage3;
   
   private Sprite nameText4;
   private Sprite descText4;
   private Sprite playerImage4;   
   
   // Components
   private AnimatedSprite buyButton;
   private AnimatedSprite closeButton;
   
   // Constructor
   public ActivationScreen() {
      this.backgroundImage= GameServices.getResource("actBG");
      this.titleImage= GameServices.getResource("actTitle");
      this.numberFont= GameServices.getResource("upnum2N");
      this.shuiZiImage= GameServices.getResource("shuiZiN");
      
      this.nameText2= GameServices.getResource("actName2");
      this.descText2= GameServices.getResource("actDesc2");
      this.playerImage2= GameServices.getResource("player2_1");
      this.nameText3= GameServices.getResource("actName3");
      this.descText3= GameServices.getResource("actDesc3");
      this.playerImage3= GameServices.getResource("player3_1");
      this.nameText4= GameServices.getResource("actName4");
      this.descText4= GameServices.getResource("actDesc4");
      this.playerImage4= GameServices.getResource("player4_1");

      // Sized 480 by 854, with its pivot at the top-left corner placed at the origin.
      setSize(480f, 854f);
      setPivotRatio(0f, 0f);
      setPosition(0f, 0f);
      
      // The "On" sprite is the button's frame and the "Up" sprite its alternate frame.
      this.buyButton= new ActivationBuyButton(this, GameServices.getResource("actBuyOn"));
      this.buyButton.setAltFrames(new Sprite[] {GameServices.getResource("actBuyUp")});
      this.addChild(this.buyButton);
      
      this.closeButton= new ActivationCloseButton(this, GameServices.getResource("actCloseOn"));
      this.closeButton.setAltFrames(new Sprite[] {GameServices.getResource("actCloseUp")});
      this.addChild(this.closeButton);
   }

   @Override
   public final boolean onKeyDown() {
      return true;
   }

   @Override
   public final boolean onKeyUp() {
      return true;
   }

   @Override
   public final boolean onTouchDown(int paramIndex, float touchX, float touchY) {
      return true;
   }

   @Override
   public final boolean onTouchMove(float touchX, float touchY) {
      return true;
   }

   @Override
   public final boolean onTouchUp(float touchX, float touchY) {
      return true;
   }

   @Override
   public final void onDraw(Painter painter) {
      // The dark translucent rectangle is drawn first so everything else is painted over it.
      painter.drawRect(0f, 0f, 854f, 854f, 0x96000000);
      painter.drawSprite(this.backgroundImage, 239.52481f, 321.59042f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
      painter.drawSprite(this.titleImage, 254.20322f, 63.384003f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
      
      // The shop index is the selected character plus 3, so character 2 reads entry 5 and
      // character 4 reads entry 7; the value is truncated to an int before drawing.
      int multiplier= (int)(ShopManager.multiplierFor(
            CharacterSelectScene.selectedCharacter + 5 - 2));
      
      // Only characters 2, 3 and 4 have cases; any other value draws just the dim layer,
      // background and title. Each case shows fixed figures (2000/3/3, 5000/5/5 or 10000/8/8) and
      // the multiplier at 0.85 scale.
      switch (CharacterSelectScene.selectedCharacter) {
      case 2:
         painter.drawSprite(this.nameText2, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.descText2, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.playerImage2, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 120.09601f, 479.04962f, 0f, 1f, 1f, 2000, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 278.88962f, 479.04962f, 0f, 1.0f, 1.0f, 3, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 398.98563f, 479.04962f, 0f, 1.0f, 1.0f, 3, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.shuiZiImage, 108.0864f, 417.00003f, 0.5f, 0.85f, 0.85f, multiplier, 0.0f, 0xFFFFFFFF);
         break;
         
      case 3:
         painter.drawSprite(this.nameText3, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.descText3, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.playerImage3, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 120.09601f, 479.04962f, 0f, 1f, 1f, 5000, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 278.88962f, 479.04962f, 0f, 1.0f, 1.0f, 5, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 398.98563f, 479.04962f, 0f, 1.0f, 1.0f, 5, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.shuiZiImage, 108.0864f, 417.00003f, 0.5f, 0.85f, 0.85f, multiplier, 0.0f, 0xFFFFFFFF);
         break;
         
      case 4:
         painter.drawSprite(this.nameText4, 328.92963f, 188.81761f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.descText4, 325.59363f, 266.88f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawSprite(this.playerImage4, 142.1136f, 242.1936f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 120.09601f, 479.04962f, 0f, 1f, 1f, 10000, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 278.88962f, 479.04962f, 0f, 1.0f, 1.0f, 8, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.numberFont, 398.98563f, 479.04962f, 0f, 1.0f, 1.0f, 8, 0f, 0xFFFFFFFF);
         painter.drawDigits(this.shuiZiImage, 108.0864f, 417.00003f, 0.5f, 0.85f, 0.85f, multiplier, 0.0f, 0xFFFFFFFF);
         break;
      }
   }

   /**
    * The event, state and update hooks are empty; nothing on this screen changes between frames.
    */
   @Override
   public final void onEvent(int eventId) {
   }

   @Override
   public final void onPostEvent(int eventId) {
   }

   @Override
   public final void onStateChanged(int paramInt) {
   }

   @Override
   public final void onUpdate() {
   }
}
