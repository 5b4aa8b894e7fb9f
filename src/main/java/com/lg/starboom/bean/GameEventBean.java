/*
 * One analytics event from the game: StarboomManger.gameEvent sends eventName as the AppsFlyer
 * event name and eventValue as that event's values.
 */
package com.lg.starboom.bean;

import java.util.Map;

public class GameEventBean {
    private String eventName;
    private Map<String, Object> eventValue;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, Object> getEventValue() {
        return eventValue;
    }

    public void setEventValue(Map<String, Object> eventValue) {
        this.eventValue = eventValue;
    }
}
