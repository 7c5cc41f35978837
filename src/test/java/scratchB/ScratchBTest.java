package scratchB;

import com.game.boss.EnemyManager;
import com.game.bullet.SpriteManager;
import com.game.player.Ship;
import com.game.shooter.core.item.*;
import com.game.wave.WaveScheduler;
import com.t3.t3opengl.GameServices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class ScratchBTest
{
    @Test
    public void look() throws Exception
    {
        Device d = Device.launch();
        d.toTitle();
        java.lang.reflect.Method m = Class.forName("com.a.a.screen.LevelSelectScreen").getDeclaredMethod("startLevel");
        m.setAccessible(true);
        m.invoke(GameServices.scene.getScene("chooseLevel"));
        System.out.println("S " + d.until(200, () -> Ship.current != null && Ship.current.getState() == 1));
        WaveScheduler.enabled = false;
        EnemyManager.clear();
        SpriteManager.clearAll();
        Ship ship = Ship.current;
        java.lang.reflect.Method c = PickupTest.class.getDeclaredMethod("collect", Device.class, float.class, int.class);
        c.setAccessible(true);
        java.lang.reflect.Method mb = PickupTest.class.getDeclaredMethod("mainBullets"); mb.setAccessible(true);
        CrystalSeeker cr = (CrystalSeeker) EffectManager.spawn(EffectType.CRYSTAL, 60, 100);
        cr.scoreBonus = 7;
        for (int i = 0; i < 20; i++) { d.frames(10); System.out.println("cr " + cr.getX() + "," + cr.getY() + " vis " + cr.visible + " ship " + ship.getX() + "," + ship.getY() + " coins " + com.zalbenia.star2015.push.GameState.coinNum + " delta " + com.t3.t3opengl.MainGame.getFrameDelta() + " locked " + com.zalbenia.star2015.push.GameState.isLevelLocked); }
        c.invoke(null, d, 60f, 7);
        System.out.println("first ok");
        try { c.invoke(null, d, 420f, 3); System.out.println("second ok"); } catch (Exception e) { System.out.println("second FAIL " + e.getCause()); }
        int before = (Integer) mb.invoke(null);
        EffectManager.spawn(EffectType.TYPE3, ship.getX(), ship.getY() - 30);
        System.out.println("bomb " + d.until(60, ship::isBombing) + " " + d.sfxPlayed());
        d.frames(20);
        System.out.println("bullets " + before + " -> " + mb.invoke(null));
    }
}
