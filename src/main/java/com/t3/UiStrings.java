package com.t3;

/**
 * These fields are public and non-final, so any code can reassign them.
 */
public final class UiStrings {

   public static String typeName = "button";
   public static String emptyText = "";
}
