/*
 * Gathers static helpers that several parts of the app call directly: null checks that throw with
 * a trimmed stack trace, iterator and collection utilities, byte codecs (Java serialization,
 * deflate and inflate, little-endian integers, locating the end of a ZIP central directory), and
 * settings getters read from Cache with fixed defaults. Playback history is kept in the vodRecord
 * table. saveRecord, findRecord, loadVodInfo and getHistory share one DAO from DatabaseProvider
 * and one Gson exclusion strategy, storing each VodInfo as JSON in the dataJson column. Each
 * database path asserts it is not on the main thread, so callers must run them on a background
 * thread. The instance methods form an abstract base whose subclasses supply onReady and
 * onInitialize and may override the VPN permission checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.github.catvod.Init;
import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.bean.VodRecord;
import com.google.gson.GsonBuilder;
import com.lzf.easyfloat.data.FloatConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class MigrationUtil {
   /**
    * Static and mutable, so every user of this class sees the same activity, and only after some
    * caller assigns it.
    */
   public static Activity currentActivity;
   /**
    * Lists of platform attribute ids; like the other int arrays below, entries are ordered and
    * fixed at class load.
    */
   public static final int[] VECTOR_ATTRS = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height,
         android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
         android.R.attr.viewportWidth, android.R.attr.viewportHeight};
   public static final int[] GROUP_ATTRS = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
         android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
         android.R.attr.translateY};
   public static int sCounter = 0;
   public static final int[] PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
         android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
         android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
         android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
         android.R.attr.fillAlpha, android.R.attr.fillType};
   public static final int[] CLIP_PATH_ATTRS = new int[]{android.R.attr.name, android.R.attr.pathData,
         android.R.attr.fillType};
   public static final int[] DRAWABLE_ATTRS = new int[]{android.R.attr.drawable};
   public static final int[] ANIMATED_VECTOR_ATTRS = new int[]{android.R.attr.name, android.R.attr.animation};
   public static final int[] ANIMATOR_ATTRS = new int[]{android.R.attr.interpolator, android.R.attr.duration,
         android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode, android.R.attr.valueFrom,
         android.R.attr.valueTo, android.R.attr.valueType};
   public static final int[] ORDERING_ATTRS = new int[]{android.R.attr.ordering};
   public static final int[] PROPERTY_ANIMATOR_ATTRS = new int[]{android.R.attr.valueFrom, android.R.attr.valueTo,
         android.R.attr.valueType, android.R.attr.propertyName};
   public static final int[] KEYFRAME_ATTRS = new int[]{android.R.attr.value, android.R.attr.interpolator, android.R.attr.valueType,
         android.R.attr.fraction};
   public static final int[] PROPERTY_VALUES_HOLDER_ATTRS = new int[]{android.R.attr.propertyName, android.R.attr.pathData,
         android.R.attr.propertyXName, android.R.attr.propertyYName};
   /**
    * Volatile, so a replacement assigned on one thread is seen by readers on other threads without
    * further locking.
    */
   public static volatile DohSettingsSource sDefaultHelper = new DohSettingsSource();
   public static final DatabaseHelper sHelper = new DatabaseHelper();
   public static final Compressor sCodec = new Compressor();
   public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
   /**
    * Shared by every Gson instance built in saveRecord, loadVodInfo and getHistory, so all three
    * see the same field filtering.
    */
   public static final RecordExclusionStrategy sExclusionStrategy = new RecordExclusionStrategy();

   /**
    * Like the other Cache-backed getters here, returns the stored setting or the given default
    * when nothing has been saved yet; here the default is 0.
    */
   public static int getLanguage() {
      return Cache.get("language", Integer.valueOf(0)).intValue();
   }

   /**
    * Consumes the iterator: afterwards hasNext is false. The count is kept in a long and narrowed
    * only once, at the end, through NumberUtil.toInt.
    */
   public static int countRemaining(AbstractIteratorBase iterator) {
      long count = 0L;

      while(iterator.hasNext()) {
         iterator.next();
         ++count;
      }

      return NumberUtil.toInt(count);
   }

   /**
    * Advances the iterator by one element only when one exists; otherwise the given string is
    * returned and the iterator is left as it was.
    */
   public static Object nextOrDefault(Iterator iterator, String defaultValue) {
      return iterator.hasNext() ? iterator.next() : defaultValue;
   }

   /**
    * Lets a Failure value surface as its stored exception while any other value passes silently,
    * so a caller can write the call without a branch.
    */
   public static final void throwOnFailure(Object value) {
      try {
         if (value instanceof Failure) {
            throw ((Failure)value).exception;
         }
      } catch (Throwable thrown) {
         // The catch exists only to route the Throwable through sneakyThrow, so a checked
         // exception escapes without a throws clause and keeps its original type.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Picks one record for a title and deletes the other rows with that title, so it writes to the
    * database as well as reading from it.
    */
   public static VodRecord findRecord(String sourceKey, String vodId, String vodTitle) {
      VodRecord vodRecord;
      // First choice is the exact match on source key and video id; this lookup is skipped,
      // leaving null, when either key is null.
      if (vodId != null && sourceKey != null) {
         vodRecord = DatabaseProvider.getInstance().getDatabase().queryRecord(sourceKey, vodId);
      } else {
         vodRecord = null;
      }

      VodRecordDao dao = DatabaseProvider.getInstance().getDatabase();
      // Newest first, so when no exact match was found, index 0 below is the most recently updated
      // row with this title.
      SqlQuery query = SqlQuery.acquire(1, "select * from vodRecord where `vodTitle`=? ORDER BY updateTime desc");
      // Binding null makes the SQL test vodTitle = NULL, which is never true, so a null title
      // yields an empty list and the method returns the exact match alone.
      if (vodTitle == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, vodTitle);
      }

      RecordDatabase database = dao.database;
      // Room-style guard: the query throws instead of running if this method is called on the main
      // thread.
      database.assertNotMainThread();
      Cursor cursor = database.query(query, null);
      ArrayList<VodRecord> recordList;
      try {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
         int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
         int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
         int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
         int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
         int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
         // The cursor's row count is used only as the starting capacity; rows are then copied
         // column by column, with null checks on every text column.
         recordList = new ArrayList<>(cursor.getCount());
         while(cursor.moveToNext()) {
            VodRecord record = new VodRecord();
            record.setId(cursor.getInt(idIndex));
            if (cursor.isNull(vodIdIndex)) {
               record.vodId = null;
            } else {
               record.vodId = cursor.getString(vodIdIndex);
            }
            if (cursor.isNull(vodTitleIndex)) {
               record.vodTitle = null;
            } else {
               record.vodTitle = cursor.getString(vodTitleIndex);
            }
            record.updateTime = cursor.getLong(updateTimeIndex);
            if (cursor.isNull(sourceKeyIndex)) {
               record.sourceKey = null;
            } else {
               record.sourceKey = cursor.getString(sourceKeyIndex);
            }
            record.i99 = cursor.getInt(i99Index);
            if (cursor.isNull(dataJsonIndex)) {
               record.dataJson = null;
            } else {
               record.dataJson = cursor.getString(dataJsonIndex);
            }
            recordList.add(record);
         }
      } finally {
         cursor.close();
         query.release();
      }

      // With no same-title rows, the exact match is returned unchanged, whether it is a record or
      // null.
      if (recordList.size() <= 0) {
         return vodRecord;
      }

      if (vodRecord == null) {
         vodRecord = recordList.get(0);
      }

      // keep only one record per title, drop the duplicates
      for(int i = 0; i < recordList.size(); ++i) {
         // Comparison is by id, so the kept record survives even when it came from the exact-match
         // lookup and carries a different title. Example: exact match id 7 and title rows 7, 3, 5
         // delete rows 3 and 5.
         if (vodRecord.getId() != recordList.get(i).getId()) {
            DatabaseProvider.getInstance().getDatabase().deleteRecord(recordList.get(i));
         }
      }

      return vodRecord;
   }

   /**
    * A null element is matched by identity with null, since null cannot be the receiver of equals;
    * the iterator is consumed up to and including the first match.
    */
   public static boolean containsElement(Iterator iterator, Object element) {
      if (element == null) {
         while(iterator.hasNext()) {
            if (iterator.next() == null) {
               return true;
            }
         }
      } else {
         while(iterator.hasNext()) {
            if (element.equals(iterator.next())) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Keywords are tried in array order, and the first one found anywhere in content decides which
    * script under js/lib is loaded; no match returns an empty string.
    */
   public static String readScriptIfMatch(String content, String[] keywords) {
      for (String keyword : keywords) {
         if (content.contains(keyword)) {
            return readAssetText("js/lib/" + keyword);
         }
      }

      return "";
   }

   /**
    * InputStream.read may return fewer bytes than requested, so the loop keeps reading into the
    * remaining slice until exactly numBytes are in the buffer.
    */
   public static byte[] readFully(InputStream stream, int numBytes) throws IOException {
      byte[] buffer = new byte[numBytes];
      int read;

      for(int numRead = 0; numRead < numBytes; numRead += read) {
         // A negative return marks end of stream before numBytes arrived; that is an error here
         // rather than a short result.
         read = stream.read(buffer, numRead, numBytes - numRead);
         if (read < 0) {
            String message = StringHelper.withInt(numBytes, "Not enough bytes to read: ");
            throw new IllegalStateException(message);
         }
      }

      return buffer;
   }

   /**
    * A single start time taken before the loop is passed to every matchesAt call, so all positions
    * are tested against the same reference time.
    */
   public static ScanResult scanChars(SampleSource source) {
      long startTime = SystemClock.elapsedRealtime();
      int totalLength = source.length();
      int sampledCount = 0;

      for(int pos = 0; pos < totalLength; ++pos) {
         if (source.matchesAt(pos, startTime)) {
            ++sampledCount;
         }
      }

      return new ScanResult(1, 0, totalLength, sampledCount);
   }

   /**
    * Counterpart of serialize: null input gives null, and any read failure is reported and also
    * gives null, so callers cannot tell bad bytes from a null object.
    */
   public static Object deserialize(byte[] bytes) {
      if (bytes == null) {
         return null;
      }

      ByteArrayInputStream bis = null;
      ObjectInputStream ois = null;
      try {
         bis = new ByteArrayInputStream(bytes);
         ois = new ObjectInputStream(bis);
         return ois.readObject();
      } catch (Exception e) {
         ErrorReporter.report(e);
         return null;
      } finally {
         // Closing the object stream first also closes the byte stream it wraps; the second call
         // then does nothing harmful.
         closeQuietly(ois);
         closeQuietly(bis);
      }
   }

   /**
    * Drops every frame up to and including the last one belonging to className, so the trace
    * starts at that class's caller. Example: frames [X, X, Caller, Main] become [Caller, Main]; if
    * className never appears, lastIndex stays -1 and nothing is dropped.
    */
   public static void trimStackTrace(RuntimeException exception, String className) {
      StackTraceElement[] stackTrace = exception.getStackTrace();
      int length = stackTrace.length;
      int lastIndex = -1;

      for(int i = 0; i < length; ++i) {
         if (className.equals(stackTrace[i].getClassName())) {
            lastIndex = i;
         }
      }

      int startIndex = lastIndex + 1;
      exception.setStackTrace(Arrays.copyOfRange(stackTrace, startIndex, length));
   }

   /**
    * Names the method that called into this class, found from the live stack of the current
    * thread.
    */
   public static String buildNullParameterMessage(String paramName) {
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      String className = MigrationUtil.class.getName();
      int i;
      // skip the frames before this class, then the frames of this class itself
      for(i = 0; !stackTrace[i].getClassName().equals(className); ++i) {
      }

      // Runs past every consecutive frame of this class, such as checkNotNullParameter and this
      // method itself, so the frame reached next is the outside caller.
      while(stackTrace[i].getClassName().equals(className)) {
         ++i;
      }

      StackTraceElement caller = stackTrace[i];
      return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
            + caller.getMethodName() + ", parameter " + paramName;
   }

   /**
    * The null check runs before construction, so a Failure never holds a null exception.
    */
   public static final Failure createFailure(Throwable exception) {
      checkNotNullParameter(exception, "exception");
      return new Failure(exception);
   }

   /**
    * Together with the other check methods below, throws a different exception type or message per
    * kind of null; all of them trim this class's frames first, so the reported trace points at the
    * caller.
    */
   public static void checkNotNullParameter(Object value, String paramName) {
      if (value == null) {
         NullPointerException e = new NullPointerException(buildNullParameterMessage(paramName));
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Empty elements returns true; the scan stops at the first element that collection does not
    * contain.
    */
   public static boolean containsAll(Collection collection, Collection elements) {
      for (Object element : elements) {
         if (!collection.contains(element)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns an existing LookaheadIterator as is, so wrapping twice cannot stack two lookahead
    * layers on one source.
    */
   public static LookaheadIterator peekable(Iterator iterator) {
      if (iterator instanceof LookaheadIterator) {
         return (LookaheadIterator)iterator;
      }
      return new LookaheadIterator(iterator);
   }

   public static String lowercaseEnglish(String value) {
      return value != null ? value.toLowerCase(Locale.ENGLISH) : "";
   }

   /**
    * Message is the expression text followed by " must not be null", and the exception type is
    * IllegalStateException instead of NullPointerException.
    */
   public static void checkNotNull(Object value, String expression) {
      if (value == null) {
         IllegalStateException e = new IllegalStateException(expression.concat(" must not be null"));
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Null-safe equality: two nulls are equal, and a null first argument never calls equals.
    */
   public static boolean equals(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   public static boolean isHomeSiteShown() {
      return Cache.get("home_site_show", Boolean.FALSE).booleanValue();
   }

   /**
    * Null is ignored, and a failing close is reported rather than thrown, so this can sit in
    * finally blocks without hiding the first exception.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable == null) {
         return;
      }
      try {
         closeable.close();
      } catch (Exception e) {
         ErrorReporter.report(e);
      }
   }

   public static String lowercaseTrimmed(String value) {
      return lowercaseEnglish(value).trim();
   }

   /**
    * Parses a table of fixed 18-byte entries: an 8-byte count, an 8-byte timestamp and 2 skipped
    * bytes. Example: dataSize 54 gives 3 entry slots.
    */
   public static FloatPlayerController readSampleTable(Item item) {
      item.skip(1);
      int dataSize = item.readInt();
      long end = (long)item.position + dataSize;
      int entrySize = 18;
      int entryCount = dataSize / entrySize;
      long[] sampleCounts = new long[entryCount];
      long[] timestamps = new long[entryCount];

      for(int i = 0; i < entryCount; ++i) {
         long sampleCount = item.readLong();
         // A count of -1 ends the table early; both arrays are cut to the entries read so far, so
         // they always have equal length.
         if (sampleCount == -1L) {
            sampleCounts = Arrays.copyOf(sampleCounts, i);
            timestamps = Arrays.copyOf(timestamps, i);
            break;
         }

         sampleCounts[i] = sampleCount;
         timestamps[i] = item.readLong();
         item.skip(2);
      }

      // Skips whatever is left up to the end computed from dataSize, so the next read starts after
      // this table even when it ended early.
      item.skip((int)(end - item.position));
      return new FloatPlayerController(17, sampleCounts, timestamps);
   }

   public static int getHomeRecCount() {
      return Cache.get("home_rec", Integer.valueOf(1)).intValue();
   }

   /**
    * Raises the error for a property read before it was assigned, trimmed to the caller like the
    * null checks.
    */
   public static void throwUninitializedPropertyAccessException(String name) {
      String message = StringHelper.concat("lateinit property ", name, " has not been initialized");
      LateinitException e = new LateinitException(message);
      trimStackTrace(e, MigrationUtil.class.getName());
      throw e;
   }

   public static void checkNotNullWithMessage(Object value, String message) {
      if (value == null) {
         NullPointerException e = new NullPointerException(message);
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Returns null when no streams are given; otherwise trusts exactly these certificates, through
    * an in-memory key store.
    */
   public static TrustManager[] createTrustManagers(InputStream... certificateStreams) {
      if (certificateStreams.length <= 0) {
         return null;
      }

      try {
         CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
         KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
         // Loading with null creates an empty key store; setCertificateEntry fails on a store that
         // was never loaded.
         keyStore.load(null);
         int index = 0;

         for (InputStream certificateInputStream : certificateStreams) {
            // Aliases are "0", "1" and so on in argument order. Each stream is closed right after
            // its certificate is parsed, and a failed close is only reported.
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificateInputStream));
            if (certificateInputStream != null) {
               try {
                  certificateInputStream.close();
               } catch (IOException e) {
                  ErrorReporter.report(e);
               }
            }
         }

         // Any failure from parsing to factory setup is reported and turns into a null result
         // rather than an exception.
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         trustManagerFactory.init(keyStore);
         return trustManagerFactory.getTrustManagers();
      } catch (Exception e) {
         ErrorReporter.report(e);
         return null;
      }
   }

   public static boolean isPreviewShown() {
      return Cache.get("show_preview", Boolean.TRUE).booleanValue();
   }

   public static void checkNotNull(Object value) {
      if (value == null) {
         NullPointerException e = new NullPointerException();
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Unlike the other getters, the default comes from Defaults.MODE_I99, not a literal.
    */
   public static boolean isI99Mode() {
      return Cache.get("mode_i99", Defaults.MODE_I99).booleanValue();
   }

   /**
    * Same check as checkNotNull with an expression, but throws NullPointerException.
    */
   public static void checkNotNullExpressionValue(Object value, String expression) {
      if (value == null) {
         NullPointerException e = new NullPointerException(expression.concat(" must not be null"));
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Replaces each %s in order with the matching argument; surplus arguments go into a bracketed
    * list at the end. Example: template "a %s b" with args (1, 2) gives "a 1 b [2]".
    */
   public static String formatLenient(String template, Object... templateArgs) {
      int i = 0;
      // First pass overwrites templateArgs in place with strings, so the caller's array is
      // changed. A toString that throws is logged and replaced by a marker naming the class,
      // identity hash and exception.
      for(int index = 0; index < templateArgs.length; ++index) {
         Object arg = templateArgs[index];
         if (arg == null) {
            arg = "null";
         } else {
            try {
               arg = arg.toString();
            } catch (Exception e) {
               String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
               Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
               arg = StringHelper.builder("<", objectToString, " threw ").append(e.getClass().getName()).append(">").toString();
            }
         }

         templateArgs[index] = arg;
      }

      // Capacity guess of 16 characters per argument plus the template length; the builder still
      // grows if that is short.
      StringBuilder builder = new StringBuilder(templateArgs.length * 16 + template.length());
      int templateStart = 0;

      // Stops early when no %s is left, leaving i at the first argument that was not placed.
      for(; i < templateArgs.length; ++i) {
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(templateArgs[i]);
         templateStart = placeholderStart + 2;
      }

      // Text after the last used placeholder is copied as is, including any further %s when
      // arguments ran out.
      builder.append(template, templateStart, template.length());
      if (i < templateArgs.length) {
         builder.append(" [");
         builder.append(templateArgs[i]);

         for(int j = i + 1; j < templateArgs.length; ++j) {
            builder.append(", ");
            builder.append(templateArgs[j]);
         }

         builder.append(']');
      }

      return builder.toString();
   }

   /**
    * Writes one history row per title: findRecord supplies an existing row to reuse (and removes
    * same-title duplicates), else a fresh record is filled in.
    */
   public static void saveRecord(String sourceKey, String recTitle, VodInfo vodInfo) {
      // Reusing the found record carries its id into the insert below.
      VodRecord vodRecord = findRecord(sourceKey, vodInfo.id, vodInfo.name);
      if (vodRecord == null) {
         vodRecord = new VodRecord();
      }

      vodRecord.sourceKey = sourceKey;
      vodRecord.vodId = vodInfo.id;
      vodRecord.vodTitle = vodInfo.name;
      vodRecord.updateTime = System.currentTimeMillis();
      // The whole VodInfo is stored as JSON in dataJson; loadVodInfo and getHistory parse it back.
      vodRecord.dataJson = new GsonBuilder().addSerializationExclusionStrategy(sExclusionStrategy).create().toJson(vodInfo);
      // Titles containing the marker [密] are flagged with i99 = 1, which getHistory can filter
      // out.
      vodRecord.i99 = recTitle.contains("[密]") ? 1 : 0;
      VodRecordDao dao = DatabaseProvider.getInstance().getDatabase();
      RecordDatabase database = dao.database;
      database.assertNotMainThread();
      // Begin, mark successful, end: if insert throws, endTransaction runs without the success
      // mark and the change is rolled back.
      database.beginTransaction();
      try {
         dao.insertAdapter.insert(vodRecord);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   public static int getHomeStartupMode() {
      return Cache.get("home_startup_mode", Integer.valueOf(0)).intValue();
   }

   /**
    * Scans backwards for the end-of-central-directory record and returns the central directory's
    * size and offset.
    */
   public static ScanCursorResult findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
      long length = file.length();
      // 22 bytes is the smallest record the scan accepts; a shorter file cannot hold one and is
      // rejected at once.
      long scanEnd = length - 22L;
      long scanStart = 0L;
      if (scanEnd < 0L) {
         throw new ZipException("File too short to be a zip file: " + file.length());
      }

      // Lower bound of the backwards scan: positions from length - 22 down to length - 65558 are
      // tried, or down to 0 for smaller files.
      long minStart = length - 65558L;
      if (minStart >= 0L) {
         scanStart = minStart;
      }

      // readInt is big-endian while ZIP fields are little-endian, so the signature is
      // byte-reversed once here instead of reversing every value read.
      int eocdrSignature = Integer.reverseBytes(101010256);

      do {
         file.seek(scanEnd);
         if (file.readInt() == eocdrSignature) {
            // These four 2-byte fields are skipped, so the next two reads land on the directory
            // size and then its offset.
            file.skipBytes(2);
            file.skipBytes(2);
            file.skipBytes(2);
            file.skipBytes(2);
            ScanCursorResult result = new ScanCursorResult(0);
            // Reversed to little-endian and masked to 32 unsigned bits, so values above 2^31 do
            // not come out negative.
            result.size = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            result.offset = Integer.reverseBytes(file.readInt()) & 0xffffffffL;
            return result;
         }

         --scanEnd;
      } while(scanEnd >= scanStart);

      throw new ZipException("End Of Central Directory signature not found");
   }

   /**
    * Calls the view's public setter named "set" plus the attribute name, picked by the attribute
    * type with a matching parameter class; missing or inaccessible setters are logged, not thrown.
    */
   public static void setInterpolatedValue(ViewAttribute attribute, View view, float[] values) {
      Class<?> viewClass = view.getClass();
      String methodName = "set" + attribute.name;
      String errorPrefix = "cannot access method ";
      Throwable error;
      try {
         switch (attribute.type) {
            case INT_TYPE: {
               viewClass.getMethod(methodName, int.class).invoke(view, (int)values[0]);
               return;
            }
            case FLOAT_TYPE: {
               viewClass.getMethod(methodName, float.class).invoke(view, values[0]);
               return;
            }
            case COLOR_DRAWABLE_TYPE: {
               Method method = viewClass.getMethod(methodName, Drawable.class);
               // linear components back to gamma space, packed as ARGB
               int red = clampByte((int)((float)Math.pow(values[0], 0.45454545454545453) * 255.0F));
               int green = clampByte((int)((float)Math.pow(values[1], 0.45454545454545453) * 255.0F));
               int blue = clampByte((int)((float)Math.pow(values[2], 0.45454545454545453) * 255.0F));
               // Channels are assumed to lie in 0..1; each colour channel is raised to 1/2.2
               // before scaling and clamping, while alpha is scaled linearly. Example: red 0.5
               // gives 0.5^0.4545 ≈ 0.730, times 255 ≈ 186.
               int color = red << 16 | clampByte((int)(values[3] * 255.0F)) << 24 | green << 8 | blue;
               ColorDrawable drawable = new ColorDrawable();
               drawable.setColor(color);
               method.invoke(view, drawable);
               return;
            }
            case COLOR_TYPE: {
               Method method = viewClass.getMethod(methodName, int.class);
               int red = clampByte((int)((float)Math.pow(values[0], 0.45454545454545453) * 255.0F));
               int green = clampByte((int)((float)Math.pow(values[1], 0.45454545454545453) * 255.0F));
               int blue = clampByte((int)((float)Math.pow(values[2], 0.45454545454545453) * 255.0F));
               // Same packing as the drawable case, passed as a plain int to a setter taking an
               // int.
               method.invoke(view, green << 8 | (red << 16 | clampByte((int)(values[3] * 255.0F)) << 24) | blue);
               return;
            }
            case STRING_TYPE:
               throw new RuntimeException("unable to interpolate strings " + attribute.name);
            case BOOLEAN_TYPE: {
               // Booleans are interpolated as floats and read back with 0.5 as the threshold.
               viewClass.getMethod(methodName, boolean.class).invoke(view, values[0] > 0.5F);
               return;
            }
            case DIMENSION_TYPE: {
               viewClass.getMethod(methodName, float.class).invoke(view, values[0]);
               return;
            }
            default:
               return;
         }
      } catch (NoSuchMethodException e) {
         error = e;
         errorPrefix = "no method ";
      } catch (IllegalAccessException e) {
         error = e;
      } catch (InvocationTargetException e) {
         // An exception thrown inside the setter itself is printed and ends the call, without the
         // log line below.
         e.printStackTrace();
         return;
      }

      // Reached only after NoSuchMethodException or IllegalAccessException; the prefix says which
      // of the two occurred.
      Log.e("CustomSupport", StringHelper.builder(errorPrefix, methodName, " on View \"")
            .append(ViewNames.getName(view)).append("\"").toString());
      error.printStackTrace();
   }

   /**
    * Needs an iterator that supports remove; each element must be fetched with next before it can
    * be removed.
    */
   public static void removeAll(Iterator iterator) {
      while(iterator.hasNext()) {
         iterator.next();
         iterator.remove();
      }
   }

   public static String readAssetText(String path) {
      InputStream stream = null;
      try {
         stream = Init.context().getAssets().open(path.replace("assets://", ""));
      } catch (Exception e) {
         // a missing asset is read as empty text below
      }
      try {
         return Io.read(stream);
      } catch (Exception e) {
         return "";
      }
   }

   // last element of the progression start..end with the given step
   public static final int getProgressionLastElement(int start, int end, int step) {
      // Moves end back to the last value start + k*step that does not pass end. Example: start 0,
      // end 10, step 3: endMod 1, startMod 0, difference 1, result 9. If start >= end, end is
      // returned unchanged.
      if (step > 0) {
         if (start < end) {
            int endMod = end % step;
            int endPositive = endMod < 0 ? endMod + step : endMod;
            int startMod = start % step;
            int difference = (endPositive - (startMod < 0 ? startMod + step : startMod)) % step;
            end -= difference < 0 ? difference + step : difference;
         }
      } else {
         // Only reached when step <= 0, so this branch rejects exactly a zero step.
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }
         if (start > end) {
            // Mirror case for a negative step, working with its absolute value. Example: start 10,
            // end 0, step -3 gives difference 1 and result 1, the last of 10, 7, 4, 1.
            int negatedStep = -step;
            int startMod = start % negatedStep;
            int startPositive = startMod < 0 ? startMod + negatedStep : startMod;
            int endMod = end % negatedStep;
            int difference = (startPositive - (endMod < 0 ? endMod + negatedStep : endMod)) % negatedStep;
            end += difference < 0 ? difference + negatedStep : difference;
         }
      }
      return end;
   }

   /**
    * Same caller-naming message as checkNotNullParameter, but the exception type is
    * IllegalArgumentException.
    */
   public static void checkParameterIsNotNull(Object value, String paramName) {
      if (value == null) {
         IllegalArgumentException e = new IllegalArgumentException(buildNullParameterMessage(paramName));
         trimStackTrace(e, MigrationUtil.class.getName());
         throw e;
      }
   }

   /**
    * Adds every element, even after one add returns false, and reports whether any add changed the
    * collection.
    */
   public static boolean addAll(Collection collection, Iterator elements) {
      boolean wasModified = false;

      while(elements.hasNext()) {
         wasModified |= collection.add(elements.next());
      }

      return wasModified;
   }

   // branch-free clamp to 0..255
   public static int clampByte(int value) {
      // value >> 31 is -1 for negatives, so the mask zeroes them; the second step keeps the value
      // only when it is below 255. Examples: 300 gives 255, -5 gives 0, 100 stays 100.
      int shifted = (value & ~(value >> 31)) - 255;
      return (shifted & shifted >> 31) + 255;
   }

   /**
    * Searches each child subtree in child order and returns the first hit; the given view itself
    * is never matched, and a view that is not a ViewGroup yields null.
    */
   public static View findViewInChildren(int id, View view) {
      if (!(view instanceof ViewGroup)) {
         return null;
      }
      ViewGroup group = (ViewGroup)view;
      int childCount = group.getChildCount();
      for(int i = 0; i < childCount; ++i) {
         View found = group.getChildAt(i).findViewById(id);
         if (found != null) {
            return found;
         }
      }
      return null;
   }

   /**
    * Removes the element it returns, so the iterator must support remove; an exhausted iterator
    * gives null.
    */
   public static Object pollNext(Iterator iterator) {
      if (iterator.hasNext()) {
         Object next = iterator.next();
         iterator.remove();
         return next;
      }
      return null;
   }

   public static void writeLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
      byte[] bytes = new byte[byteCount];

      for(int i = 0; i < byteCount; ++i) {
         // Byte i takes bits 8i..8i+7, lowest byte first. Example: 0x1234 with 2 bytes writes 0x34
         // then 0x12; bits above byteCount bytes are dropped.
         bytes[i] = (byte)((int)(value >> i * 8 & 0xffL));
      }

      stream.write(bytes);
   }

   public static void writeShort(ByteArrayOutputStream stream, int value) throws IOException {
      writeLittleEndian(stream, value, 2);
   }

   /**
    * Children are deleted first so a directory is empty by the time its own delete runs.
    */
   public static void deleteRecursively(File file) {
      if (file != null && file.exists()) {
         // Something that exists but is neither a file nor a directory is left in place.
         if (!file.isFile()) {
            if (!file.isDirectory()) {
               return;
            }
            // listFiles returns null when the directory cannot be read; the directory delete is
            // still attempted.
            File[] files = file.listFiles();
            if (files != null) {
               for (File child : files) {
                  deleteRecursively(child);
               }
            }
         }
         file.delete();
      }
   }

   /**
    * Returns null for a missing record, empty data, JSON that fails to parse, or a parsed object
    * without a name.
    */
   public static VodInfo loadVodInfo(String sourceKey, String vodId, String vodTitle) {
      VodRecord record = findRecord(sourceKey, vodId, vodTitle);
      if (record == null) {
         return null;
      }
      try {
         String dataJson = record.dataJson;
         // The null check is also covered by TextUtils.isEmpty, which treats null as empty.
         if (dataJson != null && !TextUtils.isEmpty(dataJson)) {
            VodInfo info = new GsonBuilder().addSerializationExclusionStrategy(sExclusionStrategy).create()
                  .fromJson(record.dataJson, new VodInfoTypeToken().getType());
            if (info.name == null) {
               return null;
            }
            return info;
         }
      } catch (Exception e) {
         // unreadable record data counts as no record
      }
      return null;
   }

   /**
    * Counterpart of deserialize; an IOException is reported and gives null rather than an
    * exception.
    */
   public static byte[] serialize(Object value) {
      ObjectOutputStream oos = null;
      ByteArrayOutputStream bos = null;
      try {
         bos = new ByteArrayOutputStream();
         oos = new ObjectOutputStream(bos);
         oos.writeObject(value);
         // Flushing before toByteArray makes sure the object stream's buffered bytes have reached
         // the array.
         oos.flush();
         return bos.toByteArray();
      } catch (IOException e) {
         ErrorReporter.report(e);
         return null;
      } finally {
         closeQuietly(oos);
         closeQuietly(bos);
      }
   }

   /**
    * Inflates exactly compressedSize bytes into a buffer of exactly uncompressedSize bytes,
    * reading 2048 bytes at a time.
    */
   public static byte[] inflateStream(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
      Inflater inflater = new Inflater();

      byte[] uncompressedData;
      try {
         uncompressedData = new byte[uncompressedSize];
         byte[] buffer = new byte[2048];
         int bytesRead = 0;
         int bytesInflated = 0;

         // Stops on the end of the deflate stream, on a dictionary request, or once the expected
         // compressed byte count has been read.
         while(!inflater.finished() && !inflater.needsDictionary() && bytesRead < compressedSize) {
            int readCount = stream.read(buffer);
            if (readCount < 0) {
               throw new IllegalStateException("Invalid zip data. Stream ended after " + bytesRead + " bytes. Expected " + compressedSize + " bytes");
            }

            inflater.setInput(buffer, 0, readCount);
            // Caps output at the space left, so inflate cannot write past the end of
            // uncompressedData.
            int remaining = uncompressedSize - bytesInflated;

            try {
               bytesInflated += inflater.inflate(uncompressedData, bytesInflated, remaining);
               bytesRead += readCount;
            } catch (DataFormatException e) {
               throw new IllegalStateException(e.getMessage());
            }
         }

         // Both checks must pass: the exact compressed byte count was read, and the deflate stream
         // reached its end marker.
         if (bytesRead != compressedSize) {
            throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + bytesRead);
         }

         if (!inflater.finished()) {
            throw new IllegalStateException("Inflater did not finish");
         }
      } finally {
         // Frees the inflater's native memory on every path, including the thrown errors above.
         inflater.end();
      }

      return uncompressedData;
   }

   /**
    * Reads exactly byteCount bytes and assembles them lowest byte first. Example: bytes 0x34, 0x12
    * give 0x1234.
    */
   public static long readLittleEndianLong(InputStream stream, int byteCount) throws IOException {
      byte[] bytes = readFully(stream, byteCount);
      long value = 0L;

      for(int i = 0; i < byteCount; ++i) {
         // Masking with 0xff stops a byte of 0x80 or more from sign-extending into the higher
         // bits.
         value += (long)(bytes[i] & 0xff) << i * 8;
      }

      return value;
   }

   public static boolean isFastSearchMode() {
      return Cache.get("fast_search_mode", Boolean.FALSE).booleanValue();
   }

   /**
    * needShow comes from the existing window's config, defaulting to true when no window or config
    * is registered for the tag.
    */
   public static void setFloatVisible(String tag, boolean visible) {
      FloatWindowHolder window = FloatWindows.windowMap.get(tag);
      FloatConfig config;
      boolean needShow;
      if (window != null && (config = window.config) != null) {
         needShow = config.getNeedShow$library_release();
      } else {
         needShow = true;
      }

      // Nothing happens when no window is found for the tag; otherwise visible maps to VISIBLE and
      // hidden to GONE.
      FloatWindowHolder target = FloatWindows.getWindow(tag);
      if (target != null) {
         target.setVisible(visible ? View.VISIBLE : View.GONE, needShow);
      }
   }

   /**
    * Concatenates with the prefix first, so a null value becomes the text "null".
    */
   public static String prefixWith(Object value, String prefix) {
      return prefix + value;
   }

   /**
    * Returns up to limit newest entries from history, after trimming the table to the history_size
    * setting; rows with unreadable data are skipped.
    */
   public static ArrayList<VodInfo> getHistory(int limit, boolean includeI99) {
      VodRecordDao dao = DatabaseProvider.getInstance().getDatabase();
      SqlQuery countQuery = SqlQuery.acquire(0, "select count(*) from vodRecord");
      RecordDatabase database = dao.database;
      database.assertNotMainThread();
      Cursor countCursor = database.query(countQuery, null);
      int recordCount;
      try {
         // An empty result cursor counts as zero rows.
         recordCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
      } finally {
         countCursor.close();
         countQuery.release();
      }

      // Trimming happens only when the table exceeds the setting, default 20, so most calls do no
      // write.
      int historySize = Cache.get("history_size", Integer.valueOf(20)).intValue();
      if (recordCount > historySize) {
         DatabaseProvider.getInstance().getDatabase().trimRecords(historySize);
      }

      ArrayList<VodRecord> recordList;
      // The two branches differ only in the WHERE clause: without includeI99, rows flagged i99 = 1
      // by saveRecord are left out.
      if (includeI99) {
         VodRecordDao listDao = DatabaseProvider.getInstance().getDatabase();
         SqlQuery query = SqlQuery.acquire(1, "select * from vodRecord order by updateTime desc limit ?");
         query.bindLong(1, limit);
         RecordDatabase listDatabase = listDao.database;
         listDatabase.assertNotMainThread();
         Cursor cursor = listDatabase.query(query, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
            int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            recordList = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               VodRecord record = new VodRecord();
               record.setId(cursor.getInt(idIndex));
               if (cursor.isNull(vodIdIndex)) {
                  record.vodId = null;
               } else {
                  record.vodId = cursor.getString(vodIdIndex);
               }
               if (cursor.isNull(vodTitleIndex)) {
                  record.vodTitle = null;
               } else {
                  record.vodTitle = cursor.getString(vodTitleIndex);
               }
               record.updateTime = cursor.getLong(updateTimeIndex);
               if (cursor.isNull(sourceKeyIndex)) {
                  record.sourceKey = null;
               } else {
                  record.sourceKey = cursor.getString(sourceKeyIndex);
               }
               record.i99 = cursor.getInt(i99Index);
               if (cursor.isNull(dataJsonIndex)) {
                  record.dataJson = null;
               } else {
                  record.dataJson = cursor.getString(dataJsonIndex);
               }
               recordList.add(record);
            }
         } finally {
            cursor.close();
            query.release();
         }
      } else {
         VodRecordDao listDao = DatabaseProvider.getInstance().getDatabase();
         SqlQuery query = SqlQuery.acquire(1, "select * from vodRecord where `i99`!=1  order by updateTime desc limit ?");
         query.bindLong(1, limit);
         RecordDatabase listDatabase = listDao.database;
         listDatabase.assertNotMainThread();
         Cursor cursor = listDatabase.query(query, null);
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int vodIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodId");
            int vodTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vodTitle");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int sourceKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
            int i99Index = CursorUtil.getColumnIndexOrThrow(cursor, "i99");
            int dataJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dataJson");
            recordList = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
               VodRecord record = new VodRecord();
               record.setId(cursor.getInt(idIndex));
               if (cursor.isNull(vodIdIndex)) {
                  record.vodId = null;
               } else {
                  record.vodId = cursor.getString(vodIdIndex);
               }
               if (cursor.isNull(vodTitleIndex)) {
                  record.vodTitle = null;
               } else {
                  record.vodTitle = cursor.getString(vodTitleIndex);
               }
               record.updateTime = cursor.getLong(updateTimeIndex);
               if (cursor.isNull(sourceKeyIndex)) {
                  record.sourceKey = null;
               } else {
                  record.sourceKey = cursor.getString(sourceKeyIndex);
               }
               record.i99 = cursor.getInt(i99Index);
               if (cursor.isNull(dataJsonIndex)) {
                  record.dataJson = null;
               } else {
                  record.dataJson = cursor.getString(dataJsonIndex);
               }
               recordList.add(record);
            }
         } finally {
            cursor.close();
            query.release();
         }
      }

      ArrayList<VodInfo> infoList = new ArrayList<>();
      for (VodRecord record : recordList) {
         VodInfo info = null;
         try {
            String dataJson = record.dataJson;
            if (dataJson != null && !TextUtils.isEmpty(dataJson)) {
               info = new GsonBuilder().addSerializationExclusionStrategy(sExclusionStrategy).create()
                     .fromJson(record.dataJson, new HistoryInfoTypeToken().getType());
               // sourceKey is taken from the row column and overrides whatever the JSON held.
               info.sourceKey = record.sourceKey;
            } else {
               info = null;
            }
         } catch (Exception e) {
            // A row whose JSON cannot be parsed is printed and left out, so the result can be
            // shorter than the row count.
            e.printStackTrace();
         }
         if (info != null) {
            infoList.add(info);
         }
      }
      return infoList;
   }

   /**
    * MATCH_DEFAULT_ONLY counts only activities that accept the default category, the same set
    * startActivity would choose from.
    */
   public static boolean isIntentResolvable(Intent intent, Activity activity) {
      return activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
   }

   /**
    * Returns exactly -1, 0 or 1, unlike subtraction, which can overflow for far-apart values.
    */
   public static int compareInts(int first, int second) {
      return first < second ? -1 : first == second ? 0 : 1;
   }

   /**
    * Uses the fastest compression level; the output is a zlib stream that Inflater can read back.
    */
   public static byte[] deflate(byte[] src) throws IOException {
      Deflater deflater = new Deflater(Deflater.BEST_SPEED);
      ByteArrayOutputStream bout = new ByteArrayOutputStream();

      // Closing the stream in try-with-resources writes the final deflate block, so bout holds the
      // complete output only after this block.
      try (DeflaterOutputStream out = new DeflaterOutputStream(bout, deflater)) {
         out.write(src);
      } finally {
         // A Deflater passed into DeflaterOutputStream is not ended by it, so its native memory is
         // freed here.
         deflater.end();
      }
      return bout.toByteArray();
   }

   /**
    * Empty default that subclasses may override.
    */
   public void onRefreshData() {
   }

   /**
    * Reports disabled unless a subclass overrides it.
    */
   public boolean isEnabled() {
      return false;
   }

   /**
    * For the VPN permission, returns the system consent intent unless PermissionUtil.canResolve
    * rejects it, in which case VPN settings open instead; every other permission goes straight to
    * VPN settings.
    */
   public Intent prepareVpnIntent(Context context, String permission) {
      if (PermissionUtil.matches(permission, "android.permission.BIND_VPN_SERVICE")) {
         Intent intent = VpnService.prepare(context);
         // VpnService.prepare returns null once the app already holds VPN consent, so the
         // resolvability check decides what happens then.
         return !PermissionUtil.canResolve(context, intent) ? SettingsIntents.openVpnSettings(context) : intent;
      }
      return SettingsIntents.openVpnSettings(context);
   }

   /**
    * Any other permission passes; the VPN permission passes only when prepare returns null,
    * meaning consent was already given.
    */
   public boolean canStartVpn(Context context, String permission) {
      return !PermissionUtil.matches(permission, "android.permission.BIND_VPN_SERVICE") || VpnService.prepare(context) == null;
   }

   /**
    * Subclass hook with no default; what it must do is defined by each subclass.
    */
   public abstract void onReady();

   public abstract void onInitialize();

   // lets a checked Throwable escape without a throws clause
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased at run time, so this cast checks nothing and the Throwable is
      // thrown as is; the declared return type only lets callers write throw sneakyThrow(...).
      throw (T)thrown;
   }
}
