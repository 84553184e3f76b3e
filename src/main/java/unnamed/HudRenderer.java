package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HudRenderer extends MahjongGame {

    /**
     * Clears the whole 320x240 screen before drawing the outline, so this must run before any
     * other HUD drawing in a frame. The clip is reset first because the other draw methods leave
     * it narrowed to their last region.
     */
    public static void drawPanelFrame(Graphics graphics) {
        graphics.setClip(0, 0, 320, 240);
        graphics.setColor(1406009);
        graphics.fillRect(0, 0, 320, 240);
        graphics.setColor(602648);
        graphics.drawRect(43, 47, 20, 137);
        graphics.drawRect(63, 43, 160, 23);
        graphics.drawRect(256, 54, 21, 140);
        graphics.drawRect(96, 169, 160, 21);
        // These lines join the separate rectangles into one continuous outline. Moving a rectangle
        // means moving the matching connector line as well.
        graphics.drawLine(63, 185, 95, 185);
        graphics.drawLine(223, 42, 256, 42);
        graphics.drawLine(256, 43, 256, 53);
    }

    /**
     * Draws only while hasFiveGap is set. The highlight covers the left half when meldCountD is 0
     * and the right half otherwise.
     */
    public static void drawToggleButton(Graphics graphics) {
        if (hasFiveGap) {
            graphics.setClip(123, 162, 65, 33);
            graphics.drawImage(nineNineImage, 123, 162, 0);
            // The 31x17 clip shows just one half of the 65-pixel-wide panel, so only one half is
            // ever highlighted.
            if (meldCountD == 0) {
                graphics.setClip(123, 180, 31, 17);
                graphics.drawImage(nineNineWImage, 123, 180, 0);
            } else {
                // drawn 17 pixels higher so the clip shows the image's lower frame
                graphics.setClip(157, 180, 31, 17);
                graphics.drawImage(nineNineWImage, 157, 163, 0);
            }
        }
    }

    /**
     * The x position moves 18 pixels per scanIndex step. It starts 5 pixels left of and above
     * (defaultTile, screenHeight), so the 29x28 sprite frames a slot. For example, scanIndex 2
     * puts it at defaultTile + 31.
     */
    public static void drawSelector(Graphics graphics) {
        if (hasClaimed) {
            graphics.setClip(defaultTile - 5 + scanIndex * 18, screenHeight - 5, 29, 28);
            graphics.drawImage(chituImage, defaultTile - 5 + scanIndex * 18, screenHeight - 5, 0);
        }
    }

    /**
     * Draws one band per finished tier, and roomMode controls the tiers. The tens digit is the
     * highest tier reached (1 to 4). The units digit is the animation step within that tier. Each
     * tier chooses a seat (1 to 4) from its own value: meldCountC, meldCountB, meldCountA, then
     * lastWinType. Any other seat value draws nothing for that tier.
     */
    public static void drawLevelBonus(Graphics graphics) {
        // Below 10 no tier has started, and the bonus text further down also needs at least 11, so
        // nothing is drawn at all.
        if (roomMode < 10) {
            return;
        }
        switch (meldCountC) {
            case 1:
                graphics.setClip(129, 149, 65, 29);
                graphics.drawImage(justBandImage, 129, 149, 0);
                // Two copies of levelImage slide in from opposite clip edges, 13 pixels per step.
                // At roomMode 10 they sit at x 101 and 180, just outside the 141..180 clip. At 12
                // they are at 127 and 154. At 13 they are at 140 and 141. Any later value snaps
                // both copies to 141, so a finished tier keeps drawing at rest while later tiers
                // animate.
                graphics.setClip(141, 154, 39, 20);
                if (roomMode > 13) {
                    // The y is above the clip, so only one 20-pixel row of levelImage shows
                    // through. Each tier uses a different y (91, 111, 134, 154 against clip top
                    // 154) to pick a different row of the same image.
                    graphics.drawImage(levelImage, 141, 91, 0);
                } else {
                    graphics.drawImage(levelImage, 101 + 13 * (roomMode - 10), 91, 0);
                }
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 141, 91, 0);
                } else {
                    graphics.drawImage(levelImage, 180 - 13 * (roomMode - 10), 91, 0);
                }
                break;
            case 2:
                graphics.setClip(227, 103, 65, 29);
                graphics.drawImage(justBandImage, 227, 103, 0);
                graphics.setClip(242, 107, 39, 20);
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 242, 44, 0);
                } else {
                    graphics.drawImage(levelImage, 202 + 13 * (roomMode - 10), 44, 0);
                }
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 242, 44, 0);
                } else {
                    graphics.drawImage(levelImage, 281 - 13 * (roomMode - 10), 44, 0);
                }
                break;
            case 3:
                graphics.setClip(129, 48, 65, 29);
                graphics.drawImage(justBandImage, 129, 48, 0);
                graphics.setClip(143, 54, 39, 20);
                if (roomMode > 13) {
                    // A negative y is intended here. It shifts levelImage up so that the row for
                    // this tier falls inside the clip at y 54.
                    graphics.drawImage(levelImage, 143, -9, 0);
                } else {
                    graphics.drawImage(levelImage, 104 + 13 * (roomMode - 10), -9, 0);
                }
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 143, -9, 0);
                } else {
                    graphics.drawImage(levelImage, 182 - 13 * (roomMode - 10), -9, 0);
                }
                break;
            case 4:
                graphics.setClip(26, 101, 65, 29);
                graphics.drawImage(justBandImage, 26, 101, 0);
                graphics.setClip(39, 106, 39, 20);
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 39, 43, 0);
                } else {
                    graphics.drawImage(levelImage, 0 + 13 * (roomMode - 10), 43, 0);
                }
                if (roomMode > 13) {
                    graphics.drawImage(levelImage, 39, 43, 0);
                } else {
                    graphics.drawImage(levelImage, 78 - 13 * (roomMode - 10), 43, 0);
                }
                break;
        }
        // The tiers are nested, so reaching a higher tier redraws every lower tier in its rest
        // position underneath. Each extra tier adds one more band on its chosen seat.
        if (roomMode >= 20) {
            switch (meldCountB) {
                case 1:
                    graphics.setClip(129, 149, 65, 29);
                    graphics.drawImage(justBandImage, 129, 149, 0);
                    graphics.setClip(141, 154, 39, 20);
                    // The threshold tracks the tier. Here it is 23, matching the 20s, just as 13
                    // is used for the 10s. Any new tier must use its own base-plus-3 value in both
                    // checks and in the (roomMode - base) offsets.
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 141, 111, 0);
                    } else {
                        graphics.drawImage(levelImage, 101 + 13 * (roomMode - 20), 111, 0);
                    }
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 141, 111, 0);
                    } else {
                        graphics.drawImage(levelImage, 180 - 13 * (roomMode - 20), 111, 0);
                    }
                    break;
                case 2:
                    graphics.setClip(227, 103, 65, 29);
                    graphics.drawImage(justBandImage, 227, 103, 0);
                    graphics.setClip(242, 107, 39, 20);
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 242, 64, 0);
                    } else {
                        graphics.drawImage(levelImage, 202 + 13 * (roomMode - 20), 64, 0);
                    }
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 242, 64, 0);
                    } else {
                        graphics.drawImage(levelImage, 281 - 13 * (roomMode - 20), 64, 0);
                    }
                    break;
                case 3:
                    graphics.setClip(129, 48, 65, 29);
                    graphics.drawImage(justBandImage, 129, 48, 0);
                    graphics.setClip(143, 54, 39, 20);
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 143, 11, 0);
                    } else {
                        graphics.drawImage(levelImage, 104 + 13 * (roomMode - 20), 11, 0);
                    }
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 143, 11, 0);
                    } else {
                        graphics.drawImage(levelImage, 182 - 13 * (roomMode - 20), 11, 0);
                    }
                    break;
                case 4:
                    graphics.setClip(26, 101, 65, 29);
                    graphics.drawImage(justBandImage, 26, 101, 0);
                    graphics.setClip(39, 106, 39, 20);
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 39, 63, 0);
                    } else {
                        graphics.drawImage(levelImage, 0 + 13 * (roomMode - 20), 63, 0);
                    }
                    if (roomMode > 23) {
                        graphics.drawImage(levelImage, 39, 63, 0);
                    } else {
                        graphics.drawImage(levelImage, 78 - 13 * (roomMode - 20), 63, 0);
                    }
                    break;
            }
            if (roomMode >= 30) {
                switch (meldCountA) {
                    case 1:
                        graphics.setClip(129, 149, 65, 29);
                        graphics.drawImage(justBandImage, 129, 149, 0);
                        graphics.setClip(141, 154, 39, 20);
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 141, 134, 0);
                        } else {
                            graphics.drawImage(levelImage, 101 + 13 * (roomMode - 30), 134, 0);
                        }
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 141, 134, 0);
                        } else {
                            graphics.drawImage(levelImage, 180 - 13 * (roomMode - 30), 134, 0);
                        }
                        break;
                    case 2:
                        graphics.setClip(227, 103, 65, 29);
                        graphics.drawImage(justBandImage, 227, 103, 0);
                        graphics.setClip(242, 107, 39, 20);
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 242, 87, 0);
                        } else {
                            graphics.drawImage(levelImage, 202 + 13 * (roomMode - 30), 87, 0);
                        }
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 242, 87, 0);
                        } else {
                            graphics.drawImage(levelImage, 281 - 13 * (roomMode - 30), 87, 0);
                        }
                        break;
                    case 3:
                        graphics.setClip(129, 48, 65, 29);
                        graphics.drawImage(justBandImage, 129, 48, 0);
                        graphics.setClip(143, 54, 39, 20);
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 143, 34, 0);
                        } else {
                            graphics.drawImage(levelImage, 104 + 13 * (roomMode - 30), 34, 0);
                        }
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 143, 34, 0);
                        } else {
                            graphics.drawImage(levelImage, 182 - 13 * (roomMode - 30), 34, 0);
                        }
                        break;
                    case 4:
                        graphics.setClip(26, 101, 65, 29);
                        graphics.drawImage(justBandImage, 26, 101, 0);
                        graphics.setClip(39, 106, 39, 20);
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 39, 86, 0);
                        } else {
                            graphics.drawImage(levelImage, 0 + 13 * (roomMode - 30), 86, 0);
                        }
                        if (roomMode > 33) {
                            graphics.drawImage(levelImage, 39, 86, 0);
                        } else {
                            graphics.drawImage(levelImage, 78 - 13 * (roomMode - 30), 86, 0);
                        }
                        break;
                }
                if (roomMode >= 40) {
                    switch (lastWinType) {
                        case 1:
                            graphics.setClip(129, 149, 65, 29);
                            graphics.drawImage(justBandImage, 129, 149, 0);
                            graphics.setClip(141, 154, 39, 20);
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 141, 154, 0);
                            } else {
                                graphics.drawImage(levelImage, 101 + 13 * (roomMode - 40), 154, 0);
                            }
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 141, 154, 0);
                            } else {
                                graphics.drawImage(levelImage, 180 - 13 * (roomMode - 40), 154, 0);
                            }
                            break;
                        case 2:
                            graphics.setClip(227, 103, 65, 29);
                            graphics.drawImage(justBandImage, 227, 103, 0);
                            graphics.setClip(242, 107, 39, 20);
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 242, 107, 0);
                            } else {
                                graphics.drawImage(levelImage, 202 + 13 * (roomMode - 40), 107, 0);
                            }
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 242, 107, 0);
                            } else {
                                graphics.drawImage(levelImage, 281 - 13 * (roomMode - 40), 107, 0);
                            }
                            break;
                        case 3:
                            graphics.setClip(129, 48, 65, 29);
                            graphics.drawImage(justBandImage, 129, 48, 0);
                            graphics.setClip(143, 54, 39, 20);
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 143, 54, 0);
                            } else {
                                graphics.drawImage(levelImage, 104 + 13 * (roomMode - 40), 54, 0);
                            }
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 143, 54, 0);
                            } else {
                                graphics.drawImage(levelImage, 182 - 13 * (roomMode - 40), 54, 0);
                            }
                            break;
                        case 4:
                            graphics.setClip(26, 101, 65, 29);
                            graphics.drawImage(justBandImage, 26, 101, 0);
                            graphics.setClip(39, 106, 39, 20);
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 39, 106, 0);
                            } else {
                                graphics.drawImage(levelImage, 0 + 13 * (roomMode - 40), 106, 0);
                            }
                            if (roomMode > 43) {
                                graphics.drawImage(levelImage, 39, 106, 0);
                            } else {
                                graphics.drawImage(levelImage, 78 - 13 * (roomMode - 40), 106, 0);
                            }
                            break;
                    }
                }
            }
        }
        // Non-short-circuit & and | are used on booleans, so every operand is evaluated. All
        // operands here are plain comparisons, so the result is the same as with && and ||.
        // roomMode values of 10, 25, and 40 or more fall in neither range and show no text.
        if ((roomMode > 10) & (roomMode < 25)) {
            if (!GameScreen2.choiceConfirmed) {
                if (GameScreen2.scriptId != -1) {
                    // Scripts 13, 14 and 15 are kept out of the +30 message because the block
                    // below gives them their own amounts. Even then, 14 and 15 show a message only
                    // when lastWinType is 1. Script 13 never shows one.
                    if ((GameScreen2.scriptId != 13) & (GameScreen2.scriptId != 14) & (GameScreen2.scriptId != 15)) {
                        drawFramedBox(graphics, 110, 110, 100, 35);
                        graphics.setColor(15791541);
                        graphics.drawString("\u96c0\u9b42 +30", 160, 118, 17);
                    }
                }
            }
            if (lastWinType == 1) {
                // The -1 and 13 checks pass this gate but match neither branch inside, so those
                // scripts show no message.
                if ((GameScreen2.scriptId == -1) | (GameScreen2.scriptId == 13) | (GameScreen2.scriptId == 14) | (GameScreen2.scriptId == 15)) {
                    if (GameScreen2.scriptId == 14) {
                        drawFramedBox(graphics, 110, 110, 100, 35);
                        graphics.setColor(15791541);
                        graphics.drawString("\u96c0\u9b42 +40", 160, 118, 17);
                    }
                    if (GameScreen2.scriptId == 15) {
                        drawFramedBox(graphics, 110, 110, 100, 35);
                        graphics.setColor(15791541);
                        graphics.drawString("\u96c0\u9b42 +20", 160, 118, 17);
                    }
                }
            }
        } else if ((roomMode > 25) & (roomMode < 40)) {
            // This is a wider box than the one in the earlier range, to make room for the appended
            // gain number. The text is centred at x 160 using anchor 17, which combines
            // HCENTER and TOP.
            drawFramedBox(graphics, 60, 110, 200, 35);
            graphics.setColor(15791541);
            graphics.drawString(new StringBuffer().append("\u7ecf\u9a8c +").append(GameScreen.hud.gain).toString(), 160, 118, 17);
            // This is drawn as a second box above the experience box, at y 70, so both stay
            // visible when the flag is set.
            if (GameScreen2.flagU) {
                drawFramedBox(graphics, 80, 70, 160, 35);
                graphics.setColor(15791541);
                graphics.drawString("\u53cc\u500d\u7ecf\u9a8c\u52a0\u6210", 160, 78, 17);
            }
        }
    }

    // 随计数增加，依次在四个座位处绘制图片的各帧
    public static void drawStages(Graphics g) {
        // The thresholds 0, 4, 8, 12 and 20 are strict, so a stage appears one tick after roomMode
        // reaches its number. A chosenSeat outside 1..4 draws none of the four frames.
        if (roomMode > 0) {
            switch (chosenSeat) {
                case 1:
                    // The clip is left set when this method returns, so later drawing by the
                    // caller stays confined to the last 19x19 box unless it resets the clip.
                    g.setClip(112, 130, 19, 19);
                    g.drawImage(dnxbInfoImage, 112, 130, 0);
                    break;
                case 2:
                    g.setClip(223, 127, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 0, 0, 19, 19, 223, 127, 6);
                    break;
                case 3:
                    g.setClip(190, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 0, 0, 19, 19, 190, 81, 3);
                    break;
                case 4:
                    g.setClip(78, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 0, 0, 19, 19, 78, 81, 5);
                    break;
            }
        }
        // Each later stage moves one seat further round the same cycle (112,130 → 223,127 → 190,81
        // → 78,81), and its source column advances by 19 (0, 19, 38, 57). Once roomMode passes 12,
        // all four seats show a frame.
        if (roomMode > 4) {
            switch (chosenSeat) {
                case 1:
                    g.setClip(223, 127, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 19, 0, 19, 19, 223, 127, 6);
                    break;
                case 2:
                    g.setClip(190, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 19, 0, 19, 19, 190, 81, 3);
                    break;
                case 3:
                    g.setClip(78, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 19, 0, 19, 19, 78, 81, 5);
                    break;
                case 4:
                    g.setClip(112, 130, 19, 19);
                    // The bottom seat draws the whole strip without a transform and shifts it left
                    // by one 19-pixel frame per stage (112, 93, 74, 55), so the fixed clip at x
                    // 112 shows frame 0, 1, 2 or 3 in turn.
                    g.drawImage(dnxbInfoImage, 93, 130, 0);
                    break;
            }
        }
        if (roomMode > 8) {
            switch (chosenSeat) {
                case 1:
                    g.setClip(190, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 38, 0, 19, 19, 190, 81, 3);
                    break;
                case 2:
                    g.setClip(78, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 38, 0, 19, 19, 78, 81, 5);
                    break;
                case 3:
                    g.setClip(112, 130, 19, 19);
                    g.drawImage(dnxbInfoImage, 74, 130, 0);
                    break;
                case 4:
                    g.setClip(223, 127, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 38, 0, 19, 19, 223, 127, 6);
                    break;
            }
        }
        if (roomMode > 12) {
            switch (chosenSeat) {
                case 1:
                    g.setClip(78, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 57, 0, 19, 19, 78, 81, 5);
                    break;
                case 2:
                    g.setClip(112, 130, 19, 19);
                    g.drawImage(dnxbInfoImage, 55, 130, 0);
                    break;
                case 3:
                    g.setClip(223, 127, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 57, 0, 19, 19, 223, 127, 6);
                    break;
                case 4:
                    g.setClip(190, 81, 19, 19);
                    GraphicsUtil.drawImageRegion(g, dnxbInfoImage, 57, 0, 19, 19, 190, 81, 3);
                    break;
            }
        }
        if (roomMode > 20) {
            drawDealerMarker(g);
        }
    }

    public static void drawBanner(Graphics g) {
        // 计数在 5 与 40 之间时绘制
        if (roomMode > 5 && roomMode < 40) {
            openingEffect.update();
            openingEffect.draw(g, 161, 121);
        }
    }

    /**
     * Draws the result table for one hand: the concealed tiles from lastHandSnapshot (14 slots, 38
     * = empty), the exposed melds from handTiles (groups of three), the two revealed rows from
     * tileBuffer, the bonus, the per-row fan/score lines from scoreMatrix, the point totals and
     * whichever limit labels HandScorer sets.
     */
    private static void drawTable(Graphics graphics, int[] handTiles) {
        int tile25Marked = 0;
        int tile5Marked = 0;
        int tile15Marked = 0;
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
        // Stops at the first empty slot, so tiles after a 38 are never drawn; the inner != 38
        // check is always true here. tileIndex is kept after the loop to place the fourteenth
        // tile.
        for (tileIndex = 0; tileIndex < 13 && lastHandSnapshot[tileIndex] != 38; tileIndex++) {
            if (lastHandSnapshot[tileIndex] != 38) {
                // Each concealed tile is 18 pixels wide: first the 18x28 band frame, then the
                // 16x20 face clipped one pixel in, with the sprite-sheet offset taken from
                // tileScreenPos. Example: tileIndex 3 at x 30 puts the tile at 84.
                graphics.setClip(x + (tileIndex * 18), 13, 18, 28);
                graphics.drawImage(mahjongBandImage, (x + (tileIndex * 18)) - 18, 13, 0);
                graphics.setClip(x + (tileIndex * 18) + 1, 15, 16, 20);
                graphics.drawImage(mahjongWordImage, ((x + (tileIndex * 18)) + 1) - tileScreenPos[lastHandSnapshot[tileIndex]][0], 15 - tileScreenPos[lastHandSnapshot[tileIndex]][1], 0);
                // Each marker overlay is drawn at most once per row; the flags stop repeats when
                // the same tile value appears several times.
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
        // The fourteenth tile sits 7 pixels after the last drawn concealed tile, leaving a visible
        // gap. With 13 tiles from x 30 that is 30 + 13*18 + 7 = 271.
        int drawX = x + (tileIndex * 18);
        if (lastHandSnapshot[13] != 38) {
            graphics.setClip(drawX + 7, 13, 18, 28);
            graphics.drawImage(mahjongBandImage, (drawX + 7) - 18, 13, 0);
            graphics.setClip((drawX + 7) + 1, 15, 16, 20);
            graphics.drawImage(mahjongWordImage, ((drawX + 7) + 1) - tileScreenPos[lastHandSnapshot[13]][0], 15 - tileScreenPos[lastHandSnapshot[13]][1], 0);
            // Here the markers are skipped if the same tile was already marked in the row above;
            // the flags are not set afterwards because nothing after this reads them.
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
        // handTiles holds up to four melds of three entries each; a 38 at the start of a meld ends
        // the list, and each meld is followed by a 5 pixel gap.
        if (handTiles[0] != 38) {
            drawX += 28;
            for (int meld = 0; meld < 4 && handTiles[meld * 3] != 38; meld++) {
                // slot is not reset per meld; it carries on from the previous meld, so it runs
                // 0..11 across all melds and stops early at an empty entry.
                for (; slot < 3 + meld * 3 && handTiles[slot] != 38; slot++) {
                    if (slot == 0 || slot == 3 || slot == 6 || slot == 9) {
                        drawX += 13;
                        // At the first position of a meld, a value of 10 in the following entry
                        // draws only the -80 band frame and no face; otherwise the face comes from
                        // tileHandPos. The branches at the second and third positions follow the
                        // same rule.
                        if (handTiles[slot + 1] == 10) {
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
                    if (slot == 1 || slot == 4 || slot == 7 || slot == 10) {
                        drawX += 13;
                        // When the middle entry is 10 or 0, the face of the preceding entry is
                        // drawn in its place.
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
                    if (slot == 2 || slot == 5 || slot == 8 || slot == 11) {
                        // When the middle entry is 10, the third position draws one more face plus
                        // a back-style frame, which makes the meld four tiles wide (two extra 13
                        // pixel steps). When the middle entry is 0, an extra copy of the face is
                        // added after it.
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
                        if (handTiles[slot - 1] == 0) {
                            drawX += 13;
                            graphics.setClip(drawX, 20, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 20, 0);
                            graphics.setClip(drawX, 20, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[handTiles[slot]][0], 20 - tileHandPos[handTiles[slot]][1], 0);
                        }
                    }
                }
                drawX += 5;
            }
        }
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
        // Draws actionType+1 columns of tileBuffer from index 2 in the top row. The bottom
        // row (index 9 on) shows faces only when isHandLocked is set and otherwise shows frames
        // only. The filler loop then pads both rows up to 5 columns.
        for (column = 0; column <= actionType; column++) {
            graphics.setClip(242 + (column * 13), 49, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 67, 49, 0);
            graphics.setClip(242 + (column * 13), 49, 12, 15);
            graphics.drawImage(wxImage, (242 + (column * 13)) - tileHandPos[tileBuffer[2 + column]][0], 49 - tileHandPos[tileBuffer[2 + column]][1], 0);
            if (isHandLocked) {
                graphics.setClip(242 + (column * 13), 70, 13, 21);
                graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 67, 70, 0);
                graphics.setClip(242 + (column * 13), 70, 12, 15);
                graphics.drawImage(wxImage, (242 + (column * 13)) - tileHandPos[tileBuffer[9 + column]][0], 70 - tileHandPos[tileBuffer[9 + column]][1], 0);
            } else {
                graphics.setClip(242 + (column * 13), 70, 13, 21);
                graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 70, 0);
            }
        }
        for (int filler = 0; filler < 4 - actionType; filler++) {
            graphics.setClip(242 + (column * 13), 49, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 49, 0);
            graphics.setClip(242 + (column * 13), 70, 13, 21);
            graphics.drawImage(mahjongBandImage, (242 + (column * 13)) - 80, 70, 0);
            column++;
        }
        graphics.setClip(219, 51, 15, 15);
        graphics.drawImage(biaoliImage, 219, 51, 0);
        graphics.setClip(219, 70, 15, 15);
        // The bottom biaoli icon is clipped at x 219 but drawn from x 204, so it shows a different
        // 15-pixel region of the same strip.
        graphics.drawImage(biaoliImage, 204, 70, 0);
        graphics.setClip(10, 192, 301, 2);
        graphics.drawImage(goldsImage, 10, 192, 0);
        // Counts the decimal digits of pendingBonus, with 0 counting as one digit. Example: 305
        // gives 3. drawFrameRowReversed uses this count to lay out the digits.
        int remaining = pendingBonus;
        int digits = 1;
        while ((remaining /= 10) != 0) {
            digits++;
        }
        GraphicsUtil.drawFrameRowReversed(graphics, anumImage, 285, 202, 24, 29, digits, pendingBonus);
        graphics.setClip(290, 212, 20, 19);
        graphics.drawImage(anumImage, 48, 202, 0);
        // The first five scoreMatrix rows fill the left column and rows 5..9 the right column, 20
        // pixels apart. A 0 in scoreMatrix[0] ends a column early. scoreMatrix[0] picks a
        // 16-pixel-tall strip of fanwImage (value 1 = top).
        int i16 = 0;
        while (true) {
            if (i16 >= 5) {
                break;
            }
            if (scoreMatrix[0][i16] == 0) {
                break;
            }
            graphics.setClip(32, 89 + (i16 * 20), 64, 16);
            graphics.drawImage(fanwImage, 32, 89 + (i16 * 20) - ((scoreMatrix[0][i16] - 1) * 16), 0);
            // Type 1 rows show scoreTotal with one or two digits. Other rows show scoreMatrix[1]:
            // below 10 as one digit plus a suffix glyph, with glyph runs only for exactly 13 or
            // 26. Any other value of 10 or more draws nothing.
            if (scoreMatrix[0][i16] == 1) {
                graphics.setClip(63, 92 + (i16 * 20), 8, 11);
                graphics.drawImage(num100Image, -30, 92 + (i16 * 20), 0);
                if (scoreTotal < 10) {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 72, 93 + (i16 * 20), 8, 11, 1, scoreTotal);
                } else {
                    GraphicsUtil.drawFrameRow(graphics, num100Image, 72, 93 + (i16 * 20), 8, 11, 2, scoreTotal);
                }
            } else if (scoreMatrix[1][i16] < 10) {
                GraphicsUtil.drawFrameRow(graphics, anumxImage, 99, 90 + (i16 * 20), 15, 15, 1, scoreMatrix[1][i16]);
                graphics.setClip(110, 90 + (i16 * 20), 15, 15);
                graphics.drawImage(anumxImage, -40, 90 + (i16 * 20), 0);
            } else {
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
            GraphicsUtil.drawFrameRow(graphics, anumxImage, 100, 216, 15, 15, 1, HandScorer.han);
            graphics.setClip(111, 216, 15, 15);
            graphics.drawImage(anumxImage, -39, 216, 0);
        } else {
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
            GraphicsUtil.drawFrameRow(graphics, anumxImage, 122, 216, 15, 15, 1, HandScorer.fu / 10);
        }
        graphics.setClip(133, 216, 15, 15);
        graphics.drawImage(anumxImage, 133, 216, 0);
        graphics.setClip(144, 216, 15, 15);
        graphics.drawImage(anumxImage, -21, 216, 0);
        // All limit labels share the 28-pixel strip at y 160. The image y offset picks the
        // label row from amanImage, and several flags can overdraw the same area, with later
        // checks drawn on top.
        if (HandScorer.showPlayerTile) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 160, 0);
        }
        if (HandScorer.allowQliugang) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 131, 0);
        }
        if (HandScorer.allowPenghe) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 102, 0);
        }
        if (HandScorer.allowChi) {
            graphics.setClip(223, 160, 86, 28);
            graphics.drawImage(amanImage, 223, 73, 0);
        }
        if (HandScorer.allowWin) {
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 44, 0);
        }
        if (HandScorer.allowDiscard) {
            graphics.setClip(196, 160, 113, 28);
            graphics.drawImage(amanImage, 196, 15, 0);
        }
        if (HandScorer.allowExtraBuyGen) {
            graphics.setClip(196, 160, 57, 28);
            graphics.drawImage(amanImage, 196, -14, 0);
            graphics.setClip(252, 160, 57, 28);
            graphics.drawImage(amanImage, 252, 44, 0);
        }
        if (HandScorer.allowHelp) {
            graphics.setClip(139, 160, 57, 28);
            graphics.drawImage(amanImage, 139, -14, 0);
            graphics.setClip(196, 160, 113, 28);
            graphics.drawImage(amanImage, 196, 15, 0);
        }
    }

    /** Fills the screen with the background colour for the current seat and draws its table. */
    public static void drawTableBackground(Graphics g) {
        if (currentSeat == 1) {
            g.setColor(0);
        } else {
            if (isSelfDraw) {
                g.setColor(50, 0, 0);
            } else if (discardSeat == 1) {
                g.setColor(50, 0, 0);
            } else {
                g.setColor(50, 50, 50);
            }
        }
        g.setClip(0, 0, 320, 240);
        g.fillRect(0, 0, 320, 240);
        switch (currentSeat) {
            case 1:
                drawTable(g, discardRow);
                break;
            case 2:
                drawTable(g, meldStackSeat2);
                break;
            case 3:
                drawTable(g, meldStackSeat3);
                break;
            case 4:
                drawTable(g, meldStackSeat4);
                break;
        }
    }

    /**
     * Draws the info bands of the four seats, laid out by the roomMode timer,
     * and at set timer ranges the four-god bonus notices.
     */
    public static void drawRoundInfo(Graphics g) {
        // The layout switches once roomMode passes 35 + rollValueB, so raising rollValueB keeps
        // the first layout on screen longer before the bands move to the second positions.
        if (roomMode <= 35 + rollValueB) {
            g.setClip(107, 168, 105, 35);
            g.drawImage(infoBandImage, 107, 168, 0);
            // Ranks below 10 use rankUnits, and 10 or more use rankTens; in that branch rankImage
            // is drawn at x 136, left of its own clip at 149, so only part of it shows.
            if (GameScreen.hud.rank < 10) {
                g.setClip(133, 177, 16, 14);
                // The digit image is a vertical strip of 14-pixel cells; shifting it up by (digit
                // - 1) * 14 shows that digit's cell in the 16x14 clip, so digit 1 sits at offset 0
                // and digit 3 at offset -28.
                g.drawImage(rankNumImage, 133, 177 - (GameScreen.hud.rankUnits - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                g.drawImage(rankImage, 136, 178, 0);
            } else {
                g.setClip(133, 177, 16, 14);
                g.drawImage(rankNumImage, 133, 177 - (GameScreen.hud.rankTens - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                g.drawImage(rankImage, 149, 178, 0);
            }
            oppInfoSprites[0].draw(g, 196, 107);
            g.setClip(107, 42, 105, 35);
            // These script ids draw the top band from infoImages[seatRoundId] instead of the
            // second opponent sprite; the second layout repeats the same id list, so both lists
            // must change together.
            if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 4
                    || GameScreen2.scriptId == 6 || GameScreen2.scriptId == 7
                    || GameScreen2.scriptId == 8 || GameScreen2.scriptId == 10
                    || GameScreen2.scriptId == 11 || GameScreen2.scriptId == 12
                    || GameScreen2.scriptId == 13 || GameScreen2.scriptId == 17
                    || GameScreen2.scriptId == 19) {
                drawSeatInfo(g, 107, 42, 0);
            } else {
                oppInfoSprites[1].draw(g, 107, 42);
            }
            oppInfoSprites[2].draw(g, 21, 107);
        } else {
            g.setClip(110, 128, 105, 35);
            g.drawImage(infoBandImage, 110, 128, 0);
            if (GameScreen.hud.rank < 10) {
                g.setClip(136, 137, 16, 14);
                g.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankUnits - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(rankImage, 139, 138, 0);
            } else {
                g.setClip(136, 137, 16, 14);
                g.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankTens - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(rankImage, 152, 138, 0);
            }
            g.setClip(106, 67, 105, 35);
            if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 4
                    || GameScreen2.scriptId == 6 || GameScreen2.scriptId == 7
                    || GameScreen2.scriptId == 8 || GameScreen2.scriptId == 10
                    || GameScreen2.scriptId == 11 || GameScreen2.scriptId == 12
                    || GameScreen2.scriptId == 13 || GameScreen2.scriptId == 17
                    || GameScreen2.scriptId == 19) {
                // Mode 3 makes drawSeatInfo take the 105x35 region path with transform 3 instead
                // of drawing the image directly.
                drawSeatInfo(g, 106, 67, 3);
            } else {
                oppInfoSprites[1].draw(g, 106, 67);
            }
            oppInfoSprites[2].draw(g, 64, 79);
            oppInfoSprites[0].draw(g, 221, 43);
        }
        // Between ticks 4 and 17, with a non-zero script and freeUpgrades off, only the bands are
        // drawn and both notice sections are skipped.
        if ((roomMode > 3 && roomMode < 18) && (GameScreen2.scriptId != 0 && !GameScreen2.freeUpgrades)) {
            return;
        }
        // The four-god notice shows for ticks 20 to 34, while the script notice shows for ticks 37
        // to 52, so the two never appear on the same frame.
        if (roomMode >= 20 && roomMode < 35) {
            drawFramedBox(g, 80, 85, 160, 75);
            switch (GameScreen.hud.mode) {
                case 0:
                    g.setColor(0xe1dfdd);
                    g.drawString("\u65e0\u56db\u795e\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u65e0\u9644\u52a0\u6548\u679c", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 1:
                    g.setColor(0xb2e6cf);
                    g.drawString("\u9752\u9f99\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u5df1\u65b9\u751f\u547d+20000", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 2:
                    g.setColor(0xcaa5f4);
                    g.drawString("\u767d\u864e\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u4f24\u5bb3\u63d0\u9ad8", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 3:
                    g.setColor(0xc8e279);
                    g.drawString("\u7384\u6b66\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u6240\u53d7\u4f24\u5bb3\u51cf\u5c11", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 4:
                    g.setColor(0xfa9191);
                    g.drawString("\u6731\u96c0\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u5bf9\u624b\u751f\u547d\u51cf\u5c11", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 5:
                    g.setColor(0x69bdf3);
                    g.drawString("\u56db\u795e\u52a0\u62a4", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u5c5e\u6027\u5168\u5f00", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
            }
            // Values 1 and 5 both show the +20000 gain, and values 4 and 5 both show the loss
            // numbers, so 5 shows both.
            if (GameScreen.hud.mode == 1 || GameScreen.hud.mode == 5) {
                // The floating number moves one pixel up and left per tick from its start, so at
                // roomMode 30 it is drawn at (150, 160); the clip is moved along with it.
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xff00);
                g.drawString("+20000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
            }
            if (GameScreen.hud.mode == 4 || GameScreen.hud.mode == 5) {
                g.setColor(0xfa9191);
                // The loss numbers are spread over three seats, so the clip is reset to the full
                // screen instead of clipping each string.
                g.setClip(0, 0, 320, 240);
                // The shown loss depends on the panel's current coins: 60000 or more shows -30000,
                // 20000 or more shows -15000, and anything lower shows -5000.
                if (GameScreen.panels[0].coins >= 60000) {
                    g.drawString("-30000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else if (GameScreen.panels[0].coins >= 20000) {
                    g.drawString("-15000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else {
                    g.drawString("-5000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                }
                if (GameScreen.panels[1].coins >= 60000) {
                    g.drawString("-30000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                } else if (GameScreen.panels[1].coins >= 20000) {
                    g.drawString("-15000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                } else {
                    g.drawString("-5000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                }
                if (GameScreen.panels[2].coins >= 60000) {
                    g.drawString("-30000", 75 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else if (GameScreen.panels[2].coins >= 20000) {
                    g.drawString("-15000", 75 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else {
                    g.drawString("-5000", 75 - (roomMode - 20), 115 - (roomMode - 20), 0);
                }
            }
        }
        if (roomMode > 36 && roomMode < 53) {
            switch (GameScreen2.scriptId) {
                case 1:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xcaa5f4);
                    g.drawString("\u79bb\u96ea\u743c\u767d\u864e\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u4f24\u5bb3\u63d0\u9ad8", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 4:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xb2e6cf);
                    g.drawString("\u503e\u73d1\u9752\u9f99\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u751f\u547d +20000", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 6:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xfa9191);
                    g.drawString("\u70e8\u6731\u96c0\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u751f\u547d\u51cf\u5c11", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 7:
                case 17:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xc8e279);
                    g.drawString("\u661f\u7487\u821e\u7384\u6b66\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u6240\u53d7\u4f24\u5bb3\u51cf\u5c11", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 8:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0x69bdf3);
                    g.drawString("\u661f\u7487\u821e\u56db\u795e\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u5c5e\u6027\u5168\u5f00", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 11:
                case 19:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xbcbab6);
                    g.drawString("\u96c0\u9f99\u4e4b\u529b", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u73a9\u5bb6\u751f\u547d10000\u70b9", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
                case 12:
                    drawFramedBox(g, 80, 85, 160, 75);
                    g.setColor(0xbcbab6);
                    g.drawString("\u6253\u7834\u96c0\u9f99\u5c01\u5370", 160, 100, Graphics.HCENTER | Graphics.TOP);
                    g.drawString("\u65e0\u6548\u679c", 160, 125, Graphics.HCENTER | Graphics.TOP);
                    break;
            }
            if (GameScreen2.scriptId == 6 || GameScreen2.scriptId == 8) {
                // This offset is still based on roomMode - 20 even though this section starts at
                // tick 37, so the number starts 17 pixels up and left of (160, 170).
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xfa9191);
                // Only fee tiers 1 and 2 show a number; tier 3 leaves the clip and colour set but
                // draws nothing.
                if (roundCount == 1) {
                    g.drawString("-15000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
                } else if (roundCount == 2) {
                    g.drawString("-5000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
                }
            }
            if (GameScreen2.scriptId == 11) {
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xfa9191);
                g.drawString("\u6b8b\u5e9f", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
            }
            if (GameScreen2.scriptId == 4 || GameScreen2.scriptId == 8) {
                g.setClip(165 - (roomMode - 20), 50 - (roomMode - 20), 60, 20);
                g.setColor(0xff00);
                g.drawString("+20000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
            }
        }
    }

    /** Shows the gain of the first non-zero four-god value, one entry per 15 ticks of the timer. */
    public static void drawBonusNotice(Graphics g) {
        if (roomMode < 40) {
            return;
        }
        if (rollValueC == 0) {
            return;
        }
        int seat;
        // npcRanks[0] - rollValueC counts the entries already shown, so each entry gets its own
        // 15-tick window starting after tick 40; with npcRanks[0] = 3 and rollValueC = 2, the
        // window is ticks 56 to 69.
        if (roomMode > 40 + 15 * (npcRanks[0] - rollValueC)
                && roomMode < 40 + 15 * (npcRanks[0] - rollValueC) + 15) {
            seat = 1;
            // This loop finds the first seat in 1..4 with a non-zero value; if every value is
            // zero, seat ends at 5 and the switch draws nothing.
            while (seat < 5) {
                if (npcRanks[seat] != 0) {
                    break;
                }
                seat++;
            }
            switch (seat) {
                case 1:
                    drawFramedBox(g, 90, 110, 140, 35);
                    g.setColor(0xb2e6cf);
                    g.drawString("\u9752\u9f99\u503c +" + npcRanks[1], 160, 118, Graphics.HCENTER | Graphics.TOP);
                    if (GameScreen2.quadrupleBonus) {
                        drawFramedBox(g, 110, 70, 100, 35);
                        g.setColor(0xb2e6cf);
                        g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.HCENTER | Graphics.TOP);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    drawFramedBox(g, 90, 110, 140, 35);
                    g.setColor(0xcaa5f4);
                    g.drawString("\u767d\u864e\u503c +" + npcRanks[2], 160, 118, Graphics.HCENTER | Graphics.TOP);
                    if (GameScreen2.quadrupleBonus) {
                        drawFramedBox(g, 110, 70, 100, 35);
                        g.setColor(0xcaa5f4);
                        g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.HCENTER | Graphics.TOP);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    drawFramedBox(g, 90, 110, 140, 35);
                    g.setColor(0xc8e279);
                    g.drawString("\u7384\u6b66\u503c +" + npcRanks[3], 160, 118, Graphics.HCENTER | Graphics.TOP);
                    if (GameScreen2.quadrupleBonus) {
                        drawFramedBox(g, 110, 70, 100, 35);
                        g.setColor(0xc8e279);
                        g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.HCENTER | Graphics.TOP);
                        break;
                    } else {
                        break;
                    }
                case 4:
                    drawFramedBox(g, 90, 110, 140, 35);
                    g.setColor(0xfa9191);
                    g.drawString("\u6731\u96c0\u503c +" + npcRanks[4], 160, 118, Graphics.HCENTER | Graphics.TOP);
                    if (GameScreen2.quadrupleBonus) {
                        drawFramedBox(g, 110, 70, 100, 35);
                        g.setColor(0xfa9191);
                        g.drawString("\u56db\u500d\u56db\u795e", 160, 78, Graphics.HCENTER | Graphics.TOP);
                        break;
                    } else {
                        break;
                    }
            }
        } else if (roomMode == 40 + 15 * (npcRanks[0] - rollValueC) + 15) {
            // Once rollValueC reaches 0, the early return above stops all later notices.
            rollValueC--;
            for (seat = 1; seat < 5; seat++) {
                if (npcRanks[seat] != 0) {
                    npcRanks[seat] = 0;
                    break;
                }
            }
        }
    }

    /**
     * Draws the info image for seatRoundId at the given position.
     * Mode 0 draws it directly; any other mode draws the 105x35 region with transform 3.
     */
    private static void drawSeatInfo(Graphics g, int x, int y, int mode) {
        if (mode == 0) {
            g.drawImage(infoImages[seatRoundId], x, y, 0);
        } else {
            GraphicsUtil.drawImageRegion(g, infoImages[seatRoundId], 0, 0, 105, 35, x, y, 3);
        }
    }

    /** Draws the marker icon at the seat given by chosenSeat. */
    public static void drawDealerMarker(Graphics g) {
        switch (chosenSeat) {
            case 1:
                g.setClip(96, 141, 25, 22);
                g.drawImage(dealerImage, 96, 141, 0);
                break;
            case 2:
                g.setClip(234, 138, 22, 25);
                // Seats 2 and 4 show the image rotated, so their clips are 22x25 instead of 25x22.
                GraphicsUtil.drawImageRegion(g, dealerImage, 0, 0, 25, 22, 234, 138, 6);
                break;
            case 3:
                g.setClip(199, 67, 25, 22);
                GraphicsUtil.drawImageRegion(g, dealerImage, 0, 0, 25, 22, 199, 67, 3);
                break;
            case 4:
                g.setClip(62, 67, 22, 25);
                GraphicsUtil.drawImageRegion(g, dealerImage, 0, 0, 25, 22, 62, 67, 5);
                break;
        }
    }

    /** Draws the word effect near previousSeat; after 15 calls clears needsRedraw and resets the counters. */
    public static void drawChipengEffect(Graphics g) {
        // The effect is updated and drawn only for seats 1 to 4, but the counter below still
        // advances when the effect has finished or the seat is out of range.
        if (!chipengWordsEffect.isFinished()) {
            switch (previousSeat) {
                case 1:
                    chipengWordsEffect.update();
                    // Each step of drawCount raises the effect 25 pixels from the seat's base
                    // point.
                    chipengWordsEffect.draw(g, 153, 225 - drawCount * 25);
                    break;
                case 2:
                    chipengWordsEffect.update();
                    chipengWordsEffect.draw(g, 290, 140 - drawCount * 25);
                    break;
                case 3:
                    chipengWordsEffect.update();
                    chipengWordsEffect.draw(g, 153, 40 - drawCount * 25);
                    break;
                case 4:
                    chipengWordsEffect.update();
                    chipengWordsEffect.draw(g, 40, 120 - drawCount * 25);
                    break;
                default:
                    break;
            }
        }
        // fanBonus is used as a frame counter: on the 15th call it clears needsRedraw and resets
        // both it and winBonus to 0.
        fanBonus++;
        if (fanBonus == 15) {
            needsRedraw = false;
            fanBonus = 0;
            winBonus = 0;
        }
    }

    /** 绘制牌池 */
    public static void drawTray(Graphics g) {
        // These flags let each marked tile id (25, 5, 15) get its overlay only on its first match
        // in the bottom row during one call.
        int tile25Marked = 0;
        int tile5Marked = 0;
        int tile15Marked = 0;
        int i, j;
        
        // 绘制右侧牌池
        for (j = fanCount; j >= 0; j--) {
            if (handRevealed) {
                // Every draw clips to the target rectangle and shifts the sheet so the wanted cell
                // lands inside it. Here the sheet is drawn at x 227 under a clip at 307, which
                // shows sheet columns 80 to 88.
                g.setClip(307, 170 - j * 11, 9, 23);
                g.drawImage(mahjongBandImage, 227, 170 - j * 11, 0);
            } else {
                g.setClip(307, 183 - j * 11, 13, 14);
                // The edge image is drawn 33 pixels above the clip, so only its rows 33 to 46
                // show.
                g.drawImage(shadowImage, 307, 183 - j * 11 - 33, 0);
                g.setClip(307, 170 - j * 11, 9, 23);
                g.drawImage(mahjongBandImage, 171, 170 - j * 11, 0);
            }
        }
        
        // 绘制左侧牌池
        for (i = 0; i < fanCount; i++) {
            if (handRevealed) {
                g.setClip(5, 42 + i * 11, 17, 16);
                g.drawImage(mahjongBandImage, -105, 42 + i * 11, 0);
            } else {
                g.setClip(5, 55 + i * 11, 13, 14);
                g.drawImage(shadowImage, 5, 55 + i * 11 - 33, 0);
                g.setClip(5, 42 + i * 11, 9, 23);
                g.drawImage(mahjongBandImage, -122, 42 + i * 11, 0);
            }
        }
        
        // 绘制上侧牌池
        if (!handRevealed) {
            g.setClip(245, 19, 4, 6);
            g.drawImage(shadowImage, 229, 6, 0);
        }
        
        for (i = 0; i < fanCount; i++) {
            if (handRevealed) {
                g.setClip(230 - i * 13, 1, 17, 16);
                g.drawImage(mahjongBandImage, 230 - i * 13 - 110, 1, 0);
            } else {
                g.setClip(230 - i * 13, 16, 15, 9);
                g.drawImage(shadowImage, 230 - i * 13, 6, 0);
                g.setClip(230 - i * 13, 1, 13, 21);
                g.drawImage(mahjongBandImage, 230 - i * 13 - 54, 1, 0);
            }
        }
        
        // 绘制下侧牌池
        for (j = 0; j < fanCount; j++) {
            if (handRevealed) {
                g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
                g.drawImage(mahjongBandImage, defaultTile + j * 18 - 36, screenHeight, 0);
            } else {
                g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
                g.drawImage(mahjongBandImage, defaultTile + j * 18, screenHeight, 0);
                
                // 绘制牌面
                g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
                // handTiles[j] indexes tileScreenPos, so every tray entry must be a valid row of
                // that table.
                g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - tileScreenPos[handTiles[j]][0], screenHeight + 8 - tileScreenPos[handTiles[j]][1], 0);
                
                // 检查特殊牌，每种只标记一次
                if (handTiles[j] == 25) {
                    if (GameScreen.hud.holdsBonus25 && tile25Marked == 0) {
                        g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
                        // The mark overlays sit on row 80 of mahjongWordImage, at columns 0, 16 and
                        // 32 for tiles 25, 5 and 15.
                        g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 0, screenHeight + 8 - 80, 0);
                        tile25Marked = 1;
                    }
                }
                if (handTiles[j] == 5) {
                    if (GameScreen.hud.holdsBonus5 && tile5Marked == 0) {
                        g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
                        g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 16, screenHeight + 8 - 80, 0);
                        tile5Marked = 1;
                    }
                }
                if (handTiles[j] == 15) {
                    if (GameScreen.hud.holdsBonus15 && tile15Marked == 0) {
                        g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
                        g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 32, screenHeight + 8 - 80, 0);
                        tile15Marked = 1;
                    }
                }
            }
        }
    }
    
    /** 绘制手牌 */
    public static void drawHand(Graphics g) {
        // Hints are drawn only while gameState is 30 and both isShowingA and hasRiichi are set.
        if (isShowingA && gameState == 30 && hasRiichi) {
            // 绘制提示
            if (waitMatrix[scanIndex][0] != 38) {
                g.setClip(21, 184, 139, 15);
                GraphicsUtil.drawImageRegion(g, tingBandImage, 0, 0, 139, 15, 21, 184, 3);
                g.setClip(160, 184, 139, 15);
                g.drawImage(tingBandImage, 160, 184, 0);
                
                if (hasDrawTurn) {
                    if (dealtCount % 2 == 0) {
                        // dealtCount >> 1 is half the hand. For dealtCount 6 the marker lands at
                        // 160 - 39 - 52 = 69.
                        g.setClip(160 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                        g.drawImage(tingBigImage, 160 - 13 * (dealtCount >> 1) - 52, 178, 0);
                    } else {
                        g.setClip(154 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                        g.drawImage(tingBigImage, 154 - 13 * (dealtCount >> 1) - 52, 178, 0);
                    }
                } else if (dealtCount % 2 == 0) {
                    g.setClip(160 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                    // The clip stays at y 178 but the image is drawn at 158, so image rows 20 to
                    // 38 show instead of rows 0 to 18.
                    g.drawImage(tingBigImage, 160 - 13 * (dealtCount >> 1) - 52, 158, 0);
                } else {
                    g.setClip(154 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(tingBigImage, 154 - 13 * (dealtCount >> 1) - 52, 158, 0);
                }
            }
            
            // 绘制手牌标记
            for (int m = 0; m < 14; m++) {
                // The first 38 stops all drawing for this call through one of the returns below.
                if (waitMatrix[scanIndex][m] == 38) {
                    // m > 0 keeps an empty row from getting the end marker.
                    if (m > 0 && (GameScreen.hud.waitLocked || GameScreen.hud.pendingDrawFlag || GameScreen.hud.furiten)) {
                        if (dealtCount % 2 == 0) {
                            g.setClip(160 + 13 * (dealtCount >> 1) + 15, 178, 37, 20);
                            g.drawImage(tingBigImage, 160 + 13 * (dealtCount >> 1) + 15, 139, 0);
                            return;
                        }
                        g.setClip(167 + 13 * (dealtCount >> 1) + 15, 178, 37, 20);
                        g.drawImage(tingBigImage, 167 + 13 * (dealtCount >> 1) + 15, 139, 0);
                        return;
                    }
                    return;
                }
                
                // 牌的横坐标，奇数张时中间留出一张的位置
                int x;
                // For dealtCount 4, x is 134, 147, 160 and 173. For 5, x is 128, 141, 154, 167 and
                // 180, with the odd tile centred at 154.
                if (dealtCount % 2 == 0) {
                    if (m < dealtCount >> 1) {
                        x = 160 - 13 * (dealtCount >> 1) + 13 * m;
                    } else {
                        x = 160 + 13 * (m - (dealtCount >> 1));
                    }
                } else if (m == dealtCount >> 1) {
                    x = 154;
                } else if (m < dealtCount >> 1) {
                    x = 154 - 13 * (dealtCount >> 1) + 13 * m;
                } else {
                    x = 167 + 13 * (m - (dealtCount >> 1) - 1);
                }
                
                g.setClip(x, 176, 13, 21);
                g.drawImage(mahjongBandImage, x - 145, 176, 0);
                g.setClip(x, 181, 12, 15);
                // The tile id from waitMatrix indexes tileHandPos, so it must be a valid row
                // there, and 38 never gets here.
                g.drawImage(wxImage, x - tileHandPos[waitMatrix[scanIndex][m]][0], 181 - tileHandPos[waitMatrix[scanIndex][m]][1], 0);
                
                // scoreByTile is read as bits. 1 and 2 pick the left or right base mark, and 4 and
                // 8 add the overlays below. Values whose low two bits are not 1 or 2, such as 4, 8
                // or 12, draw nothing.
                if (scoreByTile[m] == 1 || scoreByTile[m] == 5 || scoreByTile[m] == 9 || scoreByTile[m] == 13) {
                    g.setClip(x - 1, 194, 12, 14);
                    g.drawImage(tingLetImage, x - 1, 194, 0);
                }
                if (scoreByTile[m] == 2 || scoreByTile[m] == 6 || scoreByTile[m] == 10 || scoreByTile[m] == 14) {
                    g.setClip(x, 194, 13, 13);
                    g.drawImage(tingLetImage, x - 14, 194, 0);
                }
                if (scoreByTile[m] == 5 || scoreByTile[m] == 6 || scoreByTile[m] == 13 || scoreByTile[m] == 14) {
                    g.setClip(x - 1, 180, 14, 17);
                    g.drawImage(tingLetImage, x - 1 - 38, 180, 0);
                }
                if (scoreByTile[m] == 9 || scoreByTile[m] == 10 || scoreByTile[m] == 13 || scoreByTile[m] == 14) {
                    g.setClip(x, 169, 11, 10);
                    g.drawImage(tingLetImage, x - 26, 162, 0);
                }
            }
        }
    }

    /**
     * Draws up to four three-entry groups per edge (indexes 0..11) from discardRow,
     * meldStackSeat2, meldStackSeat4 and meldStackSeat3. Each list must hold a 38 after its last
     * used entry, or index 11 must be the end, because the inner loops read one past the current
     * entry and the group check reads index group*3.
     */
    public static void drawSlots(Graphics graphics) {
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        // Starting at 320 with a step of 13 per tile, the first bottom tile lands at x 307; every
        // tile subtracts before it draws, so drawX is always the left edge of the tile just drawn.
        int drawX = 320;

        // Bottom edge, drawn right to left; a value of 38 ends each list
        int seat2Index = 0;
        // A 38 in the first entry means an empty list, so nothing is drawn for that edge and drawX
        // stays at 320.
        if (discardRow[0] != 38) {
            // The outer loop stops at four groups or at the first group whose first entry is 38;
            // seat2Index carries over between groups, so a group cut short by a 38 ends the inner
            // loop, and the outer check then also sees 38 and ends.
            for (i1 = 0; i1 < 4 && discardRow[i1 * 3] != 38; i1++) {
                // The inner bound 3 + i1 * 3 limits each pass to one group, for example indexes
                // 3..5 when i1 is 1, so the 5 pixel gap after the loop falls only between groups.
                for (; seat2Index < 3 + i1 * 3 && discardRow[seat2Index] != 38; seat2Index++) {

                    // The first entry of a group only draws a tile after peeking ahead, because
                    // which face it shows depends on the next entry: a 10 draws only the band
                    // piece at offset 80, and a run where the next value is one higher shows the
                    // group's third tile here instead of its own.
                    if (seat2Index == 0 || seat2Index == 3 || seat2Index == 6 || seat2Index == 9) {
                        drawX -= 13;

                        // Reading seat2Index + 1 here assumes the group has a second entry; with
                        // index 11 as the last slot this is never reached, since the first entries
                        // are 0, 3, 6 and 9.
                        if (discardRow[seat2Index + 1] == 10) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 80, 219, 0);
                        } else if (discardRow[seat2Index] + 1 == discardRow[seat2Index + 1]) {
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index + 2]][0], 219 - tileHandPos[discardRow[seat2Index + 2]][1], 0);
                            // The highlight is drawn over the tile after the face, so it stays
                            // visible; the source is taken from wxImage at row 160 upward, and
                            // slots L, M and N pick columns 0, 12 and 24 of that strip.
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

                    // The middle entry also tests the value 0. A 0 draws the first entry's face
                    // and skips the slot highlight, while a 10 draws the same face and does check
                    // the highlight against the first entry's index.
                    if (seat2Index == 1 || seat2Index == 4 || seat2Index == 7 || seat2Index == 10) {

                        drawX -= 13;
                        // A 10 in the middle entry means the first entry drew nothing, so the face
                        // of the first entry is shown here, one step to the left.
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

                    // The last entry of a group may draw two positions: when the middle entry is
                    // 10 it adds the band piece at offset 80 after its own tile, and when the
                    // middle entry is 0 it adds another copy of its face after the first choice.
                    if (seat2Index == 2 || seat2Index == 5 || seat2Index == 8 || seat2Index == 11) {
                        // Because this branch runs first, a 10 in the middle entry takes
                        // precedence over the run check below.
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

                        // This check is separate from the chain above, so when the middle entry is
                        // 0 the last entry always draws one extra tile at the next position, 13
                        // pixels further left.
                        if (discardRow[seat2Index - 1] == 0) {
                            drawX -= 13;
                            graphics.setClip(drawX, 219, 13, 21);
                            graphics.drawImage(mahjongBandImage, drawX - 67, 219, 0);
                            graphics.setClip(drawX, 219, 12, 15);
                            graphics.drawImage(wxImage, drawX - tileHandPos[discardRow[seat2Index]][0], 219 - tileHandPos[discardRow[seat2Index]][1], 0);
                        }
                    }
                }

                // A 5 pixel gap separates groups; it is added only after a whole group, also after
                // the last group.
                drawX -= 5;
            }
        }

        // Right edge, drawn top to bottom
        int drawY = 0;
        // Starting at -11 with an 11 pixel step, the first right edge tile sits at y 0; each tile
        // adds before it draws.
        int seat2DrawY = -11;

        if (meldStackSeat2[0] != 38) {
            for (int seat2Group = 0; seat2Group < 4 && meldStackSeat2[seat2Group * 3] != 38; seat2Group++) {
                for (; drawY < 3 + seat2Group * 3 && meldStackSeat2[drawY] != 38; drawY++) {
                    if (drawY == 0 || drawY == 3 || drawY == 6 || drawY == 9) {
                        seat2DrawY += 11;
                        if (meldStackSeat2[drawY + 1] == 10) {
                            // The right edge uses a 17 by 16 band piece at x 303, that is 314
                            // minus 11, and the band offsets 204 and 221 are both shifted by the
                            // same 11, so clip and image line up.
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 204 - 11, seat2DrawY, 0);
                        } else if (meldStackSeat2[drawY] + 1 == meldStackSeat2[drawY + 1]) {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            // The face is a 12 by 15 region of wxImage placed into a 15 by 12
                            // clip, so transform 6 must turn it on its side; the clip starts one
                            // pixel left and up of the band.
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY + 2]][0], tileHandPos[meldStackSeat2[drawY + 2]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        } else {
                            graphics.setClip(314 - 11, seat2DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, 221 - 11, seat2DrawY, 0);

                            graphics.setClip(315 - 11, seat2DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat2[drawY]][0], tileHandPos[meldStackSeat2[drawY]][1], 12, 15, 315 - 11, seat2DrawY - 1, 6);
                        }
                    }
                    if (drawY == 1 || drawY == 4 || drawY == 7 || drawY == 10) {
                        seat2DrawY += 11;

                        // Here a 10 and a 0 in the middle entry draw the same thing, both showing
                        // the first entry's face; unlike the bottom edge, no slot highlights are
                        // drawn on the right edge.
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
                    if (drawY == 2 || drawY == 5 || drawY == 8 || drawY == 11) {
                        // As on the bottom edge, a 10 adds a second band piece after the face,
                        // taken from offset 204 minus 11, with a further 11 pixel step down.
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


                        // Kept separate from the chain above, so a 0 in the middle entry draws one
                        // more tile 11 pixels lower.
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


                // 5 pixels between groups on the right edge as well.
                seat2DrawY += 5;
            }
        }


        // Left edge, drawn bottom to top
        int seat4Index = 0;
        // The left edge starts at 240 and moves up, so each step subtracts before drawing; a
        // group's first tile steps 16 and the others 11.
        int seat4DrawY = 240;

        if (meldStackSeat4[0] != 38) {
            for (int seat4Group = 0; seat4Group < 4 && meldStackSeat4[seat4Group * 3] != 38; seat4Group++) {
                for (; seat4Index < 3 + seat4Group * 3 && meldStackSeat4[seat4Index] != 38; seat4Index++) {
                    if (seat4Index == 0 || seat4Index == 3 || seat4Index == 6 || seat4Index == 9) {
                        seat4DrawY -= 16;

                        if (meldStackSeat4[seat4Index + 1] == 10) {
                            // The first tile of a group uses a 17 by 16 clip while later tiles use
                            // 17 by 11, so the first tile shows the full band height and the ones
                            // stacked above it overlap it.
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -110, seat4DrawY, 0);
                        } else if (meldStackSeat4[seat4Index] + 1 == meldStackSeat4[seat4Index + 1]) {
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            // Transform 5 turns the face the other way from the right edge's 6, so
                            // tiles on opposite sides face each other.
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index + 2]][0], tileHandPos[meldStackSeat4[seat4Index + 2]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        } else {
                            graphics.setClip(0, seat4DrawY, 17, 16);
                            graphics.drawImage(mahjongBandImage, -93, seat4DrawY, 0);
                            graphics.setClip(1, seat4DrawY - 1, 15, 12);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat4[seat4Index]][0], tileHandPos[meldStackSeat4[seat4Index]][1], 12, 15, 1, seat4DrawY - 1, 5);
                        }
                    }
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
                    if (seat4Index == 2 || seat4Index == 5 || seat4Index == 8 || seat4Index == 11) {
                        // A 10 in the middle entry draws the face and then a band piece at offset
                        // -110 another 11 pixels up.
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
                        // Separate from the chain above: a 0 in the middle entry draws one more
                        // tile above.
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
        // Starting at -13 with a 13 pixel step, the first top tile sits at x 0, and the edge grows
        // to the right.
        int seat3DrawX = -13;

        if (meldStackSeat3[0] != 38) {
            for (int seat3Group = 0; seat3Group < 4 && meldStackSeat3[seat3Group * 3] != 38; seat3Group++) {
                for (; seat3Index < 3 + seat3Group * 3 && meldStackSeat3[seat3Index] != 38; seat3Index++) {
                    if (seat3Index == 0 || seat3Index == 3 || seat3Index == 6 || seat3Index == 9) {
                        seat3DrawX += 13;

                        if (meldStackSeat3[seat3Index + 1] == 10) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 80, 0, 0);
                        } else if (meldStackSeat3[seat3Index] + 1 == meldStackSeat3[seat3Index + 1]) {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            // Transform 3 turns the face upside down, so it reads toward the
                            // bottom player; the clip is set before the draw so only a 12 by 15
                            // area changes.
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index + 2]][0], tileHandPos[meldStackSeat3[seat3Index + 2]][1], 12, 15, seat3DrawX, 0, 3);
                        } else {
                            graphics.setClip(seat3DrawX, 0, 13, 21);
                            graphics.drawImage(mahjongBandImage, seat3DrawX - 67, 0, 0);
                            graphics.setClip(seat3DrawX, 0, 12, 15);
                            GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                        }

                    }

                    if (seat3Index == 1 || seat3Index == 4 || seat3Index == 7 || seat3Index == 10) {

                        seat3DrawX += 13;
                        // A 10 or a 0 in the middle entry both show the first entry's face, and
                        // the top edge draws no slot highlights.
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

                    if (seat3Index == 2 || seat3Index == 5 || seat3Index == 8 || seat3Index == 11) {
                        // A 10 adds a second band piece at offset 80, 13 pixels further right,
                        // after the face.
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
                            // The run test is done inside the shared branch here; one higher than
                            // the middle entry shows the group's first tile.
                            if (meldStackSeat3[seat3Index] - 1 == meldStackSeat3[seat3Index - 1]) {
                                GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index - 2]][0], tileHandPos[meldStackSeat3[seat3Index - 2]][1], 12, 15, seat3DrawX, 0, 3);
                            } else {

                                GraphicsUtil.drawImageRegion(graphics, wxImage, tileHandPos[meldStackSeat3[seat3Index]][0], tileHandPos[meldStackSeat3[seat3Index]][1], 12, 15, seat3DrawX, 0, 3);
                            }

                        }

                        // Separate from the branch above: a 0 in the middle entry draws one more
                        // tile 13 pixels to the right.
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
                // 5 pixels between groups on the top edge.
                seat3DrawX += 5;
            }
        }
    }

    /**
 * 战斗 HUD 绘制类。
 */
    /**
     * Draws the score numbers over the seats for one battle step. When isSelfDraw is set, every
     * seat except currentSeat gets a number; otherwise only discardSeat does. If the seat value is
     * outside 1..4, no number is drawn.
     */
    public static void drawBattleStatus(Graphics graphics) {
        // Base anchor for each seat's number row. Seat 1 is at the bottom, seat 2 at the right,
        // and seats 3 and 4 are higher up on the screen.
        byte baseSeat1X = 98;
        short baseSeat1Y = 136;
        short baseSeat2X = 210;
        short baseSeat2Y = 133;
        short baseSeat3X = 175;
        byte baseSeat3Y = 85;
        byte baseSeat4X = 60;
        byte baseSeat4Y = 85;
        byte padding = 0;
        int seat1Y;
        int seat1X;
        // Both branches shift every anchor left and up by roomMode. The offset is applied to both
        // axes, so a roomMode of 5 moves seat 1 from (98,136) to (93,131).
        if (isSelfDraw) {
            seat1X = baseSeat1X - roomMode;
            seat1Y = baseSeat1Y - roomMode;
            final int seat2X = baseSeat2X - roomMode;
            final int seat2Y = baseSeat2Y - roomMode;
            final int seat3X = baseSeat3X - roomMode;
            final int seat3Y = baseSeat3Y - roomMode;
            final int seat4X = baseSeat4X - roomMode;
            final int seat4Y = baseSeat4Y - roomMode;
            int digits;
            // This resets the clip to the full 320x240 screen first, so a clip left over from
            // earlier drawing cannot cut off the numbers or boxes below.
            graphics.setClip(0, 0, 320, 240);
            // Each case draws the numbers for the three seats other than currentSeat. The seat
            // that matches chosenSeat shows selfDrawPayB and the others show selfDrawPayA as their
            // score.
            switch (currentSeat) {
                case 1:
                    // In this branch the seat-1 banner is shown for mode 2 or 5. The discard
                    // branch below uses 1 or 5 for the same banner.
                    if (GameScreen.hud.mode == 2 || GameScreen.hud.mode == 5) {
                        // The box is 140 wide starting at x 90, so it is centred on the 320-wide
                        // screen. The text is drawn at x 160 with anchor 17, which is HCENTER|TOP,
                        // so it lines up with the box.
                        drawFramedBox(graphics, 90, 165, 140, 30);
                        graphics.setColor(13280756);
                        graphics.drawString("\u81ea\u8eab\u767d\u864e\u52a0\u6210", 160, 171, 17);
                    }

                    if (chosenSeat == 2) {
                        dealerScore = HandScorer.selfDrawPayB;

                        // count the decimal digits of the score
                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        // Arguments 10 and 11 are passed to drawFrameRow with every call in this
                        // method, so all seats use the same digit frames from numLetImage.
                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayB);
                    } else {
                        dealerScore = HandScorer.selfDrawPayA;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    }

                    // For scriptId 7, 8 and 17, seat 3 shows scoreA/scoreB instead of the
                    // HandScorer values. Seat 4 is still drawn before the early return.
                    if (GameScreen2.scriptId != 7 && GameScreen2.scriptId != 17 && GameScreen2.scriptId != 8) {
                        if (chosenSeat == 3) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 3) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreA);
                        }

                        if (chosenSeat == 4) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }

                        // This return skips the seat-4 drawing below, because seat 4 was already
                        // drawn inside this branch.
                        return;
                    }

                    if (chosenSeat == 4) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        return;
                    }

                    dealerScore = HandScorer.selfDrawPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    return;
                case 2:
                    // For mode 3 or 5, seat 1 shows scoreA/scoreB instead of the HandScorer
                    // values. A banner is also placed at y 196, below the one at y 165.
                    if (GameScreen.hud.mode != 3 && GameScreen.hud.mode != 5) {
                        if (chosenSeat == 1) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 1) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreA);
                        }

                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                    }

                    // This is the same seat-3 and seat-4 rule as in case 1, with currentSeat 2
                    // skipped.
                    if (GameScreen2.scriptId != 7 && GameScreen2.scriptId != 17 && GameScreen2.scriptId != 8) {
                        if (chosenSeat == 3) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 3) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreA);
                        }

                        if (chosenSeat == 4) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }

                        return;
                    }

                    if (chosenSeat == 4) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        return;
                    }

                    dealerScore = HandScorer.selfDrawPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    return;
                case 3:
                    // This uses the same seat-1 rule as case 2. Seat 3 is not drawn here because
                    // it is currentSeat.
                    if (GameScreen.hud.mode != 3 && GameScreen.hud.mode != 5) {
                        if (chosenSeat == 1) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 1) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreA);
                        }

                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                    }

                    // Only scriptId 1 or 8 adds the y-165 banner. It uses a different colour from
                    // the seat-1 banner in case 1.
                    if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 8) {
                        drawFramedBox(graphics, 90, 165, 140, 30);
                        graphics.setColor(15102337);
                        graphics.drawString("\u53d7\u767d\u864e\u4f24\u5bb3", 160, 171, 17);
                    }

                    if (chosenSeat == 2) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayB);
                    } else {
                        dealerScore = HandScorer.selfDrawPayA;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    }

                    // Seat 4 is always drawn last in this case, and no scriptId switch applies to
                    // it here.
                    if (chosenSeat == 4) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        return;
                    }

                    dealerScore = HandScorer.selfDrawPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    return;
                case 4:
                    // Seat 4 is currentSeat, so only seats 1, 2 and 3 get numbers in this case.
                    if (GameScreen.hud.mode != 3 && GameScreen.hud.mode != 5) {
                        if (chosenSeat == 1) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 1) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreA);
                        }

                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                    }

                    if (chosenSeat == 2) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayB);
                    } else {
                        dealerScore = HandScorer.selfDrawPayA;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.selfDrawPayA);
                    }

                    // For scriptId 7, 8 and 17, seat 3 uses scoreA/scoreB and the method returns
                    // at once. Otherwise it falls through to the HandScorer values below.
                    if (GameScreen2.scriptId != 7 && GameScreen2.scriptId != 17 && GameScreen2.scriptId != 8) {
                        if (chosenSeat == 3) {
                            dealerScore = HandScorer.selfDrawPayB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        } else {
                            dealerScore = HandScorer.selfDrawPayA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayA);
                        }
                    } else {
                        if (chosenSeat == 3) {
                            dealerScore = scoreB;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreB);
                        } else {
                            dealerScore = scoreA;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreA);
                        }

                        return;
                    }

                    if (chosenSeat == 3) {
                        dealerScore = HandScorer.selfDrawPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayB);
                        return;
                    }

                    dealerScore = HandScorer.selfDrawPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.selfDrawPayA);
            }

        } else {
            // In the discard branch only the discardSeat number is drawn. The values come from the
            // discard scores or from scoreC/scoreD.
            seat1X = baseSeat1X - roomMode;
            seat1Y = baseSeat1Y - roomMode;
            int seat2X = baseSeat2X - roomMode;
            int seat2Y = baseSeat2Y - roomMode;
            int seat3X = baseSeat3X - roomMode;
            int seat3Y = baseSeat3Y - roomMode;
            int seat4X = baseSeat4X - roomMode;
            int seat4Y = baseSeat4Y - roomMode;
            int digits;
            graphics.setClip(0, 0, 320, 240);
            // The y-165 banner depends only on currentSeat and mode. It is drawn before the
            // switch, so it appears even when discardSeat matches no case.
            if (currentSeat == 1) {
                if (GameScreen.hud.mode == 1 || GameScreen.hud.mode == 5) {
                    drawFramedBox(graphics, 90, 165, 140, 30);
                    graphics.setColor(13280756);
                    graphics.drawString("\u81ea\u8eab\u767d\u864e\u52a0\u6210", 160, 171, 17);
                }
            }

            switch (discardSeat) {
                case 1:
                    // For mode 3 or 5, seat 1 shows scoreC/scoreD plus the y-196 banner. The
                    // method then returns, which skips the discard-score path.
                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                        if (chosenSeat == 1) {
                            dealerScore = scoreD;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreD);
                        } else {
                            dealerScore = scoreC;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, scoreC);
                        }

                        // The banner is drawn after the number. If the two areas overlap, the box
                        // covers the number.
                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                        return;
                    }

                    if (chosenSeat == 1) {
                        dealerScore = HandScorer.ronPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.ronPayB);
                        return;
                    }

                    dealerScore = HandScorer.ronPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat1X, seat1Y, 10, 11, digits, HandScorer.ronPayA);
                    return;
                case 2:
                    if (chosenSeat == 2) {
                        dealerScore = HandScorer.ronPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.ronPayB);
                        return;
                    }

                    dealerScore = HandScorer.ronPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat2X, seat2Y, 10, 11, digits, HandScorer.ronPayA);
                    return;
                case 3:
                    // For scriptId 7, 8 and 17, seat 3 uses scoreC/scoreD. When currentSeat is 1,
                    // it also adds a y-196 banner in the 15102337 colour.
                    if (GameScreen2.scriptId == 7 || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 8) {
                        if (currentSeat == 1) {
                            drawFramedBox(graphics, 90, 196, 140, 30);
                            graphics.setColor(15102337);
                            graphics.drawString("\u5bf9\u624b\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                        }

                        if (chosenSeat == 3) {
                            dealerScore = scoreD;

                            for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                            }

                            GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreD);
                            return;
                        }

                        dealerScore = scoreC;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, scoreC);
                        return;
                    }

                    if (chosenSeat == 3) {
                        dealerScore = HandScorer.ronPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.ronPayB);
                        return;
                    }

                    dealerScore = HandScorer.ronPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat3X, seat3Y, 10, 11, digits, HandScorer.ronPayA);
                    return;
                case 4:
                    // Seats 2 and 4 have no mode or scriptId variants; they always use the
                    // discard scores.
                    if (chosenSeat == 4) {
                        dealerScore = HandScorer.ronPayB;

                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.ronPayB);
                        return;
                    }

                    dealerScore = HandScorer.ronPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.ronPayA);
            }

        }
    }

	// Seat positions: 1 -> (125, 136), 2 -> (235, 135), 3 -> (205, 88), 4 -> (91, 89)
	public static void drawButtons(Graphics g) {
		// In state 60 the lei effect goes over every seat except the winner on a self draw, or
		// only over the discarder otherwise, using the seat positions listed above.
		if (60 == gameState && hasMeld && hasBigScore) {
			if (isSelfDraw) {
				switch (currentSeat) {
					case 1:
						leiRight.draw(g, 91, 89);
						leiLeft.draw(g, 91, 89);
						leiRight.draw(g, 205, 88);
						leiLeft.draw(g, 205, 88);
						leiRight.draw(g, 235, 135);
						leiLeft.draw(g, 235, 135);
						break;
					case 2:
						leiRight.draw(g, 125, 136);
						leiLeft.draw(g, 125, 136);
						leiRight.draw(g, 91, 89);
						leiLeft.draw(g, 91, 89);
						leiRight.draw(g, 205, 88);
						leiLeft.draw(g, 205, 88);
						break;
					case 3:
						leiRight.draw(g, 125, 136);
						leiLeft.draw(g, 125, 136);
						leiRight.draw(g, 91, 89);
						leiLeft.draw(g, 91, 89);
						leiRight.draw(g, 235, 135);
						leiLeft.draw(g, 235, 135);
						break;
					case 4:
						leiRight.draw(g, 125, 136);
						leiLeft.draw(g, 125, 136);
						leiRight.draw(g, 205, 88);
						leiLeft.draw(g, 205, 88);
						leiRight.draw(g, 235, 135);
						leiLeft.draw(g, 235, 135);
						break;
				}
			} else {
				switch (discardSeat) {
					case 1:
						leiRight.draw(g, 125, 136);
						leiLeft.draw(g, 125, 136);
						break;
					case 2:
						leiRight.draw(g, 235, 135);
						leiLeft.draw(g, 235, 135);
						break;
					case 3:
						leiRight.draw(g, 205, 88);
						leiLeft.draw(g, 205, 88);
						break;
					case 4:
						leiRight.draw(g, 91, 89);
						leiLeft.draw(g, 91, 89);
						break;
				}
			}
		}

		// State 70 draws one half of the effect only; on a discard win seat 1 uses leiRight while
		// seats 2 to 4 use leiLeft.
		if (70 == gameState && hasBigScore) {
			if (isSelfDraw) {
				switch (currentSeat) {
					case 1:
						leiRight.draw(g, 91, 89);
						leiRight.draw(g, 205, 88);
						leiRight.draw(g, 235, 135);
						break;
					case 2:
						leiRight.draw(g, 125, 136);
						leiRight.draw(g, 91, 89);
						leiRight.draw(g, 205, 88);
						break;
					case 3:
						leiRight.draw(g, 125, 136);
						leiRight.draw(g, 91, 89);
						leiRight.draw(g, 235, 135);
						break;
					case 4:
						leiRight.draw(g, 125, 136);
						leiRight.draw(g, 205, 88);
						leiRight.draw(g, 235, 135);
						break;
				}
			} else {
				switch (discardSeat) {
					case 1:
						leiRight.draw(g, 125, 136);
						break;
					case 2:
						leiLeft.draw(g, 235, 135);
						break;
					case 3:
						leiLeft.draw(g, 205, 88);
						break;
					case 4:
						leiLeft.draw(g, 91, 89);
						break;
				}
			}
		}
	}

	public static void drawTargets(Graphics g) {
		// Each lizhi effect plays in its entry state and afterwards is redrawn only while it rests
		// on one held frame, 3 or 5 depending on the seat.
		if (GameScreen.hud.riichi) {
			if (50 == gameState) {
				lizhiEffects[0].draw(g, 153, 160);
			}
			if (lizhiEffects[0].frame == 3) {
				lizhiEffects[0].draw(g, 153, 160);
			}
		}
		if (GameScreen.panels[0].riichi) {
			if (51 == gameState) {
				lizhiEffects[1].draw(g, 248, 110);
			}
			if (lizhiEffects[1].frame == 5) {
				lizhiEffects[1].draw(g, 248, 110);
			}
		}
		if (GameScreen.panels[1].riichi) {
			if (51 == gameState) {
				lizhiEffects[2].draw(g, 168, 80);
			}
			if (lizhiEffects[2].frame == 3) {
				lizhiEffects[2].draw(g, 168, 80);
			}
		}
		if (GameScreen.panels[2].riichi) {
			if (51 == gameState) {
				lizhiEffects[3].draw(g, 72, 127);
			}
			if (lizhiEffects[3].frame == 5) {
				lizhiEffects[3].draw(g, 72, 127);
			}
		}
	}

	public static void drawCursor(Graphics graphics) {
		// The arrow moves up 25 pixels per drawCount, matching the spacing of the claim rows in
		// drawQueue; drawCount 2 puts it at y 110.
		graphics.setClip(253, 160 - drawCount * 25, 28, 14);
		GraphicsUtil.drawImageRegion(graphics, arrowImage, 0, 0, 14, 28, 253, 160 - drawCount * 25, 5);
	}

	public static void drawQueue(Graphics graphics) {
		graphics.setClip(223, 183, 35, 25);
		graphics.drawImage(chipengShadowImage, 188, 183, 0);
		// The shadow strip is anchored one row above the topmost claim; with scoreCounter 2 it
		// sits at y 112, and each claim row below is 25 pixels higher than the previous one.
		graphics.setClip(223, 137 - (scoreCounter - 1) * 25, 35, 21);
		graphics.drawImage(chipengShadowImage, 153, 137 - (scoreCounter - 1) * 25, 0);
		for (int i = 0; i < scoreCounter; i++) {
			// A claim value of 38 ends the queue, so rows after it are not drawn even when
			// scoreCounter counts them.
			if (pendingClaims[i] == 38) {
				return;
			}
			graphics.setClip(223, 158 - i * 25, 35, 25);
			graphics.drawImage(chipengShadowImage, 223, 158 - i * 25, 0);
			chipengEffects[pendingClaims[i]].draw(graphics, 228, 157 - i * 25);
		}
	}

	public static void drawPanel(Graphics graphics) {
		graphics.setClip(110, 128, 105, 35);
		graphics.drawImage(infoBandImage, 110, 128, 0);
		// States 92, 93 and 95 suppress all the seat-wind markers and the turn bar drawn below.
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			switch (chosenSeat) {
				case 1:
					graphics.setClip(112, 130, 19, 19);
					graphics.drawImage(dnxbInfoImage, 112, 130, 0);
					break;
				case 2:
					graphics.setClip(112, 130, 19, 19);
					graphics.drawImage(dnxbInfoImage, 55, 130, 0);
					break;
				case 3:
					graphics.setClip(112, 130, 19, 19);
					graphics.drawImage(dnxbInfoImage, 74, 130, 0);
					break;
				case 4:
					graphics.setClip(112, 130, 19, 19);
					graphics.drawImage(dnxbInfoImage, 93, 130, 0);
					break;
			}
		}
		graphics.setClip(106, 67, 105, 35);
		// Listed script ids show the seat info image in place of this opponent's info sprite.
		if (GameScreen2.scriptId != 1 && GameScreen2.scriptId != 4 && GameScreen2.scriptId != 6 && GameScreen2.scriptId != 7 && GameScreen2.scriptId != 8 && GameScreen2.scriptId != 10 && GameScreen2.scriptId != 11 && GameScreen2.scriptId != 12 && GameScreen2.scriptId != 13 && GameScreen2.scriptId != 17 && GameScreen2.scriptId != 19) {
			oppInfoSprites[1].draw(graphics, 106, 67);
		} else {
			drawSeatInfo(graphics, 106, 67, 3);
		}
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			switch (chosenSeat) {
				case 1:
					graphics.setClip(190, 81, 19, 19);
					// The wind icons are 19-pixel cells in one strip; each seat picks a cell
					// offset by chosenSeat so every panel shows its own wind relative to the
					// chosen seat, and the last argument rotates it to face that side.
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 38, 0, 19, 19, 190, 81, 3);
					break;
				case 2:
					graphics.setClip(190, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 19, 0, 19, 19, 190, 81, 3);
					break;
				case 3:
					graphics.setClip(190, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 0, 0, 19, 19, 190, 81, 3);
					break;
				case 4:
					graphics.setClip(190, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 57, 0, 19, 19, 190, 81, 3);
					break;
			}
		}
		oppInfoSprites[2].draw(graphics, 64, 79);
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			switch (chosenSeat) {
				case 1:
					graphics.setClip(78, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 57, 0, 19, 19, 78, 81, 5);
					break;
				case 2:
					graphics.setClip(78, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 38, 0, 19, 19, 78, 81, 5);
					break;
				case 3:
					graphics.setClip(78, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 19, 0, 19, 19, 78, 81, 5);
					break;
				case 4:
					graphics.setClip(78, 81, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 0, 0, 19, 19, 78, 81, 5);
					break;
			}
		}
		oppInfoSprites[0].draw(graphics, 221, 43);
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			switch (chosenSeat) {
				case 1:
					graphics.setClip(223, 127, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 19, 0, 19, 19, 223, 127, 6);
					break;
				case 2:
					graphics.setClip(223, 127, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 0, 0, 19, 19, 223, 127, 6);
					break;
				case 3:
					graphics.setClip(223, 127, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 57, 0, 19, 19, 223, 127, 6);
					break;
				case 4:
					graphics.setClip(223, 127, 19, 19);
					GraphicsUtil.drawImageRegion(graphics, dnxbInfoImage, 38, 0, 19, 19, 223, 127, 6);
					break;
			}
		}
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			switch (currentSeat) {
				case 1:
					graphics.setClip(189, 155, 23, 5);
					graphics.drawImage(yellowImage, 189, 155, 0);
					break;
				case 2:
					graphics.setClip(248, 46, 5, 23);
					// The turn bar is a 23 by 5 image; side seats use a rotated draw, so their
					// clip is 5 by 23 instead.
					GraphicsUtil.drawImageRegion(graphics, yellowImage, 0, 0, 23, 5, 248, 46, 6);
					break;
				case 3:
					graphics.setClip(109, 70, 23, 5);
					GraphicsUtil.drawImageRegion(graphics, yellowImage, 0, 0, 23, 5, 109, 70, 3);
					break;
				case 4:
					graphics.setClip(67, 158, 5, 23);
					GraphicsUtil.drawImageRegion(graphics, yellowImage, 0, 0, 23, 5, 67, 158, 5);
					break;
			}
		}
		if (GameScreen.hud.rank < 10) {
			graphics.setClip(136, 137, 16, 14);
			// The numeral strip is a vertical sheet of 14-pixel cells, so shifting the image up by
			// (value - 1) * 14 shows cell value inside the 14-pixel clip; value 1 shows the top
			// cell.
			graphics.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankUnits - 1) * 14, 0);
			graphics.setClip(152, 138, 13, 12);
			graphics.drawImage(rankImage, 139, 138, 0);
		} else {
			graphics.setClip(136, 137, 16, 14);
			graphics.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankTens - 1) * 14, 0);
			graphics.setClip(152, 138, 13, 12);
			graphics.drawImage(rankImage, 152, 138, 0);
		}
		if (gameState == 91 && roomMode > 10 && roomMode < 20) {
			// count decimal digits
			int tmp = randomIndex;
			int j = 1;
			while ((tmp /= 10) != 0) {
				j++;
			}
			GraphicsUtil.drawFrameRowSpaced(graphics, moneyNumImage, 203, 140, 6, 8, j, randomIndex, 5);
			// The reversed row is right-aligned to a six-digit slot: each missing digit moves the
			// start 5 pixels, so a 3-digit value starts at 147 - 15 = 132.
			GraphicsUtil.drawFrameRowSpacedReversed(graphics, moneyNumImage, 147 - 5 * (6 - j), 82, 6, 8, j, randomIndex, 5);
			// Column variants lay the digits vertically for the side seats; the y offset
			// right-aligns to six digits the same way as the top row.
			GraphicsUtil.drawFrameColumnReversed(graphics, moneyNumImage, 233, 84 - 5 * (6 - j), 6, 8, j, randomIndex, 5);
			GraphicsUtil.drawFrameColumn(graphics, moneyNumImage, 79, 172, 6, 8, j, randomIndex, 5);
		} else {
			// The digit count uses the signed score, which is fine because integer division toward
			// zero gives the same digit count for negative values.
			int tmp = GameScreen.hud.coins;
			int i = 1;
			while ((tmp /= 10) != 0) {
				i++;
			}
			if (GameScreen.hud.bankrupt) {
				// The value is negated so the digit strip only ever receives a non-negative
				// number; the separate tick supplies the sign.
				GraphicsUtil.drawFrameRowSpaced(graphics, moneyNumRedImage, 203, 140, 6, 8, i, GameScreen.hud.coins * -1, 5);
				drawTick(graphics, 171, 143, 0);
			} else {
				GraphicsUtil.drawFrameRowSpaced(graphics, moneyNumImage, 203, 140, 6, 8, i, GameScreen.hud.coins, 5);
			}

			int tmpValue = GameScreen.panels[1].coins;
			int j = 1;
			while ((tmpValue /= 10) != 0) {
				j++;
			}
			if (GameScreen.panels[1].bankrupt) {
				GraphicsUtil.drawFrameRowSpacedReversed(graphics, moneyNumRedImage, 147 - 5 * (6 - j), 82, 6, 8, j, GameScreen.panels[1].coins * -1, 5);
				drawTick(graphics, 144, 84, 0);
			} else {
				GraphicsUtil.drawFrameRowSpacedReversed(graphics, moneyNumImage, 147 - 5 * (6 - j), 82, 6, 8, j, GameScreen.panels[1].coins, 5);
			}
			int tmpValueSecond = GameScreen.panels[0].coins;
			int k = 1;
			while ((tmpValueSecond /= 10) != 0) {
				k++;
			}
			if (GameScreen.panels[0].bankrupt) {
				GraphicsUtil.drawFrameColumnReversed(graphics, moneyNumRedImage, 233, 84 - 5 * (6 - k), 6, 8, k, GameScreen.panels[0].coins * -1, 5);
				drawTick(graphics, 236, 81, 1);
			} else {
				GraphicsUtil.drawFrameColumnReversed(graphics, moneyNumImage, 233, 84 - 5 * (6 - k), 6, 8, k, GameScreen.panels[0].coins, 5);
			}

			int tmpValueThird = GameScreen.panels[2].coins;
			int l = 1;

			while ((tmpValueThird /= 10) != 0) {
				l++;
			}

			if (GameScreen.panels[2].bankrupt) {
				GraphicsUtil.drawFrameColumn(graphics, moneyNumRedImage, 79, 172, 6, 8, l, GameScreen.panels[2].coins * -1, 5);
				drawTick(graphics, 81, 140, 1);
			} else {
				GraphicsUtil.drawFrameColumn(graphics, moneyNumImage, 79, 172, 6, 8, l, GameScreen.panels[2].coins, 5);
			}
		}
	}

	// Draws a small minus sign, horizontal when vertical == 0
	private static void drawTick(Graphics g, int x, int y, int vertical) {
		// A dark 6 by 3 bar with a lighter 4 by 1 core, or transposed when vertical is non-zero.
		if (vertical == 0) {
			g.setColor(0x40, 0x00, 0x20);
			g.setClip(x, y, 6, 3);
			g.fillRect(x, y, 6, 3);
			g.setColor(0xE0, 0x7E, 0x77);
			g.setClip(x + 1, y + 1, 4, 1);
			g.fillRect(x + 1, y + 1, 4, 1);
		} else {
			g.setColor(0x40, 0x00, 0x20);
			g.setClip(x, y, 3, 6);
			g.fillRect(x, y, 3, 6);
			g.setColor(0xE0, 0x7E, 0x77);
			g.setClip(x + 1, y + 1, 1, 4);
			g.fillRect(x + 1, y + 1, 1, 4);
		}
	}

	public static void drawMenuIcon(Graphics graphics) {
		graphics.setClip(301, 4, 16, 22);
		graphics.drawImage(menuLetImage, 301, 4, 0);
	}

	public static void drawCounter(Graphics graphics) {
		if (wallTimer > 10) {
			graphics.setClip(196, 114, 22, 16);
			graphics.drawImage(zanpaiImage, 196, 114, 0);
			graphics.setClip(196, 103, 22, 12);
			// Above 10 the word image is drawn 12 pixels higher than the clip, showing its second
			// band; at 10 or below the first band shows and the counter switches to the red
			// numerals.
			graphics.drawImage(zanpaiWordImage, 196, 91, 0);
			if (gameState != 80 && gameState != 90 && gameState != 92 && gameState != 93) {
				// The count is drawn as exactly two digits and is hidden in states 80, 90, 92 and
				// 93.
				GraphicsUtil.drawFrameRow(graphics, zanpaiNumImage, 202, 118, 5, 8, 2, wallTimer);
			}
		} else {
			graphics.setClip(196, 114, 22, 16);
			// The counter backing is shifted 22 pixels left so the clip shows its second cell for
			// the low-count state.
			graphics.drawImage(zanpaiImage, 174, 114, 0);
			graphics.setClip(196, 103, 22, 12);
			graphics.drawImage(zanpaiWordImage, 196, 103, 0);
			if (gameState != 80 && gameState != 90 && gameState != 92 && gameState != 93) {
				GraphicsUtil.drawFrameRow(graphics, zanpaiNumRedImage, 202, 118, 5, 8, 2, wallTimer);
			}
		}
	}

	/**
	 * Draws the ting badges in a fixed order as roomMode rises: own seat at 15, then panels 0, 1
	 * and 2 at 25, 35 and 45; each badge needs every earlier threshold too.
	 */
	public static void drawBadges(final Graphics graphics)
	{
		if (roomMode > 2)
		{
			chipengWordsEffect.draw(graphics, 160, 120);
			if (roomMode >= 15)
			{
				graphics.setClip(128, 196, 65, 29);
				graphics.drawImage(justBandImage, 128, 196, 0);
				if (!isAutoAdvance && !GameScreen.hud.computerTurn || skipAutoAdvance)
					graphics.setClip(140, 200, 37, 20);
				else
					graphics.setClip(140, 200, 37, 20);
				// tingBigImage is a vertical strip shown through a 20-pixel-high clip; lifting it
				// 79 instead of 59 shows a different 20-row frame, here used when the own ting is
				// not shown or is hidden.
				graphics.drawImage(tingBigImage, 140, 200 - (!isAutoAdvance && !GameScreen.hud.computerTurn || skipAutoAdvance ? 79 : 59), 0);
				if (roomMode >= 25)
				{
					graphics.setClip(245, 106, 65, 29);
					graphics.drawImage(justBandImage, 245, 106, 0);
					if (GameScreen.panels[0].riichi)
						graphics.setClip(259, 110, 37, 20);
					else
						graphics.setClip(259, 110, 37, 20);
					// Same strip trick: ready panels use the 59 offset, others the 79 offset.
					graphics.drawImage(tingBigImage, 259, 110 - (GameScreen.panels[0].riichi ? 59 : 79), 0);
					if (roomMode >= 35)
					{
						graphics.setClip(128, 15, 65, 29);
						graphics.drawImage(justBandImage, 128, 15, 0);
						if (GameScreen.panels[1].riichi)
							graphics.setClip(140, 19, 37, 20);
						else
							graphics.setClip(140, 19, 37, 20);
						graphics.drawImage(tingBigImage, 140, 19 - (GameScreen.panels[1].riichi ? 59 : 79), 0);
						if (roomMode >= 45)
						{
							graphics.setClip(10, 106, 65, 29);
							graphics.drawImage(justBandImage, 10, 106, 0);
							if (GameScreen.panels[2].riichi)
								graphics.setClip(24, 110, 37, 20);
							else
								graphics.setClip(24, 110, 37, 20);
							graphics.drawImage(tingBigImage, 24, 110 - (GameScreen.panels[2].riichi ? 59 : 79), 0);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Draws both rows of the dead wall (tileBuffer), shadows first, then the back row (slots
	 * 7-13), then the front row (slots 0-6), so front tiles overlap the back row; slots holding 38
	 * are skipped.
	 */
	public static void drawHand2(final Graphics graphics)
	{
		graphics.setClip(192, 112, 3, 18);
		graphics.drawImage(shadowImage, 170, 102, 0);
		for (int i = 0; i < 7; i++)
		{
			if (tileBuffer[i + 7] != 38)
			{
				graphics.setClip(100 + 13 * i, 110, 14, 20);
				// Shifting the source by the clip origin minus 8 keeps the shadow image aligned
				// across every 13-pixel column.
				graphics.drawImage(shadowImage, 100 + 13 * i - 8, 102, 0);
			}
		}
		for (int i = 0; i < 7; i++)
		{
			if (tileBuffer[i + 7] != 38)
			{
				graphics.setClip(100 + 13 * i, 106, 13, 21);
				graphics.drawImage(mahjongBandImage, 100 + 13 * i - 80, 106, 0);
			}
		}
		for (int i = 0; i < 7; i++)
		{
			if (tileBuffer[i] != 38)
			{
				graphics.setClip(100 + 13 * i, 101, 13, 21);
				graphics.drawImage(mahjongBandImage, 100 + 13 * i - 80, 101, 0);
			}
		}
		graphics.setClip(126, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 59, 101, 0);
		graphics.setClip(126, 101, 12, 15);
		// The face comes from the wx sheet at this tile's offset, clipped to 12x15 so only one
		// face shows inside the 13x21 tile.
		graphics.drawImage(wxImage, 126 - tileHandPos[tileBuffer[2]][0], 101 - tileHandPos[tileBuffer[2]][1], 0);
		// The blue overlay marks a tile matching the hand tile at scanIndex, only in states 30, 20
		// or 0 while isShowingA is set.
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[2] == handTiles[scanIndex])
		{
			graphics.setClip(126, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 126, 101, 0);
		}
		// actionType adds faces at slots 3 to 6, one per unit up to 4; each return skips every
		// later slot.
		if (actionType < 1)
			return;
		graphics.setClip(139, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 72, 101, 0);
		graphics.setClip(139, 101, 12, 15);
		graphics.drawImage(wxImage, 139 - tileHandPos[tileBuffer[3]][0], 101 - tileHandPos[tileBuffer[3]][1], 0);
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[3] == handTiles[scanIndex])
		{
			graphics.setClip(139, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 139, 101, 0);
		}
		if (actionType < 2)
			return;
		graphics.setClip(152, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 85, 101, 0);
		graphics.setClip(152, 101, 12, 15);
		graphics.drawImage(wxImage, 152 - tileHandPos[tileBuffer[4]][0], 101 - tileHandPos[tileBuffer[4]][1], 0);
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[4] == handTiles[scanIndex])
		{
			graphics.setClip(152, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 152, 101, 0);
		}
		if (actionType < 3)
			return;
		graphics.setClip(165, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 98, 101, 0);
		graphics.setClip(165, 101, 12, 15);
		graphics.drawImage(wxImage, 165 - tileHandPos[tileBuffer[5]][0], 101 - tileHandPos[tileBuffer[5]][1], 0);
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[5] == handTiles[scanIndex])
		{
			graphics.setClip(165, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 165, 101, 0);
		}
		if (actionType != 4)
			return;
		graphics.setClip(178, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 111, 101, 0);
		graphics.setClip(178, 101, 12, 15);
		graphics.drawImage(wxImage, 178 - tileHandPos[tileBuffer[6]][0], 101 - tileHandPos[tileBuffer[6]][1], 0);
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[6] == handTiles[scanIndex])
		{
			graphics.setClip(178, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 178, 101, 0);
		}
	}

    /**
 * Draws the discard rows of all four seats each frame, then, in states 10 and 42, a blinking white
 * marker on the newest discard of the seat whose turn it is. Seat 1 lies flat along the bottom,
 * seat 3 lies along the top, and seats 2 and 4 run vertically on the right and left.
 */
    public static void paintBoard(Graphics paramGraphics) {
        boolean bool;
        // toggle the blinking marker every 4 frames
        if (isTingMode) {
            // isTingMode flips once every 4 calls, so the marker shows for 4 frames and hides for
            // 4. The counter is reset on each flip, which keeps it in the range 0 to 4.
            if (++tingCount == 4) {
                bool = false;
                isTingMode = bool;
                tingCount = 0;
            }
        } else if (++tingCount == 4) {
            bool = true;
            isTingMode = bool;
            tingCount = 0;
        }
        // The first loop draws seat 3's second row (indices 12 and up) from the newest discard
        // back to index 12. The second loop then draws the first row starting from wherever the
        // first loop stopped.
        int seat3Index = seat3Melds - 1;
        int seat3Base = seat3Melds;
        int seat3Step = 13;
        for (; ; ) {
            // On the first pass loopIndex is seat3Melds - 13, which is the column of index
            // seat3Melds - 1 inside the second row. For example, 15 melds gives column 2, the slot
            // of index 14. Each later pass steps it back by 1, so loopIndex always equals
            // seat3Index - 12.
            loopIndex = seat3Base - seat3Step;
            // The loop stops at index 11 or on a 38 entry. The 38 appears to mark an empty slot,
            // and every discard loop here treats it that way. When seat3Melds is 12 or less,
            // nothing is drawn here and seat3Index passes unchanged to the row-one loop.
            if ((seat3Index < 12) || (38 == seat3Discards[seat3Index]) || (seat3Index <= 11)) {
                break;
            }
            // The last six slots of each 12-slot row sit 3 pixels closer to the tiles before them.
            // This shifts x from 210 to 207, and the same split at 5/6 and 17/18 recurs for every
            // seat.
            if (seat3Index > 17) {
                // The band image is drawn at an x 67 pixels left of the clip. The clip then
                // exposes only the part of the band that belongs in this 13x21 cell.
                paramGraphics.setClip(207 - loopIndex * 13, 25, 13, 21);
                paramGraphics.drawImage(mahjongBandImage, 140 - loopIndex * 13, 25, 0);
                paramGraphics.setClip(207 - loopIndex * 13, 25, 12, 15);
                // tileHandPos gives the position of each tile face inside wxImage. This means
                // every discard value used as an index must be a valid row of tileHandPos, which
                // rules out the 38 empty-slot value.
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat3Discards[seat3Index]][0], tileHandPos[seat3Discards[seat3Index]][1], 12, 15, 207 - loopIndex * 13, 25, 3);
                // A flag of 1 lays the dark overlay over this tile, drawn after the face so it
                // sits on top.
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
            seat3Index -= 1;
            seat3Base = loopIndex;
            seat3Step = 1;
        }
        // This is seat 3's first row, at y 45. It runs from the index the loop above stopped at
        // down to 0. x decreases as the index grows, so the row fills from right to left.
        for (int n = seat3Index; n >= 0; n--) {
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
        // Seat 2 follows the same two-loop pattern as seat 3. Here the second row is the outer
        // column at x 277 and the first row is at x 257, and tiles step up by 11 pixels.
        int seat2Index = seat2Melds - 1;
        int seat2Base = seat2Melds;
        int seat2Step = 13;
        for (; ; ) {
            // loopIndex is shared state and is overwritten here. After this loop it holds seat
            // 2's value, not seat 3's.
            loopIndex = seat2Base - seat2Step;
            if ((seat2Index < 12) || (38 == seat2Discards[seat2Index]) || (seat2Index <= 11)) {
                break;
            }
            int i1;
            if (seat2Index > 17) {
                // y decreases with the column, so seat 2's tiles stack upward from y 175. The last
                // six slots of a row shift up 3 pixels, to start from 172.
                i1 = 172 - loopIndex * 11;
                paramGraphics.setClip(277, i1, 17, 16);
                paramGraphics.drawImage(mahjongBandImage, 184, i1, 0);
                paramGraphics.setClip(278, i1, 15, 12);
                // The final argument differs by seat: 3 for seat 3, 6 for seat 2, 5 for seat 4.
                // Each seat's tiles therefore face a different direction, and the clip is 15x12
                // instead of 12x15 for the sideways seats.
                GraphicsUtil.drawImageRegion(paramGraphics, wxImage, tileHandPos[seat2Discards[seat2Index]][0], tileHandPos[seat2Discards[seat2Index]][1], 12, 15, 278, i1, 6);
                if (seat2Flags[seat2Index] == 1) {
                    paramGraphics.setClip(277, i1, 17, 16);
                    paramGraphics.drawImage(blackTile2Image, 277, i1, 0);
                }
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
        // Seat 4 is drawn oldest first, from index 0, stopping at the first 38 or after 24
        // entries. m is the slot within the current row and is reset to 0 at index 12, where the
        // second row begins.
        int i4 = 0;
        int m = 0;
        while ((i4 < 24) && (38 != seat4Discards[i4])) {
            if (12 == i4) {
                m = 0;
            }
            int i5;
            if (i4 <= 11) {
                if (i4 > 5) {
                    // Seat 4's tiles stack downward from y 41. As with the other seats, the last
                    // six slots in a row (index 6 to 11 and 18 to 23) shift 3 pixels further, to y
                    // 44.
                    i5 = 44 + m * 11;
                    paramGraphics.setClip(45, i5, 17, 16);
                    paramGraphics.drawImage(mahjongBandImage, -48, i5, 0);
                    paramGraphics.setClip(46, i5, 15, 12);
                    // The face is drawn 1 pixel above the clip's top edge, so its top row of
                    // pixels is cut off by the clip.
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
        int i6 = 0;
        m = 0;
        // Seat 1 is drawn oldest first, like seat 4. Its first row is at y 165 and its second row
        // at y 185, and x grows by 13 per slot.
        while ((i6 < 24) && (38 != seat1Discards[i6])) {
            if (12 == i6) {
                m = 0;
            }
            int i7;
            if (i6 <= 11) {
                i7 = 165;
                if (i6 > 5) {
                    paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 33 + m * 13, i7, 0);
                    paramGraphics.setClip(100 + m * 13, i7, 12, 15);
                    // Seat 1 draws its face with a plain offset drawImage under a clip, not
                    // through drawImageRegion. The face is therefore never transformed.
                    paramGraphics.drawImage(wxImage, 100 + m * 13 - tileHandPos[seat1Discards[i6]][0], 165 - tileHandPos[seat1Discards[i6]][1], 0);
                    // tileSlotI, tileSlotJ and tileSlotK each place a different 12x15 region of
                    // wxImage over the matching slot. The region's row is y 105 for the first row
                    // and y 125 for the second. Its column is shifted 0, 12 or 24 pixels left
                    // relative to the slot.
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
                i7 = 185;
                if (i6 > 17) {
                    paramGraphics.setClip(100 + m * 13, i7, 13, 21);
                    paramGraphics.drawImage(mahjongBandImage, 33 + m * 13, i7, 0);
                    paramGraphics.setClip(100 + m * 13, i7, 12, 15);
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
        // The blinking marker appears only in game states 10 and 42, and never for seat 1. Seats
        // other than 2, 3 and 4 fall through to the default case and draw nothing.
        if (((10 == gameState) || (42 == gameState)) && (currentSeat != 1)) {
            switch (currentSeat) {
                case 2:
                    if (isTingMode) {
                        // seatNMelds - 1 is taken as the index of the newest discard. When it is
                        // -1, because there are no discards, none of the ranges below match and no
                        // marker is drawn.
                        if (seat2Melds - 1 == 0) {
                            paramGraphics.setClip(257, 175 - (seat2Melds - 1) * 11, 17, 16);
                            paramGraphics.drawImage(whiteTile2Image, 257, 175 - (seat2Melds - 1) * 11, 0);
                        }
                        if ((seat2Melds - 1 > 0) && (seat2Melds - 1 <= 5)) {
                            // For seat 2, clip heights vary by slot: 16 at index 0 and 12, 14 at
                            // index 6 and 18, and 11 elsewhere. This means the marker is drawn
                            // smaller than a full tile in the other slots.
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
                        if (seat2Melds - 1 == 12) {
                            // Indices 12 to 23 go to the outer column at x 277. The row slot is
                            // index - 12, so index 12 starts again at y 175.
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
                    // Each case returns directly because this block is the last work in the
                    // method.
                    return;
                case 3:
                    if (isTingMode) {
                        if ((seat3Melds - 1 >= 0) && (seat3Melds - 1 <= 5)) {
                            paramGraphics.setClip(210 - (seat3Melds - 1) * 13, 45, 13, 21);
                            paramGraphics.drawImage(whiteTile1Image, 210 - (seat3Melds - 1) * 13, 45, 0);
                        }
                        if ((seat3Melds - 1 >= 6) && (seat3Melds - 1 <= 11)) {
                            paramGraphics.setClip(207 - (seat3Melds - 1) * 13, 45, 13, 21);
                            paramGraphics.drawImage(whiteTile1Image, 207 - (seat3Melds - 1) * 13, 45, 0);
                        }
                        if ((seat3Melds - 1 >= 12) && (seat3Melds - 1 <= 17)) {
                            // On seat 3's second row the clip height is 20, one less than the 21
                            // used on its first row.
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
                        if ((seat4Melds - 1 >= 0) && (seat4Melds - 1 <= 5)) {
                            // Seat 4's marker uses the same formula as its tile at that index: 41
                            // + slot * 11 for the first six slots and 44 + slot * 11 for the last
                            // six. The slot count restarts at index 12 for the outer column at x
                            // 25.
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
                default:
                    return;
            }
        }
    }

	/**
	 * Draws the 14-slot hand bar in its compact layout. Tiles are shown face
	 * up only while isAutoAdvance or GameScreen.hud.computerTurn is set; the highlight
	 * overlay for tiles 5, 15 and 25 is drawn once per tile kind. Stops at
	 * the first empty slot.
	 */
	public static void drawItemBar(javax.microedition.lcdui.Graphics g) {
		boolean highlighted25 = false, highlighted5 = false, highlighted15 = false;
		// At most 14 slots; the loop assumes that every slot after the first 38 is also empty.
		for (int j = 0; j < 14; j++) {
			if (handTiles[j] == 38) {                 // empty slot
				break;
			}
			if (!isAutoAdvance && !GameScreen.hud.computerTurn) {  // face-down slot frame
				// The slot frame image is a horizontal strip of 18-pixel cells, so the -36 offset
				// picks the third cell (face-down) and the -18 offset below picks the second.
				g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
				g.drawImage(mahjongBandImage, defaultTile + j * 18 - 36, screenHeight, 0);
			} else {
				g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
				g.drawImage(mahjongBandImage, defaultTile + j * 18 - 18, screenHeight, 0);
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
				// tileScreenPos[kind] holds the x,y of that tile's face in the sheet, and the 16x20
				// clip shows only that face. A slot value of 38 never gets here because the loop
				// has already stopped.
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - tileScreenPos[handTiles[j]][0], screenHeight + 2 - tileScreenPos[handTiles[j]][1], 0);
				// The flag limits the overlay to the first slot holding this kind, so duplicates
				// later in the hand stay plain.
				if (handTiles[j] == 25 && GameScreen.hud.holdsBonus25 && !highlighted25) {
					g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
					// The highlight overlays sit 80 pixels down in the tile sheet, one 16-pixel
					// cell per kind: x 0 for 25, 16 for 5 and 32 for 15.
					g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1, screenHeight + 2 - 80, 0);
					highlighted25 = true;
				}
				if (handTiles[j] == 5 && GameScreen.hud.holdsBonus5 && !highlighted5) {
					g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
					g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 16, screenHeight + 2 - 80, 0);
					highlighted5 = true;
				}
				if (handTiles[j] == 15 && GameScreen.hud.holdsBonus15 && !highlighted15) {
					g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
					g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 32, screenHeight + 2 - 80, 0);
					highlighted15 = true;
				}
			}
		}
	}

	/**
	 * Draws the 14-slot hand bar fully detailed: slot frame, tile face,
	 * the tile 5/15/25 highlight, the shade over matching slots and the
	 * marker sprite below marked tiles. Stops at the first empty slot.
	 */
	public static void drawItemBarDetailed(javax.microedition.lcdui.Graphics g) {
		boolean highlighted25 = false, highlighted5 = false, highlighted15 = false;
		for (int j = 0; j < 14; j++) {
			if (handTiles[j] == 38) {                 // empty slot
				break;
			}
			g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
			g.drawImage(mahjongBandImage, defaultTile + j * 18, screenHeight, 0);
			// The detailed layout puts the tile 8 pixels down instead of 2, which leaves room for
			// the marker drawn at screenHeight + 28.
			g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
			g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - tileScreenPos[handTiles[j]][0], screenHeight + 8 - tileScreenPos[handTiles[j]][1], 0);
			if (handTiles[j] == 25 && GameScreen.hud.holdsBonus25 && !highlighted25 && !hasLeftPending) {
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1, screenHeight + 8 - 80, 0);
				highlighted25 = true;
				// The marker uses the same condition as the shade below, negated, so it only
				// appears on slots that are not shaded.
				if ((!GameScreen.hud.riichi || waitMatrix[j][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
					mirrorEffect.setFrame(fanLevel);
					mirrorEffect.paint(g, defaultTile + j * 18, screenHeight + 28);
				}
			}
			if (handTiles[j] == 5 && GameScreen.hud.holdsBonus5 && !highlighted5 && !hasMiddlePending) {
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 16, screenHeight + 8 - 80, 0);
				highlighted5 = true;
				if ((!GameScreen.hud.riichi || waitMatrix[j][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
					mirrorEffect.setFrame(fanLevel);
					mirrorEffect.paint(g, defaultTile + j * 18, screenHeight + 28);
				}
			}
			if (handTiles[j] == 15 && GameScreen.hud.holdsBonus15 && !highlighted15 && !hasRightPending) {
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - 32, screenHeight + 8 - 80, 0);
				highlighted15 = true;
				if ((!GameScreen.hud.riichi || waitMatrix[j][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
					mirrorEffect.setFrame(fanLevel);
					mirrorEffect.paint(g, defaultTile + j * 18, screenHeight + 28);
				}
			}
			if (GameScreen.hud.riichi && waitMatrix[j][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !hasMeld && !isWinHand) {
				g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
				g.drawImage(blackImage, defaultTile + j * 18, screenHeight, 0);
			}
			// marker below the slot when its tile is one of the marked tiles
			if ((!GameScreen.hud.riichi || waitMatrix[j][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
				// Only the first 10 entries of tileScoreTable[0] are checked. The break stops the
				// same marker from being painted twice on one slot.
				for (int m = 0; m < 10; m++) {
					if (handTiles[j] == tileScoreTable[0][m]) {
						mirrorEffect.setFrame(fanLevel);
						mirrorEffect.paint(g, defaultTile + j * 18, screenHeight + 28);
						break;
					}
				}
			}
		}
	}


	/**
	 * draws a black box with a layered colored border and corner images
	 */
	private static void drawFramedBox(javax.microedition.lcdui.Graphics g, int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
		g.setColor(0);
		g.fillRect(x, y, w, h);
		g.setColor(0);
		// The five nested rectangles each sit 1 pixel further in, so the border is 6 pixels thick.
		// The box needs w and h of at least 48 so the 24x24 corner images do not overlap.
		g.drawRect(x, y, w - 1, h - 1);
		g.setColor(0xBBB397);
		g.drawRect(x + 1, y + 1, w - 3, h - 3);
		g.setColor(0x622419);
		g.drawRect(x + 2, y + 2, w - 5, h - 5);
		g.drawRect(x + 3, y + 3, w - 7, h - 7);
		g.setColor(0xC49484);
		g.drawRect(x + 4, y + 4, w - 9, h - 9);
		g.setColor(0);
		g.drawRect(x + 5, y + 5, w - 11, h - 11);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 0, x, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 1, x + w - 24, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 2, x, y + h - 24, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 3, x + w - 24, y + h - 24, 24, 24);
		// The clip is reset because drawImageOffsetX may narrow it, and callers draw inside the
		// box afterwards.
		g.setClip(x, y, w, h);
	}

	/**
	 * forwards to the board scene renderer
	 */
	public static void drawOverlay(javax.microedition.lcdui.Graphics g) {
		BoardRenderer.drawScene(g);
	}
}
