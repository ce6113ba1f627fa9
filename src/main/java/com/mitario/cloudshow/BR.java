/*
 * Assigns each bindable name a fixed int id for Android data binding: _all is 0, and the twenty
 * other names take 1 to 20 in alphabetical order.
 */
package com.mitario.cloudshow;

public class BR {
  /**
   * _all, at 0, lies outside the named range and signals that every property changed rather than a
   * single one.
   */
  public static final int _all = 0;

  public static final int classfillet = 1;

  public static final int commentList = 2;

  public static final int contract = 3;

  public static final int data = 4;

  public static final int dingyue = 5;

  public static final int fwnoticInfoentity = 6;

  public static final int mineFactory = 7;

  public static final int myFollow = 8;

  public static final int myInformation = 9;

  public static final int myMoneyInfo = 10;

  public static final int myNotice = 11;

  public static final int myOrder = 12;

  public static final int myRelationArtist = 13;

  public static final int noticInfoentity = 14;

  public static final int photo = 15;

  public static final int pingLun = 16;

  public static final int relationArtist = 17;

  public static final int seeApply = 18;

  public static final int today = 19;

  public static final int usrInfo = 20;
}
