/*
 * Drives GameScreen2 the way the canvas does: it builds a fresh screen, calls prepare, then sends
 * keys, painting after each key unless the screen has asked to leave. All state sits in static
 * fields shared with GameScreen, MahjongGame and GameConfig, so each test resets the fields it
 * depends on, mostly through mainMenu. A request to leave for the table shows up as exitTo 4, and
 * the tests reset exitTo to 0 to go on. The end of a match is simulated by writing to the HUD and
 * reopening the screen at menuState 23. The save-slot test also goes through RecordStorage and
 * MahjongGame.recordStats against MicroEmulator's in-memory record store.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The title, main menu, naming, save slots, modes, help and results, through the screen's own keys. */
public class GameScreen2Test {
    @BeforeClass
    public static void host() {
        Host.start();
        // Reading GameConfig.records runs GameConfig's static initialisation before any test, and
        // getClass fails at once if the array is null.
        GameConfig.records.getClass();
        // One off-screen 320x240 image supplies the Graphics for every paint in this class.
        graphics = Image.createImage(320, 240).getGraphics();
    }

    static Graphics graphics;
    static GameScreen2 screen;

    // A fresh screen as GameCanvas creates it after the splash or a table, then its first picture.
    static void enter() {
        screen = new GameScreen2(null);
        // prepare must report success before the first paint, in the same order the canvas
        // follows.
        assertTrue(screen.prepare());
        screen.paint(graphics);
    }

    // Keys as the canvas delivers them, each followed by a picture unless the screen is left.
    static void press(int key, int times) {
        for (int i = 0; i < times; i++) {
            screen.onKey(key);
            // A nonzero exitTo means the screen has handed control back to the canvas, so no
            // further picture is drawn, just as the canvas would skip it.
            if (GameScreen2.exitTo == 0) {
                screen.paint(graphics);
            }
        }
    }

    // The main menu of a fresh profile, cursor on the first item.
    static void mainMenu() {
        GameScreen2.inMatch = false;
        GameScreen2.exitTo = 0;
        GameScreen2.menuState = 0;
        GameScreen2.nameIndex = new int[4];
        // With no HUD profile, the screen starts from the title and builds a fresh profile when
        // the title is left.
        GameScreen.hud = null;
        enter();
        // From the title (menuState 0), -5 opens the main menu (menuState 1).
        press(-5, 1);
        assertEquals(1, GameScreen2.menuState);
    }

    // The 对局模式 item, then the mode at index mode.
    static void startMode(int mode) {
        // From the first item, two -3 presses reach the third main-menu item, which opens the mode
        // list at menuState 4. After that, mode further -3 presses pick the mode's index, and -5
        // asks for the table.
        press(-3, 2);
        press(-5, 1);
        assertEquals(4, GameScreen2.menuState);
        press(-3, mode);
        press(-5, 1);
        assertEquals(4, GameScreen2.exitTo);
        // exitTo is cleared so later presses paint again and a later exit can be seen.
        GameScreen2.exitTo = 0;
    }

    // The table ends a match the way state 95 does, then the results screen opens.
    static void finishMatch(int gain, int growth) {
        GameScreen.hud.coins += gain;
        GameScreen.hud.gain = gain;
        GameScreen.hud.qingLong = growth;
        GameScreen.hud.xuanWu = growth;
        // Setting menuState 23 before enter makes the new screen open on the results, which read
        // the HUD values written just above.
        GameScreen2.menuState = 23;
        enter();
    }

