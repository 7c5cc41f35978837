/*
 * A callback taking any arguments; showInputDialog passes the entered text first.
 */
package com.zalbenia.pool;

public abstract class Task
{
    public abstract void execute(Object... args);
}
