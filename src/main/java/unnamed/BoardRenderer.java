/*
 * Paints one frame of the main mahjong table onto a MIDP Graphics, reading static game state
 * inherited from MahjongGame plus fields of GameScreen, GameScreen2 and AppController. drawScene
 * picks layers by gameState and paints them back to front: the panel frame and board, the three
 * opponents' tile rows, the player's hand with lifted, dimmed, marked and animated tiles, the
 * selection arrow, and then overlays such as trays, HUD pieces, scripted dialogue and the menu.
 * The three badge helpers draw the markers for tiles 25, 5 and 15. A flag passed through every
 * call limits each marker to one tile per frame. Along the way the method writes fanLevel,
 * tileIndex and loopIndex.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 主游戏界面场景绘制。
 */
public final class BoardRenderer extends MahjongGame {

    /**
     * Each layer paints over the ones before it. Most draws first narrow the clip with setClip so
     * that one sub-region of a sprite sheet is cut out. This method never restores the clip, which
     * is why the full-screen black fills further down widen it first. State 40 gets only the table
     * background, and state 71 gets nothing from this method.
     */
    public static void drawScene(Graphics g) {
        // Per-frame flags for the three tile markers. Each flag is either passed to a drawBadge
        // helper or tested inline, and becomes true once its marker is painted. With two copies of
        // tile 25 in hand, only the first copy reached in slot order that passes its branch's
        // tests carries the marker. The flags start false on every call, so the marker follows the
        // tile when it moves.
        boolean badge25Drawn = false;
        boolean badge5Drawn = false;
        boolean badge15Drawn = false;
        // Sets the shared font before any sub-renderer runs, so text they draw uses
        // GraphicsUtil.font unless they change it themselves.
        g.setFont(GraphicsUtil.font);
        // Everything inside this branch is skipped for states 40 and 71. The else at the bottom
        // handles 40, and 71 falls through both branches and draws nothing.
        if (gameState != 40 && gameState != 71) {
            // The frame is the first layer, and everything drawn later lands on top of it. State
            // 81 paints it a second time near the end so that it covers the table.
            HudRenderer.drawPanelFrame(g);
            if (gameState != 90) {
                // The panel is skipped only in state 90, which also draws drawRoundInfo near the
                // end of this method.
                PanelRenderer.drawPanel(g);
            }
            if (gameState == 93) {
                HudRenderer.drawStages(g);
            }
            // The dealer marker is hidden in states 90, 92, 93 and 95. These are the same four
            // states that skip drawHand2 and drawCounter further down.
            if (gameState != 90 && gameState != 93 && gameState != 92 && gameState != 95) {
                HudRenderer.drawDealerMarker(g);
            }
            // The board is left out in states 91 and 95 and while a script runs. The seat rows and
            // hand below also require scriptActive to be false, so during a script neither the
            // board nor any tile row is drawn here.
            if (gameState != 91 && gameState != 95 && !AppController.scriptActive) {
                DiscardRenderer.paintBoard(g);
            }
            // The tile rows, the hand and the arrow are drawn only in this block. It is skipped in
            // states 80, 81, 90, 91, 92, 93 and 95 and while a script is active. Inside it, states
            // 41 and 60 can show opponents face up and replace the interactive hand with a static
            // one unless choosingChow is set. Every other state shows the opponents face down.
            if (gameState != 80 && gameState != 90 && !AppController.scriptActive && gameState != 91 && gameState != 93 && gameState != 81 && gameState != 92 && gameState != 95) {
                int tileCount;
                int handSlot;
                // 动画帧 0..6 循环
                if (fanLevel == 6) {
                    // fanLevel moves one step per drawScene call, so the effect animation runs at
                    // the repaint rate: at seven repaints a second, the seven frames loop about
                    // once a second. Every mirrorEffect.setFrame call in this frame uses the same
                    // value.
                    fanLevel = 0;
                } else {
                    fanLevel++;
                }
                // 座位2(右侧)的牌
                if (gameState != 41 && 60 != gameState) {
                    // Seat 2's row. tileCount becomes the number of leading slots that are not 38;
                    // it stops at the first 38 or at 14. Tiles stack upward at y = 170 - slot *
                    // 11, so with 3 tiles, slots 2, 1 and 0 land at y 148, 159 and 170. Each back
                    // is 23 px tall but the step is only 11 px. The loop therefore runs from the
                    // highest slot down, so slot 0, lowest on screen, is painted last and covers
                    // the lower part of the tile above it.
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat2[tileCount] != 38; tileCount++) {}
                    int slot = tileCount - 1;
                    // When tileCount is 0, slot starts at -1 and the loop breaks at once, so an
                    // empty row draws nothing. The do/while with continue and break is a countdown
                    // from the last slot to 0.
                    do {
                        if (slot >= 0) {
                            if (meldTilesSeat2[slot] != 38) {
                                // Each face-down tile takes two draws. The first is a 13x14 clip
                                // of shadowImage shifted up 33 px, so sheet rows from 33 on show.
                                // The second is a 9x23 clip of mahjongBandImage placed at x 171,
                                // which puts sheet column 136 (307 - 171) at the clip's left edge.
                                // The shadow clip sits 13 px lower than the back, so the shadow
                                // shows beneath the back.
                                g.setClip(307, 183 - slot * 11, 13, 14);
                                g.drawImage(shadowImage, 307, 183 - slot * 11 - 33, 0);
                                g.setClip(307, 170 - slot * 11, 9, 23);
                                g.drawImage(mahjongBandImage, 171, 170 - slot * 11, 0);
                            }
                            slot--;
                            continue;
                        }
                        break;
                    } while (true);
                } else if (gameState == 41) {
                    // In state 41, seat 2 is revealed only when roomMode is above 20 and
                    // panels[0].riichi is set. With roomMode at or below 20 it is drawn face down
                    // exactly as in the default branch. Seat 3 needs roomMode above 30 and seat 4
                    // above 40. So roomMode 25 can reveal seat 2 alone, and 45 can reveal all
                    // three, each still subject to its own riichi flag.
                    if (roomMode > 20) {
                        tileCount = 0;
                        for (; tileCount < 14 && meldTilesSeat2[tileCount] != 38; tileCount++) {}
                        int slot = tileCount - 1;
                        do {
                            if (slot >= 0) {
                                if (meldTilesSeat2[slot] != 38) {
                                    if (GameScreen.panels[0].riichi) {
                                        // A face-up tile starts with a 17x16 clip of the band
                                        // sheet at column 93 (298 - 205) for the tile body. The
                                        // face is then cut from wxImage by drawImageRegion at the
                                        // tileHandPos entry for the tile id, 12x15, with final
                                        // argument 6. Seat 4 passes 5 and seat 3 passes 3 in the
                                        // same call.
                                        g.setClip(298, 170 - slot * 11, 17, 16);
                                        g.drawImage(mahjongBandImage, 205, 170 - slot * 11, 0);
                                        g.setClip(299, 170 - slot * 11, 15, 12);
                                        GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat2[slot]][0], tileHandPos[meldTilesSeat2[slot]][1], 12, 15, 299, 170 - slot * 11, 6);
                                    } else {
                                        // Without riichi, only the body is drawn, from band column
                                        // 110 (298 - 188). No face and no shadow are drawn.
                                        g.setClip(298, 170 - slot * 11, 17, 16);
                                        g.drawImage(mahjongBandImage, 188, 170 - slot * 11, 0);
                                    }
                                }
                                slot--;
                                continue;
                            }
                            break;
                        } while (true);
                    } else {
                        tileCount = 0;
                        for (; tileCount < 14 && meldTilesSeat2[tileCount] != 38; tileCount++) {}
                        int slot = tileCount - 1;
                        do {
                            if (slot >= 0) {
                                if (meldTilesSeat2[slot] != 38) {
                                    g.setClip(307, 183 - slot * 11, 13, 14);
                                    g.drawImage(shadowImage, 307, 183 - slot * 11 - 33, 0);
                                    g.setClip(307, 170 - slot * 11, 9, 23);
                                    g.drawImage(mahjongBandImage, 171, 170 - slot * 11, 0);
                                }
                                slot--;
                                continue;
                            }
                            break;
                        } while (true);
                    }
                } else if (currentSeat == 2) {
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat2[tileCount] != 38; tileCount++) {}
                    int slot = tileCount - 1;
                    do {
                        if (slot < 0) {
                            break;
                        }
                        if (meldTilesSeat2[slot] != 38) {
                            g.setClip(298, 170 - slot * 11, 17, 16);
                            g.drawImage(mahjongBandImage, 205, 170 - slot * 11, 0);
                            g.setClip(299, 170 - slot * 11, 15, 12);
                            GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat2[slot]][0], tileHandPos[meldTilesSeat2[slot]][1], 12, 15, 299, 170 - slot * 11, 6);
                        }
                        slot--;
                    } while (true);
                } else {
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat2[tileCount] != 38; tileCount++) {}
                    int slot = tileCount - 1;
                    do {
                        if (slot >= 0) {
                            if (meldTilesSeat2[slot] != 38) {
                                g.setClip(307, 183 - slot * 11, 13, 14);
                                g.drawImage(shadowImage, 307, 183 - slot * 11 - 33, 0);
                                g.setClip(307, 170 - slot * 11, 9, 23);
                                g.drawImage(mahjongBandImage, 171, 170 - slot * 11, 0);
                            }
                            slot--;
                            continue;
                        }
                        break;
                    } while (true);
                }
                // 座位4(左侧)的牌
                if (gameState != 41 && 60 != gameState) {
                    // Seat 4 walks all 14 slots forward and skips 38 entries instead of stopping
                    // at the first one. A 38 in the middle therefore leaves an empty gap in this
                    // column, whereas seats 2 and 3 end their rows at the first 38. Tiles go
                    // downward at y = 42 + slot * 11, and each later slot covers the bottom of the
                    // one before it.
                    for (int slot = 0; slot < 14; slot++) {
                        if (meldTilesSeat4[slot] == 38) {
                            continue;
                        }
                        g.setClip(5, 55 + slot * 11, 13, 14);
                        g.drawImage(shadowImage, 5, 55 + slot * 11 - 33, 0);
                        g.setClip(5, 42 + slot * 11, 9, 23);
                        // The band sheet is placed at x -122 (5 - 127), so its column 127 lines up
                        // with the 9-px clip at x 5. The shadow again comes from sheet row 33 and
                        // sits 13 px below the back.
                        g.drawImage(mahjongBandImage, 5 - 127, 42 + slot * 11, 0);
                    }

                } else if (gameState == 41) {
                    if (roomMode > 40) {
                        for (int slot = 0; slot < 14; slot++) {
                            if (meldTilesSeat4[slot] == 38) {
                                continue;
                            }
                            // In state 41 with roomMode above 40, panels[2].riichi decides whether
                            // seat 4 is face up. Both cases use a 17x16 clip at x 5. The body
                            // comes from band column 93 (5 + 88) when face up, the same column
                            // seat 2 uses.
                            if (GameScreen.panels[2].riichi) {
                                g.setClip(5, 42 + slot * 11, 17, 16);
                                g.drawImage(mahjongBandImage, -88, 42 + slot * 11, 0);
                                g.setClip(5, 42 + slot * 11, 15, 12);
                                GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat4[slot]][0], tileHandPos[meldTilesSeat4[slot]][1], 12, 15, 5, 42 + slot * 11, 5);
                            } else {
                                // Face down here means band column 110 (5 + 105), again matching
                                // seat 2, with no shadow and no face.
                                g.setClip(5, 42 + slot * 11, 17, 16);
                                g.drawImage(mahjongBandImage, -88 - 17, 42 + slot * 11, 0);
                            }
                        }

                    } else {
                        for (int slot = 0; slot < 14; slot++) {
                            if (meldTilesSeat4[slot] == 38) {
                                continue;
                            }
                            g.setClip(5, 55 + slot * 11, 13, 14);
                            // The y offset 22 + 11 equals the 33 used by the other face-down
                            // branches.
                            g.drawImage(shadowImage, 5, 55 + slot * 11 - 22 - 11, 0);
                            g.setClip(5, 42 + slot * 11, 9, 23);
                            g.drawImage(mahjongBandImage, 5 - 127, 42 + slot * 11, 0);
                        }

                    }
                } else if (currentSeat == 4) {
                    // In state 60 with currentSeat 4, seat 4 is drawn face up with the same draws
                    // as the riichi case above, but no riichi test.
                    for (int slot = 0; slot < 14; slot++) {
                        if (meldTilesSeat4[slot] == 38) {
                            continue;
                        }
                        g.setClip(5, 42 + slot * 11, 17, 16);
                        g.drawImage(mahjongBandImage, -88, 42 + slot * 11, 0);
                        g.setClip(5, 42 + slot * 11, 15, 12);
                        GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat4[slot]][0], tileHandPos[meldTilesSeat4[slot]][1], 12, 15, 5, 42 + slot * 11, 5);
                    }

                } else {
                    for (int slot = 0; slot < 14; slot++) {
                        if (meldTilesSeat4[slot] == 38) {
                            continue;
                        }
                        g.setClip(5, 55 + slot * 11, 13, 14);
                        g.drawImage(shadowImage, 5, 55 + slot * 11 - 33, 0);
                        g.setClip(5, 42 + slot * 11, 9, 23);
                        g.drawImage(mahjongBandImage, 5 - 127, 42 + slot * 11, 0);
                    }

                }
                // 座位3(上方)的牌
                if (gameState != 41 && 60 != gameState) {
                    // Seat 3's row runs right to left along the top edge at x = 230 - slot * 13.
                    // Counting stops at the first 38, as for seat 2. Drawing again goes from the
                    // last slot down, so slot 0, the rightmost, is painted last. With 3 tiles,
                    // slots 2, 1 and 0 sit at x 204, 217 and 230.
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat3[tileCount] != 38; tileCount++) {}
                    // A 4x6 shadow sliver at x 245 sits just right of slot 0's 15-px shadow, which
                    // spans 230 to 245. It is drawn before the loop, even when tileCount is 0. The
                    // face-up branches leave it out.
                    g.setClip(245, 19, 4, 6);
                    g.drawImage(shadowImage, 229, 6, 0);
                    int slot = tileCount - 1;
                    do {
                        if (slot >= 0) {
                            if (meldTilesSeat3[slot] != 38) {
                                g.setClip(230 - slot * 13, 16, 15, 9);
                                g.drawImage(shadowImage, 230 - slot * 13, 6, 0);
                                g.setClip(230 - slot * 13, 1, 13, 21);
                                // The band sheet lands at x - 54, so every back shows sheet column
                                // 54 whatever the slot. The shadow is drawn first with its clip
                                // from y 16 to 25, so after the back covers y 1 to 22, only the
                                // strip below the back stays visible.
                                g.drawImage(mahjongBandImage, 230 - slot * 13 - 80 + 26, 1, 0);
                            }
                            slot--;
                            continue;
                        }
                        break;
                    } while (true);
                } else if (gameState == 41) {
                    if (roomMode > 30) {
                        tileCount = 0;
                        for (; tileCount < 14 && meldTilesSeat3[tileCount] != 38; tileCount++) {}
                        int slot = tileCount - 1;
                        do {
                            if (slot >= 0) {
                                if (meldTilesSeat3[slot] != 38) {
                                    // In state 41, seat 3 needs roomMode above 30 and
                                    // panels[1].riichi to show faces. The body then comes from
                                    // band column 67 (80 - 13) and the face from wxImage with
                                    // final argument 3. Without riichi it uses column 80 and draws
                                    // no shadow.
                                    if (GameScreen.panels[1].riichi) {
                                        g.setClip(230 - slot * 13, 1, 13, 21);
                                        g.drawImage(mahjongBandImage, 230 - slot * 13 - 80 + 13, 1, 0);
                                        g.setClip(230 - slot * 13, 1, 12, 15);
                                        GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat3[slot]][0], tileHandPos[meldTilesSeat3[slot]][1], 12, 15, 230 - slot * 13, 1, 3);
                                    } else {
                                        g.setClip(230 - slot * 13, 1, 13, 21);
                                        g.drawImage(mahjongBandImage, 230 - slot * 13 - 80, 1, 0);
                                    }
                                }
                                slot--;
                                continue;
                            }
                            break;
                        } while (true);
                    } else {
                        tileCount = 0;
                        for (; tileCount < 14 && meldTilesSeat3[tileCount] != 38; tileCount++) {}
                        g.setClip(245, 19, 4, 6);
                        g.drawImage(shadowImage, 229, 6, 0);
                        int slot = tileCount - 1;
                        do {
                            if (slot >= 0) {
                                if (meldTilesSeat3[slot] != 38) {
                                    g.setClip(230 - slot * 13, 16, 15, 9);
                                    g.drawImage(shadowImage, 230 - slot * 13, 6, 0);
                                    g.setClip(230 - slot * 13, 1, 13, 21);
                                    g.drawImage(mahjongBandImage, 230 - slot * 13 - 80 + 26, 1, 0);
                                }
                                slot--;
                                continue;
                            }
                            break;
                        } while (true);
                    }
                } else if (currentSeat == 3) {
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat3[tileCount] != 38; tileCount++) {}
                    int slot = tileCount - 1;
                    do {
                        if (slot < 0) {
                            break;
                        }
                        if (meldTilesSeat3[slot] != 38) {
                            // In state 60 with currentSeat 3, seat 3 is drawn face up with the
                            // same draws as the riichi case, with no riichi test.
                            g.setClip(230 - slot * 13, 1, 13, 21);
                            g.drawImage(mahjongBandImage, 230 - slot * 13 - 80 + 13, 1, 0);
                            g.setClip(230 - slot * 13, 1, 12, 15);
                            GraphicsUtil.drawImageRegion(g, wxImage, tileHandPos[meldTilesSeat3[slot]][0], tileHandPos[meldTilesSeat3[slot]][1], 12, 15, 230 - slot * 13, 1, 3);
                        }
                        slot--;
                    } while (true);
                } else {
                    tileCount = 0;
                    for (; tileCount < 14 && meldTilesSeat3[tileCount] != 38; tileCount++) {}
                    g.setClip(245, 19, 4, 6);
                    g.drawImage(shadowImage, 229, 6, 0);
                    int slot = tileCount - 1;
                    do {
                        if (slot >= 0) {
                            if (meldTilesSeat3[slot] != 38) {
                                g.setClip(230 - slot * 13, 16, 15, 9);
                                g.drawImage(shadowImage, 230 - slot * 13, 6, 0);
                                g.setClip(230 - slot * 13, 1, 13, 21);
                                g.drawImage(mahjongBandImage, 230 - slot * 13 - 80 + 26, 1, 0);
                            }
                            slot--;
                            continue;
                        }
                        break;
                    } while (true);
                }
                // 手牌张数(38 为空位)
                tileIndex = 0;
                // tileIndex ends as the count of leading hand slots that are not 38, from 0 to 14,
                // so tileIndex - 1 is the last held tile; with 14 tiles it is 13. The hand branch
                // uses it to find that tile, and the arrow uses it to follow the tile's 4-px
                // shift. With an empty hand it is 0, and no hand slot equals -1.
                do {
                    if (tileIndex >= 14 || handTiles[tileIndex] == 38) {
                        break;
                    }
                    tileIndex++;
                } while (true);
                // Combo selection replaces the normal hand whatever the state in this block,
                // including 41 and 60.
                if (choosingChow) {
                    // 组合中的牌抬起 5 像素,与前一张相同的不抬起;未抬起的牌加暗色遮罩
                    loopIndex = 0;
                    // Walks all 14 slots and skips 38 entries, so a gap leaves an empty 18-px
                    // position. Tile n sits at x defaultTile + n * 18.
                    do {
                        if (loopIndex >= 14) {
                            break;
                        }
                        if (handTiles[loopIndex] != 38) {
                            // Each saved combo selects one row of sequenceMatrix, with A giving
                            // row 0, B row 1 and C row 2. Columns 1 to 3 of that row hold the tile
                            // ids to lift. A hand tile equal to the board tile at
                            // tileMatrix[rowIndex][columnIndex] is not lifted.
                            if (pairTileA == savedTileA) {
                                // The three pairTileA tests are separate ifs, not else-ifs. If
                                // pairTileA matches more than one of savedTileA, pairTileB and
                                // pairTileC, the tile is painted once per match, with later rows
                                // painting over earlier ones. If it matches none, the slot is not
                                // painted in this branch.
                                if ((handTiles[loopIndex] == sequenceMatrix[0][1] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[0][1]) || (handTiles[loopIndex] == sequenceMatrix[0][2] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[0][2]) || (handTiles[loopIndex] == sequenceMatrix[0][3] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[0][3])) {
                                    // Slot 0 has no previous tile to compare with, so a first tile
                                    // that passes the test above is always lifted.
                                    if (loopIndex == 0) {
                                        // A lifted tile moves up 5 px. Its face clip is 16x20, 1
                                        // px in from the left and 8 px down inside the 18x28 body.
                                        // Drawing mahjongWordImage at minus tileScreenPos[id] puts
                                        // that sheet position at the clip corner, so each
                                        // tileScreenPos entry is the face's offset in the sheet.
                                        // The helpers get withEffect 1, so a lifted marker tile
                                        // also plays the effect.
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    } else if (handTiles[loopIndex - 1] == sequenceMatrix[0][1] && handTiles[loopIndex] == sequenceMatrix[0][1] || handTiles[loopIndex - 1] == sequenceMatrix[0][2] && handTiles[loopIndex] == sequenceMatrix[0][2] || handTiles[loopIndex - 1] == sequenceMatrix[0][3] && handTiles[loopIndex] == sequenceMatrix[0][3]) {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                        // blackImage is painted last over the whole 18x28 tile, so
                                        // the dimming also covers any marker drawn on it.
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    } else {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    }
                                } else {
                                    // A tile outside the combo is drawn level and dimmed. The
                                    // helpers get withEffect 0, so no effect plays under a dimmed
                                    // tile.
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                    badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                    badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                    badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                }
                            }
                            // This block uses row 1 of sequenceMatrix, applied when pairTileA
                            // equals pairTileB, with the same lift, repeat and dim rules as row 0.
                            if (pairTileA == pairTileB) {
                                if ((handTiles[loopIndex] == sequenceMatrix[1][1] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[1][1]) || (handTiles[loopIndex] == sequenceMatrix[1][2] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[1][2]) || (handTiles[loopIndex] == sequenceMatrix[1][3] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[1][3])) {
                                    if (loopIndex == 0) {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    } else if (handTiles[loopIndex - 1] == sequenceMatrix[1][1] && handTiles[loopIndex] == sequenceMatrix[1][1] || handTiles[loopIndex - 1] == sequenceMatrix[1][2] && handTiles[loopIndex] == sequenceMatrix[1][2] || handTiles[loopIndex - 1] == sequenceMatrix[1][3] && handTiles[loopIndex] == sequenceMatrix[1][3]) {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    } else {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    }
                                } else {
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                    badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                    badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                    badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                }
                            }
                            // This block uses row 2, applied when pairTileA equals pairTileC, with
                            // the same rules again.
                            if (pairTileA == pairTileC) {
                                if ((handTiles[loopIndex] == sequenceMatrix[2][1] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[2][1]) || (handTiles[loopIndex] == sequenceMatrix[2][2] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[2][2]) || (handTiles[loopIndex] == sequenceMatrix[2][3] && tileMatrix[rowIndex][columnIndex] != sequenceMatrix[2][3])) {
                                    if (loopIndex == 0) {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    } else if (handTiles[loopIndex - 1] == sequenceMatrix[2][1] && handTiles[loopIndex] == sequenceMatrix[2][1] || handTiles[loopIndex - 1] == sequenceMatrix[2][2] && handTiles[loopIndex] == sequenceMatrix[2][2] || handTiles[loopIndex - 1] == sequenceMatrix[2][3] && handTiles[loopIndex] == sequenceMatrix[2][3]) {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                        g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    } else {
                                        g.setClip(defaultTile + loopIndex * 18, screenHeight - 5, 18, 28);
                                        g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight - 5, 0);
                                        g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, 16, 20);
                                        g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight - 5 + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                        badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge25Drawn, 1, loopIndex);
                                        badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge5Drawn, 1, loopIndex);
                                        badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight - 5 + 8, badge15Drawn, 1, loopIndex);
                                    }
                                } else {
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(mahjongBandImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                    g.setClip(defaultTile + loopIndex * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + loopIndex * 18 + 1 - tileScreenPos[handTiles[loopIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[loopIndex]][1], 0);
                                    badge25Drawn = drawBadge25(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge25Drawn, 0, loopIndex);
                                    badge5Drawn = drawBadge5(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge5Drawn, 0, loopIndex);
                                    badge15Drawn = drawBadge15(g, defaultTile + loopIndex * 18 + 1, screenHeight + 8, badge15Drawn, 0, loopIndex);
                                    g.setClip(defaultTile + loopIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(blackImage, defaultTile + loopIndex * 18, screenHeight, 0);
                                }
                            }
                        }
                        loopIndex++;
                    } while (true);
                } else if (40 != gameState && 41 != gameState && 60 != gameState) {
                    for (handSlot = 0; handSlot < 14; handSlot++) {
                        if (handTiles[handSlot] == 38) {
                            continue;
                        }
                        // 最后一张摸到的牌右移 4 像素单独显示
                        if (handSlot == tileIndex - 1 && isDiscardPhase) {
                            // The selected slot, scanIndex, is drawn by the later branches using
                            // scanIndex coordinates. It is lifted 5 px when tileSelected is set and
                            // left level otherwise.
                            if (handSlot != scanIndex) {
                                // Here the last tile is away from the cursor. Its markers need
                                // hasLeftPending, hasMiddlePending or hasRightPending to be true,
                                // the reverse of the same tests for other tiles. During the
                                // discard phase with hasLeftPending set, the tile-25 marker can
                                // therefore appear only on the last tile; with it clear, never on
                                // the last tile.
                                g.setClip(defaultTile + 4 + handSlot * 18, screenHeight, 18, 28);
                                g.drawImage(mahjongBandImage, defaultTile + 4 + handSlot * 18, screenHeight, 0);
                                g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - tileScreenPos[handTiles[handSlot]][0], screenHeight + 8 - tileScreenPos[handTiles[handSlot]][1], 0);
                                if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && hasLeftPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    // The marker images sit on row 80 of mahjongWordImage: tile 25
                                    // at column 0, tile 5 at column 16 and tile 15 at column 32.
                                    // Each is cut through the 16x20 face clip.
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 80, 0);
                                    badge25Drawn = true;
                                    // The effect plays only when isShowingB is set and at least
                                    // one of these holds: not in riichi, waitMatrix[handSlot][0]
                                    // is not 38, it is the computer's turn, or the state is 50. It
                                    // is painted at y screenHeight + 28, the bottom edge of a
                                    // level 28-px tile, using this frame's fanLevel.
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && hasMiddlePending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 16, screenHeight + 8 - 80, 0);
                                    badge5Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && hasRightPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 32, screenHeight + 8 - 80, 0);
                                    badge15Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                // In riichi on the player's turn, outside state 50 and before any
                                // win, a tile whose waitMatrix row starts with 38 is covered with
                                // blackImage. This implies the negation of the effect gate's first
                                // half, so a dimmed tile never gets the effect.
                                if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                    g.setClip(defaultTile + 4 + handSlot * 18, screenHeight, 18, 28);
                                    g.drawImage(blackImage, defaultTile + 4 + handSlot * 18, screenHeight, 0);
                                }
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    // Any tile whose id appears among the ten entries of
                                    // tileScoreTable[0] also gets the effect. The break stops at
                                    // the first match, so this loop paints the effect at most once
                                    // per tile. A marker tile that is also in the table has it
                                    // painted twice at the same spot.
                                    for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                        if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                            mirrorEffect.setFrame(fanLevel);
                                            mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                            break;
                                        }

                                    }

                                }
                            } else if (tileSelected) {
                                // With the cursor on this tile and tileSelected set, the tile is
                                // raised 5 px. handSlot equals scanIndex in this branch, so mixing
                                // the two names in the coordinates gives the same x. The marker,
                                // dimming and effect also move up 5 px to stay on the raised tile.
                                g.setClip(defaultTile + 4 + scanIndex * 18, screenHeight - 5, 18, 28);
                                g.drawImage(mahjongBandImage, defaultTile + 4 + scanIndex * 18, screenHeight - 5, 0);
                                g.setClip(defaultTile + 4 + scanIndex * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + 4 + scanIndex * 18 + 1 - tileScreenPos[handTiles[scanIndex]][0], screenHeight + 8 - 5 - tileScreenPos[handTiles[scanIndex]][1], 0);
                                if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && hasLeftPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 5 - 80, 0);
                                    badge25Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight - 5 + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && hasMiddlePending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 16, screenHeight + 8 - 5 - 80, 0);
                                    badge5Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight - 5 + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && hasRightPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 32, screenHeight + 8 - 5 - 80, 0);
                                    badge15Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight - 5 + 28);
                                    }
                                }
                                if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                    g.setClip(defaultTile + 4 + scanIndex * 18, screenHeight - 5, 18, 28);
                                    g.drawImage(blackImage, defaultTile + 4 + scanIndex * 18, screenHeight - 5, 0);
                                }
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                        if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                            mirrorEffect.setFrame(fanLevel);
                                            mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight - 5 + 28);
                                            break;
                                        }

                                    }

                                }
                            } else {
                                // With the cursor here but tileSelected clear, the tile is drawn
                                // level at the cursor slot, with the same marker, dimming and
                                // effect rules as above.
                                g.setClip(defaultTile + 4 + scanIndex * 18, screenHeight, 18, 28);
                                g.drawImage(mahjongBandImage, defaultTile + 4 + scanIndex * 18, screenHeight, 0);
                                g.setClip(defaultTile + 4 + scanIndex * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + 4 + scanIndex * 18 + 1 - tileScreenPos[handTiles[scanIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[scanIndex]][1], 0);
                                if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && hasLeftPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8 - 80, 0);
                                    badge25Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && hasMiddlePending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 16, screenHeight + 8 - 80, 0);
                                    badge5Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && hasRightPending) {
                                    g.setClip(defaultTile + 4 + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                    g.drawImage(mahjongWordImage, defaultTile + 4 + handSlot * 18 + 1 - 32, screenHeight + 8 - 80, 0);
                                    badge15Drawn = true;
                                    if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                    }
                                }
                                if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                    g.setClip(defaultTile + 4 + scanIndex * 18, screenHeight, 18, 28);
                                    g.drawImage(blackImage, defaultTile + 4 + scanIndex * 18, screenHeight, 0);
                                }
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                        if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                            mirrorEffect.setFrame(fanLevel);
                                            mirrorEffect.paint(g, defaultTile + 4 + handSlot * 18, screenHeight + 28);
                                            break;
                                        }

                                    }

                                }
                            }
                        } else if (handSlot != scanIndex) {
                            // Other tiles have no 4-px shift. Their markers need the matching
                            // pending flag to be clear, the reverse of the last-tile branch above.
                            g.setClip(defaultTile + handSlot * 18, screenHeight, 18, 28);
                            g.drawImage(mahjongBandImage, defaultTile + handSlot * 18, screenHeight, 0);
                            g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                            g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - tileScreenPos[handTiles[handSlot]][0], screenHeight + 8 - tileScreenPos[handTiles[handSlot]][1], 0);
                            if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && !hasLeftPending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1, screenHeight + 8 - 80, 0);
                                badge25Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && !hasMiddlePending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 16, screenHeight + 8 - 80, 0);
                                badge5Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && !hasRightPending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 32, screenHeight + 8 - 80, 0);
                                badge15Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                g.setClip(defaultTile + handSlot * 18, screenHeight, 18, 28);
                                g.drawImage(blackImage, defaultTile + handSlot * 18, screenHeight, 0);
                            }
                            if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                    if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                        break;
                                    }
                                }
                            }
                        } else if (tileSelected) {
                            // The tile is raised 5 px as in the last-tile case. Here the marker
                            // clip uses scanIndex and the marker draw uses handSlot; the two are
                            // equal in this branch.
                            g.setClip(defaultTile + scanIndex * 18, screenHeight - 5, 18, 28);
                            g.drawImage(mahjongBandImage, defaultTile + scanIndex * 18, screenHeight - 5, 0);
                            g.setClip(defaultTile + scanIndex * 18 + 1, screenHeight + 8 - 5, 16, 20);
                            g.drawImage(mahjongWordImage, defaultTile + scanIndex * 18 + 1 - tileScreenPos[handTiles[scanIndex]][0], screenHeight + 8 - 5 - tileScreenPos[handTiles[scanIndex]][1], 0);
                            if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && !hasLeftPending) {
                                g.setClip(defaultTile + scanIndex * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1, screenHeight + 8 - 5 - 80, 0);
                                badge25Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + scanIndex * 18, screenHeight - 5 + 28);
                                }
                            }
                            if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && !hasMiddlePending) {
                                g.setClip(defaultTile + scanIndex * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 16, screenHeight + 8 - 5 - 80, 0);
                                badge5Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + scanIndex * 18, screenHeight - 5 + 28);
                                }
                            }
                            if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && !hasRightPending) {
                                g.setClip(defaultTile + scanIndex * 18 + 1, screenHeight + 8 - 5, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 32, screenHeight + 8 - 5 - 80, 0);
                                badge15Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + scanIndex * 18, screenHeight - 5 + 28);
                                }
                            }
                            if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                g.setClip(defaultTile + scanIndex * 18, screenHeight - 5, 18, 28);
                                g.drawImage(blackImage, defaultTile + scanIndex * 18, screenHeight - 5, 0);
                            }
                            if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                    if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + scanIndex * 18, screenHeight - 5 + 28);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With the cursor here but tileSelected clear, the tile is drawn level
                            // at its unshifted slot.
                            g.setClip(defaultTile + scanIndex * 18, screenHeight, 18, 28);
                            g.drawImage(mahjongBandImage, defaultTile + scanIndex * 18, screenHeight, 0);
                            g.setClip(defaultTile + scanIndex * 18 + 1, screenHeight + 8, 16, 20);
                            g.drawImage(mahjongWordImage, defaultTile + scanIndex * 18 + 1 - tileScreenPos[handTiles[scanIndex]][0], screenHeight + 8 - tileScreenPos[handTiles[scanIndex]][1], 0);
                            if (handTiles[handSlot] == 25 && GameScreen.hud.holdsBonus25 && !badge25Drawn && !hasLeftPending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1, screenHeight + 8 - 80, 0);
                                badge25Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (handTiles[handSlot] == 5 && GameScreen.hud.holdsBonus5 && !badge5Drawn && !hasMiddlePending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 16, screenHeight + 8 - 80, 0);
                                badge5Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (handTiles[handSlot] == 15 && GameScreen.hud.holdsBonus15 && !badge15Drawn && !hasRightPending) {
                                g.setClip(defaultTile + handSlot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + handSlot * 18 + 1 - 32, screenHeight + 8 - 80, 0);
                                badge15Drawn = true;
                                if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                    mirrorEffect.setFrame(fanLevel);
                                    mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                }
                            }
                            if (GameScreen.hud.riichi && waitMatrix[handSlot][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
                                g.setClip(defaultTile + scanIndex * 18, screenHeight, 18, 28);
                                g.drawImage(blackImage, defaultTile + scanIndex * 18, screenHeight, 0);
                            }
                            if ((!GameScreen.hud.riichi || waitMatrix[handSlot][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
                                for (int scoreIdx = 0; scoreIdx < 10; scoreIdx++) {
                                    if (handTiles[handSlot] == tileScoreTable[0][scoreIdx]) {
                                        mirrorEffect.setFrame(fanLevel);
                                        mirrorEffect.paint(g, defaultTile + handSlot * 18, screenHeight + 28);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // The labeled block lets state 41 with roomMode above 10 draw the plain item
                    // bar and jump past the detailed one. At 10 or below, only drawItemBarDetailed
                    // runs. No hand tiles are drawn by this branch in state 41.
                    handDone:
                    {
                        if (gameState == 41) {
                            if (roomMode > 10) {
                                HudRenderer.drawItemBar(g);
                                break handDone;
                            }
                            HudRenderer.drawItemBarDetailed(g);
                        } else if (currentSeat == 1) {
                            // This is reached in state 60 with currentSeat 1. Tiles come from
                            // prevHandSnapshot instead of handTiles and stop at the first 38. The
                            // body comes from band column 18, and the face sits 2 px below the
                            // tile top instead of 8.
                            for (int slot = 0; slot < 14 && prevHandSnapshot[slot] != 38; slot++) {
                                g.setClip(defaultTile + slot * 18, screenHeight, 18, 28);
                                g.drawImage(mahjongBandImage, defaultTile + slot * 18 - 18, screenHeight, 0);
                                g.setClip(defaultTile + slot * 18 + 1, screenHeight + 2, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + slot * 18 + 1 - tileScreenPos[prevHandSnapshot[slot]][0], screenHeight + 2 - tileScreenPos[prevHandSnapshot[slot]][1], 0);
                                badge25Drawn = drawBadge25(g, defaultTile + slot * 18 + 1, screenHeight + 2, badge25Drawn, 0, slot);
                                badge5Drawn = drawBadge5(g, defaultTile + slot * 18 + 1, screenHeight + 2, badge5Drawn, 0, slot);
                                badge15Drawn = drawBadge15(g, defaultTile + slot * 18 + 1, screenHeight + 2, badge15Drawn, 0, slot);
                            }

                        } else {
                            // In state 60 when currentSeat is not 1, the current hand is drawn
                            // level and stops at the first 38. It has markers but no cursor lift,
                            // dimming or effect, because the helpers get withEffect 0.
                            for (int slot = 0; slot < 14 && handTiles[slot] != 38; slot++) {
                                g.setClip(defaultTile + slot * 18, screenHeight, 18, 28);
                                g.drawImage(mahjongBandImage, defaultTile + slot * 18, screenHeight, 0);
                                g.setClip(defaultTile + slot * 18 + 1, screenHeight + 8, 16, 20);
                                g.drawImage(mahjongWordImage, defaultTile + slot * 18 + 1 - tileScreenPos[handTiles[slot]][0], screenHeight + 8 - tileScreenPos[handTiles[slot]][1], 0);
                                badge25Drawn = drawBadge25(g, defaultTile + slot * 18 + 1, screenHeight + 8, badge25Drawn, 0, slot);
                                badge5Drawn = drawBadge5(g, defaultTile + slot * 18 + 1, screenHeight + 8, badge5Drawn, 0, slot);
                                badge15Drawn = drawBadge15(g, defaultTile + slot * 18 + 1, screenHeight + 8, badge15Drawn, 0, slot);
                            }

                        }
                    }
                }
                // 选中牌上方的光标
                if (!GameScreen.hud.computerTurn && !winDeclared && !isWinHand && gameState != 41 && 10 != gameState && 42 != gameState) {
                    // The extra 4 px matches the last tile's shift, so the arrow stays over that
                    // tile in the discard phase.
                    if (scanIndex == tileIndex - 1 && isDiscardPhase) {
                        g.setClip(defaultTile + 2 + 4 + scanIndex * 18, screenHeight - 27, 14, 28);
                        g.drawImage(arrowImage, defaultTile + 2 + 4 + scanIndex * 18, screenHeight - 27, 0);
                    } else {
                        g.setClip(defaultTile + 2 + scanIndex * 18, screenHeight - 27, 14, 28);
                        g.drawImage(arrowImage, defaultTile + 2 + scanIndex * 18, screenHeight - 27, 0);
                    }
                }
            }
            // From here on the layers are overlays, drawn for every state except 40 and 71 and
            // painted over the tile rows and hand.
            if (gameState == 80) {
                TrayRenderer.drawTray(g);
            }
            // The slots are hidden in states 91 and 95, the same states that skip the board.
            if (gameState != 91 && gameState != 95) {
                MeldRenderer.drawSlots(g);
            }
            if (gameState != 90 && gameState != 93 && gameState != 92 && gameState != 95) {
                BadgeRenderer.drawHand2(g);
                PanelRenderer.drawCounter(g);
            }
            // Targets, buttons and the hand tray are drawn in every state that reaches this point.
            PanelRenderer.drawTargets(g);
            if (10 == gameState || 42 == gameState) {
                PanelRenderer.drawQueue(g);
                PanelRenderer.drawCursor(g);
            }
            PanelRenderer.drawButtons(g);
            TrayRenderer.drawHand(g);
            // The effect layer depends on needsRedraw, which this method only reads.
            if (needsRedraw) {
                HudRenderer.drawChipengEffect(g);
            }
            if (gameState == 60) {
                BattleStatusRenderer.drawBattleStatus(g);
            }
            HudRenderer.drawSelector(g);
            // The toggle button appears in states 99 and 96; in 96 the scripted layers drawn later
            // can paint over it.
            if (gameState == 99 || gameState == 96) {
                HudRenderer.drawToggleButton(g);
            }
            if (90 == gameState) {
                HudRenderer.drawRoundInfo(g);
            }
            if (gameState == 92) {
                HudRenderer.drawBanner(g);
            }
            // State 41 adds the badges over the item bar drawn in the hand section.
            if (gameState == 41) {
                BadgeRenderer.drawBadges(g);
            }
            if (gameState == 95) {
                HudRenderer.drawLevelBonus(g);
                HudRenderer.drawBonusNotice(g);
            }
            if (gameState == 81) {
                // State 81 repaints the panel frame over the table. Then, if missionFailed is set,
                // it centres gameOverImage at x 160: anchor 17 is Graphics.HCENTER | Graphics.TOP,
                // and 160 is half of the 320-px width used by the full-screen fills.
                HudRenderer.drawPanelFrame(g);
                if (GameScreen2.missionFailed) {
                    g.drawImage(gameOverImage, 160, 83, 17);
                }
            }
            if (gameState == 91) {
                HudRenderer.drawBonusNotice(g);
            }
            // State 96 is the scripted scene. It draws a per-level backdrop while scriptActive,
            // then exactly one of choice, dialog or script text, checking choiceMode before
            // dialogMode.
            if (gameState == 96) {
                if (levelIndex == 2 || levelIndex == 4) {
                    // Levels 2 and 4 get the table background only while a script runs.
                    if ((levelIndex == 2 || levelIndex == 4) && AppController.scriptActive) {
                        HudRenderer.drawTableBackground(g);
                    }
                }
                if (levelIndex == 3) {
                    if (AppController.scriptActive) {
                        // Level 3 goes black from scriptStep 3 on and shows the panel frame before
                        // that. The clip is widened to 320x240 first, because the previous draw
                        // left a small clip and fillRect paints only inside it.
                        if (AppController.scriptStep >= 3) {
                            g.setColor(0);
                            g.setClip(0, 0, 320, 240);
                            g.fillRect(0, 0, 320, 240);
                        } else {
                            HudRenderer.drawPanelFrame(g);
                        }
                    }
                }
                // Level 22 is in this list, so it gets the panel frame first. From scriptStep 12
                // on, the black fill below then paints over the frame.
                if (levelIndex == 9 || levelIndex == 11 || levelIndex == 15 || levelIndex == 16 || levelIndex == 18 || levelIndex == 19 || levelIndex == 20 || levelIndex == 21 || levelIndex == 22) {
                    if (AppController.scriptActive) {
                        HudRenderer.drawPanelFrame(g);
                    }
                }
                if (levelIndex == 22 && AppController.scriptActive && AppController.scriptStep >= 12) {
                    g.setColor(0);
                    g.setClip(0, 0, 320, 240);
                    g.fillRect(0, 0, 320, 240);
                }
                if (AppController.choiceMode) {
                    AppController.paintChoice(g);
                } else if (AppController.dialogMode) {
                    AppController.paintDialog(g);
                } else {
                    AppController.paintScript(g);
                }
            }
            // The menu icon is hidden in these states. In state 94 the menu below is drawn after
            // everything else, as the top layer.
            if (gameState != 90 && gameState != 94 && gameState != 93 && gameState != 92 && gameState != 96 && gameState != 81) {
                PanelRenderer.drawMenuIcon(g);
            }
            if (gameState == 94) {
                GameMenu.paint(g);
            }
        } else if (gameState == 40) {
            HudRenderer.drawTableBackground(g);
        }
    }

    /**
     * 25 号牌的标记,每手只画一次;withEffect 为 1 时同时播放特效。
     */
    private static boolean drawBadge25(Graphics g, int x, int y, boolean alreadyDrawn, int withEffect, int slot) {
        // Draws the tile-25 marker over the face at (x, y) when the slot holds 25, holdsBonus25 is
        // set and the marker is not yet drawn; hasLeftPending is not consulted. Callers pass x as
        // the tile's left edge plus 1 and y as the face top. The effect at (x - 1, y + 20)
        // therefore lands on the tile's left edge, 28 px below a level tile's top: a tile at (40,
        // 200) gives x 41, y 208, and the effect at (40, 228).
        if (handTiles[slot] == 25 && GameScreen.hud.holdsBonus25 && !alreadyDrawn) {
            g.setClip(x, y, 16, 20);
            g.drawImage(mahjongWordImage, x, y - 80, 0);
            if (withEffect == 1) {
                mirrorEffect.setFrame(fanLevel);
                mirrorEffect.paint(g, x - 1, y + 20);
            }
            // Returns true once the marker is drawn and otherwise passes alreadyDrawn back, so a
            // flag that became true stays true for the rest of the frame.
            return true;
        }
        return alreadyDrawn;
    }

    /**
     * 5 号牌的标记,图像横向偏移 16。
     */
    private static boolean drawBadge5(Graphics g, int x, int y, boolean alreadyDrawn, int withEffect, int slot) {
        // Same contract as drawBadge25, for tile 5 and holdsBonus5, with the marker at image column
        // 16.
        if (handTiles[slot] == 5 && GameScreen.hud.holdsBonus5 && !alreadyDrawn) {
            g.setClip(x, y, 16, 20);
            g.drawImage(mahjongWordImage, x - 16, y - 80, 0);
            if (withEffect == 1) {
                mirrorEffect.setFrame(fanLevel);
                mirrorEffect.paint(g, x - 1, y + 20);
            }
            return true;
        }
        return alreadyDrawn;
    }

    /**
     * 15 号牌的标记,图像横向偏移 32。
     */
    private static boolean drawBadge15(Graphics g, int x, int y, boolean alreadyDrawn, int withEffect, int slot) {
        // Same contract as drawBadge25, for tile 15 and holdsBonus15, with the marker at image
        // column 32.
        if (handTiles[slot] == 15 && GameScreen.hud.holdsBonus15 && !alreadyDrawn) {
            g.setClip(x, y, 16, 20);
            g.drawImage(mahjongWordImage, x - 32, y - 80, 0);
            if (withEffect == 1) {
                mirrorEffect.setFrame(fanLevel);
                mirrorEffect.paint(g, x - 1, y + 20);
            }
            return true;
        }
        return alreadyDrawn;
    }

}
