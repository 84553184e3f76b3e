/*
 * Draws the floating payment numbers of one battle step over the four seats. drawBattleStatus
 * picks the self-draw or the discard layout from isSelfDraw and moves every seat anchor up and
 * left by roomMode. For each seat it shows, it picks a payment: the HandScorer values, or scoreA
 * to scoreD under some hud modes and scriptIds. It counts that payment's digits through the shared
 * dealerScore field and passes both to GraphicsUtil.drawFrameRow. Depending on currentSeat, hud
 * mode and scriptId, it also draws one or two framed text banners at y 165 and y 196. Of the
 * shared fields, it writes only dealerScore.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * 战斗 HUD 绘制类。
 */
public final class BattleStatusRenderer extends HudRenderer {

    /**
     * Draws the score numbers over the seats for one battle step. When isSelfDraw is set, every
     * seat except currentSeat gets a number; otherwise only discardSeat does. If the seat value is
     * outside 1..4, no number is drawn.
     */
    public static void drawBattleStatus(Graphics graphics) {
        // These are the seat anchors before the roomMode drift: seat 1 at (98, 136), seat 2 at
        // (210, 133), seat 3 at (175, 85) and seat 4 at (60, 85).
        byte baseSeat1X = 98;
        short baseSeat1Y = 136;
        short baseSeat2X = 210;
        short baseSeat2Y = 133;
        short baseSeat3X = 175;
        byte baseSeat3Y = 85;
        byte baseSeat4X = 60;
        byte baseSeat4Y = 85;
        int seat1Y;
        int seat1X;
        // Both branches move every anchor up and left by one pixel per unit of roomMode on each
        // axis. At roomMode 10, seat 1 is drawn at (88, 126) and seat 4 at (50, 75).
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
            // The full-screen clip replaces whatever smaller clip earlier drawing left behind, so
            // the banners and numbers are not cut off.
            graphics.setClip(0, 0, 320, 240);
            // Each case draws the numbers for the three seats other than currentSeat. The seat
            // that matches chosenSeat shows selfDrawPayB and the others show selfDrawPayA as their
            // score.
            switch (currentSeat) {
                // currentSeat 1 leaves seat 1 without a number, so seats 2, 3 and 4 are drawn.
                case 1:
                    // In this branch the seat-1 banner is shown for mode 2 or 5. The discard
                    // branch below uses 1 or 5 for the same banner.
                    if (GameScreen.hud.mode == 2 || GameScreen.hud.mode == 5) {
                        // The banner is a 140x30 framed box centred on x 160. Its text goes 6
                        // pixels lower with anchor 17, which is Graphics.TOP | Graphics.HCENTER.
                        drawFramedBox(graphics, 90, 165, 140, 30);
                        graphics.setColor(13280756);
                        graphics.drawString("\u81ea\u8eab\u767d\u864e\u52a0\u6210", 160, 171, 17);
                    }

                    // chosenSeat marks the one seat that gets the B payment. If it equals
                    // currentSeat or lies outside 1 to 4, every seat drawn shows the A value.
                    if (chosenSeat == 2) {
                        dealerScore = HandScorer.selfDrawPayB;

                        // count the decimal digits of the score
                        for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                        }

                        // The digit count tells drawFrameRow how many frames of numLetImage to lay
                        // out for the value. The same 10 and 11 are passed at every call in this
                        // method.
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
                        // With any other scriptId, seat 3 shows selfDrawPayB when it is chosen and
                        // selfDrawPayA otherwise, and control goes on to the seat-4 code below.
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
                            // Here scoreB takes the place of selfDrawPayB: it is used for the
                            // chosen seat, and scoreA for any other.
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

                    // This is seat 4 on the normal path. Each arm returns, so control never falls
                    // into the next case.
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
                // currentSeat 2 leaves seat 2 out, so seats 1, 3 and 4 get numbers. No y-165
                // banner is drawn in this case.
                case 2:
                    // For mode 3 or 5, seat 1 shows scoreA/scoreB instead of the HandScorer
                    // values. A banner is also placed at y 196, below the one at y 165.
                    if (GameScreen.hud.mode != 3 && GameScreen.hud.mode != 5) {
                        // Modes other than 3 and 5 give seat 1 the HandScorer pair and no banner.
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

                        // This banner comes after seat 1's number and uses a different colour from
                        // the y-165 banner.
                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                    }

                    // Seats 3 and 4 follow the same rule as in case 1. Seat 3 takes scoreA/scoreB
                    // for scriptId 7, 8 and 17 and the HandScorer values otherwise. Seat 4 always
                    // takes the HandScorer values.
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

                    // The normal-path seat 4 is the same as in case 1 and ends the case on either
                    // arm.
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
                // currentSeat 3 leaves seat 3 out, so seats 1, 2 and 4 get numbers. Seat 1 has the
                // same mode 3 and 5 variant as in case 2.
                case 3:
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

                    // scriptId 1 or 8 adds a y-165 banner in its own colour. When the mode is also
                    // 3 or 5, both banners are on screen together.
                    if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 8) {
                        drawFramedBox(graphics, 90, 165, 140, 30);
                        graphics.setColor(15102337);
                        graphics.drawString("\u53d7\u767d\u864e\u4f24\u5bb3", 160, 171, 17);
                    }

                    // Seats 2 and 4 have no scriptId variant in this case. They always use the
                    // selfDrawPay pair.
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

                    // Seat 4 ends case 3 on either arm.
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
                // currentSeat 4 leaves seat 4 out, so seats 1, 2 and 3 get numbers in that order.
                // Seat 3 comes last, so its scriptId branch can return at once.
                case 4:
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

                    // Seat 2 always uses the selfDrawPay pair, whatever the mode or scriptId.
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
            // In the discard layout, the anchors drift with roomMode exactly as in the self-draw
            // branch.
            seat1X = baseSeat1X - roomMode;
            seat1Y = baseSeat1Y - roomMode;
            int seat2X = baseSeat2X - roomMode;
            int seat2Y = baseSeat2Y - roomMode;
            int seat3X = baseSeat3X - roomMode;
            int seat3Y = baseSeat3Y - roomMode;
            int seat4X = baseSeat4X - roomMode;
            int seat4Y = baseSeat4Y - roomMode;
            int digits;
            // The clip is reset here for the same reason as in the self-draw branch.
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

            // Only discardSeat gets a number. It shows ronPayB when discardSeat equals chosenSeat
            // and ronPayA otherwise, and each case ends the method after that single number.
            switch (discardSeat) {
                case 1:
                    // For mode 3 or 5, seat 1 shows scoreC/scoreD plus the y-196 banner. The
                    // method then returns, which skips the discard-score path.
                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                        // scoreD takes the chosen-seat role and scoreC the other, in place of
                        // ronPayB and ronPayA.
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

                        drawFramedBox(graphics, 90, 196, 140, 30);
                        graphics.setColor(13165177);
                        graphics.drawString("\u81ea\u8eab\u7384\u6b66\u62b5\u6321", 160, 202, 17);
                        return;
                    }

                    // With any other mode, seat 1 falls back to the ronPay pair and no y-196
                    // banner.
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
                    // For scriptId 7, 8 and 17, seat 3 takes scoreC/scoreD instead of the ronPay
                    // pair.
                    if (GameScreen2.scriptId == 7 || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 8) {
                        // This y-196 banner appears only when currentSeat is 1. It uses the same
                        // colour as the scriptId banner of the self-draw case 3.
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

                    // Any other scriptId gives seat 3 the ronPay pair.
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

                    // A seat 4 that is not chosen shows ronPayA, and the switch then ends.
                    dealerScore = HandScorer.ronPayA;

                    for(digits = 1; (dealerScore /= 10) != 0; ++digits) {
                    }

                    GraphicsUtil.drawFrameRow(graphics, numLetImage, seat4X, seat4Y, 10, 11, digits, HandScorer.ronPayA);
            }

        }
    }
}
