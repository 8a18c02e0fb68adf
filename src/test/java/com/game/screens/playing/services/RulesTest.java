package com.game.screens.playing.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.management.DataConfig;
import com.game.storage.GameData;

import host.AppTest;
import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules the play rests on, through the game's own rule classes and handler. Cards are written
 * "AS" (value 9 J Q K T A, suit S C D H); the app is started first because a card draws its faces
 * from the loaded atlases.
 */
public class RulesTest extends AppTest {
    static final String VALUES = "9JQKTA", SUITS = "SCDH";
    static final int S = DataConfig.CARD_SUIT_SPADE, D = DataConfig.CARD_SUIT_DIAMOND, H = DataConfig.CARD_SUIT_HEART;

    @Before
    public void startApp() {
        Host.start();
    }

    static List<Card> cards(String spec) {
        List<Card> list = new ArrayList<>();
        for (String c : spec.split(" ")) {
            list.add(new Card(VALUES.indexOf(c.charAt(0)) + 1, SUITS.indexOf(c.charAt(1)) + 1));
        }
        return list;
    }

    static CardSet hand(String spec) {
        CardSet set = new CardSet();
        for (Card c : cards(spec)) {
            set.addCard(c, false);
        }
        return set;
    }

    static String names(Collection<Card> cards) {
        return cards.stream().map(c -> "" + VALUES.charAt(c.value - 1) + SUITS.charAt(c.suit - 1)).sorted().collect(Collectors.joining(" "));
    }

    static String name(Card card) {
        return names(Arrays.asList(card));
    }

    @Test
    public void meldsFoundAndScored() {
        // Run 15 (its king and queen make no trump marriage), the second trump king and queen a
        // trump marriage 4, trump nine 1, non-trump marriage 2, four aces 10, one pinochle 4.
        Melds melds = CardSetFindMeld.findMeld(cards("AS TS KS QS JS 9S KS QS KH QH AH AC AD JD"), S);
        assertEquals(36, (int) melds.calculateScore());
        assertEquals(Arrays.asList(DataConfig.MELD_TRUMP_NINE, DataConfig.MELD_TRUMP_RUN, DataConfig.MELD_TRUMP_MARRIAGE,
                DataConfig.MELD_NON_TRUMP_MARRIAGE, DataConfig.MELD_FOUR_ACES, DataConfig.MELD_PINOCHLE), melds.listOfMeld);

        // Doubles: double run 150, double pinochle 30, two trump nines 2 (nines count singly).
        melds = CardSetFindMeld.findMeld(cards("AS AS TS TS KS KS QS QS JS JS JD JD 9S 9S"), S);
        assertEquals(182, (int) melds.calculateScore());
        assertEquals(2, (int) melds.meldCounter[DataConfig.MELD_TRUMP_RUN]);
    }

    @Test
    public void trickWinnerLegalCardAndBotChoice() {
        // Highest of the led suit wins, a tie stays with the first, trump beats it; aces, tens and
        // kings score 1, the twelfth trick 1 more.
        TrickRound trick = new TrickRound(12, 0, S);
        List<Card> played = cards("TH AH AH 9S");
        for (int i = 0; i < 4; i++) {
            trick.cardPlaced(i, played.get(i));
            assertEquals(i == 0 ? 0 : i == 3 ? 3 : 1, (int) trick.playerHaveHighestCard);
        }
        assertEquals(4, (int) trick.score);
        // An off-suit card never wins; a higher trump beats a trump.
        trick = new TrickRound(1, 0, S);
        played = cards("9H AC JS QS");
        for (int i = 0; i < 4; i++) {
            trick.cardPlaced(i, played.get(i));
        }
        assertEquals(3, (int) trick.playerHaveHighestCard);
        assertEquals(1, (int) trick.score);

        // The player must follow the led suit, else play trump, else anything.
        assertFalse(playerPlays("KH 9C 9S", 1));
        assertTrue(playerPlays("KH 9C 9S", 0));
        assertFalse(playerPlays("9C 9S", 0));
        assertTrue(playerPlays("9C 9S", 1));
        assertTrue(playerPlays("9C 9D", 0));

        // Bots lead an ace (trump first), else the lowest card off trump with under two trumps,
        // else the lowest trump.
        assertEquals("AS", botPlays("AC AS 9D", ""));
        assertEquals("9D", botPlays("JS KD 9D", ""));
        assertEquals("JS", botPlays("JS QS 9D", ""));
        // Following: the lowest card that beats; if none, the lowest scoring card when the partner
        // wins, else the lowest card; without the suit the lowest trump, without both the lowest.
        assertEquals("TH", botPlays("AH TH 9H", "KH"));
        assertEquals("KH", botPlays("TH KH JH", "AH 9H"));
        assertEquals("JH", botPlays("TH KH JH", "AH"));
        assertEquals("9S", botPlays("JS 9S AC", "AH"));
        assertEquals("9D", botPlays("AC 9D", "AH"));
    }

    /** Seat 0 taps card index of its hand after seat 1 led an ace of hearts, spades trump. */
    static boolean playerPlays(String spec, int index) {
        BaseHandler h = new BaseHandler();
        h.initTeams();
        h.initPlayers();
        for (Card c : cards(spec)) {
            h.players[0].addCard(c);
        }
        Card card = h.players[0].cardSet.getCard(index);
        CardSetFindTrick.resetDataWhenStartTrick();
        h.trumpValue = S;
        h.currentTurn = 0;
        h.trickRound = new TrickRound(1, 1, S);
        h.trickRound.cardPlaced(1, cards("AH").get(0));
        h.mainPlayerRequirePlaceCardToTrick(card);
        boolean placed = h.trickRound.getCard(0) == card;
        assertEquals(placed, !h.players[0].cardSet.getCards().contains(card));
        return placed;
    }

