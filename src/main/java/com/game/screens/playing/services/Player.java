/*
 * Represents one seat at the card table as a scene2d group. It holds the seat's hand, melds,
 * scores and coin, and lays out its avatar, name box, bid bubble and cards relative to the main
 * player's seat. The constructor works out the layout positions from the index first, then builds
 * the UI that uses them. update runs a small state machine that moves on once every card reaches a
 * given state. The meld, bid and win or loss methods set the fields that subclasses then read.
 */
package com.game.screens.playing.services;

import static com.badlogic.gdx.math.Interpolation.*;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.Events;
import com.game.management.DataConfig;
import com.game.screens.playing.classes.GroupPlayerBid;
import com.game.screens.playing.data.BoardConfig;

import core.classes.Util;
import core.sdk.component.BAvatar;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import java.util.List;

public class Player extends BGroup {	
	public String						id;
	public String						name;
	public Double						coin;
	public Integer						index;
	public Integer						positionIndex;
	public Integer						state;
	public Integer						teamIndex;
	
	public BGroup						groupPlayerInfo;
	public BImage						imgTurnEffect;
	public BAvatar						groupAvatar;
	public BImage						imgPlayerNameBox;
	public GroupPlayerBid				groupBid;
	
	public CardSet						cardSet;
	public Melds						melds;
	public Vector2						position;
	public Vector2						playerInfoPos;
	public Vector2						trumpPos;
	public Vector2						cardSetPos;
	
	public Float						cardScale;
	public Boolean						isForceShowCardByItem;
	
	public Integer						possibleBid;
	public Integer 						meldScore;
	public Integer 						bidScore;
	public Integer						trickScore;
	
	public Boolean						isGameWinner;
	public Boolean						isBidWinner;
	
	/**
	 * oldCoin keeps the coin passed at construction, and coinChange holds the signed amount of the
	 * last win or loss.
	 */
	public Double						oldCoin;
	public Double						coinChange;
	public String 						avatar, frame;
	
	public Player() {}

	/**
	 * The order matters: cardScale and position must be set before initContentPosition uses them,
	 * and that must finish before initUI places the info group at playerInfoPos. groupBid is not
	 * created here, so initGroupBid must be called before any bid method.
	 */
	public Player(String _id, String _name, String _avatar, String _frame, Double _coin, Vector2 _position, Integer _index) {
		state = Config.PLAYER_STATE_INIT;
		index = _index;
		// positionIndex counts seats from the main player, wrapped into the player count. E.g.
		// with numOfPlayer 4 and mainPlayerIndex 2, index 1 gives -1, which becomes 3. Only one
		// wrap is applied, so index is expected to be within the player count.
		positionIndex = index - BoardConfig.mainPlayerIndex;
		if (positionIndex < 0) {
			positionIndex = BoardConfig.numOfPlayer + positionIndex;
		}
		
		id = _id;
		name = _name;
		coin = _coin;
		oldCoin = _coin;
		coinChange = 0.0;
		
		isGameWinner = false;
		isBidWinner = false;
		
		meldScore = 0;
		trickScore = 0;
		bidScore = 0;
		
		teamIndex = 0;
		isForceShowCardByItem = false;
		
		cardSet = new CardSet();
		// The main player's hand is drawn at full size and every other hand at half size; the
		// layout offsets below are multiplied by this.
		cardScale = index == BoardConfig.mainPlayerIndex ? 1f : 0.5f;
		
		avatar = _avatar;
		frame = _frame;
		
		position = _position;
		setPosition(position.x, position.y, Align.center);
		
		initContentPosition();
		initUI();
	}
	
	/**
	 * Only the horizontal team gets the blue name box; any other team keeps the red one from
	 * initGroupPlayerInfo. The UI must already be built before this is called.
	 */
	public void setTeamIndex(int _teamIndex) {
		teamIndex = _teamIndex;
		if (_teamIndex == Config.HORIZONTAL_TEAM_INDEX) {
			imgPlayerNameBox.setDrawable(new TextureRegionDrawable(Assets.play.findRegion("blueNameBox")));
		}
	}
	
	public void changeState(int _state) {
		state = _state;
	}
	
