/*
 * Holds its own rank, score and status alongside width, height and rule photo strings, plus the
 * list of GameRankItem rows. Every value here is a string.
 */
package com.lemon.jjs.model;

import java.util.List;

public class GameRankResult {
        public String Ranking;
        public String Score;
        public String Status;
        public String Width;
        public String Height;
        public String RulePhoto;
        public List<GameRankItem> RankingList;
}
