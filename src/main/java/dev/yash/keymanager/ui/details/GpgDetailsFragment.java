/*
 * GPG variant of the key details screen, differing only in its Hilt injector.
 */
package dev.yash.keymanager.ui.details;

public class GpgDetailsFragment extends KeyDetailsFragment {
  @Override
  protected void inject(Object component) {
    ((GpgDetailsInjector) component).inject(this);
  }
}
