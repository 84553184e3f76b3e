/*
 * Holds global settings, loaded once in the static initializer when the class is first used. The
 * initializer first fills the records table through RecordStorage.loadData. It then reads a
 * bundled resource as a data stream: it skips 20 bytes, reads a UTF resolution string, fixes the
 * screen at 320x240 and recomputes the centre point. When useDefaults is false it also parses
 * three bracketed strings into the item name, label and value arrays. Any exception is printed,
 * and the rest of the initializer is skipped.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

public final class GameConfig {
	public static int stage=1;

    public static boolean musicEnabled = true;
    public static boolean debugMode = false;

	public static int screenWidth = 240;
    public static int screenHeight = 320;
    /**
     * These initial values give centre 120,160 for a 240x320 screen; the static block runs after
     * them and recomputes the centre as 160,120.
     */
    public static int centerX = screenWidth >> 1;
    public static int centerY = screenHeight >> 1;
    
    public static String[] itemNames = null;
    public static String[] itemLabels = null;
    public static int[] itemValues = null;

    public static boolean inMenu = false;

    public static SoundPlayer menu = new SoundPlayer();
    
    /**
     * Three rows of three strings, filled by RecordStorage.loadData either from the store or with
     * placeholder text.
     */
    public static String[][] records = new String[3][3];
    
    public static boolean useDefaults = true;
    
    
  	static{
		// Runs first, so the records table is filled even if reading the resource below fails.
		RecordStorage.loadData();
		DataInputStream dataIn = null;
		try {
			InputStream is= new Object().getClass().getResourceAsStream("/scnb.png");
			dataIn = new DataInputStream(is);
			dataIn.skip(20L);
			
			String resolution = dataIn.readUTF();
            screenWidth= 320;
            // The parsed width and height are not kept; only a number-format failure matters, and
            // it jumps to the catch, skipping the remaining setup.
            String widthStr = resolution.substring(0, 3);
            Integer.parseInt(widthStr);
            screenHeight = 240;
            String heightStr = resolution.substring(4, resolution.length());
            Integer.parseInt(heightStr);
            
            centerX = screenWidth >> 1;
            centerY = screenHeight >> 1;
            
            System.out.println(screenWidth);
            System.out.println(screenHeight);
            
            // Skipped while useDefaults is true.
            if (!useDefaults) {
            	dataIn.readBoolean();
                dataIn.readInt();
                
                String countStr = dataIn.readUTF();
                String labelsStr = dataIn.readUTF();
                String valuesStr = dataIn.readUTF();
                
                // The first character of countStr is the item count, so at most 9 items; the text
                // after it holds the bracketed names.
                itemNames = new String[Integer.parseInt(countStr.substring(0, 1))];
                itemLabels = new String[Integer.parseInt(countStr.substring(0, 1))];
                itemValues = new int[Integer.parseInt(countStr.substring(0, 1))];
                
                String names = countStr.substring(1, countStr.length());
                // labelsStr is split at its first ';'. Each item's label joins the i-th bracketed
                // piece from each half.
                String labels1 = labelsStr.substring(0, labelsStr.indexOf(';'));
                String labels2 = labelsStr.substring(labelsStr.indexOf(';') + 1);
                
                int nameStart = 0, nameEnd = 0;
                int label1Start = 0, label1End = 0;
                int label2Start = 0, label2End = 0;
                int valueStart = 0, valueEnd = 0;
                
                // 依次解析方括号中的各项内容
                for (int i = 0; i < itemNames.length; i++) {
                    // Each search starts at the previous ']', so brackets are consumed in order.
                    // Example: names "[a][b]" gives "a" from positions 1..2, then for i=1 the '['
                    // at 3 gives "b" from 4..5.
                    nameStart = names.indexOf("[", nameEnd) + 1;
                    nameEnd = names.indexOf(']', nameStart);
                    itemNames[i] = names.substring(nameStart, nameEnd);
                    
                    label1Start = labels1.indexOf("[", label1End) + 1;
                    label1End = labels1.indexOf(']', label1Start);
                    
                    label2Start = labels2.indexOf("[", label2End) + 1;
                    label2End = labels2.indexOf(']', label2Start);
                    
                    itemLabels[i] = new StringBuffer()
                        .append(labels1.substring(label1Start, label1End))
                        .append(labels2.substring(label2Start, label2End))
                        .toString();
                    
                    valueStart = valuesStr.indexOf('[', valueEnd) + 1;
                    valueEnd = valuesStr.indexOf(']', valueStart);
                    
                    // Values are bracketed decimal integers; a bad one throws and leaves the rest
                    // of the arrays unfilled.
                    itemValues[i] = Integer.parseInt(valuesStr.substring(valueStart, valueEnd));
                }
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed even when parsing failed; a close failure is only printed.
			try {
				dataIn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
