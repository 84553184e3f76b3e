/*
 * Checks HandScorer's han, fu, yaku ids and payments for fixed 14-tile hands, plus the validity
 * rule for open hands. Before each test, table resets the seat panels and the MahjongGame fields
 * that recordScores reads: winds, current seat, wall count, scoreTotal and the special-win flags.
 * Each test then sets self-draw, the winning tile and dealer status, and reads the results from
 * HandScorer's statics, MahjongGame.scoreMatrix and pendingBonus. sortPairScores must run before a
 * test reads the ordered ids in scoreMatrix row 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class HandScorerTest {

    @Before
    public void table() {
        // Fresh panels and fixed winds and flags give every test the same scoring context,
        // whatever ran before.
        GameScreen.hud = new SeatPanel();
        for (int i = 0; i < 3; i++) {
            GameScreen.panels[i] = new SeatPanel();
        }
        GameScreen.hud.seatWind = 32;
        MahjongGame.roundWind = 31;
        MahjongGame.currentSeat = 1;
        MahjongGame.wallTilesLeft = 30;
        MahjongGame.scoreTotal = 0;
        MahjongGame.isLastTileDraw = false;
        MahjongGame.isKongReplacementWin = false;
        MahjongGame.isHeavenlyHand = false;
        MahjongGame.isEarthlyHand = false;
    }

    private static int[] tiles(int[] t) {
        // The hand is padded with 38 up to 14 entries, the width recordScores and isValidHand are
        // given here.
        int[] row = new int[14];
        for (int i = 0; i < 14; i++) {
            row[i] = i < t.length ? t[i] : 38;
        }
        return row;
    }

    /**
     * With no real tiles, every one of the 14 entries is 38.
     */
    private static final int[] noMelds = tiles(new int[0]);

    @Test
    public void riichiTanyaoPinfuSelfDrawByNonDealer() {
        GameScreen.hud.riichi = true;
        MahjongGame.isSelfDraw = true;
        MahjongGame.lastDiscard = 2; // 3-4 两面听，自摸 2
        HandScorer.recordScores(tiles(new int[] { 3, 4, 5, 6, 7, 13, 14, 15, 25, 25, 26, 27, 28, 2 }), noMelds);
        MahjongGame.sortPairScores();

        assertEquals(4, HandScorer.han);
        assertEquals(20, HandScorer.fu);
        int[] ids = { 43, 42, 40, 38, 0 };
        for (int i = 0; i < 5; i++) {
            assertEquals(ids[i], MahjongGame.scoreMatrix[0][i]);
        }
        // A non-dealer self-draw takes 1300 from each of two payers and 2600 from the third, so
        // pendingBonus is 1300 + 1300 + 2600 = 5200.
        assertEquals(1300, HandScorer.selfDrawPayA);
        assertEquals(2600, HandScorer.selfDrawPayB);
        assertEquals(5200, MahjongGame.pendingBonus);
    }

    @Test
    public void dealerRonWithDragonTripletAndDora() {
        GameScreen.hud.isDealer = true;
        MahjongGame.isSelfDraw = false;
        MahjongGame.lastDiscard = 3; // 嵌张
        // scoreTotal 2 stands for the two dora counted in the comment below.
        MahjongGame.scoreTotal = 2;
        HandScorer.recordScores(tiles(new int[] { 2, 3, 4, 9, 9, 13, 14, 15, 26, 27, 28, 35, 35, 35 }), noMelds);

        // 白 1 翻 + 宝牌 2；20 + 门前荣和 10 + 暗刻幺九 8 + 嵌张 2 = 40 符
        assertEquals(3, HandScorer.han);
        assertEquals(40, HandScorer.fu);
        assertEquals(30, MahjongGame.scoreMatrix[0][0]);
        assertEquals(1, MahjongGame.scoreMatrix[0][1]);
        // On a dealer ron a single player pays, so pendingBonus equals the 7700 payment.
        assertEquals(7700, HandScorer.ronPayA);
        assertEquals(7700, HandScorer.ronPayB);
        assertEquals(7700, MahjongGame.pendingBonus);
    }

    @Test
    public void thirteenOrphansIsYakumanForNonDealerRon() {
        MahjongGame.isSelfDraw = false;
        MahjongGame.lastDiscard = 37;
        HandScorer.recordScores(tiles(new int[] { 1, 9, 11, 19, 21, 29, 31, 32, 33, 34, 35, 36, 37, 37 }), noMelds);

        // The yakuman flag replaces the han count, and a non-dealer ron pays 32000.
        assertEquals(2, MahjongGame.scoreMatrix[0][0]);
        assertTrue(HandScorer.isYakuman);
        assertEquals(32000, MahjongGame.pendingBonus);
    }

    @Test
    public void openHandNeedsAYaku() {
        int[] hand = tiles(new int[] { 1, 2, 3, 9, 9, 13, 14, 15, 26, 27, 28 });
        // setWinningTile must run before isValidHand. The closed tiles are identical in both
        // checks, so whether the open hand has a yaku depends only on the meld: 35 35 35 gives one
        // and 34 34 34 does not.
        HandScorer.setWinningTile(1);
        assertFalse(HandScorer.isValidHand(hand, tiles(new int[] { 34, 34, 34 })));
        assertTrue(HandScorer.isValidHand(hand, tiles(new int[] { 35, 35, 35 })));
    }
}
