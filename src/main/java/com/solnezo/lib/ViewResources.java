package com.solnezo.lib;

/**
 * The constants for view ids used by this library.
 * <ul>
 *     <li>{@link #adContainer}</li>
 *     <li>{@link #panelContainer}</li>
 *     <li>{@link #buttonPanelContainer}</li>
 *     <li>{@link #titleView}</li>
 *     <li>{@link #confirmButton}</li>
 *     <li>{@link #cancelButton}</li>
 *     <li>{@link #contentContainer}</li>
 * </ul>
 * 
 */
public final class ViewResources {

  /**
   * PandaActivity hosts its AdBanner in this container of activityLayout.
   */
  public static final int adContainer = 2131099648;
  
  /**
   * The default container of a PanelController in activityLayout.
   */
  public static final int panelContainer = 2131099649;
  
  /**
   * ButtonPanel attaches its panelLayout to this container of the activity.
   */
  public static final int buttonPanelContainer = 2131099650;
  
  /**
   * The title text of panelLayout.
   */
  public static final int titleView = 2131099651;
  
  /**
   * The confirm button of panelLayout.
   */
  public static final int confirmButton = 2131099652;
  
  /**
   * The cancel button of panelLayout.
   */
  public static final int cancelButton = 2131099653;
  
  /**
   * The content container of panelLayout.
   */
  public static final int contentContainer = 2131099654;
  

}
