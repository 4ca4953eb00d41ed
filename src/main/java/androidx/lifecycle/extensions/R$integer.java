/*
 * Holds one integer resource identifier; the private constructor prevents creating instances.
 */
package androidx.lifecycle.extensions;

public final class R$integer {
  public static int status_bar_notification_info_maxnum = 0x7f0a0045;

  private R$integer() {}
}
