/*
 * SSH variant of the key details screen, differing only in its Hilt injector.
 */
package dev.yash.keymanager.ui.details;

public class SshDetailsFragment extends KeyDetailsFragment {
  @Override
  protected void inject(Object component) {
    ((SshDetailsInjector) component).inject(this);
  }
}
