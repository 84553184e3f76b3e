/*
 * Defines the screen contract: prepare is polled until true, then update, onKey and paint run per
 * frame, and cleanup runs on leaving.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {
	public GameCanvas canvas = null;
    public int prepareStep = 0;
	
	public abstract void update();
    public abstract void paint(Graphics g);
    public abstract void onKey(int keyCode);
    public abstract boolean prepare();
    public abstract void cleanup();
}
