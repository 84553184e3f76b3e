package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppControllerTest {
    @BeforeClass
    public static void host() {
        Host.start();
    }

    @Test
    public void refusedOptionOpensDialogAndReturnsToPrompt() {
        AppController.init();
        MahjongGame.gameState = 10;
        MahjongGame.drawCount = 1;
        AppController.lockedSeat = 0;
        KeyController.handleKey(-5);
        assertEquals(96, MahjongGame.gameState);
        assertEquals(10, MahjongGame.pendingTimer);

        GameFlow.tick();
        assertFalse(MahjongGame.dialogPending);
        assertTrue(AppController.dialogMode);
        AppController.paintDialog(Image.createImage(320, 240).getGraphics());

        KeyController.handleKey(-5);
        assertEquals(10, MahjongGame.gameState);
        assertFalse(AppController.dialogMode);
        assertFalse(AppController.seatLocked);
    }

    @Test
    public void heldDiscardReturnsToStateThirtyAndClearsHint() {
        AppController.init();
        MahjongGame.gameState = 30;
        MahjongGame.pendingTimer = 0;
        MahjongGame.handTiles[MahjongGame.scanIndex] = 5;
        AppController.hintTiles[0] = 5;
        // As KeyController does for a discard of a hint tile.
        MahjongGame.checkHintTile();
        assertTrue(AppController.hintMatched);
        MahjongGame.gameState = 96;
        MahjongGame.dialogPending = true;

        GameFlow.tick();
        assertTrue(AppController.dialogMode);
        AppController.paintDialog(Image.createImage(320, 240).getGraphics());

        KeyController.handleKey(-5);
        assertEquals(30, MahjongGame.gameState);
        assertFalse(AppController.hintMatched);
    }

    @Test
    public void loadPresetOverwritesTheWholeWall() {
        AppController.init();
        for (int i = 0; i < 136; i++) {
            MahjongGame.finalWall[i] = 7;
        }
        AppController.loadPreset(1);
        assertEquals(1, MahjongGame.finalWall[0]);
        assertEquals(31, MahjongGame.finalWall[12]);
        assertEquals(38, MahjongGame.finalWall[13]);
        assertEquals(38, MahjongGame.finalWall[135]);

        AppController.loadPreset(0);
        for (int i = 0; i < 136; i++) {
            assertEquals(38, MahjongGame.finalWall[i]);
        }
    }
}
