/*
 * Lists the 24 sprite kinds SpriteManager.spawn maps to pooled classes.
 */
package com.game.bullet;

public enum SpriteType
{
TYPE1, TYPE2, TYPE3, TYPE4, TYPE5, TYPE6, TYPE7, TYPE8,
TYPE9,TYPE10, TYPE11, TYPE12, TYPE13, TYPE14, TYPE15,
TYPE16, TYPE17, TYPE18, TYPE19, TYPE20, TYPE21, TYPE22, TYPE23,
TYPE24;
public static SpriteType fromOrdinal(int ordinal)
{
SpriteType[] values = SpriteType.values();
for(SpriteType s : values)
{

if(s.ordinal() == ordinal)
return s;
}
// Reached for any ordinal outside 0..23, such as -1 or 24.
return null;
}

}
