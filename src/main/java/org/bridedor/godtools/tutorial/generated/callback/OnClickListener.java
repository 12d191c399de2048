package org.bridedor.godtools.tutorial.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    /**
     * The sourceId argument is ignored.
     */
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The source id passed to the constructor is not stored, so the listener always receives 1
        // whatever id it was built with.
        mListener._internalCallbackOnClick(1, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
