/*
 * Chooses the pooled class that EffectManager.spawn builds for each value.
 */
package com.game.shooter.core.item;

public enum EffectType {
   CRYSTAL,
   CRYSTAL2,
   TYPE3
}
