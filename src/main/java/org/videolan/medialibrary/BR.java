/*
 * Assigns fixed integer ids to data-binding property names, with _all as zero.
 */
package org.videolan.medialibrary;

public class BR {
  public static final int _all = 0;
  
  public static final int holder = 1;
  
  public static final int media = 2;
  
  public static final int subTitle = 3;
  
  public static final int titleColor = 4;
}
