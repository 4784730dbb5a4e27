package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * The equality axioms ConverterKind.equivalent hands its OverrideChecker: two types are equal when
 * they are equal, or when both are type parameters that ConverterKind.pairsEqual matches, owners
 * that are members matching only as left and right in that order.
 */
public final class OverrideCallback implements Function2<Object, Object, Boolean> {
   private final boolean allowCopies;
   private final CallableDecl left;
   private final CallableDecl right;
   public final int kind;

   public OverrideCallback(boolean allowCopies, CallableDecl left, CallableDecl right, int kind) {
      this.allowCopies = allowCopies;
      this.left = left;
      this.right = right;
      this.kind = kind;
   }

   @Override
   public Boolean invoke(Object leftType, Object rightType) {
      if (Intrinsics.areEqual(leftType, rightType)) {
         return true;
      }
      if (!(leftType instanceof TypeParamDecl) || !(rightType instanceof TypeParamDecl)) {
         return false;
      }
      // pairsEqual ignores the kind, so any ConverterKind serves.
      Function2<Object, Object, Boolean> owners = (leftOwner, rightOwner) -> leftOwner == left && rightOwner == right;
      return ConverterKind.KIND_2.pairsEqual((TypeParamDecl)leftType, (TypeParamDecl)rightType, allowCopies, owners);
   }
}
