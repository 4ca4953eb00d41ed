/*
 * One class plays many unrelated roles, chosen by the kind set in each constructor. The untyped
 * fields primary and secondary hold whatever that role needs, and each method casts them to the
 * types it expects, so a method called on an instance built for another role fails with a cast or
 * null error. The roles include an in-memory media source over an asset file descriptor, a
 * ViewPager insets listener, a locked digest cache, an HTML fragment parse driver, a table-entry
 * consumer, node serialization callbacks, load callbacks for a DataLoader, a CREATE TABLE builder,
 * parse-list row colouring, a drag resize handler and a Future wrapper. For the media role,
 * getSize must run before readAt, because only getSize loads the bytes that readAt serves.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.ParseBean;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.adapter.ParseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public final class AssetMediaDataSource implements WindowCallback, ReadableSource, Resettable, IMediaDataSource, Sink, Listener, Holder, Tracker {
    /**
     * What primary and secondary hold depends on kind and the constructor used; several methods
     * replace or clear them later.
     */
    public Object primary;
    public Object secondary;
    // selects which of the roles below this instance plays
    public final int kind;

    /**
     * Kind 10 sets up a LockHolder as primary, which resolveKey uses as its digest cache, and a
     * pool as secondary, which computeDigest borrows from. Kind 12 leaves both fields null. Any
     * other kind gets an AtomicReference and a Cache, and putCache fills that Cache.
     */
    public AssetMediaDataSource(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = new LockHolder(1000L);
                this.secondary = PoolFactory.create(10, new MediaCodecHelper(13));
                return;
            case 12:
                break;
            default:
                this.primary = new AtomicReference<>();
                this.secondary = new Cache();
                break;
        }
    }

    public AssetMediaDataSource(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The boolean is ignored; only the argument order differs from the previous constructor.
     */
    public AssetMediaDataSource(Object primary, int kind, Object secondary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 6 leaves primary null, so toString skips the strengths loop until primary is set.
     */
    public AssetMediaDataSource(GoalRow row) {
        this.kind = 6;
        this.secondary = row;
    }

    /**
     * The Rect is reused as scratch space on every insets pass and is not allocated per call.
     */
    public AssetMediaDataSource(ViewPager viewPager) {
        this.kind = 15;
        this.secondary = viewPager;
        this.primary = new Rect();
    }

    /**
     * Columns are appended by addColumn and emitted by buildCreateTable in the order they were
     * added.
     */
    public AssetMediaDataSource(String tableName) {
        this.kind = 13;
        this.primary = tableName;
        this.secondary = new ArrayList();
    }

    /**
     * secondary stays null until getSize reads the whole asset into memory.
     */
    public AssetMediaDataSource(AssetFileDescriptor descriptor) {
        this.kind = 7;
        this.primary = descriptor;
    }

    public AssetMediaDataSource(Parser builder) {
        this.kind = 3;
        this.primary = builder;
        this.secondary = ErrorList.noTracking();
    }

    /**
     * The 4-byte BitBuffer is scratch space: consume copies each 4-byte entry into it and then
     * reads bit fields from it.
     */
    public AssetMediaDataSource(ItemHolder holder) {
        this.kind = 14;
        this.secondary = holder;
        this.primary = new BitBuffer(new byte[4], 4);
    }

    @Override // tv.danmaku.ijk.media.player.misc.IMediaDataSource
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Depends on getSize having filled secondary. A position at or past the end returns -1,
        // which marks end of data.
        if (position >= ((byte[]) this.secondary).length) {
            return -1;
        }
        // Reads past the end are shortened. With length 100, position = 90, size = 20 and a large
        // buffer, remaining = 10 and the 10 remaining bytes are copied and returned.
        if (size + position >= ((byte[]) this.secondary).length) {
            int remaining = (int) (((byte[]) this.secondary).length - position);
            if (remaining > buffer.length) {
                remaining = buffer.length;
            }
            size = remaining;
        }
        // position is narrowed to int here, so the data must stay within array range, which holds
        // because it lives in one byte array.
        System.arraycopy((byte[]) this.secondary, (int) position, buffer, offset, size);
        return size;
    }

    @Override // tv.danmaku.ijk.media.player.misc.IMediaDataSource
    public long getSize() throws IOException {
        // Returns the descriptor's declared length, not the size of the buffered bytes.
        long length = ((AssetFileDescriptor) this.primary).getLength();
        // The asset is read only on the first call; later calls reuse the cached array.
        if (((byte[]) this.secondary) == null) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // The stream is closed even if a read throws. An IOException leaves secondary null, so
            // the next call tries again.
            try (InputStream inStream = ((AssetFileDescriptor) this.primary).createInputStream()) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = inStream.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    outStream.write(buffer, 0, len);
                }
            }
            this.secondary = outStream.toByteArray();
        }
        return length;
    }

    @Override // tv.danmaku.ijk.media.player.misc.IMediaDataSource, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The null check lets close run twice. Clearing both fields makes any later readAt or
        // getSize call fail.
        if (this.primary != null) {
            ((AssetFileDescriptor) this.primary).close();
        }
        this.primary = null;
        this.secondary = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // The pager applies the insets to itself first; if that consumes them, the children are
        // not visited.
        WindowInsets applied = InsetsHelper.onApplyWindowInsets(view, insets);
        if (applied.impl.isConsumed()) {
            return applied;
        }
        ((Rect) this.primary).left = applied.getSystemWindowInsetLeft();
        ((Rect) this.primary).top = applied.getSystemWindowInsetTop();
        ((Rect) this.primary).right = applied.getSystemWindowInsetRight();
        ((Rect) this.primary).bottom = applied.getSystemWindowInsetBottom();
        ViewPager pager = (ViewPager) this.secondary;
        int count = pager.getChildCount();
        // Each child gets the same insets, not a value changed by an earlier child, and only the
        // smallest leftover per side is kept. With top 50 and children returning 0 and 50, top
        // becomes 0.
        for (int index = 0; index < count; index++) {
            View child = pager.getChildAt(index);
            WindowInsets childInsets = InsetsHelper.dispatchApplyWindowInsets(child, applied);
            ((Rect) this.primary).left = Math.min(childInsets.getSystemWindowInsetLeft(), ((Rect) this.primary).left);
            ((Rect) this.primary).top = Math.min(childInsets.getSystemWindowInsetTop(), ((Rect) this.primary).top);
            ((Rect) this.primary).right = Math.min(childInsets.getSystemWindowInsetRight(), ((Rect) this.primary).right);
            ((Rect) this.primary).bottom = Math.min(childInsets.getSystemWindowInsetBottom(), ((Rect) this.primary).bottom);
        }
        return applied.replaceSystemWindowInsets(((Rect) this.primary).left, ((Rect) this.primary).top, ((Rect) this.primary).right, ((Rect) this.primary).bottom);
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 6 has a custom form: nine strengths from the Options in primary, then primary
        // itself. Other kinds use Object's form.
        switch (this.kind) {
            case 6:
                String text = "[ ";
                if (this.primary != null) {
                    for (int m = 0; m < 9; m++) {
                        text = StringUtil.builder(text).append(((Options) this.primary).strengths[m]).append(" ").toString();
                    }
                }
                return StringUtil.builder(text, "] ").append(this.primary).toString();
            default:
                return super.toString();
        }
    }

    public AssetMediaDataSource(StringBuilder sb, OutputOptions out) {
        this.kind = 1;
        this.primary = sb;
        this.secondary = out;
        // Creating the instance changes out: it installs a fresh encoder and sets charsetKind from
        // that encoder's charset name.
        CharsetEncoder encoder = out.charset.newEncoder();
        out.encoder.set(encoder);
        out.charsetKind = CharsetKind.byName(encoder.charset().name());
    }

    public String resolveKey(Key key) {
        String digest;
        // The lookup and the store each hold the lock briefly, while the digest is computed
        // outside it. Two threads missing at once both compute and store the same value. The entry
        // is stored again even on a hit.
        synchronized ((LockHolder) this.primary) {
            digest = (String) ((LockHolder) this.primary).get(key);
        }
        if (digest == null) {
            digest = computeDigest(key);
        }
        synchronized ((LockHolder) this.primary) {
            ((LockHolder) this.primary).put(key, digest);
        }
        return digest;
    }

    @Override
    public void onParseSuccess(String flag, String url, HashMap headers) {
        ((DohSettingsListener) this.secondary).stopLoading();
        if (((DohSettingsListener) this.secondary).resultHandled) {
            return;
        }
        ((DohSettingsListener) this.secondary).resultHandled = true;
        ((DohSettingsListener) this.secondary).onClick((ParseBean) this.primary, false);
        ((DohSettingsListener) this.secondary).playParsed(flag, url, headers);
    }

    public List parseFragment(String html, Element context, String baseUri) {
        Parser builder = (Parser) this.primary;
        // Resetting the state and initialising with a new reader lets one Parser be reused for
        // several fragments.
        builder.state = BuilderState.Initial;
        builder.initialise(new StringReader(html), baseUri, this);
        builder.contextElement = context;
        builder.fragmentParsing = true;
        Element root = null;
        if (context != null) {
            if (context.ownerDocument() != null) {
                // The fragment takes the quirks mode of the context's document, so it parses the
                // way the surrounding page did.
                builder.document.quirksMode = context.ownerDocument().quirksMode;
            }
            String tagName = context.tag.normalName;
            int tagKind = -1;
            // The context tag decides how the tokenizer starts. For example, a style context
            // starts in Rawtext, so the text is not parsed as tags. noscript and any unlisted tag
            // fall to Data.
            switch (tagName) {
                case "template":
                    tagKind = 0;
                    break;
                case "iframe":
                    tagKind = 1;
                    break;
                case "textarea":
                    tagKind = 2;
                    break;
                case "script":
                    tagKind = 3;
                    break;
                case "xmp":
                    tagKind = 4;
                    break;
                case "style":
                    tagKind = 5;
                    break;
                case "title":
                    tagKind = 6;
                    break;
                case "noframes":
                    tagKind = 7;
                    break;
                case "noscript":
                    tagKind = 8;
                    break;
                case "plaintext":
                    tagKind = 9;
                    break;
                case "noembed":
                    tagKind = 10;
                    break;
                default:
                    break;
            }
            switch (tagKind) {
                case 0:
                    builder.tokenizer.transition(TokenizerState.Data);
                    builder.transition(BuilderState.InTemplate);
                    break;
                case 1:
                case 4:
                case 5:
                case 7:
                case 10:
                    builder.tokenizer.transition(TokenizerState.Rawtext);
                    break;
                case 2:
                case 6:
                    builder.tokenizer.transition(TokenizerState.Rcdata);
                    break;
                case 3:
                    builder.tokenizer.transition(TokenizerState.ScriptData);
                    break;
                case 9:
                    builder.tokenizer.transition(TokenizerState.PLAINTEXT);
                    break;
                default:
                    builder.tokenizer.transition(TokenizerState.Data);
                    break;
            }
            // A synthetic root with the context's tag name sits on the open-element stack, so
            // insertion mode and nesting rules act as if parsing inside the context.
            root = new Element(builder.tagFor(tagName, builder.settings), baseUri, null);
            builder.document.appendChild(root);
            builder.stack.add(root);
            builder.resetInsertionMode();
            // the nearest enclosing form of the context becomes the builder's form
            for (Node node = context; node != null; node = (Element) node.parent) {
                if (node instanceof FormElement) {
                    builder.formElement = (FormElement) node;
                    break;
                }
            }
        }
        // Parsing runs in both cases; without a context it builds an ordinary document.
        builder.runParser();
        if (context != null) {
            Node parent = root.parent;
            List siblings;
            // Nodes that the parser put beside the synthetic root under the document are moved
            // into the root, so the returned list holds every parsed node.
            if (parent == null) {
                siblings = Collections.emptyList();
            } else {
                List children = parent.getChildren();
                // Capacity is one less than the child count because the root itself is left out.
                ArrayList others = new ArrayList<>(children.size() - 1);
                for (Node child : (List<Node>) children) {
                    if (child != root) {
                        others.add(child);
                    }
                }
                siblings = others;
            }
            if (!siblings.isEmpty()) {
                root.appendChildren(siblings);
            }
        } else {
            // Without a context, the document's own children are returned.
            root = builder.document;
        }
        return root.childNodes();
    }

    @Override
    public void consume(Item item) {
        // Returns at once unless the first byte is 0 and the next byte has its top bit set.
        if (item.readByte() != 0) {
            return;
        }
        if ((item.readByte() & 128) == 0) {
            return;
        }
        item.skip(6);
        // Entries are 4 bytes each, so 12 remaining bytes give 3 entries, and a trailing partial
        // entry is ignored.
        int entryCount = item.remaining() / 4;
        for (int i = 0; i < entryCount; i++) {
            item.readInto(0, ((BitBuffer) this.primary).data, 4);
            ((BitBuffer) this.primary).setPosition(0);
            // Each entry is a 16-bit number, 3 skipped bits and a 13-bit id. Entries numbered 0
            // skip their id without registering anything.
            int programNumber = ((BitBuffer) this.primary).readBits(16);
            ((BitBuffer) this.primary).skipBits(3);
            if (programNumber == 0) {
                ((BitBuffer) this.primary).skipBits(13);
            } else {
                int pid = ((BitBuffer) this.primary).readBits(13);
                // An id already in the cache is not registered again, so readerCount counts
                // distinct ids only.
                if (((ItemHolder) this.secondary).cache.get(pid) == null) {
                    ((ItemHolder) this.secondary).cache.put(pid, new ChildHolder(new ChildWriter((ItemHolder) this.secondary, pid)));
                    ((ItemHolder) this.secondary).readerCount++;
                }
            }
        }
        // Unless mode is 2, the entry under key 0 is dropped after the table is read.
        if (((ItemHolder) this.secondary).mode != 2) {
            ((ItemHolder) this.secondary).cache.remove(0);
        }
    }

    @Override
    public void reloadParse() {
        ((DohSettingsListener) this.secondary).onClick((ParseBean) this.primary, true);
    }

    public void putCache(Class first, Class second, Class third, List list) {
        // Locks the shared Cache, and the key is built from the three classes in their given
        // order.
        synchronized ((Cache) this.secondary) {
            ((Cache) this.secondary).put(new CacheKey(first, second, third), list);
        }
    }

    @Override
    public void writeHead(Node node, int depth) {
        try {
            // The checked IOException is rethrown wrapped in SerializeException, so traversal
            // callbacks need no throws clause.
            node.write((Appendable) this.primary, depth, (OutputOptions) this.secondary);
        } catch (IOException e) {
            throw new SerializeException(e);
        }
    }

    @Override
    public void writeTail(Node node, int depth) {
        // Text nodes have no closing part, so only other nodes write an end.
        if (!node.nodeName().equals("#text")) {
            try {
                node.writeEnd((Appendable) this.primary, depth, (OutputOptions) this.secondary);
            } catch (IOException e) {
                throw new SerializeException(e);
            }
        }
    }

    @Override
    public void onDataReady(Object data) {
        DataLoader loader = (DataLoader) this.secondary;
        LoadEntry entry = (LoadEntry) this.primary;
        LoadEntry current = loader.currentEntry;
        // The identity check drops results for an entry the loader has since moved past.
        if (current != null && current == entry) {
            CacheStrategy strategy = loader.helper.cacheStrategy;
            // Cacheable data is kept and the load rescheduled. Null or non-cacheable data goes
            // straight to the callback's onDataReady.
            if (data != null && strategy.canCache(entry.fetcher.getDataSource())) {
                loader.pendingData = data;
                loader.callback.reschedule();
            } else {
                LoadCallback callback = loader.callback;
                Key sourceKey = entry.sourceKey;
                Fetcher fetcher = entry.fetcher;
                callback.onDataReady(sourceKey, data, fetcher, fetcher.getDataSource(), loader.dataKey);
            }
        }
    }

    @Override
    public void init(TimeAdjuster adjuster, TrackOutputFactory output, TrackIdSource idSource) {
    }

    @Override
    public void onLoadFailed(Exception e) {
        DataLoader loader = (DataLoader) this.secondary;
        LoadEntry entry = (LoadEntry) this.primary;
        LoadEntry current = loader.currentEntry;
        // Errors are reported only for the current entry, as in onDataReady.
        if (current != null && current == entry) {
            LoadCallback callback = loader.callback;
            DataKey dataKey = loader.dataKey;
            Fetcher fetcher = entry.fetcher;
            callback.onDataFetcherFailed(dataKey, e, fetcher, fetcher.getDataSource());
        }
    }

    public String computeDigest(Key key) {
        // The digester is borrowed from the pool and always returned in finally, even if hashing
        // throws.
        Digester digester = (Digester) ((DigestHolder) this.secondary).acquire();
        try {
            // digest() also resets the MessageDigest, so the pooled digester starts fresh on its
            // next use.
            key.updateDigest(digester.messageDigest);
            byte[] digest = digester.messageDigest.digest();
            // HexUtil.buffer is shared, so it is guarded by its own lock. Each byte becomes two
            // characters, high nibble first: 171 gives digits[10] then digits[11].
            synchronized (HexUtil.buffer) {
                for (int i = 0; i < digest.length; i++) {
                    int value = digest[i] & 255;
                    HexUtil.buffer[i * 2] = HexUtil.digits[value >>> 4];
                    HexUtil.buffer[(i * 2) + 1] = HexUtil.digits[value & 15];
                }
                // The string is made from the whole buffer, so its length must be exactly twice
                // the digest length.
                return new String(HexUtil.buffer);
            }
        } finally {
            ((DigestHolder) this.secondary).release(digester);
        }
    }

    public void addColumn(Column column) {
        ((ArrayList) this.secondary).add(column);
    }

    @Override
    public void onClick(int position, View row) {
    }

    @Override
    public void updateParseItem(int position, View row) {
        ((TextView) row.findViewById(R.id.tvParse)).setTextColor(((ParseAdapter) this.primary).getData().get(position).isDefault() ? ((BaseActivity) ((VodController) this.secondary).getContext()).getThemeColor() : Color.WHITE);
    }

    /**
     * Builds, for example, "CREATE TABLE IF NOT EXISTS t(id INTEGER PRIMARY KEY AUTOINCREMENT,name
     * TEXT NOT NULL)". A column with primaryKeys contributes a composite "PRIMARY KEY (a,b)"
     * clause instead of a column definition.
     */
    public String buildCreateTable() {
        StringBuilder create = new StringBuilder();
        create.append("CREATE TABLE IF NOT EXISTS ");
        create.append((String) this.primary);
        create.append('(');
        for (Column column : (ArrayList<Column>) this.secondary) {
            if (column.primaryKeys != null) {
                create.append("PRIMARY KEY (");
                for (String col : column.primaryKeys) {
                    create.append(col);
                    create.append(",");
                }
                // Removes the comma after the last key name.
                create.deleteCharAt(create.length() - 1);
                create.append(")");
            } else {
                create.append(column.name);
                create.append(" ");
                create.append(column.type);
                if (column.notNull) {
                    create.append(" NOT NULL");
                }
                if (column.primaryKey) {
                    create.append(" PRIMARY KEY");
                }
                if (column.autoIncrement) {
                    create.append(" AUTOINCREMENT");
                }
                create.append(",");
            }
        }
        // Strips the comma after the last column definition. With no columns the result ends in
        // "t()".
        if (create.toString().endsWith(",")) {
            create.deleteCharAt(create.length() - 1);
        }
        create.append(')');
        return create.toString();
    }

    @Override
    public void resetParseItem(int position, View row) {
        ((TextView) row.findViewById(R.id.tvParse)).setTextColor(Color.WHITE);
    }

    @Override
    public void adjustWidth(float dx) {
        // Kind 4 resizes a PlayerWindow; any other kind resizes a ViewPanel the same way, using
        // that panel's view for context and size tag.
        switch (this.kind) {
            case 4:
                int limitWidth = Prefs.scaledScreenWidth(((PlayerWindow) ((ResizeState) this.secondary).player).activity, 1.0f);
                PlayerWindow player = (PlayerWindow) ((ResizeState) this.secondary).player;
                int[] videoSize = ((ResizeState) this.secondary).videoSize;
                // The minimum width is half the screen when videoSize[0] > videoSize[1], otherwise
                // 0.3 of it. The cap is applied before the floor, so the floor wins if it exceeds
                // the cap.
                int basicWidth = Prefs.scaledScreenWidth(player.activity, videoSize[0] > videoSize[1] ? 0.5f : 0.3f);
                View root = (View) this.primary;
                // dx is truncated to int and added to the current width. With cap 1080 and floor
                // 540, width 900 plus 300 is capped to 1080, and 600 minus 200 is raised to 540.
                int newSize = root.getLayoutParams().width + (int) dx;
                if (newSize > limitWidth) {
                    newSize = limitWidth;
                }
                if (newSize < basicWidth) {
                    newSize = basicWidth;
                }
                root.getLayoutParams().width = newSize;
                // Height follows the video's aspect ratio: width 800 with a 1920x1080 video gives
                // 450. The new size is saved under the activity's size tag.
                root.getLayoutParams().height = (int) ((newSize * 1.0) / videoSize[0] * videoSize[1]);
                ViewSizer.saveSize(root.getLayoutParams().width, root.getLayoutParams().height, player.activity.sizeTag);
                return;
            default:
                int limitWidth2 = Prefs.scaledScreenWidth(((ViewPanel) ((ResizeState) this.secondary).player).view.getContext(), 1.0f);
                ViewPanel panel = (ViewPanel) ((ResizeState) this.secondary).player;
                int[] videoSize2 = ((ResizeState) this.secondary).videoSize;
                // Same floor rule as kind 4: half the screen width for wide video, 0.3 of it
                // otherwise.
                int basicWidth2 = Prefs.scaledScreenWidth(panel.view.getContext(), videoSize2[0] > videoSize2[1] ? 0.5f : 0.3f);
                View root2 = (View) this.primary;
                int newSize2 = root2.getLayoutParams().width + (int) dx;
                if (newSize2 > limitWidth2) {
                    newSize2 = limitWidth2;
                }
                if (newSize2 < basicWidth2) {
                    newSize2 = basicWidth2;
                }
                root2.getLayoutParams().width = newSize2;
                root2.getLayoutParams().height = (int) ((newSize2 * 1.0) / videoSize2[0] * videoSize2[1]);
                ViewSizer.saveSize(root2.getLayoutParams().width, root2.getLayoutParams().height, panel.view.sizeTag);
                return;
        }
    }

    /**
     * Blocks until the future completes. A null future gives null, and an interrupt or task
     * failure is stored in secondary and also gives null.
     */
    public Object getResult() {
        if (this.primary != null) {
            try {
                return ((Future) this.primary).get();
            } catch (InterruptedException | ExecutionException e) {
                this.secondary = e;
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Waits for the future. A new failure is stored and returned; on success it returns whatever
     * secondary held before, which may be null or an earlier failure.
     */
    public Throwable getException() {
        if (this.primary != null) {
            try {
                ((Future) this.primary).get();
            } catch (InterruptedException | ExecutionException e) {
                this.secondary = e;
                return e;
            }
        }
        return (Throwable) this.secondary;
    }

    /**
     * A stored failure returns false without waiting. Otherwise the call blocks, so true means the
     * task finished without error. Cancellation gives false without storing anything, and any
     * other exception is stored.
     */
    public boolean isFutureDone() {
        if (((Throwable) this.secondary) != null) {
            return false;
        }
        try {
            ((Future) this.primary).get();
            return true;
        } catch (CancellationException e) {
            return false;
        } catch (Exception e) {
            this.secondary = e;
            return false;
        }
    }
}
