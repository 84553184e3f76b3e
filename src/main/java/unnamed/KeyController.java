/*
 * Turns each key press into changes on the shared static game fields inherited from MahjongGame,
 * chosen by the current gameState. States 0, 20 and 21 only move the hand cursor scanIndex. State
 * 30 also handles riichi and chow cursor rules and the two-press discard. States 99, 10 and 42
 * pick from option lists, with abortChoice or drawCount as the cursor. States 40, 80, 90, 92 and
 * 93 react to timers or skip animations. Every path only mutates shared fields or calls helpers
 * and returns nothing, so the renderer and game loop see its effects through those fields.
 */
package unnamed;

/**
 * Routes one key press by gameState. Menu (94) and dialog (96) take over input, and the -7 key
 * parks the current state in stateBeforeMenu before opening the menu.
 */
public final class KeyController extends MahjongGame {
    // 查找下一个可选手牌位置时的临时下标
    private static int searchIndex = 0;

    /**
     * Each call handles one key. A key that has no case in the current state's inner switch is
     * ignored.
     */
    public static void handleKey(int keyCode) {
        switch (gameState) {
            case 0:
            case 20:
            case 21:
                // While the computer is acting, every key in these states is dropped, the menu key
                // included.
                if (GameScreen.hud.computerTurn) {
                    return;
                }

                // The menu key switches to state 94 but control still falls into the cursor switch
                // below. -7 matches none of its cases, so the cursor stays where it was.
                if (keyCode == -7) {
                    stateBeforeMenu = gameState;
                    gameState = 94; // 菜单
                    GameMenu.resetState();

                }

                // Only up and down act in these states; confirm and the other keys change nothing
                // here.
                switch (keyCode) {
                    case -1: // 上
                        // Up wraps from slot 0 to handSize, so with handSize 13 the cursor goes 0
                        // -> 13.
                        if (scanIndex == 0) {
                            scanIndex = handSize;
                        } else if (scanIndex > 0) {
                            scanIndex--;
                        }
                        break;
                    case -2: // 下
                        // handSlotEnd is tested first, so a cursor sitting on it wraps to 0.
                        // Otherwise the cursor steps up to handSize and wraps from there; with
                        // handSize 10, down from 10 goes to 0.
                        if (scanIndex == handSlotEnd) {
                            scanIndex = 0;
                        } else if (scanIndex < handSize) {
                            scanIndex++;
                        } else if (scanIndex == handSize) {
                            scanIndex = 0;
                        }
                        break;
                    default:
                        break;
                }
                break;

            case 30: // 玩家决策状态
                if (GameScreen.hud.computerTurn) {
                    return;
                }

                if (keyCode == -7) {
                    stateBeforeMenu = gameState;
                    gameState = 94;
                    GameMenu.resetState();

                }

                switch (keyCode) {
                    case -1: // 上
                        // Any cursor move cancels a first confirm press and clears hasClaimed, so
                        // a discard must be confirmed twice again at the new slot.
                        tileSelected = false;
                        if (hasClaimed) {
                            hasClaimed = false;

                        }

                        // After riichi the cursor visits only slots whose waitMatrix row does not
                        // start with 38, scanning left from the current slot.
                        if (GameScreen.hud.riichi) {
                            // 向左跳过值为38的牌位，到头后从末尾继续
                            boolean isLocked = false;
                            searchIndex = scanIndex;
                            do {
                                searchIndex--;
                                // The searchIndex >= 0 test ends the scan at -1 before waitMatrix
                                // is indexed out of range.
                                if (searchIndex >= 0 && waitMatrix[searchIndex][0] == 38) {
                                    isLocked = true;
                                } else {
                                    isLocked = false;
                                }
                            } while (isLocked);

                            // Running off the left end restarts from slot 13 and steps left past
                            // 38 rows, so the cursor lands on the rightmost usable slot.
                            if (searchIndex < 0) {
                                searchIndex = 13;
                                while (searchIndex >= 0 && waitMatrix[searchIndex][0] == 38) {
                                    searchIndex--;
                                }
                            }
                            scanIndex = searchIndex;
                            break;
                        }

                        // While choosing a chow, up does not move freely. It cycles pairTileA in
                        // the order C -> B -> savedTileA -> C, taking B instead of C when
                        // pairTileC holds 38. The cursor then jumps to the hand tile that goes
                        // with the new pairTileA.
                        if (choosingChow) {

                            // 切换锁定键值
                            if (pairTileA == pairTileC) {
                                pairTileA = pairTileB;
                            } else if (pairTileA == pairTileB) {
                                pairTileA = savedTileA;
                            } else if (pairTileA == savedTileA) {
                                pairTileA = (pairTileC != 38) ? pairTileC : pairTileB;
                            }


                            // 找到锁定手牌
                            for (int i = 0; i < 14; i++) {
                                // The target is pairTileA + 1 in two cases: when pairTileA is
                                // pairTileC, or when it is pairTileB and pairTileB equals the tile
                                // at tileMatrix[rowIndex][columnIndex]. In every other case the
                                // target is pairTileA itself. The first match from slot 0 wins;
                                // with no match scanIndex keeps its value.
                                if (pairTileA == pairTileC) {
                                    if (handTiles[i] == pairTileA + 1) {
                                        scanIndex = i;
                                        break;
                                    }
                                } else if (pairTileB == tileMatrix[rowIndex][columnIndex] && pairTileA == pairTileB) {
                                    if (handTiles[i] == pairTileA + 1) {
                                        scanIndex = i;
                                        break;
                                    }
                                } else {
                                    if (handTiles[i] == pairTileA) {
                                        scanIndex = i;
                                        break;
                                    }
                                }
                            }
                            break;
                        }


                        // Plain up wraps from slot 0 to handSlotEnd here, unlike states 0/20/21,
                        // which wrap to handSize.
                        if (scanIndex == 0) {
                            scanIndex = handSlotEnd;
                        } else if (scanIndex > 0) {
                            scanIndex--;
                        }
                        break;

                    case -2: // 下
                        tileSelected = false;
                        if (hasClaimed) {
                            hasClaimed = false;

                        }

                        // Mirror of the riichi scan for up, moving right past 38 rows and stopping
                        // at 14.
                        if (GameScreen.hud.riichi) {
                            // 向右跳过值为38的牌位，到末尾后从开头继续
                            boolean isLocked = false;
                            searchIndex = scanIndex;
                            do {
                                searchIndex++;
                                if (searchIndex < 14 && waitMatrix[searchIndex][0] == 38) {
                                    isLocked = true;
                                } else {
                                    isLocked = false;
                                }
                            } while (isLocked);

                            // Running off the right end restarts from slot 0, so the cursor lands
                            // on the leftmost usable slot.
                            if (searchIndex == 14) {
                                searchIndex = 0;
                                while (searchIndex < 14 && waitMatrix[searchIndex][0] == 38) {
                                    searchIndex++;
                                }
                            }
                            scanIndex = searchIndex;
                            break;
                        }


                        // Down cycles the other way: savedTileA -> B -> C -> savedTileA, skipping
                        // C when it holds 38. The search for the matching hand tile is the same as
                        // for up.
                        if (choosingChow) {

                            // 切换锁定键值
                            if (pairTileA == savedTileA) {
                                pairTileA = pairTileB;
                            } else if (pairTileA == pairTileB) {
                                pairTileA = (38 != pairTileC) ? pairTileC : savedTileA;
                            } else if (pairTileA == pairTileC) {
                                pairTileA = savedTileA;
                            }

                            // 找到锁定手牌
                            for (int i = 0; i < 14; i++) {
                                if (pairTileA == pairTileC) {
                                    if (handTiles[i] == pairTileA + 1) {
                                        scanIndex = i;
                                        break;
                                    }
                                } else if (pairTileB == tileMatrix[rowIndex][columnIndex] && pairTileA == pairTileB) {
                                    if (handTiles[i] == pairTileA + 1) {
                                        scanIndex = i;
                                        break;
                                    }
                                } else {
                                    if (handTiles[i] == pairTileA) {
                                        scanIndex = i;
                                        break;
                                    }
                                }
                            }
                            break;
                        }

                        // From handSize the cursor jumps to handSlotEnd when the two differ
                        // (handSize 10, handSlotEnd 13 goes 10 -> 13); otherwise it wraps to 0.
                        // Below handSlotEnd it steps by one, and from handSlotEnd it wraps to 0.
                        if (scanIndex == handSize) {
                            if (handSize != handSlotEnd) {
                                scanIndex = handSlotEnd;
                            } else {
                                scanIndex = 0;
                            }
                        } else if (scanIndex < handSlotEnd) {
                            scanIndex++;
                        } else if (scanIndex == handSlotEnd) {
                            scanIndex = 0;
                        }
                        break;

                    // Confirm is two steps. The first press only sets tileSelected and, if the slot
                    // is not 38, evaluates options; a second press without moving the cursor acts.
                    case -5: // 打牌
                        // A first press marks the slot; currentRow remembers which slot scoreWaits
                        // was run for.
                        if (!tileSelected && !choosingChow) {
                            tileSelected = true;

                            if (hasWaits && waitMatrix[scanIndex][0] != 38) {
                                scoreWaits();
                                currentRow = scanIndex;
                            }
                            break;
                        }

                        // A confirm while choosing a chow melds the sequenceMatrix row whose
                        // column 1 equals pairTileA, instead of discarding.
                        if (choosingChow) {

                            // 查找锁定索引
                            for (scratchIndexD = 0; scratchIndexD < 3; ++scratchIndexD) {
                                if (pairTileA == sequenceMatrix[scratchIndexD][1]) {
                                    break;
                                }
                            }

                            meldChow(handTiles, sequenceMatrix[scratchIndexD][1], sequenceMatrix[scratchIndexD][2],
                                    sequenceMatrix[scratchIndexD][3]);

                            chipengWordsEffect.play(1);
                            previousSeat = 1;
                            needsRedraw = true;
                            choosingChow = false;

                            // 重置矩阵
                            for (scratchIndexD = 0; scratchIndexD < 3; scratchIndexD++) {
                                for (tileScore = 0; tileScore < 4; tileScore++) {
                                    sequenceMatrix[scratchIndexD][tileScore] = 0;
                                }
                            }

                            // 重置其他状态
                            pairTileC = 38;
                            pairTileB = 38;
                            savedTileA = 38;
                            pairTileA = 38;
                            currentSeat = 1;
                            break;
                        }

                        // The second press discards only in the discard phase or right after a
                        // chow or pong claim; otherwise it does nothing.
                        if (!isDiscardPhase && !chowClaimed && !pongClaimed) {
                            break;
                        }

                        checkHintTile();

                        // If checkHintTile matched a hint tile, the discard waits and the tile
                        // stays in the hand.
                        if (AppController.hintMatched) {
                            gameState = 96; // 对话框
                            dialogPending = true;
                            return;
                        }

                        // Removes the tile at the cursor from the 14-slot hand before the cleanup
                        // below.
                        removeTileAt(handTiles, 14, scanIndex);

                        // The cleanup runs only while hasPendingReset is set; without it the tile
                        // is removed but every flag keeps its value.
                        if (hasPendingReset) {
                            // A chow or pong claim costs one from handSize at this point.
                            if (chowClaimed || pongClaimed) {
                                handSize--;
                            }

                            // Discarding from a slot with no wait entry while waits existed,
                            // outside riichi, breaks the ready hand. skipAutoAdvance is raised and
                            // a console line is logged.
                            if (hasWaits && !GameScreen.hud.riichi && waitMatrix[scanIndex][0] == 38) {

                                skipAutoAdvance = true;
                                System.out.println("糟糕！！ 听被拆了");

                            }

                            // Re-sorts the hand with a length of 13 after the removal.
                            sortTiles(handTiles, 13);

                            // 重置状态
                            needsRecheck = false;
                            // Clearing all the phase flags ends the player's action. With
                            // tileSelected false, the next confirm starts a fresh two-press
                            // sequence.
                            canAct = true;
                            isDiscardPhase = false;
                            chowClaimed = false;
                            pongClaimed = false;
                            isWinHand = false;
                            winDeclared = false;
                            hasPendingReset = false;
                            tileSelected = false;
                        }
                        break;
                }
                break;

            // State 99 is a two-option choice held in abortChoice; up and down both toggle it
            // between 0 and 1.
            case 99:
                switch (keyCode) {
                    case -5: // 确定
                        // When a seat is locked, confirming any other choice opens the dialog and
                        // saves the current state in stateBeforeDialog.
                        if (AppController.lockedSeat != -1 && abortChoice != AppController.lockedSeat) {
                            AppController.seatLocked = true;
                            stateBeforeDialog = gameState;
                            gameState = 96;
                            dialogPending = true;
                            return;
                        }
                        // Choice 0 returns to decision state 30 with canAct cleared; any other
                        // value goes to state 41, where keys are ignored. hasNineTerminals is
                        // cleared either way.
                        if (abortChoice == 0) {
                            canAct = false;
                            gameState = 30;
                        } else {
                            gameState = 41;
                        }
                        hasNineTerminals = false;
                        break;

                    case -2: // 下
                        if (abortChoice == 0) {
                            abortChoice = 1;
                        } else {
                            abortChoice = 0;

                        }
                        break;
                    case -1: // 上
                        if (abortChoice == 0) {
                            abortChoice = 1;
                        } else {
                            abortChoice = 0;

                        }
                        break;

                }
                break;
            // State 10 offers the entries of pendingClaims, with drawCount as the cursor over the
            // first scoreCounter of them.
            case 10:
                switch (keyCode) {
                    case -7: {
                        stateBeforeMenu = gameState;
                        gameState = 94;
                        GameMenu.resetState();
                        break;
                    }
                    case -5: // 确定
                        // Same lock rule as state 99, but compared against drawCount.
                        if (AppController.lockedSeat != -1 && drawCount != AppController.lockedSeat) {
                            AppController.seatLocked = true;
                            stateBeforeDialog = gameState;
                            gameState = 96;
                            dialogPending = true;
                            return;
                        }

                        switch (pendingClaims[drawCount]) { // 根据所选项执行对应操作
                            case 0:
                                handleAction(4);
                                break;
                            case 1:
                                handleAction(3);
                                break;
                            case 2:
                                // Case 2 does operation 5 when canConcealedKong is set, 6 for an
                                // added kong on a melded triplet, and 2 otherwise.
                                handleAction(canConcealedKong ? 5 : canAddedKong ? 6 : 2);
                                break;
                            case 3:
                                // Option 3 starts riichi. It moves to state 50, plays the riichi
                                // effect and resets all six pendingClaims entries to 38.
                                gameState = 50;
                                lizhiEffects[0].play(0);

                                for (int i = 0; i < 6; i++) {
                                    pendingClaims[i] = 38;
                                }

                                scoreCounter = 0;
                                // With scoreCounter at 0, the option list that -3 and -4 wrap over
                                // is emptied.
                                scoreDelta = 0;

                                // Sets isDoubleRiichi only when wallTilesLeft is at least 66 and
                                // the discard row and every meld stack are still empty.
                                if (wallTilesLeft >= 66 && discardRow[0] == 38 && meldStackSeat2[0] == 38 && meldStackSeat3[0] == 38 && meldStackSeat4[0] == 38) {
                                    GameScreen.hud.isDoubleRiichi = true;
                                }
                                GameScreen.hud.riichi = true;

                                // 从当前位置向右跳过值为38的牌位，到末尾后从右向左查找
                                searchIndex = scanIndex;
                                while (searchIndex < 14 && waitMatrix[searchIndex][0] == 38) {
                                    ++searchIndex;
                                }
                                if (searchIndex == 14) {
                                    searchIndex = 13;
                                    while (searchIndex >= 0 && waitMatrix[searchIndex][0] == 38) {
                                        --searchIndex;
                                    }
                                }
                                scanIndex = searchIndex;


                                // Riichi costs 1000 coins and adds one riichi stick.
                                GameScreen.hud.coins -= 1000;


                                riichiSticks++;
                                // Clearing canConcealedKong stops option 2 from choosing operation
                                // 5 afterwards.
                                if (canConcealedKong) {
                                    canConcealedKong = false;
                                }
                                return;


                            case 4:
                                chipengWordsEffect.play(4);

                                previousSeat = 1;

                                needsRedraw = true;

                                winDeclared = true;
                                isWinHand = false;

                                break;
                            case 5:
                                handleAction(1);
                                break;
                        }
                        break;
                    case -3: // 向左移动光标

                        // Left wraps from 0 to the last option; with scoreCounter 3 the cursor
                        // goes 0 -> 2.
                        if (drawCount == 0) {
                            drawCount = scoreCounter - 1;
                        } else {
                            drawCount--;
                        }
                        break;

                    case -4: // 向右移动光标

                        // Right wraps from the last option back to 0; with scoreCounter 3 the
                        // cursor goes 2 -> 0.
                        if (drawCount == scoreCounter - 1) {
                            drawCount = 0;
                        } else {
                            drawCount++;
                        }
                        break;

                }
                break;

            case 40:
                // Only after roomMode passes 20 does a key leave state 40; levels 2 and 4 also
                // start the next level right away.
                if (roomMode > 20) {
                    roomMode = 0;
                    gameState = 91;
                    // Levels other than 2 and 4 stay in state 91 after roomMode is reset.
                    if (levelIndex != 2 && levelIndex != 4) {
                        break;
                    }
                    AppController.levelRequested = true;
                    AppController.startLevel(levelIndex);
                    return;
                }
                break;

            // State 41 ignores every key.
            case 41:
                return;

            // State 42 uses the same menu key, lock check and left/right cursor as state 10, but
            // only options 4 and 5 act.
            case 42:
                switch (keyCode) {
                    case -7: {
                        stateBeforeMenu = gameState;
                        gameState = 94;
                        GameMenu.resetState();
                        break;

                    }
                    case -5: // 确认键处理
                        if (AppController.lockedSeat != -1 && drawCount != AppController.lockedSeat) {
                            AppController.seatLocked = true;
                            stateBeforeDialog = gameState;
                            gameState = 96;
                            dialogPending = true;

                            return;
                        }

                        // 根据所选项执行不同操作
                        switch (pendingClaims[drawCount]) {
                            case 4:
                                chipengWordsEffect.play(3);

                                previousSeat = 1;


                                winDeclared = true;
                                isWinHand = false;
                                break;

                            // Option 5 clears both win flags and leaves gameState unchanged.
                            case 5:
                                isWinHand = false;
                                winDeclared = false;
                                return;
                        }
                        break;

                    case -3: // 向左移动
                        if (drawCount == 0) {
                            drawCount = scoreCounter - 1;
                        } else {
                            drawCount--;
                        }
                        break;

                    case -4: // 向右移动
                        if (drawCount == scoreCounter - 1) {
                            drawCount = 0;
                        } else {
                            drawCount++;
                        }
                        break;
                }

                break;

            case 90:
                // 第 35 帧收过入场费以后才可跳过
                if (roomMode <= 35) {
                    break;
                }
            // A state 90 key after frame 35 falls through to here.
            case 80:
            case 92:
            case 93:
                // 按键跳过动画
                skipAnimation = true;
                break;

            case 96: // 对话框
                AppController.handleDialogKey(keyCode);
                break;
            case 94: // 菜单
                GameMenu.handleKey(keyCode);
                break;
        }

    }
}