    /** The card the bot in the seat after the played cards chooses, spades trump. */
    static String botPlays(String spec, String playedSpec) {
        TrickRound trick = new TrickRound(1, 0, S);
        int seat = 0;
        for (Card c : playedSpec.isEmpty() ? new ArrayList<Card>() : cards(playedSpec)) {
            trick.cardPlaced(seat++, c);
        }
        return name(CardSetFindTrick.findCardPlaceToTrick(trick, hand(spec), seat));
    }

    @Test
    public void cardsPassedBetweenPartners() {
        // Winner to partner: plain cards lowest first, nines too; meld cards are kept.
        assertEquals("9C 9H JS KH", passed("QS JD KC QC 9H 9C AS AC TS TD KH JS", H, false));
        // A meld-heavy hand with one plain card: then the pinochle cards, then the lowest left.
        assertEquals("9C JD JS QS", passed("AS TS KS QS JS AH AC AD KH QH JD 9C", S, false));
        // Partner to winner: aces, pinochle cards (diamonds trump), trumps highest first.
        assertEquals("AS JD QS TD", passed("AS QS JD TD 9D KC 9C JH", D, true));
        // Then the lowest leftovers.
        assertEquals("9H 9S JH KS", passed("KS 9S 9H JH QD TC", S, true));
    }

    static String passed(String spec, int trump, boolean passToWinner) {
        CardSet set = hand(spec);
        CardPass pass = CardSetFindPass.findCardToPass(set, trump, passToWinner);
        assertEquals(4, pass.getSize());
        assertEquals(spec.split(" ").length - 4, set.getSize());
        return names(pass.getCards());
    }

    @Test
    public void botBiddingGameEndAndHandScore() {
        BaseHandler h = new BaseHandler();
        HandlerSingleton.setHandlerInstance(h);
        h.initTeams();
        h.initPlayers();
        for (Player p : h.players) {
            p.initGroupBid();
        }
        // A bot may bid up to 25 plus the melds of its longest suit: a spade run gives 40.
        for (Card c : cards("AS TS KS QS JS 9H KC")) {
            h.players[1].addCard(c);
        }
        h.players[1].findPossibleBid();
        assertEquals(40, (int) h.players[1].possibleBid);
        h.listOfPlayerPassBidding = new ArrayList<>();
        h.isFirstBid = false;
        h.currentTurnStartAt = 0L;
        h.currentBid = 39;
        assertEquals(Arrays.asList(), bid(h, 1));
        assertEquals(40, (int) h.currentBid);
        assertEquals(40, (int) h.players[1].bidScore);
        // At its limit it passes.
        h.players[3].possibleBid = 40;
        assertEquals(Arrays.asList(3), bid(h, 3));
        // With both opponents out it does not outbid its partner.
        h.players[1].possibleBid = 50;
        h.listOfPlayerPassBidding = new ArrayList<>(Arrays.asList(0, 2));
        assertEquals(Arrays.asList(0, 2, 1), bid(h, 1));
        assertEquals(40, (int) h.currentBid);

        // Failed bid: trick 20 + meld 8 under 30 costs the bid; the other team adds its points.
        Team bidders = h.teams[0], others = h.teams[1];
        h.teamWinBidding = 0;
        bidders.isBiddingWinner = true;
        score(h, 30, 20, 8, 5, 4);
        assertEquals(-30, (int) bidders.totalScore);
        assertFalse(bidders.isCompleteBid);
        assertEquals(9, (int) others.totalScore);
        // Made bid: trick and meld points count, and the main player's made bids are counted.
        score(h, 28, 20, 8, 5, 4);
        assertEquals(-2, (int) bidders.totalScore);
        assertTrue(bidders.isCompleteBid);
        assertEquals(1, (int) GameData.getInstance().userPlayingData.completeBid);

        // Game end at 150: the bidding team wins when both reach it, else whoever reaches it.
        assertFalse(ends(h, 149, 149));
        assertTrue(ends(h, 140, 150));
        assertEquals(others.index, h.teamWinGame);
        assertTrue(ends(h, 155, 160));
        assertEquals(bidders.index, h.teamWinGame);
    }

    static List<Integer> bid(BaseHandler h, int seat) {
        h.currentTurn = seat;
        h.isWaitingOnTurn = false;
        h.updateBidding();
        return h.listOfPlayerPassBidding;
    }

    static void score(BaseHandler h, int bid, int trick, int meld, int otherTrick, int otherMeld) {
        for (Team team : h.teams) {
            team.resetDataForNextMatch();
        }
        h.teams[0].isBiddingWinner = true;
        h.teams[0].bidScore = bid;
        h.teams[0].trickScore = trick;
        h.teams[0].meldScore = meld;
        h.teams[1].trickScore = otherTrick;
        h.teams[1].meldScore = otherMeld;
        h.startSummary();
    }

    static boolean ends(BaseHandler h, int bidders, int others) {
        h.teams[0].totalScore = bidders;
        h.teams[1].totalScore = others;
        h.teamWinGame = -1;
        return h.isCompleteGame();
    }
}
