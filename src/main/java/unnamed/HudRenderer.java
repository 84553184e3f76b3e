/*
 * Static drawing routines for a 320x240 mahjong table screen: the panel frame, the hand bar, seat
 * markers, round info bands, and the framed notice boxes that report bonuses and gains. Each
 * routine paints straight onto a MIDP Graphics, using shared state inherited from MahjongGame and
 * read from GameScreen and GameScreen2. The counter roomMode acts as the timer for most routines.
 * Its value decides which frames, bands and notices appear, and it slides images 13 pixels per
 * step or 1 pixel per tick. Nearly every image is cropped from a sprite sheet by setting a clip
 * and then drawing the sheet at a negative offset. drawBonusNotice and drawChipengEffect change
 * shared counters as they draw.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Extending MahjongGame lets the static methods here reach roomMode, the images, the seat values
 * and handTiles by simple name. Those members must be static to be used from static methods. The
 * class declares no fields of its own.
 */
public class HudRenderer extends MahjongGame {

    /**
     * Resets the clip to the whole screen and floods it with one colour. It then outlines four bar
     * rectangles and three joining lines in a second colour. Callers that want the frame
     * underneath other layers must call this before them, because the fill covers everything.
     */
    public static void drawPanelFrame(Graphics graphics) {
        // Other routines here leave small clips behind, so without this reset the fill would paint
        // only the last clipped area.
        graphics.setClip(0, 0, 320, 240);
        graphics.setColor(1406009);
        graphics.fillRect(0, 0, 320, 240);
        graphics.setColor(602648);
        graphics.drawRect(43, 47, 20, 137);
        graphics.drawRect(63, 43, 160, 23);
        graphics.drawRect(256, 54, 21, 140);
        graphics.drawRect(96, 169, 160, 21);
        graphics.drawLine(63, 185, 95, 185);
        graphics.drawLine(223, 42, 256, 42);
        graphics.drawLine(256, 43, 256, 53);
    }

