// Stand-in for the obfuscated download library's listener (b6.TaskListener). Called on the download threads:
// onTaskUpdated(task, state) for every state change and progress step (state 3 = progress, 5 = finished,
// 4 paused, 6 cancelled); onTaskChanged(task, errorCode) when a task fails.
package b6;

public interface TaskListener {
    void onTaskUpdated(DownloadTask task, int state);

    void onTaskChanged(DownloadTask task, int errorCode);
}
