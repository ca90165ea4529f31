package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Optional;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.MustBeClosed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * A readable source of characters. It does not hold an open stream itself; instead it supplies
 * a new {@link Reader} each time one is needed.
 */
@GwtIncompatible
public abstract class CharDataSource {

    public static CharDataSource of(final CharSequence charSequence) {
        return charSequence instanceof String
                ? new StringSource((String) charSequence)
                : new CharSequenceSource(charSequence);
    }

    public static CharDataSource concat(
            final Iterable<? extends CharDataSource> sources) {
        return new ConcatenatedSource(sources);
    }

    public static CharDataSource concatAll(CharDataSource... sources) {
        return concat(ImmutableList.copyOf(sources));
    }

    private long skipAll(final Reader reader) throws IOException {
        long sum = 0;
        while (true) {
            long skipped = reader.skip(Long.MAX_VALUE);
            if (skipped == 0) {
                break;
            }
            sum += skipped;
        }
        return sum;
    }

    public static CharDataSource concatIterator(
            final Iterator<? extends CharDataSource> sources) {
        return concat(ImmutableList.copyOf(sources));
    }

    public static CharDataSource empty() {
        return EmptySource.getInstance();
    }

    /**
     * Opens a new {@link Reader} for reading from this source.
     *
     * <p>The caller is responsible for ensuring that the returned reader is closed.
     *
     * @throws IOException if an I/O error occurs in the process of opening the reader
     */
    public abstract Reader openStream() throws IOException;

    /**
     * Opens a new {@link BufferedReader} for reading from this source, reusing the opened reader
     * if it is already buffered.
     *
     * <p>The caller is responsible for ensuring that the returned reader is closed.
     *
     * @throws IOException if an I/O error occurs in the process of opening the reader
     */
    public BufferedReader openBufferedReader() throws IOException {
        Reader reader = openStream();
        return (reader instanceof BufferedReader)
                ? (BufferedReader) reader
                : new BufferedReader(reader);
    }

