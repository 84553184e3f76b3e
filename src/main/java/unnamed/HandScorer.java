/*
 * Scores a winning riichi hand by searching every way to read its tiles and keeping the reading
 * worth the most. evaluate counts the concealed and called tiles and sets flags about the whole
 * hand. It then tries thirteen orphans and seven pairs, and calls split once for each possible
 * pair. split peels off triplets and runs until nothing is left, then placeWinningTile, which
 * calls finish once for each spot the winning tile could fill. finish lists the yaku and fu and
 * keeps the best result. recordScores passes that best result through compute, calculatePayments
 * and applyPayments in that order, each reading what the one before wrote into the shared statics.
 */
package unnamed;

/**
 * 和牌计分（立直麻将规则）。玩家和牌时 recordScores 从手牌和副露找出得分最高的拆法，把役种写进
 * MahjongGame.scoreMatrix，再算翻、符、等级和点数；declareWin 给 2-4 号座位的预设翻符用
 * compute、calculatePayments、applyPayments。这里不动点数，state 91 按下面四个支付值结算。
 *
 * 牌：1-9 万，11-19 筒，21-29 索，31-34 东南西北，35 白，36 发，37 中（nextTileValue 的宝牌顺序）。
 *
 * 役种编号（scoreMatrix 第 0 行，第 1 行是翻数；翻数写作 门前/副露，"-" 表示必须门前）。
 * 结算画面按编号取 fanwImage 的一行，编号大的排在前面。2-14 是役满，每个 13 翻，可以叠加。
 *  1 宝牌        每张 1（翻数为 scoreTotal）
 *  2 国士无双    13/-
 *  3 字一色      13/13（七对形也算）
 *  4 大三元      13/13
 *  5 四暗刻      13/-
 *  6 小四喜      13/13
 *  7 大四喜      13/13
 *  8 大车轮      13/-（同一门 2-8 的七对子）
 *  9 绿一色      13/13（索子 2、3、4、6、8 与发）
 * 10 清老头      13/13
 * 11 九莲宝灯    13/-
 * 12 四杠子      13/13
 * 13 天和        13/-
 * 14 地和        13/-
 * 15 清一色      6/5
 * 16 混一色      3/2
 * 17 纯全带幺九  3/2
 * 18 二杯口      3/-
 * 19 两立直      2/-
 * 20 三色同顺    2/1
 * 21 一气通贯    2/1
 * 22 七对子      2/-
 * 23 混全带幺九  2/1
 * 24 对对和      2/2
 * 25 三暗刻      2/2
 * 26 三色同刻    2/2
 * 27 三杠子      2/2
 * 28 小三元      2/2
 * 29 混老头      2/2
 * 30 役牌 白     1/1
 * 31 役牌 发     1/1
 * 32 役牌 中     1/1
 * 33 自风        1/1
 * 34 场风        1/1
 * 35 海底摸月    1/1
 * 36 河底捞鱼    1/1
 * 37 岭上开花    1/1
 * 38 平和        1/-
 * 39 一杯口      1/-
 * 40 断幺九      1/1
 * 41 一发        1/-（只出现在 declareWin 的预设役里）
 * 42 立直        1/-
 * 43 门前清自摸和 1/-
 */
public final class HandScorer {
    // 本手的翻和符，结算画面显示（符只画十位）
    public static int han = 0;
    public static int fu = 0;
    // 结算画面的等级标签，依次是 amanImage 的各行
    public static boolean isMangan = false; // 满贯
    public static boolean isHaneman = false; // 跳满
    public static boolean isBaiman = false; // 倍满
    public static boolean isSanbaiman = false; // 三倍满
    public static boolean isYakuman = false; // 役满
    public static boolean isDoubleYakuman = false; // 两倍役满
    public static boolean isCountedYakuman = false; // 累计役满（没有役满役，13 翻以上）
    public static boolean isCountedDoubleYakuman = false; // 累计两倍役满（没有役满役，26 翻以上）
    // 自摸时非庄家、庄家各付多少；荣和时放铳者付多少（A 非庄家放铳，B 庄家放铳，同价）
    public static int selfDrawPayA = 0;
    public static int selfDrawPayB = 0;
    public static int ronPayA = 0;
    public static int ronPayB = 0;

