/*
 * Runs every menu sub-screen outside the mahjong table. onKey turns each key press into changes of
 * menuState, the cursors and the static profile fields. paint draws whichever sub-screen menuState
 * selects, and update carries out any screen switch a key handler requested through exitTo.
 * Because almost all state is static, the profile (GameScreen.hud plus souls, items, flags and
 * story place) outlives matches and screen objects. startMatch snapshots the story place and
 * resets per-match counters; the next prepare clears one-match items, applies results and saves.
 * saveProfile and loadProfile share one fixed field order, so any change must be made to both.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's hub outside the table (screen types 3, 9 and 11 of GameCanvas): title, main menu,
 * naming, save slots, modes, help, shop, user info and the results of a match. Only it starts a
 * match: it sets the mode (scriptId) and level, then switches to the table (type 4). menuState
 * picks the sub-screen on entry. Its art is loaded and freed per transition by SceneImages; the
 * profile is GameScreen.hud plus the statics below, saved per slot by saveProfile.
 */
public final class GameScreen2 extends Screen {
    // 模式：-1 自由对局，0 教学，1..12 与 16..19 剧情，13..15 奖励模式
    public static int scriptId = -1;
    /**
     * Read by onKey and paint; a value with no case there makes onKey ignore keys and paint show
     * only the background and any notice.
     */
    public static int menuState = 0;
    /**
     * startMatch captures the story place here before overwriting scriptId and levelIndex.
     * applyResults restores it after a failed or one-off match, and saveProfile writes it instead
     * while gameOver is set.
     */
    public static int savedScriptId = 0;
    public static int savedLevelIndex = 0;
    /**
     * startMatch sets this for the one-off modes -1 and 13..15 so their outcome cannot move the
     * story; applyResults clears it.
     */
    public static boolean gameOver = false;
    /**
     * Cleared by startMatch; when set after a match, applyResults restores the saved story place
     * and the results screen shows the failure line.
     */
    public static boolean missionFailed = false;
    /**
     * startMatch copies ownsQuadGrowth into this, and prepare clears it once the match is over.
     */
    public static boolean quadrupleBonus = false;
    public static boolean freeUpgrades = false;
    /**
     * Cleared at match start and on leaving the results screen; while set, the results screen
     * shows the soul-match first-place count.
     */
    public static boolean soulMilestone = false;
    public static boolean choiceConfirmed = false;
    /**
     * Eight story flags, written and read back in index order by saveProfile and loadProfile and
     * cleared by newProfile.
     */
    public static boolean[] flags = new boolean[8];
    public static boolean ownsDoubleExp = false;
    public static boolean ownsQuadGrowth = false;
    public static int charsPerLine = 0;
    // 魂点：对局所得，在商店中使用
    public static int souls = 0;
    /**
     * Filled by loadTexts; help sections index dialogTexts, and descriptions supplies the page
     * titles of section 4.
     */
    public static String[] dialogTexts = null;
    public static String[] descriptions = null;

    /**
     * In this class paint draws images[2] behind the main menu, slot, mode and help screens,
     * floorImage on the title, gemImage in the shop, backgroundImage behind profile and results,
     * and goldImage as the strip of head pictures.
     */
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
    /**
     * Animated by update each frame, drawn in the shop and profile screens, and set back to state
     * 0 by a successful purchase.
     */
    public static Sprite cursorSprite;

    // 画面 menuState：0 标题，1 主菜单，2 取名，3 存档位，4 对局模式，5 帮助，6 商店，7 个人信息，23 本场结果
    public static final String[] mainMenuItems = {"继续游戏", "新的游戏", "对局模式", "读取进度", "个人信息",
            "四神商店", "游戏帮助", "更多游戏", "退出游戏"};
    /**
     * Parallel to modeIds: picking row i calls startMatch(modeIds[i], -1). For example, row 2
     * starts mode 14.
     */
    public static final String[] modeNames = {"自由对局", "四神修炼", "魂点争夺", "经验试炼"};
    public static final int[] modeIds = {-1, 13, 14, 15};
    /**
     * nameIndex and editName entries index these three arrays; headCount bounds the fourth entry
     * and picks a 40-pixel cell of goldImage.
     */
    public static final String[] firstNames = {"赵", "钱", "孙", "李", "周", "吴", "郑", "王", "冯", "陈"};
    public static final String[] middleNames = {"子", "天", "云", "明", "小", "雪", "若", "一"};
    public static final String[] lastNames = {"龙", "凤", "虎", "风", "雨", "雷", "星", "月"};
    public static final int headCount = 4;
    /**
     * Row labels of the naming screen, in the same order as the four nameIndex entries.
     */
    public static final String[] nameRows = {"姓", "名", "字", "头像"};
    // 商店：道具只用于下一场；2..6 为护符 hud.mode 1..5，同时只能有一种
    public static final String[] goodsNames = {"双倍经验", "四倍成长", "青龙护符", "白虎护符", "玄武护符", "朱雀护符", "四神护符"};
    /**
     * Parallel to goodsNames and goodsInfo; for example, item 6 costs 60 souls.
     */
    public static final int[] prices = {30, 30, 20, 20, 20, 20, 60};
    public static final String[] goodsInfo = {"下一场所得经验加倍", "下一场四神成长四倍", "下一场开局点数+20000", "下一场和牌所得更多",
            "下一场放铳所付更少", "下一场对手开局点数减少", "下一场四种护符同时生效"};
    /**
     * Indexed by helpSection 0..4.
     */
    public static final String[] helpTitles = {"游戏介绍", "操作说明", "四神属性", "基本规则", "番型介绍"};

