/*
 * Static drawing routines for the table screen, all reading state inherited from HudRenderer
 * (gameState, seat numbers, counters and images) and the seat panels held by GameScreen. Nearly
 * every draw is a setClip followed by drawing a sprite sheet at an offset, so that only one cell
 * of the sheet shows through the clip rectangle. No method resets the clip, and each sets its own
 * before drawing. Seats are numbered 1 to 4, and any other seat value falls through every switch,
 * so nothing is drawn for it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PanelRenderer extends HudRenderer {

	// Seat positions: 1 -> (125, 136), 2 -> (235, 135), 3 -> (205, 88), 4 -> (91, 89)
	public static void drawButtons(Graphics g) {
		// In state 60 both lei overlays are drawn, but only after a win is declared and only with
		// hasBigScore set.
		if (60 == gameState && winDeclared && hasBigScore) {
			// On a self draw every seat except currentSeat gets the overlay, so currentSeat 1
			// marks seats 4, 3 and 2. On a discard win only discardSeat is marked.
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

		// State 70 draws one overlay per seat instead of the pair drawn in state 60, and it does
		// not check winDeclared.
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
				// For a discard win here, seat 1 gets leiRight while seats 2 to 4 get leiLeft.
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

	/**
	 * Each seat whose panel has riichi set gets its lizhiEffects entry drawn at a fixed spot.
	 * GameScreen.hud is paired with entry 0, and panels[0..2] with entries 1 to 3.
	 */
	public static void drawTargets(Graphics g) {
		if (GameScreen.hud.riichi) {
			if (50 == gameState) {
				lizhiEffects[0].draw(g, 153, 160);
			}
			// The entry is drawn again whenever it sits on a given frame (3 or 5, depending on the
			// entry), even outside states 50 and 51. In the matching state with that frame, it is
			// drawn twice.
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
		// The cursor rises 25 pixels per drawCount step: 0 puts it at y 160, and 2 puts it at y
		// 110.
		graphics.setClip(253, 160 - drawCount * 25, 28, 14);
		GraphicsUtil.drawImageRegion(graphics, arrowImage, 0, 0, 14, 28, 253, 160 - drawCount * 25, 5);
	}

	/**
	 * Draws a stack of claim rows upward from y 158, one per pendingClaims entry up to
	 * scoreCounter. A shadow cap is drawn below the stack and another above it.
	 */
	public static void drawQueue(Graphics graphics) {
		graphics.setClip(223, 183, 35, 25);
		graphics.drawImage(chipengShadowImage, 188, 183, 0);
		// The top cap sits above the highest row. With scoreCounter 3 it lands at 137 - 50 = 87,
		// above the rows at 158, 133 and 108.
		graphics.setClip(223, 137 - (scoreCounter - 1) * 25, 35, 21);
		graphics.drawImage(chipengShadowImage, 153, 137 - (scoreCounter - 1) * 25, 0);
		for (int i = 0; i < scoreCounter; i++) {
			// An entry of 38 ends the whole method, so no row at or past it is drawn.
			if (pendingClaims[i] == 38) {
				return;
			}
			graphics.setClip(223, 158 - i * 25, 35, 25);
			graphics.drawImage(chipengShadowImage, 223, 158 - i * 25, 0);
			// pendingClaims[i] indexes chipengEffects directly, so each entry before a 38 must be
			// a valid index.
			chipengEffects[pendingClaims[i]].draw(graphics, 228, 157 - i * 25);
		}
	}

	/**
	 * Lays out the info band, then one seat cell in each of four slots, the currentSeat marker,
	 * the rank and the four money numbers. Cells and markers are skipped in states 92, 93 and 95.
	 */
	public static void drawPanel(Graphics graphics) {
		graphics.setClip(110, 128, 105, 35);
		graphics.drawImage(infoBandImage, 110, 128, 0);
		if (gameState != 93 && gameState != 92 && gameState != 95) {
			// dnxbInfoImage holds four 19-pixel cells at columns 0, 19, 38 and 57. Drawing the
			// sheet at x 112 - c shows column c, so seat 2 draws it at 55 and shows column 57.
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
			// Each slot steps one cell back per seat, wrapping around. Here seat 1 shows column 38
			// and seat 4 shows column 57. The last number passed to drawImageRegion differs per
			// slot, so each slot draws the cell with its own transform.
			switch (chosenSeat) {
				case 1:
					graphics.setClip(190, 81, 19, 19);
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
			// The currentSeat marker is a 23 by 5 strip. The clips for seats 2 and 4 are 5 wide
			// and 23 high instead, to fit a standing strip.
			switch (currentSeat) {
				case 1:
					graphics.setClip(189, 155, 23, 5);
					graphics.drawImage(yellowImage, 189, 155, 0);
					break;
				case 2:
					graphics.setClip(248, 46, 5, 23);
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
		// Below 10 the digit shown is rankUnits, and rankImage is drawn 13 pixels left so the clip
		// shows its second cell. From 10 up the digit is rankTens and the first cell shows.
		if (GameScreen.hud.rank < 10) {
			graphics.setClip(136, 137, 16, 14);
			// Digits are stacked in 14-pixel rows, and value d shows row d - 1. For example,
			// rankUnits 3 draws the strip at y 109 so that rows 28 to 41 fall in the clip.
			graphics.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankUnits - 1) * 14, 0);
			graphics.setClip(152, 138, 13, 12);
			graphics.drawImage(rankImage, 139, 138, 0);
		} else {
			graphics.setClip(136, 137, 16, 14);
			graphics.drawImage(rankNumImage, 136, 137 - (GameScreen.hud.rankTens - 1) * 14, 0);
			graphics.setClip(152, 138, 13, 12);
			graphics.drawImage(rankImage, 152, 138, 0);
		}
		// In state 91 with roomMode 11 to 19, all four money slots show randomIndex instead of
		// each seat's coins.
		if (gameState == 91 && roomMode > 10 && roomMode < 20) {
			// count decimal digits
			int tmp = randomIndex;
			int j = 1;
			// Counts digits by dividing until zero: 30000 gives 3000, 300, 30, 3, 0, so five
			// digits. A value of 0 still counts one digit, and the sign of a negative value is not
			// counted.
			while ((tmp /= 10) != 0) {
				j++;
			}
			GraphicsUtil.drawFrameRowSpaced(graphics, moneyNumImage, 203, 140, 6, 8, j, randomIndex, 5);
			// The reversed row starts 5 pixels further left for each digit fewer than six. For j =
			// 5 it starts at 142, and for j = 6 at 147.
			GraphicsUtil.drawFrameRowSpacedReversed(graphics, moneyNumImage, 147 - 5 * (6 - j), 82, 6, 8, j, randomIndex, 5);
			GraphicsUtil.drawFrameColumnReversed(graphics, moneyNumImage, 233, 84 - 5 * (6 - j), 6, 8, j, randomIndex, 5);
			GraphicsUtil.drawFrameColumn(graphics, moneyNumImage, 79, 172, 6, 8, j, randomIndex, 5);
		} else {
			int tmp = GameScreen.hud.coins;
			int i = 1;
			while ((tmp /= 10) != 0) {
				i++;
			}
			// A bankrupt seat shows its negative coins as a positive magnitude in the red digits,
			// with drawTick drawing the minus sign beside it.
			if (GameScreen.hud.bankrupt) {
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
		// More than 10 wall tiles shows the first zanpaiImage cell, the lower 12-pixel half of the
		// word image and the normal digits. From 10 down it shows the second cell, shifted 22
		// pixels, the upper half of the word image and red digits.
		if (wallTilesLeft > 10) {
			graphics.setClip(196, 114, 22, 16);
			graphics.drawImage(zanpaiImage, 196, 114, 0);
			graphics.setClip(196, 103, 22, 12);
			// Drawn at y 91, the word image shows its rows 12 to 23 through the clip starting at
			// 103.
			graphics.drawImage(zanpaiWordImage, 196, 91, 0);
			if (gameState != 80 && gameState != 90 && gameState != 92 && gameState != 93) {
				// The two-digit count is hidden in states 80, 90, 92 and 93, while the panel
				// behind it still draws.
				GraphicsUtil.drawFrameRow(graphics, zanpaiNumImage, 202, 118, 5, 8, 2, wallTilesLeft);
			}
		} else {
			graphics.setClip(196, 114, 22, 16);
			graphics.drawImage(zanpaiImage, 174, 114, 0);
			graphics.setClip(196, 103, 22, 12);
			graphics.drawImage(zanpaiWordImage, 196, 103, 0);
			if (gameState != 80 && gameState != 90 && gameState != 92 && gameState != 93) {
				GraphicsUtil.drawFrameRow(graphics, zanpaiNumRedImage, 202, 118, 5, 8, 2, wallTilesLeft);
			}
		}
	}
}
