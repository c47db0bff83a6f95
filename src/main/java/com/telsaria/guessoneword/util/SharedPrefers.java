package com.telsaria.guessoneword.util;

/**
 * Switches shared by the screens: background music and click sounds, both on by default.
 */
public class SharedPrefers {
    public static boolean music_btn_state = true;
    public static boolean voice_btn_state = true;
}
