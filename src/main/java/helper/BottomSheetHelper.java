package helper;

/** Injected into BottomSheetFragment. */
public class BottomSheetHelper {}
