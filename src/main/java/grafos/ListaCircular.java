/*
 * Wraps indices circularly: index size() returns element 0 and index -1 returns the last element.
 */
package grafos;

import java.util.ArrayList;

class ListaCircular extends ArrayList {
  public Object get(int i) {
    if (i < 0) return super.get(size() + i);
    return super.get(i % size());
  }

  public Object remove(int i) {
    if (i < 0) return super.remove(size() + i);
    return super.remove(i % size());
  }
}
