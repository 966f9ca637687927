/*
 * Ranking row with head picture, nickname, rank and score, all as strings.
 */
package com.lemon.jjs.model;

public class GameRankItem {
    public String HeadPicture;
    public String UserNick;
    public String Ranking;
    public String Score;
}
