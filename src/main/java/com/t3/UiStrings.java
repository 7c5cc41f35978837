/*
 * Shared sound names kept in mutable static fields, readable from any UI code.
 */
package com.t3;

public final class UiStrings {

   public static String buttonSound = "button";
   public static String noSound = "";
}