    // 封顶后的基本点
    static int basePoints = 0;
    /**
     * Read only by placeWinningTile. recordScores overwrites it from MahjongGame.lastDiscard, so
     * setWinningTile only affects isValidHand and any other caller of evaluate.
     */
    static int winningTile = 0;

    /**
     * Any group that is not a run counts as a triplet in finish for fu and for the triplet yaku,
     * and kongGroup also multiplies its fu by 4.
     */
    static final int runGroup = 1;
    static final int setGroup = 2;
    static final int kongGroup = 3;
    /**
     * Only ryanmenWait allows pinfu. Kanchan, penchan and tanki each add 2 fu, while shanpon adds
     * none.
     */
    static final int ryanmenWait = 0;
    static final int kanchanWait = 1;
    static final int penchanWait = 2;
    static final int shanponWait = 3;
    static final int tankiWait = 4;

    // 拆牌工作区：手里每种牌的张数、连副露在内的张数、四组面子（副露在前）和雀头
    static int[] concealed = new int[39];
    static int[] allTiles = new int[39];
    static int[] groupType = new int[4];
    static int[] groupTile = new int[4];
    static boolean[] groupClosed = new boolean[4];
    /**
     * Called groups fill slots 0..meldCount-1 of the group arrays. groupCount is the next free
     * slot while split recurses, and it ends at 4 for a full hand.
     */
    static int meldCount = 0;
    static int groupCount = 0;
    static int pairTile = 0;
    /**
     * Cleared by any meld whose middle cell is not 10, so concealed kongs still leave the hand
     * closed.
     */
    static boolean closedHand = false;
    /**
     * Always false when forWin is false, so isValidHand scores every reading as a ron win.
     */
    static boolean selfDraw = false;
    static boolean forWin = false;
    // 整手牌的牌种性质，和拆法无关
    static boolean honoursOnly = false;
    static boolean terminalsOnly = false;
    static boolean greenOnly = false;
    static boolean simplesOnly = false;
    static boolean outsideOnly = false;
    static boolean hasHonour = false;
    static boolean oneSuit = false;
    static boolean nineGates = false;
    /**
     * runAt is indexed by the lowest tile of each run (27 at most) and setAt by the tile of each
     * triplet or kong. finish rebuilds both on every call.
     */
    static int[] runAt = new int[30];
    static int[] setAt = new int[38];
    // 当前拆法的役，和目前最好的拆法
    static int[] yakuId = new int[10];
    static int[] yakuHan = new int[10];
    static int yakuCount = 0;
    static int yakuTotal = 0;
    static int[] bestId = new int[10];
    static int[] bestHan = new int[10];
    static int bestCount = 0;
    static int bestTotal = 0;
    static int bestFu = 0;
    /**
     * evaluate starts this at -1, so the first reading is always recorded, even one worth 0.
     */
    static int bestValue = 0;
    static boolean bestYakuman = false;

    // 离开牌桌和每局结算完：清掉计分结果
    public static void reset() {
        han = 0;
        fu = 0;
        clearLabels();
        selfDrawPayA = 0;
        selfDrawPayB = 0;
        ronPayA = 0;
        ronPayB = 0;
        basePoints = 0;
        winningTile = 0;
    }

    public static void setWinningTile(int tile) {
        winningTile = tile;
    }

    /**
     * 听牌评估：hand 是和了的手牌（38 为空），melds 是玩家的副露行，和了牌由 setWinningTile 给出。
     * 按荣和看，不算自摸、海底、岭上、天和地和这些要看当时情况的役。有役返回 true。
     */
    public static boolean isValidHand(int[] hand, int[] melds) {
        // With win false, tsumo, haitei, houtei, rinshan and the heavenly and earthly hands are
        // skipped, but riichi from GameScreen.hud still counts.
        evaluate(hand, melds, false);
        // bestTotal holds no dora, so a hand carried only by dora gives false. It is also 0 when
        // no reading of the tiles was found.
        return bestTotal > 0;
    }

