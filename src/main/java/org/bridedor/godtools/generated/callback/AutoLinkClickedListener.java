package org.bridedor.godtools.generated.callback;

/**
 * Adapts a Listener to the data binding auto-link callback; sourceId is accepted but not stored.
 */
public final class AutoLinkClickedListener
        implements org.ccci.gto.android.common.androidx.databinding.adapters.AutoLinkClickedListener {
    public final AutoLinkClickedListener.Listener mListener;

    public AutoLinkClickedListener(AutoLinkClickedListener.Listener listener, int sourceId) {
        mListener = listener;
    }

    public interface Listener {
    }
}
