package com.zalbenia.event;

import java.util.HashMap;

/**
 * One handler per event name; a later addListener for the same name replaces the earlier one.
 */
public abstract class EventBus
{
    private HashMap listeners = new HashMap();

    public final void addListener(String name, EventHandler handler)
    {
        listeners.put(name, handler);
    }

    /**
     * Runs the handler registered under the event's name; an event nobody listens to is dropped.
     */
    public final void fireEvent(Event event)
    {
        EventHandler handler = (EventHandler)listeners.get(event.name);
        if (handler != null)
        { handler.handle(); }
    }
}
