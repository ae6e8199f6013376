package ads.internal;

import java.util.Iterator;

final class SplitterStrategy implements SplitStrategy {
    SplitterStrategy(int chunkSize) {
        super();
    }

    /**
     * Each call returns a new iterator over the given sequence.
     */
    public final Iterator iterate(Splitter splitter, CharSequence sequence) {
        return new SplitterIterator(this, splitter, sequence);
    }
}
