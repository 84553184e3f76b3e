/*
 * Runs the in-game pause menu of the mahjong table as a small state machine on a 320x240 layout.
 * update advances the frame-based slide-in and slide-out animations. paint draws whatever
 * screenState selects, and handleKey moves between the menu, the help pages and the music and quit
 * prompts. These three methods share the static fields: handleKey fills menuItems with wrapped
 * text, and paint scrolls it using frameCounter and scrollOffset. loadImages must run before
 * paint, and resetState starts each opening with the slide-in, which ends by handing control back
 * to MahjongGame.stateBeforeMenu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every member is static, so there is one menu shared by the whole program; destroy clears only
 * part of that state.
 */
public final class GameMenu
{

	/**
	 * Read by update, paint and handleKey. resetState sets it to 0 so that each opening begins
	 * with the slide-in.
	 */
	public static int screenState;
	// 0: panel sliding in,
	// 1: panel sliding out,
	// 2: idle,
	// 3: help pages,
	// 4: music prompt,
	// 5: return-to-main-menu prompt,
	// 6: menu

	public static int frameCounter = 0;
	/**
	 * handleKey wraps it over 0..3 in both directions; paintMenuItems and drawSelector both
	 * highlight this index.
	 */
	public static int selectedItem = 0;
	// 0: 游戏继续 1: 游戏帮助 2: 游戏设置 3: 回主菜单

	public static Vector menuItems = new Vector();

	/**
	 * Pixels the help text has scrolled up. paint, not update, advances it, and it wraps once it
	 * equals menuItems.size()*20+5, after the last line has passed the top.
	 */
	public static int scrollOffset = 0;
	/**
	 * Help category 0..4. Category 4 pages through dialogTexts[41+pageIndex]; the others each load
	 * a fixed range of dialogTexts.
	 */
	public static int subMenu = 0;

	// menu images
	public static Image borderImage;
	public static Image arrowImage;
	/**
	 * Wraps over 0..41, so dialogTexts needs indexes 41..82 and GameScreen2.descriptions needs
	 * indexes 0..41.
	 */
	public static int pageIndex = 0;

	/**
	 * borderImage is drawn by both the panel and the dialog frame. arrowImage is loaded only when
	 * GameConfig.musicEnabled is false, yet paint draws it for help category 4.
	 */
	public static void loadImages()
	{
		borderImage = GraphicsUtil.loadImage("/menu/border.png");
		GraphicsUtil.loadImage("/menu/block.png");
		if (!GameConfig.musicEnabled)
		{
			arrowImage = GraphicsUtil.loadImage("/menu/bigarrow.png");
		}
	}

	/**
	 * Leaves frameCounter untouched; each finished slide already resets it to 0.
	 */
	public static void resetState()
	{
		screenState = 0;
	}

	/**
	 * Called once per frame. States 2, 4, 5 and 6 do not animate here.
	 */
	public static void update()
	{
		switch (screenState)
		{
			case 0:
				// Pre-increment: on the fifth update the panel is at rest and state 6 accepts
				// input.
				if (++frameCounter == 5)
				{
					screenState = 6;
					frameCounter = 0;
				}
				break;
			case 1:
				// screenState stays 1 after control returns to the game, so resetState is needed
				// before the menu can be shown again.
				if (++frameCounter == 5)
				{
					MahjongGame.gameState = MahjongGame.stateBeforeMenu;
					frameCounter = 0;
				}
				break;
			case 2:
				break;
			case 3:
				// Drives the help page's scroll pause and the arrow blink; the cap keeps the
				// counter bounded.
				if (++frameCounter > 100000)
				{
					frameCounter = 0;
				}
				break;
		}
	}

