package org.bridedor.godtools.base.tool.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Always passes source id 1; the sourceId given to the constructor is ignored, so a shared
        // Listener cannot tell callers apart.
        mListener._internalCallbackOnClick(1, callbackArg_0);
    }
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