    @Test
    public void firstLaunchShowsTheTitleThenTheMainMenuWithATutorialProfile() {
        GameScreen2.inMatch = false;
        GameScreen2.menuState = 0;
        GameScreen.hud = null;
        GameScreen2.scriptId = -1;
        enter();
        assertEquals(0, GameScreen2.menuState);
        assertNotNull(GameScreen2.floorImage);
        // -6 also leaves the title. Doing so frees floorImage, loads the menu art in images[2] and
        // creates a profile at script 0, level 0 and rank 1.
        press(-6, 1);
        assertEquals(1, GameScreen2.menuState);
        assertNull(GameScreen2.floorImage);
        assertNotNull(GameScreen2.images[2]);
        assertNotNull(GameScreen.hud);
        assertEquals(0, GameScreen2.scriptId);
        assertEquals(0, MahjongGame.levelIndex);
        assertEquals(1, GameScreen.hud.rank);
        // The vertical list wraps both ways.
        press(-4, 1);
        assertEquals(GameScreen2.mainMenuItems.length - 1, GameScreen2.menuCursor);
        press(-3, 1);
        assertEquals(0, GameScreen2.menuCursor);
    }

    @Test
    public void continueStartsTheStoryFromTheProfilesPlace() {
        mainMenu();
        GameScreen2.scriptId = 5;
        MahjongGame.levelIndex = 12;
        SeatPanel profile = GameScreen.hud;
        // The coins are negative on purpose, to show that continuing resets the profile's own
        // object, with hud, baseCoins and the third panel all back at 30000.
        profile.coins = -4000;
        press(-5, 1);
        assertEquals(4, GameScreen2.exitTo);
        assertEquals(5, GameScreen2.scriptId);
        assertEquals(12, MahjongGame.levelIndex);
        assertSame(profile, GameScreen.hud);
        assertEquals(30000, GameScreen.hud.coins);
        assertEquals(30000, GameScreen.hud.baseCoins);
        assertEquals(30000, GameScreen.panels[2].coins);
        assertFalse(GameScreen2.gameOver);
        assertNotNull(GameScreen2.dialogTexts);
        // Scene 10 freed the menu art.
        assertNull(GameScreen2.arrowImage);
    }

    @Test
    public void rewardModeAppliesItsResultsOnceAndReturnsToTheStory() {
        mainMenu();
        GameScreen2.scriptId = 2;
        MahjongGame.levelIndex = 5;
        startMode(2);
        assertEquals(14, GameScreen2.scriptId);
        assertEquals(-1, MahjongGame.levelIndex);
        // The table moves the level on; the rewards go to the profile.
        MahjongGame.levelIndex = 33;
        // The soul milestone and the first-count are set before the results so the return to the
        // main menu can be seen to clear the milestone.
        GameScreen2.soulMilestone = true;
        GameScreen.hud.soulFirsts = 1;
        // Gaining 150000 raises rank from 1 to 2, and growth 2 becomes both caps. The results also
        // put back the story place of script 2 and level 5, which was saved when mode 2 set them
        // to 14 and -1.
        finishMatch(150000, 2);
        assertEquals(23, GameScreen2.menuState);
        assertEquals(150000, GameScreen.hud.accumulated);
        assertEquals(2, GameScreen.hud.rank);
        assertEquals(2, GameScreen.hud.qingLongCap);
        assertEquals(2, GameScreen.hud.xuanWuCap);
        assertEquals(2, GameScreen2.scriptId);
        assertEquals(5, MahjongGame.levelIndex);
        assertFalse(GameScreen2.gameOver);
        // Only once per match.
        enter();
        assertEquals(150000, GameScreen.hud.accumulated);
        press(-5, 1);
        assertEquals(1, GameScreen2.menuState);
        assertFalse(GameScreen2.soulMilestone);
        assertNotNull(GameScreen2.arrowImage);
    }

