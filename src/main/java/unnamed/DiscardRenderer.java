/*
 * Draws all four seats' discard piles onto a Graphics, plus a blinking marker on the newest
 * discard of the seat whose turn it is. Each tile is built in layers inside a clip rectangle: a
 * slice of mahjongBandImage as backing, the face cut from wxImage at the tileHandPos coordinates
 * for its value, then an optional dark overlay and an optional blue highlight. Seats 3 and 2 are
 * walked from their newest discard backwards, and seats 4 and 1 are walked forwards until a value
 * of 38 or the 24th slot. The method writes only the blink fields and loopIndex, and it leaves the
 * Graphics clip set to whatever rectangle was set last.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class DiscardRenderer extends HudRenderer {

    /**
     * Meant to run once per frame, because every call advances the blink counter. Seats are
     * painted in the order 3, 2, 4, 1, then the marker, so a later layer covers an earlier one
     * where they overlap. Discard values must index tileHandPos, and scanIndex must index
     * handTiles, or the highlight test throws.
     */
    public static void paintBoard(Graphics paramGraphics) {
        // toggle the blinking marker every 4 frames
        if (isTingMode) {
            // The flag stays in each state for four calls in a row. Starting true at count 0,
            // calls 1 to 3 keep it true, call 4 clears it, and call 8 sets it again. The marker at
            // the end is therefore drawn on 4 of every 8 frames.
            if (++tingCount == 4) {
                isTingMode = false;
                tingCount = 0;
            }
        } else if (++tingCount == 4) {
            isTingMode = true;
            tingCount = 0;
        }
        // Seat 3 is walked from its newest discard, index seat3Melds - 1. With no discards this is
        // -1, so the first loop breaks at once and the second loop never runs.
        int seat3Index = seat3Melds - 1;
        int seat3Base = seat3Melds;
        // A step of 13 is used only for the first pass, turning the count into a column. Later
        // passes reset the step to 1 so loopIndex just counts down.
        int seat3Step = 13;
        for (; ; ) {
            // On the first pass loopIndex is seat3Melds - 13, which is the column of index
            // seat3Melds - 1 inside the second row. For example, 15 melds gives column 2, the slot
            // of index 14. Each later pass steps it back by 1, so loopIndex always equals
            // seat3Index - 12.
            loopIndex = seat3Base - seat3Step;
            // Only slots 12 and up belong on the upper row at y = 25. Short-circuit evaluation
            // means seat3Discards is read only once the index is at least 12, and a value of 38
            // also ends the row.
            if ((seat3Index < 12) || (38 == seat3Discards[seat3Index]) || (seat3Index <= 11)) {
                break;
            }
            // Columns 6 and up shift left by 3 pixels. Column 5 lands at 210 - 65 = 145 and column
            // 6 at 207 - 78 = 129, so they sit 16 apart instead of 13, which leaves a gap after
            // the sixth tile.
            if (seat3Index > 17) {
                // The 13x21 clip is the whole tile cell. The band image is drawn 67 pixels left of
                // the cell, so the cell shows columns 67 to 79 of the band image; the other branch
                // keeps the same 67 offset (143 vs 210).
                paramGraphics.setClip(207 - loopIndex * 13, 25, 13, 21);
                paramGraphics.drawImage(mahjongBandImage, 140 - loopIndex * 13, 25, 0);
                // The face clip is only 12x15, so the lower six rows and the right column of the
                // 13x21 cell keep the band backing.
                paramGraphics.setClip(207 - loopIndex * 13, 25, 12, 15);
                // tileHandPos[v] holds the source x and y of value v's face inside wxImage. A
                // 12x15 region there is copied to the cell, with the final argument 3 passed
                // through as given.
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat3Discards[seat3Index]][0], tileHandPos[seat3Discards[seat3Index]][1], 12, 15, 207 - loopIndex * 13, 25, 3);
                // A flag of exactly 1 adds the dark overlay. Any other flag value leaves the tile
                // plain.
                if (seat3Flags[seat3Index] == 1) {
                    paramGraphics.setClip(207 - loopIndex * 13, 25, 13, 21);
                    paramGraphics.drawImage(blackTile1Image, 207 - loopIndex * 13, 25, 0);
                }
                // While in states 30, 20 or 0, with isShowingA set and computerTurn clear, every
                // discard equal to the hand tile at scanIndex is tinted blue. This lets matching
                // tiles across all seats be spotted at once.
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat3Discards[seat3Index] == handTiles[scanIndex])) {
                    paramGraphics.setClip(207 - loopIndex * 13, 25, 13, 21);
                    paramGraphics.drawImage(blueTile1Image, 207 - loopIndex * 13, 25, 0);
                }
            } else {
                // Slots 12 to 17 use the unshifted x base of 210, which places them in columns 0
                // to 5 of the upper row.
                paramGraphics.setClip(210 - loopIndex * 13, 25, 13, 21);
                paramGraphics.drawImage(mahjongBandImage, 143 - loopIndex * 13, 25, 0);
                paramGraphics.setClip(210 - loopIndex * 13, 25, 12, 15);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat3Discards[seat3Index]][0], tileHandPos[seat3Discards[seat3Index]][1], 12, 15, 210 - loopIndex * 13, 25, 3);
                if (seat3Flags[seat3Index] == 1) {
                    paramGraphics.setClip(210 - loopIndex * 13, 25, 13, 21);
                    paramGraphics.drawImage(blackTile1Image, 210 - loopIndex * 13, 25, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat3Discards[seat3Index] == handTiles[scanIndex])) {
                    paramGraphics.setClip(210 - loopIndex * 13, 25, 13, 21);
                    paramGraphics.drawImage(blueTile1Image, 210 - loopIndex * 13, 25, 0);
                }
            }
            // Steps to the previous discard. Base and step are set so that the next loopIndex is
            // this one minus 1.
            seat3Index -= 1;
            seat3Base = loopIndex;
            seat3Step = 1;
        }
        // Whatever index the first loop stopped on is drawn on the lower row at y = 45, with n
        // itself as the column. For example, n = 0 lands at x = 210 and n = 11 at 207 - 143 = 64,
        // so the row grows leftwards.
        for (int n = seat3Index; n >= 0; n--) {
            // The same 3-pixel gap after column 5 as in the upper row.
            if (n > 5) {
                paramGraphics.setClip(207 - n * 13, 45, 13, 21);
                paramGraphics.drawImage(mahjongBandImage, 140 - n * 13, 45, 0);
                paramGraphics.setClip(207 - n * 13, 45, 12, 15);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat3Discards[n]][0], tileHandPos[seat3Discards[n]][1], 12, 15, 207 - n * 13, 45, 3);
                if (seat3Flags[n] == 1) {
                    paramGraphics.setClip(207 - n * 13, 45, 13, 21);
                    paramGraphics.drawImage(blackTile1Image, 207 - n * 13, 45, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat3Discards[n] == handTiles[scanIndex])) {
                    paramGraphics.setClip(207 - n * 13, 45, 13, 21);
                    paramGraphics.drawImage(blueTile1Image, 207 - n * 13, 45, 0);
                }
            } else {
                paramGraphics.setClip(210 - n * 13, 45, 13, 21);
                paramGraphics.drawImage(mahjongBandImage, 143 - n * 13, 45, 0);
                paramGraphics.setClip(210 - n * 13, 45, 12, 15);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat3Discards[n]][0], tileHandPos[seat3Discards[n]][1], 12, 15, 210 - n * 13, 45, 3);
                if (seat3Flags[n] == 1) {
                    paramGraphics.setClip(210 - n * 13, 45, 13, 21);
                    paramGraphics.drawImage(blackTile1Image, 210 - n * 13, 45, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat3Discards[n] == handTiles[scanIndex])) {
                    paramGraphics.setClip(210 - n * 13, 45, 13, 21);
                    paramGraphics.drawImage(blueTile1Image, 210 - n * 13, 45, 0);
                }
            }
        }
        // Seat 2 is laid out as two vertical columns and is walked backwards in the same way as
        // seat 3. Slots 12 and up go in the outer column at x = 277, and the rest go in the inner
        // column at x = 257.
        int seat2Index = seat2Melds - 1;
        int seat2Base = seat2Melds;
        int seat2Step = 13;
        for (; ; ) {
            // loopIndex is shared state and is overwritten here. After this loop it holds seat
            // 2's value, not seat 3's.
            loopIndex = seat2Base - seat2Step;
            // The same stopping rule as seat 3: below slot 12, or a value of 38.
            if ((seat2Index < 12) || (38 == seat2Discards[seat2Index]) || (seat2Index <= 11)) {
                break;
            }
            int i1;
            // The column grows upward: y = 175 - 11k for positions 0 to 5, and 172 - 11k from 6
            // on. Position 5 gives y = 120 and position 6 gives y = 106, so they are 14 apart
            // instead of 11.
            if (seat2Index > 17) {
                i1 = 172 - loopIndex * 11;
                // The cell is 17x16. The band is drawn 93 pixels left of the cell, at 184 for x =
                // 277, and the inner column keeps the same offset (164 for 257).
                paramGraphics.setClip(277, i1, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, 184, i1, 0);
                // The face clip is 15x12, the swapped shape of the 12x15 horizontal faces. The
                // source region is still read as 12x15, with 6 passed as the final argument.
                paramGraphics.setClip(278, i1, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat2Discards[seat2Index]][0], tileHandPos[seat2Discards[seat2Index]][1], 12, 15, 278, i1, 6);
                if (seat2Flags[seat2Index] == 1) {
                    paramGraphics.setClip(277, i1, 17, 16);
                    // The vertical columns use the 17x16 overlay images (blackTile2Image,
                    // blueTile2Image) in place of the 13x21 ones used on the rows.
                    paramGraphics.drawImage(blackTile2Image, 277, i1, 0);
                }
                // The highlight test is the same one used for seat 3, applied to seat 2's value.
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat2Discards[seat2Index] == handTiles[scanIndex])) {
                    paramGraphics.setClip(277, i1, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 277, i1, 0);
                }
            } else {
                i1 = 175 - loopIndex * 11;
                paramGraphics.setClip(277, i1, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, 184, i1, 0);
                paramGraphics.setClip(278, i1, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat2Discards[seat2Index]][0], tileHandPos[seat2Discards[seat2Index]][1], 12, 15, 278, i1, 6);
                if (seat2Flags[seat2Index] == 1) {
                    paramGraphics.setClip(277, i1, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 277, i1, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat2Discards[seat2Index] == handTiles[scanIndex])) {
                    paramGraphics.setClip(277, i1, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 277, i1, 0);
                }
            }
            seat2Index -= 1;
            seat2Base = loopIndex;
            seat2Step = 1;
        }
        // The remaining slots, from wherever the first loop stopped down to 0, go in the inner
        // column at x = 257, with the slot index used directly as the position.
        for (int i2 = seat2Index; i2 >= 0; i2--) {
            int i3;
            if (i2 > 5) {
                i3 = 172 - i2 * 11;
                paramGraphics.setClip(257, i3, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, 164, i3, 0);
                paramGraphics.setClip(258, i3, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat2Discards[i2]][0], tileHandPos[seat2Discards[i2]][1], 12, 15, 258, i3, 6);
                if (seat2Flags[i2] == 1) {
                    paramGraphics.setClip(257, i3, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 257, i3, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat2Discards[i2] == handTiles[scanIndex])) {
                    paramGraphics.setClip(257, i3, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 257, i3, 0);
                }
            } else {
                i3 = 175 - i2 * 11;
                paramGraphics.setClip(257, i3, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, 164, i3, 0);
                paramGraphics.setClip(258, i3, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat2Discards[i2]][0], tileHandPos[seat2Discards[i2]][1], 12, 15, 258, i3, 6);
                if (seat2Flags[i2] == 1) {
                    paramGraphics.setClip(257, i3, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 257, i3, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat2Discards[i2] == handTiles[scanIndex])) {
                    paramGraphics.setClip(257, i3, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 257, i3, 0);
                }
            }
        }
        // Seat 4 is walked forwards from slot 0. m is the position within the current column, and
        // it restarts at 0 when slot 12 begins the second column.
        int i4 = 0;
        int m = 0;
        // Stops at the first value of 38 or after 24 slots, so a pile that fills all 24 slots
        // needs no sentinel.
        while ((i4 < 24) && (38 != seat4Discards[i4])) {
            if (12 == i4) {
                m = 0;
            }
            int i5;
            // Slots 0 to 11 go in the column at x = 45 and slots 12 to 23 in the column at x = 25,
            // each growing downward. y is 41 + 11m up to m = 5 and 44 + 11m after that. Slot 14,
            // for example, gives m = 2, so it lands at y = 63 in the x = 25 column.
            if (i4 <= 11) {
                if (i4 > 5) {
                    i5 = 44 + m * 11;
                    paramGraphics.setClip(45, i5, 17, 16);
                    // The band offset is again 93 pixels left of the cell: 45 becomes -48 and 25
                    // becomes -68.
                    paramGraphics.drawImage(mahjongBandImage, -48, i5, 0);
                    paramGraphics.setClip(46, i5, 15, 12);
                    // The final argument 5 is passed as given; seat 2 passes 6 and seat 3 passes
                    // 3.
                    GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat4Discards[i4]][0], tileHandPos[seat4Discards[i4]][1], 12, 15, 46, 43 + m * 11, 5);
                    if (seat4Flags[i4] == 1) {
                        paramGraphics.setClip(45, i5, 17, 16);
                        paramGraphics.drawImage(blackTile2Image, 45, i5, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat4Discards[i4] == handTiles[scanIndex])) {
                        paramGraphics.setClip(45, i5, 17, 16);
                        paramGraphics.drawImage(blueTile2Image, 45, i5, 0);
                    }
                } else {
                    i5 = 41 + m * 11;
                    paramGraphics.setClip(45, i5, 17, 16);
                    paramGraphics.drawImage(mahjongBandImage, -48, i5, 0);
                    paramGraphics.setClip(46, 40 + m * 11, 15, 12);
                    GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat4Discards[i4]][0], tileHandPos[seat4Discards[i4]][1], 12, 15, 46, 40 + m * 11, 5);
                    if (seat4Flags[i4] == 1) {
                        paramGraphics.setClip(45, i5, 17, 16);
                        paramGraphics.drawImage(blackTile2Image, 45, i5, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat4Discards[i4] == handTiles[scanIndex])) {
                        paramGraphics.setClip(45, i5, 17, 16);
                        paramGraphics.drawImage(blueTile2Image, 45, i5, 0);
                    }
                }
            } else if (i4 > 17) {
                i5 = 44 + m * 11;
                paramGraphics.setClip(25, i5, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, -68, i5, 0);
                paramGraphics.setClip(26, i5, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat4Discards[i4]][0], tileHandPos[seat4Discards[i4]][1], 12, 15, 26, 43 + m * 11, 5);
                if (seat4Flags[i4] == 1) {
                    paramGraphics.setClip(25, i5, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 25, i5, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat4Discards[i4] == handTiles[scanIndex])) {
                    paramGraphics.setClip(25, i5, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 25, i5, 0);
                }
            } else {
                i5 = 41 + m * 11;
                paramGraphics.setClip(25, i5, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, -68, i5, 0);
                paramGraphics.setClip(26, 40 + m * 11, 15, 12);
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat4Discards[i4]][0], tileHandPos[seat4Discards[i4]][1], 12, 15, 26, 40 + m * 11, 5);
                if (seat4Flags[i4] == 1) {
                    paramGraphics.setClip(25, i5, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 25, i5, 0);
                }
                if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat4Discards[i4] == handTiles[scanIndex])) {
                    paramGraphics.setClip(25, i5, 17, 16);
                    paramGraphics.drawImage(blueTile2Image, 25, i5, 0);
                }
            }
            i4++;
            m++;
        }
        // m must be reset here. Otherwise seat 1's first tile would start at the column where seat
        // 4's count left off.
        int i6 = 0;
        m = 0;
        // Seat 1 uses the same forward walk as seat 4: it stops on 38 or after slot 23.
        while ((i6 < 24) && (38 != seat1Discards[i6])) {
            if (12 == i6) {
                m = 0;
            }
            int i7;
            // Slots 0 to 11 form a row at y = 165 and slots 12 to 23 a row at y = 185. x is 97 +
            // 13m up to m = 5 and 100 + 13m after that, so m = 5 sits at 162 and m = 6 at 178.
            if (i6 <= 11) {
                i7 = 165;
                if (i6 > 5) {
                    paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 33 + m * 13, i7, 0);
                    paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                    // The face is placed by moving the whole wxImage so that its tileHandPos
                    // corner lands on the cell. The 12x15 clip then exposes just that face, with
                    // no extra argument as in the region copy.
                    paramGraphics.drawImage(wxImage, 100 + m * 13 - tileHandPos[seat1Discards[i6]][0], 165 - tileHandPos[seat1Discards[i6]][1], 0);
                    // A cell at y = 165 that draws wxImage at y = 105 shows the source rows from
                    // 60 down. So tileSlotI exposes the 12x15 region at (0, 60), tileSlotJ the
                    // region at (12, 60) because it is drawn 12 further left, and tileSlotK the
                    // region at (24, 60). If two of the slot fields name the same slot, both
                    // regions are drawn there in turn.
                    if (i6 == tileSlotI) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 100 + m * 13, 105, 0);
                    }
                    if (i6 == tileSlotJ) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 88 + m * 13, 105, 0);
                    }
                    if (i6 == tileSlotK) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 76 + m * 13, 105, 0);
                    }
                    // The dark and blue overlays come after the slot overlays, so they cover them.
                    if (seat1Flags[i6] == 1) {
                        paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blackTile1Image, 100 + m * 13, i7, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat1Discards[i6] == handTiles[scanIndex])) {
                        paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blueTile1Image, 100 + m * 13, i7, 0);
                    }
                } else {
                    paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 30 + m * 13, i7, 0);
                    paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                    paramGraphics.drawImage(wxImage, 97 + m * 13 - tileHandPos[seat1Discards[i6]][0], 165 - tileHandPos[seat1Discards[i6]][1], 0);
                    if (i6 == tileSlotI) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 97 + m * 13, 105, 0);
                    }
                    if (i6 == tileSlotJ) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 85 + m * 13, 105, 0);
                    }
                    if (i6 == tileSlotK) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 73 + m * 13, 105, 0);
                    }
                    if (seat1Flags[i6] == 1) {
                        paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blackTile1Image, 97 + m * 13, i7, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat1Discards[i6] == handTiles[scanIndex])) {
                        paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blueTile1Image, 97 + m * 13, i7, 0);
                    }
                }
            } else {
                // The second row sits 20 pixels lower. Its overlays are drawn at y = 125, which
                // keeps the exposed source row at 185 - 125 = 60, the same as the first row.
                i7 = 185;
                if (i6 > 17) {
                    paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 33 + m * 13, i7, 0);
                    paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                    // The vertical offset uses 185, the y of this row, so the face still lines up
                    // with its tileHandPos corner.
                    paramGraphics.drawImage(wxImage, 100 + m * 13 - tileHandPos[seat1Discards[i6]][0], 185 - tileHandPos[seat1Discards[i6]][1], 0);
                    if (i6 == tileSlotI) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 100 + m * 13, 125, 0);
                    }
                    if (i6 == tileSlotJ) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 88 + m * 13, 125, 0);
                    }
                    if (i6 == tileSlotK) {
                        paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 76 + m * 13, 125, 0);
                    }
                    if (seat1Flags[i6] == 1) {
                        paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blackTile1Image, 100 + m * 13, i7, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat1Discards[i6] == handTiles[scanIndex])) {
                        paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blueTile1Image, 100 + m * 13, i7, 0);
                    }
                } else {
                    paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 30 + m * 13, i7, 0);
                    paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                    paramGraphics.drawImage(wxImage, 97 + m * 13 - tileHandPos[seat1Discards[i6]][0], 185 - tileHandPos[seat1Discards[i6]][1], 0);
                    if (i6 == tileSlotI) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 97 + m * 13, 125, 0);
                    }
                    if (i6 == tileSlotJ) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 85 + m * 13, 125, 0);
                    }
                    if (i6 == tileSlotK) {
                        paramGraphics.setClip(97 + m * 13, i7, 12, 15);
                        paramGraphics.drawImage(wxImage, 73 + m * 13, 125, 0);
                    }
                    if (seat1Flags[i6] == 1) {
                        paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blackTile1Image, 97 + m * 13, i7, 0);
                    }
                    if (((gameState == 30) || (gameState == 20) || (gameState == 0)) && (isShowingA) && (!GameScreen.hud.computerTurn) && (seat1Discards[i6] == handTiles[scanIndex])) {
                        paramGraphics.setClip(97 + m * 13, i7, 13, 21);
                        paramGraphics.drawImage(blueTile1Image, 97 + m * 13, i7, 0);
                    }
                }
            }
            i6++;
            m++;
        }
        // The marker is drawn only in states 10 or 42, and never for seat 1. Within a seat it
        // targets slot melds - 1, the newest discard, and it appears only while isTingMode is set.
        if (((10 == gameState) || (42 == gameState)) && (currentSeat != 1)) {
            switch (currentSeat) {
                case 2:
                    if (isTingMode) {
                        // Lower slots in seat 2's column are drawn later and sit 11 pixels below
                        // the slot above, covering its bottom 5 rows. The clip height matches what
                        // stays visible: 16 for slot 0, which has nothing below it, 11 for most
                        // slots, and 14 for slot 6, which sits 14 above slot 5 (106 vs 120).
                        if (seat2Melds - 1 == 0) {
                            paramGraphics.setClip(257, 175 - (seat2Melds - 1) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 257, 175 - (seat2Melds - 1) * 11, 0);
                        }
                        if ((seat2Melds - 1 > 0) && (seat2Melds - 1 <= 5)) {
                            paramGraphics.setClip(257, 175 - (seat2Melds - 1) * 11, 17, 11);
                            paramGraphics.drawImage(whiteTile2Image, 257, 175 - (seat2Melds - 1) * 11, 0);
                        }
                        if (seat2Melds - 1 == 6) {
                            paramGraphics.setClip(257, 172 - (seat2Melds - 1) * 11, 17, 14);
                            paramGraphics.drawImage(whiteTile2Image, 257, 172 - (seat2Melds - 1) * 11, 0);
                        }
                        if ((seat2Melds - 1 > 6) && (seat2Melds - 1 <= 11)) {
                            paramGraphics.setClip(257, 172 - (seat2Melds - 1) * 11, 17, 11);
                            paramGraphics.drawImage(whiteTile2Image, 257, 172 - (seat2Melds - 1) * 11, 0);
                        }
                        // Slot 12 heads the outer column at x = 277 with nothing below it, so it
                        // gets the full 16-pixel height. Slot 18 gets 14 because of the same
                        // 3-pixel gap.
                        if (seat2Melds - 1 == 12) {
                            paramGraphics.setClip(277, 175 - (seat2Melds - 1 - 12) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 277, 175 - (seat2Melds - 1 - 12) * 11, 0);
                        }
                        if ((seat2Melds - 1 > 12) && (seat2Melds - 1 <= 17)) {
                            paramGraphics.setClip(277, 175 - (seat2Melds - 1 - 12) * 11, 17, 11);
                            paramGraphics.drawImage(whiteTile2Image, 277, 175 - (seat2Melds - 1 - 12) * 11, 0);
                        }
                        if (seat2Melds - 1 == 18) {
                            paramGraphics.setClip(277, 172 - (seat2Melds - 1 - 12) * 11, 17, 14);
                            paramGraphics.drawImage(whiteTile2Image, 277, 172 - (seat2Melds - 1 - 12) * 11, 0);
                        }
                        if ((seat2Melds - 1 > 18) && (seat2Melds - 1 <= 23)) {
                            paramGraphics.setClip(277, 172 - (seat2Melds - 1 - 12) * 11, 17, 11);
                            paramGraphics.drawImage(whiteTile2Image, 277, 172 - (seat2Melds - 1 - 12) * 11, 0);
                        }
                    }
                    return;
                case 3:
                    if (isTingMode) {
                        // Seat 3's marker uses the same row and column formulas as its tiles:
                        // slots 0 to 11 on y = 45, and slots 12 to 23 on y = 25 with slot - 12 as
                        // the column. The upper row is clipped to 20 rows instead of 21.
                        if ((seat3Melds - 1 >= 0) && (seat3Melds - 1 <= 5)) {
                            paramGraphics.setClip(210 - (seat3Melds - 1) * 13, 45, 13, 21);
                            paramGraphics.drawImage(whiteTile1Image, 210 - (seat3Melds - 1) * 13, 45, 0);
                        }
                        if ((seat3Melds - 1 >= 6) && (seat3Melds - 1 <= 11)) {
                            paramGraphics.setClip(207 - (seat3Melds - 1) * 13, 45, 13, 21);
                            paramGraphics.drawImage(whiteTile1Image, 207 - (seat3Melds - 1) * 13, 45, 0);
                        }
                        if ((seat3Melds - 1 >= 12) && (seat3Melds - 1 <= 17)) {
                            paramGraphics.setClip(210 - (seat3Melds - 1 - 12) * 13, 25, 13, 20);
                            paramGraphics.drawImage(whiteTile1Image, 210 - (seat3Melds - 1 - 12) * 13, 25, 0);
                        }
                        if ((seat3Melds - 1 >= 18) && (seat3Melds - 1 <= 23)) {
                            paramGraphics.setClip(207 - (seat3Melds - 1 - 12) * 13, 25, 13, 20);
                            paramGraphics.drawImage(whiteTile1Image, 207 - (seat3Melds - 1 - 12) * 13, 25, 0);
                        }
                    }
                    return;
                case 4:
                    if (isTingMode) {
                        // Seat 4's marker repeats the tile positions with a full 17x16 clip. For
                        // example, 8 discards mark slot 7 at x = 45 and y = 44 + 77 = 121.
                        if ((seat4Melds - 1 >= 0) && (seat4Melds - 1 <= 5)) {
                            paramGraphics.setClip(45, 41 + (seat4Melds - 1) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 45, 41 + (seat4Melds - 1) * 11, 0);
                        }
                        if ((seat4Melds - 1 >= 6) && (seat4Melds - 1 <= 11)) {
                            paramGraphics.setClip(45, 44 + (seat4Melds - 1) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 45, 44 + (seat4Melds - 1) * 11, 0);
                        }
                        if ((seat4Melds - 1 >= 12) && (seat4Melds - 1 <= 17)) {
                            paramGraphics.setClip(25, 41 + (seat4Melds - 1 - 12) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 25, 41 + (seat4Melds - 1 - 12) * 11, 0);
                        }
                        if ((seat4Melds - 1 >= 18) && (seat4Melds - 1 <= 23)) {
                            paramGraphics.setClip(25, 44 + (seat4Melds - 1 - 12) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 25, 44 + (seat4Melds - 1 - 12) * 11, 0);
                        }
                    }
                    return;
                // Any seat value other than 2, 3 or 4 draws no marker.
                default:
                    return;
            }
        }
    }
}
