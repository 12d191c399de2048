/*
 * Adapts a View.OnClickListener to one shared Listener, forwarding each click together with the
 * fixed integer source id given at construction.
 */
package org.bridedor.godtools.base.tool.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    /**
     * Many instances can share one listener, each created with a different sourceId.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id tells a shared Listener which bound view was clicked.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
