/*
 * Exercises the helpers reached through ConverterKind: file operations, packing icon bundles into
 * parcel bytes, byte-array and buffer helpers, bundle conversion per kind, float-bit arithmetic,
 * declaration equivalence, task results and HMAC lookup. Most calls go through the single constant
 * KIND_4, while KIND_6 and the static methods cover the other paths. Robolectric supplies working
 * Bundle, Parcel and Bitmap classes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.*;
import java.util.*;
import java.util.logging.*;

import javax.crypto.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterKindTest {
   private final ConverterKind k = ConverterKind.KIND_4;

   @Test
   public void fileOperations() throws Exception {
      File dir = Files.createTempDirectory("ck").toFile();
      File sub = new File(dir, "sub");
      sub.mkdir();
      Files.write(new File(sub, "f").toPath(), new byte[] {1});
      File a = new File(dir, "a");
      File b = new File(dir, "b");
      Files.write(a.toPath(), new byte[] {7});
      Files.write(b.toPath(), new byte[] {8, 9});
      // Renaming onto an existing file replaces it: a's single byte ends up in b, and a no longer
      // exists.
      k.renameFile(a, b);
      assertFalse(k.fileExists(a));
      assertArrayEquals(new byte[] {7}, Files.readAllBytes(b.toPath()));
      // Deleting a file that is already gone is expected to pass without throwing.
      k.deleteFile(a);
      // deleteRecursively empties the directory but keeps the directory itself, so dir still
      // exists with no entries.
      k.deleteRecursively(dir);
      assertTrue(dir.exists());
      assertEquals(0, dir.list().length);
      try {
         // On a plain file it throws an IOException whose message names the path.
         k.deleteRecursively(b);
         fail();
      } catch (Exception e) {
         assertTrue(e instanceof IOException);
         assertEquals("not a readable directory: " + b, e.getMessage());
      }
      assertEquals("FileSystem.SYSTEM", k.toString());
      dir.delete();
   }

   @Test
   public void packBundles() {
      Bundle values = new Bundle();
      values.putString("t", "x");
      ItemList items = new ItemList();
      // The first item carries a 2x2 bitmap and the second none; both share the same values
      // bundle.
      items.add(new IconItem(values, Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
      items.add(new IconItem(values, null));
      // The result is the marshalled bytes of an envelope bundle that holds the long under "d" and
      // the item bundles as a list under "c".
      byte[] data = ConverterKind.packBundles(items, 42L);
      Parcel parcel = Parcel.obtain();
      parcel.unmarshall(data, 0, data.length);
      parcel.setDataPosition(0);
      Bundle envelope = parcel.readBundle(getClass().getClassLoader());
      parcel.recycle();
      assertEquals(42L, envelope.getLong("d"));
      ArrayList<Bundle> list = envelope.getParcelableArrayList("c");
      assertEquals(2, list.size());
      byte[] png = list.get(0).getByteArray(IconItem.KEY_ICON);
      // Bytes 1 to 3 of a PNG stream spell PNG, so this shows the bitmap was encoded as PNG.
      assertEquals("PNG", new String(png, 1, 3));
      assertEquals("x", list.get(0).getString("t"));
      assertNull(list.get(1).getByteArray(IconItem.KEY_ICON));
      // The packed bundles are separate from the input: the shared values bundle never gets the
      // icon key.
      assertFalse(values.containsKey(IconItem.KEY_ICON));
   }

   @Test
   public void bytesAndBuffers() {
      byte[] bytes = {1, 2, 3, 4};
      // copyRange takes an offset and a length: from index 1, two bytes give {2, 3}.
      assertArrayEquals(new byte[] {2, 3}, k.copyRange(bytes, 1, 2));
      ByteBuffer buffer = (ByteBuffer)k.wrapBuffer(bytes);
      // wrapBuffer shares the array instead of copying it, so a write to bytes[0] shows up in the
      // buffer.
      bytes[0] = 9;
      assertEquals(9, buffer.get(0));
      assertEquals(ByteBuffer.class, k.getBufferClass());
      List<LogRecord> logged = new ArrayList<>();
      CloseUtil.logger.addHandler(new Handler() {
         public void publish(LogRecord r) { logged.add(r); }
         public void flush() {}
         public void close() {}
      });
      // A null closeable is skipped with nothing logged; the throwing one is logged once through
      // CloseUtil.logger with its exception attached, and is not rethrown.
      k.closeQuietly(null);
      k.closeQuietly((Closeable)() -> { throw new IOException("x"); });
      assertEquals(1, logged.size());
      assertEquals("x", logged.get(0).getThrown().getMessage());
   }

   @Test
   public void convertByKind() {
      Bundle bundle = new Bundle();
      bundle.putInt("n", 3);
      // KIND_6 turns a bundle into a map of its entries and passes null through, while KIND_4
      // returns the same bundle unchanged.
      assertEquals(Collections.singletonMap("n", 3), ConverterKind.KIND_6.convertBundle(bundle));
      assertNull(ConverterKind.KIND_6.convertBundle(null));
      assertSame(bundle, k.convertBundle(bundle));
      assertEquals(ReturnKind.WRITEABLE_MAP, ConverterKind.KIND_6.getReturnType());
      assertEquals(ReturnKind.JS_ARRAY_BUFFER, k.getReturnType());
      // KIND_6 has no type, so getType throws IllegalStateException.
      assertThrows(IllegalStateException.class, ConverterKind.KIND_6::getType);
   }

   @Test
   public void floatsAndInts() {
      // The arguments are raw float bits; with 4 and 2 the result is 0.5, that is 2 divided by 4,
      // stored in both the low and the high 32 bits.
      long ratio = k.divideFloatBits(Float.floatToRawIntBits(4f), Float.floatToRawIntBits(2f));
      assertEquals(0.5f, Float.intBitsToFloat((int)ratio), 0f);
      assertEquals(0.5f, Float.intBitsToFloat((int)(ratio >>> 32)), 0f);
      assertEquals(3, k.first(3, 9));
   }

   @Test
   public void declarationEquivalence() {
      ClassDecl owner = new ClassDecl("C");
      // Class declarations with the same name count as equivalent even when they are separate
      // objects.
      assertTrue(k.equivalent(owner, new ClassDecl("C"), false));
      SourceRef source = new SourceRef();
      MemberDecl f = new MemberDecl("f", owner, source, 0, null);
      MemberDecl g = new MemberDecl("f", owner, source, 0, null);
      f.parameterTypes.add("String");
      g.parameterTypes.add("String");
      // Two separate members with the same name, owner, source and parameter types match when the
      // flag is true and fail when it is false.
      assertTrue(k.equivalent(f, g, true));
      assertFalse(k.equivalent(f, g, false));
      // Generic copies match only as h over i, not both ways.
      MemberDecl h = new MemberDecl("h", owner, source, 0, null);
      MemberDecl i = new MemberDecl("h", owner, source, 0, null);
      h.parameterTypes.add(new TypeParamDecl(h, 0));
      i.parameterTypes.add(new TypeParamDecl(i, 0));
      assertFalse(k.equivalent(h, i, true));
      // A fake override (kind 2) leads to the source of what it overrides.
      MemberDecl fake = new MemberDecl("f", new ClassDecl("D"), null, 2, Collections.singletonList(f));
      assertSame(source, ConverterKind.unwrapLeaf(fake));
      // A fake override's children are the members it overrides, here just f.
      assertEquals(Collections.singletonList(f), k.iterateChildren(fake));
      // Type parameters match on index and an equivalent owner: index 1 against 0 fails, and with
      // owners f and g and the flag true they do not match either.
      assertTrue(k.equivalent(new TypeParamDecl(owner, 1), new TypeParamDecl(new ClassDecl("C"), 1), false));
      assertFalse(k.equivalent(new TypeParamDecl(owner, 1), new TypeParamDecl(new ClassDecl("C"), 0), false));
      assertFalse(k.equivalent(new TypeParamDecl(f, 0), new TypeParamDecl(g, 0), true));
      // Package declarations match on their full name only.
      assertTrue(k.equivalent(new PackageDeclImpl("a.b"), new PackageDeclImpl("a.b"), false));
      assertFalse(k.equivalent(new PackageDeclImpl("a.b"), new PackageDeclImpl("a"), false));
   }

   @Test
   public void resultBundle() throws Exception {
      Bundle bundle = new Bundle();
      // A task holding a bundle returns it as is; a task holding an exception is turned into an
      // IOException with message SERVICE_NOT_AVAILABLE and that exception as cause.
      assertSame(bundle, k.resultBundle(new RequestTask(bundle, null)));
      Exception cause = new RuntimeException();
      try {
         k.resultBundle(new RequestTask(null, cause));
         fail();
      } catch (IOException e) {
         assertEquals("SERVICE_NOT_AVAILABLE", e.getMessage());
         assertSame(cause, e.getCause());
      }
   }

   @Test
   public void hmacCipher() throws Exception {
      // Both a null provider and the explicit SunJCE provider must yield an HMAC-SHA256 Mac that
      // computes the same digest.
      for (Mac mac : new Mac[] {(Mac)k.getHmacCipher(null), (Mac)k.getHmacCipher(Security.getProvider("SunJCE"))}) {
         mac.init(new javax.crypto.spec.SecretKeySpec("Jefe".getBytes("UTF-8"), "HmacSHA256"));
         StringBuilder hex = new StringBuilder();
         for (byte b : mac.doFinal("what do ya want for nothing?".getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
         }
         // The fixed key and message must give this digest from either Mac.
         assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", hex.toString());
      }
   }
}
