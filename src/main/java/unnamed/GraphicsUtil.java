/*
 * Shared static helpers for random numbers, drawing, resource loading and text layout. Most
 * drawing helpers treat an image as a strip of equal frames and use a clip or drawRegion to show
 * one frame. The number helpers use such a strip of ten digit glyphs and draw a fixed count of
 * zero-padded digits. The text helpers fill a caller-supplied Vector with lines, split by
 * character count, by pixel width or at spaces. The static block chooses the small system font and
 * derives lineHeight and cjkCharWidth from it.
 */
package unnamed;

import java.io.InputStreamReader;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//==============================================================================
// Graphics Utility Class - 图形绘制工具类
//==============================================================================
public final class GraphicsUtil {
    // 随机数生成器
    public static final Random random;
    
    public static Font font;
    
    public static int lineHeight;  
    public static int cjkCharWidth;

    
    // 静态初始化
    static {
        // 正弦函数预计算表(0到90度),乘以100000
        int[] sinTable = {0, 1745, 3490, 5234, 6976, 8716, 10453, 12187, 13917, 15643, 17365, 19081, 20791, 22495, 24192,
                25882, 27564, 29237, 30902, 32557, 34202, 35837, 37461, 39073, 40674, 42262, 43837, 45399, 46947, 48481,
                50000, 51504, 52992, 54464, 55919, 57358, 58779, 60182, 61566, 62932, 64279, 65606, 66913, 68200, 69466,
                70711, 71934, 73135, 74314, 75471, 76604, 77715, 78801, 79864, 80902, 81915, 82904, 83867, 84805, 85717,
                86603, 87462, 88295, 89101, 89879, 90631, 91355, 92050, 92718, 93358, 93969, 94552, 95106, 95630, 96126,
                96593, 97030, 97437, 97815, 98163, 98481, 98769, 99027, 99255, 99452, 99619, 99756, 99863, 99939, 99985,
                100000};
        random = new Random();
        int[] pngSignature = {137, 80, 78, 71};
        int[] pngEnd = {73, 69, 78, 68, 174, 66, 96, 130};
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // Line height is the font height plus three pixels of spacing.
        lineHeight = font.getHeight() + 3;
        // Width of one CJK character; splitByCharCount divides by it to get characters per line.
        cjkCharWidth = font.charWidth('我');

    }
    
    // 返回[min, max]范围内的随机整数
    public static final int randomRange(int min, int max) {
        // The unsigned shift clears the sign bit, so the remainder is never negative. Example: min
        // 2, max 5 gives span 4 and a result in 2..5. max must be at least min, or the span is
        // zero or negative.
        return (random.nextInt() >>> 1) % (max - min + 1) + min;
    }
    
    // 返回[0, bound)范围内的随机整数
    public static final int randomInt(int bound) {
        // bound must be positive: zero throws ArithmeticException.
        return (random.nextInt() >>> 1) % bound;
    }
    
    // X轴偏移绘制图片
    public static void drawImageOffsetX(Graphics g, Image img, int offset, int x, int y, int width, int height) {
        // The image is shifted left by offset frames, so that frame lands inside the clip.
        // Example: width 16, offset 2 draws the image at x - 32.
        g.setClip(x, y, width, height);
        g.drawImage(img, x - offset * width, y, Graphics.TOP | Graphics.LEFT);
    }
    
    // Y轴偏移绘制图片
    public static void drawImageOffsetY(Graphics g, Image img, int offset, int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
        g.drawImage(img, x, y - offset * height, Graphics.TOP | Graphics.LEFT);
    }
    
    // XY轴偏移绘制图片
    public static void drawImageOffsetXY(Graphics g, Image img, int offsetY, int offsetX, int x, int y, int width, int height) {
        // The offsetY parameter comes before offsetX.
        g.setClip(x, y, width, height);
        g.drawImage(img, x - offsetX * width, y - offsetY * height, Graphics.TOP | Graphics.LEFT);
    }
    
