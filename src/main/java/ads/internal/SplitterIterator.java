package ads.internal;

final class SplitterIterator extends AbstractSplitIterator {
    final SplitterStrategy strategy;

    SplitterIterator(SplitterStrategy strategy, Splitter owner, CharSequence sequence) {
        super(owner, sequence);
        this.strategy = strategy;
    }

    /**
     * No characters are skipped, so the next chunk starts exactly where the previous one ends.
     */
    public final int separatorStart(int index) {
        return index;
    }

    // Chunks are the strategy's chunkSize long; -1 once the rest fits in one chunk.
    public final int separatorEnd(int index) {
        int length = this.sequence.length();
        // With chunkSize 4000, length 9000 and index 0 this returns 4000. With index 8000 it
        // returns -1, because 12000 is not below 9000.
        int end = index + this.strategy.chunkSize;
        if(end < length) {
            return end;
        }

        return -1;
    }
}
