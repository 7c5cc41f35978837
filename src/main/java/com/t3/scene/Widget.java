/*
 * An empty public class with no fields or methods of its own.
 */
package com.t3.scene;

public class Widget
{
}
