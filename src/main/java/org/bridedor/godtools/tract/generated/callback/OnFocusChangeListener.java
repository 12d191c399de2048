/*
 * Forwards each view focus change to the listener given at construction, adding the fixed source
 * id. One listener can then serve several views and tell them apart by that id, while the view and
 * its new focus state pass through unchanged.
 */
package org.bridedor.godtools.tract.generated.callback;

/**
 * Adapts a focus change into a Listener call tagged with the id given at construction.
 */
public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public final OnFocusChangeListener.Listener mListener;
    public final int mSourceId;
    public OnFocusChangeListener(OnFocusChangeListener.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onFocusChange(android.view.View callbackArg_0, boolean callbackArg_1) {
        // The id is fixed per instance, so every focus change from this adapter reports the same
        // source.
        mListener._internalCallbackOnFocusChange(mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1);
    }
}
