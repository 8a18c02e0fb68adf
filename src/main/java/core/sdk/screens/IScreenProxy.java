/*
 * Lists the screen navigation requests a caller can make without knowing how screens are built;
 * each method takes no arguments and returns nothing.
 */
package core.sdk.screens;

public interface IScreenProxy {
    void goHomeScreen();
    void goLeaderboard();
    void goUserInfo();
    void goShopScreen();
    void goAchievements();
    void goDailyGiftScreen();
    void goDiamondShopScreen();

    void goTutorialScreen();
    void goWaitingRoomScreen();
    void goPlayWithFriendsScreen();
    void goSelectTableScreen();
    void goSelectBoardScreen();
    void goPlaying();

    void goLoadingMenu();

    void goShop();

}
