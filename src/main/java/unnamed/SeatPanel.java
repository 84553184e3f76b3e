package unnamed;

/**
 * One seat's panel. GameScreen.hud is seat 1, the player, and outlives each match as the player's
 * profile; GameScreen.panels[0..2] are seats 2 to 4. reset() clears what lasts one hand, init()
 * what lasts one match; neither touches coins or the profile values.
 */
public final class SeatPanel {
    // 点数，每场从 30000 开始；低于 0 时 markBankrupt 置 bankrupt
    public int coins = 30000;
    /**
     * reset leaves this as it is; within this class only init clears it.
     */
    public boolean bankrupt = false;
    // 本场开始时的点数，经验 gain = coins - baseCoins
    public int baseCoins = 0;
    /**
     * This is a stored field, and nothing here recomputes it when coins change.
     */
    public int gain = 0;
    public int accumulated = 0;
    public int maxCoins = 0;
    public int trainingFirsts = 0;
    public int soulFirsts = 0;
    public int expFirsts = 0;
    // 四神：本场增长值与已存的属性值（0..100）
    public int xuanWu = 0;
    public int baiHu = 0;
    public int zhuQue = 0;
    public int qingLong = 0;
    public int xuanWuCap = 0;
    public int baiHuCap = 0;
    public int zhuQueCap = 0;
    public int qingLongCap = 0;
    // 护符：1 青龙，2 白虎，3 玄武，4 朱雀，5 全部
    public int mode = 0;
    // 段位及其两位数字
    public int rank = 0;
    public int rankUnits = 0;
    public int rankTens = 0;

    public int seatWind = 0;
    public boolean isDealer = false;
    public int dealerRepeats = 0;

    public boolean riichi = false;
    public boolean isDoubleRiichi = false;
    public boolean computerTurn = false;
    public boolean turnPrompt = false;
    public boolean refreshMain = false;
    public boolean refreshSide = false;
    public boolean resetFlag = false;
    public boolean furiten = false;
    public boolean pendingDrawFlag = false;
    public boolean waitLocked = false;
    public boolean hasOpenMeld = false;
    /**
     * These let TrayRenderer mark tiles 5, 15 and 25 in the player's tray, each at most once per
     * draw.
     */
    public boolean holdsBonus5 = false;
    public boolean holdsBonus15 = false;
    public boolean holdsBonus25 = false;
    public boolean meldedBonus5 = false;
    public boolean meldedBonus15 = false;
    public boolean meldedBonus25 = false;

    // 每局结束：清除本局标志。庄家由 state 91 在其后重新指定，所以旧庄家标志在此清除
    public void reset() {
        isDealer = false;
        riichi = false;
        isDoubleRiichi = false;
        computerTurn = false;
        turnPrompt = false;
        refreshMain = false;
        refreshSide = false;
        resetFlag = false;
        furiten = false;
        pendingDrawFlag = false;
        waitLocked = false;
        hasOpenMeld = false;
        holdsBonus5 = false;
        holdsBonus15 = false;
        holdsBonus25 = false;
        meldedBonus5 = false;
        meldedBonus15 = false;
        meldedBonus25 = false;
    }

    // 每场结束：清除本场的座位状态
    public void init() {
        // Runs reset first, then clears seatWind, dealerRepeats and bankrupt. coins, baseCoins and
        // the xuanWu to qingLong values are left for the next match.
        reset();
        seatWind = 0;
        dealerRepeats = 0;
        bankrupt = false;
    }
}
