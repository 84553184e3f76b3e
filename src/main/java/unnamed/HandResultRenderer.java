/*
 * Renders the result table for one finished hand onto a MIDP Graphics context, using a single
 * static method. It reads shared state from its superclass and flags from GameScreen.hud and
 * HandScorer. Drawing runs in a fixed order: concealed tiles, exposed melds, a band with two rows
 * of extra tiles, the bonus number, two columns of score lines, han and fu, then limit labels.
 * Every glyph is cut from a sprite sheet by setting a clip rectangle and then drawing the whole
 * image at an offset, so the wanted cell lands inside the clip. Besides drawing, each call also
 * advances the shared fanLevel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HandResultRenderer extends HudRenderer {

    /**
     * Draws the result table for one hand: the concealed tiles from lastHandSnapshot (14 slots, 38
     * = empty), the exposed melds from handTiles (groups of three), the two revealed rows from
     * tileBuffer, the bonus, the per-row fan/score lines from scoreMatrix, the point totals and
     * whichever limit labels HandScorer sets.
     */
    static void drawTable(Graphics graphics, int[] handTiles) {
        // Each flag becomes 1 once its bonus overlay has been drawn on one of the first 13 tiles,
        // so a repeated tile value gets the overlay only once; the 14th tile reads these flags but
        // never sets them.
        int tile25Marked = 0;
        int tile5Marked = 0;
        int tile15Marked = 0;
        // Start column of the concealed row is 30 when all 14 snapshot slots hold tiles. It moves
        // 5 px left to 25 as soon as the reverse scan below finds any empty slot.
        int x = 30;
        int slot = 0;
        // Cycles fanLevel through 0..6 once per call, so it advances by one each time the table
        // is drawn and wraps after 6.
        fanLevel = (fanLevel == 6) ? 0 : fanLevel + 1;
        // 38 marks an empty tile slot
        for (int index = 13; index >= 0; index--) {
            if (lastHandSnapshot[index] == 38) {
                x = 25;
                break;
            }
        }
        int tileIndex;
        // Draws consecutive tiles from slot 0 and stops at the first empty slot or after 13 tiles,
        // leaving tileIndex as the count drawn. Each tile takes 18 px: with x 30 and tileIndex 2
        // the tile sits at 66, with the band frame from image column 18 and the face cut from
        // mahjongWordImage at tileScreenPos, inset 1 px across and 2 px down.
        for (tileIndex = 0; tileIndex < 13 && lastHandSnapshot[tileIndex] != 38; tileIndex++) {
            if (lastHandSnapshot[tileIndex] != 38) {
                graphics.setClip(x + (tileIndex * 18), 13, 18, 28);
                graphics.drawImage(mahjongBandImage, (x + (tileIndex * 18)) - 18, 13, 0);
                graphics.setClip(x + (tileIndex * 18) + 1, 15, 16, 20);
                graphics.drawImage(mahjongWordImage, ((x + (tileIndex * 18)) + 1) - tileScreenPos[lastHandSnapshot[tileIndex]][0], 15 - tileScreenPos[lastHandSnapshot[tileIndex]][1], 0);
                // Bonus overlays come from mahjongWordImage row 80 (clip top 15 minus draw y -65),
                // at column 0 for tile 25, column 16 for tile 5 and column 32 for tile 15, laid
                // over the face just drawn.
                if (lastHandSnapshot[tileIndex] == 25 && GameScreen.hud.holdsBonus25) {
                    if (tile25Marked == 0) {
                        graphics.setClip(x + (tileIndex * 18) + 1, 15, 16, 20);
                        graphics.drawImage(mahjongWordImage, x + (tileIndex * 18) + 1, -65, 0);
                        tile25Marked = 1;
                    }
                }
                if (lastHandSnapshot[tileIndex] == 5 && GameScreen.hud.holdsBonus5) {
                    if (tile5Marked == 0) {
                        graphics.setClip(x + (tileIndex * 18) + 1, 15, 16, 20);
                        graphics.drawImage(mahjongWordImage, (x + (tileIndex * 18) + 1) - 16, -65, 0);
                        tile5Marked = 1;
                    }
                }
                if (lastHandSnapshot[tileIndex] == 15 && GameScreen.hud.holdsBonus15) {
                    if (tile15Marked == 0) {
                        graphics.setClip(x + (tileIndex * 18) + 1, 15, 16, 20);
                        graphics.drawImage(mahjongWordImage, (x + (tileIndex * 18) + 1) - 32, -65, 0);
                        tile15Marked = 1;
                    }
                }
            }
        }
        // drawX is the right edge of the last tile drawn, so 13 tiles starting at x 30 give 30 +
        // 13 * 18 = 264.
        int drawX = x + (tileIndex * 18);
        // Slot 13 is drawn 7 px apart from the row whenever it holds a tile. This happens even
        // when an empty slot ended the row early, in which case it follows the last tile actually
        // drawn.
        if (lastHandSnapshot[13] != 38) {
            graphics.setClip(drawX + 7, 13, 18, 28);
            graphics.drawImage(mahjongBandImage, (drawX + 7) - 18, 13, 0);
            graphics.setClip((drawX + 7) + 1, 15, 16, 20);
            graphics.drawImage(mahjongWordImage, ((drawX + 7) + 1) - tileScreenPos[lastHandSnapshot[13]][0], 15 - tileScreenPos[lastHandSnapshot[13]][1], 0);
            // Here the flags are only read, so the overlay is skipped if the same tile value
            // already received it in the row.
            if (lastHandSnapshot[13] == 25 && GameScreen.hud.holdsBonus25) {
                if (tile25Marked == 0) {
                    graphics.setClip((drawX + 7) + 1, 15, 16, 20);
                    graphics.drawImage(mahjongWordImage, (drawX + 7) + 1, -65, 0);
                }
            }
            if (lastHandSnapshot[13] == 5 && GameScreen.hud.holdsBonus5) {
                if (tile5Marked == 0) {
                    graphics.setClip((drawX + 7) + 1, 15, 16, 20);
                    graphics.drawImage(mahjongWordImage, ((drawX + 7) + 1) - 16, -65, 0);
                }
            }
            if (lastHandSnapshot[13] == 15 && GameScreen.hud.holdsBonus15) {
                if (tile15Marked == 0) {
                    graphics.setClip((drawX + 7) + 1, 15, 16, 20);
                    graphics.drawImage(mahjongWordImage, ((drawX + 7) + 1) - 32, -65, 0);
                }
            }
        }
        // Exposed melds start 28 px right of drawX, and each tile adds 13 before it is drawn, so
        // the first lands 41 px past drawX. The meld loop stops at the first group whose first
        // entry is 38. slot carries on across groups, so each pass covers indices meld*3 to
        // meld*3+2.
        if (handTiles[0] != 38) {
            drawX += 28;
            for (int meld = 0; meld < 4 && handTiles[meld * 3] != 38; meld++) {
                for (; slot < 3 + meld * 3 && handTiles[slot] != 38; slot++) {
                    if (slot == 0 || slot == 3 || slot == 6 || slot == 9) {
                        drawX += 13;
                        // The middle entry is checked one ahead here because a value of 10 there
                        // changes how the first tile of the group looks.
                        if (handTiles[slot + 1] == 10) {
                            // With a middle entry of 10 only the band frame from image column 80
                            // is drawn, with no face; otherwise the frame comes from column 67 and
                            // the face from wxImage at tileHandPos.
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 80, 20, 0);
                        } else {
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                            // When currentSeat is 1, the overlays for the tileSlotL/M/N
                            // positions are drawn only if their matching meldedBonus flags are set.
                            if (currentSeat == 1) {
                                // Overlays come from wxImage row 60 (clip top 20 minus draw y
                                // -40), at columns 0, 12 and 24 for tileSlotL, tileSlotM and
                                // tileSlotN, matched against the slot whose face was drawn.
                                if (tileSlotL == slot && GameScreen.hud.meldedBonus25) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX, -40, 0);
                                }
                                if (tileSlotM == slot && GameScreen.hud.meldedBonus5) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 12, -40, 0);
                                }
                                if (tileSlotN == slot && GameScreen.hud.meldedBonus15) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 24, -40, 0);
                                }
                            }
                        }
                    }
                    // In the middle tile of a group, a value of 10 or 0 is a marker rather than a
                    // tile: in both cases the face shown is the first tile's. Overlays are checked
                    // only in the 10 case, against slot - 1, since that is the tile drawn.
                    if (slot == 1 || slot == 4 || slot == 7 || slot == 10) {
                        drawX += 13;
                        if (handTiles[slot] == 10) {
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot - 1]][0], 20 - tileHandPos[handTiles[slot - 1]][1], 0);
                            if (currentSeat == 1) {
                                if (tileSlotL == slot - 1 && GameScreen.hud.meldedBonus25) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX, -40, 0);
                                }
                                if (tileSlotM == slot - 1 && GameScreen.hud.meldedBonus5) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 12, -40, 0);
                                }
                                if (tileSlotN == slot - 1 && GameScreen.hud.meldedBonus15) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 24, -40, 0);
                                }
                            }
                        } else if (handTiles[slot] == 0) {
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot - 1]][0], 20 - tileHandPos[handTiles[slot - 1]][1], 0);
                        } else {
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                            if (currentSeat == 1) {
                                if (tileSlotL == slot && GameScreen.hud.meldedBonus25) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX, -40, 0);
                                }
                                if (tileSlotM == slot && GameScreen.hud.meldedBonus5) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 12, -40, 0);
                                }
                                if (tileSlotN == slot && GameScreen.hud.meldedBonus15) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 24, -40, 0);
                                }
                            }
                        }
                    }
                    // For the last tile of a group, a middle marker of 10 ends the group with an
                    // extra frame-only tile, giving frame, first face, last face, frame. Without
                    // that marker the last face is drawn with its overlays.
                    if (slot == 2 || slot == 5 || slot == 8 || slot == 11) {
                        if (handTiles[slot - 1] == 10) {
                            drawX += 13;
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                            drawX += 13;
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 80, 20, 0);
                        } else {
                            drawX += 13;
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                            if (currentSeat == 1) {
                                if (tileSlotL == slot && GameScreen.hud.meldedBonus25) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX, -40, 0);
                                }
                                if (tileSlotM == slot && GameScreen.hud.meldedBonus5) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 12, -40, 0);
                                }
                                if (tileSlotN == slot && GameScreen.hud.meldedBonus15) {
                                    graphics.setClip(drawX, 20, 12, 15);
                                    graphics.drawImage(wxImage, drawX - 24, -40, 0);
                                }
                            }
                        }
                        // A middle marker of 0 adds a fourth tile repeating the last face, so a
                        // group A, 0, C shows A A C C across 4 * 13 = 52 px.
                        if (handTiles[slot - 1] == 0) {
                            drawX += 13;
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                        }
                    }
                }
                // Adds a 5 px gap between groups, on top of the 13 px that each tile advances.
                drawX += 5;
            }
        }
        // Draws a full-width 320x19 band at y 60. One of two 48x25 images at (28, 52) is then
        // chosen by isSelfDraw and drawn over the band's upper part.
        graphics.setClip(0, 60, 320, 19);
        graphics.drawImage(redsImage, 0, 60, 0);
        if (isSelfDraw) {
            graphics.setClip(28, 52, 48, 25);
            graphics.drawImage(zhimowImage, 28, 52, 0);
        } else {
            graphics.setClip(28, 52, 48, 25);
            graphics.drawImage(dpwImage, 28, 52, 0);
        }
        int column;
        // Draws kongCount+1 columns of tileBuffer from index 2 in the top row. The bottom
        // row (index 9 on) shows faces only when winnerInRiichi is set and otherwise shows frames
        // only. The filler loop then pads both rows up to 5 columns.
        for (column = 0; column <= kongCount; column++) {
            // Columns are 13 px apart from x 242. The top row reads tileBuffer[2..6] and the
            // bottom row tileBuffer[9..13], and these indices assume kongCount stays within 0..4.
            graphics.setClip(242 + (column * 13), 49, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 67, 49, 0);
            graphics.setClip(242 + (column * 13), 49, 12, 15);
            graphics.drawImage(wxImage, (242 + (column * 13)) - tileHandPos[tileBuffer[2 + column]][0], 49 - tileHandPos[tileBuffer[2 + column]][1], 0);
            if (winnerInRiichi) {
                graphics.setClip(242 + (column * 13), 70, 13, 21);
                graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 67, 70, 0);
                graphics.setClip(242 + (column * 13), 70, 12, 15);
                graphics.drawImage(wxImage, (242 + (column * 13)) - tileHandPos[tileBuffer[9 + column]][0], 70 - tileHandPos[tileBuffer[9 + column]][1], 0);
            } else {
                graphics.setClip(242 + (column * 13), 70, 13, 21);
                graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 70, 0);
            }
        }
        // column continues from where the first loop stopped. With kongCount 1 the fillers go to
        // columns 2, 3 and 4 at x 268, 281 and 294, frame only in both rows.
        for (int filler = 0; filler < 4 - kongCount; filler++) {
            graphics.setClip(242 + (column * 13), 49, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 49, 0);
            graphics.setClip(242 + (column * 13), 70, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 70, 0);
            column++;
        }
        // Two 15x15 cells of biaoliImage are drawn: column 0 beside the top row, and column 15
        // (219 - 204) beside the bottom row.
        graphics.setClip(219, 51, 15, 15);
        graphics.drawImage(biaoliImage, 219, 51, 0);
        graphics.setClip(219, 70, 15, 15);
        graphics.drawImage(biaoliImage, 204, 70, 0);
        // A 301x2 strip of goldsImage at y 192 sits above the totals drawn at y 202 and 216.
        graphics.setClip(10, 192, 301, 2);
        graphics.drawImage(goldsImage, 10, 192, 0);
        // Counts the decimal digits of pendingBonus by repeated division: 250 gives 25, 2, 0 and
        // so 3 digits. A value of 0 counts as 1 digit because the first division already yields 0.
        int remaining = pendingBonus;
        int digits = 1;
        while ((remaining /= 10) != 0) {
            digits++;
        }
        GraphicsUtil.drawFrameRowReversed(graphics, anumImage, 285, 202, 24, 29, digits, pendingBonus);
        // Draws a fixed 20x19 glyph from anumImage, taken at image column 242 and row 10, at (290,
        // 212).
        graphics.setClip(290, 212, 20, 19);
        graphics.drawImage(anumImage, 48, 202, 0);
        // The left score column holds up to five lines from scoreMatrix indices 0..4, spaced 20 px
        // apart from y 89, and ends at the first zero in scoreMatrix[0]. Row 0 of scoreMatrix
        // picks the label and row 1 holds the number drawn beside it.
        int i16 = 0;
        while (true) {
            if (i16 >= 5) {
                break;
            }
            if (scoreMatrix[0][i16] == 0) {
                break;
            }
            graphics.setClip(32, 89 + (i16 * 20), 64, 16);
            // Label strips in fanwImage are 16 px tall, so a value v shows image rows from (v - 1)
            // * 16; a value of 3 shows rows 32 to 47.
            graphics.drawImage(fanwImage, 32, 89 + (i16 * 20) - ((scoreMatrix[0][i16] - 1) * 16), 0);
            // A label value of 1 uses scoreTotal instead of scoreMatrix[1]. It draws a fixed
            // num100Image glyph from column 93, then scoreTotal as one digit below 10 and two
            // digits otherwise.
            if (scoreMatrix[0][i16] == 1) {
                graphics.setClip(63, 92 + (i16 * 20), 8, 11);
                graphics.drawImage(num100Image, -30, 92 + (i16 * 20), 0);
                if (scoreTotal < 10) {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 72, 93 + (i16 * 20), 8, 11, 1, scoreTotal);
                } else {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 72, 93 + (i16 * 20), 8, 11, 2, scoreTotal);
                }
            } else if (scoreMatrix[1][i16] < 10) {
                // Values below 10 draw one digit at x 99, followed by the suffix glyph from
                // anumxImage column 150.
                GraphicsUtil.drawFrameRow(graphics, anumxImage, 99, 90 + (i16 * 20), 15, 15, 1, scoreMatrix[1][i16]);
                graphics.setClip(110, 90 + (i16 * 20), 15, 15);
                graphics.drawImage(anumxImage, -40, 90 + (i16 * 20), 0);
            } else {
                // The values 13 and 26 draw fixed glyph runs from columns 0, 45, 150 and 30, 0,
                // 90, 150. Any other value of 10 or more leaves the line with only its label.
                if (scoreMatrix[1][i16] == 13) {
                    graphics.setClip(99, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, 99, 90 + (i16 * 20), 0);
                    graphics.setClip(110, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, 65, 90 + (i16 * 20), 0);
                    graphics.setClip(121, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, -29, 90 + (i16 * 20), 0);
                }
                if (scoreMatrix[1][i16] == 26) {
                    graphics.setClip(99, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, 69, 90 + (i16 * 20), 0);
                    graphics.setClip(110, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, 110, 90 + (i16 * 20), 0);
                    graphics.setClip(121, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, 31, 90 + (i16 * 20), 0);
                    graphics.setClip(132, 90 + (i16 * 20), 15, 15);
                    graphics.drawImage(anumxImage, -18, 90 + (i16 * 20), 0);
                }
            }
            i16++;
        }
        // The right column mirrors the left for indices 5..9, shifted 110 px. Each image x is
        // shifted by the same 110, so the same glyph columns are cut: 220 - 70 = 150 = 110 -
        // (-40). It breaks on its own first zero, whatever the left column did.
        for (int i17 = 5; i17 < 10; i17++) {
            if (scoreMatrix[0][i17] == 0) {
                break;
            }
            graphics.setClip(143, 89 + ((i17 - 5) * 20), 64, 16);
            graphics.drawImage(fanwImage, 143, 89 + ((i17 - 5) * 20) - ((scoreMatrix[0][i17] - 1) * 16), 0);
            if (scoreMatrix[0][i17] == 1) {
                graphics.setClip(173, 92 + ((i17 - 5) * 20), 8, 11);
                graphics.drawImage(num100Image, 80, 92 + ((i17 - 5) * 20), 0);
                if (scoreTotal < 10) {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 182, 93 + ((i17 - 5) * 20), 8, 11, 1, scoreTotal);
                } else {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 182, 93 + ((i17 - 5) * 20), 8, 11, 2, scoreTotal);
                }
            } else if (scoreMatrix[1][i17] < 10) {
                GraphicsUtil.drawFrameRow(graphics, anumxImage, 209, 90 + ((i17 - 5) * 20), 15, 15, 1, scoreMatrix[1][i17]);
                graphics.setClip(220, 90 + ((i17 - 5) * 20), 15, 15);
                graphics.drawImage(anumxImage, 70, 90 + ((i17 - 5) * 20), 0);
            } else {
                if (scoreMatrix[1][i17] == 13) {
                    graphics.setClip(209, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 209, 90 + ((i17 - 5) * 20), 0);
                    graphics.setClip(220, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 175, 90 + ((i17 - 5) * 20), 0);
                    graphics.setClip(231, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 81, 90 + ((i17 - 5) * 20), 0);
                }
                if (scoreMatrix[1][i17] == 26) {
                    graphics.setClip(209, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 179, 90 + ((i17 - 5) * 20), 0);
                    graphics.setClip(220, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 220, 90 + ((i17 - 5) * 20), 0);
                    graphics.setClip(231, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 141, 90 + ((i17 - 5) * 20), 0);
                    graphics.setClip(242, 90 + ((i17 - 5) * 20), 15, 15);
                    graphics.drawImage(anumxImage, 92, 90 + ((i17 - 5) * 20), 0);
                }
            }
        }
        // han values 0..9 draw as a digit plus suffix. 10, 11, 12, 13..25 and 26 or more
        // each map to a fixed glyph run; 13..25 all share one image.
        if (HandScorer.han < 10) {
            // A single digit is drawn at x 100 with the suffix from column 150 at x 111; han 7
            // shows 7 followed by the suffix.
            GraphicsUtil.drawFrameRow(graphics, anumxImage, 100, 216, 15, 15, 1, HandScorer.han);
            graphics.setClip(111, 216, 15, 15);
            graphics.drawImage(anumxImage, -39, 216, 0);
        } else {
            // Higher values stay right-aligned on the suffix at 111. 10 uses column 0 then the
            // suffix. 11, 12 and 13..25 put column 0 at 89 and then column 15, 30 or 45 at 100. 26
            // or more puts column 30 at 78, column 0 at 89 and column 90 at 100.
            if (HandScorer.han == 10) {
                graphics.setClip(100, 216, 15, 15);
                graphics.drawImage(anumxImage, 100, 216, 0);
                graphics.setClip(111, 216, 15, 15);
                graphics.drawImage(anumxImage, -39, 216, 0);
            }
            if (HandScorer.han == 11) {
                graphics.setClip(89, 216, 15, 15);
                graphics.drawImage(anumxImage, 89, 216, 0);
                graphics.setClip(100, 216, 15, 15);
                graphics.drawImage(anumxImage, 85, 216, 0);
                graphics.setClip(111, 216, 15, 15);
                graphics.drawImage(anumxImage, -39, 216, 0);
            }
            if (HandScorer.han == 12) {
                graphics.setClip(89, 216, 15, 15);
                graphics.drawImage(anumxImage, 89, 216, 0);
                graphics.setClip(100, 216, 15, 15);
                graphics.drawImage(anumxImage, 70, 216, 0);
                graphics.setClip(111, 216, 15, 15);
                graphics.drawImage(anumxImage, -39, 216, 0);
            }
            if (HandScorer.han >= 13 && HandScorer.han < 26) {
                graphics.setClip(89, 216, 15, 15);
                graphics.drawImage(anumxImage, 89, 216, 0);
                graphics.setClip(100, 216, 15, 15);
                graphics.drawImage(anumxImage, 55, 216, 0);
                graphics.setClip(111, 216, 15, 15);
                graphics.drawImage(anumxImage, -39, 216, 0);
            }
            if (HandScorer.han >= 26) {
                graphics.setClip(78, 216, 15, 15);
                graphics.drawImage(anumxImage, 48, 216, 0);
                graphics.setClip(89, 216, 15, 15);
                graphics.drawImage(anumxImage, 89, 216, 0);
                graphics.setClip(100, 216, 15, 15);
                graphics.drawImage(anumxImage, 10, 216, 0);
                graphics.setClip(111, 216, 15, 15);
                graphics.drawImage(anumxImage, -39, 216, 0);
            }
        }
        // Only the tens digit of fu is shown, and only for 11..99. The glyphs at 133 and
        // 144 are always drawn.
        if (HandScorer.fu > 10 && HandScorer.fu < 100) {
            // For example, fu 40 draws the digit 4 at x 122, while fu 10 or 105 leaves x 122
            // blank.
            GraphicsUtil.drawFrameRow(graphics, anumxImage, 122, 216, 15, 15, 1, HandScorer.fu / 10);
        }
        // The two fixed glyphs come from anumxImage columns 0 and 165 (144 + 21).
        graphics.setClip(133, 216, 15, 15);
        graphics.drawImage(anumxImage, 133, 216, 0);
        graphics.setClip(144, 216, 15, 15);
        graphics.drawImage(anumxImage, -21, 216, 0);
        // All limit labels share the 28-pixel strip at y 160. The image y offset picks the
        // label row from amanImage, and several flags can overdraw the same area, with later
        // checks drawn on top.
        if (HandScorer.isMangan) {
            // Label strips in amanImage lie 29 px apart: rows 0, 29, 58, 87, 116 and 145 for
            // isMangan through isDoubleYakuman, each found as clip top 160 minus the draw y.
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 160, 0);
        }
        if (HandScorer.isHaneman) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 131, 0);
        }
        if (HandScorer.isBaiman) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 102, 0);
        }
        if (HandScorer.isSanbaiman) {
            // This label is 86 px wide, so its clip starts at 223 and still ends at 309, like the
            // 57 px labels that start at 252.
            graphics.setClip(223, 160, 86, 28);
            graphics.drawImage(amanImage, 223, 73, 0);
        }
        if (HandScorer.isYakuman) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 44, 0);
        }
        if (HandScorer.isDoubleYakuman) {
            graphics.setClip(196, 160, 113, 28);
            graphics.drawImage(amanImage, 196, 15, 0);
        }
        if (HandScorer.isCountedYakuman) {
            // The counted variants put a 57 px cell from image row 174 (160 + 14) to the left of
            // the yakuman or double-yakuman label, at x 196 or 139, so it ends where that label
            // begins.
            graphics.setClip(196, 160, 57, 28);
            graphics.drawImage(amanImage, 196, -14, 0);
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 44, 0);
        }
        if (HandScorer.isCountedDoubleYakuman) {
            graphics.setClip(139, 160, 57, 28);
            graphics.drawImage(amanImage, 139, -14, 0);
            graphics.setClip(196, 160, 113, 28);
            graphics.drawImage(amanImage, 196, 15, 0);
        }
    }
}
