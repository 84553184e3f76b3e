package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Scripted levels: preset walls, in-hand events, the dialogs and scenes of state 96, all read
 * from /script.txt (its header describes the format). State 96 always returns to the state
 * saved in stateBeforeDialog, except a held discard, which returns to 30.
 */
public final class AppController {
    /**
     * Set by startLevel while a scene's lines are shown; handleDialogKey clears it together with
     * the other dialog flags.
     */
    public static boolean scriptActive;
    /**
     * Index of the scene line on screen; it only grows within one scene and startLevel sets it
     * back to 0.
     */
    public static int scriptStep;
    /**
     * True while the current scene line starts with '?', which turns keys -1 to -4 into a yes/no
     * toggle.
     */
    public static boolean choiceMode;
    public static boolean dialogMode;
    /**
     * The wallTilesLeft seen by the latest switchScene; refreshView sets it to -1 each hand.
     */
    public static int lastFrame;
    public static boolean forceReload;
    public static boolean sceneDirty;
    public static int guideStage;
    public static int lockedSeat;
    public static boolean seatLocked;
    public static boolean levelRequested;
    /**
     * One slot per hand tile; slots a hint event leaves out hold 0.
     */
    public static int[] hintTiles = new int[14];
    public static boolean hintMatched;

    /**
     * Keyed by the preset number as a string; each value is a 136-entry wall.
     */
    private static Hashtable presets;
    /**
     * Keyed by the level number as a string; each value holds that scene's lines in file order.
     */
    private static Hashtable scenes;
    private static Hashtable texts;
    /**
     * Each entry is one line's fields without the leading kind: level, wallTilesLeft, seat, state,
     * action, then the action's arguments.
     */
    private static Vector events;
    private static Vector scene;
    private static String text;
    // The answer of the current choice: 0 yes, 1 no.
    private static int choice;

    /**
     * Must run before loadPreset, switchScene or startLevel, which read the tables built here; a
     * second call rebuilds them from the file.
     */
    public static void init() {
        presets = new Hashtable();
        scenes = new Hashtable();
        texts = new Hashtable();
        events = new Vector();
        Vector lines = new Vector();
        GraphicsUtil.readLines(lines, "/script.txt");
        for (int i = 0; i < lines.size(); i++) {
            addLine((String) lines.elementAt(i));
        }
        // Cleared after parsing, so calling init again also drops any dialog left open.
        scriptActive = choiceMode = dialogMode = forceReload = sceneDirty = levelRequested = false;
        refreshView();
    }

    /**
     * Fields are split on single spaces, so two spaces in a row make an empty field, and
     * Integer.parseInt throws on it. An empty line gives the kind "", which matches no record and
     * is ignored.
     */
    private static void addLine(String line) {
        Vector f = new Vector();
        int start = 0;
        int end;
        while ((end = line.indexOf(' ', start)) != -1) {
            f.addElement(line.substring(start, end));
            start = end + 1;
        }
        f.addElement(line.substring(start));
        String kind = (String) f.elementAt(0);
        String id = f.size() > 1 ? (String) f.elementAt(1) : "";
        // A preset or event numbered "a-b" stands for the same record for each number a to b.
        if ((kind.equals("P") || kind.equals("E")) && id.indexOf('-') > 0) {
            int dash = id.indexOf('-');
            // For "E 3-5 x" the loop adds "E 3 x", "E 4 x" and "E 5 x". If a is above b, nothing
            // is added. The check needs the dash past the first character, so a negative number
            // such as "-2" is not taken as a range.
            for (int k = Integer.parseInt(id.substring(0, dash)); k <= Integer.parseInt(id.substring(dash + 1)); k++) {
                // The 2 skips the one-letter kind and its space, so the text after the id is kept
                // as written.
                addLine(kind + " " + k + line.substring(2 + id.length()));
            }
            return;
        }
        if (kind.equals("P")) {
            int[] wall = new int[136];
            for (int i = 0; i < 136; i++) {
                // Slots past the end of the line default to 38, the same value loadPreset writes
                // when no preset exists.
                wall[i] = i + 2 < f.size() ? Integer.parseInt((String) f.elementAt(i + 2)) : 38;
            }
            // A later preset with the same number replaces the earlier one.
            presets.put(f.elementAt(1), wall);
        } else if (kind.equals("E")) {
            String[] e = new String[f.size() - 1];
            for (int i = 0; i < e.length; i++) {
                e[i] = (String) f.elementAt(i + 1);
            }
            events.addElement(e);
        } else if (kind.equals("S") || kind.equals("D")) {
            // The text is the rest of the line after the second field.
            String body = line.substring(line.indexOf(' ', 2) + 1);
            // On a line with no second space, indexOf gives -1, so the body is the whole line,
            // kind and id included.
            if (kind.equals("D")) {
                // A later D line with the same id replaces the text.
                texts.put(f.elementAt(1), body);
            } else {
                if (scenes.get(f.elementAt(1)) == null) {
                    scenes.put(f.elementAt(1), new Vector());
                }
                ((Vector) scenes.get(f.elementAt(1))).addElement(body);
            }
        }
    }

