/*
 * Advances a four-seat mahjong hand by one frame per call to tick, as a state machine keyed on the
 * shared gameState, with currentSeat choosing whose turn a state serves and roomMode counting
 * frames inside timed states. A hand runs from the deal (states 80 and 13) through draws in state
 * 0, discards in state 20 and the local player's turn in state 30, with claim and self-draw
 * prompts in states 10 and 42 built from the can* flags and the pendingClaims slots. Wins go to
 * state 43 for scoring, then through the effect states 70, 60 and 40 to settlement in state 91,
 * and state 41 also sends an exhaustive draw to 91. Settlement either deals the next hand through
 * the opening states 92 and 93 or ends the session through states 95 and 81. All state is static,
 * inherited from MahjongGame or held by GameScreen, GameScreen2, AppController and HandScorer, and
 * several states re-read gameState after AppController.switchScene because that call can move the
 * game elsewhere mid-frame.
 */
package unnamed;

/**
 * 逐帧推进麻将对局状态机的核心类。
 */
public final class GameFlow extends MahjongGame {

    /** 单帧推进：依据当前 gameState / 当前座位执行一段对局逻辑。 */
    public static void tick() {
        // t carries the next state for every branch that leaves the outer switch with a break, and
        // the single assignment at the end of tick copies it into gameState. Branches that return
        // instead either set gameState themselves or leave it as it is, so the same state runs
        // again on the next frame. Any new branch that breaks out of the switch must assign t
        // first or the method will not compile.
        int t;
        // The label lets the seat cases inside state 0 leave the outer switch directly. A plain
        // break inside the inner seat switch only leaves that inner switch and falls through to t
        // = 20 below, which is how seats 2 to 4 reach the discard wait.
        stateSwitch:
        switch (gameState) {
            case 0:
                // Seat 1 is the local hand, drawn by drawTile into handTiles. Seats 2 to 4 draw
                // with drawForSeat into their own meldTilesSeat arrays. Any other seat value makes
                // state 0 do nothing.
                switch (currentSeat) {
                    case 1:
                        // Everything below reads isWinHand and gameState as drawTile leaves them.
                        // When drawTile moves the game to 41 (the state that leads to the
                        // exhaustive-draw settlement), all win, wait and kong checks are skipped
                        // and the method returns with that state kept.
                        drawTile();
                        // A new draw for the local seat ends any automatic play that state 30
                        // switched on, unless the hand has just ended in state 41.
                        if (isAutoAdvance && gameState != 41) {
                            isAutoAdvance = false;
                        }
                        if (gameState != 41) {
                            if (isWinHand) {
                                if (wallTilesLeft == 0) {
                                    // wallTilesLeft 0 means this draw took the last tile in the
                                    // wall.
                                    isLastTileDraw = true; //摸到最后一张牌（海底）
                                } else if (isReplacementDraw) {
                                    // isReplacementDraw is set when a kong sends the turn back to
                                    // state 0 (in state 10) or when state 21 resumes drawing. A
                                    // win on that draw is recorded as a replacement-tile win, and
                                    // the flag is consumed here so the next ordinary draw is not
                                    // counted the same way.
                                    isKongReplacementWin = true;
                                    isReplacementDraw = false;
                                }

                                // wallTilesLeft at 66 or more and every discard and meld row still
                                // empty at index 0 (38 marks an empty slot) means no tile has been
                                // played yet. The dealer flag then decides which of the two
                                // first-draw flags is set.
                                if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38 && meldStackSeat3[0] == 38
                                        && meldStackSeat4[0] == 38) {
                                    if (GameScreen.hud.isDealer) {
                                        isHeavenlyHand = true;
                                    } else {
                                        isEarthlyHand = true;
                                    }
                                }
                                // A self-draw win is kept only if one of the special flags holds
                                // or the drawn tile in handSlotEnd passes canDeclareWin.
                                if (isLastTileDraw == false && isKongReplacementWin == false && isHeavenlyHand == false && isEarthlyHand == false
                                        && !canDeclareWin(MahjongGame.handTiles[handSlotEnd])) {
                                    isWinHand = false;
                                }
                            }

                            if (isWinHand) { //玩家自摸
                                // drawCount is the pendingClaims index that state 10 reads as
                                // resultCode. Setting it to 1 points past slot 0, which every
                                // prompt frame fills with 5. Effects 5 and 4 are put into state
                                // 12, the value that state 42 waits for before it moves each
                                // effect on once isReady reports true.
                                MahjongGame.drawCount = 1;
                                isSelfDraw = true;
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[4].setState(12);
                                t = 42;
                                break stateSwitch;
                            }
                            // Under riichi the turn prompt is cleared after the draw when no win
                            // is taken.
                            if (GameScreen.hud.riichi) {
                                GameScreen.hud.turnPrompt = false;
                            }
                            // The replacement flag is consumed even when no win happened, so only
                            // the draw right after a kong is treated as a replacement draw.
                            if (isReplacementDraw) {
                                isReplacementDraw = false;
                            }
                            if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38
                                    && meldStackSeat3[0] == 38 && meldStackSeat4[0] == 38) {
                                // checkNineTerminals runs only under the same untouched-table test
                                // used for the first-draw flags above, so hasNineTerminals can
                                // only be raised on a first draw.
                                checkNineTerminals(handTiles);
                            }
                            // Nine or more different terminals on the first draw park the game
                            // in state 99, where the player chooses to go on or to abort.
                            if (hasNineTerminals) {
                                t = 99;
                                break stateSwitch;
                            }

                            if (!GameScreen.hud.computerTurn) {
                                // While neither wait flag is set, computeWaits evaluates the
                                // sorted copy of the hand. Otherwise updateWaitMatrix refreshes
                                // the existing wait data from handTiles. When waits are found and
                                // the hand has no open meld, effects 3 and 5 are armed, the prompt
                                // state 10 is chosen and drawCount 1 selects the second claim
                                // slot. isWinHand is cleared because this path is reached only
                                // when no self-draw win was kept.
                                if (!hasTwoTileWait && !hasSingleWait) {
                                    computeWaits(sortedHand);
                                } else {
                                    updateWaitMatrix(handTiles);
                                }
                                if (hasWaits) {
                                    isWinHand = false;
                                    if (!GameScreen.hud.hasOpenMeld) {
                                        MahjongGame.chipengEffects[3].setState(12);
                                        MahjongGame.chipengEffects[5].setState(12);
                                        gameState = 10;
                                        MahjongGame.drawCount = 1;
                                    }
                                }
                            }
                            // 38 is the empty marker, so this clears sortedHand for the next
                            // evaluation. The clear must come after computeWaits has read it.
                            for (int i = 0; i < 14; i++) {
                                sortedHand[i] = 38;
                            }
                            if (gameState != 10) {
                                // The kong search runs only for the local player and only when no
                                // wait prompt has been chosen. checkAddedKong looks at discardRow
                                // only when findConcealedKong has not already completed a
                                // concealed kong.
                                if (!GameScreen.hud.computerTurn) {
                                    findConcealedKong(handTiles);
                                }
                                if (!concealedKongDone && !GameScreen.hud.computerTurn) {
                                    checkAddedKong(discardRow);
                                }
                            }
                            // A kong option opens the prompt with drawCount 0 and returns at once,
                            // so the assignment at the end of tick is skipped. These checks run
                            // even when a wait prompt was chosen above, and in that case they
                            // overwrite drawCount from 1 to 0.
                            if (canConcealedKong) {
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[2].setState(12);
                                gameState = 10;
                                MahjongGame.drawCount = 0;
                                return;
                            }
                            if (canAddedKong) {
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[2].setState(12);
                                gameState = 10;
                                MahjongGame.drawCount = 0;
                                return;
                            }
                            // With no prompt and the hand still live, canAct is cleared and state
                            // 30 hands the turn to the local player. The return below is reached
                            // when gameState is 41 or 10, and in both cases the value set earlier
                            // is kept.
                            if (41 != gameState && 10 != gameState) {
                                MahjongGame.canAct = false;
                                t = 30;
                                break stateSwitch;
                            }
                        }
                        return;
                    case 2:
                        // Each computer seat follows the same steps as seats 3 and 4 below. A
                        // self-draw win goes to state 43 with isSelfDraw set. Otherwise
                        // lastDiscard is reset and the scene is switched. When the switch leaves
                        // gameState at 0, the break falls through to the discard wait in state 20.
                        // When it moves the game elsewhere, tick returns and keeps that state.
                        drawForSeat(meldTilesSeat2);
                        if (isReplacementDraw) {
                            isReplacementDraw = false;
                        }
                        if (gameState != 41) {
                            if (isWinHand) { // 机器人自摸
                                MahjongGame.currentSeat = 2;
                                isSelfDraw = true;
                                t = 43;
                                break stateSwitch;
                            }
                            if (41 != gameState) {
                                MahjongGame.lastDiscard = 0;
                                AppController.switchScene(MahjongGame.levelIndex);
                                if (gameState == 0) {
                                    break;
                                }
                                return;
                            }
                        }
                        return;
                    case 3:
                        drawForSeat(meldTilesSeat3);
                        if (isReplacementDraw) {
                            isReplacementDraw = false;
                        }
                        if (gameState != 41) {
                            if (isWinHand) {
                                currentSeat = 3;
                                isSelfDraw = true;
                                t = 43;
                                break stateSwitch;
                            }
                            if (41 != gameState) {
                                lastDiscard = 0;
                                AppController.switchScene(levelIndex);
                                if (gameState == 0) {
                                    break;
                                }
                                return;
                            }
                        }
                        return;
                    case 4:
                        drawForSeat(meldTilesSeat4);
                        if (isReplacementDraw) {
                            isReplacementDraw = false;
                        }
                        if (gameState != 41) {
                            if (isWinHand) { // 机器人自摸
                                currentSeat = 4;
                                isSelfDraw = true;
                                t = 43;
                                break stateSwitch;
                            }
                            if (41 != gameState) {
                                lastDiscard = 0;
                                AppController.switchScene(levelIndex);
                                if (gameState == 0) {
                                    break;
                                }
                                return;
                            }
                        }
                        return;
                    default:
                        return;
                }
                // Reached only by the break in a computer seat's branch, so state 20 runs next for
                // that same seat.
                t = 20;
                break;
            case 10:
                // The scene is switched whenever wallTilesLeft differs from the frame recorded by
                // AppController. A switch that moves the game to state 96 stops this frame's work.
                if (wallTilesLeft != AppController.lastFrame) {
                    AppController.switchScene(levelIndex);
                }
                if (gameState == 96) {
                    return;
                }
                // Claim slots are pushed with scoreDelta++ every frame this state runs. The
                // matching decrements below return scoreDelta to its starting value, so each frame
                // rewrites the same slots rather than growing the list. Example: from 0, with
                // isWinHand and canKong set, slots 0..2 get 5, 4, 2, scoreDelta climbs to 3
                // and ends back at 0.
                MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 5;
                // Slot 0 is filled with 5 on every prompt frame. isKongSeat decides whether effect
                // 5 moves from 12 to 5 or from 12 to 11 once it is ready. Every active effect is
                // advanced once per frame whether or not it has changed state.
                if (isKongSeat) {
                    if (MahjongGame.chipengEffects[5].state == 12 && MahjongGame.chipengEffects[5].isReady()) {
                        MahjongGame.chipengEffects[5].setState(5);
                    }
                    MahjongGame.chipengEffects[5].advance();
                } else {
                    if (MahjongGame.chipengEffects[5].state == 12 && MahjongGame.chipengEffects[5].isReady()) {
                        MahjongGame.chipengEffects[5].setState(11);
                    }
                    MahjongGame.chipengEffects[5].advance();
                }
                /* 碰杠吃胡过 */
                if (hasWaits && !GameScreen.hud.hasOpenMeld) {
                    // The order of these pushes decides which slot each option gets, and therefore
                    // what drawCount selects. Example: with waits and a kong, slot 1 holds 3 and
                    // slot 2 holds 2, so drawCount 1 resolves the wait option.
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 3;
                    if (MahjongGame.chipengEffects[3].state == 12 && MahjongGame.chipengEffects[3].isReady()) {
                        MahjongGame.chipengEffects[3].setState(9);
                    }
                    MahjongGame.chipengEffects[3].advance();
                }
                if (isWinHand) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 4;
                    if (MahjongGame.chipengEffects[4].state == 12 && MahjongGame.chipengEffects[4].isReady()) {
                        MahjongGame.chipengEffects[4].setState(10);
                    }
                    MahjongGame.chipengEffects[4].advance();
                }
                if (canKong) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 2;
                    if (MahjongGame.chipengEffects[2].state == 12 && MahjongGame.chipengEffects[2].isReady()) {
                        MahjongGame.chipengEffects[2].setState(8);
                    }
                    MahjongGame.chipengEffects[2].advance();
                }
                if (canChow) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 0;
                    if (MahjongGame.chipengEffects[0].state == 12 && MahjongGame.chipengEffects[0].isReady()) {
                        MahjongGame.chipengEffects[0].setState(6);
                    }
                    MahjongGame.chipengEffects[0].advance();
                }
                if (canPong) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 1;
                    if (MahjongGame.chipengEffects[1].state == 12 && MahjongGame.chipengEffects[1].isReady()) {
                        MahjongGame.chipengEffects[1].setState(7);
                    }
                    MahjongGame.chipengEffects[1].advance();
                }
                // At most one kong slot is pushed each frame: a claimed kong first, then a
                // concealed kong, then an added kong. The matching decrements below use the same
                // order and the same conditions.
                if (canConcealedKong && !canKong) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 2;
                    if (MahjongGame.chipengEffects[2].state == 12 && MahjongGame.chipengEffects[2].isReady()) {
                        MahjongGame.chipengEffects[2].setState(8);
                    }
                    MahjongGame.chipengEffects[2].advance();
                }
                if (canAddedKong && !canKong && !canConcealedKong) {
                    MahjongGame.pendingClaims[MahjongGame.scoreDelta++] = 2;
                    if (MahjongGame.chipengEffects[2].state == 12 && MahjongGame.chipengEffects[2].isReady()) {
                        MahjongGame.chipengEffects[2].setState(8);
                    }
                    MahjongGame.chipengEffects[2].advance();
                }

                // Each decrement here must mirror one push above under the same condition,
                // including the combined conditions on canConcealedKong and canAddedKong. If a
                // push and its decrement disagree, scoreDelta drifts every frame and eventually
                // indexes past the six claim slots.
                if (hasWaits && !GameScreen.hud.hasOpenMeld) {
                    MahjongGame.scoreDelta--;
                }
                if (isWinHand) {
                    MahjongGame.scoreDelta--;
                }
                if (canKong) {
                    MahjongGame.scoreDelta--;
                }
                if (canChow) {
                    MahjongGame.scoreDelta--;
                }
                if (canPong) {
                    MahjongGame.scoreDelta--;
                }
                if (canConcealedKong && !canKong) {
                    MahjongGame.scoreDelta--;
                }
                if (canAddedKong && !canKong && !canConcealedKong) {
                    MahjongGame.scoreDelta--;
                }
                // This last decrement undoes the push of 5 into slot 0 made at the top of this
                // state.
                MahjongGame.scoreDelta--;

                // 找到第一个空槽（38 表示空）
                for (MahjongGame.scoreCounter = 0; MahjongGame.scoreCounter < 6
                        && MahjongGame.pendingClaims[MahjongGame.scoreCounter] != 38; MahjongGame.scoreCounter++);

                // While any of these follow-up flags is set, claim resolution is skipped and
                // control falls to the follow-up handling below. Otherwise the frame waits here
                // until mustPass asks for the claims to be dropped.
                if (!chowClaimed
                        && !kongClaimed
                        && !pongClaimed
                        && !concealedKongDone
                        && !addedKongDone) {
                    if (mustPass) {
                        // A pass empties all six slots and resets both counters, so the next
                        // prompt starts again at slot 0.
                        for (MahjongGame.scoreCounter = 0; MahjongGame.scoreCounter < 6; MahjongGame.scoreCounter++) {
                            MahjongGame.pendingClaims[MahjongGame.scoreCounter] = 38;
                        }

                        MahjongGame.scoreCounter = MahjongGame.scoreDelta = 0;
                        // Passing on a concealed kong keeps the turn with the local player in
                        // state 30 rather than moving to the next seat.
                        if (canConcealedKong) {
                            gameState = 30;
                            canConcealedKong = false;
                            mustPass = false;
                        } else {
                            // Examples: seat 4 becomes seat 1, and seat 2 becomes seat 3.
                            MahjongGame.currentSeat = 4 == MahjongGame.currentSeat ? 1 : MahjongGame.currentSeat + 1;
                            gameState = 0;
                            // A passed win clears isWinHand and asks the side of the screen
                            // matching computerTurn to refresh. When the pass has just moved the
                            // turn from seat 1 to seat 2, state 30 runs first with canAct cleared.
                            // That state leaves currentSeat at 2 and then continues at state 0, so
                            // the local player still finishes the turn before seat 2 draws.
                            if (isWinHand) {
                                isWinHand = false;
                                if (!GameScreen.hud.computerTurn) {
                                    GameScreen.hud.refreshMain = true;
                                } else {
                                    GameScreen.hud.refreshSide = true;
                                }
                                if (2 == MahjongGame.currentSeat) {
                                    gameState = 30;
                                    MahjongGame.canAct = false;
                                } else {
                                    gameState = 0;
                                }
                            }
                            // Passing on a wait prompt hands the turn back to seat 1 in state 30,
                            // clearing resetFlag if it was set. Passing on an added kong does the
                            // same and also consumes canAddedKong and mustPass.
                            if (hasWaits) {
                                MahjongGame.currentSeat = 1;
                                if (GameScreen.hud.resetFlag) {
                                    GameScreen.hud.resetFlag = false;
                                }
                                gameState = 30;
                                MahjongGame.canAct = false;
                            }
                            if (canAddedKong) {
                                MahjongGame.currentSeat = 1;
                                gameState = 30;
                                canAddedKong = false;
                                mustPass = false;
                            }
                            // The chow, pong and kong options are cleared here so the next prompt
                            // is built only from flags that are set again later.
                            mustPass = false;
                            canChow = false;
                            canPong = false;
                            canKong = false;
                        }
                    }
                    // winDeclared sends control to the win state 43 as seat 1 even when no pass was
                    // requested.
                    if (MahjongGame.winDeclared) {
                        MahjongGame.currentSeat = 1;
                        t = 43;
                        break;
                    }
                    // With no claim in progress and no pass or win requested, state 10 is kept and
                    // the prompt is rebuilt on the next frame.
                    return;
                }
                // resultCode is the option chosen through drawCount. Codes map to the pushes
                // above: 0 chow, 1 pong, 2 any kong, 3 wait, 4 win, 5 slot 0. Example: slots [5,
                // 1] with drawCount 1 give resultCode 1, which sets the words effect to state 0.
                // Codes 3, 4 and 5 change no words effect here.
                MahjongGame.resultCode = MahjongGame.pendingClaims[MahjongGame.drawCount];
                switch (MahjongGame.resultCode) {
                    case 0:
                        if (!choosingChow) {
                            chipengWordsEffect.setState(1);
                        }
                        break;
                    case 1:
                        chipengWordsEffect.setState(0);
                        break;
                    case 2:
                        chipengWordsEffect.setState(2);
                        break;
                    default:
                        break;
                }
                // Except while a chow is being chosen, the claim marks the board for redraw,
                // records seat 1 as the previous seat and moves the turn to seat 1 below.
                if (!choosingChow) {
                    needsRedraw = true;
                    previousSeat = 1;
                }
                // The slots and counters are reset after a resolved claim just as after a pass, so
                // the next prompt starts clean.
                for (MahjongGame.scoreCounter = 0; MahjongGame.scoreCounter < 6; MahjongGame.scoreCounter++) {
                    MahjongGame.pendingClaims[MahjongGame.scoreCounter] = 38;
                }
                MahjongGame.scoreCounter = MahjongGame.scoreDelta = 0;
                if (isWinHand) {
                    isWinHand = false;
                }
                if (!choosingChow) {
                    MahjongGame.currentSeat = 1;
                }
                // Without a kong-type follow-up the seat moves on to state 30. With one, a
                // replacement draw is counted and the seat goes back to state 0 with
                // isReplacementDraw set so the next draw is treated as that replacement.
                if (!kongClaimed && !concealedKongDone && !addedKongDone) {
                    if (choosingChow) {
                        // scanIndex is set to the first hand index holding savedTileA. When no
                        // tile matches, scanIndex keeps its previous value.
                        for (int i = 0; i < 14; i++) {
                            if (MahjongGame.handTiles[i] == MahjongGame.savedTileA) {
                                MahjongGame.scanIndex = i;
                                break;
                            }
                        }
                        MahjongGame.canAct = false;
                        MahjongGame.currentSeat = 1;
                    }
                    gameState = 30;
                } else {
                    // kongCount counts every kong resolved here, and the three done flags are
                    // cleared so the next frame does not resolve the same kong again.
                    kongCount++;
                    gameState = 0;
                    kongClaimed = false;
                    concealedKongDone = false;
                    isReplacementDraw = true;
                    addedKongDone = false;
                }
                // The claim options are cleared on every resolution path before the method returns
                // with the state chosen above.
                canChow = false;
                canPong = false;
                canKong = false;
                return;
            case 13:
                // A new hand normally starts at state 0 with the draw. When dealerRepeats has
                // reached 8, the hand goes straight to state 41 and isFinished is set.
                gameState = 0;
                if (GameScreen.hud.dealerRepeats == 8) {
                    gameState = 41;
                    isFinished = true;
                }
                // These are drawn fresh for every hand: a seat from 2 to 4 and a value from 25 to
                // 60. The bounds follow randomRange as shown.
                MahjongGame.seatPointB = GraphicsUtil.randomRange(2, 4);
                System.out.println("这局是谁？ " + MahjongGame.seatPointB);
                MahjongGame.rollValueB = GraphicsUtil.randomRange(25, 60);
                System.out.println("啥前立直 " + MahjongGame.rollValueB);
                return;
            case 20:
                // roomMode counts frames in this state until it equals discardDelayFrames.
                // discardDelayFrames is then raised to 7, so later entries wait 7 frames; state 21
                // sets it back to 1 so the next discard after a call fires on the first frame.
                if (++roomMode == MahjongGame.discardDelayFrames) {
                    MahjongGame.discardDelayFrames = 7;
                    // The discarding seat's tile comes off the end of its meldTilesSeat array:
                    // removeTileAt removes, from the 14 slots, the index that lastFilledIndex
                    // returns. Every seat's branch then follows the same order: optional ron
                    // check, win confirmation, then either claims, a ron prompt or a direct win.
                    switch (MahjongGame.currentSeat) {
                        case 2:
                            MahjongGame.removeTileAt(MahjongGame.meldTilesSeat2, 14, lastFilledIndex(MahjongGame.meldTilesSeat2));
                            // isAutoAdvance is set by state 30 while the local hand plays
                            // automatically. Only then does a computer discard run
                            // checkRonOnDiscard, and the code below reads isWinHand as that call
                            // leaves it.
                            if (isAutoAdvance) {
                                System.out.println("你下家打牌你能胡不？");
                                checkRonOnDiscard();
                            }
                            if (isWinHand) {
                                if (wallTilesLeft == 0) {
                                    isLastTileRon = true; //摸到最后一张牌
                                }
                                // Only seat 2 also requires wallTilesLeft above
                                // 70 - (seatWind - 30) here. Example: seatWind 34 needs
                                // wallTilesLeft above 66. Seats 3 and 4 use the plain first-round
                                // test.
                                if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38
                                        && meldStackSeat3[0] == 38 && meldStackSeat4[0] == 38
                                        && wallTilesLeft > (70 - (GameScreen.hud.seatWind - 30))) {
                                    isFirstTurnRon = true;
                                }
                                // A discard win is kept only for the last tile, an untouched
                                // table, or a tile that passes isSafeWait.
                                if (isLastTileRon == false && isFirstTurnRon == false && !isSafeWait(MahjongGame.tileMatrix[rowIndex][columnIndex])) {
                                    isWinHand = false;
                                }
                            }
                            // When no win stands, evaluateHand runs for a local player not under
                            // computer control. Without pong or kong the scene is switched and, if
                            // the seat is still 2, the turn moves to seat 3 at state 0. With
                            // either option, its effect and effect 5 are armed and the prompt
                            // state 10 opens with drawCount 0. Each break here leaves only the
                            // seat switch, so roomMode is still reset below.
                            if (!isWinHand) {
                                if (!GameScreen.hud.computerTurn) {
                                    evaluateHand();
                                }
                                if (!canPong && !canKong) {
                                    if (21 != gameState && 21 != gameState) {
                                        AppController.switchScene(levelIndex);
                                        if (currentSeat == 2) {
                                            currentSeat = 3;
                                            gameState = 0;
                                        }
                                    }
                                    break;
                                }
                                if (canPong) {
                                    MahjongGame.chipengEffects[1].setState(12);
                                }
                                if (canKong) {
                                    MahjongGame.chipengEffects[2].setState(12);
                                }
                                MahjongGame.chipengEffects[5].setState(12);
                                gameState = 10;
                                MahjongGame.drawCount = 0;
                                break;
                            }
                            // canRon turns this into a win on the discard. discardSeat
                            // records who discarded, so settlement in state 91 charges that seat.
                            if (canRon) {
                                // The ron prompt can also offer pong or kong on the same tile.
                                // drawCount 1 selects slot 1, which holds the win option 4 when no
                                // wait option is shown.
                                if (!GameScreen.hud.computerTurn) {
                                    evaluateHand();
                                    if (canPong || canKong) {
                                        if (canPong) {
                                            MahjongGame.chipengEffects[1].setState(12);
                                        }
                                        if (canKong) {
                                            MahjongGame.chipengEffects[2].setState(12);
                                        }
                                    }
                                }
                                MahjongGame.drawCount = 1;
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[4].setState(12);
                                gameState = 10;
                                MahjongGame.discardSeat = currentSeat;
                                System.out.println("点炮的是 " + MahjongGame.discardSeat);
                                break;
                            }
                            // With neither a claim nor canRon the win is processed in state
                            // 43 directly.
                            gameState = 43;
                            break;
                        case 3:
                            // Seat 3 repeats seat 2's steps, except that the first-turn test has
                            // no seatWind term and a discard without claims moves the turn to seat
                            // 4.
                            MahjongGame.removeTileAt(MahjongGame.meldTilesSeat3, 14, lastFilledIndex(MahjongGame.meldTilesSeat3));
                            if (isAutoAdvance) {
                                System.out.println("你对家打牌你能胡不?");
                                checkRonOnDiscard();
                            }
                            if (isWinHand) {
                                if (wallTilesLeft == 0) {
                                    isLastTileRon = true; //摸到最后一张牌
                                }
                                if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38
                                        && meldStackSeat3[0] == 38 && meldStackSeat4[0] == 38) {
                                    isFirstTurnRon = true;
                                }
                                if (isLastTileRon == false && isFirstTurnRon == false && !isSafeWait(MahjongGame.tileMatrix[rowIndex][columnIndex])) {
                                    isWinHand = false;
                                }
                            }
                            if (!isWinHand) {
                                if (!GameScreen.hud.computerTurn) {
                                    evaluateHand();
                                }
                                if (!canPong && !canKong) {
                                    if (21 != gameState && 21 != gameState) {
                                        AppController.switchScene(levelIndex);
                                        if (currentSeat == 3) {
                                            currentSeat = 4;
                                            gameState = 0;
                                        }
                                    }
                                    break;
                                }
                                if (canPong) {
                                    MahjongGame.chipengEffects[1].setState(12);
                                }
                                if (canKong) {
                                    MahjongGame.chipengEffects[2].setState(12);
                                }
                                MahjongGame.chipengEffects[5].setState(12);
                                gameState = 10;
                                MahjongGame.drawCount = 0;
                                break;
                            }
                            if (canRon) {
                                if (!GameScreen.hud.computerTurn) {
                                    evaluateHand();
                                    if (canPong || canKong) {
                                        if (canPong) {
                                            MahjongGame.chipengEffects[1].setState(12);
                                        }
                                        if (canKong) {
                                            MahjongGame.chipengEffects[2].setState(12);
                                        }
                                    }
                                }
                                MahjongGame.drawCount = 1;
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[4].setState(12);
                                gameState = 10;
                                MahjongGame.discardSeat = currentSeat;
                                System.out.println("点炮的是 " + MahjongGame.discardSeat);
                                break;
                            }
                            gameState = 43;
                            break;
                        case 4:
                            MahjongGame.removeTileAt(MahjongGame.meldTilesSeat4, 14, lastFilledIndex(MahjongGame.meldTilesSeat4));
                            // Only the seat before the local player can be claimed for a sequence.
                            // That is why sequence wins are checked only in this branch and why
                            // needsRecheck is set here.
                            needsRecheck = true;
                            if (isAutoAdvance) {
                                System.out.println("你上家打牌你能胡不?");
                                checkRonOnDiscard();
                            }
                            if (isWinHand) {
                                if (wallTilesLeft == 0) {
                                    isLastTileRon = true; //摸到最后一张牌
                                }
                                if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38
                                        && meldStackSeat3[0] == 38 && meldStackSeat4[0] == 38) {
                                    isFirstTurnRon = true;
                                }
                                if (isLastTileRon == false && isFirstTurnRon == false && !isSafeWait(MahjongGame.tileMatrix[rowIndex][columnIndex])) {
                                    isWinHand = false;
                                }
                            }
                            if (!isWinHand) {
                                // Claims are evaluated only while state 21 is not pending. Unlike
                                // seats 2 and 3, this seat can offer chow, so canChow also opens
                                // the prompt and arms effect 0. A discard nobody claims moves the
                                // turn from seat 4 to seat 1.
                                if (21 != gameState) {
                                    if (!GameScreen.hud.computerTurn) {
                                        evaluateHand();
                                    }
                                    if (!canChow && !canPong && !canKong) {
                                        AppController.switchScene(levelIndex);
                                        if (currentSeat == 4) {
                                            currentSeat = 1;
                                            gameState = 0;
                                        }
                                    } else {
                                        if (canPong) {
                                            MahjongGame.chipengEffects[1].setState(12);
                                        }
                                        if (canKong) {
                                            MahjongGame.chipengEffects[2].setState(12);
                                        }
                                        if (canChow) {
                                            MahjongGame.chipengEffects[0].setState(12);
                                        }
                                        MahjongGame.chipengEffects[5].setState(12);
                                        gameState = 10;
                                        MahjongGame.drawCount = 0;
                                    }
                                }
                                break;
                            }
                            if (canRon) {
                                if (!GameScreen.hud.computerTurn) {
                                    evaluateHand();
                                    if (canChow || canPong || canKong) {
                                        if (canPong) {
                                            MahjongGame.chipengEffects[1].setState(12);
                                        }
                                        if (canKong) {
                                            MahjongGame.chipengEffects[2].setState(12);
                                        }
                                        if (canChow) {
                                            MahjongGame.chipengEffects[0].setState(12);
                                        }
                                    }
                                }
                                MahjongGame.drawCount = 1;
                                MahjongGame.chipengEffects[5].setState(12);
                                MahjongGame.chipengEffects[4].setState(12);
                                gameState = 10;
                                MahjongGame.discardSeat = currentSeat;
                                System.out.println("点炮的是 " + MahjongGame.discardSeat);
                                break;
                            }
                            gameState = 43;
                            break;
                        default:
                            break;
                    }
                    // Every discard resets the frame counter, so each later entry into state 20
                    // counts discardDelayFrames from zero.
                    roomMode = 0;
                    return;
                }
                // The discard has not happened yet, so state 20 is kept and the count goes on next
                // frame.
                return;
            case 21:
                // After 6 frames the seat either resumes drawing with isReplacementDraw set, or
                // goes back to the discard wait if a call is pending. All three trigger flags are
                // cleared so they fire once.
                if (++roomMode == 6) {
                    if (isTurnOver) {
                        gameState = 0;
                        isReplacementDraw = true;
                    } else if (isReadyCheck || hasSeatCall) {
                        gameState = 20;
                    }
                    isReadyCheck = false;
                    hasSeatCall = false;
                    isTurnOver = false;
                    roomMode = 0;
                    // discardDelayFrames 1 makes the next state-20 entry act on its first frame.
                    discardDelayFrames = 1;
                    return;
                }
                return;
            case 30:
                // The scene is switched when forced by forceReload or when wallTilesLeft no longer
                // matches the frame that AppController recorded. A switch that lands in state 96
                // ends this frame's work.
                if (AppController.forceReload || wallTilesLeft != AppController.lastFrame) {
                    AppController.switchScene(levelIndex);
                }
                if (gameState == 96) {
                    return;
                }
                // Under computer control the tile at handSlotEnd is removed from the local hand
                // and the turn is set up for automatic play: canAct lets the block below run on
                // this same frame, and isAutoAdvance makes the next computer discards run
                // checkRonOnDiscard in state 20.
                if (GameScreen.hud.computerTurn) {
                    MahjongGame.removeTileAt(handTiles, 14, handSlotEnd);
                    if (hasLeftPending) {
                        hasLeftPending = false;
                    }
                    if (hasMiddlePending) {
                        hasMiddlePending = false;
                    }
                    if (hasRightPending) {
                        hasRightPending = false;
                    }
                    canAct = true;
                    isPlayerTurn = false;
                    isAutoAdvance = true;
                }
                // Nothing happens until canAct is set, so state 30 repeats each frame until then.
                // The three pending flags are cleared before acting, whoever sets them.
                if (canAct) {
                    if (hasLeftPending) {
                        hasLeftPending = false;
                    }
                    if (hasMiddlePending) {
                        hasMiddlePending = false;
                    }
                    if (hasRightPending) {
                        hasRightPending = false;
                    }
                    // Waits under riichi put the hand under computer control with automatic play.
                    // Without riichi the waits are consumed and skipAutoAdvance, when set, blocks
                    // automatic play once and is itself cleared.
                    if (hasWaits && GameScreen.hud.riichi) {
                        hasWaits = false;
                        isAutoAdvance = true;
                        GameScreen.hud.computerTurn = true;
                    }
                    if (hasWaits && !GameScreen.hud.riichi) {
                        hasWaits = false;
                        if (skipAutoAdvance) {
                            isAutoAdvance = false;
                            skipAutoAdvance = false;
                        } else {
                            isAutoAdvance = true;
                        }
                    }
                    if (!isWinHand) {
                        // After the scene switch, states 70, 71 and 20 are kept as set. Any other
                        // result passes the turn from seat 1 to seat 2, leaves any other seat
                        // unchanged, and restarts the draw in state 0.
                        if (21 != gameState && 21 != gameState) {
                            AppController.switchScene(levelIndex);
                            if (gameState != 70) {
                                if (gameState == 71) {
                                    return;
                                }
                                if (gameState != 20) {
                                    if (currentSeat == 1) {
                                        currentSeat = 2;
                                    }
                                    t = 0;
                                    break;
                                }
                                return;
                            }
                        }
                        return;
                    }
                    // A pending win after acting marks winDeclared so the later states return to
                    // seat 1 and the win screens.
                    winDeclared = true;
                    t = 43;
                    break;
                }
                return;
            case 40:
                // roomMode counts up to 1000 frames, then settlement in state 91 starts from frame
                // 0.
                if (++roomMode == 1000) {
                    roomMode = 0;
                    t = 91;
                    break;
                }
                return;
            case 41:
                // This runs before the increment, so the words effect changes on the third frame
                // in this state, when roomMode is 2.
                if (roomMode == 2) {
                    chipengWordsEffect.setState(5);
                }
                // After 60 frames the game moves to settlement. exhaustiveDraw makes state 91 pay
                // out the exhaustive-draw split instead of a win.
                if (++roomMode == 60) {
                    roomMode = 0;
                    gameState = 91;
                    exhaustiveDraw = true;
                    // An exhaustive draw ends any dealer run: honbaCount is cleared and
                    // resetDealerRepeats is called before settlement.
                    honbaCount = 0;
                    resetDealerRepeats();
                    // This growth applies only inside a script. Script 13 gives 2, or 8 with
                    // ownsQuadGrowth. Other scripts give 1, or 4 with ownsQuadGrowth. npcRanks[0]
                    // counts how many growths happened and sets the settlement length in state 91.
                    if (GameScreen2.scriptId != -1) {
                        if (GameScreen.hud.xuanWuCap != 100) {
                            if (GameScreen2.scriptId == 13) {
                                if (GameScreen2.ownsQuadGrowth) {
                                    GameScreen.hud.xuanWu += 8;
                                    npcRanks[0]++;
                                    npcRanks[3] += 8;
                                } else {
                                    GameScreen.hud.xuanWu += 2;
                                    npcRanks[0]++;
                                    npcRanks[3] += 2;
                                }
                            } else {
                                if (GameScreen2.ownsQuadGrowth) {
                                    GameScreen.hud.xuanWu += 4;
                                    npcRanks[0]++;
                                    npcRanks[3] += 4;
                                } else {
                                    GameScreen.hud.xuanWu++;
                                    npcRanks[0]++;
                                    npcRanks[3]++;
                                }
                            }
                        }
                        // The clamp runs even when no growth happened, so xuanWuCap plus xuanWu
                        // never ends above 100 here. Example: cap 97 and xuanWu 4 give xuanWu 3.
                        if (GameScreen.hud.xuanWuCap + GameScreen.hud.xuanWu >= 100) {
                            GameScreen.hud.xuanWu = 100 - GameScreen.hud.xuanWuCap;
                        }
                        System.out.println("玄武本轮值增长  现在是 " + GameScreen.hud.xuanWu);
                    }
                    // For script 17 with chosenSeat 3, the exhaustive draw sets choiceConfirmed,
                    // which state 81 reads to move to the next chapter.
                    if (GameScreen2.scriptId == 17 && chosenSeat == 3) {
                        GameScreen2.choiceConfirmed = true;
                    }
                    loadSceneImages(30);
                    return;
                }
                return;
            case 42:
                if (wallTilesLeft != AppController.lastFrame) {
                    AppController.switchScene(levelIndex);
                }
                if (gameState == 96) {
                    return;
                }
                // Only two options exist here, slot 0 with 5 and slot 1 with 4, and the two
                // decrements return scoreDelta to its starting value each frame, as in state 10.
                // Effect 4 moves from state 12 to 10 once it is ready.
                pendingClaims[scoreDelta++] = 5;
                if (isKongSeat) {
                    if (chipengEffects[5].state == 12 && chipengEffects[5].isReady()) {
                        chipengEffects[5].setState(5);
                    }
                    chipengEffects[5].advance();
                } else {
                    if (chipengEffects[5].state == 12 && chipengEffects[5].isReady()) {
                        chipengEffects[5].setState(11);
                    }
                    chipengEffects[5].advance();
                }
                pendingClaims[scoreDelta++] = 4;
                if (chipengEffects[4].state == 12 && chipengEffects[4].isReady()) {
                    chipengEffects[4].setState(10);
                }
                chipengEffects[4].advance();
                scoreDelta--;
                scoreDelta--;
                for (scoreCounter = 0; scoreCounter < 6 && pendingClaims[scoreCounter] != 38; scoreCounter++);
                // A win with winDeclared is resolved as resultCode 4 for seat 1 in state 43.
                if (winDeclared) {
                    needsRedraw = true;
                    resultCode = 4;
                    currentSeat = 1;
                    t = 43;
                    break;
                }
                // While isWinHand stays set, state 42 repeats each frame. Once it is cleared, the
                // self-draw, replacement and first-draw flags are reset so they do not reach
                // scoring, and the turn goes back to normal play.
                if (!isWinHand) {
                    if (GameScreen.hud.computerTurn) {
                        GameScreen.hud.refreshSide = true;
                    } else {
                        GameScreen.hud.refreshMain = true;
                    }
                    if (isKongReplacementWin) {
                        isKongReplacementWin = false;
                    }
                    if (isSelfDraw) {
                        isSelfDraw = false;
                    }
                    if (isHeavenlyHand) {
                        isHeavenlyHand = false;
                    }
                    if (isEarthlyHand) {
                        isEarthlyHand = false;
                    }
                    if (!GameScreen.hud.computerTurn) {
                        // computeWaits reads sortedHand before it is cleared to 38. Waits without
                        // an open meld reopen the wait prompt with drawCount 1. In all other cases
                        // seat 1 moves to state 30 with canAct cleared, and any other seat keeps
                        // state 42.
                        computeWaits(sortedHand);
                        for (int i = 0; i < 14; i++) {
                            sortedHand[i] = 38;
                        }
                        if (hasWaits) {
                            isWinHand = false;
                            if (!GameScreen.hud.hasOpenMeld) {
                                MahjongGame.chipengEffects[3].setState(12);
                                MahjongGame.chipengEffects[5].setState(12);
                                gameState = 10;
                                MahjongGame.drawCount = 1;
                                return;
                            }
                            if (1 == currentSeat) {
                                canAct = false;
                                t = 30;
                                break;
                            }
                            return;
                        }
                        if (1 == currentSeat) {
                            canAct = false;
                            t = 30;
                            break;
                        }
                        return;
                    }
                    // Under computer control no waits are computed, but sortedHand is still
                    // cleared before seat 1 moves to state 30.
                    if (1 == currentSeat) {
                        for (int i = 0; i < 14; i++) {
                            sortedHand[i] = 38;
                        }
                        canAct = false;
                        t = 30;
                        break;
                    }
                }
                return;
            case 43:
                if (!isSelfDraw) {
                    // For a ron by the local player, prevHandSnapshot keeps the hand before the
                    // win, the claimed tile from tileMatrix[rowIndex][columnIndex] goes into slot
                    // 13, lastHandSnapshot keeps the 14-tile hand, and all 14 tiles are then
                    // sorted for scoring.
                    if (currentSeat == 1) {
                        for (int i = 0; i < 14; i++) {
                            prevHandSnapshot[i] = handTiles[i];
                        }
                        handTiles[13] = MahjongGame.tileMatrix[MahjongGame.rowIndex][MahjongGame.columnIndex];
                        for (int i = 0; i < 14; i++) {
                            lastHandSnapshot[i] = handTiles[i];
                        }
                        sortTiles(handTiles, 14);
                        // A dealer win extends the dealer run: dealerKeepsSeat makes state 91 keep
                        // the seats, and dealerRepeats counts toward the 8-hand limit in state 13.
                        // A non-dealer win resets the score run.
                        if (GameScreen.hud.isDealer) {
                            System.out.println("连庄了！！！");
                            dealerKeepsSeat = true;
                            GameScreen.hud.dealerRepeats++;
                            honbaCount++;
                        } else {
                            resetDealerRepeats();
                        }
                    }
                    // lastDiscard records the winning tile for every ron, whichever seat won.
                    MahjongGame.lastDiscard = MahjongGame.tileMatrix[MahjongGame.rowIndex][MahjongGame.columnIndex];
                } else {
                    if (currentSeat == 1) { /* 自摸 */
                        // For a local self-draw, the drawn tile held in lastDiscard is moved into
                        // slot 13 and its old slot is emptied with 38. Both snapshots then hold
                        // the same 14 tiles.
                        if (handSlotEnd != 13) {
                            handTiles[13] = MahjongGame.lastDiscard;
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
                        } else {
                            resetDealerRepeats();
                        }
                    }
                }
                // Only the local hand is scored from its tiles. The scorer is cleared for every
                // winner, so the HandScorer values below are set either way.
                if (currentSeat == 1) {
                    scoreHands(handTiles, discardRow);
                }
                HandScorer.reset();
                if (currentSeat == 1) {
                    HandScorer.recordScores(handTiles, discardRow);
                    winnerInRiichi = GameScreen.hud.riichi;
                }
                // sortPairScores runs after the scorer has been filled for the winner, before any
                // growth or payment uses pendingBonus.
                sortPairScores();
                if (GameScreen2.scriptId != -1) {
                    // A bonus growth needs pendingBonus of at least 8000. A second growth needs
                    // wallTilesLeft of at least 40. Both use the same per-script amounts and the
                    // same cap of 100 as in state 41.
                    if (pendingBonus >= 8000 && GameScreen.hud.baiHuCap != 100) {
                        if (GameScreen2.scriptId == 13) {
                            if (GameScreen2.ownsQuadGrowth) {
                                GameScreen.hud.baiHu += 8;
                                npcRanks[0]++;
                                npcRanks[2] += 8;
                            } else {
                                GameScreen.hud.baiHu += 2;
                                npcRanks[0]++;
                                npcRanks[2] += 2;
                            }
                        } else {
                            if (GameScreen2.ownsQuadGrowth) {
                                GameScreen.hud.baiHu += 4;
                                npcRanks[0]++;
                                npcRanks[2] += 4;
                            } else {
                                GameScreen.hud.baiHu++;
                                npcRanks[0]++;
                                npcRanks[2]++;
                            }
                        }
                    }
                    // As in state 41, each clamp runs even without growth, so the cap plus the
                    // value never ends above 100. Example: baiHuCap 95 and baiHu 8 give baiHu 5.
                    if (GameScreen.hud.baiHuCap + GameScreen.hud.baiHu >= 100) {
                        GameScreen.hud.baiHu = 100 - GameScreen.hud.baiHuCap;
                    }
                    System.out.println("白虎值本轮增长 " + GameScreen.hud.baiHu);
                    if (wallTilesLeft >= 40 && GameScreen.hud.zhuQueCap != 100) {
                        if (GameScreen2.scriptId == 13) {
                            if (GameScreen2.ownsQuadGrowth) {
                                GameScreen.hud.zhuQue += 8;
                                npcRanks[0]++;
                                npcRanks[4] += 8;
                            } else {
                                GameScreen.hud.zhuQue += 2;
                                npcRanks[0]++;
                                npcRanks[4] += 2;
                            }
                        } else {
                            if (GameScreen2.ownsQuadGrowth) {
                                GameScreen.hud.zhuQue += 4;
                                npcRanks[0]++;
                                npcRanks[4] += 4;
                            } else {
                                GameScreen.hud.zhuQue++;
                                npcRanks[0]++;
                                npcRanks[4]++;
                            }
                        }
                    }
                    if (GameScreen.hud.zhuQueCap + GameScreen.hud.zhuQue >= 100) {
                        GameScreen.hud.zhuQue = 100 - GameScreen.hud.zhuQueCap;
                    }
                    System.out.println("朱雀值本轮增长 " + GameScreen.hud.zhuQue);
                }
                // Modes 2 and 5 double payments below 4000 and add 4000 from 4000 up. Examples:
                // 3900 becomes 7800, 4000 becomes 8000 and 8000 becomes 12000. Only the pair for
                // the kind of win that happened changes.
                if (GameScreen.hud.mode == 2 || GameScreen.hud.mode == 5) {
                    if (isSelfDraw) {
                        HandScorer.selfDrawPayA = (HandScorer.selfDrawPayA >= 4000) ? (HandScorer.selfDrawPayA + 4000)
                                : (HandScorer.selfDrawPayA * 2);
                        HandScorer.selfDrawPayB = (HandScorer.selfDrawPayB >= 4000) ? (HandScorer.selfDrawPayB
                                + 4000) : (HandScorer.selfDrawPayB * 2);
                    } else {
                        HandScorer.ronPayA = (HandScorer.ronPayA >= 4000) ? (HandScorer.ronPayA + 4000)
                                : (HandScorer.ronPayA * 2);
                        HandScorer.ronPayB = (HandScorer.ronPayB >= 4000) ? (HandScorer.ronPayB + 4000)
                                : (HandScorer.ronPayB * 2);
                    }
                }
                // scoreA to scoreD copy the possibly raised payments so that some payers can be
                // reduced while HandScorer keeps the full amounts.
                scoreA = HandScorer.selfDrawPayA;
                scoreB = HandScorer.selfDrawPayB;
                scoreC = HandScorer.ronPayA;
                scoreD = HandScorer.ronPayB;
                // These scripts soften what one opponent pays: 16000 or more is halved, smaller
                // values lose 2000 with a floor of 0. Example: 20000 becomes 10000 and 1500
                // becomes 0. The HandScorer values stay unreduced for the other payers.
                if (GameScreen2.scriptId == 7 || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 8) {
                    if (isSelfDraw) {
                        scoreA = scoreA >= 16000 ? scoreA / 2 : scoreA - 2000 < 0 ? 0 : scoreA - 2000;
                        scoreB = scoreB >= 16000 ? scoreB / 2 : scoreB - 2000 < 0 ? 0 : scoreB - 2000;
                    } else {
                        scoreC = scoreC >= 16000 ? scoreC / 2 : scoreC - 2000 < 0 ? 0 : scoreC - 2000;
                        scoreD = scoreD >= 16000 ? scoreD / 2 : scoreD - 2000 < 0 ? 0 : scoreD - 2000;
                    }
                }
                // A big score sets the shake length that state 60 counts: 10 frames from 8000, 30
                // frames from 24000. Below 8000, hasBigScore is left as it was.
                if (pendingBonus >= 8000) {
                    hasBigScore = true;
                    shakeFrames = 10;
                    if (pendingBonus >= 24000) {
                        shakeFrames = 30;
                    }
                }
                loadSceneImages(22);
                t = 70;
                break;
            case 50:
                // The effect is advanced first and then checked in the order 1, 2, 3, 0, so a step
                // from 0 to 1 is only seen by the state-1 check on the next frame. Reaching state
                // 3 while ready hands the turn to state 30.
                MahjongGame.lizhiEffects[0].advance();
                if (MahjongGame.lizhiEffects[0].state == 1 && MahjongGame.lizhiEffects[0].isReady()) {
                    MahjongGame.lizhiEffects[0].setState(2);
                }
                if (MahjongGame.lizhiEffects[0].state == 2 && MahjongGame.lizhiEffects[0].isReady()) {
                    MahjongGame.lizhiEffects[0].setState(3);
                }
                if (MahjongGame.lizhiEffects[0].state == 3 && MahjongGame.lizhiEffects[0].isReady()) {
                    gameState = 30;
                }
                if (MahjongGame.lizhiEffects[0].state == 0 && MahjongGame.lizhiEffects[0].isReady()) {
                    MahjongGame.lizhiEffects[0].setState(1);
                }
                return;
            case 51:
                // The effect is picked by currentSeat − 1. Seat 3's effect runs through 0, 1, 2, 3
                // and every other seat's through 0, 1, 4, 5. Either sequence ends by sending the
                // game to the discard wait in state 20.
                if (MahjongGame.currentSeat == 3) {
                    MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].advance();
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 1 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(2);
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 2 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(3);
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 3 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        gameState = 20;
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 0 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(1);
                    }
                } else {
                    MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].advance();
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 1 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(4);
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 4 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(5);
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 5 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        gameState = 20;
                    }
                    if (MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].state == 0 && MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1]
                            .isReady()) {
                        MahjongGame.lizhiEffects[MahjongGame.currentSeat - 1].setState(1);
                    }
                }
                return;
            case 60:
                // With a big score, both side effects are advanced and reset when advance reports
                // true. roomMode cycles 0 to 3 and picks the offset for each frame: +2 and −4 on
                // x, then +2 and −4 on y. shakeFrame counts frames until it matches shakeFrames.
                if (hasBigScore) {
                    if (leiLeft.advance()) {
                        leiLeft.setState(1);
                    }
                    if (leiRight.advance()) {
                        leiRight.setState(2);
                    }
                    switch (roomMode) {
                        case 0:
                            shakeX = 2;
                            shakeY = 0;
                            break;
                        case 1:
                            shakeX = -4;
                            shakeY = 0;
                            break;
                        case 2:
                            shakeX = 0;
                            shakeY = 2;
                            break;
                        case 3:
                            shakeX = 0;
                            shakeY = -4;
                            break;
                        default:
                            break;
                    }
                    if (++roomMode == 4) {
                        roomMode = 0;
                    }
                    shakeToggle = !shakeToggle;
                    shakeFrame++;
                    // The shake ends when shakeFrame equals shakeFrames. A winDeclared win then
                    // moves to state 40 and its cue; otherwise play resumes in state 30.
                    if (shakeFrame == shakeFrames) {
                        roomMode = 0;
                        if (winDeclared) {
                            gameState = 40;
                            loadSceneImages(24);
                            return;
                        }
                        t = 30;
                        break;
                    }
                    return;
                }
                // Without a big score the state waits 15 frames, then moves to state 40 with scene
                // 24.
                if (++roomMode == 15) {
                    roomMode = 0;
                    gameState = 40;
                    loadSceneImages(24);
                    return;
                }
                return;
            case 70:
                // With a big score the left effect runs for 5 frames before the shake state 60
                // starts with it in state 1. Otherwise state 60 starts on the next frame.
                if (hasBigScore) {
                    if (leiLeft.advance()) {
                        leiLeft.setState(0);
                    }
                    if (++roomMode == 5) {
                        gameState = 60;
                        leiLeft.setState(1);
                        roomMode = 0;
                        return;
                    }
                    return;
                }
                t = 60;
                break;
            case 71:
                // tick leaves state 71 unchanged.
                return;
            case 80:
                // skipAnimation skips the dealing animation but still sorts the 13-tile hand, since
                // state 13 expects it sorted.
                if (skipAnimation) {
                    handRevealed = false;
                    sortTiles(handTiles, 13);
                    gameState = 13;
                    roomMode = 0;
                    skipAnimation = false;
                    return;
                }
                // fanCount climbs 4, 8, 12, 13 at frames 4, 8, 12 and 16, and the hand is turned
                // face down at frame 22 until it is sorted. Only these exact frames act.
                switch (roomMode) {
                    case 4:
                        fanCount = 4;
                        break;
                    case 8:
                        fanCount = 8;
                        break;
                    case 12:
                        fanCount = 12;
                        break;
                    case 16:
                        fanCount = 13;
                        break;
                    case 22:
                        handRevealed = true;
                        break;
                    default:
                        break;
                }
                // The 28th frame turns the hand face up again, sorts the 13 tiles and starts the
                // hand in state 13.
                if (++roomMode == 28) {
                    handRevealed = false;
                    sortTiles(handTiles, 13);
                    gameState = 13;
                    roomMode = 0;
                    return;
                }
                return;
            case 81:
                // After a confirmed choice the game waits 20 frames, then steps to the next
                // chapter, maps it to its first level and sets screen state 3. Scripts not listed
                // keep the current levelIndex.
                if (GameScreen2.choiceConfirmed) {
                    if (++roomMode == 20) {
                        roomMode = 0;
                        AppController.sceneDirty = false;
                        // 是：进入下一章（最多第 12 章）；第 7、9 章的牌局先走收尾剧本 17、18
                        if (GameScreen2.scriptId < 12 && GameScreen2.savedScriptId != 7 && GameScreen2.savedScriptId != 9) {
                            GameScreen2.scriptId++;
                        }
                        if (GameScreen2.scriptId == 2) {
                            levelIndex = 5;
                        }
                        if (GameScreen2.scriptId == 3) {
                            levelIndex = 9;
                        }
                        if (GameScreen2.scriptId == 5) {
                            levelIndex = 13;
                        }
                        if (GameScreen2.scriptId == 6) {
                            levelIndex = 14;
                        }
                        if (GameScreen2.scriptId == 7) {
                            levelIndex = 15;
                        }
                        if (GameScreen2.scriptId == 8) {
                            levelIndex = 16;
                        }
                        if (GameScreen2.scriptId == 9) {
                            levelIndex = 18;
                        }
                        if (GameScreen2.scriptId == 10) {
                            levelIndex = 29;
                        }
                        if (GameScreen2.scriptId == 12) {
                            levelIndex = 21;
                        }
                        GameScreen.state = 3;
                        return;
                    }
                    return;
                }
                // The levels listed here, and a failed mission (which shows the game-over
                // picture), go back through the scene switch. All others pick a follow-up script
                // and open screen state 3.
                if (!GameScreen2.missionFailed && levelIndex != 3 && levelIndex != 9 && levelIndex != 11 && levelIndex != 15 && levelIndex != 16 && levelIndex != 18
                        && levelIndex != 19 && levelIndex != 20 && levelIndex != 21 && levelIndex != 22) {
                    // Level 2 selects script 1, levels 12 and 13 select script 5 and level 14
                    // selects script 6. Other levels keep the current scriptId.
                    if (levelIndex == 2) {
                        GameScreen2.scriptId = 1;
                    }
                    if (levelIndex == 12 || levelIndex == 13) {
                        GameScreen2.scriptId = 5;
                    }
                    if (levelIndex == 14) {
                        GameScreen2.scriptId = 6;
                    }
                    GameScreen.state = 3;
                    return;
                }
                AppController.switchScene(levelIndex);
                return;
            case 90:
                // Modes 1 and 5 grant 20000 to both coins and baseCoins, so coins − baseCoins, the
                // gain that state 95 measures, is not changed by it.
                if (roomMode == 20 && (GameScreen.hud.mode == 1 || GameScreen.hud.mode == 5)) {
                    GameScreen.hud.coins += 20000;
                    GameScreen.hud.baseCoins += 20000;
                }
                // On frame 35 the entry fee is charged in tiers: 60000 or more pays 30000, 20000 to
                // 59999 pays 15000, below 20000 pays 5000. entryFeeTier records the tier so state
                // 95 can return it to baseCoins.
                if (roomMode == 35) {
                    // The listed scripts lengthen the state by extraDelay 20 frames. Scripts 6 and
                    // 8 charge the local player the tiered fee. Script 11 sets coins to 10000
                    // without touching baseCoins.
                    if (GameScreen2.scriptId == 1 || GameScreen2.scriptId == 4 || GameScreen2.scriptId == 6 || GameScreen2.scriptId == 7
                            || GameScreen2.scriptId == 8 || GameScreen2.scriptId == 11 || GameScreen2.scriptId == 12
                            || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 19) {
                        extraDelay = 20;
                        if (GameScreen2.scriptId == 6 || GameScreen2.scriptId == 8) {
                            if (GameScreen.hud.coins >= 60000) {
                                GameScreen.hud.coins -= 30000;
                                GameScreen.hud.baseCoins -= 30000;
                                entryFeeTier = 3;
                            } else {
                                if (GameScreen.hud.coins < 20000) {
                                    GameScreen.hud.coins -= 5000;
                                    GameScreen.hud.baseCoins -= 5000;
                                    entryFeeTier = 2;
                                } else {
                                    GameScreen.hud.coins -= 15000;
                                    GameScreen.hud.baseCoins -= 15000;
                                    entryFeeTier = 1;
                                }
                            }
                        }
                        if (GameScreen2.scriptId == 11) {
                            GameScreen.hud.coins = 10000;
                        }
                    }
                    if (GameScreen.hud.mode == 4 || GameScreen.hud.mode == 5) {
                        // In modes 4 and 5 each of the three opponents pays by the same tiers.
                        // Example: 45000 coins pay 15000 and leave 30000.
                        for (int i = 0; i < 3; i++) {
                            if (GameScreen.panels[i].coins >= 60000) {
                                GameScreen.panels[i].coins -= 30000;
                            } else {
                                if (GameScreen.panels[i].coins >= 20000) {
                                    GameScreen.panels[i].coins -= 15000;
                                } else {
                                    GameScreen.panels[i].coins -= 5000;
                                }
                            }
                        }
                    }
                }
                // The opponent info sprites are set at frame 35, or 55 with extraDelay, from
                // npcSeats offset per panel.
                if (roomMode == 35 + extraDelay) {
                    oppInfoSprites[0].setState(npcSeats[0] + 16);
                    oppInfoSprites[1].setState(npcSeats[1] + 24);
                    oppInfoSprites[2].setState(npcSeats[2] + 8);
                }
                if (skipAnimation) {
                    roomMode = 0;
                    gameState = 92;
                    skipAnimation = false;
                    return;
                }
                // State 90 lasts 40 frames, or 60 with extraDelay, unless skipAnimation skips it.
                if (++roomMode == 40 + extraDelay) {
                    gameState = 92;
                    roomMode = 0;
                    return;
                }
                return;
            case 91:
                if (roomMode >= 10 && roomMode < 20) {
                    // On frames 10 to 19, randomIndex is redrawn. The remainder of nextInt by
                    // 10000 lies in −9999..9999, and negating negative values brings it into
                    // 0..9999.
                    MahjongGame.randomIndex = rng.nextInt() % 10000;
                    if (MahjongGame.randomIndex < 0) {
                        MahjongGame.randomIndex *= -1;
                    }
                }
                if (roomMode == 20) {
                    rollValueC = npcRanks[0];
                    // exhaustiveDraw marks the exhaustive draw set in state 41. The local player is
                    // paid in full only when the hand was automated or taken by the computer.
                    if (exhaustiveDraw) {
                        // Each branch moves coins without creating or losing any. In the first, a
                        // riichi panel gains 3000 and the three others pay 1000 each. In the
                        // second, the local player first gains 3000 from 1000 per panel. Each
                        // riichi panel then gains 2500, the local player pays 1500 and the other
                        // two panels pay 500 each.
                        if (!isAutoAdvance && !GameScreen.hud.computerTurn) {
                            if (GameScreen.panels[0].riichi) {
                                GameScreen.hud.coins -= 1000;
                                GameScreen.panels[0].coins += 3000;
                                GameScreen.panels[1].coins -= 1000;
                                GameScreen.panels[2].coins -= 1000;
                            }
                            if (GameScreen.panels[1].riichi) {
                                GameScreen.hud.coins -= 1000;
                                GameScreen.panels[0].coins -= 1000;
                                GameScreen.panels[1].coins += 3000;
                                GameScreen.panels[2].coins -= 1000;
                            }
                            if (GameScreen.panels[2].riichi) {
                                GameScreen.hud.coins -= 1000;
                                GameScreen.panels[0].coins -= 1000;
                                GameScreen.panels[1].coins -= 1000;
                                GameScreen.panels[2].coins += 3000;
                            }
                        } else {
                            GameScreen.hud.coins += 3000;
                            GameScreen.panels[0].coins -= 1000;
                            GameScreen.panels[1].coins -= 1000;
                            GameScreen.panels[2].coins -= 1000;
                            if (GameScreen.panels[0].riichi) {
                                GameScreen.hud.coins -= 1500;
                                GameScreen.panels[0].coins += 2500;
                                GameScreen.panels[1].coins -= 500;
                                GameScreen.panels[2].coins -= 500;
                            }
                            if (GameScreen.panels[1].riichi) {
                                GameScreen.hud.coins -= 1500;
                                GameScreen.panels[0].coins -= 500;
                                GameScreen.panels[1].coins += 2500;
                                GameScreen.panels[2].coins -= 500;
                            }
                            if (GameScreen.panels[2].riichi) {
                                GameScreen.hud.coins -= 1500;
                                GameScreen.panels[0].coins -= 500;
                                GameScreen.panels[1].coins -= 500;
                                GameScreen.panels[2].coins += 2500;
                            }
                        }
                        MahjongGame.markBankrupt();
                        exhaustiveDraw = false;
                    } else {
                        // A win pays pendingBonus plus 1000 per riichi stick to the winning seat,
                        // and riichiSticks is cleared so it is counted once.
                        switch (MahjongGame.currentSeat) {
                            // Seat 2 maps to panels[0], seat 3 to panels[1] and seat 4 to
                            // panels[2], as in all the payment switches below. Seats 2 to 4 also
                            // collect honbaCount × 100 and clear it. Example: honbaCount 3 adds
                            // 300.
                            case 1:
                                GameScreen.hud.coins += MahjongGame.pendingBonus;
                                if (MahjongGame.riichiSticks != 0) {
                                    GameScreen.hud.coins += MahjongGame.riichiSticks * 1000;
                                    MahjongGame.riichiSticks = 0;
                                }
                                break;
                            case 2:
                                GameScreen.panels[0].coins += MahjongGame.pendingBonus;
                                if (MahjongGame.riichiSticks != 0) {
                                    GameScreen.panels[0].coins += MahjongGame.riichiSticks * 1000;
                                    MahjongGame.riichiSticks = 0;
                                }
                                if (MahjongGame.honbaCount != 0) {
                                    GameScreen.panels[0].coins += MahjongGame.honbaCount * 100;
                                    MahjongGame.honbaCount = 0;
                                }
                                break;
                            case 3:
                                GameScreen.panels[1].coins += MahjongGame.pendingBonus;
                                if (MahjongGame.riichiSticks != 0) {
                                    GameScreen.panels[1].coins += MahjongGame.riichiSticks * 1000;
                                    MahjongGame.riichiSticks = 0;
                                }
                                if (MahjongGame.honbaCount != 0) {
                                    GameScreen.panels[1].coins += MahjongGame.honbaCount * 100;
                                    MahjongGame.honbaCount = 0;
                                }
                                break;
                            case 4:
                                GameScreen.panels[2].coins += MahjongGame.pendingBonus;
                                if (MahjongGame.riichiSticks != 0) {
                                    GameScreen.panels[2].coins += MahjongGame.riichiSticks * 1000;
                                    MahjongGame.riichiSticks = 0;
                                }
                                if (MahjongGame.honbaCount != 0) {
                                    GameScreen.panels[2].coins += MahjongGame.honbaCount * 100;
                                    MahjongGame.honbaCount = 0;
                                }
                                break;
                            default:
                                break;
                        }
                        if (isSelfDraw) {
                            /* 自摸扣分 */
                            switch (MahjongGame.currentSeat) {
                                case 1:
                                    if (GameScreen.panels[0].isDealer) {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayA;
                                    }
                                    if (GameScreen2.scriptId == 7 || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 8) {
                                        if (GameScreen.panels[1].isDealer) {
                                            GameScreen.panels[1].coins -= scoreB;
                                        } else {
                                            GameScreen.panels[1].coins -= scoreA;
                                        }
                                    } else {
                                        if (GameScreen.panels[1].isDealer) {
                                            GameScreen.panels[1].coins -= HandScorer.selfDrawPayB;
                                        } else {
                                            GameScreen.panels[1].coins -= HandScorer.selfDrawPayA;
                                        }
                                    }
                                    if (GameScreen.panels[2].isDealer) {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayA;
                                    }
                                    break;
                                case 2:
                                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= scoreB;
                                        } else {
                                            GameScreen.hud.coins -= scoreA;
                                        }
                                    } else {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayB;
                                        } else {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayA;
                                        }
                                    }
                                    if (GameScreen.panels[1].isDealer) {
                                        GameScreen.panels[1].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[1].coins -= HandScorer.selfDrawPayA;
                                    }
                                    if (GameScreen.panels[2].isDealer) {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayA;
                                    }
                                    break;
                                case 3:
                                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= scoreB;
                                        } else {
                                            GameScreen.hud.coins -= scoreA;
                                        }
                                    } else {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayB;
                                        } else {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayA;
                                        }
                                    }
                                    if (GameScreen.panels[0].isDealer) {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayA;
                                    }
                                    if (GameScreen.panels[2].isDealer) {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[2].coins -= HandScorer.selfDrawPayA;
                                    }
                                    break;
                                case 4:
                                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= scoreB;
                                        } else {
                                            GameScreen.hud.coins -= scoreA;
                                        }
                                    } else {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayB;
                                        } else {
                                            GameScreen.hud.coins -= HandScorer.selfDrawPayA;
                                        }
                                    }
                                    if (GameScreen.panels[0].isDealer) {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[0].coins -= HandScorer.selfDrawPayA;
                                    }
                                    if (GameScreen.panels[1].isDealer) {
                                        GameScreen.panels[1].coins -= HandScorer.selfDrawPayB;
                                    } else {
                                        GameScreen.panels[1].coins -= HandScorer.selfDrawPayA;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            MahjongGame.markBankrupt();
                        } else {
                            /* 点炮扣分 */
                            switch (discardSeat) {
                                case 1:
                                    if (GameScreen.hud.mode == 3 || GameScreen.hud.mode == 5) {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= scoreD;
                                        } else {
                                            GameScreen.hud.coins -= scoreC;
                                        }
                                    } else {
                                        if (GameScreen.hud.isDealer) {
                                            GameScreen.hud.coins -= HandScorer.ronPayB;
                                        } else {
                                            GameScreen.hud.coins -= HandScorer.ronPayA;
                                        }
                                    }
                                    break;
                                case 2:
                                    if (GameScreen.panels[0].isDealer) {
                                        GameScreen.panels[0].coins -= HandScorer.ronPayB;
                                    } else {
                                        GameScreen.panels[0].coins -= HandScorer.ronPayA;
                                    }
                                    break;
                                case 3:
                                    if (GameScreen2.scriptId == 7 || GameScreen2.scriptId == 17 || GameScreen2.scriptId == 8) {
                                        if (GameScreen.panels[1].isDealer) {
                                            GameScreen.panels[1].coins -= scoreD;
                                        } else {
                                            GameScreen.panels[1].coins -= scoreC;
                                        }
                                    } else {
                                        if (GameScreen.panels[1].isDealer) {
                                            GameScreen.panels[1].coins -= HandScorer.ronPayB;
                                        } else {
                                            GameScreen.panels[1].coins -= HandScorer.ronPayA;
                                        }
                                    }
                                    break;
                                case 4:
                                    if (GameScreen.panels[2].isDealer) {
                                        GameScreen.panels[2].coins -= HandScorer.ronPayB;
                                    } else {
                                        GameScreen.panels[2].coins -= HandScorer.ronPayA;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            MahjongGame.markBankrupt();
                        }
                    }
                }
                // Settlement lasts 40 frames plus 15 per growth counted in npcRanks[0]. Example:
                // two growths give 70 frames. State is reset, the board is cleared and the scorer
                // is emptied before the next hand is chosen.
                if (++roomMode == (40 + (15 * npcRanks[0]))) {
                    roomMode = 0;
                    MahjongGame.resetState();
                    MahjongGame.clearBoard();
                    HandScorer.reset();
                    AppController.refreshView();
                    // A dealer win keeps the seats and reassigns the dealer flag to currentSeat.
                    // Otherwise the seats rotate and dealerChanges counts another dealer change.
                    if (dealerKeepsSeat) {
                        MahjongGame.rotateSeats(0);
                        switch (currentSeat) {
                            case 1:
                                GameScreen.hud.isDealer = true;
                                break;
                            case 2:
                                GameScreen.panels[0].isDealer = true;
                                break;
                            case 3:
                                GameScreen.panels[1].isDealer = true;
                                break;
                            case 4:
                                GameScreen.panels[2].isDealer = true;
                                break;
                            default:
                                break;
                        }
                    } else {
                        MahjongGame.rotateSeats(1);
                        dealerChanges++;
                        // Levels from 23 up and level −1 are redrawn at random. For chosenSeat 3,
                        // a randomInt(100) above 50 picks randomRange(23, 25) and anything else
                        // uses rollBonus(32, 40, 29, 31). Other seats always use rollBonus.
                        if (MahjongGame.levelIndex >= 23 || MahjongGame.levelIndex == -1) {
                            if (chosenSeat == 3) {
                                if (GraphicsUtil.randomInt(100) > 50) {
                                    MahjongGame.levelIndex = GraphicsUtil.randomRange(23, 25);
                                } else {
                                    MahjongGame.levelIndex = MahjongGame.rollBonus(32, 40, 29, 31);
                                }
                            } else {
                                MahjongGame.levelIndex = MahjongGame.rollBonus(32, 40, 29, 31);
                            }
                            System.out.println("选的是多少号的牌 " + MahjongGame.levelIndex);
                        } else {
                            // Other levels follow this fixed table. Examples: 4 returns to 3, 10
                            // stays 10, and 21 moves to 22 only for chosenSeat 1. Levels not
                            // listed keep their value.
                            switch (levelIndex) {
                                case 0:
                                    levelIndex = 1;
                                    break;
                                case 1:
                                    levelIndex = 2;
                                    break;
                                case 2:
                                    levelIndex = 3;
                                    break;
                                case 3:
                                    levelIndex = 4;
                                    break;
                                case 4:
                                    levelIndex = 3;
                                    break;
                                case 5:
                                    levelIndex = 6;
                                    break;
                                case 6:
                                    levelIndex = 7;
                                    break;
                                case 7:
                                    levelIndex = 8;
                                    break;
                                case 8:
                                    levelIndex = 9;
                                    break;
                                case 9:
                                    levelIndex = 10;
                                    break;
                                case 10:
                                    levelIndex = 10;
                                    break;
                                case 11:
                                    levelIndex = 12;
                                    break;
                                case 12:
                                    levelIndex = 13;
                                    break;
                                case 16:
                                    levelIndex = 17;
                                    break;
                                case 21:
                                    if (MahjongGame.chosenSeat == 1) {
                                        levelIndex = 22;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        System.out.println("simID = " + levelIndex);
                    }
                    // The session ends in state 95 when chosenSeat matches chosenSeatAlt without a
                    // dealer repeat, or when anyone is bankrupt. It also ends when dealerChanges
                    // is 3, chosenSeat is 1, the dealer repeats, and the local player has at least
                    // as many coins as every panel. Otherwise the next hand is dealt and the
                    // opening state 92 starts with scene 27 and table music.
                    if (chosenSeat == chosenSeatAlt && !dealerKeepsSeat) {
                        System.out.println("打一圈正常结束");
                        MahjongGame.advanceLevel();
                        gameState = 95;
                        MahjongGame.updateMissionResult();
                    } else if (GameScreen.hud.bankrupt || GameScreen.panels[0].bankrupt || GameScreen.panels[1].bankrupt || GameScreen.panels[2].bankrupt) {
                        System.out.println("被打飞结束");
                        MahjongGame.advanceLevel();
                        gameState = 95;
                        MahjongGame.updateMissionResult();
                    } else {
                        if (dealerChanges == 3 && chosenSeat == 1 && dealerKeepsSeat) {
                            if (GameScreen.hud.coins >= GameScreen.panels[0].coins && GameScreen.hud.coins >= GameScreen.panels[1].coins
                                    && GameScreen.hud.coins >= GameScreen.panels[2].coins) {
                                MahjongGame.advanceLevel();
                                gameState = 95;
                                MahjongGame.updateMissionResult();
                            }
                            System.out.println("最终局庄家第一结束");
                        }
                        if (gameState != 95) {
                            MahjongGame.dealTiles();
                            gameState = 92;
                            loadSceneImages(27);
                            MahjongGame.playTableMusic();
                        }
                    }
                    // dealerKeepsSeat is consumed after seating and the end checks have read it,
                    // so it only affects the settlement that follows the win that set it.
                    if (dealerKeepsSeat) {
                        dealerKeepsSeat = false;
                    }
                    if (gameState == 95) {
                        loadSceneImages(29);
                        return;
                    }
                }
                return;
            case 92:
                if (skipAnimation) {
                    // showBanner inserts the 25-frame banner state 93 before dealing in state 80.
                    // The table art of scene 21 is loaded as at the end of the opening.
                    gameState = showBanner ? 93 : 80;
                    roomMode = 0;
                    skipAnimation = false;
                    loadSceneImages(21);
                    return;
                }
                // Timed steps of the opening: effect state 0 at frame 5, the round marker at 11,
                // and at 25 the dealer-repeat marker 8 + dealerRepeats for chosenSeat 1. At 23,
                // dealerRepeats 0 jumps roomMode to 34. The increment below then makes it 35, so
                // the marker at 25 is skipped and effect state 17 shows on the next frame.
                switch (roomMode) {
                    case 5:
                        MahjongGame.openingEffect.setState(0);
                        break;
                    case 11:
                        // dealerChanges picks which round marker is shown. Values outside 0..3 show
                        // none.
                        switch (dealerChanges) {
                            case 0:
                                MahjongGame.openingEffect.setState(1);
                                break;
                            case 1:
                                MahjongGame.openingEffect.setState(2);
                                break;
                            case 2:
                                MahjongGame.openingEffect.setState(3);
                                break;
                            case 3:
                                MahjongGame.openingEffect.setState(8);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 23:
                        if (GameScreen.hud.dealerRepeats == 0) {
                            roomMode = 34;
                        }
                        break;
                    case 25:
                        switch (chosenSeat) {
                            case 1:
                                MahjongGame.openingEffect.setState(8 + GameScreen.hud.dealerRepeats);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 35:
                        MahjongGame.openingEffect.setState(17);
                        break;
                    default:
                        break;
                }
                // The opening lasts 46 frames unless skipAnimation skips it.
                if (++roomMode == 46) {
                    gameState = showBanner ? 93 : 80;
                    roomMode = 0;
                    loadSceneImages(21);
                    return;
                }
                return;
            case 93:
                if (skipAnimation) {
                    gameState = 80;
                    roomMode = 0;
                    skipAnimation = false;
                    return;
                }
                // The banner lasts 25 frames, then dealing starts in state 80.
                if (++roomMode == 25) {
                    gameState = 80;
                    roomMode = 0;
                    return;
                }
                return;
            case 94:
                // GameMenu.update drives state 94, and tick does nothing else here.
                GameMenu.update();
                return;
            case 95:
                // On frame 5 the final places are worked out. standings[0] holds seat ids 1 to 4
                // and is zeroed as each one is placed. standings[1] holds coins by seat, and the
                // strict comparison keeps the earlier seat on a tie.
                if (roomMode == 5) {
                    MahjongGame.standings[1][0] = GameScreen.hud.coins;
                    MahjongGame.standings[1][1] = GameScreen.panels[0].coins;
                    MahjongGame.standings[1][2] = GameScreen.panels[1].coins;
                    MahjongGame.standings[1][3] = GameScreen.panels[2].coins;
                    // firstPlaceSeat is the seat id of the player with the most coins. Value 1
                    // means the local player placed first.
                    firstPlaceSeat = MahjongGame.standings[0][0];
                    // Example with coins 30000, 25000, 30000 and 15000 for seats 1 to 4: first
                    // stays seat 1 because 30000 is not less than 30000. Second starts at seat 2,
                    // and seat 3 replaces it with 30000. Third is seat 2 because seat 4 has less.
                    // Fourth is seat 4. The break guards keep the scan inside the four slots.
                    for (int i = 0; i < 3; i++) {
                        if (MahjongGame.standings[0][i + 1] != 0 && MahjongGame.standings[1][firstPlaceSeat - 1] < MahjongGame.standings[1][i + 1]) {
                            firstPlaceSeat = MahjongGame.standings[0][i + 1];
                        }
                    }
                    MahjongGame.standings[0][firstPlaceSeat - 1] = 0;
                    // Only one slot has been zeroed so far, so the first nonzero slot is index 0
                    // or 1 and a limit of 2 is enough.
                    for (MahjongGame.standingIndex = 0; MahjongGame.standingIndex < 2 && MahjongGame.standings[0][MahjongGame.standingIndex] == 0; MahjongGame.standingIndex++);
                    MahjongGame.secondPlaceSeat = MahjongGame.standings[0][MahjongGame.standingIndex];
                    for (int i = 0; i < 3; i++) {
                        if (i + MahjongGame.standingIndex + 1 == 4) {
                            break;
                        }
                        if (MahjongGame.standings[0][i + MahjongGame.standingIndex + 1] != 0
                                && MahjongGame.standings[1][MahjongGame.secondPlaceSeat - 1] < MahjongGame.standings[1][i + MahjongGame.standingIndex + 1]) {
                            MahjongGame.secondPlaceSeat = MahjongGame.standings[0][i + MahjongGame.standingIndex + 1];
                        }
                    }
                    MahjongGame.standings[0][MahjongGame.secondPlaceSeat - 1] = 0;
                    for (MahjongGame.standingIndex = 0; MahjongGame.standingIndex < 4 && MahjongGame.standings[0][MahjongGame.standingIndex] == 0; MahjongGame.standingIndex++);
                    MahjongGame.thirdPlaceSeat = MahjongGame.standings[0][MahjongGame.standingIndex];
                    for (int i = 0; i < 3; i++) {
                        if (i + MahjongGame.standingIndex + 1 == 4) {
                            break;
                        }
                        if (MahjongGame.standings[0][i + MahjongGame.standingIndex + 1] != 0
                                && MahjongGame.standings[1][MahjongGame.thirdPlaceSeat - 1] < MahjongGame.standings[1][i + MahjongGame.standingIndex + 1]) {
                            MahjongGame.thirdPlaceSeat = MahjongGame.standings[0][i + MahjongGame.standingIndex + 1];
                        }
                    }
                    MahjongGame.standings[0][MahjongGame.thirdPlaceSeat - 1] = 0;
                    for (MahjongGame.standingIndex = 0; MahjongGame.standingIndex < 4 && MahjongGame.standings[0][MahjongGame.standingIndex] == 0; MahjongGame.standingIndex++);
                    MahjongGame.fourthPlaceSeat = MahjongGame.standings[0][MahjongGame.standingIndex];
                }
                // Frame 10 applies the session rewards. In scripts 13 to 15, first place counts a
                // win of that kind and records stats. Script 14 also adds 40 souls and sets
                // soulMilestone at its 1st, 10th and 30th win. Script 15 adds 20 souls.
                if (roomMode == 10) {
                    if (GameScreen2.scriptId != -1) {
                        if (firstPlaceSeat == 1) {
                            if (GameScreen2.scriptId == 13) {
                                GameScreen.hud.trainingFirsts++;
                                recordStats();
                            }
                            if (GameScreen2.scriptId == 14) {
                                GameScreen.hud.soulFirsts++;
                                if (GameScreen.hud.soulFirsts == 1 || GameScreen.hud.soulFirsts == 10
                                        || GameScreen.hud.soulFirsts == 30) {
                                    GameScreen2.soulMilestone = true;
                                }
                                GameScreen2.addSouls(40);
                                recordStats();
                            }
                            if (GameScreen2.scriptId == 15) {
                                GameScreen.hud.expFirsts++;
                                GameScreen2.addSouls(20);
                                recordStats();
                            }
                        }
                        if (levelIndex == 3) {
                            AppController.sceneDirty = true;
                            GameScreen2.flags[0] = false;
                        }
                        if (levelIndex == 9 || levelIndex == 11 || levelIndex == 15 || levelIndex == 16
                                || levelIndex == 18
                                || levelIndex == 19
                                || levelIndex == 20 || levelIndex == 21 || levelIndex == 22) {
                            AppController.sceneDirty = true;
                        }
                    }
                    // The gain is coins minus baseCoins, doubled with ownsDoubleExp, floored at 0,
                    // raised by 2000 under script 15 after the doubling, then capped so
                    // accumulated plus gain stays at most 1000000. Example: coins 45000 and
                    // baseCoins 25000 give 20000, or 40000 when doubled.
                    GameScreen.hud.gain = GameScreen.hud.coins - GameScreen.hud.baseCoins;
                    if (GameScreen2.ownsDoubleExp) {
                        GameScreen.hud.gain *= 2;
                        System.out.println("双倍经验");
                    }
                    if (GameScreen.hud.gain < 0) {
                        GameScreen.hud.gain = 0;
                    } else if (GameScreen2.scriptId == 15) {
                        GameScreen.hud.gain += 2000;
                    }
                    if (GameScreen.hud.accumulated + GameScreen.hud.gain >= 1000000) {
                        GameScreen.hud.gain = 1000000 - GameScreen.hud.accumulated;
                    }
                    System.out.println("一共得到 " + GameScreen.hud.gain);
                    if ((GameScreen2.scriptId == 13 || GameScreen2.scriptId == 14 || GameScreen2.scriptId == 15
                            || GameScreen2.scriptId == -1) && GameScreen.hud.coins > GameScreen.hud.maxCoins) {
                        GameScreen.hud.maxCoins = GameScreen.hud.coins;
                    }
                    System.out.println("最大得钱数 " + GameScreen.hud.maxCoins);
                    if (levelIndex == 2) {
                        GameScreen2.flags[3] = false;
                        GameScreen2.flags[4] = false;
                    }
                    if (levelIndex == 11) {
                        GameScreen2.flags[5] = false;
                    }
                    if (levelIndex == 22) {
                        GameScreen2.flags[7] = false;
                    }
                    updateMissionResult();
                    // Story scripts other than 13 to 15 add 30 souls when no choice was confirmed.
                    if (!GameScreen2.choiceConfirmed && GameScreen2.scriptId != -1 && GameScreen2.scriptId != 13
                            && GameScreen2.scriptId != 14
                            && GameScreen2.scriptId != 15) {
                        GameScreen2.addSouls(30);
                        recordStats();
                    }
                    // This subtraction from baseCoins runs after the gain has been computed, so it
                    // changes baseCoins for later use but not this session's gain.
                    if (GameScreen.hud.mode == 1 || GameScreen.hud.mode == 5) {
                        GameScreen.hud.baseCoins -= 20000;
                    }
                    // This returns the entry fee charged in state 90 to baseCoins, matched by
                    // entryFeeTier.
                    if (GameScreen2.scriptId == 6 || GameScreen2.scriptId == 8) {
                        if (entryFeeTier == 1) {
                            GameScreen.hud.baseCoins += 15000;
                        } else if (entryFeeTier == 3) {
                            GameScreen.hud.baseCoins += 30000;
                        } else if (entryFeeTier == 2) {
                            GameScreen.hud.baseCoins += 5000;
                        }
                    }
                }
                // At frame 40 the first-place growth uses the same amounts and cap as the other
                // growths, and rollValueC copies the updated growth count.
                if (roomMode == 40 && GameScreen2.scriptId != -1) {
                    if (firstPlaceSeat == 1) {
                        if (GameScreen.hud.qingLongCap != 100) {
                            if (GameScreen2.scriptId == 13) {
                                if (GameScreen2.ownsQuadGrowth) {
                                    GameScreen.hud.qingLong += 8;
                                    npcRanks[0]++;
                                    npcRanks[1] += 8;
                                } else {
                                    GameScreen.hud.qingLong += 2;
                                    npcRanks[0]++;
                                    npcRanks[1] += 2;
                                }
                            } else {
                                if (GameScreen2.ownsQuadGrowth) {
                                    GameScreen.hud.qingLong += 4;
                                    npcRanks[0]++;
                                    npcRanks[1] += 4;
                                } else {
                                    GameScreen.hud.qingLong++;
                                    npcRanks[0]++;
                                    npcRanks[1]++;
                                }
                            }
                        }
                        if (GameScreen.hud.qingLongCap + GameScreen.hud.qingLong >= 100) {
                            GameScreen.hud.qingLong = 100 - GameScreen.hud.qingLongCap;
                        }
                        System.out.println("青龙值本轮增长 " + GameScreen.hud.qingLong);
                    }
                    rollValueC = npcRanks[0];
                }
                // After 60 frames the menu is set to state 23 and state 81 handles what follows.
                if (++roomMode == 60) {
                    roomMode = 0;
                    GameScreen2.menuState = 23;
                    System.out.println("moneyget " + GameScreen.hud.gain);
                    gameState = 81;
                    System.out.println("simID是多少啊 " + levelIndex);
                    return;
                }
                return;
            case 96:
                // dialogPending triggers one scene switch and is cleared. roomMode keeps counting
                // and wraps to 0 past 100000, so the state never leaves on its own.
                if (dialogPending) {
                    dialogPending = false;
                    AppController.switchScene(levelIndex);
                }
                if (++roomMode > 100000) {
                    roomMode = 0;
                    return;
                }
                return;
            case 99:
                // Only the scene-switch check runs here, and tick leaves state 99 as it is.
                if (wallTilesLeft != AppController.lastFrame) {
                    AppController.switchScene(levelIndex);
                }
                if (gameState == 96) {
                    return;
                }
                return;
            default:
                return;
        }
        // Reached only through a break from the outer switch, with t holding the next state.
        gameState = t;
    }
}
