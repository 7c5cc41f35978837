/*
 * Base class for enemies: holds hit points, size, sprite and crystal-drop settings, and turns
 * damage into death. onHit and damage both subtract from hp and, at zero or below, set removed and
 * then call die. die shakes the screen for some types, plays a sound, spawns a death effect and
 * drops crystals. update runs the hit-flash timers and flags enemies that leave a fixed box.
 */
package com.game.boss;

import com.a.a.screen.GameScreen;
import com.game.wave.Actor;
import com.game.shooter.core.bullet.Bullet;
import com.a.a.c.effect.EffectManager;
import com.a.a.c.effect.EffectType;
import com.game.shooter.core.item.CrystalSeeker;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.Sprite;

/**
 * Setting removed to true flags the enemy for removal by EnemyManager.updateAll.
 */
public abstract class Enemy extends Actor {

    /**
     * Damage equals the bullet's radius. The flash restarts only when no cooldown is running.
     * Setting removed before die lets EnemyManager.updateAll skip this enemy for the rest of the
     * pass.
     */
    public final void onHit(Bullet bullet) {

        // -39322 is 0xFFFF6666, the light red hit flash
        if(flashColor != -39322 && hitCooldown <= 0)
            flashColor = -39322;
        hp -= bullet.radius;
        if(hp <= 0.0F)
        {
            removed = true;
            die();
        }
    }
    protected void drawHpBar(Painter painter) {

        // The bar centre sits half the height plus hpBarOffset away from y, toward smaller y.
        float f = y - height / 2.0F - hpBarOffset;

        // This is the remaining share of maxHp, so subclasses that draw the bar need a positive
        // maxHp.
        float f1 = hp / maxHp;
        painter.drawSprite(hpBarBackground, x, f, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        // The clip starts 54 left of x and is 110·f1 wide, so at half hp only 55 units of the fill
        // show; clearScissor afterwards keeps later draws unclipped.
        painter.setClip((int)(x - 54F), (int)(f - 9F), (int)(110F * f1), 18);
        painter.drawSprite(hpBarFill, x, f, 0.5F, 0.5F, 1.0F, 1.0F, 0.0F, -1);
        GlDrawer.getInstance().clearScissor();
    }




    {
        // The instance initializer runs before every subclass constructor body, so each enemy
        // starts with the bar sprites loaded, no flash (-1) and idle timers.
        hpBarBackground = GameServices.getResource("UI_npcHpSolt");
        hpBarFill = GameServices.getResource("UI_npcHpTiao");
        hpBarOffset = 0;
        flashColor = -1;
        hitTimer = 0;
        hitCooldown = 0;
    }

    @Override
    public float getWidth() {
        return this.width;
    }

    @Override
    public void reset() {
    }

    @Override
    public final float getHeight() {
        return this.height;
    }

    @Override
    public void update() {
        // After a hit, the flash clears on the third update, and hitCooldown reaches 5 on the
        // fifth update. Both counters then reset, so onHit can flash again only from then on.
        if (this.flashColor != -1) {
            hitTimer++;
            if (hitTimer >= 3) {
                this.flashColor = -1;
            }
        }
        if (this.hitTimer > 0) {
            hitCooldown++;
            if (this.hitCooldown >= 5) {
                this.hitCooldown = 0;
                this.hitTimer = 0;
            }
        }
        // An enemy outside x -300..780 or y -300..1154 is flagged here.
        if (x < -300f || y < -300f || x > 780f || y > 1154f) {
            this.removed = true;
        }
    }

    protected void die() {
        // Types NPC100 and NPC103 to NPC107 skip the screen shake; all other types shake it.
        if (this.type != EnemyType.NPC100 && this.type != EnemyType.NPC103
                && this.type != EnemyType.NPC104 && this.type != EnemyType.NPC105
                && this.type != EnemyType.NPC106 && this.type != EnemyType.NPC107) {
            GameScreen.getInstance().startShake();

        }

        GameServices.soundPlayer.play("bomb");

        // Any deathEffectType other than 1 or 2 spawns no effect.
        if (this.deathEffectType == 2) {
            EffectManager.spawn(EffectType.TYPE1, this.x, this.y);
        } else if (this.deathEffectType == 1) {
            EffectManager.spawn(EffectType.TYPE3, this.x, this.y);
        }

        // Each of the crystalCount crystals carries crystalValue as its score bonus, and a count
        // of zero or less drops none. The cast needs the item EffectManager to return a
        // CrystalSeeker for CRYSTAL.
        for (int i = 0; i < this.crystalCount; i++) {
            CrystalSeeker fx = (CrystalSeeker) com.game.shooter.core.item.EffectManager
                    .spawn(com.game.shooter.core.item.EffectType.CRYSTAL, this.x, this.y);
            fx.scoreBonus = this.crystalValue;
        }
    }

    /**
     * Takes the same death path as onHit but with a plain amount and no flash; updateAll uses it
     * for shake damage.
     */
    public final void damage(float f) {

        hp -= f;
        if(hp <= 0.0F)
        {
            removed = true;
            die();
        }
    }


    protected int crystalCount;
    protected int crystalValue;
    public EnemyType type;
    public int deathEffectType; // 1 = type3, 2 = type1
    protected float radius;
    protected float width;
    protected float height;
    protected Sprite sprite;
    public float hp;
    public float maxHp;
    protected Sprite hpBarBackground;
    protected Sprite hpBarFill;
    protected int hpBarOffset;
    protected int flashColor;
    protected int hitTimer;
    protected int hitCooldown;
}
