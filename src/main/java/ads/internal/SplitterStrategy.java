/*
 * Creates a SplitterIterator over a sequence, which places split points every chunkSize
 * characters.
 */
package ads.internal;

import java.util.Iterator;

final class SplitterStrategy implements SplitStrategy {
    final int chunkSize;

    SplitterStrategy(int chunkSize) {
        super();
        this.chunkSize = chunkSize;
    }

    public final Iterator iterate(Splitter splitter, CharSequence sequence) {
        return new SplitterIterator(this, splitter, sequence);
    }
}
