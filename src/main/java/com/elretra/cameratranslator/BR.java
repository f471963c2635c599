package com.elretra.cameratranslator;

/** Binding variable ids of the app's layouts, as the data-binding compiler numbers them. */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int clicks = 2;

  public static final int data = 3;

  public static final int onClick = 4;

  public static final int title = 5;

  public static final int listener = 6;
}
