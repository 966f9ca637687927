/*
 * Holds a weekly score and total score as strings, plus a list of score entries.
 */
package com.lemon.jjs.model;

import java.util.List;

/**
 * 我的游戏积分数据类
 */
public class MyGameScoreResult {

    public String Score;        //本周积分
    public String TotalScore;   //总积分
    public List<MyGameScoreItem> ScoreList;

}
