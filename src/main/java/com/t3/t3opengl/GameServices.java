package com.t3.t3opengl;

import com.a.a.screen.NoviciateProgress;
import com.t3.anim.TimelinePool;
import com.t3.scene.NodeRegistry;
import com.t3.scene.SceneManager;

/**
 * Static holder of the shared services. The scene manager comes last: its constructor reads the
 * clock, the registry and the timeline pool declared above it.
 */
public final class GameServices
{
    public static TimerManager          clock        = new TimerManager();
    public static NodeRegistry          registry     = new NodeRegistry();
    public static TimelinePool          timelines    = new TimelinePool();
    public static FloatTextManager      floatTexts   = new FloatTextManager();
    public static ResourceLoader        resources    = new ResourceLoader();
    public static NoviciateProgress     tutorial     = new NoviciateProgress();
    public static SoundManager          soundPlayer  = SoundManager.getInstance();
    public static TextStyle             textStyle;
    public static MainGame              mainGame;
    public static SceneManager          scene        = new SceneManager();

    public static Sprite getResource(String name)
    {
        return resources.getSprite(name);
    }
}
