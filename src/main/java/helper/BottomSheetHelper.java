package helper;

/**
 * Empty class whose only shown use is as the type of BottomSheetFragment's helper field.
 */
public class BottomSheetHelper {}
