/*
 * Tests AppController's wall presets and the chapter-end flow that GameFlow.tick and
 * KeyController.handleKey drive. All the game state lives in static fields of MahjongGame,
 * GameScreen, GameScreen2 and AppController, so it carries over from one test to the next. Each
 * test rebuilds the state it needs with AppController.init and direct field writes. Host.start
 * must run before any test so the emulated device exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppControllerTest {
    @BeforeClass
    public static void host() {
        // Host.start returns at once after its first call, so every test class can call it safely.
        Host.start();
    }

    @Test
    public void loadPresetOverwritesTheWholeWall() {
        AppController.init();
        // Filling the wall with 7 first means any slot a preset skipped would still hold 7, and
        // the all-38 check after preset 0 would fail on it.
        for (int i = 0; i < 136; i++) {
            MahjongGame.finalWall[i] = 7;
        }
        // Level 2: the four 5m in wall order, the fourth being the player's first draw.
        AppController.loadPreset(3);
        int fives = 0;
        for (int i = 0; i < 136; i++) {
            if (MahjongGame.finalWall[i] == 5) {
                fives++;
            }
        }
        assertEquals(4, fives);
        assertEquals(5, MahjongGame.finalWall[53]);
        // The last slot holding 38 shows preset 3 also wrote the slots after its 5s, not just the
        // 5s.
        assertEquals(38, MahjongGame.finalWall[135]);

        AppController.loadPreset(0);
        for (int i = 0; i < 136; i++) {
            assertEquals(38, MahjongGame.finalWall[i]);
        }
    }

    // State 95 marked the scene (sceneDirty) and went to 81, where chapter 1 ends on level 3.
    private static void endOfChapterOne() {
        AppController.init();
        // Both script ids are set to 1 and choiceConfirmed is false, so any move to chapter 2 can
        // only come from the choice made inside a test.
        AppController.sceneDirty = true;
        GameScreen.state = 10;
        GameScreen2.scriptId = 1;
        GameScreen2.savedScriptId = 1;
        GameScreen2.choiceConfirmed = false;
        MahjongGame.levelIndex = 3;
        MahjongGame.gameState = 81;
        MahjongGame.roomMode = 0;
    }

    @Test
    public void endSceneLeavesStateEightyOneForTheNextChapter() {
        endOfChapterOne();
        GameScreen2.missionFailed = false;
        // With the mission not failed, a single tick in state 81 opens the end scene: the state
        // becomes 96 and a script starts.
        GameFlow.tick();
        assertEquals(96, MahjongGame.gameState);
        assertTrue(AppController.scriptActive);
        // Ticks and -5 presses alternate until the script reaches its choice, which comes only
        // after at least three steps.
        while (!AppController.choiceMode) {
            GameFlow.tick();
            KeyController.handleKey(-5);
        }
        assertTrue(AppController.scriptStep >= 3);
        KeyController.handleKey(-5); // yes
        // Answering the choice puts the state back to 81 and sets choiceConfirmed, but the chapter
        // itself does not change yet.
        assertEquals(81, MahjongGame.gameState);
        assertTrue(GameScreen2.choiceConfirmed);
        // The table is still drawn for chapter 1 until frame 20 steps to chapter 2.
        for (int i = 0; i < 19; i++) {
            GameFlow.tick();
        }
        assertEquals(1, GameScreen2.scriptId);
        // On the twentieth tick the screen state goes to 3 and the chapter advances, with scriptId
        // going from 1 to 2 and levelIndex from 3 to 5.
        GameFlow.tick();
        assertEquals(3, GameScreen.state);
        assertEquals(2, GameScreen2.scriptId);
        assertEquals(5, MahjongGame.levelIndex);
    }

    @Test
    public void failedGoalShowsGameOverAndDoesNotLeadOn() {
        endOfChapterOne();
        GameScreen2.missionFailed = true;
        // A failed mission gets no choice. Thirty-nine ticks leave states 81 and 10 in place, and
        // the fortieth switches the screen to 3 with nothing confirmed, so the chapter and level
        // stay at 1 and 3.
        for (int i = 0; i < 39; i++) {
            GameFlow.tick();
        }
        assertEquals(81, MahjongGame.gameState);
        assertEquals(10, GameScreen.state);
        GameFlow.tick();
        assertEquals(3, GameScreen.state);
        assertFalse(GameScreen2.choiceConfirmed);
        assertFalse(AppController.scriptActive);
        assertEquals(1, GameScreen2.scriptId);
        assertEquals(3, MahjongGame.levelIndex);
    }
}
