package com.game.screens.playing.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.classes.commongroups.GroupClaimReward;
import com.game.management.DataConfig;
import com.game.screens.playing.classes.item.GroupBuyItems;
import com.game.screens.playing.classes.item.GroupConfirmUseItem;
import com.game.screens.playing.classes.item.ItemActionDialog;
import com.game.screens.shop.classes.GroupClaimNewItem;
import com.game.storage.BoardAutoSavedData;
import com.game.storage.UserData;
import com.game.storage.UserItemsData;
import core.DataStorage;
import core.sdk.component.BLabel;
import com.game.screens.home.HomeScreen;
import com.game.screens.playing.PlayingScreen;
import com.game.screens.playing.classes.GroupSuggestRating;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.classes.GroupCompleteGame;
import com.game.screens.playing.classes.GroupMelds;
import com.game.screens.playing.classes.GroupSummaryGame;
import com.game.screens.playing.classes.GroupSummaryScore;




import com.game.management.ItemManager;
import com.game.storage.GameData;

import host.AppTest;
import host.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Play from the start against the bots. The game's own classes are instrumented so that their
 * System.currentTimeMillis (bots' thinking, the deal) follows the host's 16 ms frames.
 */
@Config(instrumentedPackages = {"com.game"})
public class PlayTest extends AppTest {

    static Actor actor(Object o, String name) {
        return (Actor) field(o, name);
    }

    static BaseHandler h() {
        return HandlerSingleton.getInstance();
    }

    static boolean shown(Object o) {
        return o != null && ((Actor) o).isVisible() && ((Actor) o).getStage() != null;
    }

    /** A dialog fully faded in, not fading out. */
    static boolean ready(Object dialog) {
        return shown(dialog) && actor(dialog, "container").getColor().a == 1;
    }

    /** The first visible actor of the type on the playing screen's stages. */
    static <T extends Actor> T find(Class<T> type) {
        PlayingScreen s = (PlayingScreen) Host.screen();
        for (Group root : new Group[]{s.stage.getRoot(), s.overlayStage.getRoot()}) {
            T t = find(root, type);
            if (t != null) return t;
        }
        return null;
    }

    static <T extends Actor> T find(Group g, Class<T> type) {
        for (Actor a : g.getChildren()) {
            if (type.isInstance(a) && a.isVisible()) return type.cast(a);
            if (a instanceof Group) {
                T t = find((Group) a, type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Starts the app on a first run, agrees to the privacy policy, taps Play and skips the tutorial. */
    static void startGame() {
        passed.clear();
        raises = refused = botPasses = 0;
        Host.start();
        Host.tap(actor(Host.screen(), "btnPlay"));
        Host.tap(actor(Host.screen(), "btnSkip"));
    }

    static boolean legal(Card card, Player p) {
        Card lead = h().trickRound.leadCard;
        if (lead == null || card.suit.equals(lead.suit)) return true;
        if (p.isHaveSuitCards(lead.suit)) return false;
        return card.suit.equals(h().trumpValue) || !p.isHaveSuitCards(h().trumpValue);
    }

    /** How many times the main player raises the bid when asked; 0 passes. */
    static int raises;
    /** Illegal cards tapped and refused (a trick's card not following the rules stays in hand). */
    static int refused;
    static int picked;
    /** The cards the main player passed to the partner. */
    static List<Card> passed = new ArrayList<>();

    /**
     * One answer of the main player to whatever the game asks now, through the screen's own
     * buttons and cards; false when nothing is asked.
     */
    static boolean answer() {
        if (!(Host.screen() instanceof PlayingScreen)) return false;
        BaseHandler h = h();
        Player me = h.players[0];
        Object o = h.state == 11 ? field(h, "groupBidOrReDeal") : null;
        if (ready(o)) {
            Host.tap(actor(o, "btnBid"));
            return true;
        }
        o = field(h, "groupBidding");
        if (h.state == 4 && ready(o)) {
            for (int i = 0; i < raises; i++) Host.tap(actor(o, "btnHigher"));
            Host.tap(actor(o, raises > 0 ? "btnBid" : "btnPass"));
            return true;
        }
        o = field(h, "groupPickTrump");
        if (h.state == 5 && ready(o) && h.playerWinBidding == 0 && h.trumpValue == null) {
            picked = me.findTrump();
            Host.tap(((List<Actor>) field(o, "listOfSuit")).get(picked - 1));
            return true;
        }
        o = field(h, "groupCardPass");
        if (h.state == 6 && shown(o)) {
            for (String b : new String[]{"btnReceive", "btnPass"}) {
                if (shown(field(o, b))) {
                    Host.tap(actor(o, b));
                    return true;
                }
            }
            if (h.cardPassOfTeamWinBidding.getSize() < 4 && me.cardSet.getSize() > 0 && me.cardSet.getCard(0).clickable) {
                passed.add(me.cardSet.getCard(0));
                Host.tap(me.cardSet.getCard(0).imgContent);
                return true;
            }
        }
        if (h.state == 8 && h.currentTurn == 0 && !h.isWaitingOnTurn && me.cardSet.getSize() > 0 && me.cardSet.getCard(0).clickable) {
            for (Card c : me.cardSet.getCards()) {
                if (!legal(c, me) && refused == 0) {
                    Host.tap(c.imgContent);
                    assertTrue(me.cardSet.getCards().contains(c));
                    assertEquals(0, h.trickRound.getCard(0) == null ? 0 : 1);
                    refused++;
                    return true;
                }
            }
            for (Card c : me.cardSet.getCards()) {
                if (legal(c, me)) {
                    Host.tap(c.imgContent);
                    return true;
                }
            }
        }
        for (Class<? extends Actor> type : List.of(GroupMelds.class, GroupSummaryScore.class, GroupSummaryGame.class)) {
            Actor d = find(type);
            if (ready(d)) {
                Host.tap(actor(d, type == GroupMelds.class ? "btnContinue" : "btnDone"));
                return true;
            }
        }
        return false;
    }

    /** Answers the main player's turns frame by frame until the condition holds. */
    static void play(BooleanSupplier until, int maxFrames) {
        for (int i = 0; i < maxFrames && !until.getAsBoolean(); i++) {
            BaseHandler h = h();
            int state = h.state;
            if (!answer()) Host.frame();
            if (h == h() && state == 6 && h.state == 7) checkPass(h);
        }
        assertTrue("not reached; state " + h().state, until.getAsBoolean());
    }

    /** Bid winners who were not the main player, whose passes were checked. */
    static int botPasses;

    /**
     * Cards moved only between the bid winner and the partner: each holds twelve, together the
     * twenty-four they held before, and the other two hands are as they were.
     */
    static void checkPass(BaseHandler h) {
        int winner = h.playerWinBidding;
        List<Card> before = new ArrayList<>(), after = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<Card> hand = h.players[i].cardSet.getCards();
            assertEquals(12, hand.size());
            if (i % 2 == winner % 2) {
                before.addAll(h.cardsOfPlayerBeforePass.get(i));
                after.addAll(hand);
            } else {
                assertEquals(h.cardsOfPlayerBeforePass.get(i), hand);
            }
        }
        assertTrue(before.stream().allMatch(c -> after.stream().anyMatch(a -> a == c)));
        if (winner != 0) botPasses++;
    }

    static boolean complete() {
        return Host.screen() instanceof PlayingScreen && find(GroupCompleteGame.class) != null;
    }

    /**
     * A hand: redeal after an ad, outbid the bots, pick trump, take the partner's four cards and
     * pass four back, melds, twelve tricks, the summary, and the next hand dealt with the scores
     * saved.
     */
    @Test
    public void hand() {
        startGame();
        // A dealt card is dealing (1) until its 0.3 s move ends.
        Host.until(() -> h().players[0].cardSet.getSize() > 0);
        Host.frame();
        assertEquals(1, (int) h().players[0].cardSet.getCard(0).state);
        Host.until(() -> h().state == 11 && ready(field(h(), "groupBidOrReDeal")), 3000, 0);
        Host.tap(actor(field(h(), "groupBidOrReDeal"), "btnReDeal"));
        Host.until(() -> h().isReDeal);
        raises = 30;
        play(() -> h().state == 7, 20_000);
        BaseHandler h = h();
        assertEquals(0, (int) h.playerWinBidding);
        assertTrue(h.teams[0].bidScore >= 55);
        assertEquals(DataConfig.LIST_OF_SUIT_VALUE.get(picked), h.trumpValue);
        assertEquals(4, passed.size());
        assertTrue(h.players[2].cardSet.getCards().containsAll(passed));
        assertTrue(h.cardsOfPlayerBeforePass.get(2).stream().filter(c -> !h.players[2].cardSet.getCards().contains(c)).allMatch(c -> h.players[0].cardSet.getCards().contains(c)));
        assertEquals(12, h.players[0].cardSet.getSize());
        play(() -> h.state == 8, 2000);
        for (Team t : h.teams) assertEquals((int) t.meldScore, t.members.stream().mapToInt(p -> p.meldScore).sum());
        play(() -> ready(find(GroupSummaryScore.class)), 20_000);
        assertEquals(13, h.listOfTrickRound.size());
        int points = 0;
        for (int i = 1; i < 13; i++) {
            assertEquals(h.listOfTrickRound.get(i - 1).playerHaveHighestCard, h.listOfTrickRound.get(i).playerStartRound);
            points += h.listOfTrickRound.get(i).score;
        }
        assertEquals(points, h.teams[0].trickScore + h.teams[1].trickScore);
        int made = h.teams[0].trickScore + h.teams[0].meldScore;
        assertEquals(made >= h.teams[0].bidScore ? made : -h.teams[0].bidScore, (int) h.teams[0].totalScore);
        Host.tap(actor(find(GroupSummaryScore.class), "btnDone"));
        Host.until(() -> h() != h && h().state == 1);
        assertEquals((Object) h.teams[0].totalScore, GameData.getInstance().boardAutoSavedData.teamScores[0]);
        assertEquals(h.teams[1].totalScore, h().teams[1].totalScore);
        assertEquals(1, (int) h().playerDeal);
        assertEquals(1, (int) DataStorage.loadData(BoardAutoSavedData.class).playerDeal);
    }

    /**
     * A game to 150 against the bots, with the partner's and the bots' passes checked and an
     * illegal card refused, ends with the winner or summary dialog and the complete-game dialog;
     * its ad reward, shop and tables, where table 2 is bought and a game there lost takes the bet;
     * that game's next game at the same table and its Home button.
     */
    @Test
    public void gameEnd() {
        startGame();
        double coin = GameData.getInstance().userData.coin;
        play(PlayTest::complete, 300_000);
        BaseHandler h = h();
        Player me = h.players[0];
        assertTrue(h.teams[h.teamWinGame].totalScore >= 150);
        // The main player never bids here: every pass was a bot's, as partner or between bots.
        assertTrue(botPasses > 0);
        // Some deal of the game gave the main player a card it may not play: it was refused.
        assertEquals(1, refused);
        assertEquals(me.isGameWinner ? BoardConfig.betMoney : -BoardConfig.betMoney, me.coinChange, 0);
        assertEquals(coin + me.coinChange, GameData.getInstance().userData.coin, 0);
        assertEquals(me.isGameWinner ? 1 : 0, (int) GameData.getInstance().userPlayingData.gameWon);
        assertFalse(GameData.getInstance().boardAutoSavedData.gameInProgress);
        Host.frames(70);
        assertEquals(me.isGameWinner, find(GroupSuggestRating.class) != null);
        if (me.isGameWinner) {
            Host.tap(find(GroupSuggestRating.class).btnContinue);
            // Its dim layer takes touches until the dialog has slid away.
            Host.until(() -> find(GroupSuggestRating.class) == null);
        }
        GroupCompleteGame complete = find(GroupCompleteGame.class);
        Group buttons = (Group) field(complete, "groupButtons");
        double wallet = wallet();
        Host.tap(((Group) field(complete, "groupReward")).getChild(2));
        Host.until(() -> wallet() > wallet);
        PlayingScreen screen = (PlayingScreen) Host.screen();
        // The reward popup's dim layer takes touches until the popup has gone by itself.
        Host.until(() -> find(GroupClaimReward.class) == null);
        Host.tap(buttons.getChild(1));
        assertTrue(shown(field(screen, "groupShop")));
        actor(screen, "groupShop").setVisible(false);
        Host.tap(buttons.getChild(2));
        Actor select = actor(screen, "groupSelectTable");
        assertTrue(shown(select));
        // Table 2 bought and begun; bidding far past its cards, the main player loses the game.
        GameData.getInstance().userData.changeCoin(1000);
        Host.tap(((List<Actor>) field(select, "groupTables")).get(1));
        Host.frames(30);
        Host.tap(actor(field(select, "groupConfirmBuyItem"), "btnBuy"));
        Host.frames(40);
        Host.tap(actor(find(GroupClaimNewItem.class), "btnClaim"));
        Host.until(() -> find(GroupClaimNewItem.class) == null);
        Host.tap(actor(select, "btnBegin"));
        Host.until(() -> Host.screen() != screen && h().state == 1);
        coin = GameData.getInstance().userData.coin;
        raises = 60;
        play(PlayTest::complete, 300_000);
        assertEquals(coin - 200, GameData.getInstance().userData.coin, 0);
        PlayingScreen lost = (PlayingScreen) Host.screen();
        Host.tap(((Group) field(find(GroupCompleteGame.class), "groupButtons")).getChild(3));
        Host.until(() -> Host.screen() != lost && h().state == 1);
        assertEquals(0, (int) h().teams[0].totalScore);
        assertEquals(200, BoardConfig.betMoney, 0);
        play(PlayTest::complete, 300_000);
        Host.tap(((Group) field(find(GroupCompleteGame.class), "groupButtons")).getChild(0));
        Host.until(() -> Host.screen() instanceof HomeScreen);
    }

    /** The first game won asks for a rating; Continue opens the game's store page. */
    @Test
    public void rating() {
        startGame();
        play(() -> h().state == 8, 20_000);
        // The main player's team far ahead: this hand ends the game.
        h().teams[0].totalScore = 1000;
        play(PlayTest::complete, 20_000);
        Host.frames(70);
        Host.tap(find(GroupSuggestRating.class).btnContinue);
        assertEquals(com.game.Config.STORE_URL, openedLink());
    }

    /** Coins, diamonds and puzzle pieces: the ad reward of a game pays one of them. */
    static double wallet() {
        UserData user = GameData.getInstance().userData;
        return user.coin + user.diamond + user.puzzle;
    }

    static void confirm(String item) {
        Host.tap(actor(h().groupButtonFeature, item));
        Host.frames(20);
        Host.tap(actor(find(GroupConfirmUseItem.class), "btnConfirm"));
        Host.frames(30);
        assertTrue(find(ItemActionDialog.class) != null);
    }

    /**
     * Items in play: sorting the hand; hint, eye and undo with their confirmations; buying a hint
     * after an ad; settings and quitting to Home.
     */
    @Test
    public void items() {
        startGame();
        play(() -> ready(field(h(), "groupBidding")), 3000);
        BaseHandler h = h();
        UserItemsData items = GameData.getInstance().userItemsData;
        Host.tap(actor(h.groupButtonFeature, "btnSort"));
        assertEquals(CardSetSort.SORT_ASC, h.players[0].cardSet.sortType);
        confirm("btnItemHint");
        assertEquals(0, (int) items.itemHint);
        assertTrue(((BLabel) field(find(ItemActionDialog.class), "labelMessage")).getLabel().getText().toString().contains("" + h.players[0].possibleBid));
        confirm("btnItemEye");
        assertEquals(0, (int) items.itemEye);
        assertTrue(h.players[2].isForceShowCardByItem);
        play(() -> h.state == 8 && h.trickRound != null && h.trickRound.getCard(0) != null, 20_000);
        Card card = h.trickRound.getCard(0);
        confirm("btnItemUndo");
        assertEquals(0, (int) items.itemUndo);
        assertTrue(h.players[0].cardSet.getCards().contains(card));
        PlayingScreen screen = (PlayingScreen) Host.screen();
        Host.tap(screen.backLayer.getChild(3));
        assertTrue(BoardConfig.isPause && shown(screen.groupSettings));
        Host.tap(actor(screen.groupSettings, "btnBackToHome"));
        Host.frames(20);
        Host.tap(screen.groupBackToHome.btnQuit);
        Host.until(() -> Host.screen() instanceof HomeScreen);
    }

    /** Undo while the trick the main player's card ended is collected: the round is played again. */
    @Test
    public void undoLastCard() {
        startGame();
        play(() -> h().state == 8 && h().trickRound != null && h().trickRound.playerStartRound == 1 && h().trickRound.getCard(0) != null && h().currentTurn == 1, 60_000);
        confirm("btnItemUndo");
        play(() -> h().trickRound.getCard(0) != null, 2000);
    }

    /** With no hint left, its button offers to buy: an ad gives one, diamonds buy a pack. */
    @Test
    public void buyItem() {
        startGame();
        play(() -> ready(field(h(), "groupBidding")), 3000);
        UserItemsData items = GameData.getInstance().userItemsData;
        confirm("btnItemHint");
        Host.tap(actor(h().groupButtonFeature, "btnItemHint"));
        Host.frames(20);
        Group ad = ((List<Group>) field(find(GroupBuyItems.class), "listOfGroupItem")).get(0);
        Host.tap(ad.getChild(ad.getChildren().size - 1));
        Host.until(() -> items.itemHint == 1);
        Host.frames(60);
        Host.tap(actor(find(GroupClaimReward.class), "btnClaim"));
        Host.frames(60);

        // Then the first pack for diamonds.
        confirm("btnItemHint");
        Host.tap(actor(h().groupButtonFeature, "btnItemHint"));
        Host.frames(20);
        Group pack = ((List<Group>) field(find(GroupBuyItems.class), "listOfGroupItem")).get(1);
        double diamonds = GameData.getInstance().userData.diamond;
        Host.tap(pack.getChild(pack.getChildren().size - 1));
        Host.frames(60);
        assertEquals(diamonds - ItemManager.LIST_OF_HINT_PACK_PRICE.get(0), GameData.getInstance().userData.diamond, 0);
        assertEquals(ItemManager.LIST_OF_HINT_PACK.get(0).intValue(), (int) items.itemHint);
    }
}
