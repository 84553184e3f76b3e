package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

public class SpriteTest {
    @BeforeClass
    public static void setUp() {
        Host.start();
    }

    /**
     * Drives a lizhi effect through stages 0, 1, a, b exactly as GameFlow states 50/51 do, one
     * advance per tick, until stage b is ready. Every stage must get ticks of its own (it would not
     * if setState left ready set).
     */
    private static void runLizhi(Sprite s, int a, int b) {
        int[] ticksIn = new int[6];
        s.play(0);
        // The loop stops at 100 ticks, so a stage that never becomes ready fails instead of
        // looping forever.
        for (int t = 0; t < 100; t++) {
            // Ticks are counted before advance, so each one is credited to the stage it ran in.
            ticksIn[s.state]++;
            s.advance();
            if (s.state == 1 && s.isReady()) s.setState(a);
            if (s.state == a && s.isReady()) s.setState(b);
            if (s.state == b && s.isReady()) {
                assertTrue(ticksIn[0] > 0 && ticksIn[1] > 0 && ticksIn[a] > 0 && ticksIn[b] > 0);
                return;
            }
            // This check comes last, so stage 1 starts on the next tick and gets an advance of its
            // own before its readiness is tested.
            if (s.state == 0 && s.isReady()) s.setState(1);
        }
        fail("lizhi never ended in state " + b);
    }

    @Test
    public void lizhiEndsAndRestsOnItsLastFrame() {
        Sprite own = new Sprite("lizhi");
        runLizhi(own, 2, 3);
        assertEquals(3, own.frame);
        // Advancing past the end keeps the last frame.
        own.advance();
        assertEquals(3, own.frame);

        Sprite side = new Sprite("lizhi");
        runLizhi(side, 4, 5);
        assertEquals(5, side.frame);
    }

    @Test
    public void chipengEntryBecomesReady() {
        Sprite s = new Sprite("chipeng");
        s.setState(12);
        for (int t = 0; t < 100 && !s.isReady(); t++) {
            s.advance();
        }
        assertTrue(s.isReady());
    }
}
