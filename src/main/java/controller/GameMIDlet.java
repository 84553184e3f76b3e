/*
 * Keeps one static GameCanvas for the MIDlet's whole life. startApp creates it on first start and
 * shows it, skipping the switch when it is already current. destroyApp clears the display and
 * drops the static reference, so a later start builds a new canvas.
 */
package controller;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

public class GameMIDlet extends MIDlet {
    public static GameCanvas gameCanvas = null; // 静态画布实例

    // 应用启动/恢复
    public void startApp() {
        if (gameCanvas == null) {
            // 首次启动：创建游戏Canvas
            gameCanvas = new GameCanvas(this);
        } else if (Display.getDisplay(this).getCurrent() == gameCanvas) {
            // 画布已在显示，无需重复切换
            return;
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    // 应用暂停（仅通知暂停）
    public void pauseApp() {
        notifyPaused();
    }

    // 应用退出
    public void destroyApp(boolean unconditional) {
        // 清空显示
        Display.getDisplay(this).setCurrent(null);
        notifyDestroyed();
        gameCanvas = null; // 释放静态引用
    }
}
