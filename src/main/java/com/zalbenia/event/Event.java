/*
 * Carries only a name, which EventBus uses to pick the handler.
 */
package com.zalbenia.event;

public class Event
{
    public final String name;

    public Event(String name)
    {
        this.name = name;
    }
}
