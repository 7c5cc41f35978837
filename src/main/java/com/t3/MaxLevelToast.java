/*
 * Main-looper runnable from MessageHandler that shows a short toast saying the top level has been
 * reached.
 */
package com.t3;

import android.widget.Toast;

import com.t3.t3opengl.GameServices;

final class MaxLevelToast implements Runnable {

   final DialogHost   owner;

   MaxLevelToast(DialogHost host) {
       owner = host;
   }

   @Override
   public final void run() {
      Toast.makeText(GameServices.mainGame, "已升至最高级!", 0).show();
   }
}
