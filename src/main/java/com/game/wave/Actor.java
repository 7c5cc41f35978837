/*
 * Base for pooled game objects, holding a position, an anchor fraction and a reusable bounds
 * rectangle; subclasses supply update, draw and size. The static helpers measure toward
 * Ship.current and fall back to a fixed value when no ship exists.
 */
package com.game.wave;

import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.MathUtil;
import com.t3.t3opengl.Rect;
import com.zalbenia.pool.Poolable;

public abstract class Actor implements Poolable {
   // Fields
   protected float x, y, anchorX, anchorY;
   protected Rect bounds;
   public boolean removed;

   // Static Methods
   public static float angleTo(float x, float y) {
      // Returns 270 when there is no current ship.
      return Ship.current != null ? 
            MathUtil.angleBetween(x, y, Ship.current.x, Ship.current.y) 
            : 270f;
   }

   /**
    * Returns 0 when there is no current ship.
    */
   public static float distanceTo(float x, float y) {
      float dist= 0f;
      if (Ship.current != null) {
         float dx, dy, sx, sy;
         sx= Ship.current.x;
         sy= Ship.current.y;
         dx= sx - x;
         dy= sy - y;
         dist= (float)Math.sqrt(dx*dx+dy*dy);
      }
      return dist;
   }

   // Constructor
   public Actor() {
      this.x= 240f;
      this.y= 427f;
      this.anchorX= 0.5f;
      this.anchorY= 0.5f;
      this.bounds= new Rect();
      this.removed= false;
   }

   // Methods
   public abstract void update();
   public abstract void draw(Painter painter);
   
   public abstract float getWidth();
   public abstract float getHeight();
   
   public final float getX() {
      return this.x;
   }

   public void setX(float x) {
      this.x= x;
   }
   
   public void moveX(float dx) {
      this.x+= dx;
   }

   public final float getY() {
      return this.y;
   }

   public void setY(float y) {
      this.y= y;
   }

   public final Rect getBounds() {
      // Fills and returns the same Rect on each call, so a held reference changes on the next
      // call; for example, x 100, width 40 and anchor 0.5 give left 80 and right 120.
      this.bounds.left= this.x - this.getWidth() * this.anchorX;
      this.bounds.top= this.y - this.getHeight() * this.anchorY;
      this.bounds.right= this.bounds.left + this.getWidth();
      this.bounds.bottom= this.bounds.top + this.getHeight();
      return this.bounds;
   }
}
