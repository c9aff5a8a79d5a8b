/*
 * Static helpers that each fold a few calls into one. They join values into strings or
 * StringBuilders, pass the result to a log, a TextView, a map, a Bundle or an Intent, or do small
 * index and spacing arithmetic. No method keeps state between calls. Many append to a caller's
 * StringBuilder, so whatever the builder already held is part of what gets returned, shown or
 * logged.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.bean.ShrinkBean;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.resolve.person.PersonResolve;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.googlecode.mp4parser.RequiresParseDetailAspect;
import com.googlecode.mp4parser.h264.read.CAVLCReader;
import com.huawei.hms.support.log.HMSLog;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.debug.UMLogUtils;

import io.reactivex.ObservableEmitter;
import io.rong.common.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.utils.WXLogUtils;
import org.apache.weex.utils.WXUtils;
import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.mp4parser.aspectj.lang.JoinPoint;
import org.xmlpull.v1.XmlPullParser;

/**
 * Static shortcuts for common string building, logging, map and bundle filling calls.
 */
public class CommonHelper {

    /**
     * Reads at the sum of the three positions, so a base, a field offset and a loop index can be
     * passed separately; for example 10, 2 and 3 read position 15.
     */
    public static char charAtLexer(int base, int offset, int index, JSONLexerBase lexer) {
        return lexer.charAt(base + offset + index);
    }

    /**
     * Same three-part position sum as charAtLexer, read from a JSONScanner instead.
     */
    public static char charAtScanner(int base, int offset, int index, JSONScanner scanner) {
        return scanner.charAt(base + offset + index);
    }

    /**
     * Maps value from a frame starting at origin into one scaled by scale and shifted by offset;
     * value 5, origin 1, scale 2 and offset 3 give (5 - 1) * 2 + 3 = 11.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    /**
     * Integer form of scaleOffset that divides last, so truncation happens once: (250 - 50) * 3 /
     * 4 = 150. The product is taken in int, so large inputs wrap before the division, and divisor
     * 0 throws ArithmeticException.
     */
    public static int scaledRatio(int value, int origin, int scale, int divisor) {
        return (value - origin) * scale / divisor;
    }

    /**
     * Flattens a row and column into one index; row 2, rowSize 10, column 3, extra 1, stride 4 and
     * offset 8 give (20 + 3 + 1) * 4 + 8 = 104.
     */
    public static int linearIndex(int row, int rowSize, int column, int extra, int stride, int offset) {
        return (row * rowSize + column + extra) * stride + offset;
    }

    /**
     * The value is added to the list before searching, so it is kept even when the search finds
     * nothing; the search starts at start + offset and yields -1 when ch is absent, and
     * String.indexOf treats a negative start as 0.
     */
    public static int addIndexOf(int value, List list, int start, int offset, String text, int ch) {
        list.add(Integer.valueOf(value));
        return text.indexOf(ch, start + offset);
    }

    /**
     * Converts size from dp to pixels, takes it off total and splits the rest evenly; if size came
     * to 30 px, total 1080 and count 3 give 350, and count 0 throws ArithmeticException.
     */
    public static int dividedSpace(Context context, int size, int total, int count) {
        return (total - FZUtils.dpToPx(context, size)) / count;
    }

    /**
     * Like dividedSpace but takes one dp width off per item before dividing; 30 px times 3 items
     * from 1080 leaves 990, and divisor 2 gives 495.
     */
    public static int spaceAfterItems(Context context, int size, int itemCount, int total, int divisor) {
        return (total - FZUtils.dpToPx(context, size) * itemCount) / divisor;
    }

    /**
     * Flags are cleared before the new ones are added, so a flag present in both masks ends up
     * set. The decor view's current system UI visibility is returned without change.
     */
    public static int applyStatusBarStyle(Window win, int clearFlags, int addFlags, int statusBarColor) {
        win.clearFlags(clearFlags);
        win.addFlags(addFlags);
        win.setStatusBarColor(statusBarColor);
        return win.getDecorView().getSystemUiVisibility();
    }

