/*
 * A no-argument callback that EventBus.fireEvent runs for an event with a matching name.
 */
package com.zalbenia.event;

public abstract class EventHandler
{
    public abstract void handle();
}
