/*
 * Builds a compact summary of one player's melds: the meld cards at half size in an overlapping
 * row, the meld name under them, a team-coloured box with the player's name, and the total meld
 * score above.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.screens.playing.services.Card;
import com.game.screens.playing.services.Melds;
import com.game.screens.playing.services.Player;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

import static com.game.Config.CARD_SIZE;
import static com.game.Config.COLOR_YELLOW;

class PlayerMeld extends BGroup {
	final Float cardScale = 0.5f;
	Melds melds;

	public PlayerMeld(Player player) {
		melds = player.melds;

		initCards(player);

		BGroup groupRank = new BGroup();
		groupRank.setPosition(0, -25, Align.center);
		addActor(groupRank);

		BImage bgPoint = new BImage(Assets.play.findRegion(player.teamIndex == Config.VERTICAL_TEAM_INDEX ? "redNameBox" : "blueNameBox"));
		groupRank.addActor(bgPoint);

		BLabel lbName = new BLabel(Assets.font, Util.getShortStringByLength(player.name, 6), 0.35f);
		groupRank.addActor(lbName);

		BLabel lbScore = new BLabel(Assets.font, String.valueOf(player.melds.totalScore), COLOR_YELLOW, .7f);
		lbScore.setPosition(0, 25, Align.center);
		addActor(lbScore);
	}

	public void initCards(Player player) {
		// Cards step half a scaled card width apart; if that would spread the row past 300 units,
		// the step shrinks to 300 divided by the count. For example, 12 cards over the limit get a
		// 25 unit step. With no cards the product is 0, so the division never runs.
		float offset = CARD_SIZE.x * cardScale / 2;

		int cardLength = player.melds.cards.size();

		if (offset * cardLength > 300f) {
			offset = 300f / cardLength;
		}

		for (int j = 0; j < cardLength; j++) {
			Card card = player.melds.cards.get(j);

			String cardPngName = String.format("%s-%s", card.value, card.suit);
			AtlasRegion region = Assets.card.findRegion(cardPngName);

			BImage img = new BImage(region, CARD_SIZE.x * cardScale, CARD_SIZE.y * cardScale);
			img.setPosition(150 + j * offset, 0, Align.center);

			img.toFront();
			addActor(img);
		}

		BLabel lbName = new BLabel(Assets.font, player.melds.getName(), .2f);
		// With no cards, the label moves up to y 0, since there is no row for it to sit under.
		lbName.setPosition(
				150f - CARD_SIZE.x * cardScale / 2,
				cardLength != 0
						? -CARD_SIZE.y * cardScale * .75f
						: 0,
				Align.center);
		lbName.setWidth(300);
		lbName.setAlignment(Align.left);
		addActor(lbName);
	}
}
