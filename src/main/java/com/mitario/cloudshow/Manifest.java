/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.mitario.cloudshow;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.pocketmanager.permission.JPUSH_MESSAGE";
  }
}
