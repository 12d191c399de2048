package org.bridedor.godtools.tract.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter$AfterTextChanged;

/**
 * Wraps a Listener for a text-changed binding; sourceId is accepted but not stored, so no source
 * is forwarded.
 */
public final class AfterTextChanged implements TextViewBindingAdapter$AfterTextChanged {
    public final AfterTextChanged.Listener mListener;
    public AfterTextChanged(AfterTextChanged.Listener mListener, int sourceId) {
        this.mListener = mListener;
    }
    public interface Listener {
    }
}