    /**
     * Main menu selection, kept apart from cursor so it survives visits to sub-screens.
     */
    public static int menuCursor = 0;
    /**
     * Shared row selection for the slot, mode, naming and shop lists; mainMenuKey resets it to 0
     * on every confirm.
     */
    public static int cursor = 0;
    // 存档位画面：true 为新的游戏选存档位，false 读取
    public static boolean newGame = false;
    // 当前存档位，-1 表示尚未选定（recordStats 不写）
    public static int slot = -1;
    // 玩家名字与头像：姓、名、字、头像的序号；editName 为取名画面中的草稿
    public static int[] nameIndex = new int[4];
    public static int[] editName = new int[4];
    // 新的游戏所选的存档位
    public static int cursorSlot = 0;
    // 一行提示，下一次按键时清除
    public static String notice = null;
    // 由 update 执行的画面切换：4 牌桌，-1 退出游戏，-2 更多游戏
    public static int exitTo = 0;
    // 已开始一场对局、尚未回到此画面
    public static boolean inMatch = false;
    // 结算前的段位
    public static int oldRank = 0;
    /**
     * Help state: section 0..4, page 0..41 (used only in section 4), first visible wrapped line,
     * and a frame counter for auto-scrolling.
     */
    public static int helpSection = 0;
    public static int helpPage = 0;
    public static int helpTop = 0;
    public static int helpTimer = 0;
    /**
     * Wrapped lines of the current help section, rebuilt by each openHelp call.
     */
    public static Vector helpLines = new Vector();

