package sheet;

public interface BottomSheetInjector {
  /**
   * Injection entry point for BottomSheetFragment.
   */
  void inject(BottomSheetFragment instance);
}
