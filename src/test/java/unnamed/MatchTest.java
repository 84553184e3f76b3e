package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        // The key is handled before the step, so a key and the state change it causes land in the
        // same frame.
        if (key != 0) {
            MahjongGame.dispatchAction(key);
        }
        MahjongGame.refreshScreen();
        // As GameScreen.paint, nothing once the table has asked for the menu screen (state 3).
        if (GameScreen.state != 3) {
            graphics.setClip(0, 0, 320, 240);
            MahjongGame.paint(graphics);
        }
        frames++;
    }

    // A match of that mode and level, as GameScreen prepares it after GameScreen2's start.
    static void startMatch(int script, int level) {
        graphics = Image.createImage(320, 240).getGraphics();
        GameScreen.hud = new SeatPanel();
        for (int i = 0; i < 3; i++) {
            GameScreen.panels[i] = new SeatPanel();
        }
        // Other tests leave table state behind; leaving a table clears it this way.
        MahjongGame.destroy();
        // A fixed seed makes every run of a test play the same match.
        MahjongGame.rng = new Random(7);
        GameScreen2.scriptId = script;
        MahjongGame.levelIndex = level;
        // Images are loaded before AppController.init and initTable, in the order GameScreen uses
        // when it prepares a table.
        GameMenu.loadImages();
        MahjongGame.loadImages();
        AppController.init();
        MahjongGame.initTable();
        GameScreen.state = 10;
        frames = 0;
    }

    static boolean riichiOffered;

    // Plays on as a player who closes dialogs, passes every prompt (noting an offered riichi,
    // claim 3) and discards each drawn tile, until the state comes for that seat (0: any seat).
    static void playUntil(int state, int seat) {
        // The 6000-frame cap stops a stuck match, and the assertion after the loop then reports
        // the state it reached.
        while (!(MahjongGame.gameState == state && (seat == 0 || MahjongGame.currentSeat == seat)) && frames < 6000) {
            int key = 0;
            int now = MahjongGame.gameState;
            if ((now == 10 || now == 42) && MahjongGame.scoreCounter > 0) {
                for (int i = 0; i < MahjongGame.scoreCounter; i++) {
                    if (MahjongGame.pendingClaims[i] == 3) {
                        riichiOffered = true;
                    }
                }
                // -3 moves the prompt cursor, drawCount, until it rests on claim 5, which -5 then
                // confirms.
                key = MahjongGame.pendingClaims[MahjongGame.drawCount] == 5 ? -5 : -3;
            } else if (now == 30) {
                // -2 walks scanIndex to handSlotEnd, the drawn tile, and -5 discards it.
                key = MahjongGame.scanIndex != MahjongGame.handSlotEnd ? -2 : -5;
            } else if (now == 96 || now == 40) {
                key = -5;
            }
            frame(key);
        }
        assertEquals(state, MahjongGame.gameState);
    }

    // The next tile drawn from the wall.
    static void rigWall(int tile) {
        // Slots holding 38 are skipped, so the tile lands where the next draw reads.
        while (MahjongGame.wallTiles[MahjongGame.wallIndex] == 38) {
            MahjongGame.wallIndex++;
        }
        MahjongGame.wallTiles[MahjongGame.wallIndex] = tile;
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
            // Rigging on seat 1 in state 0 puts the hand and the 5 in place before the player's
            // draw, and rigged stops it from happening again.
            if (MahjongGame.gameState == 0 && MahjongGame.currentSeat == 1 && !rigged) {
                int[] hand = { 2, 3, 4, 15, 16, 17, 23, 24, 25, 26, 27, 28, 5 };
                for (int i = 0; i < 13; i++) {
                    MahjongGame.handTiles[i] = hand[i];
                }
                rigWall(5);
                rigged = true;
            } else if (MahjongGame.gameState == 30 && frames % 2 == 0) {
                key = -5; // pick the drawn tile, then discard it
            } else if (MahjongGame.gameState == 10 && MahjongGame.scoreCounter > 0) {
                key = MahjongGame.drawCount == 0 ? -5 : -3; // pass
            } else if (MahjongGame.gameState == 42 && MahjongGame.scoreCounter > 0) {
                // -4 moves the cursor until it reaches claim 4, and -5 takes it.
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
        // The total stays at 4 × 30000 = 120000, because the win only moves coins between seats.
        assertEquals(30000 + won, GameScreen.hud.coins);
        assertEquals(120000, GameScreen.hud.coins + GameScreen.panels[0].coins + GameScreen.panels[1].coins
                + GameScreen.panels[2].coins);
        // The hand was cleared and dealt again: 13 tiles and a full wall count.
        assertEquals(92, MahjongGame.gameState);
        // 136 − 4 × 13 dealt = 84, so a full count of 70 leaves 14 more tiles out of play.
        assertEquals(70, MahjongGame.wallTilesLeft);
        assertTrue(MahjongGame.handTiles[12] != 38);
    }

    /**
     * A closed ready hand (waiting on 22 or 25, with a pair of 31) is offered riichi when it draws
     * 33. Once the player pons seat 2's 31 and discards 24, the open hand stays ready (on 23) to
     * the end of the hand and is never offered riichi again.
     */
    @Test
    public void riichiIsOfferedToAClosedHandOnly() {
        startMatch(-1, -1);
        playUntil(0, 1);
        int[] hand = { 2, 3, 4, 6, 7, 8, 15, 16, 17, 23, 24, 31, 31 };
        for (int i = 0; i < 13; i++) {
            MahjongGame.handTiles[i] = hand[i];
        }
        rigWall(33);
        // One frame draws the 33 and opens the prompt with its cursor already on the second claim.
        frame(0);
        assertEquals(10, MahjongGame.gameState);
        assertEquals(1, MahjongGame.drawCount);
        riichiOffered = false;
        playUntil(0, 2); // passes the prompt and discards the 33
        assertTrue(riichiOffered);

        rigWall(31);
        playUntil(10, 2);
        frame(0);
        assertEquals(1, MahjongGame.pendingClaims[1]);
        // pendingClaims[1] is 1 here. -4 moves the cursor, and the -5 below takes the claim.
        frame(-4);
        frame(-5); // pon, then discards 24
        assertEquals(30, MahjongGame.gameState);
        assertTrue(GameScreen.hud.hasOpenMeld);
        assertEquals(24, MahjongGame.handTiles[MahjongGame.scanIndex]);
        frame(-5);
        frame(-5);
        assertEquals(2, MahjongGame.currentSeat);

        riichiOffered = false;
        playUntil(0, 1);
        rigWall(33);
        playUntil(30, 1);
        // After drawing 33 again, the open hand still has waits, yet no riichi claim appears up to
        // the next deal.
        assertTrue(MahjongGame.hasWaits);
        playUntil(92, 0); // to the next hand's deal
        assertFalse(riichiOffered);
    }

    /**
     * Script 6 charges a 15000 entry fee from 30000 coins; leaving the table through the menu's
     * "back to main menu" entry refunds it.
     */
    @Test
    public void leavingAScriptedMatchRefundsTheEntryFee() {
        startMatch(6, 14);
        playUntil(30, 1);
        assertEquals(15000, GameScreen.hud.coins);
        // -7 opens the table menu (state 94), and the loop below waits until GameMenu reaches its
        // list, state 6.
        frame(-7);
        assertEquals(94, MahjongGame.gameState);
        while (GameMenu.screenState != 6 && frames < 6000) {
            frame(0);
        }
        while (GameMenu.selectedItem != 3 && frames < 6000) {
            frame(-3); // down to the last entry, back to the main menu
        }
        frame(-5);
        assertEquals(5, GameMenu.screenState);
        // -6 confirms: GameScreen goes to the menu screen and the 15000 entry fee comes back.
        frame(-6); // confirms
        assertEquals(3, GameScreen.state);
        assertEquals(30000, GameScreen.hud.coins);
    }

    // A key at once in state 90 cuts the intro short, but not the 20000 of a mode 1 charm.
    @Test
    public void aKeyAtOnceInTheIntroKeepsTheCharmsFloat() {
        startMatch(-1, 33);
        GameScreen.hud.mode = 1;
        // A key on the very first frame still leaves the table in state 90, and the charm's 20000
        // is still added: 30000 + 20000 = 50000 after the hand.
        frame(-5);
        assertEquals(90, MahjongGame.gameState);
        playUntil(92, 0);
        assertEquals(50000, GameScreen.hud.coins);
    }

    /**
     * A free-play level's records (script.txt, level 33): the player discards the wind he draws
     * at wallTilesLeft 45 to 42 and seat 2 wins on it; the settlement moves the payment to seat 2.
     */
    @Test
    public void anOpponentWinsOnThePlayersDiscardInFreePlay() {
        startMatch(-1, 33);
        playUntil(70, 0);
        assertEquals(2, MahjongGame.currentSeat);
        assertEquals(1, MahjongGame.discardSeat);
        int won = MahjongGame.pendingBonus;
        assertTrue(won > 0);
        playUntil(92, 0);
        // Only the player and seat 2 change: panels[0] holds seat 2, and it gains exactly what the
        // player loses.
        assertEquals(30000 - won, GameScreen.hud.coins);
        assertEquals(30000 + won, GameScreen.panels[0].coins);
    }
}
