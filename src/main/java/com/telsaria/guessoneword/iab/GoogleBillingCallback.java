/*
 * Declares two optional hooks, both empty by default, for implementers to override.
 */
package com.telsaria.guessoneword.iab;

public interface GoogleBillingCallback {

    default void setAdDisAllowed() {
    }

    default void giveUserCoins(int coins) {
    }
}
