package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** The in-game menu's help pages, driven through GameMenu.handleKey as the menu does. */
public class HelpTest {
    @BeforeClass
    public static void host() {
        Host.start();
        // The help pages read dialogTexts and descriptions, so the texts are loaded once for the
        // whole class.
        GameScreen2.loadTexts();
    }

    // The wrapped lines of dialogTexts[from..to-1], built the way GameMenu builds a page.
    private static Vector wrapped(int from, int to) {
        Vector lines = new Vector();
        for (int i = from; i < to; i++) {
            // Each entry's lines are appended in turn at width 200, the same width used for a page
            // here.
            GraphicsUtil.wrapText(lines, GameScreen2.dialogTexts[i], 200, 0);
        }
        assertFalse("entries " + from + ".." + (to - 1) + " are empty", lines.isEmpty());
        return lines;
    }

    // The menu's 游戏帮助 entry: it opens on the first fan-type page, at its top, even when the
    // help was left scrolled down a long page.
    private static void openHelp() {
        GameScreen2.scriptId = -1;
        GameMenu.screenState = 6;
        GameMenu.selectedItem = 1;
        // A leftover scroll of 500 shows that opening help resets scrollOffset to 0.
        GameMenu.scrollOffset = 500;
        GameMenu.handleKey(-5);
        assertEquals(3, GameMenu.screenState);
        assertEquals(4, GameMenu.subMenu);
        assertEquals(0, GameMenu.scrollOffset);
    }

    private static void assertFanPage(int page) {
        assertEquals(page, GameMenu.pageIndex);
        assertFalse(GameScreen2.descriptions[page].length() == 0);
        // Fan page p shows entry 41 + p alone, with pages running from 0 to 41.
        assertEquals(wrapped(41 + page, 42 + page), GameMenu.menuItems);
    }

    @Test
    public void fanPagesTurnAndWrapAtBothEnds() {
        openHelp();
        assertFanPage(0);
        GameMenu.handleKey(-4);
        assertFanPage(41);
        GameMenu.handleKey(-3);
        assertFanPage(0);
        for (int page = 1; page < 42; page++) {
            GameMenu.handleKey(-3);
            assertFanPage(page);
        }
        GameMenu.handleKey(-3);
        assertFanPage(0);
        GameMenu.handleKey(-6);
        assertEquals(6, GameMenu.screenState);
    }

    @Test
    public void sectionsCycleAndWrapAtBothEnds() {
        openHelp();
        // Section 0 holds entry 0 only, and entries 1 and 2 are empty, so section 1 starts at
        // entry 3. Section 4 begins with the first fan page, entry 41.
        Vector[] sections = { wrapped(0, 1), wrapped(3, 11), wrapped(11, 31), wrapped(31, 41), wrapped(41, 42) };
        // Forward from the fan pages (section 4) wraps to section 0, then on round to 4 again.
        for (int i = 0; i < 5; i++) {
            GameMenu.handleKey(-2);
            assertEquals(i, GameMenu.subMenu);
            assertEquals(sections[i], GameMenu.menuItems);
        }
        // Back from section 4 down to 0, and from 0 it wraps to the first fan page.
        for (int i = 3; i >= 0; i--) {
            GameMenu.handleKey(-1);
            assertEquals(i, GameMenu.subMenu);
            assertEquals(sections[i], GameMenu.menuItems);
        }
        // The -3 pressed in section 0 does not carry over: -1 wraps to section 4 at page 0.
        GameMenu.handleKey(-3);
        GameMenu.handleKey(-1);
        assertEquals(4, GameMenu.subMenu);
        assertFanPage(0);
        assertEquals("", GameScreen2.dialogTexts[1]);
        assertEquals("", GameScreen2.dialogTexts[2]);
    }

    @Test
    public void wordWrapKeepsTheLastWord() {
        Vector lines = new Vector();
        // Each word keeps a trailing space, and each call's text ends up on a line of its own
        // here.
        GraphicsUtil.wrapText(lines, "one two", 200, 1);
        GraphicsUtil.wrapText(lines, "three", 200, 1);
        assertEquals(2, lines.size());
        assertEquals("one two ", lines.elementAt(0));
        assertEquals("three ", lines.elementAt(1));
    }
}
