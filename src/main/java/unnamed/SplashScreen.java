/*
 * Drives the startup splash through state. -100 shows the game logo; once frameIndex passes 4 it
 * moves to -50 when debugMode is off, and once it passes 20 it goes straight to -30 when debugMode
 * is on. -50 waits for a soft key, and -30 draws a logo animation chosen by frameIndex until frame
 * 38, then asks the canvas for screen 3. paint reads the images loaded by prepare's step 0, so
 * that step must have run first. update advances frameIndex once per call, and cleanup drops the
 * images.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends Screen {

    /**
     * Counts update calls within the current state. Every state change resets it to 0, and in
     * state -30 paint picks the drawing by its value.
     */
    private int frameIndex = 0;

    private Image[] frames = null;

    /**
     * Holds -100, -50 or -30; update and onKey move it forward.
     */
    public int state = 0;

    private int scrollX = 0;

    private int scrollY = 0;

    private int baseY = 0;
    private int baseX = 0;

    /**
     * Starts in state -100 with frames still null; the images arrive in prepare.
     */
    public SplashScreen(GameCanvas game) {
        this.canvas = game;
        this.state = -100;
    }

    /**
     * Each call with a nonzero prepareStep only bumps prepareStep and returns false; all images are
     * loaded once, when prepareStep is 0.
     */
    public final boolean prepare() {
        switch (this.prepareStep) {
            default:
                ++this.prepareStep;
                return false;
            case 0:
                if (!GameConfig.debugMode) {
                    // Unless debugMode is set, the music resource is started with play(0, -1)
                    // before the images load.
                    GameConfig.menu.resourcePath = "sound1.mid";
                    GameConfig.menu.play(0, -1);
                }
                // Centers a 176-pixel-wide layout: a screenWidth of 240 gives baseX (240-176)>>1 =
                // 32, and baseY (240-208)>>1 = 16.
                this.baseX = (GameConfig.screenWidth - 176) >> 1;
                this.baseY = (GameConfig.screenWidth - 208) >> 1;
                // scrollX starts at baseY and scrollY one 208-pixel band above it, so the two stay
                // 208 apart as update moves them.
                this.scrollY = this.scrollX = this.baseY;
                this.scrollY -= 208;
                this.frames = new Image[12];
                // paint refers to these slots by index: 0 is the logo, 1 and 6 are used in state
                // -50, 2 is the background, and 3 to 5 and 7 to 11 make up the animation.
                this.frames[0] = GraphicsUtil.loadImage("/logo/gameLogo.png");
                this.frames[1] = GraphicsUtil.loadImage("/logo/11" + ".png");
                this.frames[2] = GraphicsUtil.loadImage("/logo/bg" + ".png");
                this.frames[3] = GraphicsUtil.loadImage("/logo/logo2" + ".png");
                this.frames[4] = GraphicsUtil.loadImage("/logo/logo0" + ".png");
                this.frames[5] = GraphicsUtil.loadImage("/logo/logo1" + ".png");
                this.frames[6] = GraphicsUtil.loadImage("/logo/" + "xian" + ".png");
                this.frames[7] = GraphicsUtil.loadImage("/logo/logo51" + ".png");
                this.frames[8] = GraphicsUtil.loadImage("/logo/logo5" + ".png");
                this.frames[9] = GraphicsUtil.loadImage("/logo/logo52" + ".png");
                this.frames[10] = GraphicsUtil.loadImage("/logo/logo3" + ".png");
                this.frames[11] = GraphicsUtil.loadImage("/logo/logo4" + ".png");
                return true;
        }
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        // Column offsets from baseX (12, 10 and 114 pixels) that the animation frames reuse.
        int X = this.baseX + 12;
        int X2 = this.baseX + 10;
        int X3 = this.baseX + 114;
        switch (this.state) {
            case -100:
                // Anchor 3 is HCENTER|VCENTER, so the logo is centered on the screen.
                g.drawImage(this.frames[0], GameConfig.centerX, GameConfig.centerY, 3);
                break;
            case -50:
                g.drawImage(this.frames[0], GameConfig.centerX, GameConfig.centerY, 3);
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                if (!GameConfig.debugMode) {
                    // Outside debugMode, image 1 is drawn at the top-right corner (anchor 24,
                    // TOP|RIGHT) and the method returns. In debugMode, image 6 is tiled down the
                    // right edge every 7 pixels instead; a screenHeight of 208 gives 208/7+1 = 30
                    // tiles.
                    g.drawImage(this.frames[1], GameConfig.screenWidth, 0, 24);
                    return;
                }
                for (int i = 0; i < GameConfig.screenHeight / 7 + 1; ++i) {
                    g.drawImage(this.frames[6], GameConfig.screenWidth - 34, i * 7, 20);
                }
                break;
            case -30:
                // 按帧序号逐帧绘制标志动画
                g.drawImage(this.frames[2], GameConfig.centerX, GameConfig.centerY, 3);
                // Clips to a 156x83 window so the moving pieces are cut at its edges; the clip is
                // reset below so later drawing is unclipped.
                g.setClip(this.baseX + 10, GameConfig.centerY - 48, 156, 83);
                // Frames 0 to 5 show three pieces at rest, frame 6 drops them 15 pixels, and
                // frames 7 and 9 show only the background. From frame 21 on, the final layout
                // stays.
                if (this.frameIndex < 6) {
                    g.drawImage(this.frames[3], X, GameConfig.centerY - 23, 20);
                    g.drawImage(this.frames[4], X + 52, GameConfig.centerY - 15, 20);
                    g.drawImage(this.frames[5], X + 52 + 51, GameConfig.centerY - 15, 20);
                } else if (this.frameIndex == 6) {
                    g.drawImage(this.frames[3], X, GameConfig.centerY - 23 + 15, 20);
                    g.drawImage(this.frames[4], X + 52, GameConfig.centerY - 0, 20);
                    g.drawImage(this.frames[5], X + 52 + 51, GameConfig.centerY - 0, 20);
                } else if (this.frameIndex == 8) {
                    g.drawImage(this.frames[8], this.baseX + 62, GameConfig.centerY - 42, 20);
                } else if (this.frameIndex == 10) {
                    g.drawImage(this.frames[8], this.baseX + 62, GameConfig.centerY - 42, 20);
                    g.drawImage(this.frames[7], X3, GameConfig.centerY - 32, 20);
                } else if (this.frameIndex == 11 || this.frameIndex == 13) {
                    g.drawImage(this.frames[7], X2, GameConfig.centerY - 32, 20);
                    g.drawImage(this.frames[9], X3, GameConfig.centerY - 32, 20);
                } else if (this.frameIndex == 12) {
                    g.drawImage(this.frames[9], X2, GameConfig.centerY - 32, 20);
                    g.drawImage(this.frames[8], this.baseX + 62, GameConfig.centerY - 42, 20);
                    g.drawImage(this.frames[7], X3, GameConfig.centerY - 32, 20);
                } else if (this.frameIndex == 14) {
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 10, 20);
                    g.drawImage(this.frames[8], X3, GameConfig.centerY - 42, 20);
                } else if (this.frameIndex == 15) {
                    g.drawImage(this.frames[8], X2, GameConfig.centerY - 42, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16, 20);
                } else if (this.frameIndex == 16) {
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[8], X3, GameConfig.centerY - 42, 20);
                } else if (this.frameIndex == 17) {
                    g.drawImage(this.frames[10], X2 + 2, GameConfig.centerY - 10 - 6, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6 - 4, 20);
                } else if (this.frameIndex == 18) {
                    g.drawImage(this.frames[10], X2 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[8], X3, GameConfig.centerY - 42 - 6, 20);
                } else if (this.frameIndex == 19) {
                    g.drawImage(this.frames[10], X2 + 2, GameConfig.centerY - 16 - 6 - 4, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6, 20);
                } else if (this.frameIndex == 20) {
                    g.drawImage(this.frames[10], X2 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[11], X3 + 2, GameConfig.centerY - 12, 20);
                } else if (this.frameIndex >= 21) {
                    g.drawImage(this.frames[10], X2 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[3], this.baseX + 62 + 2, GameConfig.centerY - 16 - 6, 20);
                    g.drawImage(this.frames[11], X3 + 2, GameConfig.centerY - 10 - 12, 20);
                }
                g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
                break;
        }
    }

    public final void update() {
        switch (this.state) {
            case -50:
                // Both positions advance 4 pixels per update. scrollX wraps back to baseY after
                // 208 pixels and scrollY back to baseY - 208, so each cycle takes 52 updates.
                this.scrollX += 4;
                this.scrollY += 4;
                if (this.scrollX >= this.baseY + 208) {
                    this.scrollX = this.baseY;
                }
                if (this.scrollY >= this.baseY) {
                    this.scrollY = this.baseY - 208;
                }
                break;
            case -100:
                // The debugMode test comes first, so outside debugMode the -50 wait always comes
                // before the animation.
                if (!GameConfig.debugMode && this.frameIndex > 4) {
                    this.frameIndex = 0;
                    this.state = -50;
                } else if (this.frameIndex > 20) {
                    this.frameIndex = 0;
                    this.state = -30;
                }
                break;
            case -30:
                // The hand-off happens at frame 38 or later; the menu music is stopped first only
                // when inMenu was set by the -6 key.
                if (this.frameIndex >= 38) {
                    if (GameConfig.inMenu) {
                        GameConfig.menu.stop();
                    }
                    canvas.switchScreen(3);
                }
        }
        // frameIndex rises after the state logic, so a state just reset to 0 sees 1 on its next
        // update; past 100000 it wraps to 0.
        if (++this.frameIndex > 100000) {
            this.frameIndex = 0;
            if (this.state == -30 && this.frameIndex == 6) {
                this.frameIndex = 6;
            }
        }
    }

    public final void onKey(int key) {
        // Only state -50 reacts to keys. -7 continues with inMenu cleared, and -6 continues with
        // inMenu set and, outside debugMode, starts GameConfig.menu; both restart frameIndex for
        // the -30 animation.
        int name = KeyFlags.toKeyCode(key);
        if (this.state == -50) {
            switch (name) {
                case -7:
                    GameConfig.inMenu = false;
                    GameConfig.inMenu = false;
                    this.frameIndex = 0;
                    this.scrollX = 0;
                    this.state = -30;
                    break;
                case -6:
                    GameConfig.inMenu = true;
                    this.frameIndex = 0;
                    this.scrollX = 0;
                    this.state = -30;
                    GameConfig.inMenu = true;
                    if (!GameConfig.debugMode && GameConfig.inMenu) {
                        GameConfig.menu.start();
                        return;
                    }
                    break;
            }
        }
    }

    private void releaseImages() {
        // Every slot and then the array itself are nulled before System.gc, so paint must not run
        // after this until prepare loads the images again.
        for (int i = 0; i < this.frames.length; ++i) {
            if (this.frames[i] != null) {
                this.frames[i] = null;
            }
        }
        this.frames = null;
        System.gc();
    }

    public final void cleanup() {
        releaseImages();
    }
}
