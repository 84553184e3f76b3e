/*
 * Draws the four tile trays around the table and, when hints are active, the player's row of wait
 * tiles. Both methods only read static state inherited from HudRenderer and the player's panel in
 * GameScreen.hud. fanCount sets how many entries each tray gets, and handRevealed picks which cell
 * of mahjongBandImage each entry uses. drawTray also draws the bottom tray's tile faces from
 * handTiles. drawHand centres waitMatrix[scanIndex] around x 160 using dealtCount.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TrayRenderer extends HudRenderer {

    /** 绘制牌池 */
    public static void drawTray(Graphics g) {
        // Each counter lets one bonus mark through per drawTray call, so only the first matching
        // tile in the tray is marked.
        int tile25Marked = 0;
        int tile5Marked = 0;
        int tile15Marked = 0;
        int i, j;
        
        // 绘制右侧牌池
        for (j = fanCount; j >= 0; j--) {
            // j runs from fanCount down to 0, giving this column fanCount + 1 entries drawn top
            // first. Each entry is 23 high on an 11-pixel pitch, so each lower entry covers part
            // of the one above.
            if (handRevealed) {
                g.setClip(307, 170 - j * 11, 9, 23);
                g.drawImage(mahjongBandImage, 227, 170 - j * 11, 0);
            } else {
                g.setClip(307, 183 - j * 11, 13, 14);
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
            // Before the top row is drawn, a 4 by 6 sliver of shadowImage shows through this clip.
            g.setClip(245, 19, 4, 6);
            g.drawImage(shadowImage, 229, 6, 0);
        }
        
        // The top row grows leftward by 13 pixels per entry from x 230.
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
                // Bottom entries sit 18 pixels apart from defaultTile. A revealed tray shows the
                // band cell 36 pixels into the sheet, and a hidden one shows its first cell with a
                // face on top.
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
        // Hints are drawn only while gameState is 30 and both isShowingA and tileSelected are set.
        if (isShowingA && gameState == 30 && tileSelected) {
            // 绘制提示
            if (waitMatrix[scanIndex][0] != 38) {
                // A first entry of 38 means an empty wait list, and then no hint band is drawn.
                // The two 139-wide halves meet at x 160 and span x 21 to 299.
                g.setClip(21, 184, 139, 15);
                GraphicsUtil.drawImageRegion(g, tingBandImage, 0, 0, 139, 15, 21, 184, 3);
                g.setClip(160, 184, 139, 15);
                g.drawImage(tingBandImage, 160, 184, 0);
                
                // hasDrawTurn set draws tingBigImage at y 178, showing its rows 0 to 18. When it
                // is not set, the image is drawn at 158, so rows 20 to 38 show in the same clip.
                if (hasDrawTurn) {
                    // The big hint sits 52 pixels left of the first tile. With dealtCount 4 it
                    // lands at 160 - 26 - 52 = 82.
                    if (dealtCount % 2 == 0) {
                        g.setClip(160 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                        g.drawImage(tingBigImage, 160 - 13 * (dealtCount >> 1) - 52, 178, 0);
                    } else {
                        g.setClip(154 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                        g.drawImage(tingBigImage, 154 - 13 * (dealtCount >> 1) - 52, 178, 0);
                    }
                } else if (dealtCount % 2 == 0) {
                    g.setClip(160 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(tingBigImage, 160 - 13 * (dealtCount >> 1) - 52, 158, 0);
                } else {
                    g.setClip(154 - 13 * (dealtCount >> 1) - 52, 178, 37, 19);
                    g.drawImage(tingBigImage, 154 - 13 * (dealtCount >> 1) - 52, 158, 0);
                }
            }
            
            // 绘制手牌标记
            for (int m = 0; m < 14; m++) {
                // Entries are read in order until the first 38, which ends the method. The extra
                // tile past the row is drawn only if at least one wait came before it and the
                // player has waitLocked, pendingDrawFlag or furiten set.
                if (waitMatrix[scanIndex][m] == 38) {
                    if (m > 0 && (GameScreen.hud.waitLocked || GameScreen.hud.pendingDrawFlag || GameScreen.hud.furiten)) {
                        if (dealtCount % 2 == 0) {
                            g.setClip(160 + 13 * (dealtCount >> 1) + 15, 178, 37, 20);
                            // This piece shows rows 39 to 58 of tingBigImage, 15 pixels right of
                            // the row. With dealtCount 4 that puts it at 160 + 26 + 15 = 201.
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
                // With dealtCount 4, m 0 to 3 fall at 134, 147, 160 and 173. With dealtCount 5
                // they fall at 128, 141, 154, 167 and 180.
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
                // waitMatrix entries index tileHandPos, so every entry before the 38 must be a
                // valid row there.
                g.drawImage(wxImage, x - tileHandPos[waitMatrix[scanIndex][m]][0], 181 - tileHandPos[waitMatrix[scanIndex][m]][1], 0);
                
                // scoreByTile[m] is read as 1 or 2 plus 4 and 8 flags, one overlay each. For
                // example, 13 = 1 + 4 + 8 draws the column-0, column-38 and column-26 pieces of
                // tingLetImage. Values outside the listed sets, such as 0 or 3, add nothing.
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
                // Drawn at y 162, tingLetImage shows its rows 7 to 16 through the clip that starts
                // at 169.
                if (scoreByTile[m] == 9 || scoreByTile[m] == 10 || scoreByTile[m] == 13 || scoreByTile[m] == 14) {
                    g.setClip(x, 169, 11, 10);
                    g.drawImage(tingLetImage, x - 26, 162, 0);
                }
            }
        }
    }
}
