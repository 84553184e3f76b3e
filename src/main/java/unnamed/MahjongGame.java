/*
 * Runs one four-seat mahjong table entirely through static state. Because the suit ids leave gaps
 * at 10, 20 and 30, adding one to a tile never crosses into another suit. initTable lays out
 * sprite coordinates, blanks the grids, picks opponents and a dealer from GameScreen2.scriptId,
 * then dealTiles builds the wall from a preset plus random fill and deals 13 tiles to each seat.
 * Seat 1 is held in handTiles with its melds in discardRow; seats 2-4 use meldTilesSeatN and
 * meldStackSeatN, and every discard lands in the shared tileMatrix grid at rowIndex/columnIndex.
 * Win tests, the wait search and the claim handlers all share these arrays and the loop counters
 * loopIndex, scratchIndex and scratchIndexB..D, so no caller may keep one of those counters across
 * a call into another method here. destroy runs resetState, clearBoard and resetRoundState before
 * releasing images.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 *
 * 麻将游戏状态机，包含牌的定义、发牌逻辑、AI评估、和牌判断、等待牌计算等。
 */
public class MahjongGame {
	/**
	 * Hand slot whose wait row scoreWaits, isOwnDiscard and checkHintTile examine; the meld
	 * methods set it to handSize, or to handSize + 1 after a kong, so it follows the shrinking
	 * hand.
	 */
	public static int scanIndex = 13;
	public static int drawCount = 0;
	/**
	 * Starts at 12 and drops by 2 for each chow or pong and by 3 for each kong made by seat 1;
	 * scanIndex is derived from it.
	 */
	public static int handSize = 12;
	/**
	 * Number of filled sequenceMatrix rows counted in handleAction(4); it is set back to 0 at the
	 * end of that case so the next chow count starts from zero.
	 */
	public static int chowOptionCount = 0;
	/**
	 * Counts consecutive equal neighbours in a sorted hand during pong scans, so 2 means three
	 * equal tiles. Every scan sets it back to 0 on exit, and a scan that starts from a non-zero
	 * value would fire early.
	 */
	public static int pairRun = 0;
	/**
	 * Same run counter for kong scans; 3 means four equal tiles in a row.
	 */
	public static int sameTileRun = 0;
	/**
	 * Index of the first of three held copies found by findConcealedKong; handleAction(5) empties
	 * meldStart to meldStart + 2 and meldEnd.
	 */
	public static int meldStart = 0;
	/**
	 * Index of the fourth copy: the drawn tile's slot handSlotEnd when the kong uses the draw, or
	 * the slot right after the three when all four were already held.
	 */
	public static int meldEnd = 0;
	/**
	 * Run counter for findConcealedKong; 2 means three equal held tiles and 3 means four.
	 */
	public static int sequenceRun = 0;
	/**
	 * Next free index in discardRow, seat 1's meld row. Each chow, pong or kong writes three
	 * entries and leaves it at the start of the next group, so group k starts at 3k.
	 */
	public static int bonusCount = 0;
	/**
	 * First tile of each chow option when more than one run can take the discard, offered for the
	 * player's choice; 38 means no option. savedTileA keeps a second copy of option A.
	 */
	public static int pairTileA = 38;
	public static int savedTileA = 38;
	public static int pairTileB = 38;
	public static int pairTileC = 38;
	/**
	 * loopIndex, scratchIndex and scratchIndexB..D are shared loop counters; checkWinningHand,
	 * removeMatchingTiles and others overwrite them, so their values do not survive a call.
	 */
	public static int loopIndex = 0;
	public static int scratchIndex = 0;
	public static int tileIndex = 0;
	public static int scratchIndexB = 0;
	public static int scratchIndexC = 0;
	public static int scratchIndexD = 0;
	public static int tileScore = 0;
	/**
	 * Next free index in meldStackSeat2..4, advanced once per entry written by claimPong and
	 * declareConcealedKong.
	 */
	public static int bonusSeat2 = 0;
	public static int bonusSeat3 = 0;
	public static int bonusSeat4 = 0;
	/**
	 * Tile of the newest grid cell as read by checkRonOnDiscard; it keeps its old value while no
	 * discard has been made.
	 */
	public static int discardValue = 0;
	/**
	 * Tile of the newest grid cell as read by evaluateHand; checkKong, checkPong and checkChow
	 * compare against it.
	 */
	public static int discardTile = 0;
	public static int dealerScore = 0;
	public static int randomIndex = 0;
	/**
	 * Column of the newest discard in tileMatrix. Discards fill columns 1 to 10, so column 0 is
	 * only seen before the first discard, when rowIndex and columnIndex are both 0 and the discard
	 * readers keep their old values.
	 */
	public static int columnIndex = 0;
	/**
	 * Row of the newest discard in tileMatrix; it advances when a discard is made with columnIndex
	 * already at 10.
	 */
	public static int rowIndex = 0;
	public static int defaultTile = 35;
	public static int screenHeight = 210;
	/**
	 * Logical hand length used by shiftOutTiles, which rewrites it to where its copy loop stopped.
	 */
	public static int handEnd = 13;
	/**
	 * Seat whose turn it is, 1 to 4; seat 1 is the HUD player and seats 2-4 map to
	 * GameScreen.panels[seat - 2].
	 */
	public static int currentSeat = 1;
	public static int discardSeat = 0;
	/**
	 * Draw cursor into wallTiles. Readers skip every position already set to 38, so it moves past
	 * the emptied positions 122-135 without special handling.
	 */
	public static int wallIndex = 0;
	public static int roomMode = 0;
	/**
	 * Next free index in seat1Discards..seat4Discards; removeTileAt advances the current seat's
	 * counter and the claim methods flag the entry just below it.
	 */
	public static int seat1Melds = 0;
	public static int seat2Melds = 0;
	public static int seat3Melds = 0;
	public static int seat4Melds = 0;
	public static int discardDelayFrames = 7;
	public static int lastDiscard = 0;
	public static int resultCode = 0;
	/**
	 * Normal draws left: 70 after dealing, since 136 tiles minus 14 set aside minus 4 x 13 dealt
	 * leaves 70. Replacement draws after a kong do not lower it.
	 */
	public static int wallTilesLeft = 70;
	/**
	 * Kongs made this hand. It chooses which tileBuffer slot the next replacement draw takes and
	 * how many extra indicators are counted.
	 */
	public static int kongCount = 0;
	/**
	 * Preset and stage number; dealTiles loads preset levelIndex + 1 and advanceLevel moves it on.
	 */
	public static int levelIndex = -1;
	public static int scoreDelta = 0;
	public static int scoreCounter = 0;
	/**
	 * Index of the first empty slot in handTiles, found by drawTile before it places the drawn
	 * tile there; with 13 held tiles it is 13.
	 */
	public static int handSlotEnd = 13;
	public static int shakeX = 0;
	public static int shakeY = 0;
	public static int shakeFrame = 0;
	public static int shakeFrames = 0;
	public static int handSlots = 14;
	public static int fanCount = 0;
	public static int fanBonus = 0;
	public static int winBonus = 0;
	/**
	 * When set, the next draw takes a replacement tile from tileBuffer instead of the wall;
	 * drawForSeat clears it.
	 */
	public static boolean isReplacementDraw = false;
	public static boolean hasClaimed = false;
	public static boolean isDiscardPhase = false;
	public static boolean chowClaimed = false;
	public static boolean pongClaimed = false;
	public static boolean kongClaimed = false;
	public static boolean concealedKongDone = false;
	public static boolean choosingChow = false;
	/**
	 * One-shot gate for checkChow: the check only runs while it is set and clears it afterwards.
	 */
	public static boolean needsRecheck = false;
	/**
	 * Result of the last checkWinningHand or checkThirteenOrphans call; each call clears it first.
	 */
	public static boolean isWinHand = false;
	public static boolean canAct = false;
	public static boolean canChow = false;
	public static boolean canKong = false;
	public static boolean canConcealedKong = false;
	public static boolean canPong = false;
	public static boolean mustPass = false;
	public static boolean isSelfDraw = false;
	public static boolean winDeclared = false;
	public static boolean canRon = false;
	public static boolean isLocked = false;
	public static boolean isReadyCheck = false;
	public static boolean isTurnOver = false;
	public static boolean hasWaits = false;
	public static boolean hasPendingReset = false;
	public static boolean tileSelected = false;
	public static boolean hasAnyKong = false;
	public static boolean hasSeatCall = false;
	public static boolean needsRedraw = false;
	public static Image arrowImage;
	public static Image mahjongWordImage;
	public static Image mahjongBandImage;
	public static Image wxImage;
	public static Image zanpaiImage;
	public static Image zanpaiNumImage;
	public static Image infoBandImage;
	public static Image rankNumImage;
	public static Image dnxbInfoImage;
	public static Image yellowImage;
	public static Image rankImage;
	public static Image moneyNumImage;
	public static Image blackImage;
	public static Image dealerImage;
	public static Image shadowImage;
	public static Image whiteTile1Image;
	public static Image whiteTile2Image;
	public static Image blackTile1Image;
	public static Image blackTile2Image;
	public static Image blueTile1Image;
	public static Image blueTile2Image;
	public static Image tingBandImage;
	public static Image chipengShadowImage;
	public static Image tingLetImage;
	public static Image tingBigImage;
	public static Image moneyNumRedImage;
	public static Image levelImage;
	public static Image zanpaiNumRedImage;
	public static Image zanpaiWordImage;
	public static Image chituImage;
	public static Image nineNineImage;
	public static Image nineNineWImage;
	public static Image justBandImage;
	public static Image menuLetImage;
	public static Image icon1Image;
	public static Image spareImage;
	public static Image anumImage;
	public static Image anumxImage;
	public static Image biaoliImage;
	public static Image dpwImage;
	public static Image fanwImage;
	public static Image goldsImage;
	public static Image redsImage;
	public static Image zhimowImage;
	public static Image amanImage;
	public static Image num100Image;
	public static Image gameOverImage;
	public static Image numLetImage;
	public static Image[] infoImages = new Image[6];
	public static Sprite[] chipengEffects = new Sprite[6];
	public static Sprite[] lizhiEffects = new Sprite[4];
	public static Sprite mirrorEffect = null;
	public static Sprite leiLeft = null;
	public static Sprite leiRight = null;
	public static Sprite openingEffect = null;
	public static Sprite chipengWordsEffect = null;
	public static Sprite[] oppInfoSprites = new Sprite[3];
	// 牌值：1-9、11-19、21-29 为三门数牌，31-37 为字牌，38 表示空位
	public static int[] handTiles = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Full concealed hands of seats 2, 3 and 4, not their melds, each up to 14 slots with slot 13
	 * used for the drawn or claimed tile; tiles given up are set to 38 and sorted to the end.
	 */
	public static int[] meldTilesSeat2 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] meldTilesSeat3 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] meldTilesSeat4 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Seat 1's meld row in groups of three. A chow or pong stores its three tiles; a kong stores
	 * tile, marker, tile, where meldKong and an added kong write marker 0 and a concealed kong
	 * writes marker 10. removeTileAt and scoreHands count these markers.
	 */
	public static int[] discardRow = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Melds of seats 2-4 in the same group layout: claimPong writes three copies and
	 * declareConcealedKong writes tile, 10, tile.
	 */
	public static int[] meldStackSeat2 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] meldStackSeat3 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] meldStackSeat4 = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Scratch for checkWinningHand: consecutive entries hold the two hand indexes of each pair
	 * found, and 38 ends the list. It is all 38 again after every check.
	 */
	public static int[] pairSlots = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Sorted copy of handTiles made in drawTile, so the win test can sort without moving the drawn
	 * tile out of its slot in handTiles.
	 */
	public static int[] sortedHand = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Scratch copy of the hand minus the chosen pair while checkWinningHand strips groups from it.
	 */
	public static int[] waitBuffer = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * waitMatrix[i] lists the tile values that, put in hand slot i, give a winning hand, packed
	 * from index 0 and ended by 38.
	 */
	public static int[][] waitMatrix = new int[14][14];
	/**
	 * Sorted trial hand for computeWaits, and temporary storage for a row while it moves wait
	 * rows.
	 */
	public static int[] scratchTiles = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Discards of each seat in the order made, up to 24 per seat; 38 ends the list.
	 */
	public static int[] seat1Discards = new int[24];
	public static int[] seat2Discards = new int[24];
	public static int[] seat3Discards = new int[24];
	public static int[] seat4Discards = new int[24];
	/**
	 * Per-discard flags parallel to seatNDiscards; 1 marks a discard another seat claimed.
	 */
	public static int[] seat1Flags = new int[24];
	public static int[] seat2Flags = new int[24];
	public static int[] seat3Flags = new int[24];
	public static int[] seat4Flags = new int[24];
	/**
	 * The 136-position wall. Drawn positions become 38. dealTiles moves positions 122-135 into
	 * tileBuffer before dealing, so they are never drawn as normal tiles.
	 */
	public static int[] wallTiles = new int[136];
	/**
	 * Shared discard grid for all seats, filled row by row in columns 1 to 10; rowIndex and
	 * columnIndex point at the newest discard, which the claim code reads as the claimable tile.
	 */
	public static int[][] tileMatrix = new int[9][12];
	/**
	 * Up to three chow options for the current discard: column 0 is 1 when the row is used and
	 * columns 1-3 hold the run's tiles in ascending order.
	 */
	public static int[][] sequenceMatrix = new int[3][4];
	/**
	 * Ordered pool of all 136 tiles built by dealTiles; arrangeWall sets each tile it places to
	 * 38, so nothing is placed twice.
	 */
	public static int[] shuffledWall = new int[136];
	/**
	 * Top-left position of each tile id in the tile sheet, with 16 px columns and 20 px rows;
	 * tileHandPos holds the same for 12 px columns and 15 px rows.
	 */
	public static int[][] tileScreenPos = new int[39][2];
	public static int[][] tileHandPos = new int[39][2];
	/**
	 * Two values seat 1 may not discard right after a chow: the claimed tile and the tile
	 * extending the run on the far side. 0 means no restriction, and removeTileAt clears both
	 * after seat 1 discards.
	 */
	public static int[] lastClaimTiles = { 0, 0 };
	/**
	 * The 14 tiles taken from wall positions 122-135. Indexes 0, 7, 1 and 8 (wall positions 122,
	 * 129, 123, 130) are the replacement draws for the first to fourth kong; indexes 2-6 are
	 * indicators revealed one per kong; 9-13 are the extra indicators counted for riichi wins.
	 */
	public static int[] tileBuffer = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] pendingClaims = { 38, 38, 38, 38, 38, 38 };
	/**
	 * Preset wall layout read by arrangeWall: a tile id pins that position and 38 leaves it to the
	 * random fill.
	 */
	public static int[] finalWall = new int[136];
	public static Random rng = new Random();
	/**
	 * Current state of the table's state machine; the methods here set plain numbers such as 0,
	 * 10, 20, 41, 51, 70, 90, 95 and 96.
	 */
	public static int gameState;
	/**
	 * Round wind tile id, compared by hasYaku against meld tiles.
	 */
	public static int roundWind = 31;
	/**
	 * The 13 terminal and honour ids; thirteen orphans needs each once, and the same list drives
	 * checkNineTerminals and updateWaitMatrix.
	 */
	public static final int[] terminalTiles = { 1, 9, 11, 19, 21, 29, 31, 32, 33, 34, 35, 36, 37 };
	/**
	 * Scratch for the terminal checks, set back to 38 before they return.
	 */
	public static int[] scratchWait = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Set by checkThirteenOrphans when two tiles are left over and at least one is a terminal or
	 * honour, meaning one terminal is missing; the two tiles go to twoWaitTileA and twoWaitTileB.
	 */
	public static boolean hasTwoTileWait = false;
	/**
	 * Set by checkThirteenOrphans when all 13 terminals are held and the single leftover tile,
	 * kept in singleWaitTile, is not one of them.
	 */
	public static boolean hasSingleWait = false;
	public static int singleWaitTile = 0;
	public static int twoWaitTileA = 0;
	public static int twoWaitTileB = 0;
	/**
	 * Last terminal checkThirteenOrphans did not find; updateWaitMatrix lists it as the waited
	 * tile.
	 */
	public static int missingTile = 0;
	public static boolean hasNineTerminals = false;
	public static boolean winnerInRiichi = false;
	public static boolean isLastTileRon = false;
	public static boolean isLastTileDraw = false;
	public static boolean isKongReplacementWin = false;
	public static boolean isHeavenlyHand = false;
	public static boolean isEarthlyHand = false;
	public static boolean isFirstTurnRon = false;
	public static int targetTileA = 0;
	public static int targetTileB = 0;
	public static int targetTileC = 0;
	/**
	 * Wall positions of the four copies of tile 25 (slotsA), 5 (slotsB) and 15 (slotsC) in wall
	 * order; -1 marks an empty entry, and findTileSlots needs all of them at -1 first.
	 */
	public static int[] slotsA = { -1, -1, -1, -1 };
	public static int[] slotsB = { -1, -1, -1, -1 };
	public static int[] slotsC = { -1, -1, -1, -1 };
	/**
	 * Where the special 25, 5 and 15 copies went: I, J and K are indexes into seat1Discards, L, M
	 * and N are indexes into discardRow for 25, 5 and 15; -1 means not placed.
	 */
	public static int tileSlotI = -1;
	public static int tileSlotJ = -1;
	public static int tileSlotK = -1;
	public static int tileSlotL = -1;
	public static int tileSlotM = -1;
	public static int tileSlotN = -1;
	/**
	 * Set when the tile just drawn is the special copy of 25 (Left), 5 (Middle) or 15 (Right), so
	 * removeTileAt can tell that copy apart from another held copy of the same value.
	 */
	public static boolean hasLeftPending = false;
	public static boolean hasMiddlePending = false;
	public static boolean hasRightPending = false;
	/**
	 * Indicator score table: row 0 holds tile ids and row 1 how many indicators point to each.
	 * Entries are packed from slot 0 and an id of 0 ends the list.
	 */
	public static int[][] tileScoreTable = {
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	};
	/**
	 * Indicator points for the current win; scoreHands adds to it, so it must be 0 before scoring.
	 */
	public static int scoreTotal = 0;
	/**
	 * Winner's hand after the winning tile is added; prevHandSnapshot holds it before, and on a
	 * self-draw both hold the same hand.
	 */
	public static int[] lastHandSnapshot = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	public static int[] prevHandSnapshot = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Payout still to be shown; declareWin does nothing while it is non-zero.
	 */
	public static int pendingBonus = 0;
	/**
	 * Tile seat 1 just drew; the concealed and added kong checks and the wait-row move in
	 * computeWaits look for it.
	 */
	public static int lastTile = 0;
	public static boolean isTingMode = false;
	public static int tingCount = 0;
	public static boolean addedKongDone = false;
	public static boolean canAddedKong = false;
	/**
	 * When set, findTileSlots takes the first 15 and the third 25 as the special copies instead of
	 * random ones.
	 */
	public static boolean isKongSeat = false;
	public static boolean isResettingHand = false;
	public static int currentRow = 0;
	/**
	 * Set by computeWaits around each trial check so that thirteen orphans is not tried there.
	 */
	public static boolean skipThirteenOrphans = false;
	public static boolean isAutoAdvance = true;
	public static boolean isShowingA = true;
	public static boolean isShowingB = true;
	public static int fanLevel = 0;
	/**
	 * Code per wait in the scanIndex row, built by scoreWaits: base 1 when the hand has a yaku or
	 * HandScorer accepts it, else 2, plus 4 when all four copies are visible and 8 when the tile
	 * is furiten. Codes 1, 5, 9 and 13 are the ones with base 1.
	 */
	public static int[] scoreByTile = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Trial hand for HandScorer.isValidHand; scoreWaits sets it back to 38 after each trial.
	 */
	public static int[] tempHand = { 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38, 38 };
	/**
	 * Set when the winning seat was the dealer, so the deal does not move.
	 */
	public static boolean dealerKeepsSeat = false;
	public static int chosenSeat = 0;
	public static int chosenSeatAlt = 0;
	public static int dealerChanges = 0;
	public static int stateBeforeMenu = 0;
	/**
	 * Riichi deposits on the table; each declaration adds one and takes 1000 coins from that seat.
	 */
	public static int riichiSticks = 0;
	public static int honbaCount = 0;
	/**
	 * Number of waits scored by scoreWaits, counted as leading non-zero scoreByTile entries.
	 */
	public static int dealtCount = 0;
	/**
	 * Set by scoreWaits when at least one wait has base code 1.
	 */
	public static boolean hasDrawTurn = false;
	public static boolean isPlayerTurn = true;
	public static boolean hasBigScore = false;
	public static boolean bigWinShown = false;
	public static boolean bigWinSaved = false;
	public static boolean bigWinPlayed = false;
	public static int firstPlaceSeat = 0;
	public static int secondPlaceSeat = 0;
	public static int thirdPlaceSeat = 0;
	public static int fourthPlaceSeat = 0;
	public static int abortChoice = 0;
	public static int stateBeforeDialog = 0;
	public static int previousSeat = 0;
	public static boolean resultPending = false;
	/**
	 * Row 0 holds seat numbers 1-4 and row 1 a value per seat; clearBoard restores 1, 2, 3, 4 and
	 * zeros.
	 */
	public static int[][] standings = {
			{ 1, 2, 3, 4 },
			{ 0, 0, 0, 0 }
	};
	public static int standingIndex = 0;
	public static int seatRoundId = 0;
	public static int seatPointB = 0;
	/**
	 * A GraphicsUtil.randomInt(8) value per opponent, used as the frame of its info sprite.
	 */
	public static int[] npcSeats = { 0, 0, 0 };
	public static int rollValue = 0;
	public static int rollValueB = 0;
	public static int rollValueC = 0;
	public static int[] npcRanks = { 0, 0, 0, 0, 0 };
	public static int scoreA = 0;
	public static int scoreB = 0;
	public static int scoreC = 0;
	public static int scoreD = 0;
	// 入场费档位（1: 15000，2: 5000，3: 30000），state 95 退回 baseCoins
	public static int entryFeeTier = 0;
	public static boolean isFinished = false;
	/**
	 * Yaku ids in row 0 and their han in row 1, ten slots, filled by declareWin and sorted by
	 * sortPairScores before scoring.
	 */
	public static int[][] scoreMatrix = {
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
			{ 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }
	};
	// 打出的牌拆掉了听牌：本轮不再检查荣和
	public static boolean skipAutoAdvance = false;
	// 发牌动画中手牌背面朝上
	public static boolean handRevealed = false;
	public static int extraDelay = 0;
	// 按键跳过 state 80/90/92/93 的动画
	public static boolean skipAnimation = false;
	// 流局，state 91 按流局结算
	public static boolean exhaustiveDraw = false;
	// 玩家输入请求了对话：state 96 中执行一次剧情切换
	public static boolean dialogPending = false;
	public static boolean shakeToggle = false;
	// 本局开始时显示座位风动画（state 93）
	public static boolean showBanner = false;
	// 教学中菜单已打开并关闭
	public static boolean menuClosed = false;

	/**
	 * Clears match-wide values that resetState leaves alone (dealer choice, dealer changes, riichi
	 * sticks, honba, seat round id, entry fee tier, dealer score), restores handEnd to 13, resets
	 * HandScorer and calls init on the HUD and the three opponent panels, where resetState calls
	 * their reset.
	 */
	public static void resetRoundState() {
		dealerKeepsSeat = false;
		chosenSeat = 0;
		chosenSeatAlt = 0;
		dealerChanges = 0;
		stateBeforeMenu = 0;
		riichiSticks = 0;
		honbaCount = 0;
		seatRoundId = 0;
		entryFeeTier = 0;
		dealerScore = 0;
		handEnd = 13;
		HandScorer.reset();
		GameScreen.hud.init();
		for (int i = 0; i < 3; i++) {
			GameScreen.panels[i].init();
		}

	}

	/**
	 * Prepares and deals a new table. Sheet coordinates come first, then every grid is blanked to
	 * 38 and gameState is set to 90; the opponents and the dealer are chosen from
	 * GameScreen2.scriptId, winds are applied, and dealTiles builds and deals the wall.
	 * oppInfoSprites must already hold three sprites, as loadImages creates them, since play is
	 * called on each.
	 */
	public static void initTable() {
		System.out.println("init mj start....");
		int idx = 0;
		int col = 0;
		// Each suit takes one row of the sheet with one column per rank: tile 14 is column 3, so
		// it sits at (48, 20) on screen and (36, 15) in the hand sheet.
		for (idx = 1; idx <= 9; ++idx) {
			tileScreenPos[idx][0] = col * 16;
			tileScreenPos[idx][1] = 0;
			tileHandPos[idx][0] = col * 12;
			tileHandPos[idx][1] = 0;
			col++;
		}
		col = 0;
		for (idx = 11; idx <= 19; ++idx) {
			tileScreenPos[idx][0] = col * 16;
			tileScreenPos[idx][1] = 20;
			tileHandPos[idx][0] = col * 12;
			tileHandPos[idx][1] = 15;
			col++;
		}
		col = 0;
		for (idx = 21; idx <= 29; ++idx) {
			tileScreenPos[idx][0] = col * 16;
			tileScreenPos[idx][1] = 40;
			tileHandPos[idx][0] = col * 12;
			tileHandPos[idx][1] = 30;
			col++;
		}
		col = 0;
		for (idx = 31; idx <= 37; ++idx) {
			tileScreenPos[idx][0] = col * 16;
			tileScreenPos[idx][1] = 60;
			tileHandPos[idx][0] = col * 12;
			tileHandPos[idx][1] = 45;
			col++;
		}
		// Ids 0, 10, 20, 30 and 38 are not real tiles; they all share column 7 of the honour row,
		// the cell right after tile 37 at column 6 (7 x 16 = 112, 7 x 12 = 84).
		tileScreenPos[38][0] = tileScreenPos[30][0] = tileScreenPos[20][0] = tileScreenPos[10][0] = tileScreenPos[0][0] = 112;
		tileScreenPos[38][1] = tileScreenPos[30][1] = tileScreenPos[20][1] = tileScreenPos[10][1] = tileScreenPos[0][1] = 60;

		tileHandPos[38][0] = tileHandPos[30][0] = tileHandPos[20][0] = tileHandPos[10][0] = tileHandPos[0][0] = 84;
		tileHandPos[38][1] = tileHandPos[30][1] = tileHandPos[20][1] = tileHandPos[10][1] = tileHandPos[0][1] = 45;

		System.out.println("init mj over....");
		System.out.println("init array start....");
		// Blank every grid to 38 so the discard, wall and wait readers treat them as empty.
		for (idx = 0; idx < 9; ++idx) {
			for (col = 0; col < 12; ++col) {
				tileMatrix[idx][col] = 38;
			}
		}

		for (idx = 0; idx < 136; ++idx) {
			wallTiles[idx] = 38;
		}

		for (idx = 0; idx < 14; ++idx) {
			for (col = 0; col < 14; ++col) {
				waitMatrix[idx][col] = 38;
			}
		}

		for (idx = 0; idx < 24; ++idx) {
			seat1Discards[idx] = 38;
			seat2Discards[idx] = 38;
			seat3Discards[idx] = 38;
			seat4Discards[idx] = 38;
			seat1Flags[idx] = 0;
			seat2Flags[idx] = 0;
			seat3Flags[idx] = 0;
			seat4Flags[idx] = 0;
		}
		System.out.println("init array over....");
		gameState = 90;
		int count;
		// 设置AI
		System.out.println("init random start....");
		for (count = 0; count < 3; ++count) {
			npcSeats[count] = GraphicsUtil.randomInt(8);
			System.out.println("npc " + count + " 是谁" + npcSeats[count]);
			oppInfoSprites[count].play(npcSeats[count]);
		}

		// These scripts use an extra info image and a seatRoundId, both set by loadExtraImages.
		if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 4 || GameScreen2.scriptId == 6
				|| GameScreen2.scriptId == 7 || GameScreen2.scriptId == 8 || GameScreen2.scriptId == 10
				|| GameScreen2.scriptId == 11 || GameScreen2.scriptId == 12 || GameScreen2.scriptId == 13
				|| GameScreen2.scriptId == 17 || GameScreen2.scriptId == 19) {
			loadExtraImages();
		}
		switch (GameScreen2.scriptId) {
			case -1:
			case 9:
			case 13:
			case 14:
			case 15:
			case 18:
				// Random dealer: nextInt() % 4 lies in -3..3, the sign is dropped and 1 is added,
				// giving 1..4; for example -7 % 4 = -3 becomes 3 and then seat 4.
				chosenSeat = rng.nextInt() % 4;
				if (chosenSeat < 0) {
					chosenSeat *= -1;
				}
				chosenSeat++;
				chosenSeatAlt = chosenSeat;
				break;
			case 0:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
			case 1:
				chosenSeat = 3;
				chosenSeatAlt = chosenSeat;
				break;
			case 2:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
			case 3:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
			case 4:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
			case 5:
			case 16:
				chosenSeat = 4;
				chosenSeatAlt = chosenSeat;
				break;
			case 6:
				chosenSeat = 1;
				chosenSeatAlt = chosenSeat;
				break;
			case 7:
			case 17:
				chosenSeat = 4;
				chosenSeatAlt = chosenSeat;
				break;
			case 8:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
			case 10:
			case 19:
				chosenSeat = 3;
				chosenSeatAlt = chosenSeat;
				break;
			case 11:
				chosenSeat = 3;
				chosenSeatAlt = chosenSeat;
				break;
			case 12:
				chosenSeat = 2;
				chosenSeatAlt = chosenSeat;
				break;
		}
		System.out.println("init random over....");
		// The dealer seat gets wind 31 and isDealer, and the others follow with 32, 33, 34 in the
		// order hud, panels[0], panels[1], panels[2], wrapping round. For chosenSeat 3: panels[1]
		// 31, panels[2] 32, hud 33, panels[0] 34.
		switch (chosenSeat) {
			case 1:
				GameScreen.hud.seatWind = 31;
				GameScreen.panels[0].seatWind = 32;
				GameScreen.panels[1].seatWind = 33;
				GameScreen.panels[2].seatWind = 34;
				GameScreen.hud.isDealer = true;
				currentSeat = 1;
				break;
			case 2:
				GameScreen.hud.seatWind = 34;
				GameScreen.panels[0].seatWind = 31;
				GameScreen.panels[1].seatWind = 32;
				GameScreen.panels[2].seatWind = 33;
				GameScreen.panels[0].isDealer = true;
				currentSeat = 2;
				break;
			case 3:
				GameScreen.hud.seatWind = 33;
				GameScreen.panels[0].seatWind = 34;
				GameScreen.panels[1].seatWind = 31;
				GameScreen.panels[2].seatWind = 32;
				GameScreen.panels[1].isDealer = true;
				currentSeat = 3;
				break;
			case 4:
				GameScreen.hud.seatWind = 32;
				GameScreen.panels[0].seatWind = 33;
				GameScreen.panels[1].seatWind = 34;
				GameScreen.panels[2].seatWind = 31;
				GameScreen.panels[2].isDealer = true;
				currentSeat = 4;
		}

		rotateSeats(0);

		// dealTiles reads levelIndex and isKongSeat, which must be set before this call.
		dealTiles();
	}

	/**
	 * Loads the extra info image for story scripts: 1, 4, 6, 7, 8, 13 and 17 set seatRoundId 5
	 * with lordinfo, and 10, 11, 12 and 19 set seatRoundId 4 with kinginfo; any other script
	 * leaves both untouched.
	 */
	public static void loadExtraImages() {
		switch (GameScreen2.scriptId) {
			case 1:
			case 4:
			case 6:
			case 7:
			case 8:
			case 17:
				seatRoundId = 5;
				infoImages[5] = GraphicsUtil.loadImage("/play/lordinfo.png");
				break;
			case 10:
			case 11:
			case 12:
			case 19:
				seatRoundId = 4;
				infoImages[4] = GraphicsUtil.loadImage("/play/kinginfo.png");
				break;
			case 13:
				seatRoundId = 5;
				infoImages[5] = GraphicsUtil.loadImage("/play/lordinfo.png");
				break;
		}
	}

	/**
	 * Moves the deal on when mode is 1; other modes change nothing. Each seat wind steps down by
	 * one with 31 wrapping to 34, and the seat that reaches 31 becomes dealer, currentSeat and
	 * chosenSeat. Example: winds hud 32, panels 33, 34, 31 become 31, 32, 33, 34, so seat 1 deals.
	 * isDealer is only ever set here, not cleared.
	 */
	public static void rotateSeats(int mode) {
		if (mode == 1) {
			if (GameScreen.hud.seatWind == 31) {
				GameScreen.hud.seatWind = 34;
			} else {
				GameScreen.hud.seatWind--;
				if (GameScreen.hud.seatWind == 31) {
					GameScreen.hud.isDealer = true;
					currentSeat = 1;
					chosenSeat = 1;
				}
			}

			if (GameScreen.panels[0].seatWind == 31) {
				GameScreen.panels[0].seatWind = 34;
			} else {
				GameScreen.panels[0].seatWind--;
				if (GameScreen.panels[0].seatWind == 31) {
					GameScreen.panels[0].isDealer = true;
					currentSeat = 2;
					chosenSeat = 2;
				}
			}

			if (GameScreen.panels[1].seatWind == 31) {
				GameScreen.panels[1].seatWind = 34;
			} else {
				GameScreen.panels[1].seatWind--;
				if (GameScreen.panels[1].seatWind == 31) {
					GameScreen.panels[1].isDealer = true;
					currentSeat = 3;
					chosenSeat = 3;
				}
			}

			if (GameScreen.panels[2].seatWind == 31) {
				GameScreen.panels[2].seatWind = 34;
			} else {
				GameScreen.panels[2].seatWind--;
				if (GameScreen.panels[2].seatWind == 31) {
					GameScreen.panels[2].isDealer = true;
					currentSeat = 4;
					chosenSeat = 4;
				}
			}
		}

	}

	/**
	 * Loads a scene's images through SceneImages only while music is enabled; with music off the
	 * call does nothing.
	 */
	public static void loadSceneImages(int key) {
		if (GameConfig.musicEnabled) {
			SceneImages.loadScene(key);
		}

	}

	/**
	 * Loads play images and sprites only when music is disabled. loadSceneImages runs first and
	 * loads scene 20 only when music is enabled.
	 */
	public static void loadImages() {
		loadSceneImages(20);
		if (!GameConfig.musicEnabled) {
			leiLeft = new Sprite("lei");
			leiRight = new Sprite("lei");
			anumImage = GraphicsUtil.loadImage("/account/anum.png");
			anumxImage = GraphicsUtil.loadImage("/account/anumx.png");
			biaoliImage = GraphicsUtil.loadImage("/account/biaoli.png");
			dpwImage = GraphicsUtil.loadImage("/account/dpw.png");
			fanwImage = GraphicsUtil.loadImage("/account/fanw.png");
			goldsImage = GraphicsUtil.loadImage("/account/golds.png");
			redsImage = GraphicsUtil.loadImage("/account/reds.png");
			zhimowImage = GraphicsUtil.loadImage("/account/zhimow.png");
			amanImage = GraphicsUtil.loadImage("/account/aman.png");
			num100Image = GraphicsUtil.loadImage("/menu/num100.png");
			gameOverImage = GraphicsUtil.loadImage("/play/gameover.png");
			int count;
			infoBandImage = GraphicsUtil.loadImage("/play/infoband.png");
			rankImage = GraphicsUtil.loadImage("/play/duanji.png");
			moneyNumImage = GraphicsUtil.loadImage("/play/moneynum.png");
			rankNumImage = GraphicsUtil.loadImage("/play/duannum.png");
			// initTable calls play on these three sprites, so they must exist before it runs.
			for (count = 0; count < 3; ++count) {
				oppInfoSprites[count] = new Sprite("oppinfo");
			}

			arrowImage = GraphicsUtil.loadImage("/play/jiantou2.png");
			mahjongWordImage = GraphicsUtil.loadImage("/play/mjword.png");
			mahjongBandImage = GraphicsUtil.loadImage("/play/mjband11.png");
			wxImage = GraphicsUtil.loadImage("/play/mjWX.png");
			zanpaiImage = GraphicsUtil.loadImage("/play/zanpai.png");
			zanpaiNumImage = GraphicsUtil.loadImage("/play/zanpainum.png");
			dnxbInfoImage = GraphicsUtil.loadImage("/play/dnxbinfo.png");
			yellowImage = GraphicsUtil.loadImage("/play/yellow.png");
			whiteTile1Image = GraphicsUtil.loadImage("/play/white1.png");
			whiteTile2Image = GraphicsUtil.loadImage("/play/white2.png");
			blackTile1Image = GraphicsUtil.loadImage("/play/black1.png");
			blackTile2Image = GraphicsUtil.loadImage("/play/black2.png");
			blackImage = GraphicsUtil.loadImage("/play/black.png");
			dealerImage = GraphicsUtil.loadImage("/play/zhuang.png");
			shadowImage = GraphicsUtil.loadImage("/play/shadow.png");
			blueTile1Image = GraphicsUtil.loadImage("/play/blue1.png");
			blueTile2Image = GraphicsUtil.loadImage("/play/blue2.png");
			tingBandImage = GraphicsUtil.loadImage("/play/tingband.png");
			tingLetImage = GraphicsUtil.loadImage("/play/tinglet.png");
			chipengShadowImage = GraphicsUtil.loadImage("/play/chipengsh.png");
			tingBigImage = GraphicsUtil.loadImage("/play/tingbig.png");
			moneyNumRedImage = GraphicsUtil.loadImage("/play/moneynumred.png");
			levelImage = GraphicsUtil.loadImage("/play/levelth.png");
			zanpaiNumRedImage = GraphicsUtil.loadImage("/play/zanpainumred.png");
			zanpaiWordImage = GraphicsUtil.loadImage("/play/zanpaiword.png");
			chituImage = GraphicsUtil.loadImage("/play/chitu.png");
			nineNineImage = GraphicsUtil.loadImage("/play/ninenine.png");
			nineNineWImage = GraphicsUtil.loadImage("/play/nineninew.png");
			justBandImage = GraphicsUtil.loadImage("/play/justband.png");
			menuLetImage = GraphicsUtil.loadImage("/play/menulet.png");
			icon1Image = GraphicsUtil.loadImage("/icon1.png");
			numLetImage = GraphicsUtil.loadImage("/play/numlet.png");
			mirrorEffect = new Sprite("mirror");
			openingEffect = new Sprite("opening");
			chipengWordsEffect = new Sprite("chipengwords");
			// lizhiEffects indexes 1 to 3 serve seats 2 to 4 in the riichi methods.
			for (count = 0; count < 6; ++count) {
				chipengEffects[count] = new Sprite("chipeng");
			}

			for (count = 0; count < 4; ++count) {
				lizhiEffects[count] = new Sprite("lizhi");
			}

		}

	}

	/**
	 * Builds the wall and deals. A sorted set of 136 tiles is generated, AppController.loadPreset
	 * runs with levelIndex + 1, arrangeWall places preset tiles and fills the rest at random, and
	 * findTileSlots picks the special 5, 15 and 25 positions. Wall positions 122-135 then move to
	 * tileBuffer, the first indicator is scored, and seats 1 to 4 get 13 tiles each in that order
	 * from wallIndex.
	 */
	public static void dealTiles() {
		// 按顺序生成一副牌（每种 4 张）
		scratchIndex = 1;
		// scratchIndex runs 1..37 skipping 10, 20 and 30, giving 34 ids per cycle, and returns to
		// 1 on reaching 38; four cycles fill 136 positions with four copies of each id. After 9 it
		// reaches 10, which is skipped to 11.
		for (loopIndex = 0; loopIndex < 136; ++loopIndex) {
			if (scratchIndex < 38) {
				if (scratchIndex == 10 || scratchIndex == 20 || scratchIndex == 30) {
					++scratchIndex;
				}

				shuffledWall[loopIndex] = scratchIndex;
				++scratchIndex;
			}

			if (38 == scratchIndex) {
				scratchIndex = 1;
			}
		}

		System.out.println("载入的是第" + (levelIndex + 1) + " 号牌  " + "simID是 " + levelIndex);
		// levelIndex starts at -1, so the first preset loaded is number 0.
		AppController.loadPreset(levelIndex + 1);
		arrangeWall();

		System.out.println("simulator over........................");
		// findTileSlots reads wallTiles, so it comes after arrangeWall, and before positions
		// 122-135 are emptied so that targets there are recorded too.
		findTileSlots();
		System.out.println("getbaopostion over....................");
		int cursor = 0;
		// tileBuffer[0..13] takes wall positions 122..135, which become 38 and so are skipped by
		// every later draw.
		for (int wallSlot = 122; cursor < 14; ++wallSlot) {
			tileBuffer[cursor] = wallTiles[wallSlot];
			wallTiles[wallSlot] = 38;
			System.out.print(tileBuffer[cursor] + ", ");
			cursor++;
		}
		System.out.println();
		System.out.println("setmoon over............................");
		for (cursor = 0; cursor < 136; ++cursor) {
			System.out.print(wallTiles[cursor] + ", ");
		}
		System.out.println();
		// First indicator: tileBuffer[2] points to the next tile value with count 1, so if
		// tileBuffer[2] is 9, tile 1 scores.
		tileScoreTable[0][0] = nextTileValue(tileBuffer[2]);
		tileScoreTable[1][0] = 1;
		// Deal seat 1 first, skipping emptied positions; a dealt position equal to a target
		// position marks that special copy as held by seat 1.
		for (cursor = 0; cursor < 13; ++cursor) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			if (wallIndex == targetTileA) {
				GameScreen.hud.holdsBonus25 = true;
			}

			if (wallIndex == targetTileB) {
				GameScreen.hud.holdsBonus5 = true;
			}

			if (wallIndex == targetTileC) {
				GameScreen.hud.holdsBonus15 = true;
			}

			handTiles[cursor] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
		}

		System.out.println("setbao over........................");
		// Seats 2, 3 and 4 follow with 13 tiles each from the same cursor; with seat 1 that is 52
		// tiles, which with the 14 set aside gives the 70 in wallTilesLeft.
		for (cursor = 0; cursor < 13; ++cursor) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			meldTilesSeat2[cursor] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
		}

		for (cursor = 0; cursor < 13; ++cursor) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			meldTilesSeat3[cursor] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
		}

		for (cursor = 0; cursor < 13; ++cursor) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			meldTilesSeat4[cursor] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
		}
		System.out.println("init over................................");
	}

	/**
	 * Records where in wallTiles each copy of 5, 15 and 25 sits and picks one of the four at
	 * random as the special copy for each. Level 2 always takes the fourth 5, and isKongSeat takes
	 * the first 15 and the third 25. The slot arrays must be at -1, as clearBoard leaves them, or
	 * new positions are not stored.
	 */
	public static void findTileSlots() {
		int wall;

		// 记录牌墙中所有 5、15、25 的位置
		for (wall = 0; wall < 136; ++wall) {
			if (wallTiles[wall] == 5) {
				for (int slot = 0; slot < 4; ++slot) {
					if (slotsB[slot] == -1) {
						slotsB[slot] = wall;
						break;
					}
				}
			}

			if (wallTiles[wall] == 15) {
				for (int slot = 0; slot < 4; ++slot) {
					if (slotsC[slot] == -1) {
						slotsC[slot] = wall;
						break;
					}
				}
			}

			if (wallTiles[wall] == 25) {
				for (int slot = 0; slot < 4; ++slot) {
					if (slotsA[slot] == -1) {
						slotsA[slot] = wall;
						break;
					}
				}
			}
		}

		// Random 0..3 by dropping the sign of nextInt() % 4.
		randomIndex = rng.nextInt() % 4;
		if (randomIndex < 0) {
			randomIndex *= -1;
		}

		if (levelIndex == 2) {
			targetTileB = slotsB[3];
		} else {
			targetTileB = slotsB[randomIndex];
		}

		randomIndex = rng.nextInt() % 4;
		if (randomIndex < 0) {
			randomIndex *= -1;
		}

		if (isKongSeat) {
			targetTileC = slotsC[0];
		} else {
			targetTileC = slotsC[randomIndex];
		}

		randomIndex = rng.nextInt() % 4;
		if (randomIndex < 0) {
			randomIndex *= -1;
		}

		if (isKongSeat) {
			targetTileA = slotsA[2];
		} else {
			targetTileA = slotsA[randomIndex];
		}

	}

	/**
	 * Fills wallTiles from the preset and the ordered pool. First each preset position is copied
	 * and one equal tile is struck from shuffledWall by setting it to 38; then each free position
	 * takes a random remaining pool tile. Example: finalWall[0] = 5 puts 5 at position 0 and
	 * strikes the first 5 in the pool.
	 */
	public static void arrangeWall() {
		int position;
		for (position = 0; position < 136; ++position) {
			if (finalWall[position] != 38) {
				wallTiles[position] = finalWall[position];

				for (int source = 0; source < 136; ++source) {
					if (finalWall[position] == shuffledWall[source]) {
						shuffledWall[source] = 38;
						break;
					}
				}
			}
		}

		for (position = 0; position < 136; ++position) {
			if (finalWall[position] == 38) {
				do {
					// Random picks repeat until they land on a pool entry not yet taken.
					randomIndex = rng.nextInt() % 136;
					if (randomIndex < 0) {
						randomIndex *= -1;
					}
				} while (38 == shuffledWall[randomIndex]);

				wallTiles[position] = shuffledWall[randomIndex];
				shuffledWall[randomIndex] = 38;
			}
		}

	}

	public static void refreshScreen() {
		GameFlow.tick();
	}

	/**
	 * Adds to scoreTotal one point for each held or melded tile matching an entry in
	 * tileScoreTable. The table's row 0 holds tile ids and row 1 holds how many indicators named
	 * that id. Extra indicators from tileBuffer[9..13] are added first, but only when the hand is
	 * locked or riichi. kongCount decides how many of them are counted: 0 adds index 9 only, and
	 * 4 adds 9 through 13.
	 */
	public static void scoreHands(int[] hand, int[] melds) {
		int slot;
		// Riichi wins count extra indicators from tileBuffer[9] on, one more per kong. Each is
		// added by find-or-append: bump the count of a matching id, or write the id with count 1
		// in the first empty slot.
		if ((winnerInRiichi || GameScreen.hud.riichi) && kongCount >= 0) {
			for (slot = 0; slot < 10; ++slot) {
				if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[9])) {
					++tileScoreTable[1][slot];
					break;
				}

				if (tileScoreTable[0][slot] == 0) {
					tileScoreTable[0][slot] = nextTileValue(tileBuffer[9]);
					tileScoreTable[1][slot] = 1;
					break;
				}
			}

			if (kongCount >= 1) {
				for (slot = 0; slot < 10; ++slot) {
					if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[10])) {
						++tileScoreTable[1][slot];
						break;
					}

					if (tileScoreTable[0][slot] == 0) {
						tileScoreTable[0][slot] = nextTileValue(tileBuffer[10]);
						tileScoreTable[1][slot] = 1;
						break;
					}
				}

				if (kongCount >= 2) {
					for (slot = 0; slot < 10; ++slot) {
						if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[11])) {
							++tileScoreTable[1][slot];
							break;
						}

						if (tileScoreTable[0][slot] == 0) {
							tileScoreTable[0][slot] = nextTileValue(tileBuffer[11]);
							tileScoreTable[1][slot] = 1;
							break;
						}
					}

					if (kongCount >= 3) {
						for (slot = 0; slot < 10; ++slot) {
							if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[12])) {
								++tileScoreTable[1][slot];
								break;
							}

							if (tileScoreTable[0][slot] == 0) {
								tileScoreTable[0][slot] = nextTileValue(tileBuffer[12]);
								tileScoreTable[1][slot] = 1;
								break;
							}
						}

						if (kongCount == 4) {
							for (slot = 0; slot < 10; ++slot) {
								if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[13])) {
									++tileScoreTable[1][slot];
									break;
								}

								if (tileScoreTable[0][slot] == 0) {
									tileScoreTable[0][slot] = nextTileValue(tileBuffer[13]);
									tileScoreTable[1][slot] = 1;
									break;
								}
							}
						}
					}
				}
			}
		}

		// Each hand or meld copy of an indicated tile adds that tile's count: two indicators
		// naming 5 and two held 5s give 4.
		for (slot = 0; slot < 10 && tileScoreTable[0][slot] != 0; ++slot) {
			int i;
			for (i = 0; i < 14; ++i) {
				if (hand[i] == tileScoreTable[0][slot]) {
					scoreTotal += tileScoreTable[1][slot];
				}
			}

			// A kong group is tile, marker, tile. The two tile entries add the count once each and
			// the marker adds it twice more, so a kong scores as four tiles: with count 1, a kong
			// of 5 adds 4.
			for (i = 0; i < 14 && melds[i] != 38; ++i) {
				if ((melds[i] == 0 || melds[i] == 10) && melds[i - 1] == tileScoreTable[0][slot]) {
					scoreTotal += tileScoreTable[1][slot];
					scoreTotal += tileScoreTable[1][slot];
				}

				if (melds[i] == tileScoreTable[0][slot]) {
					scoreTotal += tileScoreTable[1][slot];
				}
			}
		}

		// The special 5, 15 and 25 copies add one point each for seat 1, whether held or melded.
		if (currentSeat == 1) {
			if (GameScreen.hud.holdsBonus5) {
				++scoreTotal;
			}

			if (GameScreen.hud.holdsBonus15) {
				++scoreTotal;
			}

			if (GameScreen.hud.holdsBonus25) {
				++scoreTotal;
			}

			if (GameScreen.hud.meldedBonus25) {
				++scoreTotal;
			}

			if (GameScreen.hud.meldedBonus5) {
				++scoreTotal;
			}

			if (GameScreen.hud.meldedBonus15) {
				++scoreTotal;
			}
		}

	}

	/**
	 * Looks for a concealed kong for seat 1 in the sorted held tiles before the drawn slot
	 * handSlotEnd. Three equal held tiles matching lastTile use the drawn tile as the fourth
	 * (meldEnd = handSlotEnd); four equal held tiles are used as they are. Example: 7s at 4, 5 and
	 * 6 with lastTile 7 give meldStart 4 at loopIndex 5. sequenceRun must be 0 on entry and is 0
	 * again on exit.
	 */
	public static void findConcealedKong(int[] tiles) {
		for (loopIndex = 0; loopIndex < handSlotEnd - 1; ++loopIndex) {
			if (tiles[loopIndex] == tiles[loopIndex + 1]) {
				++sequenceRun;
				if (2 == sequenceRun && tiles[loopIndex] == lastTile) {
					canConcealedKong = true;
					meldStart = loopIndex - 1;
					meldEnd = handSlotEnd;
					break;
				}

				if (3 == sequenceRun) {
					canConcealedKong = true;
					meldStart = loopIndex - 2;
					meldEnd = loopIndex + 1;
					break;
				}
			} else {
				sequenceRun = 0;
			}
		}

		sequenceRun = 0;
	}

	/**
	 * Checks which claims seat 1 can make on the newest discard: it goes into slot 13, the hand is
	 * sorted, and canKong, canPong and, for suit tiles only, canChow are set. The first copy of
	 * the discard is then removed and the hand re-sorted, returning it to its previous tiles. Slot
	 * 13 must be empty on entry.
	 */
	public static void evaluateHand() {
		if (columnIndex != 0 || rowIndex != 0) {
			discardTile = tileMatrix[rowIndex][columnIndex];
		}

		handTiles[13] = discardTile;
		sortTiles(handTiles, 14);
		checkKong(handTiles);
		checkPong(handTiles);
		if (discardTile < 30) {
			checkChow(handTiles);
		}

		for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
			if (handTiles[loopIndex] == discardTile) {
				tileIndex = loopIndex;
				break;
			}
		}

		removeThreeTiles(handTiles, tileIndex, 14, 14);
	}

	/**
	 * Sets canChow when the sorted hand holds three consecutive values, one of them discardTile.
	 * It only runs while needsRecheck is set and currentSeat is 4, and clears needsRecheck after
	 * one pass. For each tile it takes the next different value, requires it to be one higher,
	 * then the next different value one higher again; the gaps at 10, 20 and 30 mean 9 and 11
	 * never form a run.
	 */
	public static void checkChow(int[] tiles) {
		if (needsRecheck && 4 == currentSeat) {
			for (loopIndex = 0; loopIndex < 12; ++loopIndex) {
				// Only the last copy of a repeated value starts a search, so a run of equal tiles
				// is tried once.
				if (tiles[loopIndex] != tiles[loopIndex + 1]) {
					for (scratchIndex = loopIndex + 1; scratchIndex < 13; ++scratchIndex) {
						if (tiles[loopIndex] == tiles[scratchIndex]) {
							continue;
						}

						if (tiles[loopIndex] + 1 == tiles[scratchIndex]) {
							for (scratchIndexB = scratchIndex + 1; scratchIndexB < 14; ++scratchIndexB) {
								if (tiles[scratchIndex] == tiles[scratchIndexB]) {
									continue;
								}

								if (tiles[scratchIndex] + 1 == tiles[scratchIndexB]
										&& (tiles[loopIndex] == discardTile || tiles[scratchIndex] == discardTile
												|| tiles[scratchIndexB] == discardTile)) {
									canChow = true;
								}
								break;
							}
						}
						break;
					}
				}
			}

			needsRecheck = false;
		}

	}

	/**
	 * Sets canKong when four equal tiles in the sorted 14 include the discard: sameTileRun reaches
	 * 3 on the third equal neighbour pair, so 6, 6, 6, 6 with discard 6 sets it at the fourth
	 * tile.
	 */
	public static void checkKong(int[] tiles) {
		for (loopIndex = 0; loopIndex < 13; ++loopIndex) {
			if (tiles[loopIndex] == tiles[loopIndex + 1]) {
				++sameTileRun;
				if (3 == sameTileRun && tiles[loopIndex] == discardTile) {
					canKong = true;
					break;
				}
			} else {
				sameTileRun = 0;
			}
		}

		sameTileRun = 0;
	}

	/**
	 * Sets canPong the same way at pairRun 2, three equal tiles; with four equal it fires at the
	 * third.
	 */
	public static void checkPong(int[] tiles) {
		for (loopIndex = 0; loopIndex < 13; ++loopIndex) {
			if (tiles[loopIndex] == tiles[loopIndex + 1]) {
				++pairRun;
				if (2 == pairRun && tiles[loopIndex] == discardTile) {
					canPong = true;
					break;
				}
			} else {
				pairRun = 0;
			}
		}

		pairRun = 0;
	}

	/**
	 * Draws one tile into slot 13 of a seat 2-4 hand. With wallTilesLeft at 0 and no replacement
	 * owed, the round ends in state 41. After an action (isReplacementDraw), the tile comes from
	 * the tileBuffer index that matches kongCount: 1 takes index 0, 2 takes 7, 3 takes 1 and 4
	 * takes 8.
	 */
	public static void drawForSeat(int[] tiles) {
		if (!isReplacementDraw && 0 == wallTilesLeft) {
			sortTiles(meldTilesSeat2, 14);
			sortTiles(meldTilesSeat3, 14);
			sortTiles(meldTilesSeat4, 14);
			gameState = 41;
			return;
		}

		// Normal draw into slot 13: emptied positions are skipped and wallTilesLeft drops by one.
		if (!isReplacementDraw) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			tiles[13] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
			wallTilesLeft--;
			return;
		}

		// 杠后从岭上牌区补牌
		switch (kongCount) {
			case 1:
				tiles[13] = tileBuffer[0];
				tileBuffer[0] = 38;
				break;
			case 2:
				tiles[13] = tileBuffer[7];
				tileBuffer[7] = 38;
				break;
			case 3:
				tiles[13] = tileBuffer[1];
				tileBuffer[1] = 38;
				break;
			case 4:
				tiles[13] = tileBuffer[8];
				tileBuffer[8] = 38;
				break;
			default:
				break;
		}

		isReplacementDraw = false;
	}

	/**
	 * Draws seat 1's next tile into the first empty hand slot, from the wall or, after a kong,
	 * from tileBuffer. handTiles is not sorted, so the drawn tile stays at handSlotEnd where
	 * findConcealedKong and removeTileAt expect it; the win test runs on the sorted copy
	 * sortedHand. An empty wall with no replacement owed sorts the other hands and sets state 41
	 * instead.
	 */
	public static void drawTile() {
		if (GameScreen.hud.pendingDrawFlag) {
			GameScreen.hud.pendingDrawFlag = false;
		}

		if (!isReplacementDraw && 0 == wallTilesLeft) {
			sortTiles(meldTilesSeat2, 14);
			sortTiles(meldTilesSeat3, 14);
			sortTiles(meldTilesSeat4, 14);
			gameState = 41;
			return;
		}

		// Empty loop: handSlotEnd stops at the first 38, e.g. 13 with a full hand or 10 after one
		// meld.
		for (handSlotEnd = 0; handSlotEnd < 14 && handTiles[handSlotEnd] != 38; ++handSlotEnd) {
		}

		if (!isReplacementDraw) {
			while (38 == wallTiles[wallIndex]) {
				++wallIndex;
			}

			handTiles[handSlotEnd] = wallTiles[wallIndex];
			wallTiles[wallIndex] = 38;
			wallTilesLeft--;
			// Drawing a special copy's wall position marks it held and pending, so the next
			// discard of that value from this slot clears the held flag.
			if (wallIndex == targetTileA) {
				GameScreen.hud.holdsBonus25 = true;
				hasLeftPending = true;
			}

			if (wallIndex == targetTileB) {
				GameScreen.hud.holdsBonus5 = true;
				hasMiddlePending = true;
			}

			if (wallIndex == targetTileC) {
				GameScreen.hud.holdsBonus15 = true;
				hasRightPending = true;
			}
		} else {
			// Replacement draws follow the kong count through tileBuffer 0, 7, 1, 8, and the
			// checked positions 122, 129, 123, 130 are those entries' wall positions. Each also
			// reveals one more indicator, tileBuffer[3] for the first kong up to [6] for the
			// fourth, added to tileScoreTable.
			switch (kongCount) {
				case 1:
					handTiles[handSlotEnd] = tileBuffer[0];
					tileBuffer[0] = 38;
					if (122 == targetTileA) {
						GameScreen.hud.holdsBonus25 = true;
						hasLeftPending = true;
					}

					if (122 == targetTileB) {
						GameScreen.hud.holdsBonus5 = true;
						hasMiddlePending = true;
					}

					if (122 == targetTileC) {
						GameScreen.hud.holdsBonus15 = true;
						hasRightPending = true;
					}

					for (int slot = 0; slot < 10; ++slot) {
						if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[3])) {
							++tileScoreTable[1][slot];
							break;
						}

						if (tileScoreTable[0][slot] == 0) {
							tileScoreTable[0][slot] = nextTileValue(tileBuffer[3]);
							tileScoreTable[1][slot] = 1;
							break;
						}
					}
					break;
				case 2:
					handTiles[handSlotEnd] = tileBuffer[7];
					tileBuffer[7] = 38;
					if (129 == targetTileA) {
						GameScreen.hud.holdsBonus25 = true;
						hasLeftPending = true;
					}

					if (129 == targetTileB) {
						GameScreen.hud.holdsBonus5 = true;
						hasMiddlePending = true;
					}

					if (129 == targetTileC) {
						GameScreen.hud.holdsBonus15 = true;
						hasRightPending = true;
					}

					for (int slot = 0; slot < 10; ++slot) {
						if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[4])) {
							++tileScoreTable[1][slot];
							break;
						}

						if (tileScoreTable[0][slot] == 0) {
							tileScoreTable[0][slot] = nextTileValue(tileBuffer[4]);
							tileScoreTable[1][slot] = 1;
							break;
						}
					}
					break;
				case 3:
					handTiles[handSlotEnd] = tileBuffer[1];
					tileBuffer[1] = 38;
					if (123 == targetTileA) {
						GameScreen.hud.holdsBonus25 = true;
						hasLeftPending = true;
					}

					if (123 == targetTileB) {
						GameScreen.hud.holdsBonus5 = true;
						hasMiddlePending = true;
					}

					if (123 == targetTileC) {
						GameScreen.hud.holdsBonus15 = true;
						hasRightPending = true;
					}

					for (int slot = 0; slot < 10; ++slot) {
						if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[5])) {
							++tileScoreTable[1][slot];
							break;
						}

						if (tileScoreTable[0][slot] == 0) {
							tileScoreTable[0][slot] = nextTileValue(tileBuffer[5]);
							tileScoreTable[1][slot] = 1;
							break;
						}
					}
					break;
				case 4:
					handTiles[handSlotEnd] = tileBuffer[8];
					tileBuffer[8] = 38;
					if (130 == targetTileA) {
						GameScreen.hud.holdsBonus25 = true;
						hasLeftPending = true;
					}

					if (130 == targetTileB) {
						GameScreen.hud.holdsBonus5 = true;
						hasMiddlePending = true;
					}

					if (130 == targetTileC) {
						GameScreen.hud.holdsBonus15 = true;
						hasRightPending = true;
					}

					for (int slot = 0; slot < 10; ++slot) {
						if (tileScoreTable[0][slot] == nextTileValue(tileBuffer[6])) {
							++tileScoreTable[1][slot];
							break;
						}

						if (tileScoreTable[0][slot] == 0) {
							tileScoreTable[0][slot] = nextTileValue(tileBuffer[6]);
							tileScoreTable[1][slot] = 1;
							break;
						}
					}
					break;
				default:
					break;
			}
		}

		// lastDiscard holds the drawn tile too; declareWin moves it into slot 13 on a seat 1
		// self-draw.
		lastTile = handTiles[handSlotEnd];
		lastDiscard = handTiles[handSlotEnd];
		for (int i = 0; i < 14; i++) {
			sortedHand[i] = handTiles[i];
		}

		sortTiles(sortedHand, 14);
		checkWinningHand(sortedHand);
		// isDiscardPhase is set whatever the test gave; canAct is cleared only when the hand does
		// not win.
		isDiscardPhase = true;
		if (!isWinHand) {
			canAct = false;
		}
	}

	/**
	 * Returns per-hand fields to their starting values and calls reset on the HUD and panels. It
	 * leaves dealer choice, riichi sticks, honba, levelIndex, roundWind and firstPlaceSeat alone;
	 * resetRoundState clears the first three. isPlayerTurn ends false here although it starts
	 * true.
	 */
	public static void resetState() {
		scanIndex = 13;
		drawCount = 0;
		handSize = 12;
		chowOptionCount = 0;
		pairRun = 0;
		sameTileRun = 0;
		meldStart = 0;
		meldEnd = 0;
		sequenceRun = 0;
		bonusCount = 0;
		pairTileA = 38;
		savedTileA = 38;
		pairTileB = 38;
		pairTileC = 38;
		bonusSeat2 = 0;
		bonusSeat3 = 0;
		bonusSeat4 = 0;
		discardValue = 0;
		discardTile = 0;
		randomIndex = 0;
		columnIndex = 0;
		rowIndex = 0;
		discardSeat = 0;
		wallIndex = 0;
		roomMode = 0;
		seat1Melds = 0;
		seat2Melds = 0;
		seat3Melds = 0;
		seat4Melds = 0;
		discardDelayFrames = 7;
		lastDiscard = 0;
		resultCode = 0;
		// 70 matches what is left after dealTiles sets aside 14 tiles and deals 52.
		wallTilesLeft = 70;
		kongCount = 0;
		scoreDelta = 0;
		scoreCounter = 0;
		handSlotEnd = 13;
		shakeX = 0;
		shakeY = 0;
		shakeFrame = 0;
		shakeFrames = 0;
		handSlots = 14;
		fanCount = 0;
		fanBonus = 0;
		winBonus = 0;
		isReplacementDraw = false;
		hasClaimed = false;
		isDiscardPhase = false;
		chowClaimed = false;
		pongClaimed = false;
		kongClaimed = false;
		concealedKongDone = false;
		choosingChow = false;
		needsRecheck = false;
		isWinHand = false;
		canAct = false;
		canChow = false;
		canKong = false;
		canConcealedKong = false;
		canPong = false;
		mustPass = false;
		isSelfDraw = false;
		winDeclared = false;
		canRon = false;
		isLocked = false;
		isReadyCheck = false;
		isTurnOver = false;
		hasWaits = false;
		hasPendingReset = false;
		tileSelected = false;
		hasAnyKong = false;
		hasSeatCall = false;
		needsRedraw = false;
		hasTwoTileWait = false;
		hasSingleWait = false;
		singleWaitTile = 0;
		twoWaitTileA = 0;
		twoWaitTileB = 0;
		missingTile = 0;
		hasNineTerminals = false;
		winnerInRiichi = false;
		isLastTileRon = false;
		isLastTileDraw = false;
		isKongReplacementWin = false;
		isHeavenlyHand = false;
		isEarthlyHand = false;
		isFirstTurnRon = false;
		targetTileA = 0;
		targetTileB = 0;
		targetTileC = 0;
		tileSlotI = -1;
		tileSlotJ = -1;
		tileSlotK = -1;
		tileSlotL = -1;
		tileSlotM = -1;
		tileSlotN = -1;
		hasLeftPending = false;
		hasMiddlePending = false;
		hasRightPending = false;
		scoreTotal = 0;
		pendingBonus = 0;
		lastTile = 0;
		isTingMode = false;
		tingCount = 0;
		addedKongDone = false;
		canAddedKong = false;
		isResettingHand = false;
		currentRow = 0;
		skipThirteenOrphans = false;
		isAutoAdvance = true;
		dealtCount = 0;
		hasDrawTurn = false;
		isPlayerTurn = false;
		hasBigScore = false;
		bigWinShown = false;
		bigWinSaved = false;
		bigWinPlayed = false;
		secondPlaceSeat = 0;
		thirdPlaceSeat = 0;
		fourthPlaceSeat = 0;
		abortChoice = 0;
		previousSeat = 0;
		resultPending = false;
		standingIndex = 0;
		seatPointB = 0;
		rollValue = 0;
		rollValueC = 0;
		rollValueB = 0;
		scoreA = 0;
		scoreB = 0;
		scoreC = 0;
		scoreD = 0;
		isFinished = false;
		GameScreen.hud.reset();
		for (int i = 0; i < 3; i++) {
			GameScreen.panels[i].reset();
		}
	}

	/**
	 * 清局函数
	 * 清除游戏中所有麻将牌相关的数据结构，包括手牌、牌池、牌墙和各种匹配数据，
	 * 并重置等待矩阵和分数矩阵等状态
	 * 
	 */
	public static void clearBoard() {
		int handIterator;
		for (handIterator = 0; handIterator < 14; ++handIterator) {
			handTiles[handIterator] = 38;
			meldTilesSeat2[handIterator] = 38;
			meldTilesSeat3[handIterator] = 38;
			meldTilesSeat4[handIterator] = 38;
			discardRow[handIterator] = 38;
			meldStackSeat2[handIterator] = 38;
			meldStackSeat3[handIterator] = 38;
			meldStackSeat4[handIterator] = 38;
			pairSlots[handIterator] = 38;
			sortedHand[handIterator] = 38;
			waitBuffer[handIterator] = 38;
			scratchTiles[handIterator] = 38;
			tileBuffer[handIterator] = 38;
			scratchWait[handIterator] = 38;
			lastHandSnapshot[handIterator] = 38;
			prevHandSnapshot[handIterator] = 38;
			scoreByTile[handIterator] = 0;
			tempHand[handIterator] = 38;
		}

		for (handIterator = 0; handIterator < 24; ++handIterator) {
			seat1Discards[handIterator] = 38;
			seat2Discards[handIterator] = 38;
			seat3Discards[handIterator] = 38;
			seat4Discards[handIterator] = 38;
			seat1Flags[handIterator] = 0;
			seat2Flags[handIterator] = 0;
			seat3Flags[handIterator] = 0;
			seat4Flags[handIterator] = 0;
		}

		// finalWall at 38 everywhere means arrangeWall would fill every position at random unless
		// a preset is written again.
		for (handIterator = 0; handIterator < 136; ++handIterator) {
			wallTiles[handIterator] = 38;
			shuffledWall[handIterator] = 38;
			finalWall[handIterator] = 38;
		}

		for (handIterator = 0; handIterator < 10; ++handIterator) {
			scoreMatrix[0][handIterator] = 0;
			scoreMatrix[1][handIterator] = 0;
		}

		// slotsA-C must be -1 for findTileSlots to record the next wall's positions.
		for (handIterator = 0; handIterator < 4; ++handIterator) {
			slotsA[handIterator] = -1;
			slotsB[handIterator] = -1;
			slotsC[handIterator] = -1;
			standings[0][handIterator] = handIterator + 1;
			standings[1][handIterator] = 0;
		}

		for (handIterator = 0; handIterator < 3; ++handIterator) {
			npcSeats[handIterator] = 0;
		}

		for (handIterator = 0; handIterator < 5; ++handIterator) {
			npcRanks[handIterator] = 0;
		}

		for (handIterator = 0; handIterator < 6; ++handIterator) {
			pendingClaims[handIterator] = 38;
		}

		for (loopIndex = 0; loopIndex < 2; ++loopIndex) {
			lastClaimTiles[loopIndex] = 0;
		}

		for (loopIndex = 0; loopIndex < 9; ++loopIndex) {
			for (scratchIndex = 0; scratchIndex < 12; ++scratchIndex) {
				tileMatrix[loopIndex][scratchIndex] = 38;
			}
		}

		for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
			for (scratchIndex = 0; scratchIndex < 14; ++scratchIndex) {
				waitMatrix[loopIndex][scratchIndex] = 38;
			}
		}

		for (loopIndex = 0; loopIndex < 2; ++loopIndex) {
			for (scratchIndex = 0; scratchIndex < 10; ++scratchIndex) {
				tileScoreTable[loopIndex][scratchIndex] = 0;
			}
		}

		for (loopIndex = 0; loopIndex < 3; ++loopIndex) {
			for (scratchIndex = 0; scratchIndex < 4; ++scratchIndex) {
				sequenceMatrix[loopIndex][scratchIndex] = 0;
			}
		}

	}

	/**
	 * Sorts the first length entries ascending by swapping each later smaller value into place; 38
	 * is larger than every tile id, so empty slots end up last. Example: 38, 5, 3 becomes 3, 5,
	 * 38.
	 */
	public static void sortTiles(int[] tiles, int length) {

		for (int i = 0; i < length - 1; ++i) {
			for (int j = i; j < length; ++j) {
				if (tiles[i] > tiles[j]) {
					int temp = tiles[i];
					tiles[i] = tiles[j];
					tiles[j] = temp;
				}
			}
		}

	}

	/**
	 * Sorts the ten scoreMatrix columns by yaku id, largest first, moving each han count with its
	 * id, so 0 ids end up last. declareWin reads slot 0 for its fu rule before this runs and
	 * passes slot 0 to HandScorer.compute after.
	 */
	public static void sortPairScores() {

		for (int i = 0; i < 9; ++i) {
			for (int j = i; j < 10; ++j) {
				if (scoreMatrix[0][i] < scoreMatrix[0][j]) {
					int tempId = scoreMatrix[0][i];
					scoreMatrix[0][i] = scoreMatrix[0][j];
					scoreMatrix[0][j] = tempId;
					int tempCount = scoreMatrix[1][i];
					scoreMatrix[1][i] = scoreMatrix[1][j];
					scoreMatrix[1][j] = tempCount;
				}
			}
		}

	}

	/**
	 * Discards tiles[index] for currentSeat. It appends the tile to the shared discard grid and to
	 * the seat's own discard list, then closes the gap. It refuses when the tile matches either
	 * entry of lastClaimTiles, setting hasClaimed instead; those entries are set right after a run
	 * is claimed. When kongCount is 4, the discard is only allowed if the meld row already holds
	 * four 0/10 markers. Otherwise the round jumps to state 41.
	 */
	public static void removeTileAt(int[] tiles, int length, int index) {
		int kongMarks = 0;
		if (4 == kongCount) {
			// Count kong markers in seat 1's meld row; at four kongs play goes on only when all
			// four are in this row.
			for (int i = 0; i < 14 && discardRow[i] != 38; ++i) {
				if (discardRow[i] == 0 || discardRow[i] == 10) {
					++kongMarks;
				}
			}

			if (kongMarks != 4) {
				sortTiles(meldTilesSeat2, 14);
				sortTiles(meldTilesSeat3, 14);
				sortTiles(meldTilesSeat4, 14);
				gameState = 41;
				return;
			}
		}

		if (tiles[index] != lastClaimTiles[0] && tiles[index] != lastClaimTiles[1]) {
			if (currentSeat == 1) {
				// This discard is the special 5 when it is slot 0, or the drawn slot while the
				// draw was that copy, or the first of equal 5s when the copy was not just drawn.
				// Example: held 5s at 3 and 4, not pending: discarding index 3 clears the flag,
				// index 4 does not. tileSlotJ records its place in seat1Discards.
				if (GameScreen.hud.holdsBonus5 && tiles[index] == 5
						&& (index == 0 || (index == handSlotEnd ? hasMiddlePending
								: tiles[index - 1] != 5 && !hasMiddlePending))) {
					GameScreen.hud.holdsBonus5 = false;
					tileSlotJ = seat1Melds;
				}

				if (GameScreen.hud.holdsBonus15 && tiles[index] == 15
						&& (index == 0 || (index == handSlotEnd ? hasRightPending
								: tiles[index - 1] != 15 && !hasRightPending))) {
					GameScreen.hud.holdsBonus15 = false;
					tileSlotK = seat1Melds;
				}

				if (GameScreen.hud.holdsBonus25 && tiles[index] == 25
						&& (index == 0 || (index == handSlotEnd ? hasLeftPending
								: tiles[index - 1] != 25 && !hasLeftPending))) {
					GameScreen.hud.holdsBonus25 = false;
					tileSlotI = seat1Melds;
				}
			}

			// Fill columns 1 to 10 and wrap to column 1 of the next row; column 10 of row 0 is
			// followed by row 1 column 1, so 9 rows hold 90 discards.
			if (10 != columnIndex) {
				tileMatrix[rowIndex][++columnIndex] = tiles[index];
			} else {
				columnIndex = 1;
				tileMatrix[++rowIndex][1] = tiles[index];
			}

			switch (currentSeat) {
				case 1:
					seat1Discards[seat1Melds++] = tiles[index];
					break;
				case 2:
					seat2Discards[seat2Melds++] = tiles[index];
					break;
				case 3:
					seat3Discards[seat3Melds++] = tiles[index];
					break;
				case 4:
					seat4Discards[seat4Melds++] = tiles[index];
			}

			// Slot 13 is simply emptied; any other slot is closed by shifting left, then the sort
			// packs the hand.
			if (13 != index) {
				for (loopIndex = index; loopIndex < length - 1; ++loopIndex) {
					tiles[loopIndex] = tiles[loopIndex + 1];
				}

				tiles[length - 1] = 38;
			} else {
				tiles[13] = 38;
			}

			sortTiles(tiles, 14);
			// Only seat 1's own discard lifts the post-chow restriction; hasPendingReset records
			// that it was lifted.
			if (1 == currentSeat) {
				lastClaimTiles[0] = 0;
				lastClaimTiles[1] = 0;
				hasPendingReset = true;
			}

		} else {
			hasClaimed = true;
		}
	}

	/**
	 * Removes count tiles at start by copying later tiles down, sets handEnd to where copying
	 * stopped and fills the rest with 38. It undoes putting a discard into slot 13: with handEnd
	 * 13, start 4 and count 1, slots 5-13 move to 4-12, handEnd stays 13 and slot 13 becomes 38.
	 */
	public static void shiftOutTiles(int[] tiles, int start, int count) {
		for (scratchIndex = start; scratchIndex < handEnd - (count - 1); ++scratchIndex) {
			tiles[scratchIndex] = tiles[scratchIndex + count];
		}

		handEnd = scratchIndex;
		while (scratchIndex < 14) {
			tiles[scratchIndex] = 38;
			scratchIndex++;
		}
	}

	/**
	 * Empties four distinct slots and re-sorts so the 38s move to the end.
	 */
	public static void removeFourTiles(int[] tiles, int first, int second, int third, int fourth) {
		tiles[first] = 38;
		tiles[second] = 38;
		tiles[third] = 38;
		tiles[fourth] = 38;
		sortTiles(tiles, 14);
	}

	/**
	 * Empties up to three slots, where 14 means no slot, so evaluateHand passes (i, 14, 14) to
	 * remove one tile.
	 */
	public static void removeThreeTiles(int[] tiles, int first, int second, int third) {
		if (14 != first) {
			tiles[first] = 38;
		}

		if (14 != second) {
			tiles[second] = 38;
		}

		if (14 != third) {
			tiles[third] = 38;
		}

		sortTiles(tiles, 14);
	}

	/**
	 * Removes one copy of each given value. A value of 38 means none, and a value already taken
	 * from the discard is passed as 38 by meldChow so that it is not removed from the hand.
	 */
	public static void removeMatchingTiles(int[] tiles, int first, int second, int third) {
		if (first != 38) {
			for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
				if (first == tiles[loopIndex]) {
					tiles[loopIndex] = 38;
					break;
				}
			}
		}

		if (second != 38) {
			for (scratchIndex = 0; scratchIndex < 14; ++scratchIndex) {
				if (second == tiles[scratchIndex]) {
					tiles[scratchIndex] = 38;
					break;
				}
			}
		}

		if (third != 38) {
			for (scratchIndexB = 0; scratchIndexB < 14; ++scratchIndexB) {
				if (third == tiles[scratchIndexB]) {
					tiles[scratchIndexB] = 38;
					break;
				}
			}
		}

		sortTiles(tiles, 14);
	}

	/**
	 * Seat 1 chows the newest discard with the ascending run first, second, third. The discard is
	 * matched against each member to find which came from the table; the run goes into discardRow
	 * as one group, special copies moving into the meld get their place in tileSlotL/M/N, and
	 * lastClaimTiles is set. Then the hand tiles are removed, seat 4's last discard is flagged,
	 * the turn passes to seat 1 and the waits are recomputed.
	 */
	public static void meldChow(int[] tiles, int first, int second, int third) {
		GameScreen.hud.hasOpenMeld = true;
		if (choosingChow) {
			// Claimed tile lowest: forbid it and the tile above the run. Claiming 4 with 5, 6
			// gives {4, 7}; claiming 7 with 8, 9 forbids only 7, since (9 + 1) % 10 is 0 and 10 is
			// no tile.
			if (first == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					// The offsets place the special copy within the group: run 23-24-25 puts 25 at
					// group start + 2, run 24-25-26 at start + 1.
					if (first == 23) {
						tileSlotL = bonusCount + 2;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (first == 24) {
						tileSlotL = bonusCount + 1;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (first == 13) {
						tileSlotN = bonusCount + 2;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (first == 14) {
						tileSlotN = bonusCount + 1;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (first == 3) {
						tileSlotM = bonusCount + 2;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (first == 4) {
						tileSlotM = bonusCount + 1;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				lastClaimTiles[0] = first;
				if ((third + 1) % 10 != 0) {
					lastClaimTiles[1] = third + 1;
				}

				discardRow[bonusCount] = tileMatrix[rowIndex][columnIndex];
				// In the choosingChow branch the matched value is set to 38, so that
				// removeMatchingTiles leaves the hand copy alone. In the other branch the value is
				// kept.
				first = 38;
			} else {
				discardRow[bonusCount] = first;
			}

			// Claimed tile in the middle: only it is forbidden and lastClaimTiles[1] keeps its
			// value. bonusCount still points at the group start, so run 23-24-25 puts 25 at start
			// + 2 and run 25-26-27 at start.
			if (second == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					if (second == 24) {
						tileSlotL = bonusCount + 2;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (second == 26) {
						tileSlotL = bonusCount;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (second == 14) {
						tileSlotN = bonusCount + 2;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (second == 16) {
						tileSlotN = bonusCount;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (second == 4) {
						tileSlotM = bonusCount + 2;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (second == 6) {
						tileSlotM = bonusCount;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				lastClaimTiles[0] = second;
				discardRow[++bonusCount] = tileMatrix[rowIndex][columnIndex];
				second = 38;
			} else {
				discardRow[++bonusCount] = second;
			}

			// Claimed tile highest: forbid it and the tile below the run unless that would be 0,
			// 10 or 20, so claiming 6 with 4, 5 gives {3, 6}. bonusCount is now start + 1, so run
			// 24-25-26 puts 25 at bonusCount and run 25-26-27 at bonusCount - 1.
			if (third == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					if (third == 26) {
						tileSlotL = bonusCount;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (third == 27) {
						tileSlotL = bonusCount - 1;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (third == 16) {
						tileSlotN = bonusCount;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (third == 17) {
						tileSlotN = bonusCount - 1;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (third == 6) {
						tileSlotM = bonusCount;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (third == 7) {
						tileSlotM = bonusCount - 1;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				if ((first - 1) % 10 != 0) {
					lastClaimTiles[0] = first - 1;
				}

				lastClaimTiles[1] = third;
				discardRow[++bonusCount] = tileMatrix[rowIndex][columnIndex];
				third = 38;
			} else {
				discardRow[++bonusCount] = third;
			}
		} else {
			// Same bookkeeping without the choice step; the matched values are kept here, so
			// removeMatchingTiles takes all three from the hand, including the discard copy
			// handleAction put in.
			if (first == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					if (first == 23) {
						tileSlotL = bonusCount + 2;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (first == 24) {
						tileSlotL = bonusCount + 1;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (first == 13) {
						tileSlotN = bonusCount + 2;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (first == 14) {
						tileSlotN = bonusCount + 1;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (first == 3) {
						tileSlotM = bonusCount + 2;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (first == 4) {
						tileSlotM = bonusCount + 1;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				lastClaimTiles[0] = first;
				if ((third + 1) % 10 != 0) {
					lastClaimTiles[1] = third + 1;
				}

				discardRow[bonusCount] = tileMatrix[rowIndex][columnIndex];
			} else {
				discardRow[bonusCount] = first;
			}

			if (second == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					if (second == 24) {
						tileSlotL = bonusCount + 2;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (second == 26) {
						tileSlotL = bonusCount;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (second == 14) {
						tileSlotN = bonusCount + 2;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (second == 16) {
						tileSlotN = bonusCount;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (second == 4) {
						tileSlotM = bonusCount + 2;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (second == 6) {
						tileSlotM = bonusCount;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				lastClaimTiles[0] = second;
				discardRow[++bonusCount] = tileMatrix[rowIndex][columnIndex];
			} else {
				discardRow[++bonusCount] = second;
			}

			if (third == tileMatrix[rowIndex][columnIndex]) {
				if (GameScreen.hud.holdsBonus25) {
					if (third == 26) {
						tileSlotL = bonusCount;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}

					if (third == 27) {
						tileSlotL = bonusCount - 1;
						GameScreen.hud.meldedBonus25 = true;
						GameScreen.hud.holdsBonus25 = false;
					}
				}

				if (GameScreen.hud.holdsBonus15) {
					if (third == 16) {
						tileSlotN = bonusCount;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}

					if (third == 17) {
						tileSlotN = bonusCount - 1;
						GameScreen.hud.meldedBonus15 = true;
						GameScreen.hud.holdsBonus15 = false;
					}
				}

				if (GameScreen.hud.holdsBonus5) {
					if (third == 6) {
						tileSlotM = bonusCount;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}

					if (third == 7) {
						tileSlotM = bonusCount - 1;
						GameScreen.hud.meldedBonus5 = true;
						GameScreen.hud.holdsBonus5 = false;
					}
				}

				if ((first - 1) % 10 != 0) {
					lastClaimTiles[0] = first - 1;
				}

				lastClaimTiles[1] = third;
				discardRow[++bonusCount] = tileMatrix[rowIndex][columnIndex];
			} else {
				discardRow[++bonusCount] = third;
			}
		}

		++bonusCount;
		removeMatchingTiles(tiles, first, second, third);
		handSize -= 2;
		handSlotEnd -= 3;
		// Chows are only taken from seat 4, so its last discard is the one flagged.
		seat4Flags[seat4Melds - 1] = 1;
		currentSeat = 1;
		canAct = false;
		scanIndex = handSize;
		// isResettingHand makes computeWaits stop once waitMatrix is filled, leaving the rows in
		// hand order.
		isResettingHand = true;
		computeWaits(handTiles);
		isResettingHand = false;
	}

	/**
	 * Seat 1 pongs the newest discard. index is the first of three equal tiles in the sorted hand,
	 * which already holds the discard that handleAction put in, so removing index..index + 2 takes
	 * two own tiles and that copy. The discarder, still currentSeat, has its last discard flagged
	 * before the turn passes to seat 1, and the waits are recomputed in hand order.
	 */
	public static void meldTriplet(int[] tiles, int index) {
		GameScreen.hud.hasOpenMeld = true;
		if (GameScreen.hud.holdsBonus25 && handTiles[index] == 25) {
			GameScreen.hud.meldedBonus25 = true;
			tileSlotL = bonusCount;
			GameScreen.hud.holdsBonus25 = false;
		}

		if (GameScreen.hud.holdsBonus15 && handTiles[index] == 15) {
			GameScreen.hud.meldedBonus15 = true;
			tileSlotN = bonusCount;
			GameScreen.hud.holdsBonus15 = false;
		}

		if (GameScreen.hud.holdsBonus5 && handTiles[index] == 5) {
			GameScreen.hud.meldedBonus5 = true;
			tileSlotM = bonusCount;
			GameScreen.hud.holdsBonus5 = false;
		}

		discardRow[bonusCount] = handTiles[index];
		discardRow[++bonusCount] = handTiles[index];
		discardRow[++bonusCount] = handTiles[index];
		++bonusCount;
		removeThreeTiles(tiles, index, index + 1, index + 2);
		handSize -= 2;
		handSlotEnd -= 3;
		switch (currentSeat) {
			case 1:
				seat1Flags[seat1Melds - 1] = 1;
				break;
			case 2:
				seat2Flags[seat2Melds - 1] = 1;
				break;
			case 3:
				seat3Flags[seat3Melds - 1] = 1;
				break;
			case 4:
				seat4Flags[seat4Melds - 1] = 1;
		}

		currentSeat = 1;
		canAct = false;
		scanIndex = handSize;
		isResettingHand = true;
		computeWaits(handTiles);
		isResettingHand = false;
	}

	/**
	 * Seat 1 kongs the newest discard: index is the first of four equal tiles, the meld row gets
	 * tile, 0, tile and all four are removed. The discarder's last discard is flagged and seat 1
	 * takes the turn; scanIndex becomes handSize + 1 and no wait search runs here.
	 */
	public static void meldKong(int[] tiles, int index) {
		GameScreen.hud.hasOpenMeld = true;
		if (GameScreen.hud.holdsBonus25 && handTiles[index] == 25) {
			GameScreen.hud.meldedBonus25 = true;
			tileSlotL = bonusCount;
			GameScreen.hud.holdsBonus25 = false;
		}

		if (GameScreen.hud.holdsBonus15 && handTiles[index] == 15) {
			GameScreen.hud.meldedBonus15 = true;
			tileSlotN = bonusCount;
			GameScreen.hud.holdsBonus15 = false;
		}

		if (GameScreen.hud.holdsBonus5 && handTiles[index] == 5) {
			GameScreen.hud.meldedBonus5 = true;
			tileSlotM = bonusCount;
			GameScreen.hud.holdsBonus5 = false;
		}

		discardRow[bonusCount] = handTiles[index];
		discardRow[++bonusCount] = 0;
		discardRow[++bonusCount] = handTiles[index];
		++bonusCount;
		removeFourTiles(tiles, index, index + 1, index + 2, index + 3);
		handSize -= 3;
		switch (currentSeat) {
			case 1:
				seat1Flags[seat1Melds - 1] = 1;
				break;
			case 2:
				seat2Flags[seat2Melds - 1] = 1;
				break;
			case 3:
				seat3Flags[seat3Melds - 1] = 1;
				break;
			case 4:
				seat4Flags[seat4Melds - 1] = 1;
		}

		currentSeat = 1;
		scanIndex = handSize + 1;
	}

	/**
	 * Applies seat 1's choice. 1 sets mustPass when any claim, win or wait was on offer; 2 (kong),
	 * 3 (pong) and 4 (chow) put the newest discard into slot 13, look for the shape and either
	 * meld or take the discard back out; 5 makes the concealed kong found by findConcealedKong; 6
	 * turns a melded triplet into a kong with the drawn tile.
	 */
	public static void handleAction(int action) {
		switch (action) {
			case 1:
				if (canChow || canKong || canPong || canConcealedKong || canAddedKong || isWinHand
						|| hasWaits) {
					mustPass = true;
				}
				break;
			case 2:
				// A kong needs a discard on the grid, no discard phase and no kong already
				// claimed.
				if (!kongClaimed && !isDiscardPhase && (columnIndex != 0 || rowIndex != 0)) {
					handTiles[13] = tileMatrix[rowIndex][columnIndex];
					sortTiles(handTiles, 14);

					for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
						if (handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]) {
							tileIndex = loopIndex;
							break;
						}
					}

					// Run 3 at loopIndex means copies at loopIndex - 2 to loopIndex + 1, hence
					// meldKong(loopIndex - 2).
					for (loopIndex = 0; loopIndex < 13; ++loopIndex) {
						if (handTiles[loopIndex] == handTiles[loopIndex + 1]) {
							++sameTileRun;
							if (3 == sameTileRun && handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]) {
								kongClaimed = true;
								meldKong(handTiles, loopIndex - 2);
								break;
							}
						} else {
							sameTileRun = 0;
						}
					}

					sameTileRun = 0;
					// No kong: take the inserted discard back out so the hand is as before.
					if (!kongClaimed) {
						shiftOutTiles(handTiles, tileIndex, 1);
					}
				}
				break;
			case 3:
				if (10 == gameState) {
					handTiles[13] = tileMatrix[rowIndex][columnIndex];
					sortTiles(handTiles, 14);

					for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
						if (handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]) {
							tileIndex = loopIndex;
							break;
						}
					}

					// Run 2 at loopIndex means three copies starting at loopIndex - 1.
					for (loopIndex = 0; loopIndex < 13; ++loopIndex) {
						if (handTiles[loopIndex] == handTiles[loopIndex + 1]) {
							++pairRun;
							if (2 == pairRun && handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]) {
								pongClaimed = true;
								meldTriplet(handTiles, loopIndex - 1);
								break;
							}
						} else {
							pairRun = 0;
						}
					}

					pairRun = 0;
					if (!pongClaimed) {
						shiftOutTiles(handTiles, tileIndex, 1);
					}
				}
				break;
			case 4:
				if (10 == gameState && tileMatrix[rowIndex][columnIndex] < 30) {
					handTiles[13] = tileMatrix[rowIndex][columnIndex];
					sortTiles(handTiles, 14);

					for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
						if (handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]) {
							tileIndex = loopIndex;
							break;
						}
					}

					// 找出包含这张牌的所有顺子组合
					for (loopIndex = 0; loopIndex < 12; ++loopIndex) {
						if (handTiles[loopIndex] == handTiles[loopIndex + 1]) {
							continue;
						}

						for (scratchIndex = loopIndex + 1; scratchIndex < 13; ++scratchIndex) {
							if (handTiles[loopIndex] == handTiles[scratchIndex]) {
								continue;
							}

							if (handTiles[loopIndex] + 1 == handTiles[scratchIndex]) {
								for (scratchIndexB = scratchIndex + 1; scratchIndexB < 14; ++scratchIndexB) {
									if (handTiles[scratchIndex] == handTiles[scratchIndexB]) {
										continue;
									}

									if (handTiles[scratchIndex] + 1 == handTiles[scratchIndexB]
											&& (handTiles[loopIndex] == tileMatrix[rowIndex][columnIndex]
													|| handTiles[scratchIndex] == tileMatrix[rowIndex][columnIndex]
													|| handTiles[scratchIndexB] == tileMatrix[rowIndex][columnIndex])) {
										// Each run containing the discard fills the first free
										// sequenceMatrix row. Example: a hand with 4, 6, 7 plus
										// discard 5 gives rows (4, 5, 6) and (5, 6, 7).
										for (scratchIndexC = 0; scratchIndexC < 3; ++scratchIndexC) {
											if (sequenceMatrix[scratchIndexC][0] == 0) {
												sequenceMatrix[scratchIndexC][0] = 1;
												sequenceMatrix[scratchIndexC][1] = handTiles[loopIndex];
												sequenceMatrix[scratchIndexC][2] = handTiles[scratchIndex];
												sequenceMatrix[scratchIndexC][3] = handTiles[scratchIndexB];
												break;
											}
										}
									}
									break;
								}
							}

							break;
						}
					}

					for (scratchIndexD = 0; scratchIndexD < 3; ++scratchIndexD) {
						if (1 == sequenceMatrix[scratchIndexD][0]) {
							++chowOptionCount;
						}
					}

					// One option melds at once; two or more set choosingChow and store each
					// option's first tile for the choice, e.g. pairTileA = savedTileA = 4 and
					// pairTileB = 5 for the example above.
					if (1 == sequenceMatrix[0][0]) {
						chowClaimed = true;
						if (1 == sequenceMatrix[1][0]) {
							choosingChow = true;
						}
					}

					if (chowClaimed && !choosingChow) {
						meldChow(handTiles, sequenceMatrix[0][1], sequenceMatrix[0][2], sequenceMatrix[0][3]);

						for (scratchIndexD = 0; scratchIndexD < 4; ++scratchIndexD) {
							sequenceMatrix[0][scratchIndexD] = 0;
						}
					}

					if (choosingChow) {
						if (2 == chowOptionCount) {
							pairTileA = savedTileA = sequenceMatrix[0][1];
							pairTileB = sequenceMatrix[1][1];
						} else if (3 == chowOptionCount) {
							pairTileA = savedTileA = sequenceMatrix[0][1];
							pairTileB = sequenceMatrix[1][1];
							pairTileC = sequenceMatrix[2][1];
						}
					}

					// The discard stays in hand only while the player has not yet made the meld,
					// which covers both the none-found and the choice cases. Once meldChow has
					// taken the tiles, there is nothing to shift out.
					if (!chowClaimed || choosingChow) {
						shiftOutTiles(handTiles, tileIndex, 1);
					}

					chowOptionCount = 0;
				}
				break;
			case 5:
				// Concealed kong: the group is written as tile, 10, tile and the four slots from
				// findConcealedKong are emptied. The special-copy flags move to the meld only when
				// the drawn tile is that value, and the pending flags clear since the drawn tile
				// has left the hand.
				canConcealedKong = false;
				concealedKongDone = true;
				if (GameScreen.hud.holdsBonus25 && lastTile == 25 && handTiles[meldStart] == 25) {
					GameScreen.hud.meldedBonus25 = true;
					tileSlotL = bonusCount;
					GameScreen.hud.holdsBonus25 = false;
				}

				if (GameScreen.hud.holdsBonus15 && lastTile == 15 && handTiles[meldStart] == 15) {
					GameScreen.hud.meldedBonus15 = true;
					tileSlotN = bonusCount;
					GameScreen.hud.holdsBonus15 = false;
				}

				if (GameScreen.hud.holdsBonus5 && lastTile == 5 && handTiles[meldStart] == 5) {
					GameScreen.hud.meldedBonus5 = true;
					tileSlotM = bonusCount;
					GameScreen.hud.holdsBonus5 = false;
				}

				discardRow[bonusCount] = handTiles[meldStart];
				discardRow[++bonusCount] = 10;
				discardRow[++bonusCount] = handTiles[meldStart];
				++bonusCount;
				removeFourTiles(handTiles, meldStart, meldStart + 1, meldStart + 2, meldEnd);
				handSize -= 3;
				scanIndex = handSize + 1;
				if (hasLeftPending) {
					hasLeftPending = false;
				}

				if (hasRightPending) {
					hasRightPending = false;
				}

				if (hasMiddlePending) {
					hasMiddlePending = false;
				}
				break;
			case 6:
				canAddedKong = false;
				addedKongDone = true;

				int meld;
				// Find the first group whose first entry is the drawn tile and set its middle to
				// the 0 kong marker; a 15 pong in group 2 (entries 6-8) gets discardRow[7] = 0 and
				// tileSlotN = 6. The drawn tile at handSlotEnd is then dropped from the hand.
				for (meld = 0; meld < 4; ++meld) {
					if (discardRow[meld * 3] == lastTile) {
						discardRow[meld * 3 + 1] = 0;
						break;
					}
				}

				if (GameScreen.hud.holdsBonus25 && lastTile == 25) {
					GameScreen.hud.meldedBonus25 = true;
					tileSlotL = meld * 3;
					GameScreen.hud.holdsBonus25 = false;
				}

				if (GameScreen.hud.holdsBonus15 && lastTile == 15) {
					GameScreen.hud.meldedBonus15 = true;
					tileSlotN = meld * 3;
					GameScreen.hud.holdsBonus15 = false;
				}

				if (GameScreen.hud.holdsBonus5 && lastTile == 5) {
					GameScreen.hud.meldedBonus5 = true;
					tileSlotM = meld * 3;
					GameScreen.hud.holdsBonus5 = false;
				}

				handTiles[handSlotEnd] = 38;
				scanIndex = handSize + 1;
				break;
			default:
				break;
		}

	}

	/**
	 * Tests whether seat 1 can win on another seat's newest discard: it goes into slot 13, the
	 * sorted hand is checked and canRon set, and the first copy is removed again. When the current
	 * seat is 1 no test is made, but the insert and removal still happen.
	 */
	public static void checkRonOnDiscard() {
		if (columnIndex != 0 || rowIndex != 0) {
			discardValue = tileMatrix[rowIndex][columnIndex];
		}

		handTiles[13] = discardValue;
		sortTiles(handTiles, 14);
		if (1 != currentSeat) {
			checkWinningHand(handTiles);
			if (isWinHand) {
				canRon = true;
			}
		}

		for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
			if (handTiles[loopIndex] == discardValue) {
				tileIndex = loopIndex;
				break;
			}
		}

		removeThreeTiles(handTiles, tileIndex, 14, 14);
	}

	/**
	 * Decides whether the given sorted tiles form a complete hand, leaving the answer in
	 * isWinHand. It tries three shapes in order: thirteen orphans (only when 14 tiles are present
	 * and skipThirteenOrphans is off), seven distinct pairs, and one pair plus melds. It uses
	 * waitBuffer and pairSlots as scratch and resets both to 38 before returning, so callers can
	 * rely on them being empty afterwards. It also overwrites the shared loopIndex and
	 * scratchIndex.
	 */
	public static void checkWinningHand(int[] tiles) {
		isWinHand = false;
		int repeated = 0;
		// Count the leading tiles; the input must be sorted with 38s last. Thirteen orphans is
		// only tried on a full 14.
		for (loopIndex = 0; loopIndex < 14 && 38 != tiles[loopIndex]; ++loopIndex) {
		}

		int count = loopIndex;
		if (!skipThirteenOrphans && count == 14) {
			checkThirteenOrphans(tiles);
			if (isWinHand) {
				return;
			}
		}

		// Greedy pairing from the left: a pair skips its second tile, so 2, 2, 2, 3, 3 gives pairs
		// (0, 1) and (3, 4), and four equal tiles give two pairs.
		for (int i = 0; i < count - 1; i++) {
			if (tiles[i] == tiles[i + 1]) {
				for (int slot = 0; slot < 14; slot++) {
					if (pairSlots[slot] == 38) {
						pairSlots[slot] = i;
						pairSlots[slot + 1] = i + 1;
						break;
					}
				}
				i++;
			}
		}

		// 七个互不相同的对子即和牌
		if (pairSlots[13] != 38) {
			// Sorted input puts equal pairs next to each other, so comparing each pair with the
			// next finds any repeat: 5, 5, 5, 5 yields two equal pairs and fails.
			for (int i = 0; i < 6; i++) {
				if (tiles[pairSlots[i * 2]] == tiles[pairSlots[i * 2 + 2]]) {
					repeated = 1;
					break;
				}
			}

			if (repeated == 0) {
				isWinHand = true;
				for (int i = 0; i < 14; i++) {
					waitBuffer[i] = 38;
					pairSlots[i] = 38;
				}
				return;
			}
		}

		for (scratchIndex = 0; scratchIndex < 14 && pairSlots[scratchIndex] != 38; ++scratchIndex) {
		}

		int pairTileCount = scratchIndex;
		// 依次取一个对子作将，其余牌尝试全部拆成刻子或顺子
		for (int pair = 0; pair < pairTileCount / 2 && !isWinHand; pair++) {
			for (loopIndex = 0; loopIndex < count; ++loopIndex) {
				waitBuffer[loopIndex] = tiles[loopIndex];
			}

			// Remove the chosen pair and sort so the rest is packed at the front.
			waitBuffer[pairSlots[pair * 2]] = 38;
			waitBuffer[pairSlots[pair * 2 + 1]] = 38;
			sortTiles(waitBuffer, 14);
			// (count - 2) / 3 passes: 4 for 14 tiles, 3 for 11 after one meld. Each pass takes the
			// smallest remaining tile and removes a run (suit tiles below 30) or a triplet with
			// it; after the pair, 2, 3, 4, 6, 6, 6 empties in two passes. If the smallest tile
			// finds no partner, nothing is removed and the leftover makes this pair fail.
			for (int group = 0; group < (count - 2) / 3; group++) {
				for (loopIndex = 0; loopIndex < count - 2 && waitBuffer[loopIndex] == 38; ++loopIndex) {
				}

				for (scratchIndex = loopIndex + 1; scratchIndex < count - 2; ++scratchIndex) {
					if (waitBuffer[scratchIndex] != 38 && (waitBuffer[loopIndex] == waitBuffer[scratchIndex]
							|| waitBuffer[loopIndex] + 1 == waitBuffer[scratchIndex])) {
						// The first partner found decides the shape: a next value asks for a run,
						// an equal value for a triplet.
						if (waitBuffer[loopIndex] != waitBuffer[scratchIndex]) {
							if (waitBuffer[loopIndex] < 30) {
								for (scratchIndexD = scratchIndex + 1; scratchIndexD < count - 2; ++scratchIndexD) {
									if (waitBuffer[scratchIndexD] != 38
											&& waitBuffer[scratchIndex] + 1 == waitBuffer[scratchIndexD]) {
										waitBuffer[loopIndex] = 38;
										waitBuffer[scratchIndex] = 38;
										waitBuffer[scratchIndexD] = 38;
										break;
									}
								}
							}
							break;
						}

						for (scratchIndexD = scratchIndex + 1; scratchIndexD < count - 2; ++scratchIndexD) {
							if (waitBuffer[scratchIndexD] != 38 && waitBuffer[loopIndex] == waitBuffer[scratchIndexD]) {
								waitBuffer[loopIndex] = 38;
								waitBuffer[scratchIndex] = 38;
								waitBuffer[scratchIndexD] = 38;
								break;
							}
						}
					}
				}
			}

			sortTiles(waitBuffer, 14);
			// All tiles removed means a winning split for this pair.
			if (waitBuffer[0] == 38) {
				isWinHand = true;
			}
		}

		for (loopIndex = 0; loopIndex < 14; ++loopIndex) {
			waitBuffer[loopIndex] = 38;
			pairSlots[loopIndex] = 38;
		}
	}

	public static void paint(Graphics graphics) {
		BoardRenderer.drawScene(graphics);
	}

	public static void dispatchAction(int action) {
		KeyController.handleKey(action);
	}

	/**
	 * Fills waitMatrix[i] with every tile value that, put in place of hand tile i, gives a winning
	 * hand. Thirteen orphans is skipped during this search. Candidate values are only the values
	 * already in the hand and their ±1 neighbours, so a winning tile that is not adjacent to any
	 * held tile is never listed. The tiles array is changed in place while the search runs and is
	 * restored per slot via original.
	 */
	public static void computeWaits(int[] tiles) {
		for (int row = 0; row < 14; row++) {
			for (int col = 0; col < 14; col++) {
				waitMatrix[row][col] = 38;
			}
		}

		// 把每张手牌依次替换成其它牌或相邻牌，检查能否和牌
		for (int i = 0; i < 14 && 38 != tiles[i]; i++) {
			int original = tiles[i];
			for (int j = 0; j < 14 && 38 != tiles[i]; j++) {
				int offset = 0;
				// For each other tile j try tiles[j], then tiles[j] + 1 when it has a higher
				// neighbour, then tiles[j] - 1 when it has a lower one. For 14 that is 14, 15, 13;
				// for 19 it is 19, 18; for 1 it is 1, 2; an honour such as 31 tries only 31.
				for (int step = 0; step < 3; step++) {
					if (j != i) {
						tiles[i] = tiles[j] + offset;
						for (int k = 0; k < 14; k++) {
							scratchTiles[k] = tiles[k];
						}

						sortTiles(scratchTiles, 14);
						skipThirteenOrphans = true;
						checkWinningHand(scratchTiles);
						skipThirteenOrphans = false;
						if (isWinHand) {
							// Append the value to row i unless already listed: the scan stops at
							// the first 38 slot, and an earlier equal value keeps it from being
							// added.
							int slot = 0;
							while (slot < 14) {
								if (38 != waitMatrix[i][slot]) {
									slot++;
									continue;
								}

								int seen;
								for (seen = 0; seen < slot && waitMatrix[i][seen] != tiles[i]; seen++) {
								}

								if (seen == slot) {
									waitMatrix[i][slot] = tiles[i];
								}
								break;
							}

							hasWaits = true;
						}
					}

					if (step == 0) {
						if (tiles[j] < 29 && tiles[j] != 9 && tiles[j] != 19) {
							offset = 1;
						} else {
							step++;
						}
					}

					if (step == 1) {
						if (tiles[j] >= 30 || tiles[j] == 1 || tiles[j] == 11 || tiles[j] == 21) {
							break;
						}

						offset = -1;
					}
				}
			}

			tiles[i] = original;
		}

		for (int k = 0; k < 14; k++) {
			scratchTiles[k] = 38;
		}

		// Outside the post-meld call, the wait row of the drawn tile moves to the last filled slot
		// and later rows shift up one. Example: 14 tiles with lastTile at 5: rows 6-13 move to
		// 5-12 and the saved row goes to 13. Nothing moves when the drawn tile is already at 13.
		if (hasWaits) {
			if (isResettingHand) {
				isResettingHand = false;
				return;
			}

			int drawnIndex;
			for (drawnIndex = 0; drawnIndex < 14 && tiles[drawnIndex] != lastTile; drawnIndex++) {
			}

			// 把摸到那张牌对应的听牌行移到手牌末尾
			if (drawnIndex != 13) {
				for (int k = 0; k < 14 && waitMatrix[drawnIndex][k] != 38; k++) {
					scratchTiles[k] = waitMatrix[drawnIndex][k];
					waitMatrix[drawnIndex][k] = 38;
				}

				for (int row = drawnIndex + 1; row < 14; row++) {
					for (int k = 0; k < 14; k++) {
						waitMatrix[row - 1][k] = waitMatrix[row][k];
					}
				}

				int last;
				for (last = 0; last < 14 && tiles[last] != 38; last++) {
				}

				for (int k = 0; k < 14; k++) {
					waitMatrix[last - 1][k] = scratchTiles[k];
				}

				for (int k = 0; k < 14; k++) {
					scratchTiles[k] = 38;
				}
			}
		}
	}

	/**
	 * Strikes one copy of each of the 13 terminals from a copy of tiles and looks at what is left.
	 * One leftover that is itself a terminal completes the hand; one that is not becomes
	 * singleWaitTile. Two leftovers with a terminal among them mean one terminal is missing, kept
	 * in missingTile: a hand without 19 but with an extra 9 and a 5 leaves 5, 9 and waits on 19.
	 * missingTile keeps the last missing terminal when several are absent.
	 */
	public static void checkThirteenOrphans(int[] tiles) {
		isWinHand = false;

		int i;
		for (i = 0; i < 14; ++i) {
			scratchWait[i] = tiles[i];
		}

		for (int terminal = 0; terminal < 13; ++terminal) {
			int found = 0;

			for (i = 0; i < 14; ++i) {
				if (scratchWait[i] != 38 && terminalTiles[terminal] == scratchWait[i]) {
					scratchWait[i] = 38;
					found = 1;
					break;
				}
			}

			if (found == 0) {
				missingTile = terminalTiles[terminal];
			}
		}

		sortTiles(scratchWait, 14);
		if (scratchWait[1] == 38) {
			if (scratchWait[0] != 38
					&& (scratchWait[0] == 1 || scratchWait[0] == 9 || scratchWait[0] == 11 || scratchWait[0] == 19
							|| scratchWait[0] == 21 || scratchWait[0] == 29 || scratchWait[0] > 30)) {
				isWinHand = true;
			}

			if (!isWinHand) {
				hasSingleWait = true;
				singleWaitTile = scratchWait[0];
			}
		} else if (scratchWait[2] == 38 && (scratchWait[0] == 1 || scratchWait[0] == 9 || scratchWait[0] == 11
				|| scratchWait[0] == 19 || scratchWait[0] == 21 || scratchWait[0] == 29
				|| scratchWait[0] > 30 && scratchWait[0] < 38 || scratchWait[1] == 1 || scratchWait[1] == 9
				|| scratchWait[1] == 11 || scratchWait[1] == 19 || scratchWait[1] == 21 || scratchWait[1] == 29
				|| scratchWait[1] > 30 && scratchWait[1] < 38)) {
			hasTwoTileWait = true;
			twoWaitTileA = scratchWait[0];
			twoWaitTileB = scratchWait[1];
		}

		for (i = 0; i < 14; ++i) {
			scratchWait[i] = 38;
		}

	}

	/**
	 * Turns the thirteen-orphans wait into waitMatrix rows. A single wait puts all 13 terminals in
	 * the row of singleWaitTile, since giving it up waits on any of them. A two-tile wait puts
	 * missingTile in the row of the non-terminal leftover, or in both rows when both are
	 * terminals. The tile looked up must be in tiles, and hasWaits is set in every case.
	 */
	public static void updateWaitMatrix(int[] tiles) {
		for (int row = 0; row < 14; ++row) {
			for (int col = 0; col < 14; ++col) {
				waitMatrix[row][col] = 38;
			}
		}

		if (hasSingleWait) {
			int index;
			for (index = 0; index < 14 && tiles[index] != singleWaitTile; ++index) {
			}

			for (int k = 0; k < 13; ++k) {
				waitMatrix[index][k] = terminalTiles[k];
			}
		} else if (hasTwoTileWait) {
			int index;
			if (twoWaitTileA != 1 && twoWaitTileA != 9 && twoWaitTileA != 11 && twoWaitTileA != 19
					&& twoWaitTileA != 21 && twoWaitTileA != 29 && twoWaitTileA < 30) {
				for (index = 0; index < 14 && tiles[index] != twoWaitTileA; ++index) {
				}
			} else if (twoWaitTileB != 1 && twoWaitTileB != 9 && twoWaitTileB != 11 && twoWaitTileB != 19
					&& twoWaitTileB != 21 && twoWaitTileB != 29 && twoWaitTileB < 30) {
				for (index = 0; index < 14 && tiles[index] != twoWaitTileB; ++index) {
				}
			} else {
				int first;
				for (first = 0; first < 14 && tiles[first] != twoWaitTileA; ++first) {
				}

				waitMatrix[first][0] = missingTile;

				for (index = 0; index < 14 && tiles[index] != twoWaitTileB; ++index) {
				}
			}

			waitMatrix[index][0] = missingTile;
		}

		hasWaits = true;
	}

	/**
	 * Sets hasNineTerminals when at most 5 tiles are left after one copy of each terminal is
	 * removed, which means at least 9 distinct terminals are held.
	 */
	public static void checkNineTerminals(int[] tiles) {
		int i;
		for (i = 0; i < 14; ++i) {
			scratchWait[i] = tiles[i];
		}

		for (i = 0; i < 13; ++i) {
			for (int j = 0; j < 14; ++j) {
				if (scratchWait[j] != 38 && terminalTiles[i] == scratchWait[j]) {
					scratchWait[j] = 38;
					break;
				}
			}
		}

		sortTiles(scratchWait, 14);
		if (scratchWait[5] == 38) {
			hasNineTerminals = true;
		}

		for (i = 0; i < 14; ++i) {
			scratchWait[i] = 38;
		}

	}

	/**
	 * Reads the meld row in groups of three and stops at the first empty group. A triplet whose
	 * tile equals lastTile sets canAddedKong.
	 */
	public static void checkAddedKong(int[] melds) {
		for (int meld = 0; meld < 4; ++meld) {
			if (melds[meld * 3] == 38) {
				return;
			}

			if (melds[meld * 3 + 1] == melds[meld * 3] && melds[meld * 3] == lastTile) {
				canAddedKong = true;
			}
		}

	}

	/**
	 * Scores each wait in row scanIndex into scoreByTile and sets furiten, dealtCount and
	 * hasDrawTurn. Base 1 means hasYaku is true or HandScorer.isValidHand accepts the hand with
	 * the wait placed at scanIndex; base 2 means neither. 4 is added when allFourVisible holds and
	 * 8 when the tile is furiten, so a valid wait seat 1 already discarded scores 1 + 8 = 9.
	 */
	public static void scoreWaits() {
		GameScreen.hud.furiten = false;
		dealtCount = 0;
		hasDrawTurn = false;
		for (int i = 0; i < 14; i++) {
			scoreByTile[i] = 0;
		}

		for (int i = 0; i < 14 && waitMatrix[scanIndex][i] != 38; i++) {
			if (hasYaku()) {
				scoreByTile[i]++;
			} else {
				HandScorer.setWinningTile(waitMatrix[scanIndex][i]);
				// tempHand copies the hand up to the first 38 and puts the wait at slot scanIndex;
				// it goes back to 38 after the test so the next copy starts empty.
				for (int k = 0; k < 14 && handTiles[k] != 38; k++) {
					tempHand[k] = handTiles[k];
				}

				tempHand[scanIndex] = waitMatrix[scanIndex][i];
				sortTiles(tempHand, 14);
				if (HandScorer.isValidHand(tempHand, discardRow)) {
					scoreByTile[i]++;
					for (int k = 0; k < 14; k++) {
						tempHand[k] = 38;
					}
				} else {
					scoreByTile[i] += 2;
					for (int k = 0; k < 14; k++) {
						tempHand[k] = 38;
					}
				}
			}

			if (allFourVisible(waitMatrix[scanIndex][i])) {
				scoreByTile[i] += 4;
			}

			if (isOwnDiscard(waitMatrix[scanIndex][i])) {
				scoreByTile[i] += 8;
				GameScreen.hud.furiten = true;
			}
		}

		for (int i = 0; i < 14 && scoreByTile[i] != 0; i++) {
			dealtCount++;
		}

		// Codes 1, 5, 9 and 13 are those with base 1, so hasDrawTurn is set when any listed wait
		// gives a valid hand; the first 0 ends the list.
		for (int i = 0; i < 14; i++) {
			if (scoreByTile[i] == 0) {
				return;
			}

			if (scoreByTile[i] == 1 || scoreByTile[i] == 5 || scoreByTile[i] == 9 || scoreByTile[i] == 13) {
				hasDrawTurn = true;
				return;
			}
		}
	}

	/**
	 * Returns true when riichi is declared, when both orphan wait flags are set, when the row has
	 * at least nine waits (index 8 filled), or when any meld's tile is above 34, equals
	 * roundWind or equals seat 1's wind. It also returns true for a closed hand with at least
	 * six pairs at even/odd index positions.
	 */
	public static boolean hasYaku() {
		int pairs = 0;
		if (GameScreen.hud.riichi) {
			return true;
		}

		if (hasTwoTileWait && hasSingleWait) {
			return true;
		}

		if (waitMatrix[scanIndex][8] != 38) {
			return true;
		}

		for (int meld = 0; meld < 4 && discardRow[meld * 3] != 38; meld++) {
			if (discardRow[meld * 3] > 34 || discardRow[meld * 3] == roundWind
					|| discardRow[meld * 3] == GameScreen.hud.seatWind) {
				return true;
			}
		}

		if (discardRow[0] == 38) {
			for (int i = 0; i < 7; i++) {
				if (handTiles[i * 2] == handTiles[i * 2 + 1]) {
					pairs++;
				}
			}
		}

		if (pairs >= 6) {
			return true;
		}

		return false;
	}

	/**
	 * Counts copies of tile in seat 1's hand, all four discard lists and the revealed indicators.
	 * The indicators are tileBuffer[2] plus one more per kongCount, up to [6]. It returns true at
	 * four or more. Melded tiles of any seat are not counted.
	 */
	public static boolean allFourVisible(int tile) {
		int seen = 0;
		for (int i = 0; i < 14 && handTiles[i] != 38; i++) {
			if (handTiles[i] == tile) {
				seen++;
			}
		}

		for (int i = 0; i < 24; i++) {
			if (seat1Discards[i] == tile && seat1Discards[i] != 38) {
				seen++;
			}

			if (seat2Discards[i] == tile && seat2Discards[i] != 38) {
				seen++;
			}

			if (seat3Discards[i] == tile && seat3Discards[i] != 38) {
				seen++;
			}

			if (seat4Discards[i] == tile && seat4Discards[i] != 38) {
				seen++;
			}
		}

		if (kongCount >= 0) {
			if (tileBuffer[2] == tile) {
				seen++;
			}

			if (kongCount >= 1) {
				if (tileBuffer[3] == tile) {
					seen++;
				}

				if (kongCount >= 2) {
					if (tileBuffer[4] == tile) {
						seen++;
					}

					if (kongCount >= 3) {
						if (tileBuffer[5] == tile) {
							seen++;
						}

						if (kongCount == 4 && tileBuffer[6] == tile) {
							seen++;
						}
					}
				}
			}
		}

		if (seen >= 4) {
			return true;
		}

		return false;
	}

	/**
	 * Furiten test for seat 1: true when the tile is in seat 1's discards or equals the tile at
	 * scanIndex that would be given up.
	 */
	public static boolean isOwnDiscard(int tile) {
		for (int i = 0; i < 24 && seat1Discards[i] != 38; i++) {
			if (seat1Discards[i] == tile) {
				return true;
			}
		}

		if (handTiles[scanIndex] == tile) {
			return true;
		}

		return false;
	}

	/**
	 * True only when no lock, pending draw or furiten flag is set and the tile's code is exactly
	 * 1: a valid hand, not all copies visible, not furiten. scoreByTile[i] is matched to
	 * waitMatrix[currentRow][i] by position.
	 */
	public static boolean isSafeWait(int tile) {
		if (!GameScreen.hud.waitLocked && !GameScreen.hud.pendingDrawFlag && !GameScreen.hud.furiten) {
			for (int i = 0; i < 14 && scoreByTile[i] != 0; i++) {
				if (waitMatrix[currentRow][i] == tile && scoreByTile[i] == 1) {
					return true;
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * Riichi allows any wait; otherwise the tile's code must be 1 or 9, base 1 with or without the
	 * furiten 8, and without the visibility 4.
	 */
	public static boolean canDeclareWin(int tile) {
		if (GameScreen.hud.riichi) {
			return true;
		}

		for (int i = 0; i < 14 && scoreByTile[i] != 0; i++) {
			if (waitMatrix[currentRow][i] == tile && (scoreByTile[i] == 1 || scoreByTile[i] == 9)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the id after tile within its group with wrap-around, which turns an indicator into
	 * the scoring tile: 9 gives 1, 19 gives 11, 29 gives 21, 31-34 cycle (34 gives 31) and 35-37
	 * cycle (37 gives 35). Any other value, including 38, gives 0.
	 */
	public static int nextTileValue(int tile) {
		if (tile > 0 && tile < 9) {
			return tile + 1;
		}

		if (tile == 9) {
			return 1;
		}

		if (tile > 10 && tile < 19) {
			return tile + 1;
		}

		if (tile == 19) {
			return 11;
		}

		if (tile > 20 && tile < 29) {
			return tile + 1;
		}

		if (tile == 29) {
			return 21;
		}

		if (tile > 30 && tile < 34) {
			return tile + 1;
		}

		if (tile == 34) {
			return 31;
		}

		if (tile > 34 && tile < 37) {
			return tile + 1;
		}

		if (tile == 37) {
			return 35;
		}

		return 0;
	}

	/**
	 * Flags each seat with negative coins as bankrupt; a seat back above zero keeps the flag.
	 */
	public static void markBankrupt() {
		if (GameScreen.hud.coins < 0) {
			GameScreen.hud.bankrupt = true;
		}

		if (GameScreen.panels[0].coins < 0) {
			GameScreen.panels[0].bankrupt = true;
		}

		if (GameScreen.panels[1].coins < 0) {
			GameScreen.panels[1].bankrupt = true;
		}

		if (GameScreen.panels[2].coins < 0) {
			GameScreen.panels[2].bankrupt = true;
		}
	}

	/**
	 * Resets only seat 1's dealer repeat count; declareWin calls it whenever the winning seat is
	 * not the dealer.
	 */
	public static void resetDealerRepeats() {
		GameScreen.hud.dealerRepeats = 0;
	}

	/**
	 * Returns the index of the last non-empty slot scanning down from 13, or -1 when all 14 are
	 * 38; five packed tiles give 4.
	 */
	public static int lastFilledIndex(int[] tiles) {
		int index;
		for (index = 13; index >= 0 && tiles[index] == 38; --index) {
		}

		return index;
	}

	/**
	 * A seat from 2-4 calls a triplet on tile. Two hand copies go to that seat's meld stack and a
	 * third entry is added for the claimed tile. The discarder's last discard is flagged, and the
	 * turn moves to the caller. It only runs in states 20 or 30 and never for the current seat.
	 * When delayed, state 96 is entered with stateBeforeDialog 20.
	 */
	public static void claimPong(int tile, int seat, boolean delayed) {
		int taken = 0;
		if (gameState != 20 && gameState != 30) {
			return;
		}

		if (currentSeat == seat) {
			return;
		}

		switch (seat) {
			case 2:
				// Take two hand copies, the first match each time, then add the claimed tile as
				// the third meld entry.
				for (; taken < 2; taken++) {
					for (int i = 0; i < 14; i++) {
						if (meldTilesSeat2[i] == tile) {
							meldTilesSeat2[i] = 38;
							meldStackSeat2[bonusSeat2] = tile;
							bonusSeat2++;
							break;
						}
					}
				}

				meldStackSeat2[bonusSeat2++] = tile;
				// The discarder, still currentSeat, has its last discard flagged as claimed.
				switch (currentSeat) {
					case 1:
						seat1Flags[seat1Melds - 1] = 1;
						break;
					case 3:
						seat3Flags[seat3Melds - 1] = 1;
						break;
					case 4:
						seat4Flags[seat4Melds - 1] = 1;
						break;
					default:
						break;
				}

				sortTiles(meldTilesSeat2, 14);
				currentSeat = 2;
				break;
			case 3:
				for (; taken < 2; taken++) {
					for (int i = 0; i < 14; i++) {
						if (meldTilesSeat3[i] == tile) {
							meldTilesSeat3[i] = 38;
							meldStackSeat3[bonusSeat3] = tile;
							bonusSeat3++;
							break;
						}
					}
				}

				meldStackSeat3[bonusSeat3++] = tile;
				switch (currentSeat) {
					case 1:
						seat1Flags[seat1Melds - 1] = 1;
						break;
					case 2:
						seat2Flags[seat2Melds - 1] = 1;
						break;
					case 4:
						seat4Flags[seat4Melds - 1] = 1;
						break;
					default:
						break;
				}

				sortTiles(meldTilesSeat3, 14);
				currentSeat = 3;
				break;
			case 4:
				for (; taken < 2; taken++) {
					for (int i = 0; i < 14; i++) {
						if (meldTilesSeat4[i] == tile) {
							meldTilesSeat4[i] = 38;
							meldStackSeat4[bonusSeat4] = tile;
							bonusSeat4++;
							break;
						}
					}
				}

				meldStackSeat4[bonusSeat4++] = tile;
				switch (currentSeat) {
					case 1:
						seat1Flags[seat1Melds - 1] = 1;
						break;
					case 2:
						seat2Flags[seat2Melds - 1] = 1;
						break;
					case 3:
						seat3Flags[seat3Melds - 1] = 1;
						break;
					default:
						break;
				}

				sortTiles(meldTilesSeat4, 14);
				currentSeat = 4;
				break;
			default:
				break;
		}

		chipengWordsEffect.play(0);
		previousSeat = currentSeat;
		needsRedraw = true;
		gameState = 20;
		if (delayed) {
			stateBeforeDialog = 20;
			gameState = 96;
		}
	}

	/**
	 * Riichi for seats 2-4: refused when the seat is already in riichi or has under 1000 coins,
	 * and only acts in state 0 on that seat's turn. It moves to state 51, plays lizhiEffects[seat
	 * - 1], sets the panel's riichi, takes 1000 coins and adds a stick.
	 */
	public static void declareRiichi(int seat) {
		if (GameScreen.panels[seat - 2].riichi) {
			return;
		}

		if (GameScreen.panels[seat - 2].coins < 1000) {
			return;
		}

		if (gameState == 0 && currentSeat == seat) {
			gameState = 51;
			int index;
			switch (currentSeat) {
				case 2:
					lizhiEffects[1].play(0);
					GameScreen.panels[0].riichi = true;
					index = 0;
					break;
				case 3:
					lizhiEffects[2].play(0);
					GameScreen.panels[1].riichi = true;
					index = 1;
					break;
				case 4:
					lizhiEffects[3].play(0);
					GameScreen.panels[2].riichi = true;
					index = 2;
					break;
				default:
					return;
			}

			GameScreen.panels[index].coins -= 1000;
			++riichiSticks;
		}
	}

	/**
	 * Same as declareRiichi for currentSeat, but without the money and repeat checks.
	 */
	public static void declareRiichiForCurrentSeat() {
		if (gameState == 0) {
			gameState = 51;
			int index;
			switch (currentSeat) {
				case 2:
					lizhiEffects[1].play(0);
					GameScreen.panels[0].riichi = true;
					index = 0;
					break;
				case 3:
					lizhiEffects[2].play(0);
					GameScreen.panels[1].riichi = true;
					index = 1;
					break;
				case 4:
					lizhiEffects[3].play(0);
					GameScreen.panels[2].riichi = true;
					index = 2;
					break;
				default:
					return;
			}

			GameScreen.panels[index].coins -= 1000;
			++riichiSticks;
		}

	}

	/**
	 * 声明action
	 * @param tile
	 * @param delayed
	 */
	public static void declareConcealedKong(int tile, boolean delayed) {
		// Concealed kong for seats 2-4 in state 0: four copies of tile are removed, copies 0 and 2
		// writing tile, copy 1 the marker 10 and copy 3 nothing, giving tile, 10, tile. kongCount
		// rises before drawForSeat so the first kong takes tileBuffer[0]; play continues in state
		// 20, or 96 when delayed.
		if (gameState != 0) {
			return;
		}

		int i;
		switch (currentSeat) {
			case 2:
				for (i = 0; i < 4; ++i) {
					for (int j = 0; j < 14; ++j) {
						if (meldTilesSeat2[j] != tile) {
							continue;
						}

						if (i == 1) {
							meldTilesSeat2[j] = 38;
							meldStackSeat2[bonusSeat2++] = 10;
						} else if (i == 3) {
							meldTilesSeat2[j] = 38;
						} else {
							meldTilesSeat2[j] = 38;
							meldStackSeat2[bonusSeat2++] = tile;
						}
						break;
					}
				}

				sortTiles(meldTilesSeat2, 14);

				break;
			case 3:
				for (i = 0; i < 4; ++i) {
					for (int j = 0; j < 14; ++j) {
						if (meldTilesSeat3[j] != tile) {
							continue;
						}

						if (i == 1) {
							meldTilesSeat3[j] = 38;
							meldStackSeat3[bonusSeat3++] = 10;
						} else if (i == 3) {
							meldTilesSeat3[j] = 38;
						} else {
							meldTilesSeat3[j] = 38;
							meldStackSeat3[bonusSeat3++] = tile;
						}
						break;
					}
				}

				sortTiles(meldTilesSeat3, 14);

				break;
			case 4:
				for (i = 0; i < 4; ++i) {
					for (int j = 0; j < 14; ++j) {
						if (meldTilesSeat4[j] != tile) {
							continue;
						}

						if (i == 1) {
							meldTilesSeat4[j] = 38;
							meldStackSeat4[bonusSeat4++] = 10;
						} else if (i == 3) {
							meldTilesSeat4[j] = 38;
						} else {
							meldTilesSeat4[j] = 38;
							meldStackSeat4[bonusSeat4++] = tile;
						}
						break;
					}
				}

				sortTiles(meldTilesSeat4, 14);
				break;
			default:
				break;
		}

		chipengWordsEffect.play(2);
		previousSeat = currentSeat;
		isReplacementDraw = true;
		kongCount++;
		switch (currentSeat) {
			case 2:
				drawForSeat(meldTilesSeat2);
				break;
			case 3:
				drawForSeat(meldTilesSeat3);
				break;
			case 4:
				drawForSeat(meldTilesSeat4);
				break;
			default:
				break;
		}

		isReplacementDraw = false;
		gameState = 20;
		needsRedraw = true;
		if (delayed) {
			stateBeforeDialog = 20;
			gameState = 96;
		}
	}

	/**
	 * Enters state 96 and remembers the current state in stateBeforeDialog so it can be resumed.
	 */
	public static void pauseState() {
		stateBeforeDialog = gameState;
		gameState = 96;
	}

	/**
	 * Sets AppController.hintMatched when the tile at handTiles[scanIndex] is among the 14 hint
	 * tiles; it never clears it.
	 */
	public static void checkHintTile() {
		for (int i = 0; i < 14; i++) {
			if (handTiles[scanIndex] == AppController.hintTiles[i]) {
				AppController.hintMatched = true;
				return;
			}
		}
	}

	/**
	 * Settles a win by seats 2-4 with han, fu and up to ten preset yaku ids and counts. It refuses
	 * when a payout is pending, when no action is allowed (except at wallTilesLeft 69), on a ron
	 * where the tile is not the last discard, and when the seat has the tile in its own discards.
	 * winRestriction 0 allows self-draw only and 1 allows ron only.
	 */
	public static void declareWin(int seat, int tile, int han, int fu, int presetBonus, boolean openHand,
			int winRestriction, int yaku0, int yaku1, int yaku2, int yaku3, int yaku4, int yaku5, int yaku6,
			int yaku7, int yaku8, int yaku9, int yakuHan0, int yakuHan1, int yakuHan2, int yakuHan3, int yakuHan4,
			int yakuHan5, int yakuHan6, int yakuHan7, int yakuHan8, int yakuHan9) {
		if (pendingBonus != 0) {
			return;
		}

		// 69 is one draw after the deal (70 - 1), so a win then goes ahead even without canAct.
		if (!canAct && wallTilesLeft != 69) {
			return;
		}

		// In state 0, the seat's slot 13 holding tile means self-draw; in any other state the win
		// is a ron.
		if (gameState == 0) {
			switch (seat) {
				case 2:
					if (meldTilesSeat2[13] == tile) {
						isSelfDraw = true;
					}
					break;
				case 3:
					if (meldTilesSeat3[13] == tile) {
						isSelfDraw = true;
					}
					break;
				case 4:
					if (meldTilesSeat4[13] == tile) {
						isSelfDraw = true;
					}
					break;
				default:
					break;
			}
		} else {
			isSelfDraw = false;
		}

		if (!isSelfDraw) {
			if (tileMatrix[rowIndex][columnIndex] != tile) {
				return;
			}

			// A ron is refused when the seat itself has discarded that tile.
			switch (seat) {
				case 2:
					for (int i = 0; i < 24 && seat2Discards[i] != 38; i++) {
						if (seat2Discards[i] == tile) {
							System.out.println("下家振听");
							return;
						}
					}
					break;
				case 3:
					for (int i = 0; i < 24 && seat3Discards[i] != 38; i++) {
						if (seat3Discards[i] == tile) {
							System.out.println("对家振听");
							return;
						}
					}
					break;
				case 4:
					for (int i = 0; i < 24 && seat4Discards[i] != 38; i++) {
						if (seat4Discards[i] == tile) {
							System.out.println("上家振听");
							return;
						}
					}
					break;
				default:
					break;
			}
		}

		if (winRestriction == 0 && !isSelfDraw) {
			System.out.println("只能自摸的！！！");
			return;
		}

		if (winRestriction == 1 && isSelfDraw) {
			System.out.println("只能打炮的！！！");
			isSelfDraw = false;
			return;
		}

		if (!isSelfDraw) {
			discardSeat = currentSeat;
			System.out.println("谁点的 " + discardSeat);
		}

		currentSeat = seat;
		winDeclared = true;
		if (isSelfDraw) {
			chipengWordsEffect.play(3);
		} else {
			chipengWordsEffect.play(4);
		}

		previousSeat = currentSeat;
		needsRedraw = true;
		if (!isSelfDraw) {
			// Ron: prevHandSnapshot keeps the hand before the tile, lastHandSnapshot after it is
			// put in slot 13, then the hand is sorted. A dealer win keeps the deal and adds a
			// repeat; any other win resets seat 1's repeat count.
			switch (currentSeat) {
				case 2:
					for (int i = 0; i < 14; i++) {
						prevHandSnapshot[i] = meldTilesSeat2[i];
					}

					meldTilesSeat2[13] = tileMatrix[rowIndex][columnIndex];
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat2[i];
					}

					sortTiles(meldTilesSeat2, 14);
					if (GameScreen.panels[0].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[0].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				case 3:
					for (int i = 0; i < 14; i++) {
						prevHandSnapshot[i] = meldTilesSeat3[i];
					}

					meldTilesSeat3[13] = tileMatrix[rowIndex][columnIndex];
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat3[i];
					}

					sortTiles(meldTilesSeat3, 14);
					if (GameScreen.panels[1].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[1].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				case 4:
					for (int i = 0; i < 14; i++) {
						prevHandSnapshot[i] = meldTilesSeat4[i];
					}

					meldTilesSeat4[13] = tileMatrix[rowIndex][columnIndex];
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat4[i];
					}

					sortTiles(meldTilesSeat4, 14);
					if (GameScreen.panels[2].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[2].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				default:
					break;
			}

			lastDiscard = tileMatrix[rowIndex][columnIndex];
		} else {
			switch (currentSeat) {
				case 1:
					// Seat 1 self-draw with the drawn tile before slot 13: move it to 13 and empty
					// its old slot, so handSlotEnd 10 gives slot 13 the tile and slot 10 38. Only
					// the seat 1 dealer case here adds honba.
					if (handSlotEnd != 13) {
						handTiles[13] = lastDiscard;
						handTiles[handSlotEnd] = 38;
					}

					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = handTiles[i];
						prevHandSnapshot[i] = handTiles[i];
					}

					if (GameScreen.hud.isDealer) {
						dealerKeepsSeat = true;
						GameScreen.hud.dealerRepeats++;
						honbaCount++;
						break;
					}

					resetDealerRepeats();
					break;
				case 2:
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat2[i];
						prevHandSnapshot[i] = meldTilesSeat2[i];
					}

					if (GameScreen.panels[0].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[0].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				case 3:
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat3[i];
						prevHandSnapshot[i] = meldTilesSeat3[i];
					}

					if (GameScreen.panels[1].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[1].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				case 4:
					for (int i = 0; i < 14; i++) {
						lastHandSnapshot[i] = meldTilesSeat4[i];
						prevHandSnapshot[i] = meldTilesSeat4[i];
					}

					if (GameScreen.panels[2].isDealer) {
						dealerKeepsSeat = true;
						GameScreen.panels[2].dealerRepeats++;
						break;
					}

					resetDealerRepeats();
					break;
				default:
					break;
			}
		}

		// winnerInRiichi enables the extra riichi indicators in scoreHands.
		winnerInRiichi = GameScreen.panels[currentSeat - 2].riichi;
		scoreMatrix[0][0] = yaku0;
		scoreMatrix[0][1] = yaku1;
		scoreMatrix[0][2] = yaku2;
		scoreMatrix[0][3] = yaku3;
		scoreMatrix[0][4] = yaku4;
		scoreMatrix[0][5] = yaku5;
		scoreMatrix[0][6] = yaku6;
		scoreMatrix[0][7] = yaku7;
		scoreMatrix[0][8] = yaku8;
		scoreMatrix[0][9] = yaku9;
		scoreMatrix[1][0] = yakuHan0;
		scoreMatrix[1][1] = yakuHan1;
		scoreMatrix[1][2] = yakuHan2;
		scoreMatrix[1][3] = yakuHan3;
		scoreMatrix[1][4] = yakuHan4;
		scoreMatrix[1][5] = yakuHan5;
		scoreMatrix[1][6] = yakuHan6;
		scoreMatrix[1][7] = yakuHan7;
		scoreMatrix[1][8] = yakuHan8;
		scoreMatrix[1][9] = yakuHan9;
		// A closed self-draw adds yaku id 43 with 1 han in slot 9, replacing yaku9, unless han is
		// already 13, and takes 8 from fu.
		if (!openHand && isSelfDraw) {
			if (han < 13) {
				scoreMatrix[0][9] = 43;
				scoreMatrix[1][9] = 1;
				han++;
			}

			fu -= 8;
		}

		// Slot 0's id can override fu: ids 2-14 give 20 except 3 and 8, which give 25; 22 gives 25
		// and 38 gives 20.
		if (scoreMatrix[0][0] >= 2 && scoreMatrix[0][0] <= 14) {
			fu = scoreMatrix[0][0] != 3 && scoreMatrix[0][0] != 8 ? 20 : 25;
		} else {
			if (scoreMatrix[0][0] == 22) {
				fu = 25;
			}

			if (scoreMatrix[0][0] == 38) {
				fu = 20;
			}
		}

		// A preset bonus replaces the indicator count; otherwise scoreHands counts it for the
		// winner. han grows by it only below 13, and a result from 13 to 25 is capped to 13 with
		// slot 8 cleared: 11 + 3 = 14 becomes 13.
		if (presetBonus != 0) {
			scoreMatrix[0][8] = 1;
			scoreTotal = presetBonus;
		} else {
			switch (currentSeat) {
				case 2:
					scoreHands(meldTilesSeat2, meldStackSeat2);
					break;
				case 3:
					scoreHands(meldTilesSeat3, meldStackSeat3);
					break;
				case 4:
					scoreHands(meldTilesSeat4, meldStackSeat4);
					break;
				default:
					break;
			}

			if (scoreTotal != 0) {
				scoreMatrix[0][8] = 1;
				System.out.println("宝牌是多少 " + scoreTotal);
				if (han < 13) {
					han += scoreTotal;
				}

				if (han >= 13 && han < 26) {
					han = 13;
					scoreMatrix[0][8] = 0;
				}
			}
		}

		// Sorting comes after the fu rule read slot 0, so HandScorer.compute receives the largest
		// id.
		sortPairScores();
		HandScorer.compute(han, fu, scoreMatrix[0][0]);
		HandScorer.calculatePayments();
		HandScorer.applyPayments();
		System.out.println("谁moterfucking胡多少 " + pendingBonus);
		// Scripts 1 and 8 double payouts to seat 3 below 4000 and add 4000 from 4000 up: 3900
		// becomes 7800 and 6000 becomes 10000.
		if ((GameScreen2.scriptId == 1 || GameScreen2.scriptId == 8) && currentSeat == 3) {
			if (isSelfDraw) {
				HandScorer.selfDrawPayA = HandScorer.selfDrawPayA >= 4000 ? HandScorer.selfDrawPayA + 4000
						: HandScorer.selfDrawPayA * 2;
				if (HandScorer.selfDrawPayB >= 4000) {
					HandScorer.selfDrawPayB += 4000;
				} else {
					HandScorer.selfDrawPayB *= 2;
				}
			} else {
				HandScorer.ronPayA = HandScorer.ronPayA >= 4000 ? HandScorer.ronPayA + 4000 : HandScorer.ronPayA * 2;
				HandScorer.ronPayB = HandScorer.ronPayB >= 4000 ? HandScorer.ronPayB + 4000 : HandScorer.ronPayB * 2;
			}
		}

		scoreA = HandScorer.selfDrawPayA;
		scoreB = HandScorer.selfDrawPayB;
		scoreC = HandScorer.ronPayA;
		scoreD = HandScorer.ronPayB;
		// Shown amounts are halved from 16000 up, else reduced by 2000 and floored at 0: 18000
		// shows 9000, 3000 shows 1000 and 1500 shows 0.
		if (isSelfDraw) {
			if (scoreA >= 16000) {
				scoreA = scoreA / 2;
			} else {
				scoreA -= 2000;
				if (scoreA < 0) {
					scoreA = 0;
				}
			}

			if (scoreB >= 16000) {
				scoreB /= 2;
			} else {
				scoreB -= 2000;
				if (scoreB < 0) {
					scoreB = 0;
				}
			}
		} else {
			if (scoreC >= 16000) {
				scoreC = scoreC / 2;
			} else {
				scoreC -= 2000;
				if (scoreC < 0) {
					scoreC = 0;
				}
			}

			if (scoreD >= 16000) {
				scoreD = scoreD / 2;
			} else {
				scoreD -= 2000;
				if (scoreD < 0) {
					scoreD = 0;
				}
			}
		}

		// A payout of 8000 or more shakes the screen for 10 frames, 24000 or more for 30.
		if (pendingBonus >= 8000) {
			hasBigScore = true;
			shakeFrames = 10;
			if (pendingBonus >= 24000) {
				shakeFrames = 30;
			}
		}

		loadSceneImages(22);
		gameState = 70;
	}

	/**
	 * Sets GameScreen2.missionFailed for the current script. Scripts 2 and 5 set it from whether
	 * seat 1 finished first, so they can also clear it; the others only set it to true and return
	 * early once it is set. Script 3 fails under 30000 coins, 9 under 40000, 6 when seat 1 is
	 * bankrupt, and 8, 10 and 12 when panels[1] is not bankrupt.
	 */
	public static void updateMissionResult() {
		boolean failed;
		switch (GameScreen2.scriptId) {
			case 2:
				failed = firstPlaceSeat != 1;
				break;
			case 3:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (GameScreen.hud.coins < 30000) {
					failed = true;
					break;
				}
				return;
			case 5:
				failed = firstPlaceSeat != 1;
				break;
			case 6:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (GameScreen.hud.bankrupt) {
					failed = true;
					break;
				}
				return;
			case 7:
				return;
			case 8:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (!GameScreen.panels[1].bankrupt) {
					failed = true;
					break;
				}
				return;
			case 9:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (GameScreen.hud.coins < 40000) {
					failed = true;
					break;
				}
				return;
			case 10:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (!GameScreen.panels[1].bankrupt) {
					failed = true;
					break;
				}
				return;
			case 12:
				if (GameScreen2.missionFailed) {
					return;
				}

				if (!GameScreen.panels[1].bankrupt) {
					failed = true;
					break;
				}
				return;
			default:
				return;
		}

		GameScreen2.missionFailed = failed;
	}

	/**
	 * Rolls a reward: a first GraphicsUtil.randomInt(100) draw above threshold passes and a second
	 * above upperThreshold upgrades. A pass alone returns randomRange(lowMin, lowMax), a pass with
	 * upgrade randomRange(highMin, highMax), and no pass -1. Scripts -1, 13, 14 and 15 use
	 * thresholds 15 and 90, the others 5 and 70.
	 */
	public static int rollBonus(int lowMin, int lowMax, int highMin, int highMax) {
		int passed = 0;
		int upgraded = 0;
		int threshold;
		int upperThreshold;
		if (GameScreen2.scriptId != -1 && GameScreen2.scriptId != 13 && GameScreen2.scriptId != 14
				&& GameScreen2.scriptId != 15) {
			threshold = 5;
			upperThreshold = 70;
		} else {
			threshold = 15;
			upperThreshold = 90;
		}

		if (GraphicsUtil.randomInt(100) > threshold) {
			passed = 1;
		}

		if (passed != 0 && GraphicsUtil.randomInt(100) > upperThreshold) {
			upgraded = 1;
		}

		if (passed != 0 && upgraded == 0) {
			return GraphicsUtil.randomRange(lowMin, lowMax);
		}

		if (passed != 0 && upgraded != 0) {
			return GraphicsUtil.randomRange(highMin, highMax);
		}

		return -1;
	}

	/**
	 * Moves levelIndex, and for some scripts scriptId, to the next stage. Each rule needs
	 * gameState other than 95 and sets it to 95, so at most one rule fires per call, and with
	 * state already 95 nothing changes. Example: levelIndex 10 becomes 11 and levelIndex 21
	 * becomes 22.
	 */
	public static void advanceLevel() {
		if (levelIndex == 4 && gameState != 95) {
			levelIndex = 3;
			gameState = 95;
		}

		// 第 3 章从第 9 关开始：它的牌局停在第 9 关时由下一条进到 11
		if (levelIndex >= 5 && levelIndex <= 9 && GameScreen2.scriptId != 3 && gameState != 95) {
			levelIndex = 9;
			gameState = 95;
		}

		if ((levelIndex == 9 || levelIndex == 10) && gameState != 95) {
			levelIndex = 11;
			gameState = 95;
		}

		// 第 4 章从第 11 关开始
		if ((levelIndex == 11 || levelIndex == 12) && gameState != 95) {
			levelIndex = 13;
			gameState = 95;
		}

		if (GameScreen2.scriptId == 16 && gameState != 95) {
			GameScreen2.scriptId = 5;
			levelIndex = 14;
			gameState = 95;
		}

		if (levelIndex == 14 && gameState != 95) {
			levelIndex = 15;
			gameState = 95;
		}

		if (GameScreen2.scriptId == 17 && gameState != 95) {
			GameScreen2.scriptId = 7;
			levelIndex = 16;
			gameState = 95;
		}

		// 第 8 章从第 16 关开始
		if ((levelIndex == 16 || levelIndex == 17) && gameState != 95) {
			levelIndex = 18;
			gameState = 95;
		}

		if (GameScreen2.scriptId == 18 && gameState != 95) {
			GameScreen2.scriptId = 9;
			levelIndex = 19;
			gameState = 95;
		}

		if (GameScreen2.scriptId == 19 && gameState != 95) {
			GameScreen2.scriptId = 10;
			levelIndex = 20;
			gameState = 95;
		}

		if (levelIndex == 20 && gameState != 95) {
			levelIndex = 21;
			gameState = 95;
		}

		if (levelIndex == 21 && gameState != 95) {
			levelIndex = 22;
			gameState = 95;
		}
	}

	/**
	 * Sets the table track as the menu player's resource and restarts playback only when
	 * GameConfig.inMenu is set.
	 */
	public static void playTableMusic() {
		GameConfig.menu.resourcePath = "11.mid";
		if (GameConfig.inMenu) {
			GameConfig.menu.stop();
			GameConfig.menu.play(0, -1);
			GameConfig.menu.start();
		}
	}

	// 保存当前存档位的玩家资料（见 GameScreen2）
	public static void recordStats() {
		GameScreen2.saveProfile();
	}

	public static void capScore() {
		if (GameScreen.hud.coins > 99999) {
			GameScreen.hud.coins = 99999;
		}
	}

	/**
	 * Drops the image references and releases each sprite before nulling it; the null checks let
	 * it run twice. ResourceCache.unload follows and System.gc is requested. The sprites initTable
	 * plays are among those released, so they must be created again before the next initTable.
	 */
	public static void releaseImages() {
		arrowImage = null;
		mahjongWordImage = null;
		mahjongBandImage = null;
		wxImage = null;
		zanpaiImage = null;
		zanpaiNumImage = null;
		infoBandImage = null;
		rankNumImage = null;
		dnxbInfoImage = null;
		yellowImage = null;
		rankImage = null;
		moneyNumImage = null;
		blackImage = null;
		dealerImage = null;
		shadowImage = null;
		whiteTile1Image = null;
		whiteTile2Image = null;
		blackTile1Image = null;
		blackTile2Image = null;
		blueTile1Image = null;
		blueTile2Image = null;
		tingBandImage = null;
		chipengShadowImage = null;
		tingLetImage = null;
		tingBigImage = null;
		moneyNumRedImage = null;
		levelImage = null;
		zanpaiNumRedImage = null;
		zanpaiWordImage = null;
		chituImage = null;
		nineNineImage = null;
		nineNineWImage = null;
		justBandImage = null;
		anumImage = null;
		anumxImage = null;
		biaoliImage = null;
		dpwImage = null;
		fanwImage = null;
		goldsImage = null;
		redsImage = null;
		zhimowImage = null;
		amanImage = null;
		num100Image = null;
		gameOverImage = null;
		icon1Image = null;
		numLetImage = null;
		spareImage = null;
		for (int i = 0; i < 6; i++) {
			infoImages[i] = null;
		}

		for (int i = 0; i < 6; i++) {
			if (chipengEffects[i] != null) {
				chipengEffects[i].release();
				chipengEffects[i] = null;
			}
		}

		for (int i = 0; i < 4; i++) {
			if (lizhiEffects[i] != null) {
				lizhiEffects[i].release();
				lizhiEffects[i] = null;
			}
		}

		for (int i = 0; i < 3; i++) {
			if (oppInfoSprites[i] != null) {
				oppInfoSprites[i].release();
				oppInfoSprites[i] = null;
			}
		}

		if (mirrorEffect != null) {
			mirrorEffect.release();
			mirrorEffect = null;
		}

		if (leiLeft != null) {
			leiLeft.release();
			leiLeft = null;
		}

		if (leiRight != null) {
			leiRight.release();
			leiRight = null;
		}

		if (openingEffect != null) {
			openingEffect.release();
			openingEffect = null;
		}

		if (chipengWordsEffect != null) {
			chipengWordsEffect.release();
			chipengWordsEffect = null;
		}

		ResourceCache.unload();
		System.gc();
	}

	/**
	 * Tears a table down in order: per-hand reset, board clear, match reset, then image release.
	 */
	public static void destroy() {
		System.out.println("destory is start....................");
		resetState();
		System.out.println("doendmjI destory is ok....................");
		clearBoard();
		System.out.println("doendmjA destory is ok....................");
		resetRoundState();
		System.out.println("initI destory is ok....................");
		releaseImages();
		System.out.println("doendmjP destory is ok....................");
	}
}
