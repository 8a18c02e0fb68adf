/*
 * Runs one hand of a two-team trick-taking card game as a state machine, with players 0 and 2 on
 * one team and players 1 and 3 on the other. changeState records a phase and runs its start
 * method. update is polled repeatedly and advances only the deal, deal-complete, bid and trick
 * phases, and only while isReadyOnState is set and the board is not paused. The phases chain
 * through deal, bidding, trump pick, card passing, melds, twelve trick rounds, summary and
 * completion, mostly through animation or dialog callbacks that call changeState. Hint, undo and
 * eye items pause the board, ask for confirmation and then act on the shared public fields; undo
 * rewinds through saved pre-pass hands and the list of trick rounds.
 */
package com.game.screens.playing.services;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.BGame;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.screens.achievements.services.AchievementsNotifier;
import com.game.screens.base.BScreen;
import com.game.screens.playing.classes.GroupBidding;
import com.game.screens.playing.classes.GroupButtonFeature;
import com.game.screens.playing.classes.GroupCardPass;
import com.game.screens.playing.classes.GroupCompleteGame;
import com.game.screens.playing.classes.GroupMelds;
import com.game.screens.playing.classes.GroupPickTrump;
import com.game.screens.playing.classes.GroupStatistic;
import com.game.screens.playing.classes.GroupSummaryGame;
import com.game.screens.playing.classes.GroupSummaryScore;
import com.game.screens.playing.classes.GroupTrick;
import com.game.screens.playing.classes.GroupTrump;
import com.game.screens.playing.classes.GroupWinner;
import com.game.screens.playing.classes.item.GroupBuyItems;
import com.game.screens.playing.classes.item.GroupConfirmUseItem;
import com.game.screens.playing.classes.item.ItemActionDialog;
import com.game.screens.playing.data.BoardConfig;
import com.game.screens.playing.data.SessionData;
import com.game.storage.BotData;
import com.game.storage.GameData;
import com.game.storage.UserData;

