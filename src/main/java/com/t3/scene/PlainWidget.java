/*
 * Concrete Widget that adds nothing, so a bare Widget can be instantiated.
 */
package com.t3.scene;

public final class PlainWidget extends Widget
{
}