    /**
     * The canvas is what update uses to switch screens, stop, or open the site.
     */
    public GameScreen2(GameCanvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Loads the help texts from /help.txt, one entry per line: dialogTexts[0..82], then
     * descriptions[0..41]. GameMenu.destroy drops dialogTexts, so this runs before each table.
     */
    public static void loadTexts() {
        // Lines past index 124 are ignored. If the file is shorter, the remaining array entries
        // stay null.
        Vector lines = new Vector();
        GraphicsUtil.readLines(lines, "/help.txt");
        dialogTexts = new String[83];
        descriptions = new String[42];
        for (int i = 0; i < 125 && i < lines.size(); i++) {
            if (i < 83) {
                dialogTexts[i] = (String) lines.elementAt(i);
            } else {
                descriptions[i - 83] = (String) lines.elementAt(i);
            }
        }
    }

    /**
     * No floor or cap is applied, so a negative amount subtracts.
     */
    public static void addSouls(int amount) {
        souls += amount;
    }

    // 描边文字：先画 8 个方向的 outlineColor 描边，再以 textColor 画正文，锚点为 TOP|HCENTER
    public static void drawOutlinedText(Graphics g, String text, int x, int y, int outlineColor,
            int textColor) {
        g.setColor(outlineColor);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                // The centre offset is skipped here because the body text is drawn there last in
                // textColor.
                if (dx != 0 || dy != 0) {
                    g.drawString(text, x + dx, y + dy, Graphics.TOP | Graphics.HCENTER);
                }
            }
        }
        g.setColor(textColor);
        g.drawString(text, x, y, Graphics.TOP | Graphics.HCENTER);
    }

    // 软键文字：outlineColor 描边，lowerColor 下层与 upperColor 上层两色正文；不改动调用者设置的裁剪区
    public static void drawAlignedText(Graphics g, String text, int x, int y, int outlineColor, int lowerColor,
            int upperColor, int anchor) {
        // The bottom outline sits at y+2, below the lowerColor copy at y+1. The upperColor copy at
        // y is drawn last, which leaves a one-pixel lower band showing under the outline frame.
        g.setColor(outlineColor);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 2, anchor);
        g.setColor(lowerColor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(upperColor);
        g.drawString(text, x, y, anchor);
    }

    /**
     * Entry: after a finished match (menuState 23) the results are applied once and shown;
     * otherwise the title on the first launch, the main menu after that.
     */
    public final boolean prepare() {
        // startMatch set inMatch. Clearing it first means the per-match cleanup and save run once,
        // even if prepare is called again.
        if (inMatch) {
            inMatch = false;
            // 商店道具只用于一场
            ownsDoubleExp = false;
            ownsQuadGrowth = false;
            quadrupleBonus = false;
            // hud.mode holds the charm bought in the shop; going back to 0 removes it.
            GameScreen.hud.mode = 0;
            // Results are applied only when menuState is 23; otherwise the match just loses its
            // items and the profile is saved.
            if (menuState == 23) {
                applyResults();
            }
            // This does nothing until a slot is chosen.
            saveProfile();
        }
        // Each branch loads the scene art for the sub-screen it enters: 13 for results, 0 for the
        // title when no profile exists yet, and 1 for the main menu.
        if (menuState == 23) {
            MahjongGame.loadSceneImages(13);
        } else if (GameScreen.hud == null) {
            menuState = 0;
            MahjongGame.loadSceneImages(0);
        } else {
            menuState = 1;
            MahjongGame.loadSceneImages(1);
        }
        return true;
    }

    /**
     * What a finished match gives to the profile: experience and rank, each god's growth. A
     * story match that succeeded keeps the place the table moved on to (the next chapter after
     * a confirmed end scene), or else goes on to the chapter's closing script where it has one;
     * any other match returns to the story place saved at its start.
     */
    public static void applyResults() {
        SeatPanel p = GameScreen.hud;
        // Remembered so the results screen can tell whether the rank went up.
        oldRank = p.rank;
        // The match's gains are added to lifetime totals; saveProfile stores each cap as a single
        // byte.
        p.accumulated += p.gain;
        p.qingLongCap += p.qingLong;
        p.baiHuCap += p.baiHu;
        p.zhuQueCap += p.zhuQue;
        p.xuanWuCap += p.xuanWu;
        setRank(p);
        // Example: a free match begun while the story was at script 3 has savedScriptId 3,
        // scriptId -1 and gameOver true, so the story goes back to 3.
        if (gameOver || missionFailed) {
            scriptId = savedScriptId;
            MahjongGame.levelIndex = savedLevelIndex;
        } else if (scriptId == savedScriptId) {
            // 这一章没有往下走：下一场是它的收尾剧本（5 → 16，7 → 17，9 → 18，10 → 19）
            scriptId = scriptId == 5 ? 16 : scriptId == 7 ? 17 : scriptId == 9 ? 18 : scriptId == 10 ? 19 : scriptId;
        }
        // Cleared here so a later saveProfile writes the live story place again.
        gameOver = false;
    }

    // 段位：每 100000 经验升一段，1..10
    public static void setRank(SeatPanel p) {
        // Example: 250000 experience gives 250000 / 100000 + 1 = 3. A value of 1200000 gives 13,
        // which is capped to 10.
        p.rank = p.accumulated / 100000 + 1;
        if (p.rank > 10) {
            p.rank = 10;
        }
        // Split into digits, so rank 10 gives units 0 and tens 1, and rank 7 gives units 7 and
        // tens 0.
        p.rankUnits = p.rank % 10;
        p.rankTens = p.rank / 10;
    }

    // 新的玩家资料：从教学开始
    public static void newProfile() {
        // An existing hud object is reused and reset rather than replaced.
        if (GameScreen.hud == null) {
            GameScreen.hud = new SeatPanel();
        }
        SeatPanel p = GameScreen.hud;
        p.accumulated = 0;
        p.maxCoins = 0;
        p.trainingFirsts = 0;
        p.soulFirsts = 0;
        p.expFirsts = 0;
        p.qingLongCap = 0;
        p.baiHuCap = 0;
        p.zhuQueCap = 0;
        p.xuanWuCap = 0;
        // Clears any charm.
        p.mode = 0;
        setRank(p);
        souls = 0;
        ownsDoubleExp = false;
        ownsQuadGrowth = false;
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
        }
        // The story restarts at script 0, level 0.
        scriptId = 0;
        MahjongGame.levelIndex = 0;
        // saveProfile then does nothing until the caller assigns a slot, as nameKey does right
        // after calling this.
        slot = -1;
    }

    public static String playerName() {
        // Only the three name parts are joined; the head index is not part of the name.
        return firstNames[nameIndex[0]] + middleNames[nameIndex[1]] + lastNames[nameIndex[2]];
    }

    /**
     * Saves the profile into the current slot (none until a new game or a load picks one). Layout:
     * bytes name parts x3 and head; int experience; bytes caps 青龙 白虎 朱雀 玄武; ints maxCoins,
     * trainingFirsts, soulFirsts, expFirsts, souls; booleans ownsDoubleExp, ownsQuadGrowth; byte
     * hud.mode; bytes story scriptId and levelIndex; booleans flags[0..7].
     */
    public static void saveProfile() {
        // No slot means a new or loaded profile has not been tied to storage yet.
        if (slot < 0) {
            return;
        }
        SeatPanel p = GameScreen.hud;
        try {
            // All fields are built in memory and written as one record at the end. An exception
            // before writeRecord never reaches the stored record.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            // writeByte keeps only the low 8 bits and readByte sign-extends, so byte fields read
            // back unchanged only within -128..127.
            for (int i = 0; i < 4; i++) {
                out.writeByte(nameIndex[i]);
            }
            out.writeInt(p.accumulated);
            out.writeByte(p.qingLongCap);
            out.writeByte(p.baiHuCap);
            out.writeByte(p.zhuQueCap);
            out.writeByte(p.xuanWuCap);
            out.writeInt(p.maxCoins);
            out.writeInt(p.trainingFirsts);
            out.writeInt(p.soulFirsts);
            out.writeInt(p.expFirsts);
            out.writeInt(souls);
            out.writeBoolean(ownsDoubleExp);
            out.writeBoolean(ownsQuadGrowth);
            out.writeByte(p.mode);
            // 对局中保存的是开场前的剧情进度
            out.writeByte(gameOver ? savedScriptId : scriptId);
            out.writeByte(gameOver ? savedLevelIndex : MahjongGame.levelIndex);
            for (int i = 0; i < 8; i++) {
                out.writeBoolean(flags[i]);
            }
            // Calendar months are 0-based, hence the +1.
            Calendar c = Calendar.getInstance();
            // Each records row holds the display strings (name, date, time) shown in the slot
            // list; slotKey treats 无记录 in column 0 as an empty slot.
            GameConfig.records[slot][0] = playerName();
            GameConfig.records[slot][1] = c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/"
                    + c.get(Calendar.DAY_OF_MONTH);
            // Minutes and seconds are padded, the hour is not; for example, 9:05:03.
            GameConfig.records[slot][2] = c.get(Calendar.HOUR_OF_DAY) + ":" + twoDigits(c.get(Calendar.MINUTE)) + ":"
                    + twoDigits(c.get(Calendar.SECOND));
            RecordStorage.writeRecord(slot, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 7 becomes "07" and 12 stays "12".
     */
    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public static void loadProfile(int s) {
        // Fields are read in exactly the order saveProfile writes them.
        SeatPanel p = GameScreen.hud;
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(RecordStorage.readRecord(s + 2)));
            for (int i = 0; i < 4; i++) {
                nameIndex[i] = in.readByte();
            }
            p.accumulated = in.readInt();
            p.qingLongCap = in.readByte();
            p.baiHuCap = in.readByte();
            p.zhuQueCap = in.readByte();
            p.xuanWuCap = in.readByte();
            p.maxCoins = in.readInt();
            p.trainingFirsts = in.readInt();
            p.soulFirsts = in.readInt();
            p.expFirsts = in.readInt();
            souls = in.readInt();
            ownsDoubleExp = in.readBoolean();
            ownsQuadGrowth = in.readBoolean();
            p.mode = in.readByte();
            scriptId = in.readByte();
            MahjongGame.levelIndex = in.readByte();
            for (int i = 0; i < 8; i++) {
                flags[i] = in.readBoolean();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rank is not stored; it is derived again from experience.
        setRank(p);
        slot = s;
    }

    // 执行按键处理中请求的画面切换
    public final void update() {
        if (cursorSprite != null) {
            cursorSprite.update();
        }
        if (menuState == 5) {
            scrollHelp();
        }
        // Key handlers only set exitTo; the actual switch happens here, outside key handling.
        if (exitTo == 4) {
            canvas.switchScreen(4);
        } else if (exitTo == -1) {
            canvas.stop();
        } else if (exitTo == -2) {
            canvas.openWapSite();
        }
        // Reset so each request fires only once.
        exitTo = 0;
    }

    public final void onKey(int keyCode) {
        // Key code 0 is ignored everywhere except the title, where any key leaves.
        if (keyCode == 0 && menuState != 0) {
            return;
        }
        // Cleared before handling, so a notice set by this key press stays visible until the next
        // press.
        notice = null;
        switch (menuState) {
            case 0:
                // 标题：任意键进入主菜单
                if (GameScreen.hud == null) {
                    // On the first launch there is no profile, so a fresh one starting at the
                    // tutorial is created.
                    newProfile();
                }
                MahjongGame.loadSceneImages(1);
                menuState = 1;
                menuCursor = 0;
                return;
            case 1:
                mainMenuKey(keyCode);
                return;
            case 2:
                nameKey(keyCode);
                return;
            case 3:
                slotKey(keyCode);
                return;
            case 4:
                if (keyCode == -7) {
                    menuState = 1;
                } else if (keyCode == -5 || keyCode == -6) {
                    // Scene 10 is loaded before every startMatch call in this class.
                    MahjongGame.loadSceneImages(10);
                    startMatch(modeIds[cursor], -1);
                } else {
                    cursor = move(cursor, keyCode, modeNames.length);
                }
                return;
            case 5:
                helpKey(keyCode);
                return;
            case 6:
                if (keyCode == -7) {
                    MahjongGame.loadSceneImages(5);
                    menuState = 1;
                } else if (keyCode == -5 || keyCode == -6) {
                    buy(cursor);
                } else {
                    cursor = move(cursor, keyCode, goodsNames.length);
                }
                return;
            case 7:
                // 个人信息：确定进商店，返回回主菜单
                if (keyCode == -5 || keyCode == -6) {
                    MahjongGame.loadSceneImages(8);
                    cursor = 0;
                    menuState = 6;
                } else if (keyCode == -7) {
                    MahjongGame.loadSceneImages(7);
                    menuState = 1;
                }
                return;
            case 23:
                // The results screen is left with any of the three keys -5, -6 or -7.
                if (keyCode == -5 || keyCode == -6 || keyCode == -7) {
                    soulMilestone = false;
                    MahjongGame.loadSceneImages(7);
                    menuState = 1;
                }
                return;
        }
    }

    // 竖排列表：旋转后的屏幕上 -4 向上，-3 向下
    private static int move(int index, int keyCode, int count) {
        // Movement wraps at both ends: -4 on row 0 gives count-1, and -3 on the last row gives 0.
        // Any other key leaves the index as it is.
        if (keyCode == -4) {
            return index == 0 ? count - 1 : index - 1;
        }
        if (keyCode == -3) {
            return index == count - 1 ? 0 : index + 1;
        }
        return index;
    }

    private static void mainMenuKey(int keyCode) {
        // Only -5 and -6 confirm; every other key just moves the selection.
        if (keyCode != -5 && keyCode != -6) {
            menuCursor = move(menuCursor, keyCode, mainMenuItems.length);
            return;
        }
        // Every sub-screen entered from here starts on its first row.
        cursor = 0;
        switch (menuCursor) {
            case 0:
                // 剧情从玩家资料中的进度继续
                MahjongGame.loadSceneImages(10);
                // Continues from the profile's stored story place; without a loaded slot this is
                // the tutorial set by newProfile.
                startMatch(scriptId, MahjongGame.levelIndex);
                return;
            case 1:
                newGame = true;
                menuState = 3;
                return;
            case 2:
                menuState = 4;
                return;
            case 3:
                newGame = false;
                menuState = 3;
                return;
            case 4:
                MahjongGame.loadSceneImages(6);
                menuState = 7;
                return;
            case 5:
                MahjongGame.loadSceneImages(4);
                menuState = 6;
                return;
            case 6:
                // The texts are reloaded first because openHelp reads dialogTexts, which may have
                // been dropped since the last load.
                loadTexts();
                openHelp(0);
                menuState = 5;
                return;
            case 7:
                exitTo = -2;
                return;
            case 8:
                exitTo = -1;
                return;
        }
    }

    // 取名：-4/-3 选行，-1/-2 换字或头像，确定后在所选存档位存入新资料并开始教学
    private static void nameKey(int keyCode) {
        // Per-row wrap bounds. For example, row 0 has 10 surnames, so -1 on entry 0 gives 9.
        int[] sizes = {firstNames.length, middleNames.length, lastNames.length, headCount};
        if (keyCode == -7) {
            MahjongGame.loadSceneImages(3);
            menuState = 1;
        } else if (keyCode == -5 || keyCode == -6) {
            // The draft is copied before newProfile, which leaves nameIndex alone.
            for (int i = 0; i < 4; i++) {
                nameIndex[i] = editName[i];
            }
            newProfile();
            // The slot is set after newProfile because newProfile resets it to -1.
            slot = cursorSlot;
            saveProfile();
            MahjongGame.loadSceneImages(3);
            MahjongGame.loadSceneImages(10);
            // A new game always starts with the tutorial, script 0 and level 0; savedScriptId
            // becomes 0 from the reset profile.
            startMatch(0, 0);
        } else if (keyCode == -1) {
            editName[cursor] = editName[cursor] == 0 ? sizes[cursor] - 1 : editName[cursor] - 1;
        } else if (keyCode == -2) {
            editName[cursor] = editName[cursor] == sizes[cursor] - 1 ? 0 : editName[cursor] + 1;
        } else {
            cursor = move(cursor, keyCode, 4);
        }
    }

    private static void slotKey(int keyCode) {
        if (keyCode == -7) {
            menuState = 1;
        } else if (keyCode == -5 || keyCode == -6) {
            if (newGame) {
                // The chosen slot is kept here because cursor is reused for the naming rows.
                cursorSlot = cursor;
                cursor = 0;
                for (int i = 0; i < 4; i++) {
                    // The naming draft starts from the current name.
                    editName[i] = nameIndex[i];
                }
                MahjongGame.loadSceneImages(2);
                menuState = 2;
            } else if (GameConfig.records[cursor][0].equals("无记录")) {
                notice = "无记录";
            } else {
                // Loading replaces the live profile and returns to the main menu with a notice.
                loadProfile(cursor);
                notice = "进度已读取";
                menuState = 1;
            }
        } else {
            // Three save slots.
            cursor = move(cursor, keyCode, 3);
        }
    }

    public static boolean owned(int item) {
        // Items 2..6 map to hud.mode 1..5. For example, item 3 is owned when mode is 2; mode 0
        // means no charm.
        if (item == 0) {
            return ownsDoubleExp;
        }
        if (item == 1) {
            return ownsQuadGrowth;
        }
        return GameScreen.hud.mode == item - 1;
    }

    // 用魂点购买道具，成功后存档
    public static void buy(int item) {
        // Checks run in order: already owned, then another charm held (items 2..6 only), then
        // funds. For example, 25 souls for item 6 at 60 gives 魂点不足.
        if (owned(item)) {
            notice = "已购买";
        } else if (item > 1 && GameScreen.hud.mode != 0) {
            notice = "已有护符";
        } else if (souls < prices[item]) {
            notice = "魂点不足";
        } else {
            souls -= prices[item];
            if (item == 0) {
                ownsDoubleExp = true;
            } else if (item == 1) {
                ownsQuadGrowth = true;
            } else {
                GameScreen.hud.mode = item - 1;
            }
            cursorSprite.setState(0);
            notice = "购买成功";
            // Saved at once so the purchase persists, but only if a slot is set.
            saveProfile();
        }
    }

    // 帮助：与对局中的帮助相同的五部分；-2/-1 换部分，番型介绍中 -4/-3 翻页
    private static void openHelp(int section) {
        helpSection = section;
        // Cleared first so each call holds one section only.
        helpLines.removeAllElements();
        if (section == 0) {
            GraphicsUtil.wrapText(helpLines, dialogTexts[0], 260, 0);
        } else if (section == 4) {
            GraphicsUtil.wrapText(helpLines, dialogTexts[41 + helpPage], 260, 0);
        } else {
            // Section 1 uses entries 3..10, section 2 uses 11..30 and section 3 uses 31..40.
            // Section 4 shows entry 41+helpPage, so page 41 reads dialogTexts[82], the last entry.
            int from = section == 1 ? 3 : section == 2 ? 11 : 31;
            int to = section == 1 ? 11 : section == 2 ? 31 : 41;
            for (int i = from; i < to; i++) {
                GraphicsUtil.wrapText(helpLines, dialogTexts[i], 260, 0);
            }
        }
        // Scrolling restarts from the top with a fresh pause.
        helpTop = 0;
        helpTimer = 0;
    }

    private static void helpKey(int keyCode) {
        // Both -6 and -7 leave help.
        if (keyCode == -6 || keyCode == -7) {
            menuState = 1;
        } else if (keyCode == -2) {
            // Changing section wraps (4 to 0 on -2, 0 to 4 on -1) and always starts at page 0.
            helpPage = 0;
            openHelp(helpSection == 4 ? 0 : helpSection + 1);
        } else if (keyCode == -1) {
            helpPage = 0;
            openHelp(helpSection == 0 ? 4 : helpSection - 1);
        } else if (helpSection == 4 && (keyCode == -4 || keyCode == -3)) {
            // Pages wrap across all 42 descriptions.
            helpPage = move(helpPage, keyCode, 42);
            openHelp(4);
        }
    }

    // 文字超过 6 行时，停 20 帧后每 10 帧上移一行，到底后从头开始
    private static void scrollHelp() {
        // helpTimer counts only while there are more than 6 lines, because of short-circuiting.
        // Example with 10 lines: helpTop becomes 1 at frame 30, reaches 4 at frame 60, and at
        // frame 70 both reset to 0.
        if (helpLines.size() > 6 && ++helpTimer > 20 && helpTimer % 10 == 0) {
            if (helpTop >= helpLines.size() - 6) {
                helpTop = 0;
                helpTimer = 0;
            } else {
                helpTop++;
            }
        }
    }

    /**
     * Sets what the table reads before switching to it: the story place to return to, the mode
     * and level, the player's panel (created once, it outlives every match), three fresh
     * opponent panels, everyone's starting coins and the per-match flags. The caller has already
     * freed this screen's art (scene 10).
     */
    public static void startMatch(int mode, int level) {
        // 一次性的模式记下剧情进度，结束或回主菜单时恢复
        savedScriptId = scriptId;
        savedLevelIndex = MahjongGame.levelIndex;
        // For example, mode 14 gives true and mode 5 gives false.
        gameOver = mode == -1 || mode >= 13 && mode <= 15;
        scriptId = mode;
        MahjongGame.levelIndex = level;
        if (GameScreen.hud == null) {
            GameScreen.hud = new SeatPanel();
        }
        // Opponents get new panels every match, while the player's hud carries over.
        for (int i = 0; i < 3; i++) {
            GameScreen.panels[i] = new SeatPanel();
        }
        // 每场开始时每家的点数相同
        GameScreen.hud.coins = GameScreen.panels[0].coins;
        GameScreen.hud.baseCoins = GameScreen.hud.coins;
        GameScreen.hud.gain = 0;
        GameScreen.hud.xuanWu = 0;
        GameScreen.hud.baiHu = 0;
        GameScreen.hud.zhuQue = 0;
        GameScreen.hud.qingLong = 0;
        // The shop item becomes the match flag here; prepare clears both afterwards.
        quadrupleBonus = ownsQuadGrowth;
        choiceConfirmed = false;
        missionFailed = false;
        soulMilestone = false;
        // Loaded here because the table reads dialogTexts.
        loadTexts();
        // inMatch makes the next prepare run the cleanup, and the switch to the table happens in
        // update.
        inMatch = true;
        exitTo = 4;
    }

    public final void paint(Graphics g) {
        // Menus are laid out on a fixed 320x240 area, unlike paintButtons, which uses the
        // configured screen size.
        g.setClip(0, 0, 320, 240);
        g.setColor(0x2a1208);
        g.fillRect(0, 0, 320, 240);
        switch (menuState) {
            case 0:
                g.drawImage(floorImage, 0, 0, 0);
                drawOutlinedText(g, "按任意键开始", 160, 180, 0x441E00, 0xBDB49F);
                return;
            case 1:
                g.drawImage(images[2], 0, 0, 0);
                drawOutlinedText(g, playerName() + "  " + GameScreen.hud.rank + "段  魂点 " + souls, 160, 4, 0x573810,
                        0xece3bb);
                drawList(g, mainMenuItems, menuCursor, 24);
                paintButtons(g, "确定", null);
                break;
            case 2:
                // The head picture is cell editName[3] of the goldImage strip, 40 pixels wide.
                GraphicsUtil.drawImageOffsetX(g, goldImage, editName[3], 60, 160, 40, 40);
                g.setClip(0, 0, 320, 240);
                g.setColor(0xbbb397);
                g.drawRect(60, 160, 39, 39);
                drawOutlinedText(g, "新的游戏  请取名", 160, 20, 0x573810, 0xece3bb);
                String[] rows = new String[4];
                rows[0] = nameRows[0] + "  < " + firstNames[editName[0]] + " >";
                rows[1] = nameRows[1] + "  < " + middleNames[editName[1]] + " >";
                rows[2] = nameRows[2] + "  < " + lastNames[editName[2]] + " >";
                // The head is shown 1-based.
                rows[3] = nameRows[3] + "  < " + (editName[3] + 1) + " >";
                drawList(g, rows, cursor, 70);
                drawOutlinedText(g, firstNames[editName[0]] + middleNames[editName[1]] + lastNames[editName[2]], 160,
                        170, 0x441E00, 0xf9d083);
                paintButtons(g, "确定", "返回");
                break;
            case 3:
                g.drawImage(images[2], 0, 0, 0);
                drawOutlinedText(g, newGame ? "新的游戏" : "读取进度", 160, 20, 0x573810, 0xece3bb);
                String[] slots = new String[3];
                for (int i = 0; i < 3; i++) {
                    slots[i] = (i + 1) + ". " + GameConfig.records[i][0] + "  " + GameConfig.records[i][1] + "  "
                            + GameConfig.records[i][2];
                }
                drawList(g, slots, cursor, 70);
                paintButtons(g, "确定", "返回");
                break;
            case 4:
                g.drawImage(images[2], 0, 0, 0);
                drawOutlinedText(g, "对局模式", 160, 20, 0x573810, 0xece3bb);
                drawList(g, modeNames, cursor, 60);
                paintButtons(g, "确定", "返回");
                break;
            case 5:
                g.drawImage(images[2], 0, 0, 0);
                drawOutlinedText(g, "< " + helpTitles[helpSection] + " >", 160, 20, 0x573810, 0xece3bb);
                if (helpSection == 4) {
                    // Section 4 adds the current page title and position; page 0 shows 1/42.
                    g.setColor(0xefa23f);
                    g.drawString(descriptions[helpPage] + "  " + (helpPage + 1) + "/42", 160, 48,
                            Graphics.TOP | Graphics.HCENTER);
                }
                // The clip confines the six 20-pixel rows to the window from 75 to 200.
                g.setClip(0, 75, 320, 125);
                g.setColor(0xffffff);
                for (int i = helpTop; i < helpLines.size() && i < helpTop + 6; i++) {
                    g.drawString((String) helpLines.elementAt(i), 30, 75 + (i - helpTop) * 20, 0);
                }
                paintButtons(g, null, "返回");
                break;
            case 6:
                g.drawImage(gemImage, 0, 0, 0);
                drawOutlinedText(g, "四神商店    魂点 " + souls, 160, 10, 0x573810, 0xece3bb);
                String[] goods = new String[goodsNames.length];
                for (int i = 0; i < goodsNames.length; i++) {
                    // Owned items get a 已购买 suffix.
                    goods[i] = goodsNames[i] + "  " + prices[i] + "魂点" + (owned(i) ? "  已购买" : "");
                }
                drawList(g, goods, cursor, 40);
                drawOutlinedText(g, goodsInfo[cursor], 160, 190, 0x441E00, 0xf9d083);
                // The sprite follows the selected row using drawList's 20-pixel spacing from y 40.
                cursorSprite.draw(g, 20, 40 + cursor * 20);
                g.setClip(0, 0, 320, 240);
                paintButtons(g, "购买", "返回");
                break;
            case 7:
                paintProfile(g);
                paintButtons(g, "商店", "返回");
                break;
            case 23:
                paintResults(g);
                paintButtons(g, "确定", null);
                break;
        }
        // The notice is drawn over any sub-screen that breaks out of the switch; the title returns
        // early and never shows one.
        if (notice != null) {
            g.setClip(0, 0, 320, 240);
            drawOutlinedText(g, notice, 160, 222, 0x441E00, 0xf9d083);
        }
    }

    // 个人信息的各行文字
    public static String[] profileLines() {
        SeatPanel p = GameScreen.hud;
        String[] lines = new String[7];
        lines[0] = playerName() + "    头像" + (nameIndex[3] + 1);
        lines[1] = "段位 " + p.rank + "段    经验 " + p.accumulated;
        lines[2] = "青龙 " + p.qingLongCap + "/100    白虎 " + p.baiHuCap + "/100";
        lines[3] = "朱雀 " + p.zhuQueCap + "/100    玄武 " + p.xuanWuCap + "/100";
        lines[4] = "魂点 " + souls + "    最高点数 " + p.maxCoins;
        lines[5] = "第一名  修炼" + p.trainingFirsts + "  魂点" + p.soulFirsts + "  经验" + p.expFirsts;
        // Owned items are joined with leading spaces; if none are owned the line reads 无.
        String goods = "";
        for (int i = 0; i < goodsNames.length; i++) {
            if (owned(i)) {
                goods += " " + goodsNames[i];
            }
        }
        lines[6] = "道具" + (goods.length() == 0 ? " 无" : goods);
        return lines;
    }

    private static void paintProfile(Graphics g) {
        SeatPanel p = GameScreen.hud;
        g.drawImage(backgroundImage, 0, 0, 0);
        drawOutlinedText(g, "个人信息", 160, 6, 0x573810, 0xece3bb);
        GraphicsUtil.drawImageOffsetX(g, goldImage, nameIndex[3], 20, 30, 40, 40);
        cursorSprite.draw(g, 40, 80);
        g.setClip(0, 0, 320, 240);
        g.setColor(0xbbb397);
        g.drawRect(20, 30, 39, 39);
        String[] lines = profileLines();
        for (int i = 0; i < lines.length; i++) {
            drawOutlinedText(g, lines[i], 185, 30 + i * 27, 0x441E00, 0xBDB49F);
        }
        // 经验条：本段内的进度，十段为满
        drawBar(g, 80, 75, 210, p.rank == 10 ? 100000 : p.accumulated % 100000, 100000);
    }

    private static void drawBar(Graphics g, int x, int y, int w, int value, int max) {
        // Example: rank 3 with 250000 experience gives value 50000, so fill = 210 * 50000 / 100000
        // = 105 pixels.
        int fill = w * value / max;
        // The first clip covers the whole track; the second narrows to the filled width, so a fill
        // of 0 draws no fill.
        g.setClip(x, y, w, 6);
        g.drawImage(barImage, x, y, 0);
        g.setColor(0x3c1a02);
        g.fillRect(x, y, w, 6);
        g.setClip(x, y, fill, 6);
        g.drawImage(barFill, x, y, 0);
        g.setColor(0xc2a45d);
        g.fillRect(x, y, fill, 6);
        // Restored so later drawing is not confined to the bar.
        g.setClip(0, 0, 320, 240);
    }

    private static void paintResults(Graphics g) {
        SeatPanel p = GameScreen.hud;
        g.drawImage(backgroundImage, 0, 0, 0);
        drawOutlinedText(g, "本场结果", 160, 10, 0x573810, 0xece3bb);
        String[] lines = new String[6];
        lines[0] = "点数 " + p.coins + "    经验 +" + p.gain;
        // oldRank was set by applyResults before the new rank was computed.
        lines[1] = p.rank > oldRank ? "升段！ " + p.rank + "段" : "段位 " + p.rank + "段";
        lines[2] = "青龙 +" + p.qingLong + "  白虎 +" + p.baiHu + "  朱雀 +" + p.zhuQue + "  玄武 +" + p.xuanWu;
        lines[3] = "魂点 " + souls;
        // Empty strings keep each row at a fixed height when a line does not apply.
        lines[4] = missionFailed ? "任务失败" : "";
        lines[5] = soulMilestone ? "魂点争夺 第" + p.soulFirsts + "次第一" : "";
        for (int i = 0; i < 6; i++) {
            drawOutlinedText(g, lines[i], 160, 45 + i * 28, 0x441E00, 0xBDB49F);
        }
    }

    // 选中项以白字加底框显示
    private static void drawList(Graphics g, String[] items, int selected, int y) {
        for (int i = 0; i < items.length; i++) {
            if (i == selected) {
                g.setColor(0x71541a);
                // A filled box with a border marks the selected row behind its text.
                g.fillRect(40, y + i * 20 - 1, 240, 19);
                g.setColor(0xc2a45d);
                g.drawRect(40, y + i * 20 - 1, 239, 18);
            }
            drawOutlinedText(g, items[i], 160, y + i * 20, 0x441E00, i == selected ? -1 : 0xBDB49F);
        }
    }

    // 软键文字，位置与对局菜单相同：左软键（-6）为确定，右软键（-7）为返回
    private static void paintButtons(Graphics g, String ok, String back) {
        // Uses the configured screen size so the labels sit in the device's soft-key corners.
        int w = GameConfig.screenWidth;
        int h = GameConfig.screenHeight;
        // With stage 0 the confirm label goes bottom-left and back goes bottom-right; otherwise
        // back goes top-right and confirm goes bottom-right. Each label is clipped to a 63x33
        // corner box.
        if (GameConfig.stage == 0) {
            if (ok != null) {
                g.setClip(0, h - 33, 63, 33);
                drawAlignedText(g, ok, 5, h - 5, 0x320700, 0xec834c, 0xf9d083, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (back != null) {
                g.setClip(w - 63, h - 33, 63, 33);
                drawAlignedText(g, back, w - 5, h - 5, 0x320700, 0xb9a45b, 0xeed89e, Graphics.BOTTOM | Graphics.RIGHT);
            }
        } else {
            if (back != null) {
                g.setClip(w - 63, 0, 63, 33);
                drawAlignedText(g, back, w - 5, 5, 0x320700, 0xb9a45b, 0xeed89e, Graphics.TOP | Graphics.RIGHT);
            }
            if (ok != null) {
                g.setClip(w - 63, h - 33, 63, 33);
                drawAlignedText(g, ok, w - 5, h - 5, 0x320700, 0xec834c, 0xf9d083, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }
        // Restored so the notice and later drawing use the full area.
        g.setClip(0, 0, 320, 240);
    }

    /**
     * Does nothing here; this screen's art is loaded and released through loadSceneImages at each
     * transition.
     */
    public final void cleanup() {
    }
}