    /**
     * Draws only while hasNineTerminals is set. The highlight covers the left half when abortChoice
     * is 0 and the right half otherwise.
     */
    public static void drawToggleButton(Graphics graphics) {
        if (hasNineTerminals) {
            // The base image sits in a 65x33 window at x 123. Each highlight window is 31 wide and
            // starts at 123 or 157, which leaves a 3-pixel gap between the two halves, from 154 to
            // 156.
            graphics.setClip(123, 162, 65, 33);
            graphics.drawImage(nineNineImage, 123, 162, 0);
            if (abortChoice == 0) {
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
     * Draws only while hasClaimed is set. It steps 18 pixels per scanIndex, the same pitch as the
     * hand bar slots. It sits 5 pixels left of and 5 pixels above the slot, so the 29x28 frame
     * wraps an 18-pixel slot. For example, scanIndex 2 places the frame at defaultTile + 31.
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
     * tier chooses a seat (1 to 4) from its own value: fourthPlaceSeat, thirdPlaceSeat,
     * secondPlaceSeat, then firstPlaceSeat. Any other seat value draws nothing for that tier.
     */
    public static void drawLevelBonus(Graphics graphics) {
        // Below 10 no tier has begun, and the notice ranges further down also need more than 10,
        // so returning early skips nothing that would show.
        if (roomMode < 10) {
            return;
        }
        // Each seat case draws the band, opens a 39x20 window and slides two copies of levelImage
        // toward each other. For seat 1, roomMode 10 puts them at 101 and 180, roomMode 12 at 127
        // and 154, and roomMode 13 at 140 and 141. Above 13 both sit at 141. Behind the same
        // window, the sheet's y offset selects a different 20-pixel row for each tier: 63 for this
        // tier, then 43, 20 and 0.
        switch (fourthPlaceSeat) {
            case 1:
                graphics.setClip(129, 149, 65, 29);
                graphics.drawImage(justBandImage, 129, 149, 0);
                graphics.setClip(141, 154, 39, 20);
                if (roomMode > 13) {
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
        // The tiers nest, so tier two needs roomMode 20 or more, tier three 30 and tier four 40.
        // Earlier tiers keep being redrawn at their resting spot, because their above-13, above-23
        // or above-33 branch stays true. At roomMode 25, for example, tiers one and two both rest
        // and tier three has not started.
        if (roomMode >= 20) {
            switch (thirdPlaceSeat) {
                case 1:
                    graphics.setClip(129, 149, 65, 29);
                    graphics.drawImage(justBandImage, 129, 149, 0);
                    graphics.setClip(141, 154, 39, 20);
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
                switch (secondPlaceSeat) {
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
                    switch (firstPlaceSeat) {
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
        // Messages are drawn only for roomMode 11 to 24 and 26 to 39, so 10, 25 and 40 or above
        // show none. The single & and | operands are plain comparisons with no side effects, so
        // they give the same result as && and ||.
        if ((roomMode > 10) & (roomMode < 25)) {
            // Once GameScreen2.choiceConfirmed is set, the +30 box is suppressed. It does not gate
            // the firstPlaceSeat block below.
            if (!GameScreen2.choiceConfirmed) {
                // scriptId -1 never reaches the +30 box.
                if (GameScreen2.scriptId != -1) {
                    // Scripts 13, 14 and 15 are kept out of the +30 message because the block
                    // below gives them their own amounts. Even then, 14 and 15 show a message only
                    // when firstPlaceSeat is 1. Script 13 never shows one.
                    if ((GameScreen2.scriptId != 13) & (GameScreen2.scriptId != 14) & (GameScreen2.scriptId != 15)) {
                        drawFramedBox(graphics, 110, 110, 100, 35);
                        graphics.setColor(15791541);
                        graphics.drawString("\u96c0\u9b42 +30", 160, 118, 17);
                    }
                }
            }
            // scriptId -1 passes the outer test, but neither inner branch matches it, so -1 ends
            // with no message in this range.
            if (firstPlaceSeat == 1) {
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
            // The gain is read from GameScreen.hud on every call, so the number shown follows any
            // change made while the box is up.
            graphics.drawString(new StringBuffer().append("\u7ecf\u9a8c +").append(GameScreen.hud.gain).toString(), 160, 118, 17);
            // The double-experience box spans y 70 to 105 and the gain box spans y 110 to 145, so
            // the two stack without overlap.
            if (GameScreen2.ownsDoubleExp) {
                drawFramedBox(graphics, 80, 70, 160, 35);
                graphics.setColor(15791541);
                graphics.drawString("\u53cc\u500d\u7ecf\u9a8c\u52a0\u6210", 160, 78, 17);
            }
        }
    }

    // 随计数增加，依次在四个座位处绘制图片的各帧
    public static void drawStages(Graphics g) {
        // The thresholds 0, 4, 8 and 12 each add one 19x19 frame from dnxbInfoImage, at sheet x 0,
        // 19, 38 and 57. The four positions are (112,130), (223,127), (190,81) and (78,81), and
        // they always use transform none, 6, 3 and 5. chosenSeat rotates the order: frame k lands
        // k positions around from chosenSeat's own spot. For example, with chosenSeat 2 the second
        // frame goes to (190,81).
        if (roomMode > 0) {
            switch (chosenSeat) {
                case 1:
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
                    // The untransformed position keeps its clip at x 112 and picks frame k by
                    // shifting the whole sheet left by 19 times k. That gives 93, 74 and 55 for
                    // frames one to three.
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
        // Past 20 the marker icon joins the frames, drawn at chosenSeat through drawDealerMarker.
        if (roomMode > 20) {
            drawDealerMarker(g);
        }
    }

    public static void drawBanner(Graphics g) {
        // 计数在 5 与 40 之间时绘制
        if (roomMode > 5 && roomMode < 40) {
            // The effect is updated before it is drawn on every call in the window, so its speed
            // follows the rate at which this method is called.
            openingEffect.update();
            openingEffect.draw(g, 161, 121);
        }
    }

    /** Fills the screen with the background colour for the current seat and draws its table. */
    public static void drawTableBackground(Graphics g) {
        // Seat 1 always gets black. The other seats get dark red when isSelfDraw is set or
        // discardSeat is 1, and dark grey otherwise. This uses the setColor(r, g, b) form.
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
        // Seat 1 passes discardRow, while seats 2 to 4 pass their own meldStack fields. A
        // currentSeat outside 1 to 4 leaves only the colour fill.
        switch (currentSeat) {
            case 1:
                HandResultRenderer.drawTable(g, discardRow);
                break;
            case 2:
                HandResultRenderer.drawTable(g, meldStackSeat2);
                break;
            case 3:
                HandResultRenderer.drawTable(g, meldStackSeat3);
                break;
            case 4:
                HandResultRenderer.drawTable(g, meldStackSeat4);
                break;
        }
    }

    /**
     * Draws the info bands of the four seats, laid out by the roomMode timer,
     * and at set timer ranges the four-god bonus notices.
     */
    public static void drawRoundInfo(Graphics g) {
        // The bands keep their first layout until roomMode passes 35 + rollValueB, then switch to
        // the second set of positions. For example, with rollValueB 5 the switch happens on tick
        // 41.
        if (roomMode <= 35 + rollValueB) {
            g.setClip(107, 168, 105, 35);
            g.drawImage(infoBandImage, 107, 168, 0);
            // rankNumImage is a vertical strip of 14-pixel digits, and digit d shows when the
            // strip is shifted up (d - 1) * 14 under a 16x14 clip. For example, rankUnits 3 draws
            // at y 177 - 28 = 149. Ranks below 10 use rankUnits, and higher ranks use rankTens.
            if (GameScreen.hud.rank < 10) {
                g.setClip(133, 177, 16, 14);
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
            // The listed scriptIds replace sprite 1 with the seatRoundId info image. The same list
            // appears again for the second layout, where mode 3 turns the region.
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
                drawSeatInfo(g, 106, 67, 3);
            } else {
                oppInfoSprites[1].draw(g, 106, 67);
            }
            oppInfoSprites[2].draw(g, 64, 79);
            oppInfoSprites[0].draw(g, 221, 43);
        }
        if ((roomMode > 3 && roomMode < 18) && (GameScreen2.scriptId != 0 && !GameScreen2.freeUpgrades)) {
            return;
        }
        // From 20 to 34 the box shows two lines chosen by GameScreen.hud.mode 0 to 5. Any other
        // mode leaves an empty framed box.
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
            // The +20000 text and its 60x20 clip drift one pixel up and one pixel left per tick.
            // It starts at (160,170) at roomMode 20 and reaches (146,156) at 34.
            if (GameScreen.hud.mode == 1 || GameScreen.hud.mode == 5) {
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xff00);
                g.drawString("+20000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
            }
            // The three loss figures belong to panels 0, 1 and 2 and drift the same way. The clip
            // is reset to the full screen because drawFramedBox left it on the box.
            if (GameScreen.hud.mode == 4 || GameScreen.hud.mode == 5) {
                g.setColor(0xfa9191);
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
        // From 37 to 52 the box depends on GameScreen2.scriptId. Any id without a case here draws
        // no box.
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
            // The offsets still count from 20, so at roomMode 37 this text starts at (143,153),
            // already 17 pixels along its drift.
            if (GameScreen2.scriptId == 6 || GameScreen2.scriptId == 8) {
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xfa9191);
                // Only fee tiers 1 and 2 show a number; tier 3 leaves the clip and colour set but
                // draws nothing.
                if (entryFeeTier == 1) {
                    g.drawString("-15000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
                } else if (entryFeeTier == 2) {
                    g.drawString("-5000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
                }
            }
            if (GameScreen2.scriptId == 11) {
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xfa9191);
                g.drawString("\u6b8b\u5e9f", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
            }
            // Script 8 matches both this block and the one above, so it shows the lower fee figure
            // and the upper +20000 together.
            if (GameScreen2.scriptId == 4 || GameScreen2.scriptId == 8) {
                g.setClip(165 - (roomMode - 20), 50 - (roomMode - 20), 60, 20);
                g.setColor(0xff00);
                g.drawString("+20000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
            }
        }
    }

    /** Shows the gain of the first non-zero four-god value, one entry per 15 ticks of the timer. */
    public static void drawBonusNotice(Graphics g) {
        // Nothing shows before tick 40 or once rollValueC reaches zero.
        if (roomMode < 40) {
            return;
        }
        if (rollValueC == 0) {
            return;
        }
        int seat;
        // Each pending entry gets a 15-tick window, indexed by npcRanks[0] - rollValueC. For
        // example, with npcRanks[0] 3 and rollValueC 3, the first window is 40 < roomMode < 55. At
        // exactly 55, rollValueC drops to 2 and the next window becomes 55 to 70. The boundary
        // ticks themselves draw nothing.
        if (roomMode > 40 + 15 * (npcRanks[0] - rollValueC)
                && roomMode < 40 + 15 * (npcRanks[0] - rollValueC) + 15) {
            seat = 1;
            // The scan finds the lowest of entries 1 to 4 that is non-zero. If all four are zero,
            // seat ends at 5 and the switch draws nothing.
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
                    // The line joins the value from npcRanks for this entry onto the label. When
                    // GameScreen2.quadrupleBonus is set, a smaller box is added above at y 70.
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
            // This fires only on the tick where roomMode equals the end of the current window. It
            // moves the window forward by 15 and zeroes the entry just shown, so the next scan
            // finds the following non-zero entry.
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
    static void drawSeatInfo(Graphics g, int x, int y, int mode) {
        if (mode == 0) {
            g.drawImage(infoImages[seatRoundId], x, y, 0);
        } else {
            // The 105x35 region matches the band clip that drawRoundInfo sets before calling this.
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
                // For transforms 6 and 5 the clip is 22x25, swapped from the 25x22 region.
                // Transform 3 keeps 25x22. These are the same transform codes drawStages uses at
                // its matching positions.
                g.setClip(234, 138, 22, 25);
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
        // The effect rises 25 pixels for each drawCount above its seat's base point. For example,
        // drawCount 2 at seat 1 draws at y 175.
        if (!chipengWordsEffect.isFinished()) {
            switch (previousSeat) {
                case 1:
                    // update is called only inside a matched seat case, so a previousSeat outside
                    // 1 to 4 neither advances nor draws the effect.
                    chipengWordsEffect.update();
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
        // fanBonus grows on every call, even after the effect has finished or when no seat
        // matched. The reset timing therefore follows the number of calls, not the effect's own
        // length.
        fanBonus++;
        if (fanBonus == 15) {
            needsRedraw = false;
            fanBonus = 0;
            winBonus = 0;
        }
    }

	/**
	 * Draws the 14-slot hand bar in its compact layout. Tiles are shown face
	 * up only while isAutoAdvance or GameScreen.hud.computerTurn is set; the highlight
	 * overlay for tiles 5, 15 and 25 is drawn once per tile kind. Stops at
	 * the first empty slot.
	 */
	public static void drawItemBar(javax.microedition.lcdui.Graphics g) {
		// Each flag turns true after the first highlighted tile of its kind, so later copies of
		// the same tile show no overlay.
		boolean highlighted25 = false, highlighted5 = false, highlighted15 = false;
		for (int j = 0; j < 14; j++) {
			if (handTiles[j] == 38) {                 // empty slot
				break;
			}
			if (!isAutoAdvance && !GameScreen.hud.computerTurn) {  // face-down slot frame
				// mahjongBandImage holds 18-pixel slot frames side by side. Shifting by 36 shows
				// the face-down frame, shifting by 18 shows the face-up one, and the detailed bar
				// uses the frame at 0.
				g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
				g.drawImage(mahjongBandImage, defaultTile + j * 18 - 36, screenHeight, 0);
			} else {
				g.setClip(defaultTile + j * 18, screenHeight, 18, 28);
				g.drawImage(mahjongBandImage, defaultTile + j * 18 - 18, screenHeight, 0);
				// The face sits 1 pixel in from the slot's left edge and 2 pixels down, inside the
				// 18x28 frame.
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
				// tileScreenPos[kind] holds the x,y of that tile's face in the sheet, and the 16x20
				// clip shows only that face. A slot value of 38 never gets here because the loop
				// has already stopped.
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - tileScreenPos[handTiles[j]][0], screenHeight + 2 - tileScreenPos[handTiles[j]][1], 0);
				if (handTiles[j] == 25 && GameScreen.hud.holdsBonus25 && !highlighted25) {
					g.setClip(defaultTile + j * 18 + 1, screenHeight + 2, 16, 20);
					// The overlays come from row 80 of mahjongWordImage, at columns 0, 16 and 32
					// for tiles 25, 5 and 15. For example, slot 3 places the tile 25 overlay at x
					// defaultTile + 55.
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
			// The detailed bar always uses the band frame at offset 0, whatever isAutoAdvance or
			// the computer turn hold.
			g.drawImage(mahjongBandImage, defaultTile + j * 18, screenHeight, 0);
			// The detailed layout puts the tile 8 pixels down instead of 2, which leaves room for
			// the marker drawn at screenHeight + 28.
			g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
			g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1 - tileScreenPos[handTiles[j]][0], screenHeight + 8 - tileScreenPos[handTiles[j]][1], 0);
			// hasLeftPending, hasMiddlePending and hasRightPending each suppress one highlight:
			// 25, 5 and 15 in that order.
			if (handTiles[j] == 25 && GameScreen.hud.holdsBonus25 && !highlighted25 && !hasLeftPending) {
				g.setClip(defaultTile + j * 18 + 1, screenHeight + 8, 16, 20);
				g.drawImage(mahjongWordImage, defaultTile + j * 18 + 1, screenHeight + 8 - 80, 0);
				highlighted25 = true;
				// This marker condition, repeated in each highlight block and in the loop below,
				// is the exact negation of the shade test's first four terms. As a result, a slot
				// that is shaded never gets a marker.
				if ((!GameScreen.hud.riichi || waitMatrix[j][0] != 38 || GameScreen.hud.computerTurn || gameState == 50) && isShowingB) {
					// setFrame runs before every paint because all slots share the same
					// mirrorEffect.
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
			// The shade also needs winDeclared and isWinHand to be clear, so it disappears once a
			// win is flagged even while riichi holds.
			if (GameScreen.hud.riichi && waitMatrix[j][0] == 38 && !GameScreen.hud.computerTurn && gameState != 50 && !winDeclared && !isWinHand) {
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
	static void drawFramedBox(javax.microedition.lcdui.Graphics g, int x, int y, int w, int h) {
		// The fill and all six outlines stay inside the clip. Each outline is inset by one pixel,
		// and its width drops by two each time. For example, with w 100 the outer outline spans
		// 100 pixels and the next one spans 98.
		g.setClip(x, y, w, h);
		g.setColor(0);
		g.fillRect(x, y, w, h);
		g.setColor(0);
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
		// Each corner piece is 24x24, indexed 0 to 3 for top-left, top-right, bottom-left and
		// bottom-right. In a box only 35 high, the top and bottom corners overlap by 13 pixels.
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 0, x, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 1, x + w - 24, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 2, x, y + h - 24, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, GameMenu.borderImage, 3, x + w - 24, y + h - 24, 24, 24);
		// The clip is left on the box, so a caller's next drawString is cropped to it. Callers
		// that draw outside the box, such as the drifting figures, set their own clip first.
		g.setClip(x, y, w, h);
	}

	/**
	 * forwards to the board scene renderer
	 */
	public static void drawOverlay(javax.microedition.lcdui.Graphics g) {
		BoardRenderer.drawScene(g);
	}
}
