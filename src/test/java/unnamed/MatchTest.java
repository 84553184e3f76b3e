package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** A free-play match, headless, through the table's own entry points as GameScreen drives them. */
public class MatchTest {
    @BeforeClass
    public static void host() {
        Host.start();
    }

    static Graphics graphics;
    static int frames;

    // One 80 ms frame: a key (0 for none), one state-machine step, one picture.
    static void frame(int key) {
        if (key != 0) {
            MahjongGame.dispatchAction(key);
        }
        MahjongGame.refreshScreen();
        graphics.setClip(0, 0, 320, 240);
        MahjongGame.paint(graphics);
        frames++;
    }

    // A match of that mode and level, as GameScreen prepares it after GameScreen2's start.
    static void startMatch(int script, int level) {
        graphics = Image.createImage(320, 240).getGraphics();
        GameScreen.hud = new Panel2();
        for (int i = 0; i < 3; i++) {
            GameScreen.panels[i] = new Panel2();
        }
        // Other tests leave table state behind; leaving a table clears it this way.
        MahjongGame.destroy();
        MahjongGame.rng = new Random(7);
        GameScreen2.scriptId = script;
        MahjongGame.levelIndex = level;
        GameMenu.loadImages();
        MahjongGame.loadImages();
        AppController.init();
        MahjongGame.initTable();
        frames = 0;
    }

    /**
     * The player's first turn gets a closed tenpai hand (tanyao, waiting on 5) and the wall's next
     * tile is 5: the player wins by self-draw from the prompt, and the settlement pays the win.
     */
    @Test
    public void selfDrawWinIsSettledAndTheNextHandIsDealt() {
        startMatch(-1, -1);
        boolean rigged = false;
        while (MahjongGame.gameState != 91 && frames < 3000) {
            int key = 0;
            if (MahjongGame.gameState == 0 && MahjongGame.currentSeat == 1 && !rigged) {
                int[] hand = { 2, 3, 4, 15, 16, 17, 23, 24, 25, 26, 27, 28, 5 };
                for (int i = 0; i < 13; i++) {
                    MahjongGame.handTiles[i] = hand[i];
                }
                while (MahjongGame.wallTiles[MahjongGame.wallIndex] == 38) {
                    MahjongGame.wallIndex++;
                }
                MahjongGame.wallTiles[MahjongGame.wallIndex] = 5;
                rigged = true;
            } else if (MahjongGame.gameState == 30 && frames % 2 == 0) {
                key = -5; // pick the drawn tile, then discard it
            } else if (MahjongGame.gameState == 10 && MahjongGame.scoreCounter > 0) {
                key = MahjongGame.drawCount == 0 ? -5 : -3; // pass
            } else if (MahjongGame.gameState == 42 && MahjongGame.scoreCounter > 0) {
                key = MahjongGame.pendingClaims[MahjongGame.drawCount] == 4 ? -5 : -4;
            } else if (MahjongGame.gameState == 40) {
                key = -5;
            }
            frame(key);
        }
        assertEquals(91, MahjongGame.gameState);
        assertTrue(MahjongGame.pendingBonus > 0);
        int won = MahjongGame.pendingBonus;
        while (MahjongGame.gameState == 91 && frames < 3200) {
            frame(0);
        }
        assertEquals(30000 + won, GameScreen.hud.coins);
        assertEquals(120000, GameScreen.hud.coins + GameScreen.panels[0].coins + GameScreen.panels[1].coins
                + GameScreen.panels[2].coins);
        // The hand was cleared and dealt again: 13 tiles and a full wall count.
        assertEquals(92, MahjongGame.gameState);
        assertEquals(70, MahjongGame.wallTimer);
        assertTrue(MahjongGame.handTiles[12] != 38);
    }
}
