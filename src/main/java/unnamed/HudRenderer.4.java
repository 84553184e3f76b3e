package unnamed;

import javax.microedition.lcdui.Graphics;

public final class HudRenderer extends MahjongGame {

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
            if (GameScreen.playerStats.rank < 10) {
                g.setClip(133, 177, 16, 14);
                // The digit image is a vertical strip of 14-pixel cells; shifting it up by (digit
                // - 1) * 14 shows that digit's cell in the 16x14 clip, so digit 1 sits at offset 0
                // and digit 3 at offset -28.
                g.drawImage(rankNumImage, 133, 177 - (GameScreen.playerStats.rankUnits - 1) * 14, 0);
                g.setClip(149, 178, 13, 12);
                g.drawImage(rankImage, 136, 178, 0);
            } else {
                g.setClip(133, 177, 16, 14);
                g.drawImage(rankNumImage, 133, 177 - (GameScreen.playerStats.rankTens - 1) * 14, 0);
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
            if (GameScreen.playerStats.rank < 10) {
                g.setClip(136, 137, 16, 14);
                g.drawImage(rankNumImage, 136, 137 - (GameScreen.playerStats.rankUnits - 1) * 14, 0);
                g.setClip(152, 138, 13, 12);
                g.drawImage(rankImage, 139, 138, 0);
            } else {
                g.setClip(136, 137, 16, 14);
                g.drawImage(rankNumImage, 136, 137 - (GameScreen.playerStats.rankTens - 1) * 14, 0);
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
            switch (GameScreen.playerStats.guardianBonus) {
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
            if (GameScreen.playerStats.guardianBonus == 1 || GameScreen.playerStats.guardianBonus == 5) {
                // The floating number moves one pixel up and left per tick from its start, so at
                // roomMode 30 it is drawn at (150, 160); the clip is moved along with it.
                g.setClip(160 - (roomMode - 20), 170 - (roomMode - 20), 60, 20);
                g.setColor(0xff00);
                g.drawString("+20000", 160 - (roomMode - 20), 170 - (roomMode - 20), 0);
            }
            if (GameScreen.playerStats.guardianBonus == 4 || GameScreen.playerStats.guardianBonus == 5) {
                g.setColor(0xfa9191);
                // The loss numbers are spread over three seats, so the clip is reset to the full
                // screen instead of clipping each string.
                g.setClip(0, 0, 320, 240);
                // The shown loss depends on the panel's current life: 60000 or more shows -30000,
                // 20000 or more shows -15000, and anything lower shows -5000.
                if (GameScreen.panels[0].life >= 60000) {
                    g.drawString("-30000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else if (GameScreen.panels[0].life >= 20000) {
                    g.drawString("-15000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else {
                    g.drawString("-5000", 252 - (roomMode - 20), 115 - (roomMode - 20), 0);
                }
                if (GameScreen.panels[1].life >= 60000) {
                    g.drawString("-30000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                } else if (GameScreen.panels[1].life >= 20000) {
                    g.drawString("-15000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                } else {
                    g.drawString("-5000", 165 - (roomMode - 20), 50 - (roomMode - 20), 0);
                }
                if (GameScreen.panels[2].life >= 60000) {
                    g.drawString("-30000", 75 - (roomMode - 20), 115 - (roomMode - 20), 0);
                } else if (GameScreen.panels[2].life >= 20000) {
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
                // Only round counts 1 and 2 show a number; any other count leaves the clip and
                // colour set but draws nothing.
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
}
