/*
 * Checks the main menu's user-info screen (menuState 7) after a played match, using
 * GameScreen2Test's shared host, key helper and match helpers. It seeds hud and GameScreen2
 * statics and compares the profile lines built from them. It then goes on to the shop (menuState
 * 6) and back to the main menu (menuState 1), checking which images each screen keeps or frees.
 * All of this state is static and shared with other test classes, so the test sets every field it
 * reads and resets hud.mode at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

/** The user-info screen of the main menu: the profile, and the way on to the shop. */
public class ProfileTest {
    @BeforeClass
    public static void host() {
        GameScreen2Test.host();
    }

    private static void press(int key, int times) {
        GameScreen2Test.press(key, times);
    }

    @Test
    public void userInfoShowsTheProfileAfterAMatchAndLeadsToTheShop() {
        GameScreen2Test.mainMenu();
        GameScreen2.nameIndex = new int[] {1, 2, 3, 3};
        GameScreen.hud.accumulated = 95000;
        GameScreen.hud.zhuQueCap = 99;
        GameScreen.hud.soulFirsts = 10;
        GameScreen.hud.maxCoins = 64000;
        GameScreen2.souls = 42;
        GameScreen2Test.startMode(1);
        // The expected experience 105000 is the seeded 95000 plus the 10000 passed here; the 3
        // shows up as "3/100" for two of the four caps.
        GameScreen2Test.finishMatch(10000, 3);
        press(-5, 1);
        press(-3, 2);
        press(-5, 1);
        assertEquals(7, GameScreen2.menuState);
        assertNotNull(GameScreen2.backgroundImage);
        assertNotNull(GameScreen2.cursorSprite);
        assertNull(GameScreen2.arrowImage);
        String[] lines = GameScreen2.profileLines();
        assertEquals("钱云风    头像4", lines[0]);
        assertEquals("段位 2段    经验 105000", lines[1]);
        assertEquals("青龙 3/100    白虎 0/100", lines[2]);
        assertEquals("朱雀 99/100    玄武 3/100", lines[3]);
        assertEquals("魂点 42    最高点数 64000", lines[4]);
        assertEquals("第一名  修炼0  魂点10  经验0", lines[5]);
        assertEquals("道具 无", lines[6]);
        // Thirty plain updates run the info screen with no key, so its per-frame drawing is
        // exercised on this state.
        for (int i = 0; i < 30; i++) {
            GameScreen2Test.screen.update();
        }

        // On to the shop (scene 8 keeps the sprite), and from there back to the main menu.
        press(-6, 1);
        // Opening the shop frees the info screen's background but keeps the cursor sprite, and
        // puts the cursor back on the first good.
        assertEquals(6, GameScreen2.menuState);
        assertEquals(0, GameScreen2.cursor);
        assertNotNull(GameScreen2.gemImage);
        assertNull(GameScreen2.backgroundImage);
        assertNotNull(GameScreen2.cursorSprite);
        press(-3, 2);
        press(-5, 1);
        // The good bought in the shop is read back on the info screen's last line, which was "无"
        // before.
        assertEquals("道具 青龙护符", GameScreen2.profileLines()[6]);
        press(-7, 1);
        assertEquals(1, GameScreen2.menuState);
        assertNull(GameScreen2.cursorSprite);

        // A second visit checks that leaving the info screen frees both its background and the
        // sprite and brings back the menu's arrow image.
        press(-5, 1);
        assertEquals(7, GameScreen2.menuState);
        press(-7, 1);
        assertEquals(1, GameScreen2.menuState);
        assertNull(GameScreen2.backgroundImage);
        assertNull(GameScreen2.cursorSprite);
        assertNotNull(GameScreen2.arrowImage);
        // ShopTest asserts on hud.mode, so the blessing bought here is cleared.
        GameScreen.hud.mode = 0;
    }
}
