/*
 * Gives each bindable property name used by the data binding layouts a fixed integer id, by which
 * bindings identify the property that changed.
 */
package org.fenvivex.godtools.android;

public class BR {
  /**
   * By the data binding library's convention, id 0 stands for all properties at once.
   */
  public static final int _all = 0;

  public static final int autoLinkListener = 4;

  public static final int banner = 5;

  public static final int callbacks = 7;

  public static final int controller = 10;

  public static final int downloadProgress = 12;

  public static final int error = 14;

  public static final int fragment = 16;

  public static final int isComplete = 21;

  public static final int languages = 29;
  public static final int loadingProgress = 32;

  public static final int manifest = 33;

  public static final int model = 35;

  public static final int parallelLanguage = 37;

  public static final int parallelTranslation = 39;

  public static final int primaryLanguage = 40;

  public static final int primaryTranslation = 42;

  public static final int selectedPage = 45;

  public static final int tip = 46;

  public static final int tool = 47;
  public static final int toolState = 48;

  public static final int tools = 49;

  public static final int translation = 50;
}
