/*
 * Trick area overlay: one frame per player at that player's trick slot, a round number label, and
 * a pulsing highlight border that can move to any player's slot. The group starts hidden in
 * initContent and the constructor shows it straight away. show and hide fade the whole group over
 * 0.1 s, and hide sets it invisible only after its fade ends.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.screens.playing.data.BoardConfig;

import core.classes.BActions;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupTrick extends BGroup {
    BImage imgEffectBorder;
    BLabel labelTrickRound;

    public GroupTrick() {
        initContent();

        show();
    }

    void initContent() {
        imgEffectBorder = new BImage(Assets.card.findRegion("neon"), Config.CARD_SIZE.x * 1.1f, Config.CARD_SIZE.y * 1.1f);
        imgEffectBorder.setVisible(false);
        // Runs forever: each 1 s cycle scales the border to 1.05 and back while its alpha goes to
        // 0.5 and back, both halves lasting 0.5 s.
        imgEffectBorder.addAction(Actions.forever(
                Actions.parallel(
                        Actions.sequence(
                                Actions.scaleTo(1.05f, 1.05f, 0.5f),
                                Actions.scaleTo(1f, 1f, 0.5f)
                        ),
                        Actions.sequence(
                                Actions.alpha(0.5f, 0.5f),
                                Actions.alpha(1f, 0.5f)
                        )
                )
        ));
        addActor(imgEffectBorder);

        labelTrickRound = new BLabel(Assets.font, "", Config.COLOR_YELLOW);
        // The label takes its x from player 1's trick slot and its y from player 2's, so it sits
        // where those two coordinates cross, not on either slot.
        labelTrickRound.setPosition(Config.PLAYER_1_TRICK_POSITION.x, Config.PLAYER_2_TRICK_POSITION.y, Align.center);
        addActor(labelTrickRound);

        // PLAYERS_TRICK_POSITION must hold at least numOfPlayer entries.
        for (int i = 0; i < BoardConfig.numOfPlayer; i++) {
            BImage imgBorder = new BImage(Assets.card.findRegion("khung"), Config.CARD_SIZE.x * 1.05f, Config.CARD_SIZE.y * 1.05f);
            imgBorder.setPosition(Config.PLAYERS_TRICK_POSITION[i].x, Config.PLAYERS_TRICK_POSITION[i].y, Align.center);
            addActor(imgBorder);
        }

        setVisible(false);
    }

    /**
     * The pulse action keeps running on the border whether it is hidden or not, so moving it only
     * changes where the next visible pulse appears. playerIndex must be a valid slot index.
     */
    public void showImgEffect(Integer playerIndex) {
        imgEffectBorder.setVisible(false);
        imgEffectBorder.setPosition(Config.PLAYERS_TRICK_POSITION[playerIndex].x, Config.PLAYERS_TRICK_POSITION[playerIndex].y, Align.center);
        imgEffectBorder.setVisible(true);
    }

    public void hideImgEffect() {
        imgEffectBorder.setVisible(false);
    }

    public void show() {
        setVisible(true);
        // Alpha starts at 1 on a fresh group, so the first show is just the visibility switch;
        // after a hide this fades back from 0.
        addAction(Actions.alpha(1, 0.1f, Interpolation.sine));
    }

    public void hide() {
        // Visibility is switched off only after the fade, so the group stays drawn while it fades
        // to 0.
        addAction(Actions.sequence(
                Actions.alpha(0, 0.1f, Interpolation.sine),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        setVisible(false);
                    }
                })
        ));
    }

    public void updateLabelRound(int round) {
        labelTrickRound.setText(String.valueOf(round));
        labelTrickRound.addAction(BActions.updateScaleUp());
    }
}