    /**
     * 玩家和牌：按本局的情况（MahjongGame.isSelfDraw、海底、岭上、天和地和标志）给手牌计分，把役和
     * 宝牌写进 scoreMatrix，再算翻符、等级、支付值和 pendingBonus。宝牌数是 scoreHands 先算好的
     * scoreTotal；役满时不计宝牌。
     */
    public static void recordScores(int[] hand, int[] melds) {
        // Read the same way whether the win was by ron or by self-draw. placeWinningTile uses it
        // to decide which group the tile completed.
        winningTile = MahjongGame.lastDiscard;
        evaluate(hand, melds, true);
        int total = bestTotal;
        int count = bestCount;
        // Slots past the yaku count are zeroed so that entries from an earlier hand do not linger
        // in the matrix.
        for (int i = 0; i < 10; i++) {
            MahjongGame.scoreMatrix[0][i] = i < count ? bestId[i] : 0;
            MahjongGame.scoreMatrix[1][i] = i < count ? bestHan[i] : 0;
        }
        // Dora take the first free column as id 1 only while a slot is left, but their han are
        // added to the total either way.
        if (!bestYakuman && MahjongGame.scoreTotal != 0) {
            if (count < 10) {
                MahjongGame.scoreMatrix[0][count] = 1;
                MahjongGame.scoreMatrix[1][count] = MahjongGame.scoreTotal;
            }
            total += MahjongGame.scoreTotal;
        }
        // compute decides yakuman from the largest id. Yakuman hands hold only ids 2-14, while
        // every yaku of any other hand has an id of 15 or more. So a 14-han ordinary hand is
        // labelled counted yakuman.
        int top = 0;
        for (int i = 0; i < 10; i++) {
            if (MahjongGame.scoreMatrix[0][i] > top) {
                top = MahjongGame.scoreMatrix[0][i];
            }
        }
        compute(total, bestFu, top);
        calculatePayments();
        applyPayments();
    }

    /**
     * 由翻、符算基本点和等级标签。符除七对子的 25 外进到十位。topYakuId 是最大的役种编号：
     * 2-14 说明是役满役，否则 13 翻以上算累计役满。
     */
    public static void compute(int handHan, int handFu, int topYakuId) {
        // The yakuman test depends only on the id range, so a caller passing a top id outside 2-14
        // gets the counted labels for 13 han or more.
        boolean yakuman = topYakuId >= 2 && topYakuId <= 14;
        han = handHan;
        fu = roundFu(handFu);
        // Example: 3 han at 30 fu gives 30 << 5 = 960 and no label. 4 han at 40 fu gives 2560,
        // which is capped to 2000.
        basePoints = basic(han, fu);
        clearLabels();
        // The thresholds match basic, so each han band sets one flag. Below 6 han, only a
        // basePoints of exactly 2000 marks mangan, which covers 5 han and capped 3-4 han hands
        // such as 4 han at 40 fu.
        if (han >= 26) {
            if (yakuman) {
                isDoubleYakuman = true;
            } else {
                isCountedDoubleYakuman = true;
            }
        } else if (han >= 13) {
            if (yakuman) {
                isYakuman = true;
            } else {
                isCountedYakuman = true;
            }
        } else if (han >= 11) {
            isSanbaiman = true;
        } else if (han >= 8) {
            isBaiman = true;
        } else if (han >= 6) {
            isHaneman = true;
        } else if (basePoints == 2000) {
            isMangan = true;
        }
    }

