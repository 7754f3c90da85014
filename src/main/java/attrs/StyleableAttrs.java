/*
 * Holds attribute id arrays in fixed order; the trailing comment on each entry is its index, which
 * is the position a lookup into the array uses, so reordering entries changes what each index
 * refers to.
 */
package attrs;

/**
 * Styleable attribute id arrays.
 */
public final class StyleableAttrs {

  public static final int[] chipAttrs = {
      16844082, // 0
      16844083, // 1
      16844095, // 2
      16844143, // 3
      16844144, // 4
      2130969111, // 5
      2130969120, // 6
      2130969121, // 7
      2130969122, // 8
      2130969913 // 9
  };

  public static final int[] cardAttrs = {
      2130969113, // 0
      2130969114, // 1
      2130969115, // 2
      2130969116, // 3
      2130969117, // 4
      2130969118, // 5
      2130969119 // 6
  };

  /**
   * bannerAttrs and sliderAttrs both start with the same id, so it sits at index 0 in each.
   */
  public static final int[] bannerAttrs = {
      16843173, // 0
      16843551, // 1
      16844359, // 2
      2130968631, // 3
      2130969229 // 4
  };

  public static final int[] dialogAttrs = {
      16843165, // 0
      16843166, // 1
      16843169, // 2
      16843170, // 3
      16843171, // 4
      16843172, // 5
      16843265, // 6
      16843275, // 7
      16844048, // 8
      16844049, // 9
      16844050, // 10
      16844051 // 11
  };

  public static final int[] sliderAttrs = {
      16843173, // 0
      16844052 // 1
  };
}
