/*
 * A straight beam that rises each update by a step based on frame delta. Its sprite and speed are
 * chosen in setup by whether the owner ship is bombing, and setup also fills the inherited color
 * and lifetime fields of CooldownBullet.
 */
package com.game.shooter.core.bullet;

import com.game.boss.Enemy;
import com.game.player.Ship;
import com.t3.scene.Painter;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.GlDrawer;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.Sprite;

// 直线光束
public class BeamBullet
extends CooldownBullet
{
    private Sprite sprite;
    private float speedScale;
    
    public BeamBullet() {
        this.radius = 1.0f;
    }
    
    @Override
    public final void setup(final float x, final float y, final float rotation, final float speedA, final float speedB, final Ship ship) {
        super.setup(x, y, rotation, speedA, speedB, ship);
        // Bombing picks the red sprite and a 1.5 speed scale, otherwise blue at 1.0; size is read
        // afterwards, so it matches the chosen sprite.
        if (!ship.isBombing()) {
            this.sprite = GameServices.getResource("playerBt_LJ2_blue");
            this.speedScale = 1.0f;
        }
        else {
            this.sprite = GameServices.getResource("playerBt_LJ2_red");
            this.speedScale = 1.5f;
        }
        this.height = this.sprite.getHeight();
        this.width = this.sprite.getWidth();
        this.color = 16777215;
        this.lifetime = 3000L;
    }
    
    @Override
    public final void draw(final Painter painter) {
        GlDrawer.getInstance().setBlendMode(2);//大招增亮
        painter.drawSprite(this.sprite, this.x, this.y, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
        GlDrawer.getInstance().setBlendMode(1);//关闭增亮
    }
    
    @Override
    public final void onHit(final Enemy enemy) {
    }
    
    @Override
    public final void update() {
        // Movement is straight toward smaller y only; rotation and the setup speeds are ignored.
        // Example: frame delta 16 at the bombing scale of 1.5 moves it 48.
        this.y -= 2 *MainGame.getFrameDelta() * this.speedScale;
    }
}
