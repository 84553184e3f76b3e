/*
 * Tests the main-menu shop (menuState 6), where goods are paid for with GameScreen2.souls. The
 * first test walks the notices for too few souls, a good already bought and a blessing already
 * held, as well as the cursor wrapping. It then reloads slot 0 with loadProfile to show that every
 * purchase was saved. The second test shows that goods bought before a match are cleared once that
 * match ends. Shared static state is reset where later tests read it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** The shop of the main menu: goods bought with souls last one match. */
public class ShopTest {
    @BeforeClass
    public static void host() {
        GameScreen2Test.host();
    }

    private static void press(int key, int times) {
        GameScreen2Test.press(key, times);
    }

    @Test
    public void goodsCostSoulsAndOneBlessingAtATime() {
        // A fresh store gives slot 0 a default profile to save into.
        org.microemu.MIDletBridge.getRecordStoreManager().deleteStores();
        RecordStorage.loadData();
        GameScreen2Test.mainMenu();
        // With a slot chosen, purchases are saved; it is set back to -1 at the end of the test.
        GameScreen2.slot = 0;
        GameScreen2.souls = 25;
        press(-3, 5);
        press(-5, 1);
        assertEquals(6, GameScreen2.menuState);
        assertNotNull(GameScreen2.gemImage);
        assertNotNull(GameScreen2.cursorSprite);
        assertNull(GameScreen2.arrowImage);

        press(-5, 1);
        assertEquals("魂点不足", GameScreen2.notice);
        assertFalse(GameScreen2.ownsDoubleExp);
        GameScreen2.souls = 100;
        // The second press succeeds with 100 souls and leaves 70, so this good costs 30.
        press(-6, 1);
        assertEquals("购买成功", GameScreen2.notice);
        assertTrue(GameScreen2.ownsDoubleExp);
        assertEquals(70, GameScreen2.souls);
        press(-5, 1);
        // Buying it again is refused without touching souls.
        assertEquals("已购买", GameScreen2.notice);
        assertEquals(70, GameScreen2.souls);

        press(-3, 2);
        press(-5, 1);
        assertEquals(1, GameScreen.hud.mode);
        // This good costs 20 (70 to 50) and sets hud.mode to 1.
        assertEquals(50, GameScreen2.souls);
        press(-3, 1);
        press(-5, 1);
        // A second blessing is refused while hud.mode is nonzero.
        assertEquals("已有护符", GameScreen2.notice);
        assertEquals(1, GameScreen.hud.mode);
        press(-4, 4);
        // From cursor 3, four steps go 2, 1, 0, then wrap to the last good.
        assertEquals(GameScreen2.goodsNames.length - 1, GameScreen2.cursor);

        // Each purchase was saved to the current slot.
        GameScreen2.souls = 0;
        // Souls were zeroed first, so the 50 read back must come from the saved slot.
        GameScreen2.loadProfile(0);
        assertEquals(50, GameScreen2.souls);
        assertTrue(GameScreen2.ownsDoubleExp);
        assertEquals(1, GameScreen.hud.mode);

        press(-7, 1);
        assertEquals(1, GameScreen2.menuState);
        assertNull(GameScreen2.cursorSprite);
        assertNull(GameScreen2.gemImage);
        assertNotNull(GameScreen2.arrowImage);
        GameScreen2.slot = -1;
    }

    @Test
    public void goodsLastOneMatch() {
        GameScreen2Test.mainMenu();
        GameScreen2.souls = 60;
        press(-3, 5);
        press(-5, 1);
        press(-3, 1);
        press(-5, 1);
        // 60 souls buy the growth good and then the blessing that sets hud.mode to 4.
        assertTrue(GameScreen2.ownsQuadGrowth);
        press(-3, 4);
        press(-5, 1);
        assertEquals(4, GameScreen.hud.mode);
        press(-7, 1);
        press(-4, 5);
        GameScreen2Test.startMode(1);
        assertEquals(13, GameScreen2.scriptId);
        assertTrue(GameScreen2.quadrupleBonus);
        assertEquals(4, GameScreen.hud.mode);
        GameScreen2Test.finishMatch(0, 8);
        // The 8 given to finishMatch lands in qingLongCap, and the growth good, its bonus flag and
        // hud.mode are all cleared by that single match.
        assertEquals(8, GameScreen.hud.qingLongCap);
        assertFalse(GameScreen2.ownsQuadGrowth);
        assertFalse(GameScreen2.quadrupleBonus);
        assertEquals(0, GameScreen.hud.mode);
    }
}