	void initContentPosition() {
		//Avatar position
		float contentX = index == BoardConfig.mainPlayerIndex ? -Config.CENTER.x + 50 + Config.PADDING.x : 0;
		float contentY = index == BoardConfig.mainPlayerIndex ? Config.CARD_SIZE.y * 1.75f : 0;
		playerInfoPos = new Vector2(contentX, contentY);
		
		//Trump position
		trumpPos = new Vector2(playerInfoPos.x, playerInfoPos.y + (index == BoardConfig.mainPlayerPartnerIndex ? -100 : 100) - 10);
		
		if (index == BoardConfig.mainPlayerIndex) {
			cardSetPos = new Vector2(position.x, position.y);
		} else if (index == BoardConfig.mainPlayerPartnerIndex) {
			// The partner's hand moves right by 3.5 scaled card widths and down by half a card
			// height; other opponents' hands move down by 2.1 card heights.
			cardSetPos = new Vector2(position.x + Config.CARD_SIZE.x * cardScale * 3.5f, position.y - Config.CARD_SIZE.y * cardScale * 0.5f);
		} else {
			cardSetPos = new Vector2(position.x, position.y - Config.CARD_SIZE.y * cardScale * 2.1f);
		}
	}
	
	void initUI() {
		initGroupPlayerInfo();
	}
	
	void initGroupPlayerInfo() {
		groupPlayerInfo = new BGroup();
		groupPlayerInfo.setPosition(playerInfoPos.x, playerInfoPos.y, Align.center);
		addActor(groupPlayerInfo);
		
		imgTurnEffect = new BImage(Assets.play.findRegion("turnEffect"), 150, 150);
		// The turn highlight pulses in opacity and scale without end, but it is hidden right away
		// until showImgTurnEffect is called.
		imgTurnEffect.addAction(forever(parallel(
			sequence(alpha(0.7f, 1, fastSlow), alpha(1, 1, slowFast)), 
			sequence(scaleTo(1.1f, 1.1f, 1, fastSlow), scaleTo(1, 1, 1, slowFast))
		)));
		groupPlayerInfo.addActor(imgTurnEffect);
		hideImgTurnEffect();

		groupAvatar = new BAvatar(Assets.avatar.findRegion(avatar), Assets.frame.findRegion(frame), 100f);
		groupPlayerInfo.addActor(groupAvatar);
		
		BGroup groupPlayerNameBox = new BGroup();
		groupPlayerNameBox.setPosition(0, -60, Align.center);
		groupPlayerInfo.addActor(groupPlayerNameBox);
		
		imgPlayerNameBox = new BImage(Assets.play.findRegion("redNameBox"));
		groupPlayerNameBox.addActor(imgPlayerNameBox);
		
		BLabel lblName = new BLabel(Assets.font, Util.getShortStringByLength(name, 6), 0.35f);
		groupPlayerNameBox.addActor(lblName);
	}
	
	void findPossibleBid() {
		Integer trumpEnum = findTrump();
		// This uses the trump this hand would pick, not the round's trump that findMelds uses, so
		// possibleBid is MIN_OF_BID plus the meld score under that trump.
		melds = CardSetFindMeld.findMeld(cardSet.getCards(), trumpEnum);
		
		possibleBid = DataConfig.MIN_OF_BID + melds.calculateScore();
	}
	
	void initGroupBid() {
		groupBid = new GroupPlayerBid();
		groupBid.setPosition(trumpPos.x, trumpPos.y, Align.center);
		addActor(groupBid);
	}
	
	public void update() {
		// Each call checks whether every card has reached the next state. From PLAYER_STATE_DEAL
		// the player moves to state 2, then to state 3; other states do nothing.
		switch (state) {
			case Config.PLAYER_STATE_DEAL:
				updateDeal();
				break;
				
			case 2:
				updateDealComplete();
				break;

			default:
				break;
		}
	}
	
	void updateDeal() {
		// The deal counts as complete only when the hand holds CARD_SET_COUNTER cards and every
		// card has state 2, so a short hand never advances.
		if (cardSet.getSize() == DataConfig.CARD_SET_COUNTER) {
			boolean isCompleteDeal = true;
			for (Card card : cardSet.getCards()) {
				if (card.state != 2) {
					isCompleteDeal = false;
					break;
				}
			}
			
			if (isCompleteDeal) {
				changeState(2);
			}
		}
	}
	
	void updateDealComplete() {
		boolean isCompleteDealComplete = true;

		for (Card card : cardSet.getCards()) {
			if (card.state != 3) {
				isCompleteDealComplete = false;
				break;
			}
		}
		
		if (isCompleteDealComplete) {
			changeState(3);
		}
	}
	
