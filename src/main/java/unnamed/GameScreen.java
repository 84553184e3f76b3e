/*
 * Runs one screen as a small state machine in the static field state. In state 9, update builds
 * the table through MahjongGame and moves to 10, where update, onKey and paint all forward to
 * MahjongGame. prepare is polled step by step beforehand, and cleanup frees MahjongGame and
 * GameMenu resources and stops the menu sound.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GameScreen
        extends Screen
{
    public static int state = 9;

    public static SeatPanel hud;
    public static SeatPanel[] panels = new SeatPanel[3];

    public GameScreen(GameCanvas canvas)
    {
        this.canvas = canvas;
    }

    // 分步加载，返回 true 表示加载完成
    public final boolean prepare() {
		// Steps without a case only advance the counter. Step 20 returns true without advancing,
		// so a further call would start the table music again.
		switch(super.prepareStep)
		{
			case 1:
				GameMenu.loadImages();
				break;
			
			case 3:
				MahjongGame.loadImages();
				break;
				
			case 7:
				AppController.init();
				break;
			
			case 20:
				MahjongGame.playTableMusic();
				return true;
		}
		
		super.prepareStep ++;
		return false;
	}	
	
	// 按键控制
	public final void onKey(int keyCode)
	{
		switch(state) {
			case 10:
				MahjongGame.dispatchAction(keyCode);
				return;			
			case 0:
			case 1:
			case 3:
			case 7:
				return; 
		}
	}
	
	public final void paint(Graphics graphics)
	{
		graphics.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight + 80);
		switch(state) {
			case 10:
				MahjongGame.paint(graphics);
				return;
			case 0:
			case 1:
			case 3:
			case 7:
				return; 
		}
	}

    public final void update()
    {
		switch(state) {
			case 9:
				System.out.println("PlaySystem.init start..............................");
				MahjongGame.initTable();
				System.out.println("PlaySyem.init ok .................................");
				state = 10;
				break;
			case 10:
				MahjongGame.refreshScreen();
				return;
			case 0:
				return;
			case 3:
				// Reset to 9 first so the next update on this screen sets the table up again.
				state = 9;
				canvas.switchScreen(3);
				return; 
		}
    }

    public final void cleanup()
    {
        MahjongGame.destroy();
        GameMenu.destroy();
        GameConfig.menu.stop();
    }
}