    /**
     * btn marks states 3 and 6, which also show the confirm and back labels.
     */
    public static void paint(Graphics g)
	{
		boolean btn = false;
		switch (screenState)
		{
			case 0:
				// x = 320 - 20*frameCounter gives 320, 300, ..., 240, and state 6 then draws at
				// 220, so the 100-wide panel enters from the right edge.
				drawPanel(g, 320 - 20 * frameCounter, 0, 100, 240);
				break;
			case 1:
				// Mirrors the slide-in: x grows from the resting 220 toward 320.
				drawPanel(g, 220 + 20 * frameCounter, 0, 100, 240);
				break;
			case 2:
				break;
			case 3:
				drawDialogBox(g, 40, 50, 240, 150);
				g.setColor(113, 26, 110);
				switch (subMenu)
				{
					case 0:
						drawOutlinedText(g, "游戏介绍", 160, 60);
						break;
					case 1:
						drawOutlinedText(g, "操作说明", 160, 60);
						break;
					case 2:
						drawOutlinedText(g, "四神属性", 160, 60);
						break;
					case 3:
						drawOutlinedText(g, "基本规则", 160, 60);
						break;
					case 4:
						drawOutlinedText(g, "番型介绍", 160, 60);
						g.setColor(0xefa23f);
						g.drawString(GameScreen2.descriptions[pageIndex], 160, 95, Graphics.TOP | Graphics.HCENTER);
						break;
				}
				g.setColor(0xffffff);
				// Scrolling waits 20 frames and runs only when the text is taller than its band
				// (55 pixels for category 4, 105 otherwise, matching the clips below). Example: 4
				// lines give 80 > 55; at offset 85 both counters reset, so the next pass begins
				// after another 20-frame pause.
				if (frameCounter > 20)
				{
					if (subMenu == 4)
					{
						if (menuItems.size() * 20 > 59 - 4)
						{
							if (scrollOffset == menuItems.size() * 20 + 5)
							{
								scrollOffset = 0;
								frameCounter = 0;
							}
							scrollOffset++;
						}
					}
					else if (menuItems.size() * 20 > 125 - 20)
					{
						if (scrollOffset == menuItems.size() * 20 + 5)
						{
							scrollOffset = 0;
							frameCounter = 0;
						}
						scrollOffset++;
					}
				}
				if (subMenu != 4)
				{
					// Lines are 20 pixels apart from y=85, shifted up by scrollOffset and clipped
					// to the 105-pixel band.
					g.setClip(0, 85, 320, 105);
					for (int i = 0; i < menuItems.size(); i++)
					{
						g.drawString((String) menuItems.elementAt(i), 62, 85 + i * 20 - scrollOffset, 0);
					}
				}
				else
				{
					// Category 4 uses a smaller band from y=115, below the description line drawn
					// at y=95.
					g.setClip(0, 115, 320, 55);
					for (int i = 0; i < menuItems.size(); i++)
					{
						g.drawString((String) menuItems.elementAt(i), 62, 115 + i * 20 - scrollOffset, 0);
					}
				}
				// Arrows blink: frameCounter % 6 in 3..5 shows the side arrows, using two
				// different transform arguments. In the other three frames the category-4 arrows
				// are drawn at x=127 instead of 147, inside the same clip.
				if (frameCounter % 6 > 2)
				{
					g.setClip(95, 63, 28, 14);
					GraphicsUtil.drawImageRegion(g, MahjongGame.arrowImage, 0, 0, 14, 28, 95, 63, 5);
					g.setClip(197, 63, 28, 14);
					GraphicsUtil.drawImageRegion(g, MahjongGame.arrowImage, 0, 0, 14, 28, 197, 63, 6);
					if (subMenu == 4)
					{
						g.setClip(147, 81, 20, 13);
						g.drawImage(arrowImage, 147, 81, 0);
						g.setClip(147, 178, 20, 13);
						g.drawImage(arrowImage, 147, 165, 0);
					}
				}
				else
				{
					if (subMenu == 4)
					{
						g.setClip(147, 81, 20, 13);
						g.drawImage(arrowImage, 127, 81, 0);
						g.setClip(147, 178, 20, 13);
						g.drawImage(arrowImage, 127, 165, 0);
					}
				}
				btn = true;
				break;
			case 4:
				drawDialogBox(g, 40, 50, 240, 150);
				g.setColor(0xffffff);
				g.drawString("是否开启音乐", 160, 110, Graphics.TOP | Graphics.HCENTER);
				// GameConfig.stage picks the layout: 0 puts yes bottom-left and no bottom-right;
				// otherwise no goes top-right and yes bottom-right, matching paintButtons.
				// handleKey maps -6 to yes and -7 to no in both layouts.
				if (GameConfig.stage == 0)
				{
					g.drawString("是", 53, 181, Graphics.BOTTOM | Graphics.LEFT);
					g.drawString("否", 268, 181, Graphics.BOTTOM | Graphics.RIGHT);
				}
				else
				{
					g.drawString("否", 268, 70, Graphics.TOP | Graphics.RIGHT);
					g.drawString("是", 268, 181, Graphics.BOTTOM | Graphics.RIGHT);
				}
				break;
			case 5:
				drawDialogBox(g, 40, 50, 240, 150);
				g.setColor(0xffffff);
				g.drawString("是否返回主菜单", 160, 110, Graphics.TOP | Graphics.HCENTER);
				if (GameConfig.stage == 0)
				{
					g.drawString("是", 53, 181, Graphics.BOTTOM | Graphics.LEFT);
					g.drawString("否", 268, 181, Graphics.BOTTOM | Graphics.RIGHT);
				}
				else
				{
					g.drawString("否", 268, 70, Graphics.TOP | Graphics.RIGHT);
					g.drawString("是", 268, 181, Graphics.BOTTOM | Graphics.RIGHT);
				}
				break;
			case 6:
				// Resting position 220 makes the panel cover the right 100 pixels. The text drawn
				// afterward also falls in that range and stays within the panel's clip.
				drawPanel(g, 220, 0, 100, 240);
				drawSelector(g, 220, 0);
				paintMenuItems(g);
				paintTitle(g);
				btn = true;
				break;
		}
		if (btn)
		{
			paintButtons(g);
		}
	}

