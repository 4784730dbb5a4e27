package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for a compiler's override checker: subDecl can override superDecl when the names match
 * and each pair of value parameter types is equal under the given equality axioms. Result 1 is
 * overridable, 2 incompatible.
 */
public final class OverrideChecker {
   private final Function2<Object, Object, Boolean> axioms;

   public OverrideChecker(Function2<Object, Object, Boolean> axioms) {
      this.axioms = axioms;
   }

   // subClass and checkReturnType are taken as the real checker takes them; the stand-in needs neither.
   public Result check(CallableDecl superDecl, CallableDecl subDecl, ClassDecl subClass, boolean checkReturnType) {
      List<Object> superTypes = superDecl.parameterTypes;
      List<Object> subTypes = subDecl.parameterTypes;
      boolean overridable = superDecl.getName().equals(subDecl.getName()) && superTypes.size() == subTypes.size();
      for (int i = 0; overridable && i < superTypes.size(); i++) {
         overridable = this.axioms.invoke(superTypes.get(i), subTypes.get(i));
      }
      return new Result(overridable ? 1 : 2);
   }

   public static final class Result {
      private final int result;

      Result(int result) {
         this.result = result;
      }

      public int getResult() {
         return this.result;
      }
   }
}