    // 绘制数字
    public static void drawFrameRow(Graphics g, Image img, int x, int y, int width, int height, int digits, int num) {
        // divisor ends as 10^digits, and each step reads one digit as num % divisor / (divisor /
        // 10), most significant first. Example: digits 3, num 47 gives 0, 4, 7. Higher digits are
        // dropped, so 1234 shows as 234.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = 0; i < digits; i++) {
            g.setClip(x + i * width, y, width, height);
            g.drawImage(img, x + i * width - width * (num % divisor / (divisor / 10)), y, 0);
            divisor /= 10;
        }
    }
    
    // 反向绘制数字
    public static void drawFrameRowReversed(Graphics g, Image img, int x, int y, int width, int height, int digits, int num) {
        // Same digit order as drawFrameRow, but the row ends at x: digit i sits at x - (digits -
        // i) * width. Example: digits 2, width 10 puts tens at x - 20 and units at x - 10.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = 0; i < digits; i++) {
            g.setClip(x - (digits - i) * width, y, width, height);
            g.drawImage(img, x - (digits - i) * width - width * (num % divisor / (divisor / 10)), y, 0);
            divisor /= 10;
        }
    }
    
    // 带间距的数字绘制
    public static void drawFrameRowSpaced(Graphics g, Image img, int x, int y, int width, int height, int digits, int num, int spacing) {
        // Cells are spacing apart rather than width apart, and the row still ends at x.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = 0; i < digits; i++) {
            g.setClip(x - (digits - i) * spacing, y, width, height);
            g.drawImage(img, x - (digits - i) * spacing - width * (num % divisor / (divisor / 10)), y, 0);
            divisor /= 10;
        }
    }
    
    // 带间距的反向数字绘制
    public static void drawFrameRowSpacedReversed(Graphics g, Image img, int x, int y, int width, int height, int digits, int num, int spacing) {
        // The loop runs i downward while divisor still starts high, so the most significant digit
        // lands rightmost at x - spacing. Example: digits 3, num 47, spacing 10 draws 0 at x-10, 4
        // at x-20 and 7 at x-30.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = digits - 1; i >= 0; i--) {
            g.setClip(x - (digits - i) * spacing, y, width, height);
            // Transform 3 is Sprite.TRANS_ROT180, so each glyph is drawn upside down; its source x
            // is width times the digit.
            drawImageRegion(g, img, width * (num % divisor / (divisor / 10)), 0, width, height, x - (digits - i) * spacing, y, 3);
            divisor /= 10;
        }
    }
    
    // 列数字绘制
    public static void drawFrameColumnReversed(Graphics g, Image img, int x, int y, int width, int height, int digits, int num, int spacing) {
        // Digits stack upward from y with the most significant nearest y. The clip swaps width and
        // height because transform 6, Sprite.TRANS_ROT270, turns each glyph on its side.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = digits - 1; i >= 0; i--) {
            g.setClip(x, y - (digits - i) * spacing, height, width);
            drawImageRegion(g, img, width * (num % divisor / (divisor / 10)), 0, width, height, x, y - (digits - i) * spacing, 6);
            divisor /= 10;
        }
    }
    
    // 基础列数字绘制
    public static void drawFrameColumn(Graphics g, Image img, int x, int y, int width, int height, int digits, int num, int spacing) {
        // The most significant digit is topmost at y - digits * spacing and the least significant
        // sits at y - spacing. Each glyph uses transform 5, Sprite.TRANS_ROT90.
        int divisor = 10;
        
        // 计算除数
        for (int i = 0; i < digits - 1; i++) {
            divisor *= 10;
        }
        
        // 绘制每位数字
        for (int i = 0; i < digits; i++) {
            g.setClip(x, y - (digits - i) * spacing, height, width);
            drawImageRegion(g, img, width * (num % divisor / (divisor / 10)), 0, width, height, x, y - (digits - i) * spacing, 5);
            divisor /= 10;
        }
    }
    
    // 加载图片
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (Exception e) {
            System.out.println(new StringBuffer().append("loading image error! ").append(path).toString());
        }
        return null;
    }
    
    // 按行读取 UTF-8 文本资源，行尾的 \r 略去
    public static void readLines(Vector lines, String path) {
        try {
            InputStreamReader in = new InputStreamReader(GraphicsUtil.class.getResourceAsStream(path), "UTF-8");
            StringBuffer line = new StringBuffer();
            int c;
            while ((c = in.read()) != -1) {
                if (c == '\n') {
                    lines.addElement(line.toString());
                    line.setLength(0);
                } else if (c != '\r') {
                    line.append((char) c);
                }
            }
            // The final line is added even when empty, so text ending in a newline yields a
            // trailing empty string and an empty file yields one empty string.
            lines.addElement(line.toString());
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 按每行固定字符数切分文本
    public static void splitByCharCount(Vector result, String text, int maxWidth) {        
                
        // Also stores the per-line character count in GameScreen2.charsPerLine. maxWidth must be
        // at least cjkCharWidth, or the count is 0 and start never advances. Example: maxWidth
        // 100, width 12 gives 8, so 20 characters split as 8, 8, 4.
        GameScreen2.charsPerLine = maxWidth / cjkCharWidth;
        int start = 0;
        while (start < text.length()) {
            int end = (start + GameScreen2.charsPerLine > text.length()) ? text.length() : start + GameScreen2.charsPerLine;
            result.addElement(text.substring(start, end));
            start += GameScreen2.charsPerLine;
        }
    }

    // 按字符宽度换行
    public static void wrapTextByWidth(Vector result, String text, int maxWidth) {
        // A line grows until the substring up to character i reaches maxWidth; the line then ends
        // before i and the next starts at i. Empty text adds nothing.
        int start = 0;
        
        for (int i = 0; i < text.length(); i++) {
            if (i == text.length() - 1) {
                // On the last character, if adding it reaches the limit, the line before it and
                // the character alone are added as separate lines.
                if (font.substringWidth(text, start, i + 1 - start) >= maxWidth) {
                    result.addElement(text.substring(start, i));
                    result.addElement(text.substring(i, i + 1));
                } else {
                    result.addElement(text.substring(start, i + 1));
                }
            } else if (font.substringWidth(text, start, i + 1 - start) >= maxWidth) {
                result.addElement(text.substring(start, i));
                start = i;
            }
        }
    }
    
    // 文本换行
    public static void wrapText(Vector result, String text, int maxWidth, int mode) {
        int start;
        StringBuffer buffer;
        
        // Mode 0 is the same per-character wrap as wrapTextByWidth; any mode other than 0 or 1
        // adds nothing.
        if (mode == 0) { // 字符模式
            start = 0;
            for (int i = 0; i < text.length(); i++) {
                if (i == text.length() - 1) {
                    if (font.substringWidth(text, start, i + 1 - start) >= maxWidth) {
                        result.addElement(text.substring(start, i));
                        result.addElement(text.substring(i, i + 1));
                    } else {
                        result.addElement(text.substring(start, i + 1));
                    }
                } else if (font.substringWidth(text, start, i + 1 - start) >= maxWidth) {
                    result.addElement(text.substring(start, i));
                    start = i;
                }
            }
        } else if (mode == 1) { // 单词模式
            // Words split on single spaces, so consecutive spaces give empty words; a trailing
            // space gives no empty final word.
            Vector words = new Vector();
            int spaceIndex = 0;
            start = 0;
            
            // 分割单词
            while ((spaceIndex = text.indexOf(' ', spaceIndex)) != -1) {
                words.addElement(text.substring(start, spaceIndex));
                start = spaceIndex + 1;
                spaceIndex = start;
            }
            // 最后一个单词后面没有空格
            if (start < text.length()) {
                words.addElement(text.substring(start));
            }
            
            // 组装行
            buffer = new StringBuffer();
            for (int i = 0; i < words.size(); i++) {
                String word = (String) words.elementAt(i);
                
                // The buffer's trailing space is part of its measured width, and every output line
                // ends with a space.
                if (font.stringWidth(buffer.toString()) + font.stringWidth(word) > maxWidth) {
                    result.addElement(buffer.toString());
                    buffer.delete(0, buffer.length());
                }
                
                buffer.append(word);
                buffer.append(' ');
                
                if (i == words.size() - 1) {
                    result.addElement(buffer.toString());
                    buffer.delete(0, buffer.length());
                }
            }
        }
    }
    
    // 区域图片绘制
    public static void drawImageRegion(Graphics g, Image img, int x, int y, int width, int height, int destX, int destY, int transform) {
        // Anchor 0 places the transformed region's top-left corner at destX, destY.
        g.drawRegion(img, x, y, width, height, transform, destX, destY, 0);
    }
    
    // 绘制带边框的矩形
    public static void drawFramedBox(Graphics g, int bgColor, int borderColor1, int borderColor2, int borderColor3, int x, int y, int width, int height) {
        // 设置裁剪区域
        g.setClip(x, y, width, height);
        
        // 填充背景
        g.setColor(bgColor);
        // The clip stays set to the box after this call returns.
        g.fillRect(x, y, width, height);
        
        // 绘制多层边框
        g.setColor(borderColor1);
        // drawRect covers width + 1 pixels, hence -1, -3 and -5 for three rectangles each inset by
        // one pixel.
        g.drawRect(x, y, width - 1, height - 1);
        
        g.setColor(borderColor2);
        g.drawRect(x + 1, y + 1, width - 3, height - 3);
        
        g.setColor(borderColor3);
        g.drawRect(x + 2, y + 2, width - 5, height - 5);
    }
}
