package zl.com.baoanapp.entity;

/**
 * 反馈列表
 */
public class FkListEntity {
}
