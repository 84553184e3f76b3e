/*
 * Runs the game on its own thread: each frame that is not paused, it hands the pending key to the
 * current screen, updates that screen and repaints synchronously, then sleeps for the rest of an
 * 80 ms frame. Key and pointer handlers only record a key while keyPending is false, and the loop
 * clears the flag after delivery, so a frame delivers at most one key. A screen switch goes
 * through LoadingScreen: switchScreen shows the loading screen and creates the pending one, and
 * LoadingScreen installs it later. Painting composes into a static off-screen image, adds a pause
 * overlay if paused, and copies the image to the display, shifted when shaking.
 */
package unnamed;

import controller.GameMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	/**
	 * Static so that LoadingScreen can replace currentScreen with pendingScreen once the new
	 * screen has finished preparing.
	 */
	public static Screen currentScreen = null; //当前游戏画面
	public static Screen pendingScreen = null; //即将切换的游戏画面
	public static Screen previousScreen = null;	//前一个游戏画面
	public Screen loadingScreen = null; 	//缓冲画面

    private Thread thread = null;
    private GameMIDlet midlet = null;
    
    public static Image backBuffer;
    public static Graphics backGraphics = null;
    
    /**
     * Starts true, so the first loop frame delivers lastKey 0 through KeyFlags.toKeyCode before
     * any real input arrives.
     */
    public static boolean keyPending = true;
    public static int lastKey = 0;
    
    private boolean paused = false;
    
    /**
     * Target frame length in milliseconds; run sleeps for framePeriod minus the measured
     * frameTime.
     */
    private int framePeriod = 80;
    private boolean running = false;
    /**
     * Only measured on frames that are not paused, so while paused the sleep reuses the last
     * measured value.
     */
    public long frameTime = 0L;
    
	/**
	 * The loading and splash screens exist and the splash screen is prepared before the thread
	 * starts, so the first loop frame already has a ready currentScreen.
	 */
	public GameCanvas(GameMIDlet midlet) {
		setFullScreenMode(true);
		backBuffer = Image.createImage(320, 240);
		backGraphics = backBuffer.getGraphics();

		this.midlet = midlet;
		this.loadingScreen = new LoadingScreen(this);
		currentScreen = new SplashScreen(this);
		currentScreen.prepare();

		thread = new Thread(this);
		thread.start();

	}

	private static void paintCurrent(Graphics g) {
		g.setFont(GraphicsUtil.font);
		currentScreen.paint(g);

	}

	private static void updateCurrent() {
		currentScreen.update();

	}

	/**
	 * 根据按键码，刷新当前的画面
	 * 
	 * @param keyCode
	 *            GUI组件的按键码
	 */
	public final void keyPressed(int keyCode) {

		// While paused, a key press only resumes; the key itself is not delivered. Menu music
		// restarts if the menu is showing.
		if (this.paused) {
			this.paused = false;
			if (GameConfig.inMenu) {
				GameConfig.menu.play(0, -1);
				GameConfig.menu.start();
			}

			return;
		}
		
		
		// A key that arrives before the loop has consumed the previous one is dropped completely,
		// and KeyFlags.press is not called for it.
		if (!keyPending) {
			KeyFlags.press(keyCode);
			lastKey = keyCode;
			keyPending = true;

		}

	}

	public final void keyReleased(int keyCode) {
		if (!this.paused) {
			KeyFlags.release(keyCode);
		}

	}

	/**
	 * The loading screen is reset before it becomes current. The old screen is kept in
	 * previousScreen so that LoadingScreen can clean it up on its third update.
	 */
	public final void switchScreen(int screenType) {
		loadingScreen.prepare();
		previousScreen = currentScreen;
		currentScreen = loadingScreen;
		pendingScreen = createScreen(screenType);

	}

	/**
	 * Code 1 gives the splash screen, 4 gives GameScreen, and 3, 11 and 9 fall through to
	 * GameScreen2; any other code returns loadingScreen itself.
	 */
	private Screen createScreen(int screenType) {
		System.out.println(screenType);
		switch (screenType) {
		case 1:
			return new SplashScreen(this);
		case 4:
			return new GameScreen(this);
		case 3:

		case 11:

		case 9:

			return new GameScreen2(this);
		default:
			break;
		}
		return loadingScreen;

	}

	public final void showNotify() {
	}

	/**
	 * Pausing stops updates but not the loop: run keeps sleeping each frame until a key or tap
	 * clears paused.
	 */
	public final void hideNotify() {
		this.paused = true;
		if (GameConfig.inMenu) {
			GameConfig.menu.stop();
		}

	}

	public final void run() {
		this.running = true;
		long startTime = 0L;
		// Loops until stop() clears running, then ends the MIDlet.
		while (this.running) {
			startTime = System.currentTimeMillis();
			if (!this.paused) {
				if (keyPending) {
					// The key goes to the screen before the update, so the screen reacts to it in
					// the same frame.
					currentScreen.onKey(KeyFlags.toKeyCode(lastKey));
	                keyPending = false;
				}
				updateCurrent();
				// serviceRepaints blocks until paint returns, so this thread never updates a
				// screen while paint is drawing it.
				repaintScreen();
				
				this.frameTime = System.currentTimeMillis() - startTime;
			}

			// Example: a 30 ms frame sleeps 80 - 30 = 50 ms; a 90 ms frame does not sleep at all.
			if (this.framePeriod - this.frameTime > 0L) {
				try {
					Thread.sleep(this.framePeriod - this.frameTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		midlet.notifyDestroyed();
	}

	public final void stop() {
		this.running = false;
	}

	public final void pointerPressed(int x, int y) {

		if (this.paused) {
			this.paused = false;
			if (GameConfig.inMenu) {
				GameConfig.menu.play(0, -1);
				GameConfig.menu.start();
			}

			return;
		}
		// 点击屏幕底部时模拟左右软键 (-6 / -7)
		if (!keyPending) {
			// Only taps in the bottom 20 pixels count: left of GameConfig.centerY they act as key
			// -6, otherwise as key -7. Taps anywhere else are ignored.
			if (x < GameConfig.centerY && y > GameConfig.screenHeight - 20) {
				KeyFlags.press(-6);
				lastKey = -6;
				keyPending = true;
			} else if (x >= GameConfig.centerY
					&& y > GameConfig.screenHeight - 20) {
				KeyFlags.press(-7);
				lastKey = -7;
				keyPending = true;
			}
		}

	}

	/**
	 * A failure from platformRequest is printed and swallowed.
	 */
	private void openUrl(String url) {
		try {
			midlet.platformRequest(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void openWapSite() {
		openUrl("http://wap.portal.example/?from=game");
	}


	private void repaintScreen() {
		repaint(0, 0, 240, 320);
		serviceRepaints();
	}

	/**
	 * Every frame clears the back buffer to black and redraws the current screen. When paused, the
	 * whole buffer is painted over with black and a framed prompt; anchor 17 is TOP|HCENTER.
	 */
	public final void paint(Graphics g) {
		backGraphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        backGraphics.setColor(0);
        backGraphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        
        paintCurrent(backGraphics);
        
        //暂停游戏时的代码
	    if (this.paused) {
	        backGraphics.setColor(0);
	        backGraphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	        backGraphics.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	        GraphicsUtil.drawFramedBox(backGraphics, 6522755, 8577260, 15423, 71706, 
	                     GameConfig.centerX - 80, GameConfig.centerY - 15, 160, 30);
	        
	        backGraphics.setFont(GraphicsUtil.font);
	        backGraphics.setColor(8577260);
	        backGraphics.drawString("请按任意键", GameConfig.centerX, GameConfig.centerY - 10, 17);
	        
	    }   
	    
	    //游戏状态为60时按偏移量平移画面输出
	    if (MahjongGame.gameState == 60) {
	    	g.translate(MahjongGame.shakeX, MahjongGame.shakeY);
		}
	    // Transform 5 is Sprite.TRANS_ROT90, so the 320x240 buffer is drawn to the display turned
	    // a quarter turn.
	    GraphicsUtil.drawImageRegion(g, backBuffer, 0, 0, 320, 240, 0, 0, 5);
	    if (MahjongGame.gameState == 60) {
	    	g.translate(-MahjongGame.shakeX,-MahjongGame.shakeY);
		}

	}
}
