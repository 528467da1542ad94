package obtaVia.IO.File;

/**
 * 文件块状态
 */
enum Status {
	NULL, // 数据还在文件中，未读入
	SAME, // 已读入，与文件中相同
	NEW, // 新加的块
	CHANGED // 已读入并被修改
}
