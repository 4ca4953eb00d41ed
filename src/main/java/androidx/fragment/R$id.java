/*
 * Holds integer resource identifiers used as keys for view tags; the private constructor prevents
 * creating instances.
 */
package androidx.fragment;

public final class R$id {
  public static int fragment_container_view_tag = 0x7f090111;

  public static int special_effects_controller_view_tag = 0x7f0902b4;

  public static int visible_removing_fragment_view_tag = 0x7f0903c5;

  private R$id() {}
}
