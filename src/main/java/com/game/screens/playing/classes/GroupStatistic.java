/*
 * Draws the score table for two teams: a column of localized row labels, then one column per team
 * for name, total score with its last change, meld, trick and bid scores. Values are read once
 * from HandlerSingleton's teams in the constructor. The update methods then replace the text of
 * individual cells.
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

public class GroupStatistic extends BGroup {
    BImage imgTable;

    /**
     * Each array holds two labels indexed by team position 0 or 1, matching teams[teamIndex] and
     * TEAMS_INDEX order.
     */
    BLabel[] listOfLabelTeamName, listOfLabelTotalScore, listOfLabelMeldScore, listOfLabelTrickScore, listOfLabelBidScore;
    public final Integer[] TEAMS_INDEX = {Config.VERTICAL_TEAM_INDEX, Config.HORIZONTAL_TEAM_INDEX};
    public final String[] TEAMS_NAME = {"Red", "Blue"};
    /**
     * Field initializers run before the constructor body, so the localized texts are fetched once,
     * when the table is created.
     */
    String[] labelStrings = {
            Util.getTextLocale("playTeam"),
            Util.getTextLocale("playTotalScore"),
            Util.getTextLocale("playMeldScore"),
            Util.getTextLocale("playTrickScore"),
            Util.getTextLocale("playBidScore")};
    /**
     * Entry 0 is the x position of the row-label column; entries 1 and 2 are the two team columns,
     * reached as teamIndex + 1.
     */
    Float[] columnsPosX = {-75f, 15f, 90f};
    Float rowSpace = 35f;

    public GroupStatistic(){
        // Turns on colour markup for the shared font, needed by the tagged change text in the
        // total-score row. It affects every label drawn with Assets.font.
        Assets.font.getData().markupEnabled = true;

        imgTable = new BImage(Assets.play.findRegion("scoreBoard"));
        // Top-aligned at the group origin, so the rows below are laid out at negative y going
        // downward.
        imgTable.setPosition(0, 0, Align.top);
        addActor(imgTable);

        Team[] teams = HandlerSingleton.getInstance().teams;

        for (int i = 0 ; i< labelStrings.length; i++) {
            // Row i sits 35 units below the previous one, starting 20 units below the top: i = 0
            // gives -20 and i = 4 gives -160.
            Float row = -rowSpace * i - 20;

            BLabel lblLabel = new BLabel(Assets.font, labelStrings[i], 0.35f);
            lblLabel.setPosition(columnsPosX[0], row, Align.center);
            addActor(lblLabel);

            //team name
            if(i == 0) {
                listOfLabelTeamName = new BLabel[TEAMS_INDEX.length];
                for (int teamIndex = 0; teamIndex < TEAMS_INDEX.length; teamIndex++) {
                    // The name colour depends on whether the loop position equals
                    // VERTICAL_TEAM_INDEX, not on the TEAMS_INDEX entry.
                    listOfLabelTeamName[teamIndex] = new BLabel(Assets.font, TEAMS_NAME[teamIndex], teamIndex == Config.VERTICAL_TEAM_INDEX?Config.COLOR_RED : Config.COLOR_BLUE, 0.35f);
                    listOfLabelTeamName[teamIndex].setPosition(columnsPosX[teamIndex + 1], row, Align.center);
                    addActor(listOfLabelTeamName[teamIndex]);
                }
            }
            //total score
            else if(i == 1){
                listOfLabelTotalScore = new BLabel[TEAMS_INDEX.length];
                for(int teamIndex = 0 ; teamIndex < TEAMS_INDEX.length; teamIndex++){
                    int score = teams[teamIndex].totalScore;
                    int change = teams[teamIndex].changeScore;
                    String scoreMessage = String.valueOf(score);
                    // Appends the signed change in a colour tag. For a score of 120, a change of
                    // 15 gives "120[#25dd12](+15)" and a change of -10 gives "120[#8e0d0d](-10)",
                    // the minus coming from the number itself. A change of 0 shows the bare score.
                    if(change > 0) {
                        scoreMessage += String.format("[#25dd12](+%s)", change);
                    }else if(change < 0){
                        scoreMessage += String.format("[#8e0d0d](%s)", change);
                    }
                    listOfLabelTotalScore[teamIndex] = new BLabel(Assets.font, scoreMessage, 0.35f);
                    listOfLabelTotalScore[teamIndex].setPosition(columnsPosX[teamIndex + 1], row, Align.center);
                    addActor(listOfLabelTotalScore[teamIndex]);

                }
            }
            //meld score
            else if(i == 2){
                listOfLabelMeldScore = new BLabel[TEAMS_INDEX.length];
                for(int teamIndex = 0 ; teamIndex < TEAMS_INDEX.length; teamIndex++) {
                    listOfLabelMeldScore[teamIndex] = new BLabel(Assets.font,  String.valueOf(teams[teamIndex].meldScore), 0.35f);
                    listOfLabelMeldScore[teamIndex].setPosition(columnsPosX[teamIndex + 1], row, Align.center);
                    addActor(listOfLabelMeldScore[teamIndex]);
                }
            }
            //trick score
            else if(i == 3){
                listOfLabelTrickScore = new BLabel[TEAMS_INDEX.length];
                for(int teamIndex = 0 ; teamIndex < TEAMS_INDEX.length; teamIndex++) {
                    listOfLabelTrickScore[teamIndex] = new BLabel(Assets.font,  String.valueOf(teams[teamIndex].trickScore), 0.35f);
                    listOfLabelTrickScore[teamIndex].setPosition(columnsPosX[teamIndex + 1], row, Align.center);
                    addActor(listOfLabelTrickScore[teamIndex]);
                }
            }
            //bid score
            else if(i == 4){
                listOfLabelBidScore = new BLabel[TEAMS_INDEX.length];
                for(int teamIndex = 0 ; teamIndex < TEAMS_INDEX.length; teamIndex++) {
                    // A bid score of 0 is shown as an empty cell.
                    listOfLabelBidScore[teamIndex] = new BLabel(Assets.font, teams[teamIndex].bidScore == 0? "" : String.valueOf(teams[teamIndex].bidScore), 0.35f);
                    listOfLabelBidScore[teamIndex].setPosition(columnsPosX[teamIndex + 1], row, Align.center);
                    addActor(listOfLabelBidScore[teamIndex]);
                }
            }
        }

    }

    public void updateLabelTotalScore(int teamIndex, int newScore){
        // Writes only the plain number, so the coloured change suffix from the constructor is
        // dropped on the first update.
        listOfLabelTotalScore[teamIndex].setText(String.valueOf(newScore));
    }

    public void updateLabelMeldScore(int teamIndex, int newScore){
        listOfLabelMeldScore[teamIndex].setText(String.valueOf(newScore));
    }

    public void updateLabelTrickScore(int teamIndex, int newScore){
        listOfLabelTrickScore[teamIndex].setText(String.valueOf(newScore));
    }

    public void updateLabelBidScore(int teamIndex, int newScore){
        // Keeps the constructor's rule that a zero bid shows an empty cell.
        if(newScore == 0){
            listOfLabelBidScore[teamIndex].setText("");
        }else{
            listOfLabelBidScore[teamIndex].setText(String.valueOf(newScore));
        }
    }
}