	/**
	 * Each label is clipped to a 63x33 corner and inset 5 pixels. Unlike the rest of this class,
	 * it uses GameConfig.screenWidth and screenHeight rather than fixed coordinates.
	 */
	private static void paintButtons(Graphics g)
	{
		// Paint the confirm and back labels according to the layout setting
		if (GameConfig.stage == 0)
		{
			g.setClip(0, GameConfig.screenHeight - 33, 63, 33);
			GameScreen2.drawAlignedText(g, "确定", 5,
				GameConfig.screenHeight - 5, 0x320700, 0xec834c, 0xf9d083,
				Graphics.BOTTOM | Graphics.LEFT);
			g.setClip(GameConfig.screenWidth - 63, GameConfig.screenHeight - 33, 63, 33);
			GameScreen2.drawAlignedText(g, "返回",
				GameConfig.screenWidth - 5,
				GameConfig.screenHeight - 5, 0x320700, 0xb9a45b, 0xeed89e,
				Graphics.BOTTOM | Graphics.RIGHT);
		}
		else
		{
			g.setClip(GameConfig.screenWidth - 63, 0, 63, 33);
			GameScreen2.drawAlignedText(g, "返回",
				GameConfig.screenWidth - 5, 5, 0x320700, 0xb9a45b, 0xeed89e,
				Graphics.TOP | Graphics.RIGHT);
			g.setClip(GameConfig.screenWidth - 63, GameConfig.screenHeight - 33, 63, 33);
			GameScreen2.drawAlignedText(g, "确定",
				GameConfig.screenWidth - 5,
				GameConfig.screenHeight - 5, 0x320700, 0xec834c, 0xf9d083,
				Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Labels are centred at x=270 and placed 29 pixels apart from y=107, lining up with
	 * drawSelector's rows at 104+29*index. The selected label passes -1 as its last color argument
	 * instead of 0xBDB49F.
	 */
	private static void paintMenuItems(Graphics g)
	{
		if (selectedItem == 0)
		{
			GameScreen2.drawOutlinedText(g, "游戏继续", 270, 107, 0x441E00, -1);
		}
		else
		{
			GameScreen2.drawOutlinedText(g, "游戏继续", 270, 107, 0x441E00, 0xBDB49F);
		}
		if (selectedItem == 1)
		{
			GameScreen2.drawOutlinedText(g, "游戏帮助", 270, 136, 0x441E00, -1);
		}
		else
		{
			GameScreen2.drawOutlinedText(g, "游戏帮助", 270, 136, 0x441E00, 0xBDB49F);
		}
		if (selectedItem == 2)
		{
			GameScreen2.drawOutlinedText(g, "游戏设置", 270, 165, 0x441E00, -1);
		}
		else
		{
			GameScreen2.drawOutlinedText(g, "游戏设置", 270, 165, 0x441E00, 0xBDB49F);
		}
		if (selectedItem == 3)
		{
			GameScreen2.drawOutlinedText(g, "回主菜单", 270, 194, 0x441E00, -1);
		}
		else
		{
			GameScreen2.drawOutlinedText(g, "回主菜单", 270, 194, 0x441E00, 0xBDB49F);
		}
	}

	/**
	 * MahjongGame.dealerChanges values outside 0..3 draw no round label, but the field label at
	 * y=30 is always drawn.
	 */
	private static void paintTitle(Graphics g)
	{
		switch (MahjongGame.dealerChanges)
		{
			case 0:
				GameScreen2.drawOutlinedText(g, "东一局", 270, 66, 0x5b4f3a, 0xe4d9c5);
				break;
			case 1:
				GameScreen2.drawOutlinedText(g, "东二局", 270, 66, 0x5b4f3a, 0xe4d9c5);
				break;
			case 2:
				GameScreen2.drawOutlinedText(g, "东三局", 270, 66, 0x5b4f3a, 0xe4d9c5);
				break;
			case 3:
				GameScreen2.drawOutlinedText(g, "最终局", 270, 66, 0x5b4f3a, 0xe4d9c5);
				break;
		}
		GameScreen2.drawOutlinedText(g, "东风场", 270, 30, 0x573810, 0xece3bb);
	}

	/**
	 * Handles a key press for the current screen state.
	 */
	public static void handleKey(int key)
	{
		// In this scripted step any key closes the menu at once
		if (GameScreen2.scriptId == 0 && MahjongGame.levelIndex == 0
			&& MahjongGame.wallTilesLeft == 66 && AppController.guideStage == 1)
		{
			// Starts the slide-out rather than closing instantly. Moving guideStage to 2 makes the
			// condition false afterward, so this shortcut fires once.
			screenState = 1;
			AppController.guideStage = 2;
			MahjongGame.menuClosed = true;
			return;
		}
		switch (screenState)
		{
			case 0:
			case 1:
			case 2:
				// Keys are ignored while the panel slides and in the idle state.
				return;
			case 3:
				switch (key)
				{
					// Either -7 or -6 returns from help to the menu and zeroes frameCounter for
					// later animations.
					case -7:
					case -6:
						frameCounter = 0;
						screenState = 6;
						return;
					case -4:
						if (subMenu != 4)
						{
							return;
						}
						// Keys -4 and -3 page only in category 4, wrapping between 0 and 41. The
						// page is rewrapped into menuItems at width 200 and its scroll restarts.
						pageIndex = pageIndex == 0 ? 41 : pageIndex - 1;
						menuItems.removeAllElements();
						GraphicsUtil.wrapText(menuItems,
							GameScreen2.dialogTexts[pageIndex + 41], 200, 0);
						frameCounter = 0;
						scrollOffset = 0;
						return;
					case -3:
						if (subMenu != 4)
						{
							return;
						}
						pageIndex = pageIndex == 41 ? 0 : pageIndex + 1;
						menuItems.removeAllElements();
						GraphicsUtil.wrapText(menuItems,
							GameScreen2.dialogTexts[pageIndex + 41], 200, 0);
						frameCounter = 0;
						scrollOffset = 0;
						return;
					case -2:
						// Key -2 steps forward and -1 steps back, both wrapping over 0..4. Lists
						// are rebuilt from dialogTexts: category 0 from index 0, 1 from 3..10, 2
						// from 11..30, 3 from 31..40, and 4 from page 0 at index 41.
						subMenu = subMenu == 4 ? 0 : subMenu + 1;
						frameCounter = 0;
						scrollOffset = 0;
						switch (subMenu)
						{
							case 0:
								menuItems.removeAllElements();
								GraphicsUtil.wrapText(menuItems,
									GameScreen2.dialogTexts[0], 200, 0);
								break;
							case 1:
								menuItems.removeAllElements();
								for (int idx = 3; idx < 11; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 2:
								menuItems.removeAllElements();
								for (int idx = 11; idx < 31; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 3:
								menuItems.removeAllElements();
								for (int idx = 31; idx < 41; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 4:
								menuItems.removeAllElements();
								pageIndex = 0;
								GraphicsUtil.wrapText(menuItems,
									GameScreen2.dialogTexts[pageIndex + 41], 200, 0);
								break;
						}
						return;
					case -1:
						subMenu = subMenu == 0 ? 4 : subMenu - 1;
						frameCounter = 0;
						scrollOffset = 0;
						switch (subMenu)
						{
							case 0:
								menuItems.removeAllElements();
								GraphicsUtil.wrapText(menuItems,
									GameScreen2.dialogTexts[0], 200, 0);
								break;
							case 1:
								menuItems.removeAllElements();
								for (int idx = 3; idx < 11; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 2:
								menuItems.removeAllElements();
								for (int idx = 11; idx < 31; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 3:
								menuItems.removeAllElements();
								for (int idx = 31; idx < 41; idx++)
								{
									GraphicsUtil.wrapText(menuItems,
										GameScreen2.dialogTexts[idx], 200, 0);
								}
								break;
							case 4:
								menuItems.removeAllElements();
								pageIndex = 0;
								GraphicsUtil.wrapText(menuItems,
									GameScreen2.dialogTexts[pageIndex + 41], 200, 0);
								break;
						}
						return;
					default:
						return;
				}
			case 4:
				switch (key)
				{
					case -7:
						// Turn the background music off
						GameConfig.inMenu = false;
						// inMenu serves as the music-on flag: this branch clears it, and the -6
						// branch checks it so it does not start the music twice.
						GameConfig.menu.stop();
						screenState = 6;
						break;
					case -6:
						// Enable background music if music is off
						if (!GameConfig.inMenu)
						{
							GameConfig.inMenu = true;
							// Runs only when music is currently off, so confirming while music
							// plays does not restart it.
							MahjongGame.playTableMusic();
						}
						screenState = 6;
						break;
					default:
						return;
				}
				return;
			case 5:
				switch (key)
				{
					case -7:
						screenState = 6;
						break;
					case -6:
						// Return to the main menu
						GameScreen.state = 3;
						GameScreen2.menuState = 0;
						// Scripts 16, 17, 18 and 19 map back to 5, 7, 9 and 10. No result is
						// itself one of the checked values, so at most one mapping applies.
						if (GameScreen2.scriptId == 16)
						{
							GameScreen2.scriptId = 5;
						}
						if (GameScreen2.scriptId == 17)
						{
							GameScreen2.scriptId = 7;
						}
						if (GameScreen2.scriptId == 18)
						{
							GameScreen2.scriptId = 9;
						}
						if (GameScreen2.scriptId == 19)
						{
							GameScreen2.scriptId = 10;
						}
						// A finished game restores the saved script and level, overriding the
						// mapping above, and then clears the flag.
						if (GameScreen2.gameOver)
						{
							GameScreen2.scriptId = GameScreen2.savedScriptId;
							MahjongGame.levelIndex = GameScreen2.savedLevelIndex;
							GameScreen2.gameOver = false;
						}
						// Adjust coins by match type
						if (GameScreen.hud.mode == 1 ||
							GameScreen.hud.mode == 5)
						{
							// Modes 1 and 5 deduct 20000 coins on leaving.
							GameScreen.hud.coins -= 20000;
						}
						// Checked after the script changes above. Tier 1 adds 15000, tier 2 adds
						// 5000, tier 3 adds 30000, and any other tier adds nothing. Both
						// adjustments can apply together: mode 1 with script 6 and tier 1 nets
						// -5000.
						if (GameScreen2.scriptId == 6 ||
							GameScreen2.scriptId == 8)
						{
							if (MahjongGame.entryFeeTier == 1)
							{
								GameScreen.hud.coins += 15000;
							}
							else if (MahjongGame.entryFeeTier == 3)
							{
								GameScreen.hud.coins += 30000;
							}
							else if (MahjongGame.entryFeeTier == 2)
							{
								GameScreen.hud.coins += 5000;
							}
						}
						// Called last, after the script, level and coins have all been updated.
						AppController.returnToMainMenu();
						break;
					default:
						return;
				}
				return;
			// This default sits before case 6; the order of labels does not affect matching.
			default:
				return;
			case 6:
				switch (key)
				{
					case -7:
						// Backs out with the slide-out animation, the same as choosing item 0.
						screenState = 1;
						break;
					case -4:
						// Keys -4 and -3 move the selection back and forward, wrapping between 0
						// and 3.
						if (selectedItem == 0)
						{
							selectedItem = 3;
						}
						else
						{
							selectedItem--;
						}
						return;
					case -3:
						if (selectedItem == 3)
						{
							selectedItem = 0;
						}
						else
						{
							selectedItem++;
						}
						return;
					case -6:
					// Both -6 and -5 confirm the selected item.
					case -5:
						switch (selectedItem)
						{
							case 0:
								screenState = 1;
								break;
							case 1:
								// Help opens directly on category 4, page 0, with counters
								// cleared, so key -2 from here moves to category 0.
								menuItems.removeAllElements();
								pageIndex = 0;
								frameCounter = 0;
								scrollOffset = 0;
								GraphicsUtil.wrapText(menuItems,
									GameScreen2.dialogTexts[pageIndex + 41], 200, 0);
								screenState = 3;
								subMenu = 4;
								return;
							case 2:
								screenState = 4;
								break;
							case 3:
								screenState = 5;
								break;
						}
						return;
				}
				return;
		}
	}

	/**
	 * Draws four bands with heights 78, 50, 68 and the rest, each a step lighter. Two 3-pixel
	 * stripes in each lower band's color sit 4 and 9 pixels above its top edge. Six nested
	 * outlines and the four 24x24 corner frames of borderImage follow. A height below 196 leaves
	 * the last band empty, because fillRect draws nothing for a negative height.
	 */
	private static void drawPanel(Graphics g, int x, int y, int width, int height)
	{
		// Set clip region
		g.setClip(x, y, width, height);

		// Draw background sections
		g.setColor(0x3e190f);
		g.fillRect(x, y, width, 78);
		g.setColor(0x4b1e12);
		g.fillRect(x, y + 78, width, 50);
		g.fillRect(x, y + 78 - 4, width, 3);
		g.fillRect(x, y + 78 - 9, width, 3);
		g.setColor(0x582315);
		g.fillRect(x, y + 128, width, 68);
		g.fillRect(x, y + 128 - 4, width, 3);
		g.fillRect(x, y + 128 - 9, width, 3);
		g.setColor(0x642818);
		g.fillRect(x, y + 196, width, height - 196);
		g.fillRect(x, y + 196 - 4, width, 3);
		g.fillRect(x, y + 196 - 9, width, 3);

		// Draw outer border
		g.setColor(0x000000);
		g.drawRect(x, y, width - 1, height - 1);
		g.setColor(0xbbb397);
		g.drawRect(x + 1, y + 1, width - 3, height - 3);
		g.setColor(0x622419);
		g.drawRect(x + 2, y + 2, width - 5, height - 5);
		g.drawRect(x + 3, y + 3, width - 7, height - 7);
		g.setColor(0xc49484);
		g.drawRect(x + 4, y + 4, width - 9, height - 9);
		g.setColor(0x000000);
		g.drawRect(x + 5, y + 5, width - 11, height - 11);

		// Draw corner decorations
		GraphicsUtil.drawImageOffsetX(g, borderImage, 0, x, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, borderImage, 1, x + width - 24, y, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, borderImage, 2, x, y + height - 24, 24, 24);
		GraphicsUtil.drawImageOffsetX(g, borderImage, 3, x + width - 24, y + height - 24, 24, 24);

		// Reset clip
		g.setClip(x, y, width, height);
	}

	/**
	 * The four item boxes use fixed y values 104+29*index, while the two label frames are offset
	 * by y. With y=0 the frames sit at 26 and 62, around the texts paintTitle draws at 30 and 66.
	 */
	private static void drawSelector(Graphics g, int x, int y)
	{
		// Four item boxes, each drawn as nested rectangles
		for (int index = 0; index < 4; index++)
		{
			// Outer rectangle: 0xc2a45d if selected, else 0x71541a
			if (selectedItem == index)
			{
				g.setColor(0xc2a45d); // Brighter color when highlighted
			}
			else
			{
				g.setColor(0x71541a); // Darker color when not highlighted
			}
			g.drawRect(x + 10, 104 + index * 29, 79, 24);

			// Middle rectangle: 0x70411b if selected, else 0x3c1a02
			if (selectedItem == index)
			{
				g.setColor(0x70411b);
			}
			else
			{
				g.setColor(0x3c1a02);
			}
			g.drawRect(x + 11, 105 + index * 29, 77, 22);

			// Inner rectangle: 0xeed47c if selected, else 0x926b1e
			if (selectedItem == index)
			{
				g.setColor(0xeed47c); // Light highlight
			}
			else
			{
				g.setColor(0x926b1e); // Muted tone
			}
			g.drawRect(x + 12, 106 + index * 29, 75, 20);

			// Filled interior: 0xc2a45d if selected, else 0x71541a
			if (selectedItem == index)
			{
				g.setColor(0xc2a45d); // Solid highlight color
			}
			else
			{
				g.setColor(0x71541a); // Base color when not highlighted
			}
			g.fillRect(x + 13, 107 + index * 29, 75, 20);
		}

		// Frame around the round label (0x161000)
		g.setColor(0x161000);
		g.drawRect(x + 14, y + 62, 72, 27);
		g.drawRect(x + 16, y + 64, 68, 23);

		// Lighter middle line of that frame (0xb3a386)
		g.setColor(0xb3a386);
		g.drawRect(x + 15, y + 63, 70, 25);

		// Frame around the field label
		g.setColor(0x000000);
		g.fillRect(x + 16, y + 26, 68, 27); // Dark area

		g.setColor(0x684414);
		g.drawRect(x + 17, y + 27, 65, 24); // Border
		g.setColor(0xdbcd9c);
		g.drawRect(x + 18, y + 28, 63, 22); // Lighter border
		g.setColor(0x684414);
		g.drawRect(x + 19, y + 29, 61, 20); // Inner border

		// Notches on the left and right sides
		g.setColor(0x000000);
		g.fillRect(x + 16, y + 26 + 14, 4, 1);
		g.fillRect(x + 16 + 64, y + 26 + 14, 4, 1);

		// Border-colored pixels above and below the notches
		g.setColor(0x684414);
		g.fillRect(x + 17, y + 26 + 14 - 1, 3, 1);
		g.fillRect(x + 16 + 64, y + 26 + 14 - 1, 3, 1);

		g.fillRect(x + 17, y + 26 + 14 + 1, 3, 1);
		g.fillRect(x + 16 + 64, y + 26 + 14 + 1, 3, 1);
	}

	/**
	 * Uses the same six-ring frame and corners as drawPanel but with a solid black fill. paint
	 * passes a 240-wide box at x=40, which centres it on the 320-wide layout. The clip is left set
	 * to the box for the prompt text.
	 */
	private static void drawDialogBox(Graphics g, int x, int y, int width, int height)
	{
		// Set clip region for the dialog box
		g.setClip(x, y, width, height);

		// Fill the dialog box background with black
		g.setColor(0x000000);
		g.fillRect(x, y, width, height);

		// Draw ornate border with multiple layers
		g.setColor(0x000000); // Black outer border
		g.drawRect(x, y, width - 1, height - 1);

		g.setColor(0xbbb397); // Outer decorative border
		g.drawRect(x + 1, y + 1, width - 3, height - 3);

		g.setColor(0x622419); // Mid layer
		g.drawRect(x + 2, y + 2, width - 5, height - 5);

		g.drawRect(x + 3, y + 3, width - 7, height - 7); // Additional mid layer

		g.setColor(0xc49484); // Inner ornate border
		g.drawRect(x + 4, y + 4, width - 9, height - 9);

		g.setColor(0x000000); // Black frame
		g.drawRect(x + 5, y + 5, width - 11, height - 11);

		// Draw corner decorations
		GraphicsUtil.drawImageOffsetX(g, borderImage, 0, x, y, 24, 24); // Top-left
		GraphicsUtil.drawImageOffsetX(g, borderImage, 1, x + width - 24, y, 24, 24); // Top-right
		GraphicsUtil.drawImageOffsetX(g, borderImage, 2, x, y + height - 24, 24, 24); // Bottom-left
		GraphicsUtil.drawImageOffsetX(g, borderImage, 3, x + width - 24, y + height - 24, 24, 24); // Bottom-right

		// Reset clip to full dialog area
		g.setClip(x, y, width, height);
	}

	/**
	 * Draws eight copies offset by one pixel as a halo, then the text on top. It leaves the color
	 * black, which is why paint sets the color again afterward.
	 */
	private static void drawOutlinedText(Graphics g, String text, int x, int y)
	{
		// Draw outline in yellowish-gold color (0xd7b65c)
		g.setColor(215, 182, 92);
		g.drawString(text, x - 1, y - 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x, y - 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x + 1, y - 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x - 1, y, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x + 1, y, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x - 1, y + 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x, y + 1, Graphics.TOP | Graphics.HCENTER);
		g.drawString(text, x + 1, y + 1, Graphics.TOP | Graphics.HCENTER);

		// Draw main text in black
		g.setColor(0x000000);
		g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
	}

	/**
	 * Nulls the shared dialogTexts and borderImage. screenState, frameCounter, pageIndex and
	 * arrowImage keep their values, so loadImages and resetState must run again before the menu is
	 * reused.
	 */
	public static void destroy()
	{
		GameScreen2.dialogTexts = null;
		menuItems.removeAllElements();
		borderImage = null;
		selectedItem = 0;
		scrollOffset = 0;
		subMenu = 0;
		System.out.println("GameMenuSystem destroy is ok...................................");
	}
}
