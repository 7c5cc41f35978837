/*
 * Posted to the main looper by MessageHandler; shows a short toast saying the game is not
 * activated yet.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class GameNotActivatedToast implements Runnable {

   final DialogHost   owner;

   GameNotActivatedToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "游戏尚未激活!", 0).show();
   }
}
