package com.elrovik.sound.kids.toddler.game;

import android.widget.Button;

/**
 * A turned card of the memory game: its button and its grid position.
 */
public class ZMemoryCard {
    public Button button;
    public int x;
    public int y;

    public ZMemoryCard(Button button, int x, int y) {
        this.button = button;
        this.x = x;
        this.y = y;
    }
}
