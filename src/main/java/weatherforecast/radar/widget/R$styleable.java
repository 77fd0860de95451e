/*
 * Holds three constant int arrays with seven, one and five entries, in a fixed order.
 */
package weatherforecast.radar.widget;

public final class R$styleable {
  public static final int[] firstAttrIds = {
          2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562
  };

  public static final int[] secondAttrIds = {
          2130969570
  };

  public static final int[] thirdAttrIds = {
          2130968932, 2130969276, 2130969720, 2130969844, 2130969846
  };
}
