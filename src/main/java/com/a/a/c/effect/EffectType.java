/*
 * Effect kinds; EffectManager.spawn maps each one to a pooled class.
 */
package com.a.a.c.effect;

public enum EffectType {
	TYPE1, TYPE3, TYPE4 , TYPE5 ,
	TYPE7, TYPE8, TYPE11 , TYPE13 , TYPE16, TYPE17 ,TYPE18 ,TYPE19 ,TYPE21 ,TYPE22 , TYPE23 , TYPE24 , TYPE25,
    BOSS_DIE;
}
