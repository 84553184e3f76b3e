package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The tutorial (scriptId 0) on a headless table, with script.txt's data, as MatchTest plays. */
public class StoryTest {
    @BeforeClass
    public static void host() {
        GameScreen2Test.host();
    }

    private static void frame(int key) {
        MatchTest.frame(key);
    }

    // Plays on, closing every dialog, until the state is reached at that wallTilesLeft.
    private static void until(int state, int wallTilesLeft) {
        // The frame cap ends the wait if the state never comes; state 96 is a dialog and is closed
        // with -5.
        while (!(MahjongGame.gameState == state && MahjongGame.wallTilesLeft == wallTilesLeft) && MatchTest.frames < 3000) {
            frame(MahjongGame.gameState == 96 ? -5 : 0);
        }
        // If the cap was hit, this reports the state where play stopped.
        assertEquals(state, MahjongGame.gameState);
    }

    // A player who closes dialogs, passes every prompt and discards what he draws.
    private static void playPassively() {
        int key = 0;
        int state = MahjongGame.gameState;
        // Keys go only on even frames, and odd frames send 0 between the presses.
        if (MatchTest.frames % 2 == 1) {
            frame(0);
            return;
        }
        // Dialogs and the own-turn state 30 are confirmed; in state 30 that discards the selected
        // tile.
        if (state == 96 || state == 40 || state == 99 || state == 30) {
            key = -5;
        } else if ((state == 10 || state == 42) && MahjongGame.scoreCounter > 0) {
            key = MahjongGame.drawCount == 0 ? -5 : -3;
        }
        frame(key);
    }

    // A saved story place, then 继续游戏 from the main menu.
    private static void continueStory(int script, int level) {
        GameScreen2Test.mainMenu();
        GameScreen2.scriptId = script;
        MahjongGame.levelIndex = level;
        GameScreen2Test.press(-5, 1);
        GameScreen2.exitTo = 0;
    }

    @Test
    public void tutorialGuidesTheFirstHand() {
        MatchTest.startMatch(0, 0);
        // The player's first draw: the guide asks for the menu and waits until it was closed.
        until(96, 66);
        assertTrue(AppController.dialogMode);
        assertEquals(1, AppController.guideStage);
        frame(-5);
        // A key-free frame lets the closed dialog return to the own turn, state 30.
        frame(0);
        assertEquals(30, MahjongGame.gameState);
        // -7 opens the menu (state 94) that the guide asked for, and closing it moves the guide to
        // stage 2.
        frame(-7);
        assertEquals(94, MahjongGame.gameState);
        frame(-5);
        assertEquals(2, AppController.guideStage);
        until(96, 66);
        frame(-5);
        frame(-5);
        frame(-5); // discards the drawn West

        // The red dragons are hint tiles: discarding one is held with the hint dialog.
        until(96, 62);
        frame(-5);
        assertEquals(37, AppController.hintTiles[0]);
        // This moves to a red dragon and then tries to discard it.
        frame(-1);
        frame(-5);
        frame(-5);
        assertEquals(96, MahjongGame.gameState);
        assertTrue(AppController.dialogMode);
        frame(-5);
        // The hint dialog kept the discard from happening, so tile 37 is still in hand slot 12.
        assertEquals(30, MahjongGame.gameState);
        assertEquals(37, MahjongGame.handTiles[12]);
        frame(-2);
        frame(-5);
        frame(-5); // discards the drawn North

        // Tenpai: only "pass" (option 0) may be chosen; riichi is refused with the lock dialog.
        until(96, 58);
        frame(-5);
        assertEquals(10, MahjongGame.gameState);
        // While tenpai is prompted, seat 0 is locked to the pass option.
        assertEquals(0, AppController.lockedSeat);
        frame(-5);
        assertEquals(96, MahjongGame.gameState);
        assertTrue(AppController.seatLocked);
        frame(-5);
        // After the refusal, -3 moves to pass and -5 confirms it.
        frame(-3);
        frame(-5);
        assertEquals(30, MahjongGame.gameState);
        // Four -1 steps bring the selection to tile 29, which is then discarded.
        for (int i = 0; i < 4; i++) {
            frame(-1);
        }
        assertEquals(29, MahjongGame.handTiles[MahjongGame.scanIndex]);
        frame(-5);
        frame(-5);
        // Passing and discarding unlock the seat.
        assertEquals(-1, AppController.lockedSeat);

        // 4s completes the hand: the player wins by self-draw and the tutorial's next hand follows.
        until(42, 54);
        // Play runs through the win's settlement until the tutorial's next level begins.
        while (MahjongGame.levelIndex == 0 && MatchTest.frames < 3000) {
            frame(MahjongGame.gameState == 42 && MahjongGame.scoreCounter > 0 || MahjongGame.gameState == 40 ? -5 : 0);
        }
        assertEquals(1, MahjongGame.levelIndex);
        assertTrue(GameScreen.hud.coins > 30000);
    }