	public void bidSuccess(int scoreBid, Runnable push) {
		bidScore = scoreBid;
		groupBid.showBid(String.valueOf(scoreBid), push);
	}
	
	public void passBid(Runnable push) {
		groupBid.showBid("Pass", push);
	}
	
	public void winBid() {
		isBidWinner = true;
	}
	
	void changeSortCardsType() {
		cardSet.changeSortCardsType();
		Events.playSound(Assets.cardReDrawSound);
		reDrawCards();
	}
	
	void reDrawCards(boolean isAfterDeal) {
		cardSet.sortCards();
		
		int numOfBottom = cardSet.getSize();
		float startY = 0;
		
		// Up to 6 cards sit in one row. With 7 to 12 cards, 6 go in the bottom row and the rest
		// above. With more than 12, half (rounded down) go at the bottom, e.g. 15 cards give 7
		// bottom and 8 top. The top row is raised by 0.6 scaled card heights.
		if (cardSet.getSize() <= 6) {
			numOfBottom = cardSet.getSize();
		} else if (cardSet.getSize() > 12) {
			numOfBottom = (int) Math.floor(cardSet.getSize() / 2);
			startY = Config.CARD_SIZE.y * 0.6f * cardScale;
		} else {
			numOfBottom = 6;
			startY = Config.CARD_SIZE.y * 0.6f * cardScale;
		}
		
		int numOfTop = cardSet.getSize() - numOfBottom;
		
		// The gap between card centres is this fraction of a scaled card width: 0.7 for the main
		// player, 0.45 for the partner and 0.3 for others.
		float cardPadding = index == BoardConfig.mainPlayerIndex ? 0.7f : index == BoardConfig.mainPlayerPartnerIndex ? 0.45f : 0.3f;
		
		for (int i = numOfTop - 1; i >= 0; i--) {
			// Top-row cards are mirrored around cardSetPos.x, so the last card in the hand lands
			// leftmost. E.g. with 4 top cards, i=0 sits 1.5 steps right and i=3 sits 1.5 steps
			// left.
			float x = cardSetPos.x + (Config.CARD_SIZE.x * cardScale * cardPadding) * ((float)numOfTop / 2 - 0.5f - i);
			float y = cardSetPos.y + startY;
			
			if (isAfterDeal) {
				cardSet.getCard(i + numOfBottom).animationReDrawAfterDeal(x, y, index == BoardConfig.mainPlayerIndex);
			} else {
				// Cards show face up for the main player or when an item forces it; the after-deal
				// animation ignores that item flag.
				cardSet.getCard(i + numOfBottom).animationReDraw(x, y, index == BoardConfig.mainPlayerIndex || isForceShowCardByItem);
			}
		}
		
		for (int i = 0; i < numOfBottom; i++) {
			// Bottom-row cards are centred in hand order, e.g. 6 cards sit from -2.5 to 2.5 steps
			// off cardSetPos.x.
			float x = cardSetPos.x + (Config.CARD_SIZE.x * cardScale * cardPadding) * ((float)i - (float)numOfBottom / 2 + 0.5f);
			float y = cardSetPos.y;

			if (isAfterDeal) {
				cardSet.getCard(i).animationReDrawAfterDeal(x, y, index == BoardConfig.mainPlayerIndex);
			} else {
				cardSet.getCard(i).animationReDraw(x, y, index == BoardConfig.mainPlayerIndex || isForceShowCardByItem);
			}
		}
		
		if (isAfterDeal) {
			// After a deal, the re-draw sound plays 0.3 s later and the flip sound 0.25 s after
			// that, run as actions on this group.
			addAction(sequence(
				delay(0.3f),
				run(new Runnable() {
					public void run() {
						Events.playSound(Assets.cardReDrawSound);
					}
				}),
				delay(0.25f),
				run(new Runnable() {
					public void run() {
						Events.playSound(Assets.cardFlipSound);
					}
				})
			));
		}
	}
	
	void reDrawCards() {
		reDrawCards(false);
	}
	
