/*
 * Wraps one int of flags, fixed when the object is built.
 */
package unnamed;

public final class MemberFlags {
  public final int flags;

  public MemberFlags(int flags) {
    this.flags = flags;
  }
}
