package unnamed;

import kotlin.jvm.functions.Function2;

/** Owner checks for ConverterKind.pairsEqual, called when an owner is a MemberDecl. */
public final class OwnerCheck {
   /** Owners that are members never match. */
   public static final Function2<Object, Object, Boolean> DEFAULT = (left, right) -> false;
}
