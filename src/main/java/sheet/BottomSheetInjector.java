package sheet;

/** Injects BottomSheetFragment. */
public interface BottomSheetInjector {
  void inject(BottomSheetFragment instance);
}