    /**
     * 按和牌者（MahjongGame.currentSeat）是否庄家算支付值：闲家自摸 非庄家付基本点、庄家付两倍，
     * 荣和四倍；庄家自摸每家两倍，荣和六倍。都进到百位。
     */
    public static void calculatePayments() {
        // Seat 1 is GameScreen.hud, and seats 2-4 map to panels[0..2].
        SeatPanel winner = MahjongGame.currentSeat == 1 ? GameScreen.hud
                : GameScreen.panels[MahjongGame.currentSeat - 2];
        if (winner.isDealer) {
            // Example with basePoints 960: a dealer gets 1920 rounded to 2000 from each player on
            // self-draw, and 5760 rounded to 5800 on ron. A non-dealer gets 1000 and 2000 on
            // self-draw, and 3840 rounded to 3900 on ron.
            selfDrawPayA = roundUp100(2 * basePoints);
            selfDrawPayB = selfDrawPayA;
            ronPayA = roundUp100(6 * basePoints);
        } else {
            selfDrawPayA = roundUp100(basePoints);
            selfDrawPayB = roundUp100(2 * basePoints);
            ronPayA = roundUp100(4 * basePoints);
        }
        ronPayB = ronPayA;
    }

    // 和牌者的所得：自摸是三家所付之和，荣和是放铳者所付
    public static void applyPayments() {
        if (MahjongGame.isSelfDraw) {
            // On a non-dealer self-draw, two non-dealers pay A and the dealer pays B. On a dealer
            // self-draw A equals B, so the sum is three times A.
            MahjongGame.pendingBonus = 2 * selfDrawPayA + selfDrawPayB;
        } else {
            MahjongGame.pendingBonus = ronPayA;
        }
    }

    static void clearLabels() {
        isMangan = false;
        isHaneman = false;
        isBaiman = false;
        isSanbaiman = false;
        isYakuman = false;
        isDoubleYakuman = false;
        isCountedYakuman = false;
        isCountedDoubleYakuman = false;
    }

    static int roundFu(int f) {
        // Every value except 25 rounds up to a multiple of 10: 32 becomes 40, 30 stays 30, and 0
        // stays 0.
        return f == 25 ? 25 : (f + 9) / 10 * 10;
    }

    static int roundUp100(int points) {
        // Ceiling to a multiple of 100: 960 becomes 1000 and 3840 becomes 3900.
        return (points + 99) / 100 * 100;
    }

    // 封顶后的基本点：符 × 2^(翻+2)，满贯 2000、跳满 3000、倍满 4000、三倍满 6000、役满 8000、两倍役满 16000
    static int basic(int h, int f) {
        if (h >= 26) {
            return 16000;
        }
        if (h >= 13) {
            return 8000;
        }
        if (h >= 11) {
            return 6000;
        }
        if (h >= 8) {
            return 4000;
        }
        if (h >= 6) {
            return 3000;
        }
        if (h >= 5) {
            return 2000;
        }
        // Below 5 han the raw value is capped. 4 han at 30 fu is 1920, but 4 han at 40 fu is 2560,
        // giving 2000. 3 han at 70 fu is 2240, also giving 2000.
        int b = f << (h + 2);
        return b > 2000 ? 2000 : b;
    }

    static boolean isSimple(int tile) {
        // Honours are 31 and up, so the t < 30 test drops them before the digit check. Only suited
        // 2-8 pass.
        return tile < 30 && tile % 10 >= 2 && tile % 10 <= 8;
    }