    @Test
    public void aStoryMatchKeepsItsProgressUnlessTheMissionFailed() {
        mainMenu();
        GameScreen2.scriptId = 2;
        MahjongGame.levelIndex = 5;
        // -5 on the first item continues the story, and the script and level set afterwards stand
        // for progress made at the table.
        press(-5, 1);
        GameScreen2.exitTo = 0;
        GameScreen2.scriptId = 3;
        MahjongGame.levelIndex = 9;
        finishMatch(1000, 1);
        assertEquals(3, GameScreen2.scriptId);
        assertEquals(9, MahjongGame.levelIndex);

        // The first -5 leaves the results for the main menu and the second starts the story again.
        press(-5, 1);
        press(-5, 1);
        GameScreen2.exitTo = 0;
        // With a failed mission, the results put back the saved place of 3 and 9 and drop the
        // table's level of 11.
        GameScreen2.missionFailed = true;
        MahjongGame.levelIndex = 11;
        finishMatch(0, 0);
        assertEquals(3, GameScreen2.scriptId);
        assertEquals(9, MahjongGame.levelIndex);

        // A confirmed end scene already moved the chapter and the level on; they stay.
        press(-5, 1);
        press(-5, 1);
        GameScreen2.exitTo = 0;
        GameScreen2.choiceConfirmed = true;
        GameScreen2.scriptId = 4;
        MahjongGame.levelIndex = 11;
        finishMatch(0, 0);
        assertEquals(4, GameScreen2.scriptId);
        assertEquals(11, MahjongGame.levelIndex);
    }

    @Test
    public void quittingFromTheTableReturnsToTheMainMenu() {
        mainMenu();
        startMode(0);
        assertEquals(-1, GameScreen2.scriptId);
        // GameMenu's 回主菜单 restores the saved place and asks for menuState 0.
        GameScreen2.scriptId = GameScreen2.savedScriptId;
        MahjongGame.levelIndex = GameScreen2.savedLevelIndex;
        GameScreen2.gameOver = false;
        GameScreen2.menuState = 0;
        enter();
        assertEquals(1, GameScreen2.menuState);
        assertEquals(0, GameScreen2.scriptId);
        assertEquals(0, GameScreen.hud.accumulated);
    }

    @Test
    public void newGameInASlotNamesAFreshProfileThatLoadsBack() {
        // Deleting the in-memory stores and reloading makes every slot start empty, whatever
        // earlier tests saved.
        org.microemu.MIDletBridge.getRecordStoreManager().deleteStores();
        RecordStorage.loadData();
        mainMenu();
        GameScreen.hud.accumulated = 500000;
        GameScreen2.souls = 90;
        GameScreen2.scriptId = 7;
        // The second item opens the slot list (menuState 3), and -3 then -5 picks the second slot,
        // which opens naming (menuState 2) with goldImage loaded.
        press(-3, 1);
        press(-5, 1);
        assertEquals(3, GameScreen2.menuState);
        press(-3, 1);
        press(-5, 1);
        assertEquals(2, GameScreen2.menuState);
        assertNotNull(GameScreen2.goldImage);
        // The arrow presses change the name choices in nameIndex, and -5 confirms them.
        press(-2, 2);
        press(-3, 1);
        press(-1, 1);
        press(-3, 2);
        press(-2, 1);
        press(-5, 1);
        assertEquals("孙一龙", GameScreen2.playerName());
        assertEquals(1, GameScreen2.nameIndex[3]);
        assertEquals(4, GameScreen2.exitTo);
        // A new game in a slot clears the story place, accumulated and souls that were set before
        // naming. It also frees goldImage and writes the name, a date and a time into that slot's
        // record.
        assertEquals(0, GameScreen2.scriptId);
        assertEquals(0, MahjongGame.levelIndex);
        assertEquals(0, GameScreen.hud.accumulated);
        assertEquals(0, GameScreen2.souls);
        assertNull(GameScreen2.goldImage);
        assertEquals("孙一龙", GameConfig.records[1][0]);
        assertTrue(GameConfig.records[1][1].matches("\\d+/\\d+/\\d+"));
        assertTrue(GameConfig.records[1][2].matches("\\d+:\\d\\d:\\d\\d"));
        GameScreen2.exitTo = 0;

        // The table's recordStats saves the profile to the slot.
        GameScreen.hud.accumulated = 230000;
        GameScreen.hud.baiHuCap = 40;
        GameScreen.hud.expFirsts = 6;
        GameScreen.hud.maxCoins = 81000;
        GameScreen2.addSouls(55);
        GameScreen2.scriptId = 6;
        MahjongGame.levelIndex = 14;
        GameScreen2.flags[5] = true;
        // recordStats saves the profile into the slot chosen above, including the souls added
        // after the reset and flags[5].
        MahjongGame.recordStats();

        // Another profile, then load slot 2 back (slot 1 is empty and can't be loaded).
        mainMenu();
        // flags[5] is cleared so that only loading the slot can set it again.
        GameScreen2.flags[5] = false;
        // The fourth item opens the slot list, and the second -5 on its first, empty slot leaves
        // the screen at menuState 3 with a notice.
        press(-3, 3);
        press(-5, 1);
        press(-5, 1);
        assertEquals(3, GameScreen2.menuState);
        assertEquals("无记录", GameScreen2.notice);
        press(-3, 1);
        press(-5, 1);
        assertEquals(1, GameScreen2.menuState);
        assertEquals("孙一龙", GameScreen2.playerName());
        assertEquals(230000, GameScreen.hud.accumulated);
        // Rank 3 is never written directly; it comes from the loaded accumulated of 230000.
        assertEquals(3, GameScreen.hud.rank);
        assertEquals(40, GameScreen.hud.baiHuCap);
        assertEquals(6, GameScreen.hud.expFirsts);
        assertEquals(81000, GameScreen.hud.maxCoins);
        assertEquals(55, GameScreen2.souls);
        assertEquals(6, GameScreen2.scriptId);
        assertEquals(14, MahjongGame.levelIndex);
        assertTrue(GameScreen2.flags[5]);
        // The flag is cleared again so it does not leak into other tests.
        GameScreen2.flags[5] = false;

        // During a one-off mode the saved place is the story's, not the match's.
        press(-4, 3);
        startMode(3);
        MahjongGame.recordStats();
        // Reading the slot back shows recordStats stored the story's place of 6 and 14, not mode
        // 3's values.
        GameScreen2.loadProfile(1);
        assertEquals(6, GameScreen2.scriptId);
        assertEquals(14, MahjongGame.levelIndex);
        // Slot -1 keeps later tests from saving into the second slot.
        GameScreen2.slot = -1;
    }