    @Test
    public void scriptedOpponentsClaimAndWin() {
        MatchTest.startMatch(0, 0);
        // Level 1: seat 3 declares riichi, then seat 4 pons its green dragon and discards next.
        while (!(MahjongGame.levelIndex == 1 && MahjongGame.wallTilesLeft == 61 && MahjongGame.gameState == 96) && MatchTest.frames < 3000) {
            playPassively();
        }
        // panels[1] is seat 3's panel.
        assertTrue(GameScreen.panels[1].riichi);
        assertEquals(4, MahjongGame.currentSeat);
        assertEquals(36, MahjongGame.meldStackSeat4[0]);
        assertEquals(36, MahjongGame.meldStackSeat4[2]);
        // Closing the dialog returns to state 20.
        assertEquals(20, MahjongGame.stateBeforeDialog);

        // Level 2: the player draws the bonus 5; at wallTilesLeft 51 seat 3 wins on seat 2's
        // discard, and its dialog holds the win (state 70).
        while (!(MahjongGame.levelIndex == 2 && MahjongGame.wallTilesLeft == 51 && MahjongGame.gameState == 96) && MatchTest.frames < 6000) {
            playPassively();
        }
        assertEquals(53, MahjongGame.targetTileB);
        assertEquals(70, MahjongGame.stateBeforeDialog);
        assertEquals(3, MahjongGame.currentSeat);
        assertEquals(2, MahjongGame.discardSeat);
        // These are taken before settlement: seat 3 should end with its coins, plus the riichi
        // sticks at 1000 each, plus the win's bonus.
        int won = MahjongGame.pendingBonus;
        int coins = GameScreen.panels[1].coins + MahjongGame.riichiSticks * 1000;
        assertTrue(won > 0);

        // The win screen's key plays level 2's scene, then the settlement pays seat 3.
        while (!AppController.scriptActive && MatchTest.frames < 6000) {
            playPassively();
        }
        // The scene's dialog returns to state 91.
        assertEquals(91, MahjongGame.stateBeforeDialog);
        while (MahjongGame.levelIndex == 2 && MatchTest.frames < 6000) {
            playPassively();
        }
        assertFalse(AppController.scriptActive);
        // The settlement paid exactly the expected sum.
        assertEquals(coins + won, GameScreen.panels[1].coins);
    }

    /**
     * Chapter 5 ends on its last level, 13, which has no scene: GameScreen2 makes the next match
     * the chapter's closing script, 16, whose end leads the story on to chapter 6 at level 14.
     */
    @Test
    public void chapterFiveGoesOnThroughItsClosingScript() {
        continueStory(5, 13);
        GameScreen2Test.finishMatch(0, 0);
        assertEquals(16, GameScreen2.scriptId);
        assertEquals(13, MahjongGame.levelIndex);

        GameScreen2Test.press(-5, 1);
        GameScreen2.exitTo = 0;
        MatchTest.startMatch(GameScreen2.scriptId, MahjongGame.levelIndex);
        // The player leads, so the match ends with him first (the chapter's goal).
        GameScreen.hud.coins += 30000;
        GameScreen.panels[0].coins -= 30000;
        // GameScreen state 3 is the results, and the cap allows for a full match.
        while (GameScreen.state != 3 && MatchTest.frames < 20000) {
            playPassively();
        }
        assertEquals(81, MahjongGame.gameState);
        assertFalse(GameScreen2.missionFailed);
        // Entering from the results applies the story's next place.
        GameScreen2Test.enter();
        assertEquals(6, GameScreen2.scriptId);
        assertEquals(14, MahjongGame.levelIndex);
    }

    // Plays the match on up to its end scene's choice, answers it and opens the results.
    private static void answerEndScene(boolean yes) {
        while (!AppController.choiceMode && MatchTest.frames < 20000) {
            playPassively();
        }
        assertEquals(81, MahjongGame.stateBeforeDialog);
        if (!yes) {
            // -3 moves the choice to 否 before -5 confirms it.
            frame(-3);
        }
        frame(-5);
        while (GameScreen.state != 3 && MatchTest.frames < 20000) {
            frame(0);
        }
        GameScreen2Test.enter();
    }

    /**
     * Chapter 2's match moves the place to level 9, whose scene closes on a choice: 否 goes back
     * to the place the match started from.
     */
    @Test
    public void noAtTheEndSceneReplaysTheMatch() {
        continueStory(2, 5);
        MatchTest.startMatch(2, 5);
        // The player leads, so the match ends with him first (the chapter's goal).
        GameScreen.hud.coins += 30000;
        GameScreen.panels[0].coins -= 30000;
        answerEndScene(false);
        assertFalse(GameScreen2.missionFailed);
        assertEquals(2, GameScreen2.scriptId);
        assertEquals(5, MahjongGame.levelIndex);
    }

    /**
     * Chapter 7's match ends at level 15, whose scene's 是 leads to the chapter's closing script,
     * 17; its end, scene 16, moves the story to chapter 8, whose first level state 81 sets, 16.
     */
    @Test
    public void yesAfterChapterSevenLeadsThroughItsClosingScriptToChapterEight() {
        continueStory(7, 15);
        MatchTest.startMatch(7, 15);
        answerEndScene(true);
        assertEquals(17, GameScreen2.scriptId);
        assertEquals(15, MahjongGame.levelIndex);

        continueStory(17, 15);
        MatchTest.startMatch(17, 15);
        answerEndScene(true);
        assertEquals(8, GameScreen2.scriptId);
        assertEquals(16, MahjongGame.levelIndex);
    }

    /**
     * Chapter 3 starts at level 9, where chapter 2 ends; a chapter 3 match that ends before the
     * deal first passes (the dealer keeps it, a seat is bust) moves the place on to level 11.
     */
    @Test
    public void chapterThreeEndingOnItsFirstLevelMovesOnToItsEnd() {
        continueStory(3, 9);
        MatchTest.startMatch(3, 9);
        MatchTest.playUntil(30, 1);
        // A bust seat, with the dealer keeping the seat, ends the match before the deal passes on.
        GameScreen.panels[1].coins = -50000;
        GameScreen.panels[1].bankrupt = true;
        MahjongGame.dealerKeepsSeat = true;
        while (MahjongGame.gameState != 95 && MatchTest.frames < 20000) {
            playPassively();
        }
        assertEquals(11, MahjongGame.levelIndex);
    }
}
