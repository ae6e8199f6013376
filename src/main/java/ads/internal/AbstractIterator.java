/*
 * Hands out values one at a time from a subclass's computeNext. hasNext computes a value only when
 * none is cached, keeps it in nextValue, and next returns it and resets the state so the following
 * hasNext computes again. A subclass ends the sequence by returning endOfData() from computeNext.
 */
package ads.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class AbstractIterator implements Iterator {
    private Object nextValue;
    // 1 = value ready, 2 = not computed yet, 3 = done, 4 = computing
    private int state;

    protected AbstractIterator() {
        this.state = 2;
    }

    protected abstract Object computeNext();

    protected final Object endOfData() {
        this.state = 3;
        return null;
    }

    public final boolean hasNext() {
        // This blocks re-entry: a hasNext call made from inside computeNext sees state 4 and
        // throws IllegalStateException.
        Preconditions.checkState(this.state != 4);
        switch(this.state - 1){
            case 0: {
                return true;
            }
            case 2: {
                return false;
            }
        }
        this.state = 4;
        this.nextValue = this.computeNext();
        // If computeNext called endOfData, state is now 3. It stays there, so every later hasNext
        // returns false without computing.
        switch(this.state){
            case 3: {
                return false;
            }
        }

        this.state = 1;
        return true;
    }

    public final Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        }

        this.state = 2;
        Object value = this.nextValue;
        // Clearing the cached reference means the iterator no longer keeps the returned value
        // reachable.
        this.nextValue = null;
        return value;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
