/*
 * Hint kinds; HintPointer chooses sprites, positions and touch behaviour per value.
 */
package com.a.a.screen;

public enum HintType
{
	service,
	choosePlayer,
	chooseLevel,
	pass,
	boom,
	shield,
	slide,
	strengthen1,
	strengthen2;
}
