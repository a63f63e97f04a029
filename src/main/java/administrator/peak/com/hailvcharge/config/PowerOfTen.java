/*
 * Returns powers of ten from 1 to 100000 by table lookup, and derives from them the multipliers
 * for tens, hundreds and thousands positions.
 */
package administrator.peak.com.hailvcharge.config;

public class PowerOfTen {
    /**
     * Only powers 0 to 5 are mapped. Any other power returns 0, which makes any product that uses
     * it 0.
     */
    public static long getPowerOfTen(int power) {
        long BASE = 0;
        switch (power) {
            case 0:
                BASE = 1;
                break;
            case 1:
                BASE = 10;
                break;
            case 2:
                BASE = 100;
                break;
            case 3:
                BASE = 1000;
                break;
            case 4:
                BASE = 10000;
                break;
            case 5:
                BASE = 100000;
                break;
        }
        return BASE;
    }

    /**
     * Case 1 gives 1 and case 2 gives 10; any other case gives 0.
     */
    public static long getTenUnit(int caseNum) {
        long BASE = 0;
        switch (caseNum) {
            case 1:
                BASE = PowerOfTen.getPowerOfTen(0);
                break;
            case 2:
                BASE = PowerOfTen.getPowerOfTen(1);
                break;
        }
        return BASE;
    }

    /**
     * Case 1 gives 1000 and case 2 gives 100, the opposite order from getTenUnit. Any other case
     * gives 0.
     */
    public static long getHundredUnit(int caseNum) {
        long BASE = 0;

        switch (caseNum) {
            case 1:
                BASE = PowerOfTen.getPowerOfTen(3);
                break;
            case 2:
                BASE = PowerOfTen.getPowerOfTen(2);
                break;
        }
        return BASE;
    }

    /**
     * Case 1 gives 100000 and case 2 gives 10000; any other case gives 0.
     */
    public static long getThousandUnit(int caseNumber) {
        long BASE = 0;
        switch (caseNumber) {
            case 1:
                BASE = PowerOfTen.getPowerOfTen(5);
                break;
            case 2:
                BASE = PowerOfTen.getPowerOfTen(4);
                break;
        }
        return BASE;
    }
}
