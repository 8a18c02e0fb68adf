/*
 * Shows the player's avatar, shortened name, and coin and diamond balances in a strip at the top
 * of the screen, all read from GameData. A single shared instance is created on the first
 * getInstance call. updateInfo rereads everything and sets it at once, while updateUserCoin and
 * updateUserDiamond animate the new text with a sound. The WithEffect methods step a wallet's text
 * up to the saved total in timed increments. Each update reads the stored values, so new balances
 * must be saved to GameData before calling it.
 */
package com.game.classes.commongroups;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.storage.GameData;

import core.classes.Util;
import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BLabel;

public class GroupUser extends BGroup {
    public static GroupUser instance;
    public BAvatar userAvatar;
    public BWallet coin, diamond;
    public BLabel labelUserName;
    public static Float AVATAR_SIZE = 80f;

    public String userName;

    public static GroupUser getInstance() {
        if (instance == null) {
            instance = new GroupUser();
        }
        return instance;
    }

    public GroupUser() {
        // Centres the group horizontally and puts its centre AVATAR_SIZE/2 below the top padding,
        // so an 80-unit avatar's top meets the padding line.
        setPosition(Config.CENTER.x, Config.HEIGHT - Config.PADDING.y - AVATAR_SIZE / 2, Align.center);

        //User Avatar
        userAvatar = new BAvatar(
                Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped),
                Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped),
                AVATAR_SIZE
        );
        // x is relative to the group's centre. Shifting left by half the screen width, then right
        // by padding plus half an avatar, puts the avatar's left edge PADDING.x in from the left
        // of a screen-centred group.
        userAvatar.setPosition(
                -Config.WIDTH / 2f + Config.PADDING.x + AVATAR_SIZE / 2,
                0,
                Align.center
        );
        this.addActor(userAvatar);

        //userName
        formatUserName();
        labelUserName = new BLabel(Assets.font, userName, Config.COLOR_YELLOW, 0.5f);
        labelUserName.setPosition(5, 40, Align.left);
        labelUserName.setAlignment(Align.left);
        this.addActor(labelUserName);

        //Init wallet
        initGroupCoin();
        initGroupDiamond();
    }

    public void initGroupCoin() {
        coin = new BWallet(
                Assets.common.findRegion("coinPad"),
                Assets.common.findRegion("coin"),
                Util.convertMoneyToShortString(GameData.getInstance().userData.coin.doubleValue())
        );
        coin.setPosition(-120, 0, Align.center);
        this.addActor(coin);
    }

    public void initGroupDiamond() {
        diamond = new BWallet(
                Assets.common.findRegion("coinPad"),
                Assets.common.findRegion("diamond"),
                Util.convertMoneyToShortString(GameData.getInstance().userData.diamond.doubleValue())
        );
        diamond.setPosition(120, 0, Align.center);
        this.addActor(diamond);
    }

    /**
     * Keeps at most the first six characters, e.g. a stored "PlayerOne" shows as "Player". Names
     * of six or fewer characters are kept whole.
     */
    public void formatUserName() {
        userName = GameData.getInstance().userData.name;
        if (userName.length() > 6) {
            userName = userName.substring(0, 6);
        }
    }

    /**
     * Sets every value directly, with no animation or sound, unlike updateUserCoin and
     * updateUserDiamond.
     */
    public void updateInfo() {
        coin.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.coin));
        diamond.setText(Util.convertMoneyToShortString(GameData.getInstance().userData.diamond));
        this.userAvatar.changeFrame(Assets.frame.findRegion(GameData.getInstance().userItemsData.frameEquipped));
        this.userAvatar.changeAvatar(Assets.avatar.findRegion(GameData.getInstance().userItemsData.avatarEquipped));
        formatUserName();
        labelUserName.setText(userName);
    }

    public void updateUserCoin() {

        coin.setTextWithAnimation(Util.convertMoneyToShortString(GameData.getInstance().userData.coin));
        Events.playSound(Assets.walletChangeSound);
    }

    public void updateUserDiamond() {
        diamond.setTextWithAnimation(Util.convertMoneyToShortString(GameData.getInstance().userData.diamond));
        Events.playSound(Assets.walletChangeSound);
    }

    /**
     * The argument is the amount just added, not an earlier balance. It arrives as
     * beforeUpdateValue together with the already-updated total.
     */
    public void updateUserCoinWithEffect(final Double coinToUpdate) {
        updateWalletWithEffect(coinToUpdate, this.coin, GameData.getInstance().userData.coin);
    }

    public void updateUserDiamondWithEffect(final Double diamondToUpdate) {
        updateWalletWithEffect(diamondToUpdate, this.diamond, GameData.getInstance().userData.diamond);
    }

    public void initEventOnClickToAvatar(RunnableAction runnableAction) {
        Events.touch(userAvatar, runnableAction);
    }

    void updateWalletWithEffect(final Double beforeUpdateValue, final BWallet wallet, final Double nowValue) {
        // With N icons, step i shows now - added + (i+1) * added / N, so the last step equals the
        // saved total. Example: total 1000, added 300 and N 3 give base 800 and delta 100, showing
        // 800, 900, then 1000.
        final Double baseCoinToUpdate = nowValue - beforeUpdateValue + beforeUpdateValue / Config.NUM_OF_CLAIM_REWARD_ICONS;
        final Double deltaCoinToUpdate = beforeUpdateValue / Config.NUM_OF_CLAIM_REWARD_ICONS;
        Float deltaTime = Config.CLAIM_REWARD_MOVETIME_EFFECT_DELTATIME;
        Float delayTime = 0f;

        for (int i = 0; i < Config.NUM_OF_CLAIM_REWARD_ICONS; i++) {
            // The delay grows before use, so step i fires after (i+1) * deltaTime. With N of 0, no
            // step is scheduled.
            delayTime += deltaTime;
            final int iconIndex = i;
            wallet.addAction(Actions.sequence(
                    Actions.delay(delayTime),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            wallet.setTextWhenClaimReward(Util.convertMoneyToShortString(
                                    baseCoinToUpdate + (iconIndex) * deltaCoinToUpdate
                            ));
                        }
                    })
            ));
        }
    }
}