    // 拆出所有和牌形（国士、七对、一雀头四面子），留下得分最高的
    static void evaluate(int[] hand, int[] melds, boolean win) {
        forWin = win;
        selfDraw = win && MahjongGame.isSelfDraw;
        // Both counts are rebuilt. concealed holds only the hand tiles that split breaks up, while
        // allTiles also gets the called tiles for the whole-hand flags.
        for (int t = 0; t < 39; t++) {
            concealed[t] = 0;
            allTiles[t] = 0;
        }
        // Exactly 14 slots are read, and any slot holding 38 is skipped. A hand shortened by melds
        // therefore pads its unused slots with 38.
        for (int i = 0; i < 14; i++) {
            if (hand[i] != 38) {
                concealed[hand[i]]++;
                allTiles[hand[i]]++;
            }
        }
        // 副露每组三格：t,t,t 碰，顺子，t,0,t 明杠，t,10,t 暗杠
        closedHand = true;
        // Reading stops after four groups or at the first group whose first cell is 38. Called
        // groups take slots from 0, so split only appends after them.
        for (meldCount = 0; meldCount < 4 && melds[meldCount * 3] != 38; meldCount++) {
            int t = melds[meldCount * 3];
            int middle = melds[meldCount * 3 + 1];
            groupTile[meldCount] = t;
            groupClosed[meldCount] = middle == 10;
            // A middle cell of 10 or 0 means a kong, which adds four tiles. A middle equal to the
            // first cell is a pung. Anything else is a run starting at the first cell.
            if (middle == 10 || middle == 0) {
                groupType[meldCount] = kongGroup;
                allTiles[t] += 4;
            } else if (middle == t) {
                groupType[meldCount] = setGroup;
                allTiles[t] += 3;
            } else {
                groupType[meldCount] = runGroup;
                allTiles[t]++;
                allTiles[t + 1]++;
                allTiles[t + 2]++;
            }
            if (middle != 10) {
                closedHand = false;
            }
        }

        honoursOnly = true;
        terminalsOnly = true;
        greenOnly = true;
        simplesOnly = true;
        outsideOnly = true;
        hasHonour = false;
        int suits = 0;
        // Each present tile kind updates the flags. Honours clear terminalsOnly and simplesOnly. A
        // suited tile clears honoursOnly and sets suit bit t/10 (0, 1 or 2). It then clears
        // terminalsOnly and outsideOnly if it is a 2-8, or simplesOnly if it is a 1 or 9.
        for (int t = 1; t < 38; t++) {
            if (allTiles[t] == 0) {
                continue;
            }
            if (t > 30) {
                hasHonour = true;
                terminalsOnly = false;
                simplesOnly = false;
            } else {
                honoursOnly = false;
                suits |= 1 << (t / 10);
                if (isSimple(t)) {
                    terminalsOnly = false;
                    outsideOnly = false;
                } else {
                    simplesOnly = false;
                }
            }
            if (t != 22 && t != 23 && t != 24 && t != 26 && t != 28 && t != 36) {
                greenOnly = false;
            }
        }
        // Exactly one suit bit, with or without honours. hasHonour later tells the half flush from
        // the full flush. An honours-only hand has no bits, so it is not oneSuit.
        oneSuit = suits == 1 || suits == 2 || suits == 4;
        nineGates = false;
        // Needs a hand with no melds, one suit, at least three 1s and three 9s, and every 2-8
        // present. For example 1112345678999 plus any tile of that suit passes.
        if (meldCount == 0 && oneSuit && !hasHonour) {
            int s = suits == 1 ? 0 : suits == 2 ? 10 : 20;
            nineGates = allTiles[s + 1] >= 3 && allTiles[s + 9] >= 3;
            for (int n = 2; n <= 8; n++) {
                if (allTiles[s + n] == 0) {
                    nineGates = false;
                }
            }
        }

        bestCount = 0;
        bestTotal = 0;
        bestFu = 0;
        bestValue = -1;
        bestYakuman = false;
        // The special shapes are tried only with no melds at all, so even a concealed kong rules
        // them out. They are scored before the standard readings, so finish weighs them against
        // those readings of the same tiles.
        if (meldCount == 0) {
            int orphans = 0;
            int kinds = 0;
            for (int i = 0; i < 13; i++) {
                if (concealed[MahjongGame.terminalTiles[i]] > 0) {
                    orphans += concealed[MahjongGame.terminalTiles[i]];
                    kinds++;
                }
            }
            // 13 kinds holding 14 tiles means each entry of MahjongGame.terminalTiles is present
            // and one of them is doubled.
            if (kinds == 13 && orphans == 14) {
                finish(2, -1, tankiWait);
            }
            int pairs = 0;
            for (int t = 1; t < 38; t++) {
                // Only an exact count of 2 counts, so a four-of-a-kind is not two pairs and such a
                // hand never reaches 7.
                if (concealed[t] == 2) {
                    pairs++;
                }
            }
            if (pairs == 7) {
                finish(1, -1, tankiWait);
            }
        }
        // Each tile with at least two copies is tried as the pair. The counts are restored after
        // each try so the next candidate sees the full hand.
        groupCount = meldCount;
        for (int t = 1; t < 38; t++) {
            if (concealed[t] >= 2) {
                concealed[t] -= 2;
                pairTile = t;
                split(1);
                concealed[t] += 2;
            }
        }
    }

