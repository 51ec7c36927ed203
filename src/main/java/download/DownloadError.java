package download;

/**
 * Error kinds passed to DownloadListener.onError; none of them stops the manager from keeping the
 * task.
 */
public enum DownloadError {
    EMPTY_URL,
    HTTP_NOT_FOUND, //404
    CONTENT_LENGTH_IS_ZERO, //长度为0
    HIJACKED, //网络劫持
    DOWNLOAD_SIZE_NOT_MATCH_CONTENT_LENGTH, //下载长度不匹配
    PREVIOUS_DOWNLOAD_IS_DELETED, // 文件已被删除
    FILE_CORRUPTED, // 文件大小异常，是否损坏了？
    CONNECTION_ERROR //无法创建连接
}
