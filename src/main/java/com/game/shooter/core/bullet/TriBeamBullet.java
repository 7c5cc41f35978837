/*
 * A beam tied to its owner: each update places it 33 above the owner, advances a frame counter
 * that cycles beamIndex through 1 to 10, and prunes removed enemies from a per-enemy hit count.
 * draw picks normal or bombing sprites from the owner's current state, with a glow that alternates
 * between two sprites. Each hit moves that enemy's count through 1 to 5 and passes it as level to
 * a spawned LaserEffect.
 */
package com.game.shooter.core.bullet;

import android.util.Log;

import com.game.boss.Enemy;
import com.game.player.Player3;
import com.game.player.Ship;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.a.a.c.effect.LaserEffect;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**激光*/
public class TriBeamBullet
extends CooldownBullet
{
    private int beamIndex;
    /**
     * Map from Enemy to a boxed hit count kept within 1 to 5.
     */
    private HashMap hitCounts;
    private int frame;
    
    public TriBeamBullet() {
        this.beamIndex =1;
        this.hitCounts = new HashMap();
        this.radius = 1.5f;
        this.anchorY = 1.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        this.color = 16777215;
    }
    
    @Override
    public final void draw(final Painter painter) {
        if (this.owner.isBombing()) {//若owner处于正在使用炸弹时
            // Anchored at its bottom centre 14 above y and stretched 15 times vertically; the
            // bombing beam is 1.5 wide against 2 in the normal branch.
            painter.drawSprite(GameServices.getResource("player3Bt_jiGuangbaoZou" + this.beamIndex), this.x, this.y-14.0f, 0.5f, 1.0f, 1.5f, 15.0f, 0.0f, -1);
            GlDrawer.getInstance().setBlendMode(2);//大招增亮
            // frame % 10 <= 5 holds for 6 of every 10 frames, so the first glow sprite shows for 6
            // and the second for 4.
            if (this.frame % 10 <= 5) {
                painter.drawSprite(GameServices.getResource("jiGuangTeXiaoBaoZou1"), this.x, this.y, 0.5f, 1.0f, 2.0f, 2.0f, 0.0f, -1);
            }
            else {
                painter.drawSprite(GameServices.getResource("jiGuangTeXiaoBaoZou2"), this.x, this.y, 0.5f, 1.0f, 2.0f, 2.0f, 0.0f, -1);
            }
            GlDrawer.getInstance().setBlendMode(1);//关闭增亮
        }
        else {
            painter.drawSprite(GameServices.getResource("player3Bt_jiGuang" + this.beamIndex), this.x, this.y-14.0f, 0.5f, 1.0f, 2.0f, 15.0f, 0.0f, -1);
            GlDrawer.getInstance().setBlendMode(2);//大招增亮
            if (this.frame % 10 <= 5) {
                painter.drawSprite(GameServices.getResource("jiGuangTeXiao2"), this.x, this.y-7.0f, 0.5f, 1.0f, 2.0f, 2.0f, 0.0f, -1);
            }
            else {
                painter.drawSprite(GameServices.getResource("jiGuangTeXiao1"), this.x, this.y-7.0f, 0.5f, 1.0f, 2.0f, 2.0f, 0.0f, -1);
            }
            GlDrawer.getInstance().setBlendMode(1);//关闭增亮
        }
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
        int hitCount = 0;
        if (this.hitCounts.containsKey(enemy)) {
            hitCount = (int)this.hitCounts.get(enemy);
        }
        // Example: hits on one enemy give levels 1, 2, 3, 4, 5, then 1 again on the sixth.
        if (++hitCount > 5) {
            hitCount = 1;
        }
        this.hitCounts.put(enemy, hitCount);
        final LaserEffect laserEffect = (LaserEffect)EffectManager.spawn(EffectType.TYPE24, this.x, enemy.getY());
        // The effect takes the bombing state at the moment of the hit.
        laserEffect.isBaozou = this.owner.isBombing();
        laserEffect.level = hitCount;
    }
    
    @Override
    public final float getWidth() {
        // Read from the owner on every call, so the width changes as soon as bombing starts or
        // ends.
        return this.owner.isBombing() ? 50.0f : 34.0f;
    }
    
    @Override
    public final float getHeight() {
        // Height equals the current y, the distance from y to 0.
        return this.y;
    }
    
    @Override
    public final void update() {
        this.x = this.owner.getX();
        this.y = this.owner.getY() -33.0f;
        // Pre-increment makes beamIndex advance on frames 3, 6, 9 and so on, so each of the 10
        // beam sprites shows for 3 updates and the cycle repeats every 30.
        if (++this.frame % 3 == 0) {
            ++this.beamIndex;
            if (this.beamIndex > 10) {
                this.beamIndex = 1;
            }
        }
        //移除命中结构中敌机死亡实体
        final Set keySet = this.hitCounts.keySet();
        // Entries are removed through the keySet iterator so the map is not modified while it is
        // being walked. Here removed == true marks an enemy that is gone.
        final Iterator<Enemy> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            final Enemy enemy = (Enemy)iterator.next();
            if (enemy.removed) {
                iterator.remove();
            }
        }
        if(keySet.size()!=hitCounts.size()){
        	Log.e("bullet_debug", "remove error");
        }
    }
    
    @Override
    public final void reset() {
        // The owner must be a Player3 or null, since any other type makes the cast throw; the
        // laser is released before the base reset runs.
        final Player3 player3 = (Player3) this.owner;
        if (player3 != null) {
        	player3.releaseLaser();
        }
        super.reset();
    }
}