    /**
     * Reads the contents of this source as a string.
     *
     * @throws IOException if an I/O error occurs in the process of reading from this source
     */
    public String read() throws IOException {
        ResourceCloser closer = ResourceCloser.create();
        try {
            Reader reader = closer.register(openStream());
            return ReaderUtils.readAll(reader);
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Reads the contents of this source and hands each line to the given processor.
     *
     * @return the result produced by the processor
     * @throws IOException if an I/O error occurs in the process of reading from this source
     */
    @Beta
    @CanIgnoreReturnValue
    public <T> T readWith(LineHandler<T> processor) throws IOException {
        Checks.checkNotNull(processor);
        ResourceCloser closer = ResourceCloser.create();
        try {
            Reader reader = closer.register(openStream());
            return ReaderUtils.readLines(reader, processor);
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Returns a view of this source as bytes encoded with the given charset.
     */
    @Beta
    public ByteDataSource asByteSource(Charset charset) {
        return new EncodedByteSource(charset);
    }

    /**
     * A byte view of the enclosing source that encodes its characters with a fixed
     * {@link Charset}.
     */
    public final class EncodedByteSource extends ByteDataSource {
        public final Charset charset;

        public EncodedByteSource(Charset charset) {
            this.charset = Checks.checkNotNull(charset);
        }

        @Override
        public CharDataSource asCharSource(Charset charset) {
            if (charset.equals(this.charset)) {
                return CharDataSource.this;
            }
            return super.asCharSource(charset);
        }

        @Override
        public InputStream openStream() throws IOException {
            return new EncodingInputStream(CharDataSource.this.openStream(), charset, 8192);
        }

        @Override
        public String toString() {
            return CharDataSource.this.toString() + StringDecryptor.decrypt("") + charset + StringDecryptor.decrypt("");
        }
    }

    /**
     * Returns the lines of this source as a {@link Stream}. The stream holds an open reader,
     * which is closed when the stream is closed.
     */
    @MustBeClosed
    @Beta
    public Stream<String> lines() throws IOException {
        BufferedReader reader = openBufferedReader();
        return reader.lines().onClose(() -> {
            try {
                reader.close();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /**
     * Calls the given action with each line of this source, in order.
     *
     * @param action the action to call with each read line
     * @throws IOException if an I/O error occurs in the process of reading from this source
     */
    @Beta
    public void forEachLine(Consumer<? super String> action) throws IOException {
        try (Stream<String> lines = lines()) {
            lines.forEachOrdered(action);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
    }

    /**
     * Reads all the lines of this source into an immutable list.
     *
     * @throws IOException if an I/O error occurs in the process of reading from this source
     */
    public ImmutableList<String> readLines() throws IOException {
        ResourceCloser closer = ResourceCloser.create();
        try {
            BufferedReader reader = closer.register(openBufferedReader());
            List<String> result = Lists.newArrayList();
            String line;
            while ((line = reader.readLine()) != null) {
                result.add(line);
            }
            return ImmutableList.copyOf(result);
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Reads the first line of this source.
     *
     * @return the first line, or {@code null} if the source is empty
     * @throws IOException if an I/O error occurs in the process of reading from this source
     */
    public String readFirstLine() throws IOException {
        ResourceCloser closer = ResourceCloser.create();
        try {
            BufferedReader reader = closer.register(openBufferedReader());
            return reader.readLine();
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    public boolean isEmpty() throws IOException {
        Optional<Long> lengthIfKnown = lengthIfKnown();
        if (lengthIfKnown.isPresent()) {
            return lengthIfKnown.get() == 0L;
        }
        ResourceCloser closer = ResourceCloser.create();
        try {
            Reader reader = closer.register(openStream());
            return reader.read() == -1;
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Returns the size of this source in chars if it is known without opening a stream.
     *
     * <p>The default implementation returns {@link Optional#absent}.
     */
    @Beta
    public Optional<Long> lengthIfKnown() {
        return Optional.absent();
    }

    /**
     * Returns the length of this source in chars. If {@link #lengthIfKnown} is absent, a stream
     * is opened and skipped to its end, counting the chars that were skipped.
     *
     * @throws IOException if an I/O error occurs while reading the size of this source
     */
    @Beta
    public long length() throws IOException {
        Optional<Long> lengthIfKnown = lengthIfKnown();
        if (lengthIfKnown.isPresent()) {
            return lengthIfKnown.get();
        }
        ResourceCloser closer = ResourceCloser.create();
        try {
            return skipAll(closer.register(openStream()));
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Copies the contents of this source to the given {@code Appendable}. Does not close or
     * flush {@code appendable}.
     *
     * @return the number of characters copied
     * @throws IOException if an I/O error occurs while reading or writing
     */
    @CanIgnoreReturnValue
    public long copyTo(Appendable appendable) throws IOException {
        Checks.checkNotNull(appendable);
        ResourceCloser closer = ResourceCloser.create();
        try {
            Reader reader = closer.register(openStream());
            return ReaderUtils.copy(reader, appendable);
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    /**
     * Copies the contents of this source to the given {@code CharTarget}.
     *
     * @return the number of characters copied
     * @throws IOException if an I/O error occurs while reading or writing
     */
    @CanIgnoreReturnValue
    public long copyTo(CharTarget sink) throws IOException {
        Checks.checkNotNull(sink);
        ResourceCloser closer = ResourceCloser.create();
        try {
            Reader reader = closer.register(openStream());
            Writer writer = closer.register(sink.openWriter());
            return ReaderUtils.copy(reader, writer);
        } catch (Throwable e) {
            throw closer.rethrow(e);
        } finally {
            closer.close();
        }
    }

    // A source backed by a String.
    public static class StringSource extends CharDataSource.CharSequenceSource {
        public StringSource(String string) {
            super(string);
        }

        @Override
        public long copyTo(CharTarget sink) throws IOException {
            Checks.checkNotNull(sink);
            ResourceCloser closer = ResourceCloser.create();
            try {
                Writer writer = closer.register(sink.openWriter());
                writer.write((String) chars);
            } catch (Throwable e) {
                throw closer.rethrow(e);
            } finally {
                closer.close();
            }
            return chars.length();
        }

        @Override
        public Reader openStream() {
            return new StringReader((String) chars);
        }

        @Override
        public long copyTo(Appendable appendable) throws IOException {
            appendable.append(chars);
            return chars.length();
        }
    }

    // A source backed by an in-memory CharSequence.
    public static class CharSequenceSource extends CharDataSource {
        private static final TextSplitter SPLITTER = TextSplitter.forSeparator(StringDecryptor.decrypt(""));

        public static TextSplitter splitter() {
            return SPLITTER;
        }

        public final CharSequence chars;

        public CharSequenceSource(CharSequence chars) {
            this.chars = Checks.checkNotNull(chars);
        }

        private Iterator<String> lineIterator() {
            return new AbstractIterator<String>() {
                public Iterator<String> lines = splitter().split(chars).iterator();

                @Override
                public String computeNext() {
                    if (lines.hasNext()) {
                        String next = lines.next();
                        // skip last line if it's empty
                        if (lines.hasNext() || !next.isEmpty()) {
                            return next;
                        }
                    }
                    return endOfData();
                }
            };
        }

        @Override
        public String read() {
            return chars.toString();
        }

        @Override
        public <T> T readWith(LineHandler<T> processor) throws IOException {
            Iterator<String> lines = lineIterator();
            while (lines.hasNext() && processor.processLine(lines.next())) {
            }
            return processor.getResult();
        }

        @Override
        public ImmutableList<String> readLines() {
            return ImmutableList.copyOf(lineIterator());
        }

        @Override
        public long length() {
            return chars.length();
        }

        @Override
        public Stream<String> lines() {
            return IteratorStreams.stream(lineIterator());
        }

        @Override
        public String readFirstLine() {
            Iterator<String> lines = lineIterator();
            return lines.hasNext() ? lines.next() : null;
        }

        @Override
        public boolean isEmpty() {
            return chars.length() == 0;
        }

        @Override
        public Optional<Long> lengthIfKnown() {
            return Optional.of((long) chars.length());
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt("") + AsciiText.truncate(chars, 30, StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
        }

        @Override
        public Reader openStream() {
            return new SequenceReader(chars);
        }
    }

    /**
     * A source consisting of no characters.
     */
    public static final class EmptySource extends CharDataSource.StringSource {
        private static final CharDataSource.EmptySource EMPTY = new CharDataSource.EmptySource();

        private EmptySource() {
            super("");
        }

        public static CharDataSource.EmptySource getInstance() {
            return EMPTY;
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt("");
        }
    }

    /**
     * Concatenates multiple sources into one.
     */
    public static final class ConcatenatedSource extends CharDataSource {
        private final Iterable<? extends CharDataSource> sources;

        public ConcatenatedSource(
                Iterable<? extends CharDataSource> sources) {
            this.sources = Checks.checkNotNull(sources);
        }

        @Override
        public Reader openStream() throws IOException {
            return new ConcatenatedReader(sources.iterator());
        }

        @Override
        public long length() throws IOException {
            long result = 0L;
            for (CharDataSource source : sources) {
                result += source.length();
            }
            return result;
        }

        @Override
        public boolean isEmpty() throws IOException {
            for (CharDataSource source : sources) {
                if (!source.isEmpty()) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public Optional<Long> lengthIfKnown() {
            long result = 0L;
            for (CharDataSource source : sources) {
                Optional<Long> lengthIfKnown = source.lengthIfKnown();
                if (!lengthIfKnown.isPresent()) {
                    return Optional.absent();
                }
                result += lengthIfKnown.get();
            }
            return Optional.of(result);
        }

        @Override
        public String toString() {
            return StringDecryptor.decrypt("") + sources + StringDecryptor.decrypt("");
        }
    }
}
