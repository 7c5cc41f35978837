/*
 * Keeps the live pickups in two static lists. spawn takes a pooled instance for an EffectType,
 * resets it at the given point and queues it. updateAll moves the queued effects into the live
 * list, then moves, collides and recycles them. drawAll paints the live list, and clearAll hands
 * every effect in both lists back to the pool.
 */
package com.game.shooter.core.item;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.zalbenia.pool.ObjectPool;
import java.util.Iterator;
import java.util.LinkedList;

public final class EffectManager {
   private static LinkedList effects = new LinkedList();
   // Newly spawned effects wait here until the next update.
   private static LinkedList pending = new LinkedList();

   public static void clearAll() {
      Iterator iterator = effects.iterator();

      Effect effect;
      while(iterator.hasNext()) {
         effect = (Effect)iterator.next();
         ObjectPool.recycle(effect);
      }

      iterator = pending.iterator();

      while(iterator.hasNext()) {
         effect = (Effect)iterator.next();
         ObjectPool.recycle(effect);
      }

      effects.clear();
      pending.clear();
   }

   public static void drawAll(Painter painter) {
      Iterator iterator = effects.iterator();

      while(iterator.hasNext()) {
         ((Effect)iterator.next()).draw(painter);
      }

   }

   public static void updateAll() {
      // Merging before iterating keeps spawns made during update or onCollect out of the list
      // being walked, which would break its iterator. Such spawns first move on the next call.
      if(pending.size() > 0) {
         effects.addAll(pending);
         pending.clear();
      }

      Iterator iterator = effects.iterator();
      Ship ship = Ship.current;

      while(true) {
         Effect effect;
         do {
            if(!iterator.hasNext()) {
               return;
            }

            effect = (Effect)iterator.next();
            effect.update();
            // Collision is tested after moving. onCollect runs once, then removed = true marks the
            // effect for removal.
            if(ship != null && ship.collidesWith(effect)) {
               effect.onCollect(ship);
               effect.removed = true;
            }
         } while(!effect.removed);

         // Any removed effect, whether collected or flagged by its own update, goes back to the
         // pool and leaves the list.
         ObjectPool.recycle(effect);
         iterator.remove();
      }
   }

   public static Effect spawn(EffectType type, float x, float y) {
      Effect effect = null;
      switch(type) {
      case CRYSTAL:
         effect = (Effect)ObjectPool.obtain(CrystalSeeker.class);
         break;
      case CRYSTAL2:
         effect = (Effect)ObjectPool.obtain(CrystalOrbiter.class);
         break;
      case TYPE3:
         effect = (Effect)ObjectPool.obtain(BouncingSprite.class);
         break;
      default:
         break;
      }

      // A type without a case gives null, which is returned without being queued.
      if(effect != null) {
         effect.reset(x, y);
         pending.add(effect);
      }

      return effect;
   }
}
