/*
 * Shows the same short level-not-open toast; MessageHandler posts it to the main looper for a
 * different message text.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class LevelNotOpenToast implements Runnable {

   final DialogHost   owner;

   LevelNotOpenToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "关卡尚未开启!", 0).show();
   }
}
