package com.lg.starboom.bean;

/** A reward the player can claim once: its type, and the text that shows what it gives. */
public class QueryRewardsBean {
    private String type;
    private String rewards;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }
}
