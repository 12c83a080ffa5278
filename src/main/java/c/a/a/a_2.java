package c.a.a;

/**
 * Attribute ids of a CircleImageView and the index of each attribute in that array.
 */
public final class a_2 {
  /**
   * Attribute ids; each index constant below must match its position in this array.
   */
  public static final int[] CircleImageView = {
      0x7f030096, 0x7f030097, 0x7f030098, 0x7f030099
  };
  /**
   * Index 0 of CircleImageView.
   */
  public static final int CircleImageView_civ_border_color = 0;
  public static final int CircleImageView_civ_border_overlay = 1;
  public static final int CircleImageView_civ_border_width = 2;
  /**
   * Index 3, the last slot, since the array has four entries.
   */
  public static final int CircleImageView_civ_circle_background_color = 3;
}