	/**
	 * Uses the same row layout as reDrawCards, but the cards move straight to their places with no
	 * animation or sound.
	 */
	void reDrawCardsOnUndo() {
		cardSet.sortCards();
		
		int numOfBottom = cardSet.getSize();
		float startY = 0;
		
		if (cardSet.getSize() <= 6) {
			numOfBottom = cardSet.getSize();
		} else if (cardSet.getSize() > 12) {
			numOfBottom = (int) Math.floor(cardSet.getSize() / 2);
			startY = Config.CARD_SIZE.y * 0.6f * cardScale;
		} else {
			numOfBottom = 6;
			startY = Config.CARD_SIZE.y * 0.6f * cardScale;
		}
		
		int numOfTop = cardSet.getSize() - numOfBottom;
		
		float cardPadding = index == BoardConfig.mainPlayerIndex ? 0.7f : index == BoardConfig.mainPlayerPartnerIndex ? 0.45f : 0.3f;
		
		for (int i = numOfTop - 1; i >= 0; i--) {
			float x = cardSetPos.x + (Config.CARD_SIZE.x * cardScale * cardPadding) * ((float)numOfTop / 2 - 0.5f - i);
			float y = cardSetPos.y + startY;
			
			cardSet.getCard(i + numOfBottom).reDrawWithoutAnimation(x, y, index == BoardConfig.mainPlayerIndex || isForceShowCardByItem);
		}
		
		for (int i = 0; i < numOfBottom; i++) {
			float x = cardSetPos.x + (Config.CARD_SIZE.x * cardScale * cardPadding) * ((float)i - (float)numOfBottom / 2 + 0.5f);
			float y = cardSetPos.y;

			cardSet.getCard(i).reDrawWithoutAnimation(x, y, index == BoardConfig.mainPlayerIndex || isForceShowCardByItem);
		}
	}
	
	public void addCard(Card card) {
		// The scale is set before the card joins the set, so it takes this hand's size. The flag
		// tells the set whether this is the main player's hand.
		card.scale = cardScale;
		cardSet.addCard(card, index == BoardConfig.mainPlayerIndex);
	}
	
	public void enableClickListenerOfAllCards() {
		cardSet.enableClickListenerOfAllCards();
	}
	
	public void disableClickListenerOfAllCards() {
		cardSet.disableClickListenerOfAllCards();
	}
	
	public void removeGroupBid() {
		groupBid.hide();
	}
	
	public void findMelds() {
		// Uses the round's trump from HandlerSingleton; meldScore is taken from the Melds object
		// that findMeld returns.
		Integer trumpEnum = HandlerSingleton.getInstance().trumpValue;
		melds = CardSetFindMeld.findMeld(cardSet.getCards(), trumpEnum);
		
		meldScore = melds.calculateScore();
	}
	
	public void showAllCards() {
		Events.playSound(Assets.cardFlipSound);
		for (Card card : cardSet.getCards()) {
			card.animationShowWithFlip(new Runnable() {
				public void run() {
					
				}
			});
		}
	}
	
	public void showImgTurnEffect() {
		imgTurnEffect.setVisible(true);
	}
	
	public void hideImgTurnEffect() {
		imgTurnEffect.setVisible(false);
	}
	
	public Integer findTrump() {
		return cardSet.findTrump();
	}
	
	public boolean isHaveSuitCards(int suit) {
		boolean aces = false;
		
		for (Card card : cardSet.getCards()) {
			if (card.suit == suit) {
				aces = true;
				break;
			}
		}
		
		return aces;
	}
	
	public void changeColorDisableCardWithoutSuit(int startSuit) {
		for (Card card : cardSet.getCards()) {
			if (card.suit == startSuit) {
				
			} else {
				card.changeColorDisable();
			}
		}
	}
	
	public void removeColorDisable() {
		for (Card card : cardSet.getCards()) {
			card.changeColorNormal();
		}
	}
	
	/**
	 * Listed cards are highlighted and every other card is reset to normal, so an earlier
	 * highlight is cleared in the same pass.
	 */
	public void highlightCardsRecommend(List<Card> recommendCardSets) {
		for (Card card : cardSet.getCards()) {
			if (recommendCardSets.contains(card)) {
				card.changeColorRecommend();
			} else {
				card.changeColorNormal();
			}
		}
	}
	
	public void normalizeCardsColor() {
		for (Card card : cardSet.getCards()) {
			card.changeColorNormal();
		}
	}
	
	public void winGame() {
		isGameWinner = true;
		// The bet is added to coin at once and kept in coinChange; loseGame does the same with the
		// bet negated.
		coinChange = BoardConfig.betMoney;
		coin += coinChange;
	}
	
	public void loseGame() {
		isGameWinner = false;
		coinChange = -BoardConfig.betMoney;
		coin += coinChange;
	}
	
	/**
	 * Does nothing here; MainPlayer overrides it to record the completed bid.
	 */
	public void completeBid() {
		
	}
}
