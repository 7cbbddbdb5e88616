/*
 * Holds an age check's two flags: adult, and gate open.
 */
package com.bytedance.ttgame.rocketapi.account;

public class AgeGateResult {
    public boolean isAdult;
    public boolean ageGateOpen;
}
