package task;

/**
 * Runs one asynchronous step per item, one after another: prepare() sets source, results and
 * total; processItem is called for each index and answers with step.next() or step.fail(msg);
 * onComplete reports the whole batch.
 */
public abstract class BatchTask<S, R> {
    protected S source;
    protected R results;
    protected int total;
    private int index;

    protected abstract void prepare();

    protected abstract void processItem(Step step, int index, S source, R results);

    protected abstract void onComplete(boolean success, R results, String msg);

    public void start() {
        prepare();
        index = 0;
        process();
    }

    private void process() {
        if (index >= total) {
            onComplete(true, results, null);
        } else {
            processItem(new Step(), index, source, results);
        }
    }

    public class Step {
        private boolean done;

        public void next() {
            if (!done) {
                done = true;
                index++;
                process();
            }
        }

        public void fail(String msg) {
            if (!done) {
                done = true;
                onComplete(false, results, msg);
            }
        }
    }
}
