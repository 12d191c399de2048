/*
 * Forwards a ViewPager2 page-selected event to a shared Listener together with the mSourceId fixed
 * at construction. One Listener can therefore serve several bindings and distinguish which one
 * fired.
 */
package org.bridedor.godtools.tract.generated.callback;

/**
 * Wraps a Listener for a page-selected binding, handing it the sourceId given at construction.
 */
public final class OnPageSelected implements org.ccci.gto.android.common.androidx.viewpager2.databinding.OnPageSelected {
    public final OnPageSelected.Listener mListener;
    public final int mSourceId;
    public OnPageSelected(OnPageSelected.Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onPageSelected(int callbackArg_0) {
        // The int argument is handed on unchanged, after the source id.
        mListener._internalCallbackOnPageSelected(mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnPageSelected(int sourceId , int callbackArg_0);
    }
}
