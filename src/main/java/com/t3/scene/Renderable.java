/*
 * Declares no members, so implementing it only gives a class this type.
 */
package com.t3.scene;

public interface Renderable
{
}