    // 从 from 起把剩下的牌拆成刻子和顺子
    static void split(int from) {
        int t = from;
        // The lowest remaining tile cannot be the middle or end of a run, so it must start either
        // a triplet or a run. Trying both covers every reading.
        while (t < 38 && concealed[t] == 0) {
            t++;
        }
        // Nothing left means the current pair and groups use every concealed tile.
        if (t == 38) {
            placeWinningTile();
            return;
        }
        // Each branch undoes its change before the next branch runs. Recursing from t lets another
        // copy of the same tile start a further group.
        if (concealed[t] >= 3) {
            concealed[t] -= 3;
            groupType[groupCount] = setGroup;
            groupTile[groupCount] = t;
            groupClosed[groupCount] = true;
            groupCount++;
            split(t);
            groupCount--;
            concealed[t] += 3;
        }
        // Runs start only on suited tiles numbered 7 or lower. For example, 17 starts 17-18-19,
        // but 18 cannot start a run.
        if (t < 30 && t % 10 <= 7 && concealed[t + 1] > 0 && concealed[t + 2] > 0) {
            concealed[t]--;
            concealed[t + 1]--;
            concealed[t + 2]--;
            groupType[groupCount] = runGroup;
            groupTile[groupCount] = t;
            groupClosed[groupCount] = true;
            groupCount++;
            split(t);
            groupCount--;
            concealed[t]++;
            concealed[t + 1]++;
            concealed[t + 2]++;
        }
    }

    // 和了牌可能落在的每个位置各算一次（听牌形不同，符和平和也不同）
    static void placeWinningTile() {
        // One reading can reach finish several times. For example, a winning 5 with runs 3-4-5 and
        // 4-5-6 is scored once as ryanmen and once as kanchan, and the better result is kept.
        int w = winningTile;
        if (pairTile == w) {
            finish(0, -1, tankiWait);
        }
        // Only groups from split are candidates, because called groups cannot hold the winning
        // tile.
        for (int g = meldCount; g < 4; g++) {
            int t = groupTile[g];
            if (groupType[g] == setGroup && t == w) {
                finish(0, g, shanponWait);
            }
            if (groupType[g] == runGroup) {
                // The middle tile of a run is always kanchan. Winning 7 on 7-8-9, or 3 on 1-2-3,
                // is penchan. Any other end is ryanmen.
                if (w == t + 1) {
                    finish(0, g, kanchanWait);
                } else if (w == t && t % 10 == 7 || w == t + 2 && t % 10 == 1) {
                    finish(0, g, penchanWait);
                } else if (w == t || w == t + 2) {
                    finish(0, g, ryanmenWait);
                }
            }
        }
    }

    /**
     * The list keeps at most 10 entries, but yakuTotal still counts han beyond that.
     */
    static void add(int id, int h) {
        if (yakuCount < 10) {
            yakuId[yakuCount] = id;
            yakuHan[yakuCount] = h;
            yakuCount++;
        }
        yakuTotal += h;
    }

