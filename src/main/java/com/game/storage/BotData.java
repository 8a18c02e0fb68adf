/*
 * Builds a bot player profile with a random ID and coin amount. The no-argument form also
 * randomizes name, frame and avatar, while the other takes them from the caller.
 */
package com.game.storage;

import com.game.management.DataConfig;

import core.classes.Util;

public class BotData {
    public String name, ID, frame, avatar;
    public Integer rank;
    public Double coin;
    public Boolean isUser;

    public BotData() {
        this.name = Util.getRandomName();
        this.ID = String.format("%d", Util.getRandomNumberInRange(1000, 9000));
        // Frame and avatar are stored as the decimal string of a number drawn from 1 up to the
        // size of the matching DataConfig list.
        this.frame = String.valueOf(Util.getRandomNumberInRange(1, DataConfig.LIST_OF_FRAME.size()));
        this.avatar = String.valueOf(Util.getRandomNumberInRange(1, DataConfig.LIST_OF_AVATAR.size()));
        this.rank = 0;
        // Coin is always a multiple of 10,000,000; for example, a draw of 3 gives 30,000,000.
        this.coin = Util.getRandomNumberInRange(1, 100) * 10000000d;
        this.isUser = false;
    }

    public BotData(String nameBot, String avatarBot, String frameBot) {
        this.name = nameBot;
        this.ID = String.format("%d", Util.getRandomNumberInRange(1000, 9000));
        this.frame = frameBot;
        this.avatar = avatarBot;
        this.rank = 0;
        this.coin = Util.getRandomNumberInRange(1, 100) * 10000000d;
        this.isUser = false;

    }
}