    @Test
    public void helpShowsTheFiveSectionsAndTheFanPages() {
        mainMenu();
        GameScreen2.dialogTexts = null;
        press(-3, 6);
        press(-5, 1);
        assertEquals(5, GameScreen2.menuState);
        assertNotNull(GameScreen2.dialogTexts);
        assertEquals(0, GameScreen2.helpSection);
        press(-2, 1);
        assertEquals(1, GameScreen2.helpSection);
        // Forty update calls without a key scroll the second help section, so helpTop rises above
        // 0.
        for (int i = 0; i < 40; i++) {
            screen.update();
        }
        assertTrue(GameScreen2.helpTop > 0);
        screen.paint(graphics);
        // Sections wrap: two -1 presses from section 1 go to 0 and then to 4, the fan pages.
        press(-1, 2);
        assertEquals(4, GameScreen2.helpSection);
        // Fan pages wrap as well: -4 from page 0 goes to page 41, and two -3 presses go 41, 0, 1.
        press(-4, 1);
        assertEquals(41, GameScreen2.helpPage);
        press(-3, 2);
        assertEquals(1, GameScreen2.helpPage);
        press(-7, 1);
        assertEquals(1, GameScreen2.menuState);
    }

    @Test
    public void moreGamesAndExitAreLeftToTheCanvas() {
        mainMenu();
        // Two -4 presses from the first item wrap to the second-to-last item, which leaves with
        // exitTo -2. The last item leaves with -1.
        press(-4, 2);
        press(-5, 1);
        assertEquals(-2, GameScreen2.exitTo);
        GameScreen2.exitTo = 0;
        press(-3, 1);
        press(-5, 1);
        assertEquals(-1, GameScreen2.exitTo);
        GameScreen2.exitTo = 0;
    }
}