    /**
     * 给一种拆法列役、算符，比目前最好的高就记下。shape 0 一雀头四面子，1 七对子，2 国士无双；
     * waitGroup 是含和了牌的面子（-1 为雀头），wait 是听牌形。
     */
    static void finish(int shape, int waitGroup, int wait) {
        // Winds are compared as tile numbers 31-34. A pung that is both the seat and the round
        // wind earns both id 33 and id 34.
        int seatWind = GameScreen.hud.seatWind;
        int roundWind = MahjongGame.roundWind;
        int runs = 0;
        int sets = 0;
        int kongs = 0;
        int closedSets = 0;
        int dragonSets = 0;
        int windSets = 0;
        int setFu = 0;
        boolean outside = true; // 每组面子和雀头都带幺九
        for (int i = 0; i < 30; i++) {
            runAt[i] = 0;
        }
        for (int i = 0; i < 38; i++) {
            setAt[i] = 0;
        }
        // Only standard shapes walk the groups. A triplet's fu starts at 2 for a simple or 4 for a
        // terminal or honour, doubles when concealed and quadruples as a kong. An open pung of 5s
        // gives 2, and a concealed kong of East gives 4·2·4 = 32.
        for (int g = 0; g < 4 && shape == 0; g++) {
            int t = groupTile[g];
            if (groupType[g] == runGroup) {
                runs++;
                runAt[t]++;
                // A run counts as outside only if it starts at 1 or at 7.
                if (t % 10 != 1 && t % 10 != 7) {
                    outside = false;
                }
            } else {
                // 荣和补成的刻子算明刻
                boolean hidden = groupClosed[g] && !(g == waitGroup && !selfDraw);
                int v = isSimple(t) ? 2 : 4;
                sets++;
                setAt[t]++;
                if (hidden) {
                    closedSets++;
                    v *= 2;
                }
                if (groupType[g] == kongGroup) {
                    kongs++;
                    v *= 4;
                }
                setFu += v;
                if (t >= 35) {
                    dragonSets++;
                } else if (t > 30) {
                    windSets++;
                }
                if (isSimple(t)) {
                    outside = false;
                }
            }
        }
        if (isSimple(pairTile)) {
            outside = false;
        }
        // valuePair only blocks pinfu. The pair's own fu is added separately below.
        boolean valuePair = pairTile >= 35 || pairTile == seatWind || pairTile == roundWind;
        boolean pinfu = shape == 0 && closedHand && runs == 4 && wait == ryanmenWait && !valuePair;
        // c adds one han to the yaku that lose a han when the hand is open.
        int c = closedHand ? 1 : 0;

        yakuCount = 0;
        yakuTotal = 0;
        if (shape == 2) {
            add(2, 13);
        }
        if (honoursOnly) {
            add(3, 13);
        }
        if (shape == 0) {
            if (dragonSets == 3) {
                add(4, 13);
            }
            if (closedSets == 4) {
                add(5, 13);
            }
            if (windSets == 3 && pairTile > 30 && pairTile < 35) {
                add(6, 13);
            }
            if (windSets == 4) {
                add(7, 13);
            }
            if (kongs == 4) {
                add(12, 13);
            }
        }
        if (shape == 1 && oneSuit && simplesOnly) {
            add(8, 13);
        }
        if (greenOnly) {
            add(9, 13);
        }
        if (terminalsOnly) {
            add(10, 13);
        }
        if (nineGates) {
            add(11, 13);
        }
        if (forWin && MahjongGame.isHeavenlyHand) {
            add(13, 13);
        }
        if (forWin && MahjongGame.isEarthlyHand) {
            add(14, 13);
        }
        // Every entry added so far is a yakuman, so ordinary yaku are skipped. Several yakuman
        // stack at 13 han each.
        boolean yakuman = yakuCount > 0;

        if (!yakuman) {
            // Double riichi replaces riichi rather than adding to it.
            if (GameScreen.hud.isDoubleRiichi) {
                add(19, 2);
            } else if (GameScreen.hud.riichi) {
                add(42, 1);
            }
            if (forWin) {
                if (closedHand && selfDraw) {
                    add(43, 1);
                }
                if (selfDraw && MahjongGame.isLastTileDraw) {
                    add(35, 1);
                }
                if (!selfDraw && MahjongGame.wallTilesLeft == 0) {
                    add(36, 1);
                }
                if (selfDraw && MahjongGame.isKongReplacementWin) {
                    add(37, 1);
                }
            }
            if (pinfu) {
                add(38, 1);
            }
            if (simplesOnly) {
                add(40, 1);
            }
            // This uses a whole-hand flag, so it also scores for seven pairs made only of
            // terminals and honours.
            if (outsideOnly) {
                add(29, 2);
            }
            if (oneSuit) {
                if (hasHonour) {
                    add(16, 2 + c);
                } else {
                    add(15, 5 + c);
                }
            }
            if (shape == 1) {
                add(22, 2);
            }
            if (shape == 0) {
                // Each run appearing twice counts as one cup. Two cups give ryanpeikou (3 han) and
                // one gives iipeikou (1 han), and both need a closed hand.
                int cups = 0;
                for (int t = 1; t < 30; t++) {
                    cups += runAt[t] / 2;
                }
                if (closedHand && cups == 2) {
                    add(18, 3);
                } else if (closedHand && cups == 1) {
                    add(39, 1);
                }
                // Dragon pungs 35-37 map to ids 30-32.
                for (int g = 0; g < 4; g++) {
                    int t = groupTile[g];
                    if (groupType[g] != runGroup) {
                        if (t >= 35) {
                            add(30 + t - 35, 1);
                        }
                        if (t == seatWind) {
                            add(33, 1);
                        }
                        if (t == roundWind) {
                            add(34, 1);
                        }
                    }
                }
                for (int n = 1; n <= 7; n++) {
                    if (runAt[n] > 0 && runAt[n + 10] > 0 && runAt[n + 20] > 0) {
                        add(20, 1 + c);
                    }
                }
                for (int s = 0; s <= 20; s += 10) {
                    if (runAt[s + 1] > 0 && runAt[s + 4] > 0 && runAt[s + 7] > 0) {
                        add(21, 1 + c);
                    }
                }
                // runs > 0 keeps all-triplet hands out of these yaku. Honours pick id 23 over id
                // 17.
                if (outside && runs > 0) {
                    if (hasHonour) {
                        add(23, 1 + c);
                    } else {
                        add(17, 2 + c);
                    }
                }
                if (sets == 4) {
                    add(24, 2);
                }
                if (closedSets == 3) {
                    add(25, 2);
                }
                for (int n = 1; n <= 9; n++) {
                    if (setAt[n] > 0 && setAt[n + 10] > 0 && setAt[n + 20] > 0) {
                        add(26, 2);
                    }
                }
                if (kongs == 3) {
                    add(27, 2);
                }
                // Two dragon triplets plus a dragon pair. Three dragon triplets never reach this
                // branch, because they end ordinary scoring as a yakuman.
                if (dragonSets == 2 && pairTile >= 35) {
                    add(28, 2);
                }
            }
        }

        // 符：七对子 25；平和自摸 20、荣和 30；其余 20 底符加门前荣和 10、自摸 2、刻子杠子、役牌雀头、
        // 坎张边张单骑 2，进到十位，不足 30 算 30
        int f;
        // Example: a concealed ron with a closed pung of 9s (8 fu) and a kanchan wait (2 fu) gives
        // 20 + 8 + 10 + 2 = 40. An open ron made only of runs with a ryanmen wait sums to 20 and
        // is raised to 30.
        if (shape == 1) {
            f = 25;
        } else if (pinfu) {
            f = selfDraw ? 20 : 30;
        } else {
            f = 20 + setFu;
            if (closedHand && !selfDraw) {
                f += 10;
            }
            if (selfDraw) {
                f += 2;
            }
            if (shape == 0) {
                if (pairTile >= 35) {
                    f += 2;
                }
                if (pairTile == seatWind) {
                    f += 2;
                }
                if (pairTile == roundWind) {
                    f += 2;
                }
                if (wait == kanchanWait || wait == penchanWait || wait == tankiWait) {
                    f += 2;
                }
            }
            f = roundFu(f);
            if (f < 30) {
                f = 30;
            }
        }

        // A reading with no yaku scores 0. Ties in base points go to the larger han total, so of
        // two mangan readings the one with more han is kept.
        int value = yakuTotal == 0 ? 0 : basic(yakuTotal, f);
        if (value > bestValue || value == bestValue && yakuTotal > bestTotal) {
            bestValue = value;
            bestTotal = yakuTotal;
            bestFu = f;
            bestCount = yakuCount;
            bestYakuman = yakuman;
            for (int i = 0; i < yakuCount; i++) {
                bestId[i] = yakuId[i];
                bestHan[i] = yakuHan[i];
            }
        }
    }
}
