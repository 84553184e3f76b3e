/*
 * Keeps a shared image cache with reference counts in three parallel static arrays of names,
 * images and counts. Each instance lists the names it uses. releaseUnused drops the instance's
 * images and decrements the count of each listed name. Any entry that reaches zero is removed by
 * copying the other entries into arrays one element shorter. unload discards the whole shared
 * cache.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ResourceCache {
    public int count = 0;
    public String name = "";
    
    public static Image[] cachedImages = null;
    public static String[] cachedNames = null;
    public static int[] cachedCounts = null;
    
    public String[] usedNames = null;
    public Image[] usedImages = null;
    public short[][] mapBase = null;
    public short[][] mapDetail = null;
    public short[][] mapObject = null;
    public short[][] mapOverlay = null;
    
    public final void releaseUnused() {
        usedImages = null;
        
        // usedNames and the three cache arrays must be non-null. Each name matches at most its
        // first cache entry.
        for (int i = 0; i < usedNames.length; i++) {
            for (int j = 0; j < cachedNames.length; j++) {
                if (usedNames[i].equals(cachedNames[j])) {
                    cachedCounts[j]--;
                    
                    if (cachedCounts[j] == 0) {
                        String[] newNames = new String[cachedImages.length - 1];
                        Image[] newImages = new Image[cachedImages.length - 1];
                        int[] newCounts = new int[cachedImages.length - 1];
                        int index = 0;
                        
                        for (int k = 0; k < cachedNames.length; k++) {
                            if (k != j) {
                                newNames[index] = cachedNames[k];
                                newImages[index] = cachedImages[k];
                                newCounts[index] = cachedCounts[k];
                                index++;
                            }
                        }
                        
                        cachedNames = newNames;
                        cachedImages = newImages;
                        cachedCounts = newCounts;
                    }
                    // Leaving right after a removal keeps j from indexing the replaced arrays.
                    // Example: names [a,b,c] with counts [1,2,1] and used [a,c] leaves [b] with
                    // count 2.
                    break;
                }
            }
        }

        System.gc();
    }

    // 释放共享的静态缓存
    public static void unload() {
        cachedImages = null;
        cachedNames = null;
        cachedCounts = null;
    }
}
