/*
 * Base class for every screen and dialog in the app. onAttach injects fields from the fragment's
 * Hilt component, and view models come from Hilt's factory, so both are ready when onCreateView
 * calls the subclass's build. build fills a vertical column through the add, text and button
 * helpers, which append views in call order. observe ties LiveData to the view's lifecycle, and
 * open swaps whole screens in the activity's content container.
 */
package dev.yash.keymanager.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Injected through Hilt's FragmentComponentManager; in a container, not a dialog. */
public abstract class HiltFragment extends androidx.fragment.app.DialogFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created per fragment; it builds this fragment's component from the host activity's component
   * on first request.
   */
  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  protected abstract void inject(Object component);

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // Injection runs on attach, before onCreateView, so the fields that build reads, such as
    // AuthFragment's prefs, are already set.
    inject(generatedComponent());
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets view models with constructor arguments, such as a GitHubRepository, be created through
    // Hilt; other models fall back to the default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
        .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater,
      android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    LinearLayout column = column();
    build(column);
    // An empty column gives no view, as when AuthFragment leaves at once for the home screen or a
    // subclass only supplies a dialog.
    return column.getChildCount() > 0 ? column : null;
  }

  /** A fragment that adds nothing has no view (a dialog keeps its own). */
  protected void build(LinearLayout column) {}

  protected <V extends androidx.lifecycle.ViewModel> V viewModel(Class<V> type) {
    // Scoped to this fragment, so a rebuilt view gets the same model back while the fragment
    // lives; BottomSheetFragment scopes to its parent instead so that it can share the list's
    // model.
    return new ViewModelProvider(this).get(type);
  }

  protected <T> void observe(androidx.lifecycle.LiveData<T> data, androidx.lifecycle.Observer<T> observer) {
    // The view lifecycle owner already exists while onCreateView runs, so build may call this;
    // observers are dropped when the view is destroyed, which stops duplicate observers when the
    // view is rebuilt.
    data.observe(getViewLifecycleOwner(), observer);
  }

  protected void open(androidx.fragment.app.Fragment fragment, boolean addToBackStack) {
    // Replacing the content container shows one screen at a time; a null back-stack entry name is
    // enough for back or popBackStack to return.
    androidx.fragment.app.FragmentTransaction transaction =
        getParentFragmentManager().beginTransaction().replace(android.R.id.content, fragment);
    (addToBackStack ? transaction.addToBackStack(null) : transaction).commit();
  }

  protected LinearLayout column() {
    LinearLayout column = new LinearLayout(getContext());
    column.setOrientation(LinearLayout.VERTICAL);
    return column;
  }

  protected TextView add(LinearLayout column, String text, TextView view) {
    // Input fields get the text as a hint, so they start empty and a later getText returns only
    // what was typed.
    if (view instanceof android.widget.EditText) {
      view.setHint(text);
    } else {
      view.setText(text);
    }
    column.addView(view);
    return view;
  }

  protected TextView text(LinearLayout column, String text) {
    return add(column, text, new TextView(getContext()));
  }

  protected void button(LinearLayout column, String text, android.view.View.OnClickListener listener) {
    add(column, text, new android.widget.Button(getContext())).setOnClickListener(listener);
  }
}
