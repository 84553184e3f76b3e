package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 动画精灵:一张帧图 /sprite/name.png 加一个数据文件 /sprite/name.dat。
 *
 * The .dat holds big-endian shorts: the frame count F, then F x {srcX, srcY, w, h, offX, offY}
 * (the frame's rectangle in the sheet and its offset from the drawing point); then the state count
 * S, then S x {L, L x {frame, ticks}}. A state plays its frames in order, each for its ticks
 * (one advance per tick), and then rests on its last frame with isReady() true.
 */
public class Sprite {
    /** The last state given to setState or play. */
    public int state;
    /** The frame drawn by draw and paint. */
    public int frame;

    // Sequence of a state the data lacks: frame 0 for one tick.
    private static final short[] stillSequence = {0, 1};

    private Image image;
    private short[] rects;
    private short[][] sequences;
    private int step;
    private int tick;
    private boolean ready;

    public Sprite(String name) {
        image = GraphicsUtil.loadImage("/sprite/" + name + ".png");
        try {
            DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/sprite/" + name + ".dat"));
            // Six shorts per frame, so frame f's rectangle starts at rects[f * 6].
            rects = new short[in.readShort() * 6];
            for (int i = 0; i < rects.length; i++) {
                rects[i] = in.readShort();
            }
            sequences = new short[in.readShort()][];
            for (int s = 0; s < sequences.length; s++) {
                // Each entry is a frame and tick pair, so the array holds two shorts per entry.
                sequences[s] = new short[in.readShort() * 2];
                for (int i = 0; i < sequences[s].length; i++) {
                    sequences[s][i] = in.readShort();
                }
            }
            in.close();
        } catch (Exception e) {
            // Without its data the sprite draws nothing and every state lasts one tick.
            System.out.println(new StringBuffer().append("loading sprite error! ").append(name).toString());
            rects = new short[0];
            sequences = new short[0][];
        }
        setState(0);
    }

    private short[] sequence(int s) {
        // A state beyond the data falls back to frame 0 held for one tick instead of failing.
        return s < sequences.length ? sequences[s] : stillSequence;
    }

    /** Starts state s from its first frame and clears ready. */
    public void setState(int s) {
        state = s;
        step = 0;
        tick = 0;
        ready = false;
        // A state with no entries cannot be started, since its first frame is read here.
        frame = sequence(s)[0];
    }

    public void play(int s) {
        setState(s);
    }

    public void setFrame(int f) {
        // Only frame changes; the next step of the running state overwrites it.
        frame = f;
    }

    /** One tick; returns true once the state's sequence has ended (it then holds its last frame). */
    public boolean advance() {
        if (!ready) {
            short[] seq = sequence(state);
            // Tick counts of 0 and 1 both last one advance. With {2, 3, 4, 1}, frame 2 shows until
            // the third advance switches to frame 4, and the fourth advance sets ready.
            if (++tick >= seq[step * 2 + 1]) {
                tick = 0;
                if (step * 2 + 2 < seq.length) {
                    step++;
                    frame = seq[step * 2];
                } else {
                    ready = true;
                }
            }
        }
        return ready;
    }

    public void update() {
        advance();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFinished() {
        return ready;
    }

    /** Draws the current frame at (x, y) plus its offset, clipped to the frame; does not advance. */
    public void draw(Graphics g, int x, int y) {
        int i = frame * 6;
        // This also covers frames set through setFrame beyond the frame count, and a sprite whose
        // data failed to load.
        if (image == null || i >= rects.length) {
            return;
        }
        int dx = x + rects[i + 4];
        int dy = y + rects[i + 5];
        // Leaves the clip at the frame rectangle for whatever is drawn next.
        g.setClip(dx, dy, rects[i + 2], rects[i + 3]);
        g.drawImage(image, dx - rects[i], dy - rects[i + 1], 0);
    }

    public void paint(Graphics g, int x, int y) {
        draw(g, x, y);
    }

    public void release() {
        // After this, draw returns without drawing; the frame data is kept.
        image = null;
    }
}
