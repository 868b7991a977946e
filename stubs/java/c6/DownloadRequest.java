// Stand-in for the obfuscated download library's request (c6.DownloadRequest): what to fetch (url), where to
// save it (filePath), the task key, and the values the app keeps in the task's ext columns.
package c6;

import b6.DownloadTask;

public class DownloadRequest {
    private String url;
    private String filePath;
    private String key;
    private String mimeType;
    private final String[] ext = new String[16];

    public DownloadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public DownloadRequest setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    /** index 1..16 = column ext1..ext16. */
    public DownloadRequest setExt(int index, String value) {
        ext[index - 1] = value;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /** The key, or the file path when none was set. */
    public String getKey() {
        return key != null ? key : filePath;
    }

    /** A new task (state 0) for this request. */
    public DownloadTask toTask() {
        DownloadTask task = new DownloadTask();
        task.setResUrl(url);
        task.setFilePath(filePath);
        task.setFileName(filePath == null ? null : new java.io.File(filePath).getName());
        task.setMimeType(mimeType);
        task.setKey(getKey());
        task.setState(DownloadTask.STATE_NEW);
        task.setExt1(ext[0]);
        task.setExt2(ext[1]);
        task.setExt3(ext[2]);
        task.setExt4(ext[3]);
        task.setExt5(ext[4]);
        task.setExt6(ext[5]);
        task.setExt7(ext[6]);
        task.setExt8(ext[7]);
        task.setExt9(ext[8]);
        task.setExt10(ext[9]);
        task.setExt11(ext[10]);
        task.setExt12(ext[11]);
        task.setExt13(ext[12]);
        task.setExt14(ext[13]);
        task.setExt15(ext[14]);
        task.setExt16(ext[15]);
        return task;
    }
}
