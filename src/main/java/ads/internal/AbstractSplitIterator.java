/*
 * Produces the pieces of a split sequence one at a time for an iterator, leaving separator
 * positions to subclasses through separatorStart and separatorEnd. Each computeNext call starts at
 * offset, finds the next separator, moves offset past it and returns the text in between. An
 * offset of -1 marks that the last piece has been handed out.
 */
package ads.internal;

abstract class AbstractSplitIterator extends AbstractIterator {
    int offset;
    final CharMatcherBase trimmer;
    int limit;
    final CharSequence sequence;

    protected AbstractSplitIterator(Splitter splitter, CharSequence sequence) {
        this.offset = 0;
        this.trimmer = Splitter.getTrimmer(splitter);
        this.limit = Integer.MAX_VALUE;
        this.sequence = sequence;
    }

    @Override
    protected final Object computeNext() {
        // start is fixed here, so each piece begins where the previous separator ended, even if
        // the loop below moves offset forward.
        int start = this.offset;
        int end;
        String piece;
        while (true) {
            int offset = this.offset;
            // -1 is set only after the final piece is produced, so this call ends the iteration
            // and returns null.
            if (offset == -1) {
                this.endOfData();
                piece = null;
                return piece;
            }

            end = this.separatorStart(offset);
            int next;
            // With no separator left, the rest of the sequence is the last piece, and -1 ensures
            // the next call ends the iteration.
            if (end == -1) {
                end = this.sequence.length();
                this.offset = -1;
                next = -1;
            } else {
                next = this.separatorEnd(end);
                this.offset = next;
            }

            // When the separator ends exactly at start, for example separatorEnd returns 5 with
            // start 5, the match has zero width, so the search moves on one character to avoid
            // returning empty pieces forever.
            if (next != start) {
                break;
            }

            next++;
            this.offset = next;
            if (next > this.sequence.length()) {
                this.offset = -1;
            }
        }

        if (start < end) {
            this.sequence.charAt(start);
        }
        if (start < end) {
            this.sequence.charAt(end - 1);
        }
        int limit = this.limit;
        // limit starts at Integer.MAX_VALUE and drops by one per piece; once it reaches 1,
        // everything from start to the end is returned as one final piece.
        if (limit == 1) {
            end = this.sequence.length();
            this.offset = -1;
            if (end > start) {
                this.sequence.charAt(end - 1);
            }
        } else {
            this.limit = limit - 1;
        }
        piece = this.sequence.subSequence(start, end).toString();
        return piece;
    }

    abstract int separatorStart(int offset);

    abstract int separatorEnd(int separatorStart);
}
