package org.bridedor.godtools.tract.generated.callback;

/**
 * Wraps a Listener for a page-selected binding; sourceId is accepted but not stored.
 */
public final class OnPageSelected implements org.ccci.gto.android.common.androidx.viewpager2.databinding.OnPageSelected {
    public final OnPageSelected.Listener mListener;
    public OnPageSelected(OnPageSelected.Listener mListener, int sourceId) {
        this.mListener = mListener;
    }
    public interface Listener {
    }
}
