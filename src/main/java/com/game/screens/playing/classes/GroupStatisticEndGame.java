/*
 * Builds a two-team score table on a scoreboard image, with six rows of localized headings in a
 * left column and one value column per team. The constructor reads the team array from
 * HandlerSingleton once and creates every label in a single pass, so the text shows the scores as
 * they were at construction. Rows are stacked downward from the heading row by a fixed spacing,
 * and the row index picks which team field fills the two value cells.
 */
package com.game.screens.playing.classes;

import com.badlogic.gdx.utils.Align;
import com.game.Assets;
import com.game.Config;
import com.game.screens.playing.services.HandlerSingleton;
import com.game.screens.playing.services.Team;

import core.classes.Util;
import core.sdk.component.BGroup;
import core.sdk.component.BImage;
import core.sdk.component.BLabel;

public class GroupStatisticEndGame extends BGroup {
    /**
     * Only the length of this array is used, as the loop bound for the team columns; scores come
     * from teams[j] by column position j, not by the values stored here.
     */
    public final Integer[] TEAMS_INDEX = new Integer[]{Config.VERTICAL_TEAM_INDEX, Config.HORIZONTAL_TEAM_INDEX};
    public final String[] TEAMS_NAME = new String[]{"Red", "Blue"};

    /**
     * Array order sets row order: entry i is drawn in row i, and the branch for the same i fills
     * that row's team cells.
     */
    String[] labelStrings = {
            Util.getTextLocale("playTeam"),
            Util.getTextLocale("playBidScore"),
            Util.getTextLocale("playMeldScore"),
            Util.getTextLocale("playTrickScore"),
            Util.getTextLocale("playHandScore"),
            Util.getTextLocale("playTotalScore")
    };
    /**
     * The first x is the heading column; team j is placed at index j + 1, so this array needs one
     * more entry than there are teams.
     */
    Float[] columnsPosX = new Float[]{-75F, 15F, 90F};
    Float rowSpace = 30F;

    BImage imgTable;
    BLabel[] listOfLabelTeamName;
    BLabel[] listOfLabelBidScore;
    BLabel[] listOfLabelMeldScore;
    BLabel[] listOfLabelTrickScore;
    BLabel[] listOfLabelHandScore;
    BLabel[] listOfLabelTotalScore;

    public GroupStatisticEndGame() {
        // Markup must be on for the colour tags in the hand score row to be parsed. Assets.font is
        // shared, so every label drawn with that font also parses square-bracket markup from now
        // on.
        Assets.font.getData().markupEnabled = true;
        imgTable = new BImage(Assets.play.findRegion("scoreBoard"));
        imgTable.setPosition(0, 0, Align.center);
        addActor(imgTable);


        // Scores are copied into label text here and never refreshed, so the team totals must be
        // final before this group is built.
        Team[] teams = HandlerSingleton.getInstance().teams;
        for (int i = 0; i < labelStrings.length; i++) {
            // Rows are centred on y = 0: i = 0 gives 30 * 2.5 = 75 and i = 5 gives 30 * -2.5 =
            // -75.
            Float y = rowSpace * (2.5f - i);
            BLabel label = new BLabel(Assets.font, labelStrings[i], 0.35f);
            label.setPosition(columnsPosX[0], y, Align.center);
            addActor(label);

            if (i == 0) {
                // Team RED, BLUE
                listOfLabelTeamName = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    // The name colour is chosen by comparing the column position j with
                    // VERTICAL_TEAM_INDEX, so column order and TEAMS_NAME order must match that
                    // constant.
                    listOfLabelTeamName[j] =
                            new BLabel(Assets.font, TEAMS_NAME[j],
                            (j == Config.VERTICAL_TEAM_INDEX ? Config.COLOR_RED : Config.COLOR_BLUE), 0.35f);
                    listOfLabelTeamName[j].setPosition(columnsPosX[j + 1], y, Align.center);
                    addActor(listOfLabelTeamName[j]);
                }
            } else if (i == 1) {
                // Bid score
                listOfLabelBidScore = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    // A bid score of zero is shown as an empty cell, not as "0".
                    listOfLabelBidScore[j] = new BLabel(Assets.font, teams[j].bidScore == 0 ? "" : String.valueOf(teams[j].bidScore), 0.35f);
                    listOfLabelBidScore[j].setPosition(columnsPosX[j + 1], y, Align.center);
                    addActor(listOfLabelBidScore[j]);
                }
            } else if (i == 2) {
                // Meld score
                listOfLabelMeldScore = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    listOfLabelMeldScore[j] = new BLabel(Assets.font, String.valueOf(teams[j].meldScore), 0.35f);
                    listOfLabelMeldScore[j].setPosition(columnsPosX[j + 1], y, Align.center);

                    addActor(listOfLabelMeldScore[j]);
                }
            } else if (i == 3) {
                // Trick score
                listOfLabelTrickScore = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    listOfLabelTrickScore[j] = new BLabel(Assets.font, String.valueOf(teams[j].trickScore), 0.35f);
                    listOfLabelTrickScore[j].setPosition(columnsPosX[j + 1], y, Align.center);

                    addActor(listOfLabelTrickScore[j]);
                }
            } else if (i == 4) {
                // Hand score
                listOfLabelHandScore = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    // A positive change such as 15 gets a colour tag followed by "+15"; a negative
                    // one such as -10 gets another tag followed by "-10", with the minus sign
                    // coming from the number itself; zero leaves the cell empty.
                    int changeScore = teams[j].changeScore;
                    String realString = "";

                    if (changeScore > 0) {
                        realString +=  String.format("[#25dd12]+%s", changeScore);
                    } else if (changeScore < 0) {
                        realString +=  String.format("[#8e0d0d]%s", changeScore);
                    }

                    listOfLabelHandScore[j] = new BLabel(Assets.font, realString, 0.35f);
                    listOfLabelHandScore[j].setPosition(columnsPosX[j + 1], y, Align.center);

                    addActor(listOfLabelHandScore[j]);
                }
            } else if (i == 5) {
                // Total score
                listOfLabelTotalScore = new BLabel[TEAMS_INDEX.length];
                for (int j = 0; j < TEAMS_INDEX.length; j++) {
                    listOfLabelTotalScore[j] = new BLabel(Assets.font, String.valueOf(teams[j].totalScore), 0.35f);
                    listOfLabelTotalScore[j].setPosition(columnsPosX[j + 1], y, Align.center);

                    addActor(listOfLabelTotalScore[j]);
                }
            }
        }
    }
}
