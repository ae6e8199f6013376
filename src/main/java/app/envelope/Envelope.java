/*
 * Holds an immutable envelope made of a header, a list of items, SyncScheduler metadata and a
 * label; it is assembled through a Builder and turned into bytes by EnvelopeSerializer.
 */
package app.envelope;

import encoding.EnvelopeSerializer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope {
    private final Header header;

    private final List<Item> items;

    private final SyncScheduler metadata;

    private final String label;

    /**
     * The constructor is package-private, so code outside the package gets envelopes only through
     * builder().
     */
    Envelope(Header header, List<Item> items, SyncScheduler metadata, String label) {
        this.header = header;
        this.items = items;
        this.metadata = metadata;
        this.label = label;
    }

    private static final Envelope EMPTY = new Envelope.Builder().build();

    public Header getHeader() {
        return header;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Header header;

        private List<Item> items;

        private SyncScheduler metadata;

        private String label;

        /**
         * A fresh builder starts with no header or metadata, an empty item list and an empty
         * label, so calling build() right away gives an envelope with no items.
         */
        Builder() {
            this.header = null;
            this.items = new ArrayList<Item>();
            this.metadata = null;
            this.label = "";
        }

        /**
         * Items keep insertion order and duplicates are kept, since they go into an ArrayList.
         */
        public Envelope.Builder addItem(Item item) {
            this.items.add(item);
            return this;
        }

        public Envelope build() {
            // unmodifiableList wraps a copy of the builder's list, so items added to this
            // builder after build() do not appear in envelopes already built.
            return new Envelope(header, Collections.unmodifiableList(new ArrayList<Item>(items)), metadata, label);
        }

        /**
         * setLabel stores whatever it is given, including null, replacing the empty default.
         */
        public Envelope.Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Envelope.Builder setMetadata(SyncScheduler metadata) {
            this.metadata = metadata;
            return this;
        }

        public Envelope.Builder setHeader(Header header) {
            this.header = header;
            return this;
        }
    }

    public String getLabel() {
        return label;
    }

    public SyncScheduler getMetadata() {
        return metadata;
    }

    /**
     * The returned list is unmodifiable, so add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public List<Item> getItems() {
        return items;
    }

    public byte[] toBytes() {
        return EnvelopeSerializer.encode(this);
    }

}
