package unnamed;

import java.io.InputStreamReader;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's hub outside the table (screen types 3, 9 and 11 of GameCanvas). Only it starts a
 * match: it sets the mode (scriptId) and level, then switches to the table (type 4). menuState
 * picks the sub-screen on entry. Its art is loaded and freed per transition by SceneImages.
 */
public final class GameScreen2 extends GameScreen3 {
    // 模式：-1 自由对局，0 教学，1..12 与 16..19 剧情，13..15 奖励模式
    public static int scriptId = -1;
    public static int menuState = 0;
    public static int lastMode = 0;
    public static int savedSimId = 0;
    public static boolean gameOver = false;
    public static boolean missionFailed = false;
    public static boolean quadrupleBonus = false;
    public static boolean freeUpgrades = false;
    public static boolean isBossActive = false;
    public static boolean choiceConfirmed = false;
    public static boolean[] flags = new boolean[8];
    public static boolean flagU = false;
    public static boolean flagV = false;
    public static int charsPerLine = 0;
    // 雀魂
    public static int souls = 0;
    public static String[] dialogTexts = null;
    public static String[] descriptions = null;

    public static Image[] images = new Image[7];
    public static Image floorImage;
    public static Image arrowImage;
    public static Image arrowImage2;
    public static Image arrowIcon;
    public static Image bigBanImage;
    public static Image coinImage;
    public static Image cursorImage;
    public static Image iconO;
    public static Image iconA;
    public static Image cardBackImage;
    public static Image attrIcon;
    public static Image frameImage;
    public static Image goldImage;
    public static Image gemImage;
    public static Image baiHuBadge;
    public static Image baiHuImage;
    public static Image moneyImage;
    public static Image countImage;
    public static Image backgroundImage;
    public static Image barImage;
    public static Image barFill;
    public static Image digitImage;
    public static Image bannerImage2;
    public static Image cloudImage;
    public static Sprite soundPlayer;

    public GameScreen2(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Loads the help texts from /help.txt, one entry per line: dialogTexts[0..82], then
     * descriptions[0..41]. GameMenu.destroy drops dialogTexts, so this runs before each table.
     */
    public static void loadTexts() {
        dialogTexts = new String[83];
        descriptions = new String[42];
        try {
            InputStreamReader in = new InputStreamReader(GameScreen2.class.getResourceAsStream("/help.txt"), "UTF-8");
            StringBuffer line = new StringBuffer();
            int count = 0;
            int c;
            while ((c = in.read()) != -1 && count < 125) {
                if (c == '\n') {
                    if (count < 83) {
                        dialogTexts[count] = line.toString();
                    } else {
                        descriptions[count - 83] = line.toString();
                    }
                    count++;
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addCoins(int amount) {
        souls += amount;
    }

    // 描边文字：先画 8 个方向的 c1 描边，再以 c2 画正文，锚点为 TOP|HCENTER
    public static void drawOutlinedText(Graphics g, String text, int x, int y, int c1, int c2) {
        g.setColor(c1);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                if (dx != 0 || dy != 0) {
                    g.drawString(text, x + dx, y + dy, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
        g.setColor(c2);
        g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
    }

    // 软键文字：c1 描边，c2 下层与 c3 上层两色正文；不改动调用者设置的裁剪区
    public static void drawAlignedText(Graphics g, String text, int x, int y, int c1, int c2, int c3, int anchor) {
        g.setColor(c1);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 2, anchor);
        g.setColor(c2);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(c3);
        g.drawString(text, x, y, anchor);
    }

    public final boolean prepare() {
        MahjongGame.forwardKey(0);
        return true;
    }

    public final void update() {
    }

    public final void paint(Graphics g) {
        g.setClip(0, 0, 320, 240);
        g.setColor(0);
        g.fillRect(0, 0, 320, 240);
        if (floorImage != null) {
            g.drawImage(floorImage, 0, 0, 0);
        }
        drawOutlinedText(g, "按任意键开始", 160, 180, 0x441E00, 0xBDB49F);
    }

    // 标题画面：任意键开始自由对局
    public final void onKey(int keyCode) {
        if (keyCode == 0) {
            return;
        }
        scriptId = -1;
        MahjongGame.levelIndex = -1;
        startMatch();
    }

    /**
     * Sets what the table reads before switching to it: the player's panel (created once, it
     * outlives every match), three fresh opponent panels, everyone's starting coins and the
     * per-match flags.
     */
    private void startMatch() {
        if (GameScreen.hud == null) {
            GameScreen.hud = new Panel2();
        }
        for (int i = 0; i < 3; i++) {
            GameScreen.panels[i] = new Panel2();
        }
        // 每场开始时每家的生命点数相同
        GameScreen.hud.coins = GameScreen.panels[0].coins;
        GameScreen.hud.baseCoins = GameScreen.hud.coins;
        GameScreen.hud.gain = 0;
        GameScreen.hud.xuanWu = 0;
        GameScreen.hud.baiHu = 0;
        GameScreen.hud.zhuQue = 0;
        GameScreen.hud.qingLong = 0;
        choiceConfirmed = false;
        missionFailed = false;
        loadTexts();
        floorImage = null;
        MahjongGame.forwardKey(10);
        canvas.switchScreen(4);
    }

    public final void cleanup() {
    }
}
