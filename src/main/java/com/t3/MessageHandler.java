/*
 * Dispatches string commands sent to this Android handler. It reads the "msg" entry from the
 * message bundle and, depending on its exact text, shows an AlertDialog, starts a view intent or
 * posts a toast runnable to the main looper. The checks are separate if statements rather than one
 * chain, so each text is tested against every group. Dialogs use MainGame.instance as their
 * context, and the listener and toast classes all receive this handler's owner.
 */
package com.t3;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.t3.t3opengl.MainGame;

final class MessageHandler extends Handler {

   final DialogHost   owner;

   MessageHandler(DialogHost host) {
       owner = host;
   }

   @Override
   public final void handleMessage(Message message) {
      
      // The bundle must carry a non-null "msg" string, since equals is called on it directly.
      String text = message.getData().getString("msg");
      // This code string opens an exit dialog with cancel and confirm buttons; only the confirm
      // listener ends the game.
      if(text.equals("886")) {
         (new android.app.AlertDialog.Builder(MainGame.instance)).setTitle("退出游戏").setMessage("是否退出游戏?").setNegativeButton("取消", new com.t3.ExitCancelListener(owner)).setNeutralButton("确定", new com.t3.ExitConfirmListener(owner)).show();
      } else if(text.equals("998")) {
         // Opens a fixed web address with the standard VIEW action, started from the main game
         // activity.
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse("http://wapgame.189.cn"));
         MainGame.instance.startActivity(intent);
      }

      // Toasts are posted to a handler on the main looper, so they show on the UI thread whichever
      // thread runs this method.
      if(text.equals("100861")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.GameNotActivatedToast(owner));
      }

      if(text.equals("管卡尚未开启")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.LevelLockedPostToast(owner));
      }

      if(text.equals("已升至最高级")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.MaxLevelToast(owner));
      }

      if(text.equals("尚未购买僚机")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.ShopNotBoughtToast(owner));
      }

      if(text.equals("战机尚未开启")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.WarplaneLockedToast(owner));
      }

      if(text.equals("已购买")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.OwnedItemToast(owner));
      }

      if(text.equals("10086")) {
         (new Handler(Looper.getMainLooper())).post(new com.t3.LevelNotOpenToast(owner));
      } else if(!text.equals("000") && !text.equals("002") && !text.equals("003") && !text.equals("004") && !text.equals("005")) {
         text.equals("006");
      }

      // A merge-failure dialog whose only labelled button is the negative one; the neutral button
      // gets an empty label.
      if(text.equals("部件缺失，合成失败")) {
         (new android.app.AlertDialog.Builder(MainGame.instance)).setTitle("合成失败").setMessage("合成失败，请检验部件是否已集齐").setNegativeButton("确定", new com.t3.MergeFailOkListener(owner)).setNeutralButton("", new com.t3.MergeFailNeutralListener(owner)).show();
      }

      // Only one of these three part-set texts can match. Each opens a prompt whose confirm
      // listener moves the "bujian" scene to "message".
      if(text.equals("凤凰号部件已集齐")) {
         (new android.app.AlertDialog.Builder(MainGame.instance)).setTitle("合成提示").setMessage("凤凰号部件已集齐，请到合成界面合成战机").setNegativeButton("取消", new com.t3.MergeHintCancelListener(owner)).setNeutralButton("确定", new com.t3.MergeHintOkListener(owner)).show();
      } else if(text.equals("蓝翎号部件已集齐")) {
         (new android.app.AlertDialog.Builder(MainGame.instance)).setTitle("合成提示").setMessage("蓝翎号部件已集齐，请到合成界面合成战机").setNegativeButton("取消", new com.t3.BlueMergeCancelListener(owner)).setNeutralButton("确定", new com.t3.BlueMergeOkListener(owner)).show();
      } else if(text.equals("梦魇部件已集齐")) {
         (new android.app.AlertDialog.Builder(MainGame.instance)).setTitle("合成提示").setMessage("梦魇号部件已集齐，请到合成界面合成战机").setNegativeButton("取消", new com.t3.DreamMergeCancelListener(owner)).setNeutralButton("确定", new com.t3.DreamMergeOkListener(owner)).show();
      }

   }
}