    // n = levelIndex + 1; a number without a preset gives a fully random wall.
    public static void loadPreset(int n) {
        // With no preset for n, wall is null and every slot gets 38.
        int[] wall = (int[]) presets.get(String.valueOf(n));
        for (int i = 0; i < 136; i++) {
            MahjongGame.finalWall[i] = wall == null ? 38 : wall[i];
        }
    }

    public static void switchScene(int level) {
        // Recorded before any early return, so every call updates it.
        lastFrame = MahjongGame.wallTilesLeft;
        forceReload = false;
        // KeyController refused an option or held a discard: explain it.
        if (MahjongGame.gameState == 96) {
            dialogMode = true;
            // Both "lock" and "hint" must exist as D lines, or text is left null.
            text = (String) texts.get(seatLocked ? "lock" : "hint");
            return;
        }
        // End of the match (state 81 calls every frame): a failed goal keeps the game-over picture
        // on screen for 40 frames and goes back to the menu without leading on; otherwise the
        // pending end scene (sceneDirty, state 95) plays once.
        if (MahjongGame.gameState == 81) {
            if (GameScreen2.missionFailed) {
                // The test is == 40, so the return to the menu fires only once while state 81
                // keeps calling.
                if (++MahjongGame.roomMode == 40) {
                    GameScreen.state = 3;
                }
            } else if (sceneDirty) {
                sceneDirty = false;
                startLevel(level);
            }
            return;
        }
        // The tutorial's menu step: at the player's first draw, state 30 keeps switching and
        // nothing else runs until GameMenu has closed the menu (guideStage 2, menuClosed).
        if (guideStage == 1 && MahjongGame.wallTilesLeft == 66) {
            forceReload = true;
            return;
        }
        // The events are keyed by the moment of the switch, before any of them changes it. The
        // call after the player's discard (state 30 with canAct) is keyed 31, the first call
        // after the tutorial's menu was closed 94.
        int seat = MahjongGame.currentSeat;
        int state = MahjongGame.menuClosed ? 94 : MahjongGame.gameState == 30 && MahjongGame.canAct ? 31 : MahjongGame.gameState;
        MahjongGame.menuClosed = false;
        // Every matching event runs, in file order, and all are matched against the seat and state
        // taken above.
        for (int i = 0; i < events.size(); i++) {
            String[] e = (String[]) events.elementAt(i);
            // The fields are parsed again on each test; a non-numeric field throws here.
            if (n(e, 0) == level && n(e, 1) == MahjongGame.wallTilesLeft && n(e, 2) == seat && n(e, 3) == state) {
                run(e);
            }
        }
    }

    private static int n(String[] e, int i) {
        return Integer.parseInt(e[i]);
    }

    private static void run(String[] e) {
        String a = e[4];
        // Dialogs, hints, locks and guide steps are the tutorial's own (scriptId 0); elsewhere a
        // delayed action does not wait for a dialog either.
        boolean tutorial = GameScreen2.scriptId == 0;
        if (a.equals("claimPong")) {
            MahjongGame.claimPong(n(e, 5), n(e, 6), n(e, 7) == 1 && tutorial);
        } else if (a.equals("declareKong")) {
            MahjongGame.declareRiichi(n(e, 5));
        } else if (a.equals("declareKongDefaultSeat")) {
            MahjongGame.declareRiichiForCurrentSeat();
        } else if (a.equals("declareTileAction")) {
            MahjongGame.declareConcealedKong(n(e, 5), n(e, 6) == 1 && tutorial);
        } else if (a.equals("declareWin")) {
            // A declareWin event needs at least 32 fields after the kind, or n throws.
            MahjongGame.declareWin(n(e, 5), n(e, 6), n(e, 7), n(e, 8), n(e, 9), n(e, 10) == 1, n(e, 11),
                    n(e, 12), n(e, 13), n(e, 14), n(e, 15), n(e, 16), n(e, 17), n(e, 18), n(e, 19), n(e, 20), n(e, 21),
                    n(e, 22), n(e, 23), n(e, 24), n(e, 25), n(e, 26), n(e, 27), n(e, 28), n(e, 29), n(e, 30), n(e, 31));
        } else if (!tutorial) {
            // Outside the tutorial, any other action ends here. Inside it, an unknown name does
            // nothing.
            return;
        } else if (a.equals("hint")) {
            for (int i = 0; i < 14; i++) {
                // Missing tile fields become 0, and fields past the fourteenth are ignored.
                hintTiles[i] = i + 5 < e.length ? n(e, i + 5) : 0;
            }
        } else if (a.equals("lock")) {
            lockedSeat = n(e, 5);
        } else if (a.equals("guide")) {
            // Stage 1 waits for the menu (see switchScene): state 30 keeps switching.
            guideStage = n(e, 5);
            forceReload = true;
        } else if (a.equals("say")) {
            // After a delayed action the game is already in 96 with stateBeforeDialog 20.
            if (MahjongGame.gameState != 96) {
                MahjongGame.pauseState();
            }
            // After a draw (state 0) the seat goes on to its discard.
            if (MahjongGame.stateBeforeDialog == 0) {
                MahjongGame.stateBeforeDialog = 20;
            }
            dialogMode = true;
            // An id with no D line leaves text null.
            text = (String) texts.get(e[5]);
        }
    }

