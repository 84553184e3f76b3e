/*
 * Draws the called tile groups of four lists around the screen edges. discardRow runs along the
 * bottom from the right, meldStackSeat2 down the right edge, meldStackSeat4 up the left edge, and
 * meldStackSeat3 along the top from the left. Each list is read as up to four groups of three
 * cells, ended by a 38. Each edge walks its list with one index that keeps counting across groups.
 * Within a group, a middle cell of 10 or 0, or cells forming a run, decide how many slots are
 * drawn and which tile face each shows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MeldRenderer extends HudRenderer {

    /**
     * Every drawImage comes after its own setClip, so the clip left on graphics at return is the
     * last slot's. Drawing done afterwards stays confined to that slot's rectangle unless the clip
     * is reset.
     */
    public static void drawSlots(Graphics graphics) {
        int i1 = 0;
        // drawX moves left before each slot is drawn. The first slot spans x 307-319, each later
        // slot sits 13 px further left, and an extra 5 px separates groups.
        int drawX = 320;

        // Bottom edge, drawn right to left; a value of 38 ends each list
        int seat2Index = 0;
        if (discardRow[0] != 38) {
            // The outer loop ends after four groups or at a group whose first cell is 38. The
            // inner bound 3 + i1·3 stops the shared index at the end of the current group, and a
            // 38 stops it early.
            for (i1 = 0; i1 < 4 && discardRow[i1 * 3] != 38; i1++) {
                for (; seat2Index < 3 + i1 * 3 && discardRow[seat2Index] != 38; seat2Index++) {

                    // First cell of a group. The band image is placed 67 or 80 px left of the
                    // 13×21 clip, so that part of mahjongBandImage shows through. 80 is used for
                    // slots drawn with no face, and 67 for slots that get a face.
                    if (seat2Index == 0 || seat2Index == 3 || seat2Index == 6 || seat2Index == 9) {
                        drawX -= 13;

                        // When the middle cell is 10, this slot gets only the 80-offset band and
                        // no tile face.
                        if (discardRow[seat2Index + 1] == 10) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 80, 219, 0);
                        } else if (discardRow[seat2Index] + 1 == discardRow[seat2Index + 1]) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            // tileHandPos[tile] gives the x and y of that tile's 12×15 face in
                            // wxImage. Placing the image at minus that offset lines the face up
                            // with the clip.
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index + 2]][0], 219 - tileHandPos[discardRow[seat2Index + 2]][1], 0);
                            // Overlays: when tileSlotL, tileSlotM or tileSlotN names the cell
                            // whose face is shown, and the matching GameScreen.hud flag is set, a
                            // 12×15 piece of wxImage is drawn over the face. The piece sits at x
                            // 0, 12 or 24 and y 60 (219 − 159). Here the comparison uses
                            // seat2Index + 2 because that cell's face is the one shown.
                            if (tileSlotL == seat2Index + 2 && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index + 2 && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index + 2 && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        } else {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);
                            if (tileSlotL == seat2Index && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        }

                    }

                    // Middle cell. The values 10 and 0 are markers, not tiles, so those branches
                    // show the first cell's face. Only the 10 branch checks the overlays, against
                    // that first cell.
                    if (seat2Index == 1 || seat2Index == 4 || seat2Index == 7 || seat2Index == 10) {

                        drawX -= 13;
                        if (discardRow[seat2Index] == 10) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index - 1]][0], 219 - tileHandPos[discardRow[seat2Index - 1]][1], 0);
                            if (tileSlotL == seat2Index - 1 && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index - 1 && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index - 1 && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        } else if (discardRow[seat2Index] == 0) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index - 1]][0], 219 - tileHandPos[discardRow[seat2Index - 1]][1], 0);
                        } else {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);
                            if (tileSlotL == seat2Index && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        }
                    }

                    // Last cell. The step left happens inside each branch because the 10 case
                    // draws two slots.
                    if (seat2Index == 2 || seat2Index == 5 || seat2Index == 8 || seat2Index == 11) {
                        // Middle cell 10: this cell's face goes in one slot, then a fourth slot
                        // gets the 80-offset band with no face. Such a group takes four slots,
                        // with faces only in the inner two.
                        if (discardRow[seat2Index - 1] == 10) {
                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);

                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 80, 219, 0);
                        } else if (discardRow[seat2Index] - 1 == discardRow[seat2Index - 1]) {
                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index - 2]][0], 219 - tileHandPos[discardRow[seat2Index - 2]][1], 0);
                            if (tileSlotL == seat2Index - 2 && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index - 2 && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index - 2 && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        } else {
                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);
                            if (tileSlotL == seat2Index && GameScreen.hud.meldedBonus25) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX, 159, 0);
                            }
                            if (tileSlotM == seat2Index && GameScreen.hud.meldedBonus5) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 12, 159, 0);
                            }
                            if (tileSlotN == seat2Index && GameScreen.hud.meldedBonus15) {
                                graphics.setClip(drawX, 219, 12, 15);
                                graphics.drawImage(wxImage, drawX - 24, 159, 0);
                            }
                        }

                        // Middle cell 0 adds a fourth slot with this cell's face and no overlay
                        // check. Such a group spans four faced slots, while a pung stays at three.
                        if (discardRow[seat2Index - 1] == 0) {
                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);
                        }
                    }
                }

                // 5 px gap after each group.
                drawX -= 5;
            }
        }

        // Right edge, drawn top to bottom
        int drawY = 0;
        // Advanced by 11 before each slot, so the first slot starts at y 0. Slots are clipped 16
        // tall, so each band reaches 5 px into the next slot, which is drawn over it.
        int seat2DrawY = -11;

        if (meldStackSeat2[0] != 38) {
            // Same grouping and shared index as the bottom row.
            for (int seat2Group = 0; seat2Group < 4 && meldStackSeat2[seat2Group * 3] != 38; seat2Group++) {
                for (; drawY < 3 + seat2Group * 3 && meldStackSeat2[drawY] != 38; drawY++) {
                    // Every slot on this edge uses a 17×16 band clip at x 303 (314 − 11).
                    // mahjongBandImage is placed at x 193 or 210, so its region from x 110 or x 93
                    // shows through. 110 goes to the faceless slots and 93 to the faced ones, as
                    // 80 and 67 do on the bottom row.
                    if (drawY == 0 || drawY == 3 || drawY == 6 || drawY == 9) {
                        seat2DrawY += 11;
                        if (meldStackSeat2[drawY + 1] == 10) {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 204 - 11, seat2DrawY, 0);
                        } else if (meldStackSeat2[drawY] + 1 == meldStackSeat2[drawY + 1]) {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            // The face clip is 15 wide and 12 high at x 304, one pixel above the
                            // slot, which is the 12×15 source region with width and height
                            // swapped. The last argument to GraphicsUtil.drawImageRegion is 6 on
                            // this edge, 5 on the left edge and 3 on the top.
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY + 2]][0], tileHandPos[meldStackSeat2[drawY + 2]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        } else {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        }
                    }
                    // Middle cell: the markers 10 and 0 both show the first cell's face. No
                    // overlays are drawn on this edge.
                    if (drawY == 1 || drawY == 4 || drawY == 7 || drawY == 10) {
                        seat2DrawY += 11;

                        if (meldStackSeat2[drawY] == 10) {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY - 1]][0], tileHandPos[meldStackSeat2[drawY - 1]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);

                        } else if (meldStackSeat2[drawY] == 0) {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY - 1]][0], tileHandPos[meldStackSeat2[drawY - 1]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);

                        } else {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        }


                    }
                    // Last cell. With a middle of 10, it draws this face and then a faceless slot
                    // from the 110 region. For a run it shows the first cell, and otherwise its
                    // own tile.
                    if (drawY == 2 || drawY == 5 || drawY == 8 || drawY == 11) {
                        if (meldStackSeat2[drawY - 1] == 10) {
                            seat2DrawY += 11;

                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);

                            seat2DrawY += 11;

                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 204 - 11, seat2DrawY, 0);
                        } else if (meldStackSeat2[drawY] - 1 == meldStackSeat2[drawY - 1]) {
                            seat2DrawY += 11;
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY - 2]][0], tileHandPos[meldStackSeat2[drawY - 2]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        } else {
                            seat2DrawY += 11;
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        }


                        // Middle cell 0 appends a fourth faced slot, so the next group starts
                        // below it.
                        if (meldStackSeat2[drawY - 1] == 0)
                        {
                            seat2DrawY += 11;
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        }


                    }
                }


                // 5 px gap between groups, added after each group's last slot.
                seat2DrawY += 5;
            }
        }


        // Left edge, drawn bottom to top
        int seat4Index = 0;
        // Starts at the bottom edge (240) and moves up before each slot.
        int seat4DrawY = 240;

        if (meldStackSeat4[0] != 38) {
            // Same grouping and shared index as the other edges.
            for (int seat4Group = 0; seat4Group < 4 && meldStackSeat4[seat4Group * 3] != 38; seat4Group++) {
                for (; seat4Index < 3 + seat4Group * 3 && meldStackSeat4[seat4Index] != 38; seat4Index++) {
                    // The first cell of each group steps up 16 px and is clipped 17×16, so the
                    // first slot is at y 224. Every later cell steps 11 px and is clipped 17×11,
                    // so slots on this edge do not overlap. The band goes at x −110 or −93,
                    // showing the same 110 and 93 regions as the right edge.
                    if (seat4Index == 0 || seat4Index == 3 || seat4Index == 6 || seat4Index == 9) {
                        seat4DrawY -= 16;

                        if (meldStackSeat4[seat4Index + 1] == 10) {
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -110, seat4DrawY, 0);
                        } else if (meldStackSeat4[seat4Index] + 1 == meldStackSeat4[seat4Index + 1]) {
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            // The face is clipped 15×12 at x 1, one pixel above the slot. The
                            // drawImageRegion call passes 5 where the right edge passes 6.
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index + 2]][0], tileHandPos[meldStackSeat4[seat4Index + 2]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        } else {
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        }
                    }
                    // Middle cell: the markers 10 and 0 show the first cell's face; any other
                    // value shows its own.
                    if (seat4Index == 1 || seat4Index == 4 || seat4Index == 7 || seat4Index == 10) {
                        seat4DrawY -= 11;

                        if (meldStackSeat4[seat4Index] == 10) {
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index - 1]][0], tileHandPos[meldStackSeat4[seat4Index - 1]][1], 12, 15, 1, seat4DrawY - 1, 5);

                        } else if (meldStackSeat4[seat4Index] == 0) {
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index - 1]][0], tileHandPos[meldStackSeat4[seat4Index - 1]][1], 12, 15, 1, seat4DrawY - 1, 5);

                        } else {
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        }
                    }
                    // Last cell. A middle of 10 adds a faceless 110-region slot above this face. A
                    // run shows the first cell, so it ends at the top.
                    if (seat4Index == 2 || seat4Index == 5 || seat4Index == 8 || seat4Index == 11) {
                        if (meldStackSeat4[seat4Index - 1] == 10) {
                            seat4DrawY -= 11;
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);

                            seat4DrawY -= 11;
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -110, seat4DrawY, 0);
                        } else if (meldStackSeat4[seat4Index] - 1 == meldStackSeat4[seat4Index - 1]) {
                            seat4DrawY -= 11;
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index - 2]][0], tileHandPos[meldStackSeat4[seat4Index - 2]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        } else {
                            seat4DrawY -= 11;
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        }
                        // Middle cell 0 adds a fourth faced slot 11 px higher.
                        if (meldStackSeat4[seat4Index - 1] == 0) {
                            seat4DrawY -= 11;
                            graphics.setClip(0, seat4DrawY, 17, 11);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        }
                    }
                }
            }
        }


        // Top edge, drawn left to right
        int seat3Index = 0;
        // Starts at −13 and steps 13 before each slot, so the first slot sits at x 0. The slot
        // geometry matches the bottom row: a 13×21 band and a 12×15 face, here at y 0.
        int seat3DrawX = -13;

        if (meldStackSeat3[0] != 38) {
            for (int seat3Group = 0; seat3Group < 4 && meldStackSeat3[seat3Group * 3] != 38; seat3Group++) {
                for (; seat3Index < 3 + seat3Group * 3 && meldStackSeat3[seat3Index] != 38; seat3Index++) {
                    // The band offsets 80 (no face) and 67 (faced) match the bottom row. Faces go
                    // through GraphicsUtil.drawImageRegion with the value 3 instead of plain
                    // drawImage, and no overlays are drawn.
                    if (seat3Index == 0 || seat3Index == 3 || seat3Index == 6 || seat3Index == 9) {
                        seat3DrawX += 13;

                        if (meldStackSeat3[seat3Index + 1] == 10) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 80, 0, 0);
                        } else if (meldStackSeat3[seat3Index] + 1 == meldStackSeat3[seat3Index + 1]) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index + 2]][0], tileHandPos[meldStackSeat3[seat3Index + 2]][1], 12, 15, seat3DrawX, 0, 3);
                        } else {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                        }

                    }

                    // Middle cell: the markers 10 and 0 show the first cell's face; any other
                    // value shows its own.
                    if (seat3Index == 1 || seat3Index == 4 || seat3Index == 7 || seat3Index == 10) {

                        seat3DrawX += 13;
                        if (meldStackSeat3[seat3Index] == 10) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index - 1]][0], tileHandPos[meldStackSeat3[seat3Index - 1]][1], 12, 15, seat3DrawX, 0, 3);

                        } else if (meldStackSeat3[seat3Index] == 0) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index - 1]][0], tileHandPos[meldStackSeat3[seat3Index - 1]][1], 12, 15, seat3DrawX, 0, 3);
                        } else {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                        }
                    }

                    // Last cell. A middle of 10 draws this face and then a faceless slot from the
                    // 80 region.
                    if (seat3Index == 2 || seat3Index == 5 || seat3Index == 8 || seat3Index == 11) {
                        if (meldStackSeat3[seat3Index - 1] == 10) {

                            seat3DrawX += 13;
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);

                            seat3DrawX += 13;
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 80, 0, 0);
                        } else {

                            seat3DrawX += 13;
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            if (meldStackSeat3[seat3Index] - 1 == meldStackSeat3[seat3Index - 1]) {
                                GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index - 2]][0], tileHandPos[meldStackSeat3[seat3Index - 2]][1], 12, 15, seat3DrawX, 0, 3);
                            } else {

                                GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                            }

                        }

                        // Middle cell 0 appends a fourth faced slot 13 px to the right.
                        if (meldStackSeat3[seat3Index - 1] == 0)
                        {
                            seat3DrawX += 13;
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                        }

                    }

                }
                // 5 px gap after each group.
                seat3DrawX += 5;
            }
        }
    }
}
