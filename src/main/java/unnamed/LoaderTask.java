package unnamed;

import android.os.SystemClock;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.ModernAsyncTask;
import android.support.v4.os.OperationCanceledException;

import java.util.concurrent.CountDownLatch;

public final class LoaderTask extends ModernAsyncTask implements Runnable {
    final AsyncTaskLoader loader;
    public final CountDownLatch doneSignal = new CountDownLatch(1);
    public boolean running;

    public LoaderTask(AsyncTaskLoader asyncTaskLoader) {
        this.loader = asyncTaskLoader;
    }

    @Override
    public final Object a() {
        return loadInBackground();
    }

    private Object loadInBackground() {
        try {
            return this.loader.onLoadInBackground();
        } catch (OperationCanceledException e) {
            if (!this.mCancelled.get()) {
                throw e;
            }
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        try {
            AsyncTaskLoader asyncTaskLoader = this.loader;
            if (asyncTaskLoader.mTask != this) {
                asyncTaskLoader.dispatchOnCancelled(this, obj);
            } else if (asyncTaskLoader.isAbandoned()) {
                asyncTaskLoader.onCanceled(obj);
            } else {
                asyncTaskLoader.commitContentChanged();
                asyncTaskLoader.mLastLoadCompleteTime = SystemClock.uptimeMillis();
                asyncTaskLoader.mTask = null;
                asyncTaskLoader.deliverResult(obj);
            }
        } finally {
            this.doneSignal.countDown();
        }
    }

    @Override
    public final void onCancelled(Object obj) {
        try {
            this.loader.dispatchOnCancelled(this, obj);
        } finally {
            this.doneSignal.countDown();
        }
    }

    @Override
    public final void run() {
        this.running = false;
        this.loader.executePendingTask();
    }
}
