package unnamed;

import game.ButtonFlags;
import javax.microedition.lcdui.Graphics;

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
                            // The left copy starts at 103 in this tier, where the other tiers use
                            // 104. It reaches 142 at step 3 rather than meeting at the rest x of
                            // 143.
                            graphics.drawImage(levelImage, 103 + 13 * (roomMode - 30), 34, 0);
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
            // experienceGain number. The text is centred at x 160 using anchor 17, which combines
            // HCENTER and TOP.
            drawFramedBox(graphics, 60, 110, 200, 35);
            graphics.setColor(15791541);
            graphics.drawString(new StringBuffer().append("\u7ecf\u9a8c +").append(ButtonFlags.experienceGain).toString(), 160, 118, 17);
            // This is drawn as a second box above the experience box, at y 70, so both stay
            // visible when the flag is set.
            if (GameScreen2.flagU) {
                drawFramedBox(graphics, 80, 70, 160, 35);
                graphics.setColor(15791541);
                graphics.drawString("\u53cc\u500d\u7ecf\u9a8c\u52a0\u6210", 160, 78, 17);
            }
        }
    }

}
