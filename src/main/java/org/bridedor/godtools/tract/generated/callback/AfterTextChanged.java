/*
 * Adapts a TextViewBindingAdapter.AfterTextChanged callback to a shared Listener. Each
 * afterTextChanged call is forwarded together with the mSourceId fixed at construction, so one
 * Listener can serve several bindings and tell them apart by that id.
 */
package org.bridedor.godtools.tract.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Wraps a Listener for a text-changed binding, handing it the sourceId given at construction.
 */
public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final AfterTextChanged.Listener mListener;
    public final int mSourceId;
    public AfterTextChanged(AfterTextChanged.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        // The Editable is passed on unchanged; the Listener decides what to do based on mSourceId.
        mListener._internalCallbackAfterTextChanged(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
