package unnamed;

import com.topjohnwu.superuser.CallbackList;

public final class CallbackAddRunnable implements Runnable {
    final CallbackList list;
    final Object element;

    public CallbackAddRunnable(CallbackList list, Object element) {
        this.list = list;
        this.element = element;
    }

    @Override
    public final void run() {
        synchronized (list) {
            list.onAddElement(element);
        }
    }
}
