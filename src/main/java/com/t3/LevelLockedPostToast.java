/*
 * Posted to the main looper by MessageHandler; shows a short toast saying the level is not open
 * yet.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class LevelLockedPostToast implements Runnable {

   final DialogHost   owner;

   LevelLockedPostToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "关卡尚未开启!", 0).show();
   }
}
