/*
 * Strategy that makes a piece iterator for a Splitter and sequence.
 */
package ads.internal;

import java.util.Iterator;

interface SplitStrategy {
    Iterator iterate(Splitter splitter, CharSequence sequence);
}