    // The level's scene over the current state (91 after a win on levels 2 and 4, 81 at the end
    // of the match); script.txt has one for each of these levels.
    public static void startLevel(int level) {
        // scene is null when the level has no S lines, and the next line then throws.
        scene = (Vector) scenes.get(String.valueOf(level));
        scriptActive = true;
        scriptStep = 0;
        choice = 0;
        // Every scene line must be non-empty, because charAt(0) is read to spot a choice.
        choiceMode = ((String) scene.elementAt(0)).charAt(0) == '?';
        MahjongGame.pauseState();
    }

    public static void returnToMainMenu() {
        refreshView();
    }

    // Once per hand: the next hand's events start afresh.
    public static void refreshView() {
        lastFrame = -1;
        guideStage = 0;
        lockedSeat = -1;
        seatLocked = false;
        hintMatched = false;
        MahjongGame.menuClosed = false;
        for (int i = 0; i < 14; i++) {
            hintTiles[i] = 0;
        }
    }

    public static void handleDialogKey(int key) {
        // Only -5 and -6 advance or close; every other key outside -1 to -4 is ignored.
        if (choiceMode && key <= -1 && key >= -4) {
            choice = 1 - choice;
            return;
        }
        if (key != -5 && key != -6) {
            return;
        }
        // With a scene running, each confirm moves one line on, and only the confirm on the last
        // line closes it. A plain dialog closes on the first confirm.
        if (scriptActive && ++scriptStep < scene.size()) {
            choiceMode = ((String) scene.elementAt(scriptStep)).charAt(0) == '?';
            return;
        }
        // hintMatched overrides the saved state: a held discard returns to 30 whatever was saved.
        MahjongGame.gameState = hintMatched ? 30 : MahjongGame.stateBeforeDialog;
        // State 96 counts its frames in roomMode; 20, 81 and 91 count theirs from 0 again.
        MahjongGame.roomMode = 0;
        // Only a scene that ends back in state 81 acts on the answer. choice stays 0 unless a
        // choice line was toggled.
        if (scriptActive && MahjongGame.gameState == 81) {
            if (choice == 0) {
                GameScreen2.choiceConfirmed = true;
            } else {
                // 否：回到这一场开始时的剧情位置
                GameScreen2.gameOver = true;
                GameScreen.state = 3;
            }
        }
        // Cleared last, after the answer has been read.
        scriptActive = choiceMode = dialogMode = seatLocked = hintMatched = false;
    }

    public static void paintChoice(Graphics g) {
        // substring(1) drops the leading '?' that marked the line as a choice.
        paintBox(g, ((String) scene.elementAt(scriptStep)).substring(1));
        // The selected answer is drawn in 0xFFD800, the other in the normal text colour.
        g.setColor(choice == 0 ? 0xFFD800 : 0xF0F5B5);
        g.drawString("是", 130, 212, Graphics.TOP | Graphics.HCENTER);
        g.setColor(choice == 1 ? 0xFFD800 : 0xF0F5B5);
        g.drawString("否", 190, 212, Graphics.TOP | Graphics.HCENTER);
    }

    public static void paintDialog(Graphics g) {
        paintBox(g, text);
    }

    // A delayed action pauses in 96 without a scene: nothing is drawn over the table.
    public static void paintScript(Graphics g) {
        if (scriptActive) {
            paintBox(g, (String) scene.elementAt(scriptStep));
        }
    }

    private static void paintBox(Graphics g, String s) {
        g.setClip(0, 0, 320, 240);
        GraphicsUtil.drawFramedBox(g, 0, 0xBBB397, 0x622419, 0xC49484, 20, 160, 280, 72);
        g.setFont(GraphicsUtil.font);
        g.setColor(0xF0F5B5);
        Vector lines = new Vector();
        // A width of 260 inside the 280-wide box at x 20 leaves 10 pixels on each side, with text
        // starting at x 30. The number of wrapped lines is not limited to what fits in the
        // 72-pixel box.
        GraphicsUtil.wrapText(lines, s, 260, 0);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), 30, 168 + i * GraphicsUtil.lineHeight, Graphics.TOP | Graphics.LEFT);
        }
    }
}
