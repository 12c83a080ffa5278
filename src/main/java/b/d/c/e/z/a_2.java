package b.d.c.e.z;

import java.util.Map;

/**
 * A key together with its map of attributes.
 */
public class a_2 {
  /**
   * Key this entry is stored under; the constructor accepts it as given.
   */
  public final String a;
  /**
   * Attribute map held by reference, so later changes made by the caller show through here.
   */
  public final Map<String, Object> b;

  public a_2(String key, Map<String, Object> attributes) {
    this.a = key;
    this.b = attributes;
  }
}
