/*
 * Draws two overlays of the battle screen from HudRenderer's shared state: the ting badges, which
 * appear one by one as roomMode rises, and the two rows of tiles held in tileBuffer. Neither
 * method changes any state. Each image is drawn inside a small clip rectangle and shifted so that
 * only the wanted slice of a sprite strip shows through it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BadgeRenderer extends HudRenderer {

	/**
	 * Draws the ting badges in a fixed order as roomMode rises: own seat at 15, then panels 0, 1
	 * and 2 at 25, 35 and 45; each badge needs every earlier threshold too.
	 */
	public static void drawBadges(final Graphics graphics)
	{
		if (roomMode > 2)
		{
			// The word effect is drawn centred on the 320x240 screen from roomMode 3 on, before
			// any badge threshold is reached.
			chipengWordsEffect.draw(graphics, 160, 120);
			if (roomMode >= 15)
			{
				graphics.setClip(128, 196, 65, 29);
				graphics.drawImage(justBandImage, 128, 196, 0);
				if (!isAutoAdvance && !GameScreen.hud.computerTurn || skipAutoAdvance)
					graphics.setClip(140, 200, 37, 20);
				else
					graphics.setClip(140, 200, 37, 20);
				// The strip is drawn 79 or 59 pixels above the clip, so a different 20-pixel-high
				// slice of tingBigImage shows. The own seat takes the 79 slice when the player is
				// neither auto-advancing nor waiting on a computer turn, or when skipAutoAdvance
				// is set.
				graphics.drawImage(tingBigImage, 140, 200 - (!isAutoAdvance && !GameScreen.hud.computerTurn || skipAutoAdvance ? 79 : 59), 0);
				if (roomMode >= 25)
				{
					graphics.setClip(245, 106, 65, 29);
					graphics.drawImage(justBandImage, 245, 106, 0);
					if (GameScreen.panels[0].riichi)
						graphics.setClip(259, 110, 37, 20);
					else
						graphics.setClip(259, 110, 37, 20);
					// The opponent panels use the opposite order: riichi picks the 59 slice, and
					// anything else picks 79.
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
		// This lone 3-pixel strip lies just right of the last back-row column: slot 6 starts at
		// 100 + 13*6 = 178, and its 14-pixel shadow ends at 192.
		graphics.setClip(192, 112, 3, 18);
		graphics.drawImage(shadowImage, 170, 102, 0);
		for (int i = 0; i < 7; i++)
		{
			if (tileBuffer[i + 7] != 38)
			{
				// Slot i sits at x 100 + 13*i. The shadow image is placed 8 pixels left of the
				// slot so that the same part of it falls into every clip.
				graphics.setClip(100 + 13 * i, 110, 14, 20);
				graphics.drawImage(shadowImage, 100 + 13 * i - 8, 102, 0);
			}
		}
		for (int i = 0; i < 7; i++)
		{
			if (tileBuffer[i + 7] != 38)
			{
				graphics.setClip(100 + 13 * i, 106, 13, 21);
				// Drawing the band 80 pixels to the left shows its 13-pixel slice that starts at
				// column 80. The back row sits 5 pixels lower than the front row, at 106 against
				// 101.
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
		// Slot 2 is drawn face up even when it holds 38. The band goes 67 pixels left of 126, so a
		// different slice shows than the column-80 slice used for plain backs, and the face is
		// drawn over it.
		graphics.setClip(126, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 59, 101, 0);
		graphics.setClip(126, 101, 12, 15);
		// tileHandPos gives the position of the tile's face inside wxImage. Subtracting it moves
		// that face into the 12x15 clip at the top of the tile.
		graphics.drawImage(wxImage, 126 - tileHandPos[tileBuffer[2]][0], 101 - tileHandPos[tileBuffer[2]][1], 0);
		// The blue overlay marks a tile matching the hand tile at scanIndex, only in states 30, 20
		// or 0 while isShowingA is set.
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[2] == handTiles[scanIndex])
		{
			graphics.setClip(126, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 126, 101, 0);
		}
		// kongCount adds faces at slots 3 to 6, one per unit up to 4; each return skips every
		// later slot.
		if (kongCount < 1)
			return;
		// Slots 3 to 6 repeat the steps of slot 2 at 13-pixel intervals, with the same 67-pixel
		// band offset: 139-72, 152-85, 165-98 and 178-111.
		graphics.setClip(139, 101, 13, 21);
		graphics.drawImage(mahjongBandImage, 72, 101, 0);
		graphics.setClip(139, 101, 12, 15);
		graphics.drawImage(wxImage, 139 - tileHandPos[tileBuffer[3]][0], 101 - tileHandPos[tileBuffer[3]][1], 0);
		if ((gameState == 30 || gameState == 20 || gameState == 0) && isShowingA && tileBuffer[3] == handTiles[scanIndex])
		{
			graphics.setClip(139, 101, 13, 21);
			graphics.drawImage(blueTile1Image, 139, 101, 0);
		}
		if (kongCount < 2)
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
		if (kongCount < 3)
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
		if (kongCount != 4)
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
}