import core.classes.Util;
import core.sdk.component.BLabel;
import core.sdk.platform.PlatformProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseHandler {

    GroupStatistic groupStatistic;
    GroupTrump groupTrump;
    GroupTrick groupTrick;
    public GroupCompleteGame groupCompleteGame;
    public GroupButtonFeature groupButtonFeature;
    /**
     * The groups for bidding, trump pick, card pass, melds and trick stay null until their phase
     * first starts, which is why undoToBid checks each one before removing it.
     */
    GroupMelds groupMelds;
    GroupCardPass groupCardPass;
    GroupPickTrump groupPickTrump;
    GroupBidding groupBidding;
    GroupBuyItems groupBuyItems;

    // - Team, player, deck, cards, trick
    public Integer gameType = 0;
    /**
     * init creates the deck and initCards fills it with two copies of every value and suit pair;
     * updateDeal drains it from the end, three cards at a time.
     */
    public CardDeck cardDeck;
    /**
     * Index 0 holds players 0 and 2 and index 1 holds players 1 and 3, as assigned at the end of
     * initPlayers. Scores, bid results and the game-winner flag are kept per team.
     */
    public Team[] teams;
    public Player[] players;
    /**
     * The round in progress. Once startTrickRound has run, it is also the last element of
     * listOfTrickRound.
     */
    public TrickRound trickRound;
    /**
     * Holds the cards moving between the bid winner and their partner during the pass phase. The
     * main player fills it one click at a time up to CARD_PASS_COUNTER cards, and the receiving
     * hand empties it with removeLastCard.
     */
    public CardPass cardPassOfTeamWinBidding;

    // - Bidding data
    public Integer trumpValue;
    /**
     * Read from the autosave at every deal. saveTeamScores stores the next seat, so the deal
     * rotates one seat per hand.
     */
    public Integer playerDeal;
    /**
     * bidComplete resets this to -1 and then sets it to the single player who never passed. The
     * pass, trick, hint and undo logic all branch on whether it equals the main player's or the
     * partner's index.
     */
    public Integer playerWinBidding;
    public Integer teamWinBidding;
    /**
     * Stays -1 until isCompleteGame finds a team at or above SCORE_TO_WIN. saveTeamsAndPlayersData
     * indexes teams with it, so it must be set by then.
     */
    public Integer teamWinGame;

    // - State
    public Integer state;

    // - Prepare undo data
    public List<List<Card>> cardsOfPlayerBeforePass;
    /**
     * Element 0 is a seed round whose only use is carrying the bid winner as
     * playerHaveHighestCard. Element k is trick round k, so listOfTrickRound.get(trickTurnCounter)
     * holds the last finished round, whose winner leads the next one.
     */
    public List<TrickRound> listOfTrickRound;
    /**
     * init sets both flags true. undoToBid clears calculateBidData when the main player had won
     * the bid, and undoToPassCards clears calculateMeldData; this class only writes them.
     */
    public Boolean calculateBidData;
    public Boolean calculateMeldData;

    // - State syn data
    public Boolean isReadyOnState;
    /**
     * The seat whose action the deal, bid or trick phase is waiting for. It is advanced only
     * through findNextTurn, which wraps from the last seat to 0.
     */
    public Integer currentTurn;
    /**
     * Counts trick rounds started in this hand. The hand goes to the summary after round 12 is
     * collected, and undo subtracts from it before replaying.
     */
    public Integer trickTurnCounter;
    /**
     * Set true as soon as an action for the current turn starts, so repeated update calls don't
     * act twice while an animation runs. nextTurn and startTrickRound clear it.
     */
    public Boolean isWaitingOnTurn;
    /**
     * Millisecond timestamp of the start of the current turn. The 150 ms deal spacing and the
     * bots' 1 to 2 second thinking delay are measured from it.
     */
    public Long currentTurnStartAt;
    /**
     * Scratch field that findNextTurn overwrites with each result it returns.
     */
    public Integer targetNextTurn;
    /**
     * init sets this false. When it is true, updateDealComplete goes straight to bidding instead
     * of offering the bid or re-deal choice.
     */
    public Boolean isReDeal;

    // - Bidding data
    public Boolean isFirstBid;
    /**
     * Starts at MIN_OF_BID. The automatic opening bid keeps that value, and each later bid raises
     * it by exactly one.
     */
    public Integer currentBid;
    /**
     * Seats that have passed, in order. Bidding ends when it holds numOfPlayer - 1 entries, and
     * nexTurnBid skips every seat listed here.
     */
    public List<Integer> listOfPlayerPassBidding;

    /**
     * Clears isReadyOnState before dispatching, so update ignores the new state until the start
     * method, or a callback it schedules, sets the flag again. The start method runs
     * synchronously, so a start method that calls changeState itself nests calls. A state with no
     * case, such as STATE_WAITNG_USER_ACTION, is only stored and leaves update idle.
     */
    public void changeState(int state){
        this.state = state;
        isReadyOnState = false;
        switch (this.state){
            case Config.STATE_INIT:{
                init(); break;
            }
            case Config.STATE_DEAL:{
                startDeal(); break;
            }
            case Config.STATE_DEAL_COMPLETE:{
                sortAndShowCardAfterDeal(); break;
            }
            case Config.STATE_BID:{
                startBidding(); break;
            }
            case Config.STATE_PICK_TRUMP:{
                startPickTrump(); break;
            }
            case Config.STATE_PASS_CARDS:{
                startPassCards(); break;
            }
            case Config.STATE_MELD:{
                startMelds(); break;
            }
            case Config.STATE_TRICK:{
                startTrick(); break;
            }
            case Config.STATE_COMPLETE:{
                startComplete(); break;
            }
            case Config.STATE_SUMMARY:{
                startSummary(); break;
            }
        }
    }
    // - State flow control
    public void update(){
        // This early return also skips player.update, so every player stops ticking during a pause
        // and while a phase intro label is still animating.
        if(!isReadyOnState || BoardConfig.isPause) return;

        // Only these four states are polled. Pick trump, pass cards, melds, summary and complete
        // advance only through the callbacks of their dialogs and animations.
        switch (state){
            case Config.STATE_DEAL:{
                updateDeal();
                break;
            }
            case Config.STATE_DEAL_COMPLETE:{
                updateDealComplete();
                break;
            }
            case Config.STATE_BID:{
                updateBidding();
                break;
            }
            case Config.STATE_TRICK:{
                updateTrick();
                break;
            }
        }

        for(Player player: players){
            player.update();
        }
    }
    /**
     * The order matters: teams must exist before initPlayers adds members to them, cardDeck must
     * exist before initCards fills it, and groupButtonFeature must be built before the deal
     * reaches updateDealComplete, which calls it. The method ends by entering the deal state.
     */
    public void init(){
        state = Config.STATE_INIT;
        cardDeck = new CardDeck();
        trickTurnCounter = 0;
        currentTurnStartAt = System.currentTimeMillis();
        isReadyOnState = false;
        teamWinGame = -1;
        isReDeal = false;
        calculateBidData = calculateMeldData = true;
        initTeams();
        initPlayers();
        initCards();
        initEmoji();
        initGroupStatistic();
        initGroupUserItems();
        changeState(Config.STATE_DEAL);
    }
    /**
     * For a resumed board, each team's total score is restored from the autosave by its array
     * position. For a new board, totals come from the Team constructor.
     */
    void initTeams(){
        teams = new Team[BoardConfig.numOfTeam];

        teams[0] = new Team(Config.VERTICAL_TEAM_INDEX, "Red");
        teams[1] = new Team(Config.HORIZONTAL_TEAM_INDEX, "Blue");

        // Scores are restored only when the board is not new. saveTeamScores clears isNewBoard
        // after each hand that does not end the game.
        if(!BoardConfig.isNewBoard){
            for(int i = 0; i<teams.length; i++){
                teams[i].totalScore = GameData.getInstance().boardAutoSavedData.teamScores[i];
            }
        }
    }
    /**
     * The main player always sits at index 0 and bots fill seats 1 to numOfPlayer - 1, each built
     * with its own seat number. A new board creates fresh BotData and appends its name, avatar and
     * frame to the autosave, so a resumed board rebuilds the same bots in the same seats from
     * those saved lists.
     */
    void initPlayers(){
        players = new Player[BoardConfig.numOfPlayer];

        BoardConfig.setMainPlayerIndex(0);

        Vector2[] playersPosition = Config.PLAYERS_POSITION;
        UserData userData = GameData.getInstance().userData;
        players[0] = new MainPlayer(userData.id, userData.name, GameData.getInstance().userItemsData.avatarEquipped, GameData.getInstance().userItemsData.frameEquipped, userData.coin, playersPosition[0], 0);
        addActorToScreen(players[0], BScreen.LAYERS.MIDDLE_LAYER);

        BotData botData;
        for(int i = 0; i < BoardConfig.numOfPlayer - 1; i++){
            if(BoardConfig.isNewBoard){
                botData = new BotData();
                GameData.getInstance().boardAutoSavedData.addBot(botData.name, botData.avatar, botData.frame);
            }else {
                botData = new BotData(GameData.getInstance().boardAutoSavedData.nameOfBots.get(i)
                        , GameData.getInstance().boardAutoSavedData.avatarOfBots.get(i)
                        , GameData.getInstance().boardAutoSavedData.frameOfBots.get(i));
            }
            players[i + 1] = new Player(botData.ID, botData.name, botData.avatar, botData.frame, botData.coin, playersPosition[i + 1], Integer.valueOf(i + 1));
            addActorToScreen(players[i + 1], BScreen.LAYERS.MIDDLE_LAYER);
        }

        // Seats 0 and 2 form one team and seats 1 and 3 the other. Because findNextTurn moves one
        // seat at a time, turns alternate between the teams and partners sit opposite each other.
        teams[0].addMember(players[0]);
        teams[0].addMember(players[2]);
        teams[1].addMember(players[1]);
        teams[1].addMember(players[3]);
    }
    /**
     * Builds two copies of every card, so the deck holds 2 × TOTAL_CARD_VALUE × TOTAL_CARD_SUIT
     * cards; both loops start at 1. The deck is shuffled before the cards are added to the back
     * layer.
     */
    void initCards(){
        // - Build card set
        for(int m = 0; m<2; m++){
            for(int j = 1; j<=DataConfig.TOTAL_CARD_VALUE; j++){
                for(int i = 1; i<=DataConfig.TOTAL_CARD_SUIT; i++){
                    Card card = new Card(j, i);
                    cardDeck.addCard(card);
                }
            }
        }
        cardDeck.shuffle();
        // - Add cards to screen
        for(Card card: cardDeck.getCards()){
            addActorToScreen(card, BScreen.LAYERS.BACK_LAYER);
        }
    }
    /**
     * The statistic panel hangs from its top edge at a fixed offset inside the top-left padding.
     */
    void initGroupStatistic(){
        groupStatistic = new GroupStatistic();
        groupStatistic.setPosition(
                Config.PADDING.x + 125,
                Config.HEIGHT - Config.PADDING.y - 60,
                Align.top
        );
        addActorToScreen(groupStatistic, BScreen.LAYERS.MIDDLE_LAYER);
    }
    void initGroupUserItems(){
        groupButtonFeature = new GroupButtonFeature();
        groupButtonFeature.setPosition(Config.ITEM_BAR_POSITION.x, Config.ITEM_BAR_POSITION.y, Align.center);
        addActorToScreen(groupButtonFeature, BScreen.LAYERS.FRONT_LAYER);
    }
    void initEmoji(){

    }
    //  - START DEAL
    void findPlayerDeal(){
        // The dealer comes from the autosave even on a new board. Dealing starts with the dealer's
        // own seat, because currentTurn is set to playerDeal rather than to the seat after it.
        playerDeal = GameData.getInstance().boardAutoSavedData.playerDeal;
        currentTurn = playerDeal;
    }
    /**
     * The intro label runs first. Only its completion callback sets isReadyOnState and switches
     * every player to the deal state, so updateDeal cannot hand out cards before the label has
     * finished.
     */
    void startDeal(){
        findPlayerDeal();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isReadyOnState = true;
                for(Player player: players){
                    player.changeState(Config.PLAYER_STATE_DEAL);
                }
            }
        };
        initLabelStartPhase(playerDeal, "playStartDeal", runnable);
    }
    void updateDeal(){
        // - Deal 3 cards to the current player, then move to next turn
        while (cardDeck.getSize() > 0 && System.currentTimeMillis() - currentTurnStartAt > 150){
            Events.playSound(Assets.cardDealSound);
            for(int i=0; i<3; i++){
                Card card = cardDeck.removeLastCard();
                players[currentTurn].addCard(card);
                card.animationDeal(
                        players[currentTurn].cardSetPos.x,
                        players[currentTurn].cardSetPos.y
                );
            }
            // After each packet the turn moves one seat on, so packets go round the table starting
            // from the dealer.
            currentTurn = findNextTurn();
            currentTurnStartAt = System.currentTimeMillis();
        }

        // - Wait until every player finished receiving cards
        for(Player player: players){
            // Leaves the method until every player reports state 2, so the deal-complete phase
            // waits for the last card to arrive.
            if(player.state != 2) return;
        }

        changeState(Config.STATE_DEAL_COMPLETE);
    }
    void sortAndShowCardAfterDeal(){
        // isReadyOnState is set immediately here. reDrawCards(true) starts each hand's redraw, and
        // updateDealComplete polls for every player to finish it.
        isReadyOnState = true;
        for(Player player: players){
            player.reDrawCards(true);
        }
    }
    void updateDealComplete(){

        // - Wait until every player finished sorting cards
        for(Player player: players){
            // Returns until every player reports state 3 after the redraw started in
            // sortAndShowCardAfterDeal.
            if(player.state != 3) return;
        }

        // On a normal deal, the sort button is enabled and the board parks in
        // STATE_WAITNG_USER_ACTION, which update never polls, so nothing moves until
        // showGroupBidOrReDeal's flow changes the state. After a re-deal, bidding starts at once.
        if(!isReDeal){
            groupButtonFeature.setTouchableBtnSort(true);
            changeState(Config.STATE_WAITNG_USER_ACTION);
            showGroupBidOrReDeal();
        }else{
            changeState(Config.STATE_BID);
        }

    }
    // - END DEAL
    // Handle for class extend
    void showGroupBidOrReDeal(){

    }
    // - START BID
    void initGroupBidding(){
        // The first runnable handles the main player passing and the second handles the main
        // player bidding. A new group is built every time bidding starts, including after an undo.
        groupBidding = new GroupBidding(
                new Runnable() {
                    @Override
                    public void run() {
                        passBid();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        bidSuccess();
                    }
                }
        );
        addActorToScreen(groupBidding, BScreen.LAYERS.MIDDLE_LAYER);
    }
    /**
     * Resets the bidding state, computes each player's possible bid and plays the intro label
     * toward the first bidder. Only the label's callback sets isReadyOnState, so updateBidding
     * waits for it.
     */
    void startBidding(){
        initGroupBidding();

        // - Find first turn
        currentTurn = findNextTurn(playerDeal);

        // - First bid is placed automatically
        isFirstBid = true;

        //  - Start from minimum bid, list player pass bid is empty
        currentBid = DataConfig.MIN_OF_BID;
        listOfPlayerPassBidding = new ArrayList<>();
        isWaitingOnTurn = false;
        players[currentTurn].showImgTurnEffect();

        // - Find possible bid for each player
        for(Player player: players){
            // Each player's possibleBid is computed once, before any bids. Bots compare currentBid
            // against it, and the hint item shows the main player's value.
            player.initGroupBid();
            player.findPossibleBid();
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isReadyOnState = true;
            }
        };
        initLabelStartPhase(currentTurn, "playStartBid", runnable);
        groupButtonFeature.enableClickOfAllButtons();
    }
    /**
     * Handles one bidding turn per call. isWaitingOnTurn blocks re-entry until nexTurnBid, through
     * nextTurn, clears it after the bid or pass animation.
     */
    void updateBidding(){
        if(isWaitingOnTurn) return;

        // - First bid is placed automatically
        if(isFirstBid){
            isWaitingOnTurn = true;
            isFirstBid = false;
            bidSuccess();
            return;
        }

        // - Main player bid
        if(currentTurn == BoardConfig.mainPlayerIndex){
            isWaitingOnTurn = true;
            currentBid = (currentBid + 1);
            groupBidding.setNewBid(currentBid);
            groupBidding.show();
            return;
        }

        // - Other Player wait for 1 - 1.5 secs before bidding
        if(System.currentTimeMillis() - currentTurnStartAt <= Util.getRandomNumberInRange(1000, 1500)) return;

        // - Decide bid or pass
        isWaitingOnTurn = true;
        // A bot raises by one while currentBid is below its possibleBid; for example, a bid of 20
        // with a possibleBid of 23 becomes 21. A bot passes instead when only its own team is
        // still bidding, so it does not outbid its partner.
        if(currentBid < players[currentTurn].possibleBid && !areOnlyTeamMembersBidding()){
            currentBid = currentBid + 1;
            bidSuccess();
        }else{
            passBid();
        }

    }
    // - FIND TEAM'S PARTNER AND CHECK PARTNER BIDDING
    Boolean areOnlyTeamMembersBidding(){
        Team team = teams[players[currentTurn].teamIndex];
        return listOfPlayerPassBidding.size() == 2 && !listOfPlayerPassBidding.contains(team.getPartnerIndex(currentTurn));
    }
    // - NEXT TURN BID, SKIPPING PLAYERS WHO PASSED
    void nexTurnBid(){
        nextTurn();
        if(listOfPlayerPassBidding.contains(currentTurn)) {
            nexTurnBid();
        }
    }
    /**
     * The seat is recorded before its pass animation plays. The animation's callback then either
     * ends the bidding, when all but one seat have passed, or moves to the next active bidder.
     */
    void passBid(){
        // - Update player was pass bidded
        listOfPlayerPassBidding.add(currentTurn);

        players[currentTurn].passBid(new Runnable() {
            @Override
            public void run() {
                // - CHECK AND HANDLE BID COMPLETE
                if(listOfPlayerPassBidding.size() == BoardConfig.numOfPlayer - 1){
                    bidComplete();
                }else{
                    nexTurnBid();
                }
            }
        });
    }
    /**
     * When this runs, exactly one player is missing from the pass list. That player wins at
     * currentBid: the player, the team, the statistic label and the team's bid fields are all
     * updated before the trump pick starts. The loop also removes every player's bid widget and
     * turn marker.
     */
    void bidComplete(){
        playerWinBidding = -1;
        // - FIND PLAYER BID WIN AND TEAM
        for(Player player: players){
            player.removeGroupBid();
            player.hideImgTurnEffect();
            if(!listOfPlayerPassBidding.contains(player.index)){
                playerWinBidding = player.index;
                teamWinBidding = player.teamIndex;
                player.winBid();
                groupStatistic.updateLabelBidScore(player.teamIndex, currentBid);
                teams[player.teamIndex].bidScore = currentBid;
                teams[player.teamIndex].isBiddingWinner = true;
                changeState(Config.STATE_PICK_TRUMP);
            }
        }
    }
    void bidSuccess(){
        // The caller has already set currentBid. The player's bid animation finishes before the
        // turn moves on.
        players[currentTurn].bidSuccess(currentBid, new Runnable() {
            @Override
            public void run() {
                nexTurnBid();
            }
        });
    }
    // - END BID
    // - START PICK TRUMP
    void startPickTrump(){
        // GroupPickTrump handles the choice. Its runnable starts the trump effect, which reads
        // trumpValue, a field this class never assigns.
        groupPickTrump = new GroupPickTrump(new Runnable() {
            @Override
            public void run() {
                showTrumpEffect();
            }
        });
        addActorToScreen(groupPickTrump, BScreen.LAYERS.MIDDLE_LAYER);
    }
    // - TRUMP EFFECT
    void showTrumpEffect(){
        groupTrump = new GroupTrump(trumpValue);

        // - Effect moves trump to player win bid
        Vector2 targetPos = new Vector2(
                players[playerWinBidding].position.x + players[playerWinBidding].trumpPos.x,
                players[playerWinBidding].position.y + players[playerWinBidding].trumpPos.y);

        Runnable onEffectDone = new Runnable() {
            @Override
            public void run() {
                changeState(Config.STATE_PASS_CARDS);
            }
        };

        groupTrump.effectToBidWinner(targetPos, onEffectDone);

        addActorToScreen(groupTrump, BScreen.LAYERS.MIDDLE_LAYER);
    }
    // - END TRUMP EFFECT
    // - END PICK TRUMP
    //- START PASS CARDS
    void startPassCards(){

        // Copies every hand into new lists before any card moves. clearPassCardData restores hands
        // from these copies, indexed by player index, when undo goes back past this phase.
        cardsOfPlayerBeforePass = new ArrayList<>();
        for(int i = 0; i < BoardConfig.numOfPlayer; i++){
            List<Card> cs = new ArrayList<>();
            cs.addAll(players[i].cardSet.getCards());
            cardsOfPlayerBeforePass.add(cs);
        }

        Integer teamIndexOfMainPlayer = players[BoardConfig.mainPlayerIndex].teamIndex;

        // - MAIN PLAYER'S TEAM IS BIDDING WIN
        if(teams[teamIndexOfMainPlayer].isBiddingWinner){

            boolean isMainPlayerWinBid = false;
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                isMainPlayerWinBid = true;
            }

            // A final copy of the flag, so the two runnables below can capture it.
            final boolean isMainPlayerBidWin = isMainPlayerWinBid;

            // Runs after the main player presses pass. The chosen cards go to the partner. When
            // the partner won the bid, notice is true, so the partner then lays out return cards;
            // when the main player won, the phase ends.
            Runnable onPassComplete = new Runnable() {
                @Override
                public void run() {
                    players[BoardConfig.mainPlayerIndex].disableClickListenerOfAllCards();

                    passCardsFromGroupCardPassToMainPlayerPartner(!isMainPlayerBidWin);

                    players[BoardConfig.mainPlayerIndex].normalizeCardsColor();
                    players[BoardConfig.mainPlayerPartnerIndex].normalizeCardsColor();
                }
            };

            // Runs after the main player presses receive. When the main player won, the received
            // cards are followed by choosing cards to send back; when the partner won, the
            // exchange is over.
            Runnable onReceiveComplete = new Runnable() {
                @Override
                public void run() {
                    passCardsFromGroupCardPassToMainPlayer(isMainPlayerBidWin);
                }
            };

            groupCardPass = new GroupCardPass(onReceiveComplete, onPassComplete);
            addActorToScreen(groupCardPass, BScreen.LAYERS.MIDDLE_LAYER);

            // MAIN PLAYER IS WINNER
            if(isMainPlayerWinBid){
                groupCardPass.initStateMainPlayerReceiveCards();
                placeCardsOfMainPlayerPartnerToGroupCardPass();
            }
            // WINNER IS MAIN PLAYER'S PARTNER
            else{
                cardPassOfTeamWinBidding = new CardPass();
                groupCardPass.initStateMainPlayerPassCards();
                players[BoardConfig.mainPlayerIndex].enableClickListenerOfAllCards();
            }
        }
        // - MAIN PLAYER'S TEAM ISN'T BIDDING WIN
        else{
            // Between two bots, the winner's partner gives first and the winner then gives back;
            // notice controls the single swap of roles.
            passCardsBetweenTeamWinBidding(teams[players[playerWinBidding].teamIndex].getPartner(playerWinBidding), players[playerWinBidding], true);
        }
    }

    /**
     * Moves CARD_PASS_COUNTER cards chosen by findCardToPass from who to forWho, then after one
     * second either runs again with the roles swapped (notice true) or enters the meld phase. The
     * first call passes notice as true and the reversed call passes false, so exactly two
     * transfers happen.
     */
    public void passCardsBetweenTeamWinBidding(Player who, Player forWho, boolean notice){
        Events.playSound(Assets.cardReDrawSound);

        cardPassOfTeamWinBidding = CardSetFindPass.findCardToPass(who.cardSet, trumpValue, notice);
        who.reDrawCards();

        for(int i = 0; i<DataConfig.CARD_PASS_COUNTER; i++){
            forWho.addCard(cardPassOfTeamWinBidding.removeLastCard());
        }
        forWho.reDrawCards();

        forWho.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if(notice){
                            passCardsBetweenTeamWinBidding(forWho, who, false);
                        }else{
                            changeState(Config.STATE_MELD);
                        }
                    }
                })
        ));
    }

    public void placeCardsOfMainPlayerPartnerToGroupCardPass(){
        Player mainPlayerPartner = players[BoardConfig.mainPlayerPartnerIndex];
        // The flag passed to findCardToPass is true exactly when the partner giving here is the
        // bid winner's partner, the same meaning notice has on the first call of
        // passCardsBetweenTeamWinBidding.
        cardPassOfTeamWinBidding = CardSetFindPass.findCardToPass(mainPlayerPartner.cardSet, trumpValue, playerWinBidding == BoardConfig.mainPlayerIndex);

        mainPlayerPartner.reDrawCards();

        Events.playSound(Assets.cardPlacedSound);

        for(int i = 0; i < DataConfig.CARD_PASS_COUNTER; i++){
            Vector2 vector2 = groupCardPass.getPositionOfCardIndex(i);
            int cardIndex = i;
            Runnable imFinish = new Runnable() {
                @Override
                public void run() {
                    // Only the landing of the card at pass index 3 reveals the receive button, so
                    // the main player cannot take the cards while they are still flying in.
                    if(cardIndex == 3){
                        groupCardPass.btnReceive.setVisible(true);
                    }
                }
            };

            cardPassOfTeamWinBidding.getCard(i).animationToGroupCardPass(vector2.x, vector2.y, imFinish);
        }
    }

    /**
     * The cards come from the main player's selection, so their listeners and click handling are
     * stripped before they join the partner's hand. After a one-second delay, notice decides
     * whether the partner returns cards or the exchange closes and the meld phase starts.
     */
    public void passCardsFromGroupCardPassToMainPlayerPartner(boolean notice){
        Events.playSound(Assets.cardReDrawSound);

        Player mainPlayerPartner = players[BoardConfig.mainPlayerPartnerIndex];
        for(int i = 0; i < DataConfig.CARD_PASS_COUNTER; i++){
            Card card = cardPassOfTeamWinBidding.removeLastCard();
            card.imgContent.clearListeners();
            card.disableClick();
            mainPlayerPartner.addCard(card);
        }
        mainPlayerPartner.reDrawCards();

        mainPlayerPartner.addAction(Actions.sequence(
                Actions.delay(1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if(notice){
                            placeCardsOfMainPlayerPartnerToGroupCardPass();
                        }else{
                            groupCardPass.hide();
                            changeState(Config.STATE_MELD);
                        }
                    }
                })
        ));
    }

    /**
     * The main player takes every card in the pass. After 0.25 s, notice either re-enables card
     * clicks and switches the group to pass mode, or hides the group and starts the meld phase.
     */
    public void passCardsFromGroupCardPassToMainPlayer(boolean notice){
        Player mainPlayer = players[BoardConfig.mainPlayerIndex];
        for(int i = 0; i < DataConfig.CARD_PASS_COUNTER; i++){
            Card card = cardPassOfTeamWinBidding.removeLastCard();
            mainPlayer.addCard(card);
        }
        mainPlayer.reDrawCards();

        mainPlayer.addAction(Actions.sequence(
                Actions.delay(0.25f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        if(notice){
                            mainPlayer.enableClickListenerOfAllCards();
                            groupCardPass.initStateMainPlayerPassCards();
                        }else{
                            groupCardPass.hide();
                            changeState(Config.STATE_MELD);
                        }
                    }
                })
        ));
    }

    /**
     * Takes a selected card back into the main player's hand. The pass button is hidden because
     * the pass is no longer full, hand clicks come back, and the group redraws from whatever
     * cardPassOfTeamWinBidding still holds.
     */
    public void removeCardOfMainPlayerFromGroupCardPass(Card card){
        card.selfRemove();
        players[BoardConfig.mainPlayerIndex].addCard(card);
        players[BoardConfig.mainPlayerIndex].enableClickListenerOfAllCards();
        players[BoardConfig.mainPlayerIndex].reDrawCards();
        groupCardPass.btnPass.setVisible(false);
        groupCardPass.reDrawCards(cardPassOfTeamWinBidding);
    }

    public void addCardOfMainPlayerToCardPass(Card card){
        // Clicks are ignored once the pass already holds CARD_PASS_COUNTER cards. Each card is
        // placed at slot size - 1 after it is added, so the first goes to slot 0.
        if(cardPassOfTeamWinBidding.getSize() < DataConfig.CARD_PASS_COUNTER){
            card.selfRemove();
            // - add card to CardPass
            cardPassOfTeamWinBidding.addCard(card);

            Vector2 vector2 = groupCardPass.getPositionOfCardIndex(cardPassOfTeamWinBidding.getSize() - 1);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The card is clickable again only after it lands. When the pass is full, the
                    // pass button appears and the rest of the hand is locked.
                    card.enableClick();

                    if(cardPassOfTeamWinBidding.getSize() == DataConfig.CARD_PASS_COUNTER){
                        groupCardPass.btnPass.setVisible(true);
                        players[BoardConfig.mainPlayerIndex].disableClickListenerOfAllCards();
                    }
                }
            };

            Events.playSound(Assets.cardPlacedSound);

            card.animationToGroupCardPass(vector2.x, vector2.y, runnable);
            players[BoardConfig.mainPlayerIndex].reDrawCards();
        }
    }
    //- END PASS CARDS
    void startMelds(){
        // - Find player meld score
        for(Team team: teams){
            for(Player player: team.members){
                player.findMelds();
                team.meldScore = team.meldScore + player.meldScore;
            }
        }

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for(Team team: teams){
                    groupStatistic.updateLabelMeldScore(team.index, team.meldScore);
                }

                changeState(Config.STATE_TRICK);
            }
        };
        groupMelds = new GroupMelds(runnable);
        addActorToScreen(groupMelds, BScreen.LAYERS.MIDDLE_LAYER);

        Events.playSound(Assets.dailyRewardSound);
    }
    void startTrick(){

        // Resets CardSetFindTrick's tracking before round 1; placeCardToTrick then reports every
        // played card to it.
        CardSetFindTrick.resetDataWhenStartTrick();

        // The seed round sits at index 0, and the bid winner is its only content, so the bid
        // winner leads round 1.
        TrickRound winTrick = new TrickRound();
        winTrick.playerHaveHighestCard = playerWinBidding;

        listOfTrickRound = new ArrayList<>();
        listOfTrickRound.add(winTrick);

        groupTrick = new GroupTrick();
        addActorToScreen(groupTrick, BScreen.LAYERS.BACK_LAYER);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                isReadyOnState = true;
                // trickTurnCounter is still 0 here, so get(0) is the seed round and round 1 starts
                // from the bid winner.
                startTrickRound(listOfTrickRound.get(trickTurnCounter).playerHaveHighestCard);
            }
        };
        initLabelStartPhase(playerWinBidding, "playStartTrick", runnable);
    }
    /**
     * Increments the counter before creating the round, so rounds are numbered from 1 and round k
     * is stored at list index k. If the main player leads, their cards become clickable; bot leads
     * are picked up by updateTrick.
     */
    public void startTrickRound(int from){
        currentTurn = from;
        currentTurnStartAt = System.currentTimeMillis();
        isWaitingOnTurn = false;
        trickTurnCounter++;
        players[currentTurn].showImgTurnEffect();
        groupTrick.showImgEffect(currentTurn);
        groupTrick.updateLabelRound(trickTurnCounter);
        trickRound = new TrickRound(trickTurnCounter, from, trumpValue);
        listOfTrickRound.add(trickRound);
        if(from == BoardConfig.mainPlayerIndex){
            players[BoardConfig.mainPlayerIndex].enableClickListenerOfAllCards();
        }
    }
    /**
     * The main player's turn advances only when they click a card, which goes through
     * mainPlayerRequirePlaceCardToTrick. A bot plays after a random 1 to 2 second delay, and
     * isWaitingOnTurn stops a second card being played during the animation.
     */
    public void updateTrick(){
        if(isWaitingOnTurn || currentTurn == BoardConfig.mainPlayerIndex) return;
        if(System.currentTimeMillis() - currentTurnStartAt < Util.getRandomNumberInRange(1000, 2000)) return;

        isWaitingOnTurn = true;
        Card cardPlaced = CardSetFindTrick.findCardPlaceToTrick(trickRound, players[currentTurn].cardSet, currentTurn);
        // - Place card
        placeCardToTrick(cardPlaced);
    }
    /**
     * Runs after each card's placement animation. Once every seat has played, the turn pointer is
     * back at the leader; isWaitingOnTurn stays true so updateTrick does nothing while the cards
     * are collected.
     */
    public void nextTurnTrick(){
        nextTurn();
        groupTrick.showImgEffect(currentTurn);
        if(trickRound.cardCounter == BoardConfig.numOfPlayer){
            isWaitingOnTurn = true;
            players[currentTurn].hideImgTurnEffect();
            groupTrick.hideImgEffect();
            endOfTrickRound();
        }else{
            if(currentTurn == BoardConfig.mainPlayerIndex){
                players[BoardConfig.mainPlayerIndex].enableClickListenerOfAllCards();
            }
        }
    }

    public void endOfTrickRound(){

        // The player holding the highest card takes the round's score, and the same score is added
        // to that player's team and its label.
        Player playerWinTrick = players[trickRound.playerHaveHighestCard];
        playerWinTrick.trickScore = playerWinTrick.trickScore + trickRound.score;
        Team teamWinTrick = teams[playerWinTrick.teamIndex];
        teamWinTrick.trickScore = teamWinTrick.trickScore + trickRound.score;
        groupStatistic.updateLabelTrickScore(
                playerWinTrick.teamIndex,
                teams[playerWinTrick.teamIndex].trickScore
        );
        animationCardsForWinnerTrick(playerWinTrick.index);
    }
    /**
     * The collection is queued as actions on the winner's actor: after 0.5 s the losing cards move
     * to the winning card, after another 0.5 s all cards fly to the winner, and 0.25 s later the
     * next round starts. Undo clears every player's actions so this queue cannot fire on a
     * replayed round.
     */
    void animationCardsForWinnerTrick(int playerWinIndex){

        players[playerWinIndex].addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        trickRound.animationCardsLoseToCardWin();
                    }
                }),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        for(Card card: trickRound.cards){
                            card.animationMoveToWinnerTrick(players[playerWinIndex].cardSetPos);
                        }
                    }
                }),
                Actions.delay(0.25f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Round 12 is the last round of a hand; its collection leads to the
                        // summary. Otherwise the round winner leads the next round.
                        if(trickTurnCounter == 12){
                            changeState(Config.STATE_SUMMARY);
                        }else{
                            startTrickRound(playerWinIndex);
                        }
                    }
                })
        ));
    }
    /**
     * Leading is always legal. When following, the card must match the lead suit if the hand holds
     * that suit; failing that, it must be trump if the hand holds trump; otherwise any card is
     * accepted.
     */
    public void mainPlayerRequirePlaceCardToTrick(Card card){
        if(trickRound.cardCounter > 0){
            Card leadCard = trickRound.leadCard;
            boolean mainPlayerHaveSuitOfLeadCard = players[currentTurn].isHaveSuitCards(leadCard.suit);
            boolean mainPlayerHaveSuitOfTrump = players[currentTurn].isHaveSuitCards(trumpValue);
            // - Check do he have legit to place card this
            if(card.suit != leadCard.suit && (mainPlayerHaveSuitOfLeadCard || card.suit != trumpValue) && (mainPlayerHaveSuitOfLeadCard || mainPlayerHaveSuitOfTrump)){
                card.animationShake();
                if(mainPlayerHaveSuitOfLeadCard){
                    players[currentTurn].changeColorDisableCardWithoutSuit(leadCard.suit);
                }else {
                    players[currentTurn].changeColorDisableCardWithoutSuit(trumpValue);
                }
            }else{
                players[currentTurn].removeColorDisable();
                placeCardToTrick(card);
            }
        }else {
            placeCardToTrick(card);
        }
    }
    public void placeCardToTrick(Card card){
        // Clicks are disabled first so a second click cannot place another card. The card is then
        // recorded in the round under the current seat and reported to CardSetFindTrick before the
        // hand is redrawn.
        players[currentTurn].disableClickListenerOfAllCards();
        card.selfRemove();
        trickRound.cardPlaced(currentTurn, card);
        CardSetFindTrick.cardPlaced(card, trumpValue);
        players[currentTurn].reDrawCards();

        Events.playSound(Assets.cardPlacedSound);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                nextTurnTrick();
            }
        };
        // Each seat has its own table position, and the next turn starts only after the placement
        // animation finishes.
        card.animationToTrick(Config.PLAYERS_TRICK_POSITION[currentTurn], runnable);
    }
    /**
     * Scores the hand. Each team's change is its trick score plus its meld score, and the result
     * is announced with the bid team's name and outcome.
     */
    void startSummary(){

        // - UPDATE SCORE OF TEAMS
        for(Team team: teams){
            team.changeScore = team.trickScore + team.meldScore;
            // - Win bid -> Check if score Bid -> score else -score bid
            if(team.isBiddingWinner){
                if(team.changeScore >= team.bidScore){
                    team.totalScore = team.totalScore + team.changeScore;
                    team.isCompleteBid = true;
                    for(Player player: team.members){
                        player.completeBid();
                    }
                }else{
                    team.changeScore = -team.bidScore;
                    team.totalScore = team.totalScore + team.changeScore;
                }
            }else {
                team.totalScore = team.totalScore + team.changeScore;
            }
        }

        // Runs when the summary closes. It counts the match and then either records the final
        // result and enters the complete state, or saves the scores and the next dealer and asks
        // the current screen to continue with a new hand.
        Runnable onSummaryClosed = new Runnable() {
            @Override
            public void run() {
                SessionData.updateGamePlayedCounter();
                GameData.getInstance().userPlayingData.completeMatch();

                if(isCompleteGame()){
                    saveTeamsAndPlayersData();
                    changeState(Config.STATE_COMPLETE);
                }else{
                    saveTeamScores();
                    BGame.getInstance().callCurrentScreenMethod("continueGameSaved");
                }
            }
        };

        GroupSummaryScore groupSummaryScore = new GroupSummaryScore(
                teams[teamWinBidding].name,
                teams[teamWinBidding].isCompleteBid,
                onSummaryClosed
        );
        addActorToScreen(groupSummaryScore, BScreen.LAYERS.FRONT_LAYER);
        if(teams[teamWinBidding].isCompleteBid){
            Events.playSound(Assets.completeBidSound);
        }else {
            Events.playSound(Assets.failBidSound);
        }
    }
    /**
     * The bid team reaching SCORE_TO_WIN wins outright. Otherwise the last team in array order
     * that reaches it is left in teamWinGame. For example, if both teams reach it and team 1 holds
     * the bid, team 0 is recorded first and then team 1 overwrites it and returns true.
     */
    boolean isCompleteGame(){
        boolean isGameEnd = false;
        for(Team team: teams){
            if(team.totalScore >= DataConfig.SCORE_TO_WIN){
                teamWinGame = team.index;
                // - Team win bid reaching the target wins the game
                if(team.index.equals(teamWinBidding)){
                    return true;
                }
                isGameEnd = true;
            }
        }
        return isGameEnd;
    }
    /**
     * Saves every team's total and the next dealer seat, then clears isNewBoard so the next init
     * restores these scores and the same bots.
     */
    void saveTeamScores(){
        for(Team team: teams){
            GameData.getInstance().boardAutoSavedData.saveTeamScore(team.index, team.totalScore);
        }
        GameData.getInstance().boardAutoSavedData.savePlayerDeal(findNextTurn(playerDeal));
        BoardConfig.isNewBoard = false;
    }
    void startComplete(){

        Runnable runComplete = new Runnable() {
            @Override
            public void run() {
                showGroupCompleteGame();
            }
        };

        // Reads isGameWinner from the main player. A winner gets an overlay added through the
        // current screen's addActorToScreen on the stage layer; otherwise a game summary reports
        // whether the main player's team won.
        if(players[BoardConfig.mainPlayerIndex].isGameWinner){
            GroupWinner groupWinner = new GroupWinner(runComplete);
            BGame.getInstance().callCurrentScreenMethod("addActorToScreen", groupWinner, BScreen.LAYERS.STAGE);
        }else{
            GroupSummaryGame groupSummaryGame = new GroupSummaryGame(teamWinGame == players[BoardConfig.mainPlayerIndex].teamIndex, runComplete);
            addActorToScreen(groupSummaryGame, BScreen.LAYERS.FRONT_LAYER);
        }
    }
    /**
     * Requires teamWinGame to be set by isCompleteGame. It marks the winning team, calls winGame
     * or loseGame on each member, and clears the autosaved board so the next game starts fresh.
     */
    void saveTeamsAndPlayersData(){
        teams[teamWinGame].isGameWinner = true;
        for(Team team: teams){
            for(Player player: team.members){
                if(team.isGameWinner){
                    player.winGame();
                }else{
                    player.loseGame();
                }
            }
        }
        GameData.getInstance().boardAutoSavedData.unsaveBoard();
    }
    void showGroupCompleteGame(){
        // Shows any newly unlocked achievements before the completion group is added.
        AchievementsNotifier.showNewAchievements();
        groupCompleteGame = new GroupCompleteGame();
        addActorToScreen(groupCompleteGame, BScreen.LAYERS.STAGE);
    }
    /**
     * Moves the turn one seat on, updating the turn marker, restarting the turn timer and clearing
     * isWaitingOnTurn so the new seat can act.
     */
    void nextTurn(){

        players[currentTurn].hideImgTurnEffect();

        currentTurn = findNextTurn();

        currentTurnStartAt = System.currentTimeMillis();

        isWaitingOnTurn = false;

        players[currentTurn].showImgTurnEffect();
    }
    Integer findNextTurn(){
        return findNextTurn(currentTurn);
    }
    /**
     * Wraps past the last seat; with four players, seat 3 is followed by seat 0. The result is
     * also written to targetNextTurn.
     */
    Integer findNextTurn(Integer index){
        targetNextTurn = index + 1;
        if(targetNextTurn >= BoardConfig.numOfPlayer) targetNextTurn = 0;
        return targetNextTurn;
    }
    /**
     * Marks the team at VERTICAL_TEAM_INDEX as the winner, credits each of its members betMoney
     * coins and enters the complete state without any scoring.
     */
    void fakeComplete(){
        teamWinGame = Config.VERTICAL_TEAM_INDEX;
        teams[teamWinGame].isGameWinner = true;
        for(Player player: teams[teamWinGame].members){
            player.isGameWinner = true;
            player.coinChange = BoardConfig.betMoney;
            player.coin = player.coin + player.coinChange;
        }
        changeState(Config.STATE_COMPLETE);
    }
    /**
     * Sets every team's bid, meld and trick scores to 25 with team 0 as the bid winner, then
     * enters the summary. Each team's change is 50, which meets team 0's bid of 25, so both totals
     * rise by 50.
     */
    void fakeSummary(){
        teamWinBidding = 0;
        for(Team team: teams){
            team.isBiddingWinner = team.index == teamWinBidding;
            team.bidScore = 25;
            team.meldScore = 25;
            team.trickScore = 25;
        }
        changeState(Config.STATE_SUMMARY);
    }
    // -  HANDLER FOR CHILD CLASS
    void addActorToScreen(Actor actor, BScreen.LAYERS layers){

    }

    // - SHOW LABEL OF PHASE START, MOVING TO THE PLAYER
    void initLabelStartPhase(Integer playerDeal, String textKey, Runnable onComplete){

        Vector2 from = new Vector2(
                players[playerDeal].position.x + players[playerDeal].playerInfoPos.x,
                players[playerDeal].position.y + players[playerDeal].playerInfoPos.y
        );

        BLabel label = new BLabel(Assets.font, String.format(Util.getTextLocale(textKey), players[playerDeal].name), 0.7f);
        label.setPosition(Config.CENTER.x, Config.CENTER.y + Config.CARD_SIZE.y / 2, Align.center);

        label.addAction(Actions.sequence(
                Actions.delay(0.25f),
                Actions.parallel(
                        Actions.moveToAligned(from.x, from.y + 30, Align.center, 0.3f, Interpolation.fastSlow),
                        Actions.scaleTo(1.1f, 1.1f, 0.3f)
                ),
                Actions.parallel(
                        Actions.moveToAligned(from.x, from.y, Align.center, 0.1f, Interpolation.fastSlow),
                        Actions.scaleTo(0, 0, 0.1f)
                ),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Events.playSound(Assets.tingSound);
                    }
                }),
                Actions.delay(0.5f),
                Actions.run(onComplete),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        label.remove();
                    }
                })
        ));

        addActorToScreen(label, BScreen.LAYERS.MIDDLE_LAYER);
    }
    public void changeSortCardsTypeOfMainPlayer(){
        players[BoardConfig.mainPlayerIndex].changeSortCardsType();
    }
    /**
     * The board is paused before deciding. A refused hint unpauses it at once, while an accepted
     * one stays paused until hint finishes.
     */
    public void showGroupConfirmUseItemHint(){
        boolean confirmUse;
        BoardConfig.isPause = true;
        String msgConfirm = Util.getTextLocale("playHintConfirm");
        String msgForbidden = Util.getTextLocale("playHintNothing");

        // Hints are allowed during bidding, during the trump pick only while the main player holds
        // the bid and no trump is set, during the pass only when the main player's team won the
        // bid, and during a trick only while the main player still has to play. Every other state
        // is refused.
        if(state == Config.STATE_BID){

            msgConfirm = Util.getTextLocale("playHintBid");
            confirmUse = true;

        }else if(state == Config.STATE_PICK_TRUMP){

            if(playerWinBidding == BoardConfig.mainPlayerIndex && trumpValue == null){
                msgConfirm = Util.getTextLocale("playHintTrump");
                confirmUse = true;
            }else {
                msgForbidden = Util.getTextLocale("playHintTrumpAlreadyPick");
                confirmUse = false;
            }

        }
        else if(state == Config.STATE_PASS_CARDS){
            if(playerWinBidding == BoardConfig.mainPlayerIndex || playerWinBidding == BoardConfig.mainPlayerPartnerIndex){
                msgConfirm = Util.getTextLocale("playHintPassCards");
                confirmUse = true;
            }else{
                msgForbidden = Util.getTextLocale("playHintOpponentPassCards");
                confirmUse = false;
            }

        }
        else if(state == Config.STATE_TRICK){
            // - Round not started by main player & no card placed yet
            if(trickRound.playerStartRound != BoardConfig.mainPlayerIndex && trickRound.leadCard == null){
                msgForbidden = Util.getTextLocale("playHintTrickNoCard");
                confirmUse = false;
            }
            // - Main player hasn't placed card yet
            else if(trickRound.getCard(BoardConfig.mainPlayerIndex) == null){
                msgConfirm = Util.getTextLocale("playHintTrick");
                confirmUse = true;
            }else{
                msgForbidden = Util.getTextLocale("playHintTrickPlaced");
                confirmUse = false;
            }
        }
        else{
            confirmUse = false;
        }

        // - Allow use item hint
        if(confirmUse){
            Runnable onConfirm = new Runnable() {
                @Override
                public void run() {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("use_ITEM_HINT");
                    BoardConfig.isPause = true;
                    hint();
                }
            };
            GroupConfirmUseItem groupConfirmUseItem = new GroupConfirmUseItem(msgConfirm, onConfirm);
            addActorToScreen(groupConfirmUseItem, BScreen.LAYERS.OVERLAY_STAGE);
        }
        // - Forbidden
        else {
            Events.alert(BGame.getInstance().getCurrentScreen().stage, msgForbidden);
            BoardConfig.isPause = false;
            Events.playSound(Assets.wrongSound);
        }
    }
    /**
     * Uses up one hint item and refreshes the button count before building the advice. The advice
     * is the possible bid, a highlighted trump suit, highlighted pass cards or a highlighted trick
     * card, depending on the state; any other state just shows the default message.
     */
    public void hint(){
        // - USE 1 POINT FROM HINT ITEM
        GameData.getInstance().userItemsData.useItemHint();
        groupButtonFeature.updateItemQuantity("HINT");

        String actionOfHint = Util.getTextLocale("playHintNothing");
        // - bid hint item
        if(state == Config.STATE_BID){
            actionOfHint = String.format(Util.getTextLocale("playHintBidShow"), players[BoardConfig.mainPlayerIndex].possibleBid);
        }
        // - trump hint item
        else if(state == Config.STATE_PICK_TRUMP){
            Integer recommendedSuit = players[BoardConfig.mainPlayerIndex].findTrump();
            // The recommended suit value is used directly as the index into the list of suit name
            // keys.
            String suitName = Util.getTextLocale(DataConfig.LIST_OF_SUIT_NAME_KEY.get(recommendedSuit));
            actionOfHint = String.format(Util.getTextLocale("playHintTrumpShow"), suitName);
            // - Highlight suit recommend
            groupPickTrump.highlightSuit(recommendedSuit);
        }
        // - pass cards hint item
        else if(state == Config.STATE_PASS_CARDS){
            actionOfHint = Util.getTextLocale("playHintPassCardsShow");

            List<Card> cardsRecommend;
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                // The main player's own recommendation depends on their role: the bid winner
                // giving to the partner, or the partner giving to the winner.
                cardsRecommend = CardSetFindPass.winnerPassToPartner(players[BoardConfig.mainPlayerIndex].cardSet, trumpValue);
            }else{
                cardsRecommend = CardSetFindPass.partnerPassToWinner(players[BoardConfig.mainPlayerIndex].cardSet, trumpValue);
            }

            // - Highlight pass cards recommend
            players[BoardConfig.mainPlayerIndex].highlightCardsRecommend(cardsRecommend);
        }
        // - trick card hint item
        else if(state == Config.STATE_TRICK){
            actionOfHint = Util.getTextLocale("playHintTrickShow");

            // The same selection that bots use picks the recommended card for the main player's
            // seat.
            Card cardRecommend = CardSetFindTrick.findCardPlaceToTrick(trickRound, players[BoardConfig.mainPlayerIndex].cardSet, BoardConfig.mainPlayerIndex);
            // - Highlight trick card recommend
            players[BoardConfig.mainPlayerIndex].highlightCardsRecommend(new ArrayList<Card>(Arrays.asList(cardRecommend)));
        }

        BoardConfig.isPause = false;

        ItemActionDialog itemActionDialog = new ItemActionDialog("HINT", actionOfHint);
        addActorToScreen(itemActionDialog, BScreen.LAYERS.OVERLAY_STAGE);
    }

    /**
     * The confirmation text names the phase the undo will return to. The main player going back
     * from the pass or meld phase lands on the trump pick or the pass respectively, while a
     * partner or opponent win goes all the way back to bidding.
     */
    public void showGroupConfirmUseItemUndo(){
        boolean confirmUse;
        BoardConfig.isPause = true;
        String msgConfirm = Util.getTextLocale("playUndoConfirm");
        String msgForbidden = Util.getTextLocale("playUndoNothing");

        // Undo is refused while dealing or bidding, and in any state not listed below, where undo
        // has nothing to go back to.
        if(state == Config.STATE_DEAL || state == Config.STATE_BID){
            confirmUse = false;
        }
        else if(state == Config.STATE_PICK_TRUMP){
            msgConfirm = Util.getTextLocale("playUndoToBid");
            confirmUse = true;
        }
        else if(state == Config.STATE_PASS_CARDS){
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                msgConfirm = Util.getTextLocale("playUndoToPickTrump");
            }else{
                msgConfirm = Util.getTextLocale("playUndoToBid");
            }
            confirmUse = true;
        }
        else if(state == Config.STATE_MELD){
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                msgConfirm = Util.getTextLocale("playUndoToPassCards");
            }else{
                msgConfirm = Util.getTextLocale("playUndoToBid");
            }
            confirmUse = true;

        }
        else if(state == Config.STATE_TRICK){

            // In a trick, if the main player has already played this round, only the current round
            // is replayed. Otherwise the undo goes back one round, or, from round 1, to the pass
            // phase or to bidding.
            if(trickRound.getCard(BoardConfig.mainPlayerIndex) != null){
                msgConfirm = String.format(Util.getTextLocale("playUndoToTrickRound"), trickTurnCounter);
            }
            else {
                if(trickTurnCounter == 1){
                    if(playerWinBidding == BoardConfig.mainPlayerIndex){
                        msgConfirm = Util.getTextLocale("playUndoToPassCards");
                    }else{
                        msgConfirm = Util.getTextLocale("playUndoToBid");
                    }
                }else {
                    msgConfirm = String.format(Util.getTextLocale("playUndoToTrickRound"), trickTurnCounter - 1);
                }
            }
            confirmUse = true;

        }
        else{
            confirmUse = false;
        }

        // - Allow use item undo
        if(confirmUse){
            Runnable onConfirm = new Runnable() {
                @Override
                public void run() {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("use_ITEM_UNDO");
                    BoardConfig.isPause = true;
                    undo();
                }
            };
            GroupConfirmUseItem groupConfirmUseItem = new GroupConfirmUseItem(msgConfirm, onConfirm);
            addActorToScreen(groupConfirmUseItem, BScreen.LAYERS.OVERLAY_STAGE);
        }
        // - Forbidden
        else {
            Events.playSound(Assets.wrongSound);
            Events.alert(BGame.getInstance().getCurrentScreen().stage, msgForbidden);
            BoardConfig.isPause = false;
        }
    }
    /**
     * Uses up one undo item before rewinding, then unpauses and shows which phase or trick round
     * the board returned to.
     */
    public void undo(){
        // - USE 1 POINT FROM UNDO ITEM
        GameData.getInstance().userItemsData.useItemUndo();
        groupButtonFeature.updateItemQuantity("UNDO");

        String msgShow = Util.getTextLocale("playUndoConfirm");
        // - undo to bid
        if(state == Config.STATE_PICK_TRUMP){
            msgShow = Util.getTextLocale("playUndoToBidShow");
            undoToBid(state);
        }
        else if(state == Config.STATE_PASS_CARDS){
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                msgShow = Util.getTextLocale("playUndoToPickTrumpShow");
                undoToPickTrump(state);
            }else{
                msgShow = Util.getTextLocale("playUndoToBidShow");
                undoToBid(state);
            }
        }
        else if(state == Config.STATE_MELD){
            if(playerWinBidding == BoardConfig.mainPlayerIndex){
                msgShow = Util.getTextLocale("playUndoToPassCardsShow");
                undoToPassCards(state);
            }else{
                msgShow = Util.getTextLocale("playUndoToBidShow");
                undoToBid(state);
            }

        }
        // - undo to trick round
        else if(state == Config.STATE_TRICK){
            if(trickRound.getCard(BoardConfig.mainPlayerIndex) != null){
                msgShow = String.format(Util.getTextLocale("playUndoToTrickRoundShow"), trickTurnCounter);

                // Removing one round takes back the current, unfinished round: its cards return to
                // their seats, no score is subtracted, and the counter drops by one. The same
                // leader then restarts that round.
                clearTrickData(1);
                // The old round's queued trick collection must not run on the replayed round.
                for(Player player: players){
                    // Clears each player's queued actions so a collection sequence scheduled by
                    // animationCardsForWinnerTrick cannot run on the replayed round.
                    player.clearActions();
                }

                System.out.println(listOfTrickRound.size());
                System.out.println(trickTurnCounter);
                System.out.println(listOfTrickRound.get(trickTurnCounter).playerHaveHighestCard);

                startTrickRound(listOfTrickRound.get(trickTurnCounter).playerHaveHighestCard);

            }
            else {
                if(trickTurnCounter == 1){
                    if(playerWinBidding == BoardConfig.mainPlayerIndex){
                        msgShow = Util.getTextLocale("playUndoToPassCardsShow");
                        undoToPassCards(state);
                    }else{
                        msgShow = Util.getTextLocale("playUndoToBidShow");
                        undoToBid(state);
                    }
                }else {
                    msgShow = String.format(Util.getTextLocale("playUndoToTrickRoundShow"), trickTurnCounter - 1);

                    // Removing two rounds takes back the current round and the finished one before
                    // it, subtracting that round's score. For example, a counter of 5 drops to 3
                    // and the list is trimmed to indices 0 to 3, so round 3's winner leads the
                    // replayed round 4.
                    clearTrickData(2);

                    System.out.println(listOfTrickRound.size());
                    System.out.println(trickTurnCounter);
                    System.out.println(listOfTrickRound.get(trickTurnCounter).playerHaveHighestCard);

                    startTrickRound(listOfTrickRound.get(trickTurnCounter).playerHaveHighestCard);
                }
            }
        }

        BoardConfig.isPause = false;

        ItemActionDialog itemActionDialog = new ItemActionDialog("UNDO", msgShow);
        addActorToScreen(itemActionDialog, BScreen.LAYERS.OVERLAY_STAGE);
    }

    // ====== BID HELPER ======
    void clearBidData(){
        // Resets the bid fields of the winning team and its members and zeroes its label.
        // teamWinBidding itself is left as it is until the next bidComplete overwrites it.
        for(Player player: teams[teamWinBidding].members){
            // - Player no longer bid win
            player.isBidWinner = false;
            // - Remove bid score
            player.bidScore = 0;
        }
        // - Update team
        teams[teamWinBidding].bidScore = 0;
        teams[teamWinBidding].isBiddingWinner = false;
        groupStatistic.updateLabelBidScore(teamWinBidding, 0);
    }
    // ====== TRUMP HELPER ======
    void clearTrumpData(){
        // Clearing the trump also makes the hint's "trump not picked yet" check pass again.
        trumpValue = null;
    }
    // ====== PASS HELPER ======
    void clearPassCardData(){
        // - Trả toàn bộ bài về lúc trước
        for(Player player: players){
            // Each hand is emptied and refilled from the snapshot taken in startPassCards. The
            // snapshot is read by player.index, which matches each player's array position because
            // initPlayers gives seat i index i.
            player.cardSet.freeing();
            for(Card card: cardsOfPlayerBeforePass.get(player.index)){
                player.addCard(card);
            }
            player.reDrawCardsOnUndo();
        }
    }

    // ====== MELD HELPER ======
    void clearMeldDara(){
        // Zeroes meld scores on every team and member and refreshes the labels. This is required
        // before a replay because startMelds adds onto the team's existing meldScore.
        for(Team team: teams){
            for(Player player: team.members){
                player.meldScore = 0;
            }
            team.meldScore = 0;
            groupStatistic.updateLabelMeldScore(team.index, team.meldScore);
        }
    }

    // ====== TRICK HELPER ======
    // round counter: remove from round counter the quantity up to counter
    void clearTrickData(Integer roundCounter){
        // Decrements the counter once, then removes rounds from the end of the list. Only rounds
        // where every seat played have their score subtracted. Cards go back to the seat matching
        // their position in tr.cards. Callers pass 2 only when the counter is above 1, so the seed
        // round at index 0 always stays.
        trickTurnCounter = trickTurnCounter - roundCounter;
        for(int r = 0; r < roundCounter; r++){
            int roundIndex = listOfTrickRound.size();
            TrickRound tr = listOfTrickRound.get(roundIndex - 1);

            if(tr.cardCounter == BoardConfig.numOfPlayer){
                // - Remove from player have highest card score
                Player playerWinThatRound = players[tr.playerHaveHighestCard];
                playerWinThatRound.trickScore = playerWinThatRound.trickScore - tr.score;
                // - Remove from team of player have highest card score
                Team teamWinThatMatch = teams[playerWinThatRound.teamIndex];
                teamWinThatMatch.trickScore = teamWinThatMatch.trickScore - tr.score;
            }

            // - Refund card
            for(int i = 0; i < tr.cards.length; i++){
                if(tr.cards[i] != null){
                    players[i].addCard(tr.cards[i]);
                    players[i].reDrawCardsOnUndo();
                }
            }
            // - remove this round
            listOfTrickRound.remove(roundIndex - 1);
        }
        // - UPDATE LABEL TRICK SCORE
        for(Team team: teams){
            groupStatistic.updateLabelTrickScore(team.index, team.trickScore);
        }
        // - Redraw cards
        for(Player player: players){
            player.reDrawCardsOnUndo();
        }
    }
    /**
     * Steps back one phase at a time by recursion: trick, then meld, then pass, then pick trump,
     * each removing its group and data, until bidding restarts. calculateBidData ends up false
     * when the main player had held the bid.
     */
    void undoToBid(Integer targetState){

        calculateBidData = (playerWinBidding != BoardConfig.mainPlayerIndex);

        // - from pick trump
        if(targetState == Config.STATE_PICK_TRUMP){
            // - remove old trump value if exits
            if(groupTrump != null){
                groupTrump.remove();
            }
            if(groupPickTrump != null){
                groupPickTrump.remove();
            }
            clearTrumpData();

            // - Hide group bidding & remove bid score
            if(groupBidding != null){
                groupBidding.remove();
            }
            clearBidData();

            // Re-entering the bid state builds a new bidding group and recomputes every player's
            // possible bid.
            changeState(Config.STATE_BID);
        }
        // - from pass cards
        else if(targetState == Config.STATE_PASS_CARDS){
            // - remove old pass cards
            if(groupCardPass != null){
                groupCardPass.remove();
            }
            clearPassCardData();

            // - Continue undo from pick trump
            undoToBid(Config.STATE_PICK_TRUMP);
        }
        // - from melds
        else if(targetState == Config.STATE_MELD){
            // - remove old melds data
            if(groupMelds != null){
                groupMelds.remove();
            }
            clearMeldDara();

            // - Continue undo from pass cards
            undoToBid(Config.STATE_PASS_CARDS);
        }
        // - from trick
        else if(targetState == Config.STATE_TRICK){
            // - remove data of trick round
            if(groupTrick != null){
                groupTrick.remove();
            }
            clearTrickData(1);

            // - Continue undo from melds
            undoToBid(Config.STATE_MELD);
        }
    }
    /**
     * Used when the main player won the bid. The bid is kept, while the hands, the trump and the
     * pass and trump visuals are reset, and the trump pick starts again. Later phases recurse back
     * to the pass phase first.
     */
    void undoToPickTrump(Integer targetState){

        // - from pass cards
        if(targetState == Config.STATE_PASS_CARDS){
            // - remove old data of pass cards
            clearPassCardData();
            clearTrumpData();
            groupCardPass.remove();
            groupTrump.remove();
            groupPickTrump.remove();

            changeState(Config.STATE_PICK_TRUMP);
        }
        // - from melds
        else if(targetState == Config.STATE_MELD){
            // - remove old data of melds data
            clearMeldDara();
            groupMelds.remove();

            // - Continue undo from pass cards
            undoToPickTrump(Config.STATE_PASS_CARDS);
        }
        // - from trick
        else if(targetState == Config.STATE_TRICK){
            // - remove old data of trick round
            clearTrickData(1);
            groupTrick.remove();

            // - Continue undo from melds
            undoToPickTrump(Config.STATE_MELD);
        }
    }

    /**
     * Keeps the bid and the trump and restores the hands from before the pass so the exchange can
     * be replayed; calculateMeldData is left false. From a trick, the first round is removed
     * before stepping back through the melds.
     */
    void undoToPassCards(Integer targetState){

        calculateMeldData = false;

        // - from melds
        if(targetState == Config.STATE_MELD){
            // - remove old data of melds data
            clearMeldDara();
            groupMelds.remove();

            // - remove old data of pass cards
            clearPassCardData();
            groupCardPass.remove();

            // - Change state to pass cards
            changeState(Config.STATE_PASS_CARDS);
        }
        // - from trick
        else if(targetState == Config.STATE_TRICK){
            // - remove old data of trick round
            clearTrickData(1);
            groupTrick.remove();

            // - Continue undo from melds
            undoToPassCards(Config.STATE_MELD);
        }
    }
    /**
     * Refuses with an alert once the partner's cards have been revealed by the item; that path
     * does not pause the board. Otherwise it pauses and asks for confirmation.
     */
    public void showGroupConfirmUseItemEye(){
        if(players[BoardConfig.mainPlayerPartnerIndex].isForceShowCardByItem){
            String msgForbidden = Util.getTextLocale("playEyeCardsAlreadyShow");
            Events.alert(BGame.getInstance().getCurrentScreen().stage, msgForbidden);
        }
        else {
            BoardConfig.isPause = true;
            String msgConfirm = Util.getTextLocale("playEyeConfirm");

            Runnable onConfirm = new Runnable() {
                @Override
                public void run() {
                    PlatformProxy.getInstance().analyticsController.trackCustomEvent("use_ITEM_EYE");
                    BoardConfig.isPause = true;
                    showPartnerCards();
                }
            };
            GroupConfirmUseItem groupConfirmUseItem = new GroupConfirmUseItem(msgConfirm, onConfirm);
            addActorToScreen(groupConfirmUseItem, BScreen.LAYERS.OVERLAY_STAGE);
        }
    }
    /**
     * Uses up one eye item, unpauses the board and then reveals every card of the main player's
     * partner. The flag set here is what blocks a second use.
     */
    public void showPartnerCards(){
        // - USE 1 POINT FROM EYE ITEM
        GameData.getInstance().userItemsData.useItemEye();
        groupButtonFeature.updateItemQuantity("EYE");

        String msgIncrease = Util.getTextLocale("playEyeCardsShow");
        BoardConfig.isPause = false;
        ItemActionDialog itemActionDialog = new ItemActionDialog("EYE", msgIncrease);
        addActorToScreen(itemActionDialog, BScreen.LAYERS.OVERLAY_STAGE);
        // - Show card of partner
        players[BoardConfig.mainPlayerPartnerIndex].isForceShowCardByItem = true;
        players[BoardConfig.mainPlayerPartnerIndex].showAllCards();
    }
    /**
     * Pauses the board so update stops advancing play, then builds and shows the purchase group
     * for the named item.
     */
    public void showGroupBuyItem(String nameItem){
        BoardConfig.isPause = true;
        groupBuyItems = new GroupBuyItems(nameItem);
        addActorToScreen(groupBuyItems, BScreen.LAYERS.OVERLAY_STAGE);
        groupBuyItems.show();
    }
}
