/*
 * Declares the single method that the fragment's Hilt component is cast to in order to inject a
 * TipBottomSheetDialogFragment.
 */
package org.bridedor.godtools.tract.ui.tips;

/**
 * Injector for TipBottomSheetDialogFragment.
 */
public interface TipBottomSheetDialogFragment_GeneratedInjector {

  void injectTipBottomSheetDialogFragment(TipBottomSheetDialogFragment tipBottomSheetDialogFragment);
}
