package com.solnezo.lib;

/**
 * The constants for layout resources used by this library.
 * <ul>
 *     <li>{@link #panelLayout}</li>
 *     <li>{@link #activityLayout}</li>
 * </ul>
 * 
 */
public final class LayoutResources {

  /**
   * ButtonPanel inflates this layout for every panel it attaches.
   */
  public static final int panelLayout = 2130903048;
  
  /**
   * PandaActivity sets this as its content view before any view lookup.
   */
  public static final int activityLayout = 2130903049;
  

}
