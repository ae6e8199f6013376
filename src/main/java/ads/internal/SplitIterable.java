/*
 * Lazy Iterable over the pieces of a sequence; each iterator call asks the Splitter for a new
 * iterator, so the sequence is split again on every pass.
 */
package ads.internal;

import java.util.Iterator;

final class SplitIterable implements Iterable {
    final Splitter splitter;
    final CharSequence sequence;

    SplitIterable(Splitter splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return Splitter.iteratorFor(splitter, sequence);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        // Runs a full split and wraps the pieces as "[a, b]".
        Joiner.joinTo(builder, this, ", ");
        return builder.append(']').toString();
    }
}
