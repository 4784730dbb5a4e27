/*
 * Gathers small unrelated helpers behind many single-purpose interfaces, with the int `kind`
 * choosing the behaviour in `convertBundle`, `getReturnType` and `toString` while the other
 * methods ignore it. The static block builds the shared constants once at class initialisation.
 * The helpers cover byte-array and `ByteBuffer` handling, quiet closing, dividing floats packed
 * into longs, comparing declarations structurally, file deletion and renaming, HMAC lookup and
 * marshalling icon items into a byte array. `equivalent`, `pairsEqual` and `unwrapLeaf` call each
 * other recursively when comparing declarations, and `renameFile` relies on `deleteFile` and
 * `sneakyThrow`.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.logging.Level;

import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class ConverterKind implements ValueConverter, BufferConverter, ByteRangeCopier, ResourceReleaser, ScaleComputer, IntCombiner, NeighborSource, TaskContinuation, CipherFactory, FileOps, NodeTransformer, ReturnTyped, Mapper, Typed {
   public static ConverterKind instance;
   public static final SharedHelper sharedHelper = new SharedHelper();
   public static final ConverterKind KIND_2;
   public static final IndexedAction KIND_3;
   public static final ProbeAction PROBE_4;
   public static final ProbeAction PROBE_5;
   public static final ProbeAction PROBE_6;
   public static final ProbeAction PROBE_7;
   public static final DefaultAction DEFAULT_19;
   public static final ConverterKind KIND_3B;
   public static final ConverterKind KIND_4;
   public static final ConverterKind KIND_5;
   public static final ConverterKind KIND_6;
   public static final ConverterKind KIND_7;
   public static final ConverterKind KIND_8;
   public static final ConverterKind KIND_9;
   public static final ConverterKind KIND_10;
   public static final ConverterKind KIND_11;
   public static final ConverterKind KIND_12;
   public static final ConverterKind KIND_13;
   public static final ConverterKind KIND_14;
   public static final ConverterKind KIND_15;
   public static final ConverterKind KIND_16;
   /**
    * Kind 6 changes `convertBundle` and `getReturnType`, and kind 4 changes `toString`; any other
    * value takes the default branches.
    */
   public final int kind;

   static {
      // The number passed to each constructor, not the field name, decides behaviour; `KIND_8` is
      // the instance that `convertBundle` hands on for kind 6.
      KIND_2 = new ConverterKind(2);
      KIND_3 = new IndexedAction(26);
      PROBE_4 = new ProbeAction(4, (byte)0);
      PROBE_5 = new ProbeAction(5, (byte)0);
      PROBE_6 = new ProbeAction(6, (byte)0);
      PROBE_7 = new ProbeAction(7, (byte)0);
      DEFAULT_19 = new DefaultAction(19);
      KIND_3B = new ConverterKind(3);
      KIND_4 = new ConverterKind(4);
      KIND_5 = new ConverterKind(5);
      KIND_6 = new ConverterKind(6);
      KIND_7 = new ConverterKind(7);
      KIND_8 = new ConverterKind(8);
      KIND_9 = new ConverterKind(9);
      KIND_10 = new ConverterKind(10);
      KIND_11 = new ConverterKind(11);
      KIND_12 = new ConverterKind(12);
      KIND_13 = new ConverterKind(13);
      KIND_14 = new ConverterKind(14);
      KIND_15 = new ConverterKind(15);
      KIND_16 = new ConverterKind(16);
   }

   public ConverterKind(int kind) {
      this.kind = kind;
   }

   /**
    * Turns each item into a Bundle, embeds its icon as PNG bytes, and wraps the list under "c" and
    * the long under "d" in one envelope Bundle that is marshalled through a Parcel. An empty list
    * still gives an envelope holding an empty list.
    */
   public static byte[] packBundles(ItemList items, long longValue) {
      ArrayList bundles = new ArrayList<>(items.size());

      for (IconItem item : (Iterable<IconItem>)items) {
         Bundle bundle = item.toBundle();
         Bitmap bitmap = item.icon;
         if (bitmap != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 0 does not lower image quality.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            Checks.checkState(compressed);
            bundle.putByteArray(IconItem.KEY_ICON, stream.toByteArray());
         }

         bundles.add(bundle);
      }

      Bundle envelope = new Bundle();
      envelope.putParcelableArrayList("c", bundles);
      envelope.putLong("d", longValue);
      Parcel parcel = Parcel.obtain();
      parcel.writeBundle(envelope);
      // The bytes are taken before `recycle`, because the parcel must not be used once it goes
      // back to the pool.
      byte[] data = parcel.marshall();
      parcel.recycle();
      return data;
   }

   // Follows the single overridden declaration while the kind is 2, then returns the source of the one reached.
   public static SourceRef unwrapLeaf(CallableDecl decl) {
      while (decl instanceof MemberDecl) {
         MemberDecl member = (MemberDecl)decl;
         // The walk stops at the first member whose kind is not 2, and the source of that member
         // is returned.
         if (member.getKind() != 2) {
            break;
         }

         Collection overridden = member.getOverridden();
         // `getClass()` throws a NullPointerException when the collection is null.
         overridden.getClass();
         // `singleOrNull` yields null when there are zero or several overridden declarations, so
         // the walk ends with null in either case.
         decl = (MemberDecl)CollectionsKt.singleOrNull((Iterable)overridden);
         if (decl == null) {
            return null;
         }
      }

      return decl.getSource();
   }

   @Override
   public Class getBufferClass() {
      return ByteBuffer.class;
   }

   @Override
   public byte[] copyRange(byte[] source, int offset, int length) {
      // Throws when `offset + length` runs past `source`; a length of 0 gives an empty array.
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public void closeQuietly(Object resource) {
      // The cast comes before the null check, so null does nothing while a non-Closeable throws.
      // Only an IOException from `close` is logged; anything else propagates.
      Closeable closeable = (Closeable)resource;
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
            CloseUtil.logger.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
         }
      }
   }

   @Override
   public Object convertBundle(Object value) {
      // Only kind 6 converts, and a null bundle gives null; every other kind returns the value
      // unchanged.
      switch(this.kind) {
      case 6:
         Bundle bundle = (Bundle)value;
         if (bundle != null) {
            return BundleConversion.convert(bundle, KIND_8);
         }

         return null;
      default:
         return value;
      }
   }

   // Divides the floats stored in the low 32 bits and packs the ratio into both halves of the result.
   @Override
   public long divideFloatBits(long source, long target) {
      // Example: a source low half of 2.0f and a target low half of 3.0f give 1.5f in both halves.
      // A zero denominator gives an infinity or NaN under IEEE rules.
      float num = Float.intBitsToFloat((int)target & -1);
      float denom = Float.intBitsToFloat((int)source & -1);
      long ret = (long)Float.floatToRawIntBits(num / denom) << 32 | (long)Float.floatToRawIntBits(num / denom) & 4294967295L;
      int ignored = ScaleFactorHolder.value;
      return ret;
   }

   @Override
   public int first(int left, int right) {
      return left;
   }

   /**
    * Classes compare by type constructor, type parameters go to `pairsEqual`, callables are
    * compared structurally, packages compare by fqName, and anything else falls back to equality.
    */
   public boolean equivalent(Declaration left, Declaration right, boolean allowCopies) {
      if (left instanceof ClassDecl && right instanceof ClassDecl) {
         return Intrinsics.areEqual(((ClassDecl)left).typeConstructor(), ((ClassDecl)right).typeConstructor());
      } else if (left instanceof TypeParamDecl && right instanceof TypeParamDecl) {
         return pairsEqual((TypeParamDecl)left, (TypeParamDecl)right, allowCopies, OwnerCheck.DEFAULT);
      } else if (left instanceof CallableDecl && right instanceof CallableDecl) {
         CallableDecl leftCallable = (CallableDecl)left;
         CallableDecl rightCallable = (CallableDecl)right;
         if (leftCallable.equals(rightCallable)) {
            return true;
         }

         // The names must match. If both are ExpectDecl, their expect flags must match. The
         // containers must differ, or, when `allowCopies` is set, `unwrapLeaf` must give equal
         // sources for both. Neither callable may be local.
         if (Intrinsics.areEqual(leftCallable.getName(), rightCallable.getName())
               && (!(leftCallable instanceof ExpectDecl) || !(rightCallable instanceof ExpectDecl) || ((ExpectDecl)leftCallable).isExpect() == ((ExpectDecl)rightCallable).isExpect())
               && (!Intrinsics.areEqual(leftCallable.getContainer(), rightCallable.getContainer()) || allowCopies && Intrinsics.areEqual(unwrapLeaf(leftCallable), unwrapLeaf(rightCallable)))
               && !DeclUtils.isLocal(leftCallable) && !DeclUtils.isLocal(rightCallable)) {
            Declaration leftOwner = leftCallable.getContainer();
            Declaration rightOwner = rightCallable.getContainer();
            // An owner that is a MemberDecl makes this false; otherwise the owners are compared
            // recursively.
            if (!(leftOwner instanceof MemberDecl) && !(rightOwner instanceof MemberDecl) ? equivalent(leftOwner, rightOwner, allowCopies) : false) {
               OverrideCallback callback = new OverrideCallback(allowCopies, leftCallable, rightCallable, 4);
               OverrideChecker checker = new OverrideChecker(callback);
               // The override check must report 1 in both directions before the callables count as
               // equivalent.
               if (checker.check(leftCallable, rightCallable, null, true).getResult() == 1 && checker.check(rightCallable, leftCallable, null, true).getResult() == 1) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return left instanceof PackageDecl && right instanceof PackageDecl ? Intrinsics.areEqual(((PackageDeclImpl)left).fqName, ((PackageDeclImpl)right).fqName) : Intrinsics.areEqual(left, right);
      }
   }

   @Override
   public Object wrapBuffer(byte[] bytes) {
      // The buffer is backed by `bytes` itself, so later writes to either one show in the other.
      return ByteBuffer.wrap(bytes);
   }

   @Override
   public ReturnKind getReturnType() {
      switch(this.kind) {
      case 6:
         return ReturnKind.WRITEABLE_MAP;
      default:
         return ReturnKind.JS_ARRAY_BUFFER;
      }
   }

   @Override
   public ExpectedKind getType() {
      // Throws on every call, whatever the kind.
      throw new IllegalStateException("This method should not be called");
   }

   /**
    * Equal parameters match at once, and different ones in the same container never match. When
    * the containers differ, the owners are compared through `equivalent`, or through `ownerCheck`
    * when either owner is a MemberDecl, and the indices must also be equal.
    */
   public boolean pairsEqual(TypeParamDecl left, TypeParamDecl right, boolean allowCopies, Function2 ownerCheck) {
      if (left.equals(right)) {
         return true;
      } else if (!Intrinsics.areEqual(left.getContainer(), right.getContainer())) {
         Declaration leftOwner = left.getContainer();
         Declaration rightOwner = right.getContainer();
         boolean ownersMatch;
         if (!(leftOwner instanceof MemberDecl) && !(rightOwner instanceof MemberDecl)) {
            ownersMatch = equivalent(leftOwner, rightOwner, allowCopies);
         } else {
            ownersMatch = (Boolean)ownerCheck.invoke(leftOwner, rightOwner);
         }

         return ownersMatch && left.getIndex() == right.getIndex();
      } else {
         return false;
      }
   }

   @Override
   public Iterable iterateChildren(Object node) {
      MemberDecl member = (MemberDecl)node;
      PropertyRef[] properties = DelegatedProps.PROPERTIES;
      // The result is the overridden set of the original declaration, not of `member` itself.
      return (Iterable)member.getOriginal().getOverridden();
   }

   public void deleteFile(File file) {
      file.getClass();
      // A failed delete is reported only while the file still exists, so a file that is already
      // missing counts as deleted.
      if (!file.delete() && file.exists()) {
         IoFailures.report("failed to delete ", file);
      }
   }

   @Override
   public Node identity(Node node, IdMap idMap) {
      return node;
   }

   /**
    * Depth-first: a subdirectory is emptied before its own `delete` is tried. The loop stops after
    * reporting the first child that cannot be deleted.
    */
   public void deleteRecursively(File dir) {
      File[] children = dir.listFiles();
      if (children != null) {
         for (File child : children) {
            if (child.isDirectory()) {
               this.deleteRecursively(child);
            }

            if (!child.delete()) {
               IoFailures.report("failed to delete ", child);
               break;
            }
         }

      } else {
         IoFailures.report("not a readable directory: ", dir);
      }
   }

   @Override
   public Object resultBundle(RequestTask task) throws IOException {
      // Failure is logged at debug level (3) when that level is enabled, then rethrown as an
      // IOException that keeps the task's exception as its cause.
      if (task.isSuccessful()) {
         return (Bundle)task.getResult();
      } else {
         if (Log.isLoggable("Rpc", 3)) {
            Log.d("Rpc", "Error making request: " + task.getException());
         }

         throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
      }
   }

   public boolean fileExists(File file) {
      file.getClass();
      return file.exists();
   }

   public void renameFile(File source, File target) {
      try {
         source.getClass();
         target.getClass();
         // The target is removed first, since `renameTo` may fail when the target already exists.
         this.deleteFile(target);
         if (!source.renameTo(target)) {
            throw new IOException("failed to rename " + source + " to " + target);
         }
      } catch (Throwable thrown) {
         // `sneakyThrow` never returns; the `throw` only satisfies the compiler, and the original
         // throwable, checked or not, leaves this method unchanged.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object getHmacCipher(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
      Object cipher;
      // A null provider lets `Mac.getInstance` pick the first installed provider that supports the
      // algorithm.
      if (provider == null) {
         cipher = Mac.getInstance("HMACSHA256");
         return cipher;
      } else {
         cipher = Mac.getInstance("HMACSHA256", provider);
         return cipher;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 4:
         return "FileSystem.SYSTEM";
      default:
         return super.toString();
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // At the call site T is inferred as RuntimeException, and the cast is erased, so a checked
      // exception passes without being declared.
      throw (T) thrown;
   }
}
