/*
 * Shows a text label and a progress bar while the next screen prepares, then hands control to it.
 * Each update raises progress by one. On the third update it clears the key flags and cleans up
 * the previous screen. After that, each update polls pendingScreen.prepare() until it returns
 * true. The next paint then makes the pending screen current, so the switch happens after one more
 * loading frame has been drawn.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LoadingScreen extends Screen {
	private boolean switchRequested = false;
	private boolean finished = false;
	private int progress = 0;

	public LoadingScreen(GameCanvas canvas) {
		this.canvas=canvas;
	}

	public final void cleanup() {
		System.gc();

	}

	public final boolean prepare() {
		this.progress = 0;
		this.finished = false;
		this.switchRequested = false;
		return true;
	}

	public final void onKey(int keyCode) {
	}

	public final void paint(Graphics g) {
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		g.setColor(9234166);
		g.drawString("读取中.....", GameConfig.centerX, GameConfig.centerY, 33);
		// Subtraction binds before the shift, so the 192-pixel bar is centred: width 320 gives
		// barX 64.
		int barX = GameConfig.screenWidth - 192 >> 1;
		g.setColor(6652028);
		g.drawRect(barX, GameConfig.screenHeight - 42, 193, 8);
		g.setColor(997697);
		// The filled part grows 8 pixels per update, so about 24 updates fill the 193-pixel
		// outline.
		g.drawLine(barX + 1, GameConfig.screenHeight - 41, barX + this.progress
				* 8, GameConfig.screenHeight - 41);
		g.setColor(7204077);
		g.drawLine(barX + 1, GameConfig.screenHeight - 40, barX + this.progress
				* 8, GameConfig.screenHeight - 40);
		g.setColor(4435384);
		g.fillRect(barX + 1, GameConfig.screenHeight - 39, this.progress * 8, 2);
		g.setColor(2519683);
		g.fillRect(barX + 1, GameConfig.screenHeight - 37, this.progress * 8, 2);
		g.setColor(997697);
		g.drawLine(barX + 1, GameConfig.screenHeight - 35, barX + this.progress
				* 8, GameConfig.screenHeight - 35);
		if (this.finished) {
			this.finished = false;
			this.switchRequested = false;
			GameCanvas.currentScreen = GameCanvas.pendingScreen;
			GameCanvas.pendingScreen = null;
			System.out.println("loading destroy......");
			System.gc();
		}
	}

	public final void update() {
		++this.progress;
		// 第3帧释放前一个画面，之后等待新画面准备完成
		if (this.progress == 3 && !this.switchRequested) {
			this.switchRequested = true;
			KeyFlags.flags = 0;
			if (GameCanvas.previousScreen != null) {
				GameCanvas.previousScreen.cleanup();
				GameCanvas.previousScreen = null;
				System.gc();
			}
		} else if (this.switchRequested
				&& GameCanvas.pendingScreen != null
				&& GameCanvas.pendingScreen.prepare()) {
			this.finished = true;
		}

	}
}
