/*
 * Iterates over a WrappedCollection's backing collection. Before each hasNext or next it refreshes
 * the owner, and it throws ConcurrentModificationException if the owner's collection is no longer
 * the one captured at construction. remove also keeps the owning map's shared size in step.
 */
package common;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

class CheckedIterator implements Iterator {
   final Collection expectedCollection;
   final Iterator iterator;
   final WrappedCollection owner;

   CheckedIterator(WrappedCollection owner) {
      this.owner = owner;
      this.expectedCollection = owner.collection;
      Iterator delegate;
      if (this.expectedCollection instanceof List) {
         delegate = ((List)this.expectedCollection).listIterator();
      } else {
         delegate = this.expectedCollection.iterator();
      }

      this.iterator = delegate;
   }

   CheckedIterator(WrappedCollection owner, Iterator iterator) {
      this.owner = owner;
      this.expectedCollection = owner.collection;
      this.iterator = iterator;
   }

   final void checkForComodification() {
      this.owner.refresh();
      if (this.owner.collection != this.expectedCollection) {
         throw new ConcurrentModificationException();
      }
   }

   public final boolean hasNext() {
      this.checkForComodification();
      return this.iterator.hasNext();
   }

   public final Object next() {
      this.checkForComodification();
      return this.iterator.next();
   }

   public final void remove() {
      // remove does not run the replacement check. After the delegate removes, the shared map size
      // drops by one, say from 5 to 4, and then owner.removeIfEmpty runs.
      this.iterator.remove();
      MapBase map = this.owner.map;
      MapBase.setSize(map, MapBase.getSize(map) - 1);
      this.owner.removeIfEmpty();
   }
}
