/*
 * Builds the shared UI timelines and publishes their ids in static fields, which hold -1 until the
 * constructor has run. Each timeline is taken from GameServices.timelines and filled with tracks
 * before its id is read. Two more timelines are handed to the scene as the forward and back
 * transitions instead of being stored. GameServices.timelines and GameServices.scene must exist
 * before construction, and a second construction overwrites every id.
 */
package com.t3;

import com.t3.anim.AlphaTrack;
import com.t3.anim.ColorTrack;
import com.t3.anim.PositionTrack;
import com.t3.anim.ScaleTrack;
import com.t3.anim.Timeline;
import com.t3.t3opengl.Color;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Vec2;

public final class AnimationIds {

   public static int pressAnim = -1;
   public static int wobbleAnim = -1;
   public static int releaseAnim = -1;
   public static int fadeInAnim = -1;
   public static int fadeOutAnim = -1;
   public static int slideLeftAnim = -1;
   public static int slideRightAnim = -1;
   public static int idleAnim = -1;
   public static int halfFadeInAnim = -1;
   public static int halfFadeOutAnim = -1;
   public static int slideInFromLeftAnim = -1;
   public static int slideInFromRightAnim = -1;


   public AnimationIds() {
      // Each id is read after its tracks are added, from a timeline made by timelines.obtain().
      Timeline timeline = GameServices.timelines.obtain();
      // Scale eases from 1 to 0.95 over 30; releaseAnim then goes from 1.05 back to 1 over 50.
      timeline.addTrack(ScaleTrack.create(new Vec2(1.0F, 1.0F), new Vec2(0.95F, 0.95F), 30));
      pressAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(ScaleTrack.create(new Vec2(1.05F, 1.05F), new Vec2(1.0F, 1.0F), 50));
      releaseAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(AlphaTrack.create(0.0F, 90.0F, 0));
      timeline.addTrack(AlphaTrack.create(90.0F, 0.0F, 100));
      wobbleAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      // fadeInAnim and fadeOutAnim move the first Color component between 0 and 1 over 200, with
      // the rest at 1. The half variants below stop at 0.5 and take 100.
      timeline.addTrack(ColorTrack.create(new Color(0.0F, 1.0F, 1.0F, 1.0F), new Color(1.0F, 1.0F, 1.0F, 1.0F), 200));
      fadeInAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(ColorTrack.create(new Color(1.0F, 1.0F, 1.0F, 1.0F), new Color(0.0F, 1.0F, 1.0F, 1.0F), 200));
      fadeOutAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      // Both scene transition timelines keep a constant all-ones Color for 500, so they act as
      // timed holds.
      timeline.addTrack(ColorTrack.create(new Color(1.0F, 1.0F, 1.0F, 1.0F), new Color(1.0F, 1.0F, 1.0F, 1.0F), 500));
      Timeline exitTimeline = GameServices.timelines.obtain();
      exitTimeline.addTrack(ColorTrack.create(new Color(1.0F, 1.0F, 1.0F, 1.0F), new Color(1.0F, 1.0F, 1.0F, 1.0F), 500));
      GameServices.scene.setForwardScene(timeline.getId());
      GameServices.scene.setBackScene(exitTimeline.getId());
      timeline = GameServices.timelines.obtain();
      // x moves from 800 to 720 at y 0 over 100; slideRightAnim runs the same path in reverse.
      timeline.addTrack(PositionTrack.create(800.0F, 0.0F, 720.0F, 0.0F, 100));
      slideLeftAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(PositionTrack.create(720.0F, 0.0F, 800.0F, 0.0F, 100));
      slideRightAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      // Start and end are both 0,0, so this timeline only holds position for 200.
      timeline.addTrack(PositionTrack.create(0.0F, 0.0F, 0.0F, 0.0F, 200));
      idleAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(ColorTrack.create(new Color(0.0F, 1.0F, 1.0F, 1.0F), new Color(0.5F, 1.0F, 1.0F, 1.0F), 100));
      halfFadeInAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(ColorTrack.create(new Color(0.5F, 1.0F, 1.0F, 1.0F), new Color(0.0F, 1.0F, 1.0F, 1.0F), 100));
      halfFadeOutAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      // These two run between x -280 and 0 at y 100, the second one in the reverse direction.
      timeline.addTrack(PositionTrack.create(-280.0F, 100.0F, 0.0F, 100.0F, 200));
      slideInFromLeftAnim = timeline.getId();
      timeline = GameServices.timelines.obtain();
      timeline.addTrack(PositionTrack.create(0.0F, 100.0F, -280.0F, 100.0F, 200));
      slideInFromRightAnim = timeline.getId();
   }
}
