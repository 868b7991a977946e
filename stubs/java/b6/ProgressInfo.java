// Stand-in for the obfuscated download library's progress value (b6, from DownloadTask.getProgressInfo()):
// bytes read of the total, and the whole percent.
package b6;

public class ProgressInfo {
    private final long read;
    private final long total;

    public ProgressInfo(long read, long total) {
        this.read = read;
        this.total = total;
    }

    /** 0..100; 0 while the size is unknown. */
    public int getPercent() {
        if (total <= 0) return 0;
        return (int) Math.min(100, read * 100 / total);
    }
}
