package com.solnezo.lib;

/**
 * The constants for color resources used by this library.
 * <ul>
 *     <li>{@link #backgroundColor}</li>
 * </ul>
 * 
 */
public final class ColorResources {

  /**
   * AdBanner tints the ad container with this color when the ad unit ID is empty.
   */
  public static final int backgroundColor = 2131034135;
  

}
