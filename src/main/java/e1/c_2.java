package e1;

import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;

/** A MapBuilder (kind 0: d, b) or a SetBuilder (kind 1: a, c). */
public final class c_2<K, V> {
  private final MapBuilder<K, V> map;
  private final SetBuilder<K> set;

  public c_2(int size, int kind) {
    map = kind == 0 ? MapBuilder.newMapBuilder(size) : null;
    set = kind == 1 ? SetBuilder.newSetBuilder(size) : null;
  }

  public void d(K key, V value) {
    map.put(key, value);
  }

  public java.util.Map<K, V> b() {
    return map.build();
  }

  public void a(K element) {
    set.add(element);
  }

  public java.util.Set<K> c() {
    return set.build();
  }
}