    /**
     * Gives the position just past the word when it begins at start; a three-letter word at 4 ends
     * at 7.
     */
    public static int wordLengthOffset(GradeResult.WordResult word, int start) {
        return word.getWord().length() + start;
    }

    /**
     * Only the word is lowercased, not text, so text must already be lowercase for the match to
     * ignore case; -1 means the word was not found from start onward.
     */
    public static int indexOfWord(GradeResult.WordResult word, String text, int start) {
        return text.indexOf(word.getWord().toLowerCase(), start);
    }

    /**
     * The hash plus offset is multiplied in int arithmetic, so the result wraps silently on
     * overflow and may be negative.
     */
    public static int scaledHash(String text, int offset, int factor) {
        return (text.hashCode() + offset) * factor;
    }

    /**
     * first and second are appended before the lookup, so the builder keeps them even when the
     * call fails. getDeclaredMethod sees only methods declared on the context's exact runtime
     * class, not inherited ones. Any lookup or invocation failure, including an exception thrown
     * inside var itself, is rethrown as an unchecked IllegalStateException.
     */
    public static int appendVar(StringBuilder builder, String first, String second, Object context) {
        builder.append(first);
        builder.append(second);
        // ASMDeserializerFactory.Context is not public, so its var(String) is reached by reflection.
        try {
            java.lang.reflect.Method var = context.getClass().getDeclaredMethod("var", String.class);
            var.setAccessible(true);
            return (Integer) var.invoke(context, builder.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds an explicit Intent for cls with one string extra; newIntent below does the same
     * through Intent's chained putExtra.
     */
    public static Intent createExtraIntent(Context context, Class cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }

    /**
     * One-entry Bundle holding a single string.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * If key2 equals key1, the second putString replaces the first and leaves one entry.
     */
    public static Bundle bundleOfPair(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * Both pairs go into the caller's map before the DubProviderManager singleton is returned, so
     * the map is filled by the time the caller chains onto the manager; putPairsAndGetProvider
     * follows the same order.
     */
    public static DubProviderManager putPairsAndGetDub(HashMap map, String key1, String value1, String key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
        return DubProviderManager.getInstance();
    }

    /**
     * Walks from the singleton to its login provider and then to the user; a null provider makes
     * this throw NullPointerException.
     */
    public static User currentDubUser() {
        return DubProviderManager.getInstance().getLoginProvider().getUser();
    }

    /**
     * The event is tracked first, and then a fresh PersonResolve that does not depend on the event
     * is returned.
     */
    public static PersonResolve trackAndResolve(ITrackProvider provider, String event, Map params) {
        provider.track(event, params);
        return new PersonResolve();
    }

    /**
     * Starts an OriginJump for cls and returns what putIntExtra returns, so the caller can keep
     * chaining extras.
     */
    public static OriginJump originJumpWithInt(Context context, Class cls, String key, int value) {
        return new OriginJump(context, cls).putIntExtra(key, value);
    }

    /**
     * The text color is set before the list lookup, so a bad index throws only after the view has
     * already changed.
     */
    public static Object setColorAndGet(Resources resources, int colorRes, TextView view, List list, int index) {
        view.setTextColor(resources.getColor(colorRes));
        return list.get(index);
    }

    /**
     * Counts from the end: fromEnd 1 gives the last element, index 4 of a five-item list; fromEnd
     * 0 or more than the size is out of range and throws IndexOutOfBoundsException.
     */
    public static Object fromEndArrayList(ArrayList list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Same counting from the end as fromEndArrayList, for any List.
     */
    public static Object fromEndList(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * The number comes first, then the text: 5 and " min" give "5 min".
     */
    public static String concatIntString(int value, String text) {
        return value + text;
    }

    /**
     * This and the other append helpers change the caller's builder and return its whole contents,
     * including earlier text. Hex output has no prefix or padding, so 255 appends "ff".
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * Each part goes through string concatenation, so a missing adapter or layout manager prints
     * as "null" instead of failing; the view itself must not be null.
     */
    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * getName gives the binary name, so a nested class appears with a dollar sign between outer
     * and inner names.
     */
    public static String appendClassName(Class cls, StringBuilder builder) {
        builder.append(cls.getName());
        return builder.toString();
    }

    /**
     * toString gives the exception's class name, followed by ": " and the message when there is
     * one.
     */
    public static String appendExceptionString(Exception ex, StringBuilder builder) {
        builder.append(ex.toString());
        return builder.toString();
    }

    /**
     * The concat helpers below use Java string concatenation, so a null piece appears as "null".
     */
    public static String concatStringInt(String text, int value) {
        return text + value;
    }

    public static String concatStringIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatStringIntStringInt(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String concatStringIntStringIntString(String prefix, int first, String middle, int second, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    public static String concatStringLong(String text, long value) {
        return text + value;
    }

    public static String concatStringLongString(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The fragment is rendered through its own toString.
     */
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * The file is rendered as its path string.
     */
    public static String concatFile(String prefix, File file) {
        return prefix + file;
    }

    public static String concatFileString(String prefix, File file, String suffix) {
        return prefix + file + suffix;
    }

    /**
     * Class.toString adds "class " or "interface " before the name, unlike appendClassName, which
     * uses getName.
     */
    public static String concatClass(String prefix, Class cls) {
        return prefix + cls;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * A new SimpleDateFormat is built on each call with the default locale and time zone, so no
     * formatter is shared between calls; an invalid pattern throws IllegalArgumentException.
     */
    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * The float is written in Float.toString form, so 1.5f gives "1.5" and 2f gives "2.0".
     */
    public static String appendFloatString(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * ch is appended as a character, not as its numeric code.
     */
    public static String appendIntChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendObjectString(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Both chars are appended as characters, so "a", ':' and ' ' give "a: ".
     */
    public static String appendStringChars(StringBuilder builder, String text, char first, char second) {
        builder.append(text);
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendStringInt(StringBuilder builder, String text, int value) {
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    /**
     * e.toString() is used, so a throwable without a message still shows its class name.
     */
    public static String appendStringsThrowable(StringBuilder builder, String first, String second, Throwable e) {
        builder.append(first);
        builder.append(second);
        builder.append(e.toString());
        return builder.toString();
    }

    /**
     * The list is appended through its toString, for example "[1, 2]".
     */
    public static String appendListChar(StringBuilder builder, List list, char ch) {
        builder.append(list);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendThrowableString(Throwable e, StringBuilder builder) {
        builder.append(e.toString());
        return builder.toString();
    }

    /**
     * The number follows the DecimalFormat's pattern and rounding; pattern "0.00" turns 3.14159
     * into "3.14".
     */
    public static String appendFormattedDouble(DecimalFormat decimalFormat, double value, StringBuilder builder, String suffix) {
        builder.append(decimalFormat.format(value));
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * getName gives the current tag name; on events without a name it is null and "null" is
     * appended.
     */
    public static String appendParserName(XmlPullParser parser, StringBuilder builder) {
        builder.append(parser.getName());
        return builder.toString();
    }

    /**
     * Does two separate jobs: the map receives value joined to text (3 and "px" store "3px"), and
     * the returned builder is new and starts with start's digits, for example "12".
     */
    public static StringBuilder putConcatReturnBuilder(int value, String text, HashMap map, String key, int start) {
        map.put(key, value + text);
        return new StringBuilder().append(start);
    }

    /**
     * The instruction is emitted on the writer first; the empty builder returned has no link to
     * it.
     */
    public static StringBuilder visitMethodInsnBuilder(MethodWriter writer, int opcode, String owner, String name, String desc) {
        writer.visitMethodInsn(opcode, owner, name, desc);
        return new StringBuilder();
    }

    /**
     * Joins five strings into a fresh builder; null arguments append "null".
     */
    public static StringBuilder concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Runs the aspect's before advice for point, then returns a builder seeded with text.
     */
    public static StringBuilder aspectBeforeBuilder(JoinPoint point, String text) {
        RequiresParseDetailAspect.aspectOf().before(point);
        return new StringBuilder(text);
    }

    /**
     * The view shows value joined to suffix, so 3 and "/10" display "3/10".
     */
    public static void setTextIntString(int value, String suffix, TextView view) {
        view.setText(value + suffix);
    }

    /**
     * Packs code, message and detail into a UiError and hands it to the listener in the same call.
     */
    public static void notifyUiError(int code, String message, String detail, IUiListener listener) {
        listener.onError(new UiError(code, message, detail));
    }

    /**
     * The value is joined before it is stored, so the map holds a String: 7 and "s" store "7s".
     */
    public static void putConcatInt(int value, String text, Map map, String key) {
        map.put(key, value + text);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background
     * without reporting failure.
     */
    public static void putBooleanApply(SharedPreferences sp, String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * TypedArray.getColor falls back to defaultColor when the index holds no value; the color is
     * boxed before it is added.
     */
    public static void addColor(TypedArray array, int index, int defaultColor, ArrayList list) {
        list.add(Integer.valueOf(array.getColor(index, defaultColor)));
    }

    /**
     * The video's id and title go under the caller's keys; if the keys are equal, only the title
     * remains.
     */
    public static void putVideoFields(FZICourseVideo video, HashMap map, String idKey, String titleKey) {
        map.put(idKey, video.getId());
        map.put(titleKey, video.getTitle());
    }

    public static void setMoreViewHolder(SwipeRefreshRecyclerView lvData) {
        lvData.setMoreViewHolder(new VerticalMoreViewHolder());
    }

    /**
     * The core error code's integer is mapped to a RongIMClient.ErrorCode through valueOf and
     * reported on the callback.
     */
    public static void invokeOperationError(IRongCoreEnum.CoreErrorCode code, RongIMClient.OperationCallback callback) {
        callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
    }

    /**
     * Same code mapping as invokeOperationError, for a result callback.
     */
    public static void invokeResultError(IRongCoreEnum.CoreErrorCode code, RongIMClient.ResultCallback callback) {
        callback.onError(RongIMClient.ErrorCode.valueOf(code.getValue()));
    }

    /**
     * A null message appends "null"; the joined text is logged at error level.
     */
    public static void logExceptionFz(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        FZLogger.error(tag, sb.toString());
    }

    /**
     * The text is encoded from its UTF-8 bytes with the given Base64 flags. The buffer then
     * receives the builder's whole contents, so earlier builder text is copied too: builder "id="
     * and text "hi" with NO_WRAP put "id=aGk=" into the buffer.
     */
    public static void encodeBase64ToBuffer(String text, int flags, StringBuilder builder, StringBuffer buffer) {
        builder.append(Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), flags));
        buffer.append(builder.toString());
    }

    /**
     * The message is wrapped in a plain Throwable, so subscribers receive no exception subtype or
     * cause.
     */
    public static void emitError(String message, ObservableEmitter emitter) {
        emitter.onError(new Throwable(message));
    }

    /**
     * The exception is joined through its toString, not its stack trace.
     */
    public static void logErrorException(String message, Exception e, String tag) {
        Log.e(tag, message + e);
    }

    public static void setTextTwoStrings(String first, String second, TextView view) {
        view.setText(first + second);
    }

    public static void logInfoConcat(String first, String second, String tag) {
        FZLogger.debug(tag, first + second);
    }

    /**
     * The three pieces are joined with no separator into one statement, so any spaces between them
     * must already be in the pieces.
     */
    public static void execSqlConcat(String first, String second, String third, Database db) {
        db.execSQL(first + second + third);
    }

    public static void putConcatStrings(String first, String second, HashMap map, String key) {
        map.put(key, first + second);
    }

    /**
     * Same as logErrorException, for any Throwable.
     */
    public static void logErrorThrowable(String message, Throwable e, String tag) {
        Log.e(tag, message + e);
    }

    /**
     * The setText and log helpers from here build on the caller's builder, so its earlier text is
     * shown or logged as well.
     */
    public static void appendIntSetText(StringBuilder builder, int value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    public static void logBuilderInt(StringBuilder builder, int value, String tag) {
        builder.append(value);
        FZLogger.debug(tag, builder.toString());
    }

    public static void setTextBuilderInt(StringBuilder builder, int value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * Only changes the builder; nothing is returned.
     */
    public static void appendCharString(StringBuilder builder, String first, char ch, String second) {
        builder.append(first);
        builder.append(ch);
        builder.append(second);
    }

    public static void setTextBuilderString(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }

    public static void logBuilderString(StringBuilder builder, String text, String tag) {
        builder.append(text);
        FZLogger.debug(tag, builder.toString());
    }

    public static void setTextBuilderTwoStrings(StringBuilder builder, String first, String second, TextView view) {
        builder.append(first);
        builder.append(second);
        view.setText(builder.toString());
    }

    public static String appendThreeString(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Same appends as appendFourString, but returns nothing.
     */
    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * target receives the builder's full contents, not only first and second.
     */
    public static void appendToOtherBuilder(StringBuilder builder, String first, String second, StringBuilder target) {
        builder.append(first);
        builder.append(second);
        target.append(builder.toString());
    }

    /**
     * The map stores a String snapshot, so later appends to builder do not change the stored
     * value.
     */
    public static void appendAndPut(StringBuilder builder, String text, HashMap map, String key) {
        builder.append(text);
        map.put(key, builder.toString());
    }

    /**
     * Logs at debug level, unlike logExceptionFz, which logs at error level.
     */
    public static void logThrowableFz(Throwable e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        FZLogger.debug(tag, builder.toString());
    }

    /**
     * The date is taken at call time and rendered in the formatter's own time zone.
     */
    public static void appendNow(SimpleDateFormat dateFormat, StringBuilder builder) {
        builder.append(dateFormat.format(new Date()));
    }

    /**
     * titleKey is written after key, so if the two are equal the title wins.
     */
    public static void putVipTitle(HashMap map, String key, String value, VipModuleDataItem item, String titleKey) {
        map.put(key, value);
        map.put(titleKey, item.getTitle());
    }

    public static void logJsonExceptionRLog(JSONException e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        RLog.e(tag, builder.toString());
    }

    public static void addShrinkBean(boolean shrink, List list) {
        list.add(new ShrinkBean(shrink));
    }

    /**
     * The text is trimmed first, so input made only of whitespace counts as empty.
     */
    public static boolean isEditTextEmpty(EditText et) {
        return TextUtils.isEmpty(et.getText().toString().trim());
    }

    /**
     * A relative path is resolved against the process's working directory.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The label passed to readBool is prefix, index and suffix joined, so "a[", 2 and "]" give
     * "a[2]"; an IOException from the reader propagates.
     */
    public static boolean readBoolFromReader(String prefix, int index, String suffix, CAVLCReader reader) throws IOException {
        return reader.readBool(new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    /**
     * The parameter order is the reverse of WXUtils.getBoolean(value, default).
     */
    public static boolean getWxBoolean(boolean defaultValue, Object value) {
        return WXUtils.getBoolean(value, defaultValue);
    }

    /**
     * Unlike spaceAfterItems, the leftover is not divided: 30 px times 3 from 1080 leaves 990, and
     * the result goes negative when the items need more than total.
     */
    public static int remainingSpace(Context context, int size, int count, int total) {
        return total - FZUtils.dpToPx(context, size) * count;
    }

    /**
     * Builds the label the same way as readBoolFromReader, but reads with readUE.
     */
    public static int readUeFromReader(String prefix, int index, String suffix, CAVLCReader reader) throws IOException {
        return reader.readUE(new StringBuilder(prefix).append(index).append(suffix).toString());
    }

    public static User currentMineUser() {
        return MineProviderManager.getInstance().getmLoginProvider().getUser();
    }

    /**
     * String counterpart of originJumpWithInt.
     */
    public static OriginJump originJumpWithString(Context context, Class cls, String key, String value) {
        return new OriginJump(context, cls).putStringExtra(key, value);
    }

    public static ProviderManager putPairsAndGetProvider(HashMap map, String key1, String value1, String key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
        return ProviderManager.getInstance();
    }

    /**
     * Builds a route for path and navigates with no context or extras; the caller casts the
     * navigation result, which comes back as an Object.
     */
    public static Object arouterNavigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    /**
     * The end is the length plus endOffset, so endOffset is usually zero or negative: "abcdef"
     * with endOffset -2 and start 1 gives substring(1, 4) = "bcd". Bounds outside the text throw
     * StringIndexOutOfBoundsException.
     */
    public static String substringFromStart(String text, int endOffset, int start) {
        return text.substring(start, text.length() + endOffset);
    }

    public static String concatTwoStrings(String first, String second) {
        return first + second;
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoString(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourString(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The newBuilder helpers return fresh builders, so the caller can keep appending before
     * calling toString.
     */
    public static StringBuilder newBuilderIntString(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderIntStringIntString(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }

    public static StringBuilder newBuilderLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void logExceptionMedia(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        FZMediaLog.e(tag, builder.toString());
    }

    public static void logWarnExo(String first, String second, String tag) {
        com.google.android.exoplayer2.util.Log.w(tag, first + second);
    }

    /**
     * Appends the full stack trace instead of just the message, so sb can grow large.
     */
    public static void logThrowableWx(Throwable e, StringBuilder sb, String tag) {
        sb.append(WXLogUtils.getStackTrace(e));
        WXLogUtils.e(tag, sb.toString());
    }

    /**
     * Mirror of substringFromStart with the offset subtracted: "abcdef" with endOffset 2 and start
     * 1 also gives "bcd".
     */
    public static String substringFromEnd(String text, int endOffset, int start) {
        return text.substring(start, text.length() - endOffset);
    }

    /**
     * new StringBuilder(first) throws NullPointerException for a null first, whereas
     * concatThreeStrings prints "null".
     */
    public static String concatThreeBuilder(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static StringBuilder newBuilderOf(String header) {
        return new StringBuilder().append(header);
    }

    /**
     * first must not be null here either, because it seeds the builder.
     */
    public static StringBuilder newBuilderTwo(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /**
     * If key2 equals key1, the map keeps one entry holding value2.
     */
    public static HashMap hashMapOfTwo(String key1, String value1, String key2, String value2) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        return hashMap;
    }

    public static void logExceptionHms(Exception ex, StringBuilder builder, String tag) {
        builder.append(ex.getMessage());
        HMSLog.e(tag, builder.toString());
    }

    /**
     * Logs through android.util.Log at debug level.
     */
    public static void logDebugInt(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder newBuilderStrings(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static void logExceptionDebugger(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        DebugLogger.e(tag, builder.toString());
    }

    public static void logDebugIntFz(String message, int value, String tag) {
        FZLogger.debug(tag, message + value);
    }

    public static StringBuilder newBuilderThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static HashMap hashMapOfOne(String key, String value) {
        HashMap hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    public static void logWarnInt(String message, int value, String tag) {
        com.google.android.exoplayer2.util.Log.w(tag, message + value);
    }

    public static void logDebugRLog(String message, int value, String tag) {
        io.rong.common.rlog.RLog.d(tag, message + value);
    }

    public static void logInfoInt(String message, int value, String tag) {
        FZLogger.info(tag, message + value);
    }

    /**
     * Overloads are chosen by argument type: an int value takes this version and a String the next
     * one.
     */
    public static String concat(StringBuilder builder, int value, String text) {
        return builder.append(value).append(text).toString();
    }

    public static String concat(StringBuilder builder, String value, String text) {
        return builder.append(value).append(text).toString();
    }

    /** Appends today's date in the given format and returns the whole text. */
    public static String appendCurrentDate(SimpleDateFormat format, StringBuilder builder) {
        builder.append(format.format(new Date()));
        return builder.toString();
    }

    // Further names that callers use for the same small jobs as the helpers above.

    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // The Object value goes through String.valueOf, so null appends "null".
        return builder.append(value).append(suffix).toString();
    }

    /**
     * Logs at debug level; infoAppend below logs at info level.
     */
    public static void appendAndLog(StringBuilder builder, Object value, String tag) {
        builder.append(value);
        FZLogger.debug(tag, builder.toString());
    }

    public static void infoAppend(StringBuilder builder, String text, String tag) {
        builder.append(text);
        FZLogger.info(tag, builder.toString());
    }

    public static void infoConcat(String first, String second, String tag) {
        FZLogger.info(tag, first + second);
    }

    /** Appends the error's message to the builder and logs the whole text as an error. */
    public static void logException(Throwable e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        FZLogger.error(tag, builder.toString());
    }

    /** Unlike logThrowable, the throwable itself (class and message) is appended. */
    public static void appendThrowableAndLog(Throwable e, StringBuilder builder, String tag) {
        builder.append(e);
        FZLogger.error(tag, builder.toString());
    }

    public static void appendAndSetText(StringBuilder builder, Object value, String suffix, TextView view) {
        builder.append(value).append(suffix);
        view.setText(builder.toString());
    }

    public static void setTextBuilderWithBlankThird(StringBuilder builder, String first, String second, TextView view) {
        builder.append(first).append(second);
        view.setText(builder.toString());
    }

    public static void setTextConcat(Object value, String suffix, TextView view) {
        view.setText(value + suffix);
    }

    /**
     * A null header throws NullPointerException from the StringBuilder constructor.
     */
    public static StringBuilder builderOf(String header) {
        return new StringBuilder(header);
    }

    public static String concatText(Object value, String text) {
        return value + text;
    }

    /** Adds (end - start) * factor to the running total. */
    public static float sumDuration(float end, float start, float factor, float total) {
        // With end 5.5, start 2, factor 1000 and total 100, the result is 100 + 3.5 * 1000 = 3600.
        return total + (end - start) * factor;
    }

    /** Puts value + text under key. */
    public static void putConcat(Object value, String text, Map map, String key) {
        // A null value stores "null" joined to text.
        map.put(key, value + text);
    }

    /**
     * Intent.putExtra returns the same Intent, so the chain yields the new Intent with its extra.
     */
    public static Intent newIntent(Context context, Class cls, String key, String value) {
        return new Intent(context, cls).putExtra(key, value);
    }

    /**
     * An int argument binds to the int overload above; this one takes boxed or other objects and
     * produces the same text.
     */
    public static void setTextBuilderInt(StringBuilder builder, Object value, String suffix, TextView view) {
        builder.append(value);
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /**
     * Counterpart of the String overload above; only the parameter type differs.
     */
    public static void setTextBuilderString(StringBuilder builder, Object value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    /**
     * Unlike the four-String concatFour, this continues the builder's existing contents and
     * changes the builder.
     */
    public static String concatFour(StringBuilder builder, String second, String third, String fourth) {
        return builder.append(second).append(third).append(fourth).toString();
    }

}
