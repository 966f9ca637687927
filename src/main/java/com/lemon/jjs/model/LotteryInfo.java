/*
 * Holds one scratch percentage as a double behind a getter and setter; the setter does not check
 * its range.
 */
package com.lemon.jjs.model;

public class LotteryInfo {
    private double scratchPercentage;

    public double getScratchPercentage() {
        return scratchPercentage;
    }

    public void setScratchPercentage(double scratchPercentage) {
        this.scratchPercentage = scratchPercentage;
    }
}
