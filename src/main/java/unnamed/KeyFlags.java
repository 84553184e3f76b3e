/*
 * Tracks held keys as bits in the static flags field: press sets and release clears the bit that
 * toMask gives for one of five negative key codes. Separately, toKeyCode folds digit keys onto
 * those codes and passes other known codes through.
 */
package unnamed;

public final class KeyFlags
{
    public static int flags = 0;

    public final static void press(int keyCode)
    {
        flags |= toMask(keyCode);
    }

    public final static void release(int keyCode)
    {
        flags &= ~toMask(keyCode);
    }

    private final static int toMask(int keyCode)
    {
        switch(keyCode) {
			case -3:
				return 0x02;
			case -2:
				return 0x08;
			case -1:
				return 0x04;
			case -4:
				return 0x01;
			case -5:
				return 0x10;
			// Unknown codes give 0, so press and release leave flags unchanged.
			default:
				return 0;
		}
    }

    // 数字键 2/8/4/6/5 映射为方向键和确认键
    public final static int toKeyCode(int keyCode)
    {
        switch(keyCode) {
			case 50:
				return -1;
			case 56:
				return -2;
			case 52:
				return -3;
			case 54:
				return -4;
				
			case 42:
				return 42;
			case 35:
				return 35;
			case 53:
			case -5: 
				return -5;
			case -1:
				return -1;
			case -2:
				return -2;
			case -3:
				return -3;
			case -4:
				return -4;
			case -6:
				return -6;
			case -7:
				return -7;
			default:
				return 0;
		}
    }
}
