package zl.com.baoanapp.entity;

/**
 * 发送指令返回信息 (only code and msg are read, the same as BaseEntity)
 */
public class SendZhiLingEntity extends BaseEntity {
}
