/*
 * Keeps each user's account record as an encoded file named from the user id. The file lives in a
 * local cache folder and, when storage permission and the SD card allow, is mirrored in an SD
 * cache folder. saveUser encodes user.toString() with XorStringCodec, writes the local copy and
 * then the SD copy, and records the file name in SessionManager as the latest user. The read paths
 * decode with the same codec and parse with UserInfo.parseUser, preferring the SD copy.
 * getBestUser tries the latest saved user before the first cached one.
 */
package app.util;

import android.text.TextUtils;

import com.ixtero.android.data.entity.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.PermissionManager;
import app.common.SessionManager;
import app.config.AppConstants;
import app.tools.FileUtils;
import app.log.DebugLog;

public final class UserInfoCache {

    /**
     * Returns "" for a null user or an empty id.
     */
    public static String fileNameForUser(UserInfo user) {
        if (user == null) {
            return "";
        }
        return fileNameForUserId(user.getUserId());
    }

    public static String fileNameForUserId(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        // For example, user id "1001" maps to "1001.uc", which is the same name in both folders.
        return userId + ".uc";
    }

    public static boolean deleteUserCache(UserInfo user) {
        if (user == null) {
            return false;
        }
        try {
            String fileName = fileNameForUser(user);
            String sdPath = AppConstants.sdCacheDir + fileName;
            String localPath = AppConstants.localCacheDir + fileName;
            // The SD copy is touched only with storage permission; the local copy is deleted
            // regardless.
            if (PermissionManager.hasStoragePermission()) {
                if (FileUtils.isSdCardReady() && FileUtils.exists(sdPath)) {
                    FileUtils.delete(sdPath);
                }
            }
            if (FileUtils.exists(localPath)) {
                FileUtils.delete(localPath);
            }

            // Returns true even when neither file existed; only an exception yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * <br>功能简述：查询出已绑定手机号的账号数据
     */
    public static List<UserInfo> getBindPhoneUsers() {
        List<UserInfo> allUser = loadCachedUsers();
        List<UserInfo> bindPhoneUser = new ArrayList<UserInfo>();
        // loadCachedUsers may return null, so this method returns an empty list, never null, when
        // nothing is cached.
        if (allUser != null && allUser.size() > 0) {
            Iterator<UserInfo> iterator = allUser.iterator();
            UserInfo userInfo = null;
            while (iterator.hasNext()) {
                userInfo = iterator.next();
                if (!TextUtils.isEmpty(userInfo.getBindPhoneNum())) {
                    bindPhoneUser.add(userInfo);
                }
            }
        }
        return bindPhoneUser;
    }
    
    /**
     * <br>功能简述：加载cache目录下所有存在的缓存用户
     */
    public static ArrayList<UserInfo> loadCachedUsers() {
        try {
            List<File> fileList = null;
            boolean canReadSdcard = PermissionManager.hasStoragePermission();
            // With SD access, SD files come first, and a local file is added only when no SD file
            // has the same name. For example, SD a.uc with local a.uc and b.uc gives SD a.uc plus
            // local b.uc.
            if (canReadSdcard && FileUtils.isSdCardReady() && 
                    FileUtils.exists(AppConstants.sdCacheDir)) {
                fileList = FileUtils.listFiles(AppConstants.sdCacheDir);
                // Users saved before the permission was granted stand only in the local folder.
                for (File file : FileUtils.listFiles(AppConstants.localCacheDir)) {
                    if (!FileUtils.exists(AppConstants.sdCacheDir + file.getName())) {
                        fileList.add(file);
                    }
                }
            } else if (FileUtils.exists(AppConstants.localCacheDir)) {
                fileList = FileUtils.listFiles(AppConstants.localCacheDir);
            }

            // Returns null, not an empty list, when no files are found. Files that all fail to
            // parse give an empty list instead.
            if (fileList == null || fileList.size() == 0) {
                return null;
            }
            ArrayList<UserInfo> users = new ArrayList<UserInfo>();
            int i = 0, len = fileList.size();
            while (i < len) {
                String path = fileList.get(i).getAbsolutePath();
                byte[] userBytes = FileUtils.readBytes(path);
                // Empty files, and records that decode to empty text or parse to null, are skipped
                // without stopping the loop.
                if (userBytes != null && userBytes.length > 0) {
                    String userStr = new String(userBytes);
                    userStr = XorStringCodec.decode(userStr);
                    if (!TextUtils.isEmpty(userStr)) {
                        UserInfo user = UserInfo.parseUser(userStr);
                        if (user != null) {
                        	DebugLog.debugTagged(DebugLog.TAG, "--sd卡中缓存的账号：" +user.getUserId());
                            users.add(user);
                        }
                    }
                }
                i++;
            }
            return users;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * <br>功能简述：获取最新的账号
     */
    public static UserInfo getLatestUser() {
        // Returns null when FileUtils.isSdCardReady is false, before the local folder is ever
        // consulted.
        if (!FileUtils.isSdCardReady()) return null;
        try {
            // 保存的是最新账号的文件名
            String username = SessionManager.getInstance().getLatestUserId();
            return readUserFile(username);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * <br>功能简述：找出最优的账号：先取最新账号，再取缓存中的第一个账号
     */
    public static UserInfo getBestUser() {
        if (!FileUtils.isSdCardReady()) return null;
        try {
            // 尝试先取最新用户
            UserInfo user = getLatestUser();
            if (user != null) {
                DebugLog.debugTagged("egame", "最新账号：" + user.getUserId());
                return user;
            }

            // 尝试从缓存中取第一个账号信息
            user = getFirstCachedUser();
            if (user != null) {
            	DebugLog.debugTagged("egame", "sd卡中挑选到最优的账号：" + user.getUserId());
                return user;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * <br>功能简述：从SD卡或内部存储上取出第一个用户数据
     */
    public static UserInfo getFirstCachedUser() {
        if (!FileUtils.isSdCardReady()) return null;
        ArrayList<UserInfo> users = UserInfoCache.loadCachedUsers();
        if (users != null && users.size() > 0) {
            // Takes the first entry in loadCachedUsers order, where SD files come before
            // local-only ones.
            return users.get(0);
        }
        return null;
    }

    /**
     * <br>功能简述：根据用户账号id加载之前某一次登录的用户信息
     * @param userId
     */
    public static UserInfo loadUserById(String userId) {
        String fileName = fileNameForUserId(userId);
        return readUserFile(fileName);
    }

    public static UserInfo readUserFile(String fileName)
    {
        if (!TextUtils.isEmpty(fileName)) {
            byte[] userBytes = null;
            if (PermissionManager.hasStoragePermission()) {
                // With permission, the SD copy is read when present. Otherwise the local folder is
                // read, provided the folder exists.
                if (FileUtils.isSdCardReady() && FileUtils.exists(AppConstants.sdCacheDir + fileName)) {
                    userBytes = FileUtils.readBytes(
                        AppConstants.sdCacheDir + fileName);
                } else if (FileUtils.exists(AppConstants.localCacheDir)) {
                    userBytes = FileUtils.readBytes(
                        AppConstants.localCacheDir + fileName);
                }
            } else {
                if (FileUtils.exists(AppConstants.localCacheDir)) {
                    userBytes = FileUtils.readBytes(
                        AppConstants.localCacheDir + fileName);
                }
            }
            if (userBytes != null && userBytes.length > 0) {
                String userStr = new String(userBytes);
                userStr = XorStringCodec.decode(userStr);
                if (!TextUtils.isEmpty(userStr)) {
                    // This can still return null when parseUser rejects the decoded text.
                    return UserInfo.parseUser(userStr);
                }
            }
        }
        return null;
    }

    /**
     * 
     * <br>功能简述：保存账号信息到手机cache目录，有权限时再保存到sd卡。
     * @param user
     */
    public static boolean saveUser(UserInfo user) {
        if (user == null) return false;
        try {
            String fileName = fileNameForUser(user);
            String sdPath = AppConstants.sdCacheDir + fileName;
            String localPath = AppConstants.localCacheDir + fileName;
            String userStr = user.toString();
            if (!TextUtils.isEmpty(userStr)) {
                userStr = XorStringCodec.encode(userStr);
                byte[] bytes = userStr.getBytes();
                // 先存在手机上的cache目录下
                if (!FileUtils.exists(localPath)) {
                    FileUtils.createFile(localPath);
                }
                FileUtils.writeBytes(localPath , bytes);

                // 再存放到sdcard中
                if (PermissionManager.hasStoragePermission()) {
                    if (FileUtils.isSdCardReady()) {
                        if (!FileUtils.exists(sdPath)) {
                            FileUtils.createFile(sdPath);
                        }
                        FileUtils.writeBytes(sdPath, bytes);
                    }
                }
                // Recorded after both writes so that getLatestUser can find the file by this name.
                // When toString is empty, nothing is written and false is returned.
                SessionManager.getInstance().setLatestUserId(fileName);
                DebugLog.debugTagged("egame", "fileName:" + fileName);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
