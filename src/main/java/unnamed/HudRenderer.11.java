package unnamed;

import config.ButtonFlags;
import javax.microedition.lcdui.Graphics;

public final class HudRenderer extends MahjongGame {

	/**
	 * Draws the 14-slot hand bar in its compact layout. Tiles are shown face
	 * up only while faceUp or ButtonFlags.showTiles is set; the highlight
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
			if (!faceUp && !ButtonFlags.showTiles) {  // face-down slot frame
				// The slot frame image is a horizontal strip of 18-pixel cells, so the -36 offset
				// picks the third cell (face-down) and the -18 offset below picks the second.
				g.setClip(barX + j * 18, barY, 18, 28);
				g.drawImage(slotFrameImage, barX + j * 18 - 36, barY, 0);
			} else {
				g.setClip(barX + j * 18, barY, 18, 28);
				g.drawImage(slotFrameImage, barX + j * 18 - 18, barY, 0);
				g.setClip(barX + j * 18 + 1, barY + 2, 16, 20);
				// tileCrop[kind] holds the x,y of that tile's face in the sheet, and the 16x20
				// clip shows only that face. A slot value of 38 never gets here because the loop
				// has already stopped.
				g.drawImage(tileImage, barX + j * 18 + 1 - tileCrop[handTiles[j]][0], barY + 2 - tileCrop[handTiles[j]][1], 0);
				// The flag limits the overlay to the first slot holding this kind, so duplicates
				// later in the hand stay plain.
				if (handTiles[j] == 25 && ButtonFlags.highlightTile25 && !highlighted25) {
					g.setClip(barX + j * 18 + 1, barY + 2, 16, 20);
					// The highlight overlays sit 80 pixels down in the tile sheet, one 16-pixel
					// cell per kind: x 0 for 25, 16 for 5 and 32 for 15.
					g.drawImage(tileImage, barX + j * 18 + 1, barY + 2 - 80, 0);
					highlighted25 = true;
				}
				if (handTiles[j] == 5 && ButtonFlags.highlightTile5 && !highlighted5) {
					g.setClip(barX + j * 18 + 1, barY + 2, 16, 20);
					g.drawImage(tileImage, barX + j * 18 + 1 - 16, barY + 2 - 80, 0);
					highlighted5 = true;
				}
				if (handTiles[j] == 15 && ButtonFlags.highlightTile15 && !highlighted15) {
					g.setClip(barX + j * 18 + 1, barY + 2, 16, 20);
					g.drawImage(tileImage, barX + j * 18 + 1 - 32, barY + 2 - 80, 0);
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
			g.setClip(barX + j * 18, barY, 18, 28);
			g.drawImage(slotFrameImage, barX + j * 18, barY, 0);
			// The detailed layout puts the tile 8 pixels down instead of 2, which leaves room for
			// the marker drawn at barY + 28.
			g.setClip(barX + j * 18 + 1, barY + 8, 16, 20);
			g.drawImage(tileImage, barX + j * 18 + 1 - tileCrop[handTiles[j]][0], barY + 8 - tileCrop[handTiles[j]][1], 0);
			if (handTiles[j] == 25 && ButtonFlags.highlightTile25 && !highlighted25 && !tile25HighlightHidden) {
				g.setClip(barX + j * 18 + 1, barY + 8, 16, 20);
				g.drawImage(tileImage, barX + j * 18 + 1, barY + 8 - 80, 0);
				highlighted25 = true;
				// The marker uses the same condition as the shade below, negated, so it only
				// appears on slots that are not shaded.
				if ((!ButtonFlags.shadeSlots || slotInfo[j][0] != 38 || ButtonFlags.showTiles || instanceState == 50) && showMarkers) {
					markerSprite.setFrame(markerFrame);
					markerSprite.paint(g, barX + j * 18, barY + 28);
				}
			}
			if (handTiles[j] == 5 && ButtonFlags.highlightTile5 && !highlighted5 && !tile5HighlightHidden) {
				g.setClip(barX + j * 18 + 1, barY + 8, 16, 20);
				g.drawImage(tileImage, barX + j * 18 + 1 - 16, barY + 8 - 80, 0);
				highlighted5 = true;
				if ((!ButtonFlags.shadeSlots || slotInfo[j][0] != 38 || ButtonFlags.showTiles || instanceState == 50) && showMarkers) {
					markerSprite.setFrame(markerFrame);
					markerSprite.paint(g, barX + j * 18, barY + 28);
				}
			}
			if (handTiles[j] == 15 && ButtonFlags.highlightTile15 && !highlighted15 && !tile15HighlightHidden) {
				g.setClip(barX + j * 18 + 1, barY + 8, 16, 20);
				g.drawImage(tileImage, barX + j * 18 + 1 - 32, barY + 8 - 80, 0);
				highlighted15 = true;
				if ((!ButtonFlags.shadeSlots || slotInfo[j][0] != 38 || ButtonFlags.showTiles || instanceState == 50) && showMarkers) {
					markerSprite.setFrame(markerFrame);
					markerSprite.paint(g, barX + j * 18, barY + 28);
				}
			}
			if (ButtonFlags.shadeSlots && slotInfo[j][0] == 38 && !ButtonFlags.showTiles && instanceState != 50 && !shadeDisabled && !shadeHidden) {
				g.setClip(barX + j * 18, barY, 18, 28);
				g.drawImage(shadeImage, barX + j * 18, barY, 0);
			}
			// marker below the slot when its tile is one of the marked tiles
			if ((!ButtonFlags.shadeSlots || slotInfo[j][0] != 38 || ButtonFlags.showTiles || instanceState == 50) && showMarkers) {
				// Only the first 10 entries of markedTiles[0] are checked. The break stops the
				// same marker from being painted twice on one slot.
				for (int m = 0; m < 10; m++) {
					if (handTiles[j] == markedTiles[0][m]) {
						markerSprite.setFrame(markerFrame);
						markerSprite.paint(g, barX + j * 18, barY + 28);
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
