/*
 * Groups players into a team and keeps the team's scores and its bid and win flags. addMember also
 * passes the team index to each player, which sets the colour of its name box.
 */
package com.game.screens.playing.services;

import java.util.ArrayList;
import java.util.List;

public class Team {
	public String 						name;
	public Integer						index;
	
	public Integer						totalScore;
	public Integer						changeScore;
	public Integer 						meldScore;
	public Integer						trickScore;
	public Integer						bidScore;
	
	public Boolean						isBiddingWinner;
	public Boolean						isCompleteBid;
	public Boolean						isGameWinner;
	
	public List<Player>					members;
	
	public Team(int _index, String _name) {
		index = _index;
		name = _name;
		
		totalScore = 0;
		changeScore = 0;
		meldScore = 0;
		trickScore = 0;
		bidScore = 0;
		
		isBiddingWinner = false;
		isCompleteBid = false;
		isGameWinner = false;
		
		members = new ArrayList<Player>();
	}
	
	public void addMember(Player member) {
		members.add(member);
		member.setTeamIndex(index);
	}
	
	/**
	 * Looks for the member whose index matches, falling back to the first member; an empty team
	 * makes members.get(0) throw.
	 */
	public Player getMember(Integer playerIndex) {
		for (Player player : members) {
			if (player.index == playerIndex) {
				return player;
			}
		}
		
		return members.get(0);
	}
	
	/**
	 * Returns the first member whose index differs from playerIndex. The fallback to the second
	 * member assumes the team has two members.
	 */
	public Player getPartner(Integer playerIndex) {
		for (Player player : members) {
			if (player.index != playerIndex) {
				return player;
			}
		}
		
		return members.get(1);
	}
	
	public Integer getPartnerIndex(Integer playerIndex) {
		for (Player player : members) {
			if (player.index != playerIndex) {
				return player.index;
			}
		}
		
		return members.get(1).index;
	}
	
	/**
	 * Clears only the per-match scores and the bidding flag; totalScore, isCompleteBid and
	 * isGameWinner carry over.
	 */
	public void resetDataForNextMatch() {
		changeScore = 0;
		meldScore = 0;
		trickScore = 0;
		bidScore = 0;
		
		isBiddingWinner = false;
	}
	

}
