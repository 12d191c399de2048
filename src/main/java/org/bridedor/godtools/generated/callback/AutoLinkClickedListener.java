package org.bridedor.godtools.generated.callback;

/**
 * Adapts the data binding auto-link callback into a Listener call tagged with the id given at
 * construction.
 */
public final class AutoLinkClickedListener
        implements org.ccci.gto.android.common.androidx.databinding.adapters.AutoLinkClickedListener {
    public final AutoLinkClickedListener.Listener mListener;
    public final int mSourceId;

    public AutoLinkClickedListener(AutoLinkClickedListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onAutoLinkClicked(String callbackArg_0) {
        mListener._internalCallbackOnAutoLinkClicked(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnAutoLinkClicked(int sourceId, String callbackArg_0);
    }
}
