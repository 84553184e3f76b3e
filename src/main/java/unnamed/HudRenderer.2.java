package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HudRenderer extends MahjongGame {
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
            drawFinalStage(g);
        }
    }

    public static void drawBanner(Graphics g) {
        // 计数在 5 与 40 之间时绘制
        if (roomMode > 5 && roomMode < 40) {
            Panel.b();
            Panel.a(g, 161, 121);
        }
    }
}
