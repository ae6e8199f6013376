/*
 * Splits character sequences by delegating to a SplitStrategy, here one built from a fixed length.
 * split returns a lazy SplitIterable, which calls back through iteratorFor to get a new iterator
 * from the strategy each time.
 */
package ads.internal;

import java.util.Iterator;

public final class Splitter {
    private final SplitStrategy strategy;
    private final CharMatcherBase trimmer;

    private Splitter(SplitStrategy strategy) {
        this.strategy = strategy;
        this.trimmer = NoneMatcher.instance;
    }

    static CharMatcherBase getTrimmer(Splitter splitter) {
        return splitter.trimmer;
    }

    public static Splitter onLength(int length) {
        return new Splitter(new SplitterStrategy(length));
    }

    static Iterator iteratorFor(Splitter splitter, CharSequence sequence) {
        return splitter.iterate(sequence);
    }

    private final Iterator iterate(CharSequence sequence) {
        return this.strategy.iterate(this, sequence);
    }

    public final Iterable split(CharSequence sequence) {
        // getClass throws NullPointerException for a null sequence, so the error shows up at split
        // time instead of on first iteration.
        sequence.getClass();
        return new SplitIterable(this, sequence);
    }
}
